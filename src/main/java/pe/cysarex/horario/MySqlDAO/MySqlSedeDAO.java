/*
 * Supplies lists of active sedes (est_loc '1') ordered by des_loc, mapping each to a Sede with
 * code, name and state. The three queries differ only in their filter: one returns every active
 * sede, and the other two also leave out cod_loc '40' and are otherwise identical. Each call opens
 * and closes its own connection, and a failed query is printed and yields an empty list.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.Sede;
import pe.cysarex.horario.DAO.SedeDAO;

public class MySqlSedeDAO implements SedeDAO {

	@Override
	public ArrayList<Sede> listarSedes() throws Exception {
		
		ArrayList<Sede> lista = new ArrayList<Sede>();
		String base = "horario";
		Connection cnx = null;
		
		try {
			
			cnx = MySqlDAOFactory.obtenerConexion(base);
			Statement st = cnx.createStatement();
			
			String query = "SELECT cod_loc,des_loc,est_loc FROM sede WHERE est_loc='1' ORDER BY des_loc";
			ResultSet rs = st.executeQuery(query);
			
			while(rs.next()) {
				Sede sede = new Sede();
				
				// getInt converts cod_loc and est_loc to int, so a NULL becomes 0.
				sede.setCodigoSede(rs.getInt("cod_loc"));
				sede.setNombreSede(rs.getString("des_loc"));
				sede.setEstadoSede(rs.getInt("est_loc"));
				lista.add(sede);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			
		}finally {
			if (cnx != null) cnx.close();
		}
		
		return lista;
	}

	/**
	 * Works like listarSedes, except that the sede with cod_loc '40' is excluded.
	 */
	@Override
	public ArrayList<Sede> listarSedesDirage() throws Exception {
		
		ArrayList<Sede> lista = new ArrayList<Sede>();
		String base = "horario";
		Connection cnx = null;
		
		try {
			
			cnx = MySqlDAOFactory.obtenerConexion(base);
			Statement st = cnx.createStatement();
			
			String query = "SELECT cod_loc,des_loc,est_loc FROM sede WHERE est_loc='1' and cod_loc!='40' ORDER BY des_loc";
			ResultSet rs = st.executeQuery(query);
			
			while(rs.next()) {
				Sede sede = new Sede();
				
				sede.setCodigoSede(rs.getInt("cod_loc"));
				sede.setNombreSede(rs.getString("des_loc"));
				sede.setEstadoSede(rs.getInt("est_loc"));
				lista.add(sede);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			
		}finally {
			if (cnx != null) cnx.close();
		}
		
		return lista;
	}

	/**
	 * Runs exactly the same query as listarSedesDirage, so both return the same list; changing the
	 * filter of one does not change the other.
	 */
	@Override
	public ArrayList<Sede> listarSedeAulas() throws Exception {
		
		ArrayList<Sede> lista = new ArrayList<Sede>();
		String base = "horario";
		Connection cnx = null;
		
		try {
			
			cnx = MySqlDAOFactory.obtenerConexion(base);
			Statement st = cnx.createStatement();
			
			String query = "SELECT cod_loc,des_loc,est_loc FROM sede WHERE est_loc='1' and cod_loc!='40' "
					+ "ORDER BY des_loc";
			ResultSet rs = st.executeQuery(query);
			
			while(rs.next()) {
				Sede sede = new Sede();
				
				sede.setCodigoSede(rs.getInt("cod_loc"));
				sede.setNombreSede(rs.getString("des_loc"));
				sede.setEstadoSede(rs.getInt("est_loc"));
				lista.add(sede);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			
		}finally {
			if (cnx != null) cnx.close();
		}
		
		return lista;
	}
}
