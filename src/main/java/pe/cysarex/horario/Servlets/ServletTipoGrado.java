/*
 * Serves the grade-type screens: service picks a handler from the "Accion" parameter. Each handler
 * creates its own TipoGradoServices, reads request parameters, calls one service method and writes
 * either an HTML fragment, a one-character flag or nothing. The two listing handlers emit
 * identical table markup and differ only in whether the service call is filtered by center and
 * level. Rows link to the page functions armarEdicion and validar_estado with the grade-type code.
 * The edit, update and state actions read that code back from the codTipoGrado parameter. All bean
 * text goes through escaparHtml before it is written.
 */
package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pe.cysarex.horario.Beans.TipoGrado;
import pe.cysarex.horario.Services.TipoGradoServices;

public class ServletTipoGrado extends HttpServlet {

	/**
	 * Dispatches on exact matches of "Accion", and a missing or unknown value writes nothing. The
	 * select builders also read a lowercase "accion" parameter, which is separate from this one.
	 */
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException,
			IOException {
		String param = request.getParameter("Accion");
		if ("listadoTipoGrado".equals(param)) {
			this.listadoTipoGrado(request, response);
		} else if ("listadoTipoGradoBusqueda".equals(param)) {
			this.listadoTipoGradoBusqueda(request, response);
		} else if ("cargarTipoGrado".equals(param)) {
			this.cargarTipoGrado(request, response);
		} else if ("registarTipoGrado".equals(param)) {
			this.registarTipoGrado(request, response);
		} else if ("cambiarEstado".equals(param)) {
			this.cambiarEstado(request, response);
		} else if ("armarEditar".equals(param)) {
			this.armarEditar(request, response);
		} else if ("actualizar".equals(param)) {
			this.actualizar(request, response);
		} else if ("cargarTipoGradoBlo".equals(param)) {
			this.cargarTipoGradoBlo(request, response);
		} else if ("cantidadTipoGrado".equals(param)) {
			this.cantidadTipoGrado(request, response);
		}

	}

	/**
	 * Lists every grade type the unfiltered service call returns in a seven-column table: row
	 * number, tipo centro, centro, nivel, tipo grado, edit link and state link. All four names are
	 * escaped before output.
	 */
	private void listadoTipoGrado(HttpServletRequest request, HttpServletResponse response) throws IOException {
		TipoGradoServices servicios = new TipoGradoServices();
		ArrayList<TipoGrado> lista = null;
		lista = servicios.listarTipoGrado();
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		// borde de la tabla
		pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
				+ "                       <div class=\"table-header\">\n"
				+ "                           <table width=\"100%\" >"
				+ "             <tbody>"
				+ "                 <tr>"
				+ "                     <td>Listado de Aulas</td>"
				+ "                     <td align=\"right\">"
				+ "                     </td>"
				+ "                     <td width=\"10\"></td>"
				+ "                 </tr>"
				+ "             </tbody>"
				+ "         </table>"
				+ "                       </div>\n"
				+ "                       <div>\n"
				+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
				+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
				+ "                                   <thead>\n"
				+ "                                       <tr role=\"row\">\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >"
				+ "N\u00b0"
				+ "</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">"
				+ "TIPO CENTRO"
				+ "</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">"
				+ "CENTRO"
				+ "</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">"
				+ "NIVEL"
				+ "</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">"
				+ "TIPO GRADO"
				+ "</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">"
				+ "EDICI\u00d3N"
				+ "</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">"
				+ "ESTADO"
				+ "</th>\n"
				+ "                                       </tr>\n"
				+ "                                   </thead>\n"
				+ "                                   <tbody>");
		// aqui se recore el arraylist que tiene los datos y se itera con un for
		int cont = 1;
		// cont is the visible row number, one ahead of i. Even values add the alt class, so
		// striping starts with a plain first row. The row's opening tag is printed here, and the
		// cells and closing tag are printed below.
		for (int i = 0; i < lista.size(); i++) {
			// genera que la filas de con colores diferentes
			if (cont % 2 == 0) {
				pw.println("<tr class=\"alt\" >");
			} else {
				pw.println("<tr >");
			}
			String estado = "";
			// Only state 1 counts as active: it shows the lit bulb, and its link asks
			// validar_estado for 0. Every other state shows the unlit bulb and asks for 1. For
			// example, code 7 with state 0 renders validar_estado(1,7).
			if (lista.get(i).getEstadoTipoGrado() == 1) {
				estado = "<a href=\"javascript:validar_estado(0," + lista.get(i).getCodigoTipoGrado()
						+ ");\" class=\"regular\" >\n" + "<img src=\"imagenes/icons/lightbulb.png\" />\n" + "</a>";
			} else {
				estado = "<a href=\"javascript:validar_estado(1," + lista.get(i).getCodigoTipoGrado()
						+ ");\" class=\"regular\" >\n" + "<img src=\"imagenes/icons/lightbulb_off.png\" />\n" + "</a>";
			}
			// se crean trs donde se conforman los obtejos a representacion en
			// la vista dentro de las tabla
			pw.println("    <td align='center' >"
					+ cont
					+ "</td>"
					+ "    <td>"
					+ escaparHtml(lista.get(i).getNombreTipoCentro())
					+ "</td>"
					+ "    <td>"
					+ escaparHtml(lista.get(i).getNombreCentro())
					+ "</td>"
					+ "    <td>"
					+ escaparHtml(lista.get(i).getNombreNivel())
					+ "</td>"
					+ "    <td>"
					+ escaparHtml(lista.get(i).getNombreTipoGrado())
					+ "</td>"
					+ "    <td  align='center'><a href=\"javascript:armarEdicion("
					+ lista.get(i).getCodigoTipoGrado()
					+ ");\" class=\"regular\" >\n"
					+ "            <img src=\"imagenes/icons/page_edit.png\" />\n"
					+ "        </a>"
					+ "    </td>"
					+ "    <td align='center' valign='middle'>"
					+ estado
					+ "</td>"
					+ " </tr>");
			cont++;
		}

