package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import pe.cysarex.horario.Beans.Horario;
import pe.cysarex.horario.Services.AulaServices;
import pe.cysarex.horario.Services.HorarioServices;

public class ServletHorario extends HttpServlet {

    private static String escaparJs(String valor) {
        String texto = String.valueOf(valor);
        StringBuilder sb = new StringBuilder(texto.length());
        for (char c : texto.toCharArray()) {
            if (Character.isLetterOrDigit(c) || c == ' ' || c == '-' || c == '_' || c == '.' || c == ',' || c == ':') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    private void verHorarioVerificar(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter(); // Acceso al buffer de salida
        AulaServices servicios = new AulaServices();

        String codigoPeriodoAcademico = request.getParameter("codigoPeriodoAcademico");
        String codigoAula = request.getParameter("codigoAula");
        String nombreAula = request.getParameter("nombreAula");
        int cantidad = 1;
        String codigo = request.getParameter("codigo");

        HorarioServices serviciosHor = new HorarioServices();
        Horario horarioCadenaGrupo = new Horario();
        horarioCadenaGrupo = serviciosHor.consultarCadenaGH(codigoAula, codigoPeriodoAcademico);
        String cadena = horarioCadenaGrupo.getCadena();

        horarioCadenaGrupo.getMaxGrupo();

        String datoTD = "";
        String[] aulas = codigoAula.split("#");
        codigoAula = codigoAula.replace("#", ",");

        String min_ini_1 = "", min_ini_2 = "", min_ini_3 = "", min_ini_4 = "", min_ini_5 = "", min_ini_6 = "";
        String max_fin_1 = "", max_fin_2 = "", max_fin_3 = "", max_fin_4 = "", max_fin_5 = "", max_fin_6 = "";
        String horas_ini_1 = "",horas_ini_2 = "",horas_ini_3 = "",horas_ini_4 = "",horas_ini_5 = "",horas_ini_6 = "";
        String horas_fin_1 = "", horas_fin_2 = "", horas_fin_3 = "", horas_fin_4 = "", horas_fin_5 = "", horas_fin_6 = "";

        int contGenral = 1;//Cuantas aulas tengo

        String[] array1 = cadena.split("!");
        int x = 0;
        // Mayor cantidad de bloques (filas) entre todos los grupos
        for (int i = 0; i < array1.length; i++) {
            String[] array2 = array1[i].split("#");
            if (x < Integer.parseInt(array2[0])) {
                x = Integer.parseInt(array2[0]);
            }
        }

        for (int i = 0; i < cantidad; i++) {
            String nomAula = servicios.consultarAula(aulas[i]);

            pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
                    + "                       <div class=\"table-header\">\n"
                    + "                           <table width='100%'>"
                    + "                               <tr>"
                    + "                                   <td><i class='ace-icon fa fa-calendar icon-on-right bigger-110'></i>&nbsp;&nbsp;" + nomAula + "</td>"
                    + "                                   <td align='right' >"
                    + "                                   <!--<span class='badge badge-warning'> "
                    + "                                       <div class=\"pull-right action-buttons\">\n"
                    + "                                           <a class=\"red\" href=\"#\">\n"
                    + "                                               <i class=\"ace-icon fa fa-trash-o bigger-150\"></i>\n"
                    + "                                           </a>\n"
                    + "                                       </div>"
                    + "                                   </span>-->"
                    + "                                        </td>"
                    + "                                   </td>"
                    + "                                   <td width='10' ></td>"
                    + "                               </tr>"
                    + "                           </table>"
                    + "                       </div>\n"
                    + "                       <div>\n"
                    + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
                    + "                               <table  class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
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
            String codPeriodo2 = "" + codigoPeriodoAcademico;
            
            String HorIni = "";
            String HorFin = "";
            int dia1 = 0, dia2 = 0, dia3 = 0, dia4 = 0, dia5 = 0, dia6 = 0;
            int cont_dia1 = 1, cont_dia2 = 1, cont_dia3 = 1, cont_dia4 = 1, cont_dia5 = 1, cont_dia6 = 1;
            int diaPos = 0;
            int diaGen = 0;
            int contenido = 0;
            for (int t = 1; t <= x; t++) {
                pw.println("<tr>");
                String bloqueGrupoDia = "";
                for (int f = 1; f <= 6; f++) {
                    for (int j = 0; j < array1.length; j++) {
                        String[] array2 = array1[j].split("#");                                                
                        if (array2[2].equals("" + f) && Integer.parseInt(array2[0]) >= t) {
                            String[] horas = array2[3].split("¡");
                            int h = t - 1;
                            String[] hora = horas[h].split("-");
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

                    String dia = "" + f;
                    String posicion = "" + diaPos;

                    if (contenido == 1) {
                        Horario DatosHorario = new Horario();
                        DatosHorario = serviciosHor.consultarDatosHorarioAulaPorPosicionDiaria(aulas[i], codPeriodo2, dia, posicion);                            

                        pw.println("<td align='center' style='width:4%; color:white; background-color:#62A8D1; vertical-align:middle; font-size: 10px; '>" + HorIni + "<br>" + HorFin + "</td>");
                            
                            if(i==0){
                            if (dia.equals("1")) {
                                if (cont_dia1 == 1) {
                                    min_ini_1 = HorIni;
                                    cont_dia1++;
                                }
                                max_fin_1 = HorFin;
                                if(horas_ini_1.equals("")){
                                horas_ini_1 = HorIni;
                                horas_fin_1 = HorFin; 
                                }else{
                                horas_ini_1 = horas_ini_1 + "#" +HorIni ;    
                                horas_fin_1 = horas_fin_1 +"#"+ HorFin;     
                                }
                            } else if (dia.equals("2")) {
                                if (cont_dia2 == 1) {
                                    min_ini_2 = HorIni;
                                    cont_dia2++;
                                }
                                max_fin_2 = HorFin;
                                 if(horas_ini_2.equals(""))
                                {
                                horas_ini_2 = HorIni;
                                horas_fin_2 = HorFin; 
                                }else{
                                horas_ini_2 = horas_ini_2+ "#" + HorIni ;   
                                horas_fin_2 = horas_fin_2+"#"+ HorFin;
                                }
                            } else if (dia.equals("3")) {
                                if (cont_dia3 == 1) {
                                    min_ini_3 = HorIni;
                                    cont_dia3++;
                                }
                                max_fin_3 = HorFin;
                                 if(horas_ini_3.equals(""))
                                {
                                horas_ini_3 = HorIni;
                                horas_fin_3 = HorFin; 
                                }else{
                                horas_ini_3 = horas_ini_3 + "#" + HorIni ;  
                                horas_fin_3 = horas_fin_3 +"#"+ HorFin;      
                                }
                            } else if (dia.equals("4")) {
                                if (cont_dia4 == 1) {
                                    min_ini_4 = HorIni;
                                    cont_dia4++;
                                }
                                max_fin_4 = HorFin;
                                if(horas_ini_4.equals(""))
                                {
                                horas_ini_4 = HorIni;
                                horas_fin_4 = HorFin; 
                                }else{
                                horas_ini_4 = horas_ini_4 + "#" + HorIni ;  
                                horas_fin_4 = horas_fin_4 +"#"+ HorFin;     
                                }
                            } else if (dia.equals("5")) {
                                if (cont_dia5 == 1) {
                                    min_ini_5 = HorIni;
                                    cont_dia5++;
                                }  
                                max_fin_5 = HorFin;
                                if(horas_ini_5.equals(""))
                                {
                                horas_ini_5 = HorIni;
                                horas_fin_5 = HorFin; 
                                }else{
                                horas_ini_5 = horas_ini_5 + "#" + HorIni ;              
                                horas_fin_5 = horas_fin_5 +"#"+ HorFin;    
                                }
                            } else if (dia.equals("6")) {
                                if (cont_dia6 == 1) {
                                    min_ini_6 = HorIni;
                                    cont_dia6++;
                                }      
                                max_fin_6 = HorFin;
                                if(horas_ini_6.equals(""))
                                {
                                horas_ini_6 = HorIni;
                                horas_fin_6 = HorFin; 
                                }else{
                                horas_ini_6 = horas_ini_6 + "#" + HorIni ;
                                horas_fin_6 = horas_fin_6 +"#"+ HorFin;     
                                }
                            }
                            }
                        if (DatosHorario.getH_estado() == null) {
                            pw.println("<td align='center' style='width:12%; vertical-align:middle; cursor: pointer;' onclick=\"alerta1('" + cantidad + "','" + bloqueGrupoDia + "','" + escaparJs(aulas[i]) + "','" + diaPos + "'," + diaGen + ",'" + HorIni + "','" + HorFin + "','" + escaparJs(codigo) + "','" + contGenral + "')\" >"
                                    + "     <label style='color: red;'><div id='curso_" + contGenral + "_" + diaPos + "_" + diaGen + "'>SIN CURSO </div></label>"
                                    + " </td>"
                            );
                        } else {
                            pw.println("<td align='center' style='width:12%; vertical-align:middle; cursor: pointer;' onclick=\"editar('" + DatosHorario.getH_codigoAula() + "','" + diaPos + "','" + diaGen + "','" + HorIni + "','" + HorFin + "','" + escaparJs(codigo) + "','" + contGenral + "','" + DatosHorario.getH_codigoDocente() + "','" + DatosHorario.getH_codigoCurso() + "','" + DatosHorario.getH_clase() + "' )\" >"
                                    + "     <label  style='font-size:10px;'>"
                                    + "         <div id='curso_" + contGenral + "_" + diaPos + "_" + diaGen + "'> "
                                    + "             <b>" + DatosHorario.getH_nombreCurso() + "</b><br> "
                                    + "             <b>Cel: 123456789</b><br> "
                                    + "             <b>Prom Ex. 8.3</b><br> "
                                    + "             <b>Prom Enc. 8.3</b> "
                                    + "             <br>" + DatosHorario.getH_apellidosDocente() + ", " + DatosHorario.getH_nombreDocente() + " "
                                    + "         </div>"
                                    + "     </label>"
                                    + " </td>");
                        }

                    } else {
                        pw.println("<td align='center' style='color:red; background-color:#F5A9A9; vertical-align:middle; width:16%;' colspan='2' >SIN HORARIO</td>");
                    }                    
                    contenido = 0;                    
                }
                pw.println("</tr>");
            }
            pw.println("                </tbody>"
                    + "             </table>"
                    + "         </div></div></div><br>");
            contGenral++;
        }

    }

}
