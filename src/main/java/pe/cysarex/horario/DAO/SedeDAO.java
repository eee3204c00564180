/*
 * Declares three no-argument abstract methods, each returning a list of Sede and throwing
 * Exception.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Sede;

public interface SedeDAO {

    public abstract ArrayList<Sede> listarSedes() throws Exception;
    public abstract ArrayList<Sede> listarSedesDirage() throws Exception;
    public abstract ArrayList<Sede> listarSedeAulas() throws Exception;        
}
