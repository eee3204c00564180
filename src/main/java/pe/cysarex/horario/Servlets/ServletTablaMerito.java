/*
 * Serves the page's background requests for assigning coordinators, by area or by plana, and for
 * viewing and saving teacher evaluation scores. The "Accion" request parameter picks one handler.
 * List handlers load data through DocenteServices or MeritoServices and write HTML table fragments
 * straight into the response, with hidden inputs that the page scripts read back. Assign, remove
 * and save handlers reply with a bare "1" on success or "0" otherwise. The evaluation table prints
 * the survey code in the hidden codEnc input, and the save request sends it back as
 * codigoEncuesta.
 */
package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Beans.Merito;
import pe.cysarex.horario.Beans.PeriodoAcademico;
import pe.cysarex.horario.Services.DocenteServices;
import pe.cysarex.horario.Services.MeritoServices;
import pe.cysarex.horario.Services.PeriodoAcademicoServices;

/**
 * Declares no fields, so requests share no state; each handler creates its own service objects and
 * works only from its own request parameters.
 */
public class ServletTablaMerito extends HttpServlet{

	/**
	 * Overrides service, so GET and POST both land here. Comparing from the literal side keeps a
	 * missing Accion (null) from throwing. An unknown or missing action matches no branch and
	 * leaves the response body empty.
	 */
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		String param = request.getParameter("Accion");


		if ("listarDocentes".equals(param)) {
			listarDocentes(request, response);
        }
		else if ("quitarAsignacionCoordinador".equals(param)) {
			quitarAsignacionCoordinador(request, response);
        }
		else if ("asignarCoordinador".equals(param)) {
			asignarCoordinador(request, response);
        }

