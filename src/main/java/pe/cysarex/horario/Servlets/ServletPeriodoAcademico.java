/*
 * Answers requests about academic periods by branching on the Accion parameter and writing either
 * an HTML fragment or a bare number as text/html. Each handler creates its own
 * PeriodoAcademicoServices, calls one method on it and prints the result, so no state is kept
 * between requests. Dates appear in two shapes: the services side hands back hyphen-separated
 * year-month-day strings, while the browser sees and sends day/month/year with slashes. The
 * listing and edit-form handlers reorder dates one way, and the register and update handlers
 * reorder them the other way. Names and ids placed inside markup go through escaparHtml first.
 */
package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pe.cysarex.horario.Beans.PeriodoAcademico;
import pe.cysarex.horario.Services.PeriodoAcademicoServices;

public class ServletPeriodoAcademico extends HttpServlet {

    /**
     * Overriding service rather than doGet or doPost means GET and POST are handled alike. Action
     * strings are matched exactly as written, so the client must send the same spelling. A missing
     * Accion (null) or an unknown value matches no branch, and the response is left empty with no
     * content type set.
     */
    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        String param = request.getParameter("Accion");
        if ("listadoPeriodoAcademico".equals(param)) {
            listadoPeriodoAcademico(request, response);
        } else if ("registarPeriodoAcademico".equals(param)) {
            registarPeriodoAcademico(request, response);
        } else if ("cambiarEstado".equals(param)) {
            cambiarEstado(request, response);
        } else if ("armarEdicion".equals(param)) {
            armarEdicion(request, response);
        } else if ("actualizarPeriodoAcademico".equals(param)) {
            actualizarPeriodoAcademico(request, response);
        } else if ("listarAnio".equals(param)) {
            listarAnio(request, response);
        } else if ("listarPeriodoAcademico".equals(param)) {
            listarPeriodoAcademico(request, response);
        }
    }

    /**
     * Renders the whole period table. Each stored period yields one row: a running number, the
     * escaped name, both dates reformatted, an edit link that calls the page's armarEdicion with
     * the period code, and a state toggle icon.
     */
    private void listadoPeriodoAcademico(HttpServletRequest request, HttpServletResponse response) throws IOException {
        PeriodoAcademicoServices servicios = new PeriodoAcademicoServices();
        ArrayList<PeriodoAcademico> lista = new ArrayList<PeriodoAcademico>();
        lista = servicios.listarPeriodoAcademico();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
                + "                       <div class=\"table-header\">\n"
                + "                           Listado de Periodo Académico\n"
                + "                       </div>\n"
                + "                       <div>\n"
                + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
                + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
                + "                                   <thead>\n"
                + "                                       <tr role=\"row\">\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">PERIODO ACADÉMICO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">FECHA INICIO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">FECHA TERMINO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">EDICIÓN</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ESTADO</th>\n"
                + "                                       </tr>\n"
                + "                                   </thead>\n"
                + "                                   <tbody>");
        // cont starts at 1 and goes up once per printed row. It serves as the visible row number
        // and, after the loop, tells whether any row was printed.
        int cont = 1;
        for (int i = 0; i < lista.size(); i++) {
            String estado = "";
            // State 1 shows the lit bulb and passes 0 to validar_estado. Any other state shows the
            // off bulb and passes 1, so the link always carries the opposite of the current state.
            if (lista.get(i).getEstadoPeriodo() == 1) {
                estado = "<a href=\"javascript:validar_estado(0," + lista.get(i).getCodigoPeriodo() + ");\" class=\"regular\" >\n"
                        + "<img src=\"imagenes/icons/lightbulb.png\" />\n"
                        + "</a>";
            } else {
                estado = "<a href=\"javascript:validar_estado(1," + lista.get(i).getCodigoPeriodo() + ");\" class=\"regular\" >\n"
                        + "<img src=\"imagenes/icons/lightbulb_off.png\" />\n"
                        + "</a>";
            }
            String iniAc = lista.get(i).getFechaInicioPeriodo();
            String finAc = lista.get(i).getFechaFinalPeriodo();
            // Stored dates are split on hyphens and read as year, month, day, so A-B-C is printed
            // as C/B/A. A value with fewer than three parts throws ArrayIndexOutOfBoundsException,
            // and a null date throws NullPointerException. Either one stops the listing partway
            // through.
            String iniA[] = iniAc.split("-");
            String finA[] = finAc.split("-");
            String iniDia = iniA[2];
            String iniMes = iniA[1];
            String iniAnio = iniA[0];
            String finDia = finA[2];
            String finMes = finA[1];
            String finAnio = finA[0];
            String ini = iniDia + "/" + iniMes + "/" + iniAnio;
            String fin = finDia + "/" + finMes + "/" + finAnio;
            pw.println("   <td align='center' width='20'>" + cont + "</td>"
                    + "    <td>" + escaparHtml(lista.get(i).getNombrePeriodo()) + "</td>"
                    + "    <td align='center' >" + ini + "</td>"
                    + "    <td align='center' >" + fin + "</td>"
                    + "    <td  align='center' width='50'><a href=\"javascript:armarEdicion(" + lista.get(i).getCodigoPeriodo() + ");\" class=\"regular\" >\n"
                    + "            <img src=\"imagenes/icons/page_edit.png\" />\n"
                    + "        </a>"
                    + "    </td>"
                    + "    <td align='center' valign='middle' width='50'>" + estado + "</td>"
                    + " </tr>");
            cont++;
        }
        // If cont is still 1, the loop printed nothing. One placeholder row spanning all six
        // header columns is then shown instead.
        if (cont == 1) {
            pw.println("<tr><td colspan='6' align='center'>No hay registro</td></tr>");
        }
        // Closes the table wrappers and adds a hidden input, cant_est, holding the number of
        // periods returned by the service.
        pw.println("               </tbody>\n"
                + "                               </table>\n"
                + "                           </div>    </div></div><input type='hidden' id='cant_est' value='" + lista.size() + "'>");
    }

    /**
     * Reads the name and two slash-separated dates, rebuilds the dates as year-month-day and
     * prints the integer from registrarPeriodoAcademico as the whole response body. A missing ini
     * or fin parameter throws NullPointerException. A date with fewer than two slashes throws
     * ArrayIndexOutOfBoundsException.
     */
    private void registarPeriodoAcademico(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String nombre = request.getParameter("nombre");
        String iniAc = request.getParameter("ini");
        String finAc = request.getParameter("fin");
        String iniA[] = iniAc.split("/");
        String finA[] = finAc.split("/");
        String iniDia = iniA[0];
        String iniMes = iniA[1];
        String iniAnio = iniA[2];
        String finDia = finA[0];
        String finMes = finA[1];
        String finAnio = finA[2];

        // Reverses the listing conversion: D/M/Y input becomes Y-M-D. The parts are joined exactly
        // as typed, so leading zeros are neither added nor checked, and 1/2/Y becomes Y-2-1.
        String ini = iniAnio + "-" + iniMes + "-" + iniDia;
        String fin = finAnio + "-" + finMes + "-" + finDia;

        PeriodoAcademicoServices servicios = new PeriodoAcademicoServices();
        int dato = servicios.registrarPeriodoAcademico(nombre, ini, fin);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println(dato);
    }

    /**
     * The service is called to change the state only when dato is exactly "1", and the answer is
     * then 1. Any other value answers 0 without touching the service. dato.equals is called
     * directly, so a missing dato parameter throws NullPointerException.
     */
    private void cambiarEstado(HttpServletRequest request, HttpServletResponse response) throws IOException {
        PeriodoAcademicoServices servicios = new PeriodoAcademicoServices();
        String salida = "";
        String dato = request.getParameter("dato");
        String codigo = request.getParameter("codigo");
        if (dato.equals("1")) {
            servicios.cambiarEstado(dato, codigo);
            salida = "1";
        } else {
            salida = "0";
        }
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println(salida);
    }

    /**
     * Loads one period by its code and prints an edit form prefilled with the escaped name and
     * both dates as day/month/year. The inputs use the ids txt_new_nom, txt_new_ini and
     * txt_new_fin. If the service returns null, the first getter call throws NullPointerException.
     */
    private void armarEdicion(HttpServletRequest request, HttpServletResponse response) throws IOException {
        PeriodoAcademicoServices servicios = new PeriodoAcademicoServices();
        String codigo = request.getParameter("codigo");
        PeriodoAcademico periodo = new PeriodoAcademico();
        periodo = servicios.armarEdicion(codigo);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        String iniAc = periodo.getFechaInicioPeriodo();
        String finAc = periodo.getFechaFinalPeriodo();
        // Uses the same hyphen split and reordering as the listing, so the date fields show C/B/A
        // for a stored A-B-C. The same exceptions apply when a date has fewer than three parts.
        String iniA[] = iniAc.split("-");
        String finA[] = finAc.split("-");
        String iniDia = iniA[2];
        String iniMes = iniA[1];
        String iniAnio = iniA[0];
        String finDia = finA[2];
        String finMes = finA[1];
        String finAnio = finA[0];
        String ini = iniDia + "/" + iniMes + "/" + iniAnio;
        String fin = finDia + "/" + finMes + "/" + finAnio;
        pw.println("<center>"
                + "     <table>"
                + "         <tr>"
                + "             <td height='20' colspan='3'></td>"
                + "         </tr>"
                + "         <tr>"
                + "             <td>Periodo Académico: <span style='color:red;'>*</span></td>"
                + "             <td width='10'></td>"
                + "             <td><input class='form-control validate[required]' type='text' id='txt_new_nom' value='" + escaparHtml(periodo.getNombrePeriodo()) + "'></td>"
                + "         </tr>"
                + "         <tr>"
                + "             <td height='15' colspan='3'></td>"
                + "         </tr>"
                + "         <tr>"
                + "             <td>Fecha inicio: <span style='color:red;'>*</span></td>"
                + "             <td width='10'></td>"
                + "             <td>"
                + "                 <div class=' input-group'>"
                + "                     <input class=' form-control  validate[required] input-mask-date' id='txt_new_ini' style='text-align: center;' onblur='validaFecha(this.value);' type='text' placeholder=' dd/mm/yyyy' value='" + ini + "'><!-- input-sm -->"
                + "                     <span class='input-group-addon'><i class='fa fa-calendar'></i></span>"
                + "                 </div>"
                + "             </td>"
                + "         </tr>"
                + "         <tr>"
                + "             <td height='15' colspan='3'></td>"
                + "         </tr>"
                + "         <tr>"
                + "             <td>Fecha termino: <span style='color:red;'>*</span></td>"
                + "             <td width='10'></td>"
                + "             <td>"
                + "                 <div class=' input-group'>"
                + "                     <input class=' form-control  validate[required] input-mask-date' id='txt_new_fin' style='text-align: center;' onblur='validaFecha(this.value);' type='text' placeholder=' dd/mm/yyyy' value='" + fin + "'><!-- input-sm -->"
                + "                     <span class='input-group-addon'><i class='fa fa-calendar'></i></span>"
                + "                 </div>"
                + "             </td>"
                + "         </tr>"
                + "     </table>"
                + "</center>");

    }

    /**
     * Takes the same inputs and does the same date conversion as registration, plus the period
     * code, which is passed as the last argument to actualizarPeriodoAcademico. The integer the
     * service returns is printed as the response body.
     */
    private void actualizarPeriodoAcademico(HttpServletRequest request, HttpServletResponse response) throws IOException {
        PeriodoAcademicoServices servicios = new PeriodoAcademicoServices();
        String codigo = request.getParameter("codigo");
        String nombre = request.getParameter("nombre");
        String iniAc = request.getParameter("ini");
        String finAc = request.getParameter("fin");
        String iniA[] = iniAc.split("/");
        String finA[] = finAc.split("/");
        String iniDia = iniA[0];
        String iniMes = iniA[1];
        String iniAnio = iniA[2];
        String finDia = finA[0];
        String finMes = finA[1];
        String finAnio = finA[2];
        String ini = iniAnio + "-" + iniMes + "-" + iniDia;
        String fin = finAnio + "-" + finMes + "-" + finDia;
        int dato = servicios.actualizarPeriodoAcademico(nombre, ini, fin, codigo);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println(dato);
    }

    /**
     * Builds a select whose id is the escaped nombre parameter and whose onChange text comes from
     * ServletUbigeo.manejador applied to accion. A blank prompt option comes first.
     */
    private void listarAnio(HttpServletRequest request, HttpServletResponse response) throws IOException {
        PeriodoAcademicoServices servicios = new PeriodoAcademicoServices();
        ArrayList<PeriodoAcademico> lista = new ArrayList<PeriodoAcademico>();
        String accion = request.getParameter("accion");
        String nombre = request.getParameter("nombre");

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        lista = servicios.listarAnio();
        pw.println("<select id='" + escaparHtml(nombre) + "' class='form-control validate[required]'  onChange='" + ServletUbigeo.manejador(accion) + "'>");
        pw.println("<option value=''>[SELECCIONE]</option>");
        // Each year record becomes an option with the period code as its value and the year plus
        // an (Activo) suffix as its label. Every option carries the selected attribute; with
        // several marked, a single-choice select shows the last one.
        for (int i = 0; i < lista.size(); i++) {
            pw.println("<option selected value='" + lista.get(i).getCodigoPeriodo() + "'>" + lista.get(i).getAnio() + " (Activo)</option>");
        }
        pw.println("</select>");

    }

    /**
     * Builds a select of the same shape from the full period list. Only periods with state 1 get
     * the selected attribute and the ACTIVO suffix, so a single active period is preselected. With
     * none active, the prompt option stays showing.
     */
    private void listarPeriodoAcademico(HttpServletRequest request, HttpServletResponse response) throws IOException {
        PeriodoAcademicoServices servicios = new PeriodoAcademicoServices();
        ArrayList<PeriodoAcademico> lista = new ArrayList<PeriodoAcademico>();
        lista = servicios.listarPeriodoAcademico();
        String id = request.getParameter("nombre");
        String accion = request.getParameter("accion");
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<select class='form-control validate[required]' id='" + escaparHtml(id) + "' onchange='" + ServletUbigeo.manejador(accion) + "'>");
        pw.println("<option value=\"\">[SELECCIONE PERIODO]</option>");
        for (int i = 0; i < lista.size(); i++) {
            if (lista.get(i).getEstadoPeriodo() == 1) {
                pw.println("<option value='" + lista.get(i).getCodigoPeriodo() + "' selected>" + escaparHtml(lista.get(i).getNombrePeriodo()) + " - ACTIVO</option>");
            } else {
                pw.println("<option value='" + lista.get(i).getCodigoPeriodo() + "'>" + escaparHtml(lista.get(i).getNombrePeriodo()) + "</option>");
            }
        }
        pw.println("</select>");
    }

    /**
     * Replaces the five characters that are special in HTML text and quoted attributes with entity
     * references and copies every other character unchanged. For example, a<b & 'c' becomes a&lt;b
     * &amp; &#39;c&#39;. Null comes back as null, which string concatenation then prints as the
     * word null.
     */
    private static String escaparHtml(String texto) {
        if (texto == null) {
            return null;
        }
        // The builder starts at the input length and grows as needed, since each replaced
        // character adds between three and five characters.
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

}
