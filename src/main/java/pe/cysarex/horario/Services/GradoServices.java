/*
 * Forwards grade queries and changes to the GradoDAO supplied by the DAOFactory.MYSQL factory, and
 * holds only the factory and DAO references set by field initializers. The methods can be called
 * in any order. Lists come back from the DAO as they are, and nombreGrado falls back to a freshly
 * built Grado.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Grado;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.GradoDAO;

/**
 * Same wrapper pattern as the teacher service: read exceptions are printed and replaced by null, 0 or
 * an empty Grado; writes and the total count print and rethrow them.
 */
public class GradoServices {
	/**
	 * Looked up for each instance; must stay above objGradoDAO, whose initializer reads it.
	 */
	DAOFactory fabrica = DAOFactory.getDAOFactory(DAOFactory.MYSQL);
	
	GradoDAO objGradoDAO = fabrica.getGradoDAO();
	
	public GradoServices(){
		
	}
	
	/**
	 * inicio and cantidad go to the DAO without checks; null on failure.
	 */
	public ArrayList<Grado> listarGrado(int inicio, int cantidad) {
		ArrayList<Grado> lista = null;
		
		try {
			lista = objGradoDAO.listarGrado(inicio, cantidad);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return lista;
	}
	
	public ArrayList<Grado> listarGrado(String codigoCentro, String codigoNivel, String codigoTipoGrado) {
		ArrayList<Grado> lista = null;
		
		try {
			lista = objGradoDAO.listarGrado(codigoCentro, codigoNivel, codigoTipoGrado);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return lista;
	}
	
	/**
	 * Returns nothing; a failed insert is rethrown to the caller.
	 */
	public void registrarGrado(String nombreGrado, String codigoCentro, String codigoNivel, String codigoTipoGrado) {
		try {
			objGradoDAO.registrarGrado(nombreGrado, codigoCentro, codigoNivel, codigoTipoGrado);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * dato is the new state value, forwarded as given. Failure is rethrown.
	 */
	public void cambiarEstado(String dato, String codigoGrado) {
		try {
			objGradoDAO.cambiarEstado(dato, codigoGrado);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	public ArrayList<Grado> cargarGrado(String codigoCentro, String codigoNivel, String codigoTipoGrado) {
		ArrayList<Grado> lista = null;
		
		try {
			lista = objGradoDAO.cargarGrado(codigoCentro ,  codigoNivel,  codigoTipoGrado);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return lista;
	}
	
	/**
	 * Extends the three-filter cargarGrado with codigoSede and codigoTipoCentro, placed first in
	 * the argument order.
	 */
	public ArrayList<Grado> cargarGrado(String codigoSede, String codigoTipoCentro, String codigoCentro, String codigoNivel, String codigoTipoGrado) {
		ArrayList<Grado> lista = null;
		
		try {
			lista = objGradoDAO.cargarGrado(codigoSede, codigoTipoCentro, codigoCentro ,  codigoNivel,  codigoTipoGrado);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return lista;
	}
	
	/**
	 * As in registrarGrado, an exception is printed and then rethrown wrapped, with the original
	 * as its cause.
	 */
	public void actualizar(String nombre, String codigoGrado) {
		try {
			objGradoDAO.actualizar(nombre, codigoGrado);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	public Grado nombreGrado(String codGrado) {
		Grado grado = new Grado();
		
		try {
			grado = objGradoDAO.nombreGrado(codGrado);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return grado;
	}
	
	/**
	 * Rethrows on failure, so 0 always means having no grades.
	 */
	public int cantidadGrado() {
		int dato = 0;
		
		try {
			dato = objGradoDAO.cantidadGrado();
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
		return dato;
	}
	
	/**
	 * Unlike the no-argument count, this overload catches exceptions and returns 0.
	 */
	public int cantidadGrado(String codigo) {
		int dato = 0;
		
		try {
			dato = objGradoDAO.cantidadGrado(codigo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return dato;
	}
}
