/*
 * Reads and writes grade types (tipo_grado rows) in the "horario" database. Each method opens its
 * own connection through MySqlDAOFactory.obtenerConexion and closes it in a finally block. Rows
 * are mapped into TipoGrado beans, and only the fields each SELECT provides are set, so callers
 * must not expect every bean field to be filled. Errors inside the try are printed and not
 * rethrown: list methods return whatever was mapped before the failure, writes just stop, and only
 * a failure while closing the connection reaches the caller. An estado of '1' marks a row active;
 * registrarTipoGrado sets it, cambiarEstado changes it, and both cargarTipoGrado overloads filter
 * on it.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.TipoGrado;
import pe.cysarex.horario.DAO.TipoGradoDAO;

public class MySqlTipoGradoDAO implements TipoGradoDAO{
    public MySqlTipoGradoDAO() {
    }

    @Override
    public ArrayList<TipoGrado> listarTipoGrado() throws Exception {
        // The list is created before the try so that, on any error, the caller still gets a
        // non-null list holding the rows mapped up to that point.
        ArrayList<TipoGrado> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            // The inner joins leave out any tipo_grado whose nivel, centro or tipo_centro row has
            // no match. Results come sorted by tipo centro, centro, nivel and grade type names, so
            // callers receive them already grouped in that order. There is no estado filter, so
            // rows of every state are listed.
            String query = new StringBuilder()
                    .append("SELECT tipo_grado.codtipogrado,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,")
                    .append("tipo_grado.destipogrado,tipo_grado.codcentro,tipo_grado.codnivel, tipo_grado.estado ")
                    .append(" FROM tipo_grado ")
                    .append(" INNER JOIN nivel ON")
                    .append("	nivel.codnivel=tipo_grado.codnivel")
                    .append(" INNER JOIN centro ON centro.codcentro=tipo_grado.codcentro")
                    .append(" INNER JOIN tipo_centro ON centro.codtipocentro=tipo_centro.codtipocentro")
                    .append(" ORDER BY tipo_centro.destipocentro,centro.descentro,nivel.desnivel,tipo_grado.destipogrado").toString();
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                TipoGrado tipogrado = new TipoGrado();
                tipogrado.setCodigoTipoGrado(rs.getInt("codtipogrado"));
                tipogrado.setNombreTipoGrado(rs.getString("destipogrado"));
                tipogrado.setNombreNivel(rs.getString("desnivel"));
                tipogrado.setNombreCentro(rs.getString("descentro"));
                tipogrado.setNombreTipoCentro(rs.getString("destipocentro"));
                // estado is copied so the caller can tell active rows (1) from the rest, since
                // this listing returns both.
                tipogrado.setEstadoTipoGrado(rs.getInt("estado"));
                lista.add(tipogrado);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    @Override
    public ArrayList<TipoGrado> listarTipoGrado(String codigoNivel,String codigoCentro) throws Exception {
        ArrayList<TipoGrado> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = new StringBuilder()
                    .append("SELECT tipo_grado.codtipogrado,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,")
                    .append("tipo_grado.destipogrado,tipo_grado.codcentro,tipo_grado.codnivel, tipo_grado.estado ")
                    .append(" FROM tipo_grado")
                    .append(" INNER JOIN nivel ON")
                    .append("	nivel.codnivel=tipo_grado.codnivel")
                    .append(" INNER JOIN centro ON centro.codcentro=tipo_grado.codcentro")
                    .append(" INNER JOIN tipo_centro ON centro.codtipocentro=tipo_centro.codtipocentro")
                    .append(" WHERE centro.codcentro=? and nivel.codnivel=? ")
                    .append("ORDER BY tipo_centro.destipocentro,centro.descentro,nivel.desnivel,tipo_grado.destipogrado ").toString();
            PreparedStatement st = cnx.prepareStatement(query);
            // The binding order differs from the signature, which takes codigoNivel first:
            // codigoCentro fills the first placeholder and codigoNivel the second. For example,
            // listarTipoGrado("3", "7") returns the grade types of centro 7 and nivel 3.
            st.setString(1, codigoCentro);
            st.setString(2, codigoNivel);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                TipoGrado tipogrado = new TipoGrado();
                tipogrado.setCodigoTipoGrado(rs.getInt("codtipogrado"));
                tipogrado.setNombreTipoGrado(rs.getString("destipogrado"));
                tipogrado.setNombreNivel(rs.getString("desnivel"));
                tipogrado.setNombreCentro(rs.getString("descentro"));
                tipogrado.setNombreTipoCentro(rs.getString("destipocentro"));
                tipogrado.setEstadoTipoGrado(rs.getInt("estado"));
                lista.add(tipogrado);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    @Override
    public void registrarTipoGrado(String nombreTipoGrado,String codigoCentro,String codigoNivel) throws Exception {
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // estado is written as '1', so a new grade type is active at once and appears in
            // cargarTipoGrado results without a separate cambiarEstado call.
            String queryInsert = "INSERT INTO tipo_grado (destipogrado,codcentro,codnivel,estado) VALUES (?,?,?,'1');";
            PreparedStatement st = cnx.prepareStatement(queryInsert);
            st.setString(1, nombreTipoGrado);
            st.setString(2, codigoCentro);
            st.setString(3, codigoNivel);
            st.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if (cnx != null) cnx.close();
        }

    }

    /**
     * A lighter lookup for selection lists. It returns only active grade types, filtered on
     * tipo_grado's own codcentro and codnivel columns without joins, and fills only the code and
     * name. Here the parameters bind in signature order.
     */
    @Override
    public ArrayList<TipoGrado> cargarTipoGrado(String codigoCentro,String codigoNivel) throws Exception {
        ArrayList<TipoGrado> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT codtipogrado,destipogrado " +
                    " FROM tipo_grado" +
                    " WHERE codcentro=? and codnivel=? and estado='1';";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoCentro);
            st.setString(2, codigoNivel);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                TipoGrado tipogrado = new TipoGrado();
                tipogrado.setCodigoTipoGrado(rs.getInt("codtipogrado"));
                tipogrado.setNombreTipoGrado(rs.getString("destipogrado"));
                lista.add(tipogrado);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    @Override
    public void cambiarEstado(String dato,String codigoTipoGrado) throws Exception {
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // dato is stored as the new estado unchanged. Any value other than '1', for example
            // "0", removes the grade type from both cargarTipoGrado results, while listarTipoGrado
            // still lists it. If the code matches no row, nothing is updated and no error is
            // raised.
            String queryInsert = "UPDATE tipo_grado SET estado=? WHERE codtipogrado=?;";
            PreparedStatement st = cnx.prepareStatement(queryInsert);
            st.setString(1, dato);
            st.setString(2, codigoTipoGrado);
            st.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if (cnx != null) cnx.close();
        }
    }

    @Override
    public void actualizar(String codigoTipoGrado,String nombre) throws Exception {
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // Only the name changes; estado, centro and nivel keep their values. An unknown code
            // updates nothing, silently.
            String queryInsert = "UPDATE tipo_grado SET destipogrado=? WHERE codtipogrado=?";
            PreparedStatement st = cnx.prepareStatement(queryInsert);
            st.setString(1, nombre);
            st.setString(2, codigoTipoGrado);
            st.executeUpdate();
        } catch (Exception e) {
           e.printStackTrace();
        }finally {
            if (cnx != null) cnx.close();
        }
    }
    @Override
    public TipoGrado nombreTip(String codTipo) throws Exception {
        String base = "horario";
        TipoGrado grado = new TipoGrado();
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // Unlike the listings, this query reaches centro through nivel.codcentro rather than
            // tipo_grado.codcentro, so the centro name and code come from the nivel's centro.
            String query = "SELECT " +
                    "tipo_grado.codtipogrado, " +
                    "tipo_grado.destipogrado, " +
                    "nivel.codnivel, " +
                    "nivel.desnivel, " +
                    "centro.descentro, " +
                    "centro.codcentro, " +
                    "tipo_centro.codtipocentro, " +
                    "tipo_centro.destipocentro " +
                    "FROM " +
                    "tipo_grado " +
                    "INNER JOIN nivel ON nivel.codnivel = tipo_grado.codnivel " +
                    "INNER JOIN centro ON centro.codcentro = nivel.codcentro " +
                    "INNER JOIN tipo_centro ON tipo_centro.codtipocentro = centro.codtipocentro " +
                    "WHERE " +
                    "tipo_grado.codtipogrado=?";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codTipo);
            ResultSet rs = st.executeQuery();
            // The same bean is overwritten on each row, so if several rows match, the last one
            // wins. With no match, the freshly created TipoGrado is returned without any setter
            // called, never null.
            while (rs.next()) {
                grado.setCodigoTipoGrado(rs.getInt("codtipogrado"));
                grado.setNombreTipoGrado(rs.getString("destipogrado"));
                grado.setCodigoCentro(rs.getInt("codcentro"));
                grado.setNombreCentro(rs.getString("descentro"));
                grado.setNombreTipoCentro(rs.getString("destipocentro"));
                grado.setNombreNivel(rs.getString("desnivel"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (cnx != null) cnx.close();
        }
        return grado;
    }

    @Override
    public ArrayList<TipoGrado> cargarTipoGrado(String codigoSede, String codigoTipoCentro, String codigoCentro, String codigoNivel) throws Exception {
        ArrayList<TipoGrado> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // Lists grade types that classrooms (aula rows) actually use for one sede
            // (aula.codlocal), tipo centro, centro and nivel, keeping only active grade types.
            // DISTINCT collapses the many aula rows of a grade type into one. codlocal is in the
            // select list but fixed by the WHERE, so it adds no duplicates. Parameters bind in
            // signature order.
            String query = "SELECT DISTINCT aula.codlocal,tipo_grado.codtipogrado,tipo_grado.destipogrado from aula INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro"+
                    " INNER JOIN centro on centro.codcentro=aula.cocentro"+
                    " INNER JOIN nivel on nivel.codnivel=aula.codnivel"+
                    " INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado"+
                    " WHERE aula.codlocal=? AND tipo_centro.codtipocentro=? and centro.codcentro=? and nivel.codnivel=? and tipo_grado.estado='1'";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoSede);
            st.setString(2, codigoTipoCentro);
            st.setString(3, codigoCentro);
            st.setString(4, codigoNivel);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                TipoGrado tipogrado = new TipoGrado();
                tipogrado.setCodigoTipoGrado(rs.getInt("codtipogrado"));
                tipogrado.setNombreTipoGrado(rs.getString("destipogrado"));
                lista.add(tipogrado);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if (cnx != null) cnx.close();
        }
        return lista;
    }
    @Override
    public int cantidadTipoGrado(String codTipo) throws Exception{
        int dato=0;
        String base = "horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            // COUNT(*) counts active grado rows under the grade type and always yields exactly one
            // row, which the if reads. dato stays 0 only when the query fails, and callers cannot
            // tell that apart from a real count of zero.
            String query="SELECT count(*) as cant from grado WHERE codtipogrado=? and estado=1  ";
            PreparedStatement st=cnx.prepareStatement(query);
            st.setString(1, codTipo);
            ResultSet rs=st.executeQuery();
            if(rs.next()) {
                dato=rs.getInt("cant");
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if (cnx != null) cnx.close();
        }
        return dato;
    }
}
