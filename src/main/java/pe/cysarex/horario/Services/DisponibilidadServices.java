/*
 * Forwards teacher availability operations (registering, per-teacher and per-period queries,
 * assignment lists and availability checks) to a DisponibilidadDocenteDAO built from the MySQL
 * factory for each instance. Every method passes its arguments straight through and returns what
 * the DAO gives back. When the DAO throws, the preset starting value set before the try block is
 * what comes back.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.DisponibilidadDocente;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.DisponibilidadDocenteDAO;

/**
 * Wraps DisponibilidadDocenteDAO the same way. Exceptions are printed and, except in
 * registrarDisponibilidad, swallowed, and each method returns its starting value instead.
 */
public class DisponibilidadServices {

	DAOFactory fabrica = DAOFactory.getDAOFactory(DAOFactory.MYSQL);
	/**
	 * Initialized after fabrica, which it reads, so the two field declarations must stay in this
	 * order.
	 */
	DisponibilidadDocenteDAO objDispoDAO = fabrica.getDisponibilidadDAO();

	/**
	 * A failed save is rethrown unchecked.
	 */
	public int registrarDisponibilidad(String codDoc, String DiaDis, String periodo) {
		// Because a failure is rethrown, this 0 is never returned for an error; only the DAO's own
		// result comes back.
		int dato = 0;
		try {
			dato = objDispoDAO.registrarDisponibilidad(codDoc, DiaDis, periodo);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return dato;
	}

	public String ConsultaDisponibilidad(String codDoc) {
		// On failure the caller gets this empty string, which cannot be told apart from an empty
		// string returned by the DAO.
		String dato = "";
		try {
			dato = objDispoDAO.ConsDisponibilidad(codDoc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dato;
	}

	public String ConsultaDisponibilidad(String codDoc, String periodo) {
		String dato = "";
		try {
			dato = objDispoDAO.ConsDisponibilidad(codDoc, periodo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dato;
	}

	public ArrayList<DisponibilidadDocente> docentesAsignados() {
		// A failed query yields null rather than an empty list, so callers must check for it.
		ArrayList<DisponibilidadDocente> lista = null;
		try {
			lista = objDispoDAO.docentesAsignados();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}

	public ArrayList<DisponibilidadDocente> docentesAsignados(String periodo) {
		ArrayList<DisponibilidadDocente> lista = null;
		try {
			lista = objDispoDAO.docentesAsignados(periodo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}

	public ArrayList<DisponibilidadDocente> listaTodoDisponibilidad(String periodo) {
		ArrayList<DisponibilidadDocente> lista = null;
		try {
			lista = objDispoDAO.listarTodoDisponibilidadDocente(periodo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}

	public ArrayList<DisponibilidadDocente> ConsultaDisponibilidadtotal() {
		// Unlike the other list methods, a failure here returns an empty list, because the list is
		// created before the try block and only replaced on success.
		ArrayList<DisponibilidadDocente> lista = new ArrayList<DisponibilidadDocente>();
		try {
			lista = objDispoDAO.ConsultaDisponibilidadTodos();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}

	public int verificarDisponibilidad(String codigoDocente, String cadena) {
		// 0 comes back both on failure and whenever the DAO itself returns 0.
		int dato=0;
		try {
			dato = objDispoDAO.verificarDisponibilidad(codigoDocente, cadena);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dato;
	}

	public int asignadoDisponibilidad(String codigoDocente, int dia, int turno) {
		int dato=0;
		try {
			dato = objDispoDAO.asignadoDisponibilidad(codigoDocente, dia, turno);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dato;
	}
	
	
	/**
	 * Same as the three-argument overload, with periodo passed on as the DAO call's fourth
	 * argument; a failure also yields 0.
	 */
	public int asignadoDisponibilidad(String codigoDocente, int dia, int turno, String periodo) {
		int dato=0;
		try {
			dato = objDispoDAO.asignadoDisponibilidad(codigoDocente, dia, turno, periodo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dato;
	}
	
	

}
