/*
 * Manages application users through a UsuarioDAO taken from the MySQL DAOFactory: login checks,
 * lookups, listing and registration of Dirage, sede and director users, updates and state changes.
 * The read methods print any exception and return a default: 0, a null list or an empty Usuario.
 * The registrar, actualizar and estado methods print the exception and rethrow it wrapped in
 * RuntimeException, so the caller learns that the write failed.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Usuario;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.UsuarioDAO;

public class UsuarioServices {


	DAOFactory fabrica=DAOFactory.getDAOFactory(DAOFactory.MYSQL);

	UsuarioDAO objUsuarioDAO=fabrica.getUsuarioDAO();

	/**
	 * The int result is auto-boxed into an Integer, so it is never null; a DAO failure yields 0.
	 */
	public Integer validarUsuario( String usuario, String clave ) {
		int dato=0;
		boolean existe=false;
		try {
			dato=objUsuarioDAO.validarUsuario(usuario, clave);


		} catch (Exception e) {
			e.printStackTrace();
		}
		return dato;
	}
	public Usuario consultar(String usuario, String clave) {
		// If the DAO throws, this empty Usuario is returned instead of null, so a null check alone
		// will not reveal a failed query.
		Usuario usuario1=new Usuario();
		try {
			usuario1=objUsuarioDAO.consultar(usuario, clave);


		} catch (Exception e) {
			e.printStackTrace();
		}
		return usuario1;
	}

	public ArrayList<Usuario> listarUsuario(){
		ArrayList<Usuario> lista=null;
		try {
			lista=objUsuarioDAO.listarUsuariosDirage();

		} catch (Exception e){
			e.printStackTrace();
		}
		return lista;
	}

	public int registrarUsuarioDirage(String Usuario, String clave){
		int dato=0;
		try {
			dato=objUsuarioDAO.registrarUsuarioDirage(Usuario, clave);

		} catch (Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		return dato;
	}

	public Usuario nombreUsuario(String codUsuario){
		Usuario usuario=new Usuario();
		try {
			usuario=objUsuarioDAO.NombreUsuario(codUsuario);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return usuario;


	}

	public void actualizar(String codigoUsuario,String nombre,String clave){
		try {
			objUsuarioDAO.actualizar(codigoUsuario,nombre,clave);

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	/**
	 * Same as the three-argument update, but also forwards codLocal to the DAO as a fourth
	 * argument.
	 */
	public void actualizar(String codigoUsuario,String nombre,String clave,String codLocal){
		try {
			objUsuarioDAO.actualizar(codigoUsuario,nombre,clave, codLocal);

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * dato comes first and codigoUsuario second, in the same order the DAO's Estado receives them.
	 */
	public void estado(String dato,String codigoUsuario){
		try {
			objUsuarioDAO.Estado(dato, codigoUsuario);

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public ArrayList<Usuario> listarUsuarioSede(){
		ArrayList<Usuario> lista=null;
		try {
			lista=objUsuarioDAO.listarUsuariosSede();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}

	public int registrarUsuarioSede(String Usuario, String clave,String codLoc){
		int dato=0;
		try {
			dato=objUsuarioDAO.registrarUsuarioSede(Usuario, clave,codLoc);

		} catch (Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		return dato;
	}
	// cargar sede
	public ArrayList<Usuario> cargarSede(){
		// Returns null on failure; the sede rows arrive as Usuario beans because that is the type
		// the DAO returns.
		ArrayList<Usuario> lista=null;
		try {
			lista=objUsuarioDAO.cargarSede();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}

	//director
	public ArrayList<Usuario> listarUsuarioDirector(){
		ArrayList<Usuario> lista=null;
		try {
			lista=objUsuarioDAO.listarUsuarioDirector();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}
	public int registrarUsuarioDirector(String nombreUsuSede, String Clave,String codloc){
		int dato=0;
		try {
			dato=objUsuarioDAO.registrarUsuarioDirector(nombreUsuSede, Clave,codloc);

		} catch (Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		return dato;
	}


}
