package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Services.DisponibilidadServices;
import pe.cysarex.horario.Services.DocenteServices;

public class ServletDocente extends HttpServlet {

    /**
     * Replaces the five HTML-significant characters with entities, so the text can sit in element
     * content or a quoted attribute. String.valueOf turns a null argument into the text "null", so
     * a missing name shows as that word instead of throwing.
     */
    private static String escaparHtml(Object valor) {
        String texto = String.valueOf(valor);
        StringBuilder sb = new StringBuilder(texto.length());
        for (int k = 0; k < texto.length(); k++) {
            char c = texto.charAt(k);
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

    /**
     * Writes one teacher's weekly availability grid as an HTML fragment: three turn rows by six
     * day columns, one checkbox per cell, then the hidden fields the page script reads.
     */
    private void armarEdicionDoc(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DocenteServices servicios = new DocenteServices();
        DisponibilidadServices serviciosDD = new DisponibilidadServices();
        Docente docente = new Docente();
        String codArea = request.getParameter("codArea");
        String codDoc = request.getParameter("codDoc");
        String periodo = request.getParameter("periodo");
        
        /*
            Turno (t_doc) y día (p_doc) que quedan bloqueados según el área
        */
        int t_doc=0;
        int p_doc=0;
        // codArea must be present; a null parameter throws here. Areas 1 to 4 each block one
        // afternoon cell (turn 2) on a different day column, where 1 is LUNES: area 1 blocks
        // VIERNES, 2 MARTES, 3 MIÉRCOLES and 4 JUEVES. Any other value leaves both at 0, which no
        // cell matches, so nothing is blocked.
        if(codArea.equals("1")){
            t_doc=2;
            p_doc=5;
        }
        else if(codArea.equals("2")){
            t_doc=2;
            p_doc=2;
        }
        else if(codArea.equals("3")){
            t_doc=2;
            p_doc=3;
        }
        else if(codArea.equals("4")){
            t_doc=2;
            p_doc=4;
        }
             
        
        /***** Obtenemos el nombre del docente y su disponibilidad horario *****/
            docente = servicios.NombreDocente(codDoc);
            // Read as "turno#dia" pairs joined by "-", with turno 1 to 3 and dia 1 to 6, for
            // example "1#2-1#5-2#3".
            String cadenaDia = serviciosDD.ConsultaDisponibilidad(codDoc,periodo);
            String cadena = "";
        /***** Fin Obtenemos el nombre del docente y su disponibilidad horario *****/
       
        
        /**************** ARMAMOS LA DISPONIBILIDAD HORARIA DE LOS DOCENTES *******************/

            response.setContentType("text/html");       
            PrintWriter pw = response.getWriter(); //obtain stream to write to user's browser
            
            
            String TM = "";
            String TT = "";
            String TN = "";
            // An empty string still splits into one empty group, which matches no turn and is
            // skipped, but it still counts toward seleCant below. A group whose turn is 1 to 3
            // must have a day after "#", or arrayTD[1] throws.
            String[] arrayGrupo = cadenaDia.split("-");
            for(int i=0; i < arrayGrupo.length; i++){
                 String[] arrayTD = arrayGrupo[i].split("#");
                 if (arrayTD[0].equals("1")){
                    if(TM.equals("")){
                        // Each filled turn string starts with "0", which never equals a day
                        // column, so it always begins "0-". With the example above, TM is "0-2-5",
                        // TT is "0-3" and TN stays "".
                        TM = TM + "0-"+arrayTD[1] ;
                    }
                    else{
                        TM = TM +"-"+arrayTD[1] ;
                    }
                 }
                 else if (arrayTD[0].equals("2")){
                     if(TT.equals("")){
                        TT = TT + "0-"+arrayTD[1] ;
                     }
                     else{
                        TT = TT +"-"+arrayTD[1] ;
                     }
                 }
                 else if (arrayTD[0].equals("3")){
                     if(TN.equals("")){
                        TN = TN + "0-"+arrayTD[1] ;
                     }
                     else{
                        TN = TN +"-"+arrayTD[1] ;
                    }
                 }
            }
            
            // Index i holds turn i + 1. These three arrays must stay in the same order.
            String[] arrayDisponibilidad = new String[]{TM,TT,TN};
            String[] arrayHora = new String[]{"07:50 a 14:30","15:00 a 19:00 ","19:00 a 22:00"};
            String[] arrayTurno = new String[]{"MAÑANA","TARDE","NOCHE"};
            
            pw.println( "<div style=\"border: 1px solid #CCCCCC;\">"+
                            "                       <div class=\"table-header\">"+
                            "                           <table width=\"100%\" >"+
                            "             <tbody>"+
                            "                 <tr>"+
                            "                     <td>DOCENTE: " + escaparHtml(docente.getApe_pro()) + ", "+escaparHtml(docente.getNom_pro()) + "</td>"+
                            "                     <td align=\"right\">"+               
                            "                     </td>" +               
                            "                     <td width=\"10\"></td>"+
                            "                 </tr>"+
                            "             </tbody>"+  

                            "         </table>"+ 
                            "                       </div>"+
                            "                       <div>"+
                            "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">"+
                            "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >"+	        
                            "                                   <thead>"+
                            "                                       <tr role=\"row\">"+
                            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >HORAS</th>"+
                            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TURNO</th>"+
                            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">LUNES</th>" +
                            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MARTES</th>"+
                            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MIÉRCOLES</th>" +
                            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">JUEVES</th>" +
                            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">VIERNES</th>" +
                            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SÁBADO</th>" +
                            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TODOS</th>" +
                            "                                       </tr>"+
                            "                                   </thead>"+
                            "                                   <tbody>");  

            int dato=0;    
            int turno = 0;
            // Checkbox names run chk_1 to chk_18 across the rows, so cell (turn, day) is
            // chk_((turn-1)*6 + day). Turn 2, day 3 is chk_9.
            int posicion = 1;
            int dia = 0;
            for(int i=0; i < 3; i++){
                turno = i + 1;
                pw.println("<tr ><td align='center'>"+arrayHora[i]+"</td>"
                            +"<td>"+arrayTurno[i]+"</td>");
                for (int j = 1; j <= 6 ; j++){
                    
                    // This reference test works because an unfilled turn string still holds the
                    // interned "" literal. For such a turn no assignment lookup is made, and its
                    // cells show only the blocked state.
                    if(arrayDisponibilidad[i]== ""){
                        if(t_doc==turno && p_doc==j){
                            pw.println("<td align='center' style='background-color:#CDCDCD' valign='middle'><input type='checkbox' value='"+turno+"#"+j+"' name='chk_"+posicion+"' disabled /></td>");
                        }
                        else{
                            pw.println("<td align='center' valign='middle'><input type='checkbox' value='"+turno+"#"+j+"' name='chk_"+posicion+"' /></td>");
                        }
                        
                    }
                    else{
                        String[] arrayDias = arrayDisponibilidad[i].split("-");
                        for(int d=0; d < arrayDias.length; d++){
                            // dato counts how many times this day appears in the turn. A day
                            // listed twice gives 2, and the cell is then drawn as not available.
                            // Every entry, including the leading "0", must parse as an integer.
                            dia = Integer.parseInt(arrayDias[d]);
                            if(j==dia){
                                dato+=1;
                            }else{
                                dato+=0;
                            }  
                        }


                        /************ AQUI PREGUNTAS SI ESE TURNO Y DIA YA TIENE ASIGNACION ************/


                            int cantidad = serviciosDD.asignadoDisponibilidad(codDoc, j, turno, periodo);

                            System.out.println("cantidad====> "+cantidad);

                            // cantidad comes from one lookup per cell, so each turn with
                            // availability costs six calls.
                            if (cantidad>0){

                                // A day that is available and already assigned is checked and
                                // disabled, so it cannot be cleared, and its pair is added to
                                // cadena.
                                if(dato==1){
                                //mostramos lo seleccionado array en azul bloqueado
                                if(cadena.equals("")){
                                    // cadena uses the same "turno#dia" format as the input, for
                                    // example "1#2-2#3".
                                    cadena = turno+"#"+j;
                                }
                                else{
                                    cadena += "-"+turno+"#"+j;
                                }
                                
                                // The blocked cell is always gray and disabled, whether it is
                                // checked or not.
                                if(t_doc==turno && p_doc==j){
                                    pw.println("<td align='center' valign='middle' style='background-color:#CDCDCD'><input type='checkbox' value='"+turno+"#"+j+"' name='chk_"+posicion+"' checked disabled /></td>");
                                }
                                else{
                                    pw.println("<td align='center' valign='middle' style='background-color:#9FCEF8'><input type='checkbox' value='"+turno+"#"+j+"' name='chk_"+posicion+"' checked disabled /></td>");
                                    
                                }
                                

                                }else{
                                    if(t_doc==turno && p_doc==j){
                                        pw.println("<td align='center' style='background-color:#CDCDCD' valign='middle'><input type='checkbox' value='"+turno+"#"+j+"' name='chk_"+posicion+"'  disabled/></td>");
                                    }else{
                                        pw.println("<td align='center' valign='middle'><input type='checkbox' value='"+turno+"#"+j+"' name='chk_"+posicion+"' /></td>");
                                    }
                                    
                                }
                            }else{
                                // With no assignment yet, an available day is checked but stays
                                // editable.
                                if(dato==1){
                                    
                                    if(t_doc==turno && p_doc==j){
                                        pw.println("<td align='center' style='background-color:#CDCDCD' valign='middle'><input type='checkbox' value='"+turno+"#"+j+"' name='chk_"+posicion+"' checked  disabled/></td>");
                                    }
                                    else{
                                        pw.println("<td align='center' valign='middle'><input type='checkbox' value='"+turno+"#"+j+"' name='chk_"+posicion+"' checked /></td>");
                                    }
                                }else{
                                    if(t_doc==turno && p_doc==j){
                                        pw.println("<td align='center' style='background-color:#CDCDCD' valign='middle'><input type='checkbox' value='"+turno+"#"+j+"' name='chk_"+posicion+"'  disabled /></td>");
                                    }else{
                                        pw.println("<td align='center' valign='middle'><input type='checkbox' value='"+turno+"#"+j+"' name='chk_"+posicion+"' /></td>");
                                    }
                                }
                            }

                        /************ FIN AQUI PREGUNTAS SI ESE TURNO Y DIA YA TIENE ASIGNACION ************/  


                    
                        
                        dato=0;
                    }
                posicion+=1;
                }
                // Passes this row's turn (1 to 3) to the select-all script.
                pw.println("    <td align='center'><a href='javascript:seleccionar_todo("+turno+");'> <img src='"+"imagenes/icons/check_box_vacio.png"+"'  style='width: 25px;'></a>"+
                                                " </td>"+
                                                "</tr> ");
            
                  
                    
            }
                
            // Counts the groups in the stored availability, which is 1 even when that string is
            // empty.
            pw.println("<input type='hidden' id='seleCant' value='"+arrayGrupo.length+"' >");        
                      
                // The hidden "selec" field carries cadena: the cells that stay checked because
                // they are already assigned.
                pw.println("<!--<td align='center' valign='middle'><a href='javascript:seleccionar_todo();'> <img src='"+"imagenes/icons/check_box.png"+"' style='width: 25px;'></a></td> </tr>-->"+
                            "               </tbody>"+
                            "           </table> <input type=hidden id='dato' value='1'> <input type='hidden' id='selec' value='"+cadena+"' >"+ 
                            "       </div>"+
                            "   </div>"+
                            "   <center>"+
                            "       <table border='0'>"+
                            "           <tr>"+
                            "               <td height='10' colspan='3'></td>"+
                            "           </tr>"+
                            "           <tr>"+
                            "               <td style='background-color:#9FCEF8;  border: 1px solid black;'  width='20'> </td>"+
                            "               <td width='10'> </td>"+
                            "               <td >Este color muestra que ya tiene asignado un  curso en ese día.</td>"+
                            "           </tr>"+
                            "           <tr>"+
                            "               <td height='10' colspan='3'></td>"+
                            "           </tr>"+
                            "       </table>"+
                            "   </center>"+
                            "</div>"+
                            ""+
                            "<br><br>\n" +
"                                    <center>\n" +
"                                        <button class=\"btn btn-sm btn-primary\" onclick=\"asignar();\" type=\"button\">\n" +
"                                            <i class=\"ace-icon fa fa-check icon-on-right bigger-110\"></i> \n" +
"                                            Registrar disponibilidad \n" +
"                                        </button>\n" +
"                                    </center>");   
    }
    
    /**
     * Writes "1" as the whole response body when the count for codDocente is at least 1, and "0"
     * otherwise.
     */
    private void verificarExisteRegistroDatosDocente(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String codigoDocente = request.getParameter("codDocente");
        response.setContentType("text/html");       
        PrintWriter pw = response.getWriter();   
        int dato=0;
        DocenteServices docenteServicios = new DocenteServices();
        dato = docenteServicios.cantidadDocenteDatos(codigoDocente);        
        if(dato >= 1){
            pw.print("1");
        }     
        else{
            pw.print("0");
        }   
    }
}
