/*
 * Reads and writes rows of the usuario table in the "horario" database, joining tipo_usuario and
 * sede to fill Usuario beans. It serves login checks, per-type user lists, the active location
 * list, registration and edits. Each method that touches the database opens its own connection
 * through MySqlDAOFactory.obtenerConexion and closes it in finally, so no state is shared between
 * calls. Login lookups only match rows with est_usu '1'. The read methods print any exception and
 * return their zero, empty or partly filled result, while the register, update and state methods
 * print the exception and rethrow it.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.Usuario;
import pe.cysarex.horario.DAO.UsuarioDAO;

public class MySqlUsuarioDAO implements UsuarioDAO{
	@Override
	public int validarUsuario(String Usuario,String Clave)throws Exception{
		int dato = 0;
		String base = "horario";
		Connection cnx = null;
		try{
			cnx=MySqlDAOFactory.obtenerConexion(base);
			String query="SELECT COUNT(cod_usu) as cant FROM usuario WHERE usu_usu=? and cla_usu=? and est_usu='1';";
			PreparedStatement st=cnx.prepareStatement(query);
			st.setString(1, Usuario);
			st.setString(2, Clave);
			ResultSet rs= st.executeQuery();
			while(rs.next()){
				dato= rs.getInt("cant");
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (cnx != null) cnx.close();
		}
		return dato;
	}

	@Override
	public Usuario consultar(String Usuario,String Clave) throws Exception {
		String base="horario";
		Usuario usuario=new Usuario();
		Connection cnx = null;
		try{
			cnx = MySqlDAOFactory.obtenerConexion(base);
			// The LEFT JOIN keeps a user whose cod_loc has no sede row, with des_loc read as null.
			// The INNER JOIN drops a user whose type code has no tipo_usuario row.
			String query="SELECT usuario.cod_usu,usuario.cod_tip_usu, usuario.ani_usu, usuario.usu_usu, usuario.cla_usu, usuario.cod_loc, usuario.est_usu, tipo_usuario.nom_tip_usu, sede.des_loc "
					+ "FROM usuario LEFT JOIN  sede ON sede.cod_loc = usuario.cod_loc INNER JOIN tipo_usuario ON tipo_usuario.cod_tip_usu = usuario.cod_tip_usu "
					+ "WHERE usuario.usu_usu=? and  usuario.cla_usu=? and usuario.est_usu='1'";
			PreparedStatement st=cnx.prepareStatement(query);
			st.setString(1, Usuario);
			st.setString(2, Clave);
			ResultSet rs = st.executeQuery();
			while(rs.next()){
				usuario.setCodigoUsuario(rs.getInt("cod_usu"));
				usuario.setCodigoTipoUsuario(rs.getInt("cod_tip_usu"));
				usuario.setCodigoSede(rs.getInt("cod_loc"));
				usuario.setNombreSede(rs.getString("des_loc"));
				usuario.setUsuarioUsuario(rs.getString("usu_usu"));
				usuario.setNombreTipoUsuario(rs.getString("nom_tip_usu"));
				usuario.setClaveUsuario(rs.getString("cla_usu"));
				usuario.setEstado(rs.getInt("est_usu"));
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (cnx != null) cnx.close();
		}
		return usuario;
	}
	@Override
	public ArrayList<Usuario> listarUsuariosDirage() throws Exception {
		ArrayList<Usuario> lista= new ArrayList<Usuario>();
		String base="horario";
		Connection cnx=null;
		try{
			cnx=MySqlDAOFactory.obtenerConexion(base);
			Statement st = cnx.createStatement();
			String query=" SELECT usuario.cod_tip_usu,usuario.usu_usu,usuario.cla_usu,usuario.cod_loc, usuario.cod_usu,"
					+ "tipo_usuario.nom_tip_usu,tipo_usuario.cod_tip_usu,usuario.est_usu, sede.des_loc "
					+ "FROM usuario INNER JOIN tipo_usuario ON tipo_usuario.cod_tip_usu = usuario.cod_tip_usu INNER JOIN sede ON usuario.cod_loc = sede.cod_loc WHERE tipo_usuario.cod_tip_usu=2";
			ResultSet rs = st.executeQuery(query);
			while(rs.next()){
				Usuario usuario = new Usuario();
				usuario.setCodigoUsuario(rs.getInt("cod_usu"));
				usuario.setUsuarioUsuario(rs.getString("usu_usu"));
				usuario.setClaveUsuario(rs.getString("cla_usu"));
				usuario.setCodigoSede(rs.getInt("cod_loc"));
				usuario.setNombreSede(rs.getString("des_loc"));
				usuario.setCodigoTipoUsuario(rs.getInt("cod_tip_usu"));
				usuario.setNombreTipoUsuario(rs.getString("nom_tip_usu"));
				usuario.setEstado(rs.getInt("est_usu"));
				lista.add(usuario);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (cnx != null) cnx.close();
		}
		return lista;
	}
	
	@Override
	public int registrarUsuarioDirage(String nombreDirage,String Clave)throws Exception{
		int dato = 0;
		String base = "horario";
		Connection cnx = null;
		try{
			cnx=MySqlDAOFactory.obtenerConexion(base);
			String query="";
			String queryConsulta="select count(*) as cant from usuario " +
					   "WHERE usuario.usu_usu= ?";
			PreparedStatement st=cnx.prepareStatement(queryConsulta);
			st.setString(1, nombreDirage);
			ResultSet rs = st.executeQuery();
			while(rs.next()){
				dato = rs.getInt("cant");
			}
			// only inserts when the user name is not taken yet
			if (dato == 0) {
				// Type, year 2014, cod_loc 40 and est_usu '1' are fixed values; cod_loc 40 is the
				// location that cargarSede leaves out of its list.
				String queryInsert="INSERT INTO usuario (cod_tip_usu,ani_usu,usu_usu,cla_usu,cod_loc,est_usu) "
						+ "VALUES ('2','2014',?,?,'40','1');";
				PreparedStatement insert=cnx.prepareStatement(queryInsert);
				insert.setString(1, nombreDirage);
				insert.setString(2, Clave);
				insert.executeUpdate();
			}
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}finally{
			if (cnx != null) cnx.close();
		}
		return dato;
	}
	
	@Override
	public void cambiarEstado(String Usuario, String Estado) throws Exception {
		throw new UnsupportedOperationException("Not supported yet.");
    }

	@Override
	public Usuario NombreUsuario(String codigoUsuario)throws Exception{
		
		String base="horario";
		Usuario usuario=new Usuario();
		Connection cnx = null;
		try{
			cnx = MySqlDAOFactory.obtenerConexion(base);
			String query="SELECT usuario.usu_usu, usuario.cla_usu, tipo_usuario.nom_tip_usu, usuario.cod_loc,sede.des_loc FROM usuario "
					+ "INNER JOIN tipo_usuario ON tipo_usuario.cod_tip_usu = usuario.cod_tip_usu INNER JOIN sede ON sede.cod_loc = usuario.cod_loc WHERE cod_usu=?";
			PreparedStatement st=cnx.prepareStatement(query);
			st.setString(1, codigoUsuario);
			ResultSet rs = st.executeQuery();
			while(rs.next()){
				usuario.setUsuarioUsuario(rs.getString("usu_usu"));
				usuario.setClaveUsuario(rs.getString("cla_usu"));
				usuario.setCodigoSede(rs.getInt("cod_loc"));
				usuario.setNombreSede(rs.getString("des_loc"));
				usuario.setNombreTipoUsuario(rs.getString("nom_tip_usu"));
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (cnx != null) cnx.close();
		}
		return usuario;
	}
	
	@Override
	public void actualizar(String codigoUsuario, String nombre, String clave) throws Exception {
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			String queryInsert = "UPDATE usuario set usu_usu=?,cla_usu=? "
					+ "where cod_usu=?";
			PreparedStatement st = cnx.prepareStatement(queryInsert);
			st.setString(1, nombre);
			st.setString(2, clave);
			st.setString(3, codigoUsuario);
			st.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (cnx != null) cnx.close();
		}
    }

	@Override
	public void Estado(String dato, String codigoUsuario) throws Exception {
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			String queryInsert = "UPDATE usuario set est_usu=? "
					+ "where cod_usu=?";
			PreparedStatement st = cnx.prepareStatement(queryInsert);
			st.setString(1, dato);
			st.setString(2, codigoUsuario);
			st.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (cnx != null) cnx.close();
		}
    }

	@Override
	public ArrayList<Usuario> listarUsuariosSede() throws Exception {
		ArrayList<Usuario> lista= new ArrayList<Usuario>();
		String base="horario";
		Connection cnx=null;
		try{
			cnx=MySqlDAOFactory.obtenerConexion(base);
			Statement st = cnx.createStatement();
			String query=" SELECT usuario.cod_tip_usu,usuario.usu_usu,usuario.cla_usu,usuario.cod_loc, usuario.cod_usu,"
					+ "tipo_usuario.nom_tip_usu,tipo_usuario.cod_tip_usu,usuario.est_usu, sede.des_loc "
					+ "FROM usuario INNER JOIN tipo_usuario ON tipo_usuario.cod_tip_usu = usuario.cod_tip_usu INNER JOIN sede ON usuario.cod_loc = sede.cod_loc WHERE tipo_usuario.cod_tip_usu=3";
			ResultSet rs = st.executeQuery(query);
			while(rs.next()){
				Usuario usuario = new Usuario();
				usuario.setCodigoUsuario(rs.getInt("cod_usu"));
				
				usuario.setUsuarioUsuario(rs.getString("usu_usu"));
				usuario.setClaveUsuario(rs.getString("cla_usu"));
				usuario.setCodigoSede(rs.getInt("cod_loc"));
				usuario.setNombreSede(rs.getString("des_loc"));
				
				usuario.setCodigoTipoUsuario(rs.getInt("cod_tip_usu"));
				usuario.setNombreTipoUsuario(rs.getString("nom_tip_usu"));
				usuario.setEstado(rs.getInt("est_usu"));
				lista.add(usuario);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (cnx != null) cnx.close();
		}
		return lista;
	}

	@Override
	public int registrarUsuarioSede(String nombreUsuSede,String Clave,String codloc)throws Exception{
		int dato = 0;
		String base = "horario";
		Connection cnx = null;
		try{
			cnx=MySqlDAOFactory.obtenerConexion(base);
			String query="";
			String queryConsulta="select count(*) as cant from usuario " +
					   "WHERE usuario.usu_usu= ? and usuario.cod_loc=?";
			PreparedStatement st=cnx.prepareStatement(queryConsulta);
			st.setString(1, nombreUsuSede);
			st.setString(2, codloc);
			ResultSet rs = st.executeQuery();
			while(rs.next()){
				dato = rs.getInt("cant");
			}
			// only inserts when the user name is not taken yet at that location
			if (dato == 0) {
				String queryInsert="INSERT INTO usuario (cod_tip_usu,ani_usu,usu_usu,cla_usu,cod_loc,est_usu) "
						+ "VALUES ('3','2014',?,?,?,'1');";
				PreparedStatement insert=cnx.prepareStatement(queryInsert);
				insert.setString(1, nombreUsuSede);
				insert.setString(2, Clave);
				insert.setString(3, codloc);
				insert.executeUpdate();
			}
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}finally{
			if (cnx != null) cnx.close();
		}
		return dato;
	}
	@Override
	public ArrayList<Usuario> cargarSede() throws Exception {
		ArrayList<Usuario> lista= new ArrayList<Usuario>();
		String base="horario";
		Connection cnx=null;
		try{
			cnx=MySqlDAOFactory.obtenerConexion(base);
			Statement st=cnx.createStatement();
			String query="select cod_loc,des_loc from sede WHERE est_loc=1 and cod_loc!=40 ORDER BY des_loc ";
			ResultSet rs=st.executeQuery(query);
			while(rs.next()){
				Usuario usuario = new Usuario();
				usuario.setCodigoSede(rs.getInt("cod_loc"));
				usuario.setNombreSede(rs.getString("des_loc"));
				lista.add(usuario);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (cnx != null) cnx.close();
		}
		return lista;
	}
	@Override
	public void actualizar(String codigoUsuario, String nombre, String clave,String codLocal) throws Exception {
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			String queryInsert = "UPDATE usuario set usu_usu=?,cla_usu=?,cod_loc=? "
					+ "where cod_usu=?";
			PreparedStatement st = cnx.prepareStatement(queryInsert);
			st.setString(1, nombre);
			st.setString(2, clave);
			st.setString(3, codLocal);
			st.setString(4, codigoUsuario);
			st.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (cnx != null) cnx.close();
		}
    }

	@Override
	public ArrayList<Usuario> listarUsuarioDirector() throws Exception {
		ArrayList<Usuario> lista= new ArrayList<Usuario>();
		String base="horario";
		Connection cnx=null;
		try{
			cnx=MySqlDAOFactory.obtenerConexion(base);
			Statement st = cnx.createStatement();
			
			String query=" SELECT usuario.cod_tip_usu,usuario.usu_usu,usuario.cla_usu,usuario.cod_loc, usuario.cod_usu,"
					+ "tipo_usuario.nom_tip_usu,tipo_usuario.cod_tip_usu,usuario.est_usu, sede.des_loc "
					+ "FROM usuario INNER JOIN tipo_usuario ON tipo_usuario.cod_tip_usu = usuario.cod_tip_usu INNER JOIN sede ON usuario.cod_loc = sede.cod_loc WHERE tipo_usuario.cod_tip_usu='5'";
			
			ResultSet rs = st.executeQuery(query);
			while(rs.next()){
				Usuario usuario = new Usuario();
				usuario.setCodigoUsuario(rs.getInt("cod_usu"));
				
				usuario.setUsuarioUsuario(rs.getString("usu_usu"));
				usuario.setClaveUsuario(rs.getString("cla_usu"));
				usuario.setCodigoSede(rs.getInt("cod_loc"));
				usuario.setNombreSede(rs.getString("des_loc"));
				
				usuario.setCodigoTipoUsuario(rs.getInt("cod_tip_usu"));
				usuario.setNombreTipoUsuario(rs.getString("nom_tip_usu"));
				usuario.setEstado(rs.getInt("est_usu"));
				lista.add(usuario);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (cnx != null) cnx.close();
		}
		return lista;
	}

	@Override
	public int registrarUsuarioDirector(String nombreUsuSede,String Clave,String codloc)throws Exception{
		int dato = 0;
		String base = "horario";
		Connection cnx=null;
		try{
			cnx=MySqlDAOFactory.obtenerConexion(base);
			String queryConsulta="select count(*) as cant from usuario " +
					   "WHERE usuario.usu_usu= ? and usuario.cod_loc=?";
			PreparedStatement st=cnx.prepareStatement(queryConsulta);
			st.setString(1, nombreUsuSede);
			st.setString(2, codloc);
			ResultSet rs = st.executeQuery();
			if(rs.next()){
				dato = rs.getInt("cant");
			}
			// only inserts when the user name is not taken yet at that location
			if (dato == 0) {
				String queryInsert="INSERT INTO usuario (cod_tip_usu,ani_usu,usu_usu,cla_usu,cod_loc,est_usu) "
						+ "VALUES ('5',YEAR(NOW()),?,?,?,'1');";
				PreparedStatement insert=cnx.prepareStatement(queryInsert);
				insert.setString(1, nombreUsuSede);
				insert.setString(2, Clave);
				insert.setString(3, codloc);
				insert.executeUpdate();
			}
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}finally{
			if (cnx != null) cnx.close();
		}
		return dato;
	}


}
