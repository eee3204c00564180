package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Services.DocenteServices;

/**
 * Servlet with request handlers that build HTML fragments for teacher lists, reports,
 * surveys and scores, writing them to the response.
 */
public class ServletDocente extends HttpServlet {

    private static String escaparHtml(String texto) {
        if (texto == null) {
            return null;
        }
        return texto.replace("&", "&amp;").replace("'", "&#39;")
                .replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private void tablaDocentesDisponiblesGeneral3(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String periodo = request.getParameter("periodo");
        ArrayList<Docente> lista = null;
        DocenteServices servicio = new DocenteServices();
        lista = servicio.filtroDocentesPrimSec(periodo);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        pw.println("<div style='border: 1px solid #CCCCCC;' >");
        pw.println("<div class='table-header'>");
        pw.println("<table width='100%' height='30'>");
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

        pw.println("<table class='table table-striped table-bordered table-hover dataTable no-footer' id='datos' role='grid' aria-describedby='sample-table-2_info' style='font-size:11px;' >");

        pw.println("<thead>");
        pw.println("<tr role='row'>");
        pw.println("<th width='35' class='center' rowspan='1' colspan='1' >N°</th>");
        pw.println("<th width='400' class='center' rowspan='1' colspan='1'>DOCENTE</th>");
        pw.println("<th width='400' class='center' rowspan='1' colspan='1'>ZONA</th>");
        pw.println("<th width='200' class='center' rowspan='1' colspan='1'>INFORME</th>");
        pw.println("<th width='200' class='center' rowspan='1' colspan='1'>PROMEDIO</th>");
        pw.println("<th width='200' class='center' rowspan='1' colspan='1'>SELECCIÓN</th>");
        pw.println("</tr>");
        pw.println("</thead>");
        pw.println("<tbody>");

        int cont = 1;

        String color = "";

        for (int i = 0; i < lista.size(); i++) {

            int codigoTipoDocente = lista.get(i).getCod_tip();

            if (codigoTipoDocente == 1) {
                color = "style='" + "" + "'";
            } else {
                if (cont % 2 == 0) {
                    color = "style='" + "background-color:#FFF9C0;" + "'";
                } else {
                    color = "style='" + "background-color:#FFFCE0;" + "'";
                }
            }

            pw.println("<tr " + color + ">");
            String codigoDocente = lista.get(i).getCodigoDocente();
            String apeDocente = lista.get(i).getApe_pro();
            String nomDocente = lista.get(i).getNom_pro();
            // corrige la Ñ mal codificada
            String nombreCompleto = escaparHtml(apeDocente.replace("Ã‘", "Ñ") + ", " + nomDocente.replace("Ã‘", "Ñ"));
            String zona = escaparHtml(lista.get(i).getZona());

            String informe = lista.get(i).getRespuestaInforme();
            String promedio = lista.get(i).getPuntaje();
            pw.println("<td align='center' style='vertical-align:middle; width:50px;'>" + cont + "</td>");
            pw.println("<td style='vertical-align:middle'>" + nombreCompleto + "</td>");
            pw.println("<td style='vertical-align:middle'>" + zona + "</td>");

            if (informe == null) {
                informe = "<span class=\"label label-success arrowed\">Habilitado</span>";
            } else if (informe.equals("0")) {
                informe = "<span class=\"label label-success arrowed\">Habilitado</span>";
            } else {
                informe = "<span class=\"label label-danger arrowed\">Restringido</span>";
            }

            pw.println("<td align='center'  style='vertical-align:middle'>" + informe + "</td>");

            String icono = "";

            if (promedio.equals("-")) {
            } else {
                //icono
                double prom = Double.parseDouble(promedio);

                if (prom > 8.49 && prom <= 10.0) {
                    icono = "fa fa-arrow-up green";
                } else if (prom < 8.5) {
                    icono = "fa fa-arrow-down red";
                }
            }

            pw.println("<td align='center' style='vertical-align:middle'><i class=\""+ icono + "\"></i>&nbsp;" + promedio + "</td>");
        
            pw.println("<td align='center' style='vertical-align:middle'>");
            pw.println("<label>");
            pw.println("<input name='checkbox" + cont + "'  id='checkbox" + cont + "' class='ace' type='checkbox' value='" + cont + "' onclick='verificar_uno(this);'>");
            pw.println("<span  class='lbl'></span>");
            pw.println("</label>");

            pw.println("<input type='hidden' id='datos_" + cont + "' value='" + codigoDocente + "'>");
            pw.println("<input type='hidden' id='datos2_" + cont + "' value='" + cont + "#" + nombreCompleto + "'>");

            pw.println("</td>");

            pw.println("</tr>");

            cont++;

        }

        //despues del contenido
        pw.println("</tbody>");
        pw.println("</table>");

        pw.println("</div>");
        pw.println("</div>");

        pw.println("</div><input type='hidden' id='cantidad' value='" + lista.size() + "'>");

        //pie
        pw.println("<div style='width:707px;'>");
        pw.println("<div class='fixed-table-container-inner extrawrap dataTables_wrapper form-inline no-footer' >");
        pw.println("<table class='table table-striped table-bordered table-hover dataTable no-footer' id='datos' role='grid' aria-describedby='sample-table-2_info' style='font-size:11px;' >");
        pw.println("<thead>");
        pw.println("<tr role='row'>");
        pw.println("<th width='80' class='center' rowspan='1' colspan='1' >N°</th>");
        pw.println("<th width='700' class='center' rowspan='1' colspan='1'>DOCENTE</th>");
        pw.println("<th width='623' class='center' rowspan='1' colspan='1'>ZONA</th>");
        pw.println("<th width='400' class='center' rowspan='1' colspan='1'>INFORME</th>");
        pw.println("<th width='280' class='center' rowspan='1' colspan='1'>PROMEDIO</th>");

        pw.println("<th width='280' class='center' rowspan='1' colspan='1'>SELECCIÓN</th>");
        pw.println("</tr>");
        pw.println("</thead>");
        pw.println("</table>");
        pw.println("</div>");
        pw.println("</div>");
    }

    private void listarDocenteSede(HttpServletRequest request, HttpServletResponse response) throws IOException {

        DocenteServices servicios = new DocenteServices();
        ArrayList<Docente> lista = null;
        Docente docente = new Docente();
        String nombre = request.getParameter("nombre");
        String local = request.getParameter("local");

        docente = servicios.listarDocenteSede(local);

        String codPri = docente.getCadenaCodigoDocentePri();
        String codSec = docente.getCadenaCodigoDocenteSec();

        lista = servicios.listarDocSecPri(codPri, codSec);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        // escapa el parametro antes de insertarlo en el HTML
        String nombreSeguro = nombre == null ? null : nombre.replace("&", "&amp;").replace("'", "&#39;")
                .replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");

        pw.println("<select id='" + nombreSeguro + "' class=' chosen-select form-control validate[required]' onChange='' style='width:100%'>");

        pw.println("<option value='' ></option>");

        for (int i = 0; i < lista.size(); i++) {
            String codDocente = lista.get(i).getCod_pro();
            String estado = "";
            estado = servicios.verEstado(codDocente, local);
            String EstadoDoc = "";
            String estilo = " ";

            if (estado.equals("")) {
                EstadoDoc = "";
                estilo = " ";
            } else {
                if (estado.equals("0")) {
                    EstadoDoc = " <b> - (SIN ACCIÓN) </b>";
                    estilo = " style='color: #F3A100' ";
                } else if (estado.equals("1")) {
                    EstadoDoc = " <b> - (RESTRINGIDO) </b>";
                    estilo = " style='color: #FF4B4B ' ";
                }
            }

            pw.println("<option " + estilo + " value='" + escaparHtml(lista.get(i).getCod_pro()) + "'>" + escaparHtml(lista.get(i).getApe_pro()) + ", " + escaparHtml(lista.get(i).getNom_pro()) + " " + EstadoDoc + "</option>" + "");

        }

        pw.println("</select>");

    }

    private void listarBandeja(HttpServletRequest request, HttpServletResponse response) throws IOException {

        DocenteServices servicios = new DocenteServices();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        ArrayList<Docente> lista = new ArrayList<>();

        lista = servicios.listarBandeja();

        pw.println(""
                + "<div style=\"border: 1px solid #CCCCCC;\">"
                + "                       <div class=\"table-header\">BANDEJA DE INFORMES DE DIRECTORES"
                + "                           <!--<table width=\"100%\" height=\"60\">" + "             <tbody>" + "                 <tr>" + "                     <td>BANDEJA DE INFORMES DE DIRECTORES</td>" + "                     <td align=\"right\">" + "                         <button class=\"btn btn-sm btn-warning\" onclick=\"exportar();\" type=\"button\">" + "                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>" + "                                               Exportar" + "                                            </button>" + "                     </td>" + "                     <td width=\"10\"></td>" + "                 </tr>" + "             </tbody>" + "         </table>-->" + "                       </div>"
                + "                       <div>"
                + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">"
                + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >"
                + "                                   <thead>"
                + "                                       <tr role=\"row\">"
                + "                                           <th  class=\"center\" rowspan=\"2\" colspan=\"1\" >N°</th>"
                + "                                           <th  class=\"center\" rowspan=\"2\" colspan=\"1\">SEDE</th>"
                + "                                           <th class=\"center\" rowspan=\"2\" colspan=\"1\">FECHA</th>"
                + "                                           <th  class=\"center\" rowspan=\"2\" colspan=\"1\">DOCENTE</th>"
                + "                                           <th  class=\"center\" rowspan=\"2\" colspan=\"1\">MOTIVO</th>"
                + "                                           <th  class=\"center\" rowspan=\"2\" colspan=\"1\">ARGUMENTO</th>"
                + "                                           <th  class=\"center\" rowspan=\"2\" colspan=\"1\">ESTADO</th>"
                + "                                           <th class=\"center\" rowspan=\"2\" colspan=\"1\">ACCIÓN</th>"
                + "                                       </tr>"
                + "                                   </thead>"
                + "                                   <tbody>");
        int cont = 1;

        for (int i = 0; i < lista.size(); i++) {
            String estado = "<span class='label arrowed'><s>SIN ACCIÓN</s></span> ";
            if (lista.get(i).getRespuestaInforme().equals("1")) {
                estado = "<span class='label label-danger arrowed'>RESTRINGIDO</span> ";
            }

            String codDocente = lista.get(i).getCodigoDocente();
            String codSede = lista.get(i).getCodigoSede();
            String argumento = lista.get(i).getArgumento();
            String cortado = argumento.substring(0, Math.min(10, argumento.length()));
            String fechaInforme = lista.get(i).getFechaInforme().substring(0, 10);

            String[] array = fechaInforme.split("-");
            String anio = array[0];
            String mes = array[1];
            String dia = array[2];
            // dia-mes-anio
            String fecInfo = dia + "-" + mes + "-" + anio;

            pw.println(""
                    + "<tr>"
                    + "     <td align='center' style='vertical-align: middle;' width='50' >" + cont + "</td>"
                    + "     <td style='vertical-align: middle;' width='140' >" + escaparHtml(lista.get(i).getNombreSede().toUpperCase()) + "</td>"
                    + "     <td style='vertical-align: middle;' width='100' >" + escaparHtml(fecInfo) + "</td>"
                    + "     <td style='vertical-align: middle;' width='250'>" + escaparHtml(lista.get(i).getNombreDocente().toUpperCase()) + "</td>"
                    + "     <td style='vertical-align: middle;' width='200'>" + escaparHtml(lista.get(i).getMotivo().toUpperCase()) + "</td>"
                    + "     <td style='vertical-align: middle;' width='250'><span class='' data-rel='tooltip' data-placement='left' title='' style='cursor: pointer;' data-original-title='" + escaparHtml(lista.get(i).getArgumento().toUpperCase()) + "'>" + escaparHtml(cortado.toUpperCase()) + "...<a href=\"javascript:armarPopUpInforme('" + codDocente + "');\"><span style='color:orange;'><b>ver más</b></span></a></span></td>"
                    + "                       <td style='vertical-align: middle;'>" + estado + "</td>"
                    + "                       <td style='vertical-align: middle;' width='50'>"
                    + "         <div class=\"inline pull-center position-relative dropdown-hover\">"
                    + "                               <p class=\"btn btn-minier bigger btn-primary \">"
                    + "                                   <i class=\"ace-icon fa fa-cog icon-only bigger-120\"></i>"
                    + "                                   <b>Acción</b>"
                    + "                               </p>"
                    + "                               <ul class=\"dropdown-menu dropdown-only-icon dropdown-yellow dropdown-caret dropdown-close dropdown-menu-right\">"
                    + "                                   <li>"
                    + "                                       <a href=\"javascript:respuesta('" + lista.get(i).getCodigoInforme() + "','0');\" >"
                    + "                                           <span >"
                    + "                                               <i class=\"ace-icon fa fa-eye-slash bigger-110\"></i>"
                    + "                                               SIN ACCIÓN"
                    + "                                           </span>"
                    + "                                       </a>"
                    + "                                   </li>"
                    + "                                   <li>"
                    + "                                       <a  href=\"javascript:respuesta('" + lista.get(i).getCodigoInforme() + "','1');\" >"
                    + "                                           <span class=\"red\">"
                    + "                                               <i class=\"ace-icon fa fa-ban  bigger-110\"></i>"
                    + "                                               RESTRINGIR"
                    + "                                           </span>"
                    + "                                       </a>"
                    + "                                   </li>"
                    + "                               </ul>"
                    + "                           </div>"
                    + "                       </td>"
                    + "                   </tr>");

            cont++;
        }
        if (lista.size() == 0) {
            pw.println("<tr><td colspan='8' align='center'><b style='color:red;'>NO HAY INFORMES</b></td></tr>");
        }
        
        
        pw.println("</tbody></table></div></div></div>");
    }

    private void armarPopUpInforme(HttpServletRequest request, HttpServletResponse response) throws IOException {
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        String codigoDocente = request.getParameter("codigoDocente");
        DocenteServices servicios = new DocenteServices();
        Docente docente = new Docente();
        docente = servicios.consultarInforme(codigoDocente);
        String respuestaInforme = docente.getRespuestaInforme();
        
        String fechaInforme = docente.getFechaInforme();

        String[] array = fechaInforme.split("-");
        String anio = array[0];
        String mes = array[1];
        String dia = array[2];

        String fecInfo = dia + "-" + mes + "-" + anio;

        pw.println("<div class='col-sm-2'></div>");
        pw.println("<div class=\"col-sm-4 infobox-container\">");
        String colorDiv = "";
        String rspInfo = "";
        
        if(respuestaInforme.equals("1")){
            colorDiv = "red";
            rspInfo = "Restringido";
        }else{
            colorDiv = "green";
            rspInfo = "Habilitado";
        }
        pw.println("<div class=\"infobox infobox-"+colorDiv+"\">");
        pw.println("<div class=\"infobox-icon\">");
        pw.println("<i class=\"ace-icon fa fa-comment-o\"></i>");
        pw.println("</div>");
        pw.println("<div class=\"infobox-data\">");
        pw.println("<span class=\"infobox-data-number\">Estado</span>");
        pw.println("<div class=\"infobox-content\">"+rspInfo+"</div>");
        pw.println("</div>");
        pw.println("</div>");
        pw.println("</div>");

        pw.println("<div class=\"col-sm-4 infobox-container\">");
        pw.println("<div class=\"infobox infobox-blue\">");
        pw.println("<div class=\"infobox-icon\">");
        pw.println("<i class=\"ace-icon fa fa-calendar\"></i>");
        pw.println("</div>");
        pw.println("<div class=\"infobox-data\">");
        pw.println("<span class=\"infobox-data-number\">Fecha</span>");
        pw.println("<div class=\"infobox-content\">" + escaparHtml(fecInfo) + "</div>");
        pw.println("</div>");
        pw.println("</div>");
        pw.println("</div>");

        pw.println("<div class='col-sm-2'></div>");
        // hr
        pw.println("<div class='col-sm-12' style='width:100%;height:40px;'><hr></div>");

        pw.println("<div class='col-sm-12'>");
        pw.println("<div class=\"profile-user-info profile-user-info-striped\">");

        pw.println("<div class=\"profile-info-row\">");
        pw.println("<div class=\"profile-info-name\"> Sede </div>");
        pw.println("<div class=\"profile-info-value\">");
        pw.println("<span>" + escaparHtml(docente.getNombreSede()) + "</span>");
        pw.println("</div>");
        pw.println("</div>");

        pw.println("<div class=\"profile-info-row\">");
        pw.println("<div class=\"profile-info-name\"> Docente </div>");
        pw.println("<div class=\"profile-info-value\">");
        pw.println("<span>" + escaparHtml(docente.getNombreDocente()) + "</span>");
        pw.println("</div>");
        pw.println("</div>");

        pw.println("<div class=\"profile-info-row\">");
        pw.println("<div class=\"profile-info-name\"> Motivo </div>");
        pw.println("<div class=\"profile-info-value\">");
        pw.println("<span>" + escaparHtml(docente.getMotivo()) + "</span>");
        pw.println("</div>");
        pw.println("</div>");
        pw.println("<div class=\"profile-info-row\">");
        pw.println("<div class=\"profile-info-name\"> Argumento </div>");
        pw.println("<div class=\"profile-info-value\">");
        pw.println("<span>" + escaparHtml(docente.getArgumento()) + "</span>");
        pw.println("</div>");
        pw.println("</div>");
        pw.println("</div> ");
        pw.println("</div> ");

    }

    private void respuesta(HttpServletRequest request, HttpServletResponse response) {

        DocenteServices servicios = new DocenteServices();
        String codInforme = request.getParameter("codInforme");
        String accion = request.getParameter("accion");
        servicios.registrarRespuesta(codInforme, accion);
    }

    private void cargarEncuestas(HttpServletRequest request, HttpServletResponse response) throws IOException {

        DocenteServices servicios = new DocenteServices();
        ArrayList<Docente> lista = null;

        lista = servicios.listarEncuestas();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        pw.println("<select id='codEnc' class='form-control validate[required]' onChange=''>");

        pw.println("<option value='' >[Selecione]</option>");

        for (int i = 0; i < lista.size(); i++) {

            pw.println("<option value='" + escaparHtml(lista.get(i).getCodigoEncuesta()) + "'>" + escaparHtml(lista.get(i).getNombreEncuesta()) + "</option>");

        }
        pw.println("</select>");
    }

    private void migrar(HttpServletRequest request, HttpServletResponse response) throws IOException {

        DocenteServices servicios = new DocenteServices();
        
        String codEnc= request.getParameter("codEnc");
        
        ArrayList<Docente> lista = null;
        lista = servicios.migrarPuntaje(codEnc);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        // registros separados por "-", campos separados por "#"
        String cadena = "";
        
         for (int i = 0; i < lista.size(); i++) {
            String codDoc = lista.get(i).getCodigoDocente();
            String codNom = lista.get(i).getNombreDocente();
            String pun = lista.get(i).getPuntaje();
            String cadCur= lista.get(i).getNombreCurso();

            if (cadena.equals("")) {
                cadena = cadena + codDoc + "#" + codNom + "#" + pun+"#"+cadCur;
            } else {
                cadena = cadena + "-" + codDoc + "#" + codNom + "#" + pun+"#"+cadCur;
            }
        }
        System.out.println("CADENA"+cadena+"s");

        pw.println(cadena);
    }
    
    private void insercion(HttpServletRequest request, HttpServletResponse response) throws IOException {

        DocenteServices servicios = new DocenteServices();
        String codEnc= request.getParameter("codEnc");
        String codDoc= request.getParameter("codDoc");
        String nomDoc= request.getParameter("nomDoc");
        String puntaje= request.getParameter("puntaje");
        String cadenaCurso= request.getParameter("cadenaCurso");
        
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        
        servicios.insertar(codEnc, codDoc, nomDoc,puntaje,cadenaCurso);
        pw.println("1");

    }
}
