package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import pe.cysarex.horario.Beans.DisponibilidadDocente;
import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Services.DisponibilidadServices;
import pe.cysarex.horario.Services.DocenteServices;

/**
 * Servlet implementation class ServletDocente
 */
public class ServletDocente extends HttpServlet {
       
	/**
	 * Dispatches on the Accion parameter. A missing or unknown value matches no branch, and the
	 * response is left empty.
	 */
	protected void service(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		
		String param = request.getParameter("Accion");
		
		if("listaDocente".equals(param))
		{
			listaDocente(request, response);
		}
		else if("listaBusqueda".equals(param))
		{
			listaBusqueda(request, response);
		}
		else if("registrarAreaDocente".equals(param))
		{
			registrarAreaDocente(request, response);
		}
		else if("listadoDocentesSecundaria".equals(param))
		{
			listadoDocentesSecundaria(request, response);
		}
		else if("armarEdicion".equals(param))
		{
			armarEdicion(request, response);
		}
		else if("cargarDocentesDisponibles".equals(param))
		{
			cargarDocentesDisponibles(request, response);
		}
		else if("RegistrarDisp".equals(param))
		{
			RegistrarDisp(request, response);
		}
		else if("buscarDocenteSecundaria".equals(param))
		{
			buscarDocenteSecundaria(request, response);
		}
		else if("quitarAreaDocente".equals(param))
		{
			quitarAreaDocente(request, response);
		}
		else if("buscarUsuarioDocente".equals(param))
		{
			buscarUsuarioDocente(request, response);
		}
		else if("listarTodoUsuDocente".equals(param))
		{
			listarTodoUsuDocente(request, response);
		}
		else if("cargarDocentesDisponiblesEdit".equals(param))
		{
			cargarDocentesDisponiblesEdit(request, response);
		}
		else if("buscarUsuarioDocenteDatos".equals(param))
		{
			buscarUsuarioDocenteDatos(request, response);
		}
		else if("armarRegistroDatosDocente".equals(param))
		{
			armarRegistroDatosDocente(request, response);
		}
		else if("registraDatosDocente".equals(param))
		{
			registraDatosDocente(request, response);
		}
		else if("listarDatosDocente".equals(param))
		{
			listarDatosDocente(request, response);
		}
		else if("armarEditarDatos".equals(param))
		{
			armarEditarDatos(request, response);
		}
		else if("actualizarDatos".equals(param))
		{
			actualizarDatos(request, response);
		}
		else if("registraDatosDocenteEdit".equals(param))
		{
			registraDatosDocenteEdit(request, response);
		}
		else if("buscarDocenteHorario".equals(param))
		{
			buscarDocenteHorario(request, response);
		}
		else if("armarDocenteHorario".equals(param))
		{
			armarDocenteHorario(request, response);
		}
		else if("verificarCruces".equals(param))
		{
			verificarCruces(request, response);
		}
		else if("armarRegistroDatosDocenteEdit".equals(param))
		{
			armarRegistroDatosDocenteEdit(request, response);
		}
		else if("armarEdicionEspecial".equals(param))
		{
			armarEdicionEspecial(request, response);
		}
		else if("cargarDocentesDisponiblesGeneral".equals(param))
		{
			cargarDocentesDisponiblesGeneral(request, response);
		}
		else if("cargarDocentesDisponiblesGeneral2".equals(param))
		{
			cargarDocentesDisponiblesGeneral2(request, response);
		}
		else if("cargarDocentesDisponiblesGeneral3".equals(param))
		{
			cargarDocentesDisponiblesGeneral3(request, response);
		}
		else if("tablaDocentesDisponiblesGeneral3".equals(param))
		{
			tablaDocentesDisponiblesGeneral3(request, response);
		}
		else if("listarDocenteSede".equals(param))
		{
			listarDocenteSede(request, response);
		}else if("listarBandeja".equals(param))
		{
			listarBandeja(request, response);
		}else if("armarPopUpInforme".equals(param))
		{
			armarPopUpInforme(request, response);
		}else if("respuesta".equals(param))
		{
			respuesta(request, response);
		}else if("cargarEncuestas".equals(param))
		{
			cargarEncuestas(request, response);
		}else if("migrar".equals(param))
		{
			migrar(request, response);
		}else if("insercion".equals(param))
		{
			insercion(request, response);
		}else if("VerDatosMigrados".equals(param))
		{
			VerDatosMigrados(request, response);
		}else if("listarDocentesTotales".equals(param))
		{
			listarDocentesTotales(request, response);
		}else if("validarEstadoDoc".equals(param))
		{
			validarEstadoDoc(request, response);
		}else if("registrarFichaEvaluacion".equals(param))
		{
			registrarFichaEvaluacion(request, response);
		}else if("editarFichaEvaluacion".equals(param))
		{
			editarFichaEvaluacion(request, response);
		}else if("reportePromedioAnualMeritoDocente".equals(param))
		{
			reportePromedioAnualMeritoDocente(request, response);
		}else if("tablaDocentesDisponiblesGeneral4".equals(param))
		{
			tablaDocentesDisponiblesGeneral4(request, response);
		}else if("armarEdicionDoc".equals(param))
		{
			armarEdicionDoc(request, response);
		}else if("verificarExisteRegistroDatosDocente".equals(param))
		{
			verificarExisteRegistroDatosDocente(request, response);
		}else if("listarDocentePorArea".equals(param))
		{
			listarDocentePorArea(request, response);
		}else if("registrarPlanaDocente".equals(param))
		{
			registrarPlanaDocente(request, response);
		}else if("quitarPlanaDocente".equals(param))
		{
			quitarPlanaDocente(request, response);
		}
		else if("verificarCrucesPorPeriodo".equals(param))
		{
			verificarCrucesPorPeriodo(request, response);
		}
		else if("tablaDocentesDisponiblesGeneral5".equals(param))
		{
			tablaDocentesDisponiblesGeneral5(request, response);
		}
		
	}

	
	/**
	 * Escapes the five characters that are special in HTML text and quoted attributes. The
	 * ampersand is escaped like the others, so entities already in the input are escaped a second
	 * time. A null input returns null, which string concatenation writes as the text null.
	 */
	private static String escapeHtml(String s) {
		if (s == null)
			return null;
		StringBuilder sb = new StringBuilder(s.length());
		for (int k = 0; k < s.length(); k++) {
			char c = s.charAt(k);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	private void listaDocente(HttpServletRequest request,
			HttpServletResponse response) throws IOException 
	{
		DocenteServices servicios = new DocenteServices();
		DisponibilidadServices servicios2 = new DisponibilidadServices();
		ArrayList<Docente> lista = null;
		ArrayList<DisponibilidadDocente> lista2 = null;
		// Fetched once before the loop, so each teacher's row is matched against the same snapshot
		// of assignments.
		lista2=servicios2.docentesAsignados();
		int dato=0;
		String cDocDis="";
		
		lista=servicios.listaDocentes();		
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		
		
		pw.println("<table  cellpadding=\"0\" cellspacing=\"0\">"+
				"\t    <tr>"+
	               "               <td height=\"10\"></td>"+
	           "           </tr>"+
	           "           <tr><td width=\"550\">"+
	                   "                   <div class=\"datagrid\">"+
	                          "                           <table >"+
	                                   "                                   <thead>"+
	                                   "                                       <tr >"+
	                                          "                                           <th>N°</th>"+
	                                       "                                           <th>DNI</th>"+
	                                      "                                           <th>APELLIDOS</th>"+
	                                      "                                           <th>NOMBRE</th>"+
	                                      "                                           <th>DISPONIBILIDAD</th>"+
	                                       "                                       </tr>"+
	                                    "                                   </thead>"+
	                                   "                                   <tbody>" );
		
		
		int cont = 1;
		
		// Row numbers start at 1 and follow the order returned by listaDocentes.
		for (int i = 0; i < lista.size(); i++) {
			String cDoc = lista.get(i).getCod_pro();
			// Rows with an even number get the alt class, giving alternating row shading.
			if(cont%2 == 0)
				pw.println("<tr class=\"alt\" >");
			else
				pw.println("<tr >");
		
			pw.println("    <td align='center'>"+cont+"</td>"+
						"    <td>"+escapeHtml(lista.get(i).getDni())+"</td>"+
						"    <td>"+escapeHtml(lista.get(i).getApe_pro())+"</td>"+
						"    <td>"+escapeHtml(lista.get(i).getNom_pro())+"</td>");
			
			// Counts the assignments whose teacher code equals this row's code. A count of zero
			// shows the add icon; any other count shows the edit icon.
			for (int j = 0; j < lista2.size(); j++) {
		    	cDocDis=lista2.get(j).getCodDoc();
		    	if (cDocDis.equals(cDoc)) {
		    		dato++;
				}else
					dato+=0;
			}
			
			if(dato == 0){
			pw.println("    <td  align='center'><a href=\"javascript:editar("+lista.get(i).getCod_pro()+");\" class=\"regular\" >"+
			         "            <img src=\"imagenes/icons/table_add.png\" />"+
			        "        </a>"+
			"    </td>"
			);
			}
			else
			{
			pw.println("    <td  align='center'><a href=\"javascript:editar("+lista.get(i).getCod_pro()+");\" class=\"regular\" >"+
	                  "            <img src=\"imagenes/icons/page_edit.png\" />"+
	                "        </a>"+
	"    </td>"
	);
			}
			
				
			// dato lives outside the loop, so it must be reset per teacher. Otherwise every row
			// after the first assigned teacher would show the edit icon.
			dato=0;
			pw.println(" </tr>");
			 cont++;
		}
		
		// cont starts at 1 and is only incremented per row, so it is still 1 only when no teachers
		// were listed.
		if(cont == 1)
		{
			pw.println("<tr><td colspan='7' align='center'>No hay Docentes registrados</td></tr>");
		}
		
		// Closes the inner table, the datagrid div, and the outer cell, row and table opened at
		// the top.
		pw.println("</tbody>"+
										"\t\t\t</table>"+
	"\t\t\t</div>"+
	"\t\t\t</td></tr></table>");
			
	}
	
	
	
	private void listaBusqueda(HttpServletRequest request,
			HttpServletResponse response) throws IOException 
	{
		DocenteServices servicios = new DocenteServices();
		ArrayList<Docente> lista = null;
		int cantRegistro=0;
		DisponibilidadServices servicios2 = new DisponibilidadServices();
		
		
		String periodo = request.getParameter("periodo");
		String apellido = request.getParameter("apellido");
		// pagina and cantidad must be present and numeric, or parseInt throws
		// NumberFormatException before any output is written. pagina is expected to start at 1.
		int pagina= Integer.parseInt(request.getParameter("pagina"));
		int cantidad= Integer.parseInt(request.getParameter("cantidad"));
		// Offset of the first row of the requested page, counted from zero. With pagina 3 and
		// cantidad 10 it is 20, so this page shows records 21 to 30.
		int inicio=((pagina-1)*cantidad);
		
		lista=servicios.listaDocentes(apellido,inicio,cantidad);
		cantRegistro=servicios.cantListaDocente(apellido);
		// This is a ceiling division: 23 records at 10 per page gives 2 full pages plus a rest of
		// 3, so numero is 3. A cantidad of 0 throws ArithmeticException here.
		int numero=cantRegistro/cantidad;
		int resto=cantRegistro%cantidad;
		if (resto>0) {
			numero++;
		}
		
		ArrayList<DisponibilidadDocente> lista2 = null;
		// Availability is looked up for the requested periodo, so the icons and export links
		// reflect that period only.
		lista2=servicios2.docentesAsignados(periodo);	
		
		
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		
		int dato=0;
		

		pw.println("<div style=\"border: 1px solid #CCCCCC;\">"
				+ "                       <div class=\"table-header\">"
				+ "                           <table width=\"100%\" height=\"60\">"
				+ "             <tbody>"
				+ "                 <tr>"
				+ "                     <td>Listado de Docentes</td>"
				+ "                     <td align=\"right\">"
				+ "                         <button class=\"btn btn-sm btn-warning\" onclick=\"exportarDisponibilidad();\" type=\"button\">"
				+ "                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>"
				+ "                                               Exportar todo"
				+ "                                           </button>"
				+ "                     </td>"
				+ "                     <td width=\"10\"></td>"
				+ "                 </tr>"
				+ "             </tbody>"
				+ "         </table>"
				+ "                       </div>"
				+ "                       <div>"
				+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">"
				+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >"
				+ "                                   <thead>"
				+ "                                       <tr role=\"row\">"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">DNI</th>"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">APELLIDOS</th>"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">NOMBRE</th>"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">DISPONIBILIDAD</th>"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">EXPORTAR DISPONIBILIDAD</th>"
				+ "                                       </tr>"
				+ "                                   </thead>"
				+ "                                   <tbody>");
		
		
		int cont_ini = 0;
		int cont_fin = 0 ;
		
		// Row numbers continue across pages instead of restarting at 1, because cont begins one
		// past the offset.
		int cont = inicio+1;
		
		for (int i = 0; i < lista.size(); i++) {
			// Records the number of the first row shown, for the "Mostrando del ... al ..." line.
			// If the page is empty, cont_ini stays 0.
			if(i==0){
				cont_ini = cont;				
			}
			
			String cDoc = lista.get(i).getCod_pro();
			if(cont%2 == 0)
				pw.println("<tr class=\"alt\" >");
			else
				pw.println("<tr >");
		
			pw.println("    <td align='center' width='30'>"+cont+"</td>"+
						"    <td align='center' width='150'>"+escapeHtml(lista.get(i).getDni())+"</td>"+
						"    <td width='180'>"+escapeHtml(lista.get(i).getApe_pro())+"</td>"+
						"    <td width='180'>"+escapeHtml(lista.get(i).getNom_pro())+"</td>"
			);
			
			// Counts how many assignments belong to this teacher. Any count above zero switches
			// the row to the edit icon and enables the export link. Every assignment is scanned
			// for every teacher.
			for (int j = 0; j < lista2.size(); j++) {
		    	String cDocDis=lista2.get(j).getCodDoc();
		    	if (cDocDis.equals(cDoc)) {
		    		dato++;
				}
			}
			
			if(dato == 0){
			pw.println("    <td  align='center'><a href=\"javascript:armarEdicion("+lista.get(i).getCod_pro()+","+pagina+");\" class=\"regular\" title=\"[Click para Registrar]\">"+
			         "            <img src=\"imagenes/icons/table_add.png\" />"+
			        "        </a>"+
			"    </td>"
			);
			
			pw.println("  <td  align='center'> --    </td></tr>");
			
			}
			else
			{
			pw.println("    <td  align='center'><a href=\"javascript:armarEdicion("+lista.get(i).getCod_pro()+","+pagina+");\" class=\"regular\" title=\"[Click para Modificar]\">"+
	                  "            <img src=\"imagenes/icons/page_edit.png\" />"+
	                "        </a>"+
	"    </td>");
			
			 pw.println("  <td  align='center'><a href=\"javascript:exportar("+lista.get(i).getCod_pro()+");\" class=\"regular\" >"+
			            "            <img src=\"imagenes/icons/export_excel.png\" />"+
			          "        </a>"+
			"    </td>"
			+ "</tr>");
			
			}
				
			// dato is declared outside the loop, so it must be reset here. Otherwise one assigned
			// teacher would mark every later row as assigned.
			dato=0;
			cont++;
		}
		cont_fin = cont-1;
		
		// True only when pagina is 1 and no rows came back. On later pages cont starts above 1, so
		// this message is not written there.
		if(cont == 1)
		{
			pw.println("<tr><td colspan='7' align='center'>No hay coincidencias en la búsqueda de docentes</td></tr>");
		}
		
		pw.println("       </tbody>"+
										"\t\t\t</table>");
			
		// The paging bar and row summary are written only when there is at least one full page of
		// results. Exactly cantidad records still gives a single page (numero 1).
		if(cantRegistro >= cantidad){
		pw.println("<div class='row'><div class='col-xs-6'>"
				+ "<div class='dataTables_info' id='sample-table-2_info' role='status' aria-live='polite'> "
				+ "Mostrando del "+cont_ini+" al "+cont_fin+" de "+ cantRegistro+" Docente(s)"
				+ "</div> "
				+ "</div> "
				+ "<div class='col-xs-6'> "
				+ "<div class='dataTables_paginate paging_simple_numbers' id='sample-table-2_paginate'>"
				+ "<ul class='pagination'>");
		
		
		int anterior = pagina - 1;
		int siguiente=(pagina+1);
		
		// On page 1 the first and previous links are written without a target and marked disabled.
		if(pagina>1){
			pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:BuscarDocente(1);'> << </a></li>");
			pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:BuscarDocente("+anterior+");'>Anterior</a>"
					+ "</li>");
			
			
		}else{
			pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a> << </a></li>");
			pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a>Anterior</a></li>");
		}
		
		
		 // With more than five pages the bar always shows exactly five numbered links. Pages 1 and
		 // 2 show 1 to 5, pages in the middle are centred (12 pages, page 7 shows 5 to 9), and the
		 // last five pages show numero-4 to numero (12 pages, page 11 shows 8 to 12).
		 if(numero>5){
			if(pagina>2){
				
						// Reached only when pagina is at least 3 and at least five pages follow
						// it, so the centred window pagina-2 to pagina+2 never runs past numero.
						if(numero>=(pagina+5)){
							int i=pagina-2;
							for(; i<(pagina+3); i++){
								if(pagina==i){
									pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
											+ "<a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
											+ "</li>");
								}else{
								pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
										+ "<a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
										+ "</li>");
								}
							}
						}else if(pagina==numero){
								int i=pagina-4;
								for(; i<=numero; i++){
									if(pagina==i){
										pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
												+ "<a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
												+ "</li>");
									}else{
									pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
											+ "<a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
											+ "</li>");
									}
								}
							}else if(pagina==numero-1){
								int i=pagina-3;
								for(; i<=numero; i++){
									if(pagina==i){
										pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
												+ "<a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
												+ "</li>");
									}else{
									pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
											+ "<a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
											+ "</li>");
									}
								}
							}else if(pagina==numero-2){
								int i=pagina-2;
								for(; i<=numero; i++){
									if(pagina==i){
										pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
												+ "<a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
												+ "</li>");
									}else{
									pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
											+ "<a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
											+ "</li>");
									}
								}
							}else if(pagina==numero-3){
								int i=pagina-1;
								for(; i<=numero; i++){
									if(pagina==i){
										pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
												+ "<a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
												+ "</li>");
									}else{
									pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
											+ "<a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
											+ "</li>");
									}
								}
							}else if(pagina==numero-4){
								int i=pagina;
								for(; i<=numero; i++){
									if(pagina==i){
										pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
												+ "<a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
												+ "</li>");
									}else{
									pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
											+ "<a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
											+ "</li>");
									}
								}
							}
						
							
				}else if(pagina==1){
					int i=pagina;
					for(; i<(pagina+5); i++){
						if(pagina==i){
							pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
									+ "<a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
									+ "</li>");
						}else{
							pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
									+ "<a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
									+ "</li>");
						}
					}
				}else{
					// Only pagina 2 reaches here, so the window is 1 to 5, the same as for page 1.
					int i=pagina-1;
					for(; i<(pagina+4); i++){
						if(pagina==i){
							pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
									+ "<a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
									+ "</li>");
						}else{
						pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
								+ "<a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
								+ "</li>");
						}
					}
				}
			
		}else{
			// Five or fewer pages are all listed. With numero 0 the loop writes nothing.
			for(int i=1; i<=numero; i++){
				if(pagina==i){
					pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
							+ "<a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
							+ "</li>");
				}else{
				pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
						+ "<a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
						+ "</li>");
				}
			}
			
		}	
			
		// Siguiente and >> are active only while later pages exist. >> jumps straight to the last
		// page, numero.
		if(pagina<numero){	
		
			pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'>"
					+ "<a href='javascript:BuscarDocente("+siguiente+");'>Siguiente</a>"
					+ "</li>");
			pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'>"
					+ "<a href='javascript:BuscarDocente("+numero+");'> >> </a>"
					+ "</li>");
			
			
		}else{
			pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'>"
					+ "<a>Siguiente</a>"
					+ "</li>");
			pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'>"
					+ "<a> >> </a>"
					+ "</li>");
			}
		
			
			// Closes the ul, the paginate div, the second column div and the row div, in that
			// order.
			pw.println("</ul>"
					+ "</div>"
					+ "</div>"
					+ "</div>");
		}
		// Closes the three divs opened before the table: the bordered box, the plain div and the
		// dataTables wrapper. The paging block closes its own divs before this line.
		pw.println("</div></div></div>");
			
	}
	
	
}
