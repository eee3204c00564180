package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import pe.cysarex.horario.Beans.Horario;
import pe.cysarex.horario.Beans.PeriodoAcademico;
import pe.cysarex.horario.Services.AulaServices;
import pe.cysarex.horario.Services.BloqueServices;
import pe.cysarex.horario.Services.HorarioServices;

public class ServletHorario extends HttpServlet {

    // Arma el horario general de las aulas indicadas y los campos ocultos con el rango horario de cada dia
    private void armadoHorarioGeneral2(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // getSession(true) creates a session when none exists. A new session carries no "periodo"
        // attribute, so the request needs an existing session that already has one.
        HttpSession session_actual = request.getSession(true);
        PeriodoAcademico periodo = (PeriodoAcademico) session_actual.getAttribute("periodo");
        int codPeriodo = periodo.getCodigoPeriodo();
        AulaServices servicios = new AulaServices();
        BloqueServices servicios2 = new BloqueServices();
        HorarioServices serviciosHor = new HorarioServices();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        // cantidad is the number of aulas drawn. It must not exceed the number of codes in
        // codAulas, since aulas[i] is read for each one.
        int cantidad = Integer.parseInt(request.getParameter("cantidad"));
        String codAulas = request.getParameter("codAulas"), codigo = request.getParameter("codigo");
        String cadena = request.getParameter("cadena");
        String cadenaAulasGrabada = request.getParameter("cadenaAulas");
        String datoTD = "";

        // Codes are '#'-separated. split drops trailing empty entries, so "A1#A2#" gives two
        // codes.
        String aulas[] = codAulas.split("#");

        //Grabacion en la BD del grupo de aulas
        String cadenaAulas = "";
        // cadenaAulas must not be null. When it is empty, the group is built from codAulas, so
        // "A1#A2" becomes "A1,A2".
        if (cadenaAulasGrabada.equals("")) {
            cadenaAulas = codAulas.replace("#", ",");
        } else {
            cadenaAulas = cadenaAulasGrabada;
        }
        System.out.println("cadenaAulas>>>>>> " + cadenaAulas);

        // The group is recorded with the count of all codes in codAulas, not with cantidad. Its
        // returned code ends up in the hidden grupoAulas field.
        int codigoGrupoAulas = serviciosHor.registrarGrupoAula(codPeriodo, cadenaAulas, aulas.length, codigo);

        //Variables nuevas
        String min_ini_1 = "", min_ini_2 = "", min_ini_3 = "", min_ini_4 = "", min_ini_5 = "", min_ini_6 = "", max_fin_1 = "", max_fin_2 = "", max_fin_3 = "", max_fin_4 = "", max_fin_5 = "", max_fin_6 = "";
        String horas_ini_1 = "", horas_ini_2 = "", horas_ini_3 = "", horas_ini_4 = "", horas_ini_5 = "", horas_ini_6 = "", horas_fin_1 = "", horas_fin_2 = "", horas_fin_3 = "", horas_fin_4 = "", horas_fin_5 = "", horas_fin_6 = "";
        int contGenral = 1;

        //Buscar el maximo numero de bloques
        String[] array1 = cadena.split("!");
        int x = 0;
        for (int i = 0; i < array1.length; i++) {
            String[] array2 = array1[i].split("#");
            // Field 0 of every entry must parse as an integer. An empty cadena yields one empty
            // entry and parseInt throws. x becomes the number of rows drawn for each aula.
            if (x < (Integer.parseInt(array2[0]))) {
                x = Integer.parseInt(array2[0]);
            }
        }

        //CABECERA DEL HORARIO GENERAL
        for (int i = 0; i < cantidad; i++) {

            String nomAula = servicios.consultarAula(aulas[i]);

            pw.println("<input type='hidden' id='cadenaAulasHorario' value='" + escaparHtml(cadenaAulas) + "'><div style=\"border: 1px solid #CCCCCC;\">\n"
                    + "                       <div class=\"table-header\">\n"
                    + "                           <table width='100%'>"
                    + "                               <tr>"
                    + "                                   <td><span class='badge badge-warning'>" + contGenral + "</span> &nbsp;&nbsp;" + escaparHtml(nomAula) + "</td>"
                    + "                                   <td align='right' >"
                    + "                                   <!--<span class='badge badge-warning'> "
                    + "                                       <div class=\"pull-right action-buttons\">\n"
                    + "                                           <a class=\"red\" href=\"#\">\n"
                    + "                                               <i class=\"ace-icon fa fa-trash-o bigger-150\"></i>\n"
                    + "                                           </a>\n"
                    + "                                       </div>"
                    + "                                   </span>-->"
                    + "                                       <i class='ace-icon fa fa-calendar icon-on-right bigger-110'></i> </td>"
                    + "                                   </td>"
                    + "                                   <td width='10' ></td>"
                    + "                               </tr>"
                    + "                           </table>"
                    + "                       </div>\n"
                    + "                       <div>\n"
                    + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
                    + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
                    + "                                   <thead>\n"
                    + "                                       <tr role=\"row\">\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"2\" width='16%' >LUNES</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"2\" width='16%' >MARTES</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"2\" width='16%' >MIÉRCOLES</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"2\" width='16%' >JUEVES</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"2\" width='16%' >VIERNES</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"2\" width='16%' >SÁBADO</th>\n"
                    + "                                       </tr>\n"
                    + "                                   </thead>\n"
                    + "                                   <tbody>");

            // The service takes the period and the day as strings.
            String codPeriodo2 = "" + codPeriodo;
            String HorIni = "";
            String HorFin = "";
            // These counters are declared per aula, so block positions restart at 1 for every
            // aula.
            int dia1 = 0, dia2 = 0, dia3 = 0, dia4 = 0, dia5 = 0, dia6 = 0;
            int cont_dia1 = 1, cont_dia2 = 1, cont_dia3 = 1, cont_dia4 = 1, cont_dia5 = 1, cont_dia6 = 1;
            int diaPos = 0, diaGen = 0, contenido = 0;
            for (int t = 1; t <= x; t++) {
                pw.println("<tr>");
                String bloqueGrupoDia = "";
                for (int f = 1; f <= 6; f++) {
                    //Si tiene horario
                    for (int j = 0; j < array1.length; j++) {
                        String[] array2 = array1[j].split("#");
                        // The day field is compared as text, so it must be exactly "1" to "6". A
                        // value such as "01" matches no column.
                        if (array2[2].equals("" + f)) {
                            // An entry fills row t only if it has at least t blocks. With x = 4
                            // and a day whose only entry has 2 blocks, rows 3 and 4 of that day
                            // get the SIN HORARIO cell.
                            if (Integer.parseInt(array2[0]) >= t) {
                                //Hora del bloque actual
                                String[] horas = array2[3].split("¡");
                                // Rows are 1-based and the hour list is 0-based. For field 3
                                // "08:00-09:00¡09:00-10:00" and t = 2, horas[1] gives HorIni
                                // "09:00" and HorFin "10:00". Field 3 must hold at least as many
                                // ranges as field 0 says, each with a '-'.
                                int h = t - 1;
                                String[] hora = horas[h].split("-");
                                HorIni = hora[0];
                                HorFin = hora[1];
                                bloqueGrupoDia = array2[0];

                                //Posicion del dia
                                if (f == 1) {
                                    // Counts the matched blocks of this day within the current
                                    // aula, giving the 1-based position used to look up and
                                    // identify the slot. If several entries for the same day reach
                                    // row t, each one increments the counter and the last one
                                    // decides the hours. The other five days follow the same rule.
                                    dia1 = dia1 + 1;
                                    diaPos = dia1;
                                    diaGen = f;
                                } else if (f == 2) {
                                    dia2 = dia2 + 1;
                                    diaPos = dia2;
                                    diaGen = f;
                                } else if (f == 3) {
                                    dia3 = dia3 + 1;
                                    diaPos = dia3;
                                    diaGen = f;
                                } else if (f == 4) {
                                    dia4 = dia4 + 1;
                                    diaPos = dia4;
                                    diaGen = f;
                                } else if (f == 5) {
                                    dia5 = dia5 + 1;
                                    diaPos = dia5;
                                    diaGen = f;
                                } else if (f == 6) {
                                    dia6 = dia6 + 1;
                                    diaPos = dia6;
                                    diaGen = f;
                                }
                                contenido = 1;
                            }
                        }
                    }

                    String dia = "" + f;
                    String posicion = "" + diaPos;
                    
                    // A block takes two columns, hour and course, to match colspan='2' in the
                    // header. The else branch uses a single cell with colspan='2' to keep the
                    // columns aligned.
                    if (contenido == 1) {

                        Horario DatosHorario = new Horario();
                        DatosHorario = serviciosHor.consultarDatosHorarioAulaPorPosicionDiaria(aulas[i], codPeriodo2, dia, posicion);

                        pw.println("<td align='center' style='width:4%; color:white; background-color:#62A8D1; vertical-align:middle; font-size: 10px; '>" + escaparHtml(HorIni) + "<br>" + escaparHtml(HorFin) + "</td>");

                        //Rango de horas de cada dia, tomado solo de la primera aula
                        if (i == 0) {
                            if (dia.equals("1")) {

                                // min_ini keeps the start of the first block met for the day.
                                // max_fin is overwritten on every row and ends as the end of the
                                // last block. This relies on the rows arriving in time order.
                                if (cont_dia1 == 1) {
                                    min_ini_1 = HorIni;
                                    cont_dia1 = cont_dia1 + 1;
                                }
                                max_fin_1 = HorFin;

                                // Builds the '#'-joined lists, so two blocks starting at 08:00 and
                                // 09:00 give "08:00#09:00".
                                if (horas_ini_1.equals("")) {
                                    horas_ini_1 = HorIni;
                                    horas_fin_1 = HorFin;
                                } else {
                                    horas_ini_1 = horas_ini_1 + "#" + HorIni;
                                    horas_fin_1 = horas_fin_1 + "#" + HorFin;
                                }

                            } else if (dia.equals("2")) {

                                if (cont_dia2 == 1) {
                                    min_ini_2 = HorIni;
                                    cont_dia2 = cont_dia2 + 1;
                                }
                                max_fin_2 = HorFin;

                                if (horas_ini_2.equals("")) {
                                    horas_ini_2 = HorIni;
                                    horas_fin_2 = HorFin;
                                } else {
                                    horas_ini_2 = horas_ini_2 + "#" + HorIni;
                                    horas_fin_2 = horas_fin_2 + "#" + HorFin;
                                }

                            } else if (dia.equals("3")) {

                                if (cont_dia3 == 1) {
                                    min_ini_3 = HorIni;
                                    cont_dia3 = cont_dia3 + 1;
                                }
                                max_fin_3 = HorFin;

                                if (horas_ini_3.equals("")) {
                                    horas_ini_3 = HorIni;
                                    horas_fin_3 = HorFin;
                                } else {
                                    horas_ini_3 = horas_ini_3 + "#" + HorIni;
                                    horas_fin_3 = horas_fin_3 + "#" + HorFin;
                                }

                            } else if (dia.equals("4")) {

                                if (cont_dia4 == 1) {
                                    min_ini_4 = HorIni;
                                    cont_dia4 = cont_dia4 + 1;
                                }
                                max_fin_4 = HorFin;

                                if (horas_ini_4.equals("")) {
                                    horas_ini_4 = HorIni;
                                    horas_fin_4 = HorFin;
                                } else {
                                    horas_ini_4 = horas_ini_4 + "#" + HorIni;
                                    horas_fin_4 = horas_fin_4 + "#" + HorFin;
                                }

                            } else if (dia.equals("5")) {

                                if (cont_dia5 == 1) {
                                    min_ini_5 = HorIni;
                                    cont_dia5 = cont_dia5 + 1;
                                }
                                max_fin_5 = HorFin;

                                if (horas_ini_5.equals("")) {
                                    horas_ini_5 = HorIni;
                                    horas_fin_5 = HorFin;
                                } else {
                                    horas_ini_5 = horas_ini_5 + "#" + HorIni;
                                    horas_fin_5 = horas_fin_5 + "#" + HorFin;
                                }

                            } else if (dia.equals("6")) {

                                if (cont_dia6 == 1) {
                                    min_ini_6 = HorIni;
                                    cont_dia6 = cont_dia6 + 1;
                                }
                                max_fin_6 = HorFin;

                                if (horas_ini_6.equals("")) {
                                    horas_ini_6 = HorIni;
                                    horas_fin_6 = HorFin;
                                } else {
                                    horas_ini_6 = horas_ini_6 + "#" + HorIni;
                                    horas_fin_6 = horas_fin_6 + "#" + HorFin;
                                }
                            }
                        }

                        // A null state means the slot has no course, so the cell is made clickable
                        // and calls alerta1. This requires the query to return a non-null Horario
                        // for every position.
                        if (DatosHorario.getH_estado() == null) {
                            // The div id joins the aula ordinal, block position and day. These are
                            // the same three numbers passed to alerta1 and editar, and they give
                            // each slot on the page its own id. Those numbers and cantidad are
                            // ints, so they need no escaping.
                            pw.println("<td align='center' style='width:12%; vertical-align:middle; cursor: pointer;' onclick=\"alerta1('" + cantidad + "','" + escaparJs(bloqueGrupoDia) + "','" + escaparJs(aulas[i]) + "','" + diaPos + "'," + diaGen + ",'" + escaparJs(HorIni) + "','" + escaparJs(HorFin) + "','" + escaparJs(codigo) + "','" + contGenral + "')\" >"
                                    + "     <label style='color: red;'><div id='curso_" + contGenral + "_" + diaPos + "_" + diaGen + "'>SIN CURSO </div></label>" + " </td>");
                        } else {
                            pw.println("<td align='center' style='width:12%; vertical-align:middle;'  >"
                                    + "     <label >"
                                    + "         <div id='curso_" + contGenral + "_" + diaPos + "_" + diaGen + "'> "
                                    + "<div class=\"inline pull-center position-relative dropdown-hover\">\n"
                                    + "                                                       <p class=\"btn btn-minier bigger btn-primary \">\n"
                                    + "                                                           <i class=\"ace-icon fa fa-cog icon-only bigger-120\"></i>\n"
                                    + "                                                           <b>Acción</b>"
                                    + "\t\t\t\t\t\t\t</p>\n"
                                    + "                                                       <ul class=\"dropdown-menu dropdown-only-icon dropdown-yellow dropdown-caret dropdown-close dropdown-menu-right\">\n"
                                    + "                                                           <li>\n"
                                    + "                                                               <a title=\"Editar\" class=\"tooltip-success\" href=\"javascript:editar('" + escaparJs(DatosHorario.getH_codigoAula()) + "','" + diaPos + "','" + diaGen + "','" + escaparJs(HorIni) + "','" + escaparJs(HorFin) + "','" + escaparJs(codigo) + "','" + contGenral + "','" + escaparJs(DatosHorario.getH_codigoDocente()) + "','" + escaparJs(DatosHorario.getH_codigoCurso()) + "','" + escaparJs(DatosHorario.getH_clase()) + "' );\" data-original-title=\"Mark&nbsp;as&nbsp;done\" data-rel=\"tooltip\">\n"
                                    + "                                                                   <span class=\"green\">\n"
                                    + "                                                                       <i class=\"ace-icon fa fa-pencil bigger-110\"></i>\n"
                                    + "                                                                       Editar"
                                    + "                                                                   </span>\n"
                                    + "                                                               </a>\n"
                                    + "                                                           </li>\n"
                                    + "                                                           <li>\n"
                                    + "                                                               <a title=\"Eliminar\" class=\"tooltip-error\" href=\"javascript:eliminar('" + escaparJs(DatosHorario.getH_codigoHorarioCursoDocente()) + "');\" data-original-title=\"Delete\" data-rel=\"tooltip\">\n"
                                    + "                                                                   <span class=\"red\">\n"
                                    + "                                                                       <i class=\"ace-icon fa fa-trash-o bigger-110\"></i>\n"
                                    + "                                                                       Eliminar"
                                    + "                                                                   </span>\n"
                                    + "                                                               </a>\n"
                                    + "                                                           </li>\n");

                            // The sequential deletion entry is offered only when more than one
                            // aula is shown.
                            if (cantidad > 1) {
                                pw.println("<li>\n"
                                        + "                                                               <a title=\"Eliminar\" class=\"tooltip-error\" href=\"javascript:eliminarMasivo('" + escaparJs(DatosHorario.getH_codigoAula()) + "','" + escaparJs(DatosHorario.getH_codigoDocente()) + "','" + escaparJs(DatosHorario.getH_codigoCurso()) + "');\" data-original-title=\"Delete\" data-rel=\"tooltip\">\n"
                                        + "                                                                   <span class=\"red\">\n"
                                        + "                                                                       <i class=\"ace-icon fa fa-trash-o bigger-110\"></i>\n"
                                        + "                                                                       Eliminación secuancial"
                                        + "                                                                   </span>\n"
                                        + "                                                               </a>\n"
                                        + "                                                           </li>\n");
                            }

                            pw.println("</ul>\n"
                                    + "                                                   </div><br>"
                                    + "             <b>" + escaparHtml(DatosHorario.getH_nombreCurso()) + "</b> "
                                    + "             <br>" + escaparHtml(DatosHorario.getH_apellidosDocente()) + ", " + escaparHtml(DatosHorario.getH_nombreDocente()) + " "
                                    + "         </div>"
                                    + "     </label>" + " </td>");
                        }

                    } else {
                        pw.println("<td align='center' style='color:red; background-color:#F5A9A9; vertical-align:middle; width:16%;' colspan='2' >SIN HORARIO</td>");
                    }

                    // Cleared after each day so the next day's cell is not drawn with this day's
                    // data.
                    contenido = 0;
                }
                pw.println("</tr>");
            }

            pw.println("                </tbody>"
                    + "             </table>"
                    + "         </div>"
                    + "     <table width='100%'>"
                    + "         <tr>"
                    + "             <td></td>"
                    + "             <td align='right' valign='middle' height='40'>  "
                    + "                 <a title=\"Eliminar\" style=\"text-decoration:none\" href=\"javascript:EliminarTodoAula('" + escaparJs(aulas[i]) + "','" + codPeriodo + "');\" "
                    + " >\n"
                    + "                                           <span class=\"red\">\n"
                    + "                                               <i class=\"ace-icon fa fa-trash bigger-130\"></i>\n"
                    + "                                               Eliminar el horario del aula"
                    + "                                           </span>\n"
                    + "                                        </a>\n"
                    + "             </td>"
                    + "             <td width='15'></td>"
                    + "         </tr>"
                    + "     </table>"
                    + "</div>"
                    + "</div><br><br>");
            // contGenral is the 1-based ordinal shown in each aula's badge and used in the slot
            // ids.
            contGenral = contGenral + 1;
        }
        // Emitted once after all aulas, one group per day from 1 to 6. A day with no block in the
        // first aula, or a cantidad of 0, leaves its four values empty.
        pw.println("   <input type='hidden' id='hora_inicio_1' value='" + escaparHtml(min_ini_1) + "'>" + "<input type='hidden' id='hora_termino_1' value='" + escaparHtml(max_fin_1) + "'>"
                + "<input type='hidden' id='cadenaHorasIni_1' value='" + escaparHtml(horas_ini_1) + "'>" + "<input type='hidden' id='cadenaHorasFin_1' value='" + escaparHtml(horas_fin_1) + "'>");
        pw.println(" <br>");
        pw.println("   <input type='hidden' id='hora_inicio_2' value='" + escaparHtml(min_ini_2) + "'>" + "<input type='hidden' id='hora_termino_2' value='" + escaparHtml(max_fin_2) + "'>"
                + "<input type='hidden' id='cadenaHorasIni_2' value='" + escaparHtml(horas_ini_2) + "'>" + "<input type='hidden' id='cadenaHorasFin_2' value='" + escaparHtml(horas_fin_2) + "'>");
        pw.println(" <br>");
        pw.println("   <input type='hidden' id='hora_inicio_3' value='" + escaparHtml(min_ini_3) + "'>" + "<input type='hidden' id='hora_termino_3' value='" + escaparHtml(max_fin_3) + "'>"
                + "<input type='hidden' id='cadenaHorasIni_3' value='" + escaparHtml(horas_ini_3) + "'>" + "<input type='hidden' id='cadenaHorasFin_3' value='" + escaparHtml(horas_fin_3) + "'>");
        pw.println(" <br>");
        pw.println("   <input type='hidden' id='hora_inicio_4' value='" + escaparHtml(min_ini_4) + "'>" + "<input type='hidden' id='hora_termino_4' value='" + escaparHtml(max_fin_4) + "'>"
                + "<input type='hidden' id='cadenaHorasIni_4' value='" + escaparHtml(horas_ini_4) + "'>" + "<input type='hidden' id='cadenaHorasFin_4' value='" + escaparHtml(horas_fin_4) + "'>");
        pw.println(" <br>");
        pw.println("   <input type='hidden' id='hora_inicio_5' value='" + escaparHtml(min_ini_5) + "'>" + "<input type='hidden' id='hora_termino_5' value='" + escaparHtml(max_fin_5) + "'>"
                + "<input type='hidden' id='cadenaHorasIni_5' value='" + escaparHtml(horas_ini_5) + "'>" + "<input type='hidden' id='cadenaHorasFin_5' value='" + escaparHtml(horas_fin_5) + "'>");
        pw.println(" <br>");
        pw.println("   <input type='hidden' id='hora_inicio_6' value='" + escaparHtml(min_ini_6) + "'>" + "<input type='hidden' id='hora_termino_6' value='" + escaparHtml(max_fin_6) + "'>"
                + "<input type='hidden' id='cadenaHorasIni_6' value='" + escaparHtml(horas_ini_6) + "'>" + "<input type='hidden' id='cadenaHorasFin_6' value='" + escaparHtml(horas_fin_6) + "'>");

        pw.println(" <input type='hidden' id='grupoAulas' value='" + codigoGrupoAulas + "'>");

    }

