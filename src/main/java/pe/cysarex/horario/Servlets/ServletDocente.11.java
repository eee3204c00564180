package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Beans.Merito;
import pe.cysarex.horario.Beans.PeriodoAcademico;
import pe.cysarex.horario.Services.DocenteServices;
import pe.cysarex.horario.Services.MeritoServices;
import pe.cysarex.horario.Services.PeriodoAcademicoServices;

/**
 * Servlet that writes the teacher evaluation table for one period as an HTML fragment: secondary
 * teachers first, then primary staff, one row each.
 */
public class ServletDocente extends HttpServlet {
  /**
   * Escapes text for use in HTML content and in quoted attributes. The ampersand is replaced first
   * so the entities added after it are not escaped again: "<" becomes "&lt;", not "&amp;lt;". Null
   * comes back as null, and string concatenation then writes it as the text "null".
   */
  private static String escaparHtml(String texto) {
    return texto == null ? null
        : texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;").replace("'", "&#39;");
  }

  // Writes the HTML table of teachers for a period, with their survey, attendance,
  // exam, materials and average scores and the controls to edit them.
  private void listarDocentesTotales(HttpServletRequest request,
      HttpServletResponse response) throws IOException {
    DocenteServices servicios = new DocenteServices();
    ArrayList<Docente> lista = new ArrayList<Docente>();
    Merito merito = new Merito();
    MeritoServices servicios3 = new MeritoServices();
    // cod_per is passed as is to the service lookups. Only its escaped copy, codPerHtml, is
    // written into the page.
    String cod_per = request.getParameter("cod_per");
    // cod_per comes from the request and is written into an HTML attribute
    String codPerHtml = cod_per == null ? null
        : cod_per.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;").replace("'", "&#39;");
    lista = servicios.listaDocentesSec(cod_per);
    response.setContentType("text/html");
    PrintWriter pw = response.getWriter();
    String codigoEncuesta = "";
    // The survey code chosen here drives everything below: the period shown in the header, the
    // count of stored records, and every evaluation record looked up per row.
    codigoEncuesta = servicios.consultarCodigoEncuesta();
    PeriodoAcademico periodo = null;
    PeriodoAcademicoServices servicio2 =
        new PeriodoAcademicoServices();
    // The period is looked up by the survey code, not by cod_per. Its fields are read right away,
    // so this lookup must return a period.
    periodo = servicio2.mostrarPeriodo(codigoEncuesta);
    String anio = periodo.getAnio();
    String nombrePeriodo = periodo.getNombrePeriodo();
    // Number of evaluation records already stored for this survey and period. Zero selects the
    // first-time script functions below; any other count selects the editing variants.
    int cantDatos = servicios3.cantidad(codigoEncuesta, cod_per);
    pw.println("<div style=\"border: 1px solid #CCCCCC;\">");
    pw.println("<div class=\"table-header\">");
    pw.println("<table width=\"100%\" height=\"50\">");
    pw.println("<tbody>");
    pw.println("<tr>");
    pw.println("<td>Listado de Docentes " + escaparHtml(nombrePeriodo) + "</td>");
    pw.println("<td align=\"right\"><div id='boton' class='hide'>");
    String onclick = "";
    // With no stored records the save button calls validar(); once records exist it calls
    // validarEdicion().
    if (cantDatos == 0) {
      onclick = "validar();";
    } else {
      onclick = "validarEdicion();";
    }
    pw.println("<button class=\"btn btn-sm btn-success\" onclick=\""
        + onclick + "\" type=\"button\">");
    pw.println("<i class=\"ace-icon fa fa-save icon-on-right bigger-110\"></i>");
    pw.println("Registrar");
    pw.println("</button></div>");
    pw.println("</td>");
    pw.println("<td width=\"10\"></td>");
    pw.println("</tr>");
    pw.println("</tbody>");
    pw.println("</table>");
    pw.println("</div>");
    pw.println("<div>");
    pw.println("<div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">");
    pw.println("<table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"datos\" role=\"grid\" aria-describedby=\"sample-table-2_info\" style='font-size:11px;' >");
    pw.println("<thead>");
    pw.println("<tr role=\"row\">");
    pw.println("<th width='50' class=\"center\" rowspan=\"1\" colspan=\"1\" >N\u00b0</th>");
    pw.println("<th width='400' class=\"center\" rowspan=\"1\" colspan=\"1\">DOCENTE</th>");
    pw.println("<th width='150' class=\"center\" rowspan=\"1\" colspan=\"1\">ENCUESTA </th>");
    pw.println("<th width='250' class=\"center\" rowspan=\"1\" colspan=\"1\">ASISTENCIA <br>");
    String change = "";
    String change2 = "";
    String change3 = "";
    String cerrar = "";
    String cerrar2 = "";
    String cerrar3 = "";
    // The three header links use the same choice as the save button: change/retornar when nothing
    // is stored yet, changeLleno/retornarLleno otherwise. The argument 1, 2 or 3 is the column:
    // attendance, exam, materials.
    if (cantDatos == 0) {
      change = "javascript:change(1);";
      change2 = "javascript:change(2);";
      change3 = "javascript:change(3);";
    } else {
      change = "javascript:changeLleno(1);";
      change2 = "javascript:changeLleno(2);";
      change3 = "javascript:changeLleno(3);";
    }
    if (cantDatos == 0) {
      cerrar = "javascript:retornar(1);";
      cerrar2 = "javascript:retornar(2);";
      cerrar3 = "javascript:retornar(3);";
    } else {
      cerrar = "javascript:retornarLleno(1);";
      cerrar2 = "javascript:retornarLleno(2);";
      cerrar3 = "javascript:retornarLleno(3);";
    }
    // Each editable header holds an edit link (edit_N) and a hidden undo link (cerrar_N). N
    // matches the column number used in every per-row id below.
    pw.println("<div id='edit_1'><a href=\"" + change
        + "\"><img src=\"imagenes/icons/pencil.png\" alt=\"\"/></a></div>");
    pw.println("<div id='cerrar_1' class='hide'><a href=\"" + cerrar
        + "\"><img src=\"imagenes/icons/arrow_rotate_clockwise.png\" alt=\"\"/></a></div>");
    pw.println("</th>");
    pw.println("<th width='250' class=\"center\" rowspan=\"1\" colspan=\"1\">EXAMEN <br>");
    pw.println("<div id='edit_2'><a href=\"" + change2
        + "\"><img src=\"imagenes/icons/pencil.png\" alt=\"\"/></a></div>");
    pw.println("<div id='cerrar_2' class='hide'><a href=\"" + cerrar2
        + "\"><img src=\"imagenes/icons/arrow_rotate_clockwise.png\" alt=\"\"/></a></div>");
    pw.println("</th>");
    pw.println("<th width='250' class=\"center\" rowspan=\"1\" colspan=\"1\">MATERIALES <br>");
    pw.println("<div id='edit_3'><a href=\"" + change3
        + "\"><img src=\"imagenes/icons/pencil.png\" alt=\"\"/></a></div>");
    pw.println("<div id='cerrar_3' class='hide'><a href=\"" + cerrar3
        + "\"><img src=\"imagenes/icons/arrow_rotate_clockwise.png\" alt=\"\"/></a></div>");
    pw.println("</th>");
    pw.println("<th width='250' class=\"center\" rowspan=\"1\" colspan=\"1\">PROMEDIO</th>");
    pw.println("</tr>");
    pw.println("</thead>");
    pw.println("<tbody>");
    // Row counter starting at 1. It carries on from the secondary loop into the primary loop, so
    // every per-row id (encuesta_N, input1_N, datos_N, ...) is unique across both lists. With 12
    // secondary and 3 primary rows the ids run from 1 to 15.
    int cont = 1;
    String etiqueta = "";
    String span = "";
    // One row per secondary teacher, in the order the service returns them.
    for (int i = 0; i < lista.size(); i++) {
      String codDoc = lista.get(i).getCodigoDocente();
      // The survey score comes back as text. An empty string means there is no score, so the value
      // must not be null because equals is called on it.
      String puntajeReal = servicios.puntajeDocente(codDoc);
      String nombreDocente =
          lista.get(i).getApe_pro() + ", " + lista.get(i).getNom_pro();
      merito = servicios3.consultarFichaEvaluacion(codDoc, codigoEncuesta, cod_per);
      String puntajeAsistencia = merito.getPuntajeAsistencia();
      String puntajeExamen = merito.getPuntajeExamen();
      String puntajeMateriales = merito.getPuntajeMateriales();
      String promedio = merito.getPromedio();
      String colorTd = "";
      // Decided before the attendance value is rewritten further down. Number and name turn red
      // only when no attendance record exists at all (null), not when it is "vacio".
      if (puntajeAsistencia == null) {
        colorTd = "color:red;";
      } else {
        colorTd = "";
      }
      pw.println("<tr>");
      pw.println("<td align='center' style='vertical-align: middle;" + colorTd
          + "'>" + cont + "</td>");
      pw.println("<td style='vertical-align: middle;" + colorTd + "'>"
          + escaparHtml(nombreDocente)
          + "</td>");
      // ENCUESTA
      if (puntajeReal.equals("")) {
        // A missing survey score is shown and stored as the text "Sin puntaje". The PROMEDIO
        // fallback below recognises exactly this text, so the two must stay in step.
        etiqueta = "inverse";
        puntajeReal = "Sin puntaje";
        pw.println("<td align='center' style='vertical-align: middle;'><span class='label label-"
            + etiqueta
            + " arrowed'>"
            + puntajeReal
            + "</span><input id='encuesta_"
            + cont
            + "' type='hidden' value='"
            + puntajeReal
            + "'></td>");
      } else {
        puntajeReal = servicios.puntajeDocente(codDoc);
        // A non-empty survey score must parse as a number.
        double puntaje = Double.parseDouble(puntajeReal);
        // Scores above 8.49 up to 10.0 get the green label; anything below 8.5 gets the red one.
        // 8.49 is red, 8.5 and 10.0 are green, and a value such as 8.495 satisfies both tests, so
        // the first branch wins and it is green.
        if (puntaje > 8.49 && puntaje <= 10.0) {
          etiqueta = "label label-success  arrowed-in arrowed-right";
        } else if (puntaje < 8.5) {
          etiqueta = "label label-danger arrowed arrowed-in-right";
        }
        pw.println("<td align='center' style='vertical-align: middle;'><span class='"
            + etiqueta
            + "'>&nbsp;"
            + puntajeReal
            + "&nbsp;</span><input id='encuesta_"
            + cont
            + "' type='hidden' value='"
            + puntajeReal
            + "'></td>");
      }
      // ASISTENCIA
      pw.println("<td align='center' style='vertical-align: middle;'>");
      // Stored values are either a number or a marker. null shows as empty with no style. "vacio"
      // shows as "-". "ASESOR(A)" and "COORDINADOR(A)" show their own text in blue or green. Any
      // other value must parse as a number and is labelled with the same 8.5 threshold as the
      // survey score.
      if (puntajeAsistencia == null) {
        span = "";
        puntajeAsistencia = "";
      } else if (puntajeAsistencia.equals("vacio")) {
        span = "";
        puntajeAsistencia = "-";
      } else if (puntajeAsistencia.equals("ASESOR(A)")) {
        span = "blue";
      } else if (puntajeAsistencia.equals("COORDINADOR(A)")) {
        span = "green";
      } else {
        double puntajeAsist = Double.parseDouble(puntajeAsistencia);
        if (puntajeAsist > 8.49 && puntajeAsist <= 10.0) {
          span = "label label-success  arrowed-in arrowed-right";
        } else if (puntajeAsist < 8.5) {
          span = "label label-danger arrowed arrowed-in-right";
        }
      }

      // Ids combine the column number (1 = attendance) with cont. The client scripts find a cell's
      // label, hidden state, reset link and message div by these names, so the pattern has to
      // match the script.
      pw.println("<span id='asistencia1_" + cont + "' class='" + span + "'>"
          + puntajeAsistencia
          + "</span><input id='demo1_"
          + cont
          + "' type='hidden' value=''>"
          + "<span id='spanBoton1"
          + cont
          + "' class='hide'>&nbsp;&nbsp;&nbsp;&nbsp;"
          + "<a id='reg1_"
          + cont
          + "' href=\"javascript:cambiarBoton('1','"
          + cont
          + "');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Resetear\">"
          + "<i class=\"ace-icon fa fa-refresh bigger-130 \"></i>"
          + "</a>"
          + "</span><div id='span1_" + cont + "'></div>");
      // The hidden text input starts with the displayed value. Paste is blocked so every character
      // passes through validarIngreso, and the validation class requires a value no greater than
      // 10.00.
      pw.println("<input type='text' id='input1_"
          + cont
          + "' class='hide validate[required,max[10.00]]' value='"
          + puntajeAsistencia
          + "'  style=\"height: 25px\" onpaste='return false' onkeyPress='return validarIngreso(event, this);' >");
      pw.println("<div id='divBotones1" + cont + "' class='hide'>");
      pw.println("<div class=\"hidden-sm hidden-xs action-buttons\">");
      // The third argument to boton() is the chosen entry: 0 for a number, 1 for Asesor(a), 2 for
      // Coordinador(a), 3 for blank. The same codes are used for every column and in the compact
      // menu.
      pw.println("<a id='numero1_"
          + cont
          + "' href=\"javascript:boton('1','"
          + cont
          + "','0');\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">");
      pw.println("<i class=\"ace-icon fa fa-hashtag bigger-130 blue\"></i>");
      pw.println("</a>");
      pw.println("<a id='asesor1_"
          + cont
          + "' href=\"javascript:boton('1','"
          + cont
          + "','1');\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 green\"><b>A</b></i>");
      pw.println("</a>");
      pw.println("<a id='coor1_"
          + cont
          + "' href=\"javascript:boton('1','"
          + cont
          + "','2');\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 red\"><b>C</b></i>");
      pw.println("</a>");
      pw.println("<a id='regr1_"
          + cont
          + "' href=\"javascript:boton('1','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">");
      pw.println("<i class=\"ace-icon fa fa-times bigger-130 dark\"></i>");
      pw.println("</a>");
      // regresar() receives the value shown when the page was built, so undo can bring the cell
      // back to it. The value is placed inside a single-quoted script string.
      pw.println("<a id='return1_"
          + cont
          + "' href=\"javascript:regresar('1','"
          + cont
          + "','"
          + puntajeAsistencia
          + "');\" class=\"hide tooltip-warning\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">");
      pw.println("<i class=\"ace-icon fa fa-undo bigger-130 orange\"></i>");
      pw.println("</a>");
      // Compact dropdown shown on small screens. It carries the same boton and regresar calls as
      // the icon row above, which is hidden at those sizes.
      pw.println("</div>"
          + "            <div class=\"hidden-md hidden-lg\">"
          + "                <div class=\"inline position-relative\">"
          + "                    <button class=\"btn btn-minier btn-inverse dropdown-toggle\" data-toggle=\"dropdown\" data-position=\"auto\">"
          + "                        <i class=\"ace-icon fa fa-chevron-down icon-only bigger-100\"></i>"
          + "                    </button>"
          + "                    <ul class=\"dropdown-menu dropdown-only-icon dropdown-light dropdown-menu-right dropdown-caret dropdown-close\">"
          + "                        <li>"
          + "                            <a href=\"javascript:boton('1','"
          + cont
          + "','0')\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">"
          + "                                <span class=\"blue\">"
          + "                                    <i class=\"ace-icon fa fa fa-hashtag bigger-120\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a href=\"javascript:boton('1','"
          + cont
          + "','1')\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">"
          + "                                <span class=\"green\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>A</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a  href=\"javascript:boton('1','"
          + cont
          + "','2')\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">"
          + "                                <span class=\"red\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>C</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a  href=\"javascript:boton('1','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">"
          + "                                <span class=\"dark\">"
          + "                                    <i class=\"ace-icon fa fa-times bigger-130\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='ret1_" + cont + "'  href=\"javascript:regresar('1','" + cont
          + "','" + puntajeAsistencia + "');\" class=\"hide tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">"
          + "                                <span class=\"orange\">"
          + "                                    <i class=\"ace-icon fa fa-undo bigger-130\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                    </ul>"
          + "                </div>"
          + "            </div>"
          + "    </div>");
      pw.println("</td>");
      // EXAMEN
      if (puntajeExamen == null) {
        // Exam column, column 2. The marker mapping and threshold are the same as for attendance.
        puntajeExamen = "";
        span = "";
      } else if (puntajeExamen.equals("vacio")) {
        puntajeExamen = "-";
        span = "";
      } else if (puntajeExamen.equals("ASESOR(A)")) {
        span = "blue";
      } else if (puntajeExamen.equals("COORDINADOR(A)")) {
        span = "green";
      } else {
        double puntajeEx = Double.parseDouble(puntajeExamen);
        if (puntajeEx > 8.49 && puntajeEx <= 10.0) {
          span = "label label-success  arrowed-in arrowed-right";
        } else if (puntajeEx < 8.5) {
          span = "label label-danger arrowed arrowed-in-right";
        }
      }
      pw.println("<td align='center' style='vertical-align: middle;'>");
      // Only the label span keeps the "examen1_" name; the input, buttons and hidden state all use
      // column number 2.
      pw.println("<span id='examen1_" + cont + "' class='" + span + "'>"
          + puntajeExamen
          + "</span><input id='demo2_"
          + cont
          + "' type='hidden' value=''>"
          + "<span id='spanBoton2"
          + cont
          + "' class='hide'>&nbsp;&nbsp;&nbsp;&nbsp;"
          + "<a id='reg2_"
          + cont
          + "' href=\"javascript:cambiarBoton('2','"
          + cont
          + "');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Resetear\">"
          + "<i class=\"ace-icon fa fa-refresh bigger-130 \"></i>"
          + "</a>"
          + "</span><div id='span2_" + cont + "'></div>");
      pw.println("<input type='text' id='input2_"
          + cont
          + "' class='hide validate[required,max[10.00]]' value='"
          + puntajeExamen
          + "'  style=\"height: 25px\" onpaste='return false' onkeyPress='return validarIngreso(event, this);'  >");
      pw.println("<div id='divBotones2" + cont + "' class='hide'>");
      pw.println("<div class=\"hidden-sm hidden-xs action-buttons\">");
      pw.println("<a id='numero2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','0');\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">");
      pw.println("<i class=\"ace-icon fa fa-hashtag bigger-130 blue\"></i>");
      pw.println("</a>");
      pw.println("<a id='asesor2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','1');\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 green\"><b>A</b></i>");
      pw.println("</a>");
      pw.println("<a id='coor2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','2');\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 red\"><b>C</b></i>");
      pw.println("</a>");
      pw.println("<a id='regr2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">");
      pw.println("<i class=\"ace-icon fa fa-times bigger-130 dark\"></i>");
      pw.println("</a>");
      pw.println("<a id='return2_"
          + cont
          + "' href=\"javascript:regresar('2','"
          + cont
          + "','"
          + puntajeExamen
          + "');\" class=\"hide tooltip-warning\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">");
      pw.println("<i class=\"ace-icon fa fa-undo bigger-130 orange\"></i>");
      pw.println("</a>");
      pw.println("</div>"
          + "            <div class=\"hidden-md hidden-lg\">"
          + "                <div class=\"inline position-relative\">"
          + "                    <button class=\"btn btn-minier btn-inverse dropdown-toggle\" data-toggle=\"dropdown\" data-position=\"auto\">"
          + "                        <i class=\"ace-icon fa fa-chevron-down icon-only bigger-100\"></i>"
          + "                    </button>"
          + "                    <ul class=\"dropdown-menu dropdown-only-icon dropdown-light dropdown-menu-right dropdown-caret dropdown-close\">"
          + "                        <li>"
          + "                            <a href=\"javascript:boton('2','"
          + cont
          + "','0');\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">"
          + "                                <span class=\"blue\">"
          + "                                    <i class=\"ace-icon fa fa fa-hashtag bigger-120\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='asesor2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','1');\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">"
          + "                                <span class=\"green\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>A</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='coor2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','2');\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">"
          + "                                <span class=\"red\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>C</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='regr2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">"
          + "                                <span class=\"dark\">"
          + "                                    <i class=\"ace-icon fa fa-times bigger-130\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='ret2_" + cont + "'  href=\"javascript:regresar('2','" + cont
          + "','" + puntajeExamen + "');\" class=\"hide tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">"
          + "                                <span class=\"orange\">"
          + "                                    <i class=\"ace-icon fa fa-undo bigger-130\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                    </ul>"
          + "                </div>"
          + "            </div>"
          + "    </div>");
      pw.println("</td>");
      // MATERIALES
      if (puntajeMateriales == null) {
        // Materials column, column 3. The marker mapping and threshold are the same as for
        // attendance.
        span = "";
        puntajeMateriales = "";
      } else if (puntajeMateriales.equals("vacio")) {
        span = "";
        puntajeMateriales = "-";
      } else if (puntajeMateriales.equals("ASESOR(A)")) {
        span = "blue";
      } else if (puntajeMateriales.equals("COORDINADOR(A)")) {
        span = "green";
      } else {
        double puntajeMat = Double.parseDouble(puntajeMateriales);
        if (puntajeMat > 8.49 && puntajeMat <= 10.0) {
          span = "label label-success  arrowed-in arrowed-right";
        } else if (puntajeMat < 8.5) {
          span = "label label-danger arrowed arrowed-in-right";
        }
      }
      pw.println("<td align='center' style='vertical-align: middle;'>");
      // Only the label span keeps the "materiales1_" name; the input, buttons and hidden state all
      // use column number 3.
      pw.println("<span id='materiales1_" + cont + "' class='" + span + "'>"
          + puntajeMateriales
          + "</span><input id='demo3_"
          + cont
          + "' type='hidden' value=''>"
          + "<span id='spanBoton3"
          + cont
          + "' class='hide'>&nbsp;&nbsp;&nbsp;&nbsp;"
          + "<a id='reg3_"
          + cont
          + "' href=\"javascript:cambiarBoton('3','"
          + cont
          + "');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Resetear\">"
          + "<i class=\"ace-icon fa fa-refresh bigger-130 \"></i>"
          + "</a>"
          + "</span><div id='span3_" + cont + "'></div>");
      pw.println("<input type='text' id='input3_"
          + cont
          + "' class='hide validate[required,max[10.00]]' value='"
          + puntajeMateriales
          + "'  style=\"height: 25px\" onpaste='return false' onkeyPress='return validarIngreso(event, this);' >");
      pw.println("<div id='divBotones3" + cont + "' class='hide'>");
      pw.println("<div class=\"hidden-sm hidden-xs action-buttons\">");
      pw.println("<a id='numero3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','0');\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">");
      pw.println("<i class=\"ace-icon fa fa-hashtag bigger-130 blue\"></i>");
      pw.println("</a>");
      pw.println("<a id='asesor3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','1');\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 green\"><b>A</b></i>");
      pw.println("</a>");
      pw.println("<a id='coor3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','2');\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 red\"><b>C</b></i>");
      pw.println("</a>");
      pw.println("<a id='regr3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">");
      pw.println("<i class=\"ace-icon fa fa-times bigger-130 dark\"></i>");
      pw.println("</a>");
      pw.println("<a id='return3_"
          + cont
          + "' href=\"javascript:regresar('3','"
          + cont
          + "','"
          + puntajeMateriales
          + "');\" class=\"hide tooltip-warning\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">");
      pw.println("<i class=\"ace-icon fa fa-undo bigger-130 orange\"></i>");
      pw.println("</a>");
      pw.println("</div>"
          + "            <div class=\"hidden-md hidden-lg\">"
          + "                <div class=\"inline position-relative\">"
          + "                    <button class=\"btn btn-minier btn-inverse dropdown-toggle\" data-toggle=\"dropdown\" data-position=\"auto\">"
          + "                        <i class=\"ace-icon fa fa-chevron-down icon-only bigger-100\"></i>"
          + "                    </button>"
          + "                    <ul class=\"dropdown-menu dropdown-only-icon dropdown-light dropdown-menu-right dropdown-caret dropdown-close\">"
          + "                        <li>"
          + "                            <a href=\"javascript:boton('3','"
          + cont
          + "','0');\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">"
          + "                                <span class=\"blue\">"
          + "                                    <i class=\"ace-icon fa fa fa-hashtag bigger-120\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='asesor3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','1');\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">"
          + "                                <span class=\"green\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>A</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='coor3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','2');\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">"
          + "                                <span class=\"red\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>C</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='regr3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">"
          + "                                <span class=\"orange\">"
          + "                                    <i class=\"ace-icon fa fa-times bigger-130 dark\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='ret3_"
          + cont
          + "'  href=\"javascript:regresar('3','"
          + cont
          + "','"
          + puntajeMateriales
          + "');\" class=\"hide tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">"
          + "                                <span class=\"orange\">"
          + "                                    <i class=\"ace-icon fa fa-undo bigger-130\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                    </ul>"
          + "                </div>"
          + "            </div>"
          + "    </div>");
      pw.println("</td>");
      // PROMEDIO
      if (promedio == null) {
        // When no average is stored, the survey score is shown instead. By this point an empty
        // survey score has already become "Sin puntaje", which is shown as "-".
        promedio = puntajeReal;
        if (promedio.equals("Sin puntaje")) {
          span = "";
          promedio = "-";
        } else {
          // The fallback average uses the same 8.5 threshold, but here the only styling is plain
          // text versus the "red" class.
          double prom = Double.parseDouble(promedio);
          if (prom > 8.49 && prom <= 10.0) {
            span = "";
          } else if (prom < 8.5) {
            span = "red";
          }
        }
      } else {
        if (promedio.equals("vacio")) {
          promedio = "-";
        } else {
          double prom = Double.parseDouble(promedio);
          if (prom > 8.49 && prom <= 10.0) {
            span = "";
          } else if (prom < 8.5) {
            span = "red";
          }
        }
      }
      pw.println("<td align='center' style='vertical-align: middle;'>");
      // prom_N shows the average. promedio_N starts empty and datoSelec_N starts at 0 as initial
      // state for the client scripts.
      pw.println("<span id='prom_"
          + cont
          + "' class='"
          + span
          + "'><b>"
          + promedio
          + "</b></span><input type='hidden' value='' id='promedio_"
          + cont + "'>"
          + "<input type='hidden' value='0' id='datoSelec_" + cont + "'>");
      pw.println("</td>");
      // Hidden record for the row, with fields separated by '#': code#surname,
      // names#cod_per#year#survey code#survey score. The client reads the fields by position. The
      // score field holds "Sin puntaje" when there is no survey score.
      pw.println("<input type='hidden' id='datos_" + cont + "' value='"
          + escaparHtml(codDoc) + "#" + escaparHtml(nombreDocente) + "#" + codPerHtml + "#" + escaparHtml(anio) + "#" + escaparHtml(codigoEncuesta) + "#" + puntajeReal + "'>");
      pw.println("</tr>");
      // Incremented only after every id for this row has been written.
      cont++;
    }
    ArrayList<Docente> lista2 = null;
    // Comma-separated charge codes passed in one string. Below, rows with 19 get the computing
    // icon, rows with 41 or 57 get the psychologist icon, and any other code gets no icon.
    String codigoCurso = "19,41,57,102";
    lista2 = servicios.cargarDocentePrimaria(codigoCurso);
    // One row per primary staff member, numbered on from where the secondary rows stopped.
    for (int z = 0; z < lista2.size(); z++) {
      String codigoDoc =
          "P" + lista2.get(z).getCodigoDocentePrimaria();
      String apDocPri =
          lista2.get(z).getApellidosDocentePrimaria();
      // The two-character sequence is replaced by the single character before the name is shown
      // and stored in the row record. Names and surnames are treated the same way.
      String apellidosDocentePrimaria = apDocPri.replace("\u00c3\u2018", "\u00d1");
      String nomDocPri =
          lista2.get(z).getNombreDocentePrimaria();
      String nombresDocentePrimaria = nomDocPri.replace("\u00c3\u2018", "\u00d1");
      String puntajeReal = servicios.puntajeDocente(codigoDoc);
      String nombreCompletoDocPri =
          apellidosDocentePrimaria + ", " + nombresDocentePrimaria;
      String color = "";
      String colorTd = "";
      merito = servicios3.consultarFichaEvaluacion(codigoDoc, codigoEncuesta, cod_per);
      String puntajeAsistencia = merito.getPuntajeAsistencia();
      String puntajeExamen = merito.getPuntajeExamen();
      String puntajeMateriales = merito.getPuntajeMateriales();
      String promedio = merito.getPromedio();
      // Only primary rows are shaded, alternating by the overall row number: even cont gets
      // #FFF7E8, odd cont gets #FFFEFB.
      if (cont % 2 == 0) {
        color = "style='background-color:#FFF7E8;'";
      } else {
        color = "style='background-color:#FFFEFB;'";
      }
      String icono = "";
      // The charge code is compared with equals, so every primary record must carry one.
      String codigoCargo = lista2.get(z).getCodigoCargo();
      pw.println("<tr " + color + ">");
      if (codigoCargo.equals("19")) {
        icono =
            "<a href=\"#\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Computaci\u00f3n\"><i class='fa fa-laptop bigger-130 blue'></i></a>";
      } else if (codigoCargo.equals("41") || codigoCargo.equals("57")) {
        icono =
            "<a href=\"#\" class=\"tooltip-warning\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Psic\u00f3logo(a)\"><i class='fa fa-balance-scale bigger-130 orange'></i></a>";
      }
      // colorTd is declared inside this loop and starts empty, so only a missing attendance record
      // turns this row's number and name red. The check again runs before the attendance value is
      // rewritten.
      if (puntajeAsistencia == null) {
        colorTd = "color:red;";
      }
      pw.println("<td align='center' style='vertical-align: middle;" + colorTd
          + "'>" + cont + "</td>");
      pw.println("<td style='vertical-align: middle;" + colorTd + "'>"
          + escaparHtml(nombreCompletoDocPri) + " " + icono + "</td>");
      // ENCUESTA
      if (puntajeReal.equals("")) {
        // Same rule as the secondary rows: an empty survey score becomes "Sin puntaje" for
        // display, for the hidden encuesta_N value and for the average fallback.
        etiqueta = "inverse";
        puntajeReal = "Sin puntaje";
        pw.println("<td align='center' style='vertical-align: middle;'><span class='label label-"
            + etiqueta
            + " arrowed'>"
            + puntajeReal
            + "</span><input id='encuesta_"
            + cont
            + "' type='hidden' value='"
            + puntajeReal
            + "'></td>");
      } else {
        puntajeReal = servicios.puntajeDocente(codigoDoc);
        // Same numeric rule and 8.5 threshold as the secondary rows.
        double puntaje = Double.parseDouble(puntajeReal);
        if (puntaje > 8.49 && puntaje <= 10.0) {
          etiqueta = "label label-success  arrowed-in arrowed-right";
        } else if (puntaje < 8.5) {
          etiqueta = "label label-danger arrowed arrowed-in-right";
        }
        pw.println("<td align='center' style='vertical-align: middle;'><span class='"
            + etiqueta
            + "'>&nbsp;"
            + puntajeReal
            + "&nbsp;</span><input id='encuesta_"
            + cont
            + "' type='hidden' value='"
            + puntajeReal
            + "'></td>");
      }
      pw.println("</td>");
      // ASISTENCIA
      pw.println("<td align='center' style='vertical-align: middle;'>");
      // Same marker mapping as the secondary attendance column: null, "vacio", the two role
      // markers, or a number.
      if (puntajeAsistencia == null) {
        span = "";
        puntajeAsistencia = "";
      } else if (puntajeAsistencia.equals("vacio")) {
        span = "";
        puntajeAsistencia = "-";
      } else if (puntajeAsistencia.equals("ASESOR(A)")) {
        span = "blue";
      } else if (puntajeAsistencia.equals("COORDINADOR(A)")) {
        span = "green";
      } else {
        double puntajeAsist = Double.parseDouble(puntajeAsistencia);
        if (puntajeAsist > 8.49 && puntajeAsist <= 10.0) {
          span = "label label-success  arrowed-in arrowed-right";
        } else if (puntajeAsist < 8.5) {
          span = "label label-danger arrowed arrowed-in-right";
        }
      }
      // Same id pattern as the secondary rows. Because cont keeps counting, these ids never repeat
      // the ones above.
      pw.println("<span id='asistencia1_" + cont + "' class='" + span + "'>"
          + puntajeAsistencia
          + "</span><input id='demo1_"
          + cont
          + "' type='hidden' value=''>"
          + "<span id='spanBoton1"
          + cont
          + "' class='hide'>&nbsp;&nbsp;&nbsp;&nbsp;"
          + "<a id='reg1_"
          + cont
          + "' href=\"javascript:cambiarBoton('1','"
          + cont
          + "');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Resetear\">"
          + "<i class=\"ace-icon fa fa-refresh bigger-130 \"></i>"
          + "</a>"
          + "</span><div id='span1_" + cont + "'></div>");
      pw.println("<input type='text' id='input1_"
          + cont
          + "' class='hide validate[required,max[10.00]]' value='"
          + puntajeAsistencia
          + "'  style=\"height: 25px\" onpaste='return false' onkeyPress='return validarIngreso(event, this);' >");
      pw.println("<div id='divBotones1" + cont + "' class='hide'>");
      pw.println("<div class=\"hidden-sm hidden-xs action-buttons\">");
      pw.println("<a id='numero1_"
          + cont
          + "' href=\"javascript:boton('1','"
          + cont
          + "','0');\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">");
      pw.println("<i class=\"ace-icon fa fa-hashtag bigger-130 blue\"></i>");
      pw.println("</a>");
      pw.println("<a id='asesor1_"
          + cont
          + "' href=\"javascript:boton('1','"
          + cont
          + "','1');\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 green\"><b>A</b></i>");
      pw.println("</a>");
      pw.println("<a id='coor1_"
          + cont
          + "' href=\"javascript:boton('1','"
          + cont
          + "','2');\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 red\"><b>C</b></i>");
      pw.println("</a>");
      pw.println("<a id='regr1_"
          + cont
          + "' href=\"javascript:boton('1','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">");
      pw.println("<i class=\"ace-icon fa fa-times bigger-130 dark\"></i>");
      pw.println("</a>");
      pw.println("<a id='return1_"
          + cont
          + "' href=\"javascript:regresar('1','"
          + cont
          + "','"
          + puntajeAsistencia
          + "');\" class=\"hide tooltip-warning\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">");
      pw.println("<i class=\"ace-icon fa fa-undo bigger-130 orange\"></i>");
      pw.println("</a>");
      pw.println("</div>"
          + "            <div class=\"hidden-md hidden-lg\">"
          + "                <div class=\"inline position-relative\">"
          + "                    <button class=\"btn btn-minier btn-inverse dropdown-toggle\" data-toggle=\"dropdown\" data-position=\"auto\">"
          + "                        <i class=\"ace-icon fa fa-chevron-down icon-only bigger-100\"></i>"
          + "                    </button>"
          + "                    <ul class=\"dropdown-menu dropdown-only-icon dropdown-light dropdown-menu-right dropdown-caret dropdown-close\">"
          + "                        <li>"
          + "                            <a href=\"javascript:boton('1','"
          + cont
          + "','0')\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">"
          + "                                <span class=\"blue\">"
          + "                                    <i class=\"ace-icon fa fa fa-hashtag bigger-120\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a href=\"javascript:boton('1','"
          + cont
          + "','1')\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">"
          + "                                <span class=\"green\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>A</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a  href=\"javascript:boton('1','"
          + cont
          + "','2')\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">"
          + "                                <span class=\"red\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>C</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a  href=\"javascript:boton('1','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">"
          + "                                <span class=\"dark\">"
          + "                                    <i class=\"ace-icon fa fa-times bigger-130\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='ret1_" + cont + "'  href=\"javascript:regresar('1','" + cont
          + "','" + puntajeAsistencia + "');\" class=\"hide tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">"
          + "                                <span class=\"orange\">"
          + "                                    <i class=\"ace-icon fa fa-undo bigger-130\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                    </ul>"
          + "                </div>"
          + "            </div>"
          + "    </div>");
      pw.println("</td>");
      // EXAMEN
      if (puntajeExamen == null) {
        // Exam column for primary rows, with the same markers and threshold.
        span = "";
        puntajeExamen = "";
      } else if (puntajeExamen.equals("vacio")) {
        span = "";
        puntajeExamen = "-";
      } else if (puntajeExamen.equals("ASESOR(A)")) {
        span = "blue";
      } else if (puntajeExamen.equals("COORDINADOR(A)")) {
        span = "green";
      } else {
        double puntajeEx = Double.parseDouble(puntajeExamen);
        if (puntajeEx > 8.49 && puntajeEx <= 10.0) {
          span = "label label-success  arrowed-in arrowed-right";
        } else if (puntajeEx < 8.5) {
          span = "label label-danger arrowed arrowed-in-right";
        }
      }
      pw.println("<td align='center' style='vertical-align: middle;'>");
      pw.println("<span id='examen1_" + cont + "' class='" + span + "'>"
          + puntajeExamen
          + "</span><input id='demo2_"
          + cont
          + "' type='hidden' value=''>"
          + "<span id='spanBoton2"
          + cont
          + "' class='hide'>&nbsp;&nbsp;&nbsp;&nbsp;"
          + "<a id='reg2_"
          + cont
          + "' href=\"javascript:cambiarBoton('2','"
          + cont
          + "');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Resetear\">"
          + "<i class=\"ace-icon fa fa-refresh bigger-130 \"></i>"
          + "</a>"
          + "</span><div id='span2_" + cont + "'></div>");
      pw.println("<input type='text' id='input2_"
          + cont
          + "' class='hide validate[required,max[10.00]]' value='"
          + puntajeExamen
          + "'  style=\"height: 25px\" onpaste='return false' onkeyPress='return validarIngreso(event, this);'  >");
      pw.println("<div id='divBotones2" + cont + "' class='hide'>");
      pw.println("<div class=\"hidden-sm hidden-xs action-buttons\">");
      pw.println("<a id='numero2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','0');\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">");
      pw.println("<i class=\"ace-icon fa fa-hashtag bigger-130 blue\"></i>");
      pw.println("</a>");
      pw.println("<a id='asesor2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','1');\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 green\"><b>A</b></i>");
      pw.println("</a>");
      pw.println("<a id='coor2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','2');\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 red\"><b>C</b></i>");
      pw.println("</a>");
      pw.println("<a id='regr2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">");
      pw.println("<i class=\"ace-icon fa fa-times bigger-130 dark\"></i>");
      pw.println("</a>");
      pw.println("<a id='return2_"
          + cont
          + "' href=\"javascript:regresar('2','"
          + cont
          + "','"
          + puntajeExamen
          + "');\" class=\"hide tooltip-warning\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">");
      pw.println("<i class=\"ace-icon fa fa-undo bigger-130 orange\"></i>");
      pw.println("</a>");
      pw.println("</div>"
          + "            <div class=\"hidden-md hidden-lg\">"
          + "                <div class=\"inline position-relative\">"
          + "                    <button class=\"btn btn-minier btn-inverse dropdown-toggle\" data-toggle=\"dropdown\" data-position=\"auto\">"
          + "                        <i class=\"ace-icon fa fa-chevron-down icon-only bigger-100\"></i>"
          + "                    </button>"
          + "                    <ul class=\"dropdown-menu dropdown-only-icon dropdown-light dropdown-menu-right dropdown-caret dropdown-close\">"
          + "                        <li>"
          + "                            <a href=\"javascript:boton('2','"
          + cont
          + "','0');\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">"
          + "                                <span class=\"blue\">"
          + "                                    <i class=\"ace-icon fa fa fa-hashtag bigger-120\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='asesor2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','1');\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">"
          + "                                <span class=\"green\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>A</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='coor2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','2');\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">"
          + "                                <span class=\"red\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>C</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='regr2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">"
          + "                                <span class=\"dark\">"
          + "                                    <i class=\"ace-icon fa fa-times bigger-130\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='ret2_" + cont + "'  href=\"javascript:regresar('2','" + cont
          + "','" + puntajeExamen + "');\" class=\"hide tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">"
          + "                                <span class=\"orange\">"
          + "                                    <i class=\"ace-icon fa fa-undo bigger-130\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                    </ul>"
          + "                </div>"
          + "            </div>"
          + "    </div>");
      pw.println("</td>");
      // MATERIALES
      if (puntajeMateriales == null) {
        // Materials column for primary rows, with the same markers and threshold.
        span = "";
        puntajeMateriales = "";
      } else if (puntajeMateriales.equals("vacio")) {
        span = "";
        puntajeMateriales = "-";
      } else if (puntajeMateriales.equals("ASESOR(A)")) {
        span = "blue";
      } else if (puntajeMateriales.equals("COORDINADOR(A)")) {
        span = "green";
      } else {
        double puntajeMat = Double.parseDouble(puntajeMateriales);
        if (puntajeMat > 8.49 && puntajeMat <= 10.0) {
          span = "label label-success  arrowed-in arrowed-right";
        } else if (puntajeMat < 8.5) {
          span = "label label-danger arrowed arrowed-in-right";
        }
      }
      pw.println("<td align='center' style='vertical-align: middle;'>");
      pw.println("<span id='materiales1_" + cont + "' class='" + span + "'>"
          + puntajeMateriales
          + "</span><input id='demo3_"
          + cont
          + "' type='hidden' value=''>"
          + "<span id='spanBoton3"
          + cont
          + "' class='hide'>&nbsp;&nbsp;&nbsp;&nbsp;"
          + "<a id='reg3_"
          + cont
          + "' href=\"javascript:cambiarBoton('3','"
          + cont
          + "');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Resetear\">"
          + "<i class=\"ace-icon fa fa-refresh bigger-130 \"></i>"
          + "</a>"
          + "</span><div id='span3_" + cont + "'></div>");
      pw.println("<input type='text' id='input3_"
          + cont
          + "' class='hide validate[required,max[10.00]]' value='"
          + puntajeMateriales
          + "'  style=\"height: 25px\" onpaste='return false' onkeyPress='return validarIngreso(event, this);' >");
      pw.println("<div id='divBotones3" + cont + "' class='hide'>");
      pw.println("<div class=\"hidden-sm hidden-xs action-buttons\">");
      pw.println("<a id='numero3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','0');\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">");
      pw.println("<i class=\"ace-icon fa fa-hashtag bigger-130 blue\"></i>");
      pw.println("</a>");
      pw.println("<a id='asesor3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','1');\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 green\"><b>A</b></i>");
      pw.println("</a>");
      pw.println("<a id='coor3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','2');\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 red\"><b>C</b></i>");
      pw.println("</a>");
      pw.println("<a id='regr3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">");
      pw.println("<i class=\"ace-icon fa fa-times bigger-130 dark\"></i>");
      pw.println("</a>");
      pw.println("<a id='return3_"
          + cont
          + "' href=\"javascript:regresar('3','"
          + cont
          + "','"
          + puntajeMateriales
          + "');\" class=\"hide tooltip-warning\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">");
      pw.println("<i class=\"ace-icon fa fa-undo bigger-130 orange\"></i>");
      pw.println("</a>");
      pw.println("</div>"
          + "            <div class=\"hidden-md hidden-lg\">"
          + "                <div class=\"inline position-relative\">"
          + "                    <button class=\"btn btn-minier btn-inverse dropdown-toggle\" data-toggle=\"dropdown\" data-position=\"auto\">"
          + "                        <i class=\"ace-icon fa fa-chevron-down icon-only bigger-100\"></i>"
          + "                    </button>"
          + "                    <ul class=\"dropdown-menu dropdown-only-icon dropdown-light dropdown-menu-right dropdown-caret dropdown-close\">"
          + "                        <li>"
          + "                            <a href=\"javascript:boton('3','"
          + cont
          + "','0');\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">"
          + "                                <span class=\"blue\">"
          + "                                    <i class=\"ace-icon fa fa fa-hashtag bigger-120\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='asesor3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','1');\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">"
          + "                                <span class=\"green\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>A</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='coor3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','2');\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">"
          + "                                <span class=\"red\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>C</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='regr3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">"
          + "                                <span class=\"orange\">"
          + "                                    <i class=\"ace-icon fa fa-times bigger-130 dark\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='ret3_"
          + cont
          + "'  href=\"javascript:regresar('3','"
          + cont
          + "','"
          + puntajeMateriales
          + "');\" class=\"hide tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">"
          + "                                <span class=\"orange\">"
          + "                                    <i class=\"ace-icon fa fa-undo bigger-130\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                    </ul>"
          + "                </div>"
          + "            </div>"
          + "    </div>");
      pw.println("</td>");
      // PROMEDIO
      if (promedio == null) {
        // Same fallback as the secondary rows: with no stored average, the survey score stands in,
        // and "Sin puntaje" shows as "-".
        promedio = puntajeReal;
        if (promedio.equals("Sin puntaje")) {
          span = "";
          promedio = "-";
        } else {
          double prom = Double.parseDouble(promedio);
          if (prom > 8.49 && prom <= 10.0) {
            span = "";
          } else if (prom < 8.5) {
            span = "red";
          }
        }
      } else if (promedio.equals("vacio")) {
        span = "";
        promedio = "-";
      } else {
        double prom = Double.parseDouble(promedio);
        if (prom > 8.49 && prom <= 10.0) {
          span = "";
        } else if (prom < 8.5) {
          span = "red";
        }
      }
      pw.println("<td align='center' style='vertical-align: middle;'>");
      // Same prom_N, promedio_N and datoSelec_N ids as the secondary rows. The client does not
      // tell the two groups apart by id.
      pw.println("<span id='prom_"
          + cont
          + "' class='"
          + span
          + "'><b>"
          + promedio
          + "</b><input type='hidden' value='' id='promedio_"
          + cont + "'>"
          + "<input type='hidden' value='0' id='datoSelec_" + cont + "'></span>");
      pw.println("</td>");
      // Same '#'-separated record layout as the secondary rows. The first field carries the
      // "P"-prefixed code.
      pw.println("<input type='hidden' id='datos_" + cont + "' value='"
          + escaparHtml(codigoDoc) + "#" + escaparHtml(nombreCompletoDocPri) + "#" + codPerHtml + "#" + escaparHtml(anio) + "#" + escaparHtml(codigoEncuesta) + "#" + puntajeReal + "'>");
      cont++;
    }
    // Total number of rows. It equals the last cont value used, so the client can visit ids 1
    // through cantidad. For example, 12 + 3 gives 15.
    int cantidad = (lista.size() + lista2.size());
    pw.println("</tbody>");
    pw.println("</table><input id='cantidad' type='hidden' value='"
        + cantidad + "'></input>");
    pw.println("</div>");
    pw.println("</div>");
    pw.println("</div>");
  }
}
