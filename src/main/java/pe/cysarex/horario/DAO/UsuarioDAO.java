/*
 * Declares abstract operations over String arguments that return int results, Usuario beans, lists
 * of Usuario or nothing. Every method throws Exception.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Usuario;

public interface UsuarioDAO {    

    public abstract int validarUsuario(String usuario, String clave) throws Exception;

    public abstract Usuario consultar(String usuario, String clave) throws Exception;

    public abstract ArrayList<Usuario> listarUsuariosDirage() throws Exception;
    
    public abstract ArrayList<Usuario> listarUsuariosSede() throws Exception;

    public abstract int registrarUsuarioDirage(String nombreDirage, String clave) throws Exception;

    public abstract int registrarUsuarioSede(String nombreUsuSede, String clave, String idSede) throws Exception;
    
    /**
     * cambiarEstado takes the user code first and estado second. Estado takes dato first and
     * codigoUsuario second, so the two orders differ.
     */
    public abstract void cambiarEstado(String Usuario, String estado)throws Exception;
    public abstract Usuario NombreUsuario(String idUsuario) throws Exception;
    /**
     * actualizar takes 3 or 4 Strings. The 4-String form adds codLocal after clave.
     */
    public abstract void actualizar(String codigoUsuario,String nombre, String clave) throws Exception;
    public abstract void actualizar(String codigoUsuario,String nombre, String clave, String codLocal) throws Exception;
    public abstract void Estado(String dato, String codigoUsuario)throws Exception;
    public abstract ArrayList<Usuario> cargarSede() throws Exception;
    
    public abstract ArrayList<Usuario> listarUsuarioDirector() throws Exception;
    /**
     * registrarUsuarioDirector has the same three-String parameter list as registrarUsuarioSede,
     * so only the name chooses between them.
     */
    public abstract int registrarUsuarioDirector(String nombreUsuSede, String clave, String idSede) throws Exception;

}
