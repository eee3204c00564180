/*
 * Manages zonas and their teacher assignments through a ZonaDAO taken from the MySQL DAOFactory.
 * It lists, registers, renames and switches the state of zones, and counts, registers and removes
 * docente and ubigeo links. Error handling differs by method: validarCantidadUsoZona,
 * cambiarEstado and consultarDocentesAsignadosZona print failures and rethrow them as
 * RuntimeException, while the rest print them and return a default.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Zona;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.ZonaDAO;

public class ZonaServices {

	DAOFactory fabrica=DAOFactory.getDAOFactory(DAOFactory.MYSQL);
	
	ZonaDAO objZonaDAO=fabrica.getZonaDAO();
	
	public ArrayList<Zona> listarZonas(){
		// Starts as an empty list, so a DAO failure yields an empty list rather than null; a null
		// from the DAO still replaces it.
		ArrayList<Zona> lista=new ArrayList<Zona>();
		try {
			lista=objZonaDAO.listarZonas();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}

	public int registrarZonas(String nombreZona) {
		int dato=0;
		try {
			dato=objZonaDAO.registrarZonas(nombreZona);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dato;
	}

	public Zona NombreZonas(String codigoZona) {
		// The empty Zona is returned only when the DAO throws.
		Zona zona=new Zona();
		try {
			zona = objZonaDAO.NombreZonas(codigoZona);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return zona;
	}

	public int actualizarZona( String codigoZona,String nombreZona ) {
		int dato = 0;
		try {
			dato = objZonaDAO.actualizarZona(codigoZona, nombreZona);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dato;
	}
	
	/**
	 * A failure is thrown as an unchecked exception, so a returned 0 means an unused zone.
	 */
	public int validarCantidadUsoZona(String codigoZona) {
		int dato=0;
		try {
			dato=objZonaDAO.validarCantidadUsoZona(codigoZona);
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return dato;
	}
	/**
	 * dato comes before codigoZona; a failure propagates as RuntimeException instead of being
	 * swallowed.
	 */
	public void cambiarEstado(String dato, String codigoZona){
		try {
			objZonaDAO.cambiarEstado(dato, codigoZona);
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}		
	}
	
	public ArrayList<Zona> listarZonasActivas(){
		ArrayList<Zona> lista=new ArrayList<Zona>();
		try {
			lista=objZonaDAO.listarZonasActivas();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}

	/**
	 * The department, province and district codes are ints here but Strings in the other docente
	 * methods, so values taken from those methods need converting.
	 */
	public int registrarZonaDocente(String codDocente,int codDepartamento,int codProvincia,int codDistrito) {
		int dato=0;
		try {
			dato=objZonaDAO.registrarZonaDocente(codDocente, codDepartamento, codProvincia, codDistrito);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dato;
	}
	
	/**
	 * When the DAO throws, the failure is rethrown as an unchecked exception instead of returning 0.
	 */
	public int consultarDocentesAsignadosZona(String codDepartamento,String codProvincia,String codigoDistrito,String codigoZona) {
		int cantidad=0;
		try {
			cantidad=objZonaDAO.consultarDocentesAsignadosZona(codDepartamento, codProvincia, codigoDistrito, codigoZona);
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return cantidad;
	}
	
	/**
	 * Failures are swallowed and give 0, unlike consultarDocentesAsignadosZona, so errors surface
	 * from that count but not from this delete.
	 */
	public int eliminarDocentesAsignadosZona(String codDepartamento,String codProvincia,String codigoDistrito,String codigoZona) {
		int dato=0;
		try {
			dato=objZonaDAO.eliminarDocentesAsignadosZona(codDepartamento, codProvincia, codigoDistrito, codigoZona);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dato;
	}
	
	public int eliminarZonaUbigeo(String codDepartamento,String codProvincia,String codigoDistrito,String codigoZona) {
		int dato=0;
		try {
			dato=objZonaDAO.eliminarZonaUbigeo(codDepartamento, codProvincia, codigoDistrito, codigoZona);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dato;
	}
	
	/**
	 * Takes no filter and returns 0 both on failure and when the DAO reports 0.
	 */
	public int cantidadZonaDocente() {
		int cantidad=0;
		try {
			cantidad=objZonaDAO.cantidadZonaDocente();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cantidad;
	}
}