    /**
     * Escapes character by character into a new builder, so an '&' produced by an earlier
     * replacement is never escaped again. O'Neil becomes O&#39;Neil. A null value is written as
     * the text "null".
     */
    private static String escaparHtml(Object valor) {
        String texto = String.valueOf(valor);
        StringBuilder sb = new StringBuilder(texto.length());
        for (int k = 0; k < texto.length(); k++) {
            char c = texto.charAt(k);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Prepares a value for a single-quoted JavaScript string inside the page. A null value is
     * written as the text "null".
     */
    private static String escaparJs(Object valor) {
        String texto = String.valueOf(valor);
        StringBuilder sb = new StringBuilder(texto.length());
        for (int k = 0; k < texto.length(); k++) {
            char c = texto.charAt(k);
            switch (c) {
                // Each of these characters becomes \xNN, so a single quote becomes \x27. The
                // output sits inside a JavaScript string that is itself inside an HTML attribute
                // or a javascript: link. Quotes, backslash and & must therefore not reach either
                // parser literally. % is hidden because a javascript: URL is percent-decoded
                // before it runs, which would turn %27 back into a quote.
                case '\\': case '\'': case '"': case '<': case '>': case '&': case '%':
                    // Every character handled by this case is below 0x80, so two hex digits are
                    // always enough.
                    sb.append(String.format("\\x%02x", (int) c)); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': case '\u2029':
                    sb.append(String.format("\\u%04x", (int) c)); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
