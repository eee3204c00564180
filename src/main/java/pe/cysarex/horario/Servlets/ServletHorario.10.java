package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import pe.cysarex.horario.Beans.Aula;
import pe.cysarex.horario.Beans.Horario;
import pe.cysarex.horario.Beans.PeriodoAcademico;
import pe.cysarex.horario.Services.AulaServices;
import pe.cysarex.horario.Services.BloqueServices;
import pe.cysarex.horario.Services.HorarioServices;

public class ServletHorario extends HttpServlet {

    private void armadoHorarioGeneral2Ver(HttpServletRequest request, HttpServletResponse response) throws IOException {
        HttpSession session_actual = request.getSession(true);
        PeriodoAcademico periodo = (PeriodoAcademico) session_actual.getAttribute("periodo");
        int codPeriodo = periodo.getCodigoPeriodo();

        AulaServices servicios = new AulaServices();
        new BloqueServices();
        HorarioServices serviciosHor = new HorarioServices();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        int cantidad = Integer.parseInt(request.getParameter("cantidad"));
        String codAulas = request.getParameter("codAulas");

        String codigo = request.getParameter("codigo");

        Horario horarioCadenaGrupo = new Horario();
        horarioCadenaGrupo = serviciosHor.consultarCadenaGH(codigo);

        String cadena = horarioCadenaGrupo.getCadena();
        horarioCadenaGrupo.getMaxGrupo();
        String datoTD = "";

        String[] aulas = codAulas.split("#");
        codAulas.replace("#", ",");

        String min_ini_1 = "";
        String min_ini_2 = "";
        String min_ini_3 = "";
        String min_ini_4 = "";
        String min_ini_5 = "";
        String min_ini_6 = "";
        String max_fin_1 = "";
        String max_fin_2 = "";
        String max_fin_3 = "";
        String max_fin_4 = "";
        String max_fin_5 = "";
        String max_fin_6 = "";

        String horas_ini_1 = "";
        String horas_ini_2 = "";
        String horas_ini_3 = "";
        String horas_ini_4 = "";
        String horas_ini_5 = "";
        String horas_ini_6 = "";
        String horas_fin_1 = "";
        String horas_fin_2 = "";
        String horas_fin_3 = "";
        String horas_fin_4 = "";
        String horas_fin_5 = "";
        String horas_fin_6 = "";

        int contGenral = 1;

        // Each block of the group string is "maxBlocks#...#day#start-end¡start-end..." separated by "!"
        String[] array1 = cadena.split("!");
        int x = 0;
        for (int i = 0; i < array1.length; i++) {
            String[] array2 = array1[i].split("#");
            if (x < Integer.parseInt(array2[0])) {
                x = Integer.parseInt(array2[0]);
            }
        }
        for (int i = 0; i < cantidad; i++) {
            String nomAula = servicios.consultarAula(aulas[i]);
            pw.println("" + "<div style=\"border: 1px solid #CCCCCC;\">\n                       <div class=\"table-header\">\n                           <table width='100%'>                               <tr>                                   <td><span class='badge badge-warning'>" + contGenral + "</span> &nbsp;&nbsp;" + nomAula + "</td>"
                    + "                                   <td align='right' >"
                    + "                                   <!--<span class='badge badge-warning'> "
                    + "                                       <div class=\"pull-right action-buttons\">\n"
                    + "                                           <a class=\"red\" href=\"#\">\n"
                    + "                                               <i class=\"ace-icon fa fa-trash-o bigger-150\"></i>\n"
                    + "                                           </a>\n"
                    + "                                       </div>"
                    + "                                   </span>-->"
                    + "                                       <i class='ace-icon fa fa-calendar icon-on-right bigger-110'></i> </td>"
                    + "                                   </td>"
                    + "                                   <td width='10' ></td>"
                    + "                               </tr>"
                    + "                           </table>"
                    + "                       </div>\n"
                    + "                       <div>\n"
                    + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
                    + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
                    + "                                   <thead>\n"
                    + "                                       <tr role=\"row\">\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"2\" width='16%' >LUNES</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"2\" width='16%' >MARTES</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"2\" width='16%' >MIÉRCOLES</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"2\" width='16%' >JUEVES</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"2\" width='16%' >VIERNES</th>\n"
                    + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"2\" width='16%' >SÁBADO</th>\n"
                    + "                                       </tr>\n"
                    + "                                   </thead>\n"
                    + "                                   <tbody>");
            String codPeriodo2 = codPeriodo + "";
            String HorIni = "";
            String HorFin = "";
            int dia1 = 0;
            int dia2 = 0;
            int dia3 = 0;
            int dia4 = 0;
            int dia5 = 0;
            int dia6 = 0;
            int cont_dia1 = 1;
            int cont_dia2 = 1;
            int cont_dia3 = 1;
            int cont_dia4 = 1;
            int cont_dia5 = 1;
            int cont_dia6 = 1;
            int diaPos = 0;
            int diaGen = 0;
            int contenido = 0;
            for (int t = 1; t <= x; t++) {
                pw.println("<tr>");
                String bloqueGrupoDia = "";
                for (int f = 1; f <= 6; f++) {

                    for (int j = 0; j < array1.length; j++) {
                        String[] array2 = array1[j].split("#");
                        if (array2[2].equals(f + "") && Integer.parseInt(array2[0]) >= t) {
                            String[] horas = array2[3].split("¡");

                            int h = t - 1;
                            String hora[] = horas[h].split("-");
                            HorIni = hora[0];
                            HorFin = hora[1];
                            bloqueGrupoDia = array2[0];
                            if (f == 1) {
                                dia1++;
                                diaPos = dia1;
                                diaGen = f;
                            } else if (f == 2) {
                                dia2++;
                                diaPos = dia2;
                                diaGen = f;
                            } else if (f == 3) {
                                dia3++;
                                diaPos = dia3;
                                diaGen = f;
                            } else if (f == 4) {
                                dia4++;
                                diaPos = dia4;
                                diaGen = f;
                            } else if (f == 5) {
                                dia5++;
                                diaPos = dia5;
                                diaGen = f;
                            } else if (f == 6) {
                                dia6++;
                                diaPos = dia6;
                                diaGen = f;
                            }
                            contenido = 1;

                        }
                    }
                    String dia = f + "";
                    String posicion = diaPos + "";

                    if (contenido == 1) {

                        Horario DatosHorario = new Horario();
                        DatosHorario = serviciosHor.consultarDatosHorarioAulaPorPosicionDiaria(aulas[i], codPeriodo2, dia, posicion);

                        pw.println("<td align='center' style='width:4%; color:white; background-color:#62A8D1; vertical-align:middle; font-size: 10px; '>" + HorIni + "<br>" + HorFin + "</td>");
                        if (i == 0) {
                            if (dia.equals("1")) {
                                if (cont_dia1 == 1) {
                                    min_ini_1 = HorIni;
                                    cont_dia1++;
                                }
                                max_fin_1 = HorFin;
                                if (horas_ini_1.equals("")) {
                                    horas_ini_1 = HorIni;
                                    horas_fin_1 = HorFin;
                                } else {
                                    horas_ini_1 = horas_ini_1 + "#" + HorIni;
                                    horas_fin_1 = horas_fin_1 + "#" + HorFin;
                                }
                            } else if (dia.equals("2")) {
                                if (cont_dia2 == 1) {
                                    min_ini_2 = HorIni;
                                    cont_dia2++;
                                }
                                max_fin_2 = HorFin;
                                if (horas_ini_2.equals("")) {
                                    horas_ini_2 = HorIni;
                                    horas_fin_2 = HorFin;
                                } else {
                                    horas_ini_2 = horas_ini_2 + "#" + HorIni;
                                    horas_fin_2 = horas_fin_2 + "#" + HorFin;
                                }
                            } else if (dia.equals("3")) {
                                if (cont_dia3 == 1) {
                                    min_ini_3 = HorIni;
                                    cont_dia3++;
                                }
                                max_fin_3 = HorFin;
                                if (horas_ini_3.equals("")) {
                                    horas_ini_3 = HorIni;
                                    horas_fin_3 = HorFin;
                                } else {
                                    horas_ini_3 = horas_ini_3 + "#" + HorIni;
                                    horas_fin_3 = horas_fin_3 + "#" + HorFin;
                                }
                            } else if (dia.equals("4")) {
                                if (cont_dia4 == 1) {
                                    min_ini_4 = HorIni;
                                    cont_dia4++;
                                }
                                max_fin_4 = HorFin;
                                if (horas_ini_4.equals("")) {
                                    horas_ini_4 = HorIni;
                                    horas_fin_4 = HorFin;
                                } else {
                                    horas_ini_4 = horas_ini_4 + "#" + HorIni;
                                    horas_fin_4 = horas_fin_4 + "#" + HorFin;
                                }
                            } else if (dia.equals("5")) {
                                if (cont_dia5 == 1) {
                                    min_ini_5 = HorIni;
                                    cont_dia5++;
                                }
                                max_fin_5 = HorFin;
                                if (horas_ini_5.equals("")) {
                                    horas_ini_5 = HorIni;
                                    horas_fin_5 = HorFin;
                                } else {
                                    horas_ini_5 = horas_ini_5 + "#" + HorIni;
                                    horas_fin_5 = horas_fin_5 + "#" + HorFin;
                                }
                            } else if (dia.equals("6")) {
                                if (cont_dia6 == 1) {
                                    min_ini_6 = HorIni;
                                    cont_dia6++;
                                }
                                max_fin_6 = HorFin;
                                if (horas_ini_6.equals("")) {
                                    horas_ini_6 = HorIni;
                                    horas_fin_6 = HorFin;
                                } else {
                                    horas_ini_6 = horas_ini_6 + "#" + HorIni;
                                    horas_fin_6 = horas_fin_6 + "#" + HorFin;
                                }
                            }

                        }

                        if (DatosHorario.getH_estado() == null) {
                            pw.println("<td align='center' style='width:12%; vertical-align:middle; cursor: pointer;' onclick=\"alerta1('" + cantidad + "','" + jsTexto(bloqueGrupoDia) + "','" + jsTexto(aulas[i]) + "','" + diaPos + "'," + diaGen + ",'" + jsTexto(HorIni) + "','" + jsTexto(HorFin) + "','" + jsTexto(codigo) + "','" + contGenral + "')\" >"
                                    + "     <label style='color: red;'><div id='curso_" + contGenral + "_" + diaPos + "_" + diaGen + "'>SIN CURSO </div></label>"
                                    + " </td>"
                            );
                        } else {
                            pw.println("<td align='center' style='width:12%; vertical-align:middle; cursor: pointer;' onclick=\"editar('" + jsTexto(String.valueOf(DatosHorario.getH_codigoAula())) + "','" + diaPos + "','" + diaGen + "','" + jsTexto(HorIni) + "','" + jsTexto(HorFin) + "','" + jsTexto(codigo) + "','" + contGenral + "','" + jsTexto(String.valueOf(DatosHorario.getH_codigoDocente())) + "','" + jsTexto(String.valueOf(DatosHorario.getH_codigoCurso())) + "','" + jsTexto(String.valueOf(DatosHorario.getH_clase())) + "' )\" >"
                                    + "     <label >"
                                    + "         <div id='curso_" + contGenral + "_" + diaPos + "_" + diaGen + "'> "
                                    + "             <b>" + DatosHorario.getH_nombreCurso() + "</b> "
                                    + "             <br>" + DatosHorario.getH_apellidosDocente() + ", " + DatosHorario.getH_nombreDocente() + " "
                                    + "         </div>"
                                    + "     </label>"
                                    + " </td>"
                            );
                        }
                    } else {
                        pw.println("<td align='center' style='color:red; background-color:#F5A9A9; vertical-align:middle; width:16%;' colspan='2' >SIN HORARIO</td>");
                    }
                    contenido = 0;
                }
                pw.println("</tr>");
            }
            pw.println(""
                    + "                </tbody>"
                    + "             </table>"
                    + "         </div></div></div>");
            contGenral++;
        }
    }

