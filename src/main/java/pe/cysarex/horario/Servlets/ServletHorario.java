package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import pe.cysarex.horario.Beans.Bloque;
import pe.cysarex.horario.Services.BloqueServices;
import pe.cysarex.horario.Services.HorarioServices;

public class ServletHorario extends HttpServlet {
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String cod = request.getParameter("Accion");
        if ("armarRegistroAsig".equals(cod)) {
            armarRegistroAsig(request, response);
        } else if ("cargarGrupoBloque".equals(cod)) {
            cargarGrupoBloque(request, response);
        } else if ("armarGrupoHorario".equals(cod)) {
            armarGrupoHorario(request, response);
        } else if ("armarGrupoHorarioAsig".equals(cod)) {
            armarGrupoHorarioAsig(request, response);
        } else if ("registrarGrupoBloq".equals(cod)) {
            registrarGrupoBloq(request, response);
        } else if ("armarAsignacionCursoDoc".equals(cod)) {
            armarAsignacionCursoDoc(request, response);
        } else if ("registrarAsigCurDoceHorario".equals(cod)) {
            registrarAsigCurDoceHorario(request, response);
        } else if ("armarGrupoHorarioVer".equals(cod)) {
            armarGrupoHorarioVer(request, response);
        } else if ("armarDetalleHorario".equals(cod)) {
            armarDetalleHorario(request, response);
        } else if ("armarGrupoHorarioAsigReal".equals(cod)) {
            armarGrupoHorarioAsigReal(request, response);
        } else if ("verCruce".equals(cod)) {
            verCruce(request, response);
        } else if ("verHorarioReporte".equals(cod)) {
            verHorarioReporte(request, response);
        } else if ("verHorarioDocente".equals(cod)) {
            verHorarioDocente(request, response);
        }else if ("consultarExistenciaHorarioRegistrado".equals(cod)) {
            consultarExistenciaHorarioRegistrado(request, response);
        }else if ("armarEditarBloqueAsignado".equals(cod)) {
            armarEditarBloqueAsignado(request, response);
        }else if ("editarGrupoBloqAsignado".equals(cod)) {
            editarGrupoBloqAsignado(request, response);
        }else if ("limpiarRegistro".equals(cod)) {
            limpiarRegistro(request, response);
        }else if ("consultarCursos".equals(cod)) {
            consultarCursos(request, response);
        }else if ("consultarCursosEditar".equals(cod)) {
            consultarCursosEditar(request, response);
        }else if ("armarHorarioAulas".equals(cod)) {
            armarHorarioAulas(request, response);
        }else if ("armarGrupoHorarioGenerar".equals(cod)) {
            armarGrupoHorarioGenerar(request, response);
        }else if ("sessionArmadoHorario".equals(cod)) {
            sessionArmadoHorario(request, response);
        }else if ("armadoHorarioGeneral".equals(cod)) {
            armadoHorarioGeneral(request, response);
        }else if ("cargarGrupoBloqueArmado".equals(cod)) {
            cargarGrupoBloqueArmado(request, response);
        }else if ("armarAsignacionCursoDocGeneral".equals(cod)) {
            armarAsignacionCursoDocGeneral(request, response);
        }else if ("consultarCursosGeneral".equals(cod)) {
            consultarCursosGeneral(request, response);
        }else if ("registrarAsigCurDoceHorarioGeneral".equals(cod)) {
            registrarAsigCurDoceHorarioGeneral(request, response);
        }else if ("verCruceIndividual".equals(cod)) {
            verCruceIndividual(request, response);
        }else if ("registrarAsigCurDoceHorarioGeneralMasivo".equals(cod)) {
            registrarAsigCurDoceHorarioGeneralMasivo(request, response);
        }else if ("verCruceMasivo".equals(cod)) {
            verCruceMasivo(request, response);
        }else if ("EliminarHorarioCurso".equals(cod)) {
            EliminarHorarioCurso(request, response);
        }else if ("armarAsignacionCursoDocGeneralEdit".equals(cod)) {
            armarAsignacionCursoDocGeneralEdit(request, response);
        }else if ("armadoHorarioGeneralVer".equals(cod)) {
            armadoHorarioGeneralVer(request, response);
        }else if ("eliminarHorarioTodoAula".equals(cod)) {
            eliminarHorarioTodoAula(request, response);
        }else if ("armarHistorial".equals(cod)) {
            armarHistorial(request, response);
        }else if ("armarHorarioAulas2".equals(cod)) {
            armarHorarioAulas2(request, response);    
        }else if ("cargarGrupoBloqueArmado2".equals(cod)) {
            cargarGrupoBloqueArmado2(request, response); 
        }else if ("armarGrupoHorarioGenerar2".equals(cod)) {
            armarGrupoHorarioGenerar2(request, response); 
        }else if ("sessionArmadoHorario2".equals(cod)) {
            sessionArmadoHorario2(request, response); 
        }else if ("armadoHorarioGeneral2".equals(cod)) {
            armadoHorarioGeneral2(request, response); 
        }else if ("armarAsignacionCursoDocGeneral2".equals(cod)) {
            armarAsignacionCursoDocGeneral2(request, response); 
        }else if ("armarAsignacionCursoDocGeneral3".equals(cod)) {
            armarAsignacionCursoDocGeneral3(request, response); 
        }else if ("registrarAsigCurDoceHorarioGeneral2".equals(cod)) {
            registrarAsigCurDoceHorarioGeneral2(request, response); 
        }else if ("armarAsignacionCursoDocGeneralEdit2".equals(cod)) {
            armarAsignacionCursoDocGeneralEdit2(request, response); 
        }
        else if ("armarAsignacionCursoDocGeneralEdit3".equals(cod)) {
            armarAsignacionCursoDocGeneralEdit3(request, response); 
        }
        else if ("registrarAsigCurDoceHorarioGeneralMasivo2".equals(cod)) {
            registrarAsigCurDoceHorarioGeneralMasivo2(request, response); 
        }
        else if ("armadoHorarioGeneral2Ver".equals(cod)) {
            armadoHorarioGeneral2Ver(request, response); 
        }
        else if ("sessionArmadoHorario3".equals(cod)) {
            sessionArmadoHorario3(request, response); 
        }
        else if ("listarGrupoAulas".equals(cod)) {
            listarGrupoAulas(request, response); 
        }
        else if ("EliminarHorarioCursoMasivo".equals(cod)) {
            EliminarHorarioCursoMasivo(request, response); 
        }
        else  if ("verHorarioDocente2".equals(cod)) {
            verHorarioDocente2(request, response); 
        }
        else if ("armarAsignacionCursoDocGeneralEdit4".equals(cod)) {
            armarAsignacionCursoDocGeneralEdit4(request, response); 
        }
        else if ("verHorarioVerificar".equals(cod)) {
            verHorarioVerificar(request, response); 
        }
    }

    private void armarRegistroAsig(HttpServletRequest request, HttpServletResponse response) throws IOException {
        BloqueServices servicio = new BloqueServices();
        ArrayList<Bloque> lista = null;
        lista = servicio.cargarBloque();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<div  class='col-sm-12'>" +
                "</div>");
        pw.println("<div  class='col-sm-3'>" +
                "</div>");
        pw.println("<div  class='col-sm-6'>" +
                "     <label>Bloque" +
                "<span style='color:red;'>*</span></label><br>" +
                "     <select id='cmbBloque' class='form-control validate[required]' onChange='cargarGrupo2();limpiar();'>" +
                "         <option value=''>Seleccione</option>");
        for (int i = 0; i < lista.size(); i++) {
            pw.println("<option value='"+lista.get(i).getCod_blo()+"'>"+lista.get(i).getNom_blo()+"</option>");
        }
        pw.println("            </select><br>" +
                "     <label>Grupo" +
                "<span style='color:red;'>*</span></label><br>" +
                "     <span id='divGrupoSelect2' >" +
                "         <select id='cmbGrupoBloque2' class='form-control validate[required]'>" +
                "             <option value=''>Seleccione</option>" +
                "         </select>" +
                "     </span> <br>" +
                "     <center>" +
                "         <button class=\"btn btn-sm btn-primary\" onclick=\"validar_bloque_grupo();\" type=\"button\">" +
                "             <i class=\"ace-icon fa fa-eye icon-on-right bigger-110\"></i>\n" +
                "             Mostrar Bloque\n" +
                "         </button>" +
                "     </center><br>");
        pw.println("</div>");
        pw.println("<div  class='col-sm-3'>" +
                "</div>");
    }
    
    
    private void cargarGrupoBloque (HttpServletRequest request, HttpServletResponse response) throws IOException {
        String nombre = request.getParameter("nombre");
        String accion = request.getParameter("accion");
        String codBlo = request.getParameter("codBlo");
        BloqueServices servicio = new BloqueServices();
        ArrayList<Bloque> lista = null;
        lista = servicio.BusquedaBloque(codBlo);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("   <select id='"+escaparHtml(nombre)+"' class='form-control validate[required]' onChange='"+escaparHtml(accion)+"'>" +
                "        <option value=''>Seleccione</option>");
        for (int i = 0; i < lista.size(); i++) {
            pw.println("<option value='"+lista.get(i).getCod_gru()+"'>"+lista.get(i).getNom_gru()+"</option>");
        }
        pw.println("    </select>");
        
    }
    
    private void armarGrupoHorario(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String codGruBlo = request.getParameter("codGruBlo");
        BloqueServices servicio = new BloqueServices();
        ArrayList<Bloque> lista = null;
        lista = servicio.consultarDetalleBloque(codGruBlo);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        int cont = 1;
        if(!codGruBlo.equals("")){   
            pw.println("<br><br><br><br><br><br><br><br><br><br>");
            pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n" +
                       "                       <div class=\"table-header\">\n" +
                       "                           Bloque" + 
                       "                       </div>\n" +
                       "                       <div>\n" +
                       "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n" +
                       "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n" +
                       "                                   <thead>\n" +
                       "                                       <tr role=\"row\">\n" +
                       "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >HORARIO</th>\n" +
                       "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">LUNES</th>\n" +
                       "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MARTES</th>\n" +
                       "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MIÉRCOLES</th>\n" +
                       "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">JUEVES</th>\n" +
                       "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">VIERNES</th>\n" +
                       "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SÁBADO</th>\n" +
                       "                                       </tr>\n" +
                       "                                   </thead>\n" +
                       "                                   <tbody>");
                        
            for (int i = 0; i < lista.size(); i++) {
                if (cont%2 == 0) {
                    pw.println ("<tr class=\"alt\">" +
                                "    <td height='20' align='center'>"+lista.get(i).getHor_ini() + " a "+lista.get(i).getHor_fin()+"</td>" +
                                "    <td height='20' colspan='6' align='center'>R E C E S O</td>" +
                                "</tr>");   
                } else{
                    pw.println ("<tr>" +
                                "    <td height='40' align='center'>"+lista.get(i).getHor_ini() + " a "+lista.get(i).getHor_fin()+"</td>" +
                                "    <td align='center' >" +
                                "<!--<a href=\"javascript:asignarCursoDocente('1');\" class='regular' >-->" +
                                "<img src='imagenes/icons/table.png'/>" +
                                "<!--</a>-->" +
                                "</td>" +
                                "    <td align='center' >" +
                                "<!--<a href=\"javascript:asignarCursoDocente('2');\" class='regular' >-->" +
                                "<img src='imagenes/icons/table.png'/>" +
                                "<!--</a>-->" +
                                "</td>" +
                                "    <td align='center' >" +
                                "<!--<a href=\"javascript:asignarCursoDocente('3');\" class='regular' >-->" +
                                "<img src='imagenes/icons/table.png'/>" +
                                "<!--</a>-->" +
                                "</td>" +
                                "    <td align='center' >" +
                                "<!--<a href=\"javascript:asignarCursoDocente('4');\" class='regular' >-->" +
                                "<img src='imagenes/icons/table.png'/>" +
                                "<!--</a>-->" +
                                "</td>" +
                                "    <td align='center' >" +
                                "<!--<a href=\"javascript:asignarCursoDocente('5');\" class='regular' >-->" +
                                "<img src='imagenes/icons/table.png'/>" +
                                "<!--</a>-->" +
                                "</td>" +
                                "    <td align='center' >" +
                                "<!--<a href=\"javascript:asignarCursoDocente('6');\" class='regular' >-->" +
                                "<img src='imagenes/icons/table.png'/>" +
                                "<!--</a>-->" +
                                "</td>" +
                                "</tr>");
                }
                cont++;
            }
            
            pw.println("               </tbody>\n" +
                        "                               </table>" +
                        "        </div>" +
                        "    </div></div>");
        }
    }
    
    private void armarGrupoHorarioAsig(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String codalua = request.getParameter("codalua");
        BloqueServices servicio = new BloqueServices();
        HorarioServices servicios1 = new HorarioServices();
        ArrayList<Bloque> lista = null;
        String codGruBlo = servicios1.consultarCodigoGrupo(codalua);
        lista = servicio.consultarDetalleBloque(codGruBlo);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        int cont = 1;
        int dia;
        int blo = 1;
        
        if(!codGruBlo.equals("")){   
            pw.println("<table  cellpadding=\"0\" cellspacing=\"0\">\n" +
"\t    <tr>\n" +
"               <td height=\"10\"></td>\n" +
"           </tr>\n" +
"           <tr><td width=\"750\">\n" +
"                   <div class=\"datagrid\">\n" +
"                           <table border='1'>\n" +
"                                   <thead>\n" +
"                                       <tr >\n" +
"                                           <th>HORARIO</th>\n" +
"                                           <th>LUNES</th>\n" +
"                                           <th>MARTES</th>\n" +
"                                           <th>MIÉRCOLES</th>\n" +
"                                           <th>JUEVES</th>\n" +
"                                           <th>VIERNES</th>\n" +
"                                           <th>SÁBADO</th>\n" +
"                                       </tr>\n" +
"                                   </thead>\n" +
"                                   <tbody>");
                        
            for (int i = 0; i < lista.size(); i++) {
                String ini = lista.get(i).getHor_ini();
                String fin = lista.get(i).getHor_fin();
                if (cont%2 == 0) {
                    pw.println ("<tr class=\"alt\">" +
                                "    <td height='20'>"+ini + " a "+fin+"</td>" +
                                "    <td height='20' colspan='6' align='center'>R E C E S O</td>" +
                                "</tr>");   
                } else{
                    pw.println ("<tr>");
                    pw.println ("    <td height='40'>"+lista.get(i).getHor_ini() + " a "+lista.get(i).getHor_fin()+"</td>");
                    for (dia =1; dia <= 6; dia++) {
                        String diaAct = dia+"";
                        String bloAct = blo+"";
                        int cant = servicios1.cantidadAsignado(codalua,diaAct, bloAct);
                        
                        if(cant>0){
                            pw.println ("    <td align='center' width='90' >" +
                                    "<a href=\"javascript:verDetalleHorario('"+escaparJs(codalua)+"','"+blo+"','"+dia+"','"+ini+"','"+fin+"');\" class='regular' >" +
                                    "<img src='imagenes/icons/calendar-task.png'/>" +
                                    "</a>" +
                                    "</td>");
                        }else{
                                pw.println ("    <td align='center' width='90' >" +
                                    "<a href=\"javascript:asignarHorarioCurso('"+blo+"','"+dia+"','"+ini+"','"+fin+"');\" class='regular' >" +
                                    "<img src='imagenes/icons/table_add.png'/>" +
                                    "</a>" +
                                    "</td>"); 
                        }
                    }pw.println ("</tr>");
                blo++;
                }
                cont++;
            }
            
            pw.println("</tbody>\n" +
"\t\t\t</table>\n" +
"\t\t\t</div>\n" +
"\t\t\t</td></tr></table>");
        }
    }
    
    private void registrarGrupoBloq(HttpServletRequest request, HttpServletResponse response) throws IOException {
        HorarioServices servicios = new HorarioServices();
        String codGruBlo = request.getParameter("codGruBlo");
        String codAula = request.getParameter("codigosAula");
        int dato = servicios.registrarGrupoBloque(codGruBlo, codAula);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println(dato);
    }
    
    private void armarAsignacionCursoDoc(HttpServletRequest request, HttpServletResponse response) throws IOException {
        request.getParameter("bloq");
        String dia = request.getParameter("dia");
        String CodTurno = request.getParameter("Turno");
        String horaIni = request.getParameter("Hini");
        String horaFin = request.getParameter("Hfin");
        String nombreDia = "";
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        String Turno = "";
        
        if (CodTurno.equals("1")) {
            Turno = "MAÑANA";
        }else if (CodTurno.equals("2")) {
            Turno = "TARDE";
        }else if (CodTurno.equals("3")) {
            Turno = "NOCHE";
        }
        if (dia.equals("1")) {
           nombreDia = "Lunes"; 
        }else if (dia.equals("2")) {
           nombreDia = "Martes"; 
        }else if (dia.equals("3")) {
           nombreDia = "Miércoles"; 
        }else if (dia.equals("4")) {
           nombreDia = "Jueves"; 
        }else if (dia.equals("5")) {
           nombreDia = "Viernes"; 
        }else if (dia.equals("6")) {
           nombreDia = "Sábado"; 
        }
        
        pw.println("<table width='100%'>" +
                "     <tr>" +
                "         <td align='center'>" +
                "             <table border='0' cellpadding='0' cellspacing='0'>" +
                "                 <tr><td height='10' colspan='3'></td></tr>" +
                "         <tr>" +
                "                     <td><b>Horario</b></td>" +
                "                     <td width='20'></td>" +
                "                     <td > "+escaparHtml(horaIni)+"<b> a </b>"+escaparHtml(horaFin)+"</td>" +
                "          </tr>" +
                "          <tr>" +
                "                 <td td height='10' colspan='3'> </td>" +
                "          </tr>" +
                "         <tr>" +
                "                     <td><b>Día</b></td>" +
                "                     <td width='20'></td>" +
                "                     <td >"+nombreDia+"</td>" +
                "          </tr>" +
                "         <tr>" +
                "                 <td td height='10' colspan='3'> </td>" +
                "          </tr>" +
                "                 <tr>" +
                "                     <td><b>Turno</b></td>" +
                "                     <td width='20'></td>" +
                "                     <td>"+Turno+"<input id='cmbTurno' type='hidden' value='"+escaparHtml(CodTurno)+"'></td>" +
                "                 </tr>" +
                "                 <tr><td height='10' colspan='3'></td></tr>" +
                "                 <tr>" +
                "                     <td><b>Curso</b></td>" +
                "                     <td width='20'></td>" +
                "                     <td>" +
                "                         <div id='divCursoCombo'>" +
                "                             <select>" +
                "                                 <option>seleccione</option>" +
                "                             </select>" +
                "                         </div>" +
                "                     </td>" +
                "                 </tr>" +
                "                 <tr><td height='10' colspan='3'></td></tr>" +
                "                 <tr>" +
                "                     <td><b>Docente</b></td>" +
                "                     <td width='20'></td>" +
                "                     <td>" +
                "                         <div id='divDocenteCombo'>" +
                "                             <select>" +
                "                                 <option>seleccione</option>" +
                "                             </select>" +
                "                         </div>" +
                "                     </td>" +
                "                 </tr>" +
                "             </table>" +
                "         </td>" +
                "     </tr>" +
                "</table>");
    }
    
    private void registrarAsigCurDoceHorario(HttpServletRequest request, HttpServletResponse response) throws IOException {
        HorarioServices servicios = new HorarioServices();
        String codAula = request.getParameter("codAula");
        String bloq = request.getParameter("bloq");
        String dia = request.getParameter("dia");
        String Hini = request.getParameter("Hini");
        String Hfin = request.getParameter("Hfin");
        String codTurno = request.getParameter("codTurno");
        String codCurso = request.getParameter("codCurso");
        String codDocente = request.getParameter("codDocente");
        int dato = servicios.registrarAsigCurDoceHorario(codAula, dia, bloq, Hini, Hfin, codTurno, codCurso, codDocente);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println(dato);
    }

    private static String escaparHtml(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String escaparJs(String s) {
        String v = String.valueOf(s);
        StringBuilder sb = new StringBuilder(v.length());
        for (char c : v.toCharArray()) {
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' || c == '%' || c < 0x20) {
                sb.append(String.format("\\x%02x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    
}
