package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pe.cysarex.horario.Beans.Area;
import pe.cysarex.horario.Beans.AreaDocente;
import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Services.AreaDocenteServices;
import pe.cysarex.horario.Services.AreaServices;
import pe.cysarex.horario.Services.DisponibilidadServices;
import pe.cysarex.horario.Services.DocenteServices;

public class ServletDocente extends HttpServlet {

    /**
     * Lista de docentes que dictan curso en el nivel secundaria,
     * para asignar el área apropiada.
     *
     * @param request El objeto {@link HttpServletRequest}.
     * @param response El objeto {@link HttpServletResponse}.
     * @throws IOException Error en I/O
     */
    
     private void listadoDocentesSecundaria(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DocenteServices servicios = new DocenteServices();
        AreaServices serviciosA = new AreaServices();
        AreaDocenteServices serviciosAD = new AreaDocenteServices();

        ArrayList<Docente> lista = null;
        ArrayList<Area> listaA = null;
        ArrayList<AreaDocente> listaAD = null;
        int cantidadAsignada = 0;
        listaA = serviciosA.cargarArea();
        lista = servicios.listarDocenteScundaria();

        String codigosArea = "";
        String codArea = "";
        String codDocente = "";
        int asignado = 0;
        String cadenaCodigoDocente = "";

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<table  cellpadding=\"0\" cellspacing=\"0\">"
                + "\t    <tr>"
                + "               <td height=\"10\"></td>"
                + "           </tr>"
                + "           <tr><td >"
                + "                   <div class=\"datagrid\">"
                + "                           <table border='1'>"
                + "                                   <thead>"
                + "                                       <tr >"
                + "                                           <th>N\u00b0</th>"
                + "                                           <th>APELLIDOS</th>"
                + "                                           <th>NOMBRES</th>");
        for (int i = 0; i < listaA.size(); i++) {

            pw.println("<th>" + listaA.get(i).getNombreArea() + "</th>");
            if (codigosArea == "") {
                codigosArea = codigosArea + listaA.get(i).getCodigoArea();
            } else {

                codigosArea = codigosArea + "#" + listaA.get(i).getCodigoArea();

            }
        }
        pw.println("</tr>" + "                                   </thead>"
                + "                                   <tbody>");
        int cont = 1;
        for (int i = 0; i < lista.size(); i++) {

            if (cadenaCodigoDocente.equals("")) {
                {
                    cadenaCodigoDocente = cadenaCodigoDocente + lista.get(i).getCod_pro();
                }
            } else {
                {
                    cadenaCodigoDocente = cadenaCodigoDocente + "," + lista.get(i).getCod_pro();
                }
            }
        }
        listaAD = serviciosAD.consultarAsignados(cadenaCodigoDocente);

        for (int i = 0; i < lista.size(); i++) {
            pw.println("<tr>");
            pw.println("   <td align='center'>" + cont + "</td>"
                    + "   <td>" + lista.get(i).getApe_pro() + "</td>"
                    + "   <td>" + lista.get(i).getNom_pro() + "</td>");
            for (int j = 0; j < listaA.size(); j++) {

                int dato = j + 1;
                codArea = "" + listaA.get(j).getCodigoArea();
                codDocente = "" + lista.get(i).getCod_pro();

                int valor = 0;
                for (int x = 0; x < listaAD.size(); x++) {

                    if ((listaAD.get(x).getCodigoArea() == listaA.get(j).getCodigoArea())) {
                        if (listaAD.get(x).getCodigoDocente().equals(lista.get(i).getCod_pro())) {
                            valor = 1;
                        }

                    }
                }
                if (valor == 1) {
                    pw.println("<td align='center' valign='middle'><a href=\"javascript:popup_QuitarSeleccion(" + codArea + "," + codDocente + ");\" class=\"regular\" ><img src=\"imagenes/icons/check_box.png\" /></a></td>");
                } else {
                    pw.println("<td align='center' valign='middle'><input type='checkbox' name='" + dato + "_docente_" + cont + "' value='" + codArea + "_" + codDocente + "'  /></td>");
                }
                valor = 0;

            }
            pw.println(" </tr>");
            cont++;
        }
        if (cont == 1) {
            pw.println("<tr><td colspan='7' align='center'>No hay Docentes</td></tr>");
        }

