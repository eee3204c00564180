package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import pe.cysarex.horario.Beans.AreaDocente;
import pe.cysarex.horario.Beans.Aula;
import pe.cysarex.horario.Beans.Bloque;
import pe.cysarex.horario.Beans.Clase;
import pe.cysarex.horario.Beans.Curso;
import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Beans.Grupo;
import pe.cysarex.horario.Beans.Horario;
import pe.cysarex.horario.Beans.PeriodoAcademico;
import pe.cysarex.horario.Beans.Usuario;
import pe.cysarex.horario.Services.AreaDocenteServices;
import pe.cysarex.horario.Services.AulaServices;
import pe.cysarex.horario.Services.BloqueServices;
import pe.cysarex.horario.Services.ClaseServices;
import pe.cysarex.horario.Services.CursoServices;
import pe.cysarex.horario.Services.DocenteServices;
import pe.cysarex.horario.Services.HorarioServices;

/**
 * Each private method reads its request parameters, calls a service and writes either an HTML
 * fragment or a bare number as text/html for the page to insert.
 */
public class ServletHorario extends HttpServlet {
    /**
     * Every action arrives here whatever the HTTP method, because this overrides
     * HttpServlet.service rather than doGet or doPost. The chain compares Accion against fixed
     * names one after another and calls at most one handler. The names are case-sensitive, so
     * "EliminarHorarioCurso" matches but "eliminarHorarioCurso" does not. When no name matches, no
     * handler runs and the method returns without touching the response, so the client gets an
     * empty body from the container.
     */
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // The literal is always the receiver of equals in the checks below, so a request without
        // Accion gives a null cod that matches no branch instead of throwing NullPointerException.
        String cod = request.getParameter("Accion");
        if ("armarRegistroAsig".equals(cod)) {
            armarRegistroAsig(request, response);
        } else if ("cargarGrupoBloque".equals(cod)) {
            cargarGrupoBloque(request, response);
        } else if ("armarGrupoHorario".equals(cod)) {
            armarGrupoHorario(request, response);
        } else if ("armarGrupoHorarioAsig".equals(cod)) {
            armarGrupoHorarioAsig(request, response);
        } else if ("registrarGrupoBloq".equals(cod)) {
            registrarGrupoBloq(request, response);
        } else if ("armarAsignacionCursoDoc".equals(cod)) {
            armarAsignacionCursoDoc(request, response);
        } else if ("registrarAsigCurDoceHorario".equals(cod)) {
            registrarAsigCurDoceHorario(request, response);
        } else if ("armarGrupoHorarioVer".equals(cod)) {
            armarGrupoHorarioVer(request, response);
        } else if ("armarDetalleHorario".equals(cod)) {
            armarDetalleHorario(request, response);
        } else if ("armarGrupoHorarioAsigReal".equals(cod)) {
            armarGrupoHorarioAsigReal(request, response);
        } else if ("verCruce".equals(cod)) {
            verCruce(request, response);
        } else if ("verHorarioReporte".equals(cod)) {
            verHorarioReporte(request, response);
        } else if ("verHorarioDocente".equals(cod)) {
            verHorarioDocente(request, response);
        }else if ("consultarExistenciaHorarioRegistrado".equals(cod)) {
            consultarExistenciaHorarioRegistrado(request, response);
        }else if ("armarEditarBloqueAsignado".equals(cod)) {
            armarEditarBloqueAsignado(request, response);
        }else if ("editarGrupoBloqAsignado".equals(cod)) {
            editarGrupoBloqAsignado(request, response);
        }else if ("limpiarRegistro".equals(cod)) {
            limpiarRegistro(request, response);
        }else if ("consultarCursos".equals(cod)) {
            consultarCursos(request, response);
        }else if ("consultarCursosEditar".equals(cod)) {
            consultarCursosEditar(request, response);
        }else if ("armarHorarioAulas".equals(cod)) {
            armarHorarioAulas(request, response);
        }else if ("armarGrupoHorarioGenerar".equals(cod)) {
            armarGrupoHorarioGenerar(request, response);
        }else if ("sessionArmadoHorario".equals(cod)) {
            sessionArmadoHorario(request, response);
        }else if ("armadoHorarioGeneral".equals(cod)) {
            armadoHorarioGeneral(request, response);
        }else if ("cargarGrupoBloqueArmado".equals(cod)) {
            cargarGrupoBloqueArmado(request, response);
        }else if ("armarAsignacionCursoDocGeneral".equals(cod)) {
            armarAsignacionCursoDocGeneral(request, response);
        }else if ("consultarCursosGeneral".equals(cod)) {
            consultarCursosGeneral(request, response);
        }else if ("registrarAsigCurDoceHorarioGeneral".equals(cod)) {
            registrarAsigCurDoceHorarioGeneral(request, response);
        }else if ("verCruceIndividual".equals(cod)) {
            verCruceIndividual(request, response);
        }else if ("registrarAsigCurDoceHorarioGeneralMasivo".equals(cod)) {
            registrarAsigCurDoceHorarioGeneralMasivo(request, response);
        }else if ("verCruceMasivo".equals(cod)) {
            verCruceMasivo(request, response);
        }else if ("EliminarHorarioCurso".equals(cod)) {
            EliminarHorarioCurso(request, response);
        }else if ("armarAsignacionCursoDocGeneralEdit".equals(cod)) {
            armarAsignacionCursoDocGeneralEdit(request, response);
        }else if ("armadoHorarioGeneralVer".equals(cod)) {
            armadoHorarioGeneralVer(request, response);
        }else if ("eliminarHorarioTodoAula".equals(cod)) {
            eliminarHorarioTodoAula(request, response);
        }else if ("armarHistorial".equals(cod)) {
            armarHistorial(request, response);
        }else if ("armarHorarioAulas2".equals(cod)) {
            armarHorarioAulas2(request, response);    
        }else if ("cargarGrupoBloqueArmado2".equals(cod)) {
            cargarGrupoBloqueArmado2(request, response); 
        }else if ("armarGrupoHorarioGenerar2".equals(cod)) {
            armarGrupoHorarioGenerar2(request, response); 
        }else if ("sessionArmadoHorario2".equals(cod)) {
            sessionArmadoHorario2(request, response); 
        }else if ("armadoHorarioGeneral2".equals(cod)) {
            armadoHorarioGeneral2(request, response); 
        }else if ("armarAsignacionCursoDocGeneral2".equals(cod)) {
            armarAsignacionCursoDocGeneral2(request, response); 
        }else if ("armarAsignacionCursoDocGeneral3".equals(cod)) {
            armarAsignacionCursoDocGeneral3(request, response); 
        }else if ("registrarAsigCurDoceHorarioGeneral2".equals(cod)) {
            registrarAsigCurDoceHorarioGeneral2(request, response); 
        }else if ("armarAsignacionCursoDocGeneralEdit2".equals(cod)) {
            armarAsignacionCursoDocGeneralEdit2(request, response); 
        }
        else if ("armarAsignacionCursoDocGeneralEdit3".equals(cod)) {
            armarAsignacionCursoDocGeneralEdit3(request, response); 
        }
        else if ("registrarAsigCurDoceHorarioGeneralMasivo2".equals(cod)) {
            registrarAsigCurDoceHorarioGeneralMasivo2(request, response); 
        }
        else if ("armadoHorarioGeneral2Ver".equals(cod)) {
            armadoHorarioGeneral2Ver(request, response); 
        }
        else if ("sessionArmadoHorario3".equals(cod)) {
            sessionArmadoHorario3(request, response); 
        }
        else if ("listarGrupoAulas".equals(cod)) {
            listarGrupoAulas(request, response); 
        }
        else if ("EliminarHorarioCursoMasivo".equals(cod)) {
            EliminarHorarioCursoMasivo(request, response); 
        }
        else  if ("verHorarioDocente2".equals(cod)) {
            verHorarioDocente2(request, response); 
        }
        else if ("armarAsignacionCursoDocGeneralEdit4".equals(cod)) {
            armarAsignacionCursoDocGeneralEdit4(request, response); 
        }
        else if ("verHorarioVerificar".equals(cod)) {
            verHorarioVerificar(request, response); 
        }
    }

    /**
     * Writes the first step of the bloque assignment screen: a row of col-sm columns whose middle
     * column holds the bloque select, a grupo select that only has its placeholder, and the
     * Mostrar Bloque button. No request parameter is read, and the only input is the full bloque
     * list from cargarBloque. The list is loaded before the content type is set, so a failing
     * lookup leaves the response untouched.
     */
    private void armarRegistroAsig(HttpServletRequest request, HttpServletResponse response) throws IOException {
        BloqueServices servicio = new BloqueServices();
        ArrayList<Bloque> lista = null;
        // A null list would throw at lista.size() in the loop below. An empty list gives a select
        // that holds only the Seleccione option.
        lista = servicio.cargarBloque();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<div  class='col-sm-12'>" +
                "</div>");
        pw.println("<div  class='col-sm-3'>" +
                "</div>");
        // The id cmbBloque and the onChange calls to cargarGrupo2 and limpiar are the names that
        // connect this fragment to the page script. Renaming them here requires the same change on
        // the page.
        pw.println("<div  class='col-sm-6'>" +
                "     <label>Bloque" +
                "<span style='color:red;'>*</span></label><br>" +
                "     <select id='cmbBloque' class='form-control validate[required]' onChange='cargarGrupo2();limpiar();'>" +
                "         <option value=''>Seleccione</option>");
        // One option per bloque, in the order the service returns them. The value is the bloque
        // code and the text is the bloque name.
        for (int i = 0; i < lista.size(); i++) {
            pw.println("<option value='"+lista.get(i).getCod_blo()+"'>"+lista.get(i).getNom_blo()+"</option>");
        }
        // The grupo select holds only the placeholder option here. The span divGrupoSelect2 around
        // it gives the page an id under which to replace it, and validar_bloque_grupo is the
        // button's only action.
        pw.println("            </select><br>" +
                "     <label>Grupo" +
                "<span style='color:red;'>*</span></label><br>" +
                "     <span id='divGrupoSelect2' >" +
                "         <select id='cmbGrupoBloque2' class='form-control validate[required]'>" +
                "             <option value=''>Seleccione</option>" +
                "         </select>" +
                "     </span> <br>" +
                "     <center>" +
                "         <button class=\"btn btn-sm btn-primary\" onclick=\"validar_bloque_grupo();\" type=\"button\">" +
                "             <i class=\"ace-icon fa fa-eye icon-on-right bigger-110\"></i>\n" +
                "             Mostrar Bloque\n" +
                "         </button>" +
                "     </center><br>");
        pw.println("</div>");
        pw.println("<div  class='col-sm-3'>" +
                "</div>");
    }
    
    
    /**
     * Writes a complete grupo select for one bloque. The element id comes from the nombre
     * parameter after escaparHtml, and the onChange script is whatever ServletUbigeo.manejador
     * returns for the accion parameter. One handler can therefore fill differently named selects
     * with different change handlers.
     */
    private void cargarGrupoBloque (HttpServletRequest request, HttpServletResponse response) throws IOException {
        String nombre = request.getParameter("nombre");
        String accion = request.getParameter("accion");
        String codBlo = request.getParameter("codBlo");
        BloqueServices servicio = new BloqueServices();
        ArrayList<Bloque> lista = null;
        // BusquedaBloque returns the grupo rows of codBlo. Each row gives getCod_gru as the option
        // value and getNom_gru as the text, and an empty result leaves only the Seleccione option.
        lista = servicio.BusquedaBloque(codBlo);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        // nombre is escaped because it lands inside a single-quoted id attribute. A missing nombre
        // becomes the id text null.
        pw.println("   <select id='"+escaparHtml(nombre)+"' class='form-control validate[required]' onChange='"+ServletUbigeo.manejador(accion)+"'>" +
                "        <option value=''>Seleccione</option>");
        for (int i = 0; i < lista.size(); i++) {
            pw.println("<option value='"+lista.get(i).getCod_gru()+"'>"+lista.get(i).getNom_gru()+"</option>");
        }
        pw.println("    </select>");
        
    }
    
    /**
     * Draws the read-only preview grid for one grupo: a HORARIO column and six day columns, with
     * rows taken from consultarDetalleBloque in the order returned. No assignment data is looked
     * up, so every class cell shows the same table icon.
     */
    private void armarGrupoHorario(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String codGruBlo = request.getParameter("codGruBlo");
        BloqueServices servicio = new BloqueServices();
        ArrayList<Bloque> lista = null;
        // The detail is fetched before the empty check below, so with an empty codGruBlo the
        // service still runs and its result is thrown away.
        lista = servicio.consultarDetalleBloque(codGruBlo);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        int cont = 1;
        // A null codGruBlo throws NullPointerException here after the lookup. An empty one writes
        // nothing at all, so the client receives an empty body.
        if(!codGruBlo.equals("")){   
            // Ten line breaks push the table down before it starts.
            pw.println("<br><br><br><br><br><br><br><br><br><br>");
            pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n" +
                       "                       <div class=\"table-header\">\n" +
                       "                           Bloque" + 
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
                        
            // cont starts at 1 and rises once per entry. Entries at odd positions become class
            // rows and entries at even positions become recess rows, so four entries give class,
            // recess, class, recess.
            for (int i = 0; i < lista.size(); i++) {
                if (cont%2 == 0) {
                    // A recess row has one hour cell and one cell spanning the six day columns
                    // with the spaced text R E C E S O.
                    pw.println ("<tr class=\"alt\">" +
                                "    <td height='20' align='center'>"+lista.get(i).getHor_ini() + " a "+lista.get(i).getHor_fin()+"</td>" +
                                "    <td height='20' colspan='6' align='center'>R E C E S O</td>" +
                                "</tr>");   
                } else{
                    // Each day cell holds only an icon. The anchor that would call
                    // asignarCursoDocente sits inside HTML comments, so the browser ignores it and
                    // the cells are not clickable.
                    pw.println ("<tr>" +
                                "    <td height='40' align='center'>"+lista.get(i).getHor_ini() + " a "+lista.get(i).getHor_fin()+"</td>" +
                                "    <td align='center' >" +
                                "<!--<a href=\"javascript:asignarCursoDocente('1');\" class='regular' >-->" +
                                "<img src='imagenes/icons/table.png'/>" +
                                "<!--</a>-->" +
                                "</td>" +
                                "    <td align='center' >" +
                                "<!--<a href=\"javascript:asignarCursoDocente('2');\" class='regular' >-->" +
                                "<img src='imagenes/icons/table.png'/>" +
                                "<!--</a>-->" +
                                "</td>" +
                                "    <td align='center' >" +
                                "<!--<a href=\"javascript:asignarCursoDocente('3');\" class='regular' >-->" +
                                "<img src='imagenes/icons/table.png'/>" +
                                "<!--</a>-->" +
                                "</td>" +
                                "    <td align='center' >" +
                                "<!--<a href=\"javascript:asignarCursoDocente('4');\" class='regular' >-->" +
                                "<img src='imagenes/icons/table.png'/>" +
                                "<!--</a>-->" +
                                "</td>" +
                                "    <td align='center' >" +
                                "<!--<a href=\"javascript:asignarCursoDocente('5');\" class='regular' >-->" +
                                "<img src='imagenes/icons/table.png'/>" +
                                "<!--</a>-->" +
                                "</td>" +
                                "    <td align='center' >" +
                                "<!--<a href=\"javascript:asignarCursoDocente('6');\" class='regular' >-->" +
                                "<img src='imagenes/icons/table.png'/>" +
                                "<!--</a>-->" +
                                "</td>" +
                                "</tr>");
                }
                cont++;
            }
            
            pw.println("               </tbody>\n" +
                        "                               </table>" +
                        "        </div>" +
                        "    </div></div>");
        }
    }
    
    /**
     * Draws the assignment grid for one aula. The aula's grupo code comes from
     * consultarCodigoGrupo and its periods from consultarDetalleBloque. For every class period and
     * day, cantidadAsignado decides whether the cell opens the existing assignment through
     * verDetalleHorario or starts a new one through asignarHorarioCurso.
     */
    private void armarGrupoHorarioAsig(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String codalua = request.getParameter("codalua");
        BloqueServices servicio = new BloqueServices();
        HorarioServices servicios1 = new HorarioServices();
        ArrayList<Bloque> lista = null;
        // The grupo code is derived from the aula code, not sent by the page. If the service
        // returns null, the equals check below throws, and an empty code writes no grid.
        String codGruBlo = servicios1.consultarCodigoGrupo(codalua);
        lista = servicio.consultarDetalleBloque(codGruBlo);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        int cont = 1;
        int dia;
        // blo numbers class periods only, starting at 1, and recess rows do not advance it. For
        // entries class, recess, class, recess, class, the three class rows get block positions 1,
        // 2 and 3, which are the positions sent to cantidadAsignado.
        int blo = 1;
        
        if(!codGruBlo.equals("")){   
            pw.println("<table  cellpadding=\"0\" cellspacing=\"0\">\n" +
"\t    <tr>\n" +
"               <td height=\"10\"></td>\n" +
"           </tr>\n" +
"           <tr><td width=\"750\">\n" +
"                   <div class=\"datagrid\">\n" +
"                           <table border='1'>\n" +
"                                   <thead>\n" +
"                                       <tr >\n" +
"                                           <th>HORARIO</th>\n" +
"                                           <th>LUNES</th>\n" +
"                                           <th>MARTES</th>\n" +
"                                           <th>MIÉRCOLES</th>\n" +
"                                           <th>JUEVES</th>\n" +
"                                           <th>VIERNES</th>\n" +
"                                           <th>SÁBADO</th>\n" +
"                                       </tr>\n" +
"                                   </thead>\n" +
"                                   <tbody>");
                        
            for (int i = 0; i < lista.size(); i++) {
                String ini = lista.get(i).getHor_ini();
                String fin = lista.get(i).getHor_fin();
                if (cont%2 == 0) {
                    pw.println ("<tr class=\"alt\">" +
                                "    <td height='20'>"+ini + " a "+fin+"</td>" +
                                "    <td height='20' colspan='6' align='center'>R E C E S O</td>" +
                                "</tr>");   
                } else{
                    pw.println ("<tr>");
                    pw.println ("    <td height='40'>"+lista.get(i).getHor_ini() + " a "+lista.get(i).getHor_fin()+"</td>");
                    // dia runs from 1 to 6 in the same order as the LUNES to SÁBADO header cells.
                    for (dia =1; dia <= 6; dia++) {
                        String diaAct = dia+"";
                        String bloAct = blo+"";
                        // This makes one service call per day for each class row, so a grupo with
                        // four class periods makes twenty-four cantidadAsignado calls for one
                        // grid. Day and block are passed to the service as strings.
                        int cant = servicios1.cantidadAsignado(codalua,diaAct, bloAct);
                        
                        // Any positive count marks the slot as taken. The link then passes the
                        // escaped aula code together with block, day, start hour and end hour to
                        // verDetalleHorario.
                        if(cant>0){
                            pw.println ("    <td align='center' width='90' >" +
                                    "<a href=\"javascript:verDetalleHorario('"+escaparJs(codalua)+"','"+blo+"','"+dia+"','"+ini+"','"+fin+"');\" class='regular' >" +
                                    "<img src='imagenes/icons/calendar-task.png'/>" +
                                    "</a>" +
                                    "</td>");
                        }else{
                                // A free slot links to asignarHorarioCurso with block, day, start
                                // and end. The aula code is not among the arguments.
                                pw.println ("    <td align='center' width='90' >" +
                                    "<a href=\"javascript:asignarHorarioCurso('"+blo+"','"+dia+"','"+ini+"','"+fin+"');\" class='regular' >" +
                                    "<img src='imagenes/icons/table_add.png'/>" +
                                    "</a>" +
                                    "</td>"); 
                        }
                    }pw.println ("</tr>");
                // blo advances only inside the class branch, so the next class row asks
                // cantidadAsignado about the next block position.
                blo++;
                }
                cont++;
            }
            
            // Closes the inner table, the datagrid div and the outer layout table that were opened
            // before the loop.
            pw.println("</tbody>\n" +
"\t\t\t</table>\n" +
"\t\t\t</div>\n" +
"\t\t\t</td></tr></table>");
        }
    }
    
    /**
     * Links a grupo of a bloque to the aulas given in codigosAula. Both parameters go to the
     * service unchanged, and its integer result is the whole body, followed by the line separator
     * that println adds.
     */
    private void registrarGrupoBloq(HttpServletRequest request, HttpServletResponse response) throws IOException {
        HorarioServices servicios = new HorarioServices();
        String codGruBlo = request.getParameter("codGruBlo");
        String codAula = request.getParameter("codigosAula");
        int dato = servicios.registrarGrupoBloque(codGruBlo, codAula);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println(dato);
    }
    
    /**
     * Builds the read-only header of the course and teacher dialog for one slot, showing the
     * hours, the day name and the turno name. Below the header are two placeholder selects inside
     * divCursoCombo and divDocenteCombo, which the page can replace by id.
     */
    private void armarAsignacionCursoDoc(HttpServletRequest request, HttpServletResponse response) throws IOException {
        request.getParameter("bloq");
        String dia = request.getParameter("dia");
        String CodTurno = request.getParameter("Turno");
        String horaIni = request.getParameter("Hini");
        String horaFin = request.getParameter("Hfin");
        String nombreDia = "";
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        String Turno = "";
        
        // CodTurno must be present because equals is called on it. Only codes 1, 2 and 3 get a
        // name. Any other code leaves the Turno cell empty, while the hidden input still carries
        // the raw code.
        if (CodTurno.equals("1")) {
            Turno = "MAÑANA";
        }else if (CodTurno.equals("2")) {
            Turno = "TARDE";
        }else if (CodTurno.equals("3")) {
            Turno = "NOCHE";
        }
        // Days are coded 1 for Lunes up to 6 for Sábado. A missing dia throws
        // NullPointerException, and any other value leaves the day cell empty.
        if (dia.equals("1")) {
           nombreDia = "Lunes"; 
        }else if (dia.equals("2")) {
           nombreDia = "Martes"; 
        }else if (dia.equals("3")) {
           nombreDia = "Miércoles"; 
        }else if (dia.equals("4")) {
           nombreDia = "Jueves"; 
        }else if (dia.equals("5")) {
           nombreDia = "Viernes"; 
        }else if (dia.equals("6")) {
           nombreDia = "Sábado"; 
        }
        
        // The hours are escaped because they come straight from the request. nombreDia and Turno
        // are fixed texts chosen above. The hidden cmbTurno input keeps the turno code inside the
        // fragment, where page script can read it by id.
        pw.println("<table width='100%'>" +
                "     <tr>" +
                "         <td align='center'>" +
                "             <table border='0' cellpadding='0' cellspacing='0'>" +
                "                 <tr><td height='10' colspan='3'></td></tr>" +
                "         <tr>" +
                "                     <td><b>Horario</b></td>" +
                "                     <td width='20'></td>" +
                "                     <td > "+escaparHtml(horaIni)+"<b> a </b>"+escaparHtml(horaFin)+"</td>" +
                "          </tr>" +
                "          <tr>" +
                "                 <td td height='10' colspan='3'> </td>" +
                "          </tr>" +
                "         <tr>" +
                "                     <td><b>Día</b></td>" +
                "                     <td width='20'></td>" +
                "                     <td >"+nombreDia+"</td>" +
                "          </tr>" +
                "         <tr>" +
                "                 <td td height='10' colspan='3'> </td>" +
                "          </tr>" +
                "                 <tr>" +
                "                     <td><b>Turno</b></td>" +
                "                     <td width='20'></td>" +
                "                     <td>"+Turno+"<input id='cmbTurno' type='hidden' value='"+escaparHtml(CodTurno)+"'></td>" +
                "                 </tr>" +
                "                 <tr><td height='10' colspan='3'></td></tr>" +
                "                 <tr>" +
                "                     <td><b>Curso</b></td>" +
                "                     <td width='20'></td>" +
                "                     <td>" +
                "                         <div id='divCursoCombo'>" +
                "                             <select>" +
                "                                 <option>seleccione</option>" +
                "                             </select>" +
                "                         </div>" +
                "                     </td>" +
                "                 </tr>" +
                "                 <tr><td height='10' colspan='3'></td></tr>" +
                "                 <tr>" +
                "                     <td><b>Docente</b></td>" +
                "                     <td width='20'></td>" +
                "                     <td>" +
                "                         <div id='divDocenteCombo'>" +
                "                             <select>" +
                "                                 <option>seleccione</option>" +
                "                             </select>" +
                "                         </div>" +
                "                     </td>" +
                "                 </tr>" +
                "             </table>" +
                "         </td>" +
                "     </tr>" +
                "</table>");
    }
    
    /**
     * Registers one course and teacher assignment for an aula slot. All eight parameters are
     * passed to the service as raw strings, possibly null, and the integer it returns is written
     * as the body.
     */
    private void registrarAsigCurDoceHorario(HttpServletRequest request, HttpServletResponse response) throws IOException {
        HorarioServices servicios = new HorarioServices();
        String codAula = request.getParameter("codAula");
        String bloq = request.getParameter("bloq");
        String dia = request.getParameter("dia");
        String Hini = request.getParameter("Hini");
        String Hfin = request.getParameter("Hfin");
        String codTurno = request.getParameter("codTurno");
        String codCurso = request.getParameter("codCurso");
        String codDocente = request.getParameter("codDocente");
        // The service takes dia before bloq, which is the reverse of the order in which the
        // parameters are read above.
        int dato = servicios.registrarAsigCurDoceHorario(codAula, dia, bloq, Hini, Hfin, codTurno, codCurso, codDocente);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println(dato);
    }

    /**
     * Draws the same read-only grid as armarGrupoHorario, but for the grupo assigned to an aula,
     * which is found through consultarCodigoGrupo. Every class cell is a plain icon with no link,
     * so no assignment counts are queried.
     */
    private void armarGrupoHorarioVer(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String codalua = request.getParameter("codalua");

        BloqueServices servicio = new BloqueServices();
        HorarioServices servicios1 = new HorarioServices();
        ArrayList<Bloque> lista = null;

        // As in armarGrupoHorarioAsig, the grupo code is derived from the aula code instead of
        // being sent by the page. A null result makes the equals check below throw.
        String codGruBlo = servicios1.consultarCodigoGrupo(codalua);

        lista = servicio.consultarDetalleBloque(codGruBlo);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        int cont = 1;
        int blo = 1;
        
        if (!codGruBlo.equals("")) {

            // Unlike armarGrupoHorario, no blank lines are written before the table.
            pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n                       <div class=\"table-header\">\n                           Bloque                       </div>\n                       <div>\n                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n                                   <thead>\n                                       <tr role=\"row\">\n                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >HORARIO</th>\n                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">LUNES</th>\n                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MARTES</th>\n                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MIÉRCOLES</th>\n                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">JUEVES</th>\n                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">VIERNES</th>\n                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SÁBADO</th>\n                                       </tr>\n                                   </thead>\n                                   <tbody>");

            for (int i = 0; i < lista.size(); i++) {
                String ini = lista.get(i).getHor_ini();
                String fin = lista.get(i).getHor_fin();

                // Odd positions of cont are class rows and even positions are recess rows, the
                // same alternation the other grid builders use.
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
    
    /**
     * Returns a four-row table naming the teacher, course, plana and area assigned to one aula
     * slot. Three lookups run in order. The assignment for aula, day and block gives the teacher
     * and course codes, and NombreDocente and NombreCurso then turn those codes into names.
     */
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

        // consultarDatosAsignados takes aula, day and block in that order, and codAula is read
        // into codalua above. The returned Horario must not be null, because its getters are
        // called next.
        horario = servicio.consultarDatosAsignados(codalua, dia, bloq);

        String codDoc = horario.getCodigoDocente_HorarioCursoDoc();
        String codCur = horario.getCodidoCurso_HorarioCursoDoc();

        docente = servicioDoc.NombreDocente(codDoc);

        // The teacher is shown as surname, comma, given name. A null part prints as the text null,
        // because string concatenation converts null references that way.
        String NombreCompleto = docente.getApe_pro() + ", " + docente.getNom_pro();

        curso = servicioCur.NombreCurso(codCur);

        // Course, plana and area names all come from the same Curso returned by NombreCurso.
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
    
    /**
     * Draws the live assignment grid for one aula. Filled slots show course and teacher on the
     * course's plana colour and call editarHorarioCurso when clicked. Free slots show SIN CURSO
     * and call asignarHorarioCurso. The header shows the turno name and an empty nomAula span,
     * which the page can fill by id.
     */
    private void armarGrupoHorarioAsigReal(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String codalua = request.getParameter("codalua");

        BloqueServices servicio = new BloqueServices();
        HorarioServices servicios1 = new HorarioServices();
        Bloque bloque = new Bloque();
        CursoServices servicios2 = new CursoServices();
        DocenteServices servicioDoc = new DocenteServices();
        ArrayList<Bloque> lista = null;

        // consultarCodigoGrupoTurno returns both the grupo code and the turno code of the aula in
        // one Bloque, so both come from a single lookup.
        bloque = servicios1.consultarCodigoGrupoTurno(codalua);

        String codGruBlo = bloque.getCod_gru();
        String codTurno = bloque.getTur_gru();

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        String NomTurno = "";

        // Only turno codes 1 to 3 are named here. The code itself, not the name, is passed on in
        // every cell's click handler, and a null code throws at equals.
        if (codTurno.equals("1")) {
            NomTurno = "MAÑANA";
        } else if (codTurno.equals("2")) {
            NomTurno = "TARDE";
        } else if (codTurno.equals("3")) {
            NomTurno = "NOCHE";
        }

        // The detail is loaded before the empty check, so a missing grupo still costs one service
        // call.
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

                        // A taken slot needs four service calls in sequence: the count, the
                        // assignment, the teacher name and the course name. A grid with four class
                        // periods over six days can therefore make up to ninety-six calls.
                        int cant = servicios1.cantidadAsignado(codalua, diaAct, bloAct);

                        if (cant > 0) {
                            Horario horario = new Horario();
                            
                            // The assignment supplies the course and teacher codes. Both are later
                            // written into the editarHorarioCurso call, where the edit dialog
                            // receives them.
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
                            // The cell background comes from getColor_plana and is inserted into
                            // the style attribute as returned.
                            String color = curso.getColor_plana();
                            // Only the aula code goes through escaparArgumentoOnclick. Block and
                            // day are loop ints, and hours, turno, teacher and course codes are
                            // written as the services return them. The handler receives aula,
                            // block, day, start, end, turno, teacher and course, in that order.
                            pw.println("    <td width='100' align='center' style='vertical-align: middle; font-size:10px; background-color:" + color + "; cursor: pointer;'  onclick=\"editarHorarioCurso('" + escaparArgumentoOnclick(codalua) + "','" + blo + "','" + dia + "','" + ini + "','" + fin + "','" + codTurno + "','" + codDoc + "','" + codCur + "')\" ><b>Curso:  </b>" + NombreCurso + "<br> <b>Docente: </b>" + NombreCompleto + " </td>");
                        } else {
                            // A free slot passes block, day, start, end and turno, but not the
                            // aula code.
                            pw.println("    <td width='100' align='center'  style='vertical-align: middle; cursor: pointer;' onclick=\"asignarHorarioCurso('" + blo + "','" + dia + "','" + ini + "','" + fin + "','" + codTurno + "')\"><label style='color:#BF1A2D;'>SIN CURSO</label></td>");
                        }
                    }
                    pw.println("</tr>");
                    // One block position is shared by all six day cells of a class row and
                    // advances once per class row.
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
    
    /**
     * Escapes in two layers for a value placed in a single-quoted JavaScript string inside a
     * double-quoted onclick attribute. The JavaScript layer escapes backslash, single quote, CR
     * and LF, with backslash first so the backslashes added later are not doubled. The HTML layer
     * then turns &, <, > and the double quote into entities, which the browser decodes before the
     * script runs. Example: O'Neil becomes O\'Neil. A null value returns null, which concatenation
     * writes as the text null.
     */
    private static String escaparArgumentoOnclick(String valor) {
        if (valor == null) {
            return null;
        }
        String js = valor.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\r", "\\r").replace("\n", "\\n");
        return js.replace("&", "&amp;").replace("<", "&lt;")
                .replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Lists the courses that clash with a proposed slot for one teacher on one day, as a numbered
     * table of start, end, course and sede. The service receives day, start, end and teacher code.
     * No period is passed, unlike verCruceIndividual and verCruceMasivo.
     */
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

        // The day name only labels the heading. dia must be present, and any value outside 1 to 6
        // leaves the name blank.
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

            // The heading and table are written even when the list is empty, which gives a table
            // with a header row and no body rows.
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
              
              // Only hours and minutes are shown, so a stored 08:00:00 splits into three parts and
              // prints as 08:00. A value with no colon gives a one-element array, and reading
              // index 1 throws ArrayIndexOutOfBoundsException.
              String arrayIni[] = lista.get(i).getHoraInicio().split(":");
              String arrayFin[] = lista.get(i).getHoraFin().split(":");
                pw.println("<tr>");
                // cont numbers the rows from 1 and stays equal to i plus 1 throughout the loop.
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
    
    /**
     * Draws a read-only grid for one aula in one period, titled with the escaped nom parameter. It
     * follows the same row rules as armarGrupoHorarioAsigReal, but every lookup also takes
     * periodo. Filled cells only show course and teacher on the plana colour and have no click
     * handler.
     */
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

        // The two-argument overload limits the grupo and turno lookup to the requested period.
        bloque = servicios1.consultarCodigoGrupoTurno(codalua,periodo);

        String codGruBlo = bloque.getCod_gru();
        bloque.getTur_gru();

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        // When the lookup gives an empty grupo code for the period, nothing is written, so the
        // report comes back empty.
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

                        // The count, the assignment lookup and the grid all use the same periodo,
                        // so a slot filled in another period shows SIN CURSO here.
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
                            // The text colour is fixed at #040404 whatever background colour the
                            // plana supplies. The cell has no onclick, so nothing can be edited
                            // from this report.
                            pw.println("    <td align='left' style='background-color:" + color + "; font-size:10px; vertical-align: middle;' width='150'  ><font color='#040404'><b>Curso: </b>" + NombreCurso + "</font><br><font color='#040404'><b>Docente: </b>" + NombreCompleto + "</font></td>");
                        } else {
                            // Free slots print SIN CURSO in red, with no click handler.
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

    private void verHorarioDocente(HttpServletRequest req, HttpServletResponse resp) throws IOException {      
       
        // codDocente and periodo go to horarioDocente unchanged. nombre is only the header label
        // and is escaped before use.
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
                    // dia comes from the assignment itself. Which row an entry lands in depends on
                    // its order within its day in lista, not on its hours.
                    dia = lista.get(i).getDia_HorarioCursoDoc();
                    // Both hours must contain at least one colon, since index 1 is read. Seconds
                    // are dropped, so 08:00:00 to 09:30:00 becomes 08:00 a 09:30.
                    String[] arrayIni=lista.get(i).getHini_HorarioCursoDoc().split(":");
                    String[] arrayFin=lista.get(i).getHfin_HorarioCursoDoc().split(":");
                    //Armamos el horario con la variable hora
                    String Hora=escaparHtml(arrayIni[0] + ":" + arrayIni[1] + " a " + arrayFin[0] + ":" + arrayFin[1]);
                    // Course and sede are escaped here, before they are joined into the day
                    // strings, so the later split on '#' works on already escaped text.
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
                
                // The six lengths are listed in LUNES to SÁBADO order, and only their maximum is
                // used.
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
                        // Each row writes one number cell and then six day cells, seven cells in
                        // all.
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
                        // cont advances after the day cells, which keeps it equal to i plus 1 at
                        // the start of the next row.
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
        // The aula code goes to the service as a raw string, possibly null.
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

        // consultarDatosGrupoBloque returns the aula's current bloque and grupo codes. They
        // preselect one option in each of the two selects below.
        bloque = servicio.consultarDatosGrupoBloque(codAula);
      
        // The bloque list is the same full list that armarRegistroAsig shows. Only the preselected
        // option differs.
        lista = servicio.cargarBloque();
        resp.setContentType("text/html");
        PrintWriter pw = resp.getWriter();
        
        pw.println("<div  class='col-sm-12'></div>");
        //Creamos el div
        
        pw.println("<div  class='col-sm-3'></div>");
        // The ids cmbBloque3, divGrupoSelect3 and cmbGrupoBloque3, and the handlers cargarGrupo3
        // and validar_bloque_grupo2, are different from those armarRegistroAsig writes.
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

        // The service gets every slot detail as raw strings in the order aula, day, block, start,
        // end, turno, course, teacher. Course comes before teacher here, the reverse of the order
        // in which they are read.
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
        // The same parameter is kept as text for the two service checks, while the parsed int
        // chooses the layout below.
        String cantSe = req.getParameter("cantSelec");
        
        BloqueServices servicioBlo = new BloqueServices();
        
        int cantBlo = servicioBlo.consultaBloque(cantSe);
        ArrayList<Bloque> lista = null;
        // The full bloque list is loaded even when the answer turns out to be a bare 0 or 1.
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
                // The single-aula select uses the id bloque and calls cargarGrupo in the page when
                // the choice changes.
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
                        // The hidden input takes the same id bloque that the single-aula select
                        // would have had, so the chosen bloque sits under one id in both layouts.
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
    
    /**
     * Draws the read-only bloque preview for a grupo code sent by the page. The layout matches
     * armarGrupoHorario, but it writes no leading blank lines and escapes the hour texts.
     */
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
                    // Class rows show six icon cells. Their asignarCursoDocente anchors sit inside
                    // HTML comments, so none of the cells react to clicks.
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

	/**
	 * Stores the user's choice of aulas, bloque and grupo in the session under armandoHorario,
	 * replacing any earlier value, and writes no response body. cantSelec, bloque and grupo must
	 * all parse as int. A missing or non-numeric value throws NumberFormatException before
	 * anything is stored.
	 */
	private void sessionArmadoHorario(HttpServletRequest request,
			HttpServletResponse response) {
		Horario horario = new Horario();

		int cantSelec = Integer.parseInt(request.getParameter("cantSelec"));
		String codAulas = request.getParameter("codAulas");
		int bloque = Integer.parseInt(request.getParameter("bloque"));
		int grupo = Integer.parseInt(request.getParameter("grupo"));

		horario.setArmarHoraio_cantidad(cantSelec);
		// codAulas is stored exactly as received.
		horario.setArmarHoraio_codAulas(codAulas);
		horario.setArmarHoraio_codBlo(bloque);
		horario.setArmarHoraio_codGru(grupo);

		// getSession(true) creates a session when none exists, so the choice is kept for the next
		// request from the same client.
		HttpSession session_actual = request.getSession(true);
		session_actual.setAttribute("armandoHorario", horario);
	}

	/**
	 * Draws one editable grid per selected aula. All grids share the turno and periods of one
	 * grupo, and hidden fields with the first start time, the last end time and the '#'-joined
	 * period hours of the first aula are written afterwards. Existing assignments come from
	 * consultarDatosHorario per aula and period. Each filled slot gets an Editar and Eliminar
	 * menu, and each free slot calls alerta1.
	 */
	private void armadoHorarioGeneral(HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		HttpSession session_actual = request.getSession(true);
		// The session must hold a PeriodoAcademico under periodo. Its code is read once per aula
		// inside the loop, so a missing attribute throws there unless cantidad is 0.
		PeriodoAcademico periodo = (PeriodoAcademico) session_actual.getAttribute("periodo");

		AulaServices servicios = new AulaServices();
		BloqueServices serviciosBlo = new BloqueServices();
		HorarioServices serviciosHor = new HorarioServices();

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		// cantidad sets how many aula grids are drawn. It must not exceed the number of codes in
		// codAulas, because aulas[i] is read for each one.
		int cantidad = Integer.parseInt(request.getParameter("cantidad"));
		String codAulas = request.getParameter("codAulas");
		// Both codes are only validated as numbers here
		Integer.parseInt(request.getParameter("codBlo"));
		Integer.parseInt(request.getParameter("codGru"));
		String codGrupo2 = request.getParameter("codGru");
		String datoTD = "";

		// Aula codes arrive joined by '#'. split drops trailing empty strings, so A1#A2# yields
		// two codes.
		String[] aulas = codAulas.split("#");

		// Para ver el turno

		Bloque datosGrupo = new Bloque();
		// consultarTurno reads the turno of the grupo, not of an aula, so every grid shares one
		// turno label and one turno code in its click handlers.
		datosGrupo = serviciosBlo.consultarTurno(codGrupo2);

		String nomTurno = "";
		// Six turno codes are named here, including the combined codes 4 to 6. getTur_gru must not
		// return null.
		if (datosGrupo.getTur_gru().equals("1")) {
			nomTurno = "MAÑANA";
		} else if (datosGrupo.getTur_gru().equals("2")) {
			nomTurno = "TARDE";
		} else if (datosGrupo.getTur_gru().equals("3")) {
			nomTurno = "NOCHE";
		} else if (datosGrupo.getTur_gru().equals("4")) {
			nomTurno = "MAÑANA - TARDE";
		} else if (datosGrupo.getTur_gru().equals("5")) {
			nomTurno = "TARDE - NOCHE";
		} else if (datosGrupo.getTur_gru().equals("6")) {
			nomTurno = "TODOS";
		}

		String min_ini = "";
		String max_fin = "";
		String horas_ini = "";
		String horas_fin = "";

		// CONTADOR GENERAL
		int contGenral = 1;

		// contGenral starts at 1 and advances once per aula, so it equals i plus 1. It numbers
		// each grid's badge and its slot ids.
		for (int i = 0; i < cantidad; i++) {

			String nomAula = servicios.consultarAula(aulas[i]);

			pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n                       <div class=\"table-header\">\n                           <table width='100%'>                               <tr>                                   <td><span class='badge badge-warning'>"
					+ (contGenral) + "</span> &nbsp;&nbsp;" + nomAula
					+ "</td>"
					+ "                                   <td align='right' >"
					+ "                                   <!--<span class='badge badge-warning'> "
					+ "                                       <div class=\"pull-right action-buttons\">\n"
					+ "                                           <a class=\"red\" href=\"#\">\n"
					+ "                                               <i class=\"ace-icon fa fa-trash-o bigger-150\"></i>\n"
					+ "                                           </a>\n"
					+ "                                       </div>"
					+ "                                   </span>-->"
					+ "                                       <i class='ace-icon fa fa-calendar icon-on-right bigger-110'></i> Turno: "
					+ nomTurno + "</td>"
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

			ArrayList<Bloque> lista = new ArrayList<Bloque>();
			// The same grupo detail is fetched again for every aula, so all grids have identical
			// rows.
			lista = serviciosBlo.consultarDetalleBloque(codGrupo2);
			int cont = 1;
			int posBlo = 1;
			// The period code becomes text for consultarDatosHorario and for the delete link at
			// the end of the grid.
			String codPeriodo = "" + periodo.getCodigoPeriodo();
			ArrayList<Horario> ListaHorario = new ArrayList<Horario>();
			// Assignments are loaded per aula and period. The list can hold entries for any block
			// and day, and it is scanned again for each cell below.
			ListaHorario = serviciosHor.consultarDatosHorario(aulas[i],
					codPeriodo);

			for (int j = 0; j < lista.size(); j++) {

				// min_ini and max_fin come only from the first and last detail entries of the
				// first aula, whether those entries are class rows or recess rows.
				if (i == 0 && j == 0) {
					min_ini = lista.get(j).getHor_ini();
				}

				if (i == 0 && j == lista.size() - 1) {
					max_fin = lista.get(j).getHor_fin();
				}

				// Every second row of the block is a recess
				if (cont % 2 == 0) {

					// Recess rows are painted #B8E0F3 and span all six day columns.
					pw.println("<tr style='background-color:#B8E0F3;'>"
							+ "     <td align='center'  style='vertical-align: middle;' width='200' >"
							+ lista.get(j).getHor_ini() + " a "
							+ lista.get(j).getHor_fin() + "</td>"
							+ "     <td colspan='6' align='center'> R E C E S O </td>"
							+ " </tr>");

				} else {

					pw.println("<tr>"
							+ "     <td align='center' style='vertical-align: middle;'>"
							+ lista.get(j).getHor_ini() + " a "
							+ lista.get(j).getHor_fin() + "</td>");

					// With no assignments at all, every day cell is free and clickable. Its inner
					// div gets the id curso_ followed by aula ordinal, block position and day, so
					// the second aula's third block on Friday is curso_2_3_5.
					if (ListaHorario.size() == 0) {
						for (int x = 1; x < 7; x++) {
							pw.println("     <td width='150' align='center' style='vertical-align: middle; cursor: pointer;' onclick=\"alerta1('"
									+ escaparJs(aulas[i])
									+ "','"
									+ posBlo
									+ "','"
									+ x
									+ "','"
									+ lista.get(j).getHor_ini()
									+ "','"
									+ lista.get(j).getHor_fin()
									+ "','"
									+ datosGrupo.getTur_gru()
									+ "','"
									+ contGenral
									+ "')\">"
									+ "<label style='color:red;'><div id='curso_"
									+ contGenral
									+ "_"
									+ posBlo
									+ "_"
									+ x
									+ "'>SIN CURSO</div></label>"
									+ "</td>");
						}
					} else {
						// For each day the assignment list is scanned. datoTD is overwritten with
						// a free cell on every entry that does not match, replaced by the action
						// menu on the first match, and break then stops the scan. The cell written
						// is therefore the matched one, or the free cell built on the last entry
						// when nothing matched.
						for (int x = 1; x < 7; x++) {
							for (int h = 0; h < ListaHorario.size(); h++) {
								// Position and day must parse as integers. A non-numeric value
								// throws NumberFormatException partway through the grid, after
								// part of it has already been written.
								int pos = Integer.parseInt(ListaHorario.get(h)
										.getH_posicionBloque());
								int dia = Integer.parseInt(ListaHorario.get(h)
										.getH_dia());
								String aulaAct = ListaHorario.get(h)
										.getH_codigoAula();
								// A slot matches when the record's aula code equals aulas[i] as a
								// string and its block position and day equal posBlo and x.
								if (aulas[i].equals(aulaAct) && posBlo == pos
										&& dia == x) {

									// Editar passes aula, block, day, hours, turno, aula ordinal,
									// teacher code, course code and class code, which lets the
									// edit form receive all three current choices. Eliminar passes
									// only the assignment code.
									datoTD = "<td width='150' align='center'> "
											+ "<div class=\"inline pull-center position-relative dropdown-hover\">\n"
											+ "                                                       <p class=\"btn btn-minier bigger btn-primary \">\n"
											+ "                                                           <i class=\"ace-icon fa fa-cog icon-only bigger-120\"></i>\n"
											+ "                                                           <b>Acción</b>\t\t\t\t\t\t\t</p>\n"
											+ "                                                       <ul class=\"dropdown-menu dropdown-only-icon dropdown-yellow dropdown-caret dropdown-close dropdown-menu-right\">\n"
											+ "                                                           <li>\n"
											+ "                                                               <a title=\"Editar\" class=\"tooltip-success\" href=\"javascript:editar('"
											+ escaparJs(aulas[i])
											+ "','"
											+ posBlo
											+ "','"
											+ x
											+ "','"
											+ lista.get(j).getHor_ini()
											+ "','"
											+ lista.get(j).getHor_fin()
											+ "','"
											+ datosGrupo.getTur_gru()
											+ "','"
											+ contGenral
											+ "','"
											+ ListaHorario.get(h)
													.getH_codigoDocente()
											+ "','"
											+ ListaHorario.get(h)
													.getH_codigoCurso()
											+ "','"
											+ ListaHorario.get(h).getH_clase()
											+ "');\" data-original-title=\"Mark&nbsp;as&nbsp;done\" data-rel=\"tooltip\">\n"
											+ "                                                                   <span class=\"green\">\n"
											+ "                                                                       <i class=\"ace-icon fa fa-pencil bigger-110\"></i>\n"
											+ "                                                                       Editar"
											+ "                                                                   </span>\n"
											+ "                                                               </a>\n"
											+ "                                                           </li>\n"
											+ "                                                           <li>\n"
											+ "                                                               <a title=\"Eliminar\" class=\"tooltip-error\" href=\"javascript:eliminar('"
											+ ListaHorario
													.get(h)
													.getH_codigoHorarioCursoDocente()
											+ "');\" data-original-title=\"Delete\" data-rel=\"tooltip\">\n"
											+ "                                                                   <span class=\"red\">\n"
											+ "                                                                       <i class=\"ace-icon fa fa-trash-o bigger-110\"></i>\n"
											+ "                                                                       Eliminar"
											+ "                                                                   </span>\n"
											+ "                                                               </a>\n"
											+ "                                                           </li>\n"
											+ "                                                       </ul>\n"
											+ "                                                   </div>"
											+ "<br>"
											+ "<b>"
											+ ListaHorario.get(h)
													.getH_nombreCurso()
											+ "</b><br>"
											+ ListaHorario.get(h)
													.getH_apellidosDocente()
											+ ", "
											+ ListaHorario.get(h)
													.getH_nombreDocente()
											+ "</td>";

									break;
								} else {
									datoTD = "<td width='150' align='center' style='vertical-align: middle; cursor: pointer;' onclick=\"alerta1('"
											+ escaparJs(aulas[i])
											+ "','"
											+ posBlo
											+ "','"
											+ x
											+ "','"
											+ lista.get(j).getHor_ini()
											+ "','"
											+ lista.get(j).getHor_fin()
											+ "','"
											+ datosGrupo.getTur_gru()
											+ "','"
											+ contGenral
											+ "')\">"
											+ "<label style='color:red;'><div id='curso_"
											+ contGenral
											+ "_"
											+ posBlo
											+ "_"
											+ x
											+ "'>SIN CURSO</div></label>"
											+ "</td>";

								}
							}
							pw.println(datoTD);
						}
						pw.println("</tr>");
					}

					// Hour lists are built only while the first aula is drawn, because later aulas
					// use the same grupo. Each class row appends its start and end to the
					// '#'-joined lists, for example 08:00#10:00.
					if (i == 0) {
						if (horas_ini == "") {
							horas_ini = lista.get(j).getHor_ini();
							horas_fin = lista.get(j).getHor_fin();
						} else {
							horas_ini = horas_ini + "#"
									+ lista.get(j).getHor_ini();
							horas_fin = horas_fin + "#"
									+ lista.get(j).getHor_fin();
						}

					}
					// posBlo counts class rows only and gives the 1-based block positions that
					// getH_posicionBloque is compared with.
					posBlo++;

				}
				cont++;
			}

			// Each grid ends with a link that calls EliminarTodoAula with that aula and the
			// session's period code.
			pw.println("                </tbody>             </table>         </div>     <table width='100%'>         <tr>             <td></td>             <td align='right' valign='middle' height='40'>                   <a title=\"Eliminar\" style=\"text-decoration:none\" href=\"javascript:EliminarTodoAula('"
					+ escaparJs(aulas[i])
					+ "','"
					+ codPeriodo
					+ "');\"  >\n"
					+ "                                           <span class=\"red\">\n"
					+ "                                               <i class=\"ace-icon fa fa-trash bigger-130\"></i>\n"
					+ "                                               Eliminar el horario del aula"
					+ "                                           </span>\n"
					+ "                                        </a>\n"
					+ "             </td>"
					+ "             <td width='15'></td>"
					+ "         </tr>"
					+ "     </table>"
					+ "</div>"
					+ "</div><br><br>");

			contGenral++;
		}

		// Written once after all grids. With cantidad 0, or an empty detail list, these fields
		// stay empty.
		pw.println("   <input type='hidden' id='hora_inicio' value='"
				+ min_ini
				+ "'>"
				+ "<input type='hidden' id='hora_termino' value='"
				+ max_fin
				+ "'>"
				+ "<input type='hidden' id='cadenaHorasIni' value='"
				+ horas_ini
				+ "'>"
				+ "<input type='hidden' id='cadenaHorasFin' value='"
				+ horas_fin + "'>");
	}

	/**
	 * Builds the same grupo select as cargarGrupoBloque, except that BusquedaBloque also receives
	 * the turno parameter.
	 */
	private void cargarGrupoBloqueArmado(HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		String nombre = request.getParameter("nombre");
		String accion = request.getParameter("accion");
		String codBlo = request.getParameter("codBlo");
		String turno = request.getParameter("turno");

		BloqueServices servicio = new BloqueServices();
		ArrayList<Bloque> lista = null;

		lista = servicio.BusquedaBloque(codBlo, turno);

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		pw.println("   <select id='"
				+ escaparHtml(nombre)
				+ "' class='form-control validate[required]' onChange='"
				+ ServletUbigeo.manejador(accion)
				+ "'>"
				+ "        <option value=''>Seleccione</option>");

		for (int i = 0; i < lista.size(); i++) {
			pw.println("<option value='" + lista.get(i).getCod_gru() + "'>"
					+ lista.get(i).getNom_gru() + "</option>");
		}
		pw.println("    </select>");
	}

	private void armarAsignacionCursoDocGeneral(HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		request.getParameter("bloq");

		String dia = request.getParameter("dia");
		String CodTurno = request.getParameter("Turno");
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
		String horario2 = "";
		// All six turno codes are named here, the same codes armarHorarioAulas offers.
		if (CodTurno.equals("1")) {
			Turno = "MAÑANA";
		} else if (CodTurno.equals("2")) {
			Turno = "TARDE";
		} else if (CodTurno.equals("3")) {
			Turno = "NOCHE";
		} else if (CodTurno.equals("4")) {
			Turno = "MAÑANA - TARDE";
		} else if (CodTurno.equals("5")) {
			Turno = "TARDE - NOCHE";
		} else if (CodTurno.equals("6")) {
			Turno = "TODOS";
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

		if (opcion.equals("1")) {
			horario2 = "Todo el turno";
		} else {
			horario2 = escaparHtml(horaIni) + "<b> a </b>" + escaparHtml(horaFin);
		}

		pw.println("<table width='100%'>"
				+ "     <tr>"
				+ "         <td align='center'>"
				+ "             <table border='0' cellpadding='0' cellspacing='0'>"
				+ "                 <tr><td height='10' colspan='3'></td></tr>"
				+ "         <tr>"
				+ "                     <td><b>Horario:</b></td>"
				+ "                     <td width='20'></td>"
				+ "                     <td > "
				+ horario2
				+ "</td>"
				+ "          </tr>"
				+ "          <tr>"
				+ "                 <td td height='10' colspan='3'> </td>"
				+ "          </tr>"
				+ "         <tr>"
				+ "                     <td><b>Día:</b></td>"
				+ "                     <td width='20'></td>"
				+ "                     <td >"
				+ nombreDia
				+ "</td>"
				+ "          </tr>"
				+ "         <tr>"
				+ "                 <td td height='10' colspan='3'> </td>"
				+ "          </tr>"
				+ "                 <tr>"
				+ "                     <td><b>Turno: </b></td>"
				+ "                     <td width='20'></td>"
				+ "                     <td>"
				+ Turno
				+ "<input id='cmbTurno' type='hidden' value='"
				+ escaparHtml(CodTurno)
				+ "'></td>"
				+ "                 </tr>"
				+ "                 <tr><td height='10' colspan='3'></td></tr>"

				+ "                 <tr>"
				+ "                     <td><b>Curso: </b><span style='color:red;'>*</span></td>"
				+ "                     <td width='20'></td>"
				+ "                     <td>"
				+ "                         <div id='divCursoCombo'>"
				+ "                             <select class='form-control'>"
				+ "                                 <option>seleccione</option>"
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
				+ "                                 <option>seleccione</option>"
				+ "                             </select>"
				+ "                         </div>"
				+ "                     </td>"
				+ "                 </tr>"
				+ "                 <tr><td height='10' colspan='3'></td></tr>"

				+ "                 <tr>"
				+ "                     <td><b>Tipo de clase: </b><span style='color:red;'>*</span></td>"
				+ "                     <td width='20'></td>" + "                     <td>"
				+ "                         <div id='divTipClase'>"
				+ "                             <select id='idClase' class='validate[required] form-control'>"
				+ "                                 <option>seleccione</option>"

		);

		// Class codes and names are written as cargarClase returns them, one option each.
		for (int i = 0; i < listaClase.size(); i++) {
			pw.println("<option value='" + listaClase.get(i).getCodigoClase()
					+ "'>" + listaClase.get(i).getNombreClase() + "</option>");
		}

		// This closing string ends the select and the two tables opened above, so it must stay
		// paired with the opening fragment written before the loop.
		pw.println("</select>"
				+ "                         </div>"
				+ "                     </td>"
				+ "                 </tr>"
				+ "             </table>"
				+ "         </td>" + "     </tr></table>");
	}

	/**
	 * Answers 0 or 1 for whether the course is already placed. With editar 1 it checks one slot by
	 * aula, turno, course, block, day and period. Otherwise, with opcion 1 it adds up the counts
	 * over every aula in codAulas, and with any other opcion it checks codAula alone for the
	 * period.
	 */
	private void consultarCursosGeneral(HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		int dato = 0;
		int datoact = 0;
		HorarioServices servicio = new HorarioServices();

		String codAula = request.getParameter("codAula");
		String Turno = request.getParameter("Turno");
		String codCurso = request.getParameter("codCurso");
		String periodo = request.getParameter("periodo");
		String editar = request.getParameter("editar");
		String bloq = request.getParameter("bloq");
		String dia = request.getParameter("dia");
		String codAulas = request.getParameter("codAulas");
		String opcion = request.getParameter("opcion");
		

		// codAulas is split before the branches, so it must be present even when editar is 1 and
		// the list is not used.
		String[] arrayAulas = codAulas.split("#");

		// editar must be present, and so must opcion when editar is not 1, since equals is called
		// on both.
		if (editar.equals("1")) {
			dato = servicio.consultarCursos(codAula, Turno, codCurso, bloq,
					dia, periodo);
		} else {
			if (opcion.equals("1")) {	
				for (int i = 0; i < arrayAulas.length; i++) {
					// The counts add up across aulas, so counts 0, 2 and 0 give dato 2, which is
					// reported as 1 below.
					datoact = servicio.consultarCursos(arrayAulas[i], Turno,
							codCurso, periodo);
					dato = dato + datoact;

					// Each step prints the loop index and the running total to standard output.
					System.out.println ("---"+i+"-->>>"+dato);

				}

			} else {
				dato = servicio.consultarCursos(codAula, Turno, codCurso,
						periodo);
			}

		}

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		if (dato == 0) {
			pw.println("0");
		} else {
			pw.println("1");
		}
	}
	
	/**
	 * Registers one slot assignment for the general screen on behalf of the logged-in user. The
	 * session must hold a Usuario under usuario, and codClase must parse as an int. Otherwise the
	 * request fails before anything is registered.
	 */
	private void registrarAsigCurDoceHorarioGeneral(HttpServletRequest request, HttpServletResponse response) throws IOException {
		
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
		int codClase = Integer.parseInt(request.getParameter("codClase"));
		
		System.out.println("akiiiiiiiiiiiiiiiiiiiiiiiii");
		
		// This screen builds no group of aulas (grupo_aulas), so cod_gru_aul is written as 0
		int dato = servicios.registrarAsigCurDoceHorario(codAula, dia, bloq, Hini, Hfin, codTurno, codCurso, codDocente, periodo, codGru, codUsuario, codClase, "0");
		
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		
		// The service result is the whole body, followed by a line separator.
		pw.println(dato);
	}

    /**
     * Writes the same conflict table as verCruce, but passes the period to the service and wraps
     * the table in the styled Lista de cruces box.
     */
    private void verCruceIndividual(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        HorarioServices servicios = new HorarioServices();
        ArrayList<Aula> lista = new ArrayList<>();
        String dia = request.getParameter("dia");
        String Hini = request.getParameter("Hini");
        String Hfin = request.getParameter("Hfin");
        String codDocente = request.getParameter("codDocente");
        String periodo = request.getParameter("periodo");
        // verCruceIndividual receives day, start, end, teacher code and period, in that order.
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
            // As in verCruce, stored hours need at least one colon, and only hours and minutes are
            // shown.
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

    /**
     * Registers one course and teacher over several slots at once. cadenaTotal goes to the service
     * unchanged, together with the course's start and end hours, day, turno, course, teacher,
     * period, grupo, user and class, and the integer result is written as the body.
     */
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
        // codClase is the only parameter parsed here. A missing or non-numeric value throws before
        // the service is called.
        int clase = Integer.parseInt(request.getParameter("codClase"));
        int dato = servicios.registrarAsigCurDoceHorarioMasivo(cadenaTotal, hora_inicio, hora_termino, dia,
                codTurno, codCurso, codDocente, periodo,
                codGru, codUsuario, clase);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println(dato);
    }

    /**
     * Writes the same conflict table as verCruceIndividual, filled by the service's
     * verCruceMasivio method.
     */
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

    /**
     * Deletes one assignment by its code and records the session user with it. It writes no body
     * and sets no content type. The session must hold a Usuario, or getCodigoUsuario throws
     * NullPointerException.
     */
    private void EliminarHorarioCurso(HttpServletRequest request, HttpServletResponse response) {
        HttpSession session_actual = request.getSession(true);
        Usuario usuario = (Usuario) session_actual.getAttribute("usuario");
        int codUsuario = usuario.getCodigoUsuario();
        String codHorarioCursoDocente = request.getParameter("codHorarioCursoDocente");
        HorarioServices servicios = new HorarioServices();
        servicios.eliminarHorarioCurso(codHorarioCursoDocente, codUsuario);
    }

    /**
     * Builds the edit form for an existing assignment. Course, teacher and class type are
     * preselected from codigoCurso, codigoDocente and clase. The teacher list holds what
     * cargarDocentesDisponibles returns for the turno, day, course and period. Changing the course
     * calls cargarDocentesDisponibles and recargar in the page, with opcion, bloq and dia as
     * arguments.
     */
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
        // codigoCurso is read twice: parsed as int to match listaCurso, and as text for the
        // teacher lookup. A missing or non-numeric value throws NumberFormatException before any
        // output.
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
        // The full course list is loaded, not only the courses available for this slot.
        listaCurso = servCurso.cargarCurso();
        //pasando al objeto docente los siguientes parametros:
        listaDocente = servDocente.cargarDocentesDisponibles(CodTurno, dia, codcurso, periodo);
        String nombreDia = "";
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        String Turno = "";
        String horario = "";
        // Only turno codes 1 to 3 are named. The hidden cmbTurno input still carries the raw code.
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
            // escapeHtml writes a missing hour as the text null.
            horario = escapeHtml(horaIni) + "<b> a </b>" + escapeHtml(horaFin);
        }
        // The three arguments pass through jsArgument because they sit inside the single-quoted
        // onChange attribute. Numbers pass bare, and anything else becomes an escaped string
        // literal.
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
            // The course whose int code equals codigoCurso is marked selected. If none matches,
            // the seleccione placeholder is shown.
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
            // Teachers are matched by string equality on the code, so every list entry must have a
            // non-null code.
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
            // Class types are matched by int value against clase.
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

    /**
     * Turns a request value into a JavaScript argument for a single-quoted HTML attribute. null
     * becomes the literal null, and plain numbers pass bare. Anything else becomes a double-quoted
     * literal in which only ASCII letters and digits are kept. Every other character becomes a
     * backslash-u escape with four hex digits, so a space becomes the escape for 0020.
     */
    private static String jsArgument(String s) {
        if (s == null) {
            return "null";
        }
        // Integers and plain decimals such as 7, -3 or 2.5 are returned bare and become JavaScript
        // numbers. A value such as 1e5 or .5 does not match and is quoted.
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
        // The surrounding double quotes become &quot;, so the literal can sit inside any quoted
        // attribute. The browser decodes them back before running the script.
        return escapeHtml(sb.toString());
    }

	/**
	 * Read-only version of armadoHorarioGeneral. It draws the same grids for the same aulas, grupo
	 * and session period, but filled slots show only course and teacher, free slots have no click
	 * handler, and no delete link or hidden fields follow.
	 */
	private void armadoHorarioGeneralVer(HttpServletRequest request, HttpServletResponse response) throws IOException {
		HttpSession session_actual = request.getSession(true);
		PeriodoAcademico periodo = (PeriodoAcademico) session_actual.getAttribute("periodo");

		AulaServices servicios = new AulaServices();
		BloqueServices serviciosBlo = new BloqueServices();
		HorarioServices serviciosHor = new HorarioServices();

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		int cantidad = Integer.parseInt(request.getParameter("cantidad"));
		String codAulas = request.getParameter("codAulas");
		// only validated as numbers, the values themselves are not used
		Integer.parseInt(request.getParameter("codBlo"));
		Integer.parseInt(request.getParameter("codGru"));
		String codGrupo = request.getParameter("codGru");
		String datoTD = "";
		String[] aulas = codAulas.split("#");
		Bloque datosGrupo = new Bloque();
		datosGrupo = serviciosBlo.consultarTurno(codGrupo);
		String nomTurno = "";
		// Only turno codes 1 to 3 are named here, unlike the six names in armadoHorarioGeneral, so
		// the combined turnos show an empty label.
		if (datosGrupo.getTur_gru().equals("1")) {
			nomTurno = "MAÑANA";
		} else if (datosGrupo.getTur_gru().equals("2")) {
			nomTurno = "TARDE";
		} else if (datosGrupo.getTur_gru().equals("3")) {
			nomTurno = "NOCHE";
		}
		String min_ini = "";
		String max_fin = "";
		String horas_ini = "";
		String horas_fin = "";
		int contGenral = 1;
		for (int i = 0; i < cantidad; i++) {
			String nomAula = servicios.consultarAula(aulas[i]);
			pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
					+ "                       <div class=\"table-header\">\n"
					+ "                           <table width='100%'>"
					+ "                               <tr>" + "                                   <td><span class='badge badge-warning'>"
					+ contGenral + "</span> &nbsp;&nbsp;" + nomAula + "</td>"
					+ "                                   <td align='right' >"
					+ "                                   <!--<span class='badge badge-warning'> "
					+ "                                       <div class=\"pull-right action-buttons\">\n"
					+ "                                           <a class=\"red\" href=\"#\">\n"
					+ "                                               <i class=\"ace-icon fa fa-trash-o bigger-150\"></i>\n"
					+ "                                           </a>\n"
					+ "                                       </div>"
					+ "                                   </span>-->"
					+ "                                       <i class='ace-icon fa fa-calendar icon-on-right bigger-110'></i> Turno: "
					+ nomTurno + "</td>" + "                                   </td>"
					+ "                                   <td width='10' ></td>"
					+ "                               </tr>" + "                           </table>"
					+ "                       </div>\n" + "                       <div>\n"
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
					+ "                                       </tr>\n" + "                                   </thead>\n"
					+ "                                   <tbody>");

			ArrayList<Bloque> lista = new ArrayList<Bloque>();
			lista = serviciosBlo.consultarDetalleBloque(codGrupo);
			int cont = 1;
			int posBlo = 1;//variable del orden del horario por turno: 1,2,3,4,5,6,7,8...
			// The session period code is turned into text for consultarDatosHorario. A missing
			// periodo attribute throws here.
			String codPeriodo = "" + periodo.getCodigoPeriodo();
			ArrayList<Horario> ListaHorario = new ArrayList<Horario>();
			ListaHorario = serviciosHor.consultarDatosHorario(aulas[i], codPeriodo);
			for (int j = 0; j < lista.size(); j++) {
				if (i == 0 && j == 0) min_ini = lista.get(j).getHor_ini();
				if (i == 0 && j == lista.size() - 1) max_fin = lista.get(j).getHor_fin();

				if ((cont % 2 == 0)) {
					pw.println("<tr style='background-color:#B8E0F3;'>"
							+ "     <td align='center'  style='vertical-align: middle;' >" + lista.get(j).getHor_ini()
							+ " a " + lista.get(j).getHor_fin() + "</td>"
							+ "     <td colspan='6' align='center'> R E C E S O </td>" + " </tr>");
				} else {
					pw.println(
							"<tr>" + "     <td align='center' style='vertical-align: middle;'>" + lista.get(j).getHor_ini()
									+ " a " + lista.get(j).getHor_fin() + "</td>");
					// With no assignments, every class cell shows SIN CURSO in red and cannot be
					// clicked.
					if (ListaHorario.size() == 0) {
						for (int x = 1; x < 7; x++) {
							pw.println(
									"     <td width='150' align='center' style='vertical-align: middle;' ><label style='color:red;'>SIN CURSO</label></td>");
						}
					} else {

						for (int x = 1; x < 7; x++) {
							// The scan keeps the last free cell unless a match is found. On a
							// match, break leaves the course and teacher cell in datoTD.
							for (int h = 0; h < ListaHorario.size(); h++) {
								int pos = Integer.parseInt(ListaHorario.get(h).getH_posicionBloque());
								int dia = Integer.parseInt(ListaHorario.get(h).getH_dia());
								String aulaAct = ListaHorario.get(h).getH_codigoAula();
								if (aulas[i].equals(aulaAct) && posBlo == pos && dia == x) {
									datoTD = "<td width='150' align='center'> <b>"
											+ ListaHorario.get(h).getH_nombreCurso() + "</b>" + "<br>"
											+ ListaHorario.get(h).getH_apellidosDocente() + ", "
											+ ListaHorario.get(h).getH_nombreDocente() + "</td>";
									break;
								} else {
									datoTD = "<td width='150' align='center' style='vertical-align: middle; ' ><label style='color:red;'>SIN CURSO</label></td>";
								}
							}// fin for
							pw.println(datoTD);
						}
						pw.println("</tr>");
					} // fin else
					if (i == 0) {
						if (horas_ini == "") {
							horas_ini = lista.get(j).getHor_ini();
							horas_fin = lista.get(j).getHor_fin();
						} else {
							horas_ini = horas_ini + "#" + lista.get(j).getHor_ini();
							horas_fin = horas_fin + "#" + lista.get(j).getHor_fin();
						}
					}
					posBlo++;
				}
				cont++;
			}
			pw.println("                </tbody>"
					+ "             </table>" + "         </div>" + "     </div></div>");
			contGenral++;
		} // fin for
	}

	/**
	 * Deletes every assignment of one aula for one period on behalf of the session user. Nothing
	 * is written, not even the content type, and a session without usuario throws
	 * NullPointerException.
	 */
	private void eliminarHorarioTodoAula(HttpServletRequest request, HttpServletResponse response) {
		HttpSession session_actual = request.getSession(true);
		Usuario usuario = (Usuario) session_actual.getAttribute("usuario");
		int codUsuario = usuario.getCodigoUsuario();
		String codAula = request.getParameter("codAula");
		String periodo = request.getParameter("periodo");
		HorarioServices servicios = new HorarioServices();
		servicios.eliminarHorarioTodoAula(codAula, periodo, codUsuario);
	}

	/**
	 * Lists the change history of one aula in one period. Each row shows grupo, user, day, block
	 * position, hours, course, registration date and time, and action, and is coloured by day.
	 */
	private void armarHistorial(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String periodo = request.getParameter("periodo");
		String aula = request.getParameter("aula");
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		HorarioServices servicio = new HorarioServices();
		ArrayList<Horario> lista = new ArrayList<Horario>();
		// historial takes the period first and the aula second.
		lista = servicio.historial(periodo, aula);
		pw.println(
				"<div style=\"border: 1px solid #CCCCCC;\">\n" + "                       <div class=\"table-header\">\n"
						+ "         Listado del historial                         </div>\n"
						+ "                       <div>\n"
						+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
						+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
						+ "                                   <thead>\n"
						+ "                                       <tr role=\"row\" style='font-size:11px;'>\n"
						+ "                                           <th style='padding:1px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >BLOQUE/GRUPO</th>\n"
						+ "                                           <th style='padding:1px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">USUARIO</th>\n"
						+ "                                           <th style='padding:1px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">DÍA</th>\n"
						+ "                                           <th style='padding:1px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">POSICIÓN</th>\n"
						+ "                                           <th style='padding:1px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">HORARIO</th>\n"
						+ "                                           <th style='padding:1px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CURSO</th>\n"
						+ "                                           <th style='padding:1px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">FECHA<BR>HORA</th>\n"
						+ "                                           <th style='padding:1px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ACCIÓN</th>\n"
						+ "                                       </tr>\n" + "                                   </thead>\n"
						+ "                                   <tbody>");
						// nomdia and tr are declared outside the loop. An entry whose day is not 1
						// to 6 therefore reuses the previous entry's day name and colour, or gets
						// empty ones on the first row.
						String nomdia = "";
						String turno = "";
						String tr = "";
						for (int i = 0; i < lista.size(); i++) {
							if (lista.get(i).getH_dia().equals("1")) {
								nomdia = "LUNES";
								tr= "9DDAC8";
							} else if (lista.get(i).getH_dia().equals("2")) {
								nomdia = "MARTES";
								tr= "F4F5AB";
							} else if (lista.get(i).getH_dia().equals("3")) {
								nomdia = "MIÉRCOLES";
								tr= "FC9AA5";
							} else if (lista.get(i).getH_dia().equals("4")) {
								nomdia = "JUEVES";
								tr= "B9CAFF";
							} else if (lista.get(i).getH_dia().equals("5")) {
								nomdia = "VIERNES";
								tr= "FFDDB9";
							} else if (lista.get(i).getH_dia().equals("6")) {
								nomdia = "SÁBADO";
								tr= "CD8BC5";
							}
							// Both hours need at least one colon, and seconds are dropped in the
							// HORARIO cell.
							String[] horIni = lista.get(i).getH_horarioInicio().split(":");
							String[] horFin = lista.get(i).getH_horarioFinal().split(":");
							if (lista.get(i).getH_codigoTurno().equals("1")) {
								turno = "MAÑANA";
							} else if (lista.get(i).getH_codigoTurno().equals("2")) {
								turno = "TARDE";
							} else if (lista.get(i).getH_codigoTurno().equals("3")) {
								turno = "NOCHE";
							}
	
							// The stored date must have three '-'-separated parts. They are
							// written in reverse order joined by '/', so the last part comes
							// first.
							String[] fecha = lista.get(i).getH_fecha().split("-");
							String fechaReg = fecha[2] + "/" + fecha[1] + "/" + fecha[0];
							String[] hora = lista.get(i).getH_hora().split(":");
	
							String horaReg = "";
							// hora[0] must parse as an int, and hora[1] must exist, because both
							// branches read it.
							int horaInt = Integer.parseInt(hora[0]);
							int minInt = Integer.parseInt(hora[1]);
							String horaStr = "";
							// Hours 12 to 23 are PM, and 13 and above lose 12, so 13:05 becomes
							// 01:05 PM and 12:30 stays 12:30 PM. Hours 0 to 11 keep their original
							// text, so 00:15 prints as 00:15 AM.
							if (horaInt > 11) {
								horaInt = horaInt > 12 ? horaInt - 12 : horaInt;
								if (horaInt < 10) {
									horaStr = "0" + horaInt;
								} else {
									horaStr = "" + horaInt;
								}
								horaReg = horaStr + ":" + hora[1] + " PM";
							} else {
								horaReg = hora[0] + ":" + hora[1] + " AM";
							}
							// The day colour is inserted as a hex code after '#' in the row's
							// background style.
							pw.println("<tr style='background-color:#"+tr+"; font-size:11px;'>"
									+ "     <td style='vertical-align: middle; padding:1px;' align='center'>"
							+ lista.get(i).getH_nombreGrupo() + "</td>"
							+ "     <td style='vertical-align: middle; padding:1px;'>" + lista.get(i).getH_nombreUsuario()
							+ "</td>" + "     <td style='vertical-align: middle; padding:1px;' align='center'>" + nomdia
							+ "</td>" + "     <td style='vertical-align: middle; padding:1px;' align='center'>"
							+ lista.get(i).getH_posicionBloque() + "°</td>"
							+ "     <td style='vertical-align: middle; padding:1px;' align='center'>" + horIni[0] + ":"
							+ horIni[1] + "<BR>" + horFin[0] + ":" + horFin[1] + "</td>"
							+ "     <td style='vertical-align: middle; padding:1px;'>" + lista.get(i).getH_nombreCurso()
							+ "</td>" + "     <td style='vertical-align: middle; padding:1px;' align='center'>"
							+ fechaReg + "<BR>" + horaReg + "</td>"
							+ "     <td style='vertical-align: middle; padding:1px;' align='center'>"
							+ lista.get(i).getH_accion() + "</td>"
							+ "</tr>");
						}
								
						// Closes the history table and its wrappers. With an empty list only the
						// header row is shown.
						pw.println("                </tbody>"
								+ "             </table>" + "         </div>" + "     </div></div>");
	}

	/**
	 * Variant of armarHorarioAulas without the turno select. It runs the same bloque and grupo
	 * existence checks on the cantSelec text and answers 0, 1, or a form with a bloque select, a
	 * grupo select and the Vista previa button.
	 */
	private void armarHorarioAulas2(HttpServletRequest request, HttpServletResponse response) throws IOException {
		request.getParameter("codAulas");
		// cantSelec is fixed at 1 here, so the bloque select branch below is always taken,
		// whatever number the request sent.
		int cantSelec = 1;
		String cantSe = request.getParameter("cantSelec");
		BloqueServices servicioBlo = new BloqueServices();
		// The raw cantSelec text, not the fixed int, is what both service checks receive.
		int cantBlo = servicioBlo.consultaBloque(cantSe);
		ArrayList<Bloque> lista = null;
		lista = servicioBlo.cargarBloque();
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		int res = 3;
		if (cantBlo == 0) {
			res = 0;
		} else {
			int cantGru = servicioBlo.consultaGrupo(cantSe);
			if (cantGru == 0) {
				res = 1;
			}
		}
		if (res == 0) {
			pw.println(0);// sin bloque para las aulas
		} else if (res == 1) {
			pw.println(1);// sin grupo para las aulas
		} else {
			pw.println("<center > <table border='0' width='300'>"
					+ "     <tr>"
					+ "         <td colspan='3' height='20'></td>" 
					+ "     </tr>"
					+ "     <tr>" 
					+ "         <td><b>Bloque: </b> <span style='color:red;'>*</span></td>"
					+ "         <td width='10'></td>" 
					+ "         <td>");
			if (cantSelec == 1) {
				// The bloque select calls primeracargarGrupo on change here, not cargarGrupo as in
				// armarHorarioAulas.
				pw.println(
						"<select id='bloque' class='form-control validate[required]' onchange='primeracargarGrupo();'>");
				pw.println("<option value=''>Seleccione</option>");
				for (int i = 0; i < lista.size(); i++) {
					pw.println("<option value='" + lista.get(i).getCod_blo() + "'>" + lista.get(i).getNom_blo()
							+ "</option>");
				}
				pw.println("</select>");
			} else {
				for (int i = 0; i < lista.size(); i++) {
					if (lista.get(i).getCod_blo() == cantSelec) {
						pw.println("<input type='hidden' id='bloque' value='" + lista.get(i).getCod_blo() + "' >");
						pw.println("<label>" + lista.get(i).getNom_blo() + "</label>");
					}
				}
			}

			pw.println("         </td>" 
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
					+ "                 </select>" + "             </div>" 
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
					+ "</table></center>");
		}
	}

	/**
	 * Builds a grupo select like cargarGrupoBloque, but from BusquedaListaBloqueHorario, which
	 * returns Grupo objects. Each option's value is getCodigo, and its text joins the grupo name
	 * and its year with a dash.
	 */
	private void cargarGrupoBloqueArmado2(HttpServletRequest request, HttpServletResponse response) throws IOException {

		String nombre = request.getParameter("nombre");
		String accion = request.getParameter("accion");
		String codBlo = request.getParameter("codBlo");
		BloqueServices servicio = new BloqueServices();
		ArrayList<Grupo> lista = null;
		lista = servicio.BusquedaListaBloqueHorario(codBlo);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		pw.println("   <select id='" + escaparHtml(nombre) + "' class='form-control validate[required]'"
				+ " onChange='" + ServletUbigeo.manejador(accion) + "'>"
				+ "        <option value=''>Seleccione</option>");
		for (int i = 0; i < lista.size(); i++) {
			pw.println("<option value='" + lista.get(i).getCodigo() + "'>" + lista.get(i).getNombreGrupo() + " - "
					+ lista.get(i).getAnio() + "</option>");
		}
		pw.println("    </select>");
	}

	/**
	 * Draws the hours of a grupo as a table with one column per day and one row per block. The
	 * grupo string from BusquedaDatosBloqueHorario is a '!'-separated list of entries. In each
	 * entry the '#'-separated field 0 is the block count, field 2 is the day from 1 to 6, and
	 * field 3 holds the hour ranges separated by '¡', each written as start-end.
	 */
	private void armarGrupoHorarioGenerar2(HttpServletRequest request, HttpServletResponse response)throws IOException {

		String codigo = request.getParameter("codGruBlo");
		BloqueServices servicios = new BloqueServices();
		Grupo grupo = new Grupo();
		grupo = servicios.BusquedaDatosBloqueHorario(codigo);
		// cadena must not be null, because split is called on it next.
		String cadena = grupo.getCadena();
		String nombreGru = grupo.getNombreGrupo();
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		// An empty cadena gives one empty entry, whose field 0 then fails to parse as an int.
		String[] array1 = cadena.split("!");// horarios
		// the highest first field gives the number of rows
		int x = 0;
		for (int i = 0; i < array1.length; i++) {
			String[] array2 = array1[i].split("#");
			// Every entry's field 0 must parse as an int. For entries with block counts 4, 6 and
			// 5, x becomes 6 and six rows are drawn.
			if (x < Integer.parseInt(array2[0])) {
				x = Integer.parseInt(array2[0]);
			}
		}

		pw.println(
			"<div style=\"border: 1px solid #CCCCCC;\">\n" 
						+ "                       <div class=\"table-header\">\n"
						+ " HORARIO " + nombreGru + " " 
			+ "                       </div>\n"
						+ "                       <div>\n" 
			+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
						+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
						+ "                                   <thead>\n"
						+ "                                       <tr role=\"row\">\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >LUNES</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MARTES</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MIÉRCOLES</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">JUEVES</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">VIERNES</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SÁBADO</th>\n"
						+ "                                       </tr>\n" 
						+ "                                   </thead>\n"
						+ "                                   <tbody>"
		); 
	
		String HorIni = "";
		String HorFin = "";
		
		int contenido = 0;
		// t is the 1-based row and i the day. An entry fills the cell when its day field equals i
		// as text and its block count reaches t.
		for (int t = 1; t <= x; t++) {
			pw.println("<tr>");
			for (int i = 1; i <= 6; i++) {
				for (int j = 0; j < array1.length; j++) {
					String[] array2 = array1[j].split("#");
					// If several entries of the same day qualify, each one overwrites HorIni and
					// HorFin, so the last one in cadena wins.
					if (array2[2].equals("" + i) && Integer.parseInt(array2[0]) >= t ) {
						String[] horas = array2[3].split("¡");
						int h = t - 1;
						// Row t reads range t minus 1. With field 3 set to 08:00-09:00¡09:00-10:00
						// and t equal to 2, the cell shows 09:00 over 10:00. Field 3 must hold at
						// least as many ranges as field 0 says, each containing a '-'.
						String[] hora = horas[h].split("-");
						HorIni = hora[0];
						HorFin = hora[1];
						contenido = 1;
					}
				}
				if (contenido == 1) {
					// The header has no HORARIO column, so each row has exactly six cells, one per
					// day.
					pw.println("<td align='center' style=' vertical-align:middle;'>"+ HorIni + "<br>" + HorFin + "</td>");
				} else {
					pw.println("<td align='center' style='color:red; background-color:#F5A9A9; vertical-align:middle;'>SIN HORARIO</td>");
				}
				// contenido is reset after each day so that the next day starts out empty.
				contenido = 0;
			} // for de td
			pw.println("</tr>");
		} // for de tr
		// The hidden inputs keep the row count and the raw grupo string in the page. cadena is
		// written into the attribute as received.
		pw.println("</table><br><br>"
				+ "<input type='hidden' id='codBloqMax'" + "value='" + x + "'>"
				+ "<input type='hidden' id='cadenaGrupo'" + "value='" + cadena + "'>" + "");
	}

	/**
	 * Stores the later form of the selection in the session under armandoHorario, replacing any
	 * earlier value: the group string and the grupo code instead of bloque and grupo numbers.
	 * cantSelec must parse as an int, and nothing is written to the response.
	 */
	private void sessionArmadoHorario2(HttpServletRequest request, HttpServletResponse response){
		Horario horario = new Horario();
		int cantSelec = Integer.parseInt(request.getParameter("cantSelec"));
		String codAulas = request.getParameter("codAulas");
		String cadena = request.getParameter("cadena");
		String codigo = request.getParameter("codigo");
		String cadenaAulas = request.getParameter("cadenaAulas");
		horario.setArmarHoraio_cantidad(cantSelec);
		horario.setArmarHoraio_codAulas(codAulas);
		horario.setArmarHoraio_cadena(cadena);
		horario.setArmarHoraio_codigo(codigo);
		horario.setArmarHoraio_cadenaAulas(cadenaAulas);
		HttpSession session_actual = request.getSession(true);
		session_actual.setAttribute("armandoHorario", horario);
	}

    // Arma el horario general de las aulas indicadas y los campos ocultos con el rango horario de cada dia
    private void armadoHorarioGeneral2(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // getSession(true) creates a session when none exists. A new session carries no "periodo"
        // attribute, so the request needs an existing session that already has one.
        HttpSession session_actual = request.getSession(true);
        PeriodoAcademico periodo = (PeriodoAcademico) session_actual.getAttribute("periodo");
        // codPeriodo is read once and reused for the group registration, for every slot lookup and
        // for the delete links.
        int codPeriodo = periodo.getCodigoPeriodo();
        AulaServices servicios = new AulaServices();
        BloqueServices servicios2 = new BloqueServices();
        HorarioServices serviciosHor = new HorarioServices();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        // cantidad is the number of aulas drawn. It must not exceed the number of codes in
        // codAulas, since aulas[i] is read for each one.
        int cantidad = Integer.parseInt(request.getParameter("cantidad"));
        // codigo identifies the grupo string. It goes unchanged to registrarGrupoAula and into
        // every alerta1 and editar call below.
        String codAulas = request.getParameter("codAulas"), codigo = request.getParameter("codigo");
        String cadena = request.getParameter("cadena");
        String cadenaAulasGrabada = request.getParameter("cadenaAulas");
        String datoTD = "";

        // Codes are '#'-separated. split drops trailing empty entries, so "A1#A2#" gives two
        // codes.
        String aulas[] = codAulas.split("#");

        //Grabacion en la BD del grupo de aulas
        String cadenaAulas = "";
        // cadenaAulas must not be null. When it is empty, the group is built from codAulas, so
        // "A1#A2" becomes "A1,A2".
        if (cadenaAulasGrabada.equals("")) {
            cadenaAulas = codAulas.replace("#", ",");
        } else {
            cadenaAulas = cadenaAulasGrabada;
        }
        // The chosen group text is printed to standard output before it is registered.
        System.out.println("cadenaAulas>>>>>> " + cadenaAulas);

        // The group is recorded with the count of all codes in codAulas, not with cantidad. Its
        // returned code ends up in the hidden grupoAulas field.
        int codigoGrupoAulas = serviciosHor.registrarGrupoAula(codPeriodo, cadenaAulas, aulas.length, codigo);

        //Variables nuevas
        String min_ini_1 = "", min_ini_2 = "", min_ini_3 = "", min_ini_4 = "", min_ini_5 = "", min_ini_6 = "", max_fin_1 = "", max_fin_2 = "", max_fin_3 = "", max_fin_4 = "", max_fin_5 = "", max_fin_6 = "";
        String horas_ini_1 = "", horas_ini_2 = "", horas_ini_3 = "", horas_ini_4 = "", horas_ini_5 = "", horas_ini_6 = "", horas_fin_1 = "", horas_fin_2 = "", horas_fin_3 = "", horas_fin_4 = "", horas_fin_5 = "", horas_fin_6 = "";
        int contGenral = 1;

        //Buscar el maximo numero de bloques
        String[] array1 = cadena.split("!");
        int x = 0;
        for (int i = 0; i < array1.length; i++) {
            String[] array2 = array1[i].split("#");
            // Field 0 of every entry must parse as an integer. An empty cadena yields one empty
            // entry and parseInt throws. x becomes the number of rows drawn for each aula.
            if (x < (Integer.parseInt(array2[0]))) {
                x = Integer.parseInt(array2[0]);
            }
        }

        //CABECERA DEL HORARIO GENERAL
        for (int i = 0; i < cantidad; i++) {

            // The aula name is escaped before it goes into the badge row.
            String nomAula = servicios.consultarAula(aulas[i]);

            // The hidden cadenaAulasHorario input is written before every aula grid and always
            // holds the same group text.
            pw.println("<input type='hidden' id='cadenaAulasHorario' value='" + escaparHtml(cadenaAulas) + "'><div style=\"border: 1px solid #CCCCCC;\">\n"
                    + "                       <div class=\"table-header\">\n"
                    + "                           <table width='100%'>"
                    + "                               <tr>"
                    + "                                   <td><span class='badge badge-warning'>" + contGenral + "</span> &nbsp;&nbsp;" + escaparHtml(nomAula) + "</td>"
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

            // The service takes the period and the day as strings.
            String codPeriodo2 = "" + codPeriodo;
            String HorIni = "";
            String HorFin = "";
            // These counters are declared per aula, so block positions restart at 1 for every
            // aula.
            int dia1 = 0, dia2 = 0, dia3 = 0, dia4 = 0, dia5 = 0, dia6 = 0;
            // The cont_dia counters let the first matched block of each day set that day's
            // min_ini. Each goes from 1 to 2 once and then stays there.
            int cont_dia1 = 1, cont_dia2 = 1, cont_dia3 = 1, cont_dia4 = 1, cont_dia5 = 1, cont_dia6 = 1;
            // diaPos and diaGen carry the position and day of the last matched entry from the scan
            // to the cell writers. When a day has no match they keep the previous day's values,
            // but contenido is 0 then and they are not read.
            int diaPos = 0, diaGen = 0, contenido = 0;
            for (int t = 1; t <= x; t++) {
                pw.println("<tr>");
                String bloqueGrupoDia = "";
                for (int f = 1; f <= 6; f++) {
                    //Si tiene horario
                    for (int j = 0; j < array1.length; j++) {
                        String[] array2 = array1[j].split("#");
                        // The day field is compared as text, so it must be exactly "1" to "6". A
                        // value such as "01" matches no column.
                        if (array2[2].equals("" + f)) {
                            // An entry fills row t only if it has at least t blocks. With x = 4
                            // and a day whose only entry has 2 blocks, rows 3 and 4 of that day
                            // get the SIN HORARIO cell.
                            if (Integer.parseInt(array2[0]) >= t) {
                                //Hora del bloque actual
                                String[] horas = array2[3].split("¡");
                                // Rows are 1-based and the hour list is 0-based. For field 3
                                // "08:00-09:00¡09:00-10:00" and t = 2, horas[1] gives HorIni
                                // "09:00" and HorFin "10:00". Field 3 must hold at least as many
                                // ranges as field 0 says, each with a '-'.
                                int h = t - 1;
                                String[] hora = horas[h].split("-");
                                HorIni = hora[0];
                                HorFin = hora[1];
                                bloqueGrupoDia = array2[0];

                                //Posicion del dia
                                if (f == 1) {
                                    // Counts the matched blocks of this day within the current
                                    // aula, giving the 1-based position used to look up and
                                    // identify the slot. If several entries for the same day reach
                                    // row t, each one increments the counter and the last one
                                    // decides the hours. The other five days follow the same rule.
                                    dia1 = dia1 + 1;
                                    diaPos = dia1;
                                    diaGen = f;
                                } else if (f == 2) {
                                    dia2 = dia2 + 1;
                                    diaPos = dia2;
                                    diaGen = f;
                                } else if (f == 3) {
                                    dia3 = dia3 + 1;
                                    diaPos = dia3;
                                    diaGen = f;
                                } else if (f == 4) {
                                    dia4 = dia4 + 1;
                                    diaPos = dia4;
                                    diaGen = f;
                                } else if (f == 5) {
                                    dia5 = dia5 + 1;
                                    diaPos = dia5;
                                    diaGen = f;
                                } else if (f == 6) {
                                    dia6 = dia6 + 1;
                                    diaPos = dia6;
                                    diaGen = f;
                                }
                                contenido = 1;
                            }
                        }
                    }

                    // Day and position are converted to text for
                    // consultarDatosHorarioAulaPorPosicionDiaria.
                    String dia = "" + f;
                    String posicion = "" + diaPos;
                    
                    // A block takes two columns, hour and course, to match colspan='2' in the
                    // header. The else branch uses a single cell with colspan='2' to keep the
                    // columns aligned.
                    if (contenido == 1) {

                        Horario DatosHorario = new Horario();
                        // The slot is looked up by aula, period, day and position within the day,
                        // not by hour. The returned Horario must not be null, because getH_estado
                        // is called on it below.
                        DatosHorario = serviciosHor.consultarDatosHorarioAulaPorPosicionDiaria(aulas[i], codPeriodo2, dia, posicion);

                        // The narrow first cell shows the hours in white on #62A8D1. They are
                        // escaped because they come from the group string.
                        pw.println("<td align='center' style='width:4%; color:white; background-color:#62A8D1; vertical-align:middle; font-size: 10px; '>" + escaparHtml(HorIni) + "<br>" + escaparHtml(HorFin) + "</td>");

                        //Rango de horas de cada dia, tomado solo de la primera aula
                        if (i == 0) {
                            if (dia.equals("1")) {

                                // min_ini keeps the start of the first block met for the day.
                                // max_fin is overwritten on every row and ends as the end of the
                                // last block. This relies on the rows arriving in time order.
                                if (cont_dia1 == 1) {
                                    min_ini_1 = HorIni;
                                    cont_dia1 = cont_dia1 + 1;
                                }
                                max_fin_1 = HorFin;

                                // Builds the '#'-joined lists, so two blocks starting at 08:00 and
                                // 09:00 give "08:00#09:00".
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
                                    cont_dia2 = cont_dia2 + 1;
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
                                    cont_dia3 = cont_dia3 + 1;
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
                                    cont_dia4 = cont_dia4 + 1;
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
                                    cont_dia5 = cont_dia5 + 1;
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
                                    cont_dia6 = cont_dia6 + 1;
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

                        // A null state means the slot has no course, so the cell is made clickable
                        // and calls alerta1. This requires the query to return a non-null Horario
                        // for every position.
                        if (DatosHorario.getH_estado() == null) {
                            // The div id joins the aula ordinal, block position and day. These are
                            // the same three numbers passed to alerta1 and editar, and they give
                            // each slot on the page its own id. Those numbers and cantidad are
                            // ints, so they need no escaping.
                            pw.println("<td align='center' style='width:12%; vertical-align:middle; cursor: pointer;' onclick=\"alerta1('" + cantidad + "','" + escaparJs(bloqueGrupoDia) + "','" + escaparJs(aulas[i]) + "','" + diaPos + "'," + diaGen + ",'" + escaparJs(HorIni) + "','" + escaparJs(HorFin) + "','" + escaparJs(codigo) + "','" + contGenral + "')\" >"
                                    + "     <label style='color: red;'><div id='curso_" + contGenral + "_" + diaPos + "_" + diaGen + "'>SIN CURSO </div></label>" + " </td>");
                        } else {
                            // A filled slot shows an Acción dropdown with Editar and Eliminar.
                            // Editar takes the aula code from the slot record rather than from
                            // aulas[i], and Eliminar takes the assignment code.
                            pw.println("<td align='center' style='width:12%; vertical-align:middle;'  >"
                                    + "     <label >"
                                    + "         <div id='curso_" + contGenral + "_" + diaPos + "_" + diaGen + "'> "
                                    + "<div class=\"inline pull-center position-relative dropdown-hover\">\n"
                                    + "                                                       <p class=\"btn btn-minier bigger btn-primary \">\n"
                                    + "                                                           <i class=\"ace-icon fa fa-cog icon-only bigger-120\"></i>\n"
                                    + "                                                           <b>Acción</b>"
                                    + "\t\t\t\t\t\t\t</p>\n"
                                    + "                                                       <ul class=\"dropdown-menu dropdown-only-icon dropdown-yellow dropdown-caret dropdown-close dropdown-menu-right\">\n"
                                    + "                                                           <li>\n"
                                    + "                                                               <a title=\"Editar\" class=\"tooltip-success\" href=\"javascript:editar('" + escaparJs(DatosHorario.getH_codigoAula()) + "','" + diaPos + "','" + diaGen + "','" + escaparJs(HorIni) + "','" + escaparJs(HorFin) + "','" + escaparJs(codigo) + "','" + contGenral + "','" + escaparJs(DatosHorario.getH_codigoDocente()) + "','" + escaparJs(DatosHorario.getH_codigoCurso()) + "','" + escaparJs(DatosHorario.getH_clase()) + "' );\" data-original-title=\"Mark&nbsp;as&nbsp;done\" data-rel=\"tooltip\">\n"
                                    + "                                                                   <span class=\"green\">\n"
                                    + "                                                                       <i class=\"ace-icon fa fa-pencil bigger-110\"></i>\n"
                                    + "                                                                       Editar"
                                    + "                                                                   </span>\n"
                                    + "                                                               </a>\n"
                                    + "                                                           </li>\n"
                                    + "                                                           <li>\n"
                                    + "                                                               <a title=\"Eliminar\" class=\"tooltip-error\" href=\"javascript:eliminar('" + escaparJs(DatosHorario.getH_codigoHorarioCursoDocente()) + "');\" data-original-title=\"Delete\" data-rel=\"tooltip\">\n"
                                    + "                                                                   <span class=\"red\">\n"
                                    + "                                                                       <i class=\"ace-icon fa fa-trash-o bigger-110\"></i>\n"
                                    + "                                                                       Eliminar"
                                    + "                                                                   </span>\n"
                                    + "                                                               </a>\n"
                                    + "                                                           </li>\n");

                            // The sequential deletion entry is offered only when more than one
                            // aula is shown.
                            if (cantidad > 1) {
                                pw.println("<li>\n"
                                        + "                                                               <a title=\"Eliminar\" class=\"tooltip-error\" href=\"javascript:eliminarMasivo('" + escaparJs(DatosHorario.getH_codigoAula()) + "','" + escaparJs(DatosHorario.getH_codigoDocente()) + "','" + escaparJs(DatosHorario.getH_codigoCurso()) + "');\" data-original-title=\"Delete\" data-rel=\"tooltip\">\n"
                                        + "                                                                   <span class=\"red\">\n"
                                        + "                                                                       <i class=\"ace-icon fa fa-trash-o bigger-110\"></i>\n"
                                        + "                                                                       Eliminación secuancial"
                                        + "                                                                   </span>\n"
                                        + "                                                               </a>\n"
                                        + "                                                           </li>\n");
                            }

                            // The dropdown is closed, and the escaped course name follows with the
                            // teacher as surname, comma, given name.
                            pw.println("</ul>\n"
                                    + "                                                   </div><br>"
                                    + "             <b>" + escaparHtml(DatosHorario.getH_nombreCurso()) + "</b> "
                                    + "             <br>" + escaparHtml(DatosHorario.getH_apellidosDocente()) + ", " + escaparHtml(DatosHorario.getH_nombreDocente()) + " "
                                    + "         </div>"
                                    + "     </label>" + " </td>");
                        }

                    } else {
                        // A day with no block at this row gets one red SIN HORARIO cell that spans
                        // its two columns.
                        pw.println("<td align='center' style='color:red; background-color:#F5A9A9; vertical-align:middle; width:16%;' colspan='2' >SIN HORARIO</td>");
                    }

                    // Cleared after each day so the next day's cell is not drawn with this day's
                    // data.
                    contenido = 0;
                }
                // Each row closes after its six days, so every aula grid has x rows.
                pw.println("</tr>");
            }

            // Each grid ends with the EliminarTodoAula link for its aula and the session period.
            // The period is an int and is written bare.
            pw.println("                </tbody>"
                    + "             </table>"
                    + "         </div>"
                    + "     <table width='100%'>"
                    + "         <tr>"
                    + "             <td></td>"
                    + "             <td align='right' valign='middle' height='40'>  "
                    + "                 <a title=\"Eliminar\" style=\"text-decoration:none\" href=\"javascript:EliminarTodoAula('" + escaparJs(aulas[i]) + "','" + codPeriodo + "');\" "
                    + " >\n"
                    + "                                           <span class=\"red\">\n"
                    + "                                               <i class=\"ace-icon fa fa-trash bigger-130\"></i>\n"
                    + "                                               Eliminar el horario del aula"
                    + "                                           </span>\n"
                    + "                                        </a>\n"
                    + "             </td>"
                    + "             <td width='15'></td>"
                    + "         </tr>"
                    + "     </table>"
                    + "</div>"
                    + "</div><br><br>");
            // contGenral is the 1-based ordinal shown in each aula's badge and used in the slot
            // ids.
            contGenral = contGenral + 1;
        }
        // Emitted once after all aulas, one group per day from 1 to 6. A day with no block in the
        // first aula, or a cantidad of 0, leaves its four values empty.
        pw.println("   <input type='hidden' id='hora_inicio_1' value='" + escaparHtml(min_ini_1) + "'>" + "<input type='hidden' id='hora_termino_1' value='" + escaparHtml(max_fin_1) + "'>"
                + "<input type='hidden' id='cadenaHorasIni_1' value='" + escaparHtml(horas_ini_1) + "'>" + "<input type='hidden' id='cadenaHorasFin_1' value='" + escaparHtml(horas_fin_1) + "'>");
        pw.println(" <br>");
        pw.println("   <input type='hidden' id='hora_inicio_2' value='" + escaparHtml(min_ini_2) + "'>" + "<input type='hidden' id='hora_termino_2' value='" + escaparHtml(max_fin_2) + "'>"
                + "<input type='hidden' id='cadenaHorasIni_2' value='" + escaparHtml(horas_ini_2) + "'>" + "<input type='hidden' id='cadenaHorasFin_2' value='" + escaparHtml(horas_fin_2) + "'>");
        pw.println(" <br>");
        pw.println("   <input type='hidden' id='hora_inicio_3' value='" + escaparHtml(min_ini_3) + "'>" + "<input type='hidden' id='hora_termino_3' value='" + escaparHtml(max_fin_3) + "'>"
                + "<input type='hidden' id='cadenaHorasIni_3' value='" + escaparHtml(horas_ini_3) + "'>" + "<input type='hidden' id='cadenaHorasFin_3' value='" + escaparHtml(horas_fin_3) + "'>");
        pw.println(" <br>");
        pw.println("   <input type='hidden' id='hora_inicio_4' value='" + escaparHtml(min_ini_4) + "'>" + "<input type='hidden' id='hora_termino_4' value='" + escaparHtml(max_fin_4) + "'>"
                + "<input type='hidden' id='cadenaHorasIni_4' value='" + escaparHtml(horas_ini_4) + "'>" + "<input type='hidden' id='cadenaHorasFin_4' value='" + escaparHtml(horas_fin_4) + "'>");
        pw.println(" <br>");
        pw.println("   <input type='hidden' id='hora_inicio_5' value='" + escaparHtml(min_ini_5) + "'>" + "<input type='hidden' id='hora_termino_5' value='" + escaparHtml(max_fin_5) + "'>"
                + "<input type='hidden' id='cadenaHorasIni_5' value='" + escaparHtml(horas_ini_5) + "'>" + "<input type='hidden' id='cadenaHorasFin_5' value='" + escaparHtml(horas_fin_5) + "'>");
        pw.println(" <br>");
        pw.println("   <input type='hidden' id='hora_inicio_6' value='" + escaparHtml(min_ini_6) + "'>" + "<input type='hidden' id='hora_termino_6' value='" + escaparHtml(max_fin_6) + "'>"
                + "<input type='hidden' id='cadenaHorasIni_6' value='" + escaparHtml(horas_ini_6) + "'>" + "<input type='hidden' id='cadenaHorasFin_6' value='" + escaparHtml(horas_fin_6) + "'>");

        // The group code returned by registrarGrupoAula is left in the page in the hidden
        // grupoAulas input.
        pw.println(" <input type='hidden' id='grupoAulas' value='" + codigoGrupoAulas + "'>");

    }

    /**
     * Escapes character by character into a new builder, so an '&' produced by an earlier
     * replacement is never escaped again. O'Neil becomes O&#39;Neil. A null value is written as
     * the text "null".
     */
    private static String escaparHtml(Object valor) {
        // Only calls whose argument has a static type other than String reach this overload.
        // String arguments resolve to the String overload further down, which gives the same
        // output.
        String texto = String.valueOf(valor);
        StringBuilder sb = new StringBuilder(texto.length());
        for (int k = 0; k < texto.length(); k++) {
            char c = texto.charAt(k);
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
     * Prepares a value for a single-quoted JavaScript string inside the page. A null value is
     * written as the text "null".
     */
    private static String escaparJs(Object valor) {
        // Java picks the String overload further down for any argument whose static type is
        // String, and that overload encodes differently. This one is reached only by arguments of
        // other static types.
        String texto = String.valueOf(valor);
        StringBuilder sb = new StringBuilder(texto.length());
        for (int k = 0; k < texto.length(); k++) {
            char c = texto.charAt(k);
            switch (c) {
                // Each of these characters becomes \xNN, so a single quote becomes \x27. The
                // output sits inside a JavaScript string that is itself inside an HTML attribute
                // or a javascript: link. Quotes, backslash and & must therefore not reach either
                // parser literally. % is hidden because a javascript: URL is percent-decoded
                // before it runs, which would turn %27 back into a quote.
                case '\\': case '\'': case '"': case '<': case '>': case '&': case '%':
                    // Every character handled by this case is below 0x80, so two hex digits are
                    // always enough.
                    sb.append(String.format("\\x%02x", (int) c)); break;
                // Line breaks become the two-character sequences \n and \r, because a JavaScript
                // string literal cannot hold them raw.
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                // These two separators end a line in older JavaScript string literals, so they are
                // written as four-hex-digit escapes.
                case '\u2028': case '\u2029':
                    sb.append(String.format("\\u%04x", (int) c)); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

// Request handlers that build schedule-assignment HTML for courses, teachers and
// class types, and one that registers a schedule assignment.
    /**
     * Any input, including null, is turned into text that is safe to place in element content or
     * in a single- or double-quoted attribute. String.valueOf makes a null input render as the
     * four letters "null". The single quote is escaped because the generated markup quotes
     * attributes with '. Example: a<b'c becomes a&lt;b&#39;c.
     */
    private static String escaparHtml(String texto) {
        // Every String argument to escaparHtml in this class resolves here, including request
        // parameters. The result matches the Object overload, since both map the same five
        // characters.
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
            // parseLong also accepts a leading plus sign, so +5 passes through bare. A number
            // outside the long range, such as a twenty-digit value, fails here and is quoted
            // instead.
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
        // cargarClase runs before the content type is set, so a failing query leaves the response
        // untouched.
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
            // Each class type becomes one option, and its code is the value the form holds.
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

        // The header uses two info boxes, Horario and Día, instead of the table layout of
        // armarAsignacionCursoDocGeneral2, and shows no turno.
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
        // grupoAulas is passed as the last argument, in the place where
        // registrarAsigCurDoceHorarioGeneral passes the text 0.
        String grupoAulas = request.getParameter("grupoAulas");
        // codClase is the only parameter parsed here. A missing or non-numeric value throws before
        // registrarAsigCurDoceHorario is called, so nothing is registered. All other parameters
        // are passed through as raw strings, possibly null.
        int codClase = Integer.parseInt(request.getParameter("codClase"));
        
        // A marker line goes to standard output before every registration.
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
        // Available teachers are fetched before any output, using the turno, day, course text and
        // period.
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

        // The header shows the hours and the day. Turno is not displayed in this form, although it
        // still selects the teacher list.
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

/*
 * Request handlers: one builds the HTML for the general course and teacher
 * assignment screen, the other registers a mass schedule assignment and
 * writes back the result.
 */
    private static String valorJs(String valor) {
    	// Turns a request value into a JavaScript argument for the single-quoted onChange
    	// attribute of cmbCurso in armarAsignacionCursoDocGeneralEdit3. A null value becomes the
    	// literal null.
    	if (valor == null) {
    		return "null";
    	}
    	// Only whole integers such as 12 or -3 pass bare. A decimal such as 2.5 is quoted, unlike
    	// in jsArgument.
    	if (valor.matches("-?\\d+")) {
    		return valor;
    	}
    	// The quotes are written directly as &quot; entities. Only ASCII letters and digits are
    	// copied, and everything else becomes a backslash-u escape, so no character in the result
    	// can end the attribute. A space becomes the escape for 0020.
    	StringBuilder sb = new StringBuilder("&quot;");
    	for (int i = 0; i < valor.length(); i++) {
    		char c = valor.charAt(i);
    		if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
    			sb.append(c);
    		} else {
    			sb.append(String.format("\\u%04x", (int) c));
    		}
    	}
    	sb.append("&quot;");
    	return sb.toString();
    }

    /**
     * Builds the card-style edit form for an existing assignment. It contains the Horario and Día
     * info boxes, course and class-type selects with the current values preselected, and a teacher
     * filter box. Below them is a scrollable table of teachers from filtroDocentesPrimSec for the
     * period, where the current teacher's row is highlighted and its checkbox ticked.
     */
    private void armarAsignacionCursoDocGeneralEdit3(HttpServletRequest request, HttpServletResponse response) throws IOException {
    	String bloq = request.getParameter("bloq");
    	String dia = request.getParameter("dia");
    	String CodTurno = request.getParameter("Turno");
    	String horaIni = request.getParameter("Hini");
    	String horaFin = request.getParameter("Hfin");
    	String opcion = request.getParameter("opcion");
    	String periodo = request.getParameter("periodo");
    	String codigoDocente = request.getParameter("codigoDocente");
    	// codigoCurso and clase must both parse as ints, and either failure throws before any
    	// output.
    	int codigoCurso = Integer.parseInt(request.getParameter("codigoCurso"));
    	String codcurso = request.getParameter("codigoCurso");
    	int clase = Integer.parseInt(request.getParameter("clase"));
    	ClaseServices servicioCla = new ClaseServices();
		ArrayList<Clase>listaCla=null;
		listaCla=servicioCla.cargarClase();  
    	CursoServices servCurso=new CursoServices();			
    	ArrayList<Curso> listaCurso=null;
    	AreaDocenteServices servDocente = new AreaDocenteServices();
    	ArrayList<AreaDocente> listaDocente=null;
    	DocenteServices servcioDoce=new DocenteServices();
    	listaCurso=servCurso.cargarCurso();
    	listaDocente=servDocente.cargarDocentesDisponibles(CodTurno, dia, codcurso, periodo);
    	ArrayList<Docente> listaFiltro = null;
    	// The teacher table rows come from filtroDocentesPrimSec for the period alone, not from
    	// the turno- and day-specific list fetched just above.
    	listaFiltro=servcioDoce.filtroDocentesPrimSec(periodo);
    	String nombreDia = "";
    	response.setContentType("text/html");
		PrintWriter pw=response.getWriter();
		String horario = "";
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
		if(opcion.equals("1")){
			horario = "Todo el turno";
		}else{
			horario = escaparHtml(horaIni)+"<b> a </b>"+escaparHtml(horaFin);
		}
		pw.println("<div class='row'>");
		pw.println("<div class='col-sm-12'>");
		//cuadro de horario
		pw.println("<div class='col-sm-2'></div>");
		pw.println("<div class='col-sm-8 infobox-container'>");
   		pw.println("<div class='infobox infobox-green' >");
   		pw.println("<div class='infobox-icon'>");
   		pw.println("<i class='ace-icon fa fa-clock-o'></i>");
   		pw.println("</div>");
   		pw.println("<div class='infobox-data'>");
   		pw.println("<span class='infobox-data-number'>Horario</span>");
   		pw.println("<div class='infobox-content'>"+horario+"</div>");
   		pw.println("</div>");
   		pw.println("</div>");
   		pw.println("<div class='infobox infobox-blue' >");
   		pw.println("<div class='infobox-icon'>");
   		pw.println("<i class='ace-icon fa fa-calendar'></i>");
   		pw.println("</div>");
   		pw.println("<div class='infobox-data'>");
   		pw.println("<span class='infobox-data-number'>Día</span>");
   		pw.println("<div class='infobox-content'>"+nombreDia+"</div>");
   		pw.println("</div>");
   		pw.println("</div>");
   		pw.println("<div class='col-sm-2'></div>");
		pw.println("</div>");
		pw.println("<div class='col-sm-12' style='height:40px;'><hr></div>");
		//combos
		pw.println("<div class='col-sm-12'>");
		pw.println("<div class='col-sm-4'>");
		pw.println("<b>Curso: </b><span style='color:red;'>*</span>");
		pw.println("<div id='divCursoCombo'>");
		// valorJs builds each argument, and the attribute is single-quoted, so the &quot; entities
		// it produces become double quotes when the browser reads the attribute.
		pw.println("<select id='cmbCurso' class='form-control' onChange='cargarDocentesDisponibles("+valorJs(opcion)+","+valorJs(bloq)+","+valorJs(dia)+"); recargar();'>");
		pw.println("<option>[Seleccione]</option>");
		for(int i=0;i<listaCurso.size();i++){
			if(listaCurso.get(i).getCod_cur()==codigoCurso){
				pw.println("<option value='"+listaCurso.get(i).getCod_cur()+"' selected>"+listaCurso.get(i).getNom_cur()+"</option>");
			}else{
				pw.println("<option value='"+listaCurso.get(i).getCod_cur()+"'>"+listaCurso.get(i).getNom_cur()+"</option>");}
		}
		pw.println("</select>");
		pw.println("</div>");
		pw.println("</div>");
		pw.println("<div class='col-sm-4'>");
		pw.println("<b>Tipo de clase: </b><span style='color:red;'>*</span><br>");
		pw.println("<div id='divTipClase'>");
		pw.println("<select id='idClase' class='validate[required] form-control'>");
		pw.println("<option value=''>[Seleccione]</option>");
		for(int i=0;i<listaCla.size();i++){
			if(listaCla.get(i).getCodigoClase()==clase){
				pw.println("<option value='"+listaCla.get(i).getCodigoClase()+"' selected>"+listaCla.get(i).getNombreClase()+"</option>");
			}else{
				pw.println("<option value='"+listaCla.get(i).getCodigoClase()+"'>"+listaCla.get(i).getNombreClase()+"</option>");}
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
		pw.println("<table class='table table-striped table-bordered table-hover dataTable no-footer' id='datos' role='grid' aria-describedby='sample-table-2_info' style='font-size:11px;' >");	
		pw.println("<thead>");
		pw.println("<tr role='row'>");
		pw.println("<th width='35' class='center' rowspan='1' colspan='1' >N°</th>");
		pw.println("<th width='400' class='center' rowspan='1' colspan='1'>DOCENTE</th>");
		pw.println("<th width='400' class='center' rowspan='1' colspan='1'>ZONA</th>");
		pw.println("<th width='200' class='center' rowspan='1' colspan='1'>INFORME</th>");
		pw.println("<th width='200' class='center' rowspan='1' colspan='1'>PROMEDIO</th>");
		pw.println("<th width='200' class='center' rowspan='1' colspan='1'>SELECCIÓN</th>");
		pw.println("</tr>");
		pw.println("</thead>");
		pw.println("<tbody>");
		int cont=1;
		String color = "";
		for(int i = 0; i<listaFiltro.size();i++){
			int codigoTipoDocente=listaFiltro.get(i).getCod_tip();	
			String codDocente=listaFiltro.get(i).getCodigoDocente();
			// Teachers of type 1 get an empty style. All others alternate by row number, #FFF9C0
			// on even rows and #FFFCE0 on odd rows, so rows 1, 2 and 3 of other types are light,
			// darker, light.
			if(codigoTipoDocente==1){color="style=''";}else
			if(cont%2==0){color="style='background-color:#FFF9C0;'";}	else{color="style='background-color:#FFFCE0;'";}
			// The current teacher's row overrides any other colour with #FFB695. codDocente must
			// not be null, because equals is called on it.
			if(codDocente.equals(codigoDocente)){color="style='background-color:#FFB695;'";}
			pw.println("<tr "+color+">");
			String apeDocente=listaFiltro.get(i).getApe_pro();	
			String nomDocente=listaFiltro.get(i).getNom_pro();
			String nombreCompleto=apeDocente.replace("\u00c3\u2018", "\u00d1")+", "+nomDocente.replace("\u00c3\u2018", "\u00d1");	
			String zona=listaFiltro.get(i).getZona();
			String informe =listaFiltro.get(i).getRespuestaInforme();
			String promedio = listaFiltro.get(i).getPuntaje();
			pw.println("<td align='center' style='vertical-align:middle; width:50px;'>"+cont+"</td>");
			pw.println("<td style='vertical-align:middle'>"+nombreCompleto+"</td>");
			pw.println("<td style='vertical-align:middle'>"+zona+"</td>");
			// A null informe or the text 0 shows the green Habilitado label. Any other value shows
			// the red Restringido label.
			if(informe==null){
				informe="<span class=\"label label-success arrowed\">Habilitado</span>";
			}else{
				if(informe.equals("0")){
					informe="<span class=\"label label-success arrowed\">Habilitado</span>";
				}else{
					informe="<span class=\"label label-danger arrowed\">Restringido</span>";
				}
			}
			pw.println("<td align='center'  style='vertical-align:middle'>"+informe+"</td>");
			String icono = "";
			// A promedio of "-" shows no icon. Any other value must parse as a double. Above 8.49
			// and up to 10 shows a green up arrow, and below 8.5 a red down arrow. So 9.2 is
			// green, 7.0 is red, 8.495 is green, and 10.5 gets no icon.
			if(!promedio.equals("-")){
				double prom=Double.parseDouble(promedio);
				if( (prom>8.49) && (prom<=10.00)){icono="fa fa-arrow-up green";}else{
				if(prom<8.5){icono="fa fa-arrow-down red";}
			}}
			pw.println("<td align='center' style='vertical-align:middle'><i class=\""+icono+"\"></i>&nbsp;"+promedio+"</td>");
			pw.println("<td align='center' style='vertical-align:middle'>");
			pw.println("<label>");
			// Only the current teacher's row has its checkbox ticked. Every checkbox passes itself
			// to verificar_uno when clicked.
			if(codDocente.equals(codigoDocente)){
				pw.println("<input name='checkbox"+cont+"' checked id='checkbox"+cont+"' class='ace' type='checkbox' value='"+cont+"' onclick='verificar_uno(this);'>");
			}else{
				pw.println("<input name='checkbox"+cont+"'  id='checkbox"+cont+"' class='ace' type='checkbox' value='"+cont+"' onclick='verificar_uno(this);'>");
			}
			pw.println("<span  class='lbl'></span>");
			pw.println("</label>");
			// datos_N holds the teacher code of row N, and datos2_N holds the row number and
			// display name joined by '#', for example 3#name for row 3.
			pw.println("<input type='hidden' id='datos_"+cont+"' value='"+codDocente+"'>");
			pw.println("<input type='hidden' id='datos2_"+cont+"' value='"+cont+"#"+nombreCompleto+"'>");
			pw.println("</td>");
			pw.println("</tr>");
			cont++;
		}
		pw.println("</tbody>");
		pw.println("</table>");
		pw.println("</div>");
		pw.println("</div>");
		// The hidden cantidad holds the number of teacher rows, which is the highest N used in the
		// checkbox and datos ids.
		pw.println("</div><input type='hidden' id='cantidad' value='"+listaFiltro.size()+"'>");
		pw.println("</div>");
		pw.println("</div>");
		pw.println("</div>");
		 
    }
    /**
     * Registers one course and teacher over several slots like
     * registrarAsigCurDoceHorarioGeneralMasivo, and also passes grupoAulas. The session must hold
     * usuario and codClase must parse as an int, and the service's integer result is the body.
     */
    private void registrarAsigCurDoceHorarioGeneralMasivo2(HttpServletRequest request, HttpServletResponse response) throws IOException {    
    	HttpSession session_actual = request.getSession(true);
    	Usuario usuario=(Usuario)session_actual.getAttribute("usuario");
		int codUsuario = usuario.getCodigoUsuario();
    	HorarioServices servicios=new HorarioServices();
		String cadenaTotal    	    = request.getParameter("cadenaTotal");
		String hora_inicio   	    = request.getParameter("hora_inicio");
		String hora_termino   	    = request.getParameter("hora_termino");
		String dia   	    		= request.getParameter("dia");
		String codTurno   	    	= request.getParameter("codTurno");
		String codCurso   	    	= request.getParameter("codCurso");
		String codDocente   	    = request.getParameter("codDocente");
		String periodo   	    	= request.getParameter("periodo");
		String codGru   	    	= request.getParameter("codGru");
		String grupoAulas		    = request.getParameter("grupoAulas");
		int clase = Integer.parseInt(request.getParameter("codClase"));
		int dato = servicios.registrarAsigCurDoceHorarioMasivo2(cadenaTotal, hora_inicio, hora_termino, dia, codTurno, codCurso, codDocente, periodo, codGru, codUsuario,clase,grupoAulas);
		response.setContentType("text/html");
		PrintWriter pw=response.getWriter();
    	pw.println(dato);
    }

    /**
     * Redraws the grids of armadoHorarioGeneral2 for a saved group. Filled slots call editar when
     * the whole cell is clicked instead of offering a dropdown, and no group is registered, no
     * delete link is added and no hidden hour fields are written.
     */
    private void armadoHorarioGeneral2Ver(HttpServletRequest request, HttpServletResponse response) throws IOException {
        HttpSession session_actual = request.getSession(true);
        PeriodoAcademico periodo = (PeriodoAcademico) session_actual.getAttribute("periodo");
        // The session must hold a PeriodoAcademico under periodo, or this line throws
        // NullPointerException.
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
        // The group string comes from consultarCadenaGH for codigo rather than from the request,
        // and it must not be null.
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
            // Field 0 of every entry must parse as an int. x becomes the largest block count and
            // sets the number of rows per aula.
            if (x < Integer.parseInt(array2[0])) {
                x = Integer.parseInt(array2[0]);
            }
        }
        for (int i = 0; i < cantidad; i++) {
            // cantidad must not exceed the number of '#'-separated codes in codAulas, because
            // aulas[i] is read for each one.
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
                        // An entry fills row t for day f when its day field equals f as text and
                        // its block count reaches t. Several qualifying entries each advance the
                        // day counter, and the last one supplies the hours.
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
                        // The slot record for aula, period, day and position decides between the
                        // free cell and the filled cell.
                        DatosHorario = serviciosHor.consultarDatosHorarioAulaPorPosicionDiaria(aulas[i], codPeriodo2, dia, posicion);

                        // Unlike armadoHorarioGeneral2, the hour texts are written here without
                        // escaping.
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

                        // Free slots call alerta1 with the same arguments as in
                        // armadoHorarioGeneral2, and the text arguments pass through jsTexto.
                        if (DatosHorario.getH_estado() == null) {
                            pw.println("<td align='center' style='width:12%; vertical-align:middle; cursor: pointer;' onclick=\"alerta1('" + cantidad + "','" + jsTexto(bloqueGrupoDia) + "','" + jsTexto(aulas[i]) + "','" + diaPos + "'," + diaGen + ",'" + jsTexto(HorIni) + "','" + jsTexto(HorFin) + "','" + jsTexto(codigo) + "','" + contGenral + "')\" >"
                                    + "     <label style='color: red;'><div id='curso_" + contGenral + "_" + diaPos + "_" + diaGen + "'>SIN CURSO </div></label>"
                                    + " </td>"
                            );
                        } else {
                            // Filled slots call editar when the whole cell is clicked.
                            // String.valueOf turns a null field into the text null before jsTexto
                            // runs.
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
            // Each grid is closed without the per-aula delete link that armadoHorarioGeneral2
            // writes.
            pw.println(""
                    + "                </tbody>"
                    + "             </table>"
                    + "         </div></div></div>");
            contGenral++;
        }
    }

    /**
     * Stores the selection like sessionArmadoHorario2, but takes the group string from
     * consultarCadenaGH for codigo rather than from the request. cantSelec must parse as an int,
     * and nothing is written to the response.
     */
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

    /**
     * Lists the saved aula groups for a period. Each group gets a header with its number, its aula
     * count and an Edición en grupo link, followed by one row per aula with sede, centre, level,
     * grade, section and turno. A hidden cadenaAulas input closes the fragment.
     */
    private void listarGrupoAulas(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String codAulas = request.getParameter("codAulas");
        String periodo = request.getParameter("periodo");
        String codigoGrupo = request.getParameter("codigoGrupo");
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        HorarioServices servicioHor = new HorarioServices();
        ArrayList<Horario> lista = null;
        // limbiarGrupoAulasVacias runs before the group list is read. Its returned text ends up in
        // the hidden cadenaAulas input at the end.
        String cadenaCodAulas = servicioHor.limbiarGrupoAulasVacias(codAulas, periodo);
        lista = servicioHor.listaGrupoAulas(codAulas, periodo);
        pw.println(""
                + "<div style=\"border: 1px solid #CCCCCC;\">\n"
                + "                       <div>\n"
                + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
                + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
                + "                                   <tbody>");
        int cont = 1;
        // The number of groups is printed to standard output.
        System.out.println("ssssssssssss " + lista.size());
        for (int i = 0; i < lista.size(); i++) {
            String cadenaAula = lista.get(i).getGA_cadena();
            // Groups store their aulas separated by commas, and editarGrupo receives them
            // '#'-separated, so A1,A2 is passed as A1#A2.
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
            // Each group's aulas are looked up with the comma-separated text as stored, together
            // with the period.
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
            // cont numbers the groups from 1 in the header texts GRUPO N1°, GRUPO N2° and so on.
            cont++;
        }
        // htmlTexto escapes the returned code list for the single-quoted value attribute.
        pw.println(""
                + "                </tbody>"
                + "             </table>"
                + "         </div></div></div>"
                + "<input id='cadenaAulas' type='hidden' value='" + htmlTexto(cadenaCodAulas) + "'>");
    }

    /**
     * Keeps only ASCII letters and digits and the characters space, comma, dot, hyphen, underscore
     * and colon. Every other character becomes a backslash-u escape with four hex digits, so no
     * quote, ampersand, percent sign or angle bracket survives. The result has no quotes of its
     * own, so callers place it between single quotes. A null value becomes the text null.
     */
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

    /**
     * & is replaced first, so the ampersands of entities added afterwards are not escaped again,
     * and a<b&c becomes a&lt;b&amp;c. A null value becomes the text null.
     */
    private static String htmlTexto(String s) {
        if (s == null) {
            return "null";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /**
     * Removes one course from every aula in codAulas for the period. The three parameters go to
     * eliminarMasivo unchanged, and its integer result is the body.
     */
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

    /**
     * Uses the same five-character mapping as escaparHtml. A null value is checked directly and
     * also gives the text null.
     */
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

    /**
     * Turns a request value into a JavaScript argument for the single-quoted onChange attribute of
     * cmbCurso in armarAsignacionCursoDocGeneralEdit4. null becomes the literal null and whole
     * integers pass bare. Any other value becomes a double-quoted literal that keeps only ASCII
     * letters and digits and writes every other character as a backslash-u escape. The double
     * quotes are not turned into entities, and inside a single-quoted attribute they do not end
     * the value.
     */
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

    /**
     * Builds a compact weekly view of one teacher's courses for a period. Entries are grouped by
     * day and stacked in six columns. Each entry shows sede, nivel and turno in bold, then the
     * course and the GTS text, and rows are numbered 1°, 2° and so on.
     */
    private void verHorarioDocente2(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String codDocente = request.getParameter("codDocente");
        String nombre = request.getParameter("nombre");
        String periodo = request.getParameter("periodo");
        HorarioServices servicios = new HorarioServices();
        ArrayList<Horario> lista = null;
        // horarioDocenteReducido supplies each entry's day, sede, nivel, turno, course and GTS
        // text. An entry with a null day throws NullPointerException at the equals checks.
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
            // GTS is wrapped in an 11-pixel font tag and placed under the course name.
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
        // Rows are filled per day from top to bottom. Row N holds the Nth entry of each day in
        // list order, and shorter days get blank cells, so two Monday and three Wednesday entries
        // give three rows.
        for (int i = 0; i < cantMayor; i++) {
            pw.println("<tr >");
            // The first cell numbers the row with a degree sign, as 1°, 2°, 3°.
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

    /**
     * Builds the card-style edit form like armarAsignacionCursoDocGeneralEdit3. The teacher table
     * comes from filtroDocentesPrimSec with the period, an empty filter and the aula list from the
     * request, and it shows how many assignments each teacher has, an exam note with a trend icon,
     * and a survey note.
     */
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
        // filtro is always empty text here.
        String filtro = "";
        String cadenaAulas = request.getParameter("cadenaAulas");
        // The received aula list is printed to standard output.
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
        // This table's id is tablaDocentes, while armarAsignacionCursoDocGeneralEdit3 uses datos.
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
            // Row colours follow the same rules as in armarAsignacionCursoDocGeneralEdit3: type 1
            // gets no colour, others alternate by row number, and the current teacher overrides
            // both.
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
            // getCantidad is shown as returned in the CANTIDAD column.
            int cantidad = listaFiltro.get(i).getCantidad();
            String icono = "";
            // An empty note shows no icon, and any other value must parse as a double. 9 and above
            // shows a green up arrow, above 8.49 and below 9 an orange up arrow, and below 8.5 a
            // red down arrow. So 9.0 is green, 8.495 is orange and 8.2 is red, and a null note
            // throws NullPointerException.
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
            // The icon class goes into a single-quoted attribute. With an empty note the i element
            // has an empty class and no number follows.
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
            // datos_N holds the teacher code of row N, and datos2_N holds the row number and
            // display name joined by '#'.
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

    /**
     * Every String argument to escaparJs in this class resolves here. Letters and digits,
     * including non-ASCII ones such as é, are copied, and so are space, hyphen, underscore, dot,
     * comma and colon. Every other character, including quotes and backslash, becomes a
     * backslash-u escape with four hex digits, so A'1 becomes A, the escape for 0027, then 1. A
     * null value becomes the text null.
     */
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

    /**
     * Draws the saved schedule of a single aula for a given period. The group string is read by
     * aula and period, and the grid uses the same two-column-per-day layout as
     * armadoHorarioGeneral2Ver. Free slots call alerta1, and filled slots call editar when
     * clicked.
     */
    private void verHorarioVerificar(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter(); // Acceso al buffer de salida
        AulaServices servicios = new AulaServices();

        String codigoPeriodoAcademico = request.getParameter("codigoPeriodoAcademico");
        String codigoAula = request.getParameter("codigoAula");
        String nombreAula = request.getParameter("nombreAula");
        // cantidad is fixed at 1, so only the first aula code is drawn, even if codigoAula lists
        // several.
        int cantidad = 1;
        String codigo = request.getParameter("codigo");

        HorarioServices serviciosHor = new HorarioServices();
        Horario horarioCadenaGrupo = new Horario();
        // The group string comes from consultarCadenaGH by aula and period rather than by grupo
        // code. It must not be null, and every entry's field 0 must parse as an int.
        horarioCadenaGrupo = serviciosHor.consultarCadenaGH(codigoAula, codigoPeriodoAcademico);
        String cadena = horarioCadenaGrupo.getCadena();

        horarioCadenaGrupo.getMaxGrupo();

        String datoTD = "";
        // codigoAula must be present, because split is called on it and aulas[0] is read in the
        // loop.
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
                        // An entry fills row t for day f when its day field equals f as text and
                        // its block count reaches t. When several entries qualify, the last one
                        // supplies the hours.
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
                        // The slot record for the aula, period, day and position within the day
                        // decides between the free cell and the filled cell.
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
                        // Free slots call alerta1. Aula and codigo pass through escaparJs, and the
                        // other values are written as they are.
                        if (DatosHorario.getH_estado() == null) {
                            pw.println("<td align='center' style='width:12%; vertical-align:middle; cursor: pointer;' onclick=\"alerta1('" + cantidad + "','" + bloqueGrupoDia + "','" + escaparJs(aulas[i]) + "','" + diaPos + "'," + diaGen + ",'" + HorIni + "','" + HorFin + "','" + escaparJs(codigo) + "','" + contGenral + "')\" >"
                                    + "     <label style='color: red;'><div id='curso_" + contGenral + "_" + diaPos + "_" + diaGen + "'>SIN CURSO </div></label>"
                                    + " </td>"
                            );
                        } else {
                            // Filled slots call editar when clicked and show course and teacher in
                            // a 10-pixel label.
                            pw.println("<td align='center' style='width:12%; vertical-align:middle; cursor: pointer;' onclick=\"editar('" + DatosHorario.getH_codigoAula() + "','" + diaPos + "','" + diaGen + "','" + HorIni + "','" + HorFin + "','" + escaparJs(codigo) + "','" + contGenral + "','" + DatosHorario.getH_codigoDocente() + "','" + DatosHorario.getH_codigoCurso() + "','" + DatosHorario.getH_clase() + "' )\" >"
                                    + "     <label  style='font-size:10px;'>"
                                    + "         <div id='curso_" + contGenral + "_" + diaPos + "_" + diaGen + "'> "
                                    + "             <b>" + DatosHorario.getH_nombreCurso() + "</b><br> "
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
            // contGenral advances once per aula. With cantidad fixed at 1 the only id prefix used
            // is curso_1.
            contGenral++;
        }

    }

}
