/*
 * Handles user administration and login requests at one servlet endpoint. service reads the accion
 * parameter and hands the request to one matching private handler; an unmatched or missing value
 * writes nothing. Every handler builds its own UsuarioServices, UsuarioDocenteServices or
 * PeriodoAcademicoServices for the call, so nothing is kept in the servlet between requests.
 * Listing and edit handlers write HTML fragments (tables, selects, form fields), register handlers
 * write a one-character status code, and update handlers write no body. The three login handlers
 * are the only code that touches the HTTP session, storing the logged-in user and an academic
 * period under fixed attribute names.
 */
package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import pe.cysarex.horario.Beans.PeriodoAcademico;
import pe.cysarex.horario.Beans.Usuario;
import pe.cysarex.horario.Beans.UsuarioDocente;
import pe.cysarex.horario.Services.PeriodoAcademicoServices;
import pe.cysarex.horario.Services.UsuarioDocenteServices;
import pe.cysarex.horario.Services.UsuarioServices;

/**
 * Declares no fields, and every object a handler uses is created inside that call. As a result, no
 * state is shared between the concurrent requests the container routes to this single servlet
 * instance.
 */
public class ServletUsuario extends HttpServlet{
/**
 * Overrides service rather than doGet or doPost, so the same dispatch runs for every HTTP method.
 * Each test is written as constant.equals(param) and is case-sensitive. A request without accion
 * gives null, matches no branch, and returns an empty response.
 */
protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{
        String param=request.getParameter("accion");
        if("validarUsuario".equals(param)){
          validarUsuario(request, response);
        }
        else if("listarUsuario".equals(param)){
          listarUsuario(request, response);
        }
        else if("registrarUsuario".equals(param)){
          registrarUsuario(request, response);
        }
        else if("armarEditar".equals(param)){
          armarEditar(request, response);
        }
        else if("actualizar".equals(param)){
          actualizar(request, response);
        }
        else if("cambiarEstado".equals(param)){
          cambiarEstado(request, response);
        }        
        else if("listarUsuarioSede".equals(param)){
          listarUsuarioSede(request, response);
        }        
       
       else if("registrarUsuarioSede".equals(param)){
         registrarUsuarioSede(request, response);
       }
       else if("cargarSede".equals(param)){
         cargarSede(request, response);
       }
        else if("cargarSedeBlo".equals(param)){
         cargarSedeBlo(request, response);
       }
        else if("validarUsuarioDocente".equals(param)){
         validarUsuarioDocente(request, response);
       }
        else if("validarUsuarioDocenteDni".equals(param)){
         validarUsuarioDocenteDni(request, response);
       }
	    else if("armarEditarEncargado".equals(param)){
          armarEditarEncargado(request, response);
        }
       else if("actualizarEncargado".equals(param)){
          actualizarEncargado(request, response);
        } 
		else if("listarUsuarioDirector".equals(param)){
          listarUsuarioDirector(request, response);
        } 	
		else if("registrarUsuarioDirector".equals(param)){
          registrarUsuarioDirector(request, response);
        } 
		else if("armarEditarDirector".equals(param)){
          armarEditarDirector(request, response);
        }		 
		else if("actualizarUsuarioDirector".equals(param)){
          actualizarUsuarioDirector(request, response);
        } 
    }
    /**
     * Logs in an administrative user. UsuarioServices.validarUsuario returns a result code, and
     * the answer is an HTML fragment whose hidden hbandera input carries 0 for rejected
     * credentials or 1 for a started session. Any other code leaves dato empty, so only a blank
     * line is written and no session is touched.
     */
    private void validarUsuario(HttpServletRequest request, HttpServletResponse response) throws IOException{
        UsuarioServices servicio=new UsuarioServices();
        PeriodoAcademicoServices servicioPA = new PeriodoAcademicoServices();
        PeriodoAcademico periodo = new PeriodoAcademico();
        int valor=0;
        String dato="";        
        String usuario=request.getParameter("txt_usuario");
        String password=request.getParameter("txt_contrasena");
        
        // Parsed before the credentials are checked. A missing or non-numeric p_periodo makes
        // Integer.parseInt throw NumberFormatException, so the request fails even when the user
        // and password would have been accepted.
        int periodoAcademico = Integer.parseInt(request.getParameter("p_periodo"));
        String nombrePeriodo = request.getParameter("p_nomPeriodo");
        
        valor=servicio.validarUsuario(usuario, password);
        
        response.setContentType("text/html");
        PrintWriter pw=response.getWriter();
        // Code 0 means the service rejected the pair. The fragment then carries both the visible
        // red alert and hbandera=0.
        if(valor==0){
            dato="<div class=\"alert alert-danger\">" +
                    "<strong><i class=\"ace-icon fa fa-times\"></i>" +
                    "Alerta -</strong>" +
                    "El usuario o la contraseña estan erradas, revisar. " +
                    "</div>" +
                    "<input type='hidden' name='hbandera' id='hbandera' value='0' />";
        }else if(valor==1){
            // getSession(true) creates a session when none exists. changeSessionId then gives that
            // same session object a new id, so session_actual still refers to it and the id read
            // below is already the new one.
            HttpSession session_actual = request.getSession(true);
            request.changeSessionId();
            // The user bean is fetched again with the same user and password; validarUsuario only
            // returns a code, not the user.
            Usuario usuarioConsul = servicio.consultar(usuario, password);
             String SessionId = session_actual.getId();  
             // Copies the id obtained after the change into the bean, so the Usuario stored in the
             // session records the id the client holds after this response.
             usuarioConsul.setIdentificadorSesion(SessionId);
            session_actual.setAttribute("usuario", usuarioConsul);
            
            // The period is not looked up: its code and name are taken straight from the request
            // parameters and stored in the session as given.
            periodo.setCodigoPeriodo(periodoAcademico);
            periodo.setNombrePeriodo(nombrePeriodo);
            session_actual.setAttribute("periodo", periodo);
            
            // 36000 seconds gives this session a ten-hour inactivity limit.
            session_actual.setMaxInactiveInterval(36000);
            dato="<input type='hidden' name='hbandera' id='hbandera' value='1' />";
        }
        // Written last, so the response is the alert fragment, the success flag, or an empty line.
        pw.println(dato);
    }
    
