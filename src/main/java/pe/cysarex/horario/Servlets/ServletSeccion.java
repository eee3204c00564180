/*
 * Serves the screens for class sections: it chooses an operation from the Accion request parameter
 * and either writes an HTML fragment (no html or body element) or makes a write call to
 * SeccionServices that sends back an empty body. Each handler creates its own SeccionServices and
 * reads only its own parameters, so no state carries over between requests or between handlers.
 * The paged listing first reads the total count and then the slice for the requested page. It
 * derives the page count from those two numbers and prints the table and a pager whose links call
 * listarSeccion(n) in the browser. Section names and select ids go through escaparHtml before they
 * are placed in markup.
 */
package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pe.cysarex.horario.Beans.Seccion;
import pe.cysarex.horario.Services.SeccionServices;

/**
 * Declares no fields, so one servlet instance can serve concurrent requests; every value a handler
 * needs is a local variable of that call.
 */
public class ServletSeccion extends HttpServlet {

    public ServletSeccion() {
        super();
    }

    /**
     * Overrides service rather than doGet or doPost, so GET, POST and every other HTTP method
     * reach the same dispatch.
     */
    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // A missing parameter gives null, and the literal-first equals calls return false for
        // null. A missing or unknown Accion therefore matches no branch and ends with an empty
        // response and no error. Branch strings must match the client exactly, including the
        // spelling registarSeccion.
        String param = request.getParameter("Accion");
        if ("listadoSeccion".equals(param)) {
            listadoSeccion(request, response);
        } else if ("listadoSeccionBusqueda".equals(param)) {
            listadoSeccionBusqueda(request, response);
        } else if ("registarSeccion".equals(param)) {
            registarSeccion(request, response);
        } else if ("cambiarEstado".equals(param)) {
            cambiarEstado(request, response);
        } else if ("cargarSeccion".equals(param)) {
            cargarSeccion(request, response);
        } else if ("armarEditar".equals(param)) {
            armarEditar(request, response);
        } else if ("actualizar".equals(param)) {
            actualizar(request, response);
        } else if ("cargarSeccionBlo".equals(param)) {
            cargarSeccionBlo(request, response);
        } else if ("cantidadSeccion".equals(param)) {
            cantidadSeccion(request, response);
        }
    }

    /**
     * Renders one page of all sections as a table, followed by a pager when there is more than one
     * page's worth of rows; the pager's links ask for other pages through listarSeccion(n).
     */
    private void listadoSeccion(HttpServletRequest request, HttpServletResponse response) throws IOException { //LISTADO DE SECCIONES
        SeccionServices servicios = new SeccionServices();
        ArrayList<Seccion> lista = null;
        int cantRegistro = 0;
        // Both paging parameters are required and must be numeric, because Integer.parseInt throws
        // NumberFormatException on null or non-numeric text. cantidad must also be positive, since
        // it is used as a divisor below.
        int cantidad = Integer.parseInt(request.getParameter("cantidad"));
        int pagina = Integer.parseInt(request.getParameter("pagina"));
        // Converts the 1-based page number into a 0-based row offset; with pagina 2 and cantidad
        // 10 the slice starts at row 10.
        int inicio = (pagina - 1) * cantidad;
        // The no-argument count overload gives the total row count. It drives the page count and
        // the "Mostrando ... de N" footer, independent of how many rows the slice returns.
        cantRegistro = servicios.cantidadSeccion();
        lista = servicios.listarSeccion(inicio, cantidad);
        // Ceiling division done by hand: 23 rows at 10 per page gives 23 / 10 = 2 with remainder
        // 3, so numero becomes 3 pages.
        int numero = cantRegistro / cantidad;
        int resto = cantRegistro % cantidad;
        if (resto > 0) {
            numero++;
        }
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("" + "<div style=\"border: 1px solid #CCCCCC;\">\n"
                + "                       <div class=\"table-header\">\n"
                + "                           <table width=\"100%\" >" + "             <tbody>"
                + "                 <tr>"
                + "                     <td>Listado de Aulas</td>"
                + "                     <td align=\"right\">"
                + "                     </td>"
                + "                     <td width=\"10\"></td>"
                + "                 </tr>"
                + "             </tbody>"
                + "         </table>"
                + "                       </div>\n"
                + "                       <div>\n"
                + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
                + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
                + "                                   <thead>\n"
                + "                                       <tr role=\"row\">\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TIPO CENTRO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CENTRO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">NIVEL</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TIPO GRADO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">GRADO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SECCIÓN</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">EDICIÓN</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ESTADO</th>\n"
                + "                                       </tr>\n"
                + "                                   </thead>\n"
                + "                                   <tbody>");
        // cont_ini and cont_fin hold the first and last row numbers shown on this page, for the
        // footer text; with an empty list both stay at their defaults.
        int cont_ini = 0;
        int cont_fin = 0;
        // Row numbers continue across pages instead of restarting at 1: page 2 with cantidad 10
        // numbers its rows from 11.
        int cont = inicio + 1;
        for (int i = 0; i < lista.size(); i++) {
            // Only the first iteration records the starting number, so with inicio 10 cont_ini is
            // 11.
            if (i == 0) {
                cont_ini = cont;
            }
            // Striping follows the global row number, not the loop index, so the first row of page
            // 2 with cantidad 10 (row 11, odd) gets the plain style.
            if (cont % 2 == 0) {
                pw.println("<tr class=\"alt\" >");
            } else {
                pw.println("<tr >");
            }
            String estado = "";
            // The state link passes the opposite of the current state: an active section (1) links
            // with 0 and any other value links with 1. The link also passes the current page and
            // the section code to the client function validar_estado.
            if (lista.get(i).getEstadoSeccion() == 1) {//estado activo 
                estado = "<a href=\"javascript:validar_estado(" + 0 + "," + pagina + "," + lista.get(i).getCodigoSeccion() + ");\" class=\"regular\" >\n"
                        + "<img src=\"imagenes/icons/lightbulb.png\" />\n"
                        + "</a>";
            } else {//estado inactivo
                estado = "<a href=\"javascript:validar_estado(" + 1 + "," + pagina + "," + lista.get(i).getCodigoSeccion() + ");\" class=\"regular\" >\n"
                        + "<img src=\"imagenes/icons/lightbulb_off.png\" />\n"
                        + "</a>";
            }
            // Nine cells are written, matching the nine header columns and the colspan='9' of the
            // empty-table row. Only the section name is passed through escaparHtml here.
            pw.println("    <td width='30' align='center'>" + cont + "</td>"
                    + "    <td >" + lista.get(i).getNombreTipoCentro() + "</td>"
                    + "    <td '>" + lista.get(i).getNombreCentro() + "</td>"
                    + "    <td >" + lista.get(i).getNombreNivel() + "</td>"
                    + "    <td >" + lista.get(i).getNombreTipoGrado() + "</td>"
                    + "    <td >" + lista.get(i).getNombreGrado() + "</td>"
                    + "    <td width='80' align='center'>" + escaparHtml(lista.get(i).getNombreSeccion()) + "</td>"
                    + "    <td  align='center'><a href=\"javascript:armarEdicion(" + pagina + "," + lista.get(i).getCodigoSeccion() + ");\" class=\"regular\" >\n"
                    + "            <img src=\"imagenes/icons/page_edit.png\" />\n"
                    + "        </a>"
                    + "    </td>"
                    + "    <td align='center' valign='middle'>" + estado + "</td>"
                    + " </tr>");
            cont++;
        }
        // After the loop cont is one past the last printed number, so with rows 11 to 20 printed
        // cont is 21 and cont_fin is 20.
        cont_fin = cont - 1;
        // cont stays at 1 only when the page had no rows, since it starts at inicio + 1 and that
        // equals 1 only for page 1.
        if (cont == 1) {
            pw.println("<tr><td colspan='9' align='center'>No hay Secciones registrados</td></tr>");
        }
        pw.println("   </tbody>\n"
                + "</table>");
        // The footer and pager appear only when the total is at least one page size. With cantidad
        // 10, a total of 7 shows no pager, while a total of exactly 10 shows a pager with one page
        // button.
        if (cantRegistro >= cantidad) {
            pw.println("<div class='row'><div class='col-xs-6'>"
                    + "<div class='dataTables_info' id='sample-table-2_info' role='status' aria-live='polite'> Mostrando del "
                    + cont_ini + " al " + cont_fin + " de "
                    + cantRegistro + " Aulas" + "</div> "
                    + "</div> "
                    + "<div class='col-xs-6'> "
                    + "<div class='dataTables_paginate paging_simple_numbers' id='sample-table-2_paginate'>"
                    + "<ul class='pagination'>");
            // Target pages for the Anterior and Siguiente links; they are used only when the
            // matching bound checks below allow a live link.
            int anterior = pagina - 1;
            int siguiente = pagina + 1;
            // On page 1 the first-page and previous buttons are printed disabled with no href, so
            // they cannot request page 0.
            if (pagina > 1) {
                pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:listarSeccion(1);'> << </a></li>");
                pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:listarSeccion(" + anterior + ");'>Anterior</a>" + "</li>");
            } else {
                pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a> << </a></li>");
                pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a>Anterior</a></li>");
            }
            // With more than five pages the pager shows a five-button window around the current
            // page; with five or fewer it lists every page.
            if (numero > 5) {
                // Pages 1 and 2 are handled in the else branch below, because a window starting at
                // pagina - 2 would begin at page 0 or -1.
                if (pagina > 2) {
                    // There is room after the current page, so it sits in the middle of the
                    // window: numero 10 and pagina 4 give buttons 3 to 7.
                    if (numero >= pagina + 5) {
                        for (int i = pagina - 2; i < pagina + 3; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarSeccion(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarSeccion(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    } else {
                        // The remaining branches pin the window to the last page so it still holds
                        // five buttons. Each branch shifts the start left by as many places as
                        // there are missing pages after the current one. If pagina exceeds numero,
                        // no branch matches and no page buttons are printed.
                        if (pagina == numero) {
                            for (int i = pagina - 4; i <= numero; i++) {
                                if (pagina == i) {
                                    pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarSeccion(" + i + ");'>" + i + "</a>" + "</li>");
                                } else {
                                    pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarSeccion(" + i + ");'>" + i + "</a>" + "</li>");
                                }
                            }
                        } else {
                            // Second-to-last page: with numero 10 and pagina 9 the buttons are 6
                            // to 10.
                            if (pagina == numero - 1) {
                                for (int i = pagina - 3; i <= numero; i++) {
                                    if (pagina == i) {
                                        pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarSeccion(" + i + ");'>" + i + "</a>" + "</li>");
                                    } else {
                                        pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarSeccion(" + i + ");'>" + i + "</a>" + "</li>");
                                    }
                                }
                            } else {
                                // With numero 10 and pagina 8 this prints 6 to 10, the same five
                                // as the centred window, but bounded by numero.
                                if (pagina == numero - 2) {
                                    for (int i = pagina - 2; i <= numero; i++) {
                                        if (pagina == i) {
                                            pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarSeccion(" + i + ");'>" + i + "</a>" + "</li>");
                                        } else {
                                            pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarSeccion(" + i + ");'>" + i + "</a>" + "</li>");
                                        }
                                    }
                                } else {
                                    // With numero 10 and pagina 7 the buttons are 6 to 10, so the
                                    // current page is second in the window.
                                    if (pagina == numero - 3) {
                                        for (int i = pagina - 1; i <= numero; i++) {
                                            if (pagina == i) {
                                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarSeccion(" + i + ");'>" + i + "</a>" + "</li>");
                                            } else {
                                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarSeccion(" + i + ");'>" + i + "</a>" + "</li>");
                                            }
                                        }
                                    } else {
                                        // Reached when pagina + 5 is exactly numero + 1: with
                                        // numero 10 and pagina 6 the buttons are 6 to 10, with the
                                        // current page first.
                                        if (pagina == numero - 4) {
                                            for (int i = pagina; i <= numero; i++) {
                                                if (pagina == i) {
                                                    pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarSeccion(" + i + ");'>" + i + "</a>" + "</li>");
                                                } else {
                                                    pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarSeccion(" + i + ");'>" + i + "</a>" + "</li>");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // At the start of the range the window is fixed at pages 1 to 5; numero is
                    // above 5 here, so all five exist.
                    if (pagina == 1) {
                        for (int i = pagina; i < pagina + 5; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarSeccion(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarSeccion(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    } else {
                        // Page 2 also shows 1 to 5, starting one page back so page 0 is never
                        // printed.
                        for (int i = pagina - 1; i < pagina + 4; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarSeccion(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarSeccion(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    }
                }
            } else {
                // Five or fewer pages: every page from 1 to numero gets a button and the current
                // one is marked active.
                for (int i = 1; i <= numero; i++) {
                    if (pagina == i) {
                        pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarSeccion(" + i + ");'>" + i + "</a>" + "</li>");
                    } else {
                        pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarSeccion(" + i + ");'>" + i + "</a>" + "</li>");
                    }
                }
            }
            // Siguiente goes to pagina + 1 and the >> link to the last page numero; on the last
            // page both are printed disabled without an href.
            if (pagina < numero) {
                pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'><a href='javascript:listarSeccion(" + siguiente + ");'>" + "Siguiente" + "</a>" + "</li>");
                pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'><a href='javascript:listarSeccion(" + numero + ");'>" + " >> " + "</a>" + "</li>");
            } else {
                pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'><a>Siguiente</a></li>");
                pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'><a> >> </a></li>");
            }
            // Closes the pagination list, the paginate div, the right-hand column and the row
            // opened with the footer. This must stay inside the branch so the tags balance when no
            // pager is printed.
            pw.println("</ul></div></div></div>");
        }
        // Closes the table wrapper, the inner div and the bordered outer div opened in the header,
        // whether or not the pager was printed.
        pw.println("</div></div></div>");
    }

    /**
     * Lists sections filtered by centre, level, grade type and grade on a single unpaged table.
     * Its edit and state links call the client functions armarEdicionBusqueda and
     * validar_estadoBusqueda, which take no page number.
     */
    private void listadoSeccionBusqueda(HttpServletRequest request, HttpServletResponse response) throws IOException {
        SeccionServices servicios = new SeccionServices();
        ArrayList<Seccion> lista = null;
        // The level parameter here is named codnivel in lower case, while the other handlers read
        // codNivel; the client must send the exact name each handler reads.
        String codnivel = request.getParameter("codnivel");
        String codCentro = request.getParameter("codCentro");
        String codTipoGrado = request.getParameter("codTipoGrado");
        String codGrado = request.getParameter("codGrado");
        // Parameters go to the four-argument listarSeccion overload as received, null included
        // when a parameter is absent.
        lista = servicios.listarSeccion(codCentro, codnivel, codTipoGrado, codGrado);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println(""
                + "<div style=\"border: 1px solid #CCCCCC;\">\n"
                + "                       <div class=\"table-header\">\n"
                + "                           <table width=\"100%\" >"
                + "             <tbody>"
                + "                 <tr>"
                + "                     <td>Listado de Aulas</td>"
                + "                     <td align=\"right\">"
                + "                     </td>"
                + "                     <td width=\"10\"></td>"
                + "                 </tr>"
                + "             </tbody>"
                + "         </table>"
                + "                       </div>\n"
                + "                       <div>\n"
                + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
                + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
                + "                                   <thead>\n"
                + "                                       <tr role=\"row\">\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TIPO CENTRO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CENTRO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">NIVEL</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TIPO GRADO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">GRADO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SECCIÓN</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">EDICIÓN</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ESTADO</th>\n"
                + "                                       </tr>\n"
                + "                                   </thead>\n"
                + "                                   <tbody>");
        // Numbering always starts at 1 because this view has no offset; it also drives the row
        // striping.
        int cont = 1;
        for (int i = 0; i < lista.size(); i++) {
            if (cont % 2 == 0) {
                pw.println("<tr class=\"alt\" >");
            } else {
                pw.println("<tr >");
            }
            String estado = "";
            // Same state toggle as the paged listing: the link carries the target state (0 for an
            // active section, 1 otherwise) and the section code, but no page.
            if (lista.get(i).getEstadoSeccion() == 1) {//estado activo
                estado = "<a href=\"javascript:validar_estadoBusqueda(" + 0 + "," + lista.get(i).getCodigoSeccion() + ");\" class=\"regular\" >\n"
                        + "<img src=\"imagenes/icons/lightbulb.png\" />\n"
                        + "</a>";
            } else {//estado inactivo
                estado = "<a href=\"javascript:validar_estadoBusqueda(" + 1 + "," + lista.get(i).getCodigoSeccion() + ");\" class=\"regular\" >\n"
                        + "<img src=\"imagenes/icons/lightbulb_off.png\" />\n"
                        + "</a>";
            }
            // The cell order and count match the header, and only the section name is escaped.
            pw.println(""
                    + "    <td align='center'>" + (cont) + "</td>"
                    + "    <td>" + lista.get(i).getNombreTipoCentro() + "</td>"
                    + "    <td>" + lista.get(i).getNombreCentro() + "</td>"
                    + "    <td>" + lista.get(i).getNombreNivel() + "</td>"
                    + "    <td>" + lista.get(i).getNombreTipoGrado() + "</td>"
                    + "    <td>" + lista.get(i).getNombreGrado() + "</td>"
                    + "    <td>" + escaparHtml(lista.get(i).getNombreSeccion()) + "</td>"
                    + "    <td  align='center'><a href=\"javascript:armarEdicionBusqueda(" + lista.get(i).getCodigoSeccion() + ");\" class=\"regular\" >\n"
                    + "            <img src=\"imagenes/icons/page_edit.png\" />\n"
                    + "        </a>"
                    + "    </td>"
                    + "    <td align='center' valign='middle'>" + estado + "</td>"
                    + " </tr>");
            cont++;
        }
        // cont stays at 1 only when the filtered list is empty, and then a single row spanning the
        // nine columns states that there are no sections.
        if (cont == 1) {
            pw.println("<tr><td colspan='9' align='center'>No hay Secciones registrados</td></tr>");
        }
        pw.println("   </tbody>\n"
                + "</table>");
        // No pager here. These three closing tags end the same wrapper, inner div and bordered div
        // as in the paged view.
        pw.println("       </div>   </div></div>");
    }

    /**
     * Passes the new section's name and its four parent codes to registrarSeccion and writes no
     * response body, so the client gets an empty 200 unless an exception escapes.
     */
    private void registarSeccion(HttpServletRequest request, HttpServletResponse response) {
        SeccionServices servicios = new SeccionServices();
        // This handler reads the level as codNivel, unlike the codnivel read by the filtered
        // listing.
        String codnivel = request.getParameter("codNivel");
        String codCentro = request.getParameter("codCentro");
        String codTipoGrado = request.getParameter("codTipoGrado");
        String codGrado = request.getParameter("codGrado");
        // The name parameter is seccion and goes first in the call, ahead of the codes, following
        // the argument order of registrarSeccion.
        String nomSeccion = request.getParameter("seccion");
        servicios.registrarSeccion(nomSeccion,codCentro, codnivel, codTipoGrado, codGrado);
    }

    /**
     * Forwards the target state and the section code as raw strings to the service without parsing
     * them. The value in dato is the 0 or 1 that the listing's state link was built with.
     */
    private void cambiarEstado(HttpServletRequest request, HttpServletResponse response) {
        SeccionServices servicios = new SeccionServices();
        String dato = request.getParameter("dato");
        String codSeccion = request.getParameter("codSeccion");
        servicios.cambiarEstado(dato, codSeccion);
    }

    /**
     * Writes a select element holding the sections under the given centre, level, grade type and
     * grade, for the client to place in a form.
     */
    private void cargarSeccion(HttpServletRequest request, HttpServletResponse response) throws IOException {
        SeccionServices servicios = new SeccionServices();
        ArrayList<Seccion> lista = null;
        String accion = request.getParameter("accion");
        String nombre = request.getParameter("nombre");
        String codCentro = request.getParameter("codCentro");
        String codNivel = request.getParameter("codNivel");
         String codTipoGrado = request.getParameter("codTipoGrado");
         String codGrado = request.getParameter("codGrado");
        // Uses the four-argument cargarSeccion overload; cargarSeccionBlo below calls the
        // six-argument one.
        lista = servicios.cargarSeccion( codCentro, codNivel, codTipoGrado,codGrado);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        // The id comes from the nombre parameter, escaped because it sits inside a single-quoted
        // attribute. The onChange text is whatever ServletUbigeo.manejador returns for accion. The
        // validate[required] class marks the select as required for client-side validation.
        pw.println("<select id='" + escaparHtml(nombre) + "' class='form-control validate[required]' onChange='" + ServletUbigeo.manejador(accion) + "'>");
        // The first option has an empty value, so a required-field check fails until a real
        // section is picked.
        pw.println("<option value=''>[Seleccione]</option>");
        for (int i = 0; i < lista.size(); i++) {
            pw.println("<option value='" + lista.get(i).getCodigoSeccion() + "'>" + escaparHtml(lista.get(i).getNombreSeccion()) + "</option>");
        }
        pw.println("</select>");

    }

    /**
     * Writes the edit form for one section: its parents appear as read-only labels and only the
     * name is editable, in an input with id txt_nom_sec.
     */
    private void armarEditar(HttpServletRequest request, HttpServletResponse response) throws IOException {
        SeccionServices servicios = new SeccionServices();
        Seccion seccion = new Seccion();
        String codSeccion = request.getParameter("codSeccion");
        // The result of nombreSeccion replaces the empty Seccion created above; the getters below
        // are called directly on it.
        seccion = servicios.nombreSeccion(codSeccion);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        // The current name fills the single-quoted value attribute and is escaped so quotes in the
        // name cannot end the attribute. The parent names are printed as they come from the
        // service.
        pw.println("<table  width='100%'>"
                + "<tr><td align='center'> <table>"
                + "      <tr>"
                + "          <td><b>Tipo Centro:</b></td>"
                + "          <td width='10'></td>"
                + "          <td><label>" + seccion.getNombreTipoCentro() + "</label></td>"
                + "      </tr>"
                + "      <tr>"
                + "          <td colspan='3' height='15'></td>"
                + "      </tr>"
                + "      <tr>"
                + "          <td><b>Centro:</b></td>"
                + "          <td width='10'></td>"
                + "          <td><label>" + seccion.getNombreCentro() + "</label></td>"
                + "      </tr>"
                + "      <tr>"
                + "          <td colspan='3' height='15'></td>"
                + "      </tr>"
                + "      <tr>"
                + "          <td><b>Nivel:</b></td>"
                + "          <td width='10'></td>"
                + "          <td><label>" + seccion.getNombreNivel() + "</label></td>"
                + "      </tr>"
                + "      <tr>"
                + "          <td colspan='3' height='15'></td>"
                + "      </tr>"
                + "       <tr>"
                + "       <td><b>Tipo Grado:</b></td>"
                + "       <td width='10'></td>"
                + "       <td><label>" + seccion.getNombreTipoGrado() + "</label></td>"
                + "       </tr>"
                + "      <tr>"
                + "          <td colspan='3' height='15'></td>"
                + "      </tr>"
                 + "       <tr>"
                + "       <td><b>Grado:</b></td>"
                + "       <td width='10'></td>"
                + "       <td><label>" + seccion.getNombreGrado() + "</label></td>"
                + "       </tr>"
                + "      <tr>"
                + "          <td colspan='3' height='15'></td>"
                + "      </tr>"
                + "      <tr>"
                + "          <br>"
                + "          <td><b>Sección:</b></td>"
                + "          <td width='10'></td>"
                + "          <td><input id='txt_nom_sec' type='text' class='validate[required,custom[onlyLetterSp]]' value='"+escaparHtml(seccion.getNombreSeccion()) +"' onChange='conMayusculas(this);'></td>"
                + "      </tr>"
                + "  </table>"
                + "</td>"
                + "</tr>"
                + "</table>");

    }

    /**
     * Saves a new name for the section identified by codSeccion, in the argument order nombre then
     * code, and writes no body.
     */
    private void actualizar(HttpServletRequest request, HttpServletResponse response) {
        SeccionServices servicio = new SeccionServices();
        String codSeccion = request.getParameter("codSeccion");
        String nombre = request.getParameter("nombre");
        servicio.actualizar(nombre, codSeccion);
    }

    /**
     * Like cargarSeccion, but also filters by sede and tipo de centro, and the select carries no
     * validate[required] class.
     */
    private void cargarSeccionBlo(HttpServletRequest request, HttpServletResponse response) throws IOException {
        SeccionServices servicios = new SeccionServices();
        ArrayList<Seccion> lista = null;
        String accion = request.getParameter("accion");
        String nombre = request.getParameter("nombre");
        String codCentro = request.getParameter("codCentro");
        String codNivel = request.getParameter("codNivel");
        String codTipoGrado = request.getParameter("codTipoGrado");
        String codGrado = request.getParameter("codGrado");
        String codTipoCentro = request.getParameter("codTipoCentro");
        String codSede = request.getParameter("codSede");

        // The six-argument overload takes sede first and tipo de centro second, then the same four
        // codes as the shorter overload.
        lista = servicios.cargarSeccion(codSede,codTipoCentro,codCentro,codNivel, codTipoGrado, codGrado);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        // The id and onChange are built the same way as in cargarSeccion: the id is escaped and
        // the handler text comes from ServletUbigeo.manejador for accion.
        pw.println("<select id='" + escaparHtml(nombre) + "' class='form-control' onChange='" + ServletUbigeo.manejador(accion) + "'>");
        pw.println("<option value=''>[Seleccione]</option>");
        for (int i = 0; i < lista.size(); i++) {
            pw.println("<option value='" + lista.get(i).getCodigoSeccion() + "'>" + escaparHtml(lista.get(i).getNombreSeccion()) + "</option>");
        }
        pw.println("</select>");
    }

    /**
     * Replaces the five characters that can break HTML text or a quoted attribute with entities;
     * for example A<B>'C' becomes A&lt;B&gt;&#39;C&#39;. Every other character, including
     * non-ASCII ones such as Ó, is copied unchanged.
     */
    private static String escaparHtml(String texto) {
        // Null is returned unchanged instead of as an empty string. Concatenating that null into
        // markup prints the text null.
        if (texto == null) {
            return null;
        }
        // Presized to the input length; the builder grows on its own when an entity makes the
        // output longer.
        StringBuilder sb = new StringBuilder(texto.length());
        for (int i = 0; i < texto.length(); i++) {
            char c = texto.charAt(i);
            // The single quote is escaped as well because the generated attributes, such as
            // id='...' and value='...', use single quotes.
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
     * Answers with 1 when the one-argument count for codSeccion is above zero and 0 otherwise.
     * println adds a line separator after the digit, so the client receives the digit followed by
     * a newline.
     */
    private void cantidadSeccion(HttpServletRequest request, HttpServletResponse response) throws IOException {
        SeccionServices servicios = new SeccionServices();
        String codSeccion = request.getParameter("codSeccion");
        int dato = servicios.cantidadSeccion(codSeccion);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        // Any positive count gives the same 1, so the client learns only zero or non-zero and
        // never the count itself.
        if (dato > 0) {
            pw.println("1");
        } else {
            pw.println("0");
        }

    }
}
