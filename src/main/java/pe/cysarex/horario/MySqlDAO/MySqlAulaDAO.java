/*
 * Loads classroom (aula) records from a MySQL schema, joined to their catalog description tables,
 * into Aula beans. It also provides row counts for paging, a duplicate-checked aula insert and an
 * insert of a survey user into a second database. Each public method builds its SQL text and
 * collects the values for its placeholders in the order the ? marks appear. It hands them to
 * prepararConsulta, which binds them by position, then walks the ResultSet into new beans. Most
 * paged lists have a count method with the same joins and WHERE, so a caller can get a page and
 * the total. The class has no fields, so calls share no state and may come in any order.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;

import pe.cysarex.horario.Beans.Aula;
import pe.cysarex.horario.DAO.AulaDAO;

/**
 * DAO for aula on MySQL. Every method opens its own connection through MySqlDAOFactory with a
 * database name and closes it in finally. Every method except listadoAulas and
 * crearUsuarioEncuestador, which rethrow, catches any Exception, prints its stack trace and
 * returns its starting value: an empty list, 0 or "". The catalog
 * tables are joined with INNER JOIN, so an aula whose code has no matching row in sede,
 * tipo_centro, centro, nivel, tipo_grado, grado, seccion or turno never appears. YEAR(CURDATE())
 * is evaluated by the database server, so the "current year" filters switch over at the server's
 * new year, not the client's.
 */
public class MySqlAulaDAO implements AulaDAO{

