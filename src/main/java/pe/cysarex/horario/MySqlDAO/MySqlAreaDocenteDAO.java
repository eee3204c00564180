/*
 * Manages the area_docente links between teachers and areas, and finds teachers free for a course
 * at a given shift and day. Link reads and writes run on the horario database. Each availability
 * search runs in two steps. First it collects teacher codes from disponibilidad_docente, joined
 * through area_docente, plana and curso in horario, into a comma string. Then it looks those codes
 * up in the profesor table of sacoolive3 over a second connection to get names. separarCodigos and
 * marcadores turn that comma string into bound values and matching "?" markers for an IN clause.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.AreaDocente;
import pe.cysarex.horario.DAO.AreaDocenteDAO;

/**
 * On failure the reads print the error and return an empty list or 0. cantidadAsignado,
 * registrarAreaDocente and quitarAreaDocente rethrow instead.
 */
public class MySqlAreaDocenteDAO implements AreaDocenteDAO{

	/**
	 * Splits on commas and trims each piece, so "12, 15" gives ["12","15"]. String.split drops
	 * trailing empty pieces, so "12,15," also gives two codes, while an empty string gives a
	 * single empty code.
	 */
	private static String[] separarCodigos(String codigos) {
		String[] partes=codigos.split(",");
		for(int i=0;i<partes.length;i++) {
			partes[i]=partes[i].trim();
		}
		return partes;
	}

	/**
	 * Joins one "?" per value with commas. For example, 3 gives "?,?,?" and 0 gives an empty
	 * string.
	 */
	private static String marcadores(int cantidad) {
		StringBuilder sb=new StringBuilder();
		for(int i=0;i<cantidad;i++) {
			if(i>0) {
				sb.append(",");
			}
			sb.append("?");
		}
		return sb.toString();
	}