		// cont is still 1 only when the list was empty. The message cell spans all seven header
		// columns.
		if (cont == 1) {
			pw.println("<tr><td colspan='7' align='center'>No Tipo centros registrados</td></tr>");
		}
		// se cierran etiquetas de la tabla
		pw.println("</tbody>\n" + "\t\t\t</table>\n" + "\t\t\t</div>\n" + "\t\t\t</td></tr></table>");
	}

	/**
	 * Builds the same table as listadoTipoGrado, but from the service's filtered list, using
	 * codCentro and codnivel. The level parameter is spelled codnivel here, unlike codNivel in the
	 * select builders, so callers must send it in this form.
	 */
	private void listadoTipoGradoBusqueda(HttpServletRequest request, HttpServletResponse response) throws IOException {
		TipoGradoServices servicios = new TipoGradoServices();
		ArrayList<TipoGrado> lista = null;
		String codCentro = request.getParameter("codCentro");
		String codnivel = request.getParameter("codnivel");
		// The service takes the level first and the center second, the reverse of the order the
		// parameters are read.
		lista = servicios.listarTipoGrado(codnivel, codCentro);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		// borde de la tabla
		pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
				+ "                       <div class=\"table-header\">\n"
				+ "                           <table width=\"100%\" >"
				+ "             <tbody>"
				+ "                 <tr>"
				+ "                     <td>Listado de Aulas</td>"
				+ "                     <td align=\"right\">"
				+ "                     </td>"
				+ "                     <td width=\"10\"></td>"
				+ "                 </tr>"
				+ "             </tbody>"
				+ "         </table>"
				+ "                       </div>\n"
				+ "                       <div>\n"
				+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
				+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
				+ "                                   <thead>\n"
				+ "                                       <tr role=\"row\">\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >"
				+ "N\u00b0"
				+ "</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">"
				+ "TIPO CENTRO"
				+ "</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">"
				+ "CENTRO"
				+ "</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">"
				+ "NIVEL"
				+ "</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">"
				+ "TIPO GRADO"
				+ "</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">"
				+ "EDICI\u00d3N"
				+ "</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">"
				+ "ESTADO"
				+ "</th>\n"
				+ "                                       </tr>\n"
				+ "                                   </thead>\n"
				+ "                                   <tbody>");
		// aqui se recore el arraylist que tiene los datos y se itera con un for
		int cont = 1;
		for (int i = 0; i < lista.size(); i++) {
			// genera que la filas de con colores diferentes
			if (cont % 2 == 0) {
				pw.println("<tr class=\"alt\" >");
			} else {
				pw.println("<tr >");
			}
			String estado = "";
			if (lista.get(i).getEstadoTipoGrado() == 1) {
				estado = "<a href=\"javascript:validar_estado(0," + lista.get(i).getCodigoTipoGrado()
						+ ");\" class=\"regular\" >\n" + "<img src=\"imagenes/icons/lightbulb.png\" />\n" + "</a>";
			} else {
				estado = "<a href=\"javascript:validar_estado(1," + lista.get(i).getCodigoTipoGrado()
						+ ");\" class=\"regular\" >\n" + "<img src=\"imagenes/icons/lightbulb_off.png\" />\n" + "</a>";
			}
			// se crean trs donde se conforman los obtejos a representacion en
			// la vista dentro de las tabla
			pw.println("    <td align='center'>"
					+ cont
					+ "</td>"
					+ "    <td>"
					+ escaparHtml(lista.get(i).getNombreTipoCentro())
					+ "</td>"
					+ "    <td>"
					+ escaparHtml(lista.get(i).getNombreCentro())
					+ "</td>"
					+ "    <td>"
					+ escaparHtml(lista.get(i).getNombreNivel())
					+ "</td>"
					+ "    <td>"
					+ escaparHtml(lista.get(i).getNombreTipoGrado())
					+ "</td>"
					+ "    <td  align='center'><a href=\"javascript:armarEdicion("
					+ lista.get(i).getCodigoTipoGrado()
					+ ");\" class=\"regular\" >\n"
					+ "            <img src=\"imagenes/icons/page_edit.png\" />\n"
					+ "        </a>"
					+ "    </td>"
					+ "    <td align='center' valign='middle'>"
					+ estado
					+ "</td>"
					+ " </tr>");
			cont++;
		}

		if (cont == 1) {
			pw.println("<tr><td colspan='7' align='center'>No Tipo centros registrados</td></tr>");
		}
		// se cierran etiquetas de la tabla
		pw.println("</tbody>\n" + "\t\t\t</table>\n" + "\t\t\t</div>\n" + "\t\t\t</td></tr></table>");
	}

	/**
	 * Builds a select whose id comes from the nombre parameter, so one handler can fill combos
	 * with different ids. The options are the grade types for codCentro and codNivel, after an
	 * empty [Seleccione] option. The id is escaped because it is request text placed inside a
	 * quoted attribute. The onChange text is what ServletUbigeo.manejador returns for accion.
	 */
	private void cargarTipoGrado(HttpServletRequest request, HttpServletResponse response) throws IOException {
		TipoGradoServices servicios = new TipoGradoServices();
		ArrayList<TipoGrado> lista = null;
		String accion = request.getParameter("accion");
		String nombre = request.getParameter("nombre");
		String codCentro = request.getParameter("codCentro");
		String codNivel = request.getParameter("codNivel");
		lista = servicios.cargarTipoGrado(codCentro, codNivel);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		pw.println("<select id='" + escaparHtml(nombre) + "' class='form-control validate[required]' onChange='" + ServletUbigeo.manejador(accion) + "'>");
		pw.println("<option value=''>[Seleccione]</option>");
		for (int i = 0; i < lista.size(); i++) {
			pw.println("<option value='" + lista.get(i).getCodigoTipoGrado() + "'>"
					+ escaparHtml(lista.get(i).getNombreTipoGrado()) + "</option>");
		}
		pw.println("</select>");
	}

	/**
	 * Registers a grade type from tipogrado, codNivel and codCentro and writes no response body.
	 * The caller cannot tell success from failure through this response.
	 */
	private void registarTipoGrado(HttpServletRequest request, HttpServletResponse response) {
		TipoGradoServices servicios = new TipoGradoServices();
		String tipogrado = request.getParameter("tipogrado");
		String codigoNivel = request.getParameter("codNivel");
		String codigoCentro = request.getParameter("codCentro");
		// The arguments go as name, center, level, not in the order the parameters were read.
		servicios.registrarTipoGrado(tipogrado, codigoCentro, codigoNivel);
	}

	/**
	 * Forwards the requested state in dato and the codTipoGrado code to the service, and the
	 * response is left empty.
	 */
	private void cambiarEstado(HttpServletRequest request, HttpServletResponse response) {
		TipoGradoServices servicios = new TipoGradoServices();
		String dato = request.getParameter("dato");
		String codTipoGrado = request.getParameter("codTipoGrado");
		servicios.cambiarEstado(dato, codTipoGrado);
	}

	/**
	 * Loads the grade type for codTipoGrado and renders its tipo centro, centro and nivel as
	 * labels. Only the grade-type name is editable, in the txt_nom_tipo input, with conMayusculas
	 * bound to its change event. actualizar later reads the new text from nombre and the code from
	 * codTipoGrado.
	 */
	private void armarEditar(HttpServletRequest request, HttpServletResponse response) throws IOException {
		TipoGradoServices servicios = new TipoGradoServices();
		TipoGrado tipo = new TipoGrado();
		String codTipoGrado = request.getParameter("codTipoGrado");
		request.getParameter("nombre");
		tipo = servicios.NombreTipo(codTipoGrado);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		// The input's value attribute is single-quoted, so escaping the apostrophe in the name
		// keeps the attribute from closing early.
		pw.println("<center>"
				+ "  <table border='0'>"
				+ "      <tr>"
				+ "          <td><b>Tipo Centro </b></td>"
				+ "          <td width='10'></td>"
				+ "          <td><label>"
				+ escaparHtml(tipo.getNombreTipoCentro())
				+ "</label></td>"
				+ "      </tr>"
				+ "      <tr>"
				+ "          <td colspan='3' height='15'></td>"
				+ "      </tr>"
				+ "      <tr>"
				+ "          <td><b>Centro:</b></td>"
				+ "          <td width='10'></td>"
				+ "          <td><label>"
				+ escaparHtml(tipo.getNombreCentro())
				+ "</label></td>"
				+ "      </tr>"
				+ "      <tr>"
				+ "          <td colspan='3' height='15'></td>"
				+ "      </tr>"
				+ "      <tr>"
				+ "          <td><b>Tipo Nivel:</b></td>"
				+ "          <td width='10'></td>"
				+ "          <td><label>"
				+ escaparHtml(tipo.getNombreNivel())
				+ "</label></td>"
				+ "      </tr>"
				+ "      <tr>"
				+ "          <td colspan='3' height='15'></td>"
				+ "      </tr>"
				+ "      <tr>"
				+ "          <br>"
				+ "          <td><b>Tipo Grado:</b></td>"
				+ "          <td width='10'></td>"
				+ "          <td><input id='txt_nom_tipo' type='text' class='form-control validate[required,custom[onlyLetterSp]]' value='"
				+ escaparHtml(tipo.getNombreTipoGrado()) + "' onChange='conMayusculas(this);'></td>" + "      </tr>"
				+ "  </table>" + "</center>");
	}

	private void actualizar(HttpServletRequest request, HttpServletResponse response) {
		TipoGradoServices servicio = new TipoGradoServices();
		String nombre = request.getParameter("nombre");
		String codTipoGrado = request.getParameter("codTipoGrado");
		// The code goes first and the new name second, and no response is written.
		servicio.actualizar(codTipoGrado, nombre);
	}

	/**
	 * Like cargarTipoGrado, but the service filters by sede, tipo centro, centro and nivel
	 * together, in that argument order, and the select carries no required-validation class. Each
	 * code comes straight from its request parameter, so a missing one reaches the service as
	 * null.
	 */
	private void cargarTipoGradoBlo(HttpServletRequest request, HttpServletResponse response) throws IOException {
		TipoGradoServices servicios = new TipoGradoServices();
		ArrayList<TipoGrado> lista = null;
		String accion = request.getParameter("accion");
		String nombre = request.getParameter("nombre");
		String codCentro = request.getParameter("codCentro");
		String codNivel = request.getParameter("codNivel");
		String codSede = request.getParameter("codSede");
		String codTipoCentro = request.getParameter("codTipoCentro");
		lista = servicios.cargarTipoGrado(codSede, codTipoCentro, codCentro, codNivel);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		pw.println("<select id='" + escaparHtml(nombre) + "' class='form-control' onChange='" + ServletUbigeo.manejador(accion) + "'>");
		pw.println("<option value=''>[Seleccione]</option>");
		for (int i = 0; i < lista.size(); i++) {
			pw.println("<option value='" + lista.get(i).getCodigoTipoGrado() + "'>"
					+ escaparHtml(lista.get(i).getNombreTipoGrado()) + "</option>");
		}
		pw.println("</select>");
	}

	/**
	 * Returns a flag for how many records use the grade type. The content type and writer are set
	 * up before the service call.
	 */
	private void cantidadTipoGrado(HttpServletRequest request, HttpServletResponse response) throws IOException {
		TipoGradoServices servicios = new TipoGradoServices();
		String codTipoGrado = request.getParameter("codTipoGrado");
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		int dato = servicios.cantidadTipoGrado(codTipoGrado);
		// "0" only when the service reports exactly zero, and "1" for any other value, including
		// negatives.
		if (dato == 0) {
			pw.println("0");
		} else {
			pw.println("1");
		}
	}

	/**
	 * Turns & < > " and ' into entities, so A&B's becomes A&amp;B&#39;s. Both quote kinds are
	 * covered, so the result fits single- or double-quoted attributes. A null argument is written
	 * as the text "null" by String.valueOf.
	 */
	private static String escaparHtml(Object valor) {
		String texto = String.valueOf(valor);
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
