/*
 * Reads and writes teacher evaluation scores in the horario database through JDBC. It covers
 * lookups and counts on ficha_evaluacion, a merit ranking built from a query that is assembled per
 * period, and a per-plana grade table that is read from and upserted into tabla_evaluacion. Each
 * method opens its own connection from MySqlDAOFactory.obtenerConexion, binds its parameters into
 * prepared statements, maps the rows into Merito beans and closes the connection in finally.
 * Caught exceptions are printed and not rethrown, so on failure callers get whatever was built so
 * far: an empty Merito, 0, or an empty or partly filled list. The methods share no state and need
 * no call order.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.Merito;
import pe.cysarex.horario.DAO.MeritoDAO;

/**
 * Stateless implementation of MeritoDAO; every method targets the database named "horario" and
 * owns the connection it opens.
 */
public class MySqlMeritoDAO implements MeritoDAO {

    @Override
    public Merito consultarFichaEvaluacion(String codigoDocente, String codigoPeriodo, String codigoPeriodoAcademico) throws Exception {
        String base = "horario";
        // Created before the query so that callers always receive a non-null object, even when no
        // sheet matches.
        Merito merito = new Merito();
        Connection cnx = null;
        try {
            
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT fe.cal_enc, fe.cal_asi, fe.cal_exa, fe.cal_mat, fe.cal_prom FROM ficha_evaluacion AS fe WHERE "
                    + "fe.cod_per = ? AND "
                    + "fe.cod_per_acad = ? AND "
                    + "fe.cod_prof = ? ";
            PreparedStatement ps = cnx.prepareStatement(query);
            // The placeholders run period, academic period, teacher, so codigoDocente, which is
            // the first argument, is bound last.
            ps.setString(1, codigoPeriodo);
            ps.setString(2, codigoPeriodoAcademico);
            ps.setString(3, codigoDocente);

            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                merito.setPuntajeEncuesta(rs.getString("cal_enc"));
                merito.setPuntajeAsistencia(rs.getString("cal_asi"));
                merito.setPuntajeExamen(rs.getString("cal_exa"));
                merito.setPuntajeMateriales(rs.getString("cal_mat"));            
                merito.setPromedio(rs.getString("cal_prom"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) {
                cnx.close();
            }
        }
        return merito;
    }
    
    
    
    @Override
    public int cantidad(String codigoPeriodo, String codigoPeriodoAcademico) throws Exception {
        int cantidad=0;
        String base = "horario";
        Connection cnx = null;
        try {
            
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT COUNT(*) as cantidad FROM ficha_evaluacion AS fe WHERE "
                    + "fe.cod_per = ? AND "
                    + "fe.cod_per_acad = ?";
            PreparedStatement ps = cnx.prepareStatement(query);
            ps.setString(1, codigoPeriodo);
            ps.setString(2, codigoPeriodoAcademico);

            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                cantidad = rs.getInt("cantidad");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) {
                cnx.close();
            }
        }
        return cantidad;
    }

    @Override
    public ArrayList<Merito> listaColumnaPeriodo(String codigoPeriodoAcademico) throws Exception {
        ArrayList<Merito> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
         
        try {

            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT enc.nom_enc, feva.cod_per FROM ficha_evaluacion AS feva "
                    + "INNER JOIN encuesta_docente.encuesta AS enc "
                    + "ON enc.cod_enc = feva.cod_per "
                    + "WHERE feva.cod_per_acad = ? "
                    + "GROUP BY feva.cod_per";
            PreparedStatement ps = cnx.prepareStatement(query);
            ps.setString(1, codigoPeriodoAcademico);
            ResultSet rs = ps.executeQuery();

            // Each grouped row becomes a separate bean holding only the period code and its survey
            // name; the other fields stay unset.
            while (rs.next()) {
                Merito merito = new Merito();
                merito.setCodigoPeriodo(rs.getString("cod_per"));
                merito.setNombrePeriodo(rs.getString("nom_enc"));
                lista.add(merito);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) {
                cnx.close();
            }
        }
        return lista;
    }

