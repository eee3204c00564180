package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import pe.cysarex.horario.Beans.AreaDocente;
import pe.cysarex.horario.Beans.Aula;
import pe.cysarex.horario.Beans.Clase;
import pe.cysarex.horario.Beans.Curso;
import pe.cysarex.horario.Beans.Usuario;
import pe.cysarex.horario.Services.AreaDocenteServices;
import pe.cysarex.horario.Services.ClaseServices;
import pe.cysarex.horario.Services.CursoServices;
import pe.cysarex.horario.Services.HorarioServices;

public class ServletHorario extends HttpServlet {

    private void verCruceIndividual(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        HorarioServices servicios = new HorarioServices();
        ArrayList<Aula> lista = new ArrayList<>();
        String dia = request.getParameter("dia");
        String Hini = request.getParameter("Hini");
        String Hfin = request.getParameter("Hfin");
        String codDocente = request.getParameter("codDocente");
        String periodo = request.getParameter("periodo");
        lista = servicios.verCruceIndividual(dia, Hini, Hfin, codDocente, periodo);
        String nombreDia = "";
        if (dia.equals("1")) {
            nombreDia = "Lunes";
        } else if (dia.equals("2")) {
            nombreDia = "Martes";
        } else if (dia.equals("3")) {
            nombreDia = "Miércoles";
        } else if (dia.equals("4")) {
            nombreDia = "Jueves";
        } else if (dia.equals("5")) {
            nombreDia = "Viernes";
        } else if (dia.equals("6")) {
            nombreDia = "Sábado";
        }
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<br><center><table><tr><td><b>CRUCE DE HORARIOS</b><br>El docente cuenta con los siguientes cursos asignados el dia <b>" + nombreDia + " </b> :</td></tr><tr>"
                + "<td>"
                + "<table  cellpadding=\"0\" cellspacing=\"0\">\n"
                + "\t    <tr>\n"
                + "               <td height=\"10\"></td>\n"
                + "           </tr>\n"
                + "           <tr><td width=\"400\">");
        pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
                + "                       <div class=\"table-header\"  >\n"
                + "Lista de cruces                       </div>\n"
                + "                       <div>\n"
                + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
                + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
                + "                                   <thead>\n"
                + "                                       <tr role=\"row\">\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\" >N°</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">INICIO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">FIN</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">CURSO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">SEDE</th>\n"
                + "                                       </tr>\n"
                + "                                   </thead>\n"
                + "                                   <tbody>");
        int cont = 1;
        for (int i = 0; i < lista.size(); i++) {
            String[] arrayIni = lista.get(i).getHoraInicio().split(":");
            String[] arrayFin = lista.get(i).getHoraFin().split(":");
            pw.println("<tr>");
            pw.println("    <td align='center'>" + cont + "</td>");
            pw.println("    <td align='center'>" + arrayIni[0] + ":" + arrayIni[1] + "</td>");
            pw.println("    <td align='center'>" + arrayFin[0] + ":" + arrayFin[1] + "</td>");
            pw.println("    <td align='center'>" + lista.get(i).getNombreCurso() + "</td>");
            pw.println("    <td align='center'>" + lista.get(i).getNombreLocal() + "</td>");
            pw.println("</tr>");
            cont++;
        }
        pw.println("</tbody>\n"
                + "\t\t\t</table>\n"
                + "\t\t\t</div></div></div>\n"
                + "\t\t\t</td></tr></table></td></tr></table></center>");
    }

    private void registrarAsigCurDoceHorarioGeneralMasivo(HttpServletRequest request,
            HttpServletResponse response) throws IOException {
        HttpSession session_actual = request.getSession(true);
        Usuario usuario = (Usuario) session_actual.getAttribute("usuario");
        int codUsuario = usuario.getCodigoUsuario();
        HorarioServices servicios = new HorarioServices();
        String cadenaTotal = request.getParameter("cadenaTotal");
        String hora_inicio = request.getParameter("hora_inicio");//del curso
        String hora_termino = request.getParameter("hora_termino");//del curso
        String dia = request.getParameter("dia");
        String codTurno = request.getParameter("codTurno");
        String codCurso = request.getParameter("codCurso");
        String codDocente = request.getParameter("codDocente");//del docente
        String periodo = request.getParameter("periodo");
        String codGru = request.getParameter("codGru");
        int clase = Integer.parseInt(request.getParameter("codClase"));
        int dato = servicios.registrarAsigCurDoceHorarioMasivo(cadenaTotal, hora_inicio, hora_termino, dia,
                codTurno, codCurso, codDocente, periodo,
                codGru, codUsuario, clase);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println(dato);
    }

    private void verCruceMasivo(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        HorarioServices servicios = new HorarioServices();
        ArrayList<Aula> lista = new ArrayList<>();
        String dia = request.getParameter("dia");
        String Hini = request.getParameter("Hini");
        String Hfin = request.getParameter("Hfin");
        String codDocente = request.getParameter("codDocente");//del docente
        String periodo = request.getParameter("periodo");
        lista = servicios.verCruceMasivio(dia, Hini, Hfin, codDocente, periodo);
        String nombreDia = "";
        if (dia.equals("1")) {
            nombreDia = "Lunes";
        } else if (dia.equals("2")) {
            nombreDia = "Martes";
        } else if (dia.equals("3")) {
            nombreDia = "Miércoles";
        } else if (dia.equals("4")) {
            nombreDia = "Jueves";
        } else if (dia.equals("5")) {
            nombreDia = "Viernes";
        } else if (dia.equals("6")) {
            nombreDia = "Sábado";
        }
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<br><center><table><tr><td><b>CRUCE DE HORARIOS</b><br>El docente cuenta con los siguientes cursos asignados el dia <b>" + nombreDia + " </b> :</td></tr><tr>"
                + "<td>"
                + "<table  cellpadding=\"0\" cellspacing=\"0\">\n"
                + "\t    <tr>\n"
                + "               <td height=\"10\"></td>\n"
                + "           </tr>\n"
                + "           <tr><td width=\"400\">");
        pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
                + "                       <div class=\"table-header\"  >\n"
                + "Lista de cruces                       </div>\n"
                + "                       <div>\n"
                + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
                + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
                + "                                   <thead>\n"
                + "                                       <tr role=\"row\">\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\" >N°</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">INICIO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">FIN</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">CURSO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">SEDE</th>\n"
                + "                                       </tr>\n"
                + "                                   </thead>\n"
                + "                                   <tbody>");
        int cont = 1;
        for (int i = 0; i < lista.size(); i++) {
            String[] arrayIni = lista.get(i).getHoraInicio().split(":");
            String[] arrayFin = lista.get(i).getHoraFin().split(":");
            pw.println("<tr>");
            pw.println("    <td align='center'>" + cont + "</td>");
            pw.println("    <td align='center'>" + arrayIni[0] + ":" + arrayIni[1] + "</td>");
            pw.println("    <td align='center'>" + arrayFin[0] + ":" + arrayFin[1] + "</td>");
            pw.println("    <td align='center'>" + lista.get(i).getNombreCurso() + "</td>");
            pw.println("    <td align='center'>" + lista.get(i).getNombreLocal() + "</td>");
            pw.println("</tr>");
            cont++;
        }
        pw.println("</tbody>\n"
                + "\t\t\t</table>\n"
                + "\t\t\t</div></div></div>\n"
                + "\t\t\t</td></tr></table></td></tr></table></center>");
    }

    private void EliminarHorarioCurso(HttpServletRequest request, HttpServletResponse response) {
        HttpSession session_actual = request.getSession(true);
        Usuario usuario = (Usuario) session_actual.getAttribute("usuario");
        int codUsuario = usuario.getCodigoUsuario();
        String codHorarioCursoDocente = request.getParameter("codHorarioCursoDocente");
        HorarioServices servicios = new HorarioServices();
        servicios.eliminarHorarioCurso(codHorarioCursoDocente, codUsuario);
    }

    private void armarAsignacionCursoDocGeneralEdit(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String bloq = request.getParameter("bloq");
        String dia = request.getParameter("dia");
        String CodTurno = request.getParameter("Turno");
        String horaIni = request.getParameter("Hini");
        String horaFin = request.getParameter("Hfin");
        String opcion = request.getParameter("opcion");
        String periodo = request.getParameter("periodo");
        String codigoDocente = request.getParameter("codigoDocente");
        int codigoCurso = Integer.parseInt(request.getParameter("codigoCurso"));
        String codcurso=request.getParameter("codigoCurso");
        int clase = Integer.parseInt(request.getParameter("clase"));
        //Combo Clase
        ClaseServices servicioCla = new ClaseServices();
        ArrayList<Clase> listaCla = null;
        listaCla = servicioCla.cargarClase();
        //Combo curso
        CursoServices servCurso = new CursoServices();
        ArrayList<Curso> listaCurso = null;
        //combo docente
        AreaDocenteServices servDocente = new AreaDocenteServices();
        ArrayList<AreaDocente> listaDocente = null;
        listaCurso = servCurso.cargarCurso();
        //pasando al objeto docente los siguientes parametros:
        listaDocente = servDocente.cargarDocentesDisponibles(CodTurno, dia, codcurso, periodo);
        String nombreDia = "";
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        String Turno = "";
        String horario = "";
        if (CodTurno.equals("1")) {
            Turno = "MAÑANA";
        } else if (CodTurno.equals("2")) {
            Turno = "TARDE";
        } else if (CodTurno.equals("3")) {
            Turno = "NOCHE";
        }
        if (dia.equals("1")) {
            nombreDia = "Lunes";
        } else if (dia.equals("2")) {
            nombreDia = "Martes";
        } else if (dia.equals("3")) {
            nombreDia = "Miércoles";
        } else if (dia.equals("4")) {
            nombreDia = "Jueves";
        } else if (dia.equals("5")) {
            nombreDia = "Viernes";
        } else if (dia.equals("6")) {
            nombreDia = "Sábado";
        }
        //opcion sirve para saber si es por hora de inicio a hora de termino o todo el turno
        if (opcion.equals("1")) {
            horario = "Todo el turno";
        } else {
            horario = escapeHtml(horaIni) + "<b> a </b>" + escapeHtml(horaFin);
        }
        pw.println("<table width='100%'>"
                + "     <tr>"
                + "         <td align='center'>"
                + "             <table border='0' cellpadding='0' cellspacing='0'>"
                + "                 <tr><td height='10' colspan='3'></td></tr>"
                + "         <tr>"
                + "                     <td><b>Horario: </b></td>"
                + "                     <td width='20'></td>"
                + "                     <td > " + horario + "</td>"
                + "          </tr>"
                + "          <tr>"
                + "                 <td td height='10' colspan='3'> </td>"
                + "          </tr>"
                + "         <tr>"
                + "                     <td><b>Día: </b></td>"
                + "                     <td width='20'></td>"
                + "                     <td >" + nombreDia + "</td>"
                + "          </tr>"
                + "         <tr>"
                + "                 <td td height='10' colspan='3'> </td>"
                + "          </tr>"
                + "                 <tr>"
                + "                     <td><b>Turno: </b></td>"
                + "                     <td width='20'></td>"
                + "                     <td>" + Turno + "<input id='cmbTurno' type='hidden' value='" + escapeHtml(CodTurno) + "'></td>"
                + "                 </tr>"
                + "                 <tr><td height='10' colspan='3'></td></tr>"
                + "                 <tr>"
                + "                     <td><b>Curso: </b><span style='color:red;'>*</span></td>"
                + "                     <td width='20'></td>"
                + "                     <td>"
                + "                         <div id='divCursoCombo'>"
                + "                             <select id='cmbCurso' class='form-control' onChange='cargarDocentesDisponibles(" + jsArgument(opcion) + "," + jsArgument(bloq) + "," + jsArgument(dia) + "); recargar();'>"
                + "                                 <option>seleccione</option>");
        for (int i = 0; i < listaCurso.size(); i++) {
            if (listaCurso.get(i).getCod_cur() == codigoCurso) {
                pw.println("<option value='" + listaCurso.get(i).getCod_cur() + "' selected>" + listaCurso.get(i).getNom_cur() + "</option>");
            } else {
                pw.println("<option value='" + listaCurso.get(i).getCod_cur() + "'>" + listaCurso.get(i).getNom_cur() + "</option>");
            }
        }
        pw.println("                    </select>"
                + "                         </div>"
                + "                     </td>"
                + "                 </tr>"
                + "                 <tr><td height='10' colspan='3'></td></tr>"
                + "                 <tr>"
                + "                     <td><b>Docente: </b><span style='color:red;'>*</span></td>"
                + "                     <td width='20'></td>"
                + "                     <td>"
                + "                         <div id='divDocenteCombo'>"
                + "                             <select id='cmbDocDisp' class='form-control'>"
                + "                                 <option>seleccione</option>");
        for (int i = 0; i < listaDocente.size(); i++) {
            if (listaDocente.get(i).getCodigoDocente().equals(codigoDocente)) {
                pw.println("<option value='" + listaDocente.get(i).getCodigoDocente() + "' selected>" + listaDocente.get(i).getApellidoDocente() + ", " + listaDocente.get(i).getNombreDocente() + "</option>");
            } else {
                pw.println("<option value='" + listaDocente.get(i).getCodigoDocente() + "'>" + listaDocente.get(i).getApellidoDocente() + ", " + listaDocente.get(i).getNombreDocente() + "</option>");
            }
        }
        pw.println("                    </select>"
                + "                         </div>"
                + "                     </td>"
                + "                 </tr>"
                + "                 <tr><td height='10' colspan='3'></td></tr>"
                + "                 <tr>"
                + "                     <td><b>Tipo de clase: </b><span style='color:red;'>*</span></td>"
                + "                     <td width='20'></td>"
                + "                     <td>"
                + "                         <div id='divTipClase'>"
                + "                             <select id='idClase' class='validate[required] form-control'>"
                + "                                 <option>seleccione</option>");
        for (int i = 0; i < listaCla.size(); i++) {
            if (listaCla.get(i).getCodigoClase() == clase) {
                pw.println("<option value='" + listaCla.get(i).getCodigoClase() + "' selected>" + listaCla.get(i).getNombreClase() + "</option>");
            } else {
                pw.println("<option value='" + listaCla.get(i).getCodigoClase() + "'>" + listaCla.get(i).getNombreClase() + "</option>");
            }
        }
        pw.println("</select>"
                + "                         </div>"
                + "                     </td>"
                + "                 </tr>"
                + "             </table>"
                + "         </td>"
                + "     </tr>"
                + "</table>");
    }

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
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String jsArgument(String s) {
        if (s == null) {
            return "null";
        }
        if (s.matches("-?\\d+(\\.\\d+)?")) {
            return s;
        }
        StringBuilder sb = new StringBuilder("\"");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isLetterOrDigit(c) && c < 128) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        sb.append('"');
        return escapeHtml(sb.toString());
    }
}
