/*
 * Builds HTML fragments for a survey-score report screen, choosing one of nine actions from the
 * "Accion" request parameter. Seven actions render a dropdown from a ReporteEncuestaServices
 * query. Most of them take the codes picked in earlier dropdowns (schedule period, survey period,
 * teacher, group) as request parameters, so the screen fills the dropdowns in cascade. The other
 * two render score tables: one for a single teacher and classroom selection, and a paginated
 * listing that queries each teacher's groups and then each group's score. Every action creates its
 * own service objects and writes straight to the response.
 */
package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pe.cysarex.horario.Beans.Aula;
import pe.cysarex.horario.Beans.Horario;
import pe.cysarex.horario.Beans.ReporteEncuesta;
import pe.cysarex.horario.Services.HorarioServices;
import pe.cysarex.horario.Services.ReporteEncuestaServices;

/**
 * Declares no fields, so nothing carries over between requests handled by the same servlet
 * instance.
 */
public class ServletReporteEncuesta extends HttpServlet {

    /**
     * Overriding service instead of doGet/doPost routes every HTTP method here. Comparing against
     * the literal keeps a missing "Accion" from throwing. An absent or unknown value matches no
     * branch, so the response goes out with an empty body.
     */
    protected void service(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        String param = request.getParameter("Accion");
        if ("listarPeriodoHorario".equals(param)) {
            this.listarPeriodoHorario(request, response);
        } else if ("listarPeriodoEncuesta".equals(param)) {
            this.listarPeriodoEncuesta(request, response);
        } else if ("listarDocentes".equals(param)) {
            this.listarDocentes(request, response);
        } else if ("listarDias".equals(param)) {
            this.listarDias(request, response);
        } else if ("listarGrupoAula".equals(param)) {
            this.listarGrupoAula(request, response);
        } else if ("listarAulaPorGrupo".equals(param)) {
            this.listarAulaPorGrupo(request, response);
        } else if ("reportePorDocenteEncuesta".equals(param)) {
            this.reportePorDocenteEncuesta(request, response);
        } else if ("listarDocentesEncuesta".equals(param)) {
            this.listarDocentesEncuesta(request, response);
        } else if ("reportePorDocenteEncuestaGeneral".equals(param)) {
            this.reportePorDocenteEncuestaGeneral(request, response);
        }

    }

