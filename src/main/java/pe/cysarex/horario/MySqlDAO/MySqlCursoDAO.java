/*
 * Reads and writes course rows of the curso table through JDBC. Most queries join plana, area and
 * curso_familia so each Curso bean carries names as well as codes. Every method stands alone: it
 * asks MySqlDAOFactory for a fresh "horario" connection, binds any arguments as strings, copies
 * the result into new Curso objects and closes the connection before returning. No state is kept
 * between calls, so the methods can be called in any order. est_cur is the active flag:
 * registrarCurso writes '1', cambiarEstado overwrites it, and both cargarCurso methods return only
 * rows where it is '1'.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.Curso;
import pe.cysarex.horario.DAO.CursoDAO;

/**
 * Each method opens its own "horario" connection and closes it in finally. In the listing and lookup
 * methods a failure inside the try is printed and not rethrown, so the caller gets an empty or partly
 * filled list or a Curso with default values. registrarCurso, Actualizar and cantidadCursoUso print
 * and rethrow it. close() can also pass an exception out.
 */
public class MySqlCursoDAO implements CursoDAO {

	/**
	 * Returns every course, active or not, with its plana, area and family names. The inner joins
	 * drop any course whose plana, area or family row is missing, so the list can be shorter than
	 * the curso table.
	 */
	@Override
	public ArrayList<Curso> listarCurso() throws Exception {
		ArrayList<Curso> lista = new ArrayList<Curso>();
		String base = "horario";
		Connection cnx = null;
		try {	
			cnx = MySqlDAOFactory.obtenerConexion(base);
			Statement st = cnx.createStatement();
		
			String query = "SELECT curso.cod_fam,curso.cod_cur,curso.nom_cur, curso.cod_pla, curso.est_cur, plana.nom_pla, area.cod_are, area.nom_are, curso_familia.nom_fam "+
									    "FROM curso INNER JOIN plana ON plana.cod_pla = curso.cod_pla " +
									    "INNER JOIN area ON area.cod_are = plana.cod_are "+
									    "INNER JOIN curso_familia ON curso_familia.cod_fam = curso.cod_fam";
			
			ResultSet rs = st.executeQuery(query);
			while (rs.next()){
				Curso curso = new Curso();
				curso.setCod_cur(rs.getInt("curso.cod_cur"));
				curso.setCod_pla(rs.getInt("curso.cod_pla"));
				curso.setNom_cur(rs.getString("curso.nom_cur"));
				curso.setEst_cur(rs.getInt("curso.est_cur"));
				
				curso.setCod_area(rs.getInt("area.cod_are"));
				curso.setNom_are(rs.getString("area.nom_are"));
				curso.setNom_pla(rs.getString("plana.nom_pla"));

				// The unqualified labels are unambiguous because cod_fam and nom_fam each appear
				// only once in the select list.
				curso.setCod_fam(rs.getInt("cod_fam"));
				curso.setNom_fam(rs.getString("nom_fam"));
				lista.add(curso);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			if (cnx != null) {
				cnx.close();
			}
		}
		return lista;
	}

	/**
	 * Returns the same columns as listarCurso(), narrowed to one plana within one area. Both codes
	 * must match, so a plana that belongs to another area gives an empty list, as does any
	 * failure.
	 */
	@Override
	public ArrayList<Curso> listarCurso(String codigoArea,String codigoPlana)
			throws Exception {
		ArrayList<Curso> lista = new ArrayList<Curso>();
		String base = "horario";
		Connection cnx = null;
		try {	
			cnx = MySqlDAOFactory.obtenerConexion(base);
			String query = "SELECT curso.cod_fam,curso.cod_cur,curso.nom_cur, curso.cod_pla, curso.est_cur, plana.nom_pla, area.cod_are, area.nom_are, curso_familia.nom_fam "+
							"FROM curso INNER JOIN plana ON plana.cod_pla = curso.cod_pla " +
							"INNER JOIN area ON area.cod_are = plana.cod_are "+
							"INNER JOIN curso_familia ON curso_familia.cod_fam = curso.cod_fam  WHERE plana.cod_pla = ? and area.cod_are = ?";
			PreparedStatement st = cnx.prepareStatement(query);
			// The arguments arrive as (area, plana), but the placeholders are plana first and area
			// second, so index 1 takes codigoPlana.
			st.setString(1, codigoPlana);
			st.setString(2, codigoArea);
			ResultSet rs = st.executeQuery();
			while (rs.next()){
				Curso curso = new Curso();
				curso.setCod_cur(rs.getInt("curso.cod_cur"));
				curso.setCod_pla(rs.getInt("curso.cod_pla"));
				curso.setNom_cur(rs.getString("curso.nom_cur"));
				curso.setEst_cur(rs.getInt("curso.est_cur"));
				curso.setCod_area(rs.getInt("area.cod_are"));
				curso.setNom_are(rs.getString("area.nom_are"));
				curso.setNom_pla(rs.getString("plana.nom_pla"));
				
				curso.setCod_fam(rs.getInt("cod_fam"));
				curso.setNom_fam(rs.getString("nom_fam"));
				lista.add(curso);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			if (cnx != null) {
				cnx.close();
			}
		}
		return lista;
	}


	/**
	 * Inserts a course that starts active (est_cur '1'), so it shows up at once in both
	 * cargarCurso lists. This insert does not set cod_cur, so the table supplies it.
	 */
	@Override
	public void registrarCurso(String codigoPlana, String nombreCur,String codFam)
			throws Exception {
		String base = "horario";
		Connection cnx = null;
		try {	
			cnx = MySqlDAOFactory.obtenerConexion(base);
			String queryInsert = "INSERT INTO curso (nom_cur,cod_pla, cod_fam,est_cur) VALUES (?,?,?,'1');";
			PreparedStatement st = cnx.prepareStatement(queryInsert);
			st.setString(1, nombreCur);
			st.setString(2, codigoPlana);
			st.setString(3, codFam);
			st.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally{
			if (cnx != null) {
				cnx.close();
			}
		}
		
	}

	/**
	 * Sets est_cur to whatever dato holds, without checking it, and only '1' counts as active for
	 * cargarCurso. Here a failure is printed and swallowed, so the caller cannot tell whether the
	 * row changed, and a code that matches no row is silent too.
	 */
	@Override
	public void cambiarEstado(String dato, String codigoCur) throws Exception {
		String base = "horario";
		Connection cnx = null;
		try {	
			cnx = MySqlDAOFactory.obtenerConexion(base);
			String queryInsert = "UPDATE curso SET est_cur=? WHERE cod_cur=?;";
			PreparedStatement st = cnx.prepareStatement(queryInsert);
			st.setString(1, dato);
			st.setString(2, codigoCur);
			st.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			if (cnx != null) {
				cnx.close();
			}
		}
	}
	
	/**
	 * Returns active courses only, sorted by name, with just the code, name and plana code filled
	 * in. The family and the plana and area names stay at the Curso defaults.
	 */
	@Override
	public ArrayList<Curso> cargarCurso() throws Exception {
		ArrayList<Curso> lista = new ArrayList<Curso>();
		String base = "horario";
		Connection cnx = null;
		try {	
			cnx = MySqlDAOFactory.obtenerConexion(base);
			Statement st = cnx.createStatement();
			String query = "SELECT cod_cur,nom_cur,cod_fam,cod_pla FROM curso WHERE est_cur='1' order by nom_cur";
			ResultSet rs = st.executeQuery(query);
			while (rs.next()){
				Curso curso = new Curso();
				curso.setCod_cur(rs.getInt("cod_cur"));
				curso.setNom_cur(rs.getString("nom_cur"));
				curso.setCod_pla(rs.getInt("cod_pla"));
				lista.add(curso);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			if (cnx != null) {
				cnx.close();
			}
		}
		return lista;
	}

	@Override
	public ArrayList<Curso> cargarFamilia() throws Exception {
		ArrayList<Curso> lista = new ArrayList<Curso>();
		String base = "horario";
		Connection cnx = null;
		try {	
			cnx = MySqlDAOFactory.obtenerConexion(base);
			Statement st = cnx.createStatement();
			// Every family, whether or not a course has it yet, so the first course of a family can
			// be registered. Here Curso carries only the family code and name.
			String query = "SELECT curso_familia.cod_fam, curso_familia.nom_fam FROM curso_familia";
			ResultSet rs = st.executeQuery(query);
			while (rs.next()){
				Curso curso = new Curso();
				curso.setCod_fam(rs.getInt("curso_familia.cod_fam"));
				curso.setNom_fam(rs.getString("curso_familia.nom_fam"));
				lista.add(curso);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			if (cnx != null) {
				cnx.close();
			}
		}
		return lista;
	}

	/**
	 * Looks up one course by code, together with its plana colour and the names of its plana, area
	 * and family. If nothing matches or the query fails, the Curso built at the start comes back
	 * untouched. If several rows matched, the loop keeps the last row's values.
	 */
	@Override
	public Curso NombreCurso(String cod) throws Exception {
		String base = "horario";
		Curso curso = new Curso();
		Connection cnx = null;
		try {	
			cnx = MySqlDAOFactory.obtenerConexion(base);
			String query = "SELECT area.cod_are,plana.color,plana.cod_pla,curso.cod_cur,curso.nom_cur, curso_familia.nom_fam, area.nom_are, plana.nom_pla "+
							"FROM curso "
							+ "INNER JOIN plana ON plana.cod_pla = curso.cod_pla " +
							"INNER JOIN area ON area.cod_are = plana.cod_are "+
							"INNER JOIN curso_familia ON curso.cod_fam = curso_familia.cod_fam "
							+ "WHERE curso.cod_cur=?";
			// Prints the SQL text with its ? placeholder, not the bound code.
			System.out.println("(6)-- NombreCurso --->>>  " +query);
			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, cod);
			ResultSet rs = st.executeQuery();
			while (rs.next()){
				curso.setCod_cur(rs.getInt("cod_cur"));
				curso.setNom_cur(rs.getString("nom_cur"));
				curso.setNom_fam(rs.getString("nom_fam"));
				curso.setNom_are(rs.getString("nom_are"));
				curso.setNom_pla(rs.getString("nom_pla"));
				curso.setCod_pla(rs.getInt("cod_pla"));
				curso.setCod_area(rs.getInt("cod_are"));
				curso.setColor_plana(rs.getString("color"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			if (cnx != null) {
				cnx.close();
			}
		}
		return curso;
	}

	/**
	 * Rewrites the name, family and plana of one course and leaves est_cur as it was. The
	 * placeholders run name, family, plana, course code, which is not the parameter order.
	 * Failures are printed and rethrown.
	 */
	@Override
	public void Actualizar(String codCurso,String codigoArea,String codigoPlana,String codfamilia,String Nombre)
			throws Exception {
		String base = "horario";
		Connection cnx = null;
		try {	
			cnx = MySqlDAOFactory.obtenerConexion(base);
			String queryInsert = "UPDATE curso set nom_cur=?, cod_fam=?, cod_pla=? WHERE cod_cur=?";
			PreparedStatement st = cnx.prepareStatement(queryInsert);
			st.setString(1, Nombre);
			st.setString(2, codfamilia);
			st.setString(3, codigoPlana);
			st.setString(4, codCurso);
			st.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally{
			if (cnx != null) {
				cnx.close();
			}
		}
	}

	/**
	 * Returns active courses whose plana belongs to the given area, with only the code and name
	 * set on each Curso.
	 */
	@Override
	public ArrayList<Curso> cargarCurso(String codigoArea) throws Exception {
		ArrayList<Curso> lista = new ArrayList<Curso>();
		String base = "horario";
		Connection cnx = null;
		try {	
			cnx = MySqlDAOFactory.obtenerConexion(base);
			String query = 
					"SELECT curso.cod_cur,curso.nom_cur,nom_pla,area.nom_are " +
					"FROM curso "
					+ "INNER JOIN plana on plana.cod_pla=curso.cod_pla "
					+ "INNER JOIN area on area.cod_are=plana.cod_are "
					+ "WHERE area.cod_are=? and curso.est_cur='1'";
			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codigoArea);
			ResultSet rs = st.executeQuery();
			while (rs.next()){
				Curso curso = new Curso();
				curso.setCod_cur(rs.getInt("cod_cur"));
				curso.setNom_cur(rs.getString("nom_cur"));
				lista.add(curso);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			if (cnx != null) {
				cnx.close();
			}
		}
		return lista;
	}
	
	@Override
	public int cantidadCursoUso(String codigoCurso) throws Exception {
		// Can come back as 0 only when the count really is 0, because a failure is rethrown rather
		// than returned.
		int dato = 0;
		String base = "horario";
		Connection cnx = null;
		try {	
			cnx = MySqlDAOFactory.obtenerConexion(base);
			// COUNT(*) always yields exactly one row, so dato ends up as the number of rows with
			// est_hcd=1 for this course. A failed query is rethrown.
			String query = "SELECT COUNT(*) as cant from horario_curso_docente WHERE cod_cur=? and est_hcd=1";
			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codigoCurso);
			ResultSet rs = st.executeQuery();
			while (rs.next()){
				dato= rs.getInt("cant");
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally{
			if (cnx != null) {
				cnx.close();
			}
		}
		return dato;
	}
}
