/*
 * Answers AJAX-style requests about sedes by reading the "Accion" parameter and sending each
 * request to one private handler. Most handlers load sedes from a new SedeServices and print an
 * HTML select fragment. The *Sesion variants mark one option as selected. sessionSede instead
 * stores the chosen sede code in the HTTP session and writes no body. buscarSedesAsignadas lists
 * ZonaSede names as an HTML list. The servlet keeps no fields, so requests share nothing but the
 * session.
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

import pe.cysarex.horario.Beans.Sede;
import pe.cysarex.horario.Beans.ZonaSede;
import pe.cysarex.horario.Services.SedeServices;
import pe.cysarex.horario.Services.ZonaSedeServices;

public class ServletSede extends HttpServlet {

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        // The dispatch key is the capitalised "Accion". The handlers separately read a lowercase
        // "accion" parameter, which is a different request parameter.
        String param = request.getParameter("Accion");

        // Matching is exact and case-sensitive. An unknown or missing Accion matches no branch, so
        // the response is sent empty with no content type set.
        if ("cargarSede".equals(param)) {
            cargarSede(request, response);
        } else if ("cargarSedeDirage".equals(param)) {
            cargarSedeDirage(request, response);
        } else if ("cargarSedeAdmin".equals(param)) {
            cargarSedeAdmin(request, response);
        } else if ("cargarSedeAula".equals(param)) {
            cargarSedeAula(request, response);
        } else if ("cargarSedeDirageSesion".equals(param)) {
            cargarSedeDirageSesion(request, response);
        } else if ("cargarSedeAdminSesion".equals(param)) {
            cargarSedeAdminSesion(request, response);
        } else if ("sessionSede".equals(param)) {
            sessionSede(request, response);
        } else if ("cargarSedeAulaSession".equals(param)) {
            cargarSedeAulaSession(request, response);
        }else if("buscarSedesAsignadas".equals(param)){
            buscarSedesAsignadas(request, response);
        }

    }

    // Escapes request text written into HTML attributes; null stays null
    private static String escaparHtml(String texto) {
        if (texto == null) {
            return null;
        }
        // The ampersand is replaced first so that entities added by the later replacements are not
        // escaped again. For example, "<" becomes "&lt;" rather than "&amp;lt;".
        return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /**
     * Builds a required select of every sede returned by listarSedes, with an empty-valued
     * "[Seleccione]" placeholder first. The select id comes from the "nombre" parameter and the
     * onChange attribute from ServletUbigeo.manejador applied to "accion".
     */
    private void cargarSede(HttpServletRequest request,
            HttpServletResponse response) throws IOException {

        SedeServices servicios = new SedeServices();
        ArrayList<Sede> lista = null;
        String accion = escaparHtml(request.getParameter("accion"));
        String nombre = escaparHtml(request.getParameter("nombre"));
        lista = servicios.listarSedes();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        // Both attribute values are single-quoted, which is why escaparHtml also turns single
        // quotes into entities.
        pw.println("<select id='" + escaparHtml(nombre) + "' class='validate[required]' onChange='" + ServletUbigeo.manejador(accion) + "'>");
        pw.println("<option value=''>[Seleccione]</option>");
        for (int i = 0; i < lista.size(); i++) {
            // Each option's value is the sede code and its visible text is the sede name. The
            // submitted value is therefore the numeric code.
            pw.println("<option value='" + lista.get(i).getCodigoSede() + "'>" + lista.get(i).getNombreSede() + "</option>");
        }
        pw.println("</select>");
    }

    private void cargarSedeDirage(HttpServletRequest request,
            HttpServletResponse response) throws IOException {

        SedeServices servicios = new SedeServices();
        ArrayList<Sede> lista = null;
        String accion = escaparHtml(request.getParameter("accion"));
        String nombre = escaparHtml(request.getParameter("nombre"));
        lista = servicios.listarSedesDirage();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<select id='" + escaparHtml(nombre) + "' class='form-control validate[required]' onChange='" + ServletUbigeo.manejador(accion) + "'>");
        pw.println("<option value=''>[Seleccione]</option>");
        pw.println("<option value='todo'>TODO</option>");
        for (int i = 0; i < lista.size(); i++) {
            pw.println("<option value='" + lista.get(i).getCodigoSede() + "'>" + lista.get(i).getNombreSede() + "</option>");
        }
        pw.println("</select>");
    }

    private void cargarSedeAdmin(HttpServletRequest request,
            HttpServletResponse response) throws IOException {

        SedeServices servicios = new SedeServices();
        ArrayList<Sede> lista = null;
        String accion = escaparHtml(request.getParameter("accion"));
        String nombre = escaparHtml(request.getParameter("nombre"));
        lista = servicios.listarSedesDirage();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<select id='" + escaparHtml(nombre) + "' class='validate[required]' onChange='" + ServletUbigeo.manejador(accion) + "'>");
        pw.println("<option value=''>[Seleccione]</option>");
        pw.println("<option value='todo'>TODO</option>");
        for (int i = 0; i < lista.size(); i++) {
            pw.println("<option value='" + lista.get(i).getCodigoSede() + "'>" + lista.get(i).getNombreSede() + "</option>");
        }
        pw.println("</select>");
    }
    
    private void cargarSedeAula(HttpServletRequest request, HttpServletResponse response) throws IOException {

        SedeServices servicios = new SedeServices();
        ArrayList<Sede> lista = null;
        String accion = escaparHtml(request.getParameter("accion"));
        String nombre = escaparHtml(request.getParameter("nombre"));
        lista = servicios.listarSedesAula();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<select id='" + escaparHtml(nombre) + "' class='form-control validate[required]' onChange='" + ServletUbigeo.manejador(accion) + "'>");
        pw.println("<option value=''>[Seleccione]</option>");
        for (int i = 0; i < lista.size(); i++) {
            pw.println("<option value='" + lista.get(i).getCodigoSede() + "'>" + lista.get(i).getNombreSede() + "</option>");
        }
        pw.println("</select>");
    }
    
    /**
     * Same list as cargarSedeDirage, but the option whose code equals the "codigoLocal" parameter
     * is preselected.
     */
    private void cargarSedeDirageSesion(HttpServletRequest request,
            HttpServletResponse response) throws IOException {

        SedeServices servicios = new SedeServices();
        ArrayList<Sede> lista = null;
        String accion = escaparHtml(request.getParameter("accion"));
        String nombre = escaparHtml(request.getParameter("nombre"));
        // Parsing runs before anything is written, so a missing or non-numeric codigoLocal throws
        // NumberFormatException and no fragment is sent.
        int codigoLocal = Integer.parseInt(request.getParameter("codigoLocal"));
        lista = servicios.listarSedesDirage();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<select id='" + escaparHtml(nombre) + "' class='validate[required]' onChange='" + ServletUbigeo.manejador(accion) + "'>");
        pw.println("<option value=''>[Seleccione]</option>");
        pw.println("<option value='todo'>TODO</option>");
        for (int i = 0; i < lista.size(); i++) {
            // For example, with codigoLocal=3 only the sede with code 3 gets "selected". If no
            // code matches, such as codigoLocal=0, the browser shows the first option, the
            // placeholder.
            if (codigoLocal == lista.get(i).getCodigoSede()) {
                pw.println("<option value='" + lista.get(i).getCodigoSede() + "' selected>" + lista.get(i).getNombreSede() + "</option>");
            } else {
                pw.println("<option value='" + lista.get(i).getCodigoSede() + "'>" + lista.get(i).getNombreSede() + "</option>");
            }
        }
        pw.println("</select>");
    }
    
    /**
     * Produces the same markup as cargarSedeDirageSesion apart from a space inside unselected
     * option tags, so the rendered result is identical.
     */
    private void cargarSedeAdminSesion(HttpServletRequest request,
            HttpServletResponse response) throws IOException {
        SedeServices servicios = new SedeServices();
        ArrayList<Sede> lista = null;
        String accion = escaparHtml(request.getParameter("accion"));
        String nombre = escaparHtml(request.getParameter("nombre"));
        int codigoLocal = Integer.parseInt(request.getParameter("codigoLocal"));
        lista = servicios.listarSedesDirage();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<select id='" + escaparHtml(nombre) + "' class='validate[required]' onChange='" + ServletUbigeo.manejador(accion) + "'>");
        pw.println("<option value=''>[Seleccione]</option>");
        pw.println("<option value='todo'>TODO</option>");
        for (int i = 0; i < lista.size(); i++) {
            if (codigoLocal == lista.get(i).getCodigoSede()) {
                pw.println("<option value='" + lista.get(i).getCodigoSede() + "' selected>" + lista.get(i).getNombreSede() + "</option>");
            } else {
                pw.println("<option value='" + lista.get(i).getCodigoSede() + "' >" + lista.get(i).getNombreSede() + "</option>");
            }
        }
        pw.println("</select>");
    }
    
    /**
     * Records the chosen sede in the session, creating the session if needed, as a Sede holding
     * only a code under "sedeSessionCod". Nothing is written to the response.
     */
    private void sessionSede(HttpServletRequest request, HttpServletResponse response) {
        HttpSession session_actual = request.getSession(true);
        Sede sede = new Sede();
        int codigoSede = 0;
        String codSede = request.getParameter("codLocal");
        if (codSede.equals("todo")) {
            codigoSede = 0;
        } else {
            codigoSede = Integer.parseInt(request.getParameter("codLocal"));
        }
        sede.setCodigoSede(codigoSede);
        // Each call replaces the previous attribute, so the session holds only the latest choice.
        session_actual.setAttribute("sedeSessionCod", sede);
    }
      
    /**
     * Aula variant with preselection. The value to select comes from a parameter named "sedeCod",
     * not "codigoLocal".
     */
    private void cargarSedeAulaSession(HttpServletRequest request, HttpServletResponse response) throws IOException {
        SedeServices servicios = new SedeServices();
        ArrayList<Sede> lista = null;
        String accion = escaparHtml(request.getParameter("accion"));
        String nombre = escaparHtml(request.getParameter("nombre"));
        // As with codigoLocal, a missing or non-numeric sedeCod throws NumberFormatException
        // before output begins.
        int sedecod = Integer.parseInt(request.getParameter("sedeCod"));
        lista = servicios.listarSedesAula();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<select id='" + escaparHtml(nombre) + "' class='form-control validate[required]' onChange='" + ServletUbigeo.manejador(accion) + "'>");
        pw.println("<option value=''>[Seleccione]</option>");       
        for(int i=0;i<lista.size();i++){
            if(sedecod == lista.get(i).getCodigoSede()){
                pw.println("<option value='" + lista.get(i).getCodigoSede() + "' selected>" + lista.get(i).getNombreSede() + "</option>");
            }else{
                pw.println("<option value='" + lista.get(i).getCodigoSede() + "'>" + lista.get(i).getNombreSede() + "</option>");
            }
        }
        pw.println("</select>");
    }

    /**
     * Lists, as an unstyled HTML list with a caret icon per entry, the sede names that
     * listarSedesConZona returns for the "codigoZona" parameter. The parameter is passed through
     * as a raw string without parsing.
     */
    private void buscarSedesAsignadas(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String codigoZona = request.getParameter("codigoZona");
        ArrayList<ZonaSede> lista = null;
        ZonaSedeServices servicios = new ZonaSedeServices();
        lista = servicios.listarSedesConZona(codigoZona);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<ul class=\"list-unstyled\">");
            // An empty result still produces an empty ul element, so the client always receives a
            // list container.
            for(int i=0;i<lista.size();i++){
            pw.println("<li>");
            pw.println("<i class=\"ace-icon fa fa-caret-right blue\"></i>"+lista.get(i).getNombreSede()+"");
            pw.println("</li>");
            }
        pw.println("</ul>");
    }
}