    private void sessionArmadoHorario3(HttpServletRequest request, HttpServletResponse response) {
        HorarioServices serviciosHor = new HorarioServices();

        int cantSelec = Integer.parseInt(request.getParameter("cantSelec"));
        String codAulas = request.getParameter("codAulas");
        String cadenaAulas = request.getParameter("cadenaAulas");
        String codigo = request.getParameter("codigo");

        Horario horarioCadenaGrupo = new Horario();
        horarioCadenaGrupo = serviciosHor.consultarCadenaGH(codigo);

        String cadena = horarioCadenaGrupo.getCadena();

        horarioCadenaGrupo.getMaxGrupo();
        Horario horario = new Horario();
        horario.setArmarHoraio_cantidad(cantSelec);
        horario.setArmarHoraio_codAulas(codAulas);
        horario.setArmarHoraio_codigo(codigo);
        horario.setArmarHoraio_cadena(cadena);
        horario.setArmarHoraio_cadenaAulas(cadenaAulas);

        HttpSession session_actual = request.getSession(true);
        session_actual.setAttribute("armandoHorario", horario);
    }

    private void listarGrupoAulas(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String codAulas = request.getParameter("codAulas");
        String periodo = request.getParameter("periodo");
        String codigoGrupo = request.getParameter("codigoGrupo");
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        HorarioServices servicioHor = new HorarioServices();
        ArrayList<Horario> lista = null;
        String cadenaCodAulas = servicioHor.limbiarGrupoAulasVacias(codAulas, periodo);
        lista = servicioHor.listaGrupoAulas(codAulas, periodo);
        pw.println(""
                + "<div style=\"border: 1px solid #CCCCCC;\">\n"
                + "                       <div>\n"
                + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
                + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
                + "                                   <tbody>");
        int cont = 1;
        System.out.println("ssssssssssss " + lista.size());
        for (int i = 0; i < lista.size(); i++) {
            String cadenaAula = lista.get(i).getGA_cadena();
            String cadenaAula2 = lista.get(i).getGA_cadena().replace(",", "#");
            String cantidad = lista.get(i).getGA_cantidad();

            pw.println(""
                    + "<tr>"
                    + "     <th colspan='2' style='background-color:#307ECC; color:white;'>GRUPO N" + cont + "°</th>"
                    + "     <th colspan='2' style='background-color:#307ECC; color:white;'>" + cantidad + " AULA(S)</th>"
                    + "     <th colspan='5' style='background-color:#307ECC; color:white;'> "
                    + "         <div class=\"pull-right action-buttons\">\n"
                    + "             <a class=\"white\" href=\"javascript:editarGrupo('" + jsTexto(cantidad) + "','" + jsTexto(cadenaAula2) + "','" + jsTexto(codigoGrupo) + "')\">\n"
                    + "                 <i class=\"ace-icon fa fa-cogs  bigger-100\"> Edición en grupo</i>\n"
                    + "             </a>\n"
                    + "         </div>"
                    + "     </th>"
                    + " </tr>"
                    + " <tr>"
                    + "     <th style='background-color:#8AB4DD; color:white;'>SEDE</th>"
                    + "     <th style='background-color:#8AB4DD; color:white;'>TIPO CENTRO</th>"
                    + "     <th style='background-color:#8AB4DD; color:white;'>CENTRO</th>"
                    + "     <th style='background-color:#8AB4DD; color:white;'>NIVEL</th>"
                    + "     <th style='background-color:#8AB4DD; color:white;'>TIPO GRADO</th>"
                    + "     <th style='background-color:#8AB4DD; color:white;'>GRADO</th>"
                    + "     <th style='background-color:#8AB4DD; color:white;'>SECCIÓN</th>"
                    + "     <th style='background-color:#8AB4DD; color:white;'>TURNO</th>"
                    + "</tr>");
            AulaServices servicioAula = new AulaServices();
            ArrayList<Aula> listaAula = null;
            listaAula = servicioAula.listarAula(cadenaAula, periodo);
            for (int j = 0; j < listaAula.size(); j++) {
                pw.println(""
                        + "<tr>"
                        + "     <td>" + listaAula.get(j).getNombreLocal() + "</td>"
                        + "     <td>" + listaAula.get(j).getNombreTipoCentro() + "</td>"
                        + "     <td>" + listaAula.get(j).getNombreCentro() + "</td>"
                        + "     <td>" + listaAula.get(j).getNombreNivel() + "</td>"
                        + "     <td>" + listaAula.get(j).getNombreTipoGrado() + "</td>"
                        + "     <td>" + listaAula.get(j).getNombreGrado() + "</td>"
                        + "     <td>" + listaAula.get(j).getNombre() + "</td>"
                        + "     <td>" + listaAula.get(j).getNombreTurno() + "</td>"
                        + "</tr>");
            }
            cont++;
        }
        pw.println(""
                + "                </tbody>"
                + "             </table>"
                + "         </div></div></div>"
                + "<input id='cadenaAulas' type='hidden' value='" + htmlTexto(cadenaCodAulas) + "'>");
    }

    private static String jsTexto(String s) {
        if (s == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ' ' || c == ',' || c == '.' || c == '-' || c == '_' || c == ':') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    private static String htmlTexto(String s) {
        if (s == null) {
            return "null";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    private void EliminarHorarioCursoMasivo(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String codAulas = request.getParameter("codAulas");
        String codCur = request.getParameter("codCur");
        String periodo = request.getParameter("periodo");
        HorarioServices servicios = new HorarioServices();
        int dato = servicios.eliminarMasivo(codAulas, codCur, periodo);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println(dato);
    }

}
