/*
 * Returns the Clase list from a ClaseDAO obtained through the MySQL DAOFactory; any exception is
 * printed and the caller receives null.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Clase;
import pe.cysarex.horario.DAO.ClaseDAO;
import pe.cysarex.horario.DAO.DAOFactory;

public class ClaseServices {

	DAOFactory fabrica = DAOFactory.getDAOFactory(DAOFactory.MYSQL);
	ClaseDAO objClaseDAO = fabrica.getClaseDAO();

	public ArrayList<Clase> cargarClase() {
		ArrayList<Clase> lista = null;
		try {
			lista = objClaseDAO.cargarClase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}

}
