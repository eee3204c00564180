/*
 * Declares the Area data-access contract: lists, lookup by code, registration, rename, state
 * change, a usage count and an area-teacher link. Every method throws Exception, so each caller
 * must catch or rethrow it.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Area;

public interface AreaDAO {

	public ArrayList<Area> listarAreas() throws Exception;
	
	public Area NombreAreas(String codigo) throws Exception;
	
        public void Actualizar(String codigo,String nombreArea) throws Exception;
	
	public int registrarAreas(String nombre) throws Exception;
	
	public void cambiarEstado(String dato, String codigoArea) throws Exception;
	
	
        public ArrayList<Area> cargarArea() throws Exception;
        
        public int cantidadAreaUso(String codigo) throws Exception;
        
        public Area datosArea(String codDocente) throws Exception;
        
         /**
          * Takes codigoArea first, the reverse of the order in
          * AreaDocenteDAO.registrarAreaDocente.
          */
         public int registrarAreaDocente(String codigoArea, String codigoDocente) throws Exception;
        
          public ArrayList<Area> listarAreas(String codigo) throws Exception;
}
