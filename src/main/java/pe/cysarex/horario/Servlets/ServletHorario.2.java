package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import pe.cysarex.horario.Beans.Aula;
import pe.cysarex.horario.Beans.Bloque;
import pe.cysarex.horario.Beans.Curso;
import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Beans.Horario;
import pe.cysarex.horario.Services.BloqueServices;
import pe.cysarex.horario.Services.CursoServices;
import pe.cysarex.horario.Services.DocenteServices;
import pe.cysarex.horario.Services.HorarioServices;

public class ServletHorario extends HttpServlet {

    private void armarGrupoHorarioVer(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String codalua = request.getParameter("codalua");

        BloqueServices servicio = new BloqueServices();
        HorarioServices servicios1 = new HorarioServices();
        ArrayList<Bloque> lista = null;

        String codGruBlo = servicios1.consultarCodigoGrupo(codalua);

        lista = servicio.consultarDetalleBloque(codGruBlo);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        int cont = 1;
        int blo = 1;
        
        if (!codGruBlo.equals("")) {

            pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n                       <div class=\"table-header\">\n                           Bloque                       </div>\n                       <div>\n                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n                                   <thead>\n                                       <tr role=\"row\">\n                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >HORARIO</th>\n                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">LUNES</th>\n                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MARTES</th>\n                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MIÉRCOLES</th>\n                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">JUEVES</th>\n                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">VIERNES</th>\n                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SÁBADO</th>\n                                       </tr>\n                                   </thead>\n                                   <tbody>");

            for (int i = 0; i < lista.size(); i++) {
                String ini = lista.get(i).getHor_ini();
                String fin = lista.get(i).getHor_fin();

                if (cont % 2 == 0) {
                    pw.println("<tr class=\"alt\">" + "    <td height='20' align='center'>" + ini + " a " + fin + "</td>" + "    <td height='20' colspan='6' align='center'>R E C E S O</td>" + "</tr>");
                } else {
                    pw.println("<tr>");
                    pw.println("    <td height='40' align='center'>" + lista.get(i).getHor_ini() + " a " + lista.get(i).getHor_fin() + "</td>");
                    pw.println("    <td align='center' ><img src='imagenes/icons/table.png'/></td>");
                    pw.println("    <td align='center' ><img src='imagenes/icons/table.png'/></td>");
                    pw.println("    <td align='center' ><img src='imagenes/icons/table.png'/></td>");
                    pw.println("    <td align='center' ><img src='imagenes/icons/table.png'/></td>");
                    pw.println("    <td align='center' ><img src='imagenes/icons/table.png'/></td>");
                    pw.println("    <td align='center' ><img src='imagenes/icons/table.png'/></td>");
                    pw.println("</tr>");
                    blo++;
                }
                cont++;
            }
        	
            pw.println("</tbody>\n\t\t\t</table>\n\t\t\t</div>\n\t\t\t</td></tr></table>");
        }
    }
    
    private void armarDetalleHorario(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        
        String codalua = request.getParameter("codAula");
        String bloq = request.getParameter("bloq");
        String dia = request.getParameter("dia");

        request.getParameter("Hini");
        request.getParameter("Hfin");

        HorarioServices servicio = new HorarioServices();
        DocenteServices servicioDoc = new DocenteServices();
        CursoServices servicioCur = new CursoServices();

        Docente docente = new Docente();
        Horario horario = new Horario();
        Curso curso = new Curso();

        horario = servicio.consultarDatosAsignados(codalua, dia, bloq);

        String codDoc = horario.getCodigoDocente_HorarioCursoDoc();
        String codCur = horario.getCodidoCurso_HorarioCursoDoc();

        docente = servicioDoc.NombreDocente(codDoc);

        String NombreCompleto = docente.getApe_pro() + ", " + docente.getNom_pro();

        curso = servicioCur.NombreCurso(codCur);

        String NombreCurso = curso.getNom_cur();
        String NombrePlana = curso.getNom_pla();
        String NombreArea = curso.getNom_are();

        response.setContentType("text/html");

        PrintWriter pw = response.getWriter();
        pw.println("<table>"
                + "     <tr>"
                + "         <td><b>DOCENTE ASIGNADO:</b></td>"
                + "         <td>" + NombreCompleto + "</td>"
                + "     </tr>"
                + "     <tr>"
                + "         <td><b>CURSO ASIGNADO:</b></td>"
                + "         <td>" + NombreCurso + "</td>"
                + "     </tr>"
                + "     <tr>"
                + "         <td><b>PLANA ASIGNADO:</b></td>"
                + "         <td>" + NombrePlana + "</td>"
                + "     </tr>"
                + "     <tr>"
                + "         <td><b>AREA ASIGNADO:</b></td>"
                + "         <td>" + NombreArea + "</td>"
                + "     </tr>"
                + "</table>");
    }
    
