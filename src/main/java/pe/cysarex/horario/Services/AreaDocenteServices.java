/*
 * Forwards each call unchanged to an AreaDocenteDAO that every instance takes from the MySQL
 * DAOFactory when it is created. Methods differ only in how they handle errors. cantidadAsignado,
 * registrarAreaDocente and quitarAreaDocente wrap failures in RuntimeException. consultarAsignado
 * returns 0, and the list methods return null after printing the trace.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.AreaDocente;
import pe.cysarex.horario.DAO.AreaDocenteDAO;
import pe.cysarex.horario.DAO.DAOFactory;

/**
 * Thin wrapper over AreaDocenteDAO. Query methods print and swallow exceptions, so counts come
 * back as 0 and lists as null on failure; the register and remove methods rethrow them unchecked.
 */
public class AreaDocenteServices {
	/**
	 * Field initializers run in declaration order, so fabrica must stay above the line that calls
	 * fabrica.getAreaDocenteDAO().
	 */
	DAOFactory fabrica= DAOFactory.getDAOFactory(DAOFactory.MYSQL);
	AreaDocenteDAO objAreaDocenteDAO= fabrica.getAreaDocenteDAO();
	
	/**
	 * Although this method only returns a count, it rethrows failures unchecked, so a 0 here
	 * always comes from the DAO and never from an error.
	 */
	public int cantidadAsignado(int codigoDocente) {
		int cantidad=0;
		
		try {
			cantidad=objAreaDocenteDAO.cantidadAsignado(codigoDocente);		
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
		return cantidad;
	}
	
	public void registrarAreaDocente(String codigoDocente,String codigoArea) {
		
		try {
			objAreaDocenteDAO.registrarAreaDocente(codigoDocente, codigoArea);			
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}		
	}
	
	/**
	 * A failure also yields 0, which the caller cannot tell apart from an assignment that does not
	 * exist.
	 */
	public int consultarAsignado(String codigoDocente,String codigoArea) {
		int cantidad=0;
		try {
			cantidad=objAreaDocenteDAO.consultarAsignado(codigoDocente, codigoArea);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cantidad;  
	}
	
	/**
	 * On failure this returns null rather than an empty list, so callers need a null check before
	 * iterating.
	 */
	public ArrayList<AreaDocente> consultarAsignados(String codigosDocente) {
		ArrayList<AreaDocente> lista=null;
		try {
			lista=objAreaDocenteDAO.consultarAsignados(codigosDocente);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;  
	}
	
	public ArrayList<AreaDocente> cargarDocentesDisponibles(String codigoTurno,String dia,String codigoCurso) {
		ArrayList<AreaDocente> lista=null;
		try {
			lista=objAreaDocenteDAO.cargarDocentesDisponibles(codigoTurno, dia, codigoCurso);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}
	
	public void  quitarAreaDocente(String codigoDocente,String codigoArea) {
		try {
			objAreaDocenteDAO.quitarAreaDocente(codigoDocente, codigoArea);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * An overload that also takes periodo and passes it to the DAO's four-argument
	 * cargarDocentesDisponibles.
	 */
	public ArrayList<AreaDocente> cargarDocentesDisponibles(String codigoTurno,String dia,String codigoCurso,String periodo) {
		ArrayList<AreaDocente> lista=null;
		try {
			lista=objAreaDocenteDAO.cargarDocentesDisponibles(codigoTurno, dia, codigoCurso,periodo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}
	
	/**
	 * Passes the same four arguments to the DAO's cargarDocentesDisponibles2. Like the other list
	 * methods, it returns null on failure.
	 */
	public ArrayList<AreaDocente> cargarDocentesDisponibles2(String codigoTurno,String dia,String codigoCurso,String periodo) {
		ArrayList<AreaDocente> lista=null;
		try {
			lista=objAreaDocenteDAO.cargarDocentesDisponibles2(codigoTurno, dia, codigoCurso,periodo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}
}
