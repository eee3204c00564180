/*
 * Serves AJAX requests for zones, for the mapping of zones to sedes and to districts, and for a
 * paged teacher listing. It answers with HTML fragments or with a one-character status string.
 * service reads the "Accion" parameter and hands the request to exactly one private handler. Each
 * handler builds its own service objects, calls them, and writes straight to the response writer,
 * so no state is shared between requests or handlers. Zone names pass through escaparAtributo
 * before being embedded. The paged listings turn pagina and cantidad into a row offset, and they
 * get a page count by ceiling division.
 */
package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Beans.Zona;
import pe.cysarex.horario.Beans.ZonaDistrito;
import pe.cysarex.horario.Beans.ZonaSede;
import pe.cysarex.horario.Services.DocenteServices;
import pe.cysarex.horario.Services.ZonaDistritoServices;
import pe.cysarex.horario.Services.ZonaSedeServices;
import pe.cysarex.horario.Services.ZonaServices;

/**
 * The servlet declares no instance fields, so concurrent requests on the single servlet instance
 * only touch the locals and service objects each handler creates for itself.
 */
public class ServletZona extends HttpServlet {

    /**
     * Overriding service rather than doGet or doPost means GET, POST and every other method reach
     * the same dispatch. If Accion matches no branch, including when it is missing, nothing is
     * written and the client gets an empty body.
     */
    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // Each comparison puts the literal first, so a null Accion simply fails every equals check
        // instead of throwing NullPointerException.
        String param = request.getParameter("Accion");
        if ("listarZonas".equals(param)) {
            listarZonas(request, response);
        } else if ("registrarZonas".equals(param)) {
            registrarZonas(request, response);
        } else if ("armarEdicion".equals(param)) {
            armarEdicion(request, response);
        } else if ("actualizarZona".equals(param)) {
            actualizarZona(request, response);
        } else if ("validarCantidadUsoZona".equals(param)) {
            validarCantidadUsoZona(request, response);
        } else if ("cambiarEstado".equals(param)) {
            cambiarEstado(request, response);
        } else if ("listarZonaSedes".equals(param)) {
            listarZonaSedes(request, response);
        } else if ("formularioAsignarZona".equals(param)) {
            formularioAsignarZona(request, response);
        } else if ("registrarAsignacion".equals(param)) {
            registrarAsignacion(request, response);
        } else if ("actualizarZonaSede".equals(param)) {
            actualizarZonaSede(request, response);
        } else if ("eliminarZonaSede".equals(param)) {
            eliminarZonaSede(request, response);
        } else if ("listarZonaDistrito".equals(param)) {
            listarZonaDistrito(request, response);
        } else if ("registrarAsignacionZonDist".equals(param)) {
            registrarAsignacionZonDist(request, response);
        } else if ("actualizarZonaDistrito".equals(param)) {
            actualizarZonaDistrito(request, response);
        } else if ("listarDocentePorApellido".equals(param)) {
            // Only this branch passes an extra argument: the raw "apellido" parameter is forwarded
            // as the search term. The listarDocente branch below reaches the same method with an
            // empty string instead.
            listarDocentePorApellido(request, response, request.getParameter("apellido"));
        } else if ("listarZonasActivas".equals(param)) {
            listarZonasActivas(request, response);
        } else if ("consultarDocentesAsignadosZona".equals(param)) {
            consultarDocentesAsignadosZona(request, response);
        } else if ("eliminarDocentesAsignadosZona".equals(param)) {
            eliminarDocentesAsignadosZona(request, response);
        } else if ("listarDocente".equals(param)) {
            listarDocente(request, response);
        }
        
    }


    /**
     * Renders every zone the service returns as a four-column table: running number, escaped name,
     * an edit link calling validar_edicion with the zone code, and a light-bulb link that toggles
     * the state. If the list is empty, a single message row spans all four columns.
     */
    private void listarZonas(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // The empty list created here is replaced by the service result on the next line, so only
        // the returned list is ever iterated.
        ArrayList<Zona> lista = new ArrayList<Zona>();
        ZonaServices servicio = new ZonaServices();
        lista = servicio.listarZonas();

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<div style='border: 1px solid #CCCCCC;'>"
                + "<div class='table-header'>Listado de Zonas</div>"
                + "<div>"
                + "<div class='dataTables_wrapper form-inline no-footer' id='sample-table-2_wrapper'>"
                + "<table class='table table-striped table-bordered table-hover dataTable no-footer' id='sample-table-2' role='grid' aria-describedby='sample-table-2_info' >"
                + "<thead><tr role='row'><th tabindex='0' class='center' rowspan='1' width='35px;' colspan='1' >N°</th><th tabindex='0' class='center' rowspan='1' colspan='1'>ZONA</th>"
                + "<th tabindex='0' class='center' rowspan='1'  width='35px;' colspan='1'>EDICIÓN</th>"
                + "<th tabindex='0' class='center' rowspan='1'  width='35px;' colspan='1'>ESTADO</th>"
                + "</tr></thead><tbody><tr>");
        // The visible row number starts at 1 and advances once per zone, so it always equals i + 1
        // in this unpaged list.
        int cont = 1;

        for (int i = 0; i < lista.size(); i++) {
            String estado = "";
            // State 1 is shown as the lit bulb, and its link asks validar_estado for state 0.
            // Every other value is shown as off, and its link asks for state 1. So the link always
            // carries the target state: for an active zone with code 7 the link is
            // validar_estado(0,7).
            if (lista.get(i).getEstadoZona() == 1) {
                estado = "<a href=\"javascript:validar_estado(0," + lista.get(i).getCodigoZona() + ");\" class='regular' data-rel='tooltip' data-original-title='Activo'>"
                        + "<img src='imagenes/icons/lightbulb.png' />"
                        + "</a>";
            } else {
                estado = "<a href=\"javascript:validar_estado(1," + lista.get(i).getCodigoZona() + ");\" class='regular' data-rel='tooltip' data-original-title='Inactivo'>"
                        + "<img src='imagenes/icons/lightbulb_off.png' />"
                        + "</a>";
            }

            // Only the name is escaped. The code is placed inside a JavaScript call in an href, so
            // it must be a value that reads correctly there as written.
            pw.println("<td align='center'>" + cont + "</td>" + "<td>" + escaparAtributo(lista.get(i).getNombreZona()) + "</td>"
                    + "<td align='center'>"
                    + "<a href='javascript:validar_edicion(" + lista.get(i).getCodigoZona() + ")' data-rel='tooltip' data-original-title='Modificar'>"
                    + "<img src='imagenes/icons/page_edit.png'/>"
                    + "</a>"
                    + "</td>"
                    + "<td align='center'>"
                    + estado
                    + "</td>");
            pw.println("</tr>");
            cont++;
        }
        // This check runs after the loop, so on an empty list the header row is followed directly
        // by the message row with colspan 4.
        if (lista.size() == 0) {
            pw.println("<tr align='center'>"
                    + "<td colspan='4'>"
                    + "<b style='color:red;'>AÚN NO SE HA REGISTRADO ALGUNA ZONA</b>"
                    + "</td>"
                    + "</tr>");
        }
        // Closes the tbody, table and the three wrapper divs opened in the header, in reverse
        // order of opening.
        pw.println("       </tbody>" + "</table>" + "</div>" + "</div>" + "</div>");
    }

    /**
     * Registers a zone from the Tzona parameter and maps the service result to the client's code.
     * A result of 0 becomes "1", and any positive result becomes "0". A negative result matches
     * neither branch, so the body stays empty.
     */
    private void registrarZonas(HttpServletRequest request, HttpServletResponse response) throws IOException {
        ZonaServices servicios = new ZonaServices();
        String nombreZona = request.getParameter("Tzona");
        int dato = servicios.registrarZonas(nombreZona);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        if (dato == 0) {
            pw.println("1");
        } else if (dato > 0) {
            pw.println("0");
        }
    }

    /**
     * Loads a single zone by its code and returns the edit form with the current name pre-filled.
     * The name sits inside a single-quoted value attribute, so escaping turns an apostrophe into
     * &#39; and keeps it from ending the attribute early.
     */
    private void armarEdicion(HttpServletRequest request, HttpServletResponse response) throws IOException {
        ZonaServices servicios = new ZonaServices();
        // This freshly built Zona is discarded, because the service result replaces it on the next
        // statement. The getNombreZona call below therefore depends on NombreZonas returning a
        // non-null object.
        Zona zona = new Zona();
        String codigoZona = request.getParameter("codigoZona");
        zona = servicios.NombreZonas(codigoZona);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        pw.println("<center>"
                + "  <table border='0' style='width:75%;'>"
                + "      <tr>"
                + "          <td colspan='3' height='30'></td>"
                + "      </tr>"
                + "      <tr>"
                + "          <td width='10'></td>"
                + "          <td>Nombre de Zona:</b> <font color=\"#FF0000\">*</font>"
                + "              <input id='txt_nom' type='text' class='form-control validate[required,custom[onlyLetterNumber]]' value='" + escaparAtributo(zona.getNombreZona()) + "' onChange='conMayusculas(this);' >"
                + "</td>"
                + "          <td width='20'></td>"
                + "      </tr>"
                + "      <tr>"
                + "          <td colspan='3' height='10'></td>"
                + "      </tr>"
                + "      <tr>"
                + "          <td align='right' colspan='3'><b><font color=\"#FF0000\">*</font>: Campo obligatorio</b></td>"
                + "      </tr>"
                + "  </table>"
                + "</center>");
    }

    /**
     * Passes the zone code and the new name to the service. No content type is set and nothing is
     * written, so the client sees an empty body whatever the service returns.
     */
    private void actualizarZona(HttpServletRequest request, HttpServletResponse response) throws IOException {
        int dato = 0;
        ZonaServices servicios = new ZonaServices();
        String nombreZona = request.getParameter("nombreZona");
        String codigoZona = request.getParameter("codigoZona");
        dato = servicios.actualizarZona(codigoZona, nombreZona);
    }

    /**
     * Reports whether the zone is in use. The service count becomes "0" only when it is exactly
     * zero; any other value, negative included, becomes "1".
     */
    private void validarCantidadUsoZona(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String codigoZona = request.getParameter("codigoZona");
        ZonaServices servicios = new ZonaServices();
        int cantidad = servicios.validarCantidadUsoZona(codigoZona);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        if (cantidad == 0) {
            pw.println("0");
        } else {
            pw.println("1");
        }

    }

    /**
     * Checks usage before changing the state, and calls cambiarEstado only when the usage count is
     * zero. The client gets "0" after a change and "1" when the zone is in use and its state is
     * left untouched. Doing the check first is what keeps a used zone's state from being changed.
     * The dato parameter is forwarded unchanged as the new state.
     */
    private void cambiarEstado(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String codigoZona = request.getParameter("codigoZona");
        String dato = request.getParameter("dato");
        ZonaServices servicios = new ZonaServices();
        // The same usage count that validarCantidadUsoZona reports decides here whether the state
        // change may go ahead.
        int cantidad = servicios.validarCantidadUsoZona(codigoZona);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        if (cantidad == 0) {
            servicios.cambiarEstado(dato, codigoZona);
            pw.println("0");
        } else {
            pw.println("1");
        }
    }

    /**
     * Lists every sede with its zone. A sede without a zone gets a checkbox for bulk assignment. A
     * sede with a zone gets its name label, a hidden select of active zones, and save, revert,
     * edit and delete links, all keyed by the sede code. The active zones are loaded once, before
     * the loop, and reused for each row's select.
     */
    private void listarZonaSedes(HttpServletRequest request, HttpServletResponse response) throws IOException {
        ArrayList<ZonaSede> lista = null;
        ArrayList<Zona> listaZonas = null;
        ZonaSedeServices servicios = new ZonaSedeServices();
        ZonaServices servicios2 = new ZonaServices();

        lista = servicios.listarSedesZonas();
        listaZonas = servicios2.listarZonasActivas();

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        // The hidden total written at the end is computed from lista.size(), not from this
        // variable.
        String arrayZona = "";
        
        pw.println("<div style=\"border: 1px solid #CCCCCC;\">");
        pw.println("<div class=\"table-header\">");
        pw.println("<table width='100%' height='45' >");
        pw.println("<tbody>");
        pw.println("<tr>");
        pw.println("<td style='width:300px;'>");
        pw.println("Sedes por zona");
        pw.println("</td>");
        pw.println("<td align='right'>");
        pw.println("<button class='btn btn-sm btn-warning' onclick='exportar();' type='button'>");
        pw.println("<i class='ace-icon fa fa-file-excel-o icon-on-right bigger-110'></i>");
        pw.println("Exportar lista de sedes");
        pw.println("</button>");
        pw.println("<button class='btn btn-sm btn-danger' onclick='asignarZona();' type='button'>");
        pw.println("<i class='ace-icon fa fa-plus-circle icon-on-right bigger-110'></i>");
        pw.println("Asignar zona");
        pw.println("</button>");
        pw.println("</td>");
        pw.println("<td width='10'></td>");
        pw.println("</tr>");
        pw.println("</tbody>");
        pw.println("</table>");
        pw.println("</div>");
        pw.println("<div>");
        pw.println("<div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">");
        pw.println("<table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\">");
        pw.println("<thead>");
        pw.println("<tr role=\"row\">");
        pw.println("<th width=\"50\" class=\"center\" rowspan=\"1\" colspan=\"1\">N°</th>");
        pw.println("<th width=\"250\" class=\"center\" rowspan=\"1\" colspan=\"1\">SEDE</th>");
        pw.println("<th width=\"350\" class=\"center\" rowspan=\"1\" colspan=\"1\">ZONA</th>");
        pw.println("<th width=\"50\" class=\"center\" rowspan=\"1\" colspan=\"1\">ACCIÓN</th>");
        pw.println("</tr>");
        pw.println("</thead>");
        pw.println("<tbody>");
        pw.println("<tr>");
        // cont numbers the rows from 1 and also names the checkboxes and hidden inputs. Row 4, for
        // example, gets checkbox ck_4 and hidden input datos_4.
        int cont = 1;
        String codSede = "";
        String codZona = "";

        for (int i = 0; i < lista.size(); i++) {
            codSede = lista.get(i).getCodigoSede();
            codZona = lista.get(i).getCodigoZona();

            pw.println("<td align='center' style='vertical-align:middle'>" + cont + "</td>");

            pw.println("<td style='vertical-align:middle'>" + lista.get(i).getNombreSede() + "" + "</td>");

            // An empty zone name marks a sede with no zone assigned. The check calls equals on the
            // name, so the service must return "" rather than null for such rows.
            if (lista.get(i).getNombreZona().equals("")) {
                pw.println("<td align='center' style='vertical-align:middle'><b style='color:red;'>[SEDE SIN ASIGNACIÓN DE ZONA]</b></td>");
                pw.println("<td align='center' style='vertical-align:middle'>");
                // The checkbox value and the hidden input id both use the row number. The client
                // can read the checked values and then look up datos_N to get the sede code, for
                // instance checkbox value 4 leading to datos_4.
                pw.println("<div class=\"checkbox\"><label><input name='ck_" + cont + "' type=\"checkbox\" class=\"ace\"  value='" + cont + "'>"
                        + "<span class=\"lbl\"></span>"
                        + "</label>"
                        + "<input type='hidden' id='datos_" + cont + "' value='" + codSede + "'>"
                        + "</div>");
                pw.println("</td>");
            } else {
                // The label and the hidden div share the sede code in their ids (label_X, hide_X,
                // cmb_zona_X). This lets the client-side editar, volver and guardar functions swap
                // between the two for one row.
                pw.println("<td style='vertical-align:middle'><span id='label_" + codSede + "'>" + escaparAtributo(lista.get(i).getNombreZona()) + "</span>"
                        + "<div class='hide' id='hide_" + codSede + "'  align='center'>"
                        + " <select id='cmb_zona_" + codSede + "'>");
                
                // The option whose code equals the sede's current zone code is marked selected. If
                // the current zone is not among the active zones, no option is selected and the
                // browser shows the first one.
                for (int cb = 0; cb < listaZonas.size(); cb++) {
                    String cod_Zona = listaZonas.get(cb).getCodigoZona();
                    if (codZona.equals(cod_Zona)) {
                        pw.println("<option " + " selected value='" + listaZonas.get(cb).getCodigoZona() + "'>" + escaparAtributo(listaZonas.get(cb).getNombreZona()) + "</option>");
                    } else {
                        pw.println("<option value='" + listaZonas.get(cb).getCodigoZona() + "'>" + escaparAtributo(listaZonas.get(cb).getNombreZona()) + "</option>");
                    }
                }
                
                // The save and revert links pass the sede code as a quoted JavaScript string,
                // which matches the quoted form used by editar and eliminar below.
                pw.println("</select>"
                        + "&nbsp; <a href=\"javascript:guardar('" + codSede + "')\" data-rel=\"tooltip\" data-original-title=\"Volver\">"
                        + "<img src=\"imagenes/icons/tick.png\">"
                        + "</a>"
                        + "&nbsp;&nbsp;"
                        + "<a href=\"javascript:volver('" + codSede + "')\" data-rel=\"tooltip\" data-original-title=\"Volver\">"
                        + "<img src=\"imagenes/icons/refresh.png\">"
                        + "</a>"
                        + "</div>"
                        + "</td>");
                pw.println("<td align='center' style='vertical-align:middle'>");
                pw.println("<a href=\"javascript:editar('" + codSede + "')\"  data-rel=\"tooltip\" data-original-title=\"Modificar\">"
                        + "<img src=\"imagenes/icons/page_edit.png\">"
                        + "</a>"
                        + "&nbsp;&nbsp;");
                pw.println("<a href=\"javascript:eliminar('" + codSede + "')\" class='tooltip-error' data-rel=\"tooltip\" data-original-title=\"Eliminar\">"
                        + "<img src=\"imagenes/icons/cross.png\">"
                        + "</a>");
                pw.println("</td>");
            }
            pw.println("</tr>");
            cont++;
        }

        pw.println("</tbody>");
        // The hidden cantidad holds the number of all rows, including assigned sedes that have no
        // checkbox. A client looping from 1 to cantidad will therefore find datos_N only for the
        // unassigned rows.
        pw.println("</table><input type='hidden' id='cantidad' value='" + lista.size() + "'>");
        pw.println("</div>");
        pw.println("</div>");
        pw.println("</div>");
    }

    /**
     * Builds the assignment dialog: a select of active zones headed by an empty-valued
     * [SELECCIONE] option, which the validate[required] class rejects until a real zone is chosen.
     */
    private void formularioAsignarZona(HttpServletRequest request, HttpServletResponse response) throws IOException {
        ArrayList<Zona> lista = new ArrayList<Zona>();
        ZonaServices servicios = new ZonaServices();
        lista = servicios.listarZonasActivas();

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        pw.println("<center>");
        pw.println("<table>");
        pw.println("<tr>");
        pw.println("<td colspan='3' style='height:20px;'></td>");
        pw.println("</tr>");
        pw.println("<tr>");
        pw.println("<td style='width:10px;'></td>");
        pw.println("<td>");
        pw.println("<label>Nombre de Zona <span style='color:red;'>*</span></label><br>");
        pw.println("<select id='cmbZona' class='validate[required]' style='width:300px;'>");
        pw.println("<option value=''>[SELECCIONE]</option>");
        for (int i = 0; i < lista.size(); i++) {
            pw.println("<option value='" + lista.get(i).getCodigoZona() + "'>" + escaparAtributo(lista.get(i).getNombreZona()) + "</option>");
        }
        pw.println("</select>");
        pw.println("</td>");
        pw.println("<td style='width:10px;'></td>");
        pw.println("</tr>");
        pw.println("<tr>");
        pw.println("<td colspan='3' style='height:20px;'></td>");
        pw.println("</tr>");
        pw.println("</table>");
        pw.println("</center>");
    }

    /**
     * Assigns one zone to several sedes. cadena is a comma-separated list of sede codes, and each
     * code triggers its own registrarAsignacion call. For example, "3,8" gives two calls for the
     * same codigoZona. A missing cadena makes split throw NullPointerException. An empty cadena
     * splits into one empty code, so the service is still called once.
     */
    private void registrarAsignacion(HttpServletRequest request, HttpServletResponse response) {
        int dato = 0;
        String cadena = request.getParameter("cadena");
        String codigoZona = request.getParameter("codigoZona");
        ZonaSedeServices servicios = new ZonaSedeServices();

        String[] Array = cadena.split(",");

        // Each call uses only its own result, and the loop continues whatever a previous call
        // returned. A failure for one sede does not stop the assignment of the rest.
        for (int i = 0; i < Array.length; i++) {
            String codigoSede = Array[i];
            dato = servicios.registrarAsignacion(codigoZona, codigoSede);
        }

    }

    /**
     * Reassigns one sede to another zone through the service. The writer is obtained but nothing
     * is printed, so the body is empty.
     */
    private void actualizarZonaSede(HttpServletRequest request, HttpServletResponse response) throws IOException {
        int dato = 0;
        String codigoSede = request.getParameter("codigoSede");
        String codigoZona = request.getParameter("codigoZona");
        ZonaSedeServices servicios = new ZonaSedeServices();
        dato = servicios.actualizarZonaSede(codigoSede, codigoZona);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
    }

    /**
     * Removes the zone assignment of one sede. The client gets "0" when the service returns 0 and
     * "1" for any other result.
     */
    private void eliminarZonaSede(HttpServletRequest request, HttpServletResponse response) throws IOException {

        int dato = 0;
        String codigoSede = request.getParameter("codigoSede");
        ZonaSedeServices servicios = new ZonaSedeServices();
        dato = servicios.eliminarZonaSede(codigoSede);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        
        if (dato == 0) {
            pw.println("0");
        } else {
            pw.println("1");
        }

    }

    /**
     * Renders one page of districts filtered by department and province, with their zones. The
     * four numeric parameters are parsed with Integer.parseInt, so a missing or non-numeric value
     * throws NumberFormatException before anything is written.
     */
    private void listarZonaDistrito(HttpServletRequest request, HttpServletResponse response) throws IOException {
    ArrayList<ZonaDistrito> lista = null;
    ArrayList<Zona> listaZonas = null;
        ZonaDistritoServices servicio = new ZonaDistritoServices();
        ZonaServices servicio2 = new ZonaServices();
        int cantRegistro = 0;
        int codDepartamento = Integer.parseInt(request.getParameter("codDepartamento"));
        int codProvincia = Integer.parseInt(request.getParameter("codProvincia"));
        int pagina = Integer.parseInt(request.getParameter("pagina"));
        int cantidad = Integer.parseInt(request.getParameter("cantidad"));
        // This converts the 1-based page into a row offset: pagina 3 with cantidad 10 gives inicio
        // 20, so the service returns rows 21 to 30.
        int inicio = (pagina - 1) * cantidad;
        listaZonas = servicio2.listarZonasActivas();
        lista = servicio.listarDistritosZonas(codDepartamento, codProvincia, inicio, cantidad);
        cantRegistro = servicio.cantidadDistritoZonas(codDepartamento, codProvincia);
        // Ceiling division gives the number of pages. For 45 records and 10 per page, 45/10 is 4
        // with remainder 5, so numero becomes 5. A cantidad of 0 makes this division throw
        // ArithmeticException.
        int numero = cantRegistro / cantidad;
        int resto = cantRegistro % cantidad;
        if (resto > 0) {
            numero++;
        }

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        pw.println("<div style=\"border: 1px solid #CCCCCC;\">"
                + "                       <div class=\"table-header\">"
                + "                           <table width=\"100%\" height=\"50\">"
                + "             <tbody>"
                + "                 <tr>"
                + "                     <td>Listado de Docentes</td>"
                + "                     <td align=\"right\">"
                + "                         <button class=\"btn btn-sm btn-warning\" onclick=\"asignarZona();\" type=\"button\">"
                + "                                               <i class=\"ace-icon fa fa-plus-circle icon-on-right bigger-110\"></i>"
                + "                                               Asignar Zona"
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
                + "                                           <th tabindex=\"0\" width='35px' class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>"
                + "                                           <th tabindex=\"0\" width='150px' class=\"center\" rowspan=\"1\" colspan=\"1\">DEPARTAMENTO</th>"
                + "                                           <th tabindex=\"0\" width='150px' class=\"center\" rowspan=\"1\" colspan=\"1\">PROVINCIA</th>"
                + "                                           <th tabindex=\"0\" width='200px' class=\"center\" rowspan=\"1\" colspan=\"1\">DISTRITO</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ZONA</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SELECCIÓN<br><label><input onclick='seleccionarTodo();' name=\"form-field-checkbox\" type=\"checkbox\" class=\"ace\"><span class=\"lbl\"></span></label></th>"
                + "                                       </tr>"
                + "                                   </thead>"
                + "                                   <tbody>"
                + "                                   <tr>");

        // cont continues the numbering across pages; page 3 at 10 per page starts at 21. conta
        // restarts at 0 on every page and names the checkboxes and hidden inputs.
        int cont_ini = 0;
        int cont_fin = 0;
        int conta=0;
        int cont = inicio + 1;
        for (int i = 0; i < lista.size(); i++) {
            String codigoDep = lista.get(i).getCodigoDepartamento();
            String codigoPro = lista.get(i).getCodigoProvincia();
            String codigoDis = lista.get(i).getCodigoDistrito();
            String codigoZona = lista.get(i).getCodigoZona();
            
            if (i == 0) {
                cont_ini = cont;
            }
            pw.println(  "<td align='center' style='vertical-align: middle;'>" + cont + "</td>"
                    + "<td style='vertical-align: middle;'>" + lista.get(i).getNombreDepartamento() + "</td>"
                    + "<td style='vertical-align: middle;'>" + lista.get(i).getNombreProvincia() + "</td>"
                    + "<td style='vertical-align: middle;'>" + lista.get(i).getNombreDistrito() + "</td>");
                    
            // An empty zone name marks an unassigned district. That row gets an empty zone cell
            // and a checkbox whose value, like its hidden datos_N input, is the 0-based conta. The
            // hidden input holds the district code.
            if( lista.get(i).getNombreZona().equals("") ){
                pw.println("<td style='vertical-align: middle;'>" + lista.get(i).getNombreZona() + "</td>"
                    + "<td align='center' style='vertical-align: middle;'>"
                        + "<label>"
                            + "<input name='ck_" + conta + "' name=\"form-field-checkbox\" type=\"checkbox\" class=\"ace\" value='" + conta + "'>"
                            + "<span class=\"lbl\"></span>"
                        + "</label>"
                        + "<input type='hidden' id='datos_" + conta + "' value='" + codigoDis + "'>"
                    + "</td>");
            }else{
                 // Assigned districts get the same label/hidden-select pair as the sede list,
                 // keyed by the district code instead of the sede code.
                 pw.println("<td style='vertical-align:middle'>"
                    + "<span id='label_" + codigoDis + "'>" + escaparAtributo(lista.get(i).getNombreZona()) + "</span>"
                    + "<div class='hide' id='hide_" + codigoDis + "'  align='center'>"
                    + " <select id='cmb_zona_" + codigoDis + "'>");
            
                // Preselection compares the district's zone code with each active zone code, so a
                // district whose zone is inactive shows no selected option.
                for (int cb = 0; cb < listaZonas.size(); cb++) {
                    
                    String cod_Zona = listaZonas.get(cb).getCodigoZona();
                    if (codigoZona.equals(cod_Zona)) {
                        pw.println("<option " + " selected value='" + listaZonas.get(cb).getCodigoZona() + "'>" + escaparAtributo(listaZonas.get(cb).getNombreZona()) + "</option>");
                    } else {
                        pw.println("<option value='" + listaZonas.get(cb).getCodigoZona() + "'>" + escaparAtributo(listaZonas.get(cb).getNombreZona()) + "</option>");
                    }
                }

                pw.println("</select>"
                        + "&nbsp; <a href=\"javascript:guardar('" + codigoDis + "')\" data-rel=\"tooltip\" data-original-title=\"Volver\">"
                        + "<img src=\"imagenes/icons/tick.png\">"
                        + "</a>"
                        + "&nbsp;&nbsp;"
                        + "<a href=\"javascript:volver('" + codigoDis + "')\" data-rel=\"tooltip\" data-original-title=\"Volver\">"
                        + "<img src=\"imagenes/icons/refresh.png\">"
                        + "</a>"
                        + "</div>"
                        + "</td>");
            pw.println("<td align='center' style='vertical-align:middle'>");
            pw.println("<a href=\"javascript:editar('" + codigoDis + "')\" data-rel=\"tooltip\" data-original-title=\"Modificar\">"
                    + "<img src=\"imagenes/icons/page_edit.png\">"
                    + "</a>"
                    + "&nbsp;&nbsp;");
            // The delete link carries department, province, district and zone codes. These are the
            // four values that consultarDocentesAsignadosZona and eliminarDocentesAsignadosZona
            // read as request parameters.
            pw.println("<a href=\"javascript:elimnar('" + codigoDep + "','" + codigoPro + "','" + codigoDis + "','"+ codigoZona+"')\" data-rel=\"tooltip\" data-original-title=\"Eliminar\">"
                    + "<img src=\"imagenes/icons/cross.png\">"
                    + "</a>");
                pw.println("</td>");
            }                  
            pw.println("</tr>");
            cont++;
            conta++;
        }
        // This is checked after the loop, so an empty page shows a single message row spanning all
        // six columns.
        if (lista.size() == 0) {
            pw.println("<tr><td colspan='6' align='center'>NO HAY DISTRITOS </td></tr>");
        }
        // Here cantidad is the index of the last row, not a count. A page of 10 rows gives 9, and
        // an empty page gives -1. This differs from the sede list, which writes the full row
        // count.
        int cant=conta-1;
        cont_fin = cont - 1;
        pw.println("       </tbody>"
                + "\t\t\t</table>"
                + "<input id='cantidad' type='hidden' value=" + cant + ">");

        pw.println("</div></div></div>");
    }

    /**
     * Assigns one zone to several districts in the given department and province. For each
     * district code in cadena, it first registers the mapping and then updates the teachers' zone
     * for that same district. The order is mapping first, then teachers, and it is repeated
     * district by district.
     */
    private void registrarAsignacionZonDist(HttpServletRequest request, HttpServletResponse response) {
        int dato = 0;
        int dato2 = 0;
        String cadena = request.getParameter("cadena");
        String codigoDepartemento = request.getParameter("codDepartamento");
        String codigoProvincia = request.getParameter("codProvincia");
        String codigoZona = request.getParameter("codigoZona");
        ZonaDistritoServices servicios = new ZonaDistritoServices();
    
        // The input is split on commas with the same rules as registrarAsignacion: a null cadena
        // throws, and an empty one yields a single empty district code.
        String[] Array = cadena.split(",");

        for (int i = 0; i < Array.length; i++) {
            String codigoDistrito = Array[i];
            dato = servicios.registrarAsignacionZonDist(codigoZona, codigoDepartemento, codigoProvincia, codigoDistrito);
            dato2 = servicios.actualizarZonaDocentes(codigoDepartemento, codigoProvincia, codigoDistrito, codigoZona);
        }

    }

    /**
     * Changes the zone of a single district. The mapping is updated first, then the teachers in
     * that district are updated with the same four codes. Nothing is written to the response.
     */
    private void actualizarZonaDistrito(HttpServletRequest request, HttpServletResponse response) {

        int dato = 0;
        int dato2 = 0;
        String codDepartamento = request.getParameter("codDepartamento");
        String codProvincia = request.getParameter("codProvincia");
        String codigoDistrito = request.getParameter("codigoDistrito");
        String codigoZona = request.getParameter("codigoZona");
        ZonaDistritoServices servicios = new ZonaDistritoServices();

        dato = servicios.actualizarZonaDistrito(codDepartamento, codProvincia, codigoDistrito, codigoZona);
        dato2 = servicios.actualizarZonaDocentes(codDepartamento, codProvincia, codigoDistrito, codigoZona);
    }

    /**
     * Renders the teacher page: two counters (all teachers and assigned teachers), then one page
     * of teachers matched by apellido with their location and zone, then a pagination bar. Each
     * row makes its own consultarZona call, so one page costs one lookup per teacher on top of the
     * list queries.
     */
    private void listarDocentePorApellido(HttpServletRequest request, HttpServletResponse response, String apellido) throws IOException {

        ZonaDistritoServices servicios2 = new ZonaDistritoServices();
        ZonaDistrito zonaDistrito = new ZonaDistrito();
        ZonaServices servicio3 = new ZonaServices();

        DocenteServices servicios = new DocenteServices();
        ArrayList<Docente> lista = null;
        ArrayList<Docente> lista2 = null;
        // Both paging parameters are parsed without checks, so a missing or non-numeric value
        // throws NumberFormatException, and a cantidad of 0 fails at the division below.
        int cantidad = Integer.parseInt(request.getParameter("cantidad"));
        int pagina = Integer.parseInt(request.getParameter("pagina"));
        int cantRegistro = 0;
        int inicio = (pagina - 1) * cantidad;
        
        int cantidadAsignada = 0;
        // The Total Asignados counter comes from this service count. The Total Docentes counter
        // comes from the size of the full list loaded later, not from cantRegistro, so both
        // counters ignore the apellido filter.
        cantidadAsignada = servicio3.cantidadZonaDocente();
        int asignado = 0;
        String cadenaCodigoDocente = "";
        
    
        // cantRegistro counts only the teachers matching apellido. It drives the page count and
        // the "Mostrando del ... de ..." text.
        cantRegistro = servicios.cantListaDocente(apellido);
        
        // Ceiling division again: 23 matches at 10 per page gives 2 remainder 3, so numero is 3
        // pages.
        int numero = cantRegistro / cantidad;
        int resto = cantRegistro % cantidad;
        if (resto > 0) {
            numero++;
        }

        // This fetches only the current page of matches, starting at offset inicio. cont below
        // continues the numbering from inicio + 1.
        lista = servicios.buscarUsuarioDocente(apellido, inicio, cantidad);

        lista2 = servicios.listaDocentes();

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        int dato=0;
        // The whole list from listaDocentes is loaded here only for its size, which becomes the
        // Total Docentes figure.
        int cantidadAsig = lista2.size();
        
        
        pw.println("<div class='col-sm-12'>");
        pw.println("<div class=\"col-sm-2\"></div>");
        pw.println("<div class=\"col-sm-8 infobox-container\">");
        pw.println("<div class=\"infobox infobox-green\">");
        pw.println("<div class=\"infobox-icon\">");
        pw.println("<i class=\"ace-icon fa fa-user\"></i>");
        pw.println("</div>");
        pw.println("<div class=\"infobox-data\">");
        pw.println("<span class=\"infobox-data-number\">" + cantidadAsig + "</span>");
        pw.println("<div class=\"infobox-content\">Total Docentes</div>");
        pw.println("</div>");
        pw.println("</div>");
        pw.println("<div class=\"infobox infobox-blue\">");
        pw.println("<div class=\"infobox-icon\">");
        pw.println("<i class=\"ace-icon fa fa-map-marker\"></i>");
        pw.println("</div>");
        pw.println("<div class=\"infobox-data\">");
        pw.println("<span class=\"infobox-data-number\">" + cantidadAsignada + "</span>");
        pw.println("<div class=\"infobox-content\">Total Asignados</div>");
        pw.println("</div>");
        pw.println("</div>");
        pw.println("</div>");
        pw.println("</div>");
        pw.println("<div class=\"col-sm-2\"></div>");
        pw.println("</div>");
          
        pw.println("<div class='col-sm-12' style='height:30px; width:100%'></div>");
        pw.println("<div class='col-sm-12'>");
        pw.println("<div style=\"border: 1px solid #CCCCCC;\">"
                + "                       <div class=\"table-header\">"
                + "                           <table width=\"100%\" height=\"50\">"
                + "             <tbody>"
                + "                 <tr>"
                + "                     <td>Listado de Docente </td>"
                + "                     <td align=\"right\">"
                + "                         <button class=\"btn btn-sm btn-warning\" onclick=\"exportarUsuario();\" type=\"button\">"
                + "                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>"
                + "                                               Exportar lista de usuarios"
                + "                                           </button>"
                + "                         <button class=\"btn btn-sm btn-warning\" onclick=\"exportarTodoUsuario();\" type=\"button\">"
                + "                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>"
                + "                                               Exportar todos"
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
                + "                                           <th tabindex=\"0\" width='40' class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>"
                + "                                           <th tabindex=\"0\"  width='400' class=\"center\" rowspan=\"1\" colspan=\"1\">APELLIDOS Y NOMBRES </th>"
                + "                                           <th tabindex=\"0\"  width='250' class=\"center\" rowspan=\"1\" colspan=\"1\">DEPARTAMENTO</th>"
                + "                                           <th tabindex=\"0\"  width='250' class=\"center\" rowspan=\"1\" colspan=\"1\">PROVINCIA</th>"
                + "                                           <th tabindex=\"0\"  width='250' class=\"center\" rowspan=\"1\" colspan=\"1\">DISTRITO</th>"
                + "                                           <th tabindex=\"0\" width='250' class=\"center\" rowspan=\"1\" colspan=\"1\">ZONA</th>"
                + "                                       </tr>"
                + "                                   </thead>"
                + "                                   <tbody>");

        int cont_ini = 0;
        int cont_fin = 0;
        int cont = inicio + 1;
        for (int i = 0; i < lista.size(); i++) {
            

            String codigoDocente = lista.get(i).getCod_pro();
           
            if (i == 0) {
                cont_ini = cont;
            }
            // Rows with an even running number get the alt class, so the striping follows the
            // global numbering and stays consistent from page to page.
            if (cont % 2 == 0) {
                pw.println("<tr class=\"alt\" >");
            } else {
                pw.println("<tr >");
            }

            // The teacher's location and zone come from a separate lookup by the teacher code. The
            // fields are read below without a null check on the returned object, so consultarZona
            // must always return an instance.
            zonaDistrito = servicios2.consultarZona(codigoDocente);
            String nombreDepartamento = zonaDistrito.getNombreDepartamento();
            String nombreProvincia = zonaDistrito.getNombreProvincia();
            String nombreDistrito = zonaDistrito.getNombreDistrito();
            String nombreZona = zonaDistrito.getNombreZona();
            String nombre = lista.get(i).getApe_pro() + ", " + lista.get(i).getNom_pro();
            pw.println("    <td align='center'>" + cont + "</td>"
                    + "    <td >" + nombre + "</td>");
            
            // Only when all three location names are null does the row show one message cell
            // spanning three columns. If any one of them is present, three separate cells are
            // printed and a missing name shows as the text null.
            if(nombreDepartamento==null&&nombreProvincia==null&&nombreDistrito==null){
            pw.println("<td align='center' colspan='3'><span style='color:red;'>[EL DOCENTE AÚN NO HA REGISTRADO SUS DATOS]</span></td>");
            }else{
            pw.println( "<td align='center'>"+nombreDepartamento+"</td>");
            pw.println( "<td align='center'>"+nombreProvincia+"</td>");
            pw.println("<td align='center' >"+nombreDistrito+"</td>");
            }
            // A null zone name shows the [SIN ZONA] marker. A present name is escaped, like every
            // other zone name in this servlet.
            if(nombreZona==null){
                 pw.println( "<td align='center'><span style='color:red;'>[SIN ZONA]</span></td>");
            }else{
                pw.println( "<td align='center'>" + escaparAtributo(nombreZona) + " </td>");
            }
            
            pw.println("</tr>");
                   
            cont++;

        }       
            cont_fin = cont - 1;
            // cont only stays at 1 when the loop printed nothing, because it starts at inicio + 1
            // and inicio is 0 only on page 1. So the message appears for an empty first page.
            if (cont == 1) {
                pw.println("<tr><td colspan='4' align='center'>No hay Docentes registrados</td></tr>");
            }
            pw.println("       </tbody>"
                + "\t\t\t</table>");

            // The pagination bar is drawn only when the matches fill at least one page. With 8
            // matches at 10 per page, for example, there is no bar and no "Mostrando" line.
            if (cantRegistro >= cantidad) {
                pw.println("<div class='row'><div class='col-xs-6'><div class='dataTables_info' id='sample-table-2_info' role='status' aria-live='polite'> Mostrando del " + cont_ini + " al " + cont_fin + " de " + cantRegistro + " Docente(s)" + "</div> "
                        + "</div> "
                        + "<div class='col-xs-6'> "
                        + "<div class='dataTables_paginate paging_simple_numbers' id='sample-table-2_paginate'>"
                        + "<ul class='pagination'>");
                        
                int anterior = pagina - 1;
                int siguiente = pagina + 1;

                // On page 1, the first-page and previous buttons are rendered disabled and without
                // links. From page 2 on they link to page 1 and to pagina - 1.
                if (pagina > 1) {
                    pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:BuscarDocente(1);'> << </a></li>");

                    pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:BuscarDocente(" + anterior + ");'>Anterior</a>" + "</li>");
                } else {
                    pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a> << </a></li>");
                    pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a>Anterior</a></li>");
                }

                // With more than five pages, at most five page links are shown. The windowing
                // cases below choose which five, based on where pagina sits relative to the first
                // and last pages.
                if (numero > 5) {
                    if (pagina > 2) {
                        // Far from the end, the window is centred on the current page: numero 10,
                        // pagina 5 gives links 3 to 7. Near the end, the branches below anchor the
                        // window to the last page instead.
                        if (numero >= pagina + 5) {
                            for (int i = pagina - 2; i < pagina + 3; i++) {
                                if (pagina == i) {
                                    pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>" + "<a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" + "</li>");
                                } else {
                                    pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + "<a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" + "</li>");
                                }

                            }

                        } else if (pagina == numero) {
                            // On the last page, the window runs from numero - 4 to numero. For
                            // numero 10 that is 6 to 10.
                            for (int i = pagina - 4; i <= numero; i++) {
                                if (pagina == i) {
                                    pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>" + "<a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" + "</li>");
                                } else {
                                    pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + "<a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" + "</li>");
                                }

                            }

                        } else if (pagina == numero - 1) {
                            // The start pagina - 3 equals numero - 4, so the window is again the
                            // last five pages. For numero 10, pagina 9 gives 6 to 10.
                            for (int i = pagina - 3; i <= numero; i++) {
                                if (pagina == i) {
                                    pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>" + "<a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" + "</li>");
                                } else {
                                    pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + "<a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" + "</li>");
                                }

                            }

                        } else if (pagina == numero - 2) {
                            // The start pagina - 2 equals numero - 4 here too. For numero 10,
                            // pagina 8 gives 6 to 10, with the current page in the middle.
                            for (int i = pagina - 2; i <= numero; i++) {
                                if (pagina == i) {
                                    pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>" + "<a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" + "</li>");
                                } else {
                                    pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + "<a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" + "</li>");
                                }

                            }

                        } else if (pagina == numero - 3) {
                            // The start pagina - 1 again equals numero - 4. For numero 10, pagina
                            // 7 gives 6 to 10.
                            for (int i = pagina - 1; i <= numero; i++) {
                                if (pagina == i) {
                                    pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>" + "<a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" + "</li>");
                                } else {
                                    pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + "<a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" + "</li>");
                                }

                            }

                        } else if (pagina == numero - 4) {
                            // This branch is reached when numero is exactly pagina + 4, the first
                            // value for which the centred test fails. The window starts at the
                            // current page itself; for numero 10, pagina 6 gives 6 to 10.
                            for (int i = pagina; i <= numero; i++) {
                                if (pagina == i) {
                                    pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>" + "<a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" + "</li>");
                                } else {
                                    pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + "<a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" + "</li>");
                                }

                            }

                        }
                    } else if (pagina == 1) {
                        // On page 1, the window is pages 1 to 5.
                        for (int i = pagina; i < pagina + 5; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>" + "<a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + "<a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" + "</li>");
                            }

                        }
                    } else {
                        // Any other pagina below 3 lands here. For page 2 the window is pagina - 1
                        // to pagina + 3, that is 1 to 5, so page 2 appears second.
                        for (int i = pagina - 1; i < pagina + 4; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>" + "<a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + "<a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" + "</li>");
                            }

                        }
                    }

                } else {

                    // With five pages or fewer, every page from 1 to numero is listed, and the
                    // current one is marked active.
                    for (int i = 1; i <= numero; i++) {
                        if (pagina == i) {
                            pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>" + "<a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" + "</li>");
                        } else {
                            pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + "<a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" + "</li>");
                        }

                    }

                }

                // The next and last buttons link to pagina + 1 and numero while a later page
                // exists. On the last page both are rendered disabled.
                if (pagina < numero) {

                    pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + siguiente + ");'>Siguiente</a>" + "</li>");
                    pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + numero + ");'> >> </a>" + "</li>");

                } else {
                    pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'><a>Siguiente</a></li>");
                    pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'><a> >> </a></li>");
                }
                pw.println("</ul></div></div></div>");

            }
        // This closes the table wrappers and the col-sm-12 container in every case, whether or not
        // the pagination bar was printed.
        pw.println("</div></div></div></div>");

    }

    /**
     * Returns a bare select of active zones. Its id comes from the escaped "nombre" parameter, and
     * its onchange handler text comes from ServletUbigeo.manejador given the "accion" parameter.
     * No placeholder option is added, so the first active zone is selected by default.
     */
    private void listarZonasActivas(HttpServletRequest request, HttpServletResponse response) throws IOException {
        ArrayList<Zona> lista = null;
        ZonaServices servicios = new ZonaServices();
        lista = servicios.listarZonasActivas();
        String nombre = request.getParameter("nombre");
        String accion = request.getParameter("accion");
        
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<select id='"+escaparAtributo(nombre)+"' class='form-control validate[required]' onchange='"+ServletUbigeo.manejador(accion)+"'>");
        for (int i = 0; i < lista.size(); i++) {
            pw.println("<option value='" + lista.get(i).getCodigoZona() + "'>" + escaparAtributo(lista.get(i).getNombreZona()) + "</option>");
        }
        pw.println("</select>");
    }
    /**
     * Reports whether teachers are assigned to the zone in the given department, province and
     * district: "1" for a positive count, "0" otherwise.
     */
    private void consultarDocentesAsignadosZona(HttpServletRequest request, HttpServletResponse response) throws IOException {
        int cantidad = 0;
        String codDepartamento = request.getParameter("codDepartamento");
        String codProvincia = request.getParameter("codProvincia");
        String codigoDistrito = request.getParameter("codigoDistrito");
        String codigoZona = request.getParameter("codigoZona");
        ZonaServices servicios = new ZonaServices();
        cantidad = servicios.consultarDocentesAsignadosZona(codDepartamento, codProvincia, codigoDistrito, codigoZona);
        
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        if(cantidad>0){
            pw.println("1");
        }else{
            pw.println("0");
        }
    }

    /**
     * Deletes the teacher assignments and then the zone's mapping for the same four codes. Both
     * calls run whatever the first returned. The client gets "1" only when both results are
     * positive, so if no teachers were removed but the mapping was, the answer is "0".
     */
    private void eliminarDocentesAsignadosZona(HttpServletRequest request, HttpServletResponse response) throws IOException {
        int dato=0;
        int dato2=0;
        String codDepartamento = request.getParameter("codDepartamento");
        String codProvincia = request.getParameter("codProvincia");
        String codigoDistrito = request.getParameter("codigoDistrito");
        String codigoZona = request.getParameter("codigoZona");
        ZonaServices servicios = new ZonaServices();
        
        dato= servicios.eliminarDocentesAsignadosZona(codDepartamento, codProvincia, codigoDistrito, codigoZona);
        dato2=servicios.eliminarZonaUbigeo(codDepartamento, codProvincia, codigoDistrito, codigoZona);
        
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        if(dato>0 && dato2>0){
            pw.println("1");
        }else{
            pw.println("0");
        }
    }

    /**
     * Produces the same teacher page as the surname search, passing an empty apellido as the
     * filter.
     */
    private void listarDocente(HttpServletRequest request, HttpServletResponse response) throws IOException {
        listarDocentePorApellido(request, response, "");
    }

    /**
     * HTML-escapes a value for use both as element text and inside single- or double-quoted
     * attributes. It covers &, <, >, " and the apostrophe. For example, A&B's becomes
     * A&amp;B&#39;s. String.valueOf turns a null argument into the text "null", so the method
     * never throws on null.
     */
    private static String escaparAtributo(String valor) {
        String texto = String.valueOf(valor);
        // The builder's starting capacity is the input length. Each escaped character adds several
        // characters, so the builder grows as needed and the output may be longer than the input.
        StringBuilder sb = new StringBuilder(texto.length());
        for (int i = 0; i < texto.length(); i++) {
            char c = texto.charAt(i);
            switch (c) {
                // Ampersand is handled as its own case, and each character is replaced once in a
                // single pass. The entities produced for the other characters are therefore never
                // escaped a second time.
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
