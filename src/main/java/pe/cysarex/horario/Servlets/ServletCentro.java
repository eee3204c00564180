/*
 * Handles a set of AJAX-style actions for "centro" records, picked by the "Accion" request
 * parameter, and returns HTML fragments or bare flags that the calling page places into its own
 * markup. Each handler creates its own CentroServices (and TipoCentroServices where used) for the
 * request, so no state is shared between calls. The listing handlers build a numbered table with
 * edit and state-toggle links. The loader handlers build a select element. The write handlers
 * (register, change state, update) hand the parameters to the service and send no body. Every text
 * value from the services passes through escapeHtml before it enters the markup.
 */
package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pe.cysarex.horario.Beans.Centro;
import pe.cysarex.horario.Beans.TipoCentro;
import pe.cysarex.horario.Services.CentroServices;
import pe.cysarex.horario.Services.TipoCentroServices;

public class ServletCentro extends HttpServlet{

	/**
	 * Overrides service rather than doGet/doPost, so GET and POST are handled alike. The action
	 * name is matched case-sensitively. A missing or unknown "Accion" matches no branch and leaves
	 * an empty response.
	 */
	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String param=request.getParameter("Accion");
		if("listadoCentro".equals(param)){	
			listadoCentro(request,response);
		}else if("listadoCentroBusqueda".equals(param)){
			listadoCentroBusqueda(request,response);
		}else if("registarCentro".equals(param)){
			registarCentro(request,response);
		}else if("cambiarEstado".equals(param)){
			cambiarEstado(request,response);
		}else if("cargarCentro".equals(param)){
			cargarCentro(request,response);
		}else if("armarEditar".equals(param)){
			armarEditar(request,response);
		}else if("actualizar".equals(param)){
			actualizar(request,response);
		}else if("cargarCentroBlo".equals(param)){
			cargarCentroBlo(request,response);
		}else if("cantidadUsoCentro".equals(param)){
			cantidadUsoCentro(request,response);
		}
	}
	
	/**
	 * Writes the full list of centros as an HTML table: a header block, one row per centro, and a
	 * placeholder row when the list is empty. The markup must open and close in the same order as
	 * the divs and table opened in the header string, or the caller's page layout breaks.
	 */
	private void listadoCentro(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		CentroServices servicios = new CentroServices();
		ArrayList<Centro> lista = null;
		
		///servicios
		lista = servicios.listarCentro();
		
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		
		pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n" +
                "                       <div class=\"table-header\">\n" +
                "                           <table width=\"100%\" >" +
                "             <tbody>" +
                "                 <tr>" +
                "                     <td>Listado de Centros</td>" +
                "                     <td align=\"right\">" +
                "                     </td>" +
                "                     <td width=\"10\"></td>" +
                "                 </tr>" +
                "             </tbody>" +
                "         </table>" +
                "                       </div>\n" +
                "                       <div>\n" +
                "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n" +
                "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n" +
                "                                   <thead>\n" +
                "                                       <tr role=\"row\">\n" +
                "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>\n" +
                "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TIPO CENTRO</th>\n" +
                "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CENTRO</th>\n" +
                "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">EDICIÓN</th>\n" +
                "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ESTADO</th>\n" +
                "                                       </tr>\n" +
                "                                   </thead>\n" +
                "                                   <tbody>");

		
		// cont is both the 1-based row number shown in the first column and the count of rows
		// written. After the loop, cont still equal to 1 means the list was empty.
		int cont=1;
		for (int i=0;i<lista.size(); i++) {
			// Even row numbers get the "alt" class for striping. For example, rows 1 and 3 print a
			// plain tr and row 2 prints tr class="alt". The closing tr is appended with the row's
			// cells further down.
			if (cont%2==0){
				pw.println("<tr class=\"alt\" >");
			}else{
				pw.println("<tr >");
			}
			
			String estado="";
			// The link passes the state to switch to, not the current one. An active centro
			// (estado 1) shows the lit bulb and calls validar_estado(0, code). Any other value
			// shows the off bulb and calls validar_estado(1, code).
			if (lista.get(i).getEstadoCentro()==1){
				estado="<a href=\"javascript:validar_estado(0,"+lista.get(i).getCodigoCentro()+");\" class=\"regular\" >\n" +
	                    	"<img src=\"imagenes/icons/lightbulb.png\" />\n" +
	                    "</a>";
			}else{
				estado="<a href=\"javascript:validar_estado(1,"+lista.get(i).getCodigoCentro()+");\" class=\"regular\" >\n" +
	                	"<img src=\"imagenes/icons/lightbulb_off.png\" />\n" +
	                	"</a>";
			}
			
			pw.println(
				  "    <td align='center' width='25'>" + cont + "</td>"
				+ "    <td >" + escapeHtml(lista.get(i).getNombreTipoCentro()) + "</td>" 
				+ "    <td>" + escapeHtml(lista.get(i).getNombreCentro()) + "</td>" 
				+ "    <td  align='center' width='40'><a href=\"javascript:armarEdicion("+lista.get(i).getCodigoCentro()+ ");\" class=\"regular\" >\n"+
                   "            <img src=\"imagenes/icons/page_edit.png\" />\n" +
                    "        </a>" 
                + "    </td>"
                + "    <td align='center' valign='middle' width='40'>" 
                		+ estado + "</td>"
				+ " </tr>");
			cont++;	
		}
		// Adds a single row spanning all five columns, so an empty result still gives a complete
		// table.
		if (cont ==1){
			pw.println("<tr><td colspan='5' align='center'>No hay centros registrados</td></tr>");
		}
		
		pw.println("   </tbody>\n" +
	            "</table>");
		pw.println("       </div>" +
        "   </div>" +
        "</div>");
		
	}

	/**
	 * Same table as listadoCentro, but the rows come from the service filtered by the
	 * "codTipoCentro" parameter. Row numbering, striping, state links and the empty-list row
	 * follow the same rules as the unfiltered listing.
	 */
	private void listadoCentroBusqueda(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		CentroServices servicios = new CentroServices();
		ArrayList<Centro> lista = null;
		String codTipoCentro=request.getParameter("codTipoCentro");
			
		///servicios
		lista = servicios.listarCentro(codTipoCentro);
		
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		
		pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n" +
                "                       <div class=\"table-header\">\n" +
                "                           <table width=\"100%\" >" +
                "             <tbody>" +
                "                 <tr>" +
                "                     <td>Listado de Centros</td>" +
                "                     <td align=\"right\">" +
                "                     </td>" +
                "                     <td width=\"10\"></td>" +
                "                 </tr>" +
                "             </tbody>" +
                "         </table>" +
                "                       </div>\n" +
                "                       <div>\n" +
                "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n" +
                "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n" +
                "                                   <thead>\n" +
                "                                       <tr role=\"row\">\n" +
                "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>\n" +
                "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TIPO CENTRO</th>\n" +
                "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CENTRO</th>\n" +
                "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">EDICIÓN</th>\n" +
                "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ESTADO</th>\n" +
                "                                       </tr>\n" +
                "                                   </thead>\n" +
                "                                   <tbody>");

		
		int cont=1;
		for (int i=0;i<lista.size(); i++) {
			if (cont%2==0){
				pw.println("<tr class=\"alt\" >");
			}else{
				pw.println("<tr >");
			}
			
			String estado="";
			if (lista.get(i).getEstadoCentro()==1){
				estado="<a href=\"javascript:validar_estado(0,"+lista.get(i).getCodigoCentro()+");\" class=\"regular\" >\n" +
	                    	"<img src=\"imagenes/icons/lightbulb.png\" />\n" +
	                    "</a>";
			}else{
				estado="<a href=\"javascript:validar_estado(1,"+lista.get(i).getCodigoCentro()+");\" class=\"regular\" >\n" +
	                	"<img src=\"imagenes/icons/lightbulb_off.png\" />\n" +
	                	"</a>";
			}
			
			pw.println(
				  "    <td align='center' width='25'>" + cont + "</td>"
				+ "    <td>" + escapeHtml(lista.get(i).getNombreTipoCentro()) + "</td>" 
				+ "    <td>" + escapeHtml(lista.get(i).getNombreCentro()) + "</td>" 
				+ "    <td  align='center' width='40'><a href=\"javascript:armarEdicion("+lista.get(i).getCodigoCentro()+ ");\" class=\"regular\" >\n"+
                   "            <img src=\"imagenes/icons/page_edit.png\" />\n" +
                    "        </a>" 
                + "    </td>"
                + "    <td align='center' valign='middle' width='40'>" 
                		+ estado + "</td>"
				+ " </tr>");
			cont++;	
		}
		if (cont ==1){
			pw.println("<tr><td colspan='5' align='center'>No hay centros registrados</td></tr>");
		}
		
		// Closes the tbody, the table and the three divs opened in the header string above.
		pw.println("</tbody>\n" +
	            "\t\t\t</table>\n" +
	            "\t\t\t</div>\n" +
	            "\t\t\t</div>\n" +
	            "\t\t\t</div>");
	}
	
	/**
	 * Passes the new centro name and its type code straight to the service. Nothing is written to
	 * the response, so the caller only sees the HTTP status.
	 */
	private void registarCentro(HttpServletRequest request, HttpServletResponse response) {
		CentroServices servicios = new CentroServices();
		
		String centro = request.getParameter("centro");
		String codTipoCentro = request.getParameter("codTipoCentro");
		
		servicios.registrarCentro(centro,codTipoCentro);
	}

	/**
	 * "dato" is the target state sent by the validar_estado links built in the listings (0 or 1).
	 * It is forwarded with the centro code, and no body is returned.
	 */
	private void cambiarEstado(HttpServletRequest request, HttpServletResponse response) {
		CentroServices servicios = new CentroServices();
		
		String dato = request.getParameter("dato");
		String codCentro = request.getParameter("codCentro");
		
		servicios.cambiarEstado(dato,codCentro);
	}
	
	/**
	 * Builds a drop-down of the centros for the given type. "nombre" becomes the select's id and
	 * "accion" selects the onChange handler text through ServletUbigeo.manejador. The first option
	 * has an empty value, so the validate[required] class rejects a form left on "[Seleccione]".
	 */
	private void cargarCentro(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		
		CentroServices servicios = new CentroServices();
		ArrayList<Centro> lista = null;
		
		String accion = request.getParameter("accion");
		String nombre = request.getParameter("nombre");
		String codTipoCentro = request.getParameter("codTipoCentro");
		
		///servicios
		lista=servicios.cargarCentro(codTipoCentro);
		
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
	
		pw.println("<select id='"+escapeHtml(nombre)+"' class='form-control validate[required]' onChange='"+ServletUbigeo.manejador(accion)+"'>");
		pw.println("<option value=''>[Seleccione]</option>");
		for (int i = 0; i < lista.size(); i++) {
			// Both the option value and its label are escaped. The attribute is single-quoted, so
			// escaping the apostrophe keeps a quote in the code from ending the value early.
			pw.println("<option value='"+escapeHtml(lista.get(i).getCodigoCentro())+"'>"+escapeHtml(lista.get(i).getNombreCentro())+"</option>");
		}
		pw.println("</select>");
		
	}
	
	/**
	 * Fetches one centro by "codCentro" and writes the edit form for it. The type is shown as a
	 * plain label, and only the name is editable, in the input txt_nom_centro. The page is
	 * expected to read that input and send it back through the "actualizar" action.
	 */
	private void armarEditar(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		CentroServices servicios = new CentroServices();
		TipoCentroServices serviciosTipo= new TipoCentroServices();
		Centro centro = new Centro();
		
		
		String codCentro = request.getParameter("codCentro");
		String nombre = request.getParameter("nombre");

		///servicios
		centro=servicios.nombreCentro(codCentro);
		ArrayList<TipoCentro> lista = null;
		
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		pw.println("<table  width='100%'>"
				+ "<tr><td align='center'> <table>"
				+ "      <tr>"
				+ "          <td><b>Tipo Centro </b></td>"
				+ "          <td width='10'></td>"
				+ "          <td><label>"+escapeHtml(centro.getNombreTipoCentro())+"</label></td>"
				+ "      </tr>"
				+ "      <tr>"
				+ "          <td colspan='3' height='15' ></td>"
				+ "      </tr>"
				+ "      <tr>"
				+ "          <br>"
				+ "          <td><b>Centro </b> <span style='color:red;'>*</span></td>"
				+ "          <td width='10'></td>"
				+ "          <td><input id='txt_nom_centro' type='text' class='form-control validate[required,custom[onlyLetterSp]]' value='"+ escapeHtml(centro.getNombreCentro()) +"' onChange='conMayusculas(this);'></td>"
				+ "      </tr>"
				+ "</table>"
				+ "</td>"
				+ "</tr>"
				+ "</table>");

	}
	
	/**
	 * Saves the edited name for the given centro code. The service receives the code first and the
	 * name second, which is the reverse of the order the parameters are read here.
	 */
	private void actualizar(HttpServletRequest request, HttpServletResponse response) {
		CentroServices servicios = new CentroServices();
		
		String nombre = request.getParameter("nombre");
		String codCentro = request.getParameter("codCentro");
		
		
		//GUARDAR
		servicios.actualizar(codCentro,nombre);
	}

	/**
	 * Works like cargarCentro, but the service filters by both "codSede" and "codTipoCentro". This
	 * select has no validate[required] class, so an empty choice passes form validation.
	 */
	private void cargarCentroBlo(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		
		CentroServices servicios = new CentroServices();
		ArrayList<Centro> lista = null;
		
		String accion = request.getParameter("accion");
		String nombre = request.getParameter("nombre");
		String codTipoCentro = request.getParameter("codTipoCentro");
		String codSede = request.getParameter("codSede");
		
		///servicios
		lista=servicios.cargarCentro(codSede,codTipoCentro);
		
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
	
		pw.println("<select id='"+escapeHtml(nombre)+"' class='form-control' onChange='"+ServletUbigeo.manejador(accion)+"'>");
		pw.println("<option value=''>[Seleccione]</option>");
		for (int i = 0; i < lista.size(); i++) {
			pw.println("<option value='"+escapeHtml(lista.get(i).getCodigoCentro())+"'>"+escapeHtml(lista.get(i).getNombreCentro())+"</option>");
		}
		pw.println("</select>");
		
	}
	
	/**
	 * Replies with a flag instead of the raw count: "0" when the service reports no uses of the
	 * centro and "1" for any other value. For example, a count of 3 gives "1". The page can test
	 * that single character to decide whether the centro is still referenced.
	 */
	private void cantidadUsoCentro(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		CentroServices servicios = new CentroServices();
		
		int dato=0;
		
		String codCentro = request.getParameter("codCentro");
		
		dato=servicios.cantidadUsoCentro(codCentro);
		
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		
		if (dato==0){
			pw.println("0");
		}else{
			pw.println("1");
		}
		
		
	}

	/**
	 * Converts any value to text with String.valueOf and replaces the five characters that can end
	 * an HTML text node or a quoted attribute. A null value becomes the literal text "null".
	 * Example: A&B's becomes A&amp;B&#39;s.
	 */
	private static String escapeHtml(Object value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// '&' has its own case so that existing text like "&lt;" is escaped as written and is
			// not turned into a character.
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

}
