/*
 * Forwards calls to an AreaDAO that each instance obtains from the MySQL DAOFactory. Reads
 * (listarAreas, cargarArea, NombreAreas, cantidadAreaUso, datosArea) keep a default value on
 * error, while the four writes wrap failures in RuntimeException.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Area;
import pe.cysarex.horario.DAO.AreaDAO;
import pe.cysarex.horario.DAO.DAOFactory;

/**
 * Thin wrapper over AreaDAO. Exceptions are printed and not rethrown, so failures show up only as
 * 0, null or a blank Area; the writes rethrow them unchecked.
 */
public class AreaServices  {	
	/**
	 * fabrica must be declared before objAreaDAO, because field initializers run top to bottom.
	 */
	DAOFactory fabrica= DAOFactory.getDAOFactory(DAOFactory.MYSQL);
	AreaDAO objAreaDAO=fabrica.getAreaDAO();

	public ArrayList<Area> listarAreas() {
		ArrayList<Area> lista=null;
		try {
			lista=objAreaDAO.listarAreas();
		} catch (Exception e) {			
			e.printStackTrace();
		}
		return lista;
	}

	public int registrarAreas(String nombreArea) {
		int dato=0;
		try {
			dato=objAreaDAO.registrarAreas(nombreArea);
		} catch (Exception e) {			
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return dato;
	}
	
	public void cambiarEstado(String dato,String codigoArea) {
		try{
			objAreaDAO.cambiarEstado(dato, codigoArea);
		}catch(Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}		
	}
	
	public ArrayList<Area> cargarArea() {
		ArrayList<Area> lista=null;
		try {
			lista=objAreaDAO.cargarArea();
		} catch (Exception e) {			
			e.printStackTrace();
		}
		return lista;
	}

	/**
	 * The blank Area is returned only when the DAO throws. If the DAO returns null, that null
	 * reaches the caller.
	 */
	public Area NombreAreas(String cod) {		
		Area area=new Area();
		try {
			area=objAreaDAO.NombreAreas(cod);
		} catch (Exception e) {			
			e.printStackTrace();
		}
		return area;
	}
	
	public void Actualizar(String codigoArea, String nombreArea) {
		try{
			objAreaDAO.Actualizar(codigoArea, nombreArea);
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}		
	}
	
	/**
	 * A failed query returns 0, which reads the same as an area with no recorded use.
	 */
	public int cantidadAreaUso(String codigoArea){
		int dato=0;
		try{
			dato=objAreaDAO.cantidadAreaUso(codigoArea);
		}catch(Exception e){
			e.printStackTrace();
		}
		return dato;
	}
	
	/**
	 * Takes a teacher code, not an area code, and returns the blank Area created above if the DAO
	 * throws.
	 */
	public Area datosArea (String codDocente) {
		Area area = new Area();
		
		try {
			area=objAreaDAO.datosArea(codDocente);
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return area;
	}
	
	/**
	 * The argument order is area, then teacher. This is the reverse of
	 * AreaDocenteServices.registrarAreaDocente, so callers switching between the two must swap
	 * them.
	 */
	public int registrarAreaDocente (String codigoArea, String codigoDocente) {
		int dato =0;
		
		try {
			dato = objAreaDAO.registrarAreaDocente(codigoArea, codigoDocente);
		}catch(Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
		return dato;
	}
}