		else if ("listarDocentePlana".equals(param)) {
			listarDocentePlana(request, response);
        }
		else if ("quitarAsignacionCoordinadorPlana".equals(param)) {
			quitarAsignacionCoordinadorPlana(request, response);
        }
		else if ("asignarCoordinadorPlana".equals(param)) {
			asignarCoordinadorPlana(request, response);
        }
		else if ("mostrarTablaEvaluacionDocente".equals(param)) {
			mostrarTablaEvaluacionDocente(request, response);
        }
		else if ("registrarNotaTablaEvaluacion".equals(param)) {
			registrarNotaTablaEvaluacion(request, response);
        }

	}


	
	/**
	 * Lists the teachers of an area, filtered by surname, for one academic period. Each row gets a
	 * link to conformidadAsignarCoordinador: current coordinators get a star with argument 0, and
	 * everyone else gets a user icon with argument 1. The count of coordinators already assigned
	 * is printed after the rows in the hidden txtCantAsi input.
	 */
	private void listarDocentes(HttpServletRequest request, HttpServletResponse response) throws IOException {

		String apellidoDocente = request.getParameter("apellidoDocente");
		String codigoArea = request.getParameter("codigoArea");
		String codigoPeriodoAcademico = request.getParameter("codigoPeriodo");

		ArrayList<Docente> lista = null;
		
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		DocenteServices servicioDocente = new DocenteServices();
		lista = servicioDocente.listaDocentesPorArea(codigoArea, apellidoDocente);

		int contador = 1;
		// coordinador is reloaded for every row; cantidad is fetched once for the whole area and
		// period.
		int coordinador = 0, cantidad = 0;


		pw.println("<table class=\"table table-striped table-bordered table-hover\">\n" +
				" <thead class=\"thin-border-bottom\">\n" +
				"     <tr>\n" +
				"         <th class=\"text-center\">\n" +
				"             N°\n" +
				"         </th>\n" +
				"         <th class=\"text-center\">\n" +
				"             APELLIDOS\n" +
				"         </th>\n" +
				"         <th class=\"text-center\">\n" +
				"             NOMBRES\n" +
				"         </th>\n" +
				"         <th class=\"text-center\">\n" +
				"             ACCIÓN\n" +
				"         </th>\n" +
				" </thead>" +
				"" +
				"<tbody>");
		// The count is read after the header is written but is only printed after the loop, inside
		// txtCantAsi.
		cantidad = servicioDocente.cantidadCoordinadorAsignado(codigoArea,codigoPeriodoAcademico);

		for (int i = 0; i < lista.size(); i++) {
			String codigoDocente = lista.get(i).getCodigoDocente();
			String apellido = lista.get(i).getApe_pro();
			String nombre = lista.get(i).getNom_pro();
			// Makes one service call per listed teacher to see whether that teacher is the area
			// coordinator for this period.
			coordinador = servicioDocente.consultarCoordinadorArea(codigoDocente,codigoPeriodoAcademico, codigoArea);

			pw.println("<tr>" +														
					"<td class=\"text-center\">"+contador+"</td>"+
					"<td>"+escaparHtml(apellido)+"</td>"+
					"<td>"+escaparHtml(nombre)+"</td>"+
					"<td class=\"text-center\">");

			// Only the value 1 counts as coordinator. Any other value, including 0, renders the
			// assign link with argument 1.
			if (coordinador == 1) {
				pw.println("<a href=\"javascript:conformidadAsignarCoordinador('"+codigoDocente+"',0);\" class='yellow'><img src='imagenes/icons/star.png'></a>");
			} else
				pw.println("<a href=\"javascript:conformidadAsignarCoordinador('"+codigoDocente+"',1);\" class='blue'><img src='imagenes/icons/user.png'></a>");

			pw.println("</td></tr>");
			contador++;
		}

		pw.println("</tbody>");
		pw.println("<input id='txtCantAsi' type='hidden' value = '" + cantidad + "' >");
	}

	/**
	 * Removes a teacher's area coordinator role for a period. Any positive result from the service
	 * is reported as "1"; zero or a negative value gives "0".
	 */
	private void quitarAsignacionCoordinador(HttpServletRequest request, HttpServletResponse response) throws IOException {

		String codigoDocente = request.getParameter("codigoDocente");
		String codigoPeriodoAcademico = request.getParameter("codigoPeriodo");
		String codigoArea = request.getParameter("codigoArea");

		int dato = 0;

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		DocenteServices servicioDocente = new DocenteServices();
		dato = servicioDocente.quitarAsignacionCoordinador(codigoDocente, codigoPeriodoAcademico,codigoArea);
		if (dato > 0)
			pw.print("1");
		else
			pw.print("0");
	}

	/**
	 * Assigns the area coordinator role. The service takes docente, periodo and area in that
	 * order, which differs from the order the parameters are read here.
	 */
	private void asignarCoordinador(HttpServletRequest request, HttpServletResponse response) throws IOException {

		String codigoDocente = request.getParameter("codigoDocente");
		String codigoArea = request.getParameter("codigoArea");
		String codigoPeriodoAcademico = request.getParameter("codigoPeriodo");

		int dato = 0;

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		DocenteServices servicioDocente = new DocenteServices();
		dato = servicioDocente.asignarCoordinador(codigoDocente,codigoPeriodoAcademico,codigoArea);
		if (dato > 0)
			pw.print("1");
		else
			pw.print("0");
	}



	/**
	 * Same table as listarDocentes, but scoped to a plana. The teacher list is also filtered by
	 * period, and the rows use the same conformidadAsignarCoordinador link. When the list is
	 * empty, a single placeholder row is added.
	 */
	private void listarDocentePlana(HttpServletRequest request, HttpServletResponse response) throws IOException {

		String apellidoDocente = request.getParameter("apellidoDocente");
		String codigoPeriodoAcademico = request.getParameter("codigoPeriodo");
		String codigoPlana = request.getParameter("codigoPlana");

		ArrayList<Docente> lista = null;
		
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		DocenteServices servicioDocente = new DocenteServices();
		lista = servicioDocente.listaDocentesPorPlana(codigoPlana,codigoPeriodoAcademico ,apellidoDocente);


		int contador = 1;
		int coordinador = 0, cantidad = 0;


		pw.println("<table class=\"table table-striped table-bordered table-hover\">\n" +
				" <thead class=\"thin-border-bottom\">\n" +
				"     <tr>\n" +
				"         <th class=\"text-center\">\n" +
				"             N°\n" +
				"         </th>\n" +
				"         <th class=\"text-center\">\n" +
				"             APELLIDOS\n" +
				"         </th>\n" +
				"         <th class=\"text-center\">\n" +
				"             NOMBRES\n" +
				"         </th>\n" +
				"         <th class=\"text-center\">\n" +
				"             ACCIÓN\n" +
				"         </th>\n" +
				" </thead>" +
				"" +
				"<tbody>");
		// Coordinator count for the plana and period, exposed later through the hidden txtCantAsi
		// input, just as in the area listing.
		cantidad = servicioDocente.cantidadCoordinadorAsignadoPlana(codigoPlana,codigoPeriodoAcademico);

		for (int i = 0; i < lista.size(); i++) {
			String codigoDocente = lista.get(i).getCodigoDocente();
			String apellido = lista.get(i).getApe_pro();
			String nombre = lista.get(i).getNom_pro();
			coordinador = servicioDocente.consultarCoordinadorPlana(codigoDocente,codigoPeriodoAcademico, codigoPlana);

			pw.println("<tr>" +
					"<td class=\"text-center\">"+contador+"</td>"+
					"<td>"+escaparHtml(apellido)+"</td>"+
					"<td>"+escaparHtml(nombre)+"</td>"+
					"<td class=\"text-center\">");

			if (coordinador == 1) {
				pw.println("<a href=\"javascript:conformidadAsignarCoordinador('"+codigoDocente+"',0);\" class='yellow'><img src='imagenes/icons/star.png'></a>");
			} else
				pw.println("<a href=\"javascript:conformidadAsignarCoordinador('"+codigoDocente+"',1);\" class='blue'><img src='imagenes/icons/user.png'></a>");

			pw.println("</td></tr>");
			contador++;
		}
		// The placeholder spans all four header columns so the empty table keeps its layout.
		if(lista.size()==0){
			pw.println("<tr><td colspan='4'>NO HAY DOCENTES ASIGNADOS A ESTA PLANA</td></tr>");
		}

		pw.println("</tbody>");
		pw.println("<input id='txtCantAsi' type='hidden' value = '" + cantidad + "' >");

	}


	/**
	 * Plana version of the removal. The reply is "1" when the service returns a positive result,
	 * and "0" otherwise.
	 */
	private void quitarAsignacionCoordinadorPlana(HttpServletRequest request, HttpServletResponse response) throws IOException {

		String codigoDocente = request.getParameter("codigoDocente");
		String codigoPeriodoAcademico = request.getParameter("codigoPeriodo");
		String codigoPlana = request.getParameter("codigoPlana");

		int dato = 0;

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		DocenteServices servicioDocente = new DocenteServices();
		dato = servicioDocente.quitarAsignacionCoordinadorPlana(codigoDocente, codigoPeriodoAcademico, codigoPlana);
		if (dato > 0)
			pw.print("1");
		else
			pw.print("0");
	}

	/**
	 * Plana version of the assignment. The service receives docente, periodo and plana in that
	 * order.
	 */
	private void asignarCoordinadorPlana(HttpServletRequest request, HttpServletResponse response) throws IOException {

		String codigoDocente = request.getParameter("codigoDocente");
		String codigoPlana = request.getParameter("codigoPlana");
		String codigoPeriodoAcademico = request.getParameter("codigoPeriodo");

		int dato = 0;

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		DocenteServices servicioDocente = new DocenteServices();
		dato = servicioDocente.asignarCoordinadorPlana(codigoDocente,codigoPeriodoAcademico,codigoPlana);
		if (dato > 0)
			pw.print("1");
		else
			pw.print("0");
	}

	/**
	 * Builds the evaluation table for a plana. It looks up the survey code and that survey's
	 * period name, loads one Merito row per teacher, and renders editable plana and exam scores.
	 * The survey score and the stored average are shown read-only. Each input id carries the row
	 * index so the client can gather the values for registrarNotaTablaEvaluacion.
	 */
	private void mostrarTablaEvaluacionDocente(HttpServletRequest request, HttpServletResponse response) throws IOException {

		String codigoPlana = request.getParameter("codigoPlana");
		String codigoPeriodo = request.getParameter("codigoPeriodo");
		String nombrePlana = request.getParameter("nombrePlana");

		ArrayList<Merito> lista = null;
		MeritoServices servicioMerito = new MeritoServices();

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		DocenteServices servicioDocente = new DocenteServices();
		String codigoEncuesta = "";
		// Takes no arguments. The same code is used both to look up the period shown in the header
		// and as a key for the score list.
		codigoEncuesta = servicioDocente.consultarCodigoEncuesta();

		PeriodoAcademico periodo = null;
		PeriodoAcademicoServices servicioPeriodoAcademico = new PeriodoAcademicoServices();
		periodo = servicioPeriodoAcademico.mostrarPeriodo(codigoEncuesta);
		String nombrePeriodo = periodo.getNombrePeriodo();
		// An empty survey code replaces the period name with "-" in the header.
		if(codigoEncuesta.equals("")){nombrePeriodo="-";}


		// Rows are keyed by plana, the requested period and the survey code found above.
		lista = servicioMerito.listaTablaEvaluacionDocente(codigoPlana, codigoPeriodo, codigoEncuesta);

		pw.println("<div style=\"\">" +
				"         <!-- #section:custom/widget-box.options -->\n" +
				"         <div class=\"table-header\">\n" +
				"                <table width=\"100%\" height=\"50\">\n" +
				"                    <tbody>\n" +
				"                        <tr>\n" +
				"                            <td>Docentes de la Plana: "+escaparHtml(nombrePlana)+" :: Periodo: "+escaparHtml(nombrePeriodo)+"</td>\n"+
				"                            <td align=\"right\"><div id=\"boton\" class=\"\">\n" +
				"                            <button class=\"btn btn-sm btn-success\" onclick=\"conformidadRegistrarNota();\" type=\"button\">\n" +
				"                            <i class=\"ace-icon fa fa-save icon-on-right bigger-110\"></i>\n" +
				"                            Registrar\n" +
				"                            </button></div>\n"+
				"                            </td>\n" +
				"                            <td width=\"10\"></td>\n" +
				"                        </tr>\n" +
				"                    </tbody>\n" +
				"                </table>" +
				"         </div>\n" +
				"         <!-- /section:custom/widget-box.options -->\n" +
				"         <div>\n" +
				"             <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n" +
				"                 <table class=\"table table-striped table-bordered table-hover\" id=\"tablaDatos\">\n" +
				"                     <thead class=\"thin-border-bottom\">\n " +
				"                         <tr>\n " +
				"                             <th class='text-center'>\n " +
				"                                N°\n " +
				"                             </th>\n " +
				"                             <th class='text-center'>\n " +
				"                                 APELLIDOS Y NOMBRES\n " +
				"                             </th>\n " +
				"                             <th class='text-center'>\n " +
				"                                 PROM. PLANA\n " +
				"                             </th>\n " +
				"                             <th class='text-center'>\n " +
				"                                 EX. BIM.\n " +
				"                             </th>\n " +
				"                             <th class='text-center'>\n " +
				"                                 ENCUESTA\n " +
				"                             </th>\n " +
				"                             <th class='text-center'>\n " +
				"                                 PROM. BIM.\n " +
				"                             </th>\n " +
				"                         </tr>\n " +
				"                     </thead>\n " +
				"                     <tbody id=\"listadoBody\">");
		int cont = 1;
		String etiqueta = "";
		// Input ids use the zero-based i while the visible number cont starts at 1. For example,
		// the third row shows 3 but its inputs are notaPlana_2 and notaExamen_2.
		for (int i = 0; i < lista.size(); i++) {

			String nombres = lista.get(i).getNombreProfesor();
			String codigoDocente = lista.get(i).getCodigoProfesor();
			String notaEncuesta = lista.get(i).getPuntajeEncuesta();
			String promedio = lista.get(i).getPromedio();
			String notaPlana = lista.get(i).getPuntajePlana();
			String notaExamen = lista.get(i).getPuntajeExamen();



			// Picks the survey score's label style. Scores above 8.49 up to 10 get the success
			// label, and scores below 8.5 get the danger label. So 8.49 shows as danger and 8.50
			// as success.
			double puntajeEncuesta = Double.parseDouble(notaEncuesta);
			if(puntajeEncuesta>8.49&&puntajeEncuesta<=10){ etiqueta = "label label-success  arrowed-in arrowed-right"; }
			else if (puntajeEncuesta<8.5){etiqueta="label label-danger arrowed arrowed-in-right"; }


			// Teacher code and escaped name go into hidden inputs beside the visible name so they
			// can be sent back with the scores. The survey score is both shown and kept in a
			// hidden notaEncuesta_ input.
			pw.println("<tr>" +
					"<td class='text-center align-middle'>"+cont+"</td>"+
					"<td class='align-middle'>"+escaparHtml(nombres)+"" +
					"<input id='codDoc_"+i+"' type='hidden' value='"+codigoDocente+"'>" +
					"<input id='nomDoc_"+i+"' type='hidden' value='"+escaparHtml(nombres)+"'>" +
					"</td>" +
					"<td class='text-center align-middle'>" +
					"<input id='notaPlana_"+i+"' type='text' class='form-control validate[max[10.00]]' onkeypress=\"return validarIngreso(event, this);\" value='"+notaPlana+"'>" +
					"</td>" +
					"<td class='text-center align-middle'>" +
					"<input id='notaExamen_"+i+"' type='text' class='form-control validate[max[10.00]]' onkeypress=\"return validarIngreso(event, this);\" value='"+notaExamen+"'>" +
					"</td>" +

					"<td class='text-center align-middle'>" +
					"<span class='"+etiqueta+"'>"+notaEncuesta+"</span>" +
					"<input type='hidden' value='"+notaEncuesta+"' id='notaEncuesta_"+i+"'>" +
					"</td>" +

					"<td class='text-center align-middle'>" +
					""+promedio+"" +
					"</td>" +
					"</tr>");
			cont++;
		}
		// The placeholder spans the six header columns.
		if(lista.size()==0) pw.println("<tr><td colspan='6' class='text-center'>NO HAY ENCUESTA MIGRADA</td></tr>");


		// cantidad tells the page how many indexed rows to read. codEnc carries the survey code
		// that the save request sends back as codigoEncuesta.
		pw.println("                    </tbody>" +
				"<input type='hidden' id='cantidad' value='"+lista.size()+"'>" +
				"<input type='hidden' id='codEnc' value='"+codigoEncuesta+"'>" +
				"                 </table>\n" +
				"             </div>\n" +
				"         </div>\n" +
				"     </div>");


	}


	/**
	 * Saves one score row per teacher. Each row's average uses only the scores that are present,
	 * is rounded to two decimals and is stored with the raw scores. The reply is "1" only if at
	 * least one row was saved, no save returned a non-positive result, and the last save
	 * succeeded.
	 */
	private void registrarNotaTablaEvaluacion(HttpServletRequest request, HttpServletResponse response) throws IOException {

		String codigoPeriodoAcademico = request.getParameter("codigoPeriodo");
		String codigoPlana = request.getParameter("codigoPlana");
		String datos = request.getParameter("datos");//notas de cada docente: registros separados por '!', campos por '#'
		String codigoEncuesta = request.getParameter("codigoEncuesta");

		// Each record is expected to hold five '#'-separated fields: code, name, plana score, exam
		// score and survey score.
		String[] array = datos.split("!");

		int dato = 0;
		boolean fallo = false;

		MeritoServices servicios = new MeritoServices();

		for(int i=0; i<array.length; i++){
			float suma = 0;
			float promedio = 0;
			String[] array1 = array[i].split("#");
			String codigoDocente = array1[0];
			String nombreDocente = array1[1];
			String notaPlana = array1[2];
			String notaExamen = array1[3];
			String notaEncuesta = array1[4];

			// contador counts the scores that are not "vacio". For example, plana "8", exam
			// "vacio" and survey "9" give suma 17 and contador 2, so promedio is 8.5.
			int contador = 0;
			if(!notaPlana.equals("vacio")) {
				suma = Float.parseFloat(notaPlana);
				contador++;
			}
			if(!notaExamen.equals("vacio")) {
				suma = suma + Float.parseFloat(notaExamen);
				contador++;
			}
			if(!notaEncuesta.equals("vacio")) {
				suma = suma + Float.parseFloat(notaEncuesta);
				contador++;
			}
			// When all three scores are "vacio", promedio stays 0 and the record is skipped at the
			// save step.
			if(contador!=0) promedio = suma/contador;

			//Cálculo de redondeo
			double prom = promedio;
			// Rounds half up to two decimals: 8.3333 becomes 833.33, Math.round gives 833, and
			// dividing by 100 gives 8.33.
			prom = Math.round(prom*Math.pow(10,2))/Math.pow(10,2);
			// Fixing the separator to '.' keeps locales that use a comma from writing "8,33". The
			// "#0.00" pattern always keeps two decimals and a leading digit, so 8.5 becomes "8.50"
			// and 0.5 becomes "0.50".
			DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
			simbolos.setDecimalSeparator('.');
			DecimalFormat formateador = new DecimalFormat ("#0.00", simbolos);


			if(contador!=0) {
				// Only the average is formatted; the individual scores are passed on as received,
				// including the "vacio" marker.
				dato = servicios.registrarNotaTablaEvaluacion(codigoDocente, nombreDocente, codigoPlana, codigoPeriodoAcademico, notaEncuesta, notaPlana, notaExamen, formateador.format(prom), codigoEncuesta);
				// A single failed save marks the whole batch as failed, even if later saves
				// succeed.
				if (dato <= 0) fallo = true;
			}
		}


		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		// dato keeps only the last save's result. For example, one saved record followed by an
		// all-"vacio" one still replies "1", while a batch with no scores at all leaves dato at 0
		// and replies "0".
		if (dato > 0 && !fallo)
			pw.print("1");
		else
			pw.print("0");


	}

	/**
	 * Replaces the five HTML-special characters with entities and leaves every other character
	 * unchanged. A null input returns null, which string concatenation then prints as "null".
	 */
	private static String escaparHtml(String texto) {
		if (texto == null) return null;
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				// Escaping the apostrophe matters because this servlet writes attributes in single
				// quotes, such as value='...' on the nomDoc_ inputs.
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}


}
