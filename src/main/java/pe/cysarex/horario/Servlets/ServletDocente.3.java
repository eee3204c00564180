package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pe.cysarex.horario.Beans.Area;
import pe.cysarex.horario.Beans.AreaDocente;
import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Services.AreaDocenteServices;
import pe.cysarex.horario.Services.AreaServices;
import pe.cysarex.horario.Services.DocenteServices;

/**
 * Servlet that writes the teacher/area assignment grid as HTML fragments and removes single area
 * assignments from teachers.
 */
public class ServletDocente extends HttpServlet {

    /**
     * writes one page of teachers as an HTML table with one column per area,
     * marking the areas already assigned, followed by the pagination links
     */
    private void buscarDocenteSecundaria(HttpServletRequest request,
            HttpServletResponse response) throws IOException {
        DocenteServices servicios = new DocenteServices();
        AreaServices serviciosA = new AreaServices();
        AreaDocenteServices serviciosAD = new AreaDocenteServices();
        ArrayList<Docente> lista = null;
        ArrayList<Area> listaA = null;
        ArrayList<AreaDocente> listaAD = null;
        String apellidoDocente = request.getParameter("apellidoDocente");
        int cantRegistro = 0;
        int cantidadAsignada = 0;
        // Loaded once per request; its order fixes the column order of the grid.
        listaA = serviciosA.cargarArea();
        String codigosArea = "";
        String codArea = "";
        String codDocente = "";
        int asignado = 0;
        String cadenaCodigoDocente = "";
        int verificarCruce = 0;
        // Both cantidad and pagina must be integer parameters; a missing or non-numeric value
        // makes parseInt throw NumberFormatException.
        int cant = Integer.parseInt(request.getParameter("cantidad"));
        int pagina = Integer.parseInt(request.getParameter("pagina"));
        // Offset of the first record on the requested page. With pagina 3 and cant 10, inicio is
        // 20 and the row numbers start at 21.
        int inicio = (pagina - 1) * cant;
        lista = servicios.listaDocentes(apellidoDocente, inicio, cant);
        cantRegistro = servicios.cantListaDocente(apellidoDocente);
        // Ceiling division for the page count. With 23 records and cant 10 this gives 2 with
        // remainder 3, so numero becomes 3. cant must not be zero, or this int division throws
        // ArithmeticException.
        int numero = cantRegistro / cant;
        int resto = cantRegistro % cant;
        if (resto > 0)
            numero++;
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        // Writes a fragment, not a full document, with the header bar, the assign button and the
        // fixed first three column titles.
        pw.println("<div style=\"border: 1px solid #CCCCCC;\">"
                + "                       <div class=\"table-header\">"
                + "                           <table width=\"100%\" height=\"60\">"
                + "             <tbody>"
                + "                 <tr>"
                + "                     <td>Listado de Docentes</td>"
                + "                     <td align=\"right\">"
                + "                         <button class=\"btn btn-sm btn-warning\" onclick=\"validar_asignar();\" type=\"button\">"
                + "                                               <i class=\"ace-icon fa fa-check icon-on-right bigger-110\"></i>"
                + "                                               Asignar \u00c1rea"
                + "                                           </button>"
                + "                     </td>" + "                     <td width=\"10\"></td>"
                + "                 </tr>" + "             </tbody>"
                + "         </table>" + "                       </div>"
                + "                       <div>"
                + "                           <div class=\"dataTables_wrapper form-inline n o-footer\" id=\"sample-table-2_wrapper\">"
                + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >"
                + "                                   <thead>"
                + "                                       <tr role=\"row\">"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N\u00b0</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">APELLIDOS</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">NOMBRES</th>");
        int canti = 0;
        // Headers and cells both follow listaA order, so column j in every row belongs to the same
        // area as header j. codigosArea collects the codes separated by "#", for example 3#5#8.
        for (int i = 0; i < listaA.size(); i++) {
            canti++;
            pw.println(
                    "<th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">"
                            + escapeHtml(String.valueOf(listaA.get(i).getNombreArea())) + "</th>");
            if (codigosArea == "") {
                codigosArea = codigosArea + listaA.get(i).getCodigoArea();
            } else {
                codigosArea = codigosArea + "#" + listaA.get(i).getCodigoArea();
            }
        }
        codigosArea.split("#");
        pw.println("</tr>" + "                                   </thead><tbody>");
        int cont_ini = 0;
        int cont_fin = 0;
        // Row numbers continue across pages instead of restarting at 1.
        int cont = inicio + 1;
        // Joins the page's teacher codes with commas, so the assignments for the whole page come
        // back in one query instead of one per teacher.
        for (int i = 0; i < lista.size(); i++) {
            if (cadenaCodigoDocente.equals("")) {
                cadenaCodigoDocente = cadenaCodigoDocente + lista.get(i).getCod_pro();
            } else {
                cadenaCodigoDocente = cadenaCodigoDocente + "," + lista.get(i).getCod_pro();
            }

        }
        // Fetched once for every teacher on the current page and reused for every cell below.
        listaAD = serviciosAD.consultarAsignados(cadenaCodigoDocente);

        for (int i = 0; i < lista.size(); i++) {
            if (i == 0)
                cont_ini = cont;
            pw.println("<tr>");
            pw.println("   <td align='center'>" + cont + "</td>" + "   <td>"
                    + escapeHtml(String.valueOf(lista.get(i).getApe_pro())) + "</td>" + "   <td>"
                    + escapeHtml(String.valueOf(lista.get(i).getNom_pro())) + "</td>");

            for (int j = 0; j < listaA.size(); j++) {
                int dato = (j + 1);
                codArea = listaA.get(j).getCodigoArea() + "";
                codDocente = lista.get(i).getCod_pro() + "";
                int valor = 0;
                // A cell counts as assigned when any returned assignment matches both this area
                // and this teacher. Each cell scans the whole assignment list.
                for (int x = 0; x < listaAD.size(); x++) {
                    if (listaAD.get(x).getCodigoArea() == listaA.get(j).getCodigoArea()) {
                        if (listaAD.get(x).getCodigoDocente().equals(lista.get(i).getCod_pro())) {
                            valor = 1;
                        }
                    }
                }
                if (valor == 1) {
                    // One extra service call is made per assigned cell. A nonzero result selects
                    // the highlighted variant below.
                    verificarCruce = servicios.verificarCruces(codDocente, codArea);
                    if (verificarCruce == 0) {
                        // The div id joins area and teacher codes, so each assigned cell on the
                        // page has a distinct id.
                        pw.println(
                                "<td align='center' valign='middle' >"
                                        + "     <div id='div_" + codArea + "_" + codDocente + "'>"
                                        + "         <a href=\"javascript:verificarCruces(" + codArea + ","
                                        + codDocente + "," + codArea + "," + cont + ");\" class=\"regular\" >"
                                        + "             <img src=\"imagenes/icons/check_box.png\" />"
                                        + "         </a>"
                                        + "     </div>"
                                        + "</td>");
                    } else {
                        // Same markup as the branch above, except for the background colour that
                        // marks a nonzero verificarCruces result.
                        pw.println(
                                "<td align='center' valign='middle'  style='background-color:#D0EAFF'>"
                                        + "     <div id='div_" + codArea + "_" + codDocente + "'>"
                                        + "         <a href=\"javascript:verificarCruces(" + codArea + ","
                                        + codDocente + "," + codArea + "," + cont + ");\" class=\"regular\" >"
                                        + "             <img src=\"imagenes/icons/check_box.png\" />"
                                        + "         </a>" + "     </div>" + "</td>");

                    }
                } else {
                    // Only unassigned pairs get a checkbox. The name joins the area code with the
                    // absolute row number, for example 5_docente_21 on page 3 of 10. The value
                    // joins area and teacher codes.
                    pw.println(
                            "<td align='center' valign='middle'><input type='checkbox' name='" + codArea + "_docente_"
                                    + cont
                                    + "' value='" + codArea + "_" + codDocente + "'  /></td>");
                }
                valor = 0;
            }
            pw.println(" </tr>");
            cont++;
        }
        // Last row number shown. cont_ini stays 0 when the page has no rows.
        cont_fin = cont - 1;
        // Adds the N°, APELLIDOS and NOMBRES columns, so the empty-list message spans the full
        // table width.
        canti = canti + 3;
        // cont stays at 1 only when page 1 returned no teachers.
        if (cont == 1) {
            pw.println("<tr><td colspan='" + canti + "' align='center'>No hay docente para asignar</td></tr>");
        }

        // Holds the last row number on the page, not the row count. Page 3 with 10 rows gives 30.
        int cantidad = cont - 1;
        pw.println("</tbody>\t\t\t</table>"
                + "                       <input type='hidden' id='codAreas' value='" + codigosArea + "' />"
                + "                       <input type='hidden' id='cantidad' value='" + cantidad + "' />"
                + "\t\t\t</table>");
        // Impresion de Paginacion
        if (cantRegistro >= cantidad) {
            // The pagination block is written only when the total record count is at least the
            // last row number on this page.
            pw.println("<div class='row'><div class='col-xs-6'>" + "<div class='dataTables_info' "
                    + "id='sample-table-2_info' role='status' aria-live='polite'> "
                    + "Mostrando del " + cont_ini + " al " + cont_fin + " de " + cantRegistro + " Docente(s)"
                    + "</div> "
                    + "</div> " + "<div class='col-xs-6'> "
                    + "<div class='dataTables_paginate paging_simple_numbers' id='sample-table-2_paginate'>"
                    + "<ul class='pagination'>");
            int anterior = pagina - 1;
            int siguiente = pagina + 1;
            // On page 1 the first and previous links are written without a href, so they cannot be
            // followed.
            if (pagina > 1) {
                pw.println(
                        "<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:buscarDocente(1);'> << </a></li>");
                pw.println(
                        "<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:"
                                + "buscarDocente(" + anterior + ");'>Anterior</a>"
                                + "</li>");
            } else {
                pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a> << </a></li>");
                pw.println(
                        "<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a>Anterior</a></li>");
            }
            if (numero > 5) {
                if (pagina > 2) {
                    // With more than five pages a five-link window is shown. Away from the end it
                    // centres on the current page, so pagina 4 of 20 lists 2 to 6.
                    if (numero >= pagina + 5) {
                        for (int i = pagina - 2; i < pagina + 3; i++) {
                            if (pagina == i) {
                                pw.println(
                                        "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                + i + ");'>" + i + "</a>"
                                                + "</li>");
                            } else {
                                pw.println(
                                        "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                + i + ");'>" + i + "</a>"
                                                + "</li>");
                            }
                        }
                    } else {
                        // Here pagina is within four of the last page, so every branch below
                        // prints numero-4 through numero. For example, pagina 6 of 8 lists 4 to 8.
                        if (pagina == numero) {
                            for (int i = pagina - 4; i <= numero; i++) {
                                if (pagina == i) {
                                    pw.println(
                                            "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
                                                    + "<a href='javascript:buscarDocente(" + i + ");'>" + i + "</a>"
                                                    + "</li>");
                                } else {
                                    pw.println(
                                            "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
                                                    + "<a href='javascript:buscarDocente(" + i + ");'>" + i + "</a>"
                                                    + "</li>");
                                }
                            }

                        } else if (pagina == numero - 1) {
                            for (int i = pagina - 3; i <= numero; i++) {
                                if (pagina == i) {
                                    pw.println(
                                            "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                    + i + ");'>" + i + "</a>"
                                                    + "</li>");
                                } else {
                                    pw.println(
                                            "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                    + i + ");'>" + i + "</a>"
                                                    + "</li>");
                                }
                            }
                        } else if (pagina == numero - 2) {
                            for (int i = pagina - 2; i <= numero; i++) {
                                if (pagina == i) {
                                    pw.println(
                                            "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                    + i + ");'>" + i + "</a>"
                                                    + "</li>");
                                } else {
                                    pw.println(
                                            "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                    + i + ");'>" + i + "</a>"
                                                    + "</li>");
                                }
                            }
                        } else if (pagina == numero - 3) {
                            for (int i = pagina - 1; i <= numero; i++) {
                                if (pagina == i) {
                                    pw.println(
                                            "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                    + i + ");'>" + i + "</a>"
                                                    + "</li>");
                                } else {
                                    pw.println(
                                            "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                    + i + ");'>" + i + "</a>"
                                                    + "</li>");
                                }
                            }
                        } else if (pagina == numero - 4) {
                            for (int i = pagina; i <= numero; i++) {
                                if (pagina == i) {
                                    pw.println(
                                            "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                    + i + ");'>" + i + "</a>"
                                                    + "</li>");
                                } else {
                                    pw.println(
                                            "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                    + i + ");'>" + i + "</a>"
                                                    + "</li>");
                                }
                            }
                        }
                    }

                } else {
                    // Pages 1 and 2 both show links 1 to 5, so the window never starts below page
                    // 1.
                    if (pagina == 1) {
                        for (int i = pagina; i < pagina + 5; i++) {
                            if (pagina == i) {
                                pw.println(
                                        "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                + i + ");'>" + i + "</a>"
                                                + "</li>");
                            } else {
                                pw.println(
                                        "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                + i + ");'>" + i + "</a>"
                                                + "</li>");
                            }
                        }
                    } else {
                        for (int i = pagina - 1; i < pagina + 4; i++) {
                            if (pagina == i) {
                                pw.println(
                                        "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                + i + ");'>" + i + "</a>"
                                                + "</li>");
                            } else {
                                pw.println(
                                        "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                + i + ");'>" + i + "</a>"
                                                + "</li>");
                            }
                        }
                    }

                }
            } else {
                // With five pages or fewer, every page gets a link.
                for (int i = 1; i <= numero; i++) {
                    if (pagina == i) {
                        pw.println(
                                "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                        + i + ");'>" + i + "</a>"
                                        + "</li>");
                    } else {
                        pw.println(
                                "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                        + i + ");'>" + i + "</a>"
                                        + "</li>");
                    }
                }
            }
            // Next and last links are active only before the last page. The last link jumps to
            // numero.
            if (pagina < numero) {
                pw.println(
                        "<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                + siguiente + ");'>Siguiente</a>"
                                + "</li>");
                pw.println(
                        "<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                + numero + ");'> >> </a>"
                                + "</li>");
            } else {
                pw.println(
                        "<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'><a>Siguiente</a></li>");
                pw.println(
                        "<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'><a> >> </a></li>");
            }
            pw.println("</ul></div></div></div>");

        }
        pw.println("</div></div></div>");
    }

    /**
     * Replaces the five characters that are special in HTML text and quoted attribute values with
     * entities. texto must not be null, because length() is called on it first.
     */
    private static String escapeHtml(String texto) {
        // Initial capacity only; the builder grows when entities lengthen the text.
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

    /**
     * removes the assignment of an area from a teacher
     */
    private void quitarAreaDocente(HttpServletRequest request, HttpServletResponse response) {
        // Passes the raw request parameters straight to the service and writes nothing to the
        // response.
        AreaDocenteServices servicios = new AreaDocenteServices();
        String codigoDocente = request.getParameter("codigoDocente");
        String codigoArea = request.getParameter("codigoArea");

        servicios.quitarAreaDocente(codigoDocente, codigoArea);
    }

}
