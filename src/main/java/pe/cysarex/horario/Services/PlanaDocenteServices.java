package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.PlanaDocente;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.PlanaDocenteDAO;

/**
 * Forwards to PlanaDocenteDAO and swallows exceptions. On failure consultarAsignados yields null
 * and quitarPlanaDocente yields 0.
 */
public class PlanaDocenteServices{
    DAOFactory  fabrica = DAOFactory.getDAOFactory(1);
    PlanaDocenteDAO objPlanaDocenteDAO = fabrica.getPlanaDocenteDAO();

    public ArrayList<PlanaDocente> consultarAsignados(String codigosDocente, String codigoPeriodo){
        ArrayList<PlanaDocente> lista = null;
        try {
            lista = objPlanaDocenteDAO.consultarAsignados(codigosDocente, codigoPeriodo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * A 0 result cannot be told apart from a failed call.
     */
    public int quitarPlanaDocente(String codigoDocente, String codigoPlana, String codigoPeriodo){
        int dato = 0;
        try {
            dato=objPlanaDocenteDAO.quitarPlanaDocente(codigoDocente, codigoPlana, codigoPeriodo);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dato;
    }

}
