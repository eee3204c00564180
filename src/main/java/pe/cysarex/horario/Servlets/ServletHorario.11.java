package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pe.cysarex.horario.Beans.AreaDocente;
import pe.cysarex.horario.Beans.Clase;
import pe.cysarex.horario.Beans.Curso;
import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Beans.Horario;
import pe.cysarex.horario.Services.AreaDocenteServices;
import pe.cysarex.horario.Services.ClaseServices;
import pe.cysarex.horario.Services.CursoServices;
import pe.cysarex.horario.Services.DocenteServices;
import pe.cysarex.horario.Services.HorarioServices;

public class ServletHorario extends HttpServlet {

    private static String escapeHtml(String s) {
        if (s == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String jsArg(String s) {
        if (s == null) {
            return "null";
        }
        if (s.matches("-?\\d+")) {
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
        return sb.append("\"").toString();
    }

    private void verHorarioDocente2(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String codDocente = request.getParameter("codDocente");
        String nombre = request.getParameter("nombre");
        String periodo = request.getParameter("periodo");
        HorarioServices servicios = new HorarioServices();
        ArrayList<Horario> lista = null;
        lista = servicios.horarioDocenteReducido(codDocente, periodo);
        CursoServices servCurso = new CursoServices();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
                + "                       <div class=\"table-header\">\n"
                + "                           <b>DOCENTE: </b>" + escapeHtml(nombre) + " " + "                       </div>\n"
                + "                       <div>\n"
                + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
                + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
                + "                                   <thead>\n"
                + "                                       <tr role=\"row\">\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >HORARIO</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">LUNES</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MARTES</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MI\u00c9RCOLES</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">JUEVES</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">VIERNES</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">S\u00c1BADO</th>\n"
                + "                                       </tr>\n"
                + "                                   </thead>\n"
                + "                                   <tbody>");
        int blo = 1;
        int cont = 1;
        int cantMayor = 0;
        String auxCurso = "";
        String dia = "";
        String cadenaLun = "";
        String cadenaMar = "";
        String cadenaMier = "";
        String cadenaJue = "";
        String cadenaVier = "";
        String cadenaSab = "";
        // Each day's entries are joined with '#' and split back into rows below
        for (int i = 0; i < lista.size(); i++) {
            dia = lista.get(i).getDia_HorarioCursoDoc();
            String DatosAula = "<font face='Calibri' color='black' style='font-size:11px'>" + lista.get(i).getGTS() + "" + "</font>";
            auxCurso = lista.get(i).getNombreCurso();
            if (dia.equals("1")) {
                if (cadenaLun.equals("")) {
                    cadenaLun = cadenaLun + "<b>" + lista.get(i).getNombreSede() + " - " + lista.get(i).getNombreNivel()
                            + " - " + lista.get(i).getNombreTurno() + "</b><br> " + auxCurso + "<br>" + DatosAula;
                } else {
                    cadenaLun = cadenaLun + "#<b>" + lista.get(i).getNombreSede() + " - " + lista.get(i).getNombreNivel()
                            + " - " + lista.get(i).getNombreTurno() + "</b><br> " + auxCurso + "<br>"
                            + DatosAula;
                }
            } else if (dia.equals("2")) {
                if (cadenaMar.equals("")) {
                    cadenaMar = cadenaMar + "<b>" + lista.get(i).getNombreSede() + " - " + lista.get(i).getNombreNivel() + " - "
                            + lista.get(i).getNombreTurno() + "</b> " + auxCurso + "<br>" + DatosAula;
                } else {
                    cadenaMar = cadenaMar + "#<b>" + lista.get(i).getNombreSede() + " - " + lista.get(i).getNombreNivel()
                            + " - " + lista.get(i).getNombreTurno() + "</b>"
                            + auxCurso + "<br>" + DatosAula;
                }
            } else if (dia.equals("3")) {
                if (cadenaMier.equals("")) {
                    cadenaMier = cadenaMier + "<b>" + lista.get(i).getNombreSede() + " - " + lista.get(i).getNombreNivel()
                            + " - " + lista.get(i).getNombreTurno() + "</b><br> "
                            + auxCurso + "<br>" + DatosAula;
                } else {
                    cadenaMier = cadenaMier + "#<b>" + lista.get(i).getNombreSede() + " - " + lista.get(i).getNombreNivel()
                            + " - " + lista.get(i).getNombreTurno() + "</b><br> "
                            + auxCurso + "<br>" + DatosAula;
                }
            } else if (dia.equals("4")) {
                if (cadenaJue.equals("")) {
                    cadenaJue = cadenaJue + "<b>" + lista.get(i).getNombreSede() + " - " + lista.get(i).getNombreNivel()
                            + " - " + lista.get(i).getNombreTurno() + "</b><br> "
                            + auxCurso + "<br>" + DatosAula;
                } else {
                    cadenaJue = cadenaJue + "#<b>" + lista.get(i).getNombreSede() + " - " + lista.get(i).getNombreNivel()
                            + " - " + lista.get(i).getNombreTurno() + "</b><br> "
                            + auxCurso + "<br>" + DatosAula;
                }
            } else if (dia.equals("5")) {
                if (cadenaVier.equals("")) {
                    cadenaVier = cadenaVier + "<b>" + lista.get(i).getNombreSede() + " - " + lista.get(i).getNombreNivel()
                            + " - " + lista.get(i).getNombreTurno() + "</b><br> "
                            + auxCurso + "<br>" + DatosAula;
                } else {
                    cadenaVier = cadenaVier + "#<b>" + lista.get(i).getNombreSede() + " - " + lista.get(i).getNombreNivel()
                            + " - " + lista.get(i).getNombreTurno() + "</b><br> "
                            + auxCurso + "<br>" + DatosAula;
                }
            } else if (dia.equals("6")) {
                if (cadenaSab.equals("")) {
                    cadenaSab = cadenaSab + "<b>" + lista.get(i).getNombreSede() + " - " + lista.get(i).getNombreNivel()
                            + " - " + lista.get(i).getNombreTurno() + "</b><br> "
                            + auxCurso + "<br>" + DatosAula;
                } else {
                    cadenaSab = cadenaSab + "#<b>" + lista.get(i).getNombreSede() + " - " + lista.get(i).getNombreNivel()
                            + " - " + lista.get(i).getNombreTurno() + "</b><br> "
                            + auxCurso + "<br>" + DatosAula;
                }
            }
        }
        String[] arrayLun = cadenaLun.split("#");
        String[] arrayMar = cadenaMar.split("#");
        String[] arrayMier = cadenaMier.split("#");
        String[] arrayJue = cadenaJue.split("#");
        String[] arrayVier = cadenaVier.split("#");
        String[] arraySab = cadenaSab.split("#");
        int[] cantDias = {arrayLun.length, arrayMar.length, arrayMier.length, arrayJue.length, arrayVier.length,
            arraySab.length};
        for (int i = 0; i < cantDias.length; i++) {
            if (cantDias[i] > cantMayor) {
                cantMayor = cantDias[i];
            }
        }
        for (int i = 0; i < cantMayor; i++) {
            pw.println("<tr >");
            pw.println("<td height='40' width='8' align='center' style='vertical-align:middle;'>" + cont + "\u00b0</td>");
            for (int d = 1; d <= 6; d++) {
                if (d == 1) {
                    if (arrayLun.length > 0) {
                        if (arrayLun.length >= cont) {
                            pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'>" + arrayLun[i] + "</td>");
                        } else {
                            pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'>" + "" + "</td>");
                        }
                    }
                } else if (d == 2) {
                    if (arrayMar.length > 0) {
                        if (arrayMar.length >= cont) {
                            pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'>" + arrayMar[i] + "</td>");
                        } else {
                            pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'>" + "" + "</td>");
                        }
                    }
                } else if (d == 3) {
                    if (arrayMier.length > 0) {
                        if (arrayMier.length >= cont) {
                            pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'>" + arrayMier[i] + "</td>");
                        } else {
                            pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'>" + "" + "</td>");
                        }
                    }
                } else if (d == 4) {
                    if (arrayJue.length > 0) {
                        if (arrayJue.length >= cont) {
                            pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'>" + arrayJue[i] + "</td>");
                        } else {
                            pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'>" + "" + "</td>");
                        }
                    }
                } else if (d == 5) {
                    if (arrayVier.length > 0) {
                        if (arrayVier.length >= cont) {
                            pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'>" + arrayVier[i] + "</td>");
                        } else {
                            pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'>" + "" + "</td>");
                        }
                    }
                } else if (d == 6) {
                    if (arraySab.length > 0) {
                        if (arraySab.length >= cont) {
                            pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'>" + arraySab[i] + "</td>");
                        } else {
                            pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'>" + "" + "</td>");
                        }
                    }
                }
            }
            cont++;
            pw.println("</tr>");
        }
        pw.println("     </tbody>\n"
                + "\t\t\t</table>");
        pw.println("         </div>\n"
                + "     </div> " + "</div>");
    }

    private void armarAsignacionCursoDocGeneralEdit4(HttpServletRequest request, HttpServletResponse response)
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
        String codcurso = request.getParameter("codigoCurso");
        int clase = Integer.parseInt(request.getParameter("clase"));
        String filtro = "";
        String cadenaAulas = request.getParameter("cadenaAulas");
        System.out.println("armarAsignacionCursoDocGeneralEdit4 cadenaAulas=> " + cadenaAulas);
        ClaseServices servicioCla = new ClaseServices();
        ArrayList<Clase> listaCla = null;
        listaCla = servicioCla.cargarClase();
        CursoServices servCurso = new CursoServices();
        ArrayList<Curso> listaCurso = null;
        AreaDocenteServices servDocente = new AreaDocenteServices();
        ArrayList<AreaDocente> listaDocente = null;
        DocenteServices servcioDoce = new DocenteServices();
        listaCurso = servCurso.cargarCurso();
        listaDocente = servDocente.cargarDocentesDisponibles(CodTurno, dia, codcurso, periodo);
        ArrayList<Docente> listaFiltro = null;
        listaFiltro = servcioDoce.filtroDocentesPrimSec(periodo, filtro, cadenaAulas);
        String nombreDia = "";
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        String horario = "";
        if (dia.equals("1")) {
            nombreDia = "Lunes";
        } else if (dia.equals("2")) {
            nombreDia = "Martes";
        } else if (dia.equals("3")) {
            nombreDia = "Mi\u00e9rcoles";
        } else if (dia.equals("4")) {
            nombreDia = "Jueves";
        } else if (dia.equals("5")) {
            nombreDia = "Viernes";
        } else if (dia.equals("6")) {
            nombreDia = "S\u00e1bado";
        }
        if (opcion.equals("1")) {
            horario = "Todo el turno";
        } else {
            horario = escapeHtml(horaIni) + "<b> a </b>" + escapeHtml(horaFin);

        }
        pw.println("<div class='row'>");
        pw.println("<div class='col-sm-12'>");
        pw.println("<div class='col-sm-2'></div>");
        pw.println("<div class='col-sm-8 infobox-container'>");
        pw.println("<div class='infobox infobox-green' >");
        pw.println("<div class='infobox-icon'>");
        pw.println("<i class='ace-icon fa fa-clock-o'></i>");
        pw.println("</div>");
        pw.println("<div class='infobox-data'>");
        pw.println("<span class='infobox-data-number'>Horario</span>");
        pw.println("<div class='infobox-content'>" + horario + "</div>");
        pw.println("</div>");
        pw.println("</div>");
        pw.println("<div class='infobox infobox-blue' >");
        pw.println("<div class='infobox-icon'>");
        pw.println("<i class='ace-icon fa fa-calendar'></i>");
        pw.println("</div>");
        pw.println("<div class='infobox-data'>");
        pw.println("<span class='infobox-data-number'>D\u00eda</span>");
        pw.println("<div class='infobox-content'>" + nombreDia + "</div>");
        pw.println("</div>");
        pw.println("</div>");
        pw.println("<div class='col-sm-2'></div>");
        pw.println("</div>");
        pw.println("<div class='col-sm-12' style='height:40px;'><hr></div>");
        pw.println("<div class='col-sm-12'>");
        pw.println("<div class='col-sm-4'>");
        pw.println("<b>Curso: </b><span style='color:red;'>*</span>");
        pw.println("<div id='divCursoCombo'>");
        pw.println("<select id='cmbCurso' class='form-control' onChange='cargarDocentesDisponibles(" + jsArg(opcion) + "," + jsArg(bloq) + "," + jsArg(dia) + "); recargar();'>");
        pw.println("<option>[Seleccione]</option>");
        for (int i = 0; i < listaCurso.size(); i++) {
            if (listaCurso.get(i).getCod_cur() == codigoCurso) {
                pw.println("<option value='" + listaCurso.get(i).getCod_cur() + "' selected>" + listaCurso.get(i).
                        getNom_cur() + "</option>");
            } else {
                pw.println("<option value='" + listaCurso.get(i).getCod_cur() + "'>" + listaCurso.get(i).
                        getNom_cur() + "</option>");
            }
        }
        pw.println("</select>");
        pw.println("</div>");
        pw.println("</div>");
        pw.println("<div class='col-sm-4'>");
        pw.println("<b>Tipo de clase: </b><span style='color:red;'>*</span><br>");
        pw.println("<div id='divTipClase'>");
        pw.println("<select id='idClase' class='validate[required] form-control'>");
        pw.println("<option value=''>[Seleccione]</option>");
        for (int i = 0; i < listaCla.size(); i++) {
            if (listaCla.get(i).getCodigoClase() == clase) {
                pw.println("<option value='" + listaCla.get(i).getCodigoClase() + "' selected>" + listaCla.get(
                        i).getNombreClase() + "</option>");
            } else {
                pw.println("<option value='" + listaCla.get(i).getCodigoClase() + "'>" + listaCla.get(i).
                        getNombreClase() + "</option>");
            }
        }
        pw.println("</select>");
        pw.println("</div>");
        pw.println("</div>");
        pw.println("<div class='col-sm-4'>");
        pw.println("<b>Filtro por docente: </b>");
        pw.println("<input id='txtApeDocente' class=\"form-control\" style='text-transform:uppercase;' onkeyup=\"doSearch();\" type=\"text\" >\n");
        pw.println("</div>");
        pw.println("<div class='col-sm-12' style='height:20px;'></div>");
        pw.println("<div class='col-sm-12'>");
        pw.println("<div id='divDocenteCombo'>");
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
        pw.println("<table class='table table-striped table-bordered table-hover dataTable no-footer' id='tablaDocentes'"
                + "role='grid' aria-describedby='sample-table-2_info' style='font-size:11px;' >");
        pw.println("<thead>");
        pw.println("<tr role='row'>");
        pw.println("<th width='35' class='center' rowspan='1' colspan='1' >N\u00b0</th>");
        pw.println("<th width='400' class='center' rowspan='1' colspan='1'>DOCENTE</th>");
        pw.println("<th width='400' class='center' rowspan='1' colspan='1'>ZONA</th>");
        pw.println("<th width='400' class='center'>CANTIDAD</th>");
        pw.println("<th width='200' class='center'>NOTA EXAMEN</th>");
        pw.println("<th width='200' class='center'>NOTA ENCUESTA</th>");
        pw.println("<th width='200' class='center'>ACCI\u00d3N</th>");
        pw.println("</tr>");
        pw.println("</thead>");
        pw.println("<tbody>");
        int cont = 1;
        String color = "";
        for (int i = 0; i < listaFiltro.size(); i++) {
            int codigoTipoDocente = listaFiltro.get(i).getCod_tip();
            String codDocente = listaFiltro.get(i).getCodigoDocente();
            if (codigoTipoDocente == 1) {
                color = "style=''";
            } else if (cont % 2 == 0) {
                color = "style='background-color:#FFF9C0;'";
            } else {
                color = "style='background-color:#FFFCE0;'";
            }

            if (codDocente.equals(codigoDocente)) {
                color = "style='background-color:#FFB695;'";
            }
            pw.println("<tr " + color + ">");
            String apeDocente = listaFiltro.get(i).getApe_pro();
            String nomDocente = listaFiltro.get(i).getNom_pro();
            // Repairs a mis-decoded 'Ñ' in the stored names
            String nombreCompleto = apeDocente.replace("\u00c3\u2018", "\u00d1") + ", " + nomDocente.replace("\u00c3\u2018", "\u00d1");
            String zona = listaFiltro.get(i).getZona();
            String notaExamen = listaFiltro.get(i).getNotaExamen();
            String notaEncuesta = listaFiltro.get(i).getNotaEncuesta();
            int cantidad = listaFiltro.get(i).getCantidad();
            String icono = "";
            if (!notaExamen.equals("")) {
                double notaExa = Double.parseDouble(notaExamen);
                if (notaExa >= 9.00) {
                    icono = "fa fa-arrow-up green";
                } else if (notaExa > 8.49 && notaExa < 9.00) {
                    icono = "fa fa-arrow-up orange";
                } else if (notaExa < 8.50) {
                    icono = "fa fa-arrow-down red";
                }
            }
            pw.println("<td align='center' style='vertical-align:middle; width:50px;'>" + cont + "</td>");
            pw.println("<td style='vertical-align:middle'>" + nombreCompleto + "</td>");
            pw.println("<td style='vertical-align:middle'>" + zona + "</td>");
            pw.println("<td class='text-center align-middle'>" + cantidad + "</td>");
            pw.println("<td class='text-center align-middle'><i class='" + icono + "'></i>" + notaExamen + "</td>");
            pw.println("<td class='text-center align-middle'>" + notaEncuesta + "</td>");
            pw.println("<td align='center' style='vertical-align:middle'>");
            pw.println("<label>");
            if (codDocente.equals(codigoDocente)) {
                pw.println("<input name='checkbox" + cont + "' checked id='checkbox" + cont + "' class='ace' type='checkbox' value='" + cont + "' onclick='verificar_uno(this);'>");
            } else {
                pw.println("<input name='checkbox" + cont + "'  id='checkbox" + cont + "' class='ace' type='checkbox' value='" + cont + "' onclick='verificar_uno(this);'>");
            }
            pw.println("<span  class='lbl'></span>");
            pw.println("</label>");
            pw.println("<input type='hidden' id='datos_" + cont + "' value='" + codDocente + "'>");
            pw.println("<input type='hidden' id='datos2_" + cont + "' value='" + cont + "#" + nombreCompleto + "'>");
            pw.println("</td>");
            pw.println("</tr>");
            cont++;
        }
        pw.println("</tbody>");
        pw.println("</table>");
        pw.println("</div>");
        pw.println("</div>");
        pw.println("</div><input type='hidden' id='cantidad' value='" + listaFiltro.size() + "'>");
        pw.println("</div>");
        pw.println("</div>");
        pw.println("</div>");

    }

}
