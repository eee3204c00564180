/*
 * Forwards shift lookups to a TurnoDAO taken from the MySQL DAOFactory; both overloads print and
 * swallow any exception and then return null.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Turno;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.TurnoDAO;

public class TurnoServices {



	DAOFactory fabrica=DAOFactory.getDAOFactory(DAOFactory.MYSQL);

	TurnoDAO objTurnoDAO=fabrica.getTurnoDAO();

	public ArrayList<Turno> cargarTurno(){
		ArrayList<Turno> lista=null;
		try {
			lista=objTurnoDAO.cargarTurno();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}
	/**
	 * Passes all seven codes, from codigoSede to codigoSeccion, to the DAO in the same order, so
	 * callers must supply them in that order.
	 */
	public ArrayList<Turno> cargarTurno(String codigoSede, String codigoTipoCentro,String codigoCentro, String codigoNivel, String codigoTipoGrado, String codigoGrado,String codigoSeccion){
		ArrayList<Turno> lista=null;
		try {
			lista=objTurnoDAO.cargarTurno(codigoSede, codigoTipoCentro, codigoCentro, codigoNivel, codigoTipoGrado, codigoGrado, codigoSeccion);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}




}