    /**
     * Returns one page of this year's active aulas for a single sede, ordered by the descriptions
     * from sede down to turno. inicio and cantidad go straight into MySQL's LIMIT offset,count:
     * inicio 20 with cantidad 10 gives the 21st to 30th rows of that order, and inicio 0 starts at
     * the first. CantlistaAulas(String) uses exactly these joins and conditions, so its result is
     * the total this method pages through.
     */
    @Override
    public ArrayList<Aula> listaAulas(String codigoLocal,int inicio,int cantidad) throws Exception {
        // Created before the try, so the method always returns this list. If an error happens
        // partway through the loop, the list keeps the rows already read.
        ArrayList<Aula> lista = new ArrayList<Aula>();
        // Logical database name handed to MySqlDAOFactory. Every method in this class passes
        // "horario" except crearUsuarioEncuestador, which writes to a different one.
        String base="horario";
        // Declared outside the try so the finally block can reach it. It stays null if obtaining
        // the connection throws, which is why the close is guarded by a null check.
        Connection cnx=null;
        try{
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // Only the sede code is bound. The two LIMIT numbers are ints written into the text.
            // The ORDER BY is what keeps consecutive pages consistent, because LIMIT without an
            // order leaves the row sequence to the server.
            String query="SELECT aula.codaula,aula.codlocal,aula.codtipocentro,aula.cocentro,aula.codnivel,aula.codtipogrado,aula.codgrado,aula.codseccion,aula.codturno,sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno,aula.estado "+
                    "FROM aula "+
                    "INNER JOIN sede on sede.cod_loc=aula.codlocal "+
                    "INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "+
                    "INNER JOIN centro on centro.codcentro=aula.cocentro "+
                    "INNER JOIN nivel on nivel.codnivel=aula.codnivel "+
                    "INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "+
                    "INNER JOIN grado on grado.codgrado=aula.codgrado "+
                    "INNER JOIN seccion on seccion.codseccion=aula.codseccion "+
                    "INNER JOIN turno on turno.codturno=aula.codturno "+
                    "WHERE sede.cod_loc=? and aula.anno=YEAR(CURDATE()) and aula.estado='1' "+
                    "ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro, "+
                    "nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno " +
                    "LIMIT "+inicio+","+cantidad+""; 
            // One value for the single placeholder, sede.cod_loc=?.
            PreparedStatement ps=prepararConsulta(cnx, query, codigoLocal);
            ResultSet rs=ps.executeQuery();
            // Each row becomes a fresh Aula carrying every code next to its description, so
            // callers can show names and still send codes back in later calls.
            while(rs.next()){
                Aula aula=new Aula();
                // codaula is the only key read as an int; the other catalog codes are kept as
                // strings exactly as the driver returns them.
                aula.setCodigoAula(rs.getInt("codaula"));
                aula.setCodigoLocal(rs.getString("codlocal"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setCodigoTipoCentro(rs.getString("codtipocentro"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setCodigoCentro(rs.getString("cocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setCodigoNivel(rs.getString("codnivel"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setCodigoTipoGrado(rs.getString("codtipogrado"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setCodigoGrado(rs.getString("codgrado"));
                aula.setNombreGrado(rs.getString("desgrado"));   
                aula.setCodigoSeccion(rs.getString("codseccion"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setCodigoTurno(rs.getString("codturno"));
                aula.setNombreTurno(rs.getString("desturno"));
                // The WHERE admits only estado '1', so every Aula from this method gets 1 here.
                aula.setEstadoAula(rs.getInt("estado"));
                lista.add(aula);
            }            
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            // Closing in finally runs on both the normal and the failing path. Closing the
            // connection also releases the statement and result set opened on it.
            if (cnx != null) cnx.close();
        }
        // Rows arrive in the query's ORDER BY order, and the list keeps that order.
        return lista;
    }
    /**
     * Same page and order as listaAulas(String, int, int) but across every sede, so there is no
     * value to bind. CantlistaAulas() counts the same set and gives the total for this method's
     * paging.
     */
    @Override
    public ArrayList<Aula> listaAulas(int inicio,int cantidad) throws Exception {
        ArrayList<Aula> lista = new ArrayList<Aula>();
        String base="horario";
        Connection cnx=null;
        try{
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // A plain Statement is enough because nothing comes from the caller except the two
            // ints in LIMIT.
            Statement st=cnx.createStatement();
            // Same joins and columns as the per-sede overload; the WHERE only drops the sede
            // condition.
            String query="SELECT aula.codaula,aula.codlocal,aula.codtipocentro,aula.cocentro,aula.codnivel,aula.codtipogrado,aula.codgrado,aula.codseccion,aula.codturno,sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno,aula.estado "+
                    "FROM aula "+
                    "INNER JOIN sede on sede.cod_loc=aula.codlocal "+
                    "INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "+
                    "INNER JOIN centro on centro.codcentro=aula.cocentro "+
                    "INNER JOIN nivel on nivel.codnivel=aula.codnivel "+
                    "INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "+
                    "INNER JOIN grado on grado.codgrado=aula.codgrado "+
                    "INNER JOIN seccion on seccion.codseccion=aula.codseccion "+
                    "INNER JOIN turno on turno.codturno=aula.codturno "+
                    "WHERE aula.estado='1' and aula.anno=YEAR(CURDATE()) " + 
                    " ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro, "+
                    "nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno "+
                    "LIMIT "+inicio+","+cantidad+""; 
            // The query text is executed directly since it has no placeholders.
            ResultSet rs=st.executeQuery(query);
            // Mapping is field for field the same as in listaAulas(String, int, int). A change to
            // the Aula columns must be made in every copy of this loop.
            while(rs.next()){
                Aula aula=new Aula();
                aula.setCodigoAula(rs.getInt("codaula"));
                aula.setCodigoLocal(rs.getString("codlocal"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setCodigoTipoCentro(rs.getString("codtipocentro"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setCodigoCentro(rs.getString("cocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setCodigoNivel(rs.getString("codnivel"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setCodigoTipoGrado(rs.getString("codtipogrado"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setCodigoGrado(rs.getString("codgrado"));
                aula.setNombreGrado(rs.getString("desgrado"));   
                aula.setCodigoSeccion(rs.getString("codseccion"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setCodigoTurno(rs.getString("codturno"));
                aula.setNombreTurno(rs.getString("desturno"));
                aula.setEstadoAula(rs.getInt("estado"));
                lista.add(aula);
            }            
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Inserts an aula for the current server year with the given eight catalog codes, unless one
     * already exists for that year. The return value tells the outcomes apart. It is 1 (the
     * insert's row count) when a row was added and 100 when the combination is already registered
     * this year. It stays 0 when anything throws.
     */
    @Override
    public int registrarAula(String codSede, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado, String codGrado, String codSeccion, String codTurno) throws Exception {
        // dato receives the count of existing rows; resultado is the value returned.
        int dato = 0;
        int resultado = 0;
        // Assigned once and never read again in this method.
        int codigoAula = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // The duplicate check covers only anno and the eight codes; estado is not part of it.
            // A row for the same combination with any estado this year therefore produces 100,
            // while rows from earlier years never block the insert.
            String query = "SELECT count(*) as cant FROM aula "
                    + "WHERE anno=YEAR(CURDATE()) and codlocal=? and codtipocentro=? and cocentro=? and codnivel=? "
                    + " and codtipogrado=? and codgrado=? and codseccion=? and codturno=?";
            // Prints the check's SQL text to standard output; the bound values are not included.
            System.out.println(query);
            // Values follow the placeholder order codlocal, codtipocentro, cocentro, codnivel,
            // codtipogrado, codgrado, codseccion, codturno. The insert below lists its columns in
            // the same order, so the same argument list serves both.
            PreparedStatement ps = prepararConsulta(cnx, query, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion, codTurno);
            ResultSet rs = ps.executeQuery();
            // A COUNT query yields exactly one row, so this loop body runs once.
            while (rs.next()) {
                dato = rs.getInt("cant");
            }
            // Only a count of zero leads to the insert; any positive count, 1 or more, takes the
            // else branch.
            if (dato == 0) {
                // anno comes from the server's clock and estado starts at '1'. The new row
                // therefore satisfies the current-year active filters of the list methods at once,
                // provided each code has a catalog row for the INNER JOINs.
                String queryInsert = "INSERT INTO aula (anno,codlocal,codtipocentro,cocentro,codnivel,codtipogrado,codgrado,codseccion,codturno,estado) "
                        + "VALUES (YEAR(CURDATE()),?,?,?,?,?,?,?,?,'1')";
                PreparedStatement psInsert = prepararConsulta(cnx, queryInsert, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion, codTurno);
                // executeUpdate returns the number of rows inserted, normally 1, and that number
                // is returned as is.
                resultado = psInsert.executeUpdate();

            } else {
                //YA EXISTE EL AULA DENTRO DEL AÑO CARGADA EN LA BD
                resultado = 100;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        // Callers that test for success must accept 1 as inserted and 100 as already present; 0
        // means the insert did not happen.
        return resultado;
    }

    /**
     * Builds a one-line label for an aula of the current year from seven parts joined by " :: ".
     * The parts are the sede, tipo de centro, nivel, tipo de grado and grado descriptions, then
     * aula.nombre and the turno description. It returns an empty string when no current-year row
     * has that code.
     */
    @Override
    public String consultarAula(String codigoAula) throws Exception {
        String aula = "";
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // Selects more columns than the label uses; only des_loc, destipocentro, desnivel,
            // destipogrado, desgrado, nombre and desturno are read below.
            String query = "SELECT aula.codaula,aula.codlocal,aula.codtipocentro,aula.cocentro,aula.codnivel,aula.codtipogrado,aula.codgrado,aula.codseccion,aula.codturno,sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno,aula.estado,aula.nombre "
                    + "FROM aula "
                    + "INNER JOIN sede on sede.cod_loc=aula.codlocal "
                    + "INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "
                    + "INNER JOIN centro on centro.codcentro=aula.cocentro "
                    + "INNER JOIN nivel on nivel.codnivel=aula.codnivel "
                    + "INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "
                    + "INNER JOIN grado on grado.codgrado=aula.codgrado "
                    + "INNER JOIN seccion on seccion.codseccion=aula.codseccion "
                    + "INNER JOIN turno on turno.codturno=aula.codturno "
                    + "WHERE aula.codaula=?  and aula.anno=YEAR(CURDATE()) "
                    + "ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro, "
                    + "nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno";
            // The aula code arrives as a string and is bound as text to aula.codaula=?.
            PreparedStatement ps = prepararConsulta(cnx, query, codigoAula);
            ResultSet rs = ps.executeQuery();
            // Each row overwrites aula, so if several rows came back the last one read decides the
            // label.
            while (rs.next()) {
                // Example: descriptions Sede A, Tipo B, Nivel C, TG D, Grado E, nombre F and turno
                // G give "Sede A :: Tipo B :: Nivel C :: TG D :: Grado E :: F :: G". A NULL column
                // shows up as the word null, because Java string concatenation renders a null
                // reference that way.
                aula = rs.getString("des_loc") + " :: "
                        + rs.getString("destipocentro") + " :: "
                        + rs.getString("desnivel") + " :: "
                        + rs.getString("destipogrado") + " :: "
                        + rs.getString("desgrado") + " :: "
                        + rs.getString("nombre") + " :: "
                        + rs.getString("desturno");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        // An empty string here means that no current-year aula row with that code survived the
        // joins, or that the lookup failed.
        return aula;
    }

    /**
     * Lists the aulas of one sede in the current year that have at least one
     * encuesta_detalle_resultado row with est_det_res '1' for the given encuesta code. An aula can
     * have many result rows. DISTINCT keeps one row per distinct combination of codaula and the
     * selected descriptions. The list follows nivel, tipo de grado, grado, seccion and turno
     * order, since all rows share one sede.
     */
    @Override
    public ArrayList<Aula> listaAulasEncuestadas(String codigoSede, String codigoEncuesta) throws Exception {
        ArrayList<Aula> lista = new ArrayList<Aula>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // tipo_centro and centro are joined without selecting any of their columns, so they
            // act only as existence checks on the aula's codes.
            String query = "SELECT DISTINCT res.codaula,sede.des_loc,nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno "
                    + "FROM encuesta_detalle_resultado as res "
                    + "INNER JOIN aula ON res.codaula=aula.codaula "
                    + "INNER JOIN sede on sede.cod_loc=aula.codlocal "
                    + "INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "
                    + "INNER JOIN centro on centro.codcentro=aula.cocentro "
                    + "INNER JOIN nivel on nivel.codnivel=aula.codnivel "
                    + "INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "
                    + "INNER JOIN grado on grado.codgrado=aula.codgrado "
                    + "INNER JOIN seccion on seccion.codseccion=aula.codseccion "
                    + "INNER JOIN turno on turno.codturno=aula.codturno "
                    + "WHERE res.est_det_res='1'  and aula.anno=YEAR(CURDATE()) and aula.codlocal=? and res.cod_enc=? "
                    + "ORDER BY nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno";
            // Values follow the text: aula.codlocal=? comes first, then res.cod_enc=?.
            PreparedStatement ps = prepararConsulta(cnx, query, codigoSede, codigoEncuesta);
            ResultSet rs = ps.executeQuery();
            // Only codaula and the descriptions are set; the code fields and estado of each Aula
            // are left untouched.
            while (rs.next()) {
                Aula aula = new Aula();
                // codaula comes from the result table alias res, which equals aula.codaula through
                // the join condition.
                aula.setCodigoAula(rs.getInt("codaula"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setNombreTurno(rs.getString("desturno"));
                lista.add(aula);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Finds the codaula of an active aula with exactly these eight codes. There is no anno
     * condition, so rows from any year can match. Without an ORDER BY, the server decides which
     * matching row comes last. This overload returns that number, while consultarAula(String)
     * returns a text label. The result is 0 when nothing matches.
     */
    @Override
    public int consultarAula(String codSede, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado, String codGrado, String codSeccion, String codTurno) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // Reads aula alone with no catalog joins, so a code without a catalog row does not
            // hide the aula here as it would in the joined queries.
            String query = "SELECT codaula FROM aula "
                    + "WHERE codlocal=? AND codtipocentro=? AND cocentro=? AND codnivel=? AND "
                    + " codtipogrado=? AND codgrado=? AND codseccion=? AND codturno=? AND estado='1'";
            // Same eight-value order as registrarAula, matching the placeholders from codlocal to
            // codturno.
            PreparedStatement ps = prepararConsulta(cnx, query, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion, codTurno);
            ResultSet rs = ps.executeQuery();
            // Each matching row overwrites dato, so only the last codaula read survives.
            while (rs.next()) {
                dato = rs.getInt("codaula");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        // A return of 0 can mean no match or a failed query; the two cases look the same to the
        // caller.
        return dato;
    }

    /**
     * Counts every row in aula, with no year, estado or catalog join, and returns the number as
     * text, for example "42". On failure the caller gets the empty string instead of a number.
     */
    @Override
    public String cantidadUsuariosAula() throws Exception {
        String cantidad = "";
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // No placeholders, so a plain Statement runs the fixed text.
            Statement st = cnx.createStatement();
            // Counts raw aula rows of every year and estado, unlike the Cant... methods, which
            // count only joined current-year rows.
            String query = "SELECT count(*) as cant FROM aula ";
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                // Reading the COUNT column with getString yields its decimal digits.
                cantidad = rs.getString("cant");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return cantidad;
    }

    /**
     * Inserts one usuario row for an aula into the encuentas database. The SQL fixes cod_tip_usu
     * to '4', ani_usu to the server's current year and est_usu to '1'. The sede, aula, display
     * name, login and clave values are bound in that order. Errors are printed and then rethrown,
     * so a caller cannot mistake a failed insert for success.
     */
    @Override
    public void crearUsuarioEncuestador(String codigoSede, String codigoAula, String nombreUsuario, String usuario, String clave, String cantidad) throws Exception {
        // The connection goes to a database other than the one every other method uses, and the
        // insert targets its usuario table.
        String base = "encuentas";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // Five placeholders, filled in the order of the column list: cod_loc, codaula,
            // nom_usu, usu_usu, cla_usu.
            String query = "INSERT INTO usuario (cod_tip_usu,cod_loc,codaula,ani_usu,nom_usu,usu_usu,cla_usu,est_usu) VALUES ('4',?,?,YEAR(CURDATE()),?,?,?,'1')";
            // The argument order must stay codigoSede, codigoAula, nombreUsuario, usuario, clave
            // to match the five placeholders above.
            PreparedStatement ps = prepararConsulta(cnx, query, codigoSede, codigoAula, nombreUsuario, usuario, clave);
            // The affected-row count is not checked; success is signalled only by the absence of
            // an exception.
            ps.executeUpdate();
            // Printed only after executeUpdate returns, so the text appears only for inserts that
            // did not throw.
            System.out.println(query);
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrowing from the catch still runs the finally block first, so the connection is
            // closed before the exception reaches the caller.
            throw e;
        } finally {
            // Same guarded close as elsewhere; cnx is null only when obtaining the connection
            // itself failed.
            if (cnx != null) cnx.close();
        }
    }

    /**
     * Unpaged list of all active current-year aulas whose nivel code is neither 1 nor 2, across
     * every sede. The ORDER BY sorts by grado before tipo_grado, whereas listaAulas sorts by
     * tipo_grado first. The two families can therefore order aulas differently within a nivel.
     */
    @Override
    public ArrayList<Aula> listaAulasDirage() throws Exception {
        ArrayList<Aula> lista = new ArrayList<Aula>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // No caller-supplied value reaches this query, so a plain Statement is used.
            Statement st = cnx.createStatement();
            // The nivel exclusion is written as literal numbers in the text, so changing the
            // excluded set means editing this SQL and every other query that repeats it.
            String query = "SELECT aula.codaula,aula.codlocal,aula.codtipocentro,aula.cocentro,aula.codnivel,aula.codtipogrado,aula.codgrado,aula.codseccion,aula.codturno,sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno,aula.estado "
                    + "FROM aula "
                    + "INNER JOIN sede on sede.cod_loc=aula.codlocal "
                    + "INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "
                    + "INNER JOIN centro on centro.codcentro=aula.cocentro "
                    + "INNER JOIN nivel on nivel.codnivel=aula.codnivel "
                    + "INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "
                    + "INNER JOIN grado on grado.codgrado=aula.codgrado "
                    + "INNER JOIN seccion on seccion.codseccion=aula.codseccion "
                    + "INNER JOIN turno on turno.codturno=aula.codturno "
                    + "WHERE aula.estado='1' and aula.anno=YEAR(CURDATE()) and  nivel.codnivel not in (1,2) "
                    + "ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro, "
                    + "nivel.desnivel,grado.desgrado,tipo_grado.destipogrado,seccion.desseccion,turno.desturno ";
            // Every row of the result is materialised into the list at once, since this query has
            // no LIMIT.
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                Aula aula = new Aula();
                aula.setCodigoAula(rs.getInt("codaula"));
                aula.setCodigoLocal(rs.getString("codlocal"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setCodigoTipoCentro(rs.getString("codtipocentro"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setCodigoCentro(rs.getString("cocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setCodigoNivel(rs.getString("codnivel"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setCodigoTipoGrado(rs.getString("codtipogrado"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setCodigoGrado(rs.getString("codgrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setCodigoSeccion(rs.getString("codseccion"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setCodigoTurno(rs.getString("codturno"));
                aula.setNombreTurno(rs.getString("desturno"));
                aula.setEstadoAula(rs.getInt("estado"));
                lista.add(aula);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Same filters and order as listaAulasDirage() but restricted to one sede, and still unpaged.
     * listaAulasDirage(String, int, int) is the paged variant of this query.
     */
    @Override
    public ArrayList<Aula> listaAulasDirage(String codigoLocal) throws Exception {
        ArrayList<Aula> lista = new ArrayList<Aula>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // Identical to the unfiltered query except for sede.cod_loc=? at the head of the
            // WHERE.
            String query = "SELECT aula.codaula,aula.codlocal,aula.codtipocentro,aula.cocentro,aula.codnivel,aula.codtipogrado,aula.codgrado,aula.codseccion,aula.codturno,sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno,aula.estado "
                    + "FROM aula "
                    + "INNER JOIN sede on sede.cod_loc=aula.codlocal "
                    + "INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "
                    + "INNER JOIN centro on centro.codcentro=aula.cocentro "
                    + "INNER JOIN nivel on nivel.codnivel=aula.codnivel "
                    + "INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "
                    + "INNER JOIN grado on grado.codgrado=aula.codgrado "
                    + "INNER JOIN seccion on seccion.codseccion=aula.codseccion "
                    + "INNER JOIN turno on turno.codturno=aula.codturno "
                    + "WHERE sede.cod_loc=? and aula.anno=YEAR(CURDATE()) and nivel.codnivel not in (1,2) and aula.estado='1' "
                    + "ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro, "
                    + "nivel.desnivel,grado.desgrado,tipo_grado.destipogrado,seccion.desseccion,turno.desturno ";
            // The printed text shows the ? mark, not the sede value that will be bound.
            System.out.println(query);
            // Single value for sede.cod_loc=?.
            PreparedStatement ps = prepararConsulta(cnx, query, codigoLocal);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Aula aula = new Aula();
                aula.setCodigoAula(rs.getInt("codaula"));
                aula.setCodigoLocal(rs.getString("codlocal"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setCodigoTipoCentro(rs.getString("codtipocentro"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setCodigoCentro(rs.getString("cocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setCodigoNivel(rs.getString("codnivel"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setCodigoTipoGrado(rs.getString("codtipogrado"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setCodigoGrado(rs.getString("codgrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setCodigoSeccion(rs.getString("codseccion"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setCodigoTurno(rs.getString("codturno"));
                aula.setNombreTurno(rs.getString("desturno"));
                aula.setEstadoAula(rs.getInt("estado"));
                lista.add(aula);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Unpaged search driven by a cascade of codes, from sede down to turno. The branch taken is
     * the first one whose level is filled and whose next level is empty, and it binds that level
     * plus every level above it. Example: codSede "5", codTipoCentro "2", codCentro "" takes the
     * second branch, which adds aula.codlocal=? and aula.codtipocentro=? with values ["5", "2"].
     * The paged overload and cantlistarAulasBloque repeat this branching exactly.
     */
    @Override
    public ArrayList<Aula> listarAulasBloque(String codSede, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado, String codGrado, String codSeccion, String codTurno) throws Exception {
        ArrayList<Aula> lista = new ArrayList<Aula>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // Collects the values in the same order their placeholders are appended, because
            // prepararConsulta binds by position.
            ArrayList<String> parametros = new ArrayList<>();
            // The text stops right after WHERE. Every branch below appends conditions that end
            // with "and". The fixed tail appended afterwards supplies the final condition, so the
            // clause is complete whether a branch added conditions or nothing at all.
            String query = "SELECT aula.codaula,aula.codlocal,aula.codtipocentro,aula.cocentro,aula.codnivel,aula.codtipogrado,  aula.codgrado,aula.codseccion,aula.codturno,sede.des_loc,tipo_centro.destipocentro,centro.descentro,  nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno,aula.estado "
                    + "FROM aula   INNER JOIN sede on sede.cod_loc=aula.codlocal   INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro   INNER JOIN centro on centro.codcentro=aula.cocentro   INNER JOIN nivel on nivel.codnivel=aula.codnivel   INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado   INNER JOIN grado on grado.codgrado=aula.codgrado   INNER JOIN seccion on seccion.codseccion=aula.codseccion   INNER JOIN turno on turno.codturno=aula.codturno"
                    + "  WHERE ";
            // A null code that gets compared makes equals throw NullPointerException, which ends
            // in the catch with an empty list; callers should pass "" for unused levels.
            if (!codSede.equals("") && codTipoCentro.equals("")) {
                if (codSede.equals("todo")) {
                    query += " ";
                } else {
                    query += " aula.codlocal=? and ";
                    parametros.add(codSede);
                }

            } else if (!codTipoCentro.equals("") && codCentro.equals("")) {
                // From here on each branch repeats all higher levels. The number of ? marks
                // appended always equals the number of values added in the same branch.
                query += " aula.codlocal=? and aula.codtipocentro=? and ";
                Collections.addAll(parametros, codSede, codTipoCentro);
            } else if (!codCentro.equals("") && codNivel.equals("")) {
                // Example: sede "5", tipo "2", centro "7" and nivel "" give three conditions and
                // values ["5", "2", "7"].
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro);
            } else if (!codNivel.equals("") && codTipoGrado.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel);
            } else if (!codTipoGrado.equals("") && codGrado.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado);
            } else if (!codGrado.equals("") && codSeccion.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and aula.codgrado=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado);
            } else if (!codSeccion.equals("") && codTurno.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and aula.codgrado=? and aula.codseccion=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion);
            } else if (!codTurno.equals("")) {
                // Reached only when codTurno is filled; all eight levels are then bound, the same
                // as an exact lookup of one combination.
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and aula.codgrado=? and aula.codseccion=? and aula.codturno=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion, codTurno);
            }
            query += " aula.estado='1' and aula.anno=YEAR(CURDATE()) and nivel.codnivel not in (1,2) "
                    + " ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro, "
                    + "   nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,turno.desturno,seccion.desseccion";
            // Logs the final SQL with ? marks so the chosen branch can be seen.
            System.out.println("consulta busqueda-->" + query);
            // toArray(new String[0]) turns the collected values into the varargs array in their
            // collection order.
            PreparedStatement ps = prepararConsulta(cnx, query, parametros.toArray(new String[0]));
            ResultSet rs = ps.executeQuery();
            // Mapping includes estado, which the tail restricts to '1'.
            while (rs.next()) {
                Aula aula = new Aula();
                aula.setCodigoAula(rs.getInt("codaula"));
                aula.setCodigoLocal(rs.getString("codlocal"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setCodigoTipoCentro(rs.getString("codtipocentro"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setCodigoCentro(rs.getString("cocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setCodigoNivel(rs.getString("codnivel"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setCodigoTipoGrado(rs.getString("codtipogrado"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setCodigoGrado(rs.getString("codgrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setCodigoSeccion(rs.getString("codseccion"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setCodigoTurno(rs.getString("codturno"));
                aula.setNombreTurno(rs.getString("desturno"));
                aula.setEstadoAula(rs.getInt("estado"));
                lista.add(aula);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Paged list of aulas that have horario_grupo rows, filtered by the same code cascade as
     * listarAulasBloque. One result row comes per horario_grupo record, so an aula with several
     * groups appears several times, in adjacent positions under the ORDER BY. No anno or estado
     * condition applies. cantlistarAulasHorario counts the same rows for the total.
     */
    @Override
    public ArrayList<Aula> listarAulasHorario(String codSede, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado, String codGrado, String codSeccion, String codTurno, int inicio, int cantidad) throws Exception {
        ArrayList<Aula> lista = new ArrayList<Aula>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            ArrayList<String> parametros = new ArrayList<>();
            // The driving table is horario_grupo, so an aula without any group row never appears.
            String query = "SELECT horario_grupo.codaula,horario_grupo.cod_gru,sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel, tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno,turno.codturno  "
                    + "FROM horario_grupo "
                    + "INNER JOIN aula on aula.codaula=horario_grupo.codaula "
                    + "INNER JOIN sede on sede.cod_loc=aula.codlocal "
                    + "INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "
                    + "INNER JOIN centro on centro.codcentro=aula.cocentro "
                    + "INNER JOIN nivel on nivel.codnivel=aula.codnivel "
                    + "INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "
                    + "INNER JOIN grado on grado.codgrado=aula.codgrado "
                    + "INNER JOIN seccion on seccion.codseccion=aula.codseccion "
                    + "INNER JOIN turno on turno.codturno=aula.codturno "
                    + "WHERE ";
            if (!codSede.equals("") && codTipoCentro.equals("")) {
                if (codSede.equals("todo")) {
                    query += " ";
                } else {
                    query += " aula.codlocal=? and ";
                    parametros.add(codSede);
                }

            } else if (!codTipoCentro.equals("") && codCentro.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and ";
                Collections.addAll(parametros, codSede, codTipoCentro);
            } else if (!codCentro.equals("") && codNivel.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro);
            } else if (!codNivel.equals("") && codTipoGrado.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel);
            } else if (!codTipoGrado.equals("") && codGrado.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado);
            } else if (!codGrado.equals("") && codSeccion.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and aula.codgrado=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado);
            } else if (!codSeccion.equals("") && codTurno.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and aula.codgrado=? and aula.codseccion=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion);
            } else if (!codTurno.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and aula.codgrado=? and aula.codseccion=? and aula.codturno=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion, codTurno);
            }
            // This tail holds only the nivel exclusion before ORDER BY and LIMIT. It completes the
            // WHERE left open by the branches.
            query += "  nivel.codnivel not in (1,2)  "
                    + "ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro,    "
                    + "nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno "
                    + "LIMIT " + inicio + "," + cantidad + "";
            // Binds the branch values; the LIMIT numbers are already in the text.
            PreparedStatement ps = prepararConsulta(cnx, query, parametros.toArray(new String[0]));
            ResultSet rs = ps.executeQuery();
            // Only codaula, the descriptions and codturno are set on each Aula.
            while (rs.next()) {
                Aula aula = new Aula();
                aula.setCodigoAula(rs.getInt("codaula"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setNombreTurno(rs.getString("desturno"));
                // turno.codturno is read from the turno table, which equals aula.codturno through
                // the join.
                aula.setCodigoTurno(rs.getString("codturno"));
                lista.add(aula);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    @Override
    public ArrayList<Aula> reporteAulasHorario(String codSede) throws Exception {
        ArrayList<Aula> lista = new ArrayList<Aula>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            ArrayList<String> parametros = new ArrayList<>();
            // Selects sede.cod_loc among its columns; this unpaged variant does not read it back,
            // while reporteAulasHorario(String, int, int) does.
            String query = "SELECT sede.cod_loc,turno.codturno,horario_grupo.codaula,horario_grupo.cod_gru,sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,   "
                    + "                   tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno   "
                    + "                  FROM horario_grupo   "
                    + "                   INNER JOIN aula on aula.codaula=horario_grupo.codaula   "
                    + "                  INNER JOIN sede on sede.cod_loc=aula.codlocal   "
                    + "                   INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro   "
                    + "                   INNER JOIN centro on centro.codcentro=aula.cocentro   "
                    + "                   INNER JOIN nivel on nivel.codnivel=aula.codnivel   "
                    + "                   INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado   "
                    + "                  INNER JOIN grado on grado.codgrado=aula.codgrado   "
                    + "                   INNER JOIN seccion on seccion.codseccion=aula.codseccion   "
                    + "                   INNER JOIN turno on turno.codturno=aula.codturno   "
                    + "                  WHERE  ";
            if (!codSede.equals("")) {
                if (codSede.equals("todo")) {
                    query += " ";
                } else {
                    query += " sede.cod_loc=? and ";
                    parametros.add(codSede);
                }

            }
            // The nivel exclusion is the one fixed condition, so the WHERE is complete with or
            // without the sede fragment.
            query += " nivel.codnivel not in (1,2)  "
                    + "ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro,    "
                    + "nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno";
            // Logs the SQL with the ? mark for the sede when one was added.
            System.out.println(query);
            PreparedStatement ps = prepararConsulta(cnx, query, parametros.toArray(new String[0]));
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Aula aula = new Aula();
                aula.setCodigoAula(rs.getInt("codaula"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setNombreTurno(rs.getString("desturno"));
                // codturno is the one code set besides codaula.
                aula.setCodigoTurno(rs.getString("codturno"));
                lista.add(aula);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Paged form of listaAulasDirage(String), with the same sede, year, estado and nivel filters
     * and the same grado-first order. It also reads aula.nombre. CantlistaAulasDirageSede(String)
     * counts the same set. The parameter cantitad is the LIMIT row count: inicio 10 with cantitad
     * 5 returns rows 11 to 15.
     */
    @Override
    public ArrayList<Aula> listaAulasDirage(String codigoLocal, int inicio, int cantitad) throws Exception {
        ArrayList<Aula> lista = new ArrayList<Aula>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // Adds aula.nombre to the column list, which the unpaged variant does not select.
            String query = "SELECT aula.codaula,aula.codlocal,aula.codtipocentro,aula.cocentro,aula.codnivel,aula.codtipogrado,aula.codgrado,aula.codseccion,aula.codturno,sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno,aula.estado,aula.nombre "
                    + "FROM aula "
                    + "INNER JOIN sede on sede.cod_loc=aula.codlocal "
                    + "INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "
                    + "INNER JOIN centro on centro.codcentro=aula.cocentro "
                    + "INNER JOIN nivel on nivel.codnivel=aula.codnivel "
                    + "INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "
                    + "INNER JOIN grado on grado.codgrado=aula.codgrado "
                    + "INNER JOIN seccion on seccion.codseccion=aula.codseccion "
                    + "INNER JOIN turno on turno.codturno=aula.codturno "
                    + "WHERE sede.cod_loc=? and aula.anno=YEAR(CURDATE()) and nivel.codnivel not in (1,2) and aula.estado='1' "
                    + "ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro, "
                    + "nivel.desnivel,grado.desgrado,tipo_grado.destipogrado,seccion.desseccion,turno.desturno "
                    + " LIMIT " + inicio + ", " + cantitad + " ";
            // Printed after the LIMIT numbers are appended, so the log shows the actual page
            // bounds.
            System.out.println(query);
            PreparedStatement ps = prepararConsulta(cnx, query, codigoLocal);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Aula aula = new Aula();
                aula.setCodigoAula(rs.getInt("codaula"));
                aula.setCodigoLocal(rs.getString("codlocal"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setCodigoTipoCentro(rs.getString("codtipocentro"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setCodigoCentro(rs.getString("cocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setCodigoNivel(rs.getString("codnivel"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setCodigoTipoGrado(rs.getString("codtipogrado"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setCodigoGrado(rs.getString("codgrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setCodigoSeccion(rs.getString("codseccion"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setCodigoTurno(rs.getString("codturno"));
                aula.setNombreTurno(rs.getString("desturno"));
                aula.setEstadoAula(rs.getInt("estado"));
                // nombre is the extra field this variant fills on each Aula.
                aula.setNombre(rs.getString("nombre"));
                lista.add(aula);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Paged form of listaAulasDirage() across every sede, reading aula.nombre as well.
     * CantlistaAulasDirageSede() counts the same set.
     */
    @Override
    public ArrayList<Aula> listaAulasDirage(int inicio, int cantitad) throws Exception {
        ArrayList<Aula> lista = new ArrayList<Aula>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // Plain Statement because only the two int LIMIT values vary.
            Statement st = cnx.createStatement();
            // Same conditions as listaAulasDirage() plus the page bounds at the end.
            String query = "SELECT aula.codaula,aula.codlocal,aula.codtipocentro,aula.cocentro,aula.codnivel,aula.codtipogrado,aula.codgrado,aula.codseccion,aula.codturno,sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno,aula.estado,aula.nombre "
                    + "FROM aula "
                    + "INNER JOIN sede on sede.cod_loc=aula.codlocal "
                    + "INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "
                    + "INNER JOIN centro on centro.codcentro=aula.cocentro "
                    + "INNER JOIN nivel on nivel.codnivel=aula.codnivel "
                    + "INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "
                    + "INNER JOIN grado on grado.codgrado=aula.codgrado "
                    + "INNER JOIN seccion on seccion.codseccion=aula.codseccion "
                    + "INNER JOIN turno on turno.codturno=aula.codturno "
                    + "WHERE aula.estado='1' and aula.anno=YEAR(CURDATE()) and  nivel.codnivel not in (1,2) "
                    + "ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro, "
                    + "nivel.desnivel,grado.desgrado,tipo_grado.destipogrado,seccion.desseccion,turno.desturno  "
                    + "LIMIT " + inicio + ", " + cantitad + " ";
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                Aula aula = new Aula();
                aula.setCodigoAula(rs.getInt("codaula"));
                aula.setCodigoLocal(rs.getString("codlocal"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setCodigoTipoCentro(rs.getString("codtipocentro"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setCodigoCentro(rs.getString("cocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setCodigoNivel(rs.getString("codnivel"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setCodigoTipoGrado(rs.getString("codtipogrado"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setCodigoGrado(rs.getString("codgrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setCodigoSeccion(rs.getString("codseccion"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setCodigoTurno(rs.getString("codturno"));
                aula.setNombreTurno(rs.getString("desturno"));
                // Sets nombre before estado; the order of setter calls has no effect on the
                // result.
                aula.setNombre(rs.getString("nombre"));
                aula.setEstadoAula(rs.getInt("estado"));
                lista.add(aula);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Counts what listaAulasDirage(String, int, int) can page through for one sede, using the same
     * joins and WHERE with COUNT instead of columns. A caller can turn it into a page count by
     * rounding up: 23 rows at 10 per page make 3 pages.
     */
    @Override
    public int CantlistaAulasDirageSede(String codigoLocal) throws Exception {
        int cant = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // The joins must stay identical to the paged list's joins, or the count and the pages
            // drift apart.
            String query = "SELECT count(*) as cant "
                    + "FROM aula "
                    + "INNER JOIN sede on sede.cod_loc=aula.codlocal "
                    + "INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "
                    + "INNER JOIN centro on centro.codcentro=aula.cocentro "
                    + "INNER JOIN nivel on nivel.codnivel=aula.codnivel "
                    + "INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "
                    + "INNER JOIN grado on grado.codgrado=aula.codgrado "
                    + "INNER JOIN seccion on seccion.codseccion=aula.codseccion "
                    + "INNER JOIN turno on turno.codturno=aula.codturno "
                    + "WHERE sede.cod_loc=? and aula.anno=YEAR(CURDATE()) and nivel.codnivel not in (1,2) and aula.estado='1' ";
            PreparedStatement ps = prepararConsulta(cnx, query, codigoLocal);
            ResultSet rs = ps.executeQuery();
            // COUNT returns one row, so a single if reads it.
            if (rs.next()) {
                cant = rs.getInt("cant");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return cant;
    }

    /**
     * Count counterpart of listaAulasDirage(int, int): the same filters across every sede.
     */
    @Override
    public int CantlistaAulasDirageSede() throws Exception {
        int cant = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            // No ORDER BY is needed because a single aggregate row comes back.
            String query = "SELECT count(*) as cant "
                    + "FROM aula "
                    + "INNER JOIN sede on sede.cod_loc=aula.codlocal "
                    + "INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "
                    + "INNER JOIN centro on centro.codcentro=aula.cocentro "
                    + "INNER JOIN nivel on nivel.codnivel=aula.codnivel "
                    + "INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "
                    + "INNER JOIN grado on grado.codgrado=aula.codgrado "
                    + "INNER JOIN seccion on seccion.codseccion=aula.codseccion "
                    + "INNER JOIN turno on turno.codturno=aula.codturno "
                    + "WHERE aula.estado='1' and aula.anno=YEAR(CURDATE()) and  nivel.codnivel not in (1,2) ";

            ResultSet rs = st.executeQuery(query);
            // One row at most, read once.
            if (rs.next()) {
                cant = rs.getInt("cant");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return cant;
    }

    /**
     * Paged version of listarAulasBloque with the same code cascade. It also reads aula.nombre.
     * cantlistarAulasBloque gives the total for the same branch choice. The final ORDER BY places
     * turno before seccion, so sections of one turno sort together.
     */
    @Override
    public ArrayList<Aula> listarAulasBloque(String codSede, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado, String codGrado, String codSeccion, String codTurno, int inicio, int cantidad) throws Exception {
        ArrayList<Aula> lista = new ArrayList<Aula>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            ArrayList<String> parametros = new ArrayList<>();
            // Column list extends the unpaged variant's with aula.nombre.
            String query = "SELECT aula.codaula,aula.codlocal,aula.codtipocentro,aula.cocentro,aula.codnivel,aula.codtipogrado,  aula.codgrado,aula.codseccion,aula.codturno,sede.des_loc,tipo_centro.destipocentro,centro.descentro,  nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno,aula.estado,aula.nombre "
                    + "FROM aula   INNER JOIN sede on sede.cod_loc=aula.codlocal   INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro   INNER JOIN centro on centro.codcentro=aula.cocentro   INNER JOIN nivel on nivel.codnivel=aula.codnivel   INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado   INNER JOIN grado on grado.codgrado=aula.codgrado   INNER JOIN seccion on seccion.codseccion=aula.codseccion   INNER JOIN turno on turno.codturno=aula.codturno"
                    + "  WHERE ";

            if (!codSede.equals("") && codTipoCentro.equals("")) {
                if (codSede.equals("todo")) {
                    query += " ";
                } else {
                    query += " aula.codlocal=? and ";
                    parametros.add(codSede);
                }

            } else if (!codTipoCentro.equals("") && codCentro.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and ";
                Collections.addAll(parametros, codSede, codTipoCentro);
            } else if (!codCentro.equals("") && codNivel.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro);
            } else if (!codNivel.equals("") && codTipoGrado.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel);
            } else if (!codTipoGrado.equals("") && codGrado.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado);
            } else if (!codGrado.equals("") && codSeccion.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and aula.codgrado=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado);
            } else if (!codSeccion.equals("") && codTurno.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and aula.codgrado=? and aula.codseccion=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion);
            } else if (!codTurno.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and aula.codgrado=? and aula.codseccion=? and aula.codturno=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion, codTurno);
            }
            // Tail adds the active, current-year and nivel conditions, then the order and the
            // LIMIT page bounds.
            query += " aula.estado='1' and aula.anno=YEAR(CURDATE()) and nivel.codnivel not in (1,2) "
                    + " ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro, "
                    + "   nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,turno.desturno,seccion.desseccion "
                    + "LIMIT " + inicio + "," + cantidad + " ";
            PreparedStatement ps = prepararConsulta(cnx, query, parametros.toArray(new String[0]));
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Aula aula = new Aula();
                aula.setCodigoAula(rs.getInt("codaula"));
                aula.setCodigoLocal(rs.getString("codlocal"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setCodigoTipoCentro(rs.getString("codtipocentro"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setCodigoCentro(rs.getString("cocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setCodigoNivel(rs.getString("codnivel"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setCodigoTipoGrado(rs.getString("codtipogrado"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setCodigoGrado(rs.getString("codgrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setCodigoSeccion(rs.getString("codseccion"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setCodigoTurno(rs.getString("codturno"));
                aula.setNombreTurno(rs.getString("desturno"));
                // nombre is filled here, unlike the unpaged overload.
                aula.setNombre(rs.getString("nombre"));
                aula.setEstadoAula(rs.getInt("estado"));
                lista.add(aula);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Total for listarAulasBloque under the same branch choice, joins and tail conditions, used
     * with the paged overload to compute pages. The result set is a single COUNT row, so the ORDER
     * BY in the tail does not change the number.
     */
    @Override
    public int cantlistarAulasBloque(String codSede, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado, String codGrado, String codSeccion, String codTurno) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            ArrayList<String> parametros = new ArrayList<>();
            // Joins must mirror the list query, because an INNER JOIN with no matching catalog row
            // removes the aula from both.
            String query = "SELECT count(*) as cant FROM aula "
                    + "  INNER JOIN sede on sede.cod_loc=aula.codlocal   INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro   INNER JOIN centro on centro.codcentro=aula.cocentro   INNER JOIN nivel on nivel.codnivel=aula.codnivel   INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado   INNER JOIN grado on grado.codgrado=aula.codgrado   INNER JOIN seccion on seccion.codseccion=aula.codseccion   INNER JOIN turno on turno.codturno=aula.codturno"
                    + "  WHERE ";
            // Same cascade: the branch chosen here must match the list call for the total to
            // describe those pages.
            if (!codSede.equals("") && codTipoCentro.equals("")) {
                if (codSede.equals("todo")) {
                    query += " ";
                } else {
                    query += " aula.codlocal=? and ";
                    parametros.add(codSede);
                }

            } else if (!codTipoCentro.equals("") && codCentro.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and ";
                Collections.addAll(parametros, codSede, codTipoCentro);
            } else if (!codCentro.equals("") && codNivel.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro);
            } else if (!codNivel.equals("") && codTipoGrado.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel);
            } else if (!codTipoGrado.equals("") && codGrado.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado);
            } else if (!codGrado.equals("") && codSeccion.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and aula.codgrado=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado);
            } else if (!codSeccion.equals("") && codTurno.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and aula.codgrado=? and aula.codseccion=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion);
            } else if (!codTurno.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and aula.codgrado=? and aula.codseccion=? and aula.codturno=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion, codTurno);
            }
            // Identical conditions to the paged list's tail, minus the LIMIT.
            query += " aula.estado='1' and aula.anno=YEAR(CURDATE()) and nivel.codnivel not in (1,2) "
                    + " ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro, "
                    + "   nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,turno.desturno,seccion.desseccion";
            System.out.println(query);
            PreparedStatement ps = prepararConsulta(cnx, query, parametros.toArray(new String[0]));
            ResultSet rs = ps.executeQuery();
            // cant is the alias in the SELECT; renaming it requires changing this read.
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
     * Total for listarAulasHorario (the paged 10-argument form). It counts horario_grupo rows, not
     * distinct aulas, just as the list returns one entry per group row.
     */
    @Override
    public int cantlistarAulasHorario(String codSede, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado, String codGrado, String codSeccion, String codTurno) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            ArrayList<String> parametros = new ArrayList<>();
            // Driving table is horario_grupo, matching the list it counts.
            String query = "SELECT count(*) as cant "
                    + "FROM horario_grupo "
                    + "INNER JOIN aula on aula.codaula=horario_grupo.codaula "
                    + "INNER JOIN sede on sede.cod_loc=aula.codlocal "
                    + "INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "
                    + "INNER JOIN centro on centro.codcentro=aula.cocentro "
                    + "INNER JOIN nivel on nivel.codnivel=aula.codnivel "
                    + "INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "
                    + "INNER JOIN grado on grado.codgrado=aula.codgrado "
                    + "INNER JOIN seccion on seccion.codseccion=aula.codseccion "
                    + "INNER JOIN turno on turno.codturno=aula.codturno "
                    + "WHERE ";
            if (!codSede.equals("") && codTipoCentro.equals("")) {
                if (codSede.equals("todo")) {
                    query += " ";
                } else {
                    query += " aula.codlocal=? and ";
                    parametros.add(codSede);
                }

            } else if (!codTipoCentro.equals("") && codCentro.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and ";
                Collections.addAll(parametros, codSede, codTipoCentro);
            } else if (!codCentro.equals("") && codNivel.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro);
            } else if (!codNivel.equals("") && codTipoGrado.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel);
            } else if (!codTipoGrado.equals("") && codGrado.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado);
            } else if (!codGrado.equals("") && codSeccion.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and aula.codgrado=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado);
            } else if (!codSeccion.equals("") && codTurno.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and aula.codgrado=? and aula.codseccion=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion);
            } else if (!codTurno.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and aula.codgrado=? and aula.codseccion=? and aula.codturno=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion, codTurno);
            }
            // Same nivel-only tail as the list query; the ORDER BY here does not alter the single
            // count.
            query += "  nivel.codnivel not in (1,2)  "
                    + "ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro,    "
                    + "nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno ";
            System.out.println(query);
            PreparedStatement ps = prepararConsulta(cnx, query, parametros.toArray(new String[0]));
            ResultSet rs = ps.executeQuery();
            // The single aggregate row is read once.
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
     * Paged horario_grupo report, optionally for one sede. It also sets codigoLocal from
     * sede.cod_loc. pagina sits in LIMIT's offset slot, so it is a row offset: pagina 20 with
     * cantidad 10 returns rows 21 to 30. cantidadreporteAulasHorario(String) gives the total.
     */
    @Override
    public ArrayList<Aula> reporteAulasHorario(String codSede, int pagina, int cantidad) throws Exception {
        ArrayList<Aula> lista = new ArrayList<Aula>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            ArrayList<String> parametros = new ArrayList<>();
            // The selected sede.cod_loc is what feeds codigoLocal below.
            String query = "SELECT sede.cod_loc,turno.codturno,horario_grupo.codaula,horario_grupo.cod_gru,sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,   "
                    + "                   tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno   "
                    + "                  FROM horario_grupo   "
                    + "                   INNER JOIN aula on aula.codaula=horario_grupo.codaula   "
                    + "                  INNER JOIN sede on sede.cod_loc=aula.codlocal   "
                    + "                   INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro   "
                    + "                   INNER JOIN centro on centro.codcentro=aula.cocentro   "
                    + "                   INNER JOIN nivel on nivel.codnivel=aula.codnivel   "
                    + "                   INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado   "
                    + "                  INNER JOIN grado on grado.codgrado=aula.codgrado   "
                    + "                   INNER JOIN seccion on seccion.codseccion=aula.codseccion   "
                    + "                   INNER JOIN turno on turno.codturno=aula.codturno   "
                    + "                  WHERE  ";
            if (!codSede.equals("")) {
                if (codSede.equals("todo")) {
                    query += " ";
                } else {
                    query += " sede.cod_loc=? and ";
                    parametros.add(codSede);
                }

            }
            // The offset and row count are written into the text after the ORDER BY.
            query += " nivel.codnivel not in (1,2)  "
                    + "ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro,    "
                    + "nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno "
                    + "LIMIT " + pagina + "," + cantidad + "  ";
            System.out.println(query);
            PreparedStatement ps = prepararConsulta(cnx, query, parametros.toArray(new String[0]));
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Aula aula = new Aula();
                aula.setCodigoAula(rs.getInt("codaula"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setNombreTurno(rs.getString("desturno"));
                aula.setCodigoTurno(rs.getString("codturno"));
                // This paged variant is the one that records the sede code on each Aula.
                aula.setCodigoLocal(rs.getString("cod_loc"));
                lista.add(aula);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Total for reporteAulasHorario(String, int, int), with the same joins and sede rule but no
     * ORDER BY or LIMIT. It counts horario_grupo rows.
     */
    @Override
    public int cantidadreporteAulasHorario(String codSede) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            ArrayList<String> parametros = new ArrayList<>();
            // Joins mirror the report so both see the same rows.
            String query = " SELECT count(*) as cant   "
                    + "                  FROM horario_grupo   "
                    + "                   INNER JOIN aula on aula.codaula=horario_grupo.codaula   "
                    + "                  INNER JOIN sede on sede.cod_loc=aula.codlocal   "
                    + "                   INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro   "
                    + "                   INNER JOIN centro on centro.codcentro=aula.cocentro   "
                    + "                   INNER JOIN nivel on nivel.codnivel=aula.codnivel   "
                    + "                   INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado   "
                    + "                  INNER JOIN grado on grado.codgrado=aula.codgrado   "
                    + "                   INNER JOIN seccion on seccion.codseccion=aula.codseccion   "
                    + "                   INNER JOIN turno on turno.codturno=aula.codturno   "
                    + "                  WHERE  ";
            if (!codSede.equals("")) {
                if (codSede.equals("todo")) {
                    query += " ";
                } else {
                    query += " sede.cod_loc=? and ";
                    parametros.add(codSede);
                }

            }
            // With no sede fragment this is the entire WHERE, so the count covers every sede.
            query += " nivel.codnivel not in (1,2) ";
            System.out.println(query);
            PreparedStatement ps = prepararConsulta(cnx, query, parametros.toArray(new String[0]));
            ResultSet rs = ps.executeQuery();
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
     * Total for listaAulas(String, int, int): the same joins and conditions, without the nivel
     * exclusion used by the Dirage counts.
     */
    @Override
    public int CantlistaAulas(String codigoLocal) throws Exception {
        int cant = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // Condition order differs from the list query, but the set of conditions is the same.
            String query = "SELECT count(*) as cant "
                    + "FROM aula "
                    + "INNER JOIN sede on sede.cod_loc=aula.codlocal "
                    + "INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "
                    + "INNER JOIN centro on centro.codcentro=aula.cocentro "
                    + "INNER JOIN nivel on nivel.codnivel=aula.codnivel "
                    + "INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "
                    + "INNER JOIN grado on grado.codgrado=aula.codgrado "
                    + "INNER JOIN seccion on seccion.codseccion=aula.codseccion "
                    + "INNER JOIN turno on turno.codturno=aula.codturno "
                    + "WHERE sede.cod_loc=? and aula.anno=YEAR(CURDATE())  "
                    + "and aula.estado='1' ";
            PreparedStatement ps = prepararConsulta(cnx, query, codigoLocal);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                cant = rs.getInt("cant");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return cant;
    }

    /**
     * Total for listaAulas(int, int) and the size of listaAulas(): active current-year aulas
     * across every sede.
     */
    @Override
    public int CantlistaAulas() throws Exception {
        int cant = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            // The alias here is cantidad, not cant as in the other counts.
            String query = " SELECT count(*) as cantidad FROM aula "
                    + " INNER JOIN sede on sede.cod_loc=aula.codlocal "
                    + " INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro"
                    + " INNER JOIN centro on centro.codcentro=aula.cocentro"
                    + " INNER JOIN nivel on nivel.codnivel=aula.codnivel"
                    + " INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado"
                    + " INNER JOIN grado on grado.codgrado=aula.codgrado "
                    + " INNER JOIN seccion on seccion.codseccion=aula.codseccion "
                    + " INNER JOIN turno on turno.codturno=aula.codturno "
                    + " WHERE aula.estado='1' and aula.anno=YEAR(CURDATE()) ";
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                // Reads the alias used in this query's SELECT; renaming cantidad there requires
                // the same change here.
                cant = rs.getInt("cantidad");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return cant;
    }

    /**
     * Unpaged list of every active current-year aula, in the same order as listaAulas(int, int).
     * CantlistaAulas() gives its size.
     */
    @Override
    public ArrayList<Aula> listaAulas() throws Exception {
        ArrayList<Aula> lista = new ArrayList<Aula>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            // Without LIMIT, every qualifying row is loaded in one call.
            String query = "SELECT aula.codaula,aula.codlocal,aula.codtipocentro,aula.cocentro,aula.codnivel,aula.codtipogrado,aula.codgrado,aula.codseccion,aula.codturno,sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno,aula.estado "
                    + "FROM aula "
                    + "INNER JOIN sede on sede.cod_loc=aula.codlocal "
                    + "INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "
                    + "INNER JOIN centro on centro.codcentro=aula.cocentro "
                    + "INNER JOIN nivel on nivel.codnivel=aula.codnivel "
                    + "INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "
                    + "INNER JOIN grado on grado.codgrado=aula.codgrado "
                    + "INNER JOIN seccion on seccion.codseccion=aula.codseccion "
                    + "INNER JOIN turno on turno.codturno=aula.codturno "
                    + "WHERE aula.estado='1' and aula.anno=YEAR(CURDATE())  "
                    + "ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro, "
                    + "nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno ";
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                Aula aula = new Aula();
                aula.setCodigoAula(rs.getInt("codaula"));
                aula.setCodigoLocal(rs.getString("codlocal"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setCodigoTipoCentro(rs.getString("codtipocentro"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setCodigoCentro(rs.getString("cocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setCodigoNivel(rs.getString("codnivel"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setCodigoTipoGrado(rs.getString("codtipogrado"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setCodigoGrado(rs.getString("codgrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setCodigoSeccion(rs.getString("codseccion"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setCodigoTurno(rs.getString("codturno"));
                aula.setNombreTurno(rs.getString("desturno"));
                aula.setEstadoAula(rs.getInt("estado"));
                lista.add(aula);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Unpaged form of listarAulasHorario with the same code cascade. It returns one entry per
     * horario_grupo row, ordered by the descriptions.
     */
    @Override
    public ArrayList<Aula> listarAulasHorario(String codSede, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado, String codGrado, String codSeccion, String codTurno) throws Exception {
        ArrayList<Aula> lista = new ArrayList<Aula>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            ArrayList<String> parametros = new ArrayList<>();
            // Same column list and joins as the paged variant.
            String query = "SELECT horario_grupo.codaula,horario_grupo.cod_gru,sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel, tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno,turno.codturno  "
                    + "FROM horario_grupo "
                    + "INNER JOIN aula on aula.codaula=horario_grupo.codaula "
                    + "INNER JOIN sede on sede.cod_loc=aula.codlocal "
                    + "INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "
                    + "INNER JOIN centro on centro.codcentro=aula.cocentro "
                    + "INNER JOIN nivel on nivel.codnivel=aula.codnivel "
                    + "INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "
                    + "INNER JOIN grado on grado.codgrado=aula.codgrado "
                    + "INNER JOIN seccion on seccion.codseccion=aula.codseccion "
                    + "INNER JOIN turno on turno.codturno=aula.codturno "
                    + "WHERE ";
            // Same branching as listarAulasBloque; see that method for how the branch and values
            // are chosen.
            if (!codSede.equals("") && codTipoCentro.equals("")) {
                if (codSede.equals("todo")) {
                    query += " ";
                } else {
                    query += " aula.codlocal=? and ";
                    parametros.add(codSede);
                }

            } else if (!codTipoCentro.equals("") && codCentro.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and ";
                Collections.addAll(parametros, codSede, codTipoCentro);
            } else if (!codCentro.equals("") && codNivel.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro);
            } else if (!codNivel.equals("") && codTipoGrado.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel);
            } else if (!codTipoGrado.equals("") && codGrado.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado);
            } else if (!codGrado.equals("") && codSeccion.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and aula.codgrado=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado);
            } else if (!codSeccion.equals("") && codTurno.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and aula.codgrado=? and aula.codseccion=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion);
            } else if (!codTurno.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and aula.codgrado=? and aula.codseccion=? and aula.codturno=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion, codTurno);
            }
            // Tail without LIMIT; the nivel condition completes the WHERE.
            query += "  nivel.codnivel not in (1,2)  "
                    + "ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro,    "
                    + "nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno ";
            System.out.println(query);
            PreparedStatement ps = prepararConsulta(cnx, query, parametros.toArray(new String[0]));
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Aula aula = new Aula();
                aula.setCodigoAula(rs.getInt("codaula"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setNombreTurno(rs.getString("desturno"));
                aula.setCodigoTurno(rs.getString("codturno"));
                lista.add(aula);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    @Override
    public ArrayList<Aula> reporteAulasHorario(String codSede, String codAula) throws Exception {
        ArrayList<Aula> lista = new ArrayList<Aula>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            ArrayList<String> parametros = new ArrayList<>();
            String query = "SELECT sede.cod_loc,turno.codturno,horario_grupo.codaula,horario_grupo.cod_gru,sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,   "
                    + "                   tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno   "
                    + "                  FROM horario_grupo   "
                    + "                   INNER JOIN aula on aula.codaula=horario_grupo.codaula   "
                    + "                  INNER JOIN sede on sede.cod_loc=aula.codlocal   "
                    + "                   INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro   "
                    + "                   INNER JOIN centro on centro.codcentro=aula.cocentro   "
                    + "                   INNER JOIN nivel on nivel.codnivel=aula.codnivel   "
                    + "                   INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado   "
                    + "                  INNER JOIN grado on grado.codgrado=aula.codgrado   "
                    + "                   INNER JOIN seccion on seccion.codseccion=aula.codseccion   "
                    + "                   INNER JOIN turno on turno.codturno=aula.codturno   "
                    + "                  WHERE  ";
            // Either both values are bound or neither, so the placeholder and value counts stay
            // equal.
            if (!codSede.equals("")) {
                if (codSede.equals("todo")) {
                    query += " ";
                } else {
                    // The sede condition comes before the aula condition in the text.
                    query += " sede.cod_loc=? and  aula.codaula=? and ";
                    // Values are added together, in the same order as their two placeholders.
                    Collections.addAll(parametros, codSede, codAula);
                }

            }
            // Fixed tail with the nivel condition and the description order.
            query += " nivel.codnivel not in (1,2)   "
                    + "ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro,    "
                    + "nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno  ";
            System.out.println(query);
            PreparedStatement ps = prepararConsulta(cnx, query, parametros.toArray(new String[0]));
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Aula aula = new Aula();
                aula.setCodigoAula(rs.getInt("codaula"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setNombreTurno(rs.getString("desturno"));
                aula.setCodigoTurno(rs.getString("codturno"));
                aula.setCodigoLocal(rs.getString("cod_loc"));
                lista.add(aula);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Lists aula-and-group pairs from horario_curso_docente for one cod_per, filtered by the code
     * cascade. DISTINCT reduces the many course-teacher rows of a group to one row per combination
     * of the selected columns. The period placeholder comes after any filter placeholders.
     */
    @Override
    public ArrayList<Aula> listarAulasHorario(String codSede, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado, String codGrado, String codSeccion, String codTurno, String periodo) throws Exception {
        ArrayList<Aula> lista = new ArrayList<Aula>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            ArrayList<String> parametros = new ArrayList<>();
            // DISTINCT covers codGru as well, so an aula with two groups in the period yields two
            // rows.
            String query = "SELECT DISTINCT horario_curso_docente.codaula,horario_curso_docente.codGru,sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel, tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno,turno.codturno   "
                    + "FROM horario_curso_docente "
                    + "INNER JOIN aula on aula.codaula=horario_curso_docente.codAula  "
                    + "INNER JOIN sede on sede.cod_loc=aula.codlocal  "
                    + "INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro  "
                    + "INNER JOIN centro on centro.codcentro=aula.cocentro  "
                    + "INNER JOIN nivel on nivel.codnivel=aula.codnivel  "
                    + "INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado  "
                    + "INNER JOIN grado on grado.codgrado=aula.codgrado  "
                    + "INNER JOIN seccion on seccion.codseccion=aula.codseccion  "
                    + "INNER JOIN turno on turno.codturno=aula.codturno  "
                    + "WHERE   ";
            // Same cascade as listarAulasBloque; the branch values go into parametros before the
            // period value.
            if (!codSede.equals("") && codTipoCentro.equals("")) {
                if (codSede.equals("todo")) {
                    query += " ";
                } else {
                    query += " aula.codlocal=? and ";
                    parametros.add(codSede);
                }

            } else if (!codTipoCentro.equals("") && codCentro.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and ";
                Collections.addAll(parametros, codSede, codTipoCentro);
            } else if (!codCentro.equals("") && codNivel.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro);
            } else if (!codNivel.equals("") && codTipoGrado.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel);
            } else if (!codTipoGrado.equals("") && codGrado.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado);
            } else if (!codGrado.equals("") && codSeccion.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and aula.codgrado=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado);
            } else if (!codSeccion.equals("") && codTurno.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and aula.codgrado=? and aula.codseccion=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion);
            } else if (!codTurno.equals("")) {
                query += " aula.codlocal=? and aula.codtipocentro=? and aula.cocentro=? and aula.codnivel=? and aula.codtipogrado=? and aula.codgrado=? and aula.codseccion=? and aula.codturno=? and  ";
                Collections.addAll(parametros, codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion, codTurno);
            }
            // cod_per is written without a table prefix, so it must exist in only one of the
            // joined tables, or MySQL rejects the query as ambiguous.
            query += "  nivel.codnivel not in (1,2) AND cod_per=? "
                    + " ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro,   "
                    + " nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno ";
            // Appended after the branch values because its ? is the last one in the text. Adding
            // it earlier would shift every binding by one.
            parametros.add(periodo);
            System.out.println("queryExpo--->> " + query);
            PreparedStatement ps = prepararConsulta(cnx, query, parametros.toArray(new String[0]));
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Aula aula = new Aula();
                // JDBC matches column labels case-insensitively, so codaula finds the selected
                // codaula column of horario_curso_docente.
                aula.setCodigoAula(rs.getInt("codaula"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setNombreTurno(rs.getString("desturno"));
                aula.setCodigoTurno(rs.getString("codturno"));
                lista.add(aula);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Paged report of distinct aula-and-group combinations from horario_curso_docente for one
     * period, optionally for one sede. pagina is a row offset, as in reporteAulasHorario(String,
     * int, int). cantidadreporteAulasHorario(String, String) counts distinct aula-and-group pairs
     * under the same conditions.
     */
    @Override
    public ArrayList<Aula> reporteAulasHorarioPeriodo(String codSede, String periodo, int pagina, int cantidad) throws Exception {
        ArrayList<Aula> lista = new ArrayList<Aula>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            ArrayList<String> parametros = new ArrayList<>();
            // DISTINCT applies to every selected column: sede code, turno code, aula, group and
            // descriptions.
            String query = "SELECT DISTINCT sede.cod_loc,turno.codturno,horario_curso_docente.codAula,horario_curso_docente.codGru,sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,   "
                    + "                   tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno   "
                    + "                  FROM horario_curso_docente   "
                    + "                   INNER JOIN aula on aula.codaula=horario_curso_docente.codaula   "
                    + "                   INNER JOIN sede on sede.cod_loc=aula.codlocal   "
                    + "                   INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro   "
                    + "                   INNER JOIN centro on centro.codcentro=aula.cocentro   "
                    + "                   INNER JOIN nivel on nivel.codnivel=aula.codnivel   "
                    + "                   INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado   "
                    + "                  INNER JOIN grado on grado.codgrado=aula.codgrado   "
                    + "                   INNER JOIN seccion on seccion.codseccion=aula.codseccion   "
                    + "                   INNER JOIN turno on turno.codturno=aula.codturno   "
                    + "                  WHERE  ";
            if (!codSede.equals("")) {
                if (codSede.equals("todo")) {
                    query += " ";
                } else {
                    query += " sede.cod_loc=?  and ";
                    parametros.add(codSede);
                }

            }
            // When a sede value is bound, it precedes periodo, because sede.cod_loc=? comes before
            // cod_per=? in the text.
            query += " nivel.codnivel not in (1,2) and horario_curso_docente.cod_per=? "
                    + " ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro,   "
                    + " nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno LIMIT " + pagina + "," + cantidad + "  ";
            // Added last so its position matches the final ?.
            parametros.add(periodo);
            System.out.println(">>--->>> " + query);
            PreparedStatement ps = prepararConsulta(cnx, query, parametros.toArray(new String[0]));
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Aula aula = new Aula();
                // getInt("codaula") finds the selected codAula because JDBC column labels are
                // case-insensitive.
                aula.setCodigoAula(rs.getInt("codaula"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setNombreTurno(rs.getString("desturno"));
                aula.setCodigoTurno(rs.getString("codturno"));
                aula.setCodigoLocal(rs.getString("cod_loc"));
                lista.add(aula);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Unpaged form of reporteAulasHorarioPeriodo. Unlike the paged overload, it does not copy
     * cod_loc into codigoLocal.
     */
    @Override
    public ArrayList<Aula> reporteAulasHorarioPeriodo(String codSede, String periodo) throws Exception {
        ArrayList<Aula> lista = new ArrayList<Aula>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            ArrayList<String> parametros = new ArrayList<>();
            // Same DISTINCT column list as the paged variant.
            String query = "SELECT DISTINCT sede.cod_loc,turno.codturno,horario_curso_docente.codAula,horario_curso_docente.codGru,sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,   "
                    + "                   tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno   "
                    + "                  FROM horario_curso_docente   "
                    + "                   INNER JOIN aula on aula.codaula=horario_curso_docente.codaula   "
                    + "                   INNER JOIN sede on sede.cod_loc=aula.codlocal   "
                    + "                   INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro   "
                    + "                   INNER JOIN centro on centro.codcentro=aula.cocentro   "
                    + "                   INNER JOIN nivel on nivel.codnivel=aula.codnivel   "
                    + "                   INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado   "
                    + "                  INNER JOIN grado on grado.codgrado=aula.codgrado   "
                    + "                   INNER JOIN seccion on seccion.codseccion=aula.codseccion   "
                    + "                   INNER JOIN turno on turno.codturno=aula.codturno   "
                    + "                  WHERE  ";
            if (!codSede.equals("")) {
                if (codSede.equals("todo")) {
                    query += " ";
                } else {
                    query += " sede.cod_loc=? and ";
                    parametros.add(codSede);
                }

            }
            // Same conditions and order as the paged form, without LIMIT.
            query += " nivel.codnivel not in (1,2) and horario_curso_docente.cod_per=? "
                    + " ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro,   "
                    + " nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno";
            // Bound after the optional sede value, matching the placeholder order.
            parametros.add(periodo);
            System.out.println(query);
            PreparedStatement ps = prepararConsulta(cnx, query, parametros.toArray(new String[0]));
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Aula aula = new Aula();
                aula.setCodigoAula(rs.getInt("codaula"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setNombreTurno(rs.getString("desturno"));
                aula.setCodigoTurno(rs.getString("codturno"));
                lista.add(aula);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Counts distinct aula-and-group pairs in horario_curso_docente for a period, optionally for
     * one sede. Example: aula 7 with groups A and B, each having three rows in the period, counts
     * as 2.
     */
    @Override
    public int cantidadreporteAulasHorario(String codSede, String periodo) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            ArrayList<String> parametros = new ArrayList<>();
            // COUNT(DISTINCT a, b) counts distinct pairs and skips any pair with a NULL in either
            // part.
            String query = " SELECT count(DISTINCT aula.codaula,codGru) as cant   "
                    + "                  FROM horario_curso_docente   "
                    + "                   INNER JOIN aula on aula.codaula=horario_curso_docente.codaula   "
                    + "                  INNER JOIN sede on sede.cod_loc=aula.codlocal   "
                    + "                   INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro   "
                    + "                   INNER JOIN centro on centro.codcentro=aula.cocentro   "
                    + "                   INNER JOIN nivel on nivel.codnivel=aula.codnivel   "
                    + "                   INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado   "
                    + "                  INNER JOIN grado on grado.codgrado=aula.codgrado   "
                    + "                   INNER JOIN seccion on seccion.codseccion=aula.codseccion   "
                    + "                   INNER JOIN turno on turno.codturno=aula.codturno   "
                    + "                  WHERE  ";
            // Same sede rule as the period report.
            if (!codSede.equals("")) {
                if (codSede.equals("todo")) {
                    query += " ";
                } else {
                    query += " sede.cod_loc=? and ";
                    parametros.add(codSede);
                }

            }
            // The same period condition as the report, qualified with the table name.
            query += " nivel.codnivel not in (1,2)  and horario_curso_docente.cod_per=?   ";
            // periodo is always the last value, so it lines up with the final placeholder.
            parametros.add(periodo);
            System.out.println(query);
            PreparedStatement ps = prepararConsulta(cnx, query, parametros.toArray(new String[0]));
            ResultSet rs = ps.executeQuery();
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
     * Fetches the aulas whose codes appear in a comma-separated string, with one placeholder per
     * code so each code is bound rather than pasted into the SQL. There is no anno or estado
     * condition. A code listed twice still yields its aula once, since IN only tests membership.
     * The ORDER BY, not the input order, decides the result order.
     */
    @Override
    public ArrayList<Aula> listarAula(String aulas, String periodo) throws Exception {
        String base = "horario";
        ArrayList<Aula> lista = new ArrayList<Aula>();
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // split(",") drops trailing empty pieces, so "12,15," yields two codes. A null aulas
            // makes this line throw, and the method then returns an empty list.
            String[] codigosAula = aulas.split(",");
            StringBuilder marcadores = new StringBuilder();
            // Builds one ? per code while cleaning the codes in place. Example: "12, 15,20"
            // becomes ["12", "15", "20"] and the marks "?,?,?".
            for (int i = 0; i < codigosAula.length; i++) {
                // Trimming lets callers put spaces after the commas without breaking the match.
                codigosAula[i] = codigosAula[i].trim();
                // The comma goes before every mark except the first, so the marks never start or
                // end with a separator.
                if (i > 0) {
                    marcadores.append(",");
                }
                marcadores.append("?");
            }
            // The marks are spliced into the IN list; only ? characters enter the text, never the
            // codes themselves.
            String query = "SELECT aula.codaula,aula.codlocal,aula.codtipocentro,aula.cocentro,aula.codnivel,aula.codtipogrado,    "
                    + "aula.codgrado,aula.codseccion,aula.codturno,sede.des_loc,tipo_centro.destipocentro,centro.descentro,    "
                    + "nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno,aula.estado,aula.nombre "
                    + "FROM aula     "
                    + "INNER JOIN sede on sede.cod_loc=aula.codlocal     "
                    + "INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro     "
                    + "INNER JOIN centro on centro.codcentro=aula.cocentro     "
                    + "INNER JOIN nivel on nivel.codnivel=aula.codnivel     "
                    + "INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado     "
                    + "INNER JOIN grado on grado.codgrado=aula.codgrado     "
                    + "INNER JOIN seccion on seccion.codseccion=aula.codseccion     "
                    + "INNER JOIN turno on turno.codturno=aula.codturno     "
                    + "WHERE aula.codaula IN (" + marcadores + ")    "
                    + " ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro,    "
                    + " nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,turno.desturno,seccion.desseccion";
            System.out.println("lista aula : " + query);
            // The cleaned array is passed as the varargs, so the value count always equals the
            // number of marks built above.
            PreparedStatement ps = prepararConsulta(cnx, query, codigosAula);
            ResultSet rs = ps.executeQuery();

            // Sets the descriptions, codturno and nombre, but not the other codes or estado.
            while (rs.next()) {
                Aula aula = new Aula();
                aula.setCodigoAula(rs.getInt("codaula"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setNombreTurno(rs.getString("desturno"));
                aula.setCodigoTurno(rs.getString("codturno"));
                aula.setNombre(rs.getString("nombre"));

                lista.add(aula);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Returns one row per aula and group found in horario_curso_docente for a period and sede.
     * Each row carries the group's max_gru and cadena from grupo_horario. The GROUP BY on
     * aula.codAula and hcd.codGru plays the role DISTINCT plays in the other period queries.
     * Groups with no grupo_horario row are excluded by the INNER JOIN.
     */
    @Override
    public ArrayList<Aula> listarDatosHorairo(String codSede,String periodo) throws Exception {
        String base = "horario";
        ArrayList<Aula> lista = new ArrayList<Aula>();
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // The extra join to grupo_horario supplies max_gru and cadena for each group.
            String query = "SELECT  " +
"hcd.codAula,  " +
"hcd.codGru,  " +
"gh.max_gru,  " +
"gh.cadena,  " +
"sede.des_loc,  " +
"tipo_centro.destipocentro,  " +
"centro.descentro,  " +
"nivel.desnivel,  " +
"tipo_grado.destipogrado,  " +
"grado.desgrado,  " +
"seccion.desseccion,  " +
"turno.desturno  " +
"FROM  " +
"horario_curso_docente as hcd  " +
"INNER JOIN aula ON aula.codaula = hcd.codAula  " +
"INNER JOIN sede ON sede.cod_loc = aula.codlocal  " +
"INNER JOIN tipo_centro ON tipo_centro.codtipocentro = aula.codtipocentro  " +
"INNER JOIN centro ON centro.codcentro = aula.cocentro  " +
"INNER JOIN nivel ON nivel.codnivel = aula.codnivel  " +
"INNER JOIN tipo_grado ON tipo_grado.codtipogrado = aula.codtipogrado  " +
"INNER JOIN grado ON grado.codgrado = aula.codgrado  " +
"INNER JOIN seccion ON seccion.codseccion = aula.codseccion  " +
"INNER JOIN turno ON turno.codturno = aula.codturno  " +
"INNER JOIN grupo_horario as gh on gh.cod_gru=hcd.codGru  WHERE hcd.cod_per=? and sede.cod_loc=?  " +
"GROUP BY aula.codAula,hcd.codGru  " +
"ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,turno.desturno,seccion.desseccion";

            // The order periodo then codSede matches hcd.cod_per=? before sede.cod_loc=?. Swapping
            // them would compare each value against the wrong column.
            PreparedStatement ps = prepararConsulta(cnx, query, periodo, codSede);
            ResultSet rs = ps.executeQuery();

            while (rs.next()) {
                Aula aula = new Aula();
                // The label codAula matches the selected hcd.codAula.
                aula.setCodigoAula(rs.getInt("codAula"));
                // The group code is kept as text, whatever its column type.
                aula.setCodigoGrupo(rs.getString("codGru"));
                // max_gru is read as an int; a SQL NULL would come back as 0, per JDBC getInt.
                aula.setMaxGrupo(rs.getInt("max_gru"));
                aula.setCadena(rs.getString("cadena"));

                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setNombreTurno(rs.getString("desturno"));

                lista.add(aula);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }
    /**
     * Same as listarDatosHorairo(String, String) across every sede, so only the period is bound.
     */
    @Override
    public ArrayList<Aula> listarDatosHorairo(String periodo) throws Exception {
        String base = "horario";
        ArrayList<Aula> lista = new ArrayList<Aula>();
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // Identical SQL to the sede variant minus sede.cod_loc=?.
            String query = "SELECT  " +
"hcd.codAula,  " +
"hcd.codGru,  " +
"gh.max_gru,  " +
"gh.cadena,  " +
"sede.des_loc,  " +
"tipo_centro.destipocentro,  " +
"centro.descentro,  " +
"nivel.desnivel,  " +
"tipo_grado.destipogrado,  " +
"grado.desgrado,  " +
"seccion.desseccion,  " +
"turno.desturno  " +
"FROM  " +
"horario_curso_docente as hcd  " +
"INNER JOIN aula ON aula.codaula = hcd.codAula  " +
"INNER JOIN sede ON sede.cod_loc = aula.codlocal  " +
"INNER JOIN tipo_centro ON tipo_centro.codtipocentro = aula.codtipocentro  " +
"INNER JOIN centro ON centro.codcentro = aula.cocentro  " +
"INNER JOIN nivel ON nivel.codnivel = aula.codnivel  " +
"INNER JOIN tipo_grado ON tipo_grado.codtipogrado = aula.codtipogrado  " +
"INNER JOIN grado ON grado.codgrado = aula.codgrado  " +
"INNER JOIN seccion ON seccion.codseccion = aula.codseccion  " +
"INNER JOIN turno ON turno.codturno = aula.codturno  " +
"INNER JOIN grupo_horario as gh on gh.cod_gru=hcd.codGru  WHERE hcd.cod_per=?  " +
"GROUP BY aula.codAula,hcd.codGru  " +
"ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,turno.desturno,seccion.desseccion";

            // Single value for hcd.cod_per=?.
            PreparedStatement ps = prepararConsulta(cnx, query, periodo);
            ResultSet rs = ps.executeQuery();

            while (rs.next()) {
                Aula aula = new Aula();
                aula.setCodigoAula(rs.getInt("codAula"));
                aula.setCodigoGrupo(rs.getString("codGru"));
                aula.setMaxGrupo(rs.getInt("max_gru"));
                aula.setCadena(rs.getString("cadena"));

                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setNombreTurno(rs.getString("desturno"));

                lista.add(aula);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }
    /**
     * Same as listarDatosHorairo(String) restricted to the grado codes in the IN list. The codes
     * are literal text in the SQL, so changing the set means editing this query.
     */
    @Override
    public ArrayList<Aula> listarDatosHorairo2do(String periodo) throws Exception {
        String base = "horario";
        ArrayList<Aula> lista = new ArrayList<Aula>();
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // The grado list is fixed text and takes no bound values, so periodo remains the only
            // parameter.
            String query = "SELECT  " +
"hcd.codAula,  " +
"hcd.codGru,  " +
"gh.max_gru,  " +
"gh.cadena,  " +
"sede.des_loc,  " +
"tipo_centro.destipocentro,  " +
"centro.descentro,  " +
"nivel.desnivel,  " +
"tipo_grado.destipogrado,  " +
"grado.desgrado,  " +
"seccion.desseccion,  " +
"turno.desturno  " +
"FROM  " +
"horario_curso_docente as hcd  " +
"INNER JOIN aula ON aula.codaula = hcd.codAula  " +
"INNER JOIN sede ON sede.cod_loc = aula.codlocal  " +
"INNER JOIN tipo_centro ON tipo_centro.codtipocentro = aula.codtipocentro  " +
"INNER JOIN centro ON centro.codcentro = aula.cocentro  " +
"INNER JOIN nivel ON nivel.codnivel = aula.codnivel  " +
"INNER JOIN tipo_grado ON tipo_grado.codtipogrado = aula.codtipogrado  " +
"INNER JOIN grado ON grado.codgrado = aula.codgrado  " +
"INNER JOIN seccion ON seccion.codseccion = aula.codseccion  " +
"INNER JOIN turno ON turno.codturno = aula.codturno  " +
"INNER JOIN grupo_horario as gh on gh.cod_gru=hcd.codGru  WHERE hcd.cod_per=?  and  aula.codgrado in (49,29,33,31,12,6,87,25,50)  " +
"GROUP BY aula.codAula,hcd.codGru  " +
"ORDER BY sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,tipo_grado.destipogrado,grado.desgrado,turno.desturno,seccion.desseccion";

            // One value, for hcd.cod_per=?.
            PreparedStatement ps = prepararConsulta(cnx, query, periodo);
            ResultSet rs = ps.executeQuery();

            while (rs.next()) {
                Aula aula = new Aula();
                aula.setCodigoAula(rs.getInt("codAula"));
                aula.setCodigoGrupo(rs.getString("codGru"));
                aula.setMaxGrupo(rs.getInt("max_gru"));
                aula.setCadena(rs.getString("cadena"));

                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setNombreTurno(rs.getString("desturno"));

                lista.add(aula);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Lists the aulas of one sede that have active horario_curso_docente rows (est_hcd '1') in one
     * academic period. The chosen cod_hcd is stored in each Aula. No anno or estado condition is
     * applied to aula itself.
     */
    @Override
    public ArrayList<Aula> listadoAulas(String codigoSede, String codigoPeriodoAcademico) throws Exception {
        String base = "horario";
        ArrayList<Aula> lista = new ArrayList<Aula>();
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // One row per aula with at least one horario_curso_docente record with est_hcd '1' in
            // the period, carrying the first such cod_hcd.
            String query = "SELECT\n" +
                            " MIN(hcd.cod_hcd) AS cod_hcd,\n" +
                            " aula.codaula,\n" +
                            " sede.des_loc,    \n" +
                            " tipo_centro.destipocentro,   \n" +
                            " centro.descentro,       \n" +
                            " nivel.desnivel,       \n" +
                            " tipo_grado.destipogrado,       \n" +
                            " grado.desgrado,       \n" +
                            " seccion.desseccion,       \n" +
                            " turno.desturno,      \n" +
                            " aula.codtipocentro,        \n" +
                            " aula.cocentro,        \n" +
                            " aula.codnivel,        \n" +
                            " aula.codtipogrado,        \n" +
                            " aula.codgrado,        \n" +
                            " aula.codseccion,        \n" +
                            " aula.codturno      \n" +
                            " FROM       \n" +
                            " aula       \n" +
                            " INNER JOIN sede ON aula.codlocal = sede.cod_loc       \n" +
                            " INNER JOIN tipo_centro ON tipo_centro.codtipocentro = aula.codtipocentro   \n" +
                            " INNER JOIN centro ON centro.codcentro = aula.cocentro       \n" +
                            " INNER JOIN nivel ON nivel.codnivel = aula.codnivel       \n" +
                            " INNER JOIN tipo_grado ON tipo_grado.codtipogrado = aula.codtipogrado  \n" +
                            " INNER JOIN grado ON grado.codgrado = aula.codgrado       \n" +
                            " INNER JOIN seccion ON seccion.codseccion = aula.codseccion       \n" +
                            " INNER JOIN turno ON turno.codturno = aula.codturno   \n" +
                            " INNER JOIN horario_curso_docente hcd ON hcd.codAula = aula.codaula\n" +
                            " where aula.codlocal = ?  AND hcd.cod_per=? AND hcd.est_hcd = '1'\n" +
                            " GROUP BY aula.codaula";
            System.out.println("listadoAulas => " + query);
            // codigoSede fills aula.codlocal=? and codigoPeriodoAcademico fills hcd.cod_per=?, in
            // that order.
            PreparedStatement ps = prepararConsulta(cnx, query, codigoSede, codigoPeriodoAcademico);
            ResultSet rs = ps.executeQuery();
            // One Aula per aula code, since the GROUP BY yields one row per codaula.
            while (rs.next()) {
                Aula aula = new Aula();
                // The MIN value is read as text, so the Aula holds it as a string whatever the
                // column type.
                aula.setCodigoHorarioCursoDocente(rs.getString("cod_hcd"));
                aula.setCodigoAula(rs.getInt("codaula"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setNombreTurno(rs.getString("desturno"));
                lista.add(aula);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the other reads, this one rethrows after printing, so callers see the
            // failure instead of an empty list. The finally block still closes the connection
            // first.
            throw e;
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    // Prepara la consulta y asigna cada valor, en orden, como parámetro de texto
    private static PreparedStatement prepararConsulta(Connection cnx, String query, String... parametros) throws SQLException {
        // Prepares the SQL once; the placeholders are then filled from the varargs.
        PreparedStatement ps = cnx.prepareStatement(query);
        // JDBC numbers placeholders from 1, so element i goes to position i + 1. With no values,
        // the statement is returned unbound, which suits queries without any ?.
        for (int i = 0; i < parametros.length; i++) {
            // Every value is bound as a string, leaving any conversion to the driver and server.
            // If the value count and the ? count differ, setString or the later execute throws
            // SQLException.
            ps.setString(i + 1, parametros[i]);
        }
        return ps;
    }
}
