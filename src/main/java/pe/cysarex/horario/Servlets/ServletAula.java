/*
 * Answers requests for classroom (Aula) data. service reads the Accion parameter and passes the
 * request to one private handler. Each handler calls AulaServices, and HorarioServices where block
 * or course figures are needed, then writes an HTML fragment or a bare value straight to the
 * response writer. The paged handlers share one layout: they turn pagina and cantidad into an
 * offset, fetch one page and a total count, number rows from that offset, and draw a pager whose
 * links call a page-side JavaScript function with the target page number. The class keeps no
 * fields, so the only state that outlives a request is held in the HTTP session under sesionAula,
 * sesionSede and aula. registarAula, listaAulaDirage and crearSession set those attributes, and
 * the two paged classroom lists remove sesionAula.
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

import pe.cysarex.horario.Beans.Aula;
import pe.cysarex.horario.Beans.Horario;
import pe.cysarex.horario.Beans.Sede;
import pe.cysarex.horario.Services.AulaServices;
import pe.cysarex.horario.Services.HorarioServices;

/**
 * Servlet implementation class ServletAula
 */
public class ServletAula extends HttpServlet {

	/**
	 * Overrides service rather than doGet or doPost, so every HTTP method reaches the same
	 * dispatch. What comes back depends only on which handler the Accion value selects.
	 */
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// Action selector for the chain below. Each match is exact and case-sensitive, so a client
		// must send the names with the spellings written here, for example registarAula.
		String param =request.getParameter("Accion");
	// The constant comes first in each equals call, so a missing Accion (null) matches no branch
	// instead of throwing. An unknown or absent action leaves the method without writing anything,
	// and the client gets an empty body.
	if ("listadoAulaTotal".equals(param)) {
			listadoAulaTotal(request, response);
		} else if ("registarAula".equals(param)) {
			registarAula(request, response);
		} else if ("consultarAula".equals(param)) {
			consultarAula(request, response);
			
		} else if ("cargarAulaEncuesta".equals(param)) {
			cargarAulaEncuesta(request, response);	
		} else if ("listaAula".equals(param)) {
			listaAula(request, response);						
		} else if ("listadoAulaTotalDirage".equals(param)) {
			listadoAulaTotalDirage(request, response);
		} else if ("listaAulaDirage".equals(param)) {
			listaAulaDirage(request, response);
			
		} else if ("listadoAulaTotalDirageAsiHor".equals(param)) {
			listadoAulaTotalDirageAsiHor(request, response);
		} else if ("listaAulaDirageAsiHor".equals(param)) {
			listaAulaDirageAsiHor(request, response);
		} else if ("listaAulaDirageAsiBlo".equals(param)) {
			// This branch and the listadoAulaTotalDirageAsiBlo branch below reach the same table,
			// because that handler only delegates here.
			listaAulaDirageAsiBlo(request, response);
		} else if ("listadoAulaTotalDirageAsiBlo".equals(param)) {
			listadoAulaTotalDirageAsiBlo(request, response);
		
		} else if ("listarAulasBloque".equals(param)) {
			// Block-assignment list filtered by eight codes. listarAulasTotal runs the same two
			// queries but adds schedule and history columns.
			listarAulasBloque(request, response);
		} else if ("listarAulasHorario".equals(param)) {
			// Schedule-assignment list. reporteAulasHorario builds a similar table filtered by
			// sede and period instead of the eight codes.
			listarAulasHorario(request, response);
		} else if ("crearSession".equals(param)) {
			crearSession(request, response);
		} else if ("consultarNomAula".equals(param)) {
			consultarNomAula(request, response);
		} else if ("reporteAulasHorario".equals(param)) {
			reporteAulasHorario(request, response);
		} else if ("listarAulasTotal".equals(param)) {
			listarAulasTotal(request, response);
		} else if ("listarTablaAula".equals(param)) {
			listarTablaAula(request, response);
		}
	    
	}

	/**
	 * Writes every classroom from listaAulas as one unpaged nine-column table inside a datagrid
	 * div. Rows are numbered from 1, and every second row is striped with the alt class.
	 */
	private void listadoAulaTotal(HttpServletRequest request, HttpServletResponse response) throws IOException {
		AulaServices servicios = new AulaServices();
		ArrayList<Aula> lista = null;
		// lista.size() is called on this result with no null check, so the service has to return a
		// list, empty when there is nothing to show.
		lista = servicios.listaAulas();
		// The content type is set before getWriter so the writer is created for it. No charset is
		// given, so accented header text such as SECCIÓN is encoded with whatever default the
		// container applies.
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		pw.println("<table  cellpadding=\"0\" cellspacing=\"0\">\n" + "\t    <tr>\n"
				+ "               <td height=\"10\"></td>\n" + "           </tr>\n"
				+ "           <tr><td width=\"750\">\n" + "                   <div class=\"datagrid\">\n"
				+ "                           <table >\n" + "                                   <thead>\n"
				+ "                                       <tr >\n"
				+ "                                           <th>N°</th>\n"
				+ "                                           <th>SEDE</th>\n"
				+ "                                           <th>TIPO CENTRO</th>\n"
				+ "                                           <th>CENTRO</th>\n"
				+ "                                           <th>NIVEL</th>\n"
				+ "                                           <th>TIPO GRADO</th>\n"
				+ "                                           <th>GRADO</th>\n"
				+ "                                           <th>SECCIÓN</th>\n"
				+ "                                           <th>TURNO</th>\n"
				+ "                                       </tr>\n" + "                                   </thead>\n"
				+ "                                   <tbody>");
		// cont is both the visible row number and the empty-list flag: it is still 1 after the
		// loop only when the loop body never ran.
		int cont = 1;
		for (int i = 0; i < lista.size(); i++) {
			// Even row numbers get class alt, so rows 2, 4 and 6 are striped and row 1 is plain.
			if (cont % 2 == 0) {
				pw.println("<tr class=\"alt\" >");
			} else {
				pw.println("<tr >");
			}
			pw.println("    <td>" + cont + "</td>" + "    <td>" + lista.get(i).getNombreLocal() + "</td>"
					+ "    <td>" + lista.get(i).getNombreTipoCentro() + "</td>" + "    <td>"
					+ lista.get(i).getNombreCentro() + "</td>" + "    <td>" + lista.get(i).getNombreNivel() + "</td>"
					+ "    <td>" + lista.get(i).getNombreTipoGrado() + "</td>" + "    <td>"
					+ lista.get(i).getNombreGrado() + "</td>" + "    <td>" + lista.get(i).getNombreSeccion() + "</td>"
					+ "    <td>" + lista.get(i).getNombreTurno() + "</td>" + " </tr>");
			cont++;
		}

		// A counter still at 1 means no classroom was written. The single message cell spans all
		// nine columns.
		if (cont == 1) {
			pw.println("<tr><td colspan='9' align='center'>No hay aulas registradas</td></tr>");
		}

		// Closes the inner table, the datagrid div and the outer one-cell layout table opened with
		// the header, in reverse order.
		pw.println("</tbody>\n" + "\t\t\t</table>\n" + "\t\t\t</div>\n" + "\t\t\t</td></tr></table>");
	}

	/**
	 * Inserts a classroom from eight code parameters and answers with the service's status number
	 * as the whole body. Only when that number is 1 does it look the new classroom up again, store
	 * it in the session and create a login for it.
	 */
	private void registarAula(HttpServletRequest request, HttpServletResponse response) throws IOException {
		AulaServices servicios = new AulaServices();
		Aula claseAula = new Aula();

		String codSede = request.getParameter("codSede");
		String codTipoCentro = request.getParameter("codTipoCentro");
		String codCentro = request.getParameter("codCentro");
		String codNivel = request.getParameter("codNivel");
		String codTipoGrado = request.getParameter("codTipoGrado");
		String codGrado = request.getParameter("codGrado");
		String codSeccion = request.getParameter("codSeccion");
		// Each of the eight codes is passed on as the raw parameter string, or null when it is
		// absent; what registrarAula does with null is decided there.
		String codTurno = request.getParameter("codTurno");

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		// aula stays 0 unless the insert succeeds; it is only read inside the success branch.
		int aula = 0;

		int dato = 0;
		dato = servicios.registrarAula(codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado,
				codSeccion, codTurno);

		// Any result other than 1 skips the lookup, the session write and the user creation, so
		// the client receives only the number.
		if (dato == 1) {

			// The new classroom's code is fetched with the same eight values used for the insert,
			// rather than returned by it, so this lookup depends on those values finding the row
			// just added.
			aula = servicios.consultarAula(codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado,
					codSeccion, codTurno);
			// One count from the service feeds both generated credentials below, so the username
			// and the password end with the same suffix.
			String cantidad = servicios.cantidadUsuariosAula();
			String codAula = aula + "";
			String nombreUusario = "Encuestador";
			// The username is the literal Encuestador followed by the count; a count of 7 gives
			// Encuestador7.
			String usuario = nombreUusario + cantidad;
			// The password joins three parts in order: the classroom code, the literal clave, and
			// the same count used in the username.
			String clave = codAula + "clave" + cantidad;
			// getSession(true) creates a session if the caller has none, so the attribute set
			// below always has somewhere to go.
			HttpSession session_actual = request.getSession(true);
			claseAula.setCodigoAula(aula);
			claseAula.setCodigoLocal(codSede);
			// sesionAula carries only the classroom code and the sede code. listaAula and
			// listaAulaDirage remove it again when they run.
			session_actual.setAttribute("sesionAula", claseAula);
			// The bare role label and the suffixed login name are passed separately, together with
			// the sede, the classroom code, the password and the count.
			servicios.crearUsuarioEncuestador(codSede, codAula, nombreUusario, usuario, clave, cantidad);
		}

		// The status number alone is the response. println adds a line terminator, which the
		// client receives along with the digits.
		pw.println(dato);

	}

	/**
	 * Looks up a classroom name by codAula and returns it as the only option of a select element,
	 * so the client can insert it where a dropdown is expected.
	 */
	private void consultarAula(HttpServletRequest request, HttpServletResponse response) throws IOException {
		AulaServices servicios = new AulaServices();

		String codAula = request.getParameter("codAula");
		// The code is passed on as a string. consultarNomAula uses the same lookup but returns the
		// name without markup.
		String aula = servicios.consultarAula(codAula);

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		pw.println("<select class='sttxt2'>");
		// The option has no value attribute, so a form that submits this select sends the option's
		// text.
		pw.println("<option>" + aula + "</option>");
		pw.println("</select>");
	}

	private void cargarAulaEncuesta(HttpServletRequest request, HttpServletResponse response) throws IOException {
		AulaServices servicios = new AulaServices();
		ArrayList<Aula> lista = new ArrayList<Aula>();

		// Lowercase accion is a different parameter from the Accion used for dispatch. It only
		// chooses the onChange text for the select.
		String accion = request.getParameter("accion");
		String nombre = request.getParameter("nombre");

		String codEncuesta = request.getParameter("codEncuesta");
		String codSede = request.getParameter("codSede");

		// The initial empty list is replaced by the service result. lista.size() is called on that
		// result below, so it must not be null.
		lista = servicios.listaAulasEncuestadas(codSede, codEncuesta);

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		// Only the id goes through escaparAtributo. The onChange value is whatever
		// ServletUbigeo.manejador returns for accion, inserted into a single-quoted attribute.
		pw.println("<select  class='validate[required]' onChange='" + ServletUbigeo.manejador(accion) + "' id='"
				+ escaparAtributo(nombre) + "'>");
		pw.println("<option value=''>Seleccione</option>");
		pw.println("<option value='todo'>TODAS LAS AULAS</option>");

		for (int i = 0; i < lista.size(); i++) {
			// The option text joins nivel, tipo grado, grado, sección and turno names with ::
			// separators, so a classroom reads as five labelled parts in that order.
			pw.println("<option value='" + lista.get(i).getCodigoAula() + "'>" + lista.get(i).getNombreNivel() + " :: "
					+ lista.get(i).getNombreTipoGrado() + " :: " + lista.get(i).getNombreGrado() + " :: "
					+ lista.get(i).getNombreSeccion() + " :: " + lista.get(i).getNombreTurno() + "</option>");
		}
		pw.println("</select>");
	}

	/**
	 * Replaces the five characters that can end or break an HTML attribute or text node with
	 * entities, and copies every other character unchanged. For example, a'b"c becomes
	 * a&#39;b&quot;c. A null input returns the empty string, so callers can pass a raw request
	 * parameter.
	 */
	private static String escaparAtributo(String valor) {
		if (valor == null) {
			return "";
		}
		// The buffer starts at the input length because the output is never shorter; each entity
		// only adds characters.
		StringBuilder sb = new StringBuilder(valor.length());
		for (int i = 0; i < valor.length(); i++) {
			char c = valor.charAt(i);
			switch (c) {
			// Every character is read once from the input, so an ampersand produced by an earlier
			// replacement is never escaped a second time.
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
	 * Renders one page of classrooms, either all of them or those of one local. The output has a
	 * header bar with add and export buttons, numbered rows, a range summary and a pager whose
	 * links call buscarAula(n). At the end it also clears sesionAula from the session.
	 */
	private void listaAula(HttpServletRequest request, HttpServletResponse response) throws IOException {
		AulaServices servicios = new AulaServices();

		ArrayList<Aula> lista = null;

		// codLocal is required: when it is absent, the equals call below throws
		// NullPointerException before anything is written.
		String codigoLocal = request.getParameter("codLocal");

		// pagina and cantidad must both be integers. A missing or non-numeric value throws
		// NumberFormatException before any query or output.
		int pagina = Integer.parseInt(request.getParameter("pagina"));
		int cantidad = Integer.parseInt(request.getParameter("cantidad"));
		// Offset of the first row on the requested page. With pagina 3 and cantidad 10 it is 20,
		// so the service is asked for rows 21 to 30.
		int inicio = (pagina - 1) * cantidad;
		int cantRegistro = 0;
		if (codigoLocal.equals("todo")) {
			lista = servicios.listaAulas(inicio, cantidad);
			cantRegistro = servicios.CantlistaAulas();
		} else {
			lista = servicios.listaAulas(codigoLocal, inicio, cantidad);
			cantRegistro = servicios.CantlistaAulas(codigoLocal);
		}

		// The page count is the total divided by the page size, rounded up. For example, 23 rows
		// at 10 per page give 2 with remainder 3, so numero becomes 3. A cantidad of 0 makes this
		// division throw ArithmeticException.
		int numero = (int) (cantRegistro / cantidad);
		int resto = (int) (cantRegistro % cantidad);
		if (resto > 0) {
			numero++;
		}

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		// The header bar carries Agregar Aula and Exportar Aulas buttons wired to agregarAula()
		// and exportar(). The table id sample-table-2 is reused by the summary and pager below
		// through aria attributes.
		pw.println(
				"<div style=\"border: 1px solid #CCCCCC;\">\n" + "                       <div class=\"table-header\">\n"
						+ "                           <table width=\"100%\" height=\"60\">"
						+ "             <tbody>" + "                 <tr>"
						+ "                     <td>Listado de Aulas</td>"
						+ "                     <td align=\"right\">"
						+ "                         <button class=\"btn btn-sm btn-warning\" onclick=\"agregarAula();\" type=\"button\">\n"
						+ "                                               <i class=\"ace-icon fa fa-plus-circle icon-on-right bigger-110\"></i>\n"
						+ "                                               Agregar Aula\n"
						+ "                                           </button>"
						+ "                         <button class=\"btn btn-sm btn-warning\" onclick=\"exportar();\" type=\"button\">\n"
						+ "                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>\n"
						+ "                                               Exportar Aulas\n"
						+ "                                           </button>"
						+ "                     </td>" + "                     <td width=\"10\"></td>"
						+ "                 </tr>" + "             </tbody>" + "         </table>"
						+ "                       </div>\n" + "                       <div>\n"
						+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
						+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
						+ "                                   <thead>\n"
						+ "                                       <tr role=\"row\">\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SEDE</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TIPO CENTRO</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CENTRO</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">NIVEL</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TIPO GRADO</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">GRADO</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SECCIÓN</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TURNO</th>\n"
						+ "                                       </tr>\n" + "                                   </thead>\n"
						+ "                                   <tbody>");

		// cont_ini and cont_fin feed the Mostrando del X al Y summary. cont_ini stays 0 when the
		// page comes back empty.
		int cont_ini = 0;
		int cont_fin = 0;

		// Row numbers continue across pages, so page 2 of size 10 starts at 11. Striping follows
		// this global number, not the index within the page.
		int cont = inicio + 1;
		for (int i = 0; i < lista.size(); i++) {
			// The first row's number becomes the start of the range shown in the summary.
			if (i == 0) {
				cont_ini = cont;
			}
			if (cont % 2 == 0) {
				pw.println("<tr class=\"alt\" >");
			} else {
				pw.println("<tr >");
			}
			pw.println("" + "    <td align='center'>" + cont + "</td>" + "    <td>" + lista.get(i).getNombreLocal()
					+ "</td>" + "    <td>" + lista.get(i).getNombreTipoCentro() + "</td>" + "    <td>"
					+ lista.get(i).getNombreCentro() + "</td>" + "    <td>" + lista.get(i).getNombreNivel() + "</td>"
					+ "    <td>" + lista.get(i).getNombreTipoGrado() + "</td>" + "    <td>"
					+ lista.get(i).getNombreGrado() + "</td>" + "    <td align='center'>"
					+ lista.get(i).getNombreSeccion() + "</td>" + "    <td>" + lista.get(i).getNombreTurno() + "</td>"
					+ " </tr>");
			cont++;
		}
		// The last number written. On an empty page it equals inicio, so an empty page 3 of size
		// 10 would report del 0 al 20.
		cont_fin = cont - 1;

		// cont is 1 only when inicio is 0 and nothing was listed, so the no-classrooms row can
		// appear only on an empty first page.
		if (cont == 1) {
			pw.println("<tr><td colspan='9' align='center'>No hay aulas registradas</td></tr>");
		}

		pw.println("    </tbody>\n" + "</table>");

		// The summary and pager are drawn only when the total reaches at least one full page. With
		// cantidad 10, a total of 7 shows neither, while a total of exactly 10 shows a pager with
		// a single page button.
		if (cantRegistro >= cantidad) {
			pw.println("<div class='row'>" + "<div class='col-xs-6'>" + ""
					+ "<div class='dataTables_info' id='sample-table-2_info' role='status' aria-live='polite'>"
					+ " Mostrando del " + cont_ini + " al " + cont_fin + " de " + cantRegistro + " Aulas" + ""
					+ "</div> " + "" + "</div> " + "" + "<div class='col-xs-6'> " + ""
					+ "<div class='dataTables_paginate paging_simple_numbers' id='sample-table-2_paginate'>"
					+ "<ul class='pagination'>");

			// Targets for the previous and next buttons. They are only placed in links when the
			// matching bound check below passes.
			int anterior = pagina - 1;
			int siguiente = pagina + 1;

			
			// Past page 1, the first and previous buttons link to page 1 and to pagina - 1. On
			// page 1 both are drawn with the disabled class and an anchor without href.
			if (pagina > 1) {
				pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a href='javascript:buscarAula(1);'> << "
						+ "</a></li>");
				pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a href='javascript:buscarAula("+anterior+");'>Anterior"
						+ "</a>" + "</li>");
			} else {

				pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a> << " + "</a></li>");
				pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a>Anterior" + "</a></li>");
			}

			
			// With more than five pages, a window of five page buttons is drawn around the current
			// page. With five pages or fewer, every page from 1 to numero is listed instead.
			if (numero > 5) { /// si el tafan del paginador es mayor a 5
				
				if (pagina > 2) {
					// When at least five pages follow the current one, the window is centred on
					// it: pagina 4 of 10 shows pages 2 to 6.
					if (numero >= pagina + 5) {
						
						for (int i = pagina - 2; i < pagina+3; i++) {
							if (pagina == i) {
								pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>" + ""
										+ "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
							} else {
								pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + ""
										+ "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
							}

						}
					} else {
						// Near the end, the window is pinned so its fifth button is numero. Each
						// of the five cases starts at numero - 4: pagina 8 of 10 shows 6 to 10,
						// and so do pagina 10 and pagina 6. A pagina above numero matches none of
						// the cases, and no number buttons are drawn.
						if (pagina == numero) {
							
							// Current page is the last one: the window runs from four pages before
							// it up to numero.
							for (int i = pagina-4; i <= numero; i++) {
								if (pagina == i) {
									pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
											+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
											+ "</li>");
								} else {
									pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
											+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
											+ "</li>");
								}

							}
						}else if(pagina == numero-1) {
							// Current page is second to last: three pages before it, the page
							// itself and the last page.
							for (int i = pagina - 3; i <= numero; i++) {
								if (pagina == i) {
									pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
											+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
											+ "</li>");
								} else {
									pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
											+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
											+ "</li>");
								}

							}
						}else if(pagina == numero-2) {
							// Two pages on either side of the current page, which here still ends
							// exactly at numero.
							for (int i = pagina - 2; i <= numero; i++) {
								if (pagina == i) {
									pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
											+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
											+ "</li>");
								} else {
									pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
											+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
											+ "</li>");
								}

							}
						}else if(pagina == numero-3) {
							// One page before the current page and three after it, ending at
							// numero.
							for (int i = pagina - 1; i <= numero; i++) {
								if (pagina == i) {
									pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
											+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
											+ "</li>");
								} else {
									pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
											+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
											+ "</li>");
								}

							}
						}
						
						else if(pagina == numero-4) {
							// The current page opens the window and the last page closes it, five
							// buttons in all.
							for (int i = pagina; i <= numero; i++) {
								if (pagina == i) {
									pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
											+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
											+ "</li>");
								} else {
									pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
											+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
											+ "</li>");
								}

							}
						}
						
					}
				} else if (pagina == 1) {
					// On page 1 the window is pages 1 to 5. numero is above 5 on this path, so all
					// five pages exist.
					for (int i = pagina; i < pagina+5 ; i++) {
						if (pagina == i) {
							pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
									+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
						} else {
							pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + ""
									+ "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
						}

					}
				} else {
					// Reached for pagina 2, where it draws pages 1 to 5, the same as for page 1
					// but with page 2 active. A pagina below 1 would also land here.
					for (int i = pagina-1; i < pagina+4 ; i++) {
						if (pagina == i) {
							pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
									+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
						} else {
							pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + ""
									+ "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
						}

					}
				}
			} else {
				// With five or fewer pages, every page is listed and only the current one gets the
				// active class.
				for (int i = 1; i <= numero; i++) {
					if (pagina == i) {
						pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
								+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
					} else {
						pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + ""
								+ "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
					}
				}
			}

			// The next and last buttons link to pagina + 1 and to numero only while a later page
			// exists. On the last page they are drawn disabled without links.
			if (pagina < numero) {
				pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a href='javascript:buscarAula("+siguiente+");'>Siguiente" + "</a>" + "</li>");
				pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a href='javascript:buscarAula("+numero+");'> >> " + "</a>" + "</li>");
			} else {
				pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a>Siguiente" + "</a></li>");
				pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a> >> " + "</a></li>");
			}

			// Closes the pagination list, its wrapper and the row div opened together with the
			// summary.
			pw.println("</ul></div></div></div>");
		}

		// Closes the dataTables wrapper and the outer bordered div. This runs whether or not the
		// pager was drawn.
		pw.println("" + "</div></div></div>");

		// getSession(true) creates a session if none exists, so the lookup and removal below
		// always have a session to work on.
		HttpSession session_actual = request.getSession(true);
		session_actual.getAttribute("sesionAula");

		// Removing sesionAula here means later requests in this session no longer carry the
		// classroom stored by registarAula.
		if (session_actual.getAttribute("sesionAula") != null) {
			session_actual.removeAttribute("sesionAula");
		}
		// Writes the session object twice to standard output, not to the response.
		System.out.println(session_actual + "----" + session_actual);

	}

	/**
	 * The same unpaged nine-column table as listadoAulaTotal, but the rows come from
	 * listaAulasDirage.
	 */
	private void listadoAulaTotalDirage(HttpServletRequest request, HttpServletResponse response) throws IOException {
		AulaServices servicios = new AulaServices();
		ArrayList<Aula> lista = null;
		lista = servicios.listaAulasDirage();
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		pw.println("<table  cellpadding=\"0\" cellspacing=\"0\">\n" + "\t    <tr>\n"
				+ "               <td height=\"10\"></td>\n" + "           </tr>\n"
				+ "           <tr><td width=\"750\">\n" + "                   <div class=\"datagrid\">\n"
				+ "                           <table >\n" + "                                   <thead>\n"
				+ "                                       <tr >\n"
				+ "                                           <th>N°</th>\n"
				+ "                                           <th>SEDE</th>\n"
				+ "                                           <th>TIPO CENTRO</th>\n"
				+ "                                           <th>CENTRO</th>\n"
				+ "                                           <th>NIVEL</th>\n"
				+ "                                           <th>TIPO GRADO</th>\n"
				+ "                                           <th>GRADO</th>\n"
				+ "                                           <th>SECCIÓN</th>\n"
				+ "                                           <th>TURNO</th>\n"
				+ "                                       </tr>\n" + "                                   </thead>\n"
				+ "                                   <tbody>");
		// Rows are numbered from 1. The counter still being 1 after the loop is the empty-list
		// test below.
		int cont = 1;
		for (int i = 0; i < lista.size(); i++) {
			if (cont % 2 == 0) {
				pw.println("<tr class=\"alt\" >");
			} else {
				pw.println("<tr >");
			}
			pw.println("    <td>" + cont + "</td>" + "    <td>" + lista.get(i).getNombreLocal() + "</td>"
					+ "    <td>" + lista.get(i).getNombreTipoCentro() + "</td>" + "    <td>"
					+ lista.get(i).getNombreCentro() + "</td>" + "    <td>" + lista.get(i).getNombreNivel() + "</td>"
					+ "    <td>" + lista.get(i).getNombreTipoGrado() + "</td>" + "    <td>"
					+ lista.get(i).getNombreGrado() + "</td>" + "    <td>" + lista.get(i).getNombreSeccion() + "</td>"
					+ "    <td>" + lista.get(i).getNombreTurno() + "</td>" + " </tr>");
			cont++;
		}

		if (cont == 1) {
			pw.println("<tr><td colspan='9' align='center'>No hay aulas registradas</td></tr>");
		}

		pw.println("</tbody>\n" + "\t\t\t</table>\n" + "\t\t\t</div>\n" + "\t\t\t</td></tr></table>");
	}

	/**
	 * A paged classroom list like listaAula, but using the Dirage queries and counts. Choosing a
	 * specific local also stores that local's code in the session as sesionSede. The section
	 * column here is filled from getNombre.
	 */
	private void listaAulaDirage(HttpServletRequest request, HttpServletResponse response) throws IOException {

		AulaServices servicios = new AulaServices();
		ArrayList<Aula> listaGeneral = null;
		ArrayList<Aula> lista = null;
		Sede claseSede = new Sede();
		String codigoLocal = request.getParameter("codLocal");

		// pagina and cantidad are parsed before codLocal is read, so bad paging input throws
		// NumberFormatException even when codLocal is valid.
		int pagina = Integer.parseInt(request.getParameter("pagina"));
		int cantidad = Integer.parseInt(request.getParameter("cantidad"));
		int inicio = (pagina - 1) * cantidad;
		int cantRegistros = 0;

		if (codigoLocal.equals("todo")) {
			lista = servicios.listaAulasDirage(inicio, cantidad);
			cantRegistros = servicios.CantlistaAulasDirageSede();
		} else {
			lista = servicios.listaAulasDirage(codigoLocal, inicio, cantidad);
			cantRegistros = servicios.CantlistaAulasDirageSede(codigoLocal);

			// The local code is parsed only after both queries have run. A non-numeric codLocal
			// still reaches the service, and then throws NumberFormatException before anything is
			// written.
			int codigoSede = Integer.parseInt(codigoLocal);

			HttpSession session_actual = request.getSession(true);

			claseSede.setCodigoSede(codigoSede);
			// sesionSede holds a Sede with only its code set, for use by other requests in the
			// same session.
			session_actual.setAttribute("sesionSede", claseSede);
		}

		// Ceiling division as in listaAula: 41 rows at 20 per page give 2 with remainder 1, so
		// numero is 3.
		int numero = (int) (cantRegistros / cantidad);
		int resto = (int) (cantRegistros % cantidad);
		if (resto > 0) {
			numero++;
		}

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		pw.println(
				"<div style=\"border: 1px solid #CCCCCC;\">\n" + "                       <div class=\"table-header\">\n"
						+ "                           <table width=\"100%\" height=\"60\">"
						+ "             <tbody>" + "                 <tr>"
						+ "                     <td>Listado de Aulas</td>"
						+ "                     <td align=\"right\">"
						+ "                         <button class=\"btn btn-sm btn-warning\" onclick=\"agregarAula();\" type=\"button\">\n"
						+ "                                               <i class=\"ace-icon fa fa-plus-circle icon-on-right bigger-110\"></i>\n"
						+ "                                               Agregar Aula\n"
						+ "                                           </button>"
						+ "                         <button class=\"btn btn-sm btn-warning\" onclick=\"exportar();\" type=\"button\">\n"
						+ "                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>\n"
						+ "                                               Exportar Aulas\n"
						+ "                                           </button>"
						+ "                     </td>" + "                     <td width=\"10\"></td>"
						+ "                 </tr>" + "             </tbody>" + "         </table>"
						+ "                       </div>\n" + "                       <div>\n"
						+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
						+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
						+ "                                   <thead>\n"
						+ "                                       <tr role=\"row\">\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SEDE</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TIPO CENTRO</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CENTRO</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">NIVEL</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TIPO GRADO</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">GRADO</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SECCIÓN</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TURNO</th>\n"
						+ "                                       </tr>\n" + "                                   </thead>\n"
						+ "                                   <tbody>");

		int cont_ini = 0;
		int cont_fin = 0;
		// Numbering starts at inicio + 1 so that it continues across pages. Page 4 of size 25
		// starts at 76.
		int cont = inicio + 1;

		for (int i = 0; i < lista.size(); i++) {
			if (i == 0) {
				cont_ini = cont;
			}
			if (cont % 2 == 0) {
				pw.println("<tr class=\"alt\" >");
			} else {
				pw.println("<tr >");
			}
			// The section cell reads getNombre where listaAula reads getNombreSeccion. The other
			// cells match that table.
			pw.println("" + "    <td align='center'>" + cont + "</td>" + "    <td>" + lista.get(i).getNombreLocal()
					+ "</td>" + "    <td>" + lista.get(i).getNombreTipoCentro() + "</td>" + "    <td>"
					+ lista.get(i).getNombreCentro() + "</td>" + "    <td>" + lista.get(i).getNombreNivel() + "</td>"
					+ "    <td>" + lista.get(i).getNombreTipoGrado() + "</td>" + "    <td>"
					+ lista.get(i).getNombreGrado() + "</td>" + "    <td>" + lista.get(i).getNombre() + "</td>"
					+ "    <td>" + lista.get(i).getNombreTurno() + "</td>" + " </tr>");
			cont++;
		}
		cont_fin = cont - 1;

		// Only an empty first page gets this message, and here the message refers to secundaria.
		if (cont == 1) {
			pw.println("<tr><td colspan='9' align='center'>No hay aulas registradas en secundaria</td></tr>");
		}

		pw.println("</tbody>\n" + "</table>");

		// The summary and pager need a total of at least one full page. For example, 19 rows at 20
		// per page hide them.
		if (cantRegistros >= cantidad) {
			pw.println("<div class='row'>" + "<div class='col-xs-6'>" + ""
					+ "<div class='dataTables_info' id='sample-table-2_info' role='status' aria-live='polite'>"
					+ " Mostrando del " + cont_ini + " al " + cont_fin + " de " + cantRegistros + " Aulas" + ""
					+ "</div> " + "" + "</div> " + "" + "<div class='col-xs-6'> " + ""
					+ "<div class='dataTables_paginate paging_simple_numbers' id='sample-table-2_paginate'>"
					+ "<ul class='pagination'>");

			int anterior = pagina - 1;
			int siguiente = pagina + 1;

			// Page 2 or later enables the first and previous buttons. Page 1 shows them disabled.
			if (pagina > 1) {
				pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a href='javascript:buscarAula(1);'> << "
						+ "</a></li>");
				pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a href='javascript:buscarAula("+anterior+");'>Anterior"
						+ "</a>" + "</li>");
			} else {

				pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a> << " + "</a></li>");
				pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a>Anterior" + "</a></li>");
			}

			
			// Five-button window once there are more than five pages. It is centred while five
			// pages remain after pagina, pinned to the end otherwise, and covers pages 1 to 5 for
			// pagina 1 or 2.
			if (numero > 5) { /// si el tafan del paginador es mayor a 5
				
				if (pagina > 2) {
					// Example: pagina 5 of 12 satisfies 12 >= 10, so pages 3 to 7 are shown.
					if (numero >= pagina + 5) {
						
						for (int i = pagina - 2; i < pagina+3; i++) {
							if (pagina == i) {
								pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>" + ""
										+ "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
							} else {
								pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + ""
										+ "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
							}

						}
					} else {
						// Example: pagina 12 of 12 lists 8 to 12, and pagina 9 of 12 (numero - 3)
						// also lists 8 to 12 with 9 active.
						if (pagina == numero) {
							
							for (int i = pagina-4; i <= numero; i++) {
								if (pagina == i) {
									pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
											+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
											+ "</li>");
								} else {
									pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
											+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
											+ "</li>");
								}

							}
						}else if(pagina == numero-1) {
							for (int i = pagina - 3; i <= numero; i++) {
								if (pagina == i) {
									pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
											+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
											+ "</li>");
								} else {
									pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
											+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
											+ "</li>");
								}

							}
						}else if(pagina == numero-2) {
							for (int i = pagina - 2; i <= numero; i++) {
								if (pagina == i) {
									pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
											+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
											+ "</li>");
								} else {
									pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
											+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
											+ "</li>");
								}

							}
						}else if(pagina == numero-3) {
							for (int i = pagina - 1; i <= numero; i++) {
								if (pagina == i) {
									pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
											+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
											+ "</li>");
								} else {
									pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
											+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
											+ "</li>");
								}

							}
						}
						
						else if(pagina == numero-4) {
							for (int i = pagina; i <= numero; i++) {
								if (pagina == i) {
									pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
											+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
											+ "</li>");
								} else {
									pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
											+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
											+ "</li>");
								}

							}
						}
						
					}
				} else if (pagina == 1) {
					// First page: buttons 1 to 5, with 1 active.
					for (int i = pagina; i < pagina+5 ; i++) {
						if (pagina == i) {
							pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
									+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
						} else {
							pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + ""
									+ "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
						}

					}
				} else {
					// pagina 2 gives buttons 1 to 5, with 2 active.
					for (int i = pagina-1; i < pagina+4 ; i++) {
						if (pagina == i) {
							pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
									+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
						} else {
							pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + ""
									+ "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
						}

					}
				}
			} else {
				// Up to five pages: one button per page.
				for (int i = 1; i <= numero; i++) {
					if (pagina == i) {
						pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
								+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
					} else {
						pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + ""
								+ "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
					}
				}
			}

			// Next and last are enabled only below the final page; last jumps straight to numero.
			if (pagina < numero) {
				pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a href='javascript:buscarAula("+siguiente+");'>Siguiente" + "</a>" + "</li>");
				pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a href='javascript:buscarAula("+numero+");'> >> " + "</a>" + "</li>");
			} else {
				pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a>Siguiente" + "</a></li>");
				pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a> >> " + "</a></li>");
			}

			pw.println("</ul></div></div></div>");
		}

		pw.println("" + "</div></div></div>");

		// sesionAula is cleared here as in listaAula, while sesionSede set above stays in the
		// session.
		HttpSession session_actual = request.getSession(true);
		session_actual.getAttribute("sesionAula");

		if (session_actual.getAttribute("sesionAula") != null) {
			session_actual.removeAttribute("sesionAula");
		}

	}

	/**
	 * Unpaged list of Dirage classrooms with two action columns. The block column always links to
	 * asignar with the classroom code and a readable label. The schedule column links to
	 * asignarHorario only once the classroom has at least one block group.
	 */
	private void listadoAulaTotalDirageAsiHor(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		AulaServices servicios = new AulaServices();
		HorarioServices servicios1 = new HorarioServices();
		ArrayList<Aula> lista = null;
		// accion1 and accion2 are reassigned on every row in both branches, so no value carries
		// over from one classroom to the next.
		String accion1 = "";
		String accion2 = "";
		lista = servicios.listaAulasDirage();
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		pw.println("<table  cellpadding=\"0\" cellspacing=\"0\">\n" + "\t    <tr>\n"
				+ "               <td height=\"10\"></td>\n" + "           </tr>\n"
				+ "           <tr><td width=\"750\">\n" + "                   <div class=\"datagrid\">\n"
				+ "                           <table >\n" + "                                   <thead>\n"
				+ "                                       <tr >\n"
				+ "                                           <th>N°</th>\n"
				+ "                                           <th>SEDE</th>\n"
				+ "                                           <th>TIPO CENTRO</th>\n"
				+ "                                           <th>CENTRO</th>\n"
				+ "                                           <th>NIVEL</th>\n"
				+ "                                           <th>TIPO GRADO</th>\n"
				+ "                                           <th>GRADO</th>\n"
				+ "                                           <th>SECCIÓN</th>\n"
				+ "                                           <th>TURNO</th>\n"
				+ "                                           <th>ASIGNAR BLOQUE</th>\n"
				+ "                                           <th>ASIGNAR HORARIO</th>\n"
				+ "                                       </tr>\n" + "                                   </thead>\n"
				+ "                                   <tbody>");
		int cont = 1;
		for (int i = 0; i < lista.size(); i++) {

			String aula = lista.get(i).getCodigoAula() + "";
			// One extra HorarioServices query per row, so a list of n classrooms makes n
			// block-group counts.
			int cant = servicios1.consultarCantGrupoBloque(aula);
			// Label passed to asignar as its second argument: nivel, tipo grado, grado, sección
			// and turno names joined with ::.
			String nom = lista.get(i).getNombreNivel() + " :: " + lista.get(i).getNombreTipoGrado() + " :: "
					+ lista.get(i).getNombreGrado() + " :: " + lista.get(i).getNombreSeccion() + " :: "
					+ lista.get(i).getNombreTurno() + "";
			// With zero block groups, the asignar link shows the table icon and the schedule cell
			// is empty. Otherwise it shows the tick icon, and a calendar link to asignarHorario
			// appears.
			if (cant == 0) {
				accion1 = "<a href=\"javascript:asignar('" + lista.get(i).getCodigoAula() + "','" + nom + "');\" "
						+ "class='regular' >" + "<img src='imagenes/icons/table.png' /></a>";
				accion2 = "";
			} else {
				accion1 = "<a href=\"javascript:asignar('" + lista.get(i).getCodigoAula() + "','" + nom + "');\" "
						+ "class='regular' >" + "<img src='imagenes/icons/tick.png' /></a>";
				accion2 = "<a href=\"javascript:asignarHorario('" + lista.get(i).getCodigoAula() + "');\" "
						+ "class='regular' >" + "<img src='imagenes/icons/calendar-task.png' /></a>";
			}

			// Even row numbers are striped, as in the other unpaged tables.
			if (cont % 2 == 0) {
				pw.println("<tr class=\"alt\" >");
			} else {
				pw.println("<tr >");
			}
			pw.println("    <td height='30'>" + cont + "</td>" + "    <td>" + lista.get(i).getNombreLocal() + "</td>"
					+ "    <td>" + lista.get(i).getNombreTipoCentro() + "</td>" + "    <td>"
					+ lista.get(i).getNombreCentro() + "</td>" + "    <td>" + lista.get(i).getNombreNivel() + "</td>"
					+ "    <td>" + lista.get(i).getNombreTipoGrado() + "</td>" + "    <td>"
					+ lista.get(i).getNombreGrado() + "</td>" + "    <td>" + lista.get(i).getNombreSeccion() + "</td>"
					+ "    <td>" + lista.get(i).getNombreTurno() + "</td>"
					+ "    <td align='center' valign='middle' >" + accion1 + "</td>"
					+ "    <td align='center' valign='middle' >" + accion2 + "</td>" + " </tr>");
			cont++;
		}

		// An empty list leaves cont at 1, which triggers the single message row.
		if (cont == 1) {
			pw.println("<tr><td colspan='9' align='center'>No hay aulas registradas</td></tr>");
		}

		pw.println("</tbody>\n" + "\t\t\t</table>\n" + "\t\t\t</div>\n" + "\t\t\t</td></tr></table>");
	}

	/**
	 * Lists Dirage classrooms for one local, unpaged. Each row ends in an asignar link with the
	 * code and a readable label. Unlike the AsiHor table above, it does not query block groups, so
	 * the icon is always the table icon.
	 */
	private void listaAulaDirageAsiHor(HttpServletRequest request, HttpServletResponse response) throws IOException {
		AulaServices servicios = new AulaServices();

		ArrayList<Aula> lista = null;

		String codigoLocal = request.getParameter("codLocal");

		// codLocal is passed on as given, including null when the parameter is absent.
		lista = servicios.listaAulasDirage(codigoLocal);

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		pw.println("<table  cellpadding=\"0\" cellspacing=\"0\">\n" + "\t    <tr>\n"
				+ "               <td height=\"10\"></td>\n" + "           </tr>\n"
				+ "           <tr><td width=\"750\">\n" + "                   <div class=\"datagrid\">\n"
				+ "                           <table >\n" + "                                   <thead>\n"
				+ "                                       <tr >\n"
				+ "                                           <th>N°</th>\n"
				+ "                                           <th>SEDE</th>\n"
				+ "                                           <th>TIPO CENTRO</th>\n"
				+ "                                           <th>CENTRO</th>\n"
				+ "                                           <th>NIVEL</th>\n"
				+ "                                           <th>TIPO GRADO</th>\n"
				+ "                                           <th>GRADO</th>\n"
				+ "                                           <th>SECCIÓN</th>\n"
				+ "                                           <th>TURNO</th>\n"
				+ "                                           <th>ASIGNAR</th>\n"
				+ "                                       </tr>\n" + "                                   </thead>\n"
				+ "                                   <tbody>");
		int cont = 1;
		for (int i = 0; i < lista.size(); i++) {

			// The same five-part label used by the other asignar links.
			String nom = lista.get(i).getNombreNivel() + " :: " + lista.get(i).getNombreTipoGrado() + " :: "
					+ lista.get(i).getNombreGrado() + " :: " + lista.get(i).getNombreSeccion() + " :: "
					+ lista.get(i).getNombreTurno() + "";
			if (cont % 2 == 0) {
				pw.println("<tr class=\"alt\" >");
			} else {
				pw.println("<tr >");
			}
			pw.println("    <td>" + cont + "</td>" + "    <td>" + lista.get(i).getNombreLocal() + "</td>"
					+ "    <td>" + lista.get(i).getNombreTipoCentro() + "</td>" + "    <td>"
					+ lista.get(i).getNombreCentro() + "</td>" + "    <td>" + lista.get(i).getNombreNivel() + "</td>"
					+ "    <td>" + lista.get(i).getNombreTipoGrado() + "</td>" + "    <td>"
					+ lista.get(i).getNombreGrado() + "</td>" + "    <td>" + lista.get(i).getNombreSeccion() + "</td>"
					+ "    <td>" + lista.get(i).getNombreTurno() + "</td>"
					+ "    <td align='center' valign='middle' >" + "<a href=\"javascript:asignar('"
					+ lista.get(i).getCodigoAula() + "','" + nom + "');\" " + "class='regular' >" + "\n"
					+ "                                    <img src='imagenes/icons/table.png' /> "
					+ "                               </a>" + " </tr>");
			cont++;
		}

		if (cont == 1) {
			pw.println("<tr><td colspan='9' align='center'>No hay aulas registradas</td></tr>");
		}

		pw.println("</tbody>\n" + "\t\t\t</table>\n" + "\t\t\t</div>\n" + "\t\t\t</td></tr></table>");
	}

	/**
	 * Unpaged block-assignment table. A filter row of placeholder selects comes first, then one
	 * row per classroom. Each row has an asignar link whose icon shows whether block groups exist,
	 * plus a checkbox.
	 */
	private void listaAulaDirageAsiBlo(HttpServletRequest request, HttpServletResponse response) throws IOException {

		String codSede = request.getParameter("codSede");

		AulaServices servicios = new AulaServices();
		HorarioServices servicios1 = new HorarioServices();
		ArrayList<Aula> lista = null;
		String accion1 = "";
		String accion2 = "";
		// Without codSede the whole Dirage list is used, and with it only that sede. An empty
		// codSede is not null, so it still goes to the filtered query.
		lista = codSede == null ? servicios.listaAulasDirage() : servicios.listaAulasDirage(codSede);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		// The filter row's cells are divs with ids divTipoCentro through divTurno, each holding a
		// select that has only a Seleccione option. Its last cell links to seleccionarTodo.
		pw.println("<table  cellpadding=\"0\" cellspacing=\"0\">\n" + "\t    <tr>\n"
				+ "               <td height=\"10\"></td>\n" + "           </tr>\n"
				+ "           <tr><td width=\"100%\">\n" + "                   <div class=\"datagrid\">\n"
				+ "                           <table >\n" + "                                   <thead>\n"
				+ "                                       <tr >\n"
				+ "                                           <th>N°</th>\n"
				+ "                                           <th>SEDE</th>\n"
				+ "                                           <th>TIPO CENTRO</th>\n"
				+ "                                           <th>CENTRO</th>\n"
				+ "                                           <th>NIVEL</th>\n"
				+ "                                           <th>TIPO GRADO</th>\n"
				+ "                                           <th>GRADO</th>\n"
				+ "                                           <th>SECCIÓN</th>\n"
				+ "                                           <th>TURNO</th>\n"
				+ "                                           <th>ASIGNAR BLOQUE</th>\n"
				+ "                                           <th>SELECIONE</th>\n"
				+ "                                       </tr>\n" + "                                   </thead>\n"
				+ "                                   <tbody>"
				+ "                                       <tr>" + "                                           <td></td>"
				+ "                                           <td align='center'></td>"
				+ "                                           <td align='center'><div id='divTipoCentro'><select><option>Seleccione</option></select></div></td>"
				+ "                                           <td align='center'><div id='divCentro'><select><option>Seleccione</option></select></div></td>"
				+ "                                           <td align='center'><div id='divNivel'><select><option>Seleccione</option></select></div></td>"
				+ "                                           <td align='center'><div id='divTipoGrado'><select><option>Seleccione</option></select></div></td>"
				+ "                                           <td align='center'><div id='divGrado'><select><option>Seleccione</option></select></div></td>"
				+ "                                           <td align='center'><div id='divSeccion'><select><option>Seleccione</option></select></div></td>"
				+ "                                           <td align='center'><div id='divTurno'><select><option>Seleccione</option></select></div></td>"
				+ "                                           <td align='center'></td>"
				+ "                                           <td align='center'><a href=\"javascript:seleccionarTodo();\" "
				+ "class='regular' >" + "<img src='imagenes/icons/check_box.png' /></a></td>"
				+ "                                       </tr>");
		// Numbering starts at 1 because this table is not paged.
		int cont = 1;
		for (int i = 0; i < lista.size(); i++) {

			String aula = lista.get(i).getCodigoAula() + "";
			// One block-group count per classroom, as in listadoAulaTotalDirageAsiHor.
			int cant = servicios1.consultarCantGrupoBloque(aula);
			String nom = lista.get(i).getNombreNivel() + " :: " + lista.get(i).getNombreTipoGrado() + " :: "
					+ lista.get(i).getNombreGrado() + " :: " + lista.get(i).getNombreSeccion() + " :: "
					+ lista.get(i).getNombreTurno() + "";
			// Table icon when there are no block groups, tick icon otherwise. Both link to asignar
			// with the same code and label.
			if (cant == 0) {
				accion1 = "<a href=\"javascript:asignar('" + lista.get(i).getCodigoAula() + "','" + nom + "');\" "
						+ "class='regular' >" + "<img src='imagenes/icons/table.png' /></a>";

			} else {
				accion1 = "<a href=\"javascript:asignar('" + lista.get(i).getCodigoAula() + "','" + nom + "');\" "
						+ "class='regular' >" + "<img src='imagenes/icons/tick.png' /></a>";
			}

			// Striping is inverted compared with the other tables: odd row numbers get alt, so the
			// first classroom row is striped.
			if (cont % 2 != 0) {
				pw.println("<tr class=\"alt\" >");
			} else {
				pw.println("<tr >");
			}
			// Every row's checkbox has an empty name and an empty value, so nothing in the markup
			// ties a box to its classroom.
			pw.println("    <td height='30'>" + cont + "</td>" + "    <td>" + lista.get(i).getNombreLocal() + "</td>"
					+ "    <td>" + lista.get(i).getNombreTipoCentro() + "</td>" + "    <td>"
					+ lista.get(i).getNombreCentro() + "</td>" + "    <td>" + lista.get(i).getNombreNivel() + "</td>"
					+ "    <td>" + lista.get(i).getNombreTipoGrado() + "</td>" + "    <td>"
					+ lista.get(i).getNombreGrado() + "</td>" + "    <td>" + lista.get(i).getNombreSeccion() + "</td>"
					+ "    <td>" + lista.get(i).getNombreTurno() + "</td>"
					+ "    <td align='center' valign='middle' >" + accion1 + "</td>"
					+ "    <td align='center' valign='middle' ><input name='' type='checkbox' value=''></td>" + ""
					+ " </tr>");
			cont++;
		}

		if (cont == 1) {
			pw.println("<tr><td colspan='9' align='center'>No hay aulas registradas</td></tr>");
		}

		pw.println("</tbody>\n" + "\t\t\t</table>\n" + "\t\t\t</div>\n" + "\t\t\t</td></tr></table>");
	}

	/**
	 * Delegates entirely, so this action and listaAulaDirageAsiBlo produce identical output for
	 * the same request.
	 */
	private void listadoAulaTotalDirageAsiBlo(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		listaAulaDirageAsiBlo(request, response);
	}

	/**
	 * Paged classroom list filtered by eight codes, used to assign blocks. Classrooms without
	 * block groups get a checkbox carrying their code; the others get view and edit links. Hidden
	 * inputs at the end report how many rows this page holds and which page it is.
	 */
	private void listarAulasBloque(HttpServletRequest request, HttpServletResponse response) throws IOException {
		AulaServices servicio = new AulaServices();

		String codSede = request.getParameter("codSede");
		String codTipoCentro = request.getParameter("codTipoCentro");
		String codCentro = request.getParameter("codCentro");
		String codNivel = request.getParameter("codNivel");
		String codTipoGrado = request.getParameter("codTipoGrado");
		String codGrado = request.getParameter("codGrado");
		String codSeccion = request.getParameter("codSeccion");
		String codTurno = request.getParameter("codTurno");
		// cantidad is read before pagina here; both must be integers or NumberFormatException is
		// thrown.
		int cantidad = Integer.parseInt(request.getParameter("cantidad"));
		int pagina = Integer.parseInt(request.getParameter("pagina"));
		ArrayList<Aula> lista = null;

		// Offset of the page's first row: pagina 2 with cantidad 15 gives 15, so rows 16 to 30 are
		// requested.
		int inicio = (pagina - 1) * cantidad;
		int cantRegistro = 0;

		// The page query and the count query receive the same eight filters, so the total matches
		// the set the pager walks through.
		lista = servicio.listarAulasBloque(codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado,
				codSeccion, codTurno, inicio, cantidad);

		cantRegistro = servicio.cantlistarAulasBloque(codSede, codTipoCentro, codCentro, codNivel, codTipoGrado,
				codGrado, codSeccion, codTurno);

		// Rounding up adds a page only when there is a remainder: 30 rows at 15 per page give
		// exactly 2, while 31 give 3.
		int numero = (int) (cantRegistro / cantidad);
		int resto = (int) (cantRegistro % cantidad);
		if (resto > 0) {
			numero++;
		}
		HorarioServices servicios1 = new HorarioServices();
		String accion1 = "";
		String edicion = "";
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		// The header offers an Asignar Bloque button wired to calculoPrevio(). A column header
		// links to seleccionarTodo above the checkbox column.
		pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
				+ "                       <div class=\"table-header\">\n"
				+ "                           <table width=\"100%\" height=\"60\">" + "             <tbody>"
				+ "                 <tr>" + "                     <td>Listado de Aulas</td>"
				+ "                     <td align=\"right\">"
				+ "                         <button class=\"btn btn-sm btn-warning\" onclick=\"calculoPrevio();\" type=\"button\">\n"
				+ "                                               <i class=\"ace-icon fa fa-plus-circle icon-on-right bigger-110\"></i>\n"
				+ "                                               Asignar Bloque\n"
				+ "                                           </button>" + "                     </td>"
				+ "                     <td width=\"10\"></td>" + "                 </tr>" + "             </tbody>"
				+ "         </table>" + "                       </div>\n" + "                       <div>\n"
				+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
				+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
				+ "                                   <thead>\n"
				+ "                                       <tr role=\"row\">\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SEDE</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TIPO CENTRO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CENTRO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">NIVEL</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TIPO GRADO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">GRADO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SECCIÓN</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TURNO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SELECIONE TODOS "
				+ "<br>" + "<a href=\"javascript:seleccionarTodo();\" "
				+ "class='regular' >" + "<img src='imagenes/icons/check_box.png' />" + "</a>" + "</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">EDITAR</th>\n"
				+ "                                       </tr>\n" + "                                   </thead>\n"
				+ "                                   <tbody>");

		int cont_ini = 0;
		int cont_fin = 0;

		// Numbering continues from the offset, and each checkbox name below reuses this number.
		int cont = inicio + 1;
		for (int i = 0; i < lista.size(); i++) {
			if (i == 0) {
				cont_ini = cont;
			}

			String aula = lista.get(i).getCodigoAula() + "";
			// One block-group count per row decides which controls the row gets.
			int cant = servicios1.consultarCantGrupoBloque(aula);
			String nom = lista.get(i).getNombreNivel() + " :: " + lista.get(i).getNombreTipoGrado() + " :: "
					+ lista.get(i).getNombreGrado() + " :: " + lista.get(i).getNombreSeccion() + " :: "
					+ lista.get(i).getNombreTurno() + "";
			// With no block groups, the row gets a checkbox named chk_ plus its running number,
			// whose value is the classroom code; page 2 of size 10 yields chk_11 to chk_20. The
			// edit cell then shows ---. Otherwise a zoom link to asignarHorario and an edit link
			// to editar replace them.
			if (cant == 0) {
				accion1 = "<input name='chk_" + cont + "' type='checkbox' value='" + aula + "'>";
				edicion = "---";
			} else {
				accion1 = "<a href=\"javascript:asignarHorario('" + lista.get(i).getCodigoAula() + "');\" "
						+ "class='regular' >" + "<img src='imagenes/icons/zoom.png' /></a>";

				edicion = "<a href=\"javascript:editar('" + lista.get(i).getCodigoAula() + "');\" "
						+ "class='regular' >" + "<img src='imagenes/icons/page_edit.png' /></a>";
			}

			// Even global row numbers are striped.
			if (cont % 2 == 0) {
				pw.println("<tr class=\"alt\" >");
			} else {
				pw.println("<tr >");
			}
			pw.println("   <td align='center' height='30'>" + cont + "</td>" + "    <td>" + lista.get(i).getNombreLocal()
					+ "</td>" + "    <td>" + lista.get(i).getNombreTipoCentro() + "</td>" + "    <td>"
					+ lista.get(i).getNombreCentro() + "</td>" + "    <td>" + lista.get(i).getNombreNivel() + "</td>"
					+ "    <td>" + lista.get(i).getNombreTipoGrado() + "</td>" + "    <td>"
					+ lista.get(i).getNombreGrado() + "</td>" + "    <td align='center'>"
					+ lista.get(i).getNombreSeccion() + "</td>" + "    <td>" + lista.get(i).getNombreTurno() + "</td>"
					+ "    <td align='center' valign='middle' >" + accion1 + "  </td>"
					+ "    <td align='center' valign='middle' >" + edicion + "</td>" + " </tr>");
			cont++;
		}
		// Last number written; equals inicio when the page is empty.
		cont_fin = cont - 1;

		if (cont == 1) {
			// An empty first page gets a message spanning the 11 columns of this table.
			pw.println("<tr><td colspan='11' align='center'>No hay aulas registradas en secundaria</td></tr>");
		}
		// Rows actually written on this page. It is reported in the hidden cantidad input and is
		// not the page size.
		int cantidad2 = cont - 1;
		pw.println("    </tbody>\n" + "</table>\n");

		// Here cantidad is still the page size, so the summary and pager need a total of at least
		// one full page.
		if (cantRegistro >= cantidad) {
			pw.println("<div class='row'>" + "<div class='col-xs-6'>" + ""
					+ "<div class='dataTables_info' id='sample-table-2_info' role='status' aria-live='polite'>"
					+ " Mostrando del " + cont_ini + " al " + cont_fin + " de " + cantRegistro + " Aulas" + ""
					+ "</div> " + "" + "</div> " + "" + "<div class='col-xs-6'> " + ""
					+ "<div class='dataTables_paginate paging_simple_numbers' id='sample-table-2_paginate'>"
					+ "<ul class='pagination'>");

			int anterior = pagina - 1;
			int siguiente = pagina + 1;

			// First and previous are enabled from page 2 on.
			if (pagina > 1) {
				pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a href='javascript:buscarAula(1);'> << "
						+ "</a></li>");
				pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a href='javascript:buscarAula("+anterior+");'>Anterior"
						+ "</a>" + "</li>");
			} else {

				pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a> << " + "</a></li>");
				pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a>Anterior" + "</a></li>");
			}

			// The same five-button window as the other pagers, all calling buscarAula.
			if (numero > 5) { 

				if (pagina > 2) {
					// Example: pagina 3 of 9 has at least five pages after it, so buttons 1 to 5
					// are shown with 3 centred.
					if (numero >= pagina + 5) {

						for (int i = pagina - 2; i < pagina + 3; i++) {
							if (pagina == i) {
								pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>" + ""
										+ "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
							} else {
								pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + ""
										+ "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
							}

						}
					} else {
						// Example: pagina 9 of 9 lists 5 to 9, and pagina 7 of 9 (numero - 2) also
						// lists 5 to 9.
						if (pagina == numero) {

							for (int i = pagina - 4; i <= numero; i++) {
								if (pagina == i) {
									pw.println(
											"<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								} else {
									pw.println(
											"<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								}

							}
						} else if (pagina == numero - 1) {
							for (int i = pagina - 3; i <= numero; i++) {
								if (pagina == i) {
									pw.println(
											"<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								} else {
									pw.println(
											"<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								}

							}
						} else if (pagina == numero - 2) {
							for (int i = pagina - 2; i <= numero; i++) {
								if (pagina == i) {
									pw.println(
											"<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								} else {
									pw.println(
											"<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								}

							}
						} else if (pagina == numero - 3) {
							for (int i = pagina - 1; i <= numero; i++) {
								if (pagina == i) {
									pw.println(
											"<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								} else {
									pw.println(
											"<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								}

							}
						}

						else if (pagina == numero - 4) {
							for (int i = pagina; i <= numero; i++) {
								if (pagina == i) {
									pw.println(
											"<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								} else {
									pw.println(
											"<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								}

							}
						}

					}
				} else if (pagina == 1) {
					// First page: buttons 1 to 5.
					for (int i = pagina; i < pagina + 5; i++) {
						if (pagina == i) {
							pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
									+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
						} else {
							pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + ""
									+ "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
						}

					}
				} else {
					// pagina 2: buttons 1 to 5, with 2 active.
					for (int i = pagina - 1; i < pagina + 4; i++) {
						if (pagina == i) {
							pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
									+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
						} else {
							pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + ""
									+ "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
						}

					}
				}
			} else {
				// Five or fewer pages: every page gets a button.
				for (int i = 1; i <= numero; i++) {
					if (pagina == i) {
						pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
								+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
					} else {
						pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + ""
								+ "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
					}
				}
			}

			// Next and last stay active while pagina is below numero.
			if (pagina < numero) {
				pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a href='javascript:buscarAula("+siguiente+");'>Siguiente" + "</a>" + "</li>");
				pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a href='javascript:buscarAula("+numero+");'> >> " + "</a>" + "</li>");
			} else {
				pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a>Siguiente" + "</a></li>");
				pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a> >> " + "</a></li>");
			}

			pw.println("</ul></div></div></div>");
		}

		// Closes the table wrapper and the bordered div whether or not a pager was drawn.
		pw.println("" + "</div></div></div>");

		// Hidden fields for page script: dato is always 1, cantidad is the number of rows on this
		// page, and numpagina is the current page. With page size 10, numpagina 3 and cantidad 4
		// mean the rows are numbered 21 to 24, so any checkboxes are named within chk_21 to
		// chk_24.
		pw.println("" + "<input type='hidden' value='1' id='dato'/>" + ""
				+ "<input type='hidden' value='" + cantidad2 + "' id='cantidad'/>" + ""
				+ "<input type='hidden' value='" + pagina + "' id='numpagina'/>");
	}

	/**
	 * Paged list of classrooms for schedule assignment, filtered by eight codes. Each row shows
	 * assigned and missing course counts from HorarioServices and a calendar link to
	 * asignarHorario. An Excel export link is added once at least one course is assigned.
	 */
	private void listarAulasHorario(HttpServletRequest request, HttpServletResponse response) throws IOException {
		AulaServices servicio = new AulaServices();
		Horario horario = new Horario();
		
		String codSede = request.getParameter("codSede");
		String codTipoCentro = request.getParameter("codTipoCentro");
		String codCentro = request.getParameter("codCentro");
		String codNivel = request.getParameter("codNivel");
		String codTipoGrado = request.getParameter("codTipoGrado");
		String codGrado = request.getParameter("codGrado");
		String codSeccion = request.getParameter("codSeccion");
		String codTurno = request.getParameter("codTurno");

		ArrayList<Aula> lista = null;

		// canti is the page size; the name cantidad is reused further down for a different value.
		int canti = Integer.parseInt(request.getParameter("cantidad"));
		int pagina = Integer.parseInt(request.getParameter("pagina"));
		// Offset from page and size: pagina 4 with canti 5 gives 15.
		int inicio = (pagina - 1) * canti;
		int cantRegistro = 0;

		// The page query and the count query take the same eight filters.
		lista = servicio.listarAulasHorario(codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado,
				codSeccion, codTurno, inicio, canti);

		cantRegistro = servicio.cantlistarAulasHorario(codSede, codTipoCentro, codCentro, codNivel, codTipoGrado,
				codGrado, codSeccion, codTurno);

		// Rounding up: 12 rows at 5 per page give 2 remainder 2, so 3 pages. A canti of 0 throws
		// ArithmeticException here.
		int numero = (int) (cantRegistro / canti);
		int resto = (int) (cantRegistro % canti);
		if (resto > 0) {
			numero++;
		}
		HorarioServices servicios1 = new HorarioServices();
		String accion1 = "";
		String accion2 = "";
		String accion3  = "";
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		// The two-row header groups ASIGNADOS and FALTANTES under CANTIDAD DE CURSOS; the other
		// columns span both header rows.
		pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
				+ "                       <div class=\"table-header\">\n"
				+ "                           <table width=\"100%\" height=\"60\">" + "             <tbody>"
				+ "                 <tr>" + "                     <td>Listado de Aulas</td>"
				+ "                     <td align=\"right\">"
				+ "                         <button class=\"btn btn-sm btn-warning\" onclick=\"exportarTodo();\" type=\"button\">\n"
				+ "                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>\n"
				+ "                                               Exportar todo\n"
				+ "                                           </button>" + "                     </td>"
				+ "                     <td width=\"10\"></td>" + "                 </tr>" + "             </tbody>"
				+ "         </table>" + "                       </div>\n" + "                       <div>\n"
				+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
				+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
				+ "                                   <thead>\n"
				+ "                                       <tr role=\"row\">\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\" >N°</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">SEDE</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">TIPO CENTRO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">CENTRO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">NIVEL</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">TIPO GRADO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">GRADO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">SECCIÓN</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">TURNO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"2\">CANTIDAD DE CURSOS</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">ASIGNAR<br>HORARIO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">EXPORTAR</th>\n"
				+ "                                       </tr>\n"
				
				+ "                                       <tr>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ASIGNADOS</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">FALTANTES</th>\n"
				+ "                                       </tr>\n"
				
				+ "                                   </thead>\n"
				+ "                                   <tbody>");

		// Numbering continues from the offset so rows on later pages keep their global numbers.
		int cont = inicio + 1;
		int cont_ini = 0;
		int cont_fin = 0;

		int cant = 0;
		int codigo = 0;
		int numCursos = 0;
		int sinAsignar = 0;
		
		for (int i = 0; i < lista.size(); i++) {
			if (i == 0) {
				cont_ini = cont;
			}

			String aula = lista.get(i).getCodigoAula() + "";
			// Two queries per row: the assigned-course count, and a second figure that is scaled
			// into an expected course total.
			cant = servicios1.consultacantidadCursos(aula);
			codigo = servicios1.consultacantCursosSinAsignar(aula);
			// The expected total is six times codigo, and the missing count is that total minus
			// cant. With codigo 3 and cant 10, numCursos is 18 and sinAsignar is 8. A cant above
			// the total gives a negative missing count, which is printed as it is.
			numCursos=codigo*6;
			sinAsignar = numCursos - cant;
			String nom = lista.get(i).getNombreNivel() + " :: " + lista.get(i).getNombreTipoGrado() + " :: "
					+ lista.get(i).getNombreGrado() + " :: " + lista.get(i).getNombreSeccion() + " :: "
					+ lista.get(i).getNombreTurno() + "";

			// nombreAula ends with a trailing ::. It is passed to exportar together with the
			// classroom code and the turno code.
			String nombreAula = lista.get(i).getNombreLocal() + " :: " + lista.get(i).getNombreTipoCentro() + " :: "
					+ lista.get(i).getNombreCentro() + " :: " + lista.get(i).getNombreNivel() + " :: "
					+ lista.get(i).getNombreTipoGrado() + " :: " + lista.get(i).getNombreGrado() + " :: "
					+ lista.get(i).getNombreSeccion() + " :: ";
			
			accion2="<b><font color='#062031'>Asignados:"+cant+"</font>"
					+" <font color='red'>  "
					+ "Faltantes:"+sinAsignar+"</font> </b>";
			// Every row gets the calendar link whatever its counts are.
			accion1 = "<a href=\"javascript:asignarHorario('" + lista.get(i).getCodigoAula() + "');\" "
					+ "class='regular' >" + "<img src='imagenes/icons/calendar-task.png' /></a>";

			
			// The export link is built only when at least one course is assigned; otherwise the
			// cell shows ---.
			if(cant == 0){
				accion3= "---";
			}else {
				accion3 ="<a href=\"javascript:exportar('" + lista.get(i).getCodigoAula() + "','" + nombreAula + "','"+lista.get(i).getCodigoTurno()+"');\" "
						+ "class='regular' >" + "<img src='imagenes/icons/export_excel.png' /></a>";
			}
			

			if (cont % 2 == 0) {
				pw.println("<tr class=\"alt\" >");
			} else {
				pw.println("<tr >");
			}
			// The assigned and missing counts go into their own bold cells under the grouped
			// header.
			pw.println("   <td align='center' height='30'>" + cont + "</td>" + "    <td>" + lista.get(i).getNombreLocal()
					+ "</td>" + "    <td>" + lista.get(i).getNombreTipoCentro() + "</td>" + "    <td>"
					+ lista.get(i).getNombreCentro() + "</td>" + "    <td>" + lista.get(i).getNombreNivel() + "</td>"
					+ "    <td>" + lista.get(i).getNombreTipoGrado() + "</td>" + "    <td>"
					+ lista.get(i).getNombreGrado() + "</td>" + "    <td align='center'>"
					+ lista.get(i).getNombreSeccion() + "</td>" + "    <td>" + lista.get(i).getNombreTurno() + "</td>"
					+ "    <td align='center' valign='middle' ><b>" +cant +"</b></td>"
					+ "    <td align='center' valign='middle' ><b>" +sinAsignar + "</b></td>"
					+ "    <td align='center' valign='middle' >" + accion1 + "</td>"
					+ "    <td align='center' valign='middle' >" + accion3 + "</td>"
					+ " </tr>");
			cont++;
		}
		cont_fin = cont - 1;

		// An empty first page gets a message spanning 13 columns.
		if (cont == 1) {
			pw.println("<tr><td colspan='13' align='center'>No hay aulas con bloques asignados</td></tr>");
		}
		// From here, cantidad means the rows written on this page, not the page size canti.
		int cantidad = cont - 1;

		pw.println("    </tbody>\n" + "</table>\n");

		// This compares the total with the rows just written, not with canti. So the summary and
		// pager are drawn for a single short page (7 >= 7) and also when nothing was listed (0 >=
		// 0).
		if (cantRegistro >= cantidad) {
			pw.println("<div class='row'>" + "<div class='col-xs-6'>" + ""
					+ "<div class='dataTables_info' id='sample-table-2_info' role='status' aria-live='polite'>"
					+ " Mostrando del " + cont_ini + " al " + cont_fin + " de " + cantRegistro + " Aula(s)" + ""
					+ "</div> " + "" + "</div> " + "" + "<div class='col-xs-6'> " + ""
					+ "<div class='dataTables_paginate paging_simple_numbers' id='sample-table-2_paginate'>"
					+ "<ul class='pagination'>");

			int anterior = pagina - 1;
			int siguiente = pagina + 1;

			// Page 2 and later enable first and previous.
			if (pagina > 1) {
				pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a href='javascript:buscarAula(1);'> << " + "</a></li>");
				pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a href='javascript:buscarAula("+anterior+");'>Anterior" + "</a>" + "</li>");
			} else {

				pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a> << " + "</a></li>");
				pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a>Anterior" + "</a></li>");
			}

			// Five-button window when there are more than five pages, the same shape as in
			// listaAula.
			if (numero > 5) { /// si el tafan del paginador es mayor a 5

				if (pagina > 2) {
					// Example: pagina 6 of 15 gives pages 4 to 8.
					if (numero >= pagina + 5) {

						for (int i = pagina - 2; i < pagina + 3; i++) {
							if (pagina == i) {
								pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
										+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
							} else {
								pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
										+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
							}

						}
					} else {
						// Example: pagina 15 of 15 and pagina 12 of 15 (numero - 3) both list 11
						// to 15.
						if (pagina == numero) {

							for (int i = pagina - 4; i <= numero; i++) {
								if (pagina == i) {
									pw.println(
											"<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								} else {
									pw.println(
											"<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								}

							}
						} else if (pagina == numero - 1) {
							for (int i = pagina - 3; i <= numero; i++) {
								if (pagina == i) {
									pw.println(
											"<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								} else {
									pw.println(
											"<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								}

							}
						} else if (pagina == numero - 2) {
							for (int i = pagina - 2; i <= numero; i++) {
								if (pagina == i) {
									pw.println(
											"<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								} else {
									pw.println(
											"<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								}

							}
						} else if (pagina == numero - 3) {
							for (int i = pagina - 1; i <= numero; i++) {
								if (pagina == i) {
									pw.println(
											"<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								} else {
									pw.println(
											"<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								}

							}
						}

						else if (pagina == numero - 4) {
							for (int i = pagina; i <= numero; i++) {
								if (pagina == i) {
									pw.println(
											"<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								} else {
									pw.println(
											"<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								}

							}
						}

					}
				} else if (pagina == 1) {
					// First page: 1 to 5.
					for (int i = pagina; i < pagina + 5; i++) {
						if (pagina == i) {
							pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
									+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
						} else {
							pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + ""
									+ "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
						}

					}
				} else {
					// pagina 2: 1 to 5.
					for (int i = pagina - 1; i < pagina + 4; i++) {
						if (pagina == i) {
							pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
									+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
						} else {
							pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + ""
									+ "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
						}

					}
				}
			} else {
				// Five or fewer pages: all of them.
				for (int i = 1; i <= numero; i++) {
					if (pagina == i) {
						pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
								+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
					} else {
						pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + ""
								+ "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
					}
				}
			}

			// Next goes to pagina + 1 and last goes to numero while a later page exists.
			if (pagina < numero) {
				pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a href='javascript:buscarAula("+siguiente+");'>Siguiente" + "</a>" + "</li>");
				pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a href='javascript:buscarAula("+numero+");'> >> " + "</a>" + "</li>");
			} else {
				pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a>Siguiente" + "</a></li>");
				pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a> >> " + "</a></li>");
			}

			pw.println("</ul></div></div></div>");
		}

		pw.println("" + "</div></div></div>");
		// dato is always 1; cantidad reports the rows on this page. Unlike listarAulasBloque, no
		// page number is sent.
		pw.println("<input type='hidden' value='1' id='dato'/>" + "<input type='hidden' value='" + cantidad
				+ "' id='cantidad'/>");
	}

	/**
	 * Stores an Aula holding only the codalua code under the session attribute aula, and writes no
	 * body. A missing or non-numeric codalua throws NumberFormatException before the session is
	 * touched.
	 */
	private void crearSession(HttpServletRequest request, HttpServletResponse response) {
		Aula aula = new Aula();
		int codalua = Integer.parseInt(request.getParameter("codalua"));
		aula.setCodigoAula(codalua);
		// getSession(true) creates the session if needed. Each call replaces any earlier aula
		// attribute.
		HttpSession session_actual = request.getSession(true);
		session_actual.setAttribute("aula", aula);

	}

	/**
	 * The same name lookup as consultarAula, but it answers with the bare text, with no select
	 * around it.
	 */
	private void consultarNomAula(HttpServletRequest request, HttpServletResponse response) throws IOException {
		AulaServices servicios = new AulaServices();

		String codAula = request.getParameter("codAula");
		String aula = servicios.consultarAula(codAula);

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		pw.println(aula);

	}

	/**
	 * Paged report of classrooms with schedules for one sede and period. Counts come from
	 * period-aware HorarioServices queries. Each row links to armarHorario and, when courses are
	 * assigned, to an export, and the pager calls buscarHorarioAula rather than buscarAula.
	 */
	private void reporteAulasHorario(HttpServletRequest request, HttpServletResponse response) throws IOException {

		AulaServices servicio = new AulaServices();
		Horario horario = new Horario();

		String codSede = request.getParameter("codSede");
		String periodo = request.getParameter("periodo");

		ArrayList<Aula> lista = null;
		HorarioServices servicios1 = new HorarioServices();
		String accion1 = "";
		String accion2 = "";
		String accion3  = "";

		// pagina is read before cantidad here; both must parse as integers.
		int pagina = Integer.parseInt(request.getParameter("pagina"));
		int canti = Integer.parseInt(request.getParameter("cantidad"));
		// Offset example: pagina 2 with canti 25 gives 25, so rows 26 to 50.
		int inicio = (pagina - 1) * canti;
		int cantRegistro = 0;

		// The page query and the count receive the same sede and period, so the page count follows
		// the filtered total.
		lista = servicio.reporteAulasHorarioPeriodo(codSede, periodo, inicio, canti);

		cantRegistro = servicio.cantidadreporteAulasHorario(codSede, periodo);
		// Rounding up: 50 rows at 25 per page give exactly 2 pages, and 51 give 3.
		int numero = (int) (cantRegistro / canti);
		int resto = (int) (cantRegistro % canti);
		if (resto > 0) {
			numero++;
		}

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
				+ "                       <div class=\"table-header\">\n"
				+ "                           <table width=\"100%\" height=\"60\">" + "             <tbody>"
				+ "                 <tr>" + "                     <td>Listado de Aulas</td>"
				+ "                     <td align=\"right\">"
				+ "                         <button class=\"btn btn-sm btn-warning\" onclick=\"exportarTodo();\" type=\"button\">\n"
				+ "                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>\n"
				+ "                                               Exportar todo\n"
				+ "                                           </button>" + "                     </td>"
				+ "                     <td width=\"10\"></td>" + "                 </tr>" + "             </tbody>"
				+ "         </table>" + "                       </div>\n" + "                       <div>\n"
				+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
				+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
				+ "                                   <thead>\n"
				+ "                                       <tr role=\"row\">\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\" >N°</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">SEDE</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">TIPO CENTRO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">CENTRO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">NIVEL</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">TIPO GRADO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">GRADO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">SECCIÓN</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">TURNO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"2\">CANTIDAD DE CURSOS</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">VER HORARIO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">EXPORTAR</th>\n"
				+ "                                       </tr>\n"
				
				+ "                                       <tr>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ASIGNADOS</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">FALTANTES</th>\n"
				+ "                                       </tr>\n"
				+ "                                   </thead>\n"
				
				+ "                                   <tbody>");

		// Numbering starts after the offset; the counters below are reassigned for each row.
		int cont = inicio + 1;
		int cant = 0;
		int codigo = 0;
		int numCursos = 0;
		int sinAsignar = 0;
		int cont_ini = 0;
		int cont_fin = 0;
		for (int i = 0; i < lista.size(); i++) {
			if (i == 0) {
				cont_ini = cont;
			}

			String aula = lista.get(i).getCodigoAula() + "";
			// Both course counts are limited to the period here, unlike the unscoped calls in
			// listarAulasHorario.
			cant = servicios1.consultacantidadCursos(aula, periodo);
			codigo = servicios1.consultacantCursosSinAsignar(aula, periodo);
			// Six expected courses per unit of codigo: codigo 2 and cant 12 give 12 expected and 0
			// missing.
			numCursos=codigo*6;
			sinAsignar = numCursos - cant;

			// This label starts with local and tipo centro, leaves out centro, and is passed to
			// armarHorario.
			String nom = lista.get(i).getNombreLocal() + " :: " + lista.get(i).getNombreTipoCentro() + " :: "
					+ lista.get(i).getNombreNivel() + " :: " + lista.get(i).getNombreTipoGrado() + " :: "
					+ lista.get(i).getNombreGrado() + " :: " + lista.get(i).getNombreSeccion() + " :: "
					+ lista.get(i).getNombreTurno() + "";

			// Built in the same way as the armarHorario label but stopping after sección with a
			// trailing ::; the export link below uses nombreAula2 instead.
			String nombreAula = lista.get(i).getNombreLocal() + " :: " + lista.get(i).getNombreTipoCentro() + " :: "
					+ lista.get(i).getNombreNivel() + " :: " + lista.get(i).getNombreTipoGrado() + " :: "
					+ lista.get(i).getNombreGrado() + " :: " + lista.get(i).getNombreSeccion() + " :: ";
			
			// Covers only nivel through sección, because local and tipo centro are sent to
			// exportar as separate arguments.
			String nombreAula2 =lista.get(i).getNombreNivel() + " :: " + lista.get(i).getNombreTipoGrado() + " :: "
					+ lista.get(i).getNombreGrado() + " :: " + lista.get(i).getNombreSeccion() + " :: ";

			// Both branches build the same armarHorario link. They differ only in the export cell,
			// which is -- when no course is assigned.
			if (cant > 0 ) {
				accion2="<b><font color='#062031'>Asignados:"+cant+"</font>"
						+" <font color='red'>  "
						+ "Faltantes:"+sinAsignar+"</font> </b>";
				accion1 = "<a href=\"javascript:armarHorario('" + lista.get(i).getCodigoAula() + "','" + nom + "');\" "
						+ "class='regular' >" + "<img src='imagenes/icons/zoom.png' /></a>";
				// exportar receives six arguments in this order: classroom code, local name, tipo
				// centro name, nombreAula2, turno code and local code.
				accion3 ="<a href=\"javascript:exportar('" + lista.get(i).getCodigoAula() + "','" +  lista.get(i).getNombreLocal() + "','"+  lista.get(i).getNombreTipoCentro() +"','" + nombreAula2 + "','"+lista.get(i).getCodigoTurno() +"','"+lista.get(i).getCodigoLocal()+"');\" "
						+ "class='regular' >" + "<img src='imagenes/icons/export_excel.png' /></a>";
				
			} else {
				accion2="<b><font color='#062031'>Asignados:"+cant+"</font>"
						+" <font color='red'>  "
						+ "Faltantes:"+sinAsignar+"</font> </b>";
				accion1 = "<a href=\"javascript:armarHorario('" + lista.get(i).getCodigoAula() + "','" + nom + "');\" "
						+ "class='regular' >" + "<img src='imagenes/icons/zoom.png' /></a>";
				accion3 = "--";
				
			}

			if (cont % 2 == 0) {
				pw.println("<tr class=\"alt\" >");
			} else {
				pw.println("<tr >");
			}

			// Assigned and missing counts fill the two cells under the grouped header.
			pw.println("   <td align='center' height='30'>" + cont + "</td>" + "    <td>" + lista.get(i).getNombreLocal()
					+ "</td>" + "    <td>" + lista.get(i).getNombreTipoCentro() + "</td>" + "    <td>"
					+ lista.get(i).getNombreCentro() + "</td>" + "    <td>" + lista.get(i).getNombreNivel() + "</td>"
					+ "    <td>" + lista.get(i).getNombreTipoGrado() + "</td>" + "    <td>"
					+ lista.get(i).getNombreGrado() + "</td>" + "    <td align='center'>"
					+ lista.get(i).getNombreSeccion() + "</td>" + "    <td>" + lista.get(i).getNombreTurno() + "</td>"
					+ "    <td align='center' valign='middle' >" + cant + "</td>"
					+ "    <td align='center' valign='middle' >" +sinAsignar + "</td>"
					+ "    <td align='center' valign='middle' >" + accion1 + "</td>"
					+ "    <td align='center' valign='middle' >" + accion3 + "</td>"
					+ " </tr>");
			cont++;
		}
		cont_fin = cont - 1;

		// An empty first page shows a no-matches message across 13 columns.
		if (cont == 1) {
			pw.println("<tr><td colspan='13' align='center'>No hay coincidencias de búsqueda</td></tr>");
		}
		// The rows written on this page; cantidad is reused here as in listarAulasHorario.
		int cantidad = cont - 1;

		pw.println("    </tbody>\n" + "</table>\n");

		// Compared against the rows written rather than the page size, so a short single page or
		// an empty result still draws the pager.
		if (cantRegistro >= cantidad) {
			pw.println("<div class='row'>" + "<div class='col-xs-6'>" + ""
					+ "<div class='dataTables_info' id='sample-table-2_info' role='status' aria-live='polite'>"
					+ " Mostrando del " + cont_ini + " al " + cont_fin + " de " + cantRegistro + " Aulas" + ""
					+ "</div> " + "" + "</div> " + "" + "<div class='col-xs-6'> " + ""
					+ "<div class='dataTables_paginate paging_simple_numbers' id='sample-table-2_paginate'>"
					+ "<ul class='pagination'>");

			int anterior = pagina - 1;
			int siguiente = pagina + 1;

			// This pager's links call buscarHorarioAula, so they go back through this report's own
			// search.
			if (pagina > 1) {
				pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a href='javascript:buscarHorarioAula(1);'> << " + "</a></li>");
				pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a href='javascript:buscarHorarioAula("+anterior+");'>Anterior" + "</a>" + "</li>");
			} else {

				pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a> << " + "</a></li>");
				pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a>Anterior" + "</a></li>");
			}

			// Five-button window when there are more than five pages.
			if (numero > 5) { /// si el tafan del paginador es mayor a 5

				if (pagina > 2) {
					// Example: pagina 3 of 20 shows 1 to 5, centred on 3.
					if (numero >= pagina + 5) {

						for (int i = pagina - 2; i < pagina + 3; i++) {
							if (pagina == i) {
								pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
										+ "" + "<a href='javascript:buscarHorarioAula(" + i + ");'>" + i + "</a>" + "</li>");
							} else {
								pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
										+ "" + "<a href='javascript:buscarHorarioAula(" + i + ");'>" + i + "</a>" + "</li>");
							}

						}
					} else {
						// Example: pagina 20 of 20 and pagina 16 of 20 (numero - 4) both list 16
						// to 20.
						if (pagina == numero) {

							for (int i = pagina - 4; i <= numero; i++) {
								if (pagina == i) {
									pw.println(
											"<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarHorarioAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								} else {
									pw.println(
											"<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarHorarioAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								}

							}
						} else if (pagina == numero - 1) {
							for (int i = pagina - 3; i <= numero; i++) {
								if (pagina == i) {
									pw.println(
											"<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarHorarioAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								} else {
									pw.println(
											"<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarHorarioAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								}

							}
						} else if (pagina == numero - 2) {
							for (int i = pagina - 2; i <= numero; i++) {
								if (pagina == i) {
									pw.println(
											"<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarHorarioAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								} else {
									pw.println(
											"<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarHorarioAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								}

							}
						} else if (pagina == numero - 3) {
							for (int i = pagina - 1; i <= numero; i++) {
								if (pagina == i) {
									pw.println(
											"<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarHorarioAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								} else {
									pw.println(
											"<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarHorarioAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								}

							}
						}

						else if (pagina == numero - 4) {
							for (int i = pagina; i <= numero; i++) {
								if (pagina == i) {
									pw.println(
											"<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarHorarioAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								} else {
									pw.println(
											"<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarHorarioAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								}

							}
						}

					}
				} else if (pagina == 1) {
					// First page: 1 to 5.
					for (int i = pagina; i < pagina + 5; i++) {
						if (pagina == i) {
							pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
									+ "" + "<a href='javascript:buscarHorarioAula(" + i + ");'>" + i + "</a>" + "</li>");
						} else {
							pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + ""
									+ "<a href='javascript:buscarHorarioAula(" + i + ");'>" + i + "</a>" + "</li>");
						}

					}
				} else {
					// pagina 2: 1 to 5.
					for (int i = pagina - 1; i < pagina + 4; i++) {
						if (pagina == i) {
							pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
									+ "" + "<a href='javascript:buscarHorarioAula(" + i + ");'>" + i + "</a>" + "</li>");
						} else {
							pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + ""
									+ "<a href='javascript:buscarHorarioAula(" + i + ");'>" + i + "</a>" + "</li>");
						}

					}
				}
			} else {
				// Five or fewer pages: one button each.
				for (int i = 1; i <= numero; i++) {
					if (pagina == i) {
						pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
								+ "" + "<a href='javascript:buscarHorarioAula(" + i + ");'>" + i + "</a>" + "</li>");
					} else {
						pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + ""
								+ "<a href='javascript:buscarHorarioAula(" + i + ");'>" + i + "</a>" + "</li>");
					}
				}
			}

			// Next and last link to buscarHorarioAula with pagina + 1 and numero.
			if (pagina < numero) {
				pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a href='javascript:buscarHorarioAula("+siguiente+");'>Siguiente" + "</a>" + "</li>");
				pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a href='javascript:buscarHorarioAula("+numero+");'> >> " + "</a>" + "</li>");
			} else {
				pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a>Siguiente" + "</a></li>");
				pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a> >> " + "</a></li>");
			}

			pw.println("</ul></div></div></div>");
		}

		pw.println("" + "</div></div></div>");
		// dato is always 1; cantidad is the number of rows on this page.
		pw.println("<input type='hidden' value='1' id='dato'/> " + "<input type='hidden' value='" + cantidad
				+ "' id='cantidad'/>");
	}

	/**
	 * Paged classroom list for a period, using the block filters. Each row adds history, assigned
	 * and missing course counts, and actions that depend on whether the classroom already has a
	 * schedule in that period. A legend table explaining the icons follows the pager.
	 */
	private void listarAulasTotal(HttpServletRequest request, HttpServletResponse response) throws IOException {
		AulaServices servicio = new AulaServices();
		HorarioServices servicioH = new HorarioServices();

		String codSede = request.getParameter("codSede");
		String codTipoCentro = request.getParameter("codTipoCentro");
		String codCentro = request.getParameter("codCentro");
		String codNivel = request.getParameter("codNivel");
		String codTipoGrado = request.getParameter("codTipoGrado");
		String codGrado = request.getParameter("codGrado");
		String codSeccion = request.getParameter("codSeccion");
		String codTurno = request.getParameter("codTurno");
		// periodo limits every HorarioServices call in the loop but not the classroom query, which
		// uses only the eight filters.
		String periodo = request.getParameter("periodo");
		int cantidad = Integer.parseInt(request.getParameter("cantidad"));
		int pagina = Integer.parseInt(request.getParameter("pagina"));
		ArrayList<Aula> lista = null;

		int inicio = (pagina - 1) * cantidad;
		int cantRegistro = 0;

		// The same page and count queries as listarAulasBloque, so both screens page over the same
		// set for the same filters.
		lista = servicio.listarAulasBloque(codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado,
				codSeccion, codTurno, inicio, cantidad);

		cantRegistro = servicio.cantlistarAulasBloque(codSede, codTipoCentro, codCentro, codNivel, codTipoGrado,
				codGrado, codSeccion, codTurno);

		// Rounding up: 45 rows at 20 per page give 3 pages.
		int numero = (int) (cantRegistro / cantidad);
		int resto = (int) (cantRegistro % cantidad);
		if (resto > 0) {
			numero++;
		}
		HorarioServices servicios1 = new HorarioServices();
		String accion1 = "";
		String edicion = "";
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		// The header has two export buttons: exportarTodoSede() for the sede and exportarTodo()
		// for everything.
		pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
				+ "                       <div class=\"table-header\"  >\n"
				+ "                            <table width=\"100%\" height=\"60\">" + "             <tbody>"
				+ "                 <tr>" + "                     <td>Listado de Aulas</td>"
				+ "                     <td align=\"right\">"
				+ "                         <button class=\"btn btn-sm btn-warning\" onclick=\"exportarTodoSede();\" type=\"button\">\n"
				+ "                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>\n"
				+ "                                               Exportar horarios de la Sede\n"
				+ "                                           </button>"
				+ "                         <button class=\"btn btn-sm btn-warning\" onclick=\"exportarTodo();\" type=\"button\">\n"
				+ "                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>\n"
				+ "                                               Exportar todo\n"
				+ "                                           </button>" + "                     </td>"
				+ "                     <td width=\"10\"></td>" + "                 </tr>" + "             </tbody>"
				+ "         </table>" + "                       </div>\n" + "                       <div>\n"
				+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
				+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
				+ "                                   <thead>\n"
				+ "                                       <tr role=\"row\">\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\" >N°</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">SEDE</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">TIPO CENTRO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">CENTRO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">NIVEL</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">TIPO GRADO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">GRADO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">SECCIÓN</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">TURNO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">HISTORIAL</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"2\">CANTIDAD DE CURSOS</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">ACCIÓN</th>\n"
				+ "                                       </tr>\n" + "                                       <tr>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ASIGNADOS</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">FALTANTES</th>\n"
				+ "                                       </tr>\n" + "                                   </thead>\n"
				+ "                                   <tbody>");

		int cont_ini = 0;
		int cont_fin = 0;

		// Row numbering continues from the offset.
		int cont = inicio + 1;
		// These per-row values are reassigned in every iteration, in both branches, before they
		// are printed.
		int cantidadH = 0;
		int cantidadHCero = 0;
		String codAula = "";
		String Horario1 = "";
		String AccionH = "";
		String faltantes = "";
		String asignador = "";
		String historial ="";

		String nom = "";
		String nombreAula = "";
		for (int i = 0; i < lista.size(); i++) {
			if (i == 0) {
				cont_ini = cont;
			}
			// The classroom code is kept as a string because every HorarioServices call below
			// takes it in that form.
			codAula = lista.get(i).getCodigoAula() + "";
			// nom is a ready-made run of table cells ending in a remover link for this classroom;
			// it is passed as the second argument of agregar.
			nom = " <td>" + lista.get(i).getNombreLocal() + "</td>" + "<td>" + lista.get(i).getNombreTipoCentro()
					+ "</td>" + "<td>" + lista.get(i).getNombreCentro() + "</td>" + "<td>"
					+ lista.get(i).getNombreNivel() + "</td>" + "<td>" + lista.get(i).getNombreTipoGrado() + "</td>"
					+ "<td>" + lista.get(i).getNombreGrado() + "</td>" + "<td>" + lista.get(i).getNombre() + "</td>"
					+ "<td>" + lista.get(i).getNombreTurno() + "</td>"
					+ "<td width=50 align=center><a title=Remover class=regular href=javascript:remover(" + codAula
					+ ");><img src=imagenes/icons/cross.png ></a> </td>";

			// Readable name with a trailing ::. It is built for each row, but none of the links
			// below takes it as an argument.
			nombreAula = lista.get(i).getNombreLocal() + " :: " + lista.get(i).getNombreTipoCentro() + " :: "
					+ lista.get(i).getNombreCentro() + " :: " + lista.get(i).getNombreNivel() + " :: "
					+ lista.get(i).getNombreTipoGrado() + " :: " + lista.get(i).getNombreGrado() + " :: "
					+ lista.get(i).getNombre() + " :: ";

			// consultar la cantidad de horarios
			cantidadH = servicioH.cantidadHorario(codAula, periodo);
			// A positive count means the classroom already has a schedule for the period. It then
			// gets view, edit and export links built from its group code, and its course counts
			// come from the group's block string. Otherwise it gets build and add links and zero
			// counts.
			if (cantidadH > 0) {
				Horario datosHorario = null;
				// The group code returned here is used by all three links and by the block-string
				// lookup.
				datosHorario = servicioH.consultarDatosHorarioAula(codAula, periodo);
				// View, edit and export all pass 1, the classroom code and the group code; export
				// also passes the period. The agregar link is wrapped in an HTML comment, so it
				// reaches the page but is not displayed.
				Horario1 = "" + "<a class=\"regular\" href=\"javascript:verHorario(1,'" + codAula + "','"
						+ datosHorario.getH_codigoGrupo() + "');\" title='Ver horario'>" + ""
						+ "     <i class=\"ace-icon fa fa-search icon-on-right bigger-110\"></i>" + "</a> &nbsp;&nbsp; "
						+ "<a class=\"regular\" href=\"javascript:editar(1,'" + codAula + "','"
						+ datosHorario.getH_codigoGrupo() + "');\" title='Editar'>" + ""
						+ "     <i class=\"ace-icon fa fa-pencil icon-on-right bigger-110 orange\"></i>" + "</a> &nbsp;&nbsp; "
						+ "<a class=\"regular\" href=\"javascript:exportar(1,'" + codAula + "','"
						+ datosHorario.getH_codigoGrupo() + "','" + periodo + "');\" title='exportar'>" + ""
						+ "     <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110 green\"></i>" + "</a> &nbsp;&nbsp;"
						
						+ "<!--<a class=\"regular\" href=\"javascript:agregar('" + codAula + "','" + nom + "');\" title='Agregar'>" + ""
						+ "     <i class=\"ace-icon fa fa-external-link  icon-on-right bigger-110 dark\"></i>" + "</a>-->" ;

				servicioH.codigoBloque(datosHorario.getH_codigoGrupo());
				// consultar la cantidad de cursos
				int asig = servicioH.cantidaCursosAsignados(codAula, periodo);
				Horario datosCadena = new Horario();
				// The group's cadena lists blocks separated by !; within each block, fields are
				// separated by #, and the first field is a number.
				datosCadena = servicioH.consultarCadenaGH(datosHorario.getH_codigoGrupo());
				String cadena = datosCadena.getCadena();
				String[] arrayCadena1 = cadena.split("!");
				int datoCadenaBloCant = 0;
				// Adds up the leading number of each block: a cadena of 4#a!3#b gives 7. A null
				// cadena throws NullPointerException at split, and a non-numeric first field
				// throws NumberFormatException.
				for (int x = 0; x < arrayCadena1.length; x++) {
					String[] arrayCadena2 = arrayCadena1[x].split("#");
					datoCadenaBloCant = datoCadenaBloCant + Integer.parseInt(arrayCadena2[0]);
				}
				// Missing courses are the block total minus the assigned count: a total of 7 with
				// 5 assigned leaves 2. A larger assigned count prints a negative number.
				int falta = datoCadenaBloCant - asig;
				faltantes = "<b>" + falta + "</b>";
				asignador = "<b>" + asig + "</b>";

			} else {
				// Without a schedule, the row offers validar_armado_individual to build one and
				// agregar with the ready-made cells in nom.
				Horario1 = "" + "<a class=\"regular\" href=\"javascript:validar_armado_individual(1,'" + codAula
						+ "');\" title='Agregar'>" + ""
						+ "     <i class=\"ace-icon fa fa-calendar icon-on-right bigger-110 red\"></i>" + "</a> &nbsp;&nbsp; "
						+ "<a class=\"regular\" href=\"javascript:agregar('" + codAula + "','" + nom + "');\" title='Agregar'>" + ""
						+ "     <i class=\"ace-icon fa fa-external-link  icon-on-right bigger-110 green\"></i>" + "</a>";

				faltantes = "<b>0</b>";
				asignador = "<b>0</b>";
			}
			
			// A positive history count for the classroom and period adds view and export history
			// links; otherwise the row shows a ban icon.
			int hist = servicioH.cantidaAulaConHistorial(codAula,periodo);
			if (hist > 0) {
				historial = "<a title=\"Ver historial\" class=\"regular\" href=\"javascript:historial('" + codAula
						+ "');\">" 
						+ "     <i class=\"ace-icon fa fa-clock-o icon-on-right bigger-110\"></i>" + " </a> &nbsp;&nbsp; "
						+" <a class=\"regular\" href=\"javascript:exportarHistorial('" + codAula + "');\" title='exportar'>" + ""
						+ "     <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110 green\"></i>" + " </a>";
			} else {
				historial ="<i class=\"ace-icon fa fa-ban icon-on-right bigger-110  \" ></i>";
			}

			// Rows here are plain tr elements with no alternating class, unlike the other lists.
			pw.println("<tr>" + "    <td align='center' height='30'>" + cont + "</td>" + "    <td>"
					+ lista.get(i).getNombreLocal() + "</td>" + "    <td>" + lista.get(i).getNombreTipoCentro()
					+ "</td>" + "    <td>" + lista.get(i).getNombreCentro() + "</td>" + "    <td>"
					+ lista.get(i).getNombreNivel() + "</td>" + "    <td>" + lista.get(i).getNombreTipoGrado()
					+ "</td>" + "    <td>" + lista.get(i).getNombreGrado() + "</td>" + "    <td align='center'>"
					+ lista.get(i).getNombre() + "</td>" + "    <td>" + lista.get(i).getNombreTurno() + "</td>"

					+"    <td align='center'> "+historial+" </td>"  

					+ "    <td align='center'>"+asignador+"</td>"
					+ "    <td align='center'>"+faltantes+"</td>"
					+ "    <td align='center' valign='middle' > " + Horario1 + " </td>" + " </tr>");

			cont++;
		}
		// Last number written; equals inicio on an empty page.
		cont_fin = cont - 1;

		// Only an empty first page gets the message, since cont starts at inicio + 1.
		if (cont == 1) {
			pw.println("<tr><td colspan='11' align='center'>No hay aulas registradas en secundaria</td></tr>");
		}
		// Rows written on this page, reported in the hidden cantidad input.
		int cantidad2 = cont - 1;

		pw.println("    </tbody>\n" + "</table>\n");

		// cantidad still holds the page size here, so the pager needs a total of at least one full
		// page.
		if (cantRegistro >= cantidad) {
			pw.println("<div class='row'>" + "<div class='col-xs-6'>" + ""
					+ "<div class='dataTables_info' id='sample-table-2_info' role='status' aria-live='polite'>"
					+ " Mostrando del " + cont_ini + " al " + cont_fin + " de " + cantRegistro + " Aulas" + ""
					+ "</div> " + "" + "</div> " + "" + "<div class='col-xs-6'> " + ""
					+ "<div class='dataTables_paginate paging_simple_numbers' id='sample-table-2_paginate'>"
					+ "<ul class='pagination'>");

			int anterior = pagina - 1;
			int siguiente = pagina + 1;

			// Page 2 and later enable first and previous, linking to buscarAula.
			if (pagina > 1) {
				pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a href='javascript:buscarAula(1);'> << " + "</a></li>");
				pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a href='javascript:buscarAula("+anterior+");'>Anterior" + "</a>" + "</li>");
			} else {

				pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a> << " + "</a></li>");
				pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> "
						+ "<a>Anterior" + "</a></li>");
			}

			// Five-button window when there are more than five pages.
			if (numero > 5) { /// si el tafan del paginador es mayor a 5

				if (pagina > 2) {
					// Example: pagina 7 of 14 shows 5 to 9.
					if (numero >= pagina + 5) {

						for (int i = pagina - 2; i < pagina + 3; i++) {
							if (pagina == i) {
								pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
										+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
							} else {
								pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
										+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
							}

						}
					} else {
						// Example: pagina 14 of 14 and pagina 11 of 14 (numero - 3) both list 10
						// to 14.
						if (pagina == numero) {

							for (int i = pagina - 4; i <= numero; i++) {
								if (pagina == i) {
									pw.println(
											"<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								} else {
									pw.println(
											"<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								}

							}
						} else if (pagina == numero - 1) {
							for (int i = pagina - 3; i <= numero; i++) {
								if (pagina == i) {
									pw.println(
											"<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								} else {
									pw.println(
											"<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								}

							}
						} else if (pagina == numero - 2) {
							for (int i = pagina - 2; i <= numero; i++) {
								if (pagina == i) {
									pw.println(
											"<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								} else {
									pw.println(
											"<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								}

							}
						} else if (pagina == numero - 3) {
							for (int i = pagina - 1; i <= numero; i++) {
								if (pagina == i) {
									pw.println(
											"<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								} else {
									pw.println(
											"<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								}

							}
						}

						else if (pagina == numero - 4) {
							for (int i = pagina; i <= numero; i++) {
								if (pagina == i) {
									pw.println(
											"<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								} else {
									pw.println(
											"<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
													+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>"
													+ "</li>");
								}

							}
						}

					}
				} else if (pagina == 1) {
					// First page: 1 to 5.
					for (int i = pagina; i < pagina + 5; i++) {
						if (pagina == i) {
							pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
									+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
						} else {
							pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + ""
									+ "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
						}

					}
				} else {
					// pagina 2: 1 to 5.
					for (int i = pagina - 1; i < pagina + 4; i++) {
						if (pagina == i) {
							pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
									+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
						} else {
							pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + ""
									+ "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
						}

					}
				}
			} else {
				// Five or fewer pages: all of them.
				for (int i = 1; i <= numero; i++) {
					if (pagina == i) {
						pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
								+ "" + "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
					} else {
						pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>" + ""
								+ "<a href='javascript:buscarAula(" + i + ");'>" + i + "</a>" + "</li>");
					}
				}
			}

			// Next and last are enabled below the final page.
			if (pagina < numero) {
				pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a href='javascript:buscarAula("+ siguiente +");'>Siguiente" + "</a>" + "</li>");
				pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a href='javascript:buscarAula("+ numero +");'> >> " + "</a>" + "</li>");
			} else {
				pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a>Siguiente" + "</a></li>");
				pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'>"
						+ "<a> >> " + "</a></li>");
			}

			pw.println("</ul></div></div></div>");
		}

		pw.println("" + "</div></div></div><br><br>");

		// dato is always 1, cantidad is the rows on this page and numpagina is the current page,
		// the same trio that listarAulasBloque writes.
		pw.println("" + "<input type='hidden' value='1' id='dato'/>" + ""
				+ "<input type='hidden' value='" + cantidad2 + "' id='cantidad'/>" + ""
				+ "<input type='hidden' value='" + pagina + "' id='numpagina'/>");

		// The legend sits in a centred one-cell table below the list.
		pw.println("<center><table>     <tr>         <td widht='300'>");

		// Each legend row pairs one of the icon classes used in the rows above with a short
		// description of what it does.
		pw.println("<br><br><div style=\"border: 1px solid #CCCCCC;\">\n"

				+ "                       <div class=\"table-header\"  >\n" + "         Leyenda" +

				"                       </div>\n" + "                       <div>\n"
				+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
				+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
				+ "                                   <thead>\n"
				+ "                                       <tr role=\"row\">\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">ICONO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">DESCRIPCIÓN</th>\n"
				+ "                                       </tr>\n" + "                                   </thead>\n"
				+ "                                   <tbody>\n"

				+ "                                       <tr>\n" + "                                           "
				+ "<td align='center'><i class=\"ace-icon fa fa-clock-o bigger-110 blue\"></i></td>\n"
				+ "                                           <td>El icono sirve para visualizar historial de movimientos del horario.</td>\n"
				+ "                                       </tr>\n"

				+ "                                       <tr>\n" + "                                           "
				+ "<td align='center'><i class=\"ace-icon fa fa-file-excel-o bigger-110 green\"></i></td>\n"
				+ "                                           <td>El icono sirve para exportar tanto el historial como el horario del aula seleccionada.</td>\n"
				+ "                                       </tr>\n"

				+ "                                       <tr>\n" + "                                           "
				+ "<td align='center'><i class=\"ace-icon fa fa-calendar  bigger-110 red\"></i></td>\n"
				+ "                                           <td>El icono sirve para armar un nuevo horario individual para el aula seleccionada.</td>\n"
				+ "                                       </tr>\n"

				+ "                                       <tr>\n" + "                                           "
				+ "<td align='center'><i class=\"ace-icon fa fa-external-link  bigger-110 green\"></i></td>\n"
				+ "                                           <td>El icono sirve para agregar al grupo de aulas para la generacion del horario en grupos.</td>\n"
				+ "                                       </tr>\n"

				+ "                                       <tr>\n" + "                                           "
				+ "<td align='center'><i class=\"ace-icon fa fa-search  bigger-110 blue\"></i></td>\n"
				+ "                                           <td>El icono sirve para visualizar el horario del aula seleccionada.</td>\n"
				+ "                                       </tr>\n"

				+ "                                       <tr>\n" + "                                           "
				+ "<td align='center'><i class=\"ace-icon fa fa-pencil  bigger-110 orange\"></i></td>\n"
				+ "                                           <td>El icono sirve para realizar una edición en el horario del aula seleccionada.</td>\n"
				+ "                                       </tr>\n"

				+ "                                       <tr>\n" + "                                           "
				+ "<td align='center'><i class=\"ace-icon fa fa-ban  bigger-110 dark\"></i></td>\n"
				+ "                                           <td>El icono indica que no se puede realizar alguna acción.</td>\n"
				+ "                                       </tr>\n"

				+ "                                   </tbody>\n" + "                                   </thead>\n"

				+ "                                   </div>");

		pw.println("    </td>" + "     </tr></table></center>");

	}

	/**
	 * Unpaged table of the classrooms that listadoAulas returns for a sede and period. Each row
	 * links to verificarHorario with its code.
	 */
	private void listarTablaAula(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String codigoPeriodo = request.getParameter("codigoPeriodo");
		String codigoSede = request.getParameter("codigoSede");
		
		ArrayList<Aula> lista = null;
		AulaServices servicioAula = new AulaServices();
		// The service takes sede first and period second, the reverse of the order they are read
		// in.
		lista = servicioAula.listadoAulas(codigoSede, codigoPeriodo);
		
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		
		pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
				+ "                       <div class=\"table-header\">\n"
				+ "                           <table width='100%' >"
				+ "                                   <tr>"
				+ "                                       <td>Listado de aulas</td>"
				+ "                                       <td width='10px'></td>"
				+ "                                   </tr>"
				+ "                           </table>"
				+ "                       </div>\n"
				+ "                       <div>\n"
				+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
				+ "                               <!--<div class=\"row\">\n"
				+ "                                   <div class=\"col-xs-12\">\n"
				+ "                                       <div class=\"dataTables_length\" id=\"sample-table-2_length\"></div>\n"
				+ "                                   </div>\n"
				+ "                               </div>-->\n"
				+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
				+ "                                   <thead>\n"
				+ "                                       <tr role=\"row\">\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SEDE</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">NIVEL</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TIPO GRADO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">GRADO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SECCIÓN</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TURNO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ACCIÓN</th>\n"
				+ "                                       </tr>\n"
				+ "                                   </thead>\n"
				+ "                                   <tbody>");
		
		// Numbering starts at 1 because this table is not paged.
		int cont = 1;
		for(int i=0; i < lista.size(); i++){
			int codigoAula = lista.get(i).getCodigoAula();
			String nombreSede = lista.get(i).getNombreLocal();
			String nombreNivel = lista.get(i).getNombreNivel();
			String nombreTipoGrado = lista.get(i).getNombreTipoGrado();
			String nombreGrado = lista.get(i).getNombreGrado();
			String nombreSeccion = lista.get(i).getNombreSeccion();
			String nombreTurno = lista.get(i).getNombreTurno();
			
			// Each cell is printed on its own line, and no row gets a striping class.
			pw.println("                                    <tr>");
			pw.println("                                        <td class='text-center'>" + cont + "</td>");
			pw.println("                                        <td>" + nombreSede + "</td>");
			pw.println("                                        <td>" + nombreNivel + "</td>");
			pw.println("                                        <td>" + nombreTipoGrado + "</td>");
			pw.println("                                        <td>" + nombreGrado + "</td>");
			pw.println("                                        <td>" + nombreSeccion + "</td>");
			pw.println("                                        <td>" + nombreTurno + "</td>");
			// The only action per row passes the numeric classroom code to verificarHorario.
			pw.println("                                        <td class='text-center'><a href=\"javascript:verificarHorario('"+ codigoAula +"');\" class=\"regular\"><img src=\"imagenes/icons/table_add.png\"></a></td>");
			pw.println("                                    </tr>");
			
			cont++;
		}
		
		// The empty check uses the list size rather than the counter, with the same result. The
		// message spans all eight columns.
		if (lista.size() == 0) {
			pw.println("                                    <tr class='text-center'><td colspan='8'>No hay aulas con horario para este periodo</td></tr>");
		}
		
		pw.println("                                </tbody>\n"
				+ "\t\t\t</table>\n"
				+ "\t\t\t</div>\n"
				+ "\t\t\t</td></tr></table>");
	}
}