    /**
     * Renders every user from UsuarioServices.listarUsuario as a table with a heading bar and one
     * row per user. The columns are row number, name, masked key, site, type, an edit link, and a
     * state toggle.
     */
    private void listarUsuario(HttpServletRequest request, HttpServletResponse response) throws IOException{
      UsuarioServices servicios=new UsuarioServices();
      ArrayList<Usuario>lista=null;
      lista=servicios.listarUsuario();
      response.setContentType("text/html");
      PrintWriter pw=response.getWriter();

pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n" +
"                       <div class=\"table-header\">\n" +
"                           <table width=\"100%\" >"
+ "             <tbody>"
+ "                 <tr>"
+ "                     <td>Listado de Usuarios</td>"
+ "                     <td align=\"right\">"
+ "                     </td>"
+ "                     <td width=\"10\"></td>"
+ "                 </tr>"
+ "             </tbody>"
+ "         </table>"
+ "                       </div>\n" +
"                       <div>\n" +
"                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n" +
"                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n" +
"                                   <thead>\n" +
"                                       <tr role=\"row\">\n" +"                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>\n" +
"                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">USUARIO</th>\n"+
"                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CLAVE</th>\n"+
"                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SEDE</th>\n"+
"                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TIPO USUARIO</th>\n" +
"                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">EDICIÓN</th>\n" +
"                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ESTADO</th>\n" +
"                                       </tr>\n" +
"                                   </thead>\n" +
"                                   <tbody>");
      // cont is the 1-based row number shown in the first column and also drives striping: rows 2,
      // 4, 6 and so on get class alt. After the loop it equals the list size plus one, which is
      // how the empty case is detected below.
      int cont=1;
      for (int i = 0; i < lista.size(); i++){
          if(cont %2==0){
              pw.println("<tr class=\"alt\" >");
          }else{
              pw.println("<tr >");
          }

            String estado="";
          // State 1 shows the lit bulb and links to estado(0, code); any other state shows the
          // dark bulb and links to estado(1, code). Each click therefore sends the opposite of the
          // current state. Example: a user with code 7 and state 1 gets javascript:estado(0,7).
          if(lista.get(i).getEstado()==1) {
            estado="<a href=\"javascript:estado(0,"+lista.get(i).getCodigoUsuario()+");\" class=\"regular\" >\n" +
            "<img src=\"imagenes/icons/lightbulb.png\" />\n" +
            "</a>";
          }else{
            estado="<a href=\"javascript:estado(1,"+lista.get(i).getCodigoUsuario()+");\" class=\"regular\" >\n" +
            "<img src=\"imagenes/icons/lightbulb_off.png\" />\n" +
            "</a>";
          }

          // Text columns pass through ServletUbigeo.escaparHtml, while numeric codes and the
          // counter are concatenated directly. The key column is always the literal asterisks,
          // never the stored value.
          pw.println("    <td>" +cont+"</td>"+
                     "    <td>" +ServletUbigeo.escaparHtml(lista.get(i).getUsuarioUsuario())+"</td>"+
                     "    <td>********</td>"+
                     "    <td>" +ServletUbigeo.escaparHtml(lista.get(i).getNombreSede())+"</td>"+
                     "    <td>" +ServletUbigeo.escaparHtml(lista.get(i).getNombreTipoUsuario())+"</td>"+
                     "    <td  align='center'><a href=\"javascript:armarEdicion("+lista.get(i).getCodigoUsuario()+");\" class=\"regular\" >\n" +
                "            <img src=\"imagenes/icons/page_edit.png\" />\n" +
                "        </a>" +
                "    </td>"+
                     "    <td align='center' valign='middle'>" +estado+"</td> "+
                "</tr>");
         // Incremented once per written row, so it stays equal to i plus one.
         cont++;
     }
      // cont is still 1 only when the list was empty, so this placeholder row is the whole table
      // body.
      if(cont==1){
          pw.println("<tr><td colspan='6' align='center'>No hay Usuarios registrados</td></tr>");
      }
      pw.println("   </tbody>\n" +
                "</table>");
      pw.println("       </div>   </div></div>");
    }

    /**
     * Creates a user through registrarUsuarioDirage and writes a single code. A service result of
     * 0 becomes "1", a positive result becomes "0", and a negative one becomes "2". Example: a
     * return of 3 prints 0, and a return of -1 prints 2.
     */
    private void registrarUsuario(HttpServletRequest request, HttpServletResponse response) throws IOException{
        UsuarioServices servicios=new UsuarioServices();
        String usuario=request.getParameter("usuario");
        String clave=request.getParameter("clave");
        int dato=servicios.registrarUsuarioDirage(usuario, clave);
        response.setContentType("text/html");
        PrintWriter pw=response.getWriter();
        if(dato==0){
            pw.println("1");
        }else if(dato>0){
            pw.println("0");
        }else{
            pw.println("2");
        }
    }
    /**
     * Builds read-only site and type labels plus editable name and password inputs for the user
     * named by codUsuario. The inputs have the ids txt_nom_usu and txt_nom_pass and start with the
     * user's current values, escaped. The new Usuario made just above is replaced by what
     * nombreUsuario returns.
     */
    private void armarEditar(HttpServletRequest request, HttpServletResponse response) throws IOException{
        UsuarioServices servicios=new UsuarioServices();
        Usuario usuario=new Usuario();
        String codUsuario=request.getParameter("codUsuario");
        usuario=servicios.nombreUsuario(codUsuario);
        response.setContentType("text/html");
        PrintWriter pw=response.getWriter();
        pw.println("<table  width='100%'>"
                    +"<tr>"
                    + "<td align='center'> "
                        +"<table border='0'>"
                        +    "<tr>"
                        +        "<td height='20' colspan='3' ></td>"
                        +    "</tr>"
                        + "      <tr>"                                        
                        + "          <td><b>Sede:</b></td>"
                        + "          <td width='10'></td>"
                        + "          <td><label>"+ServletUbigeo.escaparHtml(usuario.getNombreSede())+"</label></td>"
                        + "       </tr>"
                        + "      <tr>"
                        + "          <td colspan='3' height='15'></td>"
                        + "      </tr>"
                        + "       <tr>"                                
                        + "          <td><b>Tipo Usuario:</b></td>"
                        + "          <td width='10'></td>"
                        + "          <td><label>"+ServletUbigeo.escaparHtml(usuario.getNombreTipoUsuario())+"</label></td>"                                
                        + "      </tr>" 
                        + "      <tr>"
                        + "          <td colspan='3' height='15'></td>"
                        + "      </tr>"
                        + "      <tr>"
                        + "          <td><b>Usuario:</b></td>"
                        + "          <td width='10'></td>"
                        + "          <td><input id='txt_nom_usu' type='text' class='validate[required,custom[onlyLetterMayNumberSp]]' value='"+ServletUbigeo.escaparHtml(usuario.getUsuarioUsuario())+"' onChange='conMayusculas(this);' ></td>"
                        + "      </tr>"
                        + "      <tr>"
                        + "          <td colspan='3' height='15'></td>"
                        + "      </tr>"
                        + "      <tr>"
                        + "          <td><b>Password:</b></td>"
                        + "          <td width='10'></td>"
                        + "          <td><input id='txt_nom_pass' type='password' class='validate[required]' value='"+ServletUbigeo.escaparHtml(usuario.getClaveUsuario())+"' onChange='conMayusculas(this);' ></td>"
                        + "      </tr>"
                        + "  </table>"
                        + "</td>"
            + "</tr>"
            +  "</table>");
    }

    /**
     * Passes codUsuario, nombre and clave unchanged to the three-argument
     * UsuarioServices.actualizar and writes no body, so the caller gets an empty response whatever
     * the outcome. The site is not changed here, unlike the four-argument form used by the
     * encargado and director handlers.
     */
    private void actualizar(HttpServletRequest request, HttpServletResponse response){
        UsuarioServices servicios=new UsuarioServices();
        String codUsuario=request.getParameter("codUsuario");
        String nombre=request.getParameter("nombre");
        String clave=request.getParameter("clave");
        servicios.actualizar(codUsuario, nombre, clave);
    }
    /**
     * Forwards the target state dato and the user code, in that order, to UsuarioServices.estado;
     * the listings put 0 or 1 into their estado links. Nothing is written back.
     */
    private void cambiarEstado(HttpServletRequest request, HttpServletResponse response){
        UsuarioServices servicios=new UsuarioServices();
        String codUsuario=request.getParameter("codUsuario");
        String dato=request.getParameter("dato");
        servicios.estado(dato, codUsuario);
    }    
    
    /**
     * Builds the same table as listarUsuario but from UsuarioServices.listarUsuarioSede. Its edit
     * link also passes the user's site code as a second argument.
     */
    private void listarUsuarioSede(HttpServletRequest request, HttpServletResponse response) throws IOException{
      UsuarioServices servicios=new UsuarioServices();
      ArrayList<Usuario>lista=null;
      lista=servicios.listarUsuarioSede();
      response.setContentType("text/html");
      PrintWriter pw=response.getWriter();

        pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n" +
        "                       <div class=\"table-header\">\n" +
        "                           <table width=\"100%\" >"
        + "             <tbody>"
        + "                 <tr>"
        + "                     <td>Listado de Usuarios</td>"
        + "                     <td align=\"right\">"
        + "                     </td>"
        + "                     <td width=\"10\"></td>"
        + "                 </tr>"
        + "             </tbody>"
        + "         </table>"
        + "                       </div>\n" +
        "                       <div>\n" +
        "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n" +
        "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n" +
        "                                   <thead>\n" +
        "                                       <tr role=\"row\">\n" +"                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>\n" +
        "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">USUARIO</th>\n"+
        "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CLAVE</th>\n"+
        "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SEDE</th>\n"+
        "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TIPO USUARIO</th>\n" +
        "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">EDICIÓN</th>\n" +
        "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ESTADO</th>\n" +
        "                                       </tr>\n" +
        "                                   </thead>\n" +
        "                                   <tbody>");
      int cont=1;
      for (int i = 0; i < lista.size(); i++){
          if(cont %2==0){
              pw.println("<tr class=\"alt\" >");
          }else{
              pw.println("<tr >");
          }

            String estado="";
          if(lista.get(i).getEstado()==1) {
            estado="<a href=\"javascript:estado(0,"+lista.get(i).getCodigoUsuario()+");\" class=\"regular\" >\n" +
            "<img src=\"imagenes/icons/lightbulb.png\" />\n" +
            "</a>";
          }else{
            estado="<a href=\"javascript:estado(1,"+lista.get(i).getCodigoUsuario()+");\" class=\"regular\" >\n" +
            "<img src=\"imagenes/icons/lightbulb_off.png\" />\n" +
            "</a>";
          }

          pw.println("    <td>" +cont+"</td>"+
                     "    <td>" +ServletUbigeo.escaparHtml(lista.get(i).getUsuarioUsuario())+"</td>"+
                     "    <td>********</td>"+
                     "    <td>" +ServletUbigeo.escaparHtml(lista.get(i).getNombreSede())+"</td>"+
                     "    <td>" +ServletUbigeo.escaparHtml(lista.get(i).getNombreTipoUsuario())+"</td>"+
                     "    <td  align='center'><a href=\"javascript:armarEdicion("+lista.get(i).getCodigoUsuario()+","+lista.get(i).getCodigoSede()+");\" class=\"regular\" >\n" +
                "            <img src=\"imagenes/icons/page_edit.png\" />\n" +
                "        </a>" +
                "    </td>"+
                     "    <td align='center' valign='middle'>" +estado+"</td> "+
                "</tr>");
         cont++;
     }
      if(cont==1){
          pw.println("<tr><td colspan='4' align='center'>No hay Usuarios registrados</td></tr>");
      }
      pw.println("   </tbody>\n" +
                "</table>");
      pw.println("       </div>   </div></div>");
    }    
    /**
     * Adds codLoc to the registration and maps the service result to the same codes as
     * registrarUsuario. 0 becomes "1", a positive result becomes "0", and a negative one becomes
     * "2".
     */
    private void registrarUsuarioSede(HttpServletRequest request, HttpServletResponse response) throws IOException{
        UsuarioServices servicios=new UsuarioServices();
        String usuario=request.getParameter("usuario");
        String clave=request.getParameter("clave");
        String codLoc = request.getParameter("codLoc");
        int dato=servicios.registrarUsuarioSede(usuario, clave,codLoc);
        response.setContentType("text/html");
        PrintWriter pw=response.getWriter();
        if(dato==0){
            pw.println("1");
        }else if(dato>0){
            pw.println("0");
        }else{
            pw.println("2");
        }
    }    
    /**
     * Writes a select of all sites returned by UsuarioServices.cargarSede. An empty-valued
     * [Seleccione] option heads the list, so until a site is picked the select's value is the
     * empty string.
     */
    private void cargarSede(HttpServletRequest request, HttpServletResponse response) throws IOException{
        UsuarioServices servicios=new UsuarioServices();
        ArrayList<Usuario>lista=null;
        // Reads the same accion parameter used for dispatch, so whenever this method runs its
        // value is cargarSede. That value goes through ServletUbigeo.manejador into the onChange
        // attribute.
        String accion=request.getParameter("accion");
        lista=servicios.cargarSede();
        response.setContentType("text/html");
        PrintWriter pw=response.getWriter();
        pw.println("<select id='cmb_nom_sede' class='form-control validate[required]' onChange='"+ServletUbigeo.manejador(accion)+"'>");
        pw.println("<option value=''>[Seleccione]</option>");
        for (int i = 0; i < lista.size(); i++){
            // Option values are the raw site codes, and the labels are the escaped site names.
            pw.println("<option value='"+lista.get(i).getCodigoSede()+"'>"+ServletUbigeo.escaparHtml(lista.get(i).getNombreSede())+"</option>");
        }
        pw.println("</select>");
    } 
    private void cargarSedeBlo(HttpServletRequest request, HttpServletResponse response) throws IOException{
        UsuarioServices servicios=new UsuarioServices();
        ArrayList<Usuario>lista=null;
        // Reads Accion with a capital A. getParameter names are case-sensitive, so this is a
        // different parameter from the dispatch key accion, and a request that omits it passes
        // null to manejador.
        String Accion=request.getParameter("Accion");
        lista=servicios.cargarSede();
        response.setContentType("text/html");
        PrintWriter pw=response.getWriter();
        pw.println("<select id='cmbSede' class='form-control validate[required]' onChange='"+ServletUbigeo.manejador(Accion)+"'>");
        pw.println("<option value=''>[Seleccione]</option>");
        pw.println("<option value='todo'>TODAS</option>");
        for (int i = 0; i < lista.size(); i++){
            pw.println("<option value='"+lista.get(i).getCodigoSede()+"'>"+ServletUbigeo.escaparHtml(lista.get(i).getNombreSede())+"</option>");
        }
        pw.println("</select>");
    }

    /**
     * Logs in a teacher by DNI alone. validarUsuarioDocenteDni returns the result code, and the
     * answer mirrors validarUsuario: hbandera 0 with an alert on rejection, or hbandera 1 after
     * the session is set up. Any other code writes a blank line.
     */
    private void validarUsuarioDocente(HttpServletRequest request, HttpServletResponse response) throws IOException{
        UsuarioDocenteServices servicio = new UsuarioDocenteServices();
        PeriodoAcademicoServices servicioPA = new PeriodoAcademicoServices();
        PeriodoAcademico periodo = new PeriodoAcademico();
        // The active teacher period is fetched on every call, before validation, replacing the
        // empty PeriodoAcademico made just above. Unlike the admin login, the period does not come
        // from the request.
        periodo = servicioPA.periodoActivoDocente();
        int valor=0;
        String dato="";        
        String dniDocente = request.getParameter("dni");
        valor=servicio.validarUsuarioDocenteDni(dniDocente);
        System.out.println("dniDocente => "+dniDocente);
        response.setContentType("text/html");
        PrintWriter pw=response.getWriter();
        if(valor==0){
            dato="<div class=\"alert alert-danger\">" +
                    "<strong><i class=\"ace-icon fa fa-times\"></i>" +
                    "Alerta -</strong>" +
                    "El código ingresado es Incorrecto, revisar. " +
                    "</div>" +
                    "<input type='hidden' name='hbandera' id='hbandera' value='0' />";
        }else if(valor==1){
            // Follows the same getSession then changeSessionId order as the admin login. Here the
            // teacher bean comes from consultarCodigoIDporDni and is stored under usuarioDocente,
            // not usuario, and no session id is copied into it.
            HttpSession session_actual = request.getSession(true);
            request.changeSessionId();
            UsuarioDocente usuarioConsul = servicio.consultarCodigoIDporDni(dniDocente);
            session_actual.setAttribute("usuarioDocente", usuarioConsul);
            session_actual.setAttribute("periodo", periodo);
            session_actual.setMaxInactiveInterval(36000);
            dato="<input type='hidden' name='hbandera' id='hbandera' value='1' />";
        }
        pw.println(dato);
    }
