/*
 * Reads and writes the links between ubigeo rows and zona rows in the "horario" database, and the
 * zona_docente rows of the teachers in datos_docente. Each method opens its own connection through
 * MySqlDAOFactory.obtenerConexion, runs its statements, prints the stack trace of any exception
 * raised inside the try instead of rethrowing it, and closes the connection in finally. On failure
 * callers therefore get an empty list, 0 or a blank bean. Listing and counting use the same joins
 * and filter, so they cover the same rows; actualizarZonaDocentes first reads the district's
 * teacher codes and then, for each one, chooses between an update and an insert.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.ZonaDistrito;
import pe.cysarex.horario.DAO.ZonaDistritoDAO;

public class MySqlZonaDistritoDAO implements ZonaDistritoDAO {

	@Override
	public ArrayList<ZonaDistrito> listarDistritosZonas(int codigoDepartamento, int codigoProvincia, int inicio,
			 int cantidad) throws Exception {
		// Stays empty when the province has no ubigeo rows or the query fails.
		ArrayList<ZonaDistrito> lista = new ArrayList<ZonaDistrito>();
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			Statement st = cnx.createStatement();
			// The LEFT JOINs keep every ubigeo row of the given codigoDepartamento and
			// codigoProvincia, even one with no active (est_zon_ubi = '1') zona_ubigeo link. For
			// such a row cod_zon_ubi and cod_zon come back null, while the IF turns a missing
			// nom_zon into ''. The int codes are embedded as quoted literals, and rows come sorted
			// by nom_dis_ubi.
			String query = "SELECT zu.cod_zon_ubi, u.cod_dep_ubi, " + 
					"u.cod_pro_ubi, u.cod_dis_ubi, z.cod_zon, u.nom_dep_ubi, u.nom_pro_ubi, " + 
					"u.nom_dis_ubi, IF(z.nom_zon IS NULL , '' , z.nom_zon) AS nom_zon FROM " + 
					"ubigeo AS u " + 
					"LEFT JOIN zona_ubigeo AS zu " + 
					"ON u.cod_dep_ubi = zu.cod_dep " + 
					" AND u.cod_pro_ubi = zu.cod_pro " + 
					" AND u.cod_dis_ubi = zu.cod_dis " + 
					"AND zu.est_zon_ubi = '1' " + 
					"LEFT JOIN zona AS z " + 
					"ON z.cod_zon = zu.cod_zon " + 
					"WHERE " + 
					"u.cod_dep_ubi = '" + codigoDepartamento + "' AND " + 
					"u.cod_pro_ubi = '" + codigoProvincia + "' " + 
					"ORDER BY u.nom_dis_ubi ";
			
			ResultSet rs = st.executeQuery(query);
			while (rs.next()) {
				ZonaDistrito zonaDistrito = new ZonaDistrito();
				// getString gives null here and for cod_zon when the district has no active link.
				zonaDistrito.setCodigoZonaDistrito(rs.getString("cod_zon_ubi"));
				zonaDistrito.setCodigoDepartamento(rs.getString("cod_dep_ubi"));
				zonaDistrito.setCodigoProvincia(rs.getString("cod_pro_ubi"));
				zonaDistrito.setCodigoDistrito(rs.getString("cod_dis_ubi"));
				zonaDistrito.setCodigoZona(rs.getString("cod_zon"));
				zonaDistrito.setNombreDepartamento(rs.getString("nom_dep_ubi"));
				zonaDistrito.setNombreProvincia(rs.getString("nom_pro_ubi"));
				zonaDistrito.setNombreDistrito(rs.getString("nom_dis_ubi"));
				zonaDistrito.setNombreZona(rs.getString("nom_zon"));
				lista.add(zonaDistrito);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}
		return lista;
	}

	@Override
	public int cantidadDistritoZonas(int codigoDepartamento, int codigoProvincia) throws Exception {
		int cantidad = 0;
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			Statement st = cnx.createStatement();
			// Uses the same FROM, joins and WHERE as listarDistritosZonas. A district with two
			// active links appears twice there and is counted twice here.
			String query = "SELECT COUNT(*) as cantidad FROM " + 
					"ubigeo AS u " + 
					"LEFT JOIN zona_ubigeo AS zu " + 
					"ON u.cod_dep_ubi = zu.cod_dep " + 
					" AND u.cod_pro_ubi = zu.cod_pro " + 
					" AND u.cod_dis_ubi = zu.cod_dis " + 
					"AND zu.est_zon_ubi = '1' " + 
					"LEFT JOIN zona AS z " + 
					"ON z.cod_zon = zu.cod_zon " + 
					"WHERE " + 
					"u.cod_dep_ubi = '" + codigoDepartamento + "' AND " + 
					"u.cod_pro_ubi = '" + codigoProvincia + "'"; 
					
			ResultSet rs = st.executeQuery(query);
			// COUNT(*) always yields one row, so cantidad stays 0 only when no ubigeo row matches
			// or the query fails.
			if (rs.next()) {
				cantidad = rs.getInt("cantidad");
			}

		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}return cantidad;
	}

	@Override
	public int registrarAsignacionZonDist(String codigoZona, String codigoDepartemento, String codigoProvincia, String codigoDistrito) throws Exception {
		int dato = 0;
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			// The new link is stored active ('1'), which is the state the list and count queries
			// join on.
			String query = "INSERT INTO zona_ubigeo (cod_zon,cod_dep, cod_pro, cod_dis,est_zon_ubi) VALUES " 
					+ "(?, " 
					+ " ?, "
					+ "?, "
					+ "?, '1')";
			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codigoZona);
			st.setString(2, codigoDepartemento);
			st.setString(3, codigoProvincia);
			st.setString(4, codigoDistrito);
			// Holds 1 for the inserted row, or stays 0 if the insert threw.
			dato = st.executeUpdate();
			
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}return dato;
	}

	@Override
	public int actualizarZonaDistrito(String codDepartamento, String codProvincia, String codigoDistrito,
			String codigoZona) throws Exception {
		int dato = 0;
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			// Changes every zona_ubigeo row of the district whatever its est_zon_ubi. When no link
			// exists yet, the update count is 0.
			String query = "UPDATE zona_ubigeo SET cod_zon=? WHERE cod_dep=? " +
							"AND cod_pro =? AND cod_dis=? ";
			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codigoZona);
			st.setString(2, codDepartamento);
			st.setString(3, codProvincia);
			st.setString(4, codigoDistrito);
			// Prints the SQL text with its placeholders, not the bound values.
			System.out.println("actualizarZonaDistrito " + query);
			dato = st.executeUpdate();
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}return dato;
	}

	@Override
	public ZonaDistrito consultarZona(String codigoDocente) throws Exception {
		String base = "horario";
		ZonaDistrito zonaDistrito = new ZonaDistrito();
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			// Starts from datos_docente, so a matching teacher yields a row even without a ubigeo
			// match or an active zona_docente row. In that case the corresponding name columns are
			// null.
			String query = "SELECT u.nom_dep_ubi, u.nom_pro_ubi, u.nom_dis_ubi, zona.nom_zon FROM datos_docente AS ddoc " + 
					       "LEFT JOIN ubigeo AS u " + 
					       "ON ddoc.cod_dep = u.cod_dep_ubi " + 
					       " AND ddoc.cod_dis = u.cod_dis_ubi " + 
					       "AND ddoc.cod_prov = u.cod_pro_ubi " + 
					       "LEFT JOIN zona_docente ON ddoc.cod_doc = zona_docente.cod_doc " + 
					       "AND zona_docente.est_zon_doc ='1' " + 
					       "LEFT JOIN zona ON zona_docente.cod_zon = zona.cod_zon " + 
					       "WHERE ddoc.cod_doc =? ";
			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, codigoDocente);
			ResultSet rs = st.executeQuery();
			System.out.println(" consultarZona >>>> " + query);
			// Only the first row is read. If codigoDocente matches nothing, the bean keeps its
			// defaults and is returned anyway, never null.
			if(rs.next()) {
				zonaDistrito.setNombreDepartamento(rs.getString("nom_dep_ubi"));
				zonaDistrito.setNombreProvincia(rs.getString("nom_pro_ubi"));
				zonaDistrito.setNombreDistrito(rs.getString("nom_dis_ubi"));
				zonaDistrito.setNombreZona(rs.getString("nom_zon"));
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}return zonaDistrito;
	}

	@Override
	public int actualizarZonaDocentes(String codDepartamento, String codProvincia, String codigoDistrito,
			String codigoZona) throws Exception {
		int dato = 0;
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			
			// Gathers every cod_doc of the district into a comma-separated cadena. For example,
			// teachers 10 and 12 give "10,12", which is split back into an array below.
			String codigoDocente = "";
			String consultar = "SELECT cod_doc FROM datos_docente AS dd WHERE dd.cod_dep =? AND " + 
								"dd.cod_prov=? AND " +
								"dd.cod_dis=?";
			PreparedStatement st = cnx.prepareStatement(consultar);
			st.setString(1, codDepartamento);
			st.setString(2, codProvincia);
			st.setString(3, codigoDistrito);
			
			System.out.println("DDDDDDDDDDDDDDD " + consultar);
			ResultSet rs = st.executeQuery();
			String cadena = "";
			while(rs.next()) {
				codigoDocente = rs.getString("cod_doc");
				if(cadena.equals("")) cadena = codigoDocente;
				else cadena = cadena+","+codigoDocente;
			}
			
			String[] array;
			
			// For each teacher of the district: update its zone if it has one, otherwise insert it
			if(!cadena.equals("")) {
				String codzona = "";
				array = cadena.split(",");
				System.out.println("array " + array.length);
				for(int i=0; i<array.length; i++) {
					String codDocente=array[i];
					// The reset is needed so that a zone found for the previous teacher does not
					// send a teacher without a zona_docente row down the update branch.
					codzona = "";
					String queryCons= " SELECT cod_zon FROM zona_docente WHERE cod_doc = ?";
					PreparedStatement stCons = cnx.prepareStatement(queryCons);
					stCons.setString(1, codDocente);
					ResultSet rs2 = stCons.executeQuery();
					// The lookup ignores est_zon_doc and reads only the first row found.
					if(rs2.next()) codzona = rs2.getString("cod_zon");
					System.out.println("AAAAAAAAAAAAAA " + codzona);
					if(!codzona.equals("")) {
						// Re-points every zona_docente row of this teacher to codigoZona.
						String update = "UPDATE zona_docente SET cod_zon=? WHERE cod_doc = ?";
						System.out.println("actualizarZonaDocentes actualizar " + update);
						PreparedStatement stUpdate = cnx.prepareStatement(update);
						stUpdate.setString(1, codigoZona);
						stUpdate.setString(2, codDocente);
						// dato is overwritten on each pass, so the method returns the count of the
						// last teacher's statement only. It returns 0 when the district has no
						// teachers.
						dato = stUpdate.executeUpdate();
					}else {
						// The inserted row is active ('1'), matching the filter consultarZona
						// joins on.
						String insert = "INSERT INTO zona_docente (cod_zon,cod_dep,cod_pro, cod_dis,  cod_doc,est_zon_doc) VALUES " 
								+ "(?, " 
								+ "?,"
								+ "?, "
								+ "?, " 
								+ "? , '1')";
						System.out.println("actualizarZonaDocentes insertar " + insert);
						PreparedStatement stInsert = cnx.prepareStatement(insert);
						stInsert.setString(1, codigoZona);
						stInsert.setString(2, codDepartamento);
						stInsert.setString(3, codProvincia);
						stInsert.setString(4, codigoDistrito);
						stInsert.setString(5, codDocente);
						dato = stInsert.executeUpdate();
					}
				}
			}	
			
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}return dato;
	}
}
