/*
 * Reads and writes areas, and teacher–area links, in the horario database, implementing AreaDAO
 * over connections from MySqlDAOFactory. The listing methods map each row to a new Area bean,
 * while the single lookups fill only the columns they select. registrarAreas counts areas with the
 * same name before it inserts. cantidadAreaUso counts active plana rows that use an area. The two
 * area_docente queries join each active link to its area's name. No state is kept between calls,
 * so the methods can be called in any order.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.Area;
import pe.cysarex.horario.DAO.AreaDAO;

/**
 * Data access for area rows in the "horario" database. Each method opens its own connection and
 * closes it in finally. Exceptions from the queries are printed, not rethrown (the writes rethrow
 * them, registrarAreas those that would leave it returning 0), so on failure callers get the
 * starting value: an empty list, 0 or a blank Area.
 */
public class MySqlAreaDAO implements AreaDAO{

	@Override
	public ArrayList<Area> listarAreas() throws Exception {
		// Active and inactive areas are returned, so the list can switch either state. The list
		// is empty, never null, when nothing matches or the query fails.
		ArrayList<Area> lista=new ArrayList<>();
		Connection cnx=null;
		try {
			String base="horario";
			cnx=MySqlDAOFactory.obtenerConexion(base);
			Statement st=cnx.createStatement();
			// There is no ORDER BY, so rows come back in whatever order the database returns them.
			String query="SELECT cod_are,nom_are,est_are FROM area";
			ResultSet rs=st.executeQuery(query);
			while(rs.next()) {
				Area area=new Area();
				area.setCodigoArea(rs.getInt("cod_are"));
				area.setNombreArea(rs.getString("nom_are"));
				area.setEstaArea(rs.getInt("est_are"));
				lista.add(area);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if(cnx!=null) cnx.close();
		}
		return lista;
	}

	@Override
	public int registrarAreas(String nombreArea) throws Exception {
		// Holds the number of areas that already use this name. A return of 0 means the insert was
		// done; any positive value means the name was taken and nothing was written.
		int dato=0;
		Connection cnx=null;
		try {
			String base="horario";
			cnx=MySqlDAOFactory.obtenerConexion(base);
			// COUNT(*) always yields one row, so the loop sets dato once. For example, if one area
			// already has this exact name, dato becomes 1, the insert is skipped and 1 is
			// returned.
			String queryConsulta="SELECT count(*) as cant FROM area WHERE nom_are=?;";
			PreparedStatement st=cnx.prepareStatement(queryConsulta);
			st.setString(1, nombreArea);
			ResultSet rs=st.executeQuery();
			while(rs.next()) {
				dato=rs.getInt("cant");
			}
			// only insert when no area with that name exists yet
			if(dato==0) {
				// New areas start with est_are '1', the value cargarArea filters on, so they show
				// up there at once.
				String queryInsert="INSERT INTO area (nom_are,est_are) VALUES (?,'1');";
				PreparedStatement stInsert=cnx.prepareStatement(queryInsert);
				stInsert.setString(1, nombreArea);
				stInsert.executeUpdate();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(dato==0) throw e;
		}finally {
			if(cnx!=null) cnx.close();
		}
		return dato;
	}

	@Override
	public void cambiarEstado(String dato, String codigoArea) throws Exception {
		Connection cnx=null;
		try {
			String base="horario";
			cnx=MySqlDAOFactory.obtenerConexion(base);
			// Both values are bound as strings, and dato becomes the new est_are. For example, "1"
			// puts the area back into cargarArea's list. A code that matches no row changes
			// nothing and raises no error.
			String queryInsert="UPDATE area SET est_are=? WHERE cod_are=?;";
			PreparedStatement st=cnx.prepareStatement(queryInsert);
			st.setString(1, dato);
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
	public ArrayList<Area> cargarArea() throws Exception {
			ArrayList<Area> lista=new ArrayList<>();
			Connection cnx=null;
			try {
				String base="horario";
				cnx=MySqlDAOFactory.obtenerConexion(base);
				Statement st=cnx.createStatement();
				// Unlike listarAreas, only rows whose est_are is '1' are loaded.
				String query="SELECT cod_are,nom_are,est_are from area WHERE est_are = '1'";
				ResultSet rs=st.executeQuery(query);
				while(rs.next()) {
					Area area=new Area();
					area.setCodigoArea(rs.getInt("cod_are"));
					area.setNombreArea(rs.getString("nom_are"));
					area.setEstaArea(rs.getInt("est_are"));
					lista.add(area);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally {
				if(cnx!=null) cnx.close();
			}
			return lista;
	}

	@Override
	public Area NombreAreas(String cod) throws Exception {
		Connection cnx=null;
		// This Area is returned even when the code matches nothing or the query fails, so callers
		// get a blank bean, not null.
		Area area =new Area();
		try {
			String base="horario";
			cnx=MySqlDAOFactory.obtenerConexion(base);
			String query="SELECT nom_are FROM area where cod_are = ?;";
			System.out.println(query);
			PreparedStatement st=cnx.prepareStatement(query);
			st.setString(1, cod);
			ResultSet rs=st.executeQuery();
			if(rs.next() ) {
				// Only the name is read; the area code is not set from the row or from the
				// argument.
				area.setNombreArea(rs.getString("nom_are"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if(cnx!=null) cnx.close();
		}
		return area;
	}

	@Override
	public void Actualizar(String codigo, String nombreArea) throws Exception {
		Connection cnx=null;
		try {
			String base="horario";
			cnx=MySqlDAOFactory.obtenerConexion(base);
			// Unlike registrarAreas, no count of existing names is made before the name is
			// changed.
			String queryInsert="UPDATE area set nom_are=? where cod_are=?";
			PreparedStatement st=cnx.prepareStatement(queryInsert);
			st.setString(1, nombreArea);
			st.setString(2, codigo);
			st.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally {
			if(cnx!=null) cnx.close();
		}		
	}

	@Override
	public int cantidadAreaUso(String codigoArea) throws Exception {
		int dato=0;
		Connection cnx=null;
		try {
			String base="horario";
			cnx=MySqlDAOFactory.obtenerConexion(base);
			// Counts plana rows for this area with est_pla 1. A failed query also returns 0, which
			// reads the same as an unused area.
			String queryConsulta="SELECT COUNT(*) as cant from plana WHERE cod_are=? and est_pla=1";
			PreparedStatement st=cnx.prepareStatement(queryConsulta);
			st.setString(1, codigoArea);
			ResultSet rs=st.executeQuery();
			while(rs.next()) {
				dato=rs.getInt("cant");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if(cnx!=null) cnx.close();
		}
		return dato;
	}

	@Override
	public Area datosArea(String codDocente) throws Exception {
		Connection cnx=null;			
		// Stays blank when the teacher has no active link or the query fails.
		Area area = new Area();
		try {
			String base="horario";
			cnx=MySqlDAOFactory.obtenerConexion(base);
			String query="SELECT " + 
										 " adoc.cod_are, " + 
										 " are.nom_are " + 
										 " FROM " + 
										 " area_docente AS adoc " + 
										 " INNER JOIN area AS are ON are.cod_are = adoc.cod_are " + 
										 " WHERE " +  
										 " adoc.cod_doc = ? AND " +  
										 " adoc.est_are_doc = 1 ;";
				System.out.println("query -->-->    "+query);				
				PreparedStatement st=cnx.prepareStatement(query);
				st.setString(1, codDocente);
				ResultSet rs=st.executeQuery();	
				// Only the first row is used. With several active links and no ORDER BY, which
				// area comes back depends on the database.
				if(rs.next()) {	
						area.setCodigoArea(rs.getInt("cod_are"));
						area.setNombreArea(rs.getString("nom_are"));
				}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if(cnx!=null) cnx.close();
		}
		return area;
	}

	@Override
	public int registrarAreaDocente(String codigoArea, String codigoDocente) throws Exception {
	
		// dato is never changed, so this method returns 0 whenever the insert succeeds; a failed
		// insert is rethrown.
		int dato=0;
		Connection cnx=null;
		try {
			String base="horario";
			cnx=MySqlDAOFactory.obtenerConexion(base);
			// The arguments arrive as (area, teacher) but are bound in column order, so the
			// teacher code goes first.
			String queryInsert="INSERT INTO area_docente(cod_doc, cod_are, est_are_doc) VALUES (?, ?, '1');";
			PreparedStatement st=cnx.prepareStatement(queryInsert);
			st.setString(1, codigoDocente);
			st.setString(2, codigoArea);
			st.executeUpdate();		
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally {
			if(cnx!=null) cnx.close();
		}
		return dato;
	}

	@Override
	public ArrayList<Area> listarAreas(String codDocente) throws Exception {
				ArrayList<Area> lista=new ArrayList<>();
				Connection cnx=null;				
				try {
					String base="horario";
					cnx=MySqlDAOFactory.obtenerConexion(base);
					// est_are here is the area's own state, not the link's. An inactive area with
					// an active link still appears, while links whose est_are_doc is not 1 are
					// left out.
					String query="SELECT\n" + 
											 " adoc.cod_are,\n" + 
											 "\tare.nom_are,\n" + 
											 "\tare.est_are\n" + 
											 "FROM\n" + 
											 "\tarea_docente AS adoc\n" + 
											 "INNER JOIN area AS are ON are.cod_are = adoc.cod_are\n" + 
											 "WHERE\n" + 
											 "\tadoc.cod_doc = ?\n" + 
											 "AND adoc.est_are_doc = 1;";					
					PreparedStatement st=cnx.prepareStatement(query);
					st.setString(1, codDocente);
					ResultSet rs=st.executeQuery();
					while(rs.next()) {
						Area area=new Area();
						area.setCodigoArea(rs.getInt("cod_are"));
						area.setNombreArea(rs.getString("nom_are"));
						area.setEstaArea(rs.getInt("est_are"));
						lista.add(area);
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}finally {
					if(cnx!=null) cnx.close();
				}
				return lista;
	}

	

}
