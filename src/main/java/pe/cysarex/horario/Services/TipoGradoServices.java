/*
 * Exposes grado-type operations by forwarding each call to a TipoGradoDAO, which is obtained from
 * the MySQL DAOFactory when the service is constructed. Every method catches any Exception, prints
 * its stack trace and returns a default instead of propagating the error. Lists come back as null,
 * the count as 0 and NombreTipo as a fresh TipoGrado, while the void methods simply return.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.TipoGrado;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.TipoGradoDAO;

public class TipoGradoServices {

	 /**
	  * Set per service instance. It must stay declared above objTipoGradoDAO, because field
	  * initialisers run in textual order and the DAO is taken from it.
	  */
	 DAOFactory fabrica=DAOFactory.getDAOFactory(DAOFactory.MYSQL);

	 TipoGradoDAO objTipoGradoDAO=fabrica.getTipoGradoDAO();

	public ArrayList<TipoGrado> listarTipoGrado(){
		 ArrayList<TipoGrado> lista=null;
		try {
			lista=objTipoGradoDAO.listarTipoGrado();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}public ArrayList<TipoGrado> listarTipoGrado(String codigoNivel,String codigoCentro){
		 ArrayList<TipoGrado> lista=null;
		try {
			lista=objTipoGradoDAO.listarTipoGrado(codigoNivel, codigoCentro);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}public void registrarTipoGrado(String nombreTipoGrado,String codigoCentro, String codigoNivel){
		 try {
			objTipoGradoDAO.registrarTipoGrado(nombreTipoGrado, codigoCentro,codigoNivel);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}public void cambiarEstado(String dato, String codigoTipoGrado){
		 try {
			objTipoGradoDAO.cambiarEstado(dato, codigoTipoGrado);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}public ArrayList<TipoGrado> cargarTipoGrado(String codigoCentro,String codigoNivel){
		 ArrayList<TipoGrado> lista=null;
		try {
			lista=objTipoGradoDAO.cargarTipoGrado(codigoCentro,codigoNivel);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}
	public ArrayList<TipoGrado> cargarTipoGrado(String codigoSede, String codigoTipoCentro,String codigoCentro, String codigoNivel) {
		 ArrayList<TipoGrado> lista=null;
		try {
			lista=objTipoGradoDAO.cargarTipoGrado( codigoSede, codigoTipoCentro,codigoCentro, codigoNivel);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}public TipoGrado NombreTipo(String cod){
		// This empty TipoGrado reaches the caller only when the DAO throws; if nombreTip returns
		// null, that null replaces it.
		TipoGrado tipo=new TipoGrado();
		 try {
			tipo=objTipoGradoDAO.nombreTip(cod);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return tipo;
	}
	public void actualizar(String codigoTipoGrado, String nombre){
		 try {
			 objTipoGradoDAO.actualizar(codigoTipoGrado, nombre);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public int cantidadTipoGrado(String codTipo){
		// A result of 0 cannot be told apart from a failed lookup, since the catch leaves dato at
		// 0.
		int dato=0;
		 try {
			 dato=objTipoGradoDAO.cantidadTipoGrado(codTipo);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return dato;
	}

	 
}