/**
 * Builds the edit form for a site-bound user: a type label, name and password inputs prefilled
 * with escaped current values, and a cmbsedeEncargado select listing every site from cargarSede.
 */
private void armarEditarEncargado(HttpServletRequest request, HttpServletResponse response) throws IOException{
        UsuarioServices servicios=new UsuarioServices();
        Usuario usuario=new Usuario();
        ArrayList<Usuario>lista=null;
        lista=servicios.cargarSede();
        String codUsuario=request.getParameter("codUsuario");
        // nombreUsuario supplies both the form values and the codigoSede that each listed site is
        // compared against below.
        usuario=servicios.nombreUsuario(codUsuario);
        response.setContentType("text/html");
        PrintWriter pw=response.getWriter();
        pw.println("<table  width='100%'>"
                    +"<tr>"
                    + "<td align='center'> "
                        +"<table border='0'>"
                        +    "<tr>"
                        +        "<td height='20' colspan='3' ></td>"
                        +    "</tr>"
                        + "       <tr>"                                
                        + "          <td><b>Tipo Usuario:</b></td>"
                        + "          <td width='10'></td>"
                        + "          <td><label>"+ServletUbigeo.escaparHtml(usuario.getNombreTipoUsuario())+"</label></td>"                                
                        + "      </tr>" 
                        + "      <tr>"
                        + "          <td colspan='3' height='15'></td>"
                        + "      </tr>"
                        + "      <tr>"
                        + "          <td><b>Usuario:</b></td>"
                        + "          <td width='10'></td>"
                        + "          <td><input id='txt_nom_usu' type='text' class='form-control validate[required,custom[onlyLetterMayNumberSp]]' value='"+ServletUbigeo.escaparHtml(usuario.getUsuarioUsuario())+"' onChange='conMayusculas(this);' ></td>"
                        + "      </tr>"
                        + "      <tr>"
                        + "          <td colspan='3' height='15'></td>"
                        + "      </tr>"
                        + "      <tr>"
                        + "          <td><b>Password:</b></td>"
                        + "          <td width='10'></td>"
                        + "          <td><input id='txt_nom_pass' type='password' class='form-control validate[required]' value='"+ServletUbigeo.escaparHtml(usuario.getClaveUsuario())+"' onChange='conMayusculas(this);' ></td>"
                        + "      </tr>"
                        + "      <tr>"
                        + "          <td colspan='3' height='15'></td>"
                        + "      </tr>"  
                        + "      <tr>"                                
                        + "          <td><b>Sede:</b></td>"
                        + "          <td width='10'></td>"
                        + "          <td><select id='cmbsedeEncargado' class='form-control validate[required]' onChange=''> ");
                        // The option whose code equals the user's codigoSede gets the selected
                        // attribute. There is no placeholder option here, so if no code matches,
                        // the browser shows the first site as chosen.
                        for (int i = 0; i < lista.size(); i++){
                            if (lista.get(i).getCodigoSede() == usuario.getCodigoSede() ) {
                            pw.println(" <option value='"+lista.get(i).getCodigoSede()+"' selected>"+ServletUbigeo.escaparHtml(lista.get(i).getNombreSede())+"</option>");
                            }
                            else {
                            pw.println(" <option value='"+lista.get(i).getCodigoSede()+"'>"+ServletUbigeo.escaparHtml(lista.get(i).getNombreSede())+"</option>");
                            }
                        }
                  // Closes the select and both tables opened in the first println; the options in
                  // between come from the loop.
                  pw.println("</select></td>"
                          + "       </tr>"
                        + "  </table>"
                        + "</td>"
            + "</tr>"
            +  "</table>");
    }
    
     /**
      * Uses the four-argument UsuarioServices.actualizar, so the site chosen in cmbsedeEncargado,
      * sent as codSede, is saved together with the name and key. No response body is written.
      */
     private void actualizarEncargado(HttpServletRequest request, HttpServletResponse response){
        UsuarioServices servicios=new UsuarioServices();
        String codUsuario=request.getParameter("codUsuario");
        String nombre=request.getParameter("nombre");
        String clave=request.getParameter("clave");
        String codSede=request.getParameter("codSede");
        servicios.actualizar(codUsuario, nombre, clave, codSede);
    }   
    
     /**
      * Runs the same DNI check and session setup as validarUsuarioDocente but answers with
      * redirects instead of a fragment. Code 0 goes to vista/indexDocente.jsp and code 1 to
      * vista/principalDocente.jsp, both resolved relative to the request URL. Any other code sends
      * no redirect, so the response is only the blank line written at the end.
      */
     private void validarUsuarioDocenteDni(HttpServletRequest request, HttpServletResponse response) throws IOException{
       
        UsuarioDocenteServices servicio = new UsuarioDocenteServices();
        PeriodoAcademicoServices servicioPA = new PeriodoAcademicoServices();
        PeriodoAcademico periodo = new PeriodoAcademico();
        periodo = servicioPA.periodoActivoDocente();
        int valor=0;
        String dato="";        
        String dniDocente = request.getParameter("dni");
        valor=servicio.validarUsuarioDocenteDni(dniDocente);
        System.out.println("dniDocente => "+dniDocente);
        response.setContentType("text/html");
        PrintWriter pw=response.getWriter();
        if(valor==0){
              // No session is created or changed on rejection; the browser is sent back to the
              // teacher index page.
              response.sendRedirect("vista/indexDocente.jsp");
        }else if(valor==1){
            HttpSession session_actual = request.getSession(true);
            request.changeSessionId();
            UsuarioDocente usuarioConsul = servicio.consultarCodigoIDporDni(dniDocente);
            session_actual.setAttribute("usuarioDocente", usuarioConsul);
            session_actual.setAttribute("periodo", periodo);
            session_actual.setMaxInactiveInterval(36000);
           response.sendRedirect("vista/principalDocente.jsp");
        }
        pw.println(dato);
    }
     /**
      * Lists the users from UsuarioServices.listarUsuarioDirector in a six-column table. The edit
      * and state links share the ACCIÓN column, separated by two non-breaking spaces.
      */
     private void listarUsuarioDirector(HttpServletRequest request, HttpServletResponse response) throws IOException{
        UsuarioServices servicios=new UsuarioServices();
        ArrayList<Usuario>lista=null;
        lista=servicios.listarUsuarioDirector();
        response.setContentType("text/html");
        PrintWriter pw=response.getWriter();

        pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n" +
        "                       <div class=\"table-header\">\n" +
        "                           <table width=\"100%\" >"
        + "             <tbody>"
        + "                 <tr>"
        + "                     <td>Listado de Usuarios</td>"
        + "                     <td align=\"right\">"
        + "                     </td>"
        + "                     <td width=\"10\"></td>"
        + "                 </tr>"
        + "             </tbody>"
        + "         </table>"
        + "                       </div>\n" +
        "                       <div>\n" +
        "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n" +
        "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n" +
        "                                   <thead>\n" +
        "                                       <tr role=\"row\">\n" +"                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>\n" +
        "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">USUARIO</th>\n"+
        "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CLAVE</th>\n"+
        "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SEDE</th>\n"+
        "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TIPO USUARIO</th>\n" +
        "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ACCIÓN</th>\n" +
        "                                       </tr>\n" +
        "                                   </thead>\n" +
        "                                   <tbody>");
        int cont=1;
        for (int i = 0; i < lista.size(); i++){
           if(cont %2==0){
               pw.println("<tr class=\"alt\" >");
           }else{
               pw.println("<tr>");
           }

            String estado="";
           // Uses the same toggle rule as the other listings: state 1 links to estado(0, code),
           // anything else to estado(1, code).
           if(lista.get(i).getEstado()==1) {
             estado="<a href=\"javascript:estado(0,"+lista.get(i).getCodigoUsuario()+");\" class=\"regular\" >\n" +
             "<img src=\"imagenes/icons/lightbulb.png\" />\n" +
             "</a>";
           }else{
             estado="<a href=\"javascript:estado(1,"+lista.get(i).getCodigoUsuario()+");\" class=\"regular\" >\n" +
             "<img src=\"imagenes/icons/lightbulb_off.png\" />\n" +
             "</a>";
           }

        // The row number cell is centred with text-center, and the edit link again passes both
        // user and site codes to armarEdicion.
        pw.println("   <td class='text-center'>" +cont+"</td>"+
                           "    <td>" +ServletUbigeo.escaparHtml(lista.get(i).getUsuarioUsuario())+"</td>"+
                           "    <td>********</td>"+
                           "    <td>" +ServletUbigeo.escaparHtml(lista.get(i).getNombreSede())+"</td>"+
                           "    <td>" +ServletUbigeo.escaparHtml(lista.get(i).getNombreTipoUsuario())+"</td>"+
                           "    <td  align='center'>" +
                         "        <a href=\"javascript:armarEdicion("+lista.get(i).getCodigoUsuario()+","+lista.get(i).getCodigoSede()+");\" class=\"regular\" >\n" +
                     "            <img src=\"imagenes/icons/page_edit.png\" />\n" +
                     "        </a>\u00a0\u00a0"+ 
                         estado + "" +
                     "    </td>"+                          
                " </tr>");
         cont++;
     }
      if(cont==1){
          pw.println("<tr><td colspan='4' align='center'>No hay Usuarios registrados</td></tr>");
      }
      pw.println("   </tbody>\n" +
                "</table>");
      pw.println("       </div>   </div></div>");
    }    
     /**
      * Registers through registrarUsuarioDirector with codLoc and writes the shared status code. 0
      * becomes "1", a positive result becomes "0", and a negative one becomes "2"; for example, -1
      * prints 2.
      */
     private void registrarUsuarioDirector(HttpServletRequest request, HttpServletResponse response) throws IOException{
        UsuarioServices servicios=new UsuarioServices();
        String usuario=request.getParameter("usuario");
        String clave=request.getParameter("clave");
        String codLoc = request.getParameter("codLoc");
        int dato=servicios.registrarUsuarioDirector(usuario, clave,codLoc);
        response.setContentType("text/html");
        PrintWriter pw=response.getWriter();
        if(dato==0){
            pw.println("1");
        }else if(dato>0){
            pw.println("0");
        }else{
            pw.println("2");
        }
    }    
     /**
      * Builds the director edit form as a form with id actulizar wrapping a divFormulario block.
      * It holds a type label, name and password inputs with current escaped values, and a
      * cmbsedeEncargado select of all sites.
      */
     private void armarEditarDirector(HttpServletRequest request, HttpServletResponse response) throws IOException{
        UsuarioServices servicios=new UsuarioServices();
        Usuario usuario=new Usuario();
        ArrayList<Usuario>lista=null;
        lista=servicios.cargarSede();
        String codUsuario=request.getParameter("codUsuario");
        usuario=servicios.nombreUsuario(codUsuario);
        response.setContentType("text/html");
        PrintWriter pw=response.getWriter();
        pw.println(" <form id=\"actulizar\" method=\"post\">\n"
                    +"     <div class='widget-main' id=\"divFormulario\">"
                    +"         <div>\n"
                    +"             <label for=\"form-field-select-1\">Tipo Usuario: <b>"+ServletUbigeo.escaparHtml(usuario.getNombreTipoUsuario())+"</b></label>\n"
                    +"         </div>" 
                    +"         <div>\n"
                    +"             <label>Usuario <span style=\"color:red;\">*</span></label>\n"
                    +"             <input id='txt_nom_usu' type='text' class='form-control validate[required,custom[onlyLetterMayNumberSp]]' value='"+ServletUbigeo.escaparHtml(usuario.getUsuarioUsuario())+"' onChange='conMayusculas(this);'>\n"
                    +"         </div><br>"
                    +"         <div>\n"
                    +"             <label>Password <span style=\"color:red;\">*</span></label>\n"
                    +"             <input id='txt_nom_pass' type='password' class='form-control validate[required]' value='"+ServletUbigeo.escaparHtml(usuario.getClaveUsuario())+"' onChange='conMayusculas(this);' >\n"
                    +"         </div><br>"
                    +"         <div>\n"
                    +"             <label>Sede <span style=\"color:red;\">*</span></label>\n"
                    +"             <select id='cmbsedeEncargado' class='form-control validate[required]' onChange=''>\n"
                    +"             <option value=''>[SELECCIONE]</option>\n");
                    // Unlike armarEditarEncargado, an empty-valued [SELECCIONE] option comes
                    // first. A user whose site matches no listed code therefore leaves the select
                    // on that placeholder rather than on the first site.
                    for (int i = 0; i < lista.size(); i++){
                        if (lista.get(i).getCodigoSede() == usuario.getCodigoSede() ) {
                        pw.println(" <option value='"+lista.get(i).getCodigoSede()+"' selected>"+ServletUbigeo.escaparHtml(lista.get(i).getNombreSede())+"</option>");
                        }
                        else {
                        pw.println(" <option value='"+lista.get(i).getCodigoSede()+"'>"+ServletUbigeo.escaparHtml(lista.get(i).getNombreSede())+"</option>");
                        }
                    }
                  // Closes the select, the wrapper divs and the form opened in the first println.
                  pw.println("             </select>\n"
                    +"         </div>"   
                    +"     </div>\n"
                    +"</form>");
    }  
	/**
	 * Works like actualizarEncargado: the four request parameters go unchanged to the
	 * four-argument UsuarioServices.actualizar, and no body is written.
	 */
	private void actualizarUsuarioDirector(HttpServletRequest request, HttpServletResponse response){
        UsuarioServices servicios=new UsuarioServices();
        String codUsuario=request.getParameter("codUsuario");
        String nombre=request.getParameter("nombre");
        String clave=request.getParameter("clave");
        String codSede=request.getParameter("codSede");
        servicios.actualizar(codUsuario, nombre, clave, codSede);
    }
}