    @Override
    public ArrayList<Merito> listaTablaMerito(String codigoPeriodoAcademico) throws Exception {
        ArrayList<Merito> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        
        
        
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "SELECT feva.cod_per FROM ficha_evaluacion AS feva "
                    + "WHERE feva.cod_per_acad = ? "
                    + "GROUP BY feva.cod_per";
            PreparedStatement ps = cnx.prepareStatement(query);
            ps.setString(1, codigoPeriodoAcademico);
            ResultSet rs = ps.executeQuery();
            // Built from the grouped cod_per rows and split again below, so the order of the
            // periods here fixes the numbering of the generated columns.
            String codigoPeriodo = "";
            while (rs.next()) {
                // comma-separated list of the period codes
                if (codigoPeriodo.equals("")) {
                    codigoPeriodo = rs.getString("cod_per");
                } else {
                    codigoPeriodo = codigoPeriodo + "," + rs.getString("cod_per");
                }
            }
            
            
            String query2 = "SELECT fev1.cod_prof, fev1.nom_prof ";
            if (!codigoPeriodo.equals("")) {
                String[] periodos = codigoPeriodo.split(",");
                // cont numbers the generated aliases from 1: the first period gets Examen1,
                // Encuesta1, tbExamen1 and tbEncuesta1, the second gets Examen2, and so on.
                int cont = 1;
                String cadena = "", suma = "", exam = "", enc = "";
                ArrayList<String> parametros = new ArrayList<>();
                for (int i = 0; i < periodos.length; i++) {
                    String codPer = periodos[i];
                    // With two periods, exam becomes "Examen1,'#',Examen2", enc becomes
                    // "Encuesta1,'#',Encuesta2" and suma becomes
                    // "Examen1+Encuesta1+Examen2+Encuesta2"; these fragments are spliced into the
                    // CONCAT and the average.
                    if (exam.equals("")) {
                        exam = "Examen" + cont + "";
                    } else {
                        exam = exam + ",'#',Examen" + cont + "";
                    }

                    if (enc.equals("")) {
                        enc = "Encuesta" + cont + "";
                    } else {
                        enc = enc + ",'#',Encuesta" + cont + "";
                    }

                    if (suma.equals("")) {
                        suma = "Examen" + cont + "+Encuesta" + cont + "";
                    } else {
                        suma = suma + "+Examen" + cont + "+Encuesta" + cont + "";
                    }
                    // Each period adds two inner joins, one taking cal_exa and one taking cal_enc
                    // for that period and academic period, both matched on cod_prof. A teacher
                    // missing from any period's sheets drops out of the ranking entirely.
                    if (cadena.equals("")) {
                        cadena = " INNER JOIN (SELECT cal_exa AS 'Examen" + cont + "' , "
                                + "cod_prof FROM ficha_evaluacion WHERE cod_per=? AND "
                                + "cod_per_acad=?) AS tbExamen" + cont + " ON fev1.cod_prof = tbExamen" + cont + ".cod_prof "
                                + "INNER JOIN (SELECT cal_enc AS 'Encuesta" + cont + "' , "
                                + "cod_prof FROM ficha_evaluacion WHERE cod_per=? AND "
                                + " cod_per_acad=?) AS tbEncuesta" + cont + " ON fev1.cod_prof = tbEncuesta" + cont + ".cod_prof ";
                    } else {
                        cadena = cadena + " INNER JOIN (SELECT cal_exa AS 'Examen" + cont + "' , "
                                + "cod_prof FROM ficha_evaluacion WHERE cod_per=? AND "
                                + "cod_per_acad=?) AS tbExamen" + cont + " ON fev1.cod_prof = tbExamen" + cont + ".cod_prof "
                                + "INNER JOIN (SELECT cal_enc AS 'Encuesta" + cont + "' , "
                                + "cod_prof FROM ficha_evaluacion WHERE cod_per=? AND "
                                + " cod_per_acad=?) AS tbEncuesta" + cont + " ON fev1.cod_prof = tbEncuesta" + cont + ".cod_prof ";
                    }
                    // Four values per period, in the order the placeholders appear in the two
                    // subqueries: period, academic period, period, academic period.
                    parametros.add(codPer);
                    parametros.add(codigoPeriodoAcademico);
                    parametros.add(codPer);
                    parametros.add(codigoPeriodoAcademico);
                    cont++;
                }

                // With two periods this produces
                // CONCAT(Examen1,'#',Examen2,'#',Encuesta1,'#',Encuesta2), for example
                // '14#vacio#16#18'. In MySQL, a NULL among the values makes the whole cadena NULL.
                query2 = query2 + ",CONCAT(" + exam + ",'#'," + enc + ") AS cadena";
                // Sums every exam and survey score and divides by cantidad, which skips exams
                // equal to 'vacio', 'ASESOR(A)' or 'COORDINADOR(A)' (each adds 0 to the sum) and
                // surveys equal to 'Sin puntaje'. Example: 14, 16, 18 and one
                // 'vacio' give cantidad 3 and a sum of 48, which is 16.00. A NULL score or a
                // cantidad of 0 makes the result NULL, shown as '-'.
                query2 = query2 + ",IF(ROUND(((" + suma + ")/cantidad),2)IS NULL,'-',ROUND(((" + suma + ")/cantidad),2)) AS Promedio  "
                        + "FROM ficha_evaluacion AS fev1 "
                        + ""
                        + "" + cadena + " "
                        + "INNER JOIN (SELECT cod_prof, (COUNT(IF(cal_exa IN ('vacio','ASESOR(A)','COORDINADOR(A)'),NULL,cal_exa))+COUNT(IF(cal_enc='Sin puntaje',NULL,cal_enc))) AS 'cantidad' "
                        + "FROM ficha_evaluacion WHERE cod_per_acad=? GROUP BY cod_prof) AS tbdivision "
                        + "ON fev1.cod_prof = tbdivision.cod_prof "
                        + "WHERE fev1.cod_per_acad=? "
                        + "GROUP BY fev1.cod_prof "
                        + "ORDER BY   "
                        + "IF(fev1.cod_prof NOT LIKE 'P%',Promedio+0,NULL) DESC, "
                        + "IF(fev1.cod_prof LIKE 'P%',Promedio+0,NULL) DESC";
                // These two values fill the tbdivision subquery and the outer WHERE, in that
                // order. The ORDER BY first ranks teachers whose code does not start with P by
                // average, descending, and then those whose code does. The NULLs produced by each
                // IF sort last under DESC, and Promedio+0 turns the text average into a number,
                // with '-' becoming 0.
                parametros.add(codigoPeriodoAcademico);
                parametros.add(codigoPeriodoAcademico);

               System.out.println("listaTablaMerito ==========>" + query2);
                PreparedStatement ps2 = cnx.prepareStatement(query2);
                // Values are bound in list order, so the list must grow in the same order as the
                // placeholders were concatenated: four per period, then two. With three periods
                // that is 14.
                for (int j = 0; j < parametros.size(); j++) {
                    ps2.setString(j + 1, parametros.get(j));
                }
                ResultSet rs2 = ps2.executeQuery();
                 // One bean per teacher; cadena and Promedio arrive as strings exactly as MySQL
                 // formats them.
                 while (rs2.next()) {
                Merito merito = new Merito();                
                merito.setCodigoProfesor(rs2.getString("cod_prof"));                
                merito.setNombreProfesor(rs2.getString("nom_prof"));                
                merito.setCadena(rs2.getString("cadena"));
                merito.setPromedio(rs2.getString("Promedio"));                
                lista.add(merito);
            }

                 
            } else {
                 // Reached only when the first query returned no period code, and it runs with the
                 // same academic-period filter.
                 String query3 = "SELECT feva.cod_prof FROM ficha_evaluacion AS feva "
                    + "WHERE feva.cod_per_acad = ? "
                    + "GROUP BY feva.cod_prof";
            PreparedStatement ps3 = cnx.prepareStatement(query3);
            ps3.setString(1, codigoPeriodoAcademico);
            ResultSet rs3 = ps3.executeQuery();
            while (rs3.next()) {
                Merito merito = new Merito();                
                merito.setCodigoProfesor(rs3.getString("cod_prof"));                
                lista.add(merito);
            }
            }
            

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) {
                cnx.close();
            }
        }
        return lista;
    }

    @Override
    public ArrayList<Merito> listaTablaEvaluacionDocente(String codigoPlana, String codigoPeriodo, String codigoEncuesta) throws Exception {
        ArrayList<Merito> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // promedio averages only the non-empty fields, since each empty one adds 0.00 to the
            // sum and 0 to the divisor. For example, plana 15, exam '' and survey 17 give
            // (15+0+17)/2 = 16.00. When all three are empty the divisor is 0 and MySQL yields
            // NULL. The period is turned into its cod_per_gen through periodo_academico before
            // matching.
            String query = "SELECT\n"
                    + "m.cod_pro,\n"
                    + "m.nom_pro,\n"
                    + "m.pun_mig,\n"
                    + "IFNULL(TE.pro_pla,'') as pro_pla,\n"
                    + "IFNULL(TE.exa,'') as exa,\n"
                    + "IFNULL(TE.not_enc,m.pun_mig) as not_enc,\n"                    
                    + "ROUND(((IF(IFNULL(TE.pro_pla,'') = '',0.00,TE.pro_pla)+IF(IFNULL(TE.exa,'') = '',0.00,TE.exa)+IF(IFNULL(TE.not_enc,m.pun_mig) = '',0.00,IFNULL(TE.not_enc,m.pun_mig)))/\n"
                    + "(IF(IFNULL(TE.pro_pla,'') = '',0,1)+IF(IFNULL(TE.exa,'') = '',0,1)+IF(IFNULL(TE.not_enc,m.pun_mig) = '',0,1))),2)\n"
                    + "as promedio,\n"
                    + "TE.prom,\n"
                    + "-- AVG(pro_pla,exa,not_enc) a\n"                    
                    + "TE.fec,\n"
                    + "TE.est_tab_eva\n"
                    + "FROM\n"
                    + "migracion AS m\n"
                    + "LEFT JOIN tabla_evaluacion TE ON TE.cod_doc = m.cod_pro AND TE.cod_enc = ? AND TE.cod_per_gen = (SELECT cod_per_gen FROM periodo_academico WHERE cod_per = ? ) AND TE.cod_pla = ?\n"
                    + "WHERE \n"
                    + "cod_cur IN (SELECT\n"
                    + "curso.cod_cur\n"
                    + "FROM\n"
                    + "curso\n"
                    + "WHERE curso.cod_pla = ?)";
            System.out.println("listaTablaEvaluacionDocente=> " + query);
            PreparedStatement ps = cnx.prepareStatement(query);
            // The order follows the placeholders: encuesta, period, the row's plana, then the courses' plana.
            ps.setString(1, codigoEncuesta);
            ps.setString(2, codigoPeriodo);
            ps.setString(3, codigoPlana);
            ps.setString(4, codigoPlana);
            ResultSet rs = ps.executeQuery();
            // not_enc already holds either the stored survey score or pun_mig, so the bean's
            // survey score is never the blank '' used for the other two fields when nothing is
            // stored.
            while (rs.next()) {
                Merito merito = new Merito();
                merito.setCodigoProfesor(rs.getString("cod_pro"));
                merito.setNombreProfesor(rs.getString("nom_pro"));
                merito.setPuntajeEncuesta(rs.getString("not_enc"));
                merito.setPuntajeExamen(rs.getString("exa"));
                merito.setPuntajePlana(rs.getString("pro_pla"));
                merito.setPromedio(rs.getString("promedio"));
                lista.add(merito);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) {
                cnx.close();
            }
        }
        return lista;
    }

    @Override
    public Merito consultarNotas(String codigoDocente, String codigoPeriodo) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int registrarNotaTablaEvaluacion(String codigoDocente, String nombreDocente, String codigoPlana, String codigoPeriodoAcademico, String notaEncuesta, String notaPlana, String notaExamen, String promedio, String codigoEncuesta) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        String codigoTablaEvaluacion = "";
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            
            String consultar="SELECT\n" +
                    "TE.cod_tabla_evaluacion\n" +
                    "FROM\n" +
                    "tabla_evaluacion AS TE\n" +
                    "WHERE\n" +
                    "TE.cod_per_gen = (SELECT\tcod_per_gen FROM periodo_academico WHERE\tcod_per = ? )\n"
                    + "AND cod_doc = ? AND cod_pla=? AND cod_enc=?"; 
            PreparedStatement st2 = cnx.prepareStatement(consultar);
            st2.setString(1, codigoPeriodoAcademico);
            st2.setString(2, codigoDocente);
            st2.setString(3, codigoPlana);
            st2.setString(4, codigoEncuesta);
            
            ResultSet rs = st2.executeQuery();
            // Only the first match is used. When none is found, codigoTablaEvaluacion stays as
            // initialised, and that selects the insert branch.
            if(rs.next()){
                codigoTablaEvaluacion = rs.getString("cod_tabla_evaluacion");
            }
            
            // Collects values in placeholder order, because each 'vacio' removes a placeholder and
            // shifts all later indexes. For example, an update with plana 'vacio' and exam 15
            // binds the period, 15, the survey score, the average and the row key: five values.
            ArrayList<String> parametros = new ArrayList<>();
            if(!codigoTablaEvaluacion.equals("")){
                String update = "UPDATE tabla_evaluacion\n" +
                                "SET \n" +
                                " cod_per_gen = (SELECT cod_per_gen FROM periodo_academico WHERE cod_per = ? ), ";
                parametros.add(codigoPeriodoAcademico);
                          
                if (notaPlana.equals("vacio")) {
                    update += "pro_pla = NULL,";
                } else {
                    update += "pro_pla = ?,";
                    parametros.add(notaPlana);
                }

                if (notaExamen.equals("vacio")) {
                    update += "exa = NULL,";
                } else {
                    update += "exa = ?,";
                    parametros.add(notaExamen);
                }

                // An updated row ends with est_tab_eva '2' and today's date. The update leaves
                // nom_doc and the lookup columns as they are.
                update += " not_enc = ?,\n"
                        + " prom = ?,\n"
                        + " fec = CURDATE(),\n"
                        + " est_tab_eva = '2'\n"
                        + "WHERE\n"
                        + "(cod_tabla_evaluacion = ?);";
                parametros.add(notaEncuesta);
                parametros.add(promedio);
                parametros.add(codigoTablaEvaluacion);

                System.out.println("registrarNotaTablaEvaluacion UPDATE ====> " + update);
                PreparedStatement st = cnx.prepareStatement(update);
                for (int i = 0; i < parametros.size(); i++) {
                    st.setString(i + 1, parametros.get(i));
                }
                dato = st.executeUpdate();
            }else{
                // A new row stores the general period, encuesta, teacher code, plana and teacher
                // name, and gets est_tab_eva '1' and today's date.
                String query = "INSERT INTO tabla_evaluacion (\n"
                        + "	 cod_per_gen ,\n"
                        + "	 cod_enc ,\n"
                        + "	 cod_doc ,\n"
                        + "	 cod_pla ,\n"
                        + "	 nom_doc ,\n"
                        + "	 pro_pla ,\n"
                        + "	 exa ,\n"
                        + "	 not_enc ,\n"
                        + "	 prom ,\n"
                        + "	 fec ,\n"
                        + "	 est_tab_eva \n"
                        + "	)\n"
                        + "VALUES\n"
                        + "	(\n"
                        + "		(SELECT	cod_per_gen FROM 	periodo_academico WHERE	cod_per = ? ),\n"
                        + "		?,\n"
                        + "		?,\n"
                        + "		?,\n"
                        + "		?,";
                parametros.add(codigoPeriodoAcademico);
                parametros.add(codigoEncuesta);
                parametros.add(codigoDocente);
                parametros.add(codigoPlana);
                parametros.add(nombreDocente);

                if (notaPlana.equals("vacio")) {
                    query += "NULL,";
                } else {
                    query += "?,";
                    parametros.add(notaPlana);
                }

                if (notaExamen.equals("vacio")) {
                    query += "NULL,";
                } else {
                    query += "?,";
                    parametros.add(notaExamen);
                }
                // The survey score and the average are always bound, with no 'vacio' check, so
                // they come last in parametros.
                query += "		?,\n"
                        + "		?,\n"
                        + "		CURDATE(),\n"
                        + "		'1'\n"
                        + "	);";
                parametros.add(notaEncuesta);
                parametros.add(promedio);

                System.out.println("registrarNotaTablaEvaluacion ====> " + query);
                PreparedStatement st = cnx.prepareStatement(query);
                for (int i = 0; i < parametros.size(); i++) {
                    st.setString(i + 1, parametros.get(i));
                }
                dato = st.executeUpdate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cnx != null) {
                cnx.close();
            }
        }
        return dato;
    }

    

}
