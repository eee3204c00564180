/*
 * Answers browser requests about schedule blocks and the weekly timetables of block groups. The
 * service method reads the "Accion" parameter and hands the request to one private handler. Each
 * handler either writes an HTML fragment or plain value to the response, or passes request strings
 * to a new BloqueServices for storage. Between calls, state lives only in the HTTP session
 * attributes "sesionBloque" and "sessionGrupoHorario" and in element ids (txt_ini_N, cantBlo,
 * codBloqMax and others) that the generated fragments leave for page script to read back. The
 * timetable handlers all parse one "cadena" text format: entries split by '!' and fields by '#'.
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

import pe.cysarex.horario.Beans.Bloque;
import pe.cysarex.horario.Beans.Grupo;
import pe.cysarex.horario.Services.BloqueServices;

/**
 * Declares no fields, so handlers share nothing through the servlet instance. Per-request data
 * stays in locals, in the session or in the BloqueServices each handler creates.
 */
public class ServletBloque extends HttpServlet {

	/**
	 * Overrides service rather than doGet or doPost, so every HTTP method is routed the same way.
	 * A missing or unknown Accion matches no branch and leaves an empty response body.
	 */
	protected void service(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {

		// The routing parameter is "Accion" with a capital A; cargarBloque and cargarBloqueSesion
		// read a separate lowercase "accion" parameter for the select's change handler.
		String param = request.getParameter("Accion");

		// The constant is on the left of equals so a null parameter just fails every test instead
		// of throwing. The first matching branch wins.
		if ("cargarBloque".equals(param)) {

			cargarBloque(request, response);

		} else if ("BloqueBusqueda".equals(param)) {

			BloqueBusqueda(request, response);

		} else if ("registroBloque".equals(param)) {

			registroBloque(request, response);

		} else if ("listarBloque".equals(param)) {

			listarBloque(request, response);

		} else if ("listarBloqueBusqueda".equals(param)) {
			listarBloqueBusqueda(request, response);
		} else if ("mostrarDetalleBloque".equals(param)) {
			mostrarDetalleBloque(request, response);
		} else if ("verEstado".equals(param)) {
			verEstado(request, response);
		} else if ("editarDetallebloque".equals(param)) {
			editarDetallebloque(request, response);
		} else if ("actualizarBloque".equals(param)) {
			actualizarBloque(request, response);
		} else if ("cargarBloqueSesion".equals(param)) {
			cargarBloqueSesion(request, response);
		} else if ("cargarBloqueSesion".equals(param)) {
			cargarBloqueSesion(request, response);
		} else if ("BloqueBusqueda_Gen".equals(param)) {
			BloqueBusqueda_Gen(request, response);
		} else if ("armarBloqueHorario".equals(param)) {
			armarBloqueHorario(request, response);
		} else if ("registrarGrupoHorario".equals(param)) {
			registrarGrupoHorario(request, response);
		} else if ("listarBloqueBusqueda2".equals(param)) {
			listarBloqueBusqueda2(request, response);
		} else if ("armarBloqueHorarioEditar".equals(param)) {
			armarBloqueHorarioEditar(request, response);
		} else if ("sessionBloqueHorario".equals(param)) {
			sessionBloqueHorario(request, response);
		} else if ("armarBloqueHorarioParaActualizar".equals(param)) {
			armarBloqueHorarioParaActualizar(request, response);
		} else if ("EditarGrupoHorario".equals(param)) {
			EditarGrupoHorario(request, response);
		}
	}

	/**
	 * Writes a select of every block returned by servicios.cargarBloque(), with block codes as
	 * option values and block names as labels.
	 */
	private void cargarBloque(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		BloqueServices servicios = new BloqueServices();
		ArrayList<Bloque> lista = null;
		// Only used to pick the onChange script through ServletUbigeo.manejador; this handler does
		// not otherwise inspect it.
		String accion = request.getParameter("accion");

		// The loop below needs a non-null list; an empty list yields a select holding only the
		// placeholder option.
		lista = servicios.cargarBloque();

		// Content type is set before getWriter so the writer is created for an HTML response.
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		pw.println("<select id='cmbBloque' class='form-control validate[required]' onChange='"
				+ ServletUbigeo.manejador(accion) + "'>");
		// The placeholder has an empty value, so the required-validation class on the select can
		// tell that no block was chosen.
		pw.println("<option value=''>[Seleccione]</option>");
		for (int i = 0; i < lista.size(); i++) {

			pw.println("<option value='" + lista.get(i).getCod_blo() + "'>"
					+ lista.get(i).getNom_blo() + "</option>");
		}
		pw.println("</select>");

	}

	/**
	 * Writes an empty entry form for a new block. It has "cod" course rows with one break row
	 * between each pair, each row holding start and end time inputs and a minutes cell.
	 */
	private void BloqueBusqueda(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		BloqueServices servicios = new BloqueServices();
		ArrayList<Bloque> lista = null;

		// "cod" must be an integer; a missing or non-numeric value throws NumberFormatException
		// before anything is written.
		int cantcod = Integer.parseInt(request.getParameter("cod"));

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		
		pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
				+ "                       <div class=\"table-header\">\n"
				+ "                           <table width=\"100%\" >"
				+ "             <tbody>"
				+ "                 <tr> "
				+ "                    <td>Bloque</td>"
				+ "                     <td align=\"right\">"
				+ "                     </td> "
				+ "                    <td width=\"10\"></td> "
				+ "                </tr>"
				+ "             </tbody> "
				+ "        </table> "
				+ "                      </div>\n"
				+ "                       <div>\n"
				+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
				+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
				+ "                                   <thead>\n"
				+ "                                       <tr role=\"row\">\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">BLOQUE</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">INICIO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">FIN</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CANT. MIN.</th>\n"
				+ "                                       </tr>\n"
				+ "                                   </thead>\n"
				+ "                                   <tbody>");
		
		// cont is the 1-based row number that goes into every element id (txt_ini_N, txt_fin_N,
		// div_cant_N, txt_cant_N), so page script can address a row by its position.
		int cont = 1;
		int contblo = 1;
		int contrec=1;
		// course rows alternate with break rows, so n courses need n - 1 breaks
		int cantTotal = cantcod + (cantcod - 1);
		// Starts empty so only the first row's start field is editable; later start fields get the
		// disabled attribute.
		String disabled ="";
        // For cod = 3, cantTotal = 5 and the loop writes rows 1 to 5. A cod of 0 gives -1 and
        // writes no rows.
        for(int i=0;i<cantTotal;i++){
        	// Once set, disabled is never cleared, so every row after the first carries it.
        	if (i>0){
        		disabled = "disabled";
        	} if (cont % 2 == 0) {
        		pw.println("<tr style='background-color:#C2E6F7;' >     <td align='center'>"+cont+"</td>"
        				+ "     <td align='center' style='vertical-align: middle;'> RECESO </td>");
        		contrec++;
        	} else {
        		// Only course rows get a hidden txt_pos_N holding their row number; break rows
        		// have no such field.
        		pw.println("<tr>     <td width='30' align='center'>"+cont+"</td>"
        	        + "     <td width='100'  align='center'  style='vertical-align: middle;'> <input type='hidden' id='txt_pos_"+cont+"' value='"+cont+"'> CURSOS </td>");
        		contblo++;
        	}
        	
        	// Both row kinds share these cells. The second argument of calculo_min is 1 for a
        	// start field and 2 for an end field, and the minutes cell has both a visible div and
        	// a hidden input for the computed value.
        	pw.println("   <td align='center' width='100' > <input type='text' id='txt_ini_"+cont+"' size='6'  class='validate[required]' onChange='calculo_min("+cont+",1)' "+disabled+"> [HH:MM]</td>"
        	        + "    <td align='center' width='100' > <input type='text' id='txt_fin_"+cont+"' size='6'  class='validate[required]' onChange='calculo_min("+cont+",2)'  > [HH:MM] <input type=hidden id='cont' value='"+cont+"'> </td>"
        	        + "    <td align='center' width='80'  style='vertical-align: middle;'> <div id='div_cant_"+cont+"'> </div><input type='hidden' id='txt_cant_"+cont+"' size='7'  class='validate[required]'  ></td>"
        			+ " </tr>");
        	// Increments after each row, so when the loop ends cont is one past the last row
        	// number.
        	cont++;
        }
        
        // cont stays 1 only when no row was written, that is when cod is 0 or negative.
        if (cont == 1) {
        	pw
			.println("<tr><td colspan='6' align='center'>No hay bloques registrados</td></tr>");	
        }
        // The row count, breaks included: cod = 3 gives cantBlo = 5. It is written into the hidden
        // cantBlo input so page script knows how many rows to read.
        int cantBlo =  cont-1;
		
		// The button calls validar_registro() on the page. This handler does not store anything
		// itself.
		pw.println("</tbody>\n" + "			</table>\n" + "			</div>\n"
				+ "			</td></tr></table><input type='hidden' id='cantBlo' value='"+cantBlo+"' ><br><center>"
				+ "<button class=\"btn btn-sm btn-primary\" onclick=\"validar_registro();\" type=\"button\">\n"
				+ "                       <i class=\"ace-icon fa fa-check icon-on-right bigger-110\"></i>\n"
				+ "                       Agregar Bloque\n"
				+ "                   </button><br><br></center>");

	}

