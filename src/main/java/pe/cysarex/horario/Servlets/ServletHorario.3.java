package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import pe.cysarex.horario.Beans.Bloque;
import pe.cysarex.horario.Beans.Horario;
import pe.cysarex.horario.Services.BloqueServices;
import pe.cysarex.horario.Services.CursoServices;
import pe.cysarex.horario.Services.HorarioServices;

/**
 * Each private method reads its request parameters, calls a service and writes either an HTML
 * fragment or a bare number as text/html for the page to insert.
 */
public class ServletHorario extends HttpServlet {

    /**
     * '&' is replaced first so the entities added by the later replacements are not escaped a
     * second time. A null value becomes the text "null", because String.valueOf is used.
     */
    private static String escaparHtml(Object valor) {
        return String.valueOf(valor).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    private void verHorarioDocente(HttpServletRequest req, HttpServletResponse resp) throws IOException {      
       
        String codDocente = req.getParameter("codDocente");
        String nombre = req.getParameter("nombre");
        String periodo = req.getParameter("periodo");
        
        //Creamos ojeto servicio
        HorarioServices servicios = new HorarioServices();        
        ArrayList<Horario> lista = new ArrayList<Horario>();
        
        //Llamamos a la función horario docente
        lista = servicios.horarioDocente(codDocente, periodo);        
        CursoServices servicioCurso = new CursoServices();        
         
        //Mandamos un mensaje de respuesta al front end
        resp.setContentType("text/html");
        //En vez de utilizar el "System.out.println" que es para que contole el jvm..aqui utilizamos el:
        PrintWriter pw = resp.getWriter();
        //Escapamos el nombre antes de insertarlo en el HTML
        String nombreHtml = String.valueOf(nombre).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        // The header defines seven columns, so every body row must write exactly seven cells: the
        // row number plus one cell per day.
        pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"+
                    //cabecera, mostramos el nombre del docente que se encuenta en el parametro nombre
                "                       <div class=\"table-header\">\n" +
                "                           <b>DOCENTE: </b>" + nombreHtml + " " +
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
           
               
                int blo = 1;    //bloque
                int cont = 1;
                int cantMayor = 0;     
        
                String dia = "";           
                String cadenaLun = "",cadenaMar = "",cadenaMier = "",cadenaJue = "",cadenaVier = "",cadenaSab = "";
                for (int i = 0; i < lista.size(); i++) {
                    dia = lista.get(i).getDia_HorarioCursoDoc();
                    String[] arrayIni=lista.get(i).getHini_HorarioCursoDoc().split(":");
                    String[] arrayFin=lista.get(i).getHfin_HorarioCursoDoc().split(":");
                    //Armamos el horario con la variable hora
                    String Hora=escaparHtml(arrayIni[0] + ":" + arrayIni[1] + " a " + arrayFin[0] + ":" + arrayFin[1]);
                    String curso = escaparHtml(lista.get(i).getNombreCurso());
                    String sede = escaparHtml(lista.get(i).getNombreSede());
                    
                    // Days are coded "1" to "6" for Monday to Saturday, and any other value is
                    // dropped without output. A null day throws NullPointerException here.
                    if (dia.equals("1")) {//LUNES
                        // The first entry of a day gets no leading '#', so the split later on
                        // produces no empty leading cell. Every later entry is prefixed with '#'
                        // as the separator.
                        if (cadenaLun.equals("")) {
                            cadenaLun = cadenaLun + "<b>" + curso + "</b><br><font color='black'><b>Sede: </b>" + sede + "<br> <b>Hora: </b>" + Hora + "</font>";
                        } else {
                            cadenaLun = cadenaLun + "#<b>" + curso + "</b><br><font color='black'><b>Sede: </b>" + sede + "<br> <b>Hora: </b>" + Hora + "</font>";
                        }
                    } else if (dia.equals("2")) {//MARTES
                        if (cadenaMar.equals("")) {
                            cadenaMar = cadenaMar + "<b>" + curso + "</b><br><font color='black'><b>Sede: </b>" + sede + "<br> <b>Hora: </b>" + Hora + "</font>";
                        } else {
                            cadenaMar = cadenaMar + "#<b>" + curso + "</b><br><font color='black'><b>Sede: </b>" + sede + "<br> <b>Hora: </b>" + Hora + "</font>";
                        }
                    } else if (dia.equals("3")) {//MIERCOLES
                        if (cadenaMier.equals("")) {
                            cadenaMier = cadenaMier + "<b>" + curso + "</b><br><font color='black'><b>Sede: </b>" + sede + "<br> <b>Hora: </b>" + Hora + "</font>";
                        } else {
                            cadenaMier = cadenaMier + "#<b>" + curso + "</b><br><font color='black'><b>Sede: </b>" + sede + "<br> <b>Hora: </b>" + Hora + "</font>";
                        }
                    } else if (dia.equals("4")) {//JUEVES
                        if (cadenaJue.equals("")) {
                            cadenaJue = cadenaJue + "<b>" + curso + "</b><br><font color='black'><b>Sede: </b>" + sede + "<br> <b>Hora: </b>" + Hora + "</font>";

                        } else {
                            cadenaJue = cadenaJue + "#<b>" + curso + "</b><br><font color='black'><b>Sede: </b>" + sede + "<br> <b>Hora: </b>" + Hora + "</font>";
                        }
                    } else if (dia.equals("5")) {//VIERNES
                        if (cadenaVier.equals("")) {
                            cadenaVier = cadenaVier + "<b>" + curso + "</b><br><font color='black'><b>Sede: </b>" + sede + "<br> <b>Hora: </b>" + Hora + "</font>";
                        } else {
                            cadenaVier = cadenaVier + "#<b>" + curso + "</b><br><font color='black'><b>Sede: </b>" + sede + "<br> <b>Hora: </b>" + Hora + "</font>";
                        }
                    } else if (dia.equals("6")) {//SABADO
                        if (cadenaSab.equals("")) {
                            cadenaSab = cadenaSab + "<b>" + curso + "</b><br><font color='black'><b>Sede: </b>" + sede + "<br> <b>Hora: </b>" + Hora + "</font>";

                        } else {
                            cadenaSab = cadenaSab + "#<b>" + curso + "</b><br><font color='black'><b>Sede: </b>" + sede + "<br> <b>Hora: </b>" + Hora + "</font>";
                        }
                    }
                }

                // An empty day string still splits into one empty element, so every day array has
                // length at least 1. A day with no courses prints one blank cell in the first row,
                // and cantMayor is never below 1, so even an empty lista gives one row.
                String[] arrayLun = cadenaLun.split("#");
                String[] arrayMar = cadenaMar.split("#");
                String[] arrayMier = cadenaMier.split("#");
                String[] arrayJue = cadenaJue.split("#");
                String[] arrayVier = cadenaVier.split("#");
                String[] arraySab = cadenaSab.split("#");
                
                int[] cantDias = { 
				arrayLun.length,
                                arrayMar.length,
                                arrayMier.length,
                                arrayJue.length,
                                arrayVier.length,                                                                
                                arraySab.length
				};
                    // cantMayor ends as the largest day count, which sets the number of rows
                    // written below.
                    for (int i = 0; i < cantDias.length; i++) {
                        if (cantDias[i] > cantMayor) {
                            cantMayor = cantDias[i];
                        }
                    }   
                   
                    // Rows are filled per day from top to bottom, not by time slot: row N holds
                    // the Nth course of each day in lista order. Three Monday entries and one
                    // Tuesday entry give cantMayor 3, and rows 2 and 3 get an empty Tuesday cell.
                    for (int i = 0; i < cantMayor; i++) {
                        pw.println("<tr >");
                        //Columna HORARIO
                        pw.println("<td height='40' width='8' align='center' style='vertical-align:middle;'>" + cont + "°</td>");
                        
                        // d runs from 1 to 6 in the same order as the LUNES to SÁBADO header
                        // cells, so a change to one must match the other.
                        for (int d = 1; d <= 6; d++) {
                            if (d == 1) {//lunes
                                if (arrayLun.length > 0) {
                                    // cont always equals i + 1 here, so this check means i <
                                    // length and keeps arrayLun[i] in bounds. The same holds for
                                    // the other five days.
                                    if (arrayLun.length >= cont) {
                                        pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'>" + arrayLun[i] + "</td>");     
                                    } else {
                                        pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'></td>");
                                    }
                                }
                            } else if (d == 2) {//Martes
                                if (arrayMar.length > 0) {
                                    if (arrayMar.length >= cont) {
                                        pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'>" + arrayMar[i] + "</td>");
                                    } else {
                                        pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'></td>");
                                    }
                                }
                            } else if (d == 3) {//Miercoles
                                if (arrayMier.length > 0) {
                                    if (arrayMier.length >= cont) {
                                        pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'>" + arrayMier[i] + "</td>");
                                    } else {
                                        pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'></td>");
                                    }
                                }
                            } else if (d == 4) {//Jueves
                                if (arrayJue.length > 0) {
                                    if (arrayJue.length >= cont) {
                                        pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'>" + arrayJue[i] + "</td>");
                                    } else {
                                        pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'></td>");
                                    }
                                }
                            } else if (d == 5) {//Viernes
                                if (arrayVier.length > 0) {
                                    if (arrayVier.length >= cont) {
                                        pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'>" + arrayVier[i] + "</td>");
                                    } else {
                                        pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'></td>");
                                    }
                                }
                            } else if (d == 6) {//Sabado
                                 if (arraySab.length > 0) {
                                    if (arraySab.length >= cont) {
                                        pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'>" + arraySab[i] + "</td>");
                                    } else {
                                        pw.println("    <td height='45' width='90' align='center' style='vertical-align:middle;'></td>");
                                    }
                                }
                            }
                        }
                        cont++;
                        pw.println("</tr>");
                    }
        
        
                pw.println("     </tbody>\n" +
			"\t\t\t</table>");
		pw.println("         </div>\n" +
			"     </div>" +
			" </div>");
    }
    
    
    private void consultarExistenciaHorarioRegistrado(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String codAula = req.getParameter("codAula");        
        HorarioServices servicios = new HorarioServices();        
        
        // The service result is written unchanged as the response body.
        int dato = servicios.consultarExistenciaHorarioRegistrado(codAula);
        
        resp.setContentType("text/html");
        //Mandamos un mensaje al front end
        PrintWriter pw = resp.getWriter();
        // println appends a line separator, so the client receives the number followed by a
        // newline and has to trim it before comparing.
        pw.println(dato);
    }
    
    
    
    private void armarEditarBloqueAsignado(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        BloqueServices servicio = new BloqueServices();
        ArrayList<Bloque> lista = null;
        ArrayList<Bloque> listaGrupo = null;
        Bloque bloque = new Bloque();
        
        String codAula = req.getParameter("codAula");

        String accion = req.getParameter("accion");

        bloque = servicio.consultarDatosGrupoBloque(codAula);
      
        lista = servicio.cargarBloque();
        resp.setContentType("text/html");
        PrintWriter pw = resp.getWriter();
        
        pw.println("<div  class='col-sm-12'></div>");
        //Creamos el div
        
        pw.println("<div  class='col-sm-3'></div>");
        pw.println("<div  class='col-sm-6'>"
                + "     <label>Bloque<span style='color:red;'>*</span></label><br>"
                + "     <select id='cmbBloque3' class='form-control validate[required]' onChange='cargarGrupo3();limpiar();'>"
                + "         <option value=''>Seleccione</option>");
        for (int i = 0; i < lista.size(); i++) {
            
            // This preselects the bloque currently assigned to the aula, as returned by
            // consultarDatosGrupoBloque.
            if (lista.get(i).getCod_blo() == bloque.getCod_blo()) {
                pw.println("<option value='" + lista.get(i).getCod_blo() + "' selected>" + escaparHtml(lista.get(i).getNom_blo()) + "</option>");
            } else {
                pw.println("<option value='" + lista.get(i).getCod_blo() + "'>" + escaparHtml(lista.get(i).getNom_blo()) + "</option>");
            }
        }
        pw.println("            </select><br>"
                + "     <label>Grupo<span style='color:red;'>*</span></label><br>"
                + "     <span id='divGrupoSelect3' >");
        
        // The grupo list is built for the aula's current bloque, so it only matches the bloque
        // first selected in cmbBloque3.
        String codBlo = "" + bloque.getCod_blo();
        
        listaGrupo = servicio.BusquedaBloque(codBlo);
        
        pw.println("        <select id='cmbGrupoBloque3' class='form-control validate[required]'>"
                + "             <option value=''>Seleccione</option>");
        
        for (int i = 0; i < listaGrupo.size(); i++) {
         
            // getCod_gru is called on each list entry, so an entry with a null grupo code throws
            // NullPointerException.
            if (listaGrupo.get(i).getCod_gru().equals(bloque.getCod_gru())) {
               
                pw.println("<option value='" + escaparHtml(listaGrupo.get(i).getCod_gru()) + "' selected>" + escaparHtml(listaGrupo.get(i).getNom_gru()) + "</option>");
            } else
            {
              
                pw.println("<option value='" + escaparHtml(listaGrupo.get(i).getCod_gru()) + "'>" + escaparHtml(listaGrupo.get(i).getNom_gru()) + "</option>");
            }
        }
        pw.println("        </select>"
                + "     </span> <br>"
                + "     <center>"
                + "         <button class=\"btn btn-sm btn-primary\" onclick=\"validar_bloque_grupo2();\" type=\"button\">"
                + "             <i class=\"ace-icon fa fa-eye icon-on-right bigger-110\"></i>\n"
                + "             Mostrar Bloque\n"
                + "         </button>"
                + "     </center><br>");
        pw.println("</div>");
        pw.println("<div  class='col-sm-3'></div>");
    }
  
    private void editarGrupoBloqAsignado(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String codGruBlo = req.getParameter("codGruBlo");
        String codAula = req.getParameter("codAula");
        
        BloqueServices servicios = new BloqueServices();
        
        // The service result is sent back unchanged for the client to check.
        int dato = servicios.editarGrupoBloqAsignado(codAula, codGruBlo);
        
        resp.setContentType("text/html");
        PrintWriter pw = resp.getWriter();
        pw.println(dato);        
    }
  
    
    private void limpiarRegistro(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        //Obtenemos los valores de los parametros
        String bloq = req.getParameter("bloq");
        String dia = req.getParameter("dia");
        String Turno = req.getParameter("Turno");
        String horaIni = req.getParameter("Hini");
        String horaFin = req.getParameter("Hfin");
        String codAula = req.getParameter("codAula");
        String codDoc = req.getParameter("codDoc");
        String codCur = req.getParameter("codCur");

        HorarioServices servicios = new HorarioServices();
        //Llamamos a la funcion
        servicios.limpiarRegistro(codAula, dia, bloq, horaIni, horaFin, Turno, codCur, codDoc);
        // Only the content type is set and the body stays empty, so the client gets no success or
        // failure flag.
        resp.setContentType("text/html");
        PrintWriter pw = resp.getWriter();
    }
    
    private void consultarCursos(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        int dato=0;
        HorarioServices servicio = new HorarioServices();
         //Obtenemos desde el parametro
        String codAula = req.getParameter("codAula");
        String Turno = req.getParameter("Turno");
        String codCurso = req.getParameter("codCurso");
        //Llamamos al metodo que hace la consulta
        dato = servicio.consultarCursos(codAula, Turno, codCurso);
        resp.setContentType("text/html");
        PrintWriter pw = resp.getWriter();        

        // Any non-zero count is collapsed to "1", so the client only ever sees "0" or "1".
        if(dato==0)
        {
            pw.println("0");
        }else{
            pw.println("1");
        }
        
    }
    
    
    private void consultarCursosEditar(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            // This only writes a line to standard output. The response is left empty and no
            // content type is set.
            System.out.println("No se usa 'consultarCursosEditar()' line:1220 ");
    }
    
    private void armarHorarioAulas(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String codAulas = req.getParameter("codAulas");
        // Integer.parseInt throws NumberFormatException when cantSelec is missing or not numeric,
        // before any output is written.
        int cantSelec = Integer.parseInt(req.getParameter("cantSelec"));
        String cantSe = req.getParameter("cantSelec");
        
        BloqueServices servicioBlo = new BloqueServices();
        
        int cantBlo = servicioBlo.consultaBloque(cantSe);
        ArrayList<Bloque> lista = null;
        lista = servicioBlo.cargarBloque();
        resp.setContentType("text/html");
        PrintWriter pw = resp.getWriter();
        int res = 3;
        
        // The grupo count is checked only when a bloque exists, so 0 means no bloque and 1 means a
        // bloque without grupo. res stays 3 only when both exist.
        if (cantBlo == 0) {
            res = 0;
        } else {
            int cantGru = servicioBlo.consultaGrupo(cantSe);
            if (cantGru == 0) {
                res = 1;
            }
        }

        // The client gets either a bare 0 or 1 or the whole HTML form, so it has to tell them
        // apart by content.
        if (res == 0) {//no tiene bloque 
            pw.println(0);
        } else if (res == 1) {//no tiene grupo
            pw.println(1);
        } else {
            pw.println("<center >"+
                    " <table border='0' width='300'>"+
                    "     <tr>"+
                    "         <td colspan='3' height='20'></td>"+
                    "     </tr>"+
                    "     <tr>"+
                    "         <td><b>Bloque: </b> <span style='color:red;'>*</span></td>"+
                    "         <td width='10'></td>"+
                    "         <td>");
            // With a single aula the user can pick any bloque from the full list.
            if (cantSelec == 1) {//seleccionar solo un aula
                pw.println("<select id='bloque' class='form-control validate[required]' onchange='cargarGrupo();'>");
                    pw.println("<option value=''>Seleccione</option>");
                    for (int i = 0; i < lista.size(); i++) {
                        pw.println("<option value='" + lista.get(i).getCod_blo() + "'>" + escaparHtml(lista.get(i).getNom_blo()) + "</option>");
                    }
                pw.println("</select>");   

            } else {//para mas de una aula
                for (int i = 0; i < lista.size(); i++) {
                    // With more than one aula selected, cantSelec is compared against bloque
                    // codes, so here it acts as a bloque code. If no code matches, no element with
                    // id 'bloque' is written.
                    if (lista.get(i).getCod_blo() == cantSelec) {
                        pw.println("<input type='hidden' id='bloque' value='" + lista.get(i).getCod_blo() + "' >");
                        pw.println("<label>" + escaparHtml(lista.get(i).getNom_blo()) + "</label>");
                    }
                }
            }
            // Turno codes 1 to 6 are fixed in this markup, and the selected value is what the page
            // sends back.
            pw.println("         </td>"
                    + "     </tr>"
                    + "     <tr>"
                    + "         <td colspan='3' height='15'></td>"
                    + "     </tr>"
                    + "     <tr>"
                    + "         <td><b>Turno: </b> <span style='color:red;'>*</span></td>"
                    + "         <td width='10'></td>"
                    + "         <td>"
                    + "             <div id='divTurno'>"
                    + "                 <select id='turno' class='form-control validate[required]' onchange=\"primeracargarGrupo();\">"
                    + "                     <option value=''>seleccione</option>"
                    + "                     <option value='1'>MAÑANA</option>"
                    + "                     <option value='2'>TARDE</option>"
                    + "                     <option value='3'>NOCHE</option>"
                    + "                     <option value='4'>MAÑANA - TARDE</option>"
                    + "                     <option value='5'>TARDE - NOCHE</option>"
                    + "                     <option value='6'>TODOS</option>"
                    + "                 </select>"
                    + "             </div>"
                    + "         </td>"
                    + "     </tr>"
                    + "     <tr>"
                    + "         <td colspan='3' height='15'></td>"
                    + "     </tr>"
                    + "     <tr>"
                    + "         <td><b>Grupo: </b> <span style='color:red;'>*</span></td>"
                    + "         <td width='10'></td>"
                    + "         <td>"
                    + "             <div id='divGrupo'>"
                    + "                 <select id='grupo' class='form-control validate[required]'>"
                    + "                     <option value=''>seleccione</option>"
                    + "                 </select>"
                    + "             </div>"
                    + "         </td>"
                    + "     </tr>"
                    + "     <tr>"
                    + "         <td colspan='3' height='15'></td>"
                    + "     </tr>"
                    + "     <tr>"
                    + "         <td colspan='3' align='center'>"
                    + "             <button class=\"btn btn-sm btn-primary\" onclick=\"validar_mostrarHorario();\" type=\"button\">"
                    + "                 <i class=\"ace-icon fa fa-eye icon-on-right bigger-110\"></i> "
                    + "                 Vista previa"
                    + "             </button>"
                    + "         </td>"
                    + "     </tr>"
                    + "     <tr>"
                    + "         <td colspan='3'></td>"
                    + "     </tr>"
                    + "</table>"
                    + "</center>");
        }
    }
    
    private void armarGrupoHorarioGenerar(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        
        String codGruBlo = req.getParameter("codGruBlo");
        
        BloqueServices servicio = new BloqueServices();
        ArrayList<Bloque> lista = null;        
        lista = servicio.consultarDetalleBloque(codGruBlo);
        
        resp.setContentType("text/html");
        PrintWriter pw = resp.getWriter();
        int cont = 1;
        
        // The service has already been called before this check, and a null codGruBlo throws
        // NullPointerException here. An empty value writes no output at all.
        if (!codGruBlo.equals("")) {        
            pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n" +
                    "                       <div class=\"table-header\">\n" +
                    "                           Bloque " +                    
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
                // Rows alternate by position: odd positions are class periods with six day cells,
                // and even positions are recess rows spanning the six day columns. This relies on
                // the order consultarDetalleBloque returns, so five entries give class, recess,
                // class, recess, class.
                if(cont%2==0){
                    pw.println("<tr class=\"alt\">"+
                    "    <td height='20' align='center'>" + escaparHtml(lista.get(i).getHor_ini()) + " a " + escaparHtml(lista.get(i).getHor_fin()) + "</td>" +
                    "    <td height='20' colspan='6' align='center'>R E C E S O</td>"+                            
                    "</tr>");
                }else{
                    pw.println("<tr>" +
                    "    <td height='40' align='center'>" + escaparHtml(lista.get(i).getHor_ini()) + " a " + escaparHtml(lista.get(i).getHor_fin()) + "</td>" +                    
                    "    <td align='center' ><!--<a href=\"javascript:asignarCursoDocente('1');\" class='regular' >--><img src='imagenes/icons/table.png'/><!--</a>--></td>" +
                    "    <td align='center' ><!--<a href=\"javascript:asignarCursoDocente('2');\" class='regular' >--><img src='imagenes/icons/table.png'/><!--</a>--></td>" +
                    "    <td align='center' ><!--<a href=\"javascript:asignarCursoDocente('3');\" class='regular' >--><img src='imagenes/icons/table.png'/><!--</a>--></td>" +
                    "    <td align='center' ><!--<a href=\"javascript:asignarCursoDocente('4');\" class='regular' >--><img src='imagenes/icons/table.png'/><!--</a>--></td>" +
                    "    <td align='center' ><!--<a href=\"javascript:asignarCursoDocente('5');\" class='regular' >--><img src='imagenes/icons/table.png'/><!--</a>--></td>" +
                    "    <td align='center' ><!--<a href=\"javascript:asignarCursoDocente('6');\" class='regular' >--><img src='imagenes/icons/table.png'/><!--</a>--></td>" +
                    "</tr>");
                }            
                cont++;
            }
            pw.println("               </tbody>\n" +
                    "                               </table>" +                    
                    "        </div>" +
                    "    </div>" +
                    "</div>");        
        }           
    }
    
}
