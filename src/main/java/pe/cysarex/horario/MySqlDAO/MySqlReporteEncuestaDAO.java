/*
 * Reads survey-report data from two MySQL databases, "horario" and "encuentas", using connections
 * from MySqlDAOFactory. The parameters pass from one listing to the next: schedule periods pick
 * surveys, a period plus a survey picks teachers, and a teacher's rooms come back as
 * comma-separated room-code strings. Those strings are split by separarAulas and bound through
 * marcadores placeholders in listarAulaPorGrupo and puntajeDocente. Each public method opens its
 * own connection, copies only the columns it needs into new ReporteEncuesta or Aula beans, and
 * closes the connection in finally, so no state is kept between calls. Query failures are caught
 * and printed, so callers get an empty or partial list, or zero, instead of an exception.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.Aula;
import pe.cysarex.horario.Beans.ReporteEncuesta;
import pe.cysarex.horario.DAO.ReporteEncuestaDAO;

public class MySqlReporteEncuestaDAO implements ReporteEncuestaDAO{

    /**
     * Splits a comma-separated room string and trims each piece, so "12, 15,20" gives 12, 15 and
     * 20. By String.split rules an empty input gives one empty element, trailing empty pieces are
     * dropped ("12,15," gives two), and inner ones are kept ("12,,15" gives three). A null input
     * throws NullPointerException, and the callers' catch blocks turn that into an empty result.
     */
    private static String[] separarAulas(String cadenaAula) {
        String[] aulas = cadenaAula.split(",");
        for (int i = 0; i < aulas.length; i++) {
            aulas[i] = aulas[i].trim();
        }
        return aulas;
    }

    /**
     * Builds the placeholder list for an IN clause: 3 gives "?,?,?", 1 gives "?" and 0 gives an
     * empty string. The count must equal the number of values the caller binds afterwards, which
     * is why every caller passes the length of the same separarAulas result it binds.
     */
    private static String marcadores(int cantidad) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cantidad; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    /**
     * Lists academic periods from periodo_academico, newest start date first, and fills only the
     * period code and name of each bean. Those codes are the cod_per values the other methods
     * filter on.
     */
    @Override
    public ArrayList<ReporteEncuesta> listarPeriodoHorario() throws Exception {
        ArrayList<ReporteEncuesta> lista = new ArrayList<>();
        String base = "horario";
        // cnx starts as null so the finally block can tell whether a connection was ever obtained
        // before it closes one.
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // The query takes no parameters, so a plain Statement is enough here.
            Statement st = cnx.createStatement();
            String query = "SELECT cod_per,nom_per,fec_ini_per,fec_fin_per,est_per FROM periodo_academico ORDER BY fec_ini_per DESC";
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                ReporteEncuesta reporte = new ReporteEncuesta();                     
                reporte.setCodigoPeriodoHorario(rs.getString("cod_per"));
                reporte.setNombrePeriodoHorario(rs.getString("nom_per"));
                lista.add(reporte);
            }
        } catch (Exception e) {
            // Any failure, including a failed connection, is printed here and the method returns
            // the rows read so far. An empty list can therefore mean either no periods or an
            // error.
            e.printStackTrace();
        } finally {
            // Runs on both the normal and the failure path; an exception from close itself is not
            // caught and reaches the caller through throws Exception.
            if (cnx != null) cnx.close();
        }

        return lista;
    }

    /**
     * Lists the surveys whose cod_per equals the given schedule period, in no set order, and keeps
     * the code, name and est_act_enc of each.
     */
    @Override
    public ArrayList<ReporteEncuesta> listarPeriodoEncuesta(String periodoHorario) throws Exception {
        ArrayList<ReporteEncuesta> lista = new ArrayList<>();
        String base = "encuentas";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT cod_enc,nom_enc,cod_per,ani_enc,fec_enc,est_act_enc,est_enc FROM encuesta WHERE cod_per=?";
            System.out.println("query " + query);
            PreparedStatement ps = cnx.prepareStatement(query);
            ps.setString(1, periodoHorario);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                ReporteEncuesta reporte = new ReporteEncuesta();                         
                reporte.setCodigoPeriodoEncuesta(rs.getString("cod_enc"));                
                reporte.setNombrePeriodoEncuesta(rs.getString("nom_enc"));
                reporte.setEstadoActualEncuesta(rs.getString("est_act_enc"));
                lista.add(reporte);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }

        return lista;
    }

    /**
     * Lists each teacher with at least one encuesta_resultado row with est_res '1' for the period
     * and survey. GROUP BY on code and name collapses a teacher's many result rows into one, and
     * the list is sorted by name.
     */
    @Override
    public ArrayList<ReporteEncuesta> listarDocentes(String periodoH,String periodoE) throws Exception {
        ArrayList<ReporteEncuesta> lista = new ArrayList<>();
        String base = "encuentas";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT cod_pro,nom_pro FROM encuesta_resultado "
                          + "WHERE cod_per=? and cod_enc=? AND est_res='1' "
                          + "GROUP BY cod_pro,nom_pro "
                          + "ORDER BY nom_pro";
            System.out.println("query " + query);
            PreparedStatement ps = cnx.prepareStatement(query);
            // Binding follows the placeholder order: the period first, then the survey.
            ps.setString(1, periodoH);
            ps.setString(2, periodoE);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                ReporteEncuesta reporte = new ReporteEncuesta();                         
                reporte.setCodigoDocente(rs.getString("cod_pro"));
                reporte.setNombreDocente(rs.getString("nom_pro"));               
                lista.add(reporte);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Returns the distinct weekdays on which the teacher has schedule rows in the period,
     * ascending by day number, each with a name.
     */
    @Override
    public ArrayList<ReporteEncuesta> listarDias(String periodoH, String Docente) throws Exception {
        ArrayList<ReporteEncuesta> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // The nested IF maps day numbers 1 through 6 to a day name and any other value to an
            // empty string. The table is qualified with the horarios_docente schema, so the query
            // does not rely on the database the horario connection opens by default.
            String query = "SELECT "
                            + "dia,"
                            + "IF(dia=1,'LUNES',IF(dia=2,'MARTES',IF(dia=3,'MI\u00c9RCOLES',IF(dia=4,'JUEVES',IF(dia=5,'VIERNES',IF(dia=6,'S\u00c1BADO','')))))) AS nom_dia  "
                            + " FROM horarios_docente.horario_curso_docente WHERE cod_per=? and cod_doc=?   "
                            + "GROUP BY dia  "
                            + "ORDER BY dia";                    
            PreparedStatement ps = cnx.prepareStatement(query);
            ps.setString(1, periodoH);
            ps.setString(2, Docente);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                ReporteEncuesta reporte = new ReporteEncuesta();
                // dia is read as a string, so codigoDia holds its text form, for example "3".
                reporte.setCodigoDia(rs.getString("dia"));
                reporte.setNombreDia(rs.getString("nom_dia"));
                lista.add(reporte);               
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
       return lista;
    }

    /**
     * Finds the active room groups of the period (grupo_aulas with est_gru_aul '1') that contain
     * at least one room the teacher is scheduled in, one row per group.
     */
    @Override
    public ArrayList<ReporteEncuesta> listarGrupoAula(String periodoH, String Docente) throws Exception {
        ArrayList<ReporteEncuesta> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // cad_aul is a comma-separated list, so the room code is matched as the whole string,
            // between two commas, after the last comma, or before the first comma. With cad_aul
            // "10,25,31", room 25 matches the middle form and room 2 matches none, whereas a bare
            // substring test would find 2 inside 25. The patterns expect no spaces around the
            // commas. The period filter sits in the ON clause against the group, and the schedule
            // rows are filtered only by teacher.
            String query = "SELECT a.cod_gru_aul,a.cad_aul  "
                            + "FROM horario_curso_docente as h "
                            + "INNER JOIN grupo_aulas as a on  a.cod_per=? AND (a.cad_aul = h.codAula or a.cad_aul LIKE CONCAT('%,',h.codAula,',%') or a.cad_aul LIKE CONCAT('%,',h.codAula) or a.cad_aul LIKE CONCAT(h.codAula,',%')) and a.est_gru_aul='1' "
                            + "WHERE h.cod_doc=? "
                            + "GROUP BY a.cod_gru_aul,a.cad_aul ";
                             
            System.out.println("--<>> " + query);
            PreparedStatement ps = cnx.prepareStatement(query);
            // Placeholders are numbered in text order: the period in the ON clause is 1 and the
            // teacher in WHERE is 2.
            ps.setString(1, periodoH);
            ps.setString(2, Docente);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                ReporteEncuesta reporte = new ReporteEncuesta();
                reporte.setCodigoGrupoAula(rs.getString("cod_gru_aul"));
                reporte.setCadenaGrupoAula(rs.getString("cad_aul"));
                lista.add(reporte);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Loads the descriptive lookup names for each room code in a comma-separated string, such as
     * the cadenaGrupoAula or grupAula values the other methods return.
     */
    @Override
    public ArrayList<Aula> listarAulaPorGrupo(String cadenaAula) throws Exception {
        ArrayList<Aula> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // An empty string becomes "0" so the single bound value is "0" and not an empty
            // string. A null string throws here and ends in the catch with an empty list.
            if (cadenaAula.equals("")) {
                cadenaAula = "0";
            }            
            String[] aulas = separarAulas(cadenaAula);
            // Every lookup is an INNER JOIN, so a room with no matching row in any of the eight
            // lookup tables is left out of the result. Rows come back in no set order.
            String query = "SELECT  "
                          + "aula.codaula,  "
                          + "sede.des_loc,  "
                          + "tipo_centro.destipocentro,  "
                          + "centro.descentro,  "
                          + "nivel.desnivel,  "
                          + "tipo_grado.destipogrado,  "
                          + "grado.desgrado,  "
                          + "seccion.desseccion,  "
                          + "turno.desturno  "
                          + "FROM  "
                          + "aula  "
                          + "INNER JOIN sede ON sede.cod_loc = aula.codlocal  "
                          + "INNER JOIN tipo_centro ON tipo_centro.codtipocentro = aula.codtipocentro  "
                          + "INNER JOIN centro ON centro.codcentro = aula.cocentro  "
                          + "INNER JOIN nivel ON nivel.codnivel = aula.codnivel  "
                          + "INNER JOIN tipo_grado ON tipo_grado.codtipogrado = aula.codtipogrado  "
                          + "INNER JOIN grado ON grado.codgrado = aula.codgrado  "
                          + "INNER JOIN seccion ON seccion.codseccion = aula.codseccion  "
                          + "INNER JOIN turno ON turno.codturno = aula.codturno "
                          + " WHERE codaula in (" + marcadores(aulas.length) + ") ";            
            System.out.println("listarAulaPorGrupo " + query);
            PreparedStatement ps = cnx.prepareStatement(query);
            // Room codes bind to positions 1 through n, one for each placeholder that marcadores
            // produced from the same array.
            for (int i = 0; i < aulas.length; i++) {
                ps.setString(i + 1, aulas[i]);
            }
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
     * Averages a teacher's active survey scores per plana, taking a course's plana from
     * horarios_docente.curso. With codigoAula "T" every room in cadenaAula is scored together; any
     * other value scores only that one room, and cadenaAula is not used.
     */
    @Override
    public ArrayList<ReporteEncuesta> puntajeDocente(String codPeriodoE, String codDocente, String cadenaAula,String codigoAula) throws Exception {
        ArrayList<ReporteEncuesta> lista = new ArrayList<>();
        String base = "encuentas";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query= "";
            
             if(codigoAula.equals("T"))
             {
                // PROMEDIO is AVG(tot_res) divided by 5: tot_res values 20 and 25 average 22.5 and
                // are reported as 4.5, with cantidad 2. The joins name the horarios_docente schema
                // from an encuentas connection, so both schemas have to be reachable on the same
                // server.
                query = " SELECT e.cod_pro,plana.cod_pla,plana.nom_pla,(AVG(e.tot_res)/5) AS PROMEDIO,count(e.tot_res) as cantidad FROM encuesta_resultado as e "
                        + " INNER JOIN horarios_docente.curso on curso.cod_cur=e.cod_cur "
                        + " INNER JOIN horarios_docente.plana on plana.cod_pla=curso.cod_pla "
                        + " WHERE e.cod_pro=? AND e.codaula in (" + marcadores(separarAulas(cadenaAula).length) + ") AND e.cod_enc=? AND e.est_res='1'  "
                        + "GROUP BY e.cod_pro,plana.cod_pla ";
             }else{
                query = " SELECT e.codaula,e.cod_pro,plana.cod_pla,plana.nom_pla,(AVG(e.tot_res)/5) AS PROMEDIO,count(e.tot_res) as cantidad  "
                        + " FROM encuesta_resultado as e "
                        + " INNER JOIN horarios_docente.curso on curso.cod_cur=e.cod_cur "
                        + " INNER JOIN horarios_docente.plana on plana.cod_pla=curso.cod_pla "
                        + " WHERE e.cod_pro=? AND e.codaula = ? AND e.cod_enc=? AND e.est_res='1'  "
                        + "GROUP BY e.cod_pro,plana.cod_pla ";

             }
            
            System.out.println("PUNTAJE " + query);
            PreparedStatement ps = cnx.prepareStatement(query);
            // Placeholders go teacher first, then rooms, then survey. For "T" with three rooms
            // that puts the teacher at 1, the rooms at 2 to 4 and the survey at 5; otherwise the
            // teacher is at 1, the room at 2 and the survey at 3.
            ps.setString(1, codDocente);
            if (codigoAula.equals("T")) {
                // separarAulas is called again with the same input, so it yields the same count
                // that marcadores used when the query was built.
                String[] aulas = separarAulas(cadenaAula);
                for (int i = 0; i < aulas.length; i++) {
                    ps.setString(i + 2, aulas[i]);
                }
                ps.setString(aulas.length + 2, codPeriodoE);
            } else {
                ps.setString(2, codigoAula);
                ps.setString(3, codPeriodoE);
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                ReporteEncuesta reporte = new ReporteEncuesta();
                reporte.setP_codigoDocente(rs.getString("cod_pro"));
                reporte.setP_codigoPlana(rs.getString("cod_pla"));
                reporte.setP_nombrePlana(rs.getString("nom_pla"));
                // PROMEDIO and cantidad are read as strings, so the bean receives MySQL's text
                // form of the average and the count.
                reporte.setP_puntaje(rs.getString("PROMEDIO"));
                reporte.setP_cantidadEncuestas(rs.getString("cantidad"));                
                lista.add(reporte);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }
    
    
    /**
     * Lists every teacher with results in the survey and period, ordered by teacher name. All of a
     * teacher's room codes are joined into one ascending comma-separated string. Unlike
     * listarDocentes, it does not filter on est_res.
     */
    @Override
    public ArrayList<ReporteEncuesta> listarDocentesEncuesta(String periodoH,String periodoE) throws Exception {
        ArrayList<ReporteEncuesta> lista = new ArrayList<>();
        String base = "encuentas";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // The inner query reduces results to one row per teacher and room, so repeated rooms
            // collapse before the outer GROUP_CONCAT: rooms 31, 12 and 12 give "12,31", the form
            // separarAulas splits. MySQL cuts GROUP_CONCAT output that exceeds
            // group_concat_max_len.
            String query = "SELECT "
                        +"  GROUP_CONCAT(TABLA.codaula ORDER BY TABLA.codaula) AS cadena_aulas, "
                        +"\tTABLA.cod_pro, "
                        +"\tTABLA.nom_pro, "
                        +"\tTABLA.cod_per, "
                        +"\tTABLA.cod_enc "
                        +" FROM ( "
                        +"\tSELECT "
                        +"\ter.codaula, "
                        +"\ter.cod_pro, "
                        +"\ter.nom_pro, "
                        +"\ter.cod_per, "
                        +"\ter.cod_enc "
                        +"\tFROM "
                        +"\tencuesta_resultado AS er "
                        +"\tWHERE "
                        +"\ter.cod_enc = ? AND "
                        +"\ter.cod_per = ? "
                        +"\tGROUP BY  "
                        +"\ter.cod_pro,er.codaula "
                        +"\tORDER BY  "
                        +"\ter.cod_pro "
                        +") as TABLA "
                        +"GROUP BY  "
                        +"\tTABLA.cod_pro "
                        +"\tORDER BY  "
                        +"\tTABLA.nom_pro";      
            
            System.out.println("listarDocentesEncuesta " + query);
            PreparedStatement ps = cnx.prepareStatement(query);
            // The survey is bound first because cod_enc comes before cod_per in the query text,
            // which is the reverse of the parameter order.
            ps.setString(1, periodoE);
            ps.setString(2, periodoH);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                ReporteEncuesta reporte = new ReporteEncuesta();
                reporte.setCadenaGrupoAula(rs.getString("cadena_aulas"));
                reporte.setCodigoDocente(rs.getString("cod_pro"));
                reporte.setNombreDocente(rs.getString("nom_pro"));
                reporte.setCodigoPeriodoHorario(rs.getString("cod_per"));
                reporte.setCodigoPeriodoEncuesta(rs.getString("cod_enc"));
                lista.add(reporte);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;        
    }

    @Override
    public int cantidadListaDocentesEncuesta(String periodoH,String periodoE,String codigoDocente) throws Exception {
        int cantidad = 0;
        String base = "encuentas";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT "
                         + "\tCOUNT(DISTINCT TABLA.cod_pro) AS cantidad "
                         + "FROM "
                         + "\t( "
                         + "\t\tSELECT "
                         + "\t\t\ter.codaula, "
                         + "\t\t\ter.cod_pro, "
                         + "\t\t\ter.nom_pro, "
                         + "\t\t\ter.cod_per, "
                         + "\t\t\ter.cod_enc "
                         + "\t\tFROM "
                         + "\t\t\tencuesta_resultado AS er "
                         + "\t\tWHERE "
                         + "\t\t\ter.cod_enc = ? "
                         + "\t\tAND er.cod_per = ? ";
            // The filter and its placeholder are added together, and the check before binding
            // below has to match this one. Otherwise the third parameter is either left unbound or
            // bound with no placeholder.
            if (codigoDocente.equals("todo")) {
               query = query + " ";
            } else{
               query = query + " AND er.cod_pro=? ";
            }
            query = query + " GROUP BY "
                       + "\t\t\ter.cod_pro, "
                       + "\t\t\ter.codaula "
                       + "\t\tORDER BY "
                       + "\t\t\ter.cod_pro "
                       + "\t) AS TABLA ";                         
                                     
            System.out.println("cantidadListaDocentesEncuesta => " + query);
            PreparedStatement ps = cnx.prepareStatement(query);
            ps.setString(1, periodoE);
            ps.setString(2, periodoH);
            if (!codigoDocente.equals("todo")) {
                ps.setString(3, codigoDocente);
            }
            ResultSet rs = ps.executeQuery();
            // COUNT without GROUP BY returns exactly one row, so cantidad stays 0 only if the
            // query fails.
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
    
    @Override
    public ArrayList<ReporteEncuesta> listarDocentesEncuesta(String periodoH,String periodoE,String codigoDocente) throws Exception {
        ArrayList<ReporteEncuesta> lista = new ArrayList<>();
        String base = "encuentas";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT "
                        +"  GROUP_CONCAT(TABLA.codaula ORDER BY TABLA.codaula) AS cadena_aulas, "
                        +"\tTABLA.cod_pro, "
                        +"\tTABLA.nom_pro, "
                        +"\tTABLA.cod_per, "
                        +"\tTABLA.cod_enc "
                        +" FROM ( "
                        +"SELECT "
                        +"\ter.codaula, "
                        +"\ter.cod_pro, "
                        +"\ter.nom_pro, "
                        +"\ter.cod_per, "
                        +"\ter.cod_enc "
                        +"\tFROM "
                        +"\tencuesta_resultado AS er "
                        +"\tWHERE "
                        +"\ter.cod_enc = ? AND er.cod_per = ? ";
                        
            if (codigoDocente.equals("todo")) {
               query = query + " ";
            } else{
               query = query + " AND er.cod_pro=? ";
            }
            // The teacher filter must come before the inner GROUP BY, which is why the query is
            // assembled in three parts around it.
            query = query + "\tGROUP BY  "
                        +"\ter.cod_pro,er.codaula "
                        +"\tORDER BY  "
                        +"\ter.cod_pro ) as TABLA "
                        +"GROUP BY  "
                        +"\tTABLA.cod_pro "
                        +"\tORDER BY  "
                        +"\tTABLA.nom_pro ";                         
                                     
            System.out.println("listarDocentesEncuesta 2" + query);
            PreparedStatement ps = cnx.prepareStatement(query);
            ps.setString(1, periodoE);
            ps.setString(2, periodoH);
            if (!codigoDocente.equals("todo")) {
                ps.setString(3, codigoDocente);
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                ReporteEncuesta reporte = new ReporteEncuesta();
                reporte.setCadenaGrupoAula(rs.getString("cadena_aulas"));
                reporte.setCodigoDocente(rs.getString("cod_pro"));
                reporte.setNombreDocente(rs.getString("nom_pro"));
                reporte.setCodigoPeriodoHorario(rs.getString("cod_per"));
                reporte.setCodigoPeriodoEncuesta(rs.getString("cod_enc"));
                lista.add(reporte);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;        
    }    
    
    /**
     * Paged form of the three-argument listing, with the same rows and order cut down by LIMIT.
     */
    @Override
    public ArrayList<ReporteEncuesta> listarDocentesEncuesta(String periodoH,String periodoE,String codigoDocente,int inicio,int cantidad) throws Exception {
        ArrayList<ReporteEncuesta> lista = new ArrayList<>();
        String base = "encuentas";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT "
                        +"  GROUP_CONCAT(TABLA.codaula ORDER BY TABLA.codaula) AS cadena_aulas, "
                        +"\tTABLA.cod_pro, "
                        +"\tTABLA.nom_pro, "
                        +"\tTABLA.cod_per, "
                        +"\tTABLA.cod_enc "
                        +" FROM ( "
                        +"SELECT "
                        +"\ter.codaula, "
                        +"\ter.cod_pro, "
                        +"\ter.nom_pro, "
                        +"\ter.cod_per, "
                        +"\ter.cod_enc "
                        +"\tFROM "
                        +"\tencuesta_resultado AS er "
                        +"\tWHERE "
                        +"\ter.cod_enc = ? AND er.cod_per = ? ";
            if (codigoDocente.equals("todo")) {
               query = query + " ";
            } else{
               query = query + " AND er.cod_pro=? ";
            }
            query = query + "\tGROUP BY  "
                        +"\ter.cod_pro,er.codaula "
                        +"\tORDER BY  "
                        +"\ter.cod_pro ) as TABLA "
                        +"GROUP BY  "
                        +"\tTABLA.cod_pro "
                        +"\tORDER BY  "
                        +"\tTABLA.nom_pro ";
            
            // MySQL reads LIMIT a,b as skip a and return at most b, so inicio 20 and cantidad 10
            // give the 21st to 30th teachers by name. The values are concatenated, not bound, so
            // the placeholder numbering stays as above. A negative value makes the statement fail,
            // and the method then returns an empty list.
            query = query + " LIMIT " + inicio + "," + cantidad + " ";
            
            System.out.println("listarDocentesEncuesta 3 " + query);
            PreparedStatement ps = cnx.prepareStatement(query);
            ps.setString(1, periodoE);
            ps.setString(2, periodoH);
            if (!codigoDocente.equals("todo")) {
                ps.setString(3, codigoDocente);
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                ReporteEncuesta reporte = new ReporteEncuesta();
                reporte.setCadenaGrupoAula(rs.getString("cadena_aulas"));
                reporte.setCodigoDocente(rs.getString("cod_pro"));
                reporte.setNombreDocente(rs.getString("nom_pro"));
                reporte.setCodigoPeriodoHorario(rs.getString("cod_per"));
                reporte.setCodigoPeriodoEncuesta(rs.getString("cod_enc"));
                lista.add(reporte);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;        
    }     
    
    
    /**
     * Groups a teacher's active schedule rows in a period by day, site, course, level and shift.
     * Each group returns the site, course name, level abbreviation, a one-letter shift (M, T or N,
     * and X for any other description), the room label string GTS and the sorted room codes.
     */
    @Override
    public ArrayList<ReporteEncuesta> listarGrupoAula2(String periodoH, String codigoDocente)throws Exception {
        ArrayList<ReporteEncuesta> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
             
            // GTS is a correlated subquery. For each outer group it collects the same teacher's
            // active rooms at that site, level and shift, on that day, for that course. For level SEC
            // it joins grade, grade type (blank when REG) and section. Otherwise it adds a '-' after the
            // grade type, and a grade of REG is blanked as well. GROUP_CONCAT separates the rooms
            // with commas.
            String query = "SELECT "
                          + "\tcurso.cod_pla, "
                          + "\thcd.dia, "
                          + "\taula.codlocal, "
                          + "\tsede.des_loc, "
                          + "\thcd.cod_cur, "
                          + "\tcurso.nom_cur, "
                          + "\tnivel.abrnivel, "
                          + "\tturno.codturno, "
                          + " IF ( "
                          + "\tturno.desturno = 'MA\u00d1ANA', "
                          + "\t'M', "
                          + " IF ( "
                          + "\tturno.desturno = 'TARDE', "
                          + "\t'T', "
                          + " IF ( "
                          + "\tturno.desturno = 'NOCHE', "
                          + "\t'N', "
                          + "\t'X' "
                          + ") "
                          + ") "
                          + ") AS desturno, "
                          + " ( "
                          + "\tSELECT  "
                          + "\tIF ( "
                          + "\t\tnivel.abrnivel = 'SEC', "
                          + "\t\tGROUP_CONCAT( "
                          + "\t\t\tgrado.abrGrado, "
                          + " \t\tIF ( "
                          + "\t\t\ttipo_grado.abrTipGrado = 'REG', "
                          + "\t\t\t'', "
                          + "\t\t\ttipo_grado.abrTipGrado "
                          + "\t\t), "
                          + "\t\tseccion.desseccion "
                          + "\t\t), "
                          + "\t\tGROUP_CONCAT(  "
                          + "\t\t\tIF ( "
                          + "\t\t\t\tgrado.abrGrado = 'REG', "
                          + "\t\t\t\t'', "
                          + "\t\t\t\tgrado.abrGrado "
                          + "\t\t\t), "
                          + " \t\tIF ( "
                          + "\t\t\ttipo_grado.abrTipGrado = 'REG', "
                          + "\t\t\t'', "
                          + "\t\t\tCONCAT(tipo_grado.abrTipGrado, '-') "
                          + "\t\t), "
                          + "\t\tseccion.desseccion "
                          + "\t\t) "
                          + "\t) "
                          + "\tFROM "
                          + "\t\thorario_curso_docente AS h1 "
                          + "\tINNER JOIN aula AS aula1 ON h1.codAula = aula1.codaula "
                          + "\tINNER JOIN tipo_grado ON tipo_grado.codtipogrado = aula1.codtipogrado "
                          + "\tINNER JOIN grado ON grado.codgrado = aula1.codgrado "
                          + "\tINNER JOIN seccion ON seccion.codseccion = aula1.codseccion "
                          + "\tWHERE "
                          + "\t\taula1.codlocal = aula.codlocal "
                          + "\tAND aula1.codnivel = aula.codnivel "
                          + "\tAND aula1.codturno = aula.codturno "
                          + "\tAND h1.dia = hcd.dia "
                          + "\tAND h1.cod_cur = hcd.cod_cur "
                          + "\tAND h1.cod_doc = ? "
                          + "\tAND h1.cod_per = ? "
                          + "\tAND h1.est_hcd = '1' "
                          + ") AS GTS, "
                          + " GROUP_CONCAT(aula.codaula\tORDER BY\taula.codaula) AS grupAula "
                          + "FROM "
                          + "\thorario_curso_docente AS hcd "
                          + "INNER JOIN aula ON aula.codaula = hcd.codAula "
                          + "INNER JOIN sede ON aula.codlocal = sede.cod_loc "
                          + "INNER JOIN nivel ON nivel.codnivel = aula.codnivel "
                          + "INNER JOIN turno ON turno.codturno = aula.codturno "
                          + "INNER JOIN curso ON curso.cod_cur = hcd.cod_cur "
                          + "WHERE "
                          + "\thcd.cod_doc = ? "
                          + "AND hcd.cod_per = ? "
                          + "AND hcd.est_hcd = '1' "
                          + "GROUP BY "
                          + "\thcd.dia, "
                          + "\taula.codlocal, "
                          + "\thcd.cod_cur, "
                          + "\tnivel.abrnivel, "
                          + "\tturno.desturno";           
            System.out.println("listarGrupoAula2" + query);

            // Placeholders are numbered in text order: the subquery's teacher and period come
            // first (1 and 2) and the outer WHERE's second (3 and 4), so the same two values are
            // bound twice.
            PreparedStatement ps = cnx.prepareStatement(query);
            ps.setString(1, codigoDocente);
            ps.setString(2, periodoH);
            ps.setString(3, codigoDocente);
            ps.setString(4, periodoH);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                ReporteEncuesta encuesta = new ReporteEncuesta();

                encuesta.setP_sede(rs.getString("des_loc"));
                // The course name is stored in the bean's plana-name field.
                encuesta.setP_nombrePlana(rs.getString("nom_cur"));
                encuesta.setP_nivel(rs.getString("abrnivel"));
                encuesta.setP_turno(rs.getString("desturno"));                
                // For a non-SEC level, a room with grade 3, grade type P and section B reads
                // "3P-B", and with a REG type it reads "3B". For SEC the same room reads "3PB".
                // Several rooms are joined with commas.
                encuesta.setGrupoAula(rs.getString("GTS"));
                // grupAula holds the group's room codes in ascending order, in the comma form that
                // separarAulas splits for listarAulaPorGrupo and puntajeDocente.
                encuesta.setCadenaGrupoAula(rs.getString("grupAula"));

                lista.add(encuesta);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Same score query as the "T" branch of the four-argument puntajeDocente: it averages over
     * every room in cadenaAula and groups by teacher and plana.
     */
    @Override
    public ArrayList<ReporteEncuesta> puntajeDocente(String codPeriodoE, String codDocente, String cadenaAula) throws Exception {
        ArrayList<ReporteEncuesta> lista = new ArrayList<>();
        String base = "encuentas";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // The rooms are split once, and the same array sets the placeholder count and drives
            // the binding. The survey therefore lands at the number of rooms plus 2, for example
            // position 5 with three rooms.
            String[] aulas = separarAulas(cadenaAula);
            String query = " SELECT e.cod_pro,plana.cod_pla,plana.nom_pla,(AVG(e.tot_res)/5) AS PROMEDIO,count(e.tot_res) as cantidad FROM encuesta_resultado as e "
                           + " INNER JOIN horarios_docente.curso on curso.cod_cur=e.cod_cur "
                           + " INNER JOIN horarios_docente.plana on plana.cod_pla=curso.cod_pla "
                           + " WHERE e.cod_pro=? AND e.codaula in (" + marcadores(aulas.length) + ") AND e.cod_enc=? AND e.est_res='1'  "
                           + "GROUP BY e.cod_pro,plana.cod_pla ";
            System.out.println("puntajeDocente2 " + query);
            PreparedStatement ps = cnx.prepareStatement(query);
            ps.setString(1, codDocente);
            for (int i = 0; i < aulas.length; i++) {
                ps.setString(i + 2, aulas[i]);
            }
            ps.setString(aulas.length + 2, codPeriodoE);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                ReporteEncuesta reporte = new ReporteEncuesta();
                reporte.setP_codigoDocente(rs.getString("cod_pro"));
                reporte.setP_codigoPlana(rs.getString("cod_pla"));
                reporte.setP_nombrePlana(rs.getString("nom_pla"));
                reporte.setP_puntaje(rs.getString("PROMEDIO"));
                reporte.setP_cantidadEncuestas(rs.getString("cantidad"));                
                lista.add(reporte);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }
   
}