	/**
	 * Sends a new block to BloqueServices.registrarBloque. It also remembers the block code in the
	 * session as "sesionBloque", and writes no response body.
	 */
	private void registroBloque(HttpServletRequest request,
			HttpServletResponse response) {
		BloqueServices servicios = new BloqueServices();
		Bloque claseBloque = new Bloque();

		// The same "codBlo" value is read twice: as text for the service call and, below, parsed
		// as an int for the session object.
		String codBlo = request.getParameter("codBlo");
		String codTur = request.getParameter("codTur");
		String bloq = request.getParameter("bloq");
		// A non-numeric codBlo throws here, before the session is touched or the service is
		// called.
		int codigoBloque = Integer.parseInt(request.getParameter("codBlo"));
		// true creates a session when none exists, so the attribute can always be stored.
		HttpSession session_actual = request.getSession(true);
		claseBloque.setCod_blo(codigoBloque);
		// The stored Bloque has only its code set. listarBloqueBusqueda and listarBloqueBusqueda2
		// remove this attribute again.
		session_actual.setAttribute("sesionBloque", claseBloque);
		
		// Prints the code to standard output only; nothing goes to the client.
		System.out.println(codigoBloque);
		// The service receives the raw strings (code, "bloq" and turno code) in this order.
		servicios.registrarBloque(codBlo, bloq, codTur);
	}

