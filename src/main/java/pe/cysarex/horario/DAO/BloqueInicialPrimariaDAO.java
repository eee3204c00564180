/*
 * Declares one no-argument query returning BloquePrimariaInicial rows; it throws Exception.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.BloquePrimariaInicial;

public interface BloqueInicialPrimariaDAO {

	public ArrayList<BloquePrimariaInicial> cargarBloqueGeneral() throws Exception;
	
}
