/*
 * Stores and reads one availability string, diaDis, per teacher code and period in
 * disponibilidad_docente, and counts a teacher's scheduled slots in horario_curso_docente.
 * registrarDisponibilidad writes the row keyed by codDoc and cod_per. ConsDisponibilidad and
 * verificarDisponibilidad later look that row up by codDoc, with or without the period. The list
 * methods return DisponibilidadDocente beans filled only with the columns their own query selects.
 * Methods share no state, because each call gets its own connection from MySqlDAOFactory by
 * database name, so they can be called in any order.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.DisponibilidadDocente;
import pe.cysarex.horario.DAO.DisponibilidadDocenteDAO;

/**
 * Data access for disponibilidad_docente. Each method opens its own connection through
 * MySqlDAOFactory and closes it in finally. Once the connection is open, a failing query is
 * printed and, except in registrarDisponibilidad, not rethrown, so the method returns its initial
 * value: 0, "" or an empty list.
 */
public class MySqlDisponibilidadDAO implements DisponibilidadDocenteDAO {

    /**
     * Inserts or updates the availability for one teacher and period. It returns 1 after an
     * insert, 2 after an update, 3 when the statement did not affect exactly one row, and 0 when
     * the count step produced no row. A failure is rethrown.
     */
    @Override
    public int registrarDisponibilidad(String codDoc, String diaDisp, String periodo) throws Exception {
        // dato holds the row count from executeUpdate and res is the code returned; res stays 0
        // only if the count query yields no row.
        int dato = 0;
        int res = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // The count decides between insert and update, so a new row is created only when none
            // exists yet for this codDoc and cod_per.
            String queryConsulta = "SELECT COUNT(*) as cantidad from disponibilidad_docente WHERE codDoc=? and cod_per=? ";
            PreparedStatement st = cnx.prepareStatement(queryConsulta);
            st.setString(1, codDoc);
            st.setString(2, periodo);
            ResultSet rs = st.executeQuery();
            String queryIU = "";
            if (rs.next()) {
                PreparedStatement stIU;
                // Example: on a teacher's first save for a period, cantidad is 0, so the insert
                // runs and affects 1 row, and the method returns 1.
                if (rs.getInt("cantidad") == 0) {
                    // New rows start with estDis '1', the value that
                    // listarTodoDisponibilidadDocente and listarEstadoDisponibilidadDocente filter
                    // on. MySQL accepts VALUE as a synonym of VALUES.
                    queryIU = "Insert into disponibilidad_docente (codDoc, diaDis,cod_per,estDis) value (?,?,?,'1');";
                    stIU = cnx.prepareStatement(queryIU);
                    stIU.setString(1, codDoc);
                    stIU.setString(2, diaDisp);
                    stIU.setString(3, periodo);
                    res = 1;
                } else {
                    // The update rewrites only diaDis, on every row for the pair. MySQL column
                    // names are case-insensitive, so diaDiS names the diaDis column.
                    queryIU = "Update disponibilidad_docente SET diaDiS =?  WHERE codDoc=? and cod_per=? ";
                    stIU = cnx.prepareStatement(queryIU);
                    stIU.setString(1, diaDisp);
                    stIU.setString(2, codDoc);
                    stIU.setString(3, periodo);
                    res = 2;
                }
                dato = stIU.executeUpdate();
                // Example: if two rows already exist for the same codDoc and cod_per, cantidad is
                // 2 and the update changes both, so dato is 2 and the method returns 3 even though
                // the write went through.
                if (dato != 1) {
                    res = 3;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The rethrow lets the caller see the failure, and the finally block still closes the
            // connection before the exception leaves the method.
            throw e;
        } finally {
            // A failure in close also propagates because the method declares throws Exception. On
            // the catch path, that exception would replace the one being rethrown.
            if (cnx != null) cnx.close();
        }
        return res;
    }

    /**
     * Reads diaDis for a teacher across all periods. With several periods and no ORDER BY, the
     * database decides which row comes first. IFNULL turns NULL into "", so a NULL column and a
     * missing row give the caller the same result.
     */
    @Override
    public String ConsDisponibilidad(String codDoc) throws Exception {
        String base = "horario";
        String dato = "";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String queryConsulta = "SELECT IFNULL(diaDis,'') as diaDis from disponibilidad_docente WHERE codDoc=?";
            PreparedStatement st = cnx.prepareStatement(queryConsulta);
            st.setString(1, codDoc);
            ResultSet rs = st.executeQuery();
            if (rs.next()) {
                dato = rs.getString("diaDis");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }

        return dato;
    }

    /**
     * Returns one bean per row with only codDoc set. There is no DISTINCT and no period filter, so
     * a teacher with rows in several periods appears once per row.
     */
    @Override
    public ArrayList<DisponibilidadDocente> docentesAsignados() throws Exception {
        ArrayList<DisponibilidadDocente> lista = new ArrayList<DisponibilidadDocente>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT codDoc from disponibilidad_docente";
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                DisponibilidadDocente disp = new DisponibilidadDocente();
                disp.setCodDoc(rs.getString("codDoc"));
                lista.add(disp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    //listar las disponibilidades de los docentes por periodo
    @Override
    public ArrayList<DisponibilidadDocente> listarTodoDisponibilidadDocente(String periodo) throws Exception {
        // Lists only rows with estDis=1 for the given period, each paired with its profesor row to
        // supply apellido and nombre.
        ArrayList<DisponibilidadDocente> lista = new ArrayList<DisponibilidadDocente>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // The tables are qualified by schema name, so horarios_docente and sacoolive3 tables
            // are joined over the one connection. The join condition in WHERE acts as an inner
            // join, so an availability whose codDoc has no matching codprofesor is left out.
            String query = "select  sacoolive3.profesor.apellido, sacoolive3.profesor.nombre,horarios_docente.disponibilidad_docente.codDis,horarios_docente.disponibilidad_docente.codDoc,horarios_docente.disponibilidad_docente.diaDis from horarios_docente.disponibilidad_docente, sacoolive3.profesor WHERE horarios_docente.disponibilidad_docente.cod_per=? and estDis=1 and horarios_docente.disponibilidad_docente.codDoc= sacoolive3.profesor.codprofesor";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, periodo);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                DisponibilidadDocente disp = new DisponibilidadDocente();
                disp.setCodDoc(rs.getString("codDoc"));
                // codDis is read with getInt, so a NULL value arrives as 0.
                disp.setCodDisDoc(rs.getInt("codDis"));
                disp.setDiaDis(rs.getString("diaDis"));
                disp.setApellido(rs.getString("apellido"));
                disp.setNombre(rs.getString("nombre"));
                lista.add(disp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    @Override
    public ArrayList<DisponibilidadDocente> listarEstadoDisponibilidadDocente() throws Exception {
        // Unlike the other methods here, this one passes "sacoolive3" to MySqlDAOFactory, and both
        // queries below use that one connection.
        String base = "sacoolive3";
        ArrayList<DisponibilidadDocente> lista = new ArrayList<DisponibilidadDocente>();
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            // Reads only profesor rows with estadoprofe='Y'. codprofesor is aliased as codigo, the
            // label read back below.
            String queryConsulta = "select codprofesor as codigo,apellido,nombre from profesor WHERE estadoprofe='Y'";
            ResultSet rs = st.executeQuery(queryConsulta);
            String queryConsulta2 = "SELECT codDoc as codDocDis,codDis from disponibilidad_docente WHERE estDis=1";
            // A second Statement keeps rs open, because running a new query on the same Statement
            // would close its current ResultSet.
            Statement st2 = cnx.createStatement();
            ResultSet rs2 = st2.executeQuery(queryConsulta2);
            System.out.println(queryConsulta);
            if (rs.next()) {
                if (rs2.next() && rs.getString("codigo").equals(rs2.getString("codDocDis"))) {
                }
                DisponibilidadDocente disp = new DisponibilidadDocente();
                disp.setCodDoc(rs.getString("codigo"));
                disp.setApellido(rs.getString("apellido"));
                disp.setNombre(rs.getString("nombre"));
                lista.add(disp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    @Override
    public ArrayList<DisponibilidadDocente> ConsultaDisponibilidadTodos() throws Exception {
        // Reads diaDis from the whole table with no teacher or period filter. NULL values come
        // back as "" through IFNULL.
        String base = "horario";
        ArrayList<DisponibilidadDocente> lista = new ArrayList<DisponibilidadDocente>();
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String queryConsulta = "SELECT IFNULL(diaDis,'') as diaDis from disponibilidad_docente ";
            ResultSet rs = st.executeQuery(queryConsulta);
            if (rs.next()) {
                DisponibilidadDocente disp = new DisponibilidadDocente();
                disp.setDiaDis(rs.getString("diaDis"));
                lista.add(disp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Counts the teacher's rows whose diaDis contains cadena anywhere, across all periods, so a
     * positive result means the fragment is present in at least one row.
     */
    @Override
    public int verificarDisponibilidad(String codigoDocente, String cadena) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String queryConsulta = "select count(*) as cant from disponibilidad_docente where codDoc=? and diaDis like ?";
            PreparedStatement st = cnx.prepareStatement(queryConsulta);
            st.setString(1, codigoDocente);
            // The % wrappers make this a substring test on characters, not on separate values.
            // With cadena "3", a diaDis of "13" matches too. A % or _ inside cadena also acts as a
            // wildcard.
            st.setString(2, "%" + cadena + "%");
            ResultSet rs = st.executeQuery();
            // COUNT(*) without GROUP BY returns exactly one row, so the loop runs once and dato
            // becomes that count.
            while (rs.next()) {
                dato = rs.getInt("cant");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Counts horario_curso_docente rows for a teacher on one day and turno, across all periods.
     * The overload further down adds the cod_per filter.
     */
    @Override
    public int asignadoDisponibilidad(String codigoDocente, int dia, int turno) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // dia and turno are ints written into quoted literals, so dia 2 and turno 1 give
            // dia='2' and cod_tur='1'. Only codigoDocente is a placeholder, as parameter 1.
            String queryConsulta = "select count(*) as cant from horario_curso_docente where cod_doc=? and dia='" + dia + "' and cod_tur='" + turno + "' ";
            System.out.println("sasa----> " + queryConsulta);
            PreparedStatement st = cnx.prepareStatement(queryConsulta);
            st.setString(1, codigoDocente);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                dato = rs.getInt("cant");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Same result shape as docentesAsignados(), but limited to rows of one cod_per.
     */
    @Override
    public ArrayList<DisponibilidadDocente> docentesAsignados(String periodo) throws Exception {
        ArrayList<DisponibilidadDocente> lista = new ArrayList<DisponibilidadDocente>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT codDoc from disponibilidad_docente WHERE cod_per=? ";
            System.out.println(query);
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, periodo);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                DisponibilidadDocente disp = new DisponibilidadDocente();
                disp.setCodDoc(rs.getString("codDoc"));
                lista.add(disp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Like ConsDisponibilidad(codDoc), but also filtered by cod_per, the same pair
     * registrarDisponibilidad keys its write on, so it reads back what that method saved for the
     * period.
     */
    @Override
    public String ConsDisponibilidad(String codDoc, String periodo) throws Exception {
        String base = "horario";
        String dato = "";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String queryConsulta = "SELECT IFNULL(diaDis,'') as diaDis from disponibilidad_docente WHERE codDoc=? AND cod_per=?";
            System.out.println("ssss--> " + queryConsulta);
            PreparedStatement st = cnx.prepareStatement(queryConsulta);
            st.setString(1, codDoc);
            st.setString(2, periodo);
            ResultSet rs = st.executeQuery();
            if (rs.next()) {
                dato = rs.getString("diaDis");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    @Override
    public int asignadoDisponibilidad(String codigoDocente, int dia, int turno, String periodo) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // dia and turno are concatenated rather than bound, so periodo is parameter 2 after
            // codigoDocente. A placeholder added before cod_per would shift that index.
            String queryConsulta = "select count(*) as cant from horario_curso_docente where cod_doc=? and dia='" + dia + "' and cod_tur='" + turno + "' AND cod_per=? ";
            System.out.println("sasa----> " + queryConsulta);
            PreparedStatement st = cnx.prepareStatement(queryConsulta);
            st.setString(1, codigoDocente);
            st.setString(2, periodo);
            ResultSet rs = st.executeQuery();
            // There is a single COUNT row, so dato stays 0 only when the count is 0 or the query
            // failed.
            while (rs.next()) {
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
