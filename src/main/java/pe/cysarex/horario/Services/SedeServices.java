/*
 * Service for Sede lists. Each of its three methods calls a matching query on a SedeDAO from the
 * MySQL DAOFactory and returns the list, or null after printing any exception.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Sede;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.SedeDAO;

public class SedeServices{
    DAOFactory  fabrica = DAOFactory.getDAOFactory(DAOFactory.MYSQL);
    /**
     * It must stay below fabrica, which its initializer reads.
     */
    SedeDAO objSedeDAO = fabrica.getSedeDAO();

    public ArrayList<Sede> listarSedes(){
        ArrayList<Sede> lista = null;
        try {
            lista = objSedeDAO.listarSedes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
    
    public ArrayList<Sede> listarSedesDirage(){
        ArrayList<Sede> lista = null;
        try {
            lista = objSedeDAO.listarSedesDirage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
    
    /**
     * The DAO method called is listarSedeAulas, spelled differently from this method.
     */
    public ArrayList<Sede> listarSedesAula(){
        ArrayList<Sede> lista = null;
        try {
            lista = objSedeDAO.listarSedeAulas();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
}
