/*
 * Reads and writes school sections in the "horario" database, taking one JDBC connection per call
 * from MySqlDAOFactory.obtenerConexion. The listing and lookup queries join seccion to grado,
 * tipo_grado, nivel, centro and tipo_centro, so each Seccion carries both codes and display names.
 * The cargarSeccion variants return only the code and name of active sections. Paging is split
 * over two calls: cantidaSeccion() gives the total and listarSeccion(inicio, cantidad) returns one
 * slice. Writes are single-row statements keyed by codseccion, and no state is kept between calls.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.Seccion;
import pe.cysarex.horario.DAO.SeccionDAO;

/**
 * DAO for the seccion table. Every method opens its own connection to the "horario" base and
 * closes it in finally. Exceptions from the queries are printed, not rethrown (registrarSeccion,
 * cambiarEstado and actualizar rethrow them), so on failure callers get an empty list, an empty
 * Seccion or 0.
 */
public class MySqlSeccionDAO implements SeccionDAO {
	
	/**
	 * Returns one page of sections sorted by centre type, centre, level, grade type, grade and
	 * section name. inicio is a zero-based row offset and cantidad the page size, both spliced
	 * into the LIMIT clause; for example inicio 20 and cantidad 10 yields rows 21 to 30 of that
	 * ordering. Because of the INNER JOINs, no page includes a section whose grado, tipo_grado,
	 * nivel or centro row is absent, or whose centro has no tipo_centro.
	 */
	@Override
	public ArrayList<Seccion> listarSeccion(int inicio, int cantidad) throws Exception {
		
		ArrayList<Seccion> lista = new ArrayList<Seccion>();
		String base = "horario";
		Connection cnx = null;
		
		try {
			
			cnx = MySqlDAOFactory.obtenerConexion(base);
			Statement st = cnx.createStatement();
			
			String query = "SELECT seccion.codseccion,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,"+
					"seccion.desseccion,seccion.codcentro,seccion.codnivel,seccion.codtipogrado,seccion.codgrado,seccion.estado,seccion.orden "+
					"FROM seccion "+
					"INNER JOIN grado on grado.codgrado=seccion.codgrado "+
					"INNER JOIN tipo_grado on tipo_grado.codtipogrado=seccion.codtipogrado "+
					"INNER JOIN nivel on nivel.codnivel=seccion.codnivel "+
					"INNER JOIN centro on centro.codcentro=seccion.codcentro "+
					"INNER JOIN tipo_centro on tipo_centro.codtipocentro=centro.codtipocentro "+
					"ORDER BY tipo_centro.destipocentro,centro.descentro,nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion "
					+ "LIMIT "+inicio+", "+cantidad+" ";
			
			ResultSet rs = st.executeQuery(query);
			
			while(rs.next()) {
				Seccion seccion = new Seccion();
				
				// Columns are read by label, and getInt yields 0 for a SQL NULL, so a missing
				// estado or orden shows up as 0 in the bean.
				seccion.setCodigoSeccion(rs.getInt("codseccion"));
				seccion.setCodigoGrado(rs.getInt("codgrado"));
				seccion.setCodigoTipoGrado(rs.getInt("codtipogrado"));
				seccion.setCodigoNivel(rs.getInt("codnivel"));
				seccion.setCodigoCentro(rs.getInt("codcentro"));
				seccion.setNombreTipoGrado(rs.getString("destipogrado"));
				seccion.setNombreNivel(rs.getString("desnivel"));
				seccion.setNombreCentro(rs.getString("descentro"));
				seccion.setNombreTipoCentro(rs.getString("destipocentro"));
				seccion.setNombreGrado(rs.getString("desgrado"));
				seccion.setNombreSeccion(rs.getString("desseccion"));
				seccion.setEstadoSeccion(rs.getInt("estado"));
				seccion.setOrdenSeccion(rs.getInt("orden"));
				lista.add(seccion);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			
		} finally {
			if(cnx != null) cnx.close();
		}
		
		return lista;
	}

	/**
	 * Uses the same columns and ordering as the paged listing, but keeps only rows where all four
	 * of centro, nivel, tipo_grado and grado match. Inactive sections are included because estado
	 * is not filtered. The codes arrive as strings and are bound as parameters, which leaves type
	 * conversion to the database.
	 */
	@Override
	public ArrayList<Seccion> listarSeccion(String codigoCentro, String codigoNivel, String codigoTipoGrado, String codigoGrado) throws Exception {

		ArrayList<Seccion> lista = new ArrayList<Seccion>();
		String base = "horario";
		Connection cnx = null;
		
		try {
			
			cnx = MySqlDAOFactory.obtenerConexion(base);
			
			String query = "SELECT seccion.codseccion,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,"+
					"seccion.desseccion,seccion.codcentro,seccion.codnivel,seccion.codtipogrado,seccion.codgrado,seccion.estado,seccion.orden "+
					"FROM seccion "+
					"INNER JOIN grado on grado.codgrado=seccion.codgrado "+
					"INNER JOIN tipo_grado on tipo_grado.codtipogrado=seccion.codtipogrado "+
					"INNER JOIN nivel on nivel.codnivel=seccion.codnivel "+
					"INNER JOIN centro on centro.codcentro=seccion.codcentro "+
					"INNER JOIN tipo_centro on tipo_centro.codtipocentro=centro.codtipocentro "+
					"WHERE centro.codcentro=? "+
					"AND nivel.codnivel=? AND  tipo_grado.codtipogrado=? "+
					"AND  grado.codgrado=? "
					+ "ORDER BY tipo_centro.destipocentro,centro.descentro,nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion";
			
			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codigoCentro);
			st.setString(2, codigoNivel);
			st.setString(3, codigoTipoGrado);
			st.setString(4, codigoGrado);
			
			ResultSet rs = st.executeQuery();
			
			while(rs.next()) {
				Seccion seccion = new Seccion();
				
				seccion.setCodigoSeccion(rs.getInt("codseccion"));
				seccion.setCodigoGrado(rs.getInt("codgrado"));
				seccion.setCodigoTipoGrado(rs.getInt("codtipogrado"));
				seccion.setCodigoNivel(rs.getInt("codnivel"));
				seccion.setCodigoCentro(rs.getInt("codcentro"));
				seccion.setNombreTipoGrado(rs.getString("destipogrado"));
				seccion.setNombreNivel(rs.getString("desnivel"));
				seccion.setNombreCentro(rs.getString("descentro"));
				seccion.setNombreTipoCentro(rs.getString("destipocentro"));
				seccion.setNombreGrado(rs.getString("desgrado"));
				seccion.setNombreSeccion(rs.getString("desseccion"));
				seccion.setEstadoSeccion(rs.getInt("estado"));
				seccion.setOrdenSeccion(rs.getInt("orden"));
				lista.add(seccion);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			
		} finally {
			if(cnx != null) cnx.close();
		}
		
		return lista;
	}

	/**
	 * Inserts a new section with estado and orden both fixed to '1', so it passes the estado='1'
	 * filter of both cargarSeccion queries at once. No check is made for an existing section with
	 * the same name. Any SQL failure is rethrown to the caller after the connection is closed.
	 */
	@Override
	public void registrarSeccion(String nombreSeccion, String codigoCentro, String codigoNivel, String codigoTipoGrado, String codigoGrado) throws Exception {

		String base = "horario";
		Connection cnx = null;
		
		try {
			
			cnx = MySqlDAOFactory.obtenerConexion(base);
			
			String queryInsert = "INSERT INTO seccion (desseccion,codcentro,codnivel,codtipogrado,codgrado,estado,orden) "+
					"VALUES (?,?,?,?,?,'1','1');";

			PreparedStatement st = cnx.prepareStatement(queryInsert);
			st.setString(1, nombreSeccion);
			st.setString(2, codigoCentro);
			st.setString(3, codigoNivel);
			st.setString(4, codigoTipoGrado);
			st.setString(5, codigoGrado);

			st.executeUpdate();
			
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
			
		} finally {
			if(cnx != null) cnx.close();
		}
		
	}

	/**
	 * Writes dato verbatim into estado for the section codseccion. The cargarSeccion queries keep
	 * only estado '1', so any other value hides the section from them, while listarSeccion still
	 * shows it. An unknown code updates zero rows and raises no error.
	 */
	@Override
	public void cambiarEstado(String dato, String codigoSeccion) throws Exception {

		String base = "horario";
		Connection cnx = null;
		
		try {
			
			cnx = MySqlDAOFactory.obtenerConexion(base);
			
			String queryInsert = "UPDATE seccion SET estado=? WHERE codseccion=?;";
			PreparedStatement st = cnx.prepareStatement(queryInsert);
			st.setString(1, dato);
			st.setString(2, codigoSeccion);
			st.executeUpdate();
			
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
			
		} finally {
			if(cnx != null) cnx.close();
		}
		
	}

	/**
	 * Returns only the code and name of active sections under one centro, nivel, tipo_grado and
	 * grado, reading seccion alone without joins. The query has no ORDER BY, so the list comes
	 * back in whatever order the database returns.
	 */
	@Override
	public ArrayList<Seccion> cargarSeccion(String codigoCentro, String codigoNivel, String codigoTipoGrado, String codigoGrado) throws Exception {

		ArrayList<Seccion> lista = new ArrayList<Seccion>();
		String base = "horario";
		Connection cnx = null;
		
		try {
			
			cnx = MySqlDAOFactory.obtenerConexion(base);
			
			String query = "SELECT codseccion,desseccion "
					+ " FROM seccion WHERE codcentro=? and codnivel=? "
					+ "and codtipogrado=? and codgrado=? and estado='1';";
			
			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codigoCentro);
			st.setString(2, codigoNivel);
			st.setString(3, codigoTipoGrado);
			st.setString(4, codigoGrado);
			
			ResultSet rs = st.executeQuery();
			
			while(rs.next()) {
				Seccion seccion = new Seccion();
				
				seccion.setCodigoSeccion(rs.getInt("codseccion"));
				seccion.setNombreSeccion(rs.getString("desseccion"));
				lista.add(seccion);
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		} finally {
			if(cnx != null) cnx.close();
		}
		
		return lista;
	}

	/**
	 * Renames the section: dato becomes desseccion of the row with codseccion. The value comes
	 * first and the code second, the same order as cambiarEstado.
	 */
	@Override
	public void actualizar(String dato, String codigoSeccion) throws Exception {
		String base = "horario";
		Connection cnx = null;
		
		try {
			
			cnx = MySqlDAOFactory.obtenerConexion(base);
			
			String queryInsert = "UPDATE seccion SET desseccion=? WHERE codseccion=?;";
			PreparedStatement st = cnx.prepareStatement(queryInsert);
			st.setString(1, dato);
			st.setString(2, codigoSeccion);
			st.executeUpdate();
			
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
			
		} finally {
			if(cnx != null) cnx.close();
		}
		
	}

	/**
	 * Looks up one section by code and fills in only its code and the display names of section,
	 * centre type, centre, level, grade type and grade; the numeric foreign keys, estado and orden
	 * are never set. If several rows come back, the last one wins. If none match, the freshly
	 * constructed Seccion is returned untouched.
	 */
	@Override
	public Seccion nombreSeccion(String codSecc) throws Exception {

		String base = "horario";
		Seccion sec = new Seccion();
		Connection cnx = null;
		
		try {
			
			cnx = MySqlDAOFactory.obtenerConexion(base);
			
			String query = "SELECT seccion.codseccion, "+
					"seccion.desseccion, centro.descentro, nivel.desnivel, tipo_grado.destipogrado, "+
					"grado.desgrado, tipo_centro.destipocentro "+
					"FROM seccion "+
					"INNER JOIN centro ON centro.codcentro = seccion.codcentro "+
					"INNER JOIN nivel ON nivel.codnivel = seccion.codnivel "+
					"INNER JOIN tipo_grado ON tipo_grado.codtipogrado = seccion.codtipogrado "+
					"INNER JOIN grado ON grado.codgrado = seccion.codgrado "+
					"INNER JOIN tipo_centro ON centro.codtipocentro = tipo_centro.codtipocentro "+
					"WHERE codseccion=?";
			
			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codSecc);
			
			ResultSet rs = st.executeQuery();
			
			while(rs.next()) {
				sec.setCodigoSeccion(rs.getInt("codseccion"));
				sec.setNombreSeccion(rs.getString("desseccion"));
				sec.setNombreTipoCentro(rs.getString("destipocentro"));
				sec.setNombreCentro(rs.getString("descentro"));
				sec.setNombreNivel(rs.getString("desnivel"));
				sec.setNombreTipoGrado(rs.getString("destipogrado"));
				sec.setNombreGrado(rs.getString("desgrado"));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			
		} finally {
			if(cnx != null) cnx.close();
		}
		
		return sec;
		
	}

	/**
	 * Lists active sections that have aula rows at the given sede (aula.codlocal) for one centre
	 * type, centre, level, grade type and grade. Because codlocal is fixed by the WHERE clause,
	 * DISTINCT over codlocal, codseccion and desseccion collapses the many aula rows of one
	 * section into a single entry. Only the code and name are copied into each Seccion.
	 */
	@Override
	public ArrayList<Seccion> cargarSeccion(String codigoSede, String codigoTipoCentro, String codigoCentro, String codigoNivel, String codigoTipoGrado, String codigoGrado) throws Exception {
		
	ArrayList<Seccion> lista = new ArrayList<Seccion>();
	String base = "horario";
	Connection cnx = null;
		
		try {
			
			cnx = MySqlDAOFactory.obtenerConexion(base);
			
			String query = "SELECT DISTINCT aula.codlocal,seccion.codseccion,seccion.desseccion "+
							"from aula INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "+
							"INNER JOIN centro on centro.codcentro=aula.cocentro "+
							"INNER JOIN nivel on nivel.codnivel=aula.codnivel "+
							"INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "+
							"INNER JOIN grado on grado.codgrado=aula.codgrado "+
							"INNER JOIN seccion on seccion.codseccion=aula.codseccion "+
							"WHERE aula.codlocal=? AND tipo_centro.codtipocentro=? "+
							"and centro.codcentro=?  "+
							"and nivel.codnivel=? and tipo_grado.codtipogrado=? "+
							"and grado.codgrado=? and seccion.estado='1'";
			
			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codigoSede);
			st.setString(2, codigoTipoCentro);
			st.setString(3, codigoCentro);
			st.setString(4, codigoNivel);
			st.setString(5, codigoTipoGrado);
			st.setString(6, codigoGrado);
			
			ResultSet rs = st.executeQuery();
			
			while (rs.next()) {
				Seccion seccion = new Seccion();
				seccion.setCodigoSeccion(rs.getInt("codseccion"));
				seccion.setNombreSeccion(rs.getString("desseccion"));
				lista.add(seccion);				
			}
		} catch (Exception e) {
			e.printStackTrace();
			
		} finally {
			if(cnx != null) cnx.close();
		}
		
		return lista;
	}

