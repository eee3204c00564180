/*
 * Reads and writes grado rows together with the names of the centro, nivel, tipo_grado and
 * tipo_centro each belongs to. The listing methods build Grado beans holding only the columns
 * their query selects, and nombreGrado fills one bean by code. registrarGrado creates a grado with
 * estado '1', and cambiarEstado and actualizar change estado and desgrado. Both cargarGrado
 * overloads list only grados whose estado is '1', so those writes decide what the loaders return.
 * The two cantidadGrado overloads count different tables: grado itself, and the active seccion
 * rows of one grado.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.Grado;
import pe.cysarex.horario.DAO.GradoDAO;

/**
 * Data access for grado and its descriptive joins to tipo_grado, nivel, centro and tipo_centro. It
 * uses the same pattern of one connection per call, closed in finally, with query failures printed
 * and not rethrown, except in the writes and cantidadGrado(), which rethrow them.
 */
public class MySqlGradoDAO implements GradoDAO {

    /**
     * Returns one page of grados sorted by names. LIMIT inicio, cantidad skips inicio rows and
     * returns up to cantidad more, so inicio 20 and cantidad 10 give rows 21 to 30 of the sorted
     * result.
     */
    @Override
    public ArrayList<Grado> listarGrado(int inicio, int cantidad) throws Exception {
        ArrayList<Grado> lista = new ArrayList<Grado>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            // The inner joins drop any grado with no matching tipo_grado, nivel, centro or
            // tipo_centro row. cantidadGrado() counts grado alone, so its total can exceed the
            // number of rows these pages hold.
            String query = "SELECT grado.codgrado,grado.desgrado,centro.descentro,nivel.desnivel,tipo_grado.destipogrado,tipo_centro.destipocentro,grado.estado,grado.orden FROM grado INNER JOIN tipo_grado on tipo_grado.codtipogrado=grado.codtipogrado "
                    + "INNER JOIN nivel on nivel.codnivel=grado.codnivel "
                    + "INNER JOIN centro on centro.codcentro=grado.codcentro "
                    + "INNER JOIN tipo_centro on tipo_centro.codtipocentro=centro.codtipocentro "
                    + "ORDER BY tipo_centro.destipocentro,centro.descentro,nivel.desnivel,tipo_grado.destipogrado,grado.desgrado "
                    + " LIMIT " + inicio + ", " + cantidad + " ";
            // inicio and cantidad are ints placed into the SQL text. A negative value makes MySQL
            // reject the LIMIT clause, and the caught error leaves the list empty.
            ResultSet rs = st.executeQuery(query);
            System.out.println(query);
            while (rs.next()) {
                Grado grado = new Grado();
                grado.setCodigoGrado(rs.getInt("codgrado"));
                grado.setNombreCentro(rs.getString("descentro"));
                grado.setNombreGrado(rs.getString("desgrado"));
                grado.setNombreNivel(rs.getString("desnivel"));
                grado.setNombreTipoCentro(rs.getString("destipocentro"));
                grado.setNombreTipoGrado(rs.getString("destipogrado"));
                grado.setEstadoGrado(rs.getInt("estado"));
                grado.setOrdenGrado(rs.getInt("orden"));
                lista.add(grado);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Lists every grado, active or not, for one centro, nivel and tipo_grado, in the same name
     * order as the paged listing. Codes and names are both set.
     */
    @Override
    public ArrayList<Grado> listarGrado(String codigoCentro, String codigoNivel, String codigoTipoGrado) throws Exception {
        ArrayList<Grado> lista = new ArrayList<Grado>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // Filtering on the joined tables' codes matches the same rows as filtering on grado's
            // own columns, because each inner join equates those columns.
            String query = "SELECT grado.codgrado,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,grado.codcentro,grado.codnivel,grado.codtipogrado,grado.estado,grado.orden FROM grado INNER JOIN tipo_grado on tipo_grado.codtipogrado=grado.codtipogrado "
                    + "INNER JOIN nivel on nivel.codnivel=grado.codnivel "
                    + "INNER JOIN centro on centro.codcentro=grado.codcentro "
                    + "INNER JOIN tipo_centro on tipo_centro.codtipocentro=centro.codtipocentro "
                    + " WHERE centro.codcentro=? AND nivel.codnivel=? AND tipo_grado.codtipogrado=? "
                    + "ORDER BY tipo_centro.destipocentro,centro.descentro,nivel.desnivel,tipo_grado.destipogrado,grado.desgrado";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoCentro);
            st.setString(2, codigoNivel);
            st.setString(3, codigoTipoGrado);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Grado grado = new Grado();
                grado.setCodigoGrado(rs.getInt("codgrado"));
                grado.setCodigoTipoGrado(rs.getInt("codtipogrado"));
                grado.setCodigoNivel(rs.getInt("codnivel"));
                grado.setCodigoCentro(rs.getInt("codcentro"));
                grado.setNombreCentro(rs.getString("descentro"));
                grado.setNombreGrado(rs.getString("desgrado"));
                grado.setNombreNivel(rs.getString("desnivel"));
                grado.setNombreTipoCentro(rs.getString("destipocentro"));
                grado.setNombreTipoGrado(rs.getString("destipogrado"));
                grado.setEstadoGrado(rs.getInt("estado"));
                grado.setOrdenGrado(rs.getInt("orden"));
                lista.add(grado);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }


    /**
     * Inserts a grado with estado and orden both '1', so the new grado appears in cargarGrado
     * right away. All four values are bound as strings.
     */
    @Override
    public void registrarGrado(String nombreGrado, String codigoCentro, String codigoNivel, String codigoTipoGrado) throws Exception {
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String queryInsert = "INSERT INTO grado (desgrado,codcentro,codnivel,codtipogrado,estado,orden) VALUES (?,?,?,?,'1','1');";
            PreparedStatement st = cnx.prepareStatement(queryInsert);
            st.setString(1, nombreGrado);
            st.setString(2, codigoCentro);
            st.setString(3, codigoNivel);
            st.setString(4, codigoTipoGrado);
            st.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            // Writes rethrow, unlike most reads here, so the caller receives the failure once
            // finally has closed the connection.
            throw e;
        } finally {
            if (cnx != null) cnx.close();
        }
    }

