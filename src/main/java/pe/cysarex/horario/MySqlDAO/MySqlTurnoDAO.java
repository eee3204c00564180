/*
 * Loads work shifts (turno rows) from the "horario" database. It follows the same per-call pattern
 * as the other MySql DAOs: a connection from MySqlDAOFactory.obtenerConexion, rows mapped into
 * Turno beans, errors printed rather than thrown, and the connection closed in finally. Both
 * methods return only active shifts, those with estado '1'.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.Turno;
import pe.cysarex.horario.DAO.TurnoDAO;

public class MySqlTurnoDAO implements TurnoDAO{
    public MySqlTurnoDAO() {
    }

    @Override
    public ArrayList<Turno> cargarTurno() throws Exception {
        ArrayList<Turno> lista = new ArrayList<Turno>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            // Returns every active shift regardless of where it is used. estado is still copied
            // into each bean, even though the filter admits only active rows.
            String query = "SELECT codturno,desturno,estado FROM turno WHERE estado='1'";
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                Turno turno = new Turno();
                turno.setCodigoTurno(rs.getInt("codturno"));
                turno.setNombreTurno(rs.getString("desturno"));
                turno.setEstadoTurno(rs.getInt("estado"));
                lista.add(turno);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    @Override
    public ArrayList<Turno> cargarTurno(String codigoSede, String codigoTipoCentro, String codigoCentro, String codigoNivel, String codigoTipoGrado, String codigoGrado, String codigoSeccion) throws Exception {
        ArrayList<Turno> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // Returns shifts assigned to classrooms matching the full chain of sede, tipo centro,
            // centro, nivel, tipo grado, grado and seccion. Each level is an inner join on aula,
            // so an aula with any unmatched code drops out. DISTINCT leaves one row per shift
            // because codlocal is fixed by the WHERE. Parameters bind in signature order, from 1
            // to 7.
            String query = "SELECT DISTINCT aula.codlocal,turno.codturno,turno.desturno from aula INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro"+
                    " INNER JOIN centro on centro.codcentro=aula.cocentro"+
                    " INNER JOIN nivel on nivel.codnivel=aula.codnivel"+
                    " INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado"+
                    " INNER JOIN grado on grado.codgrado=aula.codgrado"+
                    " INNER JOIN seccion on seccion.codseccion=aula.codseccion"+
                    " INNER JOIN turno on turno.codturno=aula.codturno"+
                    " WHERE aula.codlocal=? AND tipo_centro.codtipocentro=? and centro.codcentro=?  "
                    +"and nivel.codnivel=? and tipo_grado.codtipogrado=? and grado.codgrado=?  and seccion.codseccion=? and turno.estado='1'";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoSede);
            st.setString(2, codigoTipoCentro);
            st.setString(3, codigoCentro);
            st.setString(4, codigoNivel);
            st.setString(5, codigoTipoGrado);
            st.setString(6, codigoGrado);
            st.setString(7, codigoSeccion);
            ResultSet rs = st.executeQuery();
            // Prints the SQL text with its ? placeholders, not the bound values.
            System.out.println(query);
            while (rs.next()) {
                Turno turno = new Turno();
                turno.setCodigoTurno(rs.getInt("codturno"));
                turno.setNombreTurno(rs.getString("desturno"));
                // Beans from this method carry only code and name; estado is not set here.
                lista.add(turno);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if (cnx != null) cnx.close();
        }
        return lista;
    }
}
