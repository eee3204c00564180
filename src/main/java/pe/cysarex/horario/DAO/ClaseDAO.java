/*
 * Declares one no-argument query returning Clase rows, throwing Exception.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Clase;

public interface ClaseDAO {

	public ArrayList<Clase> cargarClase() throws Exception;
	
}
