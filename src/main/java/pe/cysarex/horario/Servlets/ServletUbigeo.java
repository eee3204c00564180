/*
 * Serves the department, province and district selects of a cascading location picker as HTML
 * fragments, picking the level by the Accion parameter. Each level reads its parent codes from the
 * request, fetches rows from UbigeoDocenteServices and writes a select. That select's onChange is
 * the caller's accion text, passed through manejador so that only plain page-function calls reach
 * the attribute. listarDistritos writes the district options alone, with no select around them.
 * manejador and escaparHtml are package-visible and are also called by ServletTurno and
 * ServletUbigeoDocente.
 */
package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pe.cysarex.horario.Beans.UbigeoDocente;
import pe.cysarex.horario.Services.UbigeoDocenteServices;

public class ServletUbigeo extends HttpServlet {
	
	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		// An unmatched or missing Accion writes nothing, leaving an empty response.
		String param = req.getParameter("Accion");

		if ("cargarDepartamento".equals(param)) {
			cargarDepartamento(req, resp);
		} else if ("cargarProvincia".equals(param)) {
			cargarProvincia(req, resp);
		} else if ("cargarDistrito".equals(param)) {
			cargarDistrito(req, resp);
		}else if("listarDistritos".equals(param)){
			listarDistritos(req, resp);
		}
	}

	private void cargarDepartamento(HttpServletRequest req,
			HttpServletResponse resp) throws IOException {
		UbigeoDocenteServices servicios = new UbigeoDocenteServices();
		ArrayList<UbigeoDocente> lista = null;
		String accion = req.getParameter("accion");
		String nombre = req.getParameter("nombre");

		lista = servicios.cargarDepartamento();
		resp.setContentType("text/html");
		PrintWriter pw = resp.getWriter();

		pw.println("<select id='" + escaparHtml(nombre)
				+ "' class='form-control validate[required]' onChange='"
				+ manejador(accion) + "'>");

		pw.println("<option value=''>[SELECCIONE]</option>");

		for (int i = 0; i < lista.size(); i++) {
			pw.println("<option value='" + lista.get(i).getCod_dep_ubi()
					+ "' >" + lista.get(i).getNom_dep_ubi() + "</option>");
		}

		pw.println("</select>");
	}

	private void cargarProvincia(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		UbigeoDocenteServices servicios = new UbigeoDocenteServices();
		ArrayList<UbigeoDocente> lista = null;
		String accion = request.getParameter("accion");
		String nombre = request.getParameter("nombre");
		// Integer.parseInt throws NumberFormatException when codDepartamento is absent or not a
		// whole number, before any output is written.
		int codDepartamento = Integer.parseInt(request
				.getParameter("codDepartamento"));

		lista = servicios.cargarProvincia(codDepartamento);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		pw.println("<select id='" + escaparHtml(nombre)
				+ "' class='form-control validate[required]' onChange='"
				+ manejador(accion) + "'>");

		pw.println("<option value=''>[SELECCIONE]</option>");

		for (int i = 0; i < lista.size(); i++) {
			pw.println("<option value='" + lista.get(i).getCod_pro_ubi()
					+ "' >" + lista.get(i).getNom_pro_ubi() + "</option>");
		}

		pw.println("</select>");
	}

	private void cargarDistrito(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		UbigeoDocenteServices servicios = new UbigeoDocenteServices();
		ArrayList<UbigeoDocente> lista = null;
		String accion = request.getParameter("accion");
		String nombre = request.getParameter("nombre");
		int codDepartamento = Integer.parseInt(request
				.getParameter("codDepartamento"));
		int codProvincia = Integer.parseInt(request
				.getParameter("codProvincia"));

		// The service takes the province code first and the department second, the reverse of the
		// order they are read in.
		lista = servicios.cargarDistrito(codProvincia, codDepartamento);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		pw.println("<select id='" + escaparHtml(nombre)
				+ "' class='form-control validate[required]' onChange='"
				+ manejador(accion) + "'>");

		pw.println("<option value=''>[SELECCIONE]</option>");

		for (int i = 0; i < lista.size(); i++) {
			pw.println("<option value='" +lista.get(i).getCod_dis_ubi() + "' >"
					+ lista.get(i).getNom_dis_ubi() + "</option>");
		}
		pw.println("</select>");
	}

	
	/**
	 * Writes only option lines, with no select wrapper and no blank option, so the caller places
	 * them inside a select it already has; nombre and accion are not read.
	 */
	private void listarDistritos(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		
		UbigeoDocenteServices servicios = new UbigeoDocenteServices();
		ArrayList<UbigeoDocente> lista = null;
		int codDepartamento=Integer.parseInt(request.getParameter("codDepartamento"));
		int codProvincia=Integer.parseInt(request.getParameter("codProvincia"));
		lista=servicios.cargarDistrito(codProvincia, codDepartamento);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		for (int i = 0; i < lista.size(); i++) {
			pw.println("<option value='" +lista.get(i).getCod_dis_ubi() + "' >"
					+ lista.get(i).getNom_dis_ubi() + "</option>");
		}
	}

	/**
	 * A select's change handler, sent by the calling page as accion: one or more calls of a page
	 * function, each with no arguments or with this, this.value, numbers or quoted words, such as
	 * cargarGrupo3();limpiar(); or conMayusculas(this);. Other text is script that the page did
	 * not write, so the handler is left empty.
	 */
	private static final Pattern MANEJADOR = Pattern.compile(
			"(\\s*[A-Za-z_$][\\w$]*\\(\\s*(ARG(\\s*,\\s*ARG)*)?\\s*\\)\\s*;?)+\\s*"
					.replace("ARG", "(this(\\.value)?|-?\\d+(\\.\\d+)?|'[\\w .-]*'|\"[\\w .-]*\")"));

	/**
	 * Returns "" for null or for text that does not wholly match MANEJADOR, so a rejected handler
	 * gives onChange=''. Matching text is still escaped because it sits in a single-quoted
	 * attribute: mostrar('a') becomes mostrar(&#39;a&#39;), which the browser decodes back. For
	 * example, cargarGrupo3();limpiar(); matches, has nothing to escape and comes back unchanged,
	 * while x(1)+y() fails on the + and yields "".
	 */
	static String manejador(String accion) {
		if (accion == null || !MANEJADOR.matcher(accion).matches()) {
			return "";
		}
		return escaparHtml(accion);
	}

	/**
	 * Escapes & before the other characters so that the entities added later stay intact; null
	 * stays null.
	 */
	static String escaparHtml(String s) {
		if (s == null) {
			return null;
		}
		return s.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&#39;");
	}
}
