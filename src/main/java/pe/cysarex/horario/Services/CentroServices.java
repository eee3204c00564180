/*
 * Manages Centro records through a CentroDAO from the MySQL factory: listing all or by
 * codigoTipoCentro, loading by that code with or without a sede code, fetching one centro's name
 * record, and the writes registrarCentro, cambiarEstado and actualizar. Reads print failures and
 * fall back to null or a new Centro; the writes and cantidadUsoCentro rethrow them as
 * RuntimeException with the original as cause.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Centro;
import pe.cysarex.horario.DAO.CentroDAO;
import pe.cysarex.horario.DAO.DAOFactory;

public class CentroServices {

    DAOFactory fabrica = DAOFactory.getDAOFactory(DAOFactory.MYSQL);
    CentroDAO objCentroDAO = fabrica.getCentroDAO();

    public ArrayList<Centro> listarCentro() {
        ArrayList<Centro> lista = null;
        try {
            lista = objCentroDAO.listarCentro();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    public ArrayList<Centro> listarCentro(String codigoTipoCentro) {
        ArrayList<Centro> lista = null;
        try {
            lista = objCentroDAO.listarCentro(codigoTipoCentro);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * This method is void, so a failed insert is reported by throwing an unchecked exception.
     */
    public void registrarCentro(String nombreCentro, String CodigoTipoCentro) {
        try {
            objCentroDAO.registrarCentro(nombreCentro, CodigoTipoCentro);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * dato comes first and codigoCentro second; both are Strings, so swapped arguments still
     * compile.
     */
    public void cambiarEstado(String dato, String codigoCentro) {
        try {
            objCentroDAO.cambiarEstado(dato, codigoCentro);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }


    public ArrayList<Centro> cargarCentro(String codigoTipoCentro) {
        ArrayList<Centro> lista = null;
        try {
            lista = objCentroDAO.cargarCentro(codigoTipoCentro);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    
    /**
     * The sede code precedes the tipo code; the one-argument form above takes the tipo code alone.
     */
    public ArrayList<Centro> cargarCentro(String codigoSede,String codigoTipoCentro) {
        ArrayList<Centro> lista = null;
        try {
            lista = objCentroDAO.cargarCentro(codigoSede,codigoTipoCentro);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
    
    public Centro nombreCentro(String CodCentro) {
        // A failed lookup returns this empty Centro rather than null.
        Centro centro = new Centro();
        try {
            centro = objCentroDAO.nombreCentro(CodCentro);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return centro;
    }

    /**
     * codCentro first, then nombre; failures are rethrown like the other writes.
     */
    public void actualizar(String codCentro, String nombre) {
        try {
            objCentroDAO.actualizar(codCentro, nombre);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
    
    /**
     * 0 is returned when the DAO counts no uses; a failed count throws an unchecked exception.
     */
    public int cantidadUsoCentro(String codCentro){
    	int dato = 0;
    	try {
            dato = objCentroDAO.cantidadUsoCentro(codCentro);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return dato;
    }
}