    /**
     * Replaces the five characters that HTML treats as markup or attribute delimiters with
     * entities and copies everything else unchanged; for example Tom & "Ann" becomes Tom &amp;
     * &quot;Ann&quot;. The single quote matters because the generated attributes are delimited
     * with '. A null input returns null, which string concatenation then prints as the text null.
     */
    private static String escapeHtml(String valor) {
        if (valor == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(valor.length());
        for (char c : valor.toCharArray()) {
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
     * Backslash-escapes backslashes, both quote kinds and CR/LF so the value can sit inside a
     * quoted JavaScript string literal; for example a'b becomes a\'b. Unlike escapeHtml it has no
     * null check, so a null argument throws NullPointerException at valor.length().
     */
    private static String escapeJs(String valor) {
        StringBuilder sb = new StringBuilder(valor.length());
        for (char c : valor.toCharArray()) {
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Renders the schedule-period dropdown from the full list returned by listarPeriodoHorario(),
     * which takes no filter. The "periodo" parameter only decides which option is preselected and
     * marked "(Activo)". The id comes from "nombre" and the onchange handler from
     * ServletUbigeo.manejador(accion), the same pattern every dropdown action here follows.
     */
    private void listarPeriodoHorario(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String periodo = request.getParameter("periodo");
        String accion = request.getParameter("accion");
        String nombre = request.getParameter("nombre");
        ReporteEncuestaServices servicios = new ReporteEncuestaServices();
        ArrayList<ReporteEncuesta> lista = null;
        lista = servicios.listarPeriodoHorario();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        // The first option has an empty value, so until a real period is picked the select's value
        // is the empty string.
        pw.println("<select class='form-control validate[required]' id='" + escapeHtml(nombre) + "' onchange='" + ServletUbigeo.manejador(accion) + "' >"
                + "   <option value=''>[Seleccione]</option>"
        );
        for (int i = 0; i < lista.size(); i++) {
            // equals is called on periodo rather than on the row's code, so "periodo" must be sent
            // whenever the list is non-empty. A match both sets selected and appends "(Activo)" to
            // the label.
            if (periodo.equals(lista.get(i).getCodigoPeriodoHorario())) {
                pw.println("   <option value='" + lista.get(i).getCodigoPeriodoHorario() + "' selected>" + lista.get(i).getNombrePeriodoHorario() + " (Activo)" + "</option>");
            } else {
                pw.println("   <option value='" + lista.get(i).getCodigoPeriodoHorario() + "'>" + lista.get(i).getNombrePeriodoHorario() + "</option>");
            }
        }
        pw.println("</select>");
    }

    /**
     * Lists the survey periods returned for the schedule period codPeriodoH. Unlike
     * listarPeriodoHorario, preselection comes from each row's own state rather than from a
     * request parameter.
     */
    private void listarPeriodoEncuesta(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String periodo = request.getParameter("codPeriodoH");
        String accion = request.getParameter("accion");
        String nombre = request.getParameter("nombre");
        ReporteEncuestaServices servicios = new ReporteEncuestaServices();
        ArrayList<ReporteEncuesta> lista = null;
        lista = servicios.listarPeriodoEncuesta(periodo);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<select class='form-control validate[required]' id='" + escapeHtml(nombre) + "' onchange='" + ServletUbigeo.manejador(accion) + "' >"
                + "   <option value=''>[Seleccione]</option>"
        );
        for (int i = 0; i < lista.size(); i++) {
            // The state is compared as the string "1"; any other value, including "0", yields a
            // plain unselected option.
            if (lista.get(i).getEstadoActualEncuesta().equals("1")) {
                pw.println("   <option value='" + lista.get(i).getCodigoPeriodoEncuesta() + "' selected>" + lista.get(i).getNombrePeriodoEncuesta() + " (Activo)" + "</option>");
            } else {
                pw.println("   <option value='" + lista.get(i).getCodigoPeriodoEncuesta() + "'>" + lista.get(i).getNombrePeriodoEncuesta() + "</option>");
            }
        }
        pw.println("</select>");
    }

    /**
     * Fills the teacher dropdown for one schedule period and one survey period. The option value
     * is the teacher code and the label is the name, in the order the service returns them, with
     * nothing preselected.
     */
    private void listarDocentes(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String periodoH = request.getParameter("codPeriodoH");
        String periodoE = request.getParameter("codPeriodoE");
        String accion = request.getParameter("accion");
        String nombre = request.getParameter("nombre");

        ReporteEncuestaServices servicios = new ReporteEncuestaServices();
        ArrayList<ReporteEncuesta> lista = null;
        lista = servicios.listarDocentes(periodoH, periodoE);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<select class='form-control validate[required]' id='" + escapeHtml(nombre) + "' onchange='" + ServletUbigeo.manejador(accion) + "' >"
                + "   <option value=''>[Seleccione]</option>");

        for (int i = 0; i < lista.size(); i++) {
            pw.println("   <option value='" + lista.get(i).getCodigoDocente() + "'>" + lista.get(i).getNombreDocente() + "</option>");
        }
        pw.println("</select>");
    }

    /**
     * Lists the days that listarDias returns for a schedule period and the teacher passed as
     * "Docente" (capital D). The option value is the day code and the label is the day name.
     */
    private void listarDias(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String periodoH = request.getParameter("codPeriodoH");
        String Docente = request.getParameter("Docente");
        String accion = request.getParameter("accion");
        String nombre = request.getParameter("nombre");

        ReporteEncuestaServices servicios = new ReporteEncuestaServices();
        ArrayList<ReporteEncuesta> lista = null;
        lista = servicios.listarDias(periodoH, Docente);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<select class='form-control validate[required]' id='" + escapeHtml(nombre) + "' onchange='" + ServletUbigeo.manejador(accion) + "' >"
                + "   <option value=''>[Seleccione]</option>");

        for (int i = 0; i < lista.size(); i++) {
            pw.println("   <option value='" + lista.get(i).getCodigoDia() + "'>" + lista.get(i).getNombreDia() + "</option>");
        }
        pw.println("</select>");
    }

    /**
     * Builds the group dropdown for a teacher in a schedule period. The option value is the row's
     * group string from getCadenaGrupoAula, and the label carries only a position number.
     */
    private void listarGrupoAula(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String periodoH = request.getParameter("codPeriodoH");
        String Docente = request.getParameter("Docente");
        String accion = request.getParameter("accion");
        String nombre = request.getParameter("nombre");

        ReporteEncuestaServices servicios = new ReporteEncuestaServices();
        ArrayList<ReporteEncuesta> lista = null;
        lista = servicios.listarGrupoAula(periodoH, Docente);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        // Writes the row count to the server's standard output, not to the response.
        System.out.println("----------->>> " + lista.size());
        pw.println("<select class='form-control validate[required]' id='" + escapeHtml(nombre) + "' onchange='" + ServletUbigeo.manejador(accion) + "' >"
                + "   <option value=''>[Seleccione]</option>");

        // Labels are positional: three rows give Grupo 1, Grupo 2 and Grupo 3. The same group can
        // therefore get a different number if the service returns rows in another order, while its
        // option value stays the same.
        int cont = 1;
        for (int i = 0; i < lista.size(); i++) {
            pw.println("   <option value='" + lista.get(i).getCadenaGrupoAula()+ "'> Grupo "+cont+"</option>");
            cont++;
        }
        pw.println("</select>");
    }

    /**
     * Turns the group string in "cadenaAula" into a list of Aula beans and renders a classroom
     * dropdown. Each classroom gets one label built from six of its descriptive fields.
     */
    private void listarAulaPorGrupo(HttpServletRequest request, HttpServletResponse response) throws IOException {
       
        String cadenaAula = request.getParameter("cadenaAula");
        String accion = request.getParameter("accion");
        String nombre = request.getParameter("nombre");

        ReporteEncuestaServices servicios = new ReporteEncuestaServices();
        ArrayList<Aula> lista = null;
        lista = servicios.listarAulaPorGrupo(cadenaAula);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<select class='form-control validate[required]' id='" + escapeHtml(nombre) + "' onchange='" + ServletUbigeo.manejador(accion) + "' >"
                + "   <option value=''>[Seleccione]</option>");
        // The "T" entry, labelled as all classrooms of the group, is emitted only when the group
        // has at least one classroom. An empty group yields just the "[Seleccione]" option.
        if(lista.size()>0){
            pw.println("   <option value='T'>TODAS LAS AULA DEL GRUPO</option>");
        }

        for (int i = 0; i < lista.size(); i++) {
            // Joins local, level, grade type, grade, section and shift with " :: " in that fixed
            // order.
            String nombreAula = lista.get(i).getNombreLocal() + " :: " + lista.get(i).getNombreNivel() + " :: " + lista.get(i).getNombreTipoGrado() + " :: " + lista.get(i).getNombreGrado() + " :: " + lista.get(i).getNombreSeccion() + " :: " + lista.get(i).getNombreTurno();
            pw.println("   <option value='" + lista.get(i).getCodigoAula() + "'>" + nombreAula + "</option>");
        }
        pw.println("</select>");
    }

    /**
     * Renders the five-column score table for one teacher. It passes survey period, teacher code,
     * group string and the "cmbAula" classroom code to the four-argument puntajeDocente. Each
     * returned row gives one table row, while the teacher name comes from HorarioServices rather
     * than from the score rows.
     */
    private void reportePorDocenteEncuesta(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // "#0.00" forces at least one integer digit and exactly two decimals, so 4.5 prints 4.50
        // and 0.333 prints 0.33.
        NumberFormat decimal = new DecimalFormat("#0.00");
        String codPeriodoE = request.getParameter("codPeriodoE");
        String codDocente = request.getParameter("codDocente");
        String cadenaAula = request.getParameter("cadenaAula");
        String codigoAula =request.getParameter("cmbAula");
        
        ReporteEncuestaServices servicios = new ReporteEncuestaServices();
        HorarioServices serviciosHor = new HorarioServices();
        ArrayList<ReporteEncuesta> lista = null;
        lista = servicios.puntajeDocente(codPeriodoE, codDocente, cadenaAula,codigoAula);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<style> a:hover { text-decoration: none; } </style>"
                + "<div style=\"border: 1px solid #CCCCCC;\">\n"
                + "                       <div class=\"table-header\">\n"
                + "                           Puntaje en encuestas                       </div>\n"
                + "                       <div>\n"
                + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
                + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
                + "                                   <thead>\n"
                + "                                       <tr role=\"row\">\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">DOCENTE</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">PLANA</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">PUNTAJE</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CANTIDAD DE<BR>ENCUESTAS</th>\n"
                + "                                       </tr>\n"
                + "                                   </thead>\n"
                + "                                   <tbody>");

        int cont = 1;

        for (int i = 0; i < lista.size(); i++) {
            // The score arrives as text and is parsed here. A non-numeric value throws
            // NumberFormatException (a null throws NullPointerException), stopping output after
            // the table header has already been written.
            double puntaje = Double.parseDouble(lista.get(i).getP_puntaje());
            // Looked up with the request's codDocente, not the row's, so every row shows the same
            // teacher and the lookup repeats once per row.
            Horario docente = serviciosHor.nombreDocente(codDocente);
            // The pattern uses the default locale's symbols, so in a locale with a comma decimal
            // separator 4.5 formats as 4,50. Swapping the comma gives 4.50 regardless of server
            // locale, and "#0.00" has no grouping separator that the swap could also hit.
            String puntajeReducido = decimal.format(puntaje).replace(",", ".");
            // The link passes ver the constant 1, the two-decimal text and the unrounded double as
            // Java prints it, for example ver(1,"4.33","4.333333333333333"). Only the rounded text
            // is visible.
            pw.println("<tr>"
                    + "     <td align='center'>" + cont + "</td>"
                    + "     <td>" + docente.getH_apellidosDocente() + ", " + docente.getH_nombreDocente() + "</td>"
                    + "     <td>" + lista.get(i).getP_nombrePlana() + "</td>"
                    + "     <td  align='center'  ><span id='puntaje' ><a href='javascript:ver(1,\"" 
                    + puntajeReducido + "\",\"" + puntaje + "\")'>" + puntajeReducido +"</a></span></td>"
                    + "     <td  align='center'  >" + lista.get(i).getP_cantidadEncuestas() + " Encuestas</td>"
                    + " </tr>");
            // cont numbers rows from 1 for the N° column, always equal to i + 1.
            cont++;
        }
        // With no score rows the body holds a single red notice row, and colspan 5 matches the
        // five header columns.
        if(lista.size()<1){
            pw.println("<tr>"
                    + "     <td colspan='5' align='center' style='color:red;'> No hay registros en encuestas para esta aula</td></tr>");
        }

        // Closes the table and the three divs opened in the header block.
        pw.println("        </tbody>"
                + "     </table></div></div></div>");

    }

