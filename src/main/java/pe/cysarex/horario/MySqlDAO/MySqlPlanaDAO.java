/*
 * Reads and writes the plana table, and inserts into the plana_docente link table, through JDBC
 * connections to the horario database obtained from MySqlDAOFactory. Every method opens its own
 * connection, runs one statement, maps the rows into Plana beans or returns a count or key, and
 * closes the connection in a finally block, so calls share no state. The listing queries join area
 * to attach the area name, and every insert into plana sets est_pla to '1', the state cargarPlana
 * filters on. Errors are printed and then either rethrown or absorbed, in which case the caller
 * gets whatever was built before the failure.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.Plana;
import pe.cysarex.horario.DAO.PlanaDAO;

public class MySqlPlanaDAO implements PlanaDAO {

    @Override
    public ArrayList<Plana> listarPlana() throws Exception {
        ArrayList<Plana> lista = new ArrayList<Plana>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            // The INNER JOIN leaves out any plana whose cod_are has no matching area row.
            String query = "SELECT plana.color,plana.cod_pla, plana.nom_pla, plana.cod_are, plana.est_pla, area.nom_are  FROM plana INNER JOIN area ON area.cod_are = plana.cod_are";
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                Plana plana = new Plana();
                // Columns are read by the table-qualified labels written in the select list, so
                // renaming or aliasing a column in the query means changing these strings too.
                plana.setCod_pla(rs.getInt("plana.cod_pla"));
                plana.setNom_pla(rs.getString("plana.nom_pla"));
                plana.setEst_plana(rs.getInt("plana.est_pla"));
                plana.setCod_area(rs.getInt("plana.cod_are"));
                plana.setNom_are(rs.getString("area.nom_are"));
                plana.setColor(rs.getString("plana.color"));
                lista.add(plana);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrowing after logging lets the caller see the failure, and the finally block
            // still closes the connection.
            throw e;
        } finally {
            if (cnx != null) {
                cnx.close();
            }
        }
        return lista;
    }

    @Override
    public void cambiarEstado(String dato, String codigoPlana) throws Exception {
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // Both values are bound as strings and left to the database to convert. The
            // affected-row count is discarded, so an unknown code changes nothing and raises no
            // error.
            String queryInsert = "UPDATE plana SET est_pla=? WHERE cod_pla=?;";
            PreparedStatement st = cnx.prepareStatement(queryInsert);
            st.setString(1, dato);
            st.setString(2, codigoPlana);
            st.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cnx != null) cnx.close();
        }
    }

    @Override
    public void registrarPlana(String nombrePlana, String CodigoArea) throws Exception {
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // The literal '1' gives a new plana the state that cargarPlana selects. Color is not
            // set here, unlike the three-argument overload.
            String queryInsert = "INSERT INTO plana (nom_pla,cod_are,est_pla) VALUES (?,?,'1');";
            PreparedStatement st = cnx.prepareStatement(queryInsert);
            st.setString(1, nombrePlana);
            st.setString(2, CodigoArea);
            st.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cnx != null) cnx.close();
        }
    }

    @Override
    public ArrayList<Plana> listarPlana(String codigoArea) throws Exception {
        ArrayList<Plana> lista = new ArrayList<Plana>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // Same mapping as the unfiltered listarPlana, but restricted to one area code.
            String query = "SELECT plana.color,plana.cod_pla, plana.nom_pla, plana.cod_are, plana.est_pla, area.nom_are  FROM plana INNER JOIN area ON area.cod_are = plana.cod_are WHERE area.cod_are = ? ";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoArea);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Plana plana = new Plana();
                plana.setCod_pla(rs.getInt("plana.cod_pla"));
                plana.setNom_pla(rs.getString("plana.nom_pla"));
                plana.setEst_plana(rs.getInt("plana.est_pla"));
                plana.setCod_area(rs.getInt("plana.cod_are"));
                plana.setNom_are(rs.getString("area.nom_are"));
                plana.setColor(rs.getString("plana.color"));
                lista.add(plana);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is not propagated. After the finally block closes the connection, the
            // caller gets the rows mapped before the failure, possibly none.
            return lista;
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    @Override
    public ArrayList<Plana> cargarPlana(String codigoArea) throws Exception {
    	ArrayList<Plana> lista = new ArrayList<Plana>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // Only planas in state '1' for the area are returned. There is no join, so nom_are and
            // color stay unset on these beans.
            String query = "SELECT cod_pla, nom_pla, est_pla, cod_are from plana "
            		+ " WHERE cod_are=? and est_pla='1';";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoArea);
            System.out.println(" cargarPlana ===> " + query);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
            	Plana plana = new Plana();
                // Plain labels are enough here because the query reads a single table.
                plana.setCod_pla(rs.getInt("cod_pla"));
                plana.setNom_pla(rs.getString("nom_pla"));
                plana.setEst_plana(rs.getInt("est_pla"));
                plana.setCod_area(rs.getInt("cod_are"));
                lista.add(plana);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return lista;
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    @Override
    public Plana NombrePlana(String cod) throws Exception {
        String base = "horario";
        // The bean is created before the query, so an unknown code yields an empty Plana rather
        // than null. cod_pla itself is never set on it.
        Plana plana = new Plana();
        Connection cnx = null;
        try {
        	cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT plana.color,plana.nom_pla,area.cod_are, area.nom_are FROM plana INNER JOIN area ON plana.cod_are = area.cod_are where plana.cod_pla= ?;";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, cod);
            ResultSet rs = st.executeQuery();
            // If several rows matched, each one overwrites the fields and the last row's values
            // remain.
            while (rs.next()) {
                plana.setNom_pla(rs.getString("nom_pla"));
                plana.setNom_are(rs.getString("nom_are"));
                plana.setCod_area(rs.getInt("cod_are"));
                plana.setColor(rs.getString("color"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            return plana;
        } finally {
            if (cnx != null) cnx.close();
        }
        return plana;
    }

    @Override
    public ArrayList<Plana> Editar(String cod) throws Exception {
        ArrayList<Plana> lista = new ArrayList<Plana>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // Each bean carries only the plana name and area name.
            String query = "SELECT plana.nom_pla, area.nom_are FROM plana INNER JOIN area ON plana.cod_are = area.cod_are where plana.cod_pla= ?;";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, cod);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Plana plana = new Plana();
                plana.setNom_pla(rs.getString("plana.nom_pla"));
                plana.setNom_are(rs.getString("area.nom_are"));
                lista.add(plana);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return lista;
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    @Override
    public void Actualizar(String codigoPlana, String nombre, String codigoArea, String color) throws Exception {
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // Overwrites name, area and color. est_pla is left untouched, so an update never
            // reactivates or deactivates a plana.
            String queryInsert = "UPDATE plana set nom_pla=?, cod_are=?,color=?  WHERE cod_pla=?";
            PreparedStatement st = cnx.prepareStatement(queryInsert);
            st.setString(1, nombre);
            st.setString(2, codigoArea);
            st.setString(3, color);
            st.setString(4, codigoPlana);
            st.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cnx != null) cnx.close();
        }
    }

    @Override
    public void registrarPlana(String nombrePlana, String CodigoArea,String color) throws Exception {
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String codigo="";
            // Same insert as codigoPlanaRegistrar, but the generated key is not requested or
            // returned.
            String queryInsert = "INSERT INTO plana (nom_pla,cod_are,color,est_pla) VALUES (?,?,?,'1');";
            PreparedStatement st = cnx.prepareStatement(queryInsert);
            st.setString(1, nombrePlana);
            st.setString(2, CodigoArea);
            st.setString(3, color);
            st.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cnx != null) cnx.close();
        }
    }

	@Override
	public int cantidadUsoPlana(String codigoPlana) throws Exception {
		int dato = 0;
		String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // Counts cursos linked to this plana with est_cur=1. COUNT(*) always returns one row,
            // so dato is 0 when there are none.
            String query = "SELECT COUNT(*) as cant from curso WHERE cod_pla=? and est_cur=1";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoPlana);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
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

	@Override
	public String codigoPlanaRegistrar(String nombrePlana, String CodigoArea, String color) throws Exception {
		String base = "horario";
		String codigo="";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			String queryInsert = "INSERT INTO plana (nom_pla,cod_are,color,est_pla) VALUES (?,?,?,'1');";
			PreparedStatement st = cnx.prepareStatement(queryInsert, Statement.RETURN_GENERATED_KEYS);
			st.setString(1, nombrePlana);
			st.setString(2, CodigoArea);
			st.setString(3, color);
			st.executeUpdate();
			String s="select cod_pla from plana";
			// The key comes from the statement that ran the insert and is read as text. For
			// example, a new row numbered 15 returns "15".
			ResultSet rk = st.getGeneratedKeys();
			if (rk.next()) {
				codigo = rk.getString(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On failure codigo is returned as initialized, with no key, instead of an exception.
			return codigo;
		} finally {
			if (cnx != null) cnx.close();
		}
		return codigo;
	}

	@Override
	public int registrarPlanaDocente(String codigoPlana, String codigoDocente, String codigoPeriodo) throws Exception {
		int dato = 0;
		Connection cnx = null;
		try {
			String base = "horario";
			cnx = MySqlDAOFactory.obtenerConexion(base);
            // Links a plana to a docente for one periodo.
            String queryInsert = "INSERT INTO plana_docente (\n" + 
            		"\tcod_pla,\n" + 
            		"\tcod_doc,\n" + 
            		"\tcod_per\n" + 
            		")\n" + 
            		"VALUES\n" + 
            		"\t(?, ?, ?);";
            PreparedStatement st = cnx.prepareStatement(queryInsert);
            st.setString(1, codigoPlana);
            st.setString(2, codigoDocente);
            st.setString(3, codigoPeriodo);
            System.out.println("registrarPlanaDocente====> " + queryInsert);
            // executeUpdate gives the inserted-row count, 1 on success. If anything fails, dato
            // stays 0 and is returned without an exception.
            dato = st.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			return dato;
        } finally {
            if (cnx != null) cnx.close();
        }
		return dato;
	}



}