	/**
	 * Counts every row of seccion without the joins of listarSeccion. The total can therefore
	 * exceed the number of rows that paging through listarSeccion reaches when some references are
	 * unmatched. Returns 0 if the query fails.
	 */
	@Override
	public int cantidaSeccion() throws Exception {

		int dato = 0;
		String base = "horario";
		Connection cnx = null;
		
		try {
			
			cnx = MySqlDAOFactory.obtenerConexion(base);
			Statement st = cnx.createStatement();
			
			String queryConsulta = "SELECT count(*) as cant FROM seccion";
			ResultSet rs = st.executeQuery(queryConsulta);
			
			if(rs.next()) {
				dato = rs.getInt("cant");
			}	
		} catch (Exception e) {
			e.printStackTrace();
			
		} finally {
			if(cnx != null) cnx.close();
		}
		
		return dato;
	}

	/**
	 * Counts active aula rows (estado=1) that reference the given section, so a result above 0
	 * means the section is still assigned in aula. It returns 0 both when no such rows exist and
	 * when the query fails, so the caller cannot tell the two cases apart.
	 */
	@Override
	public int cantidaSeccion(String codigoSeccion) throws Exception {

		int dato = 0;
		String base = "horario";
		Connection cnx = null;
		
		try {
			
			cnx = MySqlDAOFactory.obtenerConexion(base);
			
			String queryConsulta = "SELECT count(*) as cant from aula where codseccion=? and estado=1";

			PreparedStatement st = cnx.prepareStatement(queryConsulta);
			st.setString(1, codigoSeccion);

			ResultSet rs = st.executeQuery();
			
			if(rs.next()) {
				dato = rs.getInt("cant");
			}	
		} catch (Exception e) {
			e.printStackTrace();
			
		} finally {
			if(cnx != null) cnx.close();
		}
		
		return dato;
	}
}
