/*
 * Answers browser requests about grade records (Grado) by switching on the "Accion" request
 * parameter and handing each request to one private handler. Read handlers ask GradoServices for
 * data and write HTML fragments: a paged table with a pagination bar, an unpaged filtered table,
 * select lists and a small edit form. Write handlers only pass request parameters to GradoServices
 * and leave the response body empty, and cantidadGradoUso writes a single "0" or "1". Each handler
 * builds its own GradoServices and keeps nothing in fields, so requests share no state inside the
 * servlet. Links in the generated HTML call client-side functions such as listarGrado,
 * validar_estado and armarEdicion, which drive the next request.
 */
package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pe.cysarex.horario.Beans.Grado;
import pe.cysarex.horario.Services.GradoServices;

/**
 * Has no instance fields, so one servlet instance can serve concurrent requests without them
 * touching each other's data.
 */
public class ServletGrado extends HttpServlet {

    /**
     * Overriding service rather than doGet or doPost sends every HTTP method through the same
     * dispatch. Matching is exact and case-sensitive. A missing or unknown Accion matches no
     * branch, so the response is sent with no body and the container's default status.
     */
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String param = request.getParameter("Accion");
        if ("listadoGrado".equals(param))
            this.listadoGrado(request, response);
        else if ("listadoGradoBusqueda".equals(param))
            this.listadoGradoBusqueda(request, response);
        else if ("registargrado".equals(param))
            this.registargrado(request, response);
        else if ("cambiarEstado".equals(param))
            this.cambiarEstado(request, response);
        else if ("cargarGrado".equals(param))
            this.cargarGrado(request, response);
        else if ("armarEditar".equals(param))
            this.armarEditar(request, response);
        else if ("actualizar".equals(param))
            this.actualizar(request, response);
        else if ("cargarGradoBlo".equals(param))
            this.cargarGradoBlo(request, response);
        else if ("cantidadGradoUso".equals(param))
            this.cantidadGradoUso(request, response);
    }

    /**
     * Needs integer parameters "cantidad" (rows per page) and "pagina" (1-based page). If either
     * is missing or not numeric, parseInt throws NumberFormatException. A cantidad of zero reaches
     * the division below and throws ArithmeticException.
     */
    private void listadoGrado(HttpServletRequest request, HttpServletResponse response) throws IOException {
        GradoServices servicios = new GradoServices();
        ArrayList<Grado> lista = null;
        int cantidad = Integer.parseInt(request.getParameter("cantidad"));
        int pagina = Integer.parseInt(request.getParameter("pagina"));
        // Converts the 1-based page to a zero-based row offset for the service: page 3 with 10
        // rows per page gives (3 - 1) * 10 = 20.
        int inicio = (pagina - 1) * cantidad;
        lista = servicios.listarGrado(inicio, cantidad);
        

        // The total count is fetched separately from the page slice, so the page count comes from
        // the whole table and not from the rows returned.
        int cantRegistro = 0;
        cantRegistro = servicios.cantidadGrado();
        // Ceiling division gives the number of pages: 23 records at 10 per page gives 23 / 10 = 2
        // with remainder 3, so numero becomes 3.
        int numero = cantRegistro / cantidad;
        int resto = cantRegistro % cantidad;
        if (resto > 0) numero++;
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
                + "                       <div class=\"table-header\">\n"
                + "                           <table width=\"100%\" > "
                + "            <tbody> "
                + "                <tr> "
                + "                    <td>Listado de Grados</td> "
                + "                    <td align=\"right\"> "
                + "                    </td> "
                + "                    <td width=\"10\"></td> "
                + "                </tr> "
                + "            </tbody> "
                + "        </table>"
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
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">EDICIÓN</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ESTADO</th>\n"
                + "                                       </tr>\n"
                + "                                   </thead>\n"
                + "                                   <tbody>");

        // cont_ini and cont_fin record the first and last row numbers printed, for the "Mostrando
        // del ... al ..." summary.
        int cont_ini = 0, cont_fin = 0;
        // Row numbers continue across pages instead of restarting at 1: page 3 at 10 per page
        // numbers its rows 21 to 30.
        int cont = inicio + 1;
        for (int i = 0; i < lista.size(); i++) {
            // The first row number is captured only when at least one row exists. With an empty
            // list cont_ini stays 0.
            if (i == 0) {
                cont_ini = cont;
            }
            // Striping follows the running row number, so alternate rows keep the same class on
            // every page.
            if (cont % 2 == 0) {

                pw.println("<tr class=\"alt\" >");
            } else {
                pw.println("<tr >");
            }
            String estado = "";
            // An active grade (state 1) shows a lit bulb whose link passes 0, and any other state
            // shows an unlit bulb passing 1. The first argument is the state to switch to,
            // followed by the current page and the grade code.
            if (lista.get(i).getEstadoGrado() == 1) {
                estado = "<a href=\"javascript:validar_estado(0," + pagina + "," + lista.get(i).getCodigoGrado() + ");\" class=\"regular\" >\n"
                        + "<img src=\"imagenes/icons/lightbulb.png\" />\n"
                        + "</a>";
            } else {
                estado = "<a href=\"javascript:validar_estado(1," + pagina + "," + lista.get(i).getCodigoGrado() + ");\" class=\"regular\" >\n"
                        + "<img src=\"imagenes/icons/lightbulb_off.png\" />\n"
                        + "</a>";
            }

            // Text columns go through escaparAtributo so names holding markup characters are shown
            // as text. The edit link carries the current page so the view can come back to it.
            pw.println("    <td align='center'>" + cont + "</td>"
                    + "    <td>" + escaparAtributo(lista.get(i).getNombreTipoCentro()) + "</td>"
                    + "    <td>" + escaparAtributo(lista.get(i).getNombreCentro()) + "</td>"
                    + "    <td>" + escaparAtributo(lista.get(i).getNombreNivel()) + "</td>"
                    + "    <td>" + escaparAtributo(lista.get(i).getNombreTipoGrado()) + "</td>"
                    + "    <td>" + escaparAtributo(lista.get(i).getNombreGrado()) + "</td>"
                    + "    <td  align='center'><a href=\"javascript:armarEdicion(" + pagina + "," + lista.get(i).getCodigoGrado() + ");\" class=\"regular\" >\n"
                    + "            <img src=\"imagenes/icons/page_edit.png\" />\n"
                    + "        </a>" + "    </td>"
                    + "    <td align='center' valign='middle'>" + estado + "</td>"
                    + " </tr>");
            // cont ends one past the last number printed, which is what the empty check and
            // cont_fin below depend on.
            cont++;
        }
        // For 10 rows on page 3, cont ends at 31, so cont_fin is 30. With an empty list cont_fin
        // equals inicio.
        cont_fin = cont - 1;
        // cont is still 1 only when nothing was printed on the first page. An empty later page
        // starts cont at inicio + 1 and prints no message.
        if (cont == 1) {
            pw.println("<tr><td colspan='8' align='center'>No hay Grados registrados</td></tr>");
        }

        pw.println("   </tbody>\n"
                + "</table>");
        //<--Manda los datos de la paginación-->
        if (cantRegistro >= cantidad) {
            pw.println("<div class='row'><div class='col-xs-6'><div class='dataTables_info' id='sample-table-2_info' role='status' aria-live='polite'> Mostrando del " + cont_ini + " al " + cont_fin + " de " + cantRegistro + " Aulas" + "</div> "
                    + "</div> "
                    + "<div class='col-xs-6'> "
                    + "<div class='dataTables_paginate paging_simple_numbers' id='sample-table-2_paginate'>"
                    + "<ul class='pagination'>");
            // anterior and siguiente may fall outside 1..numero. They are only placed in links
            // when the matching enabled branch below is taken.
            int anterior = pagina - 1, siguiente = pagina + 1;

            // First ("<<") and previous links are live only after page 1. On page 1 they are
            // written without href and marked disabled.
            if (pagina > 1) {
                pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:listarGrado(" + 1 + ");'> << </a></li>");
                pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:listarGrado(" + anterior + ");'>Anterior</a>"
                        + "</li>");
            } else {
                pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a> << </a></li>");
                pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a>Anterior</a></li>");
            }
            // With more than five pages, only a window of five page numbers is shown. With five or
            // fewer, every page is listed in the else branch.
            if (numero > 5) {
                if (pagina > 2) {
                    // Far enough from the end (at least five pages from pagina to numero inclusive
                    // of the offset), the window centres on the current page: numero 10 and pagina
                    // 4 gives 10 >= 9, so pages 2 to 6.
                    if (numero >= (pagina + 5)) {
                        for (int i = pagina - 2; i < (pagina + 3); i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarGrado(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarGrado(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    } else if (pagina == numero) {
                        // On the last page the window is numero - 4 to numero, with the current
                        // page at the right edge.
                        for (int i = pagina - 4; i <= numero; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarGrado(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarGrado(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    } else if (pagina == (numero - 1)) {
                        // pagina - 3 equals numero - 4 here, so the window is again the last five
                        // pages.
                        for (int i = pagina - 3; i <= numero; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarGrado(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarGrado(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    } else if (pagina == (numero - 2)) {
                        // pagina - 2 equals numero - 4, keeping the same last-five window as the
                        // branches around it.
                        for (int i = pagina - 2; i <= numero; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarGrado(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarGrado(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    } else if (pagina == (numero - 3)) {
                        // pagina - 1 equals numero - 4, so pages numero - 4 to numero are listed.
                        for (int i = pagina - 1; i <= numero; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarGrado(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarGrado(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    } else if (pagina == (numero - 4)) {
                        // Here pagina itself is numero - 4, so the window starts at the current
                        // page: numero 10 and pagina 6 lists 6 to 10.
                        for (int i = pagina; i <= numero; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarGrado(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarGrado(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    }
                } else {
                    // Pages 1 and 2 both get the window 1 to 5. Page 1 counts up from itself, and
                    // page 2 starts one below itself (2 - 1 = 1 to 2 + 3 = 5).
                    if (pagina == 1) {
                        for (int i = pagina; i < pagina + 5; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarGrado(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarGrado(" + i + ");'>" + i + "</a>" + "</li>");
                            }

                        }
                    } else {
                        for (int i = pagina - 1; i < pagina + 4; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarGrado(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarGrado(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    }
                }

            } else {

                // Five pages or fewer: each page from 1 to numero gets a button, and the current
                // one is marked active.
                for (int i = 1; i <= numero; i++) {
                    if (pagina == i) {
                        pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarGrado(" + i + ");'>" + i + "</a>" + "</li>");
                    } else {
                        pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarGrado(" + i + ");'>" + i + "</a>" + "</li>");
                    }
                }

            }
            // Next and last (">>") links stay live while pages remain after the current one. The
            // last link jumps straight to numero.
            if (pagina < numero) {
                pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'><a href='javascript:listarGrado(" + siguiente + ");'>Siguiente</a>" + "</li>");
                pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'><a href='javascript:listarGrado(" + numero + ");'> >> </a>" + "</li>");
            } else {
                pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'><a>Siguiente</a></li>");
                pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'><a> >> </a></li>");
            }

            // Closes the pagination list and the row and column wrappers opened with the summary.
            // It is written only when the bar was written.
            pw.println("</ul></div></div></div>");
        }

        // Closes the wrappers opened at the top of the fragment. It is printed whether or not the
        // pagination bar was included.
        pw.println("</div></div></div>");

    }

    /**
     * Lists grades matching a centre, level and grade type, passing the three raw parameter
     * strings to the service with no paging. Row numbers always start at 1.
     */
    private void listadoGradoBusqueda(HttpServletRequest request, HttpServletResponse response) throws IOException {
        GradoServices servicios = new GradoServices();
        ArrayList<Grado> lista = null;
        String codCentro = request.getParameter("codCentro");
        String codnivel = request.getParameter("codnivel");
        String codTipoGrado = request.getParameter("codTipoGrado");
        lista = servicios.listarGrado(codCentro, codnivel, codTipoGrado);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
                + "                       <div class=\"table-header\">\n"
                + "                           <table width=\"100%\" > "
                + "            <tbody> "
                + "                <tr> "
                + "                    <td>Listado de Grados</td> "
                + "                    <td align=\"right\"> "
                + "                    </td> "
                + "                    <td width=\"10\"></td> "
                + "                </tr> "
                + "            </tbody> "
                + "        </table>"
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
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">EDICIÓN</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ESTADO</th>\n"
                + "                                       </tr>\n"
                + "                                   </thead>\n"
                + "                                   <tbody>");

        // Without paging there is no offset, so numbering and striping start from 1 on every call.
        int cont = 1;
        for (int i = 0; i < lista.size(); i++) {
            if (cont % 2 == 0) {

                pw.println("<tr class=\"alt\" >");
            } else {
                pw.println("<tr >");
            }

            String estado = "";
            // Same state toggle as the paged listing, but validar_estadoBusqueda gets only the
            // target state and the grade code, since there is no page to return to.
            if (lista.get(i).getEstadoGrado() == 1) {
                estado = "<a href=\"javascript:validar_estadoBusqueda(0," + lista.get(i).getCodigoGrado() + ");\" class=\"regular\" >\n"
                        + "<img src=\"imagenes/icons/lightbulb.png\" />\n"
                        + "</a>";
            } else {
                estado = "<a href=\"javascript:validar_estadoBusqueda(1," + lista.get(i).getCodigoGrado() + ");\" class=\"regular\" >\n"
                        + "<img src=\"imagenes/icons/lightbulb_off.png\" />\n"
                        + "</a>";
            }

            pw.println("   <td align='center'>" + cont + "</td>"
                    + "    <td>" + lista.get(i).getNombreTipoCentro() + "</td>"
                    + "    <td>" + lista.get(i).getNombreCentro() + "</td>"
                    + "    <td>" + lista.get(i).getNombreNivel() + "</td>"
                    + "    <td>" + lista.get(i).getNombreTipoGrado() + "</td>"
                    + "    <td>" + lista.get(i).getNombreGrado() + "</td>"
                    + "    <td  align='center'><a href=\"javascript:armarEdicionBusqueda(" + lista.get(i).getCodigoGrado() + ");\" class=\"regular\" >\n"
                    + "            <img src=\"imagenes/icons/page_edit.png\" />\n"
                    + "        </a>"
                    + "    </td>"
                    + "    <td align='center' valign='middle'>" + estado + "</td>"
                    + " </tr>");
            cont++;
        }

        // cont stays 1 only when the filter matched nothing, so the empty message shows for any
        // empty result.
        if (cont == 1) {
            pw.println("<tr><td colspan='8' align='center'>No Tipo centros registrados</td></tr>");
        }
        pw.println("</tbody>\n"
                + "</table>");

        // Closes the inner and outer divs opened in the header block, since there is no pagination
        // section here.
        pw.println("       </div>   </div></div>");

    }

    /**
     * Collects the grade name and the three parent codes. The service receives them in the order
     * name, centre, level, grade type, which differs from the order they are read. Nothing is
     * written to the response.
     */
    private void registargrado(HttpServletRequest request, HttpServletResponse response) {
        GradoServices servicios = new GradoServices();
        String grado = request.getParameter("grado");
        String codigoTipoGrado = request.getParameter("codTipoGrado");
        String codigoNivel = request.getParameter("codNivel");
        String codigoCentro = request.getParameter("codCentro");
        servicios.registrarGrado(grado, codigoCentro, codigoNivel, codigoTipoGrado);

    }

    /**
     * Passes the requested state ("dato") and grade code to the service as raw strings. No body is
     * written.
     */
    private void cambiarEstado(HttpServletRequest request, HttpServletResponse response) {
        GradoServices servicios = new GradoServices();
        String dato = request.getParameter("dato");
        String codGrado = request.getParameter("codGrado");
        servicios.cambiarEstado(dato, codGrado);

    }

    /**
     * Builds a select of grades filtered by centre, level and grade type. The "nombre" parameter
     * becomes the element id, and "accion" is turned into the onChange handler by
     * ServletUbigeo.manejador.
     */
    private void cargarGrado(HttpServletRequest request, HttpServletResponse response) throws IOException {
        GradoServices servicios = new GradoServices();
        ArrayList<Grado> lista = null;
        String accion = request.getParameter("accion");
        String nombre = request.getParameter("nombre");
        String codCentro = request.getParameter("codCentro");
        String codNivel = request.getParameter("codNivel");
        String codTipoGrado = request.getParameter("codTipoGrado");
        lista = servicios.cargarGrado(codCentro, codNivel, codTipoGrado);
        response.setContentType("text/html");

        PrintWriter pw = response.getWriter();

        // The id is escaped because it is placed inside a single-quoted attribute. The
        // validate[required] class pairs with the empty first option so the form refuses the
        // placeholder.
        pw.println("<select id='" + escaparAtributo(nombre) + "' class='form-control validate[required]' onChange='" + ServletUbigeo.manejador(accion) + "'>");
        pw.println("<option value=''>[Seleccione]</option>");
        for (int i = 0; i < lista.size(); i++) {
            // Each option's value is the grade code and its label is the grade name, so the
            // browser submits the code.
            pw.println("<option value='" + lista.get(i).getCodigoGrado() + "'>" + lista.get(i).getNombreGrado() + "</option>");
        }

        pw.println("</select>");
    }

    /**
     * Renders the edit form for one grade looked up by codGrado. The tipo centro, centro, nivel
     * and tipo grado names are plain labels, and only the grade name is editable. The actualizar
     * action takes just a name and a code.
     */
    private void armarEditar(HttpServletRequest request, HttpServletResponse response) throws IOException {
        GradoServices servicios = new GradoServices();
        // This new Grado is replaced by the service's result on the next assignment, so the fields
        // read below come from the lookup.
        Grado grado = new Grado();
        String codGrado = request.getParameter("codGrado");
        grado = servicios.nombreGrado(codGrado);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<table  width='100%'>"
                + "<tr>"
                + "<td align='center'> "
                + "<table>"
                + "      <tr>"
                + "          <td><b>Tipo Centro </b></td>"
                + "          <td width='10'></td>"
                + "          <td><label>" + grado.getNombreTipoCentro() + "</label></td>"
                + "      </tr>"
                + "      <tr>"
                + "          <td colspan='3' height='15'></td>"
                + "      </tr>"
                + "      <tr>"
                + "          <td><b>Centro </b></td>"
                + "          <td width='10'></td>"
                + "          <td><label>" + grado.getNombreCentro() + "</label></td>"
                + "      </tr>"
                + "      <tr>"
                + "          <td colspan='3' height='15'></td>"
                + "      </tr>"
                + "      <tr>"
                + "          <td><b>Nivel </b></td>"
                + "          <td width='10'></td>"
                + "          <td><label>" + grado.getNombreNivel() + "</label></td>"
                + "      </tr>"
                + "      <tr>"
                + "          <td colspan='3' height='15'></td>"
                + "      </tr>"
                + "      <tr>"
                + "          <td><b>Tipo Grado </b></td>"
                + "          <td width='10'></td>"
                + "          <td><label>" + grado.getNombreTipoGrado() + "</label></td>"
                + "      </tr>"
                + "      <tr>"
                + "          <td colspan='3' height='15'></td>"
                + "      </tr>"
                + "      <tr>"
                + "          <td><b>Grado </b> <span style='color:red;'>*</span></td>"
                + "          <td width='10'></td>"
                + "          <td><input id='txt_nom_grado' type='text' class='validate[required]' value='" + escaparAtributo(grado.getNombreGrado()) + "' onChange='conMayusculas(this);'></td>"
                + "      </tr>"
                + "  </table>"
                + "</td>"
                + "</tr>"
                + "</table>");

    }

    /**
     * Updates only the grade name for the given code. The parent centre, level and type are not
     * touched here, and nothing is written back.
     */
    private void actualizar(HttpServletRequest request, HttpServletResponse response) {
        GradoServices servicio = new GradoServices();
        String codGrado = request.getParameter("codGrado");
        String nombre = request.getParameter("nombre");
        servicio.actualizar(nombre, codGrado);
    }

    /**
     * Same select builder as cargarGrado but filtered by five codes, adding sede and tipo centro.
     * The select carries no validate[required] class, so the placeholder option can stay chosen.
     */
    private void cargarGradoBlo(HttpServletRequest request, HttpServletResponse response) throws IOException {
        GradoServices servicios = new GradoServices();
        ArrayList<Grado> lista = null;
        String accion = request.getParameter("accion");
        String nombre = request.getParameter("nombre");
        String codCentro = request.getParameter("codCentro");
        String codNivel = request.getParameter("codNivel");
        String codTipoGrado = request.getParameter("codTipoGrado");
        String codSede = request.getParameter("codSede");
        String codTipoCentro = request.getParameter("codTipoCentro");
        // The service overload takes sede and tipo centro ahead of centre, level and grade type.
        // Keep that order if parameters are added.
        lista = servicios.cargarGrado(codSede, codTipoCentro, codCentro, codNivel, codTipoGrado);
        response.setContentType("text/html");

        PrintWriter pw = response.getWriter();

        pw.println("<select id='" + escaparAtributo(nombre) + "' class='form-control' onChange='" + ServletUbigeo.manejador(accion) + "'>");
        pw.println("<option value=''>[Seleccione]</option>");
        for (int i = 0; i < lista.size(); i++) {
            pw.println("<option value='" + lista.get(i).getCodigoGrado() + "'>" + lista.get(i).getNombreGrado() + "</option>");
        }

        pw.println("</select>");
    }

    /**
     * Tells the client whether a grade is in use. Any count other than zero is reduced to "1", so
     * the caller sees a flag and not the count.
     */
    private void cantidadGradoUso(HttpServletRequest request, HttpServletResponse response) throws IOException {
        GradoServices servicios = new GradoServices();
        String codGrado = request.getParameter("codGrado");
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        int dato = servicios.cantidadGrado(codGrado);
        // Only an exact zero yields "0". Positive and negative counts both print "1".
        if (dato == 0) {
            pw.println("0");
        } else {
            pw.println("1");
        }

    }

    // Escapa un valor para usarlo dentro de un atributo HTML con comillas simples
    private static String escaparAtributo(String valor) {
        // A null value becomes the text "null", which matches what plain string concatenation
        // would have printed for the same field.
        if (valor == null) {
            return "null";
        }
        // The ampersand is replaced first so the entities added by the later replacements are not
        // escaped again. "A<B" becomes "A&lt;B", whereas replacing & last would turn it into
        // "A&amp;lt;B". Escaping both quote kinds also makes the result usable in double-quoted
        // attributes and in element text.
        return valor.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

}
