package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.DAO.DocenteDAO;

public class MySqlDocenteDAO implements DocenteDAO {

    /**
     * Builds a comma-separated run of JDBC "?" placeholders, one per array element, so IN lists
     * are bound as parameters instead of being concatenated into the SQL; a three-element array
     * gives "?,?,?". Callers pass String.split results, which still hold one element for an empty
     * input string, so an empty cadena produces a single "?" bound to "".
     */
    static String marcadores(String[] valores) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < valores.length; i++) {
            // The comma goes only before the second and later markers, so the result has no
            // leading or trailing comma and can sit directly inside "IN (...)".
            if (i > 0) {
                sb.append(",");
            }
            sb.append("?");
        }
        return sb.toString();
    }

    /**
     * Returns every active teacher (estadoprofe 'Y') from profesor in "sacoolive3", sorted by
     * apellido, with code, state, names and dni filled. If connecting or querying fails, the stack
     * trace is printed and the rows collected so far are returned, so a caller cannot tell a
     * partial list from a complete one.
     */
    @Override
    public ArrayList<Docente> listaDocentes() throws Exception {//METODO PARA LA LISTA DE DOCENTES
        ArrayList<Docente> lista = new ArrayList<>();
        String base = "sacoolive3";
        Connection cnx = null;
        try {
            // The connection is obtained inside try, so if obtaining it fails cnx stays null and
            // the null check in finally skips close.
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT profesor.estadoprofe, profesor.codprofesor,profesor.nombre, profesor.apellido, profesor.dni FROM profesor WHERE estadoprofe='Y' ORDER BY profesor.apellido";
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                Docente docente = new Docente();
                docente.setCod_pro(rs.getString("profesor.codprofesor"));
                docente.setEst_pro(rs.getString("profesor.estadoprofe"));
                docente.setNom_pro(rs.getString("profesor.nombre"));
                docente.setApe_pro(rs.getString("profesor.apellido"));
                docente.setDni(rs.getString("profesor.dni"));
                lista.add(docente);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally runs on both the normal path and after a swallowed exception,
            // releasing the connection for each call.
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Prefix search over active teachers: the bound value is apellido followed by "%", so "Ro"
     * matches "Rojas" and "Rodriguez", and an empty apellido becomes "%" and matches every active
     * teacher. The state column is not selected here, so Est_pro stays unset on the returned
     * beans.
     */
    @Override
    public ArrayList<Docente> listaDocentes(String apellido) throws Exception {//METODO PARA LISTADO DE DOCENTES x APELLIDO
        ArrayList<Docente> lista = new ArrayList<>();
        String base = "sacoolive3";
        Connection cnx = null;

        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT profesor.codprofesor,profesor.nombre, profesor.apellido, profesor.dni FROM profesor WHERE profesor.apellido LIKE ?  AND estadoprofe='Y'  ORDER BY profesor.apellido";
            PreparedStatement st = cnx.prepareStatement(query);
            // The wildcard is appended to the bound value rather than written into the SQL, so the
            // text is sent as data; a "%" or "_" inside apellido still acts as a LIKE wildcard.
            st.setString(1, apellido + "%");
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Docente docente = new Docente();
                docente.setNom_pro(rs.getString("profesor.nombre"));
                docente.setApe_pro(rs.getString("profesor.apellido"));
                docente.setCod_pro(rs.getString("profesor.codprofesor"));
                docente.setDni(rs.getString("profesor.dni"));
                lista.add(docente);
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Same active-teacher filter as listaDocentes but ordered by apellido then nombre, and only
     * code and names are filled; dni is not selected.
     */
    @Override
    public ArrayList<Docente> listarDocenteScundaria() throws Exception {//LISTA DOCENTES SECUNDARIA

        ArrayList<Docente> lista = new ArrayList<>();
        String base = "sacoolive3";
        Connection cnx = null;

        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT codprofesor,apellido,nombre FROM profesor WHERE estadoprofe='Y' ORDER BY apellido,nombre";
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                Docente docente = new Docente();
                docente.setCod_pro(rs.getString("codprofesor"));
                docente.setNom_pro(rs.getString("nombre"));
                docente.setApe_pro(rs.getString("apellido"));
                lista.add(docente);
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Resolves one teacher code to names and dni. When the first character is "P", the code minus
     * its P is looked up in personal of "nuevo"; any other code is looked up in profesor of
     * "sacoolive3". Neither branch sets the code on the bean, and when no row matches an empty
     * Docente is returned.
     */
    @Override
    public Docente NombreDocente(String cod) throws Exception {//NOMBRE DEL DOCENTE
        // base2 is only used by the "P" branch below.
        String base2 = "nuevo";//SE CREA BASE 2 PARA LA BD
        Docente docente = new Docente();
        // charAt(0) runs before any try, so an empty cod throws StringIndexOutOfBoundsException
        // and a null cod throws NullPointerException directly to the caller instead of being
        // printed and swallowed.
        String primerCaracterDocente = cod.charAt(0) + "";
        if (!primerCaracterDocente.equals("P")) {
            String base = "sacoolive3";
            Connection cnx = null;
            String query;

            try {
                cnx = MySqlDAOFactory.obtenerConexion(base);
                query = "SELECT  codprofesor, nombre, apellido, dni from profesor WHERE codprofesor=?;";
                System.out.println("(5)-- NombreDocente -->>> " + query);
                PreparedStatement st = cnx.prepareStatement(query);
                st.setString(1, cod);
                ResultSet rs = st.executeQuery();
                // Only the first matching row is read; codprofesor is selected but the bean keeps
                // whatever code it had.
                if (rs.next()) {
                    docente.setNom_pro(rs.getString("nombre"));
                    docente.setApe_pro(rs.getString("apellido"));
                    docente.setDni(rs.getString("dni"));
                }
            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                if (cnx != null) cnx.close();
            }
        } else {
            // replace removes every "P" in the code, not only the leading one; "P215" becomes
            // "215", which is the form personal.codper is matched against.
            String codDOcenteP = cod.replace("P", "");
            Connection cnx2 = null;
            String query2;
            try {
                cnx2 = MySqlDAOFactory.obtenerConexion(base2);
                query2 = "SELECT apellido,nombre,dni FROM personal WHERE codper = ?";
                PreparedStatement st2 = cnx2.prepareStatement(query2);
                st2.setString(1, codDOcenteP);
                ResultSet rs3 = st2.executeQuery();
                if (rs3.next()) {
                    docente.setApe_pro(rs3.getString("apellido"));
                    docente.setNom_pro(rs3.getString("nombre"));
                    docente.setDni(rs3.getString("dni"));
                }
            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                if (cnx2 != null) cnx2.close();
            }
        }
        return docente;
    }

    /**
     * Prefix-filtered version of listarDocenteScundaria(): the bound value is apellido + "%", so
     * an empty apellido returns the same rows as the unfiltered method.
     */
    @Override
    public ArrayList<Docente> listarDocenteScundaria(String apellido) throws Exception {//LISTA DOCENTES SECUNDARIA

        ArrayList<Docente> lista = new ArrayList<>();
        String base = "sacoolive3";
        Connection cnx = null;

        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT codprofesor,apellido,nombre FROM profesor WHERE estadoprofe='Y' and apellido LIKE ? ORDER BY apellido,nombre";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, apellido + "%");
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Docente docente = new Docente();
                docente.setCod_pro(rs.getString("codprofesor"));
                docente.setNom_pro(rs.getString("nombre"));
                docente.setApe_pro(rs.getString("apellido"));
                lista.add(docente);
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Returns one page of active teachers ordered by apellido, optionally filtered by surname
     * prefix, and also fills the numeric idprofesor through setCodDocenteId. LIMIT inicio,
     * cantidad skips inicio rows and returns at most cantidad, so inicio 20 and cantidad 10 yield
     * the 21st through 30th teachers. cantListaDocente counts with the same filter and can be used
     * to size the pages.
     */
    @Override
    public ArrayList<Docente> buscarUsuarioDocente(String apellido, int inicio, int cantidad) throws Exception {//BUSCADOR DE DOCENTES

        ArrayList<Docente> lista = new ArrayList<>();
        String base = "sacoolive3";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "";
            // Two query texts are kept so the LIKE placeholder only exists when it will be bound;
            // binding index 1 on the unfiltered text would fail because it has no parameters.
            if (apellido.equals("")) {
                // inicio and cantidad are Java ints written straight into the LIMIT clause; a
                // negative value is not accepted by MySQL LIMIT, so the statement fails, the error
                // is printed and an empty list comes back.
                query = "SELECT profesor.idprofesor,profesor.codprofesor,profesor.nombre, profesor.apellido, profesor.dni FROM profesor WHERE estadoprofe='Y'  ORDER BY profesor.apellido LIMIT " + inicio + ", " + cantidad + " ";
            } else {
                query = "SELECT profesor.idprofesor,profesor.codprofesor,profesor.nombre, profesor.apellido, profesor.dni FROM profesor WHERE profesor.apellido LIKE ?  AND estadoprofe='Y'  ORDER BY profesor.apellido LIMIT " + inicio + ", " + cantidad + " ";
            }
            PreparedStatement st = cnx.prepareStatement(query);
            // This test must stay identical to the one above so the number of placeholders in the
            // text and the number of bound values always agree.
            if (!apellido.equals("")) {
                st.setString(1, apellido + "%");
            }
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Docente docente = new Docente();
                docente.setCodDocenteId(rs.getString("idprofesor"));
                docente.setNom_pro(rs.getString("nombre"));
                docente.setApe_pro(rs.getString("apellido"));
                docente.setCod_pro(rs.getString("codprofesor"));
                docente.setDni(rs.getString("dni"));
                lista.add(docente);
            }
            // The query text is printed only after the rows are read, so a failing query never
            // reaches this line.
            System.out.println(query);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Unpaged, unfiltered form of buscarUsuarioDocente: every active teacher, ordered by apellido,
     * with idprofesor, code, names and dni.
     */
    @Override
    public ArrayList<Docente> listarTodoUsuDocente() throws Exception {//LISTA DE DOCENTES

        ArrayList<Docente> lista = new ArrayList<>();
        String base = "sacoolive3";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT profesor.idprofesor,profesor.codprofesor,profesor.nombre, profesor.apellido, profesor.dni FROM profesor WHERE  estadoprofe='Y'  ORDER BY profesor.apellido";
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                Docente docente = new Docente();
                docente.setCodDocenteId(rs.getString("idprofesor"));
                docente.setNom_pro(rs.getString("nombre"));
                docente.setApe_pro(rs.getString("apellido"));
                docente.setCod_pro(rs.getString("codprofesor"));
                docente.setDni(rs.getString("dni"));
                lista.add(docente);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;

    }

    /**
     * Loads a teacher's contact record from datos_docente in "horario" together with the district,
     * department and province names from ubigeo. The join needs all three location codes to match
     * a ubigeo row, so a record whose codes have no match is not returned and the method gives
     * back an empty Docente.
     */
    @Override
    public Docente datosDocente(String codDocente) throws Exception {
        String base = "horario";
        Docente docente = new Docente();
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = " SELECT DISTINCT datos_docente.cod_dat_per, datos_docente.cod_doc, datos_docente.tel_dat_per, datos_docente.cor_dat_per, datos_docente.cod_prov, datos_docente.cod_dep, datos_docente.cod_dis, datos_docente.cel_dat_per, datos_docente.nom_dir, ubigeo.nom_dis_ubi, ubigeo.nom_dep_ubi, ubigeo.nom_pro_ubi FROM datos_docente INNER JOIN ubigeo ON datos_docente.cod_dis = ubigeo.cod_dis_ubi  AND datos_docente.cod_dep = ubigeo.cod_dep_ubi AND datos_docente.cod_prov = ubigeo.cod_pro_ubi WHERE cod_doc=?";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codDocente);
            ResultSet rs = st.executeQuery();
            System.out.println("consulta---->>" + query);
            // Each row overwrites the same bean, so if several rows match, the values of the last
            // row read are the ones returned.
            while (rs.next()) {
                docente.setCodDocenteId(rs.getString("cod_doc"));
                docente.setCorreo(rs.getString("cor_dat_per"));
                docente.setTelefono(rs.getString("tel_dat_per"));
                docente.setCodDato(rs.getString("cod_dat_per"));
                // getInt yields 0 for a SQL NULL, so a missing location code appears as 0 rather
                // than null.
                docente.setCodigoDep(rs.getInt("cod_dep"));
                docente.setCodigoDis(rs.getInt("cod_dis"));
                docente.setCodigoPro(rs.getInt("cod_prov"));
                docente.setNombreDDis(rs.getString("nom_dis_ubi"));
                docente.setNombreDep(rs.getString("nom_dep_ubi"));
                docente.setNombrePro(rs.getString("nom_pro_ubi"));
                docente.setDireccion(rs.getString("nom_dir"));
                docente.setCell(rs.getString("cel_dat_per"));
            }//end while
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return docente;
    }

    /**
     * Inserts a contact row only when none exists for codDocente, and returns the count found
     * before inserting: 0 means an insert was attempted, a positive value means the existing row
     * was left untouched. The count and the insert are separate statements on the same connection,
     * so two calls for the same code in parallel can both see 0.
     */
    @Override
    public int registroDatos(String codDocente, String telefono, String mail, int cod_dep, int cod_pro, int cod_dis) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String queryConsulta = "SELECT COUNT(cod_doc) as cant from datos_docente  where cod_doc=?";
            PreparedStatement st = cnx.prepareStatement(queryConsulta);
            st.setString(1, codDocente);
            ResultSet rs = st.executeQuery();

            // The COUNT query returns exactly one row, so the loop assigns dato once.
            while (rs.next()) {
                dato = rs.getInt("cant");
            }
            if (dato == 0) {
                // The column list is cod_prov, cod_dep, cod_dis while the parameters come as
                // cod_dep, cod_pro, cod_dis, so the bindings below follow the column list:
                // position 4 takes cod_pro, position 5 cod_dep.
                String queryInsert = "insert into datos_docente (cod_doc, tel_dat_per, cor_dat_per,cod_prov,cod_dep,cod_dis) VALUES  (?,?,?,?,?,?)";
                PreparedStatement stInsert = cnx.prepareStatement(queryInsert);
                stInsert.setString(1, codDocente);
                stInsert.setString(2, telefono);
                stInsert.setString(3, mail);
                stInsert.setInt(4, cod_pro);
                stInsert.setInt(5, cod_dep);
                stInsert.setInt(6, cod_dis);
                stInsert.executeUpdate();
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Runs the same joined query as datosDocente but returns one Docente per row, and copies only
     * names, contact fields and the record code; the numeric ubigeo codes are not set.
     */
    @Override
    public ArrayList<Docente> consultarDatos(String codDocente) throws Exception {
        ArrayList<Docente> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT DISTINCT datos_docente.cod_dat_per, datos_docente.cod_doc, datos_docente.tel_dat_per, datos_docente.cor_dat_per, datos_docente.cod_prov,  datos_docente.cod_dep, datos_docente.cod_dis,  datos_docente.cel_dat_per,  datos_docente.nom_dir,  ubigeo.nom_dis_ubi, ubigeo.nom_dep_ubi, ubigeo.nom_pro_ubi FROM datos_docente INNER JOIN ubigeo ON datos_docente.cod_dis = ubigeo.cod_dis_ubi AND datos_docente.cod_dep = ubigeo.cod_dep_ubi AND datos_docente.cod_prov = ubigeo.cod_pro_ubi WHERE cod_doc=?";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codDocente);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Docente docente = new Docente();
                docente.setCodDocenteId(rs.getString("cod_doc"));
                docente.setCorreo(rs.getString("cor_dat_per"));
                docente.setTelefono(rs.getString("tel_dat_per"));
                docente.setNombreDDis(rs.getString("nom_dis_ubi"));
                docente.setNombreDep(rs.getString("nom_dep_ubi"));
                docente.setNombrePro(rs.getString("nom_pro_ubi"));
                docente.setCodDato(rs.getString("cod_dat_per"));
                docente.setCell(rs.getString("cel_dat_per"));
                docente.setDireccion(rs.getString("nom_dir"));
                lista.add(docente);
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Overwrites phone, zone and email on every datos_docente row with codDocente. There is no
     * existence check, so an unknown code simply updates nothing; unlike most methods here, any
     * failure is printed and rethrown so the caller sees it.
     */
    @Override
    public void actualizarDatos(String codDocente, String telefono, String zona, String email) throws Exception {
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String queryInsert = "update datos_docente set tel_dat_per=?,zon_dat_per=?,cor_dat_per=? WHERE cod_doc=?";
            PreparedStatement st = cnx.prepareStatement(queryInsert);
            st.setString(1, telefono);
            st.setString(2, zona);
            st.setString(3, email);
            st.setString(4, codDocente);
            st.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cnx != null) cnx.close();
        }
    }

    /**
     * Returns how many datos_docente rows exist for codDocente, the same count registroDatos and
     * registrarDatosEdit compute internally before deciding whether to write.
     */
    @Override
    public int cantidadDocenteDatos(String codDocente) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String queryConsulta = "SELECT COUNT(*) as cant FROM datos_docente WHERE cod_doc=?";
            System.out.println("cantidadDocenteDatos ===> " + queryConsulta);
            PreparedStatement st = cnx.prepareStatement(queryConsulta);
            st.setString(1, codDocente);
            ResultSet rs = st.executeQuery();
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

    /**
     * Counterpart of registroDatos: updates phone, email and location codes only when a row
     * already exists, and returns the count found beforehand, so 0 means nothing was written.
     */
    @Override
    public int registrarDatosEdit(String codDocente, String telefono, String mail, int cod_dep, int cod_pro, int cod_dis) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String queryConsulta = "SELECT COUNT(cod_doc) as cant from datos_docente  where cod_doc=?";
            PreparedStatement st = cnx.prepareStatement(queryConsulta);
            st.setString(1, codDocente);
            ResultSet rs = st.executeQuery();

            while (rs.next()) {
                dato = rs.getInt("cant");
            }
            if (dato > 0) {
                // The update binds cod_pro before cod_dep to match the SET order cod_prov,
                // cod_dep, cod_dis, not the parameter order of the method.
                String queryInsert = "UPDATE datos_docente SET tel_dat_per=?, cor_dat_per=?,cod_prov=?,cod_dep=?,cod_dis=? WHERE cod_doc=?";
                PreparedStatement stUpdate = cnx.prepareStatement(queryInsert);
                stUpdate.setString(1, telefono);
                stUpdate.setString(2, mail);
                stUpdate.setInt(3, cod_pro);
                stUpdate.setInt(4, cod_dep);
                stUpdate.setInt(5, cod_dis);
                stUpdate.setString(6, codDocente);
                stUpdate.executeUpdate();
                System.out.println("consulta-->" + queryInsert);
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Returns each distinct teacher code that appears in horario_curso_docente across all periods,
     * stored in the Cod_pro field of otherwise empty beans.
     */
    @Override
    public ArrayList<Docente> consultarCodigoDocentesHorario() throws Exception {
        ArrayList<Docente> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT DISTINCT cod_doc FROM horario_curso_docente";
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                Docente docente = new Docente();
                docente.setCod_pro(rs.getString("cod_doc"));
                lista.add(docente);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Counts schedule rows for the teacher whose course belongs to the given area, following curso
     * to plana to area; a result above 0 means the teacher already holds courses in that area.
     * Failures are printed and rethrown rather than returned as 0.
     */
    @Override
    public int verificarCruces(String codDocente, String codigoArea) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String queryConsulta = "SELECT count(h.cod_doc) as cant FROM horario_curso_docente as h  INNER JOIN curso on curso.cod_cur=h.cod_cur INNER JOIN plana on plana.cod_pla=curso.cod_pla INNER JOIN area on area.cod_are=plana.cod_are WHERE h.cod_doc=? and area.cod_are=?";
            PreparedStatement st = cnx.prepareStatement(queryConsulta);
            st.setString(1, codDocente);
            st.setString(2, codigoArea);
            ResultSet rs = st.executeQuery();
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
     * Counts active teachers matching the same optional surname-prefix filter as
     * buscarUsuarioDocente(apellido, inicio, cantidad), so the total can size its pages; 45
     * matches with cantidad 10 need 5 pages when rounded up.
     */
    @Override
    public int cantListaDocente(String apellidoDocente) throws Exception {
        int dato = 0;
        String base = "sacoolive3";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String queryConsulta = "";
            // As in buscarUsuarioDocente, two query texts keep the placeholder count in step with
            // the binding done below.
            if (apellidoDocente.equals("")) {
                queryConsulta = "SELECT count(*) as cant FROM profesor WHERE estadoprofe='Y' ";
            } else {
                queryConsulta = "SELECT count(*) as cant FROM profesor WHERE profesor.apellido LIKE ?  AND estadoprofe='Y' ";
            }
            PreparedStatement st = cnx.prepareStatement(queryConsulta);
            if (!apellidoDocente.equals("")) {
                st.setString(1, apellidoDocente + "%");
            }
            ResultSet rs = st.executeQuery();
            if (rs.next()) {
                dato = rs.getInt("cant");
            }
            System.out.println("cant");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Paged prefix search like buscarUsuarioDocente, but the LIKE filter is always present, so an
     * empty apellido binds "%" and pages through every active teacher; idprofesor is not selected.
     */
    @Override
    public ArrayList<Docente> listaDocentes(String apellido, int inicio, int cantidad) throws Exception {//METODO PARA LISTADO DE DOCENTES x APELLIDO
        ArrayList<Docente> lista = new ArrayList<>();
        String base = "sacoolive3";
        Connection cnx = null;

        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT profesor.codprofesor,profesor.nombre, profesor.apellido, profesor.dni FROM profesor WHERE profesor.apellido LIKE ?  AND estadoprofe='Y'  ORDER BY profesor.apellido LIMIT " + inicio + ", " + cantidad + "  ";
            System.out.println(query);
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, apellido + "%");
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Docente docente = new Docente();
                docente.setNom_pro(rs.getString("profesor.nombre"));
                docente.setApe_pro(rs.getString("profesor.apellido"));
                docente.setCod_pro(rs.getString("profesor.codprofesor"));
                docente.setDni(rs.getString("profesor.dni"));
                lista.add(docente);
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Unpaged prefix search returning idprofesor, code, names and dni; the placeholder is always
     * bound, so an empty apellido returns every active teacher.
     */
    @Override
    public ArrayList<Docente> buscarUsuarioDocente(String apellido) throws Exception {//BUSCADOR DE DOCENTES

        ArrayList<Docente> lista = new ArrayList<>();
        String base = "sacoolive3";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT profesor.idprofesor,profesor.codprofesor,profesor.nombre, profesor.apellido, profesor.dni FROM profesor WHERE profesor.apellido LIKE ?  AND estadoprofe='Y'  ORDER BY profesor.apellido  ";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, apellido + "%");
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Docente docente = new Docente();
                docente.setCodDocenteId(rs.getString("idprofesor"));
                docente.setNom_pro(rs.getString("nombre"));
                docente.setApe_pro(rs.getString("apellido"));
                docente.setCod_pro(rs.getString("codprofesor"));
                docente.setDni(rs.getString("dni"));
                lista.add(docente);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Same insert-only-if-absent rule as the six-argument registroDatos, additionally storing the
     * cell phone and address; the return value is again the count found before inserting.
     */
    @Override
    public int registroDatos(String codDocente, String telefono, String mail, int cod_dep, int cod_pro, int cod_dis, String cel, String dir) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String queryConsulta = "SELECT COUNT(cod_doc) as cant from datos_docente  where cod_doc=?";
            PreparedStatement st = cnx.prepareStatement(queryConsulta);
            st.setString(1, codDocente);
            ResultSet rs = st.executeQuery();

            while (rs.next()) {
                dato = rs.getInt("cant");
            }
            if (dato == 0) {
                String queryInsert = "insert into datos_docente (cod_doc, tel_dat_per, cor_dat_per,cod_prov,cod_dep, cod_dis, cel_dat_per, nom_dir) VALUES  (?,?,?,?,?,?,?,?)";
                PreparedStatement stInsert = cnx.prepareStatement(queryInsert);
                stInsert.setString(1, codDocente);
                stInsert.setString(2, telefono);
                stInsert.setString(3, mail);
                stInsert.setInt(4, cod_pro);
                stInsert.setInt(5, cod_dep);
                stInsert.setInt(6, cod_dis);
                stInsert.setString(7, cel);
                stInsert.setString(8, dir);
                stInsert.executeUpdate();
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Same update-only-if-present rule as the six-argument registrarDatosEdit, also rewriting cell
     * phone and address; returns the count found before updating.
     */
    @Override
    public int registrarDatosEdit(String codDocente, String telefono, String mail, int cod_dep, int cod_pro, int cod_dis, String cel, String dir) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String queryConsulta = "SELECT COUNT(cod_doc) as cant from datos_docente  where cod_doc=?";
            PreparedStatement st = cnx.prepareStatement(queryConsulta);
            st.setString(1, codDocente);
            ResultSet rs = st.executeQuery();

            while (rs.next()) {
                dato = rs.getInt("cant");
            }
            if (dato > 0) {
                String queryInsert = "UPDATE datos_docente SET tel_dat_per=?, cor_dat_per=?,cod_prov=?,cod_dep=?,cod_dis=?,cel_dat_per=?,nom_dir=? WHERE cod_doc=?";
                PreparedStatement stUpdate = cnx.prepareStatement(queryInsert);
                stUpdate.setString(1, telefono);
                stUpdate.setString(2, mail);
                stUpdate.setInt(3, cod_pro);
                stUpdate.setInt(4, cod_dep);
                stUpdate.setInt(5, cod_dis);
                stUpdate.setString(6, cel);
                stUpdate.setString(7, dir);
                stUpdate.setString(8, codDocente);
                stUpdate.executeUpdate();
                System.out.println("consulta-->" + queryInsert);
            }//endif
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }   //Fin de registrarDatosEdit

    /**
     * Distinct teacher codes scheduled in horario_curso_docente for one period, put into Cod_pro.
     */
    @Override
    public ArrayList<Docente> consultarCodigoDocentesHorario(String periodo) throws Exception {
        ArrayList<Docente> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT DISTINCT cod_doc FROM horario_curso_docente WHERE cod_per=? ";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, periodo);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Docente docente = new Docente();
                docente.setCod_pro(rs.getString("cod_doc"));
                lista.add(docente);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Distinct teacher codes scheduled in one period for courses of one plana, found by joining
     * each schedule row to its curso.
     */
    @Override
    public ArrayList<Docente> consultarCodigoDocentesHorario(String periodo, String plana) throws Exception {
        ArrayList<Docente> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = " SELECT DISTINCT doc.cod_doc FROM horario_curso_docente AS doc INNER JOIN curso as cur on cur.cod_cur=doc.cod_cur WHERE cur.cod_pla=? and doc.cod_per=? ";

            PreparedStatement st = cnx.prepareStatement(query);
            // The plana is bound first because cur.cod_pla precedes doc.cod_per in the WHERE
            // clause.
            st.setString(1, plana);
            st.setString(2, periodo);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Docente docente = new Docente();
                docente.setCod_pro(rs.getString("cod_doc"));
                lista.add(docente);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Lists staff from personal in "nuevo" whose codcargo is in the comma-separated codcurso list
     * and whose retirado is '0', ordered by surname and name, filling the primary-school fields of
     * each bean. Only when codcurso is exactly "30" is the result also restricted to the fixed
     * codlocal in the query; "30,31" gets no local filter.
     */
    @Override
    public ArrayList<Docente> cargarDocentePrimaria(String codcurso) throws Exception {
        ArrayList<Docente> lista = new ArrayList<>();
        String base = "nuevo";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "";
            // Splitting once before building the SQL guarantees that marcadores and the binding
            // loop below see the same number of entries.
            String[] cargos = codcurso.split(",");
            // The comparison is against the whole original string, while the pieces are only
            // trimmed when bound, so " 30" binds as 30 but does not add the local filter.
            if (codcurso.equals("30")) {
                query = "SELECT codper,apellido,nombre,codcargo FROM personal WHERE codcargo in (" + marcadores(cargos) + ") AND retirado= '0' AND codlocal='L067' ORDER BY apellido,nombre ";

            } else {
                query = "SELECT codper,apellido,nombre,codcargo FROM personal WHERE codcargo in (" + marcadores(cargos) + ") AND retirado= '0' ORDER BY apellido,nombre ";
            }

            PreparedStatement st = cnx.prepareStatement(query);
            // JDBC parameter indexes start at 1, hence i + 1; each piece is trimmed so "10, 12"
            // binds "10" and "12".
            for (int i = 0; i < cargos.length; i++) {
                st.setString(i + 1, cargos[i].trim());
            }
            ResultSet rs = st.executeQuery();
            System.out.println("cargarDocentePrimaria " + query);
            while (rs.next()) {
                Docente docente = new Docente();
                docente.setCodigoDocentePrimaria(rs.getString("codper"));
                docente.setApellidosDocentePrimaria(rs.getString("apellido"));
                docente.setNombreDocentePrimaria(rs.getString("nombre"));
                docente.setCodigoCargo(rs.getString("codcargo"));
                lista.add(docente);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;

    }

    //INFORME
    @Override
    public Docente listarDocenteSede(String local) throws Exception {
        // Finds every teacher scheduled in an aula of the given local and splits their codes into
        // two comma strings on the returned bean, which carries nothing else. Codes "P12", "305"
        // and "P7" give CadenaCodigoDocentePri "0,12,7" and CadenaCodigoDocenteSec "0,305". Both
        // strings start with "0", so they are never empty and can go straight to listarDocSecPri.
        // The list built first is only an intermediate holder.
        ArrayList<Docente> lista = new ArrayList<>();
        Docente doc = new Docente();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // GROUP BY cod_doc returns each teacher once even when they have many schedule rows in
            // that local.
            String query = "SELECT hcd.cod_doc FROM horario_curso_docente as hcd " +
                    " INNER JOIN aula ON aula.codaula=hcd.codAula " +
                    " WHERE aula.codlocal=?  " +
                    "GROUP BY hcd.cod_doc";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, local);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Docente docente = new Docente();
                docente.setCodDocenteId(rs.getString("cod_doc"));
                lista.add(docente);
            }
            // Codes starting with "P" belong to primary staff; the rest to secondary teachers
            String codSec = "0";
            String codPri = "0";
            for (int i = 0; i < lista.size(); i++) {
                String codDocente = lista.get(i).getCodDocenteId();
                // charAt(0) runs inside the try here, so an empty code throws, the exception is
                // printed, and the returned bean has neither string set.
                String primerCaracterDocente = codDocente.charAt(0) + "";
                if (primerCaracterDocente.equals("P")) {
                    // replace strips every "P", so only codes whose single P is the first
                    // character round-trip unchanged.
                    String codDocenteP = codDocente.replace("P", "");
                    codPri = codPri + "," + codDocenteP;
                } else {
                    codSec = codSec + "," + codDocente;
                }
            }
            doc.setCadenaCodigoDocentePri(codPri);
            doc.setCadenaCodigoDocenteSec(codSec);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return doc;
    }

    /**
     * Resolves the two comma strings produced by listarDocenteSede into names: secondary codes
     * against profesor in "sacoolive3", primary codes against personal in "nuevo". The two lookups
     * use separate connections and try blocks, so a failure in the first still lets the second
     * run. Secondary teachers come first in the list, then primary staff, with no ordering inside
     * either group.
     */
    @Override
    public ArrayList<Docente> listarDocSecPri(String codPri, String codSec) throws Exception {
        ArrayList<Docente> lista = new ArrayList<>();
        String base = "sacoolive3";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String[] codigosSec = codSec.split(",");
            // No estadoprofe condition is applied here, so inactive teachers present in codSec are
            // returned as well; the leading "0" entry only matches a teacher whose code is "0".
            String query = "SELECT codprofesor,apellido,nombre FROM profesor WHERE codprofesor in (" + marcadores(codigosSec) + ")";
            PreparedStatement st = cnx.prepareStatement(query);
            for (int i = 0; i < codigosSec.length; i++) {
                st.setString(i + 1, codigosSec[i].trim());
            }
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Docente docente = new Docente();
                docente.setCod_pro(rs.getString("codprofesor"));
                docente.setApe_pro(rs.getString("apellido"));
                docente.setNom_pro(rs.getString("nombre"));
                lista.add(docente);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }

        String base2 = "nuevo";
        Connection cnx2 = null;
        try {
            cnx2 = MySqlDAOFactory.obtenerConexion(base2);
            String[] codigosPri = codPri.split(",");
            // The table is schema-qualified as nuevo.personal, matching the base the connection
            // was opened on.
            String query2 = "SELECT codper,apellido,nombre FROM nuevo.personal WHERE codper in (" + marcadores(codigosPri) + ")";
            PreparedStatement st2 = cnx2.prepareStatement(query2);
            for (int i = 0; i < codigosPri.length; i++) {
                st2.setString(i + 1, codigosPri[i].trim());
            }
            ResultSet rs2 = st2.executeQuery();
            while (rs2.next()) {
                Docente docente = new Docente();
                // The "P" removed by listarDocenteSede is put back, giving the code the same form
                // as the schedule codes it came from.
                docente.setCod_pro("P" + rs2.getString("codper"));
                docente.setApe_pro(rs2.getString("apellido"));
                docente.setNom_pro(rs2.getString("nombre"));
                lista.add(docente);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx2 != null) {
                cnx2.close();
            }
        }
        return lista;
    }

    /**
     * Keeps one report per teacher and sede: if a row for cod_doc and cod_sed exists it is
     * updated, otherwise a new one is inserted. Both paths set res_inf to '0', est_int to '1' and
     * fec_inf to the current time, so resubmitting resets any earlier answer. The update does not
     * change nom_doc. Returns executeUpdate's count, or 0 after a printed failure.
     */
    @Override
    public int registrarInforme(String cod_doc, String nom_doc, String mot, String arg, String cod_sed, String nom_sed) throws Exception {
        int dato = 0;
        int existe = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String consultar = "SELECT count(*) AS cantidad FROM informe WHERE cod_doc=? AND cod_sed=?";
            PreparedStatement st = cnx.prepareStatement(consultar);
            st.setString(1, cod_doc);
            st.setString(2, cod_sed);
            ResultSet rs = st.executeQuery();
            if (rs.next()) {
                existe = rs.getInt("cantidad");
            }
            String queryInsert = "";
            PreparedStatement stInsert;
            // cod_sed is both set and used in the filter with the same value, so the update never
            // moves a report to another sede.
            if (existe > 0) {
                queryInsert = "UPDATE informe SET mot_int = ?, " +
                        "arg_inf = ?, res_inf='0', est_int='1', fec_inf=CURRENT_TIMESTAMP(), " +
                        "cod_sed = ?, nom_sed=? WHERE cod_doc=? AND cod_sed=?";
                stInsert = cnx.prepareStatement(queryInsert);
                stInsert.setString(1, mot);
                stInsert.setString(2, arg);
                stInsert.setString(3, cod_sed);
                stInsert.setString(4, nom_sed);
                stInsert.setString(5, cod_doc);
                stInsert.setString(6, cod_sed);

            } else {
                queryInsert = " INSERT INTO informe (cod_doc, nom_doc, mot_int, arg_inf, res_inf, est_int, fec_inf, cod_sed, nom_sed)  VALUES "
                        + "(?, ?, ?, ?, '0', '1',CURRENT_TIMESTAMP(),?, ?) ;";
                stInsert = cnx.prepareStatement(queryInsert);
                stInsert.setString(1, cod_doc);
                stInsert.setString(2, nom_doc);
                stInsert.setString(3, mot);
                stInsert.setString(4, arg);
                stInsert.setString(5, cod_sed);
                stInsert.setString(6, nom_sed);
            }
            // One executeUpdate serves both branches because stInsert is assigned in each.
            dato = stInsert.executeUpdate();
            System.out.println("consulta-->" + queryInsert);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Lists every report in the informe table, newest fec_inf first, mapping each column onto the
     * report fields of a Docente.
     */
    @Override
    public ArrayList<Docente> listarBandeja() throws Exception {
        ArrayList<Docente> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT cod_inf,cod_doc,nom_doc,mot_int,arg_inf,cod_sed,nom_sed,fec_inf,res_inf,est_int FROM informe ORDER BY fec_inf DESC";
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                Docente docente = new Docente();
                docente.setCodigoInforme(rs.getString("cod_inf"));
                docente.setCodigoDocente(rs.getString("cod_doc"));
                docente.setNombreDocente(rs.getString("nom_doc"));
                docente.setMotivo(rs.getString("mot_int"));
                docente.setArgumento(rs.getString("arg_inf"));
                docente.setCodigoSede(rs.getString("cod_sed"));
                docente.setNombreSede(rs.getString("nom_sed"));
                docente.setFechaInforme(rs.getString("fec_inf"));
                docente.setRespuestaInforme(rs.getString("res_inf"));
                docente.setEstadoInforme(rs.getString("est_int"));
                lista.add(docente);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Stores the answer accion in res_inf for the report with code codInforme and returns the
     * number of rows updated, 0 for an unknown code. Within this class it is the only method that
     * sets res_inf to something other than '0'.
     */
    @Override
    public int registrarRespuesta(String codInforme, String accion) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "UPDATE informe SET res_inf = ? WHERE cod_inf = ?;";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, accion);
            st.setString(2, codInforme);
            dato = st.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Returns res_inf of the report with the highest cod_inf for the teacher and sede, or "" when
     * no report exists or the query fails.
     */
    @Override
    public String verEstado(String codDocente, String local) throws Exception {
        String estado = "";
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT res_inf FROM informe WHERE cod_doc=? AND cod_sed=? ORDER BY cod_inf DESC;";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codDocente);
            st.setString(2, local);
            ResultSet rs = st.executeQuery();
            if (rs.next()) {
                estado = rs.getString("res_inf");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return estado;
    }

    /**
     * Lists the surveys (code and name) from the encuesta table of the "encuentas" base.
     */
    @Override
    public ArrayList<Docente> listarEncuestas() throws Exception {
        ArrayList<Docente> lista = new ArrayList<>();
        String base = "encuentas";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = " SELECT cod_enc,nom_enc FROM encuesta ";
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                Docente docente = new Docente();
                docente.setCodigoEncuesta(rs.getString("cod_enc"));
                docente.setNombreEncuesta(rs.getString("nom_enc"));
                lista.add(docente);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Two phases on two connections: first empties migracion in "horario", then reads survey
     * averages per teacher and plana from "encuentas" and returns them. Nothing is written back to
     * migracion here; insertar is the method in this class that adds rows to it.
     */
    @Override
    public ArrayList<Docente> migrarPuntaje(String codEnc) throws Exception {
        ArrayList<Docente> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String queryDelete = "TRUNCATE TABLE migracion";
            // TRUNCATE runs and finishes on its own connection before the read starts, so
            // migracion stays empty even if the second phase fails.
            st.executeUpdate(queryDelete);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }

        String base2 = "encuentas";
        Connection cnx2 = null;
        try {
            cnx2 = MySqlDAOFactory.obtenerConexion(base2);
            // promedio is AVG(tot_res) divided by 5 and formatted with two decimals: tot_res
            // values 80 and 95 give 87.5, then 17.50. Only results with est_res = 1 for the chosen
            // survey count. Rows are grouped by teacher and plana, so one teacher can appear once
            // per plana, with that plana's distinct course codes concatenated. The tables are
            // named with their schemas, so the query joins across databases on the same server.
            String queryConsulta = "SELECT\n" +
                    "encuesta_docente.encuesta_resultado.cod_enc,\n" +
                    "encuesta_docente.encuesta_resultado.cod_pro,\n" +
                    "encuesta_docente.encuesta_resultado.nom_pro,\n" +
                    "GROUP_CONCAT( DISTINCT encuesta_docente.encuesta_resultado.cod_cur) AS curso,\n" +
                    "FORMAT(((AVG(tot_res)) / 5), 2) AS promedio,\n" +
                    "1 AS estado,\n" +
                    "horarios_docente.curso.cod_pla\n" +
                    "FROM\n" +
                    "encuesta_docente.encuesta_resultado\n" +
                    "INNER JOIN horarios_docente.curso ON horarios_docente.curso.cod_cur = encuesta_docente.encuesta_resultado.cod_cur\n" +
                    "WHERE\n" +
                    "encuesta_docente.encuesta_resultado.cod_enc = ? AND\n" +
                    "encuesta_docente.encuesta_resultado.est_res = 1\n" +
                    "GROUP BY\n" +
                    "encuesta_docente.encuesta_resultado.cod_pro,\n" +
                    "horarios_docente.curso.cod_pla";
            System.out.println("--> " + queryConsulta);
            PreparedStatement st2 = cnx2.prepareStatement(queryConsulta);
            st2.setString(1, codEnc);
            ResultSet rs = st2.executeQuery();
            while (rs.next()) {
                Docente doc = new Docente();
                doc.setCodigoEncuesta(rs.getString("cod_enc"));
                doc.setCodigoDocente(rs.getString("cod_pro"));
                doc.setNombreDocente(rs.getString("nom_pro"));
                // FORMAT returns text, so the score is kept as a string on the bean.
                doc.setPuntaje(rs.getString("promedio"));
                doc.setNombreCurso(rs.getString("curso"));
                doc.setEstado(rs.getString("estado"));

                lista.add(doc);

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx2 != null) cnx2.close();
        }
        return lista;
    }

    /**
     * Inserts one migracion row with est_mig '1', storing the concatenated course codes in cod_cur
     * and the score as given; returns the inserted row count.
     */
    @Override
    public int insertar(String codEnc, String codDoc, String nomDoc, String puntaje, String cadenaCurso) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "INSERT INTO migracion (cod_enc, cod_pro, cod_cur,nom_pro, pun_mig, est_mig) VALUES "
                    + "(?, ?,?, ?, ?, '1') ;";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codEnc);
            st.setString(2, codDoc);
            st.setString(3, cadenaCurso);
            st.setString(4, nomDoc);
            st.setString(5, puntaje);
            dato = st.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Lists migrated scores ordered by pun_mig descending, ties by teacher name.
     */
    @Override
    public ArrayList<Docente> listarDatosMigrados() throws Exception {
        ArrayList<Docente> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String queryConsulta = "SELECT cod_pro,nom_pro,pun_mig FROM migracion ORDER BY pun_mig DESC, nom_pro ";
            ResultSet rs = st.executeQuery(queryConsulta);
            while (rs.next()) {
                Docente doc = new Docente();
                doc.setCodigoDocente(rs.getString("cod_pro"));
                doc.setNombreDocente(rs.getString("nom_pro"));
                doc.setPuntaje(rs.getString("pun_mig"));
                lista.add(doc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Returns active teachers from profesor who have an area assignment and availability for
     * period cod_per. The first query collects their codes into a comma string that starts with
     * "0"; rows 17 and 42 give "0,17,42" and so three IN placeholders. The second query resolves
     * names on "sacoolive3" and fills CodigoDocente, not Cod_pro.
     */
    @Override
    public ArrayList<Docente> listaDocentesSec(String cod_per) throws Exception {
        ArrayList<Docente> lista = new ArrayList<>();

        String base = "horario";
        String cadenaCodDoc = "0";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT ad.cod_doc FROM area_docente  AS ad " +
                    "INNER JOIN disponibilidad_docente as dd ON dd.codDoc = ad.cod_doc " +
                    "WHERE dd.cod_per=? GROUP BY ad.cod_doc";
            System.out.println("-x-> " + query);
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, cod_per);
            ResultSet rs1 = st.executeQuery();
            while (rs1.next()) {
                // Each code is appended after a comma; the leading "0" keeps the string non-empty
                // when no rows come back.
                cadenaCodDoc = cadenaCodDoc + "," + rs1.getString("cod_doc");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }

        String base2 = "sacoolive3";
        Connection cnx2 = null;
        try {
            cnx2 = MySqlDAOFactory.obtenerConexion(base2);
            String[] codigos = cadenaCodDoc.split(",");
            String queryDocente = "SELECT codprofesor,apellido,nombre FROM profesor WHERE codprofesor IN (" + marcadores(codigos) + ") AND estadoprofe='Y' ORDER BY apellido, nombre";
            System.out.println("-xx-> " + queryDocente);
            PreparedStatement st2 = cnx2.prepareStatement(queryDocente);
            for (int i = 0; i < codigos.length; i++) {
                // Unlike the other IN lists in this class, the pieces are bound untrimmed, which
                // matches because they were joined without spaces.
                st2.setString(i + 1, codigos[i]);
            }
            ResultSet rs2 = st2.executeQuery();
            while (rs2.next()) {
                Docente doc = new Docente();
                doc.setCodigoDocente(rs2.getString("codprofesor"));
                doc.setApe_pro(rs2.getString("apellido"));
                doc.setNom_pro(rs2.getString("nombre"));
                lista.add(doc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx2 != null) cnx2.close();
        }
        return lista;
    }

    /**
     * Returns the migrated score for one teacher code, or "" when none exists; if migracion holds
     * several rows for the code, only the first one returned is read.
     */
    @Override
    public String puntajeDocente(String codDoc) throws Exception {
        String puntaje = "";
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT pun_mig FROM migracion WHERE cod_pro=?";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codDoc);
            ResultSet rs = st.executeQuery();
            if (rs.next()) {
                puntaje = rs.getString("pun_mig");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return puntaje;
    }

    /**
     * Returns cod_enc of the first migracion row returned, or "" when the table is empty.
     */
    @Override
    public String consultarCodigoEncuesta() throws Exception {
        String codigoEncuesta = "";
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT cod_enc FROM migracion ";
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                codigoEncuesta = rs.getString("cod_enc");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return codigoEncuesta;
    }

    /**
     * Inserts an evaluation sheet with today's date and est_fic_eva '1' without checking for an
     * existing one. codigoPeriodo goes to cod_per, codigoPeriodoAcademico to cod_per_acad and
     * codigoDocente to cod_prof; all scores are bound as strings. Returns the inserted row count.
     */
    @Override
    public int registrarFichaEvaluacion(String codigoDocente, String nombreDocente, String codigoPeriodoAcademico, String anio, String codigoPeriodo, String puntajeEncuesta, String puntajeAsistencia, String puntajeExamen, String puntajeMateriales, String promedio) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "INSERT INTO ficha_evaluacion (cod_per, cod_per_acad, anio, cod_prof, nom_prof, cal_enc, cal_asi, cal_exa, cal_mat,cal_prom, fec_registro, est_fic_eva) VALUES (?, ?, " +
                    "?, ?, ?, " +
                    "?, ?, ?, " +
                    "?,?, CURDATE(), '1')";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoPeriodo);
            st.setString(2, codigoPeriodoAcademico);
            st.setString(3, anio);
            st.setString(4, codigoDocente);
            st.setString(5, nombreDocente);
            st.setString(6, puntajeEncuesta);
            st.setString(7, puntajeAsistencia);
            st.setString(8, puntajeExamen);
            st.setString(9, puntajeMateriales);
            st.setString(10, promedio);
            dato = st.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Upsert keyed by cod_per, cod_per_acad and cod_prof. When a sheet exists, attendance, exam,
     * materials, average and date are rewritten while cal_enc, nom_prof and anio keep their stored
     * values; otherwise a full row is inserted exactly as registrarFichaEvaluacion does. Returns
     * the affected row count.
     */
    @Override
    public int actualizarFichaEvaluacion(String codigoDocente, String nombreDocente, String codigoPeriodoAcademico, String anio, String codigoPeriodo, String puntajeEncuesta, String puntajeAsistencia, String puntajeExamen, String puntajeMateriales, String promedio) throws Exception {
        int existe = 0;
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT  COUNT(*) AS existe FROM ficha_evaluacion WHERE cod_per=? AND cod_per_acad=? AND cod_prof=?";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoPeriodo);
            st.setString(2, codigoPeriodoAcademico);
            st.setString(3, codigoDocente);
            ResultSet rs = st.executeQuery();
            if (rs.next()) {
                existe = rs.getInt("existe");
            }
            // The existence count decides the branch, so repeated calls for the same key update
            // one sheet instead of adding rows.
            if (existe > 0) {
                String update = "UPDATE ficha_evaluacion SET cal_asi=?, " +
                        "cal_exa=?," +
                        "cal_mat=?," +
                        "cal_prom=?," +
                        "fec_registro = CURDATE() " +
                        "WHERE cod_per=? AND cod_per_acad=? AND cod_prof=?";
                System.out.println("update actualizarFichaEvaluacion =>" + update);
                PreparedStatement stUpdate = cnx.prepareStatement(update);
                stUpdate.setString(1, puntajeAsistencia);
                stUpdate.setString(2, puntajeExamen);
                stUpdate.setString(3, puntajeMateriales);
                stUpdate.setString(4, promedio);
                stUpdate.setString(5, codigoPeriodo);
                stUpdate.setString(6, codigoPeriodoAcademico);
                stUpdate.setString(7, codigoDocente);
                dato = stUpdate.executeUpdate();
            } else {
                String insert = "INSERT INTO ficha_evaluacion (cod_per, cod_per_acad, anio, cod_prof, nom_prof, cal_enc, cal_asi, cal_exa, cal_mat,cal_prom, fec_registro, est_fic_eva) VALUES (?, ?, " +
                        "?, ?, ?, " +
                        "?, ?, ?, " +
                        "?,?, CURDATE(), '1')";
                System.out.println("insert actualizarFichaEvaluacion =>" + insert);
                PreparedStatement stInsert = cnx.prepareStatement(insert);
                stInsert.setString(1, codigoPeriodo);
                stInsert.setString(2, codigoPeriodoAcademico);
                stInsert.setString(3, anio);
                stInsert.setString(4, codigoDocente);
                stInsert.setString(5, nombreDocente);
                stInsert.setString(6, puntajeEncuesta);
                stInsert.setString(7, puntajeAsistencia);
                stInsert.setString(8, puntajeExamen);
                stInsert.setString(9, puntajeMateriales);
                stInsert.setString(10, promedio);
                dato = stInsert.executeUpdate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Replaces the whole content of docente_temporal with filas, reading code, surname and name
     * from the first three entries of each array. The table is truncated even when filas is empty.
     * Returns the count of the last insert, 1 after a successful run and 0 for an empty list; an
     * array shorter than three entries throws, is printed, and the rows inserted before it remain.
     */
    @Override
    public int insertarTemporal(ArrayList<String[]> filas) throws Exception {
        int dato_ = 0;
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query1 = "TRUNCATE TABLE docente_temporal";
            dato_ = st.executeUpdate(query1);
            if (!filas.isEmpty()) {
                String registro = "INSERT INTO docente_temporal (cod_doc,apellido_doc,nombre_doc) VALUES (?,?,?)";
                // One prepared statement is reused for every row, with all three parameters
                // rebound before each executeUpdate.
                PreparedStatement ps = cnx.prepareStatement(registro);
                for (int i = 0; i < filas.size(); i++) {
                    for (int j = 0; j < 3; j++) {
                        ps.setString(j + 1, filas.get(i)[j]);
                    }
                    dato = ps.executeUpdate();
                }
                System.out.println("insertarTemporal " + registro);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Ranks the teachers currently in docente_temporal, which insertarTemporal fills, using zone,
     * report state and evaluation scores for one academic period. tipoDoc is 2 for codes starting
     * with "P" and 1 otherwise and is stored with setCod_tip.
     */
    @Override
    public ArrayList<Docente> filtroDocentesPrimSec(String periodo) throws Exception {
        ArrayList<Docente> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // ordenZona is 1 for zone codes 1 to 6, 2 for other zones and 3 with no zone; ordInfor
            // is 1 when there is no report or res_inf is 0, else 2. promedio divides the summed
            // cal_exa and cal_enc values by the count of counted exam and survey entries, rounded
            // to two places, or '-' when nothing can be computed; one sheet with exam 15 and
            // survey 17 gives (15+17)/2 = 16.00. Rows sort by ordenZona, then ordInfor, then
            // promedio descending.
            String query = "SELECT  doc_tem.cod_doc,  doc_tem.apellido_doc,  doc_tem.nombre_doc,  zd.cod_zon, IF(zona.nom_zon IS NULL,'',zona.nom_zon) as nom_zon, IF(ORDZONA.ordenZona IS NULL,3,ORDZONA.ordenZona) AS ordenZona,  inf.res_inf , IF(inf.res_inf IS NULL,1,IF(inf.res_inf= 0,1,2)) AS ordInfor, IF(ROUND((SUM(IF(fic_eva.cal_exa='Sin puntaje',NULL,fic_eva.cal_exa))+SUM(IF(fic_eva.cal_enc='Sin puntaje',NULL,fic_eva.cal_enc)))/(COUNT(IF(fic_eva.cal_exa IN ('vacio','ASESOR(A)','COORDINADOR(A)'),NULL,fic_eva.cal_exa))+COUNT(IF(fic_eva.cal_enc='Sin puntaje',NULL,fic_eva.cal_enc))),2) IS NULL,'-',ROUND((SUM(IF(fic_eva.cal_exa='Sin puntaje',NULL,fic_eva.cal_exa))+SUM(IF(fic_eva.cal_enc='Sin puntaje',NULL,fic_eva.cal_enc)))/(COUNT(IF(fic_eva.cal_exa IN ('vacio','ASESOR(A)','COORDINADOR(A)'),NULL,fic_eva.cal_exa))+COUNT(IF(fic_eva.cal_enc='Sin puntaje',NULL,fic_eva.cal_enc))),2)) AS promedio, IF(doc_tem.cod_doc LIKE 'P%',2,1) AS tipoDoc FROM docente_temporal AS doc_tem LEFT JOIN zona_docente AS zd ON zd.cod_doc = doc_tem.cod_doc  LEFT JOIN zona ON zona.cod_zon = zd.cod_zon LEFT JOIN (SELECT cod_zon, IF(cod_zon=1,1,IF(cod_zon=2,1,IF(cod_zon=3,1,IF(cod_zon=4,1,IF(cod_zon=5,1,IF(cod_zon=6,1,2)))))) AS ordenZona FROM zona) AS ORDZONA ON ORDZONA.cod_zon = zd.cod_zon LEFT JOIN informe AS inf ON inf.cod_doc = doc_tem.cod_doc LEFT JOIN ficha_evaluacion AS fic_eva ON fic_eva.cod_prof = doc_tem.cod_doc AND fic_eva.cod_per_acad = ? " + "GROUP BY doc_tem.cod_doc  " + "ORDER BY ordenZona, ordInfor,promedio DESC;";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, periodo);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Docente doc = new Docente();
                doc.setCodigoDocente(rs.getString("cod_doc"));
                doc.setApe_pro(rs.getString("apellido_doc"));
                doc.setNom_pro(rs.getString("nombre_doc"));
                doc.setZona(rs.getString("nom_zon"));
                doc.setRespuestaInforme(rs.getString("res_inf"));
                doc.setPuntaje(rs.getString("promedio"));
                doc.setCod_tip(rs.getInt("tipoDoc"));
                lista.add(doc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Same ranking as filtroDocentesPrimSec(periodo), optionally narrowed to teachers whose
     * surname contains filtro anywhere.
     */
    @Override
    public ArrayList<Docente> filtroDocentesPrimSec(String periodo, String filtro) throws Exception {
        ArrayList<Docente> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // apellidoFiltro keeps the original text because filtro is reused below to hold the
            // SQL clause.
            String apellidoFiltro = filtro;
            if (filtro.equals("")) {
                filtro = "";
            } else {
                // The WHERE clause is inserted after the last JOIN, so its placeholder follows the
                // period placeholder of the ficha_evaluacion join and is bound as parameter 2.
                filtro = "WHERE doc_tem.apellido_doc LIKE ? ";
            }
            String query = "SELECT  doc_tem.cod_doc,  doc_tem.apellido_doc,  " +
                    "doc_tem.nombre_doc,  zd.cod_zon, IF(zona.nom_zon IS NULL,'',zona.nom_zon) as nom_zon, " +
                    "IF(ORDZONA.ordenZona IS NULL,3,ORDZONA.ordenZona) AS ordenZona,  inf.res_inf , " +
                    "IF(inf.res_inf IS NULL,1,IF(inf.res_inf= 0,1,2)) AS ordInfor, " +
                    "IF(ROUND((SUM(IF(fic_eva.cal_exa='Sin puntaje',NULL,fic_eva.cal_exa))+SUM(IF(fic_eva.cal_enc='Sin puntaje',NULL,fic_eva.cal_enc)))/" +
                    "(COUNT(IF(fic_eva.cal_exa IN ('vacio','ASESOR(A)','COORDINADOR(A)'),NULL,fic_eva.cal_exa))+COUNT(IF(fic_eva.cal_enc='Sin puntaje',NULL,fic_eva.cal_enc))),2) IS NULL,'-'," +
                    "ROUND((SUM(IF(fic_eva.cal_exa='Sin puntaje',NULL,fic_eva.cal_exa))+SUM(IF(fic_eva.cal_enc='Sin puntaje',NULL,fic_eva.cal_enc)))/" +
                    "(COUNT(IF(fic_eva.cal_exa IN ('vacio','ASESOR(A)','COORDINADOR(A)'),NULL,fic_eva.cal_exa))+COUNT(IF(fic_eva.cal_enc='Sin puntaje',NULL,fic_eva.cal_enc))),2)) AS promedio, " +
                    "IF(doc_tem.cod_doc LIKE 'P%',2,1) AS tipoDoc " +
                    "FROM docente_temporal AS doc_tem " +
                    "LEFT JOIN zona_docente AS zd ON zd.cod_doc = doc_tem.cod_doc  " +
                    "LEFT JOIN zona ON zona.cod_zon = zd.cod_zon " +
                    "LEFT JOIN (SELECT cod_zon, IF(cod_zon=1,1,IF(cod_zon=2,1,IF(cod_zon=3,1,IF(cod_zon=4,1,IF(cod_zon=5,1,IF(cod_zon=6,1,2)))))) AS ordenZona FROM zona) AS ORDZONA ON ORDZONA.cod_zon = zd.cod_zon " +
                    "LEFT JOIN informe AS inf ON inf.cod_doc = doc_tem.cod_doc " +
                    "LEFT JOIN ficha_evaluacion AS fic_eva ON fic_eva.cod_prof = doc_tem.cod_doc AND fic_eva.cod_per_acad = ? " + " " + filtro + " " +
                    "GROUP BY doc_tem.cod_doc  " +
                    "ORDER BY ordenZona, ordInfor,promedio DESC;";
            System.out.println("filtroDocentesPrimSec => " + query);
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, periodo);
            if (!apellidoFiltro.equals("")) {
                // "%" on both sides makes this a contains match, unlike the prefix matches used
                // elsewhere in this class.
                st.setString(2, "%" + apellidoFiltro + "%");
            }
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Docente doc = new Docente();
                doc.setCodigoDocente(rs.getString("cod_doc"));
                doc.setApe_pro(rs.getString("apellido_doc"));
                doc.setNom_pro(rs.getString("nombre_doc"));
                doc.setZona(rs.getString("nom_zon"));
                doc.setRespuestaInforme(rs.getString("res_inf"));
                doc.setPuntaje(rs.getString("promedio"));
                doc.setCod_tip(rs.getInt("tipoDoc"));
                lista.add(doc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Returns the first informe row for the teacher regardless of sede, with fec_inf cut to its
     * date part by DATE(); an empty Docente when there is none.
     */
    @Override
    public Docente consultarInforme(String codigoDocente) throws Exception {
        String base = "horario";
        Docente docente = new Docente();
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT informe.nom_doc, informe.mot_int, informe.arg_inf, informe.nom_sed, DATE(informe.fec_inf) AS fec_inf, informe.res_inf FROM informe WHERE informe.cod_doc = ?";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoDocente);
            ResultSet rs = st.executeQuery();
            if (rs.next()) {
                docente.setRespuestaInforme(rs.getString("res_inf"));
                docente.setFechaInforme(rs.getString("fec_inf"));
                docente.setNombreSede(rs.getString("nom_sed"));
                docente.setMotivo(rs.getString("mot_int"));
                docente.setArgumento(rs.getString("arg_inf"));
                docente.setNombreDocente(rs.getString("nom_doc"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return docente;
    }

    /**
     * Returns one page of active teachers assigned to an area, optionally filtered by surname
     * contained in apellidoDocente. Area codes are read on the "horario" connection from the
     * schema-qualified horarios_docente.area_docente, joined into a comma string, and resolved
     * against profesor on the "sacoolive3" connection. Both connections are opened up front and
     * both are closed in finally.
     */
    @Override
    public ArrayList<Docente> listaDocentesPorArea(String codigoArea, String apellidoDocente, int inicio, int cantidad) throws Exception {
        ArrayList<Docente> lista = new ArrayList<>();
        String base = "horario";
        String base2 = "sacoolive3";
        Connection cnx = null;
        Connection cnx2 = null;
        String cadena = "";
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            cnx2 = MySqlDAOFactory.obtenerConexion(base2);
            String query = "SELECT\n" +
                    "cod_doc AS cadena\n" +
                    "FROM\n" +
                    "horarios_docente.area_docente AS ad\n" +
                    "WHERE\n" +
                    "ad.cod_are = ?\n" +
                    "GROUP BY cod_doc\n" +
                    " ORDER BY cod_doc ";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoArea);
            ResultSet rs = st.executeQuery();
            // No "0" seed is used here, so an area without teachers leaves cadena empty, split
            // yields one empty code, and the IN list holds a single placeholder bound to "".
            while (rs.next()) {
                if (cadena.equals("")) {
                    cadena = rs.getString("cadena");
                } else {
                    cadena = cadena + "," + rs.getString("cadena");
                }
            }
            String[] codigos = cadena.split(",");
            String where = "";
            if (apellidoDocente.equals("")) {
                where = "";
            } else {
                where = "AND profesor.apellido LIKE ? ";
            }
            // LIMIT is applied after ordering by surname and name, so inicio 10 and cantidad 10
            // return the 11th to 20th matching teachers.
            String query2 = "SELECT\n" +
                    "profesor.codprofesor,\n" +
                    "profesor.apellido,\n" +
                    "profesor.nombre\n" +
                    "FROM\n" +
                    "profesor\n" +
                    "WHERE profesor.estadoprofe='Y' AND \n" +
                    "codprofesor IN (" + marcadores(codigos) + ") " + where + " ORDER BY apellido,nombre LIMIT " + inicio + ", " + cantidad + ";";
            PreparedStatement st2 = cnx2.prepareStatement(query2);
            for (int i = 0; i < codigos.length; i++) {
                st2.setString(i + 1, codigos[i]);
            }
            if (!apellidoDocente.equals("")) {
                // The surname placeholder follows all IN placeholders, so its index is
                // codigos.length + 1; with codes "12" and "40" the codes bind at 1 and 2 and
                // "%ro%" binds at 3.
                st2.setString(codigos.length + 1, "%" + apellidoDocente + "%");
            }
            ResultSet rs2 = st2.executeQuery();
            while (rs2.next()) {
                Docente docente = new Docente();
                docente.setCodigoDocente(rs2.getString("codprofesor"));
                docente.setNom_pro(rs2.getString("nombre"));
                docente.setApe_pro(rs2.getString("apellido"));
                lista.add(docente);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
            if (cnx2 != null) cnx2.close();
        }
        return lista;
    }

    /**
     * Counts the teachers listaDocentesPorArea would return for the same area and surname filter
     * without paging, so the two together give page totals.
     */
    @Override
    public int cantListaDocentePorArea(String codigoArea, String apellidoDocente) throws Exception {
        String base = "horario";
        String base2 = "sacoolive3";
        Connection cnx = null;
        Connection cnx2 = null;
        int cantidad = 0;
        String cadena = "";
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            cnx2 = MySqlDAOFactory.obtenerConexion(base2);
            String query = "SELECT\n" +
                    "cod_doc AS cadena\n" +
                    "FROM\n" +
                    "horarios_docente.area_docente AS ad\n" +
                    "WHERE\n" +
                    "ad.cod_are = ?\n" +
                    "GROUP BY cod_doc\n" +
                    " ORDER BY cod_doc ";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoArea);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                if (cadena.equals("")) {
                    cadena = rs.getString("cadena");
                } else {
                    cadena = cadena + "," + rs.getString("cadena");
                }
            }
            String[] codigos = cadena.split(",");
            String where = "";
            if (apellidoDocente.equals("")) {
                where = "";
            } else {
                where = "AND profesor.apellido LIKE ? ";
            }
            String query2 = "SELECT\n" +
                    "COUNT(profesor.codprofesor) AS cantidad \n" +
                    "FROM\n" +
                    "profesor\n" +
                    "WHERE profesor.estadoprofe='Y' AND \n" +
                    "codprofesor IN (" + marcadores(codigos) + ") " + where + " ;";
            PreparedStatement st2 = cnx2.prepareStatement(query2);
            for (int i = 0; i < codigos.length; i++) {
                st2.setString(i + 1, codigos[i]);
            }
            if (!apellidoDocente.equals("")) {
                // Same index rule as the list query: the surname pattern goes right after the code
                // placeholders.
                st2.setString(codigos.length + 1, "%" + apellidoDocente + "%");
            }
            ResultSet rs2 = st2.executeQuery();
            if (rs2.next()) {
                cantidad = rs2.getInt("cantidad");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
            if (cnx2 != null) cnx2.close();
        }
        return cantidad;
    }

    /**
     * Like verificarCruces but limited to one period, so a teacher scheduled in the area only in
     * other periods counts 0 here. Failures are printed and rethrown.
     */
    @Override
    public int verificarCrucesPorPeriodo(String codDocente, String codigoArea, String codigoPeriodo) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String queryConsulta = "SELECT count(h.cod_doc) as cant FROM horario_curso_docente as h  INNER JOIN curso on curso.cod_cur=h.cod_cur INNER JOIN plana on plana.cod_pla=curso.cod_pla INNER JOIN area on area.cod_are=plana.cod_are WHERE h.cod_doc=? and area.cod_are=? and h.cod_per=? ";
            System.out.println("verificarCrucesPorPeriodo==> " + queryConsulta);
            PreparedStatement st = cnx.prepareStatement(queryConsulta);
            st.setString(1, codDocente);
            st.setString(2, codigoArea);
            st.setString(3, codigoPeriodo);
            ResultSet rs = st.executeQuery();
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
     * Returns one teacher's availability record for a period with active availability (estDis
     * '1'), the names of all their areas concatenated, and contact data. The contact join is a
     * LEFT JOIN, so a teacher without datos_docente still comes back with null phone, cell and
     * email; when no availability row matches, an empty Docente is returned.
     */
    @Override
    public Docente consultarDatosDocenteConArea(String codigoDocente, String codigoPeriodo) throws Exception {
        Docente docente = new Docente();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String queryConsulta = "SELECT\n" +
                    "dd.codDoc,\n" +
                    "GROUP_CONCAT(a.nom_are) AS areas,\n" +
                    "dd2.cel_dat_per,\n" +
                    "dd2.tel_dat_per,\n" +
                    "u.nom_dep_ubi,\n" +
                    "u.nom_pro_ubi,\n" +
                    "u.nom_dis_ubi,\n" +
                    "dd2.cor_dat_per,\n" +
                    "dd2.nom_dir\n" +
                    "FROM\n" +
                    "disponibilidad_docente AS dd\n" +
                    "INNER JOIN area_docente AS ar ON dd.codDoc = ar.cod_doc\n" +
                    "INNER JOIN area AS a ON ar.cod_are = a.cod_are\n" +
                    "LEFT JOIN datos_docente dd2 ON dd2.cod_doc = dd.codDoc\n" +
                    "LEFT JOIN ubigeo u ON u.cod_dep_ubi = dd2.cod_dep AND u.cod_pro_ubi = dd2.cod_prov AND u.cod_dis_ubi = dd2.cod_dis\n" +
                    "WHERE\n" +
                    "dd.cod_per = ?\n" +
                    "AND dd.estDis = '1' AND dd.codDoc = ?\n" +
                    "GROUP BY dd.codDoc\n" +
                    "ORDER BY codDoc";
            PreparedStatement st = cnx.prepareStatement(queryConsulta);
            st.setString(1, codigoPeriodo);
            st.setString(2, codigoDocente);
            ResultSet rs = st.executeQuery();
            if (rs.next()) {
                docente.setCodigoDocente(rs.getString("codDoc"));
                docente.setNombreArea(rs.getString("areas"));
                docente.setNombreDDis(rs.getString("nom_dis_ubi"));
                docente.setTelefono(rs.getString("tel_dat_per"));
                docente.setCell(rs.getString("cel_dat_per"));
                docente.setCorreo(rs.getString("cor_dat_per"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return docente;
    }

    /**
     * Like consultarDatosDocenteConArea but restricted to one area and returning the concatenated
     * plana names linked to the teacher through plana_docente; a teacher with no plana rows is
     * still returned, with planas null.
     */
    @Override
    public Docente consultarDatosDocenteConPlana(String codigoDocente, String codigoPeriodo, String codigoArea) throws Exception {
        Docente docente = new Docente();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String queryConsulta = "SELECT\n" +
                    "dd.codDoc,\n" +
                    "GROUP_CONCAT(p.nom_pla) AS planas,\n" +
                    "dd2.cel_dat_per,\n" +
                    "dd2.tel_dat_per,\n" +
                    "u.nom_dep_ubi,\n" +
                    "u.nom_pro_ubi,\n" +
                    "u.nom_dis_ubi,\n" +
                    "dd2.cor_dat_per,\n" +
                    "dd2.nom_dir\n" +
                    "FROM\n" +
                    "disponibilidad_docente AS dd\n" +
                    "INNER JOIN area_docente AS ar ON dd.codDoc = ar.cod_doc\n" +
                    "INNER JOIN area AS a ON ar.cod_are = a.cod_are\n" +
                    "LEFT JOIN plana_docente pd ON pd.cod_doc = dd.codDoc\n" +
                    "LEFT JOIN plana p ON p.cod_pla = pd.cod_pla\n" +
                    "LEFT JOIN datos_docente dd2 ON dd2.cod_doc = dd.codDoc\n" +
                    "LEFT JOIN ubigeo u ON u.cod_dep_ubi = dd2.cod_dep AND u.cod_pro_ubi = dd2.cod_prov AND u.cod_dis_ubi = dd2.cod_dis\n" +
                    "WHERE\n" +
                    "dd.cod_per = ? AND a.cod_are=? AND dd.codDoc=? \n" +
                    "AND dd.estDis = '1'\n" +
                    "GROUP BY dd.codDoc\n";
            System.out.println("consultarDatosDocenteConPlana==> " + queryConsulta);
            PreparedStatement st = cnx.prepareStatement(queryConsulta);
            st.setString(1, codigoPeriodo);
            st.setString(2, codigoArea);
            st.setString(3, codigoDocente);
            ResultSet rs = st.executeQuery();
            if (rs.next()) {
                docente.setCodigoDocente(rs.getString("codDoc"));
                docente.setNombrePlana(rs.getString("planas"));
                docente.setNombreDDis(rs.getString("nom_dis_ubi"));
                docente.setTelefono(rs.getString("tel_dat_per"));
                docente.setCell(rs.getString("cel_dat_per"));
                docente.setCorreo(rs.getString("cor_dat_per"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return docente;
    }

    /**
     * Returns each teacher with an active schedule row (est_hcd 1) in the period for an active
     * course (est_cur '1') of the given plana, once per teacher thanks to GROUP BY.
     */
    @Override
    public ArrayList<Docente> listaDocentesTablaMerito(String codigoPlana, String codigoPeriodoAcademico) throws Exception {
        ArrayList<Docente> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT\n" +
                    "hcd.cod_doc\n" +
                    "FROM\n" +
                    "horario_curso_docente AS hcd\n" +
                    "WHERE\n" +
                    "hcd.est_hcd = 1 AND\n" +
                    "hcd.cod_per = ? AND\n" +
                    "hcd.cod_cur IN (SELECT c.cod_cur FROM curso AS c WHERE c.cod_pla = ? AND c.est_cur = '1')\n" +
                    "GROUP BY hcd.cod_doc";
            System.out.println("listaDocentesTablaMerito => " + query);
            PreparedStatement st = cnx.prepareStatement(query);
            // The period is bound first because hcd.cod_per appears before the subquery's plana
            // placeholder.
            st.setString(1, codigoPeriodoAcademico);
            st.setString(2, codigoPlana);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Docente docente = new Docente();
                docente.setCodigoDocente(rs.getString("cod_doc"));
                lista.add(docente);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }

        return lista;
    }

    /**
     * Unpaged form of listaDocentesPorArea with the same two-step lookup, empty-area behaviour and
     * contains-match surname filter.
     */
    @Override
    public ArrayList<Docente> listaDocentesPorArea(String codigoArea, String apellidoDocente) throws Exception {
        ArrayList<Docente> lista = new ArrayList<>();
        String base = "horario";
        String base2 = "sacoolive3";
        Connection cnx = null;
        Connection cnx2 = null;
        String cadena = "";
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            cnx2 = MySqlDAOFactory.obtenerConexion(base2);
            String query = "SELECT\n" +
                    "cod_doc AS cadena\n" +
                    "FROM\n" +
                    "horarios_docente.area_docente AS ad\n" +
                    "WHERE\n" +
                    "ad.cod_are = ?\n" +
                    "GROUP BY cod_doc\n" +
                    " ORDER BY cod_doc ";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoArea);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                if (cadena.equals("")) {
                    cadena = rs.getString("cadena");
                } else {
                    cadena = cadena + "," + rs.getString("cadena");
                }
            }
            String where = "";
            if (apellidoDocente.equals("")) {
                where = "";
            } else {
                where = "AND profesor.apellido LIKE ? ";
            }
            String[] codigos = cadena.split(",");
            String query2 = "SELECT\n" +
                    "profesor.codprofesor,\n" +
                    "profesor.apellido,\n" +
                    "profesor.nombre\n" +
                    "FROM\n" +
                    "profesor\n" +
                    "WHERE profesor.estadoprofe='Y' AND \n" +
                    "codprofesor IN (" + marcadores(codigos) + ") " + where + " ORDER BY apellido,nombre ;";
            PreparedStatement st2 = cnx2.prepareStatement(query2);
            for (int i = 0; i < codigos.length; i++) {
                st2.setString(i + 1, codigos[i]);
            }
            if (!apellidoDocente.equals("")) {
                st2.setString(codigos.length + 1, "%" + apellidoDocente + "%");
            }
            ResultSet rs2 = st2.executeQuery();
            while (rs2.next()) {
                Docente docente = new Docente();
                docente.setCodigoDocente(rs2.getString("codprofesor"));
                docente.setNom_pro(rs2.getString("nombre"));
                docente.setApe_pro(rs2.getString("apellido"));
                lista.add(docente);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
            if (cnx2 != null) cnx2.close();
        }
        return lista;
    }

    /**
     * Counts coordinator assignments for an area in a period; failures are printed and rethrown
     * instead of returning 0.
     */
    @Override
    public int cantidadCoordinadorAsignado(String codigoArea, String codigoPeriodoAcademico) throws Exception {
        int cantidad = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT COUNT(cod_coordinador_area) as cantidad\n" +
                    "FROM coordinador_area WHERE cod_per = ? AND cod_are = ? ";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoPeriodoAcademico);
            st.setString(2, codigoArea);
            ResultSet rs = st.executeQuery();
            if (rs.next()) {
                cantidad = rs.getInt("cantidad");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cnx != null) cnx.close();
        }
        return cantidad;
    }

    /**
     * Counts assignments of one teacher as coordinator of an area in a period; above 0 means the
     * teacher is already assigned.
     */
    @Override
    public int consultarCoordinadorArea(String codigoDocente, String codigoPeriodoAcademico, String codigoArea) throws Exception {
        int coor = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT COUNT(cod_coordinador_area) as cantidad\n" +
                    "FROM coordinador_area WHERE cod_doc = ? AND cod_per = ? AND cod_are = ? ";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoDocente);
            st.setString(2, codigoPeriodoAcademico);
            st.setString(3, codigoArea);
            ResultSet rs = st.executeQuery();
            if (rs.next()) {
                coor = rs.getInt("cantidad");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return coor;
    }

    /**
     * Deletes the teacher's coordinator assignment for the area and period and returns how many
     * rows were removed, 0 when none existed.
     */
    @Override
    public int quitarAsignacionCoordinador(String codigoDocente, String codigoPeriodoAcademico, String codigoArea) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "DELETE FROM coordinador_area WHERE (cod_doc=? AND cod_per=? AND cod_are = ?)";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoDocente);
            st.setString(2, codigoPeriodoAcademico);
            st.setString(3, codigoArea);
            dato = st.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Inserts a coordinator assignment without checking for an existing one;
     * consultarCoordinadorArea and cantidadCoordinadorAsignado are the checks available in this
     * class.
     */
    @Override
    public int asignarCoordinador(String codigoDocente, String codigoPeriodoAcademico, String codigoArea) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "INSERT INTO coordinador_area (\n" +
                    "\tcod_doc,\n" +
                    "\tcod_per,\n" +
                    "\tcod_are\n" +
                    ")\n" +
                    "VALUES\n" +
                    "\t(?, ?, ?);";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoDocente);
            st.setString(2, codigoPeriodoAcademico);
            st.setString(3, codigoArea);
            dato = st.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Returns active teachers linked to a plana in a period, optionally filtered by surname
     * contained in apellidoDocente, using the same two-step code lookup and placeholder numbering
     * as listaDocentesPorArea; an empty plana likewise ends in a single IN placeholder bound to
     * "".
     */
    @Override
    public ArrayList<Docente> listaDocentesPorPlana(String codigoPlana, String codigoPeriodoAcademico, String apellidoDocente) throws Exception {
        ArrayList<Docente> lista = new ArrayList<>();
        String base = "horario";
        String base2 = "sacoolive3";
        Connection cnx = null;
        Connection cnx2 = null;
        String cadena = "";
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            cnx2 = MySqlDAOFactory.obtenerConexion(base2);
            String query = "SELECT\n" +
                    "plana_docente.cod_doc\n" +
                    "FROM\n" +
                    "plana_docente\n" +
                    "WHERE\n" +
                    "plana_docente.cod_pla = ? AND\n" +
                    "plana_docente.cod_per = ?";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoPlana);
            st.setString(2, codigoPeriodoAcademico);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                if (cadena.equals("")) {
                    cadena = rs.getString("cod_doc");
                } else {
                    cadena = cadena + "," + rs.getString("cod_doc");
                }
            }
            String where = "";
            if (apellidoDocente.equals("")) {
                where = "";
            } else {
                where = "AND profesor.apellido LIKE ? ";
            }
            String[] codigos = cadena.split(",");
            String query2 = "SELECT\n" +
                    "profesor.codprofesor,\n" +
                    "profesor.apellido,\n" +
                    "profesor.nombre\n" +
                    "FROM\n" +
                    "profesor\n" +
                    "WHERE profesor.estadoprofe='Y' AND \n" +
                    "codprofesor IN (" + marcadores(codigos) + ") " + where + " ORDER BY apellido,nombre ;";
            PreparedStatement st2 = cnx2.prepareStatement(query2);
            for (int i = 0; i < codigos.length; i++) {
                st2.setString(i + 1, codigos[i]);
            }
            if (!apellidoDocente.equals("")) {
                st2.setString(codigos.length + 1, "%" + apellidoDocente + "%");
            }
            ResultSet rs2 = st2.executeQuery();
            while (rs2.next()) {
                Docente docente = new Docente();
                docente.setCodigoDocente(rs2.getString("codprofesor"));
                docente.setNom_pro(rs2.getString("nombre"));
                docente.setApe_pro(rs2.getString("apellido"));
                lista.add(docente);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
            if (cnx2 != null) cnx2.close();
        }
        return lista;
    }

    /**
     * Counts coordinator assignments for a plana in a period; unlike the area version, failures
     * are printed and 0 is returned.
     */
    @Override
    public int cantidadCoordinadorAsignadoPlana(String codigoPlana, String codigoPeriodoAcademico) throws Exception {
        int cantidad = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT COUNT(cod_coordinador_plana) as cantidad\n" +
                    "FROM coordinador_plana WHERE cod_per = ? AND cod_pla = ? ";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoPeriodoAcademico);
            st.setString(2, codigoPlana);
            ResultSet rs = st.executeQuery();
            if (rs.next()) {
                cantidad = rs.getInt("cantidad");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return cantidad;
    }

    /**
     * Counts assignments of one teacher as coordinator of a plana in a period; above 0 means
     * already assigned.
     */
    @Override
    public int consultarCoordinadorPlana(String codigoDocente, String codigoPeriodoAcademico, String codigoPlana) throws Exception {
        int coor = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT COUNT(cod_coordinador_plana) as cantidad\n" +
                    "FROM coordinador_plana WHERE cod_doc = ? AND cod_per = ? AND cod_pla = ? ";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoDocente);
            st.setString(2, codigoPeriodoAcademico);
            st.setString(3, codigoPlana);
            ResultSet rs = st.executeQuery();
            if (rs.next()) {
                coor = rs.getInt("cantidad");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return coor;
    }

    /**
     * Deletes the teacher's plana coordinator assignment for the period and returns the number of
     * rows removed.
     */
    @Override
    public int quitarAsignacionCoordinadorPlana(String codigoDocente, String codigoPeriodoAcademico, String codigoPlana) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "DELETE FROM coordinador_plana WHERE (cod_doc=? AND cod_per=? AND cod_pla = ?)";
            System.out.println("quitarAsignacionCoordinadorPlana=> " + query);
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoDocente);
            st.setString(2, codigoPeriodoAcademico);
            st.setString(3, codigoPlana);
            dato = st.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Inserts a plana coordinator assignment without checking for an existing one and returns the
     * inserted row count.
     */
    @Override
    public int asignarCoordinadorPlana(String codigoDocente, String codigoPeriodoAcademico, String codigoPlana) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "INSERT INTO coordinador_plana (\n" +
                    "\tcod_doc,\n" +
                    "\tcod_per,\n" +
                    "\tcod_pla\n" +
                    ")\n" +
                    "VALUES\n" +
                    "\t(?, ?, ?);";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoDocente);
            st.setString(2, codigoPeriodoAcademico);
            st.setString(3, codigoPlana);
            dato = st.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Ranks the teachers in docente_temporal for a period using evaluation counts and averages,
     * with zones taken only from the locals of the given aulas. codigoAula is a comma-separated
     * list of aula codes; filtro, when not empty, keeps teachers whose surname contains it. Each
     * bean carries code, names, zone, exam and survey averages, the evaluation count and tipoDoc.
     */
    @Override
    public ArrayList<Docente> filtroDocentesPrimSec(String periodo, String filtro, String codigoAula) throws Exception {
        ArrayList<Docente> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // The aula list is split once so the number of IN placeholders and bound values match;
            // "A1, A2" gives two codes, trimmed when bound.
            String[] aulas = codigoAula.split(",");
            String apellidoFiltro = filtro;
            if (filtro.equals("")) {
                filtro = "";
            } else {
                // The surname filter applies to the outer derived table TABLA2, after the averages
                // are computed.
                filtro = "WHERE TABLA2.apellido_doc LIKE ? ";
            }
            // cantidad counts matching tabla_evaluacion rows; exa and not_enc are two-decimal
            // averages or '' when absent. orden2 is 3 with exam, survey and zone present, 2 with
            // exam and survey, 1 with any one, else 0. orden3 keeps orden2 below 2; at 2 or 3 it
            // becomes 2 when both averages reach 9.00, else 1. ordenCantidad maps counts 3, 2, 1
            // to 4, 3, 2, anything else to 0. Example: count 2, exam 12.5, survey 14, zone set
            // gives orden2 3, orden3 2, ordenCantidad 3.
            String query = "SELECT \n" +
                    "TABLA2.cod_doc,\n" +
                    "TABLA2.apellido_doc,\n" +
                    "TABLA2.nombre_doc,\n" +
                    "TABLA2.nom_zon,\n" +
                    "TABLA2.cantidad,\n" +
                    "TABLA2.exa,\n" +
                    "TABLA2.not_enc,\n" +
                    "TABLA2.tipoDoc,\n" +
                    "IF(TABLA2.cantidad = 3,4,IF(TABLA2.cantidad = 2,3,IF(TABLA2.cantidad = 1,2,0))) ordenCantidad,\n" +
                    "IF(TABLA2.orden2 = 3,IF(TABLA2.exa >=9.00 AND TABLA2.not_enc >=9.00,2,1),IF(TABLA2.orden2 = 2,IF(TABLA2.exa >=9.00 AND TABLA2.not_enc >=9.00,2,1),TABLA2.orden2)) as orden3\n" +
                    "FROM (\n" +
                    "\t\tSELECT \n" +
                    "\t\tTABLA.cod_doc,\n" +
                    "\t\tTABLA.apellido_doc,\n" +
                    "\t\tTABLA.nombre_doc,\n" +
                    "\t\tTABLA.nom_zon,\n" +
                    "\t\tIF(TABLA.cod_doc LIKE 'P%',2,1) AS tipoDoc,\n" +
                    "\t\tCOUNT(tab_eva.cod_tabla_evaluacion) as cantidad,\n" +
                    "\t\tIF(IFNULL(tab_eva.exa,'') = '','',ROUND(AVG(tab_eva.exa),2)) AS exa,\n" +
                    "\t\tIF(IFNULL(tab_eva.not_enc,'') = '','',ROUND(AVG(tab_eva.not_enc),2)) AS not_enc,\n" +
                    "\t\tIF(CAST(IF(IFNULL(tab_eva.exa,'') = '',0,1)+IF(IFNULL(tab_eva.not_enc,'') = '',0,1)+IF(IFNULL(TABLA.nom_zon,'') = '',0,1) AS UNSIGNED) = 3,3,\n" +
                    "\t\tIF(IF(IFNULL(tab_eva.exa,'') = '',0,1)+IF(IFNULL(tab_eva.not_enc,'') = '',0,1)=2,2,IF(IFNULL(tab_eva.exa,'') <> '' OR IFNULL(tab_eva.not_enc,'') <> '' OR IFNULL(TABLA.nom_zon,'') <> '',1,0))) AS orden2\n" +
                    "\t\tFROM (\n" +
                    "\t\t\t\tSELECT\n" +
                    "\t\t\t\tdt.cod_doc,\n" +
                    "\t\t\t\tdt.apellido_doc,\n" +
                    "\t\t\t\tdt.nombre_doc,\n" +
                    "\t\t\t\tIF(z.nom_zon IS NULL,0,1) as orderZona,\n" +
                    "\t\t\t\tIF(z.nom_zon IS NULL,'',z.nom_zon) as nom_zon \n" +
                    "\t\t\t\tFROM\n" +
                    "\t\t\t\tdocente_temporal AS dt\n" +
                    "\t\t\t\tLEFT JOIN zona_docente AS zd ON zd.cod_doc = dt.cod_doc\n" +
                    "\t\t\t\tLEFT JOIN zona_sede AS zs ON zs.cod_zon = zd.cod_zon AND zs.cod_loc IN (SELECT aula.codlocal FROM aula WHERE codaula IN (" + marcadores(aulas) + "))\n" +
                    "\t\t\t\tLEFT JOIN zona AS z ON z.cod_zon = zs.cod_zon\n" +
                    "\t\t\t) TABLA\n" +
                    "\t\tLEFT JOIN tabla_evaluacion AS tab_eva ON tab_eva.cod_doc = TABLA.cod_doc AND tab_eva.cod_per_gen = (SELECT cod_per_gen FROM periodo_academico WHERE cod_per = ?) \n" +
                    "\t\tGROUP BY TABLA.cod_doc \n" +
                    "\t\tORDER BY orden2 DESC\n" +
                    "\t) TABLA2\n" +
                    "\t" + filtro + " GROUP BY TABLA2.cod_doc\t\t\n" +
                    "ORDER BY ordenCantidad DESC, orden3 DESC";
            System.out.println("filtroDocentesPrimSec(3) => " + query);
            PreparedStatement st = cnx.prepareStatement(query);
            // Aula codes take parameters 1 to aulas.length because their placeholders come first
            // in the query text.
            for (int i = 0; i < aulas.length; i++) {
                st.setString(i + 1, aulas[i].trim());
            }
            // The period follows the aula codes, so with two aulas it is parameter 3 and the
            // surname pattern, when present, is parameter 4.
            st.setString(aulas.length + 1, periodo);
            if (!apellidoFiltro.equals("")) {
                st.setString(aulas.length + 2, "%" + apellidoFiltro + "%");
            }
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Docente doc = new Docente();
                doc.setCodigoDocente(rs.getString("cod_doc"));
                doc.setApe_pro(rs.getString("apellido_doc"));
                doc.setNom_pro(rs.getString("nombre_doc"));
                doc.setZona(rs.getString("nom_zon"));
                doc.setNotaExamen(rs.getString("exa"));
                doc.setNotaEncuesta(rs.getString("not_enc"));
                doc.setCantidad(rs.getInt("cantidad"));
                doc.setCod_tip(rs.getInt("tipoDoc"));
                lista.add(doc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }
}
