/*
 * Checks teacher logins against the profesor table of the "sacoolive3" database, by idprofesor or
 * by dni, always restricted to rows with estadoprofe 'Y'. Each validar method returns a match
 * count. Each consultar method fills a UsuarioDocente with the teacher's ids and names and the
 * fixed type code "4". Every call opens and closes its own connection and prints its SQL text to
 * standard output.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import pe.cysarex.horario.Beans.UsuarioDocente;
import pe.cysarex.horario.DAO.UsuarioDocenteDAO;

public class MySqlUsuarioDocenteDAO implements UsuarioDocenteDAO {

	@Override
	public int validarUsuarioDocente(String codigoDocenteUsuario)throws Exception {
		int dato = 0;
		String base = "sacoolive3";
		Connection cnx=null;
		try{
			cnx=MySqlDAOFactory.obtenerConexion(base);
			String query="SELECT COUNT(codprofesor) as cant from profesor WHERE idprofesor=? and estadoprofe='Y'";
			System.out.println(""+query);
			PreparedStatement st=cnx.prepareStatement(query);
			st.setString(1, codigoDocenteUsuario);
			ResultSet rs= st.executeQuery();
			while(rs.next()){
				dato= rs.getInt("cant");
			}
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			if(cnx!=null){
				cnx.close();
			}
		}
		return dato;
	}

	@Override
	public UsuarioDocente consultarCodigoID(String codigoDocenteUsuario)throws Exception {
		String base="sacoolive3";
		UsuarioDocente usuario=new UsuarioDocente();
		Connection cnx = null;
		try{
			cnx = MySqlDAOFactory.obtenerConexion(base);
			String query="SELECT nombre,apellido,codprofesor,idprofesor from profesor WHERE idprofesor=? AND estadoprofe='Y'";
			System.out.println(""+query);
			PreparedStatement st=cnx.prepareStatement(query);
			st.setString(1, codigoDocenteUsuario);
			ResultSet rs = st.executeQuery();
			while(rs.next()){
				usuario.setCodigoDocenteUsuario(rs.getString(("idprofesor")));
				usuario.setCodigoDocente(rs.getString("codprofesor"));
				usuario.setNombreDocente(rs.getString("nombre"));
				usuario.setApellidoDocente(rs.getString("apellido"));
				usuario.setCodigoTipoUsuario("4");				
			}
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			if (cnx != null) cnx.close();
		}
		return usuario;
	}

	@Override
	public int validarUsuarioDocenteDni(String dniDocente)throws Exception {
		int dato = 0;
		String base = "sacoolive3";
		Connection cnx=null;
		try{
			cnx=MySqlDAOFactory.obtenerConexion(base);
			String query="SELECT COUNT(codprofesor) as cant from profesor WHERE dni=? and estadoprofe='Y'";
			System.out.println("validarUsuarioDocenteDni "+query);
			PreparedStatement st=cnx.prepareStatement(query);
			st.setString(1, dniDocente);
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
	public UsuarioDocente consultarCodigoIDporDni(String dniDocente)throws Exception {
		String base="sacoolive3";
		UsuarioDocente usuario=new UsuarioDocente();
		Connection cnx = null;
		try{
			cnx = MySqlDAOFactory.obtenerConexion(base);
			String query="SELECT nombre,apellido,codprofesor,idprofesor,dni from profesor WHERE dni=? AND estadoprofe='Y'";
			System.out.println(""+query);
			PreparedStatement st=cnx.prepareStatement(query);
			st.setString(1, dniDocente);
			ResultSet rs = st.executeQuery();
			while(rs.next()){
				usuario.setCodigoDocenteUsuario(rs.getString("idprofesor"));
				usuario.setCodigoDocente(rs.getString("codprofesor"));
				usuario.setNombreDocente(rs.getString("nombre"));
				usuario.setApellidoDocente(rs.getString("apellido"));
				usuario.setDni(rs.getString("dni"));
				usuario.setCodigoTipoUsuario("4");				
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (cnx != null) cnx.close();
		}
		return usuario;
	}	
}
