package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Beans.Plana;
import pe.cysarex.horario.Beans.PlanaDocente;
import pe.cysarex.horario.Services.DocenteServices;
import pe.cysarex.horario.Services.PlanaDocenteServices;
import pe.cysarex.horario.Services.PlanaServices;

public class ServletDocente extends HttpServlet {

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

    private void listarDocentePorArea(HttpServletRequest request, HttpServletResponse response) throws IOException {      
        DocenteServices servicios = new DocenteServices();
        PlanaServices serviciosPlana = new PlanaServices();
        PlanaDocenteServices serviciosPD = new PlanaDocenteServices();
        ArrayList<Docente> lista = null;
        ArrayList<Plana> listaPlana = null;
        ArrayList<PlanaDocente> listaPD = null;
        String codigoArea = request.getParameter("codigoArea");
        String codigoPeriodo = request.getParameter("codigoPeriodo");
        
        String apellidoDocente = request.getParameter("apellidoDocente");
        int cantRegistro = 0, cantidadAsignada = 0;
        listaPlana = serviciosPlana.cargarPlana(codigoArea);
        String codigosPlana = "", codPlana = "", codDocente = "";
        int asignado = 0;
        String cadenaCodigoDocente = "";
        int verificarCruce = 0;
        
        //paginacion
        int cant = Integer.parseInt(request.getParameter("cantidad"));
        int pagina = Integer.parseInt(request.getParameter("pagina"));
        int inicio = (pagina - 1) * cant ;  
        
        lista = servicios.listaDocentesPorArea(codigoArea, apellidoDocente, inicio, cant );
        cantRegistro = servicios.cantListaDocentePorArea( codigoArea, apellidoDocente);
        
        //Calcular paginacion
        int numero = cantRegistro / cant;
        int resto = cantRegistro % cant;
        if (resto > 0) {
            numero = numero + 1;
        }

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        pw.println("<div style=\"border: 1px solid #CCCCCC;\">"
                + "   <div class=\"table-header\">"
                + "       <table width=\"100%\" height=\"60\">"
                + "             <tbody>"
                + "                 <tr>"
                + "                     <td>Listado de Docentes</td>"
                + "                     <td align=\"right\">"
                + "                         <button class=\"btn btn-sm btn-warning\" onclick=\"validar_asignar();\" type=\"button\">"
                + "                                               <i class=\"ace-icon fa fa-check icon-on-right bigger-110\"></i>"
                + "                                               Asignar Plana"
                + "                                           </button>"
                + "                     </td>"
                + "                     <td width=\"10\"></td>"
                + "                 </tr>"
                + "             </tbody>"
                + "         </table>"
                + "     </div>"
                + "     <div>"
                + "       <div class=\"dataTables_wrapper form-inline n o-footer\" id=\"sample-table-2_wrapper\">"
                + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >"
                + "                                   <thead>"
                + "                                       <tr role=\"row\">"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N\u00b0</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">APELLIDOS</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">NOMBRES</th>");
        
        int canti=0;
        for (int i = 0; i < listaPlana.size(); i++) {
            canti ++;
            pw.println("<th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">"
                    + escaparHtml(listaPlana.get(i).getNom_pla())
                    + "</th>");
            if (codigosPlana == "") {
                codigosPlana = codigosPlana + listaPlana.get(i).getCod_pla();
            } else {
                codigosPlana = codigosPlana + "#" + listaPlana.get(i).getCod_pla();
            }
        }
        codigosPlana.split("#");
        pw.println("    </tr>"
                + "   </thead><tbody>");
        
        int cont_ini=0, cont_fin=0;
        int cont=inicio + 1;
        
        //consultar todo lo asignado de docentes
        for(int i=0;i<lista.size();i++){
            if ( cadenaCodigoDocente.equals("") ){
                cadenaCodigoDocente = cadenaCodigoDocente + lista.get(i).getCodigoDocente();
            }else{
                cadenaCodigoDocente = cadenaCodigoDocente +","+ lista.get(i).getCodigoDocente();
            }
        }
        
        listaPD =serviciosPD.consultarAsignados(cadenaCodigoDocente, codigoPeriodo);
        
        for(int i=0;i<lista.size();i++){
            if(i==0){
               cont_ini=cont; 
            }
            pw.println("<tr>");
            pw.println(""
                    + "   <td align='center'>" + cont + "</td>"
                    + "   <td>" + escaparHtml(lista.get(i).getApe_pro()) + "</td>"
                    + "   <td>" + escaparHtml(lista.get(i).getNom_pro()) + "</td>");
            
            for (int j = 0; j < listaPlana.size(); j++) {              
                int dato = j + 1;
                codPlana = listaPlana.get(j).getCod_pla() + "";
                codDocente = escaparHtml(lista.get(i).getCodigoDocente());
                
                int valor=0;
                for(int x=0;x<listaPD.size();x++){
                     if (listaPD.get(x).getCodigoPlana() == listaPlana.get(j).getCod_pla() &&
                        listaPD.get(x).getCodigoDocente().equals(lista.get(i).getCodigoDocente())) {
                         valor=1;
                     }
                }
                
                if (valor==1) {
                    pw.println(""
                            + "<td align='center' valign='middle'  style='background-color:#D0EAFF'>"
                            + "     <div id='div_" + codPlana + "_" + codDocente + "'>"
                            + "         <a href=\"javascript:verificarCruces(" + codPlana + "," + codDocente + "," + codPlana + "," + cont + ");\" class=\"regular\" >"
                            + "             <img style=\"width:25px\" src=\"imagenes/icons/check_box.png\" />"
                            + "         </a>"
                            + "     </div>"
                            + "</td>");
                } else {
                    pw.println("<td align='center' valign='middle'><input type='checkbox' class ='validate[required]' name='" + codPlana + "_docente_" + cont + "' value='" + codPlana + "_" + codDocente + "'  /></td>");
                }
                valor=0;
            }
            pw.println(" </tr>");
            cont++;
        }
        cont_fin=cont-1;
        canti=canti+3;
        if(cont==1){
            pw.println("<tr><td colspan='"+canti+"' align='center'>No hay docente para asignar</td></tr>");
        }
        int cantidad=cont-1;
        pw.println(""
                + "</tbody>"
                + "\t\t\t</table>"
                + "                       <input type='hidden' id='codPlanas' value='" + codigosPlana + "' />"
                + "                       <input type='hidden' id='cantidad' value='" + cantidad + "' />"
                + "\t\t\t</table>");
        
        /* DIV DE PAGINACION */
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
            if (pagina > 1) {
                pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:listarDocentes(" + 1 + ");'> << </a></li>");
                pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:listarDocentes(" + anterior + ");'>Anterior</a>" + "</li>");
            } else {
                pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a> << </a></li>");
                pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a>Anterior</a></li>");
            }
            /*Para paginaciones mayores a 5 ... */
            if (numero > 5) {
                if (pagina > 2) {
                    if (numero >= pagina + 5) {
                        for (int i = pagina - 2; i < pagina + 3; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    } else if (pagina == numero) {
                        for (int i = pagina - 4; i <= numero; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    } else if (pagina == numero - 1) {
                        for (int i = pagina - 3; i <= numero; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    } else if (pagina == numero - 2) {
                        for (int i = pagina - 2; i <= numero; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    } else if (pagina == numero - 3) {
                        for (int i = pagina - 1; i <= numero; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    } else if (pagina == numero - 4) {
                        for (int i = pagina; i <= numero; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    }
                } else if (pagina == 1) {
                    for (int i = pagina; i < pagina + 5; i++) {
                        if (pagina == i) {
                            pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                        } else {
                            pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                        }
                    }
                } else {
                    for (int i = pagina - 1; i < pagina + 4; i++) {
                        if (pagina == i) {
                            pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                        } else {
                            pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                        }
                    }
                }
            } else {
                for (int i = 1; i <= numero; i++) {
                    if (pagina == i) {
                        pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                    } else {
                        pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                    }
                }
            }

            if (pagina < numero) {
                pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + siguiente + ");'>Siguiente</a>" + "</li>");
                pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + numero + ");'> >> </a>" + "</li>");
            } else {
                pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'><a>Siguiente</a></li>");
                pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'><a> >> </a></li>");
            }
            pw.println(""
                    + "</ul></div></div></div>");
        }

        pw.println(""
                + "</div></div></div>");
    }

    private void registrarPlanaDocente(HttpServletRequest request, HttpServletResponse response) throws IOException {
        int insert = 0;
        PlanaServices servicios = new PlanaServices();
        String dato = request.getParameter("datos");
        String codigoPeriodo = request.getParameter("codigoPeriodo");
        
        System.out.println("dato => " + dato);
        String ArrayGrande[] = dato.split("#");
        for (int i = 0; i < ArrayGrande.length; i++) {
            String ArrayChico[] = ArrayGrande[i].split("_");
            insert = servicios.registrarPlanaDocente(ArrayChico[0], ArrayChico[1], codigoPeriodo);
        }

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        if (insert > 0) {
            pw.print("1");
        } else {
            pw.print("0");
        }
    }

    
    private void quitarPlanaDocente(HttpServletRequest request, HttpServletResponse response) throws IOException {
        PlanaDocenteServices servicios = new PlanaDocenteServices();
        String codigoDocente = request.getParameter("codigoDocente");
        String codigoPlana = request.getParameter("codigoPlana");
        String codigoPeriodo = request.getParameter("codigoPeriodo");
        int dato = servicios.quitarPlanaDocente(codigoDocente, codigoPlana, codigoPeriodo);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        if (dato > 0) {
            pw.print("1");
        } else {
            pw.print("0");
        }
    }

    private void verificarCrucesPorPeriodo(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DocenteServices servicios = new DocenteServices();
        String codigoArea = request.getParameter("codigoArea");
        String codigoDocente = request.getParameter("codigoDocente");
        String codigoPeriodo = request.getParameter("codigoPeriodo");
        int dato = servicios.verificarCrucesPorPeriodo(codigoDocente, codigoArea, codigoPeriodo);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        pw.println(dato);
    }

    private void tablaDocentesDisponiblesGeneral5(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String periodo = request.getParameter("periodo");
        String filtro = request.getParameter("apellidoDocente");
        String cadenaAulas = request.getParameter("cadenaAulas");
        ArrayList<Docente> lista = null;
        DocenteServices servicio = new DocenteServices();
        System.out.println("cadenaAulas=>" + cadenaAulas);
        lista = servicio.filtroDocentesPrimSec(periodo, filtro, cadenaAulas);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<div style='border: 1px solid #CCCCCC;' >");
        pw.println("<div class='table-header'>");
        pw.println("<table width='100%' height='30' id='datos'>");
        pw.println("<tbody>");
        pw.println("<tr>");
        pw.println("<td>Lista de docentes</td>");
        pw.println("<td align='right'>");
        pw.println("</td>");
        pw.println("<td width='10'></td>");
        pw.println("</tr>");
        pw.println("</tbody>");
        pw.println("</table>");
        pw.println("</div>");
        pw.println("<div style='height: 500px;overflow: auto; position: relative;'>");
        pw.println("<div class='fixed-table-container-inner extrawrap dataTables_wrapper form-inline no-footer'>");
        pw.println("<table class='table table-striped table-bordered table-hover dataTable no-footer' id='tablaDocentes' role='grid' aria-describedby='sample-table-2_info' style='font-size:11px;' >");
        pw.println("<thead>");
        pw.println("<tr role='row'>");
        pw.println("<th width='35' class='center'>N\u00b0</th>");
        pw.println("<th width='400' class='center'>DOCENTE</th>");
        pw.println("<th width='400' class='center'>ZONA</th>");
        pw.println("<th width='400' class='center'>CANTIDAD</th>");
        pw.println("<th width='200' class='center'>NOTA EXAMEN</th>");
        pw.println("<th width='200' class='center'>NOTA ENCUESTA</th>");
        pw.println("<th width='200' class='center'>ACCI\u00d3N</th>");
        pw.println("</tr>");
        pw.println("</thead>");
        pw.println("<tbody>");
        int cont = 1;
        String color = "";
        int codigoTipoDocente = 0;
        String icono = "";
        for (int i = 0; i < lista.size(); i++) {
            codigoTipoDocente = lista.get(i).getCod_tip();
            // Tipo 1 sin color; el resto alterna dos tonos de amarillo
            if (codigoTipoDocente == 1) {
                color = "style=''";
            } else {
                if (cont % 2 == 0) {
                    color = "style='background-color:#FFF9C0;'";
                } else {
                    color = "style='background-color:#FFFCE0;'";
                }
            }
            pw.println("<tr " + color + ">");
            String codigoDocente = lista.get(i).getCodigoDocente();
            String apeDocente = lista.get(i).getApe_pro();
            String nomDocente = lista.get(i).getNom_pro();
            String nombreCompleto = apeDocente
                    .replace("\u00c3\u2018", "\u00d1") + ", " + nomDocente.replace("\u00c3\u2018", "\u00d1");
            String zona = lista.get(i).getZona();
            String notaExamen = lista.get(i).getNotaExamen();
            String notaEncuesta = lista.get(i).getNotaEncuesta();
            int cantidad = lista.get(i).getCantidad();

            icono = "";
            if (!notaExamen.equals("")) {
                double notaExa = Double.parseDouble(notaExamen);

                if (notaExa >= 9.0) {
                    icono = "fa fa-arrow-up green";
                } else if (notaExa > 8.49 && notaExa < 9.0) {
                    icono = "fa fa-arrow-up orange";
                } else if (notaExa < 8.5) {
                    icono = "fa fa-arrow-down red";
                }
            }

            pw.println("<td class='text-center align-middle' style='width:50px;'>" + cont + "</td>");
            pw.println("<td class='align-middle'>" + escaparHtml(nombreCompleto) + "</td>");
            pw.println("<td class='align-middle'>" + escaparHtml(zona) + "</td>");
            pw.println("<td class='text-center align-middle'>" + cantidad + "</td>");
            pw.println("<td class='text-center align-middle'><i class='" + icono + "'></i>" + escaparHtml(notaExamen) + "</td>");
            pw.println("<td class='text-center align-middle'>" + escaparHtml(notaEncuesta) + "</td>");
            pw.println("<td align='center' style='vertical-align:middle'>");
            pw.println("<label>");
            pw.println("<input name='checkbox" + cont + "'  id='checkbox" + cont + "' class='ace' type='checkbox' value='" + cont + "' onclick='verificar_uno(this);'>");
            pw.println("<span  class='lbl'></span>");
            pw.println("</label>");
            pw.println("<input type='hidden' id='datos_" + cont + "' value='" + escaparHtml(codigoDocente) + "'>");
            pw.println("<input type='hidden' id='datos2_" + cont + "' value='" + cont + "#" + escaparHtml(nombreCompleto) + "'>");
            pw.println("</td>");
            pw.println("</tr>");
            cont++;
        }

        pw.println("<input type='hidden' id='cantidad' value='" + lista.size() + "'>");
        pw.println("</tbody>");
        pw.println("</table>");
        pw.println("</div>");
        pw.println("</div>");
        pw.println("</div><input type='hidden' id='cantidad' value='" + lista.size() + "'>");

        pw.println("<div style='width:707px;'>");

        pw.println("<div class='fixed-table-container-inner extrawrap dataTables_wrapper form-inline no-footer' >");

        pw.println("<table class='table table-striped table-bordered table-hover dataTable no-footer' id='datos' role='grid' aria-describedby='sample-table-2_info' style='font-size:11px;' >");

        pw.println(""
                + "</table>");

        pw.println("</div>");
        pw.println("</div>");
    }

}
