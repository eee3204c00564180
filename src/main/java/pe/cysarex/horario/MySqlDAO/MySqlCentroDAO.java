/*
 * Reads and writes the centro table of the horario database: it joins tipo_centro for type names
 * and aula for lookups by sede, and counts the active nivel rows that refer to a centro. Every
 * method opens a connection through MySqlDAOFactory and closes it in finally, so no connection is
 * shared between calls. The write methods, listarCentro() and cantidadUsoCentro print any error
 * and rethrow it. listarCentro(String), both cargarCentro overloads and nombreCentro only print it
 * and return whatever they had built, which may be an empty list or a partly filled bean.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.Centro;
import pe.cysarex.horario.DAO.CentroDAO;

public class MySqlCentroDAO implements CentroDAO {

	@Override
	public ArrayList<Centro> listarCentro() throws Exception {
		ArrayList<Centro> lista = new ArrayList<Centro>();
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);// Obtenemos la conexion
			Statement st = cnx.createStatement();

			// tipo_centro is read here by its name qualified with the horarios_docente schema.
			// There is no estado filter, so inactive centros are listed too.
			String query = "SELECT centro.codcentro,centro.descentro,centro.codtipocentro,centro.estado,tipo_centro.destipocentro "
					+ "FROM centro "
					+ "INNER JOIN horarios_docente.tipo_centro on  tipo_centro.codtipocentro=centro.codtipocentro";

			ResultSet rs = st.executeQuery(query);
			while (rs.next()) {
				Centro centro = new Centro();
				centro.setCodigoCentro(rs.getInt("codcentro"));
				centro.setNombreCentro(rs.getString("descentro"));
				centro.setEstadoCentro(rs.getInt("estado"));
				centro.setCodigoTipoCentro(rs.getInt("codtipocentro"));
				centro.setNombreTipoCentro(rs.getString("destipocentro"));

				lista.add(centro);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (cnx != null) cnx.close();
		}
		return lista;
	}

	@Override
	public ArrayList<Centro> listarCentro(String codigoTipoCentro) throws Exception {
		ArrayList<Centro> lista = new ArrayList<Centro>();
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);// Obtenemos la conexion

			// Returns the same columns as listarCentro() but limited to one codtipocentro, bound
			// as a string parameter. Centros of every estado are still included.
			String query = "SELECT centro.codcentro,centro.descentro,centro.codtipocentro,centro.estado,tipo_centro.destipocentro "
					+ "FROM centro "
					+ "INNER JOIN tipo_centro on  tipo_centro.codtipocentro=centro.codtipocentro WHERE tipo_centro.codtipocentro=?; ";

			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codigoTipoCentro);
			ResultSet rs = st.executeQuery();
			while (rs.next()) {
				Centro centro = new Centro();
				centro.setCodigoCentro(rs.getInt("codcentro"));
				centro.setNombreCentro(rs.getString("descentro"));
				centro.setEstadoCentro(rs.getInt("estado"));
				centro.setCodigoTipoCentro(rs.getInt("codtipocentro"));
				centro.setNombreTipoCentro(rs.getString("destipocentro"));

				lista.add(centro);
			}
		} catch (Exception e) {
			// The exception is not rethrown, so a failed query returns the rows read up to that
			// point, possibly none.
			e.printStackTrace();
		} finally {
			if (cnx != null) cnx.close();
		}
		return lista;
	}

	@Override
	public void registrarCentro(String nombreCentro, String CodigoTipoCentro) throws Exception {
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);// Obtenemos la conexion

			// A new centro always starts with estado '1', the value that cargarCentro and the
			// per-sede lookup filter on.
			String queryInsert = "INSERT INTO centro (descentro,codtipocentro,estado) VALUES (?,?,'1');";

			PreparedStatement st = cnx.prepareStatement(queryInsert);
			st.setString(1, nombreCentro);
			st.setString(2, CodigoTipoCentro);
			st.executeUpdate();

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (cnx != null) cnx.close();
		}

	}

	@Override
	public void cambiarEstado(String dato, String codigoCentro) throws Exception {
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);// Obtenemos la conexion

			// dato is written to estado as given. Only centros whose estado is '1' are returned by
			// cargarCentro and by the per-sede query.
			String queryInsert = "UPDATE centro SET estado=? WHERE codcentro=?;";

			PreparedStatement st = cnx.prepareStatement(queryInsert);
			st.setString(1, dato);
			st.setString(2, codigoCentro);
			st.executeUpdate();

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (cnx != null) cnx.close();
		}

	}

	@Override
	public ArrayList<Centro> cargarCentro(String codigoTipoCentro) throws Exception {
		ArrayList<Centro> lista = new ArrayList<Centro>();
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);// Obtenemos la conexion

			// Only active centros of the given type are returned. setNombreTipoCentro is not
			// called, so the type name stays unset on these beans.
			String query = "SELECT codcentro,descentro,codtipocentro,estado FROM centro WHERE codtipocentro=? and estado='1';";

			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codigoTipoCentro);
			ResultSet rs = st.executeQuery();
			while (rs.next()) {
				Centro centro = new Centro();
				centro.setCodigoCentro(rs.getInt("codcentro"));
				centro.setNombreCentro(rs.getString("descentro"));
				centro.setEstadoCentro(rs.getInt("estado"));
				centro.setCodigoTipoCentro(rs.getInt("codtipocentro"));

				lista.add(centro);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cnx != null) cnx.close();
		}
		return lista;
	}

	@Override
	public Centro nombreCentro(String codCentro) throws Exception {
		String base = "horario";
		// The bean is created up front. An unknown codCentro, or a failed query whose exception is
		// swallowed, yields this unfilled Centro rather than null. The loop overwrites the same
		// bean on each row, so if several rows matched, the last one would win. estado is not
		// loaded.
		Centro centro = new Centro();
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);// Obtenemos la conexion

			String query = "SELECT centro.descentro, tipo_centro.destipocentro, centro.codcentro, tipo_centro.codtipocentro"
					+ " FROM centro INNER JOIN tipo_centro ON centro.codtipocentro = tipo_centro.codtipocentro"
					+ " WHERE centro.codcentro=?";

			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codCentro);
			ResultSet rs = st.executeQuery();
			while (rs.next()) {
				centro.setCodigoCentro(rs.getInt("codcentro"));
				centro.setNombreCentro(rs.getString("descentro"));
				centro.setNombreTipoCentro(rs.getString("destipocentro"));
				centro.setCodigoTipoCentro(rs.getInt("codtipocentro"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cnx != null) cnx.close();
		}
		return centro;
	}

	@Override
	public void actualizar(String codCentro, String nombre) throws Exception {
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);// Obtenemos la conexion

			String queryInsert = "UPDATE centro SET descentro=? WHERE codcentro=?;";

			PreparedStatement st = cnx.prepareStatement(queryInsert);
			st.setString(1, nombre);
			st.setString(2, codCentro);
			st.executeUpdate();

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (cnx != null) cnx.close();
		}
	}

	@Override
	public ArrayList<Centro> cargarCentro(String codigoSede, String codigoTipoCentro) throws Exception {
		ArrayList<Centro> lista = new ArrayList<Centro>();
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);

			// aula ties a sede (codlocal) to centros, and DISTINCT collapses the many aulas of one
			// centro in that sede into a single row. For example, three aulas of centro 5 in sede
			// 2 give one Centro with code 5. Only the code and the name are filled.
			String query = "SELECT DISTINCT aula.codlocal,centro.codcentro,centro.descentro from aula "
					+ "INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "
					+ "INNER JOIN centro on centro.codcentro=aula.cocentro " + "WHERE aula.codlocal=? "
					+ "AND tipo_centro.codtipocentro=? and centro.estado='1'";

			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codigoSede);
			st.setString(2, codigoTipoCentro);
			ResultSet rs = st.executeQuery();
			while (rs.next()) {
				Centro centro = new Centro();
				centro.setCodigoCentro(rs.getInt("codcentro"));
				centro.setNombreCentro(rs.getString("descentro"));

				lista.add(centro);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cnx != null) cnx.close();
		}
		return lista;
	}

	/**
	 * Returns how many nivel rows with estado 1 point at codCentro. Unlike the lookups above, a
	 * failure is rethrown instead of returning 0.
	 */
	@Override
	public int cantidadUsoCentro(String codCentro) throws Exception {
		String base = "horario";
		int dato = 0;
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);

			// COUNT(*) always yields exactly one row. dato stays 0 when no active nivel references
			// the centro.
			String query = "SELECT count(*) as cant from nivel where codcentro=? and estado=1 ";

			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codCentro);
			ResultSet rs = st.executeQuery();
			if (rs.next()) {
				dato = rs.getInt("cant");
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (cnx != null) cnx.close();
		}
		return dato;
	}
}