	/**
	 * Writes a table of all blocks from servicios.mostrarBloque(). Each row has the group number,
	 * block name, start, end, minute count and an edit link.
	 */
	private void listarBloque(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		BloqueServices servicios = new BloqueServices();
		ArrayList<Bloque> lista = null;

		// The loop below needs a non-null list.
		lista = servicios.mostrarBloque();

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		pw.println("<table  cellpadding=\"0\" cellspacing=\"0\">\n"
				+ "	    <tr>\n"
				+ "               <td height=\"10\"></td>\n"
				+ "           </tr>\n"
				+ "           <tr><td width=\"380\">\n"
				+ "                   <div class=\"datagrid\">\n"
				+ "                           <table >\n"
				+ "                                   <thead>\n"
				+ "                                       <tr >\n"
				+ "                                           <th>N° GRUPO</th>\n"
				+ "                                           <th>DESCRIPCIÓN</th>\n"
				+ "                                           <th>INICIO</th>\n"
				+ "                                           <th>FIN</th>\n"
				+ "                                           <th>CANT. MIN</th>\n"
				+ "                                           <th>ACCIÓN</th>\n"
				+ "                                       </tr>\n"
				+ "                                   </thead>\n"
				+ "                                   <tbody>");

		// cont counts written rows; it is used only for row striping and for the empty check.
		int cont = 1;

		for (int i = 0; i < lista.size(); i++) {
			// Even row numbers get the "alt" class, so rows alternate in style starting with a
			// plain one.
			if (cont % 2 == 0) {
				pw
						.println("<tr class=\"alt\" >");
			} else {
				pw.println("<tr >");
			}
			// The edit link passes the block code, not the group code, to the page's editar
			// function.
			pw
					.println("      <td align='center' width='5'><b>"
							+ lista.get(i).getCod_gru()
							+ "</td>"
							+ "    <td align='center' width='55'>"
							+ lista.get(i).getNom_blo()
							+ "</td>"
							+ "    <td align='center' width='15'>"
							+ lista.get(i).getHor_ini()
							+ "</td>"
							+ "    <td align='center' width='15'>"
							+ lista.get(i).getHor_fin()
							+ "</td>"
							+ "    <td align='center' width='15'>"
							+ lista.get(i).getCan_min()
							+ "</td>"
							+ "    <td  align='center' width='15'><a href=\"javascript:editar("
							+ lista.get(i).getCod_blo()
							+ ");\" class=\"regular\" >\n"
							+ "            <img src=\"imagenes/icons/page_edit.png\" />\n"
							+ "        </a>" + "    </td>" + " </tr>");
			cont++;
		}

		// cont still 1 means the service returned an empty list.
		if (cont == 1) {
			pw
					.println("<tr><td colspan='4' align='center'>No hay bloques registrados</td></tr>");
		}

		pw.println("</tbody>\n" + "			</table>\n" + "			</div>\n"
				+ "			</td></tr></table>");

	}

	/**
	 * Lists the groups of the block named by "codigoBloque" with a running number, name, turno
	 * label, usage status and a view link. It then removes "sesionBloque" from the session.
	 */
	private void listarBloqueBusqueda(HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		BloqueServices servicios = new BloqueServices();
		ArrayList<Bloque> lista = null;
		String codigoBloque = request.getParameter("codigoBloque");
		// The loop below needs a non-null list.
		lista = servicios.BusquedaListaBloque(codigoBloque);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
				+ "                       <div class=\"table-header\">\n"
				+ "                           <table width=\"100%\" height='60' >"
				+ "             <tbody>"
				+ "                 <tr> "
				+ "                    <td>Listado de Bloques creados</td>"
				+ "                     <td align=\"right\">"
				+ "                         <button class=\"btn btn-sm btn-warning\" onclick=\"agregarBloque();\" type=\"button\">\n"
				+ "                                               <i class=\"ace-icon fa fa-check icon-on-right bigger-110\"></i>\n"
				+ "                                               Agregar Bloque\n"
				+ "                                           </button>"
				+ "                     </td> "
				+ "                    <td width=\"10\"></td> "
				+ "                </tr>"
				+ "             </tbody> "
				+ "        </table> "
				+ "                      </div>\n"
				+ "                       <div>\n"
				+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
				+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
				+ "                                   <thead>\n"
				+ "                                       <tr role=\"row\">\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">GRUPO DE BLOQUE</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TURNO DE BLOQUE</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ESTADO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ACCIÓN</th>\n"
				+ "                                       </tr>\n"
				+ "                                   </thead>\n"
				+ "                                   <tbody>");

		// cont is the display number in the first column and drives the row striping.
		int cont = 1;
		for (int i = 0; i < lista.size(); i++) {
			String codigoGrupo = lista.get(i).getCod_gru();
			// One servicios.estado call is made per listed group, so a list of n groups makes n
			// extra service calls.
			int dato = servicios.estado(codigoGrupo);
			if (cont % 2 == 0) {
				pw.println("<tr class=\"alt\" >");
			} else {
				pw.println("<tr >");
			}
			String estado = "";
			String turno = "";
			// Only a state of exactly 0 is shown as Editable; any other value, negative ones
			// included, shows as En uso.
			if (dato == 0) {
				estado = "<span style='color:#478FCA;'>Editable</span>";
			} else {
				estado = "<b> <font color='red'>En uso</font></b>";
			}
			// Turno codes "1" to "6" map to a single shift or a combination of shifts, and any
			// other code shows "--". A null getTur_gru() would throw here.
			if (lista.get(i).getTur_gru().equals("1")) {
				turno = "MAÑANA";
			} else if (lista.get(i).getTur_gru().equals("2")) {
				turno = "TARDE";
			} else if (lista.get(i).getTur_gru().equals("3")) {
				turno = "NOCHE";
			} else if (lista.get(i).getTur_gru().equals("4")) {
				turno = "MAÑANA - TARDE";
			} else if (lista.get(i).getTur_gru().equals("5")) {
				turno = "TARDE - NOCHE";
			} else if (lista.get(i).getTur_gru().equals("6")) {
				turno = "MAÑANA - TARDE - NOCHE";
			} else {
				turno = "--";
			}
			// The verBloque arguments (block code, group code, turno code) are written without
			// quotes, so the page reads them as script literals.
			pw
					.println("   <td align='center' width='5'><b>"
							+ cont
							+ "</td>"
							+ "    <td align='center' width='45'>"
							+ lista.get(i).getNom_gru()
							+ "</td>"
							+ "    <td align='center' width='45'>"
							+ turno
							+ "</td>"
							+ "    <td align='center' width='5'>"
							+ estado
							+ "</td>"
							+ "    <td align='center' width='5'><a href=\"javascript:verBloque("
							+ lista.get(i).getCod_blo() + ","
							+ lista.get(i).getCod_gru() + ","
							+ lista.get(i).getTur_gru() + ");\" class=\"regular\" >\n"
							+ "    <img src=\"imagenes/icons/page_edit.png\" />\n"
							+ "        </a>" + "    </td>" + " </tr>");
			cont++;
		}

