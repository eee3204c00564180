/*
 * Passes module-list queries to a ModuloDAO from the MySQL DAOFactory. Each of the three methods
 * returns null, after printing the stack trace, if the DAO throws.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Modulo;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.ModuloDAO;

public class ModuloServices {
	DAOFactory fabrica= DAOFactory.getDAOFactory(DAOFactory.MYSQL);
	/**
	 * Depends on fabrica being initialized first, which its position above guarantees.
	 */
	ModuloDAO objModuloDAO=fabrica.getModuloDAO();
	
	public ArrayList<Modulo> listarModulo(int codigoTipoUsuario){
		ArrayList<Modulo> lista = null;
		try{
			lista = objModuloDAO.listarModulo(codigoTipoUsuario);
		}catch(Exception e){
			e.printStackTrace();
		}
		return lista;
	}
	
	/**
	 * Keyed by a level code, while listarModulo takes a user-type code; both are ints, so callers
	 * must pick the right method.
	 */
	public ArrayList<Modulo> listarModuloDocente(int codigoNivel){
		ArrayList<Modulo> lista = null;
		try{
			lista = objModuloDAO.listarModuloDocente(codigoNivel);
		}catch(Exception e){
			e.printStackTrace();
		}
		return lista;
	}
	
	/**
	 * Overload without codigoTipoUsuario, forwarding to the parameterless DAO query.
	 */
	public ArrayList<Modulo> listarModulo(){
		ArrayList<Modulo> lista = null;
		try{
			lista = objModuloDAO.listarModulo();
		}catch(Exception e){
			e.printStackTrace();
		}
		return lista;
	}
	
	
}
