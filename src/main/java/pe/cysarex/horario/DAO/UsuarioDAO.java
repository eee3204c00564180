package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Usuario;

public interface UsuarioDAO {    

    /**
     * validarUsuario and consultar both take (usuario, clave), in that order.
     */
    public abstract int validarUsuario(String usuario, String clave) throws Exception;

    public abstract Usuario consultar(String usuario, String clave) throws Exception;

    public abstract ArrayList<Usuario> listarUsuariosDirage() throws Exception;
    
    public abstract ArrayList<Usuario> listarUsuariosSede() throws Exception;

    public abstract int registrarUsuarioDirage(String usuario, String clave) throws Exception;

    /**
     * registrarUsuarioSede and registrarUsuarioDirector have identical signatures, so only the
     * name chooses the target.
     */
    public abstract int registrarUsuarioSede(String usuario, String clave, String idSede) throws Exception;
    
    public abstract void cambiarEstado(String codigo, String estado)throws Exception;
    public abstract Usuario NombreUsuario(String idUsuario) throws Exception;
    /**
     * actualizar takes 3 or 4 Strings. passwordActual sits third, before Usuario.
     */
    public abstract void actualizar(String nombre,String email, String Usuario) throws Exception;
    public abstract void actualizar(String nombre,String email, String passwordActual, String Usuario) throws Exception;
    /**
     * Same signature as cambiarEstado. Only the name tells them apart.
     */
    public abstract void Estado(String codigo, String estado)throws Exception;
    public abstract ArrayList<Usuario> cargarSede() throws Exception;
    
    public abstract ArrayList<Usuario> listarUsuarioDirector() throws Exception;
    public abstract int registrarUsuarioDirector(String usuario, String clave, String idSede) throws Exception;

}
