package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Modulo;

public interface ModuloDAO {
    
    /**
     * The int overload takes a sede code. The no-argument form takes no filter.
     */
    public abstract ArrayList<Modulo> listarModulo(int codSede) throws Exception;
    public abstract ArrayList<Modulo> listarModuloDocente(int codSede) throws Exception;
    public abstract ArrayList<Modulo> listarModulo() throws Exception;
}
