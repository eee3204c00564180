/*
 * Answers requests about center types with HTML fragments or short text, choosing the handler in
 * service from the "Accion" request parameter. Each handler creates its own TipoCentroServices,
 * reads its parameters, calls one service method and writes the result straight to the response
 * writer. The update and state-change handlers write nothing back. The listing's rows carry edit
 * and state links that call the page functions armarEdicion and validar_estado with the row's
 * code. Every bean name passes through escaparHtml before it is written.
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

import pe.cysarex.horario.Beans.TipoCentro;
import pe.cysarex.horario.Services.TipoCentroServices;

public class ServletTipoCentro extends HttpServlet {

	/**
	 * Matches exact action names by calling equals on the literal, so a missing parameter (null)
	 * matches nothing, and any unmatched value leaves the response empty. The select builders read
	 * a separate lowercase "accion" parameter.
	 */
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException,
			IOException {
		String param = request.getParameter("Accion");
		if ("listadoTipoCentro".equals(param)) {
			this.listadoTipoCentro(request, response);
		} else if ("registarTipoCentro".equals(param)) {
			this.registarTipoCentro(request, response);
		} else if ("cambiarEstado".equals(param)) {
			this.cambiarEstado(request, response);
		} else if ("cargarTipoCentro".equals(param)) {
			this.cargarTipoCentro(request, response);
		} else if ("armarEdicion".equals(param)) {
			this.armarEdicion(request, response);
		} else if ("actualizar".equals(param)) {
			this.actualizar(request, response);
		} else if ("cargarTipoCentroBlo".equals(param)) {
			this.cargarTipoCentroBlo(request, response);
		} else if ("cantidadUsoTipo".equals(param)) {
			this.cantidadUsoTipo(request, response);
		}
	}

	/**
	 * Writes the whole table in order: a four-column header, one row per center type, a
	 * placeholder row if there were none, then the closing tags. The service call takes no
	 * filters, so every type it returns is listed.
	 */
	private void listadoTipoCentro(HttpServletRequest request, HttpServletResponse response) throws IOException {
		TipoCentroServices servicios = new TipoCentroServices();
		ArrayList<TipoCentro> lista = null;
		// en este caso no se envian parametros
		lista = servicios.listarTipoCentro();
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		// borde de la tabla
		pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n" + "                       <div class=\"table-header\">\n"
				+ "                           Listado de Tipo Centro\n"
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
		// cont runs one ahead of i and is the visible row number. Even values add the alt class,
		// so rows 1, 2, 3 print plain, alt, plain.
		for (int i = 0; i < lista.size(); i++) {
			if (cont % 2 == 0) {
				pw.println("<tr class=\"alt\" >");
			} else {
				pw.println("<tr >");
			}
			String estado = "";
			// Only state 1 counts as active: it gets the lit bulb, and its link asks
			// validar_estado for 0. Any other state gets the unlit bulb and asks for 1.
			if (lista.get(i).getEstadoTipoCentro() == 1) {
				estado = "<a href=\"javascript:validar_estado(0," + lista.get(i).getCodigoTipoCentro()
						+ ");\" class=\"regular\" >\n" + "<img src=\"imagenes/icons/lightbulb.png\" />\n" + "</a>";
			} else {
				estado = "<a href=\"javascript:validar_estado(1," + lista.get(i).getCodigoTipoCentro()
						+ ");\" class=\"regular\" >\n" + "<img src=\"imagenes/icons/lightbulb_off.png\" />\n" + "</a>";
			}
			pw.println("   <td align='center' width='20'>"
					+ cont
					+ "</td>"
					+ "    <td>"
					+ escaparHtml(lista.get(i).getNombreTipoCentro())
					+ "</td>"
					+ "    <td  align='center' width='50'><a href=\"javascript:armarEdicion("
					+ lista.get(i).getCodigoTipoCentro()
					+ ");\" class=\"regular\" >\n"
					+ "            <img src=\"imagenes/icons/page_edit.png\" />\n"
					+ "        </a>"
					+ "    </td>"
					+ "    <td align='center' valign='middle' width='50'>"
					+ estado
					+ "</td>" + " </tr>");
			cont++;
		}
		// cont is still 1 only if the loop never ran. The message cell spans the four header
		// columns.
		if (cont == 1) {
			pw.println("<tr><td colspan='4' align='center'>No hay Tipo Centros registrados</td></tr>");
		}
		pw.println("               </tbody>\n"
				+ "                               </table>\n"
				+ "                           </div>    </div></div>");
	}

	private void registarTipoCentro(HttpServletRequest request, HttpServletResponse response) throws IOException {
		TipoCentroServices servicios = new TipoCentroServices();
		String nombreTipoCentro = request.getParameter("Tcentro");
		int dato = servicios.registrarTipoCentro(nombreTipoCentro);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		// The service result picks the message: 0 means registered, any positive value means a
		// type with that name exists, and a negative value is reported as an error. For example, a
		// result of 2 gives the duplicate message.
		if (dato == 0) {
			pw.println("Se registro con existo el nuevo Tipo centro");
		} else if (dato > 0) {
			pw.println("No se registr\u00f3 Tipo centro por que ya existe uno con ese nombre");
		} else {
			pw.println("Ocurri\u00f3 un error");
		}
	}

	/**
	 * Forwards the requested state in dato and the code to the service and writes nothing, so the
	 * caller gets an empty body whatever the outcome.
	 */
	private void cambiarEstado(HttpServletRequest request, HttpServletResponse response) {
		TipoCentroServices servicios = new TipoCentroServices();
		String dato = request.getParameter("dato");
		String codTipoCentro = request.getParameter("codTipoCentro");
		servicios.cambiarEstado(dato, codTipoCentro);

	}

	/**
	 * Builds the cmbTipoCentro select: an empty [Seleccione] option first, then one option per
	 * type, with the code as value and the escaped name as text. The onChange text is whatever
	 * ServletUbigeo.manejador returns for accion.
	 */
	private void cargarTipoCentro(HttpServletRequest request, HttpServletResponse response) throws IOException {
		TipoCentroServices servicios = new TipoCentroServices();
		ArrayList<TipoCentro> lista = null;
		String accion = request.getParameter("accion");
		lista = servicios.cargarTipoCentro();
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		pw.println("<select id='cmbTipoCentro' class='form-control validate[required]' onChange='" + ServletUbigeo.manejador(accion) + "'>");
		pw.println("<option value=''>[Seleccione]</option>");
		for (int i = 0; i < lista.size(); i++) {
			pw.println("<option value='" + lista.get(i).getCodigoTipoCentro() + "'>"
					+ escaparHtml(lista.get(i).getNombreTipoCentro()) + "</option>");
		}
		pw.println("</select>");
		// getSession(true) creates a session if none exists. Any value stored under sesionSede is
		// then removed each time this list is loaded.
		HttpSession session_actual = request.getSession(true);
		session_actual.getAttribute("sesionSede");
		if (session_actual.getAttribute("sesionSede") != null) {
			session_actual.removeAttribute("sesionSede");
		}
	}

	/**
	 * Looks up the type by codCentro and returns a form whose txt_nom_centro input is prefilled
	 * with the escaped current name. actualizar later reads the new text from nombre and the code
	 * from codCentro.
	 */
	private void armarEdicion(HttpServletRequest request, HttpServletResponse response) throws IOException {
		TipoCentroServices servicios = new TipoCentroServices();
		TipoCentro tipo = new TipoCentro();
		String codCentro = request.getParameter("codCentro");
		tipo = servicios.NombreCentro(codCentro);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		pw.println("<table  width='100%'><tr><td align='center'> "
				+ "<table border='0'>"
				+ "      <tr>"
				+ "          <td colspan='4' height='30'></td>"
				+ "      </tr>"
				+ "      <tr>"
				+ "          <td><b>Tipo Centro:</b></td>"
				+ "          <td width='5'></td>"
				+ "          <td><input id='txt_nom_centro' type='text' class='validate[required,custom[onlyLetterSp]]' value='"
				+ escaparHtml(tipo.getNombreTipoCentro()) + "' onChange='conMayusculas(this);' ></td>" + "          <td width='20'></td>"
				+ "      </tr>" + "  </table>" + "</td>" + "</tr>" + "</table>");
	}

	private void actualizar(HttpServletRequest request, HttpServletResponse response) {
		TipoCentroServices servicios = new TipoCentroServices();
		String nombre = request.getParameter("nombre");
		String codCentro = request.getParameter("codCentro");
		// The code goes first and the new name second.
		servicios.actualizar(codCentro, nombre);
	}

	/**
	 * Same select as cargarTipoCentro, but the list is filtered by codSede. The
	 * required-validation class is left off and the session is not touched.
	 */
	private void cargarTipoCentroBlo(HttpServletRequest request, HttpServletResponse response) throws IOException {
		TipoCentroServices servicios = new TipoCentroServices();
		ArrayList<TipoCentro> lista = null;
		String accion = request.getParameter("accion");
		String codSede = request.getParameter("codSede");
		lista = servicios.cargarTipoCentro(codSede);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		pw.println("<select id='cmbTipoCentro' class='form-control' onChange='" + ServletUbigeo.manejador(accion) + "'>");
		pw.println("<option value=''>[Seleccione]</option>");
		for (int i = 0; i < lista.size(); i++) {
			pw.println("<option value='" + lista.get(i).getCodigoTipoCentro() + "'>"
					+ escaparHtml(lista.get(i).getNombreTipoCentro()) + "</option>");
		}
		pw.println("</select>");
	}

	private void cantidadUsoTipo(HttpServletRequest request, HttpServletResponse response) throws IOException {
		TipoCentroServices servicios = new TipoCentroServices();
		String codTipoCentro = request.getParameter("codTipoCentro");
		int dato = servicios.cantidadUsoCentro(codTipoCentro);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		// Reduces the usage count to a flag: "1" when the count is above zero, "0" for zero or any
		// negative result.
		if (dato > 0) {
			pw.println("1");
		} else {
			pw.println("0");
		}

	}

	/**
	 * Replaces the five HTML-significant characters with entities, so A'B & <b> becomes A&#39;B
	 * &amp; &lt;b&gt;. Escaping both quote kinds lets the text sit inside single- or double-quoted
	 * attributes such as value='...'. A null argument becomes the text "null" through
	 * String.valueOf.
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
