package pe.cysarex.horario.DAO;

import pe.cysarex.horario.Beans.UsuarioDocente;

public interface UsuarioDocenteDAO {    

    /**
     * Both validators take one String and return int. Choose by name, since the compiler cannot
     * catch the wrong one.
     */
    public abstract int validarUsuarioDocente(String username) throws Exception;
    public abstract int validarUsuarioDocenteDni(String username) throws Exception;
    /**
     * Same for the two consultarCodigoID lookups.
     */
    public abstract UsuarioDocente consultarCodigoID(String usuario) throws Exception;
    public abstract UsuarioDocente consultarCodigoIDporDni(String usuario) throws Exception;
}