    private void listarDocentesEncuesta(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String periodoH = request.getParameter("codPeriodoH");
        String periodoE = request.getParameter("codPeriodoE");
        String accion = request.getParameter("accion");
        String nombre = request.getParameter("nombre");

        ReporteEncuestaServices servicios = new ReporteEncuestaServices();
        ArrayList<ReporteEncuesta> lista = null;
        lista = servicios.listarDocentesEncuesta(periodoH, periodoE);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<select class='form-control validate[required]' id='" + escapeHtml(nombre) + "' onchange='" + ServletUbigeo.manejador(accion) + "' >"
                + "   <option value=''>[Seleccione]</option>"
                + "   <option value='todo'>TODOS</option>");
        for (int i = 0; i < lista.size(); i++) {

            pw.println("   <option value='" + lista.get(i).getCodigoDocente() + "'>" + lista.get(i).getNombreDocente() + "</option>");
        }
        pw.println("</select>");
    }

    /**
     * Renders one page of the general report: a header with export buttons, then a block of rows
     * for each teacher on the page, and a pager when the total reaches a full page. Each teacher's
     * block has one row per group from listarGrupoAula2, showing that group's average and survey
     * count. "pagina" is 1-based and "cantidad" is the page size; both go through
     * Integer.parseInt, so a missing or non-numeric value throws NumberFormatException before
     * anything is written.
     */
    @SuppressWarnings("empty-statement")
    private void reportePorDocenteEncuestaGeneral(HttpServletRequest request, HttpServletResponse response) throws IOException {
        NumberFormat decimal = new DecimalFormat("#0.00");

        String periodoH = request.getParameter("codPeriodoH");
        String periodoE = request.getParameter("codPeriodoE");
        String codigoDocente = request.getParameter("codDocente");

        int cantRegistro = 0;
        //VARIBLES PARA LA PAGINACION 
        int pagina = Integer.parseInt(request.getParameter("pagina"));
        int cantidad = Integer.parseInt(request.getParameter("cantidad"));
        // Offset of the first teacher on the page: pagina 3 with cantidad 10 gives inicio 20, so
        // the page holds teachers 21 to 30.
        int inicio = (pagina - 1) * cantidad;

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        ReporteEncuestaServices servicios = new ReporteEncuestaServices();
        ArrayList<ReporteEncuesta> lista = null;
        ArrayList<ReporteEncuesta> lista2 = null;
        ArrayList<ReporteEncuesta> lista3 = null;

        // Fetches only this page of teachers. The next call counts all teachers matching the same
        // filters so the pager can size itself.
        lista = servicios.listarDocentesEncuesta(periodoH, periodoE, codigoDocente, inicio, cantidad);
        cantRegistro = servicios.cantidadListaDocentesEncuesta(periodoH, periodoE, codigoDocente);
        //CANTIDAD DE NUMERO DE PAGINACION
        int numero = cantRegistro / cantidad;
        int resto = cantRegistro % cantidad;
        if (resto > 0) {
            numero++;
        }

        pw.println("<div style=\"border: 1px solid #CCCCCC;\">"
                + "                       <div class=\"table-header\">"
                + "                           <table width=\"100%\" height=\"60\">"
                + "             <tbody>"
                + "                 <tr>"
                + "                     <td>Listado de Docentes</td>"
                + "                     <td align=\"right\">");
        if (!codigoDocente.equals("todo")) {
            // Escaped for JavaScript first and HTML second because the browser decodes entities in
            // the onclick attribute before running the script. O'Neil becomes O\'Neil, then
            // O\&#39;Neil in the markup, which the attribute turns back into O\'Neil inside the JS
            // string.
            pw.println("                         <button class=\"btn btn-sm btn-warning\" onclick=\"exportarLista('" + escapeHtml(escapeJs(codigoDocente)) + "');\" type=\"button\">"
                    + "                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>"
                    + "                                               Exportar Lista"
                    + "                                           </button>");
        }

        pw.println("                         <button class=\"btn btn-sm btn-warning\" onclick=\"exportarTodo('todo');\" type=\"button\">"
                + "                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>"
                + "                                               Exportar todo"
                + "                                           </button>"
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
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">DOCENTE</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">GRUPO</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">PLANA</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">PROMEDIO</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CANTIDAD ENCUESTAS</th>"
                + "                                       </tr>"
                + "                                   </thead>"
                + "                                   <tbody>");
        // First and last row numbers shown on this page, used in the "Mostrando del ... al ..."
        // line; with 10 teachers on page 3 they end up 21 and 30. If the page is empty, cont_ini
        // stays 0 and cont_fin becomes inicio.
        int cont_ini = 0;
        int cont_fin = 0;

        // Row numbers continue across pages by starting at inicio + 1, and advance once per
        // teacher rather than once per group row.
        int cont = inicio + 1;
        int cant = 0;
        // Background colour comes from the parity of the teacher number, so all group rows of one
        // teacher share a colour and neighbouring teachers alternate. It is applied only to group
        // rows, not to the number row or the DOCENTE ADICIONAL row.
        String estilo = "";
        // Page-wide counter of group rows, used for span ids puntaje0, puntaje1, ... and passed as
        // ver's fourth argument. It advances for every group row, including those without a score,
        // so groups A (scored), B (none) and C (scored) give ids puntaje0 and puntaje2.
        int contador = 0;
        for (int i = 0; i < lista.size(); i++) {
            if (i == 0) {
                cont_ini = cont;
            }
            String codDocente = lista.get(i).getCodigoDocente();
            if (cont % 2 == 0) {
                estilo = "#FFFAED";
            } else {
                estilo = "#F3FDFF";
            }
            // One query per teacher here and one more per group at the puntajeDocente call below.
            // A page therefore costs two queries up front, plus one per teacher, plus one per
            // group.
            lista2 = servicios.listarGrupoAula2(periodoH, codDocente);
            // Each teacher block starts with a row holding only the N° cell, whose rowspan must
            // cover that row and every row that follows in the block. n group rows give n + 1,
            // while no groups still leave one DOCENTE ADICIONAL row, giving 2 rather than 1.
            if (lista2.size() == 0) {
                cant = lista2.size() + 2;
            } else {
                cant = lista2.size() + 1;
            }

            pw.println("<tr>");
            pw.println("<td rowspan='" + cant + "' align='center' style='vertical-align:middle;'>");
            pw.println("" + cont + "");
            pw.println("</td>");
            pw.println("</tr>");
            
            // A teacher with no groups in the schedule period gets one row with the name and a
            // four-column DOCENTE ADICIONAL cell. Together with the spanning N° cell, these fill
            // the six header columns.
            if (lista2.size() == 0) {
                String nomDocente = lista.get(i).getNombreDocente();
                pw.println("<tr>");
                pw.println("<td style='vertical-align:middle;'>");
                pw.println("" + nomDocente + "");
                pw.println("</td>");
                pw.println("<td style='vertical-align:middle;' colspan='4'>");
                pw.println(" DOCENTE ADICIONAL ");
                pw.println("</td>");
                pw.println("</tr>");
            } else {
                for (int a = 0; a < lista2.size(); a++) {
                    String nomDocente = lista.get(i).getNombreDocente();
                    String puntajeReducido = "";
                    String grupoAula = lista2.get(a).getGrupoAula();
                    String local = lista2.get(a).getP_sede();
                    String cadenaString = lista2.get(a).getCadenaGrupoAula();
                    String nivel = lista2.get(a).getP_nivel();
                    String turno = lista2.get(a).getP_turno();
                    String plana = lista2.get(a).getP_nombrePlana();
                    // Label for the GRUPO column: sede, level and shift on one line, with the
                    // group name in bold below.
                    String cadena = local+ " - " + nivel + " - " + turno+"<br><b>"+grupoAula+"</b>";
                    

                    pw.println("<tr style='background-color:" + estilo + ";'>");
                    pw.println("<td style='vertical-align:middle;'>");
                    pw.println("" + nomDocente + "");
                    pw.println("</td>");
                    pw.println("<td align='center' style='vertical-align:middle;'>");
                    pw.println("" + cadena + "");
                    // The raw group string travels with the row in a hidden input, and is the same
                    // value used just below to scope the score query.
                    pw.println("<input type='hidden' value='" + cadenaString + "'>");
                    pw.println("</td>");
                    pw.println("<td style='vertical-align:middle;'>");
                    pw.println("" + plana + "");
                    pw.println("</td>");
                    // The three-argument puntajeDocente, scoped to this group's string instead of
                    // a single classroom. Each returned row adds a PROMEDIO cell and a CANTIDAD
                    // cell to the current table row.
                    lista3 = servicios.puntajeDocente(periodoE, codDocente, cadenaString);
                    if (lista3.size() != 0) {
                        for (int p = 0; p < lista3.size(); p++) {
                            double puntaje = Double.parseDouble(lista3.get(p).getP_puntaje());
                            puntajeReducido = decimal.format(puntaje).replace(",", ".");
                            String cantEncuestas = lista3.get(p).getP_cantidadEncuestas();
                            pw.println("<td align='center' style='vertical-align:middle;'>");
                            // Same two-decimal formatting and comma swap as in
                            // reportePorDocenteEncuesta. Here the span id and the ver call also
                            // carry contador, so each scored cell's id differs.
                            pw.println("<span id='puntaje" + contador + "' ><a href='javascript:ver(1,\"" + puntajeReducido + "\",\"" + puntaje + "\",\"" + contador + "\")'>" + puntajeReducido + "</a></span>");
                            pw.println("</td>");
                            pw.println("<td align='center' style='vertical-align:middle;'>");
                            pw.println("" + cantEncuestas + "");
                            pw.println("</td>");
                        }
                    } else {
                        // Without score rows, the last two cells read [SIN PROMEDIO] in red and 0,
                        // keeping the row at six cells.
                        puntajeReducido = "[SIN PROMEDIO]";
                        pw.println("<td align='center' style='vertical-align:middle;'>");
                        pw.println("<span id='puntaje' style='color:red;'>" + puntajeReducido + "</span>");
                        pw.println("</td>");
                        pw.println("<td align='center' style='vertical-align:middle;'>");
                        pw.println("0");
                        pw.println("</td>");

                    }
                    pw.println("</tr>");
                    contador++;
                }
            }

            // Advances once per teacher, so after the loop cont is one past the last number
            // printed, hence cont - 1 below.
            cont++;
        }
        cont_fin = cont - 1;
        pw.println("</body></table>");

        // The pager and the "Mostrando" line appear only when the total is at least one full page.
        // 8 teachers at 10 per page show neither, while exactly 10 show a pager with the single
        // page 1 and disabled arrows on both sides.
        if (cantRegistro >= cantidad) {
            pw.println("<div class='row'>"
                    + "<div class='col-xs-6'>"
                    + "<div class='dataTables_info' id='sample-table-2_info' role='status' aria-live='polite'> Mostrando del " + cont_ini + " al " + cont_fin + " de " + cantRegistro + " Docente(s)" + "</div> "
                    + "</div> "
                    + "<div class='col-xs-6'> "
                    + "<div class='dataTables_paginate paging_simple_numbers' id='sample-table-2_paginate'>"
                    + "<ul class='pagination'>");
            int anterior = pagina - 1;
            int siguiente = pagina + 1;
            // On page 1, both the first-page and previous links render disabled, without an href.
            // Otherwise << jumps to page 1 and Anterior to pagina - 1, both through val_reporte.
            if (pagina > 1) {
                pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:val_reporte(1);'> << </a></li>");
                pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:val_reporte(" + anterior + ");'>Anterior</a>"
                        + "</li>");
            } else {
                pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a> << </a></li>");
                pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a>Anterior</a></li>");
            }
            // With more than five pages a five-link window is shown; with five or fewer, the final
            // else lists every page.
            if (numero > 5) {
                if (pagina > 2) {
                    if (numero >= pagina + 5) {
                        // Taken when pagina is above 2 and at most numero - 5, so the window is
                        // centred: numero 10 and pagina 4 give links 2 to 6.
                        for (int i = pagina - 2; i < pagina + 3; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:val_reporte(" + i + ");'>" + i + "</a>"
                                        + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:val_reporte(" + i + ");'>" + i + "</a>"
                                        + "</li>");
                            }
                        }
                    } else if (pagina == numero) {
                        // The five branches for pagina from numero - 4 up to numero start the loop
                        // at different offsets but all cover numero - 4 to numero. With numero 10,
                        // pagina 8 gives 8 - 2 = 6 to 10, the same links as pagina 10 with 10 - 4
                        // = 6 to 10.
                        for (int i = pagina - 4; i <= numero; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:val_reporte(" + i + ");'>" + i + "</a>"
                                        + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:val_reporte(" + i + ");'>" + i + "</a>"
                                        + "</li>");
                            }
                        }
                    } else if (pagina == numero - 1) {
                        for (int i = pagina - 3; i <= numero; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:val_reporte(" + i + ");'>" + i + "</a>"
                                        + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:val_reporte(" + i + ");'>" + i + "</a>"
                                        + "</li>");
                            }
                        }
                    } else if (pagina == numero - 2) {
                        for (int i = pagina - 2; i <= numero; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:val_reporte(" + i + ");'>" + i + "</a>"
                                        + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:val_reporte(" + i + ");'>" + i + "</a>"
                                        + "</li>");
                            }
                        }
                    } else if (pagina == numero - 3) {
                        for (int i = pagina - 1; i <= numero; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:val_reporte(" + i + ");'>" + i + "</a>"
                                        + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:val_reporte(" + i + ");'>" + i + "</a>"
                                        + "</li>");
                            }
                        }
                    } else if (pagina == numero - 4) {
                        for (int i = pagina; i <= numero; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:val_reporte(" + i + ");'>" + i + "</a>"
                                        + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:val_reporte(" + i + ");'>" + i + "</a>"
                                        + "</li>");
                            }
                        }
                    }
                } else {
                    // Pages 1 and 2 both get links 1 to 5: pagina 1 counts from itself, and pagina
                    // 2 from pagina - 1.
                    if (pagina == 1) {
                        for (int i = pagina; i < pagina + 5; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:val_reporte(" + i + ");'>" + i + "</a>"
                                        + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:val_reporte(" + i + ");'>" + i + "</a>"
                                        + "</li>");
                            }
                        }
                    } else {
                        for (int i = pagina - 1; i < pagina + 4; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:val_reporte(" + i + ");'>" + i + "</a>"
                                        + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:val_reporte(" + i + ");'>" + i + "</a>"
                                        + "</li>");
                            }
                        }
                    }
                }
            } else {
                // Five pages or fewer: every page from 1 to numero, with the current one marked
                // active.
                for (int i = 1; i <= numero; i++) {
                    if (pagina == i) {
                        pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:val_reporte(" + i + ");'>" + i + "</a>"
                                + "</li>");
                    } else {
                        pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:val_reporte(" + i + ");'>" + i + "</a>"
                                + "</li>");
                    }
                }
            }
            // Next and last links are live only before the final page, and >> jumps straight to
            // numero.
            if (pagina < numero) {
                pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'><a href='javascript:val_reporte(" + siguiente + ");'>Siguiente</a>"
                        + "</li>");
                pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'><a href='javascript:val_reporte(" + numero + ");'> >> </a>"
                        + "</li>");
            } else {
                pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'><a>Siguiente</a></li>");
                pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'><a> >> </a></li>");
            }
            // Closes the pagination list and the row and column divs opened at the start of the
            // pager.
            pw.println("</ul></div></div></div>");
        }

        // Closes the wrapper divs opened with the header block at the top of the method.
        pw.println("</div></div></div>");

    }
}
