/*
 * Assigns zones to districts and updates teacher zones through a ZonaDistritoDAO taken from the
 * MySQL DAOFactory. listarDistritosZonas returns one window of rows chosen by inicio and cantidad.
 * cantidadDistritoZonas returns a count for the same department and province filter. Every method
 * prints and swallows exceptions, returning null, 0 or an empty ZonaDistrito.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.ZonaDistrito;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.ZonaDistritoDAO;

public class ZonaDistritoServices {

	DAOFactory fabrica=DAOFactory.getDAOFactory(DAOFactory.MYSQL);

	ZonaDistritoDAO objZonaDistritoDAO=fabrica.getZonaDistritoDAO();



	public ArrayList<ZonaDistrito> listarDistritosZonas(int codigoDepartamento, int codigoProvincia,int inicio,int cantidad){
		ArrayList<ZonaDistrito> lista=null;
		try {
			lista=objZonaDistritoDAO.listarDistritosZonas(codigoDepartamento, codigoProvincia, inicio, cantidad);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}

	public int cantidadDistritoZonas(int codigoDepartamento, int codigoProvincia) {
		int cantidad = 0;
		try {
			cantidad = objZonaDistritoDAO.cantidadDistritoZonas(codigoDepartamento, codigoProvincia);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return cantidad;
	}
	/**
	 * codigoZona comes first here but last in actualizarZonaDistrito and actualizarZonaDocentes,
	 * so argument order differs between the write methods.
	 */
	public int registrarAsignacionZonDist(String codigoZona,String codigoDepartemento,String codigoProvincia,String codigoDistrito) {
		int dato = 0;
		try {
			dato=objZonaDistritoDAO.registrarAsignacionZonDist(codigoZona, codigoDepartemento, codigoProvincia, codigoDistrito);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The caller gets 0 both for a failure and for a DAO result of 0.
		return dato;
	}
	public int actualizarZonaDistrito(String codDepartamento,String codProvincia,String codigoDistrito,String codigoZona) {
		int dato = 0;
		try {
			dato=objZonaDistritoDAO.actualizarZonaDistrito(codDepartamento, codProvincia, codigoDistrito, codigoZona);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return dato;
	}

	public ZonaDistrito consultarZona(String codigoDocente){
		// This empty ZonaDistrito is returned only when the DAO throws.
		ZonaDistrito zonaDistrito=new ZonaDistrito();
		try {
			zonaDistrito=objZonaDistritoDAO.consultarZona(codigoDocente);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return zonaDistrito;
	}

	public int actualizarZonaDocentes(String codDepartamento,String codProvincia,String codigoDistrito,String codigoZona) {
		int dato = 0;
		try {
			dato=objZonaDistritoDAO.actualizarZonaDocentes(codDepartamento, codProvincia, codigoDistrito, codigoZona);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return dato;
	}


}
