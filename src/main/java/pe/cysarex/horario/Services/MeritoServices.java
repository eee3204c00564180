/*
 * Passes merit and teacher-evaluation queries, plus one score insert, to a MeritoDAO from the
 * MySQL DAOFactory, catching and printing any Exception. On failure the Merito lookup returns a
 * fresh Merito, the count and the insert return 0, and all three list methods return null.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Merito;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.MeritoDAO;

public class MeritoServices {
	/**
	 * Must be declared before objMeritoDAO because initializers run in textual order.
	 */
	DAOFactory fabrica= DAOFactory.getDAOFactory(DAOFactory.MYSQL);
	MeritoDAO objMeritoDAO=fabrica.getMeritoDAO();
	
	public Merito consultarFichaEvaluacion(String codigoDocente,String codigoPeriodo,String codigoPeriodoAcademico){
		// Returned only when the DAO throws; a successful call returns the DAO's object in its
		// place.
		Merito merito= new Merito();
		try{
			merito=objMeritoDAO.consultarFichaEvaluacion(codigoDocente, codigoPeriodo, codigoPeriodoAcademico);
		}catch(Exception e){
			e.printStackTrace();
		}
		return merito;
	}
	
	public int cantidad(String codigoPeriodo,String codigoPeriodoAcademico){
		int cantidad=0;
		try{
			cantidad=objMeritoDAO.cantidad(codigoPeriodo, codigoPeriodoAcademico);
		}catch(Exception e){
			e.printStackTrace();
		}
		return cantidad;
	}
	
	public ArrayList<Merito> listaColumnaPeriodo(String codigoPeriodoAcademico){
		ArrayList<Merito>lista=null;
		try{
			lista=objMeritoDAO.listaColumnaPeriodo(codigoPeriodoAcademico);
		}catch(Exception e){
			e.printStackTrace();
		}
		return lista;
	}
	
	public ArrayList<Merito> listaTablaMerito(String codigoPeriodoAcademico){
		ArrayList<Merito> lista=null;
		try{
			lista=objMeritoDAO.listaTablaMerito(codigoPeriodoAcademico);
		}catch(Exception e){
			e.printStackTrace();
		}
		return lista;
	}
	
	public ArrayList<Merito> listaTablaEvaluacionDocente(String codigoPlana,String codigoPeriodo,String codigoEncuesta){
		ArrayList<Merito> lista=null;
		try{
			lista=objMeritoDAO.listaTablaEvaluacionDocente(codigoPlana, codigoPeriodo, codigoEncuesta);
		}catch(Exception e){
			e.printStackTrace();
		}
		return lista;
	}
	
	
	/**
	 * promedio is supplied by the caller and is not derived here from the three scores. Every
	 * score is passed as a String, so formatting is left to the caller and the DAO.
	 */
	public int registrarNotaTablaEvaluacion(String codigoDocente,String nombreDocente,String codigoPlana, String codigoPeriodoAcademico
			,String notaEncuesta,String notaPlana,String notaExamen,String promedio,String codigoEncuesta){
		int dato=0;
		try{
			dato=objMeritoDAO.registrarNotaTablaEvaluacion(codigoDocente, nombreDocente, codigoPlana, codigoPeriodoAcademico, notaEncuesta, notaPlana, notaExamen, promedio,codigoEncuesta);
		}catch(Exception e){
			e.printStackTrace();
		}
		return dato;
	}
}
