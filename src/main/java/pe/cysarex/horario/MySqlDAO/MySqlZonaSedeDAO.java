/*
 * Manages which zona each sede belongs to through the zona_sede table of the "horario" database.
 * It lists active sedes with their zone and the sedes of one zone, and inserts, re-points or
 * deletes a sede's link. Every method opens a connection from MySqlDAOFactory, prints the stack
 * trace of any exception raised inside the try instead of rethrowing it, and closes the connection
 * in finally. Failures therefore show up as an empty list or 0.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.ZonaSede;
import pe.cysarex.horario.DAO.ZonaSedeDAO;

public class MySqlZonaSedeDAO implements ZonaSedeDAO {

	@Override
	public ArrayList<ZonaSede> listarSedesZonas() throws Exception {
		ArrayList<ZonaSede> lista = new ArrayList<ZonaSede>();
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			Statement st = cnx.createStatement();
			// The LEFT JOINs keep each active sede (est_loc '1') even without a zona_sede link,
			// and the join takes any link whatever its est_zon_loc. A sede without a link gets
			// null cod_zon_loc and '' for nom_zon and cod_zon. In the ORDER BY, zoned sedes get ''
			// as their first key, so they come first, sorted by nom_zon; unzoned sedes follow,
			// sorted by des_loc.
			String query = "SELECT\n" + 
					"	zona_sede.cod_zon_loc,\n" + 
					"	sede.des_loc,\n" + 
					"\n" + 
					"IF (\n" + 
					"	zona.nom_zon IS NULL,\n" + 
					"	'',\n" + 
					"	zona.nom_zon\n" + 
					") AS nom_zon,\n" + 
					" sede.cod_loc,\n" + 
					"\n" + 
					"IF (\n" + 
					"	zona.cod_zon IS NULL,\n" + 
					"	'',\n" + 
					"	zona.cod_zon\n" + 
					") AS cod_zon\n" + 
					"FROM\n" + 
					"	sede\n" + 
					"LEFT JOIN zona_sede ON zona_sede.cod_loc = sede.cod_loc\n" + 
					"LEFT JOIN zona ON zona.cod_zon = zona_sede.cod_zon\n" + 
					"WHERE\n" + 
					"	sede.cod_loc IN (SELECT cod_loc FROM sede WHERE est_loc = '1'\n" + 
					"	)\n" + 
					"AND sede.est_loc = '1'\n" + 
					"ORDER BY\n" + 
					"\n" + 
					"IF (\n" + 
					"	zona.nom_zon IS NULL,\n" + 
					"	sede.des_loc,\n" + 
					"	''\n" + 
					") ASC,\n" + 
					"\n" + 
					"IF (\n" + 
					"	zona.nom_zon IS NOT NULL,\n" + 
					"	zona.nom_zon,\n" + 
					"	''\n" + 
					") ASC;";
			ResultSet rs = st.executeQuery(query);
			while (rs.next()) {
				ZonaSede zonaSede = new ZonaSede();
				// A null cod_zon_loc marks a sede with no link; cod_zon is then '' rather than
				// null.
				zonaSede.setCodigoZonaSede(rs.getString("cod_zon_loc"));
				zonaSede.setCodigoSede(rs.getString("cod_loc"));
				zonaSede.setCodigoZona(rs.getString("cod_zon"));
				zonaSede.setNombreSede(rs.getString("des_loc"));
				zonaSede.setNombreZona(rs.getString("nom_zon"));
				lista.add(zonaSede);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}
		return lista;
	}

	@Override
	public int registrarAsignacion(String codigoZona, String codigoSede) throws Exception {
		int dato = 0;
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			// The link is inserted as active ('1'). listarSedesZonas() does not filter on that
			// flag.
			String query = "INSERT INTO zona_sede (cod_zon, cod_loc, est_zon_loc) VALUES "
					+ "(?, "
					+ "?, '1')";
			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codigoZona);
			st.setString(2, codigoSede);
			dato = st.executeUpdate();
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}return dato;
	}

	@Override
	public int actualizarZonaSede(String codigoSede, String codigoZona) throws Exception {
		int dato = 0;
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			// Changes every zona_sede row of the sede. The update count is 0 when the sede has no
			// link yet.
			String query = "UPDATE zona_sede SET cod_zon=? WHERE cod_loc=?";
			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codigoZona);
			st.setString(2, codigoSede);
			dato = st.executeUpdate();
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}return dato;
	}

	@Override
	public ArrayList<ZonaSede> listarSedesZonas(String codigoZona) throws Exception {
		ArrayList<ZonaSede> lista = new ArrayList<ZonaSede>();
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			// Returns names only and filters on neither est_loc nor est_zon_loc.
			// listarSedesConZona differs by keeping active sedes only and also returning cod_loc.
			String query = "SELECT sede.des_loc FROM sede " + 
					"INNER JOIN zona_sede ON sede.cod_loc = zona_sede.cod_loc " + 
					" AND zona_sede.cod_zon = ?";
			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codigoZona);
			ResultSet rs = st.executeQuery();
			System.out.println("listarSedesZonas 2 " + query);
			while(rs.next()) {
				ZonaSede zonaSede = new ZonaSede();
				zonaSede.setNombreSede(rs.getString("des_loc"));
				lista.add(zonaSede);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}return lista;
	}
	
	@Override
	public ArrayList<ZonaSede> listarSedesConZona(String codigoZona) throws Exception {
		ArrayList<ZonaSede> lista = new ArrayList<ZonaSede>();
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			String query = "SELECT sede.des_loc, sede.cod_loc FROM zona_sede AS zs " + 
					"INNER JOIN sede ON sede.cod_loc = zs.cod_loc WHERE zs.cod_zon = ? "
							+ "AND sede.est_loc='1'";
			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codigoZona);
			ResultSet rs = st.executeQuery();
			System.out.println("listarSedesConZona " + query);
			while(rs.next()) {
				ZonaSede zonaSede = new ZonaSede();
				zonaSede.setNombreSede(rs.getString("des_loc"));
				zonaSede.setCodigoSede(rs.getString("cod_loc"));
				lista.add(zonaSede);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}return lista;
	}

	@Override
	public int eliminarZonaSede(String codigoSede) throws Exception {
		int dato = 0;
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			// Removes every zona_sede row of the sede, after which listarSedesZonas() shows it
			// with an empty zone.
			String query = "DELETE FROM zona_sede WHERE zona_sede.cod_loc = ?";
			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codigoSede);
			dato = st.executeUpdate();
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}return dato;
	}
}
