package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import pe.cysarex.horario.Beans.AreaDocente;
import pe.cysarex.horario.Beans.Clase;
import pe.cysarex.horario.Beans.Curso;
import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Beans.Usuario;
import pe.cysarex.horario.Services.AreaDocenteServices;
import pe.cysarex.horario.Services.ClaseServices;
import pe.cysarex.horario.Services.CursoServices;
import pe.cysarex.horario.Services.DocenteServices;
import pe.cysarex.horario.Services.HorarioServices;

// Request handlers that build schedule-assignment HTML for courses, teachers and
// class types, and one that registers a schedule assignment.
public class ServletHorario extends HttpServlet {

    /**
     * Any input, including null, is turned into text that is safe to place in element content or
     * in a single- or double-quoted attribute. String.valueOf makes a null input render as the
     * four letters "null". The single quote is escaped because the generated markup quotes
     * attributes with '. Example: a<b'c becomes a&lt;b&#39;c.
     */
    private static String escaparHtml(String texto) {
        String valor = String.valueOf(texto);
        StringBuilder sb = new StringBuilder(valor.length());
        for (int i = 0; i < valor.length(); i++) {
            char c = valor.charAt(i);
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
     * Builds a JavaScript argument for the single-quoted onChange attribute of cmbCurso. null
     * becomes the literal null. Anything Long.parseLong accepts, such as 12 or -3, is passed
     * through bare as a number. Any other value becomes a double-quoted JS string.
     */
    private static String valorScript(String valor) {
        if (valor == null) {
            return "null";
        }
        try {
            Long.parseLong(valor);
            return valor;
        } catch (NumberFormatException e) {
            // The backslash replace must run first so that the backslashes added by the later
            // replaces are not doubled. U+2028 and U+2029 are escaped because older JavaScript
            // treats them as line breaks inside string literals. The whole literal is then
            // HTML-escaped because it sits inside an attribute, and the browser decodes the
            // entities before running the script. Example: ab"c becomes "ab\"c" and is written as
            // &quot;ab\&quot;c&quot;.
            return escaparHtml("\"" + valor.replace("\\", "\\\\").replace("\"", "\\\"")
                    .replace("\n", "\\n").replace("\r", "\\r")
                    .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029") + "\"");
        }
    }

    private void armarAsignacionCursoDocGeneral2(HttpServletRequest request, HttpServletResponse response) throws IOException  {
        String dia = request.getParameter("dia");
        String horaIni = request.getParameter("Hini");
        String horaFin = request.getParameter("Hfin");
        String opcion = request.getParameter("opcion");
        ClaseServices servicio = new ClaseServices();
        ArrayList<Clase> listaClase = null;
        listaClase = servicio.cargarClase();
        String nombreDia = "";
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        String Turno = "";
        String horario = "";

        // dia and opcion must be present, because equals is called on them directly. Only 1
        // through 6 map to a day name. Any other value, such as 0 or 7, leaves the Día cell empty.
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

        // opcion 1 shows the whole shift and ignores Hini and Hfin. Any other value shows both
        // hours escaped, and a missing hour appears as null.
        if (opcion.equals("1")) {
            horario="Todo el turno";
        } else {
            horario = escaparHtml(horaIni) + "<b> a </b>" + escaparHtml(horaFin);
        }


        pw.println(
                "<table width='100%'>"
                + "     <tr>"
                + "         <td align='center'>"
                + "             <table border='0' cellpadding='0' cellspacing='0'>"
                + "                 <tr><td height='10' colspan='3'></td></tr>"
                + "         <tr>"
                + "                     <td><b>Horario:</b></td>"
                + "                     <td width='20'></td>"
                + "                     <td > " + horario + "</td>"
                + "          </tr>"
                + "          <tr>"
                + "                 <td td height='10' colspan='3'> </td>"
                + "          </tr>"
                + "         <tr>"
                + "                     <td><b>Día:</b></td>"
                + "                     <td width='20'></td>"
                + "                     <td >" + nombreDia + "</td>"
                + "          </tr>"
                + "         <tr>"
                + "                 <td td height='10' colspan='3'> </td>"
                + "          </tr>"
                + "                 <tr>"
                + "                     <td><b>Curso: </b><span style='color:red;'>*</span></td>"
                + "                     <td width='20'></td>"
                + "                     <td>"
                + "                         <div id='divCursoCombo'>"
                + "                             <select class='form-control'>"
                + "                                 <option value=''>[Seleccione]</option>"
                + "                             </select>"
                + "                         </div>"
                + "                     </td>"
                + "                 </tr>"
                + "                 <tr><td height='10' colspan='3'></td></tr>"
                + "                 <tr>"
                + "                     <td><b>Docente: </b><span style='color:red;'>*</span></td>"
                + "                     <td width='20'></td>"
                + "                     <td>"
                + "                         <div id='divDocenteCombo'>"
                + "                             <select class='form-control'>"
                + "                                 <option value=''>[Seleccione]</option>"
                + "                             </select>"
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
                + "                                 <option value=''>[Seleccione]</option>"
        );

        // Class codes and names are written as they come from cargarClase.
        for (int i = 0; i < listaClase.size(); i++) {
            pw.println("<option value='" + listaClase.get(i).getCodigoClase() + "'>" + listaClase.get(i).getNombreClase() + "</option>");
        }
        pw.println(
                "</select>"
                + "                         </div>"
                + "                     </td>"
                + "                 </tr>"
                + "             </table>"
                + "         </td>"
                + "     </tr>"
                + "</table>");

    }
    
    /**
     * Same header as armarAsignacionCursoDocGeneral2, laid out as info boxes. Class type 1 is
     * preselected, and there is a free-text teacher filter.
     */
    private void armarAsignacionCursoDocGeneral3(HttpServletRequest request, HttpServletResponse response) throws IOException  {
        String dia = request.getParameter("dia");
        String horaIni = request.getParameter("Hini");
        String horaFin = request.getParameter("Hfin");
        String opcion = request.getParameter("opcion");
        String periodo = request.getParameter("periodo");
        // Fixed class code that is preselected in the class-type list.
        int clase = 1;
        ClaseServices servicio = new ClaseServices();
        ArrayList<Clase> listaClase = null;
        listaClase = servicio.cargarClase();
        String nombreDia = "";
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        String Turno = "";
        String horario = "";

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

        if (opcion.equals("1")) {
            horario="Todo el turno";
        } else {
            horario = escaparHtml(horaIni) + "<b> a </b>" + escaparHtml(horaFin);
        }

        pw.println("<div class='row'>");
        pw.println("<div class='col-sm-12'>");
        pw.println("<div class='col-sm-2'></div>");
            pw.println("<div class='col-sm-8 infobox-container'>");
                pw.println("<div class='infobox infobox-green' >");
                    pw.println("<div class='infobox-icon'>");
                    pw.println(    "<i class='ace-icon fa fa-clock-o'></i>");
                    pw.println("</div>");
                    pw.println("<div class='infobox-data'>");
                    pw.println("<span class='infobox-data-number'>Horario</span>");
                    pw.println("<div class='infobox-content'>" +horario+ "</div>");
                    pw.println("</div>");
                pw.println("</div>");
                pw.println("<div class='infobox infobox-blue' >");
                    pw.println("<div class='infobox-icon'>");
                    pw.println("<i class='ace-icon fa fa-calendar'></i>");
                    pw.println("</div>");
                    pw.println("<div class='infobox-data'>");
                    pw.println("<span class='infobox-data-number'>Día</span>");
                    pw.println("<div class='infobox-content'>" +nombreDia+ "</div>");
                    pw.println("</div>");                
                pw.println("</div>");
            pw.println("</div>");
        pw.println("<div class='col-sm-2'></div>");
        pw.println("</div>");
        
        pw.println("<div class='col-sm-12' style='height:40px;'><hr></div>");
        
        pw.println("<div class='col-sm-12'>");
        
            pw.println("<div class='col-sm-4'>");
            pw.println("<b>Curso: </b><span style='color:red;'>*</span>");
            pw.println(    "<div id='divCursoCombo'>");
            pw.println(        "<select class='form-control'>");
            pw.println(            "<option value=''>[Seleccione]</option>");
            pw.println(        "</select>");
            pw.println(    "</div>");
            pw.println("</div>");

            pw.println("<div class='col-sm-4'>");
            pw.println("<b>Tipo de clase: </b><span style='color:red;'>*</span><br>");
            pw.println(    "<div id='divTipClase'>");
            pw.println(        "<select id='idClase' class='validate[required] form-control'>");
            pw.println(            "<option value=''>[Seleccione]</option>");
                for (int i = 0; i < listaClase.size(); i++) {
                    if(listaClase.get(i).getCodigoClase() == clase){
                        pw.println("<option selected value='" + listaClase.get(i).getCodigoClase() + "'>" + listaClase.get(i).getNombreClase() + "</option>");
                    }else{
                        pw.println("<option value='" + listaClase.get(i).getCodigoClase() + "'>" + listaClase.get(i).getNombreClase() + "</option>");
                    }
                }
            pw.println(         "</select>");
            pw.println(     "</div>");
            pw.println("</div>");
            
            pw.println("<div class='col-sm-4'>");
            pw.println("<b>Filtro por docente: </b>");
            // Every keyup calls doSearch. The uppercase transform only changes how the text is
            // displayed; the typed value is unchanged.
            pw.println(     "<input id='txtApeDocente' class=\"form-control\" style='text-transform:uppercase;' onkeyup=\"doSearch();\" type=\"text\" >\n" +
                    "                    ");
            pw.println("</div>");
            
        pw.println("<div class='col-sm-12' style='height:20px;'></div>");
            pw.println("<div class='col-sm-12'>");
            // Left empty here. It is the container that the teacher list is placed into.
            pw.println(        "<div id='divDocenteCombo' >");
            pw.println(        "</div>");
            pw.println("</div>");

        pw.println("</div>");

    }

    
   private void registrarAsigCurDoceHorarioGeneral2(HttpServletRequest request, HttpServletResponse response) throws IOException  {
        // getSession(true) creates a session if none exists. A "usuario" attribute holding a
        // Usuario must already be set, because getCodigoUsuario is called on it without a check.
        HttpSession session_actual = request.getSession(true);
        Usuario usuario = (Usuario) session_actual.getAttribute("usuario");
        int codUsuario = usuario.getCodigoUsuario();
        
        HorarioServices servicios = new HorarioServices();
        String codAula = request.getParameter("codAula");
        String bloq = request.getParameter("bloq");
        String dia = request.getParameter("dia");
        String Hini = request.getParameter("Hini");
        String Hfin = request.getParameter("Hfin");
        String codTurno = request.getParameter("codTurno");
        String codCurso = request.getParameter("codCurso");
        String codDocente = request.getParameter("codDocente");
        String periodo = request.getParameter("periodo");
        String codGru = request.getParameter("codGru");
        String grupoAulas = request.getParameter("grupoAulas");
        // codClase is the only parameter parsed here. A missing or non-numeric value throws before
        // registrarAsigCurDoceHorario is called, so nothing is registered. All other parameters
        // are passed through as raw strings, possibly null.
        int codClase = Integer.parseInt(request.getParameter("codClase"));
        
        System.out.println("akiiiiiiiiiiiiiiiiiiiiiiiii");
        int dato = servicios.registrarAsigCurDoceHorario(codAula, dia, bloq, Hini, Hfin, codTurno, codCurso, codDocente, periodo, codGru, codUsuario, codClase,grupoAulas);
       
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
       
        // The response body is just the integer returned by the registration, written as text.
        pw.println(dato);
        

    }
   /**
    * Builds the edit form for an existing assignment. The course, teacher and class type are
    * preselected from codigoCurso, codigoDocente and clase. The teacher list holds the teachers
    * available for the given Turno, dia, course and periodo.
    */
   private void armarAsignacionCursoDocGeneralEdit2(HttpServletRequest request, HttpServletResponse response) throws IOException  {
        String bloq = request.getParameter("bloq");  
        String dia = request.getParameter("dia");    
        String CodTurno = request.getParameter("Turno");
        String horaIni = request.getParameter("Hini");
        String horaFin = request.getParameter("Hfin");
        String opcion = request.getParameter("opcion");
        String periodo = request.getParameter("periodo");
        
        String codigoDocente = request.getParameter("codigoDocente");
        // The course code is read twice. The int form is used to match listaCurso. The raw string
        // is passed to cargarDocentesDisponibles and compared against "13" and "34". A value like
        // 013 therefore selects course 13 but does not add the primary teachers. A missing or
        // non-numeric codigoCurso throws NumberFormatException before anything is written.
        int codigoCurso = Integer.parseInt(request.getParameter("codigoCurso"));
        String codcurso = request.getParameter("codigoCurso");
        
        // clase must be numeric. It preselects the matching option in the class-type list.
        int clase = Integer.parseInt(request.getParameter("clase"));
                
        ClaseServices servicioCla = new ClaseServices();
        ArrayList<Clase> listaCla = null;
        listaCla = servicioCla.cargarClase();
        
        CursoServices servCurso = new CursoServices();
        ArrayList<Curso> listaCurso = null;
        
        AreaDocenteServices servDocente = new AreaDocenteServices();
        ArrayList<AreaDocente> listaDocente = null;

       DocenteServices servcioDoce = new DocenteServices();

        listaCurso = servCurso.cargarCurso();
        listaDocente = servDocente.cargarDocentesDisponibles(CodTurno,dia,codcurso,periodo);
        String nombreDia = "";
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        String horario = "";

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

        if (opcion.equals("1")) {
            horario="Todo el turno";
        } else {
            horario = escaparHtml(horaIni) + "<b> a </b>" + escaparHtml(horaFin);
        }

        pw.println(
                "<table width='100%'>"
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
                + "                 <tr><td height='10' colspan='3'></td></tr>"
                + "                 <tr>"
                + "                     <td><b>Curso: </b><span style='color:red;'>*</span></td>"
                + "                     <td width='20'></td>"
                + "                     <td>"
                + "                         <div id='divCursoCombo'>"
                + "                             <select id='cmbCurso' class='form-control' onChange='cargarDocentesDisponibles(" + valorScript(opcion) + "," + valorScript(bloq) + "," + valorScript(dia) + "); recargar();'>"
                + "                                 <option>seleccione</option>");
        // Only the entry whose code equals codigoCurso is marked selected. If none matches, the
        // placeholder stays shown.
        for (int i = 0; i < listaCurso.size(); i++) {
           if (listaCurso.get(i).getCod_cur() == codigoCurso) {
                pw.println("<option value='" + listaCurso.get(i).getCod_cur() + "' selected>" + listaCurso.get(i).getNom_cur() + "</option>");
            } else {
                pw.println("<option value='" + listaCurso.get(i).getCod_cur() + "'>" + listaCurso.get(i).getNom_cur() + "</option>");
            }

        }
        pw.println(
                "                    </select>"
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
           // Teachers are matched by string equality, so a null or absent codigoDocente leaves no
           // teacher preselected.
           if (listaDocente.get(i).getCodigoDocente().equals(codigoDocente)) {
                pw.println("<option value='" + listaDocente.get(i).getCodigoDocente() + "' selected>" + listaDocente.get(i).getApellidoDocente() + ", " + listaDocente.get(i).getNombreDocente() + "</option>");
            } else {
                pw.println("<option value='" + listaDocente.get(i).getCodigoDocente() + "'>" + listaDocente.get(i).getApellidoDocente() + ", " + listaDocente.get(i).getNombreDocente() + "</option>");
            }
        }
        String codigoCursoP = "";

        // courses 13 and 34 also list primary-level teachers, with values prefixed by "P"
        if(codcurso.equals("13")||codcurso.equals("34")){
            // The divider has an empty value so that choosing it submits no teacher code.
            pw.println("<option value=''>- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - </option>");
            ArrayList<Docente> listaDocentePrimaria = null;
            if(codcurso.equals("13")){
                // Course 13 maps to the single code 19. Course 34 maps to the comma-joined codes
                // 57,102, which go to cargarDocentePrimaria as one string.
                codigoCursoP = "19";
            }else{
                codigoCursoP = "57,102";
            }
            listaDocentePrimaria = servcioDoce.cargarDocentePrimaria(codigoCursoP);

            // Values from the primary list carry a "P" prefix, as emitted below. Removing every P
            // lets an incoming value like P45 match the primary code 45. codigoDocente must be
            // present here, since replace is called on it directly.
            codigoDocente = codigoDocente.replace("P","");
            for (int i = 0; i < listaDocentePrimaria.size(); i++) {
                if (listaDocentePrimaria.get(i).getCodigoDocentePrimaria().equals(codigoDocente)) {
                    pw.println("<option value='P" + listaDocentePrimaria.get(i).getCodigoDocentePrimaria() + "' selected>" + listaDocentePrimaria.get(i).getApellidosDocentePrimaria() + ", " + listaDocentePrimaria.get(i).getNombreDocentePrimaria() + "</option>");
                } else {
                    pw.println("<option value='P" + listaDocentePrimaria.get(i).getCodigoDocentePrimaria() + "'>" + listaDocentePrimaria.get(i).getApellidosDocentePrimaria() + ", " + listaDocentePrimaria.get(i).getNombreDocentePrimaria() + "</option>");
                }
            }
        }

        pw.println(
                "                    </select>"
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
                + "                                 <option>seleccione</option>"
        );

        for (int i = 0; i < listaCla.size(); i++) {
            if (listaCla.get(i).getCodigoClase() == clase) {
                pw.println("<option value='" + listaCla.get(i).getCodigoClase() + "' selected>" + listaCla.get(i).getNombreClase() + "</option>");
            } else {
                pw.println("<option value='" + listaCla.get(i).getCodigoClase() + "'>" + listaCla.get(i).getNombreClase() + "</option>");
            }
        }
        pw.println(
                "</select>"
                + "                         </div>"
                + "                     </td>"
                + "                 </tr>"
                + "             </table>"
                + "         </td>"
                + "     </tr>"
                + "</table>");

    }

    
}
