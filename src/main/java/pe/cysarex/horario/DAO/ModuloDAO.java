package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Modulo;

public interface ModuloDAO {
    
    /**
     * The int overload takes a user type code. The no-argument form takes no filter.
     */
    public abstract ArrayList<Modulo> listarModulo(int codigoTipoUsuario) throws Exception;
    public abstract ArrayList<Modulo> listarModuloDocente(int codigoNivel) throws Exception;
    public abstract ArrayList<Modulo> listarModulo() throws Exception;
}
