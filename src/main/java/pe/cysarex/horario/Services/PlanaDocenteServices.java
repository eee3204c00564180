/*
 * Thin service over a PlanaDocenteDAO, built per instance from the MySQL DAOFactory. Its two
 * methods handle failure differently, so callers need a null check for consultarAsignados and a
 * RuntimeException handler for quitarPlanaDocente.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.PlanaDocente;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.PlanaDocenteDAO;

/**
 * Forwards to PlanaDocenteDAO. On failure consultarAsignados prints the exception and yields null,
 * and quitarPlanaDocente rethrows it unchecked.
 */
public class PlanaDocenteServices{
    DAOFactory  fabrica = DAOFactory.getDAOFactory(DAOFactory.MYSQL);
    /**
     * It must stay below fabrica, which its initializer reads.
     */
    PlanaDocenteDAO objPlanaDocenteDAO = fabrica.getPlanaDocenteDAO();

    public ArrayList<PlanaDocente> consultarAsignados(String codigosDocente, String codigoPeriodo){
        ArrayList<PlanaDocente> lista = null;
        try {
            // codigosDocente is forwarded as a single String, unchanged.
            lista = objPlanaDocenteDAO.consultarAsignados(codigosDocente, codigoPeriodo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    public int quitarPlanaDocente(String codigoDocente, String codigoPlana, String codigoPeriodo){
        int dato = 0;
        try {
            dato=objPlanaDocenteDAO.quitarPlanaDocente(codigoDocente, codigoPlana, codigoPeriodo);
        } catch (Exception ex) {
            ex.printStackTrace();
            // The original exception becomes the cause, and the initial 0 is never returned after
            // a failure.
            throw new RuntimeException(ex);
        }
        return dato;
    }

}