        int cantidad = cont - 1;
        pw.println("</tbody>"
                + "\t\t\t</table>"
                + "\t\t\t</div>"
                + "\t\t\t</td></tr></table><input type='hidden' id='codAreas' value='" + codigosArea + "' />" + "<input type='hidden' id='cantidad' value='" + cantidad + "' />");

    }

    
     /**
      * Registro de asignación de áreas a docentes del nivel secundaria.
      *
      * @param request El objeto {@link HttpServletRequest}.
      * @param response El objeto {@link HttpServletResponse}.
      */
    private void registrarAreaDocente(HttpServletRequest request, HttpServletResponse response) {
        AreaDocenteServices servicios = new AreaDocenteServices();

        String dato = request.getParameter("res");
        String ArrayGrande[] = dato.split("#");

        for (int i = 0; i < ArrayGrande.length; i++) {
            String ArrayChico[] = ArrayGrande[i].split("_");
            servicios.registrarAreaDocente(ArrayChico[1], ArrayChico[0]);
        }
    }

    /**
     * Muestra la tabla de disponibilidad del docente por turno y día
     * en el periodo indicado.
     *
     * @param request El objeto {@link HttpServletRequest}.
     * @param response El objeto {@link HttpServletResponse}.
     * @throws IOException Error en I/O
     */
    private void armarEdicion(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DocenteServices servicios = new DocenteServices();
        DisponibilidadServices serviciosDD = new DisponibilidadServices();
        Docente docente = new Docente();
        String codDoc = request.getParameter("codDoc");
        String periodo = request.getParameter("periodo");
        docente = servicios.NombreDocente(codDoc);
        String cadenaDia = serviciosDD.ConsultaDisponibilidad(codDoc, periodo);
        String cadena = "";

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        String TM = "";
        String TT = "";
        String TN = "";
        String arrayGrupo[] = cadenaDia.split("-");
        for (int i = 0; i < arrayGrupo.length; i++) {
            String arrayTD[] = arrayGrupo[i].split("#");
            if (arrayTD[0].equals("1")) {
                if (TM.equals("")) {
                    TM = TM + "0" + "-" + arrayTD[1];
                } else {
                    TM = TM + "-" + arrayTD[1];
                }
            } else if (arrayTD[0].equals("2")) {
                if (TT.equals("")) {
                    TT = TT + "0" + "-" + arrayTD[1];
                } else {
                    TT = TT + "-" + arrayTD[1];
                }
            } else if (arrayTD[0].equals("3")) {
                if (TN.equals("")) {
                    TN = TN + "0" + "-" + arrayTD[1];
                } else {
                    TN = TN + "-" + arrayTD[1];
                }
            }
        }
        String arrayDisponibilidad[] = {TM, TT, TN};
        String arrayHora[] = {"07:50 a 14:30", "15:00 a 19:00 ", "19:00 a 22:00"};
        String arrayTurno[] = {"MA\u00d1ANA", "TARDE", "NOCHE"};

        pw.println("<div style=\"border: 1px solid #CCCCCC;\">"
                + "                       <div class=\"table-header\">"
                + "                           <table width=\"100%\" >             <tbody>                 <tr>                     <td>DOCENTE: " + docente.getApe_pro() + ", " + docente.getNom_pro() + "</td>"
                + "                     <td align=\"right\">"
                + "                     </td>"
                + "                     <td width=\"10\"></td>"
                + "                 </tr>"
                + "             </tbody>"
                + "         </table>"
                + "                       </div>"
                + "                       <div>"
                + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">"
                + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >"
                + "                                   <thead>"
                + "                                       <tr role=\"row\">"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >HORAS</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TURNO</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">LUNES</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MARTES</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MI\u00c9RCOLES</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">JUEVES</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">VIERNES</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">S\u00c1BADO</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TODOS</th>"
                + "                                       </tr>"
                + "                                   </thead>"
                + "                                   <tbody>");
        int dato = 0;
        int turno = 0;
        int posicion = 1;
        int cantidad;
        int dia = 0;
        for (int i = 0; i < 3; i++) {
            turno = i + 1;
            pw.println("<tr ><td align='center'>" + arrayHora[i] + "</td>"
                    + "<td>" + arrayTurno[i] + "</td>");
            for (int j = 1; j <= 6; j++) {

                if (arrayDisponibilidad[i] == "") {
                    pw.println("<td align='center' valign='middle'><input type='checkbox' value='" + turno + "#" + j + "' name='chk_" + posicion + "' /></td>");

                } else {
                    String arrayDias[] = arrayDisponibilidad[i].split("-");
                    for (int d = 0; d < arrayDias.length; d++) {
                        dia = Integer.parseInt(arrayDias[d]);

                        if (j == (dia)) {
                            dato = dato + 1;
                        } else {
                            dato = dato + 0;
                        }
                    }
                    cantidad = serviciosDD.asignadoDisponibilidad(codDoc, j, turno, periodo);

                    if (cantidad > 0) {
                        if (dato == 1) {
                            if (cadena.equals("")) {
                                cadena = turno + "#" + j;
                            } else {
                                cadena = cadena + "-" + turno + "#" + j;
                            }

                            pw.println("<td align='center' valign='middle' style='background-color:#9FCEF8'><input type='checkbox' value='" + turno + "#" + j + "' name='chk_" + posicion + "' checked disabled /></td>");
                        } else {
                            pw.println("<td align='center' valign='middle'><input type='checkbox' value='" + turno + "#" + j + "' name='chk_" + posicion + "' /></td>");
                        }
                    } else {
                        if (dato == 1) {

                            pw.println("<td align='center' valign='middle'><input type='checkbox' value='" + turno + "#" + j + "' name='chk_" + posicion + "' checked /></td>");
                        } else {
                            pw.println("<td align='center' valign='middle'><input type='checkbox' value='" + turno + "#" + j + "' name='chk_" + posicion + "' /></td>");
                        }
                    }
                    dato = 0;

                }
                posicion++;
            }
            pw.println("    <td align='center'><a href='javascript:seleccionar_todo(" + turno + ");'> <img src='imagenes/icons/check_box.png'></a>"
                    + " </td>"
                    + "" + "</tr> ");
        }

        pw.println("<!--<td align='center' valign='middle'><a href='javascript:seleccionar_todo();'> <img src='imagenes/icons/check_box.png'></a></td> </tr>-->"
                + "               </tbody>"
                + "           </table> <input type=hidden id='dato' value='1'> <input type='hidden' id='selec' value='" + cadena + "' >"
                + "       </div>"
                + "   </div>"
                + "   <center>"
                + "       <table border='0'>"
                + "           <tr>"
                + "               <td height='10' colspan='3'></td>"
                + "           </tr>"
                + "           <tr>"
                + "               <td style='background-color:#9FCEF8;  border: 1px solid black;'  width='20'> </td>"
                + "               <td width='10'> </td>"
                + "               <td >Este color muestra que ya tiene asignado un  curso en ese d\u00eda.</td>"
                + "           </tr>"
                + "           <tr>"
                + "               <td height='10' colspan='3'></td>"
                + "           </tr>"
                + "       </table>"
                + "   </center>"
                + "</div>");

    }

     /**
      * Lista de docentes disponibles según turno, día y curso,
      * como un select HTML.
      *
      * @param request El objeto {@link HttpServletRequest}.
      * @param response El objeto {@link HttpServletResponse}.
      * @throws IOException Error en I/O
      */
    private void cargarDocentesDisponibles(HttpServletRequest request, HttpServletResponse response) throws IOException {
        AreaDocenteServices servicios = new AreaDocenteServices();
        ArrayList<AreaDocente> lista = null;

        String nombre = request.getParameter("nombre");
        String accion = request.getParameter("accion");
        String codTurno = request.getParameter("codTurno");
        String codcurso = request.getParameter("codCurso");
        String dia = request.getParameter("dia");
        lista = servicios.cargarDocentesDisponibles(codTurno, dia, codcurso);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<select id='" + nombre + "' class='form-control validate[required]' onChange='" + accion + "'>");
        pw.println("<option value=''>[Seleccione]</option>");
        for (int i = 0; i < lista.size(); i++) {
            pw.println("<option value='" + lista.get(i).getCodigoDocente() + "'>" + lista.get(i).getApellidoDocente() + ", " + lista.get(i).getNombreDocente() + "</option>");
        }
        pw.println("</select>");
    }

     /**
      * Registro de disponibilidad según turno y día de la semana por docente.
      * Responde 1 o 2 según el resultado del registro, y 0 en otro caso.
      *
      * @param request El objeto {@link HttpServletRequest}.
      * @param response El objeto {@link HttpServletResponse}.
      * @throws IOException Error en I/O
      */
    private void RegistrarDisp(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DisponibilidadServices servicios = new DisponibilidadServices();

        String codDoc = request.getParameter("codDoc");
        String DiaDis = request.getParameter("DiaDis");
        String periodo = request.getParameter("periodo");
        int dato;

        dato = servicios.registrarDisponibilidad(codDoc, DiaDis, periodo);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        if (dato == 1) {
            pw.println("1");
        } else if (dato == 2) {
            pw.println("2");
        } else {
            pw.println("0");
        }

    }


}