		// With no groups a single message row spans the five columns.
		if (cont == 1) {
			pw
					.println("<tr><td colspan='5' align='center'>No hay bloques registrados</td></tr>");
		}

		pw.println("       </tbody>\n" + "			</table>");
		pw.println("       </div>"
				+ "    </div></div>");
		// Runs after the table is written, so "sesionBloque" is cleared every time this list is
		// shown, whether or not anything was found.
		HttpSession session_actual = request.getSession(true);
		session_actual.getAttribute("sesionBloque");
		// The null check makes removal happen only when the attribute is present.
		if (session_actual.getAttribute("sesionBloque") != null) {
			session_actual.removeAttribute("sesionBloque");
		}
	}

	/**
	 * Writes a read-only table of a block's detail rows: start time, end time and minute count,
	 * fetched by block and group code.
	 */
	private void mostrarDetalleBloque(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		BloqueServices servicios = new BloqueServices();
		ArrayList<Bloque> lista = null;

		String codigoBloque = request.getParameter("codigoBloque");
		String codigoGrupo = request.getParameter("codigoGrupo");
		// Both codes are passed as received; the loop below needs a non-null list.
		lista = servicios.detallebloque(codigoBloque, codigoGrupo);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
				+ "                       <div class=\"table-header\">\n"
				+ "                           <table width=\"100%\" >"
				+ "             <tbody>"
				+ "                 <tr> "
				+ "                    <td>Bloque</td>"
				+ "                     <td align=\"right\">"
				+ "                     </td> "
				+ "                    <td width=\"10\"></td> "
				+ "                </tr>"
				+ "             </tbody> "
				+ "        </table> "
				+ "                      </div>\n"
				+ "                       <div>\n"
				+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
				+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
				+ "                                   <thead>\n"
				+ "                                       <tr role=\"row\">\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >GRUPO DE BLOQUE</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">HORA INICIO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">HORA FIN</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CANT. MIN.</th>\n"
				+ "                                       </tr>\n"
				+ "                                   </thead>\n"
				+ "                                   <tbody>");

		// cont is the row's position, and its parity decides the label shown in the first column.
		int cont = 1;

		for (int i = 0; i < lista.size(); i++) {

			// Odd positions are labelled CURSOS and even ones RECESO, the same alternation that
			// BloqueBusqueda uses when creating rows. The label comes from position only, not from
			// any field of the row.
			if (cont % 2 == 0) {
				pw.println("<tr style='background-color:#C2E6F7;' >"
						+ "    <td align='center' width='15'> RECESO</td>");

			} else {

				pw.println("<tr >" + "    <td align='center' width='15'> CURSOS </td>");
			}

			// Times are shown as stored, followed by the [HH:MM] hint.
			pw.println("    <td align='center' width='15'>"
					+ lista.get(i).getHor_ini()
					+ "  [HH:MM]</td>"
					+ "    <td align='center' width='15'>"
					+ lista.get(i).getHor_fin()
					+ "  [HH:MM]</td>"
					+ "    <td align='center' width='15'>"
					+ lista.get(i).getCan_min()
					+ "</td>" + " </tr>");
			cont++;
		}

		// cont still 1 means the block has no detail rows.
		if (cont == 1) {
			pw
					.println("<tr><td colspan='4' align='center'>No hay bloques registrados</td></tr>");
		}

		pw
				.println("                   </tbody>\n"
						+ "			</table>\n"
						+ "			</div>\n"
						+ "			</td></tr></table>");
	}
	/**
	 * Reports a group's usage state as a bare value for page script.
	 */
	private void verEstado(HttpServletRequest request,HttpServletResponse response) throws IOException{
		BloqueServices services = new BloqueServices();
		String codigoGrupo =request.getParameter("codigoGrupo");
		// The service result is reduced to two answers: 0 writes "0", and any other number writes
		// "1".
		int dato = services.estado(codigoGrupo);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		if(dato == 0){
			
			pw.println("0");
		}else{
			
			pw.println("1");
		}
	}

	/**
	 * Writes an editable version of mostrarDetalleBloque's table. Inputs are prefilled with each
	 * row's times and minutes, and each row carries its detail code so changes can be matched back
	 * to stored rows.
	 */
	private void editarDetallebloque(HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		BloqueServices servicios = new BloqueServices();
		ArrayList<Bloque> lista = null;

		String codigoBloque = request.getParameter("codigoBloque");
		String codigoGrupo = request.getParameter("codigoGrupo");
		// The turno code only feeds the third argument of calcularMin; soloNumero turns a
		// non-integer value into a script null.
		String codigoTurno = request.getParameter("codigoTurno");
		String disabled="";
		// The loop below needs a non-null list.
		lista = servicios.detallebloque(codigoBloque, codigoGrupo);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
				+ "                       <div class=\"table-header\">\n"
				+ "                           <table width=\"100%\" >"
				+ "             <tbody>"
				+ "                 <tr> "
				+ "                    <td>Bloques</td>"
				+ "                     <td align=\"right\">"
				+ "                     </td> "
				+ "                    <td width=\"10\"></td> "
				+ "                </tr>"
				+ "             </tbody> "
				+ "        </table> "
				+ "                      </div>\n"
				+ "                       <div>\n"
				+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
				+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
				+ "                                   <thead>\n"
				+ "                                       <tr role=\"row\">\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >GRUPO DE BLOQUE</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">HORA INICIO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">HORA FIN</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CANT. MIN.</th>\n"
				+ "                                       </tr>\n"
				+ "                                   </thead>\n"
				+ "                                   <tbody>");

		// cont numbers the rows and is part of every id: txt_codDet_N, txt_hini_N, txt_hfin_N,
		// div_cantmin_N and txt_cantmin_N.
		int cont = 1;

		for (int i = 0; i < lista.size(); i++) {
			// After the first row every start field is disabled, matching the entry form of
			// BloqueBusqueda; end fields are never disabled.
			if (i>0){ 
				disabled= "disabled";
			}
			// Even positions are RECESO rows and odd ones CURSOS rows. Both kinds carry the hidden
			// detail code txt_codDet_N.
			if (cont % 2 == 0) {
				pw
						.println("<tr  style='background-color:#C2E6F7;' >"
								+ "    <td align='center' style='vertical-align:middle' > RECESO <input type='hidden' id='txt_codDet_"
								+ cont
								+ "' value='"
								+ lista.get(i).getCod_det_blo()
								+ "' style='text-align:center;'>"
								+ "</td>");
			} else {
				// Course rows carry the same hidden detail code field as break rows, so every row
				// can be sent back.
				pw
						.println("<tr >"
								+ "    <td align='center' style='vertical-align:middle' > CURSOS <input type='hidden' id='txt_codDet_"
								+ cont
								+ "' value='"
								+ lista.get(i).getCod_det_blo()
								+ "' style='text-align:center;'></td>");
			}
			
			// calcularMin receives the row number, 1 for a start field or 2 for an end field, and
			// the numeric turno. The minutes appear both as visible text and in the hidden
			// txt_cantmin_N.
			pw
					.println("    <td align='center'><input class='validate[required]' type='text' value='"
							+ lista.get(i).getHor_ini()
							+ "' id='txt_hini_"+ cont+"' size='7' style='text-align:center;' onChange='calcularMin("
							+ cont
							+",1,"+soloNumero(codigoTurno)+")' "+disabled+" />  [HH:MM]</td>"
							+ "    <td align='center'><input class='validate[required]' type='text' value='"
							+ lista.get(i).getHor_fin()
							+ "' id='txt_hfin_"+ cont+"' size='7' style='text-align:center;' onChange='calcularMin("
							+ cont
							+",2,"+soloNumero(codigoTurno)+")'/>  [HH:MM]</td>"
							+ "    <td align='center' style='vertical-align:middle' ><div id='div_cantmin_"+cont+"' >"
							+lista.get(i).getCan_min()
							+ " </div> <input type='hidden' value='"+lista.get(i).getCan_min()
							+ "' id='txt_cantmin_"+ cont+"' size='7' style='text-align:center;'/>"
							+ "</td>" + " </tr>");
			cont++;
		}

		if (cont == 1) {
			pw
					.println("<tr><td colspan='4' align='center'>No hay bloques registrados</td></tr>");
		}
		// The number of rows written, saved in the hidden cantBlo input for page script. For
		// example, 5 detail rows give cantBlo = 5, and an empty list gives 0.
		int cantBlo = cont - 1;
		
		pw.println("                   </tbody>\n" + "			</table>\n"
				+ "			</div>\n"
				+ "			</td></tr></table><input type='hidden' id='cantBlo' value='"+cantBlo+"' >");
	}

	/**
	 * Hands the "bloDetalle" string straight to actualizarDetalleBloque. Its format is handled by
	 * the service, and no response body is written.
	 */
	private void actualizarBloque(HttpServletRequest request,
			HttpServletResponse response) {
		BloqueServices servicios = new BloqueServices();
		String bloDetalle = request.getParameter("bloDetalle");
		servicios.actualizarDetalleBloque(bloDetalle);

	}

	/**
	 * Same select as cargarBloque, but the option whose code equals "codigoBloque" is marked
	 * selected.
	 */
	private void cargarBloqueSesion(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		BloqueServices servicios = new BloqueServices();
		ArrayList<Bloque> lista = null;

		String accion = request.getParameter("accion");
		// A missing or non-numeric codigoBloque throws before any output is written.
		int codigoBloque = Integer.parseInt(request.getParameter("codigoBloque"));
		lista = servicios.cargarBloque();

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		pw.println("<select id='cmbBloque' class='form-control validate[required]' onChange='"
				+ ServletUbigeo.manejador(accion) + "'>");
		pw.println("<option value=''>[Seleccione]</option>");
		for (int i = 0; i < lista.size(); i++) {
			// The codes are compared as numbers. When no option matches, none is marked selected
			// and the browser shows the placeholder first.
			if(codigoBloque == lista.get(i).getCod_blo()){
				pw.println("<option value='" + lista.get(i).getCod_blo() + "' selected>"
						+ lista.get(i).getNom_blo() + "</option>");
			}else{
				pw.println("<option value='" + lista.get(i).getCod_blo() + "'>"
						+ lista.get(i).getNom_blo() + "</option>");
			}
			

		}
		pw.println("</select>");
	}
	

	/**
	 * Writes a per-day entry form with "cod" rows and no break rows. Every start field stays
	 * editable.
	 */
	private void BloqueBusqueda_Gen(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		BloqueServices servicios = new BloqueServices();
		ArrayList<Bloque> lista = null;

		// A missing or non-numeric "cod" throws NumberFormatException before output.
		int cantcod = Integer.parseInt(request.getParameter("cod"));

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		
		pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
				+ "                       <div class=\"table-header\">\n"
				+ "                           <table width=\"300\" >"
				+ "             <tbody>"
				+ "                 <tr> "
				+ "                    <td>Bloque por día</td>"
				+ "                     <td align=\"right\">"
				+ "                     </td> "
				+ "                    <td width=\"10\"></td> "
				+ "                </tr>"
				+ "             </tbody> "
				+ "        </table> "
				+ "                      </div>\n"
				+ "                       <div>\n"
				+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
				+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
				+ "                                   <thead>\n"
				+ "                                       <tr role=\"row\">\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">INICIO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">FIN</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CANT. MIN.</th>\n"
				+ "                                       </tr>\n"
				+ "                                   </thead>\n"
				+ "                                   <tbody>");
		
		int cont = 1;
		
		String disabled ="";
        // Runs from 1 to cod inclusive, so cod = 4 writes rows 1 to 4; zero or a negative value
        // writes none.
        for(int i=1;i<=cantcod;i++){
        	pw.println("<tr>     <td align='center'width='30'>"+cont+"</td>"
        	        + "     <td align='center' width='100' > <input type='text' id='txt_ini_"+cont+"' size='6'  class='validate[required]' onChange='calculo_min("+cont+",1)' > [HH:MM]</td>"
        	        + "     <td align='center' width='100' > <input type='text' id='txt_fin_"+cont+"' size='6'  class='validate[required]' onChange='calculo_min("+cont+",2)'  > [HH:MM] <input type=hidden id='cont' value='"+cont+"'> </td>"
        	        + "     <td align='center' width='80'  style='vertical-align: middle;'> <div id='div_cant_"+cont+"'> </div><input type='hidden' id='txt_cant_"+cont+"' size='7'  class='validate[required]'  ></td>"
        			+ " </tr>");
        	cont++;
        }
        
        // cont stays 1 only when cod was 0 or negative.
        if (cont == 1) {
        	pw
			.println("<tr><td colspan='4' align='center'>No hay bloques registrados</td></tr>");	
        }
		
		// cantBlo is the raw "cod" value rather than the counted rows. It equals the row count
		// when cod is positive, and holds the given zero or negative number otherwise.
		pw.println("</tbody>\n" + "			</table>\n" + "			</div>\n"
				+ "			</td></tr></table><input type='hidden' id='cantBlo' value='"+cantcod+"' ><br><center>"
				+ "<button class=\"btn btn-sm btn-primary\" onclick=\"validar_registro();\" type=\"button\">\n"
				+ "                       <i class=\"ace-icon fa fa-clock-o icon-on-right bigger-110\"></i>\n"
				+ "                       Agregar las horas\n"
				+ "                   </button><br><br></center>");

	}
	/**
	 * Renders a six-day timetable grid (Monday to Saturday) from "cadena". Each entry supplies one
	 * day's list of time ranges, and grid row t shows every day's t-th range.
	 */
	private void armarBloqueHorario(HttpServletRequest request,
			HttpServletResponse response) throws IOException{
		String cadena = request.getParameter("cadena");
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		// entries are separated by '!' and fields by '#':
		// [0] number of blocks, [2] day (1-6), [3] "ini-fin" ranges separated by '¡'
		String[] array1 = cadena.split("!");
		// x ends as the largest block count in field [0] across all entries, and sets the number
		// of grid rows. Field [1] is not read anywhere in this grid.
		int x = 0;
		// An empty cadena still yields one empty entry, so the parseInt below throws; a null
		// cadena throws at the split.
		for (int i = 0; i < array1.length; i++) {
			String[] array2 = array1[i].split("#");

			// Every entry must start with an integer count, or parseInt throws.
			if (x < Integer.parseInt(array2[0])) {
				x = Integer.parseInt(array2[0]);
			}
		}

		// Day headers run Monday to Saturday, matching day numbers 1 to 6 in field [2].
		pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
				+ "                       <div class=\"table-header\">\n"
				+ " HORARIO " + "                      </div>\n"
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
				+ "                                   <tbody>");
		// HorIni and HorFin hold the last matched range; they are only printed when contenido
		// shows that this cell found a match.
		String HorIni = "";
		String HorFin = "";
		// contenido is the per-cell match flag: 1 once an entry supplies a range for the current
		// day and row.
		int contenido = 0;
		// One grid row per range position, up to the largest count.
		for (int t = 1; t <= x; t++) {

			pw.println("<tr>");
			// Day columns 1 to 6; day numbers outside this range never match a column.
			for (int i = 1; i <= 6; i++) {
				

				// Every entry is scanned for every cell. If two entries have the same day, the
				// later one's range overwrites the earlier one.
				for (int j = 0; j < array1.length; j++) {
					String[] array2 = array1[j].split("#");

					// An entry fills row t only if its count reaches t. With counts 2 and 1, the
					// second entry's day shows SIN HORARIO in row 2.
					if ((array2[2].equals("" + i))
							&& (Integer.parseInt(array2[0]) >= t)) {

						// Ranges inside field [3] are separated by '¡'. It must hold at least
						// count ranges, or horas[h] goes out of bounds.
						String[] horas = array2[3].split("¡");
						int h = t - 1;
						// Each range is "start-end"; one without '-' leaves hora with one element
						// and hora[1] throws. For "08:00-09:30", HorIni is "08:00" and HorFin is
						// "09:30".
						String[] hora = horas[h].split("-");
						HorIni = hora[0];
						HorFin = hora[1];
						contenido = 1;
					}

				}
				// Matched cells show start and end on two lines. Unmatched cells get the red SIN
				// HORARIO style.
				if (contenido == 1) {
					pw
							.println("<td align='center' style=' vertical-align:middle;'>"
									+ escapeHtml(HorIni) + "<br>" + escapeHtml(HorFin) + "</td>");
				} else {
					pw
							.println("<td align='center' style='color:red; background-color:#F5A9A9; vertical-align:middle;'>SIN HORARIO</td>");
				}
				// Clearing the flag per cell keeps a day with no entry from reusing the previous
				// day's match.
				contenido = 0;
			}
			pw.println("</tr>");
		}

		// x goes into the hidden codBloqMax input. The button calls registrarHorario() on the
		// page.
		pw.println("</table><br><center><button class=\"btn btn-sm btn-primary\" onclick=\"registrarHorario();\" type=\"button\">\n"
				+ "                       <i class=\"ace-icon fa fa-save icon-on-right bigger-110\"></i>\n"
				+ "                       Registrar bloque\n"
				+ "                   </button></center><br><input type='hidden' id='codBloqMax'value='" + x + "'>");
	}

	/**
	 * Stores a new group timetable through registrarGrupoHorario, passing "cadena" and "cantMax"
	 * unchanged.
	 */
	private void registrarGrupoHorario(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		String cadena = request.getParameter("cadena");
		String cantMax = request.getParameter("cantMax");
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		BloqueServices servicios = new BloqueServices();
		int dato = servicios.registrarGrupoHorario(cadena, cantMax);
		// The whole body is the integer the service returned, for page script to interpret.
		pw.println(dato);
	}

	/**
	 * Lists stored group timetables from BusquedaListaBloqueHorario. Each row shows a number, the
	 * group name, a status and a link that passes the group's data to the page's verBloque.
	 */
	private void listarBloqueBusqueda2(HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		BloqueServices servicios = new BloqueServices();
		ArrayList<Grupo> lista = null;
		String codigoBloque = request.getParameter("codigoBloque");
		// The loop below needs a non-null list.
		lista = servicios.BusquedaListaBloqueHorario(codigoBloque);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
				+ "                       <div class=\"table-header\">\n"
				+ "                           <table width=\"100%\" height='60' >"
				+ "             <tbody>"
				+ "                 <tr> "
				+ "                    <td>Listado de Bloques creados </td>"
				+ "                     <td align=\"right\">"
				+ "                         <button class=\"btn btn-sm btn-warning\" onclick=\"agregarBloque();\" type=\"button\">\n"
				+ "                                               <i class=\"ace-icon fa fa-check icon-on-right bigger-110\"></i>\n"
				+ "                                               Agregar Bloque\n"
				+ "                                           </button>"
				+ "                     </td> "
				+ "                    <td width=\"10\"></td> "
				+ "                </tr>"
				+ "             </tbody> "
				+ "        </table> "
				+ "                      </div>\n"
				+ "                       <div>\n"
				+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
				+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
				+ "                                   <thead>\n"
				+ "                                       <tr role=\"row\">\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">GRUPO DE BLOQUE</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ESTADO</th>\n"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ACCIÓN</th>\n"
				+ "                                       </tr>\n"
				+ "                                   </thead>\n"
				+ "                                   <tbody>");

		// dato is never reassigned in this handler, so the Editable branch below is taken for
		// every row.
		int dato = 0;
		int cont = 1;
		// Rows are written without the alternating class used by the other lists.
		for (int i = 0; i < lista.size(); i++) {

			pw.println("<tr >");
			String estado = "";
			String turno = "";
			if (dato == 0) {
				estado = "<span style='color:#478FCA;'>Editable</span>";
			} else {
				estado = "<b> <font color='red'>En uso</font></b>";
			}

			// The link passes the group code and maximum unquoted, and the timetable string and
			// name in single quotes, to verBloque.
			pw
					.println("   <td align='center' width='5'><b>"
							+ cont
							+ "</td>"
							+ "    <td align='center' width='45'>"
							+ lista.get(i).getNombreGrupo()
							+ "</td>"
							+ "    <td align='center' width='5'>"
							+ estado
							+ "</td>"
							+ "    <td align='center' width='5'><a href=\"javascript:verBloque("
							+ lista.get(i).getCodigo()
							+","+lista.get(i).getMaximoGrupo()+",'"
							+lista.get(i).getCadena()+"','"
							+lista.get(i).getNombreGrupo()+ "');\" class=\"regular\" >\n"
							+ "    <img src=\"imagenes/icons/page_edit.png\" />\n"
							+ "        </a>" + "    </td>" + " </tr>");
			cont++;
		}

		if (cont == 1) {
			pw
					.println("<tr><td colspan='4' align='center'>No hay bloques registrados</td></tr>");
		}

		pw.println("       </tbody>\n" + "			</table>");
		pw.println("       </div>"
				+ "    </div></div>");
		// As in listarBloqueBusqueda, "sesionBloque" is removed after the list is written.
		HttpSession session_actual = request.getSession(true);
		session_actual.getAttribute("sesionBloque");
		if (session_actual.getAttribute("sesionBloque") != null) {
			session_actual.removeAttribute("sesionBloque");
		}

	}
	/**
	 * Renders the same six-day grid as armarBloqueHorario, with the escaped group name in the
	 * header and no save button. Only "cadena" and "nombreGru" affect the output.
	 */
	private void armarBloqueHorarioEditar(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		String maxGru = request.getParameter("maxGru");
		String codigo = request.getParameter("codigo");
		String cadena = request.getParameter("cadena");
		String nombreGru = request.getParameter("nombreGru");
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		// Same cadena rules as armarBloqueHorario: each '!' entry needs an integer field [0], a
		// day in field [2] and enough "start-end" ranges in field [3].
		String[] array1 = cadena.split("!");
		// x is the largest entry count, giving the number of grid rows.
		int x = 0;
		for (int i = 0; i < array1.length; i++) {
			String[] array2 = array1[i].split("#");

			if (x < Integer.parseInt(array2[0])) {
				x = Integer.parseInt(array2[0]);
			}
		}

		// nombreGru comes from the request and passes through escapeHtml before being placed in
		// the header. A null name would print as "null".
		pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
				+ "                       <div class=\"table-header\">\n"
				+ " HORARIO " +escapeHtml(nombreGru)+" "+ "                      </div>\n"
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
				+ "                                   <tbody>");
		String HorIni = "";
		String HorFin = "";
		int contenido = 0;
		// Row t holds each day's t-th range, following the same matching and last-entry-wins rule
		// as armarBloqueHorario.
		for (int t = 1; t <= x; t++) {

			pw.println("<tr>");
			for (int i = 1; i <= 6; i++) {
				

				for (int j = 0; j < array1.length; j++) {
					String[] array2 = array1[j].split("#");

					if ((array2[2].equals("" + i))
							&& (Integer.parseInt(array2[0]) >= t)) {

						String[] horas = array2[3].split("¡");
						int h = t - 1;
						String[] hora = horas[h].split("-");
						HorIni = hora[0];
						HorFin = hora[1];
						contenido = 1;
						
					}

				}
				// Output per cell is the same as in armarBloqueHorario: two times, or SIN HORARIO.
				if (contenido == 1) {
					pw
							.println("<td align='center' style=' vertical-align:middle;'>"
									+ escapeHtml(HorIni) + "<br>" + escapeHtml(HorFin) + "</td>");
				} else {
					pw
							.println("<td align='center' style='color:red; background-color:#F5A9A9; vertical-align:middle;'>SIN HORARIO</td>");
				}
				contenido = 0;
			}

			pw.println("</tr>");
		}

		// Ends with the hidden codBloqMax input only, since this view has no button.
		pw.println("</table><br><br><input type='hidden' id='codBloqMax'value='" + x + "'>");
	}
	/**
	 * Saves the chosen group's code, maximum, timetable string and name in the session as a Grupo
	 * under "sessionGrupoHorario", replacing any earlier one. No body is written.
	 */
	private void sessionBloqueHorario(HttpServletRequest request,
			HttpServletResponse response){
		String maxGru =request.getParameter("maxGru");
		// A missing or non-numeric codigo throws before the session is changed.
		int codigo = Integer.parseInt(request.getParameter("codigo"));
		String cadena =request.getParameter("cadena");
		String nombreGru =request.getParameter("nombreGru");
		// The Grupo is filled from request values as received; only codigo is parsed.
		Grupo grupo = new Grupo();
		HttpSession session_actual = request.getSession(true);
		grupo.setCodigo(codigo);
		grupo.setMaximoGrupo(maxGru);
		grupo.setCadena(cadena);
		grupo.setNombreGrupo(nombreGru);
		session_actual.setAttribute("sessionGrupoHorario", grupo);
	}
	/**
	 * Builds the same grid as armarBloqueHorario from "cadena" for an update screen. Its button is
	 * labelled as editing but still calls registrarHorario() on the page.
	 */
	private void armarBloqueHorarioParaActualizar(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		String cadena = request.getParameter("cadena");
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		// Same cadena rules and failure cases as the other grid builders.
		String[] array1 = cadena.split("!");
		int x = 0;
		for (int i = 0; i < array1.length; i++) {
			String[] array2 = array1[i].split("#");

			if (x < Integer.parseInt(array2[0])) {
				x = Integer.parseInt(array2[0]);
			}
		}

		pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
				+ "                       <div class=\"table-header\">\n"
				+ " HORARIO " + "                      </div>\n"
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
				+ "                                   <tbody>");
		String HorIni = "";
		String HorFin = "";
		int contenido = 0;
		// Row count, day matching and the per-cell flag reset work exactly as in
		// armarBloqueHorario.
		for (int t = 1; t <= x; t++) {

			pw.println("<tr>");
			for (int i = 1; i <= 6; i++) {
				

				for (int j = 0; j < array1.length; j++) {
					String[] array2 = array1[j].split("#");
					
					if ((array2[2].equals("" + i))
							&& (Integer.parseInt(array2[0]) >= t)) {                      
						String[] horas = array2[3].split("¡");
						int h = t - 1;
						String[] hora = horas[h].split("-");
						HorIni = hora[0];
						HorFin = hora[1];
						contenido = 1;
						
					}
					

				}
				if (contenido == 1) {
					pw
							.println("<td align='center' style=' vertical-align:middle;'>"
									+ escapeHtml(HorIni) + "<br>" + escapeHtml(HorFin) + "</td>");
				} else {
					pw
							.println("<td align='center' style='color:red; background-color:#F5A9A9; vertical-align:middle;'>SIN HORARIO</td>");
				}
				contenido = 0;
			}

			pw.println("</tr>");
		}

		// codBloqMax again carries x, the largest entry count.
		pw.println("</table><br><center><button class=\"btn btn-sm btn-primary\" onclick=\"registrarHorario();\" type=\"button\">\n"
				+ "                       <i class=\"ace-icon fa fa-pencil icon-on-right bigger-110\"></i>\n"
				+ "                       Editar bloque\n"
				+ "                   </button></center><br><input type='hidden' id='codBloqMax'value='" + x + "'>");
	}

	
	/**
	 * Updates a stored group timetable. The service gets cadena, cantMax and codigo in that order,
	 * and its integer result becomes the whole response body.
	 */
	private void EditarGrupoHorario(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		String codigo = request.getParameter("codigo");
		String cadena = request.getParameter("cadena");
		String cantMax = request.getParameter("cantMax");
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		BloqueServices servicios = new BloqueServices();
		// The argument order differs from the order in which the parameters are read. The code
		// goes last.
		int dato = servicios.EditarGrupoHorario(cadena, cantMax,codigo);
		pw.println(dato);
	}

	// keeps an integer value as is; anything else becomes null in the script
	private static String soloNumero(String texto) {
		// The pattern allows an optional minus and at least one digit, so "3" and "-1" pass
		// unchanged, while "3a", "" or null produce the literal null. The calcularMin call
		// therefore always gets three arguments.
		if (texto != null && texto.matches("-?\\d+")) {
			return texto;
		}
		return "null";
	}

	// escapes request text before writing it into the HTML output
	private static String escapeHtml(String texto) {
		// A null input returns null, which string concatenation prints as "null".
		if (texto == null) {
			return null;
		}
		// The ampersand is replaced first so the entities added by later replacements are not
		// escaped again. "<" becomes "&lt;", not "&amp;lt;".
		return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}
}
