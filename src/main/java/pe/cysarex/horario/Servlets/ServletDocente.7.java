package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Beans.PeriodoAcademico;
import pe.cysarex.horario.Services.DisponibilidadServices;
import pe.cysarex.horario.Services.DocenteServices;
import pe.cysarex.horario.Services.HorarioServices;

/**
 * Writes HTML fragments directly to the response: the paged teacher list, the availability grid
 * for one teacher and the integer result of verificarCrucesPorPeriodo.
 */
public class ServletDocente extends HttpServlet {

    /**
     * Escapes text for HTML element content and quoted attributes. Each char is handled once, so
     * an existing "&amp;" becomes "&amp;amp;" and is never left partly escaped. A null value gives
     * an empty string, so missing names render as blank cells.
     */
    private static String escapeHtml(String texto) {
        if (texto == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(texto.length());
        for (int i = 0; i < texto.length(); i++) {
            char c = texto.charAt(i);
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

    private static String escapeJs(String texto) {
        if (texto == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(texto.length());
        for (int i = 0; i < texto.length(); i++) {
            char c = texto.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Writes the teacher table for one page, followed by the pager. The page is chosen by pagina,
     * starting at 1, with cantidad rows per page.
     */
    private void buscarDocenteHorario(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DocenteServices servicios = new DocenteServices();
        HorarioServices servicios2 = new HorarioServices();
        int cant = 0;
        ArrayList<Docente> lista = null;
        String apellido = request.getParameter("apellido");
        String periodo = request.getParameter("periodo");

        // A missing or non-numeric pagina or cantidad throws NumberFormatException before any
        // output is written. A cantidad of 0 throws ArithmeticException in the page count below.
        int pagina = Integer.parseInt(request.getParameter("pagina"));
        int cantidad = Integer.parseInt(request.getParameter("cantidad"));
        // Zero-based offset of the first row. For example, pagina 3 with 10 per page gives inicio
        // 20, and the rows are numbered 21..30.
        int inicio = (pagina - 1) * cantidad;
        int cantRegistro = 0;
        // The page slice and the total count come from two separate queries. The count feeds the
        // "Mostrando" summary and the page math.
        lista = servicios.buscarUsuarioDocente(apellido, inicio, cantidad);
        cantRegistro = servicios.cantListaDocente(apellido);

        // Number of pages, rounded up
        int numero = cantRegistro / cantidad;
        // For example, 23 records at 10 per page give 2 full pages with remainder 3, so numero
        // becomes 3.
        int resto = cantRegistro % cantidad;
        if (resto > 0) {
            numero++;
        }
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        int dato = 0;
        String cadena = "<div style=\"border: 1px solid #CCCCCC;\">"
                + "                       <div class=\"table-header\">"
                + "                           <table width=\"100%\" height=\"60\">"
                + "             <tbody>"
                + "                 <tr>"
                + "                     <td>Listado de Docentes</td>"
                + "                     <td align=\"right\">"
                + "                         <button class=\"btn btn-sm btn-warning\" onclick=\"exportarTodoCompleto();\" type=\"button\">"
                + "                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>"
                + "                                               Exportar detallado"
                + "                                           </button>"
                + "                         <button class=\"btn btn-sm btn-warning\" onclick=\"exportarTodoCompletoReducido();\" type=\"button\">"
                + "                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>"
                + "                                               Exportar corto"
                + "                                           </button>"
                + "                         <!--<button class=\"btn btn-sm btn-warning\" onclick=\"exportarTodo();\" type=\"button\">"
                + "                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>"
                + "                                               Exportar todo"
                + "                                           </button>-->"
                + "                     </td>"
                + "                     <td width=\"10\"></td>"
                + "                 </tr>"
                + "             </tbody>"
                + "         </table>"
                + "                       </div>"
                + "                       <div>"
                + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">"
                + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >"
                + "                                   <thead>"
                + "                                       <tr role=\"row\">"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\" >N°</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">APELLIDOS</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">NOMBRES</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">VER HORARIO</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">EXPORTAR</th>"
                + "                                       </tr>"
                + "                                   </thead>"
                + "                                   <tbody>";
        pw.println(cadena);
        int cont_ini = 0;
        int cont_fin = 0;
        // Row numbers continue across pages, so the first row of page 3 at 10 per page is 21, not
        // 1.
        int cont = inicio + 1;

        for (int i = 0; i < lista.size(); i++) {
            // cont_ini and cont_fin bound the "Mostrando del X al Y" text. When the list is empty,
            // cont_ini stays 0.
            if (i == 0) {
                cont_ini = cont;
            }

            String codDocente = lista.get(i).getCod_pro();
            cant = servicios2.cantidadAsignadoCursosDoc(codDocente, periodo);
            // This value goes into the single-quoted JavaScript argument of the href, so it uses
            // escapeJs. The separate name cells use escapeHtml.
            String nombre = escapeJs(lista.get(i).getApe_pro() + ", " + lista.get(i).getNom_pro());

            // Striping follows the global row number, so the even/odd pattern is the same
            // whichever page a row lands on.
            if (cont % 2 == 0) {
                pw.println("<tr class=\"alt\" >");
            } else {
                pw.println("<tr >");

            }
            cadena = "    <td align='center'>" + cont + "</td>"
                    + "    <td >" + escapeHtml(lista.get(i).getApe_pro()) + "</td>"
                    + "    <td >" + escapeHtml(lista.get(i).getNom_pro()) + "</td>";

            pw.println(cadena);

            // Only teachers with courses assigned in the requested period get view and export
            // links. The else branch still writes two cells, so every row keeps the five columns
            // of the header.
            if (cant > 0) {
                cadena = "  <td  align='center'>"
                        + "               <a title='Horario detallado' href=\"javascript:armarHorarioDocente2(" + lista.get(i).getCod_pro() + ",'" + nombre + "');\" class=\"regular\" >"
                        + "             <img src=\"imagenes/icons/zoom.png\" />"
                        + "         </a>"
                        + "    |    <a title='Horario corto' href=\"javascript:armarHorarioDocente(" + lista.get(i).getCod_pro() + ",'" + nombre + "');\" class=\"regular\" >"
                        + "            <img src=\"imagenes/icons/zoom.png\" />"
                        + "        </a>"
                        + "    </td>";
                pw.println(cadena);
                cadena = "<!--<td  align='center'> <a href=\"javascript:exportar(" + lista.get(i).getCod_pro() + ");\" class=\"regular\" >"
                        + "     <img src=\"imagenes/icons/export_excel.png\" />"
                        + " </a>"
                        + "</td>-->"
                        + "<td align='center'>"
                        + " <a title='Horario corto' href=\"javascript:exportarCompletoReducido(" + lista.get(i).getCod_pro() + ");\" class=\"regular\" >"
                        + "     <img src=\"imagenes/icons/export_excel.png\" />"
                        + " </a>"
                        + " | "
                        + " <a title='Horario detallado' href=\"javascript:exportarCompleto(" + lista.get(i).getCod_pro() + ");\" class=\"regular\" >"
                        + "     <img src=\"imagenes/icons/export_excel.png\" />"
                        + " </a>"
                        + "</td>";
                pw.println(cadena);
            } else {
                cadena = "  <td align='center'><font color='red'><b>No tiene cursos</b></font></td>";
                pw.println(cadena);
                cadena = "    <!--<td  align='center'> -- </td>-->"
                        + " <td align='center'> <font color='red'><b>No tiene cursos</b></font> </td>";
                pw.println(cadena);
            }
            cadena = "</tr>";
            pw.println(cadena);
            cont++;

        }
        cont_fin = cont - 1;

        if (cont == 1) {
            cadena = "<tr><td colspan='5' align='center'>No hay resultados de búsqueda</td></tr>";
            pw.println(cadena);
        }

        cadena = "       </tbody>"
                + "                       </table>";
        pw.println(cadena);

        // The pager is drawn only when there is at least one full page of records. With 10 per
        // page, 9 records show no pager, while 10 records show a pager with a single page.
        if (cantRegistro >= cantidad) {
            cadena = "<div class='row'>"
                    + "<div class='col-xs-6'>"
                    + "<div class='dataTables_info' id='sample-table-2_info' role='status' aria-live='polite'> "
                    + "Mostrando del "
                    + cont_ini
                    + " al "
                    + cont_fin
                    + " de "
                    + cantRegistro
                    + " Docente(s)"
                    + "</div> "
                    + "</div> "
                    + "<div class='col-xs-6'> "
                    + "<div class='dataTables_paginate paging_simple_numbers' id='sample-table-2_paginate'>"
                    + "<ul class='pagination'>";
            pw.println(cadena);
            int anterior = pagina - 1;
            int siguiente = pagina + 1;

            // On page 1, the first and previous links are rendered without an href, which disables
            // them.
            if (pagina > 1) {
                cadena = "<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:BuscarDocente(1);'> << </a></li>";
                pw.println(cadena);
                cadena = "<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:BuscarDocente(" + anterior + ");'>Anterior</a>"
                        + "</li>";
                pw.println(cadena);
            } else {
                cadena = "<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a> << </a></li>";
                pw.println(cadena);
                cadena = "<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a>Anterior</a></li>";
                pw.println(cadena);
            }

            // With more than five pages, exactly five consecutive page links are shown. From page
            // 3 on, while five or more pages follow, the window is centred: pagina 6 of 20 shows
            // 4..8. Near the end, every branch below produces the last five pages: with 8 pages,
            // pagina 4, 5, 6, 7 or 8 all show 4..8.
            if (numero > 5) {
                if (pagina > 2) {
                    if (numero >= (pagina + 5)) {
                        for (int i = pagina - 2; i < (pagina + 3); i++) {
                            if (pagina == i) {
                                cadena = "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
                                        + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                        + i
                                        + "</a>"
                                        + "</li>";
                                pw.println(cadena);
                            } else {
                                cadena = "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
                                        + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                        + i
                                        + "</a>"
                                        + "</li>";
                                pw.println(cadena);

                            }
                        }
                    } else {
                        if (pagina == numero) {
                            for (int i = pagina - 4; i <= numero; i++) {
                                if (pagina == i) {
                                    cadena = "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
                                            + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                            + i
                                            + "</a>"
                                            + "</li>";
                                    pw.println(cadena);
                                } else {
                                    cadena = "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
                                            + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                            + i
                                            + "</a>"
                                            + "</li>";
                                    pw.println(cadena);

                                }
                            }
                        } else if (pagina == numero - 1) {
                            for (int i = pagina - 3; i <= numero; i++) {
                                if (pagina == i) {
                                    cadena = "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
                                            + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                            + i
                                            + "</a>"
                                            + "</li>";
                                    pw.println(cadena);
                                } else {
                                    cadena = "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
                                            + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                            + i
                                            + "</a>"
                                            + "</li>";
                                    pw.println(cadena);

                                }
                            }
                        } else if (pagina == numero - 2) {
                            for (int i = pagina - 2; i <= numero; i++) {
                                if (pagina == i) {
                                    cadena = "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
                                            + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                            + i
                                            + "</a>"
                                            + "</li>";
                                    pw.println(cadena);
                                } else {
                                    cadena = "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
                                            + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                            + i
                                            + "</a>"
                                            + "</li>";
                                    pw.println(cadena);

                                }
                            }
                        } else if (pagina == numero - 3) {
                            for (int i = pagina - 1; i <= numero; i++) {
                                if (pagina == i) {
                                    cadena = "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
                                            + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                            + i
                                            + "</a>"
                                            + "</li>";
                                    pw.println(cadena);
                                } else {
                                    cadena = "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
                                            + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                            + i
                                            + "</a>"
                                            + "</li>";
                                    pw.println(cadena);

                                }
                            }
                        } else if (pagina == numero - 4) {
                            for (int i = pagina; i <= numero; i++) {
                                if (pagina == i) {
                                    cadena = "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
                                            + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                            + i
                                            + "</a>"
                                            + "</li>";
                                    pw.println(cadena);
                                } else {
                                    cadena = "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
                                            + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                            + i
                                            + "</a>"
                                            + "</li>";
                                    pw.println(cadena);

                                }
                            }
                        }
                    }
                } else {

                    // Pages 1 and 2 both show links 1..5, so the window never starts below page 1.
                    if (pagina == 1) {
                        for (int i = pagina; i < (pagina + 5); i++) {

                            if (pagina == i) {
                                cadena = "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
                                        + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                        + i
                                        + "</a>"
                                        + "</li>";
                                pw.println(cadena);
                            } else {
                                cadena = "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
                                        + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                        + i
                                        + "</a>"
                                        + "</li>";
                                pw.println(cadena);

                            }
                        }
                    } else {
                        for (int i = (pagina - 1); i < (pagina + 4); i++) {

                            if (pagina == i) {
                                cadena = "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
                                        + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                        + i
                                        + "</a>"
                                        + "</li>";
                                pw.println(cadena);
                            } else {
                                cadena = "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
                                        + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                        + i
                                        + "</a>"
                                        + "</li>";
                                pw.println(cadena);

                            }
                        }
                    }
                }
            } else {
                // Five or fewer pages are all listed.
                for (int i = 1; i <= numero; i++) {

                    if (pagina == i) {
                        cadena = "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
                                + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                + i
                                + "</a>"
                                + "</li>";
                        pw.println(cadena);
                    } else {
                        cadena = "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
                                + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                + i
                                + "</a>"
                                + "</li>";
                        pw.println(cadena);
                    }
                }
            }

            // Next and last links are enabled only while the current page is before the last.
            // Otherwise both are rendered disabled, with no target.
            if (pagina < numero) {
                cadena = "<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'>"
                        + "<a href='javascript:BuscarDocente("
                        + siguiente
                        + ");'>"
                        + "Siguiente"
                        + "</a>"
                        + "</li>";
                pw.println(cadena);

                cadena = "<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'>"
                        + "<a href='javascript:BuscarDocente("
                        + numero
                        + ");'>"
                        + " >> "
                        + "</a>"
                        + "</li>";
                pw.println(cadena);
            } else {
                cadena = "<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'>"
                        + "<a>"
                        + "Siguiente"
                        + "</a>"
                        + "</li>";
                pw.println(cadena);
                cadena = "<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'>"
                        + "<a>"
                        + " >> "
                        + "</a>"
                        + "</li>";
                pw.println(cadena);
            }
            cadena = "</ul>"
                    + "</div>"
                    + "</div>"
                    + "</div>";
            pw.println(cadena);
        }
        cadena = "</div>"
                + "</div>"
                + "</div>";
        pw.println(cadena);

    }

    /**
     * Writes an availability grid for one teacher, with three shifts as rows and days 1..6 as
     * columns. Boxes are pre-checked from the stored availability.
     */
    private void armarDocenteHorario(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DocenteServices servicios = new DocenteServices();
        DisponibilidadServices serviciosDD = new DisponibilidadServices();
        Docente docente = new Docente();
        String codDocente = request.getParameter("codDocente");
        docente = servicios.NombreDocente(codDocente);
        String cadenaDia = serviciosDD.ConsultaDisponibilidad(codDocente);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        String TM = "";
        String TT = "";
        String TN = "";
        String cadenados = "";
        // Availability comes as "turno#dia" groups separated by '-'; collect the days of each shift
        String[] arrayGrupo = cadenaDia.split("-");
        String[] arrayTD;
        for (int i = 0; i < arrayGrupo.length; i++) {
            arrayTD = arrayGrupo[i].split("#");
            if (arrayTD[0].equals("1")) {
                if (TM.equals("")) {
                    TM = TM + "0-" + arrayTD[1];
                } else {
                    TM = TM + "-" + arrayTD[1];
                }
            } else if (arrayTD[0].equals("2")) {
                if (TT.equals("")) {
                    TT = TT + "0-" + arrayTD[1];
                } else {
                    TT = TT + "-" + arrayTD[1];
                }
            } else if (arrayTD[0].equals("3")) {
                if (TN.equals("")) {
                    TN = TN + "0-" + arrayTD[1];
                } else {
                    TN = TN + "-" + arrayTD[1];
                }
            }
        }
        String[] arrayDisponibilidad = {TM, TT, TN};
        String[] arrayHora = {"07:50 am. a 02:30 pm.", "03:00 pm. a 07:00 pm.", "07:00 pm. a 10:00 pm."};
        String[] arrayTurno = {"MAÑANA", "TARDE", "NOCHE"};

        cadenados = "<table  width='110%'><tr><td align='center'> <table>"
                + "      <tr>"
                + "          <td><b>DOCENTE:</b></td>"
                + "          <td width='10'></td>"
                + "          <td><label > " + escapeHtml(docente.getNom_pro()) + ' ' + escapeHtml(docente.getApe_pro()) + "</label ></td>"
                + "      </tr>"
                + "  </table>"
                + "<table cellpadding='0' cellspacing='0'>"
                + "<tr>"
                + "<td height=10>"
                + "</tr>"
                + "<tr><td >"
                + "<div class=datagrid>"
                + "<table border='1'>"
                + "<thead>"
                + "<tr >"
                + "<th>HORAS</th>"
                + "<th>TURNO</th>"
                + "<th>Lunes</th>"
                + "<th>Martes</th>"
                + "<th>Miercoles</th>"
                + "<th>Jueves</th>"
                + "<th>Viernes</th>"
                + "<th>Sábado</th>"
                + "<th>Todos</th>"

                + "</tr> </thead> "
                + "<tbody>";
        pw.println(cadenados);

        int dato = 0;
        int turno = 0;
        int posicion = 1;
        int dia = 0;
        // Row i uses index i of arrayHora, arrayTurno and arrayDisponibilidad, so the three arrays
        // must keep the same shift order: 1, 2, 3.
        for (int i = 0; i < 3; i++) {
            turno = i + 1;
            cadenados = "<tr ><td>" + arrayHora[i] + "</td>"
                    + "<td>" + arrayTurno[i] + "</td>";
            pw.println(cadenados);
            for (int j = 1; j <= 6; j++) {
                // This identity test only works because an untouched shift string is still the
                // interned "" literal it was initialised with, while any shift that received days
                // is a new concatenated string. If TM, TT or TN were ever built another way, an
                // empty value would reach the else branch, where splitting it yields one empty
                // token and Integer.parseInt throws NumberFormatException.
                if (arrayDisponibilidad[i] == "") {
                    // Each box's value uses the same "turno#dia" form that is parsed above. The
                    // name runs chk_1..chk_18 across all shifts: chk_1..chk_6 for the morning,
                    // chk_7..chk_12 for the afternoon and chk_13..chk_18 for the night.
                    cadenados = "<td align='center' valign='middle'><input type='checkbox' value='" + turno + "#" + j + "' name='chk_" + posicion + "' /></td>";
                    pw.println(cadenados);
                } else {
                    String[] arrayDias = arrayDisponibilidad[i].split("-");
                    for (int d = 0; d < arrayDias.length; d++) {
                        // A non-numeric day in the stored availability throws
                        // NumberFormatException here.
                        dia = Integer.parseInt(arrayDias[d]);
                        if (j == dia) {
                            dato = dato + 1;
                        } else {
                            dato = dato + 0;
                        }
                    }

                    // A box is checked only when the day appears exactly once in the shift's list.
                    // A day listed twice in the same shift counts 2 and renders unchecked. dato is
                    // reset after every column so counts never carry over.
                    if (dato == 1) {
                        cadenados = "<td align='center' valign='middle'><input type='checkbox' value='" + turno + "#" + j + "' name='chk_" + posicion + "' checked /></td>";
                        pw.println(cadenados);
                    } else {

                        cadenados = "<td align='center' valign='middle'><input type='checkbox' value='" + turno + "#" + j + "' name='chk_" + posicion + "' /></td>";
                        pw.println(cadenados);
                    }
                    dato = 0;
                }
                posicion++;
            }
            cadenados = "<td><a href='javascript:seleccionar_todo(" + turno + ");'> <img src='imagenes/icons/check_box.png'></a></td>"
                    + "</tr> ";
            pw.println(cadenados);
        }
        cadenados = "<!--<td align='center' valign='middle'><a href='javascript:seleccionar_todo();'> <img src='imagenes/icons/check_box.png'></a></td> </tr>-->"
                + "</tbody></table>"
                + "</div></td></tr></table> <input type=hidden id='dato' value='1'>";
        pw.println(cadenados);
    }

    /**
     * Writes only the integer returned by verificarCrucesPorPeriodo as the response body.
     */
    private void verificarCruces(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DocenteServices servicios = new DocenteServices();

        String codigoArea = request.getParameter("codigoArea");
        String codigoDocente = request.getParameter("codigoDocente");
        HttpSession session_actual = request.getSession(true);
        // getSession(true) creates a new session when none exists. Such a session has no "periodo"
        // attribute, so the next line throws NullPointerException unless it was stored earlier.
        PeriodoAcademico periodo = (PeriodoAcademico) session_actual.getAttribute("periodo");

        String codigoPeriodo = String.valueOf(periodo.getCodigoPeriodo());

        int dato = servicios.verificarCrucesPorPeriodo(codigoDocente, codigoArea, codigoPeriodo);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println(dato);

    }

}
