/*
 * Answers HTTP requests about levels ("nivel") by dispatching on the "Accion" request parameter to
 * one private handler per action. Each handler builds a new NivelServices, reads its own request
 * parameters and makes one service call. Read actions write an HTML fragment to the response: a
 * six-column table, a select element, an edit form, or a single digit. The register, state-change
 * and update actions write no body at all. The class has no fields, so no state carries from one
 * request to the next, and escapeHtml is the one helper the handlers share for text placed in
 * markup.
 */
package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pe.cysarex.horario.Beans.Nivel;
import pe.cysarex.horario.Services.NivelServices;

public class ServletNivel extends HttpServlet {

    /**
     * Overriding service rather than doGet or doPost sends every HTTP method through this
     * dispatcher. An absent or unrecognised Accion matches no branch, so the response gets no
     * content type and an empty body.
     */
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        String param = request.getParameter("Accion");

        // Putting the literal first lets equals run safely when getParameter returns null for a
        // missing Accion. That null then just falls through every branch.
        if ("listadoNivel".equals(param)) {
            this.listadoNivel(request, response);
        } else if ("listadoNivelBusqueda".equals(param)) {
            this.listadoNivelBusqueda(request, response);
        } else if ("registarNivel".equals(param)) {
            this.registarNivel(request, response);
        } else if ("cambiarEstado".equals(param)) {
            this.cambiarEstado(request, response);
        } else if ("cargarNivel".equals(param)) {
            this.cargarNivel(request, response);
        }else if ("cargarNivelGeneral".equals(param)) {
            this.cargarNivelGeneral(request, response);
        } 
        else if ("armarEditar".equals(param)) {
            this.armarEditar(request, response);
        } else if ("actualizar".equals(param)) {
            this.actualizar(request, response);
        }else if ("cargarNivelBlo".equals(param)) {
            this.cargarNivelBlo(request, response);
        }else if ("cargarNivelSec".equals(param)) {
            this.cargarNivelSec(request, response);
        }else if ("cantidadUsoNivel".equals(param)) {
            this.cantidadUsoNivel(request, response);
        }else if ("listadoNivelBusquedaRegistro".equals(param)) {
            this.listadoNivelBusquedaRegistro(request, response);
        }
    }

    /**
     * Renders every level, with no filter, as a table fragment. It differs from the two other
     * listings only in the service call, the JavaScript toggle function (validar_estadoTotal) and
     * some whitespace.
     */
    private void listadoNivel(HttpServletRequest request, HttpServletResponse response) throws IOException {

        NivelServices servicios = new NivelServices();
        ArrayList<Nivel> lista = null;
        // The loop below calls lista.size() directly, so the service has to return a list, empty
        // rather than null, when there is nothing to show.
        lista = servicios.listarNivel();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
                + "                       <div class=\"table-header\">\n"
                + "                           <table width=\"100%\" > "
                + "            <tbody> "
                + "                <tr> "
                + "                    <td>Listado de Niveles</td> "
                + "                    <td align=\"right\"> "
                + "                    </td> "
                + "                    <td width=\"10\"></td> "
                + "                </tr> "
                + "            </tbody> "
                + "        </table> "
                + "                      </div>\n"
                + "                       <div>\n"
                + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
                + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
                + "                                   <thead>\n"
                + "                                       <tr role=\"row\">\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TIPO CENTRO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CENTRO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">NIVEL</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">EDICIÓN</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ESTADO</th>\n"
                + "                                       </tr>\n"
                + "                                   </thead>\n"
                + "                                   <tbody>");
        // cont does two jobs: it is the visible row number and, after the loop, the test for an
        // empty list. With three levels the rows are numbered 1, 2 and 3, and cont ends at 4.
        int cont = 1;
        for (int i = 0; i < lista.size(); i++) {
            // Rows with an even cont (2, 4, …) get class "alt" for striping. This opening tag is
            // closed by the " </tr>" at the end of the cell println below.
            if (cont % 2 == 0) {
                pw.println("<tr class=\"alt\" >");
            } else {
                pw.println("<tr >");
            }
            String estado = "";
            // Only an estado of exactly 1 shows the lit bulb, and its link passes 0; any other
            // value, such as 0 or 2, shows the dark bulb and passes 1. The click therefore always
            // asks for the other state, and that value reaches cambiarEstado as "dato".
            if (lista.get(i).getEstadoNivel() == 1) {
                estado = "<a href=\"javascript:validar_estadoTotal(0," + lista.get(i).getCodigoNivel() + ");\" class=\"regular\" >\n"
                        + "<img src=\"imagenes/icons/lightbulb.png\" />\n"
                        + "</a>";
            } else {
                estado = "<a href=\"javascript:validar_estadoTotal(1," + lista.get(i).getCodigoNivel() + ");\" class=\"regular\" >\n"
                        + "<img src=\"imagenes/icons/lightbulb_off.png\" />\n"
                        + "</a>";
            }
            // Only the level name goes through escapeHtml here. codigoNivel is concatenated
            // straight into the armarEdicion and toggle JavaScript calls.
            pw.println("    <td align='center'>" + cont + "</td>"
                    + "    <td>" + lista.get(i).getNombreTipoCentro() + "</td>"
                    + "    <td>" + lista.get(i).getNombreCentro() + "</td>"
                    + "    <td>" + escapeHtml(lista.get(i).getNombreNivel()) + "</td>"
                    + "    <td  align='center' width='30'><a href=\"javascript:armarEdicion(" + lista.get(i).getCodigoNivel() + ");\" class=\"regular\" >\n"
                    + "            <img src=\"imagenes/icons/page_edit.png\" />\n"
                    + "        </a>"
                    + "    </td>"
                    + "    <td align='center' valign='middle' width='30'>" + estado + "</td>"
                    + " </tr>");
            cont = cont + 1;
        }

        // cont still being 1 means the loop never ran. In that case one row spanning all six
        // columns takes the place of data, so the tbody is never empty.
        if (cont == 1) {
            pw.println("<tr><td colspan='6' align='center'>No hay Tipo centros registrados</td></tr>");
        }
        // The two closing printlns close the tbody, the data table and the three divs opened in
        // the header block, in that order.
        pw.println("   </tbody>\n"
                + "</table>");
        pw.println("        </div>\n"
                + "    </div></div>");
    }

    /**
     * Same table as listadoNivel, but filtered by tipo centro and centro, and its toggle links
     * call validar_estado instead.
     */
    private void listadoNivelBusqueda(HttpServletRequest request, HttpServletResponse response) throws IOException {

        NivelServices servicios = new NivelServices();
        ArrayList<Nivel> lista = null;
        String codTipoCentro = request.getParameter("codTipoCentro");
        String codCentro = request.getParameter("codCentro");
        // Both filters pass as the raw strings from the request, null when the parameter is
        // absent. Any parsing or handling of null is left to NivelServices.
        lista = servicios.listarNivel(codTipoCentro, codCentro);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
                + "                       <div class=\"table-header\">\n"
                + "                           <table width=\"100%\" > "
                + "            <tbody> "
                + "                <tr> "
                + "                    <td>Listado de Niveles</td> "
                + "                    <td align=\"right\"> "
                + "                    </td> "
                + "                    <td width=\"10\"></td> "
                + "                </tr> "
                + "            </tbody> "
                + "        </table> "
                + "                      </div>\n"
                + "                       <div>\n"
                + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
                + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
                + "                                   <thead>\n"
                + "                                       <tr role=\"row\">\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TIPO CENTRO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CENTRO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">NIVEL</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">EDICIÓN</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ESTADO</th>\n"
                + "                                       </tr>\n"
                + "                                   </thead>\n"
                + "                                   <tbody>");
        int cont = 1;
        for (int i = 0; i < lista.size(); i++) {
            if (cont % 2 == 0) {
                pw.println("<tr class=\"alt\" >");
            } else {
                pw.println("<tr >");
            }
            String estado = "";
            if (lista.get(i).getEstadoNivel() == 1) {
                estado = "<a href=\"javascript:validar_estado(0," + lista.get(i).getCodigoNivel() + ");\" class=\"regular\" >\n"
                        + "<img src=\"imagenes/icons/lightbulb.png\" />\n"
                        + "</a>";
            } else {
                estado = "<a href=\"javascript:validar_estado(1," + lista.get(i).getCodigoNivel() + ");\" class=\"regular\" >\n"
                        + "<img src=\"imagenes/icons/lightbulb_off.png\" />\n"
                        + "</a>";
            }
            pw.println("    <td align='center'  >" + cont + "</td>"
                    + "    <td>" + lista.get(i).getNombreTipoCentro() + "</td>"
                    + "    <td>" + lista.get(i).getNombreCentro() + "</td>"
                    + "    <td>" + escapeHtml(lista.get(i).getNombreNivel()) + "</td>"
                    + "    <td  align='center' width='30'><a href=\"javascript:armarEdicion(" + lista.get(i).getCodigoNivel() + ");\" class=\"regular\" >\n"
                    + "            <img src=\"imagenes/icons/page_edit.png\" />\n"
                    + "        </a>"
                    + "    </td>"
                    + "    <td align='center' valign='middle' width='30'>" + estado + "</td>"
                    + " </tr>");
            cont = cont + 1;
        }

        if (cont == 1) {
            pw.println("<tr><td colspan='6' align='center'>No hay Tipo centros registrados</td></tr>");
        }
        pw.println("   </tbody>\n"
                + "</table>");
        pw.println("       </div>\n"
                + "   </div></div>");
    }

    /**
     * Creates a level by passing centro first and name second. Nothing is written to the response,
     * so the client gets an empty body unless the service throws.
     */
    private void registarNivel(HttpServletRequest request, HttpServletResponse response) {

        NivelServices servicios = new NivelServices();
        String nivel = request.getParameter("nivel");
        String codCentro = request.getParameter("codCentro");
        servicios.registrarNivel(codCentro, nivel);
    }

    /**
     * dato is the target state taken from a listing's toggle link (0 or 1), and codNivel is the
     * level's code from the same link. Like the other write actions, it returns an empty body.
     */
    private void cambiarEstado(HttpServletRequest request, HttpServletResponse response) {

        NivelServices servicios = new NivelServices();
        String dato = request.getParameter("dato");
        String codNivel = request.getParameter("codNivel");
        servicios.cambiarEstado(dato, codNivel);
    }

    /**
     * Builds a select of the levels for one centro. The caller picks the element id through
     * "nombre", and ServletUbigeo.manejador turns "accion" into the onChange text.
     */
    private void cargarNivel(HttpServletRequest request, HttpServletResponse response) throws IOException {

        NivelServices servicios = new NivelServices();
        ArrayList<Nivel> lista = null;
        // Lower-case "accion" is a different parameter from the dispatcher's "Accion", because
        // getParameter is case-sensitive.
        String accion = request.getParameter("accion");
        String nombre = request.getParameter("nombre");
        String codCentro = request.getParameter("codCentro");
        lista = servicios.cargarNivel(codCentro);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        // The id and onChange values sit in single quotes. escapeHtml turns an apostrophe in
        // nombre into &#39;. A missing nombre gives escapeHtml a null, and concatenation then
        // prints the id as 'null'.
        pw.println("<select id='" + escapeHtml(nombre) + "' class='form-control validate[required]' onChange='" + ServletUbigeo.manejador(accion) + "'>");
        // The placeholder option has an empty value, so the validate[required] class on the select
        // rejects a form left on "[Seleccione]".
        pw.println("<option value=''>[Seleccione]</option>");
        for (int i = 0; i < lista.size(); i++) {
            pw.println("<option value='" + lista.get(i).getCodigoNivel() + "'>" + escapeHtml(lista.get(i).getNombreNivel()) + "</option>");
        }

        pw.println("</select>");

    }
    
    /**
     * Same select as cargarNivel, but it lists levels without any centro filter through
     * cargatNivel. It drops the form-control class but keeps validate[required].
     */
    private void cargarNivelGeneral (HttpServletRequest request, HttpServletResponse response) throws IOException{
        
    
        NivelServices servicios = new NivelServices();
        ArrayList<Nivel> lista = null;
        String accion = request.getParameter("accion");
        String nombre = request.getParameter("nombre");
    
        lista = servicios.cargatNivel();

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        pw.println("<select id='" + escapeHtml(nombre) + "' class='validate[required]' onChange='" + ServletUbigeo.manejador(accion) + "'>");
        pw.println("<option value=''>[Seleccione]</option>");
        for (int i = 0; i < lista.size(); i++) {
            pw.println("<option value='" + lista.get(i).getCodigoNivel() + "'>" + escapeHtml(lista.get(i).getNombreNivel()) + "</option>");
        }

        pw.println("</select>");
        
    }

    /**
     * Loads one level by codNivel and writes an edit form: tipo centro and centro as read-only
     * labels, and the name in the text input txt_nom_nivel.
     */
    private void armarEditar(HttpServletRequest request, HttpServletResponse response) throws IOException {

        NivelServices servicios = new NivelServices();
        Nivel nivel = new Nivel();
        String codNivel = request.getParameter("codNivel");
        String nombre = request.getParameter("nombre");
        // The getters below are called directly on the result, so nombreNivel has to return an
        // object for any code it receives.
        nivel = servicios.nombreNivel(codNivel);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        // The input's value attribute is single-quoted, which is why the name goes through
        // escapeHtml. A name such as D'ARTE is written as value='D&#39;ARTE' and keeps the
        // attribute intact. The onChange handler conMayusculas runs on the client.
        pw.println("<center> <table border='1'>"
                + "      <br>"
                + "      <tr>"
                + "          <td><b>Tipo Centro </b></td>"
                + "          <td width='10'></td>"
                + "          <td><label>" + nivel.getNombreTipoCentro() + "</label></td>"
                + "      </tr>"
                + "      <tr>"
                + "          <td colspan='3' height='15'></td>"
                + "      </tr>"
                + "      <tr>"
                + "          <td><b>Centro </b></td>"
                + "          <td width='10'></td>"
                + "          <td><label>" + nivel.getNombreCentro() + "</label></td>"
                + "      </tr>"
                + "      <tr>"
                + "          <td colspan='3' height='15'></td>"
                + "      </tr>"
                + "      <tr>"
                + "          <td><b>Nivel </b> <span style='color:'>*</span></td>"
                + "          <td width='10'></td>"
                + "          <td><input id='txt_nom_nivel' type='text' class='form-control validate[required,custom[onlyLetterSp]]' value='" + escapeHtml(nivel.getNombreNivel()) + "' onChange='conMayusculas(this);'></td>"
                + "      </tr>"
                + "  </table>"
                + "</center>");
    }

    /**
     * Saves a new name for a level. The order here is code first, then name, unlike
     * registrarNivel, which takes centro first. No body is written.
     */
    private void actualizar(HttpServletRequest request, HttpServletResponse response) throws IOException {

        NivelServices servicios = new NivelServices();
        String nombre = request.getParameter("nombre");
        String codNivel = request.getParameter("codNivel");

        servicios.actualizar(codNivel, nombre);
    }
    
    /**
     * Builds a level select filtered by sede, tipo centro and centro. This select has no
     * validate[required] class, so the client validator accepts the empty "[Seleccione]" choice.
     */
    private void cargarNivelBlo(HttpServletRequest request, HttpServletResponse response) throws IOException {

        NivelServices servicios = new NivelServices();
        ArrayList<Nivel> lista = null;
        String accion = request.getParameter("accion");
        String nombre = request.getParameter("nombre");
        String codCentro = request.getParameter("codCentro");
        String codSede = request.getParameter("codSede");
        String codTipoCentro = request.getParameter("codTipoCentro");
        // The three-argument cargarNivel overload takes sede, tipo centro and centro in that
        // order, which is not the order the parameters are read above.
        lista = servicios.cargarNivel(codSede, codTipoCentro, codCentro);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        pw.println("<select id='" + escapeHtml(nombre) + "' class='form-control' onChange='" + ServletUbigeo.manejador(accion) + "'>");
        pw.println("<option value=''>[Seleccione]</option>");
        for (int i = 0; i < lista.size(); i++) {
            pw.println("<option value='" + lista.get(i).getCodigoNivel() + "'>" + escapeHtml(lista.get(i).getNombreNivel()) + "</option>");
        }

        pw.println("</select>");

    }
    
    /**
     * Identical in markup to cargarNivel, including validate[required], but the option list comes
     * from cargarNivelSec for the given centro.
     */
    private void cargarNivelSec(HttpServletRequest request, HttpServletResponse response) throws IOException {

        NivelServices servicios = new NivelServices();
        ArrayList<Nivel> lista = null;
        String accion = request.getParameter("accion");
        String nombre = request.getParameter("nombre");
        String codCentro = request.getParameter("codCentro");
        lista = servicios.cargarNivelSec(codCentro);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        pw.println("<select id='" + escapeHtml(nombre) + "' class='form-control validate[required]' onChange='" + ServletUbigeo.manejador(accion) + "'>");
        pw.println("<option value=''>[Seleccione]</option>");
        for (int i = 0; i < lista.size(); i++) {
            pw.println("<option value='" + lista.get(i).getCodigoNivel() + "'>" + escapeHtml(lista.get(i).getNombreNivel()) + "</option>");
        }

        pw.println("</select>");

    }
    
    /**
     * Turns the service's usage count into a flag: exactly 0 writes "0", and any other value,
     * including a negative one, writes "1". A count of 5 gives "1". println adds a line separator
     * after the digit, so the client receives it with a trailing newline.
     */
    private void cantidadUsoNivel (HttpServletRequest request, HttpServletResponse response) throws IOException{
    
        NivelServices servicios = new NivelServices();
        String codNivel = request.getParameter("codNivel");
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        // The content type and writer are set up before this call. If cantidadUsoNivel throws, no
        // digit is written.
        int dato =servicios.cantidadUsoNivel(codNivel);
        if(dato==0)
        {
            pw.println("0");
        } else{
            pw.println("1");
        }

    
    }
    
     /**
      * A third variant of the level table, filtered only by centro through the single-argument
      * listarNivel. Its toggle links call validar_estadoBusqueda, and its empty-list message is
      * worded differently.
      */
     private void listadoNivelBusquedaRegistro(HttpServletRequest request, HttpServletResponse response) throws IOException {

        NivelServices servicios = new NivelServices();
        ArrayList<Nivel> lista = null;
        String codCentro = request.getParameter("codCentro");
        lista = servicios.listarNivel(codCentro);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
                + "                       <div class=\"table-header\">\n"
                + "                           <table width=\"100%\" > "
                + "            <tbody> "
                + "                <tr> "
                + "                    <td>Listado de Niveles</td> "
                + "                    <td align=\"right\"> "
                + "                    </td> "
                + "                    <td width=\"10\"></td> "
                + "                </tr> "
                + "            </tbody> "
                + "        </table> "
                + "                      </div>\n"
                + "                       <div>\n"
                + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
                + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
                + "                                   <thead>\n"
                + "                                       <tr role=\"row\">\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TIPO CENTRO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CENTRO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">NIVEL</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">EDICIÓN</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ESTADO</th>\n"
                + "                                       </tr>\n"
                + "                                   </thead>\n"
                + "                                   <tbody>");
        int cont = 1;
        for (int i = 0; i < lista.size(); i++) {
            if (cont % 2 == 0) {
                pw.println("<tr class=\"alt\" >");
            } else {
                pw.println("<tr >");
            }
            String estado = "";
            if (lista.get(i).getEstadoNivel() == 1) {
                estado = "<a href=\"javascript:validar_estadoBusqueda(0," + lista.get(i).getCodigoNivel() + ");\" class=\"regular\" >\n"
                        + "<img src=\"imagenes/icons/lightbulb.png\" />\n"
                        + "</a>";
            } else {
                estado = "<a href=\"javascript:validar_estadoBusqueda(1," + lista.get(i).getCodigoNivel() + ");\" class=\"regular\" >\n"
                        + "<img src=\"imagenes/icons/lightbulb_off.png\" />\n"
                        + "</a>";
            }
            pw.println("    <td align='center'  >" + cont + "</td>"
                    + "    <td>" + lista.get(i).getNombreTipoCentro() + "</td>"
                    + "    <td>" + lista.get(i).getNombreCentro() + "</td>"
                    + "    <td>" + escapeHtml(lista.get(i).getNombreNivel()) + "</td>"
                    + "    <td  align='center' width='30'><a href=\"javascript:armarEdicion(" + lista.get(i).getCodigoNivel() + ");\" class=\"regular\" >\n"
                    + "            <img src=\"imagenes/icons/page_edit.png\" />\n"
                    + "        </a>"
                    + "    </td>"
                    + "    <td align='center' valign='middle' width='30'>" + estado + "</td>"
                    + " </tr>");
            cont = cont + 1;
        }

        if (cont == 1) {
            pw.println("<tr><td colspan='6' align='center'>No Tipo centros registrados</td></tr>");
        }
        // One println closes the same tbody, table and three divs as the other listings, with tab
        // indentation.
        pw.println("</tbody>\n"
                + "\t\t\t</table>\n"
                + "\t\t\t</div>\n"
                + "\t\t\t</div></div>");
    }

    /**
     * Replaces the five characters that can break HTML text or attribute values with entities and
     * copies everything else unchanged. For example, A&B<1> becomes A&amp;B&lt;1&gt;. A null input
     * returns null rather than an empty string, so callers that concatenate the result write the
     * text "null". The StringBuilder starts at the input's length and grows whenever replacements
     * make the output longer.
     */
    private static String escapeHtml(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                // Escaping the apostrophe matters here because the select ids and the edit input's
                // value are written inside single-quoted attributes.
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

}