    private void armarGrupoHorarioAsigReal(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String codalua = request.getParameter("codalua");

        BloqueServices servicio = new BloqueServices();
        HorarioServices servicios1 = new HorarioServices();
        Bloque bloque = new Bloque();
        CursoServices servicios2 = new CursoServices();
        DocenteServices servicioDoc = new DocenteServices();
        ArrayList<Bloque> lista = null;

        bloque = servicios1.consultarCodigoGrupoTurno(codalua);

        String codGruBlo = bloque.getCod_gru();
        String codTurno = bloque.getTur_gru();

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        String NomTurno = "";

        if (codTurno.equals("1")) {
            NomTurno = "MAÑANA";
        } else if (codTurno.equals("2")) {
            NomTurno = "TARDE";
        } else if (codTurno.equals("3")) {
            NomTurno = "NOCHE";
        }

        lista = servicio.consultarDetalleBloque(codGruBlo);

        int cont = 1;
        int blo = 1;
        
        if (!codGruBlo.equals("")) {
            pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
                    + "                       <div class=\"table-header\">\n"
                    + "                           <table width='100%'>"
                    + "                               <tr>"
                    + "                                   <td><span id=\"nomAula\"></span></td>"
                    + "                                   <td align='right'> BLOQUE TURNO: " + NomTurno + "</td>"
                    + "                                   <td width='10'></td>"
                    + "                               </tr>"
                    + "                           </table>"
                    + "                       </div>\n"
                    + "                       <div>\n"
                    + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
                    + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
                    + "                                   <thead>\n"
                    + "                                       <tr role=\"row\">\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >HORARIO</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">LUNES</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MARTES</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MIÉRCOLES</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">JUEVES</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">VIERNES</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SÁBADO</th>\n"
                    + "                                       </tr>\n"
                    + "                                   </thead>\n"
                    + "                                   <tbody>");

            for (int i = 0; i < lista.size(); i++) {
                String ini = lista.get(i).getHor_ini();
                String fin = lista.get(i).getHor_fin();

                if (cont % 2 == 0) {
                    pw.println("<tr class=\"alt\">"
                            + "    <td height='20' width='50' align='center'>" + ini + " a " + fin + "</td>"
                            + "    <td height='20'  colspan='6' align='center'>R E C E S O</td>"
                            + "</tr>");
                } else {
                    pw.println("<tr>");
                    pw.println("    <td height='40' style='vertical-align: middle;' width='120' align='center'>" + lista.get(i).getHor_ini() + " a " + lista.get(i).getHor_fin() + "</td>");

                    for (int dia = 1; dia <= 6; dia++) {
                        String diaAct = "" + dia;
                        String bloAct = "" + blo;

                        int cant = servicios1.cantidadAsignado(codalua, diaAct, bloAct);

                        if (cant > 0) {
                            Horario horario = new Horario();
                            
                            horario = servicios1.consultarDatosAsignados(codalua, diaAct, bloAct);
                            
                            String codCur = horario.getCodidoCurso_HorarioCursoDoc();
                            String codDoc = horario.getCodigoDocente_HorarioCursoDoc();
                            horario.getCodHorarioCursoDoc();
                            Docente docente = new Docente();
                            docente = servicioDoc.NombreDocente(codDoc);
                            
                            String NombreCompleto = docente.getApe_pro() + ", " + docente.getNom_pro();
                            
                            Curso curso =  new Curso();
                            curso = servicios2.NombreCurso(codCur);
                            String NombreCurso = curso.getNom_cur();
                            curso.getNom_pla();
                            curso.getNom_are();
                            String color = curso.getColor_plana();
                            pw.println("    <td width='100' align='center' style='vertical-align: middle; font-size:10px; background-color:" + color + "; cursor: pointer;'  onclick=\"editarHorarioCurso('" + escaparArgumentoOnclick(codalua) + "','" + blo + "','" + dia + "','" + ini + "','" + fin + "','" + codTurno + "','" + codDoc + "','" + codCur + "')\" ><b>Curso:  </b>" + NombreCurso + "<br> <b>Docente: </b>" + NombreCompleto + " </td>");
                        } else {
                            pw.println("    <td width='100' align='center'  style='vertical-align: middle; cursor: pointer;' onclick=\"asignarHorarioCurso('" + blo + "','" + dia + "','" + ini + "','" + fin + "','" + codTurno + "')\"><label style='color:#BF1A2D;'>SIN CURSO</label></td>");
                        }
                    }
                    pw.println("</tr>");
                    blo++;
                }
                cont++;
            }

            pw.println("       </tbody>\n"
                    + "                       </table>\n"
                    + "                   </div>\n"
                    + "               </div> </div>");
        }
    }
    
    private static String escaparArgumentoOnclick(String valor) {
        if (valor == null) {
            return null;
        }
        String js = valor.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\r", "\\r").replace("\n", "\\n");
        return js.replace("&", "&amp;").replace("<", "&lt;")
                .replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void verCruce(HttpServletRequest request, HttpServletResponse response)
            throws IOException {

        HorarioServices servicios = new HorarioServices();
        ArrayList<Aula> lista = new ArrayList<>();

        String dia = request.getParameter("dia");
        String Hini = request.getParameter("Hini");
        String Hfin = request.getParameter("Hfin");
        String codDocente = request.getParameter("codDocente");
        request.getParameter("codHorario");

        lista = servicios.verCruce(dia,Hini,Hfin,codDocente);

        String nombreDia = "";

        if(dia.equals("1")){
            nombreDia = "Lunes";
        }else if(dia.equals("2")){
            nombreDia = "Martes";
        }else if(dia.equals("3")){
            nombreDia = "Miércoles";
        }else if(dia.equals("4")){
            nombreDia = "Jueves";
        }else if(dia.equals("5")){
            nombreDia = "Viernes";
        }else if(dia.equals("6")){
            nombreDia = "Sábado";
        }
        
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

            pw.println("<br><center><table><tr><td><b>CRUCE DE HORARIOS</b><br>El docente cuenta con los siguientes cursos asignados el dia <b>"+nombreDia+" </b> :</td></tr><tr>"
                    + "<td>"
                    + "<table  cellpadding=\"0\" cellspacing=\"0\">\n"
                    + "\t    <tr>\n"
                    + "               <td height=\"10\"></td>\n"
                    + "           </tr>\n"
                    + "           <tr><td width=\"400\">\n"
                    + "                   <div class=\"datagrid\">\n"
                    + "                           <table border='1'>\n"
                    + "                                   <thead>\n"
                    + "                                       <tr >\n"
                    + "                                           <th>N°</th>\n"
                    + "                                           <th>INICIO</th>\n"
                    + "                                           <th>FIN</th>\n"
                    + "                                           <th>CURSO</th>\n"
                    + "                                           <th>SEDE</th>\n"
                    + "                                       </tr>\n"
                    + "                                   </thead>\n"
                    + "                                   <tbody>");

          int cont = 1;
          for (int i = 0; i < lista.size(); i++) {
              
              String arrayIni[] = lista.get(i).getHoraInicio().split(":");
              String arrayFin[] = lista.get(i).getHoraFin().split(":");
                pw.println("<tr>");
                pw.println("    <td align='center'>" + cont + "</td>");
                pw.println("    <td align='center'>" + arrayIni[0] +":"+arrayIni[1] + "</td>");
                pw.println("    <td align='center'>" + arrayFin[0] +":"+arrayFin[1] + "</td>");
                pw.println("    <td align='center'>" + lista.get(i).getNombreCurso() + "</td>");
                pw.println("    <td align='center'>" + lista.get(i).getNombreLocal()+ "</td>");
                pw.println("</tr>");
                cont++;
            }
        
            pw.println("</tbody>\n\t\t\t</table>\n\t\t\t</div>\n\t\t\t</td></tr></table></td></tr></table></center>");
        
    }
    
    private void verHorarioReporte(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String codalua = request.getParameter("codalua");
        String nom = request.getParameter("nom");
        String periodo = request.getParameter("periodo");

        // the title comes from the request, so it is escaped before it goes into the HTML
        String nomHtml = nom == null ? null : nom.replace("&", "&amp;").replace("<", "&lt;")
                .replace(">", "&gt;").replace("\"", "&quot;");

        BloqueServices servicio = new BloqueServices();
        HorarioServices servicios1 = new HorarioServices();
        Bloque bloque = new Bloque();
        CursoServices servicios2 = new CursoServices();
        DocenteServices servicioDoc = new DocenteServices();
        ArrayList<Bloque> lista = null;

        bloque = servicios1.consultarCodigoGrupoTurno(codalua,periodo);

        String codGruBlo = bloque.getCod_gru();
        bloque.getTur_gru();

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        lista = servicio.consultarDetalleBloque(codGruBlo);

        int cont = 1;
        int blo = 1;
        
        if (!codGruBlo.equals("")) {
            pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
                    + "                       <div class=\"table-header\">\n"
                    + "                           "+nomHtml+" "
                    + "                       </div>\n"
                    + "                       <div>\n"
                    + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
                    + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
                    + "                                   <thead>\n"
                    + "                                       <tr role=\"row\">\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >HORARIO</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">LUNES</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MARTES</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MIÉRCOLES</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">JUEVES</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">VIERNES</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SÁBADO</th>\n"
                    + "                                       </tr>\n"
                    + "                                   </thead>\n"
                    + "                                   <tbody>");

            for (int i = 0; i < lista.size(); i++) {
                String ini = lista.get(i).getHor_ini();
                String fin = lista.get(i).getHor_fin();

                if (cont % 2 == 0) {
                    pw.println("<tr class=\"alt\">"
                            + "    <td height='20' align='center'>" + ini + " a " + fin + "</td>"
                            + "    <td height='20' colspan='6' align='center'>R E C E S O</td>"
                            + "</tr>");
                } else {
                    pw.println("<tr>");
                    pw.println("    <td height='40' width='120' align='center' style='vertical-align: middle;' >" + lista.get(i).getHor_ini() + " a " + lista.get(i).getHor_fin() + "</td>");

                    for (int dia = 1; dia <= 6; dia++) {
                        String diaAct = "" + dia;
                        String bloAct = "" + blo;

                        int cant = servicios1.cantidadAsignado(codalua, diaAct, bloAct, periodo);

                        if (cant > 0) {
                            Horario horario = new Horario();
                            horario = servicios1.consultarDatosAsignados(codalua, diaAct, bloAct, periodo);
                            String codCur = horario.getCodidoCurso_HorarioCursoDoc();
                            String codDoc = horario.getCodigoDocente_HorarioCursoDoc();
                            Docente docente = new Docente();
                            docente = servicioDoc.NombreDocente(codDoc);
                            String NombreCompleto = docente.getApe_pro() + ", " + docente.getNom_pro();
                            Curso curso = new Curso();
                            curso = servicios2.NombreCurso(codCur);
                            String NombreCurso = curso.getNom_cur();
                            curso.getNom_pla();
                            curso.getNom_are();
                            String color = curso.getColor_plana();
                            pw.println("    <td align='left' style='background-color:" + color + "; font-size:10px; vertical-align: middle;' width='150'  ><font color='#040404'><b>Curso: </b>" + NombreCurso + "</font><br><font color='#040404'><b>Docente: </b>" + NombreCompleto + "</font></td>");
                        } else {
                            pw.println("    <td align='center' width='150' style='vertical-align: middle;'  ><label style='color:red;'  >SIN CURSO</label></td>");
                        }
                    }
                    pw.println("</tr>");
                    blo++;
                }
                cont++;
            }

            pw.println("               </tbody>\n"
                    + "         </table>        </div>    </div></div>");
        }
    }

}