	@Override
	public int cantidadAsignado(int codigoDocente) throws Exception {
		int cantidad=0;
		Connection cnx=null;		
		try {
			String base="horario";
			cnx=MySqlDAOFactory.obtenerConexion(base);
			Statement st=cnx.createStatement();
			// codigoDocente is an int, so only its digits enter the query text. Only links whose
			// est_are_doc is '1' are counted.
			String query="SELECT COUNT(*) as cant FROM area_docente WHERE cod_doc='"+codigoDocente+"' and est_are_doc='1'";
			ResultSet rs=st.executeQuery(query);
			while(rs.next()) {
				cantidad=rs.getInt("cant");
			}			
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally {
			if(cnx!=null) cnx.close();
		}		
		return cantidad;
	}

	@Override
	public void registrarAreaDocente(String codigoDocente, String codigoArea) throws Exception {
		Connection cnx=null;		
		try {
			String base="horario";
			cnx=MySqlDAOFactory.obtenerConexion(base);
			// No existing link is checked for here; consultarAsignado counts the active ones for
			// the same pair. New links start with est_are_doc '1'.
			String query="INSERT INTO area_docente (cod_doc,cod_are,est_are_doc) "+
					"VALUES (?,?,'1')";
			PreparedStatement st=cnx.prepareStatement(query);
			st.setString(1, codigoDocente);
			st.setString(2, codigoArea);
			st.executeUpdate();			
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally {
			if(cnx!=null) cnx.close();
		}
	}

	@Override
	public int consultarAsignado(String codigoDocente, String codigoArea) throws Exception {
		int cantidad=0;
		Connection cnx=null;		
		try {
			String base="horario";
			cnx=MySqlDAOFactory.obtenerConexion(base);
			// Only active links count. A failure is printed and returns 0, the same as having no
			// link.
			String query="SELECT COUNT(*) as cant FROM area_docente WHERE cod_doc=? and cod_are=? and est_are_doc='1'";
			PreparedStatement st=cnx.prepareStatement(query);
			st.setString(1, codigoDocente);
			st.setString(2, codigoArea);
			ResultSet rs=st.executeQuery();
			while(rs.next()) {
				cantidad=rs.getInt("cant");
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if(cnx!=null) cnx.close();
		}		
		return cantidad;
	}

	@Override
	public ArrayList<AreaDocente> consultarAsignados(String codigosDocente) throws Exception {
		ArrayList<AreaDocente> lista=new ArrayList<>();
		Connection cnx=null;		
		try {
			String base="horario";
			cnx=MySqlDAOFactory.obtenerConexion(base);
			// codigosDocente is a comma separated list of teacher codes
			String[] codigos=separarCodigos(codigosDocente);
			// For example, "12, 15" becomes IN (?,?) with "12" and "15" bound at positions 1 and
			// 2. Only link fields are filled; teacher names are not loaded here.
			String query="SELECT cod_are_doc,cod_doc,cod_are,est_are_doc FROM area_docente WHERE cod_doc IN ("+marcadores(codigos.length)+")  and est_are_doc='1'";
			PreparedStatement st=cnx.prepareStatement(query);
			for(int i=0;i<codigos.length;i++) {
				st.setString(i+1, codigos[i]);
			}
			ResultSet rs=st.executeQuery();
			while(rs.next()) {
				AreaDocente areaDocente=new AreaDocente();
				areaDocente.setCodigoAreaDocente(rs.getInt("cod_are_doc"));
				areaDocente.setCodigoDocente(rs.getString("cod_doc"));
				areaDocente.setCodigoArea(rs.getInt("cod_are"));
				areaDocente.setEstado(rs.getInt("est_are_doc"));
				lista.add(areaDocente);
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if(cnx!=null) cnx.close();
		}		
		return lista;
	}

	@Override
	public ArrayList<AreaDocente> cargarDocentesDisponibles(String codigoTurno, String dia, String codigoCurso) throws Exception {
		ArrayList<AreaDocente> lista=new ArrayList<>();
		// Starting with "0" keeps the code list from ever being empty, so the IN clause in the
		// second step always has at least one marker. "0" is looked up like any other code.
		String cadenaCodigosDocente="0";
		String base="horario";
		String base2="sacoolive3";
		Connection cnx=null;		
		try {
			cnx=MySqlDAOFactory.obtenerConexion(base);			
			// A teacher passes if any of their areas has a plana holding the course and diaDis
			// contains the shift, "#" and the day. For example, shift "2" and day d give the
			// pattern "%2#d%". A teacher with several matching areas is added to the code string
			// more than once.
			String query="SELECT dis.codDoc FROM disponibilidad_docente as dis " 
						+ "INNER JOIN area_docente as ad on ad.cod_doc=dis.codDoc "
						+ "INNER JOIN plana on plana.cod_are=ad.cod_are "
						+ "INNER JOIN curso on curso.cod_pla=plana.cod_pla "
						+ "WHERE curso.cod_cur=? and "
						+ " diaDis LIKE ?";
			PreparedStatement st=cnx.prepareStatement(query);
			st.setString(1, codigoCurso);
			st.setString(2, "%"+codigoTurno+"#"+dia+"%");
			ResultSet rs=st.executeQuery();	
			System.out.println("docenteee --->>> "+query);
			while(rs.next()) {
				cadenaCodigosDocente+=","+rs.getString("codDoc");
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if(cnx!=null) cnx.close();
		}		
		// teacher names live in a separate database
		Connection cnx2=null;		
		// This step runs even when the first step failed; in that case only "0" is looked up.
		try {
			cnx2=MySqlDAOFactory.obtenerConexion(base2);
			String[] codigos=separarCodigos(cadenaCodigosDocente);
			// Repeated codes in the IN list do not repeat profesor rows, so each teacher appears
			// once. No ORDER BY is set here.
			String query2="SELECT codprofesor, nombre, apellido from profesor WHERE codprofesor in ("+marcadores(codigos.length)+");";
			PreparedStatement st2=cnx2.prepareStatement(query2);
			for(int i=0;i<codigos.length;i++) {
				st2.setString(i+1, codigos[i]);
			}
			ResultSet rs2=st2.executeQuery();
			System.out.println(query2);
			while(rs2.next()) {
				AreaDocente areaDocente=new AreaDocente();
				areaDocente.setCodigoDocente(rs2.getString("codprofesor"));
				areaDocente.setNombreDocente(rs2.getString("nombre"));
				areaDocente.setApellidoDocente(rs2.getString("apellido"));
				// Only the code, first name and last name are set; the link and area fields stay
				// unset.
				lista.add(areaDocente);				
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if(cnx2!=null) cnx2.close();
		}		
		return lista;
	}

	@Override
	public void quitarAreaDocente(String codigoDocente, String codigoArea) throws Exception {
		Connection cnx=null;		
		try {
			String base="horario";
			cnx=MySqlDAOFactory.obtenerConexion(base);
			// Deletes every row for the pair, whatever its est_are_doc, instead of setting it
			// inactive.
			String query="DELETE from area_docente WHERE cod_doc=? and cod_are=?";
			PreparedStatement st=cnx.prepareStatement(query);
			st.setString(1, codigoDocente);
			st.setString(2, codigoArea);
			st.executeUpdate();			
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally {
			if(cnx!=null) cnx.close();
		}
	}

	@Override
	public ArrayList<AreaDocente> cargarDocentesDisponibles(String codigoTurno, String dia, String codigoCurso,
			String periodo) throws Exception {
		ArrayList<AreaDocente> lista=new ArrayList<>();
		String cadenaCodigosDocente="0";
		String base="horario";
		String base2="sacoolive3";
		Connection cnx=null;		
		try {
			cnx=MySqlDAOFactory.obtenerConexion(base);			
			// The text ends in "and ". One of the branches below appends the diaDis condition to
			// complete it before the statement is prepared.
			String query="SELECT dis.codDoc FROM disponibilidad_docente as dis " 
						+ "INNER JOIN area_docente as ad on ad.cod_doc=dis.codDoc "
						+ "INNER JOIN plana on plana.cod_are=ad.cod_are "
						+ "INNER JOIN curso on curso.cod_pla=plana.cod_pla "
						+ "WHERE curso.cod_cur=? and "
						+ "  dis.cod_per=? and ";
			ArrayList<String> patrones=new ArrayList<>();
			
			// shifts 4, 5 and 6 combine the basic shifts 1, 2 and 3; any of them is enough
			if(codigoTurno.equals("4")) {
				// For example, shift "4" on day d matches a diaDis that contains "1#d" or "2#d".
				query += " (diaDis LIKE ? or diaDis LIKE ? ) ";
				patrones.add("%1#"+dia+"%");
				patrones.add("%2#"+dia+"%");
			}else if(codigoTurno.equals("5")) {
				query += " (diaDis LIKE ? or diaDis LIKE ? ) ";				
				patrones.add("%2#"+dia+"%");
				patrones.add("%3#"+dia+"%");
			}else if(codigoTurno.equals("6")) {
				query += " (diaDis LIKE ? or diaDis LIKE ? or diaDis LIKE ?) ";				
				patrones.add("%1#"+dia+"%");
				patrones.add("%2#"+dia+"%");
				patrones.add("%3#"+dia+"%");
			}else {
				// Any other shift, including "1" to "3", uses a single pattern built the same way
				// as in the three-argument version.
				query +=  " diaDis LIKE ? ";
				patrones.add("%"+codigoTurno+"#"+dia+"%");
			}
			// Markers are numbered in text order: 1 is the course, 2 is the period, and the
			// patterns follow from 3 in patrones' order.
			PreparedStatement st=cnx.prepareStatement(query);
			st.setString(1, codigoCurso);
			st.setString(2, periodo);
			for(int i=0;i<patrones.size();i++) {
				st.setString(i+3, patrones.get(i));
			}
			ResultSet rs=st.executeQuery();	
			System.out.println("1 docenteee2 --->>> "+query);
			while(rs.next()) {
				cadenaCodigosDocente+=","+rs.getString("codDoc");
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if(cnx!=null) cnx.close();
		}		
		Connection cnx2=null;		
		try {
			cnx2=MySqlDAOFactory.obtenerConexion(base2);
			// Same name lookup as in the three-argument version, again with no ORDER BY.
			String[] codigos=separarCodigos(cadenaCodigosDocente);
			String query2="SELECT codprofesor, nombre, apellido from profesor WHERE codprofesor in ("+marcadores(codigos.length)+");";
			PreparedStatement st2=cnx2.prepareStatement(query2);
			for(int i=0;i<codigos.length;i++) {
				st2.setString(i+1, codigos[i]);
			}
			ResultSet rs2=st2.executeQuery();
			System.out.println(query2);
			while(rs2.next()) {
				AreaDocente areaDocente=new AreaDocente();
				areaDocente.setCodigoDocente(rs2.getString("codprofesor"));
				areaDocente.setNombreDocente(rs2.getString("nombre"));
				areaDocente.setApellidoDocente(rs2.getString("apellido"));
				lista.add(areaDocente);				
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if(cnx2!=null) cnx2.close();
		}		
		return lista;
	}

	/**
	 * Matches the four-argument cargarDocentesDisponibles, with two differences: the combined
	 * shifts need every pattern to match, and names come back sorted by apellido.
	 */
	@Override
	public ArrayList<AreaDocente> cargarDocentesDisponibles2(String codigoTurno, String dia, String codigoCurso,
			String periodo) throws Exception {
		ArrayList<AreaDocente> lista=new ArrayList<>();
		String cadenaCodigosDocente="0";
		String base="horario";
		String base2="sacoolive3";
		Connection cnx=null;		
		try {
			cnx=MySqlDAOFactory.obtenerConexion(base);			
			String query="SELECT dis.codDoc FROM disponibilidad_docente as dis " 
						+ "INNER JOIN area_docente as ad on ad.cod_doc=dis.codDoc "
						+ "INNER JOIN plana on plana.cod_are=ad.cod_are "
						+ "INNER JOIN curso on curso.cod_pla=plana.cod_pla "
						+ "WHERE curso.cod_cur=? and "
						+ "  dis.cod_per=? and ";
			ArrayList<String> patrones=new ArrayList<>();
			
			// shifts 4, 5 and 6 combine the basic shifts 1, 2 and 3; all of them are required
			if(codigoTurno.equals("4")) {
				// For example, shift "4" on day d keeps only teachers whose diaDis contains both
				// "1#d" and "2#d". In the four-argument cargarDocentesDisponibles either one was
				// enough.
				query += " (diaDis LIKE ? and diaDis LIKE ? ) ";
				patrones.add("%1#"+dia+"%");
				patrones.add("%2#"+dia+"%");
			}else if(codigoTurno.equals("5")) {
				query += " (diaDis LIKE ? and diaDis LIKE ? ) ";				
				patrones.add("%2#"+dia+"%");
				patrones.add("%3#"+dia+"%");
			}else if(codigoTurno.equals("6")) {
				query += " (diaDis LIKE ? and diaDis LIKE ? and diaDis LIKE ?) ";				
				patrones.add("%1#"+dia+"%");
				patrones.add("%2#"+dia+"%");
				patrones.add("%3#"+dia+"%");
			}else {
				query +=  " diaDis LIKE ? ";
				patrones.add("%"+codigoTurno+"#"+dia+"%");
			}
			PreparedStatement st=cnx.prepareStatement(query);
			st.setString(1, codigoCurso);
			st.setString(2, periodo);
			for(int i=0;i<patrones.size();i++) {
				st.setString(i+3, patrones.get(i));
			}
						
			ResultSet rs=st.executeQuery();	
			System.out.println("2 docenteee2 --->>> "+query);
			while(rs.next()) {
				cadenaCodigosDocente+=","+rs.getString("codDoc");
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if(cnx!=null) cnx.close();
		}		
		Connection cnx2=null;		
		try {
			cnx2=MySqlDAOFactory.obtenerConexion(base2);
			String[] codigos=separarCodigos(cadenaCodigosDocente);
			// Sorted by last name; rows with equal apellido have no set order among them.
			String query2=" SELECT codprofesor, nombre, apellido from profesor WHERE codprofesor in ("+marcadores(codigos.length)+") "+
					       " ORDER BY apellido ;";
			PreparedStatement st2=cnx2.prepareStatement(query2);
			for(int i=0;i<codigos.length;i++) {
				st2.setString(i+1, codigos[i]);
			}
			ResultSet rs2=st2.executeQuery();
			System.out.println(query2);
			while(rs2.next()) {
				AreaDocente areaDocente=new AreaDocente();
				areaDocente.setCodigoDocente(rs2.getString("codprofesor"));
				areaDocente.setNombreDocente(rs2.getString("nombre"));
				areaDocente.setApellidoDocente(rs2.getString("apellido"));
				lista.add(areaDocente);				
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if(cnx2!=null) cnx2.close();
		}		
		return lista;
	}
	

}