    /**
     * Sets estado to dato for one grado. A value that does not compare equal to '1' hides the
     * grado from both cargarGrado overloads, while listarGrado keeps returning it with its estado.
     */
    @Override
    public void cambiarEstado(String dato, String codigoGrado) throws Exception {
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String queryInsert = "UPDATE grado SET estado=? WHERE codgrado=?;";
            PreparedStatement st = cnx.prepareStatement(queryInsert);
            st.setString(1, dato);
            st.setString(2, codigoGrado);
            st.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cnx != null) cnx.close();
        }
    }

    /**
     * Loads only active grados (estado '1') for one centro, nivel and tipo_grado, setting just
     * codgrado and desgrado. The query has no ORDER BY.
     */
    @Override
    public ArrayList<Grado> cargarGrado(String codigoCentro, String codigoNivel, String codigoTipoGrado) throws Exception {
        ArrayList<Grado> lista = new ArrayList<Grado>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT codgrado,desgrado  FROM grado WHERE codcentro=? and codnivel=? and codtipogrado=? and estado='1';";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoCentro);
            st.setString(2, codigoNivel);
            st.setString(3, codigoTipoGrado);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Grado grado = new Grado();
                grado.setCodigoGrado(rs.getInt("codgrado"));
                grado.setNombreGrado(rs.getString("desgrado"));
                lista.add(grado);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Renames one grado. The affected row count is not checked, so an unknown codigoGrado changes
     * nothing and raises no error.
     */
    @Override
    public void actualizar(String nombre, String codigoGrado) throws Exception {
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String queryInsert = "UPDATE grado SET desgrado=? WHERE codgrado=?;";
            PreparedStatement st = cnx.prepareStatement(queryInsert);
            st.setString(1, nombre);
            st.setString(2, codigoGrado);
            st.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cnx != null) cnx.close();
        }
    }

    /**
     * The bean is created before the query, so an unknown code, or a grado lacking any joined row,
     * returns it with no setter called rather than null. If several rows come back, the last one
     * read wins.
     */
    @Override
    public Grado nombreGrado(String codGrado) throws Exception {
        String base = "horario";
        Grado grado = new Grado();
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT grado.codgrado, grado.desgrado, centro.descentro, nivel.desnivel, "
                    + "tipo_grado.destipogrado, tipo_centro.destipocentro FROM  grado "
                    + "INNER JOIN centro ON grado.codcentro = centro.codcentro "
                    + "INNER JOIN nivel ON grado.codnivel = nivel.codnivel "
                    + "INNER JOIN tipo_grado ON tipo_grado.codtipogrado = grado.codtipogrado "
                    + "INNER JOIN tipo_centro ON tipo_centro.codtipocentro = centro.codtipocentro "
                    + "WHERE grado.codgrado =?";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codGrado);
            ResultSet rs = st.executeQuery();
            System.out.println(query);
            while (rs.next()) {
                grado.setCodigoGrado(rs.getInt("codgrado"));
                grado.setNombreGrado(rs.getString("desgrado"));
                grado.setNombreCentro(rs.getString("descentro"));
                grado.setNombreNivel(rs.getString("desnivel"));
                grado.setNombreTipoCentro(rs.getString("destipocentro"));
                grado.setNombreTipoGrado(rs.getString("destipogrado"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return grado;
    }

    /**
     * Starts from aula and keeps grados that have an aula in the given codlocal under the given
     * tipo_centro, centro, nivel and tipo_grado, limited to active grados.
     */
    @Override
    public ArrayList<Grado> cargarGrado(String codigoSede, String codigoTipoCentro, String codigoCentro, String codigoNivel, String codigoTipoGrado) throws Exception {
        ArrayList<Grado> lista = new ArrayList<Grado>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // DISTINCT collapses the several aula rows of one grado. Because the filter fixes
            // codlocal, each codgrado and desgrado pair appears once.
            String query = "SELECT DISTINCT aula.codlocal,grado.codgrado,grado.desgrado from aula "
                    + "INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "
                    + "INNER JOIN centro on centro.codcentro=aula.cocentro "
                    + "INNER JOIN nivel on nivel.codnivel=aula.codnivel "
                    + "INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "
                    + "INNER JOIN grado on grado.codgrado=aula.codgrado "
                    + "WHERE aula.codlocal=? AND tipo_centro.codtipocentro=?"
                    + " and centro.codcentro=? and nivel.codnivel=? and tipo_grado.codtipogrado=? "
                    + "and grado.estado='1'";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoSede);
            st.setString(2, codigoTipoCentro);
            st.setString(3, codigoCentro);
            st.setString(4, codigoNivel);
            st.setString(5, codigoTipoGrado);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Grado grado = new Grado();
                grado.setCodigoGrado(rs.getInt("codgrado"));
                grado.setNombreGrado(rs.getString("desgrado"));
                lista.add(grado);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Counts every grado row regardless of estado or of the joins that listarGrado applies. Unlike
     * most reads here, it rethrows a failure instead of returning 0.
     */
    @Override
    public int cantidadGrado() throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String queryConsulta = "SELECT count(*) as cant FROM grado";
            ResultSet rs = st.executeQuery(queryConsulta);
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

    /**
     * Despite sharing the name, this overload counts the active seccion rows (estado 1) of one
     * grado, not grados. A failure is printed and 0 is returned, the same result as a grado
     * without sections.
     */
    @Override
    public int cantidadGrado(String codigo) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String queryConsulta = "SELECT count(*) as cant FROM seccion where codgrado=? and estado=1";
            PreparedStatement st = cnx.prepareStatement(queryConsulta);
            st.setString(1, codigo);
            ResultSet rs = st.executeQuery();
            System.out.println("consulta----> " + queryConsulta);
            // COUNT(*) yields one row, so this branch runs whenever the query succeeds.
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
