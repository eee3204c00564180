/*
 * Maintains centre types in tipo_centro: listing all or only active ones, adding a type unless its
 * name already exists, renaming, switching state, and reporting how far a type is used by centro
 * or offered at a sede through aula. Every method takes its own connection from MySqlDAOFactory
 * and closes it before returning, and no state is kept between calls. Existence and usage counts
 * are returned as plain integers for the caller to act on.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.TipoCentro;
import pe.cysarex.horario.DAO.TipoCentroDAO;

/**
 * DAO for tipo_centro. Errors are printed and, apart from the writes (registrarTipoCentro,
 * cambiarEstado and actualizar), not rethrown; methods then fall back to an empty list,
 * an empty TipoCentro or 0.
 */
public class MySqlTipoCentroDAO implements TipoCentroDAO {

	/**
	 * Returns every centre type, active or not, in the order the database yields, since there is
	 * no ORDER BY.
	 */
	@Override
	public ArrayList<TipoCentro> listarTipoCentro() throws Exception {
		
		ArrayList<TipoCentro> lista = new ArrayList<TipoCentro>();
		String base = "horario";
		Connection cnx = null;
		
		try {
			
			cnx = MySqlDAOFactory.obtenerConexion(base);
			
			Statement st = cnx.createStatement();
			String query = "SELECT codtipocentro,destipocentro,estado FROM tipo_centro";
			
			ResultSet rs = st.executeQuery(query);
			
			while(rs.next()) {
				TipoCentro tipocentro = new TipoCentro();
				
				tipocentro.setCodigoTipoCentro(rs.getInt("codtipocentro"));
				tipocentro.setNombreTipoCentro(rs.getString("destipocentro"));
				tipocentro.setEstadoTipoCentro(rs.getInt("estado"));
				
				lista.add(tipocentro);
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		} finally {
			
			if (cnx != null) cnx.close();
		}
		
		return lista;
	}

	/**
	 * Counts rows whose destipocentro equals the given name and inserts a new active type only
	 * when that count is 0. The returned value is the count read before the insert: 0 means a row
	 * was just added, while a name already stored once returns 1 and inserts nothing. Both
	 * statements run one after the other on the same connection, and any failure is rethrown.
	 */
	@Override
	public int registrarTipoCentro(String nombreTipoCentro) throws Exception {

		int dato = 0;
		String base = "horario";
		Connection cnx = null;
		
		try {
			
			cnx = MySqlDAOFactory.obtenerConexion(base);
			
			String queryConsulta = "SELECT count(*) as cant FROM tipo_centro WHERE destipocentro=?;";
			PreparedStatement st = cnx.prepareStatement(queryConsulta);
			st.setString(1, nombreTipoCentro);
			ResultSet rs = st.executeQuery();
			
			while(rs.next()) {
				dato = rs.getInt("cant");
			}
			
			if(dato == 0) {
				String queryInsert = "INSERT INTO tipo_centro (destipocentro,estado) VALUES (?,'1');";
				PreparedStatement insert = cnx.prepareStatement(queryInsert);
				insert.setString(1, nombreTipoCentro);
				insert.executeUpdate();
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
			throw e;
			
		} finally {
			
			if (cnx != null) cnx.close();
		}
		
		return dato;
	}

	/**
	 * Stores dato verbatim as the type's estado. cargarTipoCentro() lists only estado '1', so any
	 * other value drops the type from that list.
	 */
	@Override
	public void cambiarEstado(String dato, String codigoTipoCentro) throws Exception {

		String base = "horario";
		Connection cnx = null;
		
		try {
			
			cnx = MySqlDAOFactory.obtenerConexion(base);
			
			String queryInsert = "UPDATE tipo_centro SET estado=? WHERE codtipocentro=?;";
			PreparedStatement st = cnx.prepareStatement(queryInsert);
			st.setString(1, dato);
			st.setString(2, codigoTipoCentro);
			st.executeUpdate();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			throw e;
			
		} finally {
			if (cnx != null) cnx.close();
		}
		
	}

	@Override
	public ArrayList<TipoCentro> cargarTipoCentro() throws Exception {
		
		ArrayList<TipoCentro> lista = new ArrayList<TipoCentro>();
		String base = "horario";
		Connection cnx = null;
		
		try {
			
			cnx = MySqlDAOFactory.obtenerConexion(base);
			
			Statement st = cnx.createStatement();
			String query = "SELECT codtipocentro,destipocentro,estado FROM tipo_centro WHERE estado='1';";
			
			ResultSet rs = st.executeQuery(query);
			
			while(rs.next()) {
				TipoCentro tipocentro = new TipoCentro();
				
				tipocentro.setCodigoTipoCentro(rs.getInt("codtipocentro"));
				tipocentro.setNombreTipoCentro(rs.getString("destipocentro"));
				tipocentro.setEstadoTipoCentro(rs.getInt("estado"));
				
				lista.add(tipocentro);
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		} finally {
			
			if (cnx != null) cnx.close();
		}
		
		return lista;
	}

	/**
	 * Despite the parameter name, codCentro is matched against codtipocentro. Only the type's name
	 * is filled in, and an unknown code returns a TipoCentro with nothing set.
	 */
	@Override
	public TipoCentro NombreCentro(String codCentro) throws Exception {
		
		String base = "horario";
		TipoCentro tipo = new TipoCentro();
		Connection cnx = null;
		
		try {
			
			cnx = MySqlDAOFactory.obtenerConexion(base);
			
			String query = "select destipocentro from tipo_centro WHERE codtipocentro=?";
			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codCentro);
			ResultSet rs = st.executeQuery();
			
			while(rs.next()) {
				tipo.setNombreTipoCentro(rs.getString("destipocentro"));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			
		} finally {
			if (cnx != null) cnx.close();
		}
		
		return tipo;
	}

	/**
	 * The arguments are code then name, but they are bound the other way round: nombre goes to the
	 * SET value and codCentro to the WHERE key. This is the reverse of MySqlSeccionDAO.actualizar,
	 * which takes the value first.
	 */
	@Override
	public void actualizar(String codCentro, String nombre) throws Exception {
		
		String base = "horario";
		Connection cnx = null;
		
		try {
			
			cnx = MySqlDAOFactory.obtenerConexion(base);	
			
			String queryInsert = "UPDATE tipo_centro SET destipocentro=? WHERE codtipocentro=?;";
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

	/**
	 * Returns the distinct centre types that have aula rows at the given sede (aula.codlocal),
	 * each with code and name only. Inactive types are not filtered out.
	 */
	@Override
	public ArrayList<TipoCentro> cargarTipoCentro(String codigoSede) throws Exception {
		
		ArrayList<TipoCentro> lista = new ArrayList<TipoCentro>();
		String base = "horario";
		Connection cnx = null;
		
		try {
			
			cnx = MySqlDAOFactory.obtenerConexion(base);			
			
			String query = "SELECT DISTINCT aula.codlocal,aula.codtipocentro,tipo_centro.destipocentro "
					+ "from aula INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "
					+ "WHERE aula.codlocal=?";
			
			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codigoSede);
			
			ResultSet rs = st.executeQuery();
			
			while(rs.next()) {
				
				TipoCentro tipocentro = new TipoCentro();
				tipocentro.setCodigoTipoCentro(rs.getInt("codtipocentro"));
				tipocentro.setNombreTipoCentro(rs.getString("destipocentro"));
				lista.add(tipocentro);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			
		} finally {
			if (cnx != null) cnx.close();
		}
		
		return lista;
	}

	/**
	 * Counts active centro rows (estado=1) belonging to the type whose code is passed as
	 * codCentro, so a result above 0 means centres of this type are still active. A failed query
	 * also yields 0.
	 */
	@Override
	public int cantidadUsoCentro(String codCentro) throws Exception {
		
		String base = "horario";
		int dato = 0;
		Connection cnx = null;
		
		try {
			
			cnx = MySqlDAOFactory.obtenerConexion(base);
			
			String query = "SELECT count(*) cant from centro where codtipocentro=? and estado=1 ";
			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codCentro);
			ResultSet rs = st.executeQuery();
			
			if (rs.next()) {
				dato = rs.getInt("cant");
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			
		} finally {
			if (cnx != null) cnx.close();
		}
		
		return dato;
	}
}
