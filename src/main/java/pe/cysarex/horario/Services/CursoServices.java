/*
 * Forwards course operations to a CursoDAO taken from the MySQL DAO factory when each instance is
 * built, passing arguments through unchanged and returning the DAO's result. registrarCurso,
 * Actualizar and cantidadCursoUso rethrow failures unchecked, so callers see them. The other
 * methods print the stack trace and return their starting value, and callers cannot tell that
 * apart from a real result.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Curso;
import pe.cysarex.horario.DAO.CursoDAO;
import pe.cysarex.horario.DAO.DAOFactory;

/**
 * Thin layer over CursoDAO. Most methods catch any exception, print its stack trace and return
 * a default; Actualizar and cantidadCursoUso pass the failure on as a RuntimeException.
 */
public class CursoServices {

	DAOFactory fabrica=DAOFactory.getDAOFactory(DAOFactory.MYSQL);
	/**
	 * Declared after fabrica because its initializer reads that field; each CursoServices instance
	 * gets its own factory lookup and DAO.
	 */
	CursoDAO objCursoDAO=fabrica.getCursoDAO();
	
	public void registrarCurso(String codigoPlana,String nombrecur,String codFam){
		try {
			objCursoDAO.registrarCurso(codigoPlana, nombrecur, codFam);
		} catch (Exception e) {
			e.printStackTrace();
			// Like Actualizar, a failed registration reaches the caller as a RuntimeException
			// instead of being swallowed.
			throw new RuntimeException(e);
		}
	}

	public ArrayList<Curso> listarCurso() {
		// On failure null is returned, not an empty list, so callers must check for null before
		// iterating.
		ArrayList<Curso> lista = null;
		try {
			lista = objCursoDAO.listarCurso();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}
	
	public void cambiarEstado(String dato, String codigoCur) {
		try {
			objCursoDAO.cambiarEstado(dato, codigoCur);
		} catch (Exception e) {
			// A failed state change is only printed; the caller gets no sign that nothing changed.
			e.printStackTrace();
		}
	}
	
	public ArrayList<Curso> listarCurso(String codigoArea,String codigoPlana){
		 ArrayList<Curso> lista=null;
		 try {
			 lista=objCursoDAO.listarCurso(codigoArea,codigoPlana);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}

	public ArrayList<Curso> cargarFamilia(){
		ArrayList<Curso> lista=null;
		try {
			lista=objCursoDAO.cargarFamilia();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}
	
	public Curso NombreCurso(String codigoCur){
		// If the DAO call throws, this freshly built Curso is returned instead of null.
		Curso curso=new Curso();
		try {
			curso=objCursoDAO.NombreCurso(codigoCur);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return curso;
	}
	
	public void Actualizar(String codCurso,String codigoArea,String codigoPlana,String codfamilia,String Nombre){
		try {
			objCursoDAO.Actualizar(codCurso, codigoArea, codigoPlana, codfamilia, Nombre);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public ArrayList<Curso> cargarCurso() {
		ArrayList<Curso> lista = null;
		try {
			lista = objCursoDAO.cargarCurso ();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}

	public ArrayList<Curso> cargarCurso(String codigoArea) {
		ArrayList<Curso> lista = null;
		try {
			lista = objCursoDAO.cargarCurso (codigoArea);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}
	/**
	 * A failure is thrown as a RuntimeException, so it is never mistaken for a course with no recorded use.
	 */
	public int cantidadCursoUso(String codigoCurso) {
		int dato = 0;
		try {
			dato = objCursoDAO.cantidadCursoUso(codigoCurso);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return dato;
	}
}
