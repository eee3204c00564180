package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Beans.Merito;
import pe.cysarex.horario.Services.DocenteServices;
import pe.cysarex.horario.Services.MeritoServices;

/**
 * Servlet implementation class ServletDocente
 */
public class ServletDocente extends HttpServlet {

	/**
	 * Replaces the five characters that are special in HTML text and attributes. Both quote kinds
	 * are escaped because the markup here puts values inside single-quoted attributes such as
	 * value='...'. Null is returned as null, which string concatenation prints as "null".
	 */
	private static String escaparHtml(String texto) {
		if (texto == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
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

	private void validarEstadoDoc(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		String estado = "";
		String cod_doc = request.getParameter("cod_doc");
		String local = request.getParameter("local");
		DocenteServices servicios = new DocenteServices();
		estado = servicios.verEstado(cod_doc, local);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		// An empty status is sent as "2", so the client always receives a non-empty line.
		if (estado.equals("")) {
			estado = "2";
			pw.println(estado);
		} else {
			pw.println(estado);
		}

	}

	/**
	 * Expects "cadena" as rows joined by '!', each row with nine fields joined by '#': code, name,
	 * academic period, year, period, survey, attendance, exam and materials scores. String.split
	 * drops trailing empty fields, so a row ending in "##" has fewer than nine entries and
	 * indexing it throws.
	 */
	private void registrarFichaEvaluacion(HttpServletRequest request,	HttpServletResponse response) {

		int dato = 0;
		String cadena = request.getParameter("cadena");
		DocenteServices servicios = new DocenteServices();
		String[] filas = cadena.split("!");
		int cont = 0;
		for (int i = 0; i < filas.length; i++) {

			float suma = 0;
			float promedio = 0;
			String[] columnas = filas[i].split("#");

			String codigoDocente = columnas[0];
			String nombreDocente = columnas[1];
			String codigoPeriodoAcademico = columnas[2];
			String anio = columnas[3];
			String codigoPeriodo = columnas[4];
			String puntajeEncuesta = columnas[5];
			String puntajeAsistencia = columnas[6];
			String puntajeExamen = columnas[7];
			String puntajeMateriales = columnas[8];
			String promedioString = "";
			int contador = 0;

			// The survey score is skipped only for "Sin puntaje". The other three are skipped for
			// "vacio", "ASESOR(A)" or "COORDINADOR(A)". Any other non-numeric text throws
			// NumberFormatException and stops the loop. Rows already sent to the service stay
			// stored.
			if (!puntajeEncuesta.equals("Sin puntaje")) {
				// Plain assignment rather than +=, so this must remain the first score added.
				suma = Float.parseFloat(puntajeEncuesta);
				contador++;
			}
			if (!puntajeAsistencia.equals("vacio")
					&& !puntajeAsistencia.equals("ASESOR(A)")	&& !puntajeAsistencia.equals("COORDINADOR(A)")) {
				suma += Float.parseFloat(puntajeAsistencia);
				contador++;
			}

			if (!puntajeExamen.equals("vacio")
					&& !puntajeExamen.equals("ASESOR(A)")	&& !puntajeExamen.equals("COORDINADOR(A)")) {
				suma += Float.parseFloat(puntajeExamen);
				contador++;
			}

			if (!puntajeMateriales.equals("vacio")
					&& !	puntajeMateriales.equals("ASESOR(A)")	&& !puntajeMateriales.equals("COORDINADOR(A)")) {
				suma += Float.parseFloat(puntajeMateriales);
				contador++;
			}

			// The average counts only the scores that were included. Example: survey 9.5,
			// attendance "vacio", exam 8, materials 7 gives 24.5 / 3 = 8.1666. With no scores at
			// all, the stored average is "vacio".
			if (contador == 0) {
				promedioString = "vacio";
			} else {
				promedio = suma / contador;
				double prom = promedio;
				// Rounds half-up to two decimals, then formats with '.' as the separator whatever
				// the default locale. Example: 8.1666 becomes 816.66, rounds to 817, and is
				// printed as "8.17". A whole 8 is printed as "8.00".
				prom = Math.round(prom * Math.pow(10.0, 2.0))
						/ Math.pow(10.0, 2.0);
				DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
				simbolos.setDecimalSeparator('.');
				DecimalFormat formateador = new DecimalFormat("#0.00", simbolos);
				promedioString = formateador.format(prom);
			}
			System.out.println("codigoDocente " + codigoDocente
					+ " nombreDocente " + nombreDocente
					+ " codigoPeriodoAcademico " + codigoPeriodoAcademico
					+ " anio " + anio + " codigoPeriodo " + codigoPeriodo
					+ " puntajeEncuesta " + puntajeEncuesta
					+ " puntajeAsistencia " + puntajeAsistencia
					+ " puntajeExamen " + puntajeExamen + " puntajeMateriales "
					+ puntajeMateriales + " promedio " + promedioString);

			// Each row is stored as soon as it is parsed, independently of the rows after it.
			dato = servicios.registrarFichaEvaluacion(codigoDocente,
					nombreDocente, codigoPeriodoAcademico, anio,
					codigoPeriodo, puntajeEncuesta, puntajeAsistencia,
					puntajeExamen, puntajeMateriales, promedioString);

		}
	}

	private void editarFichaEvaluacion(HttpServletRequest request,
			HttpServletResponse response) {

		int dato = 0;
		String cadena = request.getParameter("cadena");
		DocenteServices servicios = new DocenteServices();
		String[] filas = cadena.split("!");
		int cont = 0;
		for (int i = 0; i < filas.length; i++) {

			float suma = 0;
			float promedio = 0;
			String[] columnas = filas[i].split("#");

			String codigoDocente = columnas[0];
			String nombreDocente = columnas[1];
			String codigoPeriodoAcademico = columnas[2];
			String anio = columnas[3];
			String codigoPeriodo = columnas[4];
			String puntajeEncuesta = columnas[5];
			String puntajeAsistencia = columnas[6];
			String puntajeExamen = columnas[7];
			String puntajeMateriales = columnas[8];
			String promedioString = "";
			int contador = 0;

			// Same parsing as registrarFichaEvaluacion, except that "-" also counts as no score.
			// It is rewritten to "vacio" before storing, so edited rows keep the same empty marker
			// as registered ones.
			if (!puntajeEncuesta.equals("Sin puntaje")) {
				suma = Float.parseFloat(puntajeEncuesta);
				contador++;
			}
			if (!puntajeAsistencia.equals("vacio")
					&& !puntajeAsistencia.equals("ASESOR(A)")
					&& !puntajeAsistencia.equals("COORDINADOR(A)")
					&& !puntajeAsistencia.equals("-")) {
				suma += Float.parseFloat(puntajeAsistencia);
				contador++;
			} else if (puntajeAsistencia.equals("-")) {
				puntajeAsistencia = "vacio";
			}

			if (!puntajeExamen.equals("vacio")
					&& !puntajeExamen.equals("ASESOR(A)")
					&& !puntajeExamen.equals("COORDINADOR(A)")
					&& !puntajeExamen.equals("-")) {
				suma += Float.parseFloat(puntajeExamen);
				contador++;
			} else if (puntajeExamen.equals("-")) {
				puntajeExamen = "vacio";
			}

			if (!puntajeMateriales.equals("vacio")
					&& !puntajeMateriales.equals("ASESOR(A)")
					&& !puntajeMateriales.equals("COORDINADOR(A)")
					&& !puntajeMateriales.equals("-")) {
				suma += Float.parseFloat(puntajeMateriales);
				contador++;
			} else if (puntajeMateriales.equals("-")) {
				puntajeMateriales = "vacio";
			}

			if (contador == 0) {
				promedioString = "vacio";
			} else {
				promedio = suma / contador;
				double prom = promedio;
				prom = Math.round(prom * Math.pow(10.0, 2.0))
						/ Math.pow(10.0, 2.0);
				DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
				simbolos.setDecimalSeparator('.');
				DecimalFormat formateador = new DecimalFormat("#0.00", simbolos);
				promedioString = formateador.format(prom);
			}
			System.out.println("codigoDocente =" + codigoDocente
					+ " - nombreDocente =" + nombreDocente
					+ " - codigoPeriodoAcademico =" + codigoPeriodoAcademico
					+ " - anio =" + anio + " - codigoPeriodo ="
					+ codigoPeriodo + " - puntajeEncuesta ="
					+ puntajeEncuesta + " - puntajeAsistencia ="
					+ puntajeAsistencia + " - puntajeExamen ="
					+ puntajeExamen + " - puntajeMateriales ="
					+ puntajeMateriales + " - promedio =" + promedioString);

			dato = servicios.actualizarFichaEvaluacion(codigoDocente,
					nombreDocente, codigoPeriodoAcademico, anio,
					codigoPeriodo, puntajeEncuesta, puntajeAsistencia,
					puntajeExamen, puntajeMateriales, promedioString);

		}

	}

	private void reportePromedioAnualMeritoDocente(HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		ArrayList<Merito> listaColumnaPeriodo = null;
		ArrayList<Merito> lista = null;
		MeritoServices servicios1 = new MeritoServices();
		String codigoPeriodoAcademico = request.getParameter("periodo");
		listaColumnaPeriodo = servicios1
				.listaColumnaPeriodo(codigoPeriodoAcademico);
		lista = servicios1.listaTablaMerito(codigoPeriodoAcademico);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		// Writes just "0" when there are no rows; otherwise it writes the whole table markup.
		if (lista.size() == 0) {
			pw.println(0);
		} else {
			pw.println("<div style='border: 1px solid #CCCCCC;'>");
			pw.println("<div class='table-header'>");
			pw.println("<table width='100%' height='50'>");
			pw.println("<tbody>");
			pw.println("<tr>");
			pw.println("<td>Reporte</td>");
			pw.println("<td align='right'>");
			pw.println("<button class='btn btn-sm btn-warning'  type='button' onclick='exportar();'>");
			pw.println("<i class='ace-icon fa fa-file-excel-o icon-on-right bigger-110'></i>");
			pw.println("Exportar Reporte");
			pw.println("</button>");
			pw.println("</td>");
			pw.println("<td width='10'></td>");
			pw.println("</tr>");
			pw.println("</tbody>");
			pw.println("</table>");
			pw.println("</div>");

			pw.println("<div>");
			pw.println("<div class='dataTables_wrapper form-inline no-footer' id='sample-table-2_wrapper'>");
			pw.println("<table class='table table-striped table-bordered table-hover dataTable no-footer' id='datos' role='grid' aria-describedby='sample-table-2_info' style='font-size:11px;' >");
			pw.println("<thead>");
			pw.println("<tr role='row'>");
			pw.println("<th width='50' class='center' rowspan='1' colspan='1' >N°</th>");
			pw.println("<th width='400' class='center' rowspan='1' colspan='1'>DOCENTE</th>");

			// Adds one PLANA column per period entry, then one ENCUESTA column per entry. Example:
			// four entries give PLANA I–IV, then ENCUESTA I–IV. Numerals stop at VII, so from the
			// eighth entry on no header cell is written. Each row's cadena must split into the
			// same number of values as there are header columns, or the columns shift.
			if (listaColumnaPeriodo.size() != 0) {
				int contar = 1;
				for (int p = 0; p < listaColumnaPeriodo.size(); p++) {
					int[] numR = { 1,2,3, 4, 5,6,7 };
					String[] numRo = {"I","II","III", "IV", "V","VI","VII" };

					for (int n = 0; n < numRo.length; n++) {
						if (numR[n] == contar) {
							String nombreExam = "PLANA BIMESTRE " + numRo[n];
							pw.println("<th width='250' class='center' rowspan='1' colspan='1'>"
											+ nombreExam + "</th>");
						}
					}

					contar++;
				}

				
				// INGRESANDO ENCUESTA
				int contar2 = 1;
				for (int p = 0; p < listaColumnaPeriodo.size(); p++) {

					int[] numR = { 1,2,3, 4, 5, 6,7 };
					String[] numRo = {"I","II","III", "IV", "V","VI","VII" };


					for (int n = 0; n < numRo.length; n++) {
						if (numR[n] == contar2) {
							String nombreEnc = "ENCUESTA BIMESTRE " + numRo[n];
							pw.println("<th width='250' class='center' rowspan='1' colspan='1'>"
											+ nombreEnc + "</th>");
						}
					}
					contar2++;
				}
			}

			pw.println("<th width='100' class='center' rowspan='1' colspan='1'>PROMEDIO</th>");
			pw.println("</tr>");
			pw.println("</thead>");

			pw.println("<tbody>");

			int cont = 1;
			String color = "";
			for (int i = 0; i < lista.size(); i++) {
				String codigoDocente = lista.get(i).getCodigoProfesor();
				String nombreDocente = lista.get(i).getNombreProfesor();
				System.out.println("AAAAA " + codigoDocente.charAt(0));
				// The colour changes only for codes starting with 'P'. Other rows reuse the colour
				// of the previous row, which is empty before the first 'P' row.
				if (codigoDocente.charAt(0) == 'P') {
					if (cont % 2 == 0) {
						color = "background-color:#FFF7E8;";
					} else {
						color = "background-color:#FFFEFB;";
					}
				}
				pw.println("<tr style='" + color + "'>");

				pw.println("<td align='center' style='vertical-align:middle'>" + cont + "</td>");
				pw.println("<td style='vertical-align:middle'>" + escaparHtml(nombreDocente)	+ "</td>");

				String cadena = lista.get(i).getCadena();

				String[] valores = cadena.split("#");
				for (int a = 0; a < valores.length; a++) {
					// "vacio" shows as "-" and "Sin puntaje" as a label. Only other values are
					// escaped, since the label is markup written here.
					if (valores[a].equals("vacio")) {
						valores[a] = "-";
					} else if (valores[a].equals("Sin puntaje")) {
						valores[a] = "<span class='label label-inverse  arrowed-in arrowed-right'>Sin puntaje</span>";
					} else {
						valores[a] = escaparHtml(valores[a]);
					}
					pw.println("<td align='center' style='vertical-align:middle'>"	+ valores[a] + "</td>");
				}
				String promedio = lista.get(i).getPromedio();
				String span = "";
				// "-" is not parsed; any other value must be numeric. Bands: above 8.49 and up to
				// 10 is success, below 8.5 is danger, and above 10 gets no class. Example: 8.49 is
				// danger, 8.50 is success, 10.5 is unstyled.
				if (!promedio.equals("-")) {
					double prom = Double.parseDouble(promedio);
					if (prom > 8.49 && prom <= 10) {
						span = "label label-success  arrowed-in arrowed-right";
					} else if (prom < 8.5) {
						span = "label label-danger arrowed arrowed-in-right";
					}
				}
				pw.println("<td align='center' style='vertical-align:middle'><span class='"+span+"'>"	+ escaparHtml(promedio) + "</span></td>");
				pw.println("</tr>");
				cont++;
			}

			pw.println("</tbody>");

			pw.println("</table>");
			pw.println("</div>");
			pw.println("</div>");
			pw.println("</div>");

		}

	}

	private void tablaDocentesDisponiblesGeneral4(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		String periodo = request.getParameter("periodo");
		String filtro = request.getParameter("apellidoDocente");
		ArrayList<Docente> lista = null;
		DocenteServices servicio = new DocenteServices();
		lista = servicio.filtroDocentesPrimSec(periodo, filtro);

		response.setContentType("text/html");

		PrintWriter pw = response.getWriter();

		pw.println("<div style='border: 1px solid #CCCCCC;' >");
		pw.println("<div class='table-header'>");
		pw.println("<table width='100%' height='30' id='datos'>");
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
		pw.println("<table class='table table-striped table-bordered table-hover dataTable no-footer' id='tablaDocentes' role='grid' aria-describedby='sample-table-2_info' style='font-size:11px;' >");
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

		int cont = 1;
		String color = "";
		for (int i = 0; i < lista.size(); i++) {

			int codigoTipoDocente = lista.get(i).getCod_tip();
			// Type 1 rows have no background. Other rows alternate shades by their position in the
			// list.
			if (codigoTipoDocente == 1) {
				color = "style=''";
			} else {
				if (cont % 2 == 0) {
					color = "style='background-color:#FFF9C0;'";
				} else {
					color = "style='background-color:#FFFCE0;'";
				}
			}
			pw.println("<tr " + color + ">");
			String codigoDocente = lista.get(i).getCodigoDocente();
			String apeDocente = lista.get(i).getApe_pro();
			String nomDocente = lista.get(i).getNom_pro();

			// The two-character sequence is replaced with Ñ in both surname and name before they
			// are joined. The joined name is reused in the hidden datos2_ field.
			String nombreCompleto = apeDocente.replace("\u00c3\u2018", "\u00d1") + ", "+ nomDocente.replace("\u00c3\u2018", "\u00d1");
			String zona = lista.get(i).getZona();
			String informe = lista.get(i).getRespuestaInforme();

			// evaluacion del docente
			String promedio = lista.get(i).getPuntaje();

			pw.println("<td align='center' style='vertical-align:middle; width:50px;'>" + cont + "</td>");
			pw.println("<td style='vertical-align:middle'>" + escaparHtml(nombreCompleto)+ "</td>");
			pw.println("<td style='vertical-align:middle'>" + escaparHtml(zona) + "</td>");

			// A null or "0" informe means Habilitado; any other value means Restringido.
			if (informe == null) {
				informe = "<span class=\"label label-success arrowed\">Habilitado</span>";
			} else {
				if (informe.equals("0")) {
					informe = "<span class=\"label label-success arrowed\">Habilitado</span>";
				} else {
					informe = "<span class=\"label label-danger arrowed\">Restringido</span>";
				}
			}
			pw.println("<td align='center'  style='vertical-align:middle'>"	+ informe + "</td>");

			String icono = "";
			// Same thresholds as the merit report, shown here as arrows instead of labels.
			if (!promedio.equals("-")) {
				double prom = Double.parseDouble(promedio);
				if (prom > 8.49 && prom <= 10) {
					icono = "fa fa-arrow-up green";
				} else if (prom < 8.5) {
					icono = "fa fa-arrow-down red";
				}
			}
			pw.println("<td align='center' style='vertical-align:middle'><i class=\""+icono+"\"></i>&nbsp;"	+ escaparHtml(promedio) + "</td>");

			pw.println("<td align='center' style='vertical-align:middle'>");
			pw.println("<label>");
			// cont is 1-based and ties the checkbox to the hidden datos_ and datos2_ inputs of the
			// same row. datos2_ carries "index#name".
			pw.println("<input name='checkbox"+ cont+"'  id='checkbox" + cont+ "' class='ace' type='checkbox' value='"+ cont+ "' onclick='verificar_uno(this);'>");
			pw.println("<span  class='lbl'></span>");
			pw.println("</label>");
			pw.println("<input type='hidden' id='datos_" + cont + "' value='"+ escaparHtml(codigoDocente) + "'>");
			pw.println("<input type='hidden' id='datos2_" + cont + "' value='"+ cont + "#"	+ escaparHtml(nombreCompleto) + "'>");
			pw.println("</td>");
			pw.println("</tr>");
			cont++;
		}
		pw.println("</tbody>");
		pw.println("</table>");
		pw.println("</div>");
		pw.println("</div>");
		// cantidad equals the last cont, so the client can walk indices 1 through cantidad.
		pw.println("</div><input type='hidden' id='cantidad' value='"+ lista.size() + "'>");
		// This second table has a header only and no body.
		pw.println("<div style='width:707px;'>");
		pw.println("<div class='fixed-table-container-inner extrawrap dataTables_wrapper form-inline no-footer' >");
		pw.println("<table class='table table-striped table-bordered table-hover dataTable no-footer' id='datos' role='grid' aria-describedby='sample-table-2_info' style='font-size:11px;' >");
		pw.println("<thead>");
		pw.println("<tr role='row'>");
		pw.println("<th width='80' class='center' rowspan='1' colspan='1' >N°</th>");
		pw.println("<th width='700' class='center' rowspan='1' colspan='1'>DOCENTE</th>");
		pw.println("<th width='623' class='center' rowspan='1' colspan='1'>ZONA</th>");
		pw.println("<th width='400' class='center' rowspan='1' colspan='1'>INFORME</th>");
		pw.println("<th width='280' class='center' rowspan='1' colspan='1'>PROMEDIO</th>");
		pw.println("<th width='280' class='center' rowspan='1' colspan='1'>SELECCIÓN</th>");
		pw.println("</tr>");
		pw.println("</thead>");
		pw.println("</table>");
		pw.println("</div>");
		pw.println("</div>");
	}

}
