/*
 * Links zonas to sedes through a ZonaSedeDAO taken from the MySQL DAOFactory. It lists sede-zone
 * rows and assigns, updates and removes a sede's link. Each method prints and swallows any
 * exception, returning null for lists and 0 for int results, so a 0 from a write cannot be told
 * from a failure.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.ZonaSede;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.ZonaSedeDAO;

public class ZonaSedeServices {

	DAOFactory fabrica=DAOFactory.getDAOFactory(DAOFactory.MYSQL);
	
	ZonaSedeDAO objZonaSedeDAO=fabrica.getZonaSedeDAO();
	
	public ArrayList<ZonaSede> listarSedesZonas(){
		ArrayList<ZonaSede> lista=null;
		try {
			lista=objZonaSedeDAO.listarSedesZonas();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}
	
	public int registrarAsignacion(String codigoZona,String codigoSede) {
		int dato = 0;
		try {
			dato=objZonaSedeDAO.registrarAsignacion(codigoZona, codigoSede);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dato;
	}
	/**
	 * Takes codigoSede before codigoZona, which is the reverse of registrarAsignacion.
	 */
	public int actualizarZonaSede(String codigoSede,String codigoZona) {
		int dato = 0;
		try {
			dato=objZonaSedeDAO.actualizarZonaSede(codigoSede, codigoZona);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dato;
	}

	/**
	 * Overload of listarSedesZonas filtered by codigoZona; the no-argument form passes no filter
	 * to the DAO.
	 */
	public ArrayList<ZonaSede> listarSedesZonas( String codigoZona){
		ArrayList<ZonaSede> lista=null;
		try {
			lista=objZonaSedeDAO.listarSedesZonas( codigoZona);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}
	public ArrayList<ZonaSede> listarSedesConZona( String codigoZona){
		ArrayList<ZonaSede> lista=null;
		try {
			lista=objZonaSedeDAO.listarSedesConZona( codigoZona);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}
	
	public int eliminarZonaSede(String codigoSede) {
		int dato = 0;
		try {
			dato=objZonaSedeDAO.eliminarZonaSede(codigoSede);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dato;
	}	
}
