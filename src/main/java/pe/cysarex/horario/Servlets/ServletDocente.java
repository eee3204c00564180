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
import javax.servlet.http.HttpSession;
import pe.cysarex.horario.Beans.Area;
import pe.cysarex.horario.Beans.AreaDocente;
import pe.cysarex.horario.Beans.DisponibilidadDocente;
import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Beans.Merito;
import pe.cysarex.horario.Beans.PeriodoAcademico;
import pe.cysarex.horario.Beans.Plana;
import pe.cysarex.horario.Beans.PlanaDocente;
import pe.cysarex.horario.Beans.UbigeoDocente;
import pe.cysarex.horario.Services.AreaDocenteServices;
import pe.cysarex.horario.Services.AreaServices;
import pe.cysarex.horario.Services.DisponibilidadServices;
import pe.cysarex.horario.Services.DocenteServices;
import pe.cysarex.horario.Services.HorarioServices;
import pe.cysarex.horario.Services.MeritoServices;
import pe.cysarex.horario.Services.PeriodoAcademicoServices;
import pe.cysarex.horario.Services.PlanaDocenteServices;
import pe.cysarex.horario.Services.PlanaServices;
import pe.cysarex.horario.Services.UbigeoDocenteServices;
import pe.cysarex.horario.Services.ZonaServices;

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
	
	

    /**
     * Lista de docentes que dictan curso en el nivel secundaria,
     * para asignar el área apropiada.
     *
     * @param request El objeto {@link HttpServletRequest}.
     * @param response El objeto {@link HttpServletResponse}.
     * @throws IOException Error en I/O
     */
    
     private void listadoDocentesSecundaria(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DocenteServices servicios = new DocenteServices();
        AreaServices serviciosA = new AreaServices();
        AreaDocenteServices serviciosAD = new AreaDocenteServices();

        ArrayList<Docente> lista = null;
        ArrayList<Area> listaA = null;
        ArrayList<AreaDocente> listaAD = null;
        int cantidadAsignada = 0;
        listaA = serviciosA.cargarArea();
        lista = servicios.listarDocenteScundaria();

        String codigosArea = "";
        String codArea = "";
        String codDocente = "";
        int asignado = 0;
        String cadenaCodigoDocente = "";

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<table  cellpadding=\"0\" cellspacing=\"0\">"
                + "\t    <tr>"
                + "               <td height=\"10\"></td>"
                + "           </tr>"
                + "           <tr><td >"
                + "                   <div class=\"datagrid\">"
                + "                           <table border='1'>"
                + "                                   <thead>"
                + "                                       <tr >"
                + "                                           <th>N\u00b0</th>"
                + "                                           <th>APELLIDOS</th>"
                + "                                           <th>NOMBRES</th>");
        for (int i = 0; i < listaA.size(); i++) {

            pw.println("<th>" + listaA.get(i).getNombreArea() + "</th>");
            if (codigosArea == "") {
                codigosArea = codigosArea + listaA.get(i).getCodigoArea();
            } else {

                codigosArea = codigosArea + "#" + listaA.get(i).getCodigoArea();

            }
        }
        pw.println("</tr>" + "                                   </thead>"
                + "                                   <tbody>");
        int cont = 1;
        for (int i = 0; i < lista.size(); i++) {

            if (cadenaCodigoDocente.equals("")) {
                {
                    cadenaCodigoDocente = cadenaCodigoDocente + lista.get(i).getCod_pro();
                }
            } else {
                {
                    cadenaCodigoDocente = cadenaCodigoDocente + "," + lista.get(i).getCod_pro();
                }
            }
        }
        listaAD = serviciosAD.consultarAsignados(cadenaCodigoDocente);

        for (int i = 0; i < lista.size(); i++) {
            pw.println("<tr>");
            pw.println("   <td align='center'>" + cont + "</td>"
                    + "   <td>" + lista.get(i).getApe_pro() + "</td>"
                    + "   <td>" + lista.get(i).getNom_pro() + "</td>");
            for (int j = 0; j < listaA.size(); j++) {

                int dato = j + 1;
                codArea = "" + listaA.get(j).getCodigoArea();
                codDocente = "" + lista.get(i).getCod_pro();

                int valor = 0;
                for (int x = 0; x < listaAD.size(); x++) {

                    if ((listaAD.get(x).getCodigoArea() == listaA.get(j).getCodigoArea())) {
                        if (listaAD.get(x).getCodigoDocente().equals(lista.get(i).getCod_pro())) {
                            valor = 1;
                        }

                    }
                }
                if (valor == 1) {
                    pw.println("<td align='center' valign='middle'><a href=\"javascript:popup_QuitarSeleccion(" + codArea + "," + codDocente + ");\" class=\"regular\" ><img src=\"imagenes/icons/check_box.png\" /></a></td>");
                } else {
                    pw.println("<td align='center' valign='middle'><input type='checkbox' name='" + dato + "_docente_" + cont + "' value='" + codArea + "_" + codDocente + "'  /></td>");
                }
                valor = 0;

            }
            pw.println(" </tr>");
            cont++;
        }
        if (cont == 1) {
            pw.println("<tr><td colspan='7' align='center'>No hay Docentes</td></tr>");
        }

        int cantidad = cont - 1;
        pw.println("</tbody>"
                + "\t\t\t</table>"
                + "\t\t\t</div>"
                + "\t\t\t</td></tr></table><input type='hidden' id='codAreas' value='" + codigosArea + "' />" + "<input type='hidden' id='cantidad' value='" + cantidad + "' />");

    }

    
     /**
      * Registro de asignación de áreas a docentes del nivel secundaria.
      *
      * @param request El objeto {@link HttpServletRequest}.
      * @param response El objeto {@link HttpServletResponse}.
      */
    private void registrarAreaDocente(HttpServletRequest request, HttpServletResponse response) {
        AreaDocenteServices servicios = new AreaDocenteServices();

        String dato = request.getParameter("res");
        String ArrayGrande[] = dato.split("#");

        for (int i = 0; i < ArrayGrande.length; i++) {
            String ArrayChico[] = ArrayGrande[i].split("_");
            servicios.registrarAreaDocente(ArrayChico[1], ArrayChico[0]);
        }
    }

    /**
     * Muestra la tabla de disponibilidad del docente por turno y día
     * en el periodo indicado.
     *
     * @param request El objeto {@link HttpServletRequest}.
     * @param response El objeto {@link HttpServletResponse}.
     * @throws IOException Error en I/O
     */
    private void armarEdicion(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DocenteServices servicios = new DocenteServices();
        DisponibilidadServices serviciosDD = new DisponibilidadServices();
        Docente docente = new Docente();
        String codDoc = request.getParameter("codDoc");
        String periodo = request.getParameter("periodo");
        docente = servicios.NombreDocente(codDoc);
        String cadenaDia = serviciosDD.ConsultaDisponibilidad(codDoc, periodo);
        String cadena = "";

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        String TM = "";
        String TT = "";
        String TN = "";
        String arrayGrupo[] = cadenaDia.split("-");
        for (int i = 0; i < arrayGrupo.length; i++) {
            String arrayTD[] = arrayGrupo[i].split("#");
            if (arrayTD[0].equals("1")) {
                if (TM.equals("")) {
                    TM = TM + "0" + "-" + arrayTD[1];
                } else {
                    TM = TM + "-" + arrayTD[1];
                }
            } else if (arrayTD[0].equals("2")) {
                if (TT.equals("")) {
                    TT = TT + "0" + "-" + arrayTD[1];
                } else {
                    TT = TT + "-" + arrayTD[1];
                }
            } else if (arrayTD[0].equals("3")) {
                if (TN.equals("")) {
                    TN = TN + "0" + "-" + arrayTD[1];
                } else {
                    TN = TN + "-" + arrayTD[1];
                }
            }
        }
        String arrayDisponibilidad[] = {TM, TT, TN};
        String arrayHora[] = {"07:50 a 14:30", "15:00 a 19:00 ", "19:00 a 22:00"};
        String arrayTurno[] = {"MA\u00d1ANA", "TARDE", "NOCHE"};

        pw.println("<div style=\"border: 1px solid #CCCCCC;\">"
                + "                       <div class=\"table-header\">"
                + "                           <table width=\"100%\" >             <tbody>                 <tr>                     <td>DOCENTE: " + docente.getApe_pro() + ", " + docente.getNom_pro() + "</td>"
                + "                     <td align=\"right\">"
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
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >HORAS</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TURNO</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">LUNES</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MARTES</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MI\u00c9RCOLES</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">JUEVES</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">VIERNES</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">S\u00c1BADO</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TODOS</th>"
                + "                                       </tr>"
                + "                                   </thead>"
                + "                                   <tbody>");
        int dato = 0;
        int turno = 0;
        int posicion = 1;
        int cantidad;
        int dia = 0;
        for (int i = 0; i < 3; i++) {
            turno = i + 1;
            pw.println("<tr ><td align='center'>" + arrayHora[i] + "</td>"
                    + "<td>" + arrayTurno[i] + "</td>");
            for (int j = 1; j <= 6; j++) {

                if (arrayDisponibilidad[i] == "") {
                    pw.println("<td align='center' valign='middle'><input type='checkbox' value='" + turno + "#" + j + "' name='chk_" + posicion + "' /></td>");

                } else {
                    String arrayDias[] = arrayDisponibilidad[i].split("-");
                    for (int d = 0; d < arrayDias.length; d++) {
                        dia = Integer.parseInt(arrayDias[d]);

                        if (j == (dia)) {
                            dato = dato + 1;
                        } else {
                            dato = dato + 0;
                        }
                    }
                    cantidad = serviciosDD.asignadoDisponibilidad(codDoc, j, turno, periodo);

                    if (cantidad > 0) {
                        if (dato == 1) {
                            if (cadena.equals("")) {
                                cadena = turno + "#" + j;
                            } else {
                                cadena = cadena + "-" + turno + "#" + j;
                            }

                            pw.println("<td align='center' valign='middle' style='background-color:#9FCEF8'><input type='checkbox' value='" + turno + "#" + j + "' name='chk_" + posicion + "' checked disabled /></td>");
                        } else {
                            pw.println("<td align='center' valign='middle'><input type='checkbox' value='" + turno + "#" + j + "' name='chk_" + posicion + "' /></td>");
                        }
                    } else {
                        if (dato == 1) {

                            pw.println("<td align='center' valign='middle'><input type='checkbox' value='" + turno + "#" + j + "' name='chk_" + posicion + "' checked /></td>");
                        } else {
                            pw.println("<td align='center' valign='middle'><input type='checkbox' value='" + turno + "#" + j + "' name='chk_" + posicion + "' /></td>");
                        }
                    }
                    dato = 0;

                }
                posicion++;
            }
            pw.println("    <td align='center'><a href='javascript:seleccionar_todo(" + turno + ");'> <img src='imagenes/icons/check_box.png'></a>"
                    + " </td>"
                    + "" + "</tr> ");
        }

        pw.println("<!--<td align='center' valign='middle'><a href='javascript:seleccionar_todo();'> <img src='imagenes/icons/check_box.png'></a></td> </tr>-->"
                + "               </tbody>"
                + "           </table> <input type=hidden id='dato' value='1'> <input type='hidden' id='selec' value='" + cadena + "' >"
                + "       </div>"
                + "   </div>"
                + "   <center>"
                + "       <table border='0'>"
                + "           <tr>"
                + "               <td height='10' colspan='3'></td>"
                + "           </tr>"
                + "           <tr>"
                + "               <td style='background-color:#9FCEF8;  border: 1px solid black;'  width='20'> </td>"
                + "               <td width='10'> </td>"
                + "               <td >Este color muestra que ya tiene asignado un  curso en ese d\u00eda.</td>"
                + "           </tr>"
                + "           <tr>"
                + "               <td height='10' colspan='3'></td>"
                + "           </tr>"
                + "       </table>"
                + "   </center>"
                + "</div>");

    }

     /**
      * Lista de docentes disponibles según turno, día y curso,
      * como un select HTML.
      *
      * @param request El objeto {@link HttpServletRequest}.
      * @param response El objeto {@link HttpServletResponse}.
      * @throws IOException Error en I/O
      */
    private void cargarDocentesDisponibles(HttpServletRequest request, HttpServletResponse response) throws IOException {
        AreaDocenteServices servicios = new AreaDocenteServices();
        ArrayList<AreaDocente> lista = null;

        String nombre = request.getParameter("nombre");
        String accion = request.getParameter("accion");
        String codTurno = request.getParameter("codTurno");
        String codcurso = request.getParameter("codCurso");
        String dia = request.getParameter("dia");
        lista = servicios.cargarDocentesDisponibles(codTurno, dia, codcurso);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<select id='" + escapeHtml(nombre) + "' class='form-control validate[required]' onChange='" + ServletUbigeo.manejador(accion) + "'>");
        pw.println("<option value=''>[Seleccione]</option>");
        for (int i = 0; i < lista.size(); i++) {
            pw.println("<option value='" + lista.get(i).getCodigoDocente() + "'>" + lista.get(i).getApellidoDocente() + ", " + lista.get(i).getNombreDocente() + "</option>");
        }
        pw.println("</select>");
    }

     /**
      * Registro de disponibilidad según turno y día de la semana por docente.
      * Responde 1 o 2 según el resultado del registro, y 0 en otro caso.
      *
      * @param request El objeto {@link HttpServletRequest}.
      * @param response El objeto {@link HttpServletResponse}.
      * @throws IOException Error en I/O
      */
    private void RegistrarDisp(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DisponibilidadServices servicios = new DisponibilidadServices();

        String codDoc = request.getParameter("codDoc");
        String DiaDis = request.getParameter("DiaDis");
        String periodo = request.getParameter("periodo");
        int dato;

        dato = servicios.registrarDisponibilidad(codDoc, DiaDis, periodo);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        if (dato == 1) {
            pw.println("1");
        } else if (dato == 2) {
            pw.println("2");
        } else {
            pw.println("0");
        }

    }



    /**
     * writes one page of teachers as an HTML table with one column per area,
     * marking the areas already assigned, followed by the pagination links
     */
    private void buscarDocenteSecundaria(HttpServletRequest request,
            HttpServletResponse response) throws IOException {
        DocenteServices servicios = new DocenteServices();
        AreaServices serviciosA = new AreaServices();
        AreaDocenteServices serviciosAD = new AreaDocenteServices();
        ArrayList<Docente> lista = null;
        ArrayList<Area> listaA = null;
        ArrayList<AreaDocente> listaAD = null;
        String apellidoDocente = request.getParameter("apellidoDocente");
        int cantRegistro = 0;
        int cantidadAsignada = 0;
        // Loaded once per request; its order fixes the column order of the grid.
        listaA = serviciosA.cargarArea();
        String codigosArea = "";
        String codArea = "";
        String codDocente = "";
        int asignado = 0;
        String cadenaCodigoDocente = "";
        int verificarCruce = 0;
        // Both cantidad and pagina must be integer parameters; a missing or non-numeric value
        // makes parseInt throw NumberFormatException.
        int cant = Integer.parseInt(request.getParameter("cantidad"));
        int pagina = Integer.parseInt(request.getParameter("pagina"));
        // Offset of the first record on the requested page. With pagina 3 and cant 10, inicio is
        // 20 and the row numbers start at 21.
        int inicio = (pagina - 1) * cant;
        lista = servicios.listaDocentes(apellidoDocente, inicio, cant);
        cantRegistro = servicios.cantListaDocente(apellidoDocente);
        // Ceiling division for the page count. With 23 records and cant 10 this gives 2 with
        // remainder 3, so numero becomes 3. cant must not be zero, or this int division throws
        // ArithmeticException.
        int numero = cantRegistro / cant;
        int resto = cantRegistro % cant;
        if (resto > 0)
            numero++;
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        // Writes a fragment, not a full document, with the header bar, the assign button and the
        // fixed first three column titles.
        pw.println("<div style=\"border: 1px solid #CCCCCC;\">"
                + "                       <div class=\"table-header\">"
                + "                           <table width=\"100%\" height=\"60\">"
                + "             <tbody>"
                + "                 <tr>"
                + "                     <td>Listado de Docentes</td>"
                + "                     <td align=\"right\">"
                + "                         <button class=\"btn btn-sm btn-warning\" onclick=\"validar_asignar();\" type=\"button\">"
                + "                                               <i class=\"ace-icon fa fa-check icon-on-right bigger-110\"></i>"
                + "                                               Asignar \u00c1rea"
                + "                                           </button>"
                + "                     </td>" + "                     <td width=\"10\"></td>"
                + "                 </tr>" + "             </tbody>"
                + "         </table>" + "                       </div>"
                + "                       <div>"
                + "                           <div class=\"dataTables_wrapper form-inline n o-footer\" id=\"sample-table-2_wrapper\">"
                + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >"
                + "                                   <thead>"
                + "                                       <tr role=\"row\">"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N\u00b0</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">APELLIDOS</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">NOMBRES</th>");
        int canti = 0;
        // Headers and cells both follow listaA order, so column j in every row belongs to the same
        // area as header j. codigosArea collects the codes separated by "#", for example 3#5#8.
        for (int i = 0; i < listaA.size(); i++) {
            canti++;
            pw.println(
                    "<th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">"
                            + escapeHtml(String.valueOf(listaA.get(i).getNombreArea())) + "</th>");
            if (codigosArea == "") {
                codigosArea = codigosArea + listaA.get(i).getCodigoArea();
            } else {
                codigosArea = codigosArea + "#" + listaA.get(i).getCodigoArea();
            }
        }
        codigosArea.split("#");
        pw.println("</tr>" + "                                   </thead><tbody>");
        int cont_ini = 0;
        int cont_fin = 0;
        // Row numbers continue across pages instead of restarting at 1.
        int cont = inicio + 1;
        // Joins the page's teacher codes with commas, so the assignments for the whole page come
        // back in one query instead of one per teacher.
        for (int i = 0; i < lista.size(); i++) {
            if (cadenaCodigoDocente.equals("")) {
                cadenaCodigoDocente = cadenaCodigoDocente + lista.get(i).getCod_pro();
            } else {
                cadenaCodigoDocente = cadenaCodigoDocente + "," + lista.get(i).getCod_pro();
            }

        }
        // Fetched once for every teacher on the current page and reused for every cell below.
        listaAD = serviciosAD.consultarAsignados(cadenaCodigoDocente);

        for (int i = 0; i < lista.size(); i++) {
            if (i == 0)
                cont_ini = cont;
            pw.println("<tr>");
            pw.println("   <td align='center'>" + cont + "</td>" + "   <td>"
                    + escapeHtml(String.valueOf(lista.get(i).getApe_pro())) + "</td>" + "   <td>"
                    + escapeHtml(String.valueOf(lista.get(i).getNom_pro())) + "</td>");

            for (int j = 0; j < listaA.size(); j++) {
                int dato = (j + 1);
                codArea = listaA.get(j).getCodigoArea() + "";
                codDocente = lista.get(i).getCod_pro() + "";
                int valor = 0;
                // A cell counts as assigned when any returned assignment matches both this area
                // and this teacher. Each cell scans the whole assignment list.
                for (int x = 0; x < listaAD.size(); x++) {
                    if (listaAD.get(x).getCodigoArea() == listaA.get(j).getCodigoArea()) {
                        if (listaAD.get(x).getCodigoDocente().equals(lista.get(i).getCod_pro())) {
                            valor = 1;
                        }
                    }
                }
                if (valor == 1) {
                    // One extra service call is made per assigned cell. A nonzero result selects
                    // the highlighted variant below.
                    verificarCruce = servicios.verificarCruces(codDocente, codArea);
                    if (verificarCruce == 0) {
                        // The div id joins area and teacher codes, so each assigned cell on the
                        // page has a distinct id.
                        pw.println(
                                "<td align='center' valign='middle' >"
                                        + "     <div id='div_" + codArea + "_" + codDocente + "'>"
                                        + "         <a href=\"javascript:verificarCruces(" + codArea + ","
                                        + codDocente + "," + codArea + "," + cont + ");\" class=\"regular\" >"
                                        + "             <img src=\"imagenes/icons/check_box.png\" />"
                                        + "         </a>"
                                        + "     </div>"
                                        + "</td>");
                    } else {
                        // Same markup as the branch above, except for the background colour that
                        // marks a nonzero verificarCruces result.
                        pw.println(
                                "<td align='center' valign='middle'  style='background-color:#D0EAFF'>"
                                        + "     <div id='div_" + codArea + "_" + codDocente + "'>"
                                        + "         <a href=\"javascript:verificarCruces(" + codArea + ","
                                        + codDocente + "," + codArea + "," + cont + ");\" class=\"regular\" >"
                                        + "             <img src=\"imagenes/icons/check_box.png\" />"
                                        + "         </a>" + "     </div>" + "</td>");

                    }
                } else {
                    // Only unassigned pairs get a checkbox. The name joins the area code with the
                    // absolute row number, for example 5_docente_21 on page 3 of 10. The value
                    // joins area and teacher codes.
                    pw.println(
                            "<td align='center' valign='middle'><input type='checkbox' name='" + codArea + "_docente_"
                                    + cont
                                    + "' value='" + codArea + "_" + codDocente + "'  /></td>");
                }
                valor = 0;
            }
            pw.println(" </tr>");
            cont++;
        }
        // Last row number shown. cont_ini stays 0 when the page has no rows.
        cont_fin = cont - 1;
        // Adds the N°, APELLIDOS and NOMBRES columns, so the empty-list message spans the full
        // table width.
        canti = canti + 3;
        // cont stays at 1 only when page 1 returned no teachers.
        if (cont == 1) {
            pw.println("<tr><td colspan='" + canti + "' align='center'>No hay docente para asignar</td></tr>");
        }

        // Holds the last row number on the page, not the row count. Page 3 with 10 rows gives 30.
        int cantidad = cont - 1;
        pw.println("</tbody>\t\t\t</table>"
                + "                       <input type='hidden' id='codAreas' value='" + codigosArea + "' />"
                + "                       <input type='hidden' id='cantidad' value='" + cantidad + "' />"
                + "\t\t\t</table>");
        // Impresion de Paginacion
        if (cantRegistro >= cantidad) {
            // The pagination block is written only when the total record count is at least the
            // last row number on this page.
            pw.println("<div class='row'><div class='col-xs-6'>" + "<div class='dataTables_info' "
                    + "id='sample-table-2_info' role='status' aria-live='polite'> "
                    + "Mostrando del " + cont_ini + " al " + cont_fin + " de " + cantRegistro + " Docente(s)"
                    + "</div> "
                    + "</div> " + "<div class='col-xs-6'> "
                    + "<div class='dataTables_paginate paging_simple_numbers' id='sample-table-2_paginate'>"
                    + "<ul class='pagination'>");
            int anterior = pagina - 1;
            int siguiente = pagina + 1;
            // On page 1 the first and previous links are written without a href, so they cannot be
            // followed.
            if (pagina > 1) {
                pw.println(
                        "<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:buscarDocente(1);'> << </a></li>");
                pw.println(
                        "<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:"
                                + "buscarDocente(" + anterior + ");'>Anterior</a>"
                                + "</li>");
            } else {
                pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a> << </a></li>");
                pw.println(
                        "<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a>Anterior</a></li>");
            }
            if (numero > 5) {
                if (pagina > 2) {
                    // With more than five pages a five-link window is shown. Away from the end it
                    // centres on the current page, so pagina 4 of 20 lists 2 to 6.
                    if (numero >= pagina + 5) {
                        for (int i = pagina - 2; i < pagina + 3; i++) {
                            if (pagina == i) {
                                pw.println(
                                        "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                + i + ");'>" + i + "</a>"
                                                + "</li>");
                            } else {
                                pw.println(
                                        "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                + i + ");'>" + i + "</a>"
                                                + "</li>");
                            }
                        }
                    } else {
                        // Here pagina is within four of the last page, so every branch below
                        // prints numero-4 through numero. For example, pagina 6 of 8 lists 4 to 8.
                        if (pagina == numero) {
                            for (int i = pagina - 4; i <= numero; i++) {
                                if (pagina == i) {
                                    pw.println(
                                            "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
                                                    + "<a href='javascript:buscarDocente(" + i + ");'>" + i + "</a>"
                                                    + "</li>");
                                } else {
                                    pw.println(
                                            "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
                                                    + "<a href='javascript:buscarDocente(" + i + ");'>" + i + "</a>"
                                                    + "</li>");
                                }
                            }

                        } else if (pagina == numero - 1) {
                            for (int i = pagina - 3; i <= numero; i++) {
                                if (pagina == i) {
                                    pw.println(
                                            "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                    + i + ");'>" + i + "</a>"
                                                    + "</li>");
                                } else {
                                    pw.println(
                                            "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                    + i + ");'>" + i + "</a>"
                                                    + "</li>");
                                }
                            }
                        } else if (pagina == numero - 2) {
                            for (int i = pagina - 2; i <= numero; i++) {
                                if (pagina == i) {
                                    pw.println(
                                            "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                    + i + ");'>" + i + "</a>"
                                                    + "</li>");
                                } else {
                                    pw.println(
                                            "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                    + i + ");'>" + i + "</a>"
                                                    + "</li>");
                                }
                            }
                        } else if (pagina == numero - 3) {
                            for (int i = pagina - 1; i <= numero; i++) {
                                if (pagina == i) {
                                    pw.println(
                                            "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                    + i + ");'>" + i + "</a>"
                                                    + "</li>");
                                } else {
                                    pw.println(
                                            "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                    + i + ");'>" + i + "</a>"
                                                    + "</li>");
                                }
                            }
                        } else if (pagina == numero - 4) {
                            for (int i = pagina; i <= numero; i++) {
                                if (pagina == i) {
                                    pw.println(
                                            "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                    + i + ");'>" + i + "</a>"
                                                    + "</li>");
                                } else {
                                    pw.println(
                                            "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                    + i + ");'>" + i + "</a>"
                                                    + "</li>");
                                }
                            }
                        }
                    }

                } else {
                    // Pages 1 and 2 both show links 1 to 5, so the window never starts below page
                    // 1.
                    if (pagina == 1) {
                        for (int i = pagina; i < pagina + 5; i++) {
                            if (pagina == i) {
                                pw.println(
                                        "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                + i + ");'>" + i + "</a>"
                                                + "</li>");
                            } else {
                                pw.println(
                                        "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                + i + ");'>" + i + "</a>"
                                                + "</li>");
                            }
                        }
                    } else {
                        for (int i = pagina - 1; i < pagina + 4; i++) {
                            if (pagina == i) {
                                pw.println(
                                        "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                + i + ");'>" + i + "</a>"
                                                + "</li>");
                            } else {
                                pw.println(
                                        "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                                + i + ");'>" + i + "</a>"
                                                + "</li>");
                            }
                        }
                    }

                }
            } else {
                // With five pages or fewer, every page gets a link.
                for (int i = 1; i <= numero; i++) {
                    if (pagina == i) {
                        pw.println(
                                "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                        + i + ");'>" + i + "</a>"
                                        + "</li>");
                    } else {
                        pw.println(
                                "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                        + i + ");'>" + i + "</a>"
                                        + "</li>");
                    }
                }
            }
            // Next and last links are active only before the last page. The last link jumps to
            // numero.
            if (pagina < numero) {
                pw.println(
                        "<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                + siguiente + ");'>Siguiente</a>"
                                + "</li>");
                pw.println(
                        "<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'><a href='javascript:buscarDocente("
                                + numero + ");'> >> </a>"
                                + "</li>");
            } else {
                pw.println(
                        "<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'><a>Siguiente</a></li>");
                pw.println(
                        "<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'><a> >> </a></li>");
            }
            pw.println("</ul></div></div></div>");

        }
        pw.println("</div></div></div>");
    }

    /**
     * removes the assignment of an area from a teacher
     */
    private void quitarAreaDocente(HttpServletRequest request, HttpServletResponse response) {
        // Passes the raw request parameters straight to the service and writes nothing to the
        // response.
        AreaDocenteServices servicios = new AreaDocenteServices();
        String codigoDocente = request.getParameter("codigoDocente");
        String codigoArea = request.getParameter("codigoArea");

        servicios.quitarAreaDocente(codigoDocente, codigoArea);
    }


	private void buscarUsuarioDocente(HttpServletRequest request,HttpServletResponse response)throws IOException{
	        
		DocenteServices servicios = new DocenteServices();
		ArrayList<Docente> lista = null;
                
		String apellido = request.getParameter("apellido");
                int cantidad = Integer.parseInt(request.getParameter("cantidad"));
                int pagina = Integer.parseInt(request.getParameter("pagina"));
                
                int cantRegistro=0;
                int inicio=(pagina-1)*cantidad;
                int cantidadAsignada=0;
                int asignado=0;
                
        String cadenaCodigoDocente="";
                
                cantRegistro = servicios.cantListaDocente(apellido);
                int numero = cantRegistro/cantidad;
                int resto= cantRegistro%cantidad;
                if(resto>0){
                    numero++;
                }

		lista =servicios.buscarUsuarioDocente(apellido,inicio,cantidad);
		
                response.setContentType("text/html");
                PrintWriter pw = response.getWriter();
                int dato=0;
                
		pw.println("<div style=\"border: 1px solid #CCCCCC;\">"
				+ "                       <div class=\"table-header\">"
				+ "                           <table width=\"100%\" height=\"60\">"
				+ ""
				+ "             <tbody>"
				+ "                 <tr>"
				+ "                     <td>Listado de Usuarios Docente</td>"
				+ "                     <td align=\"right\">"
				+ "                         <button class=\"btn btn-sm btn-warning\" onclick=\"exportarUsuario();\" type=\"button\">"
				+"                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>"
				+"                                               Exportar lista de usuarios"
				+"                                           </button>"
                                + "                         <button class=\"btn btn-sm btn-warning\" onclick=\"exportarTodoUsuario();\" type=\"button\">"
				+"                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>"
				+"                                               Exportar todos"
				+"                                           </button>"
				+"                     </td>"
				+ "                     <td width=\"10\"></td>"
				+ "                 </tr>" + ""
				+ "             </tbody>" + "         </table>"
				+ ""
				+ "                       </div>"
				+ ""
				+ "                       <div>"
				//*****inicio de datagrid1
				+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">"
				+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >"
				+ "                                   <thead>"
				+ "                                       <tr role=\"row\">"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">APELLIDOS</th>"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">NOMBRES</th>"
				+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CODIGO USUARIO</th>"
				+ "                                       </tr>"
				+ "                                   </thead>" + ""
				+ "                                   <tbody>");
		int cont_ini = 0;
		int cont_fin = 0;
                int cont=inicio+1;
		for (int i = 0; i < lista.size(); i++) {
			if(i==0){
				cont_ini = cont;
			}
			if (cont%2 == 0) {
				pw.println("<tr class=\"alt\" >");
			} else {
				pw.println("<tr >");
			}
			pw.println("    <td align='center'>"+cont+"</td>" + "    <td >"
					+ lista.get(i).getApe_pro() + "</td>"+"    <td >"
					+ lista.get(i).getNom_pro() + "</td>" +
					"    <td align='center'>"
					+ lista.get(i).getCodDocenteId()
					+ "</td>");
		    pw.println("</tr>");
			cont++;
		}
		cont_fin = cont-1;
		if(cont==1){
			pw.println("<tr><td colspan='4' align='center'>No hay Docentes registrados</td></tr>");
		}
		/*
		 * FIN DEL DATGRID
		 * */
		pw.println("       </tbody>"
				+ "			</table>");
		//*******************************PAGINADOR**********************************************
		if(cantRegistro>=cantidad){
			 pw.println("<div class='row'>"
			             	+ "<div class='col-xs-6'>"
			             	+ "<div class='dataTables_info' id='sample-table-2_info' role='status' aria-live='polite'> Mostrando del "+cont_ini+" al "+cont_fin+" de "+cantRegistro+" Docente(s)"
			             	+ "</div> "
			             + "</div> "
			             + "<div class='col-xs-6'> "
			             + 	"<div class='dataTables_paginate paging_simple_numbers' id='sample-table-2_paginate'>"
				 		+ "<ul class='pagination'>");
			        
	        
	        int anterior=pagina-1;
	        int siguiente=pagina+1;
	        if(pagina>1){
	         pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:BuscarDocente(1);'> << </a></li>");
	         pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:BuscarDocente("+anterior+");'>Anterior</a>"
				 	+ "</li>");
	        }else{
	        	pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a> << </a></li>");
	        	pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a>Anterior</a></li>");
	        }
	         if(numero>5){
	         	
	         	if(pagina>2){
	         		if(numero>=pagina+5){
	         			for (int i =pagina-2; i < pagina+3; i++) {
				 			if(pagina==i){
				 				pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
				 						   + "</li>");
				 			}else{
				 				pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
					 					+ "</li>");
				 			}
			 			}
	         		}else if(pagina==numero){
	         			for (int i =pagina-4; i<=numero; i++) {
				 			if(pagina==i){
				 				pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
				 						   + "</li>");
				 			}else{
				 				pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
					 					+ "</li>");
				 				}
			 			}
	         		}else if(pagina==numero-1){
	         			for (int i =pagina-3; i<=numero; i++) {
				 			if(pagina==i){
				 				pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
				 						   + "</li>");
				 			}else{
				 				pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
					 					+ "</li>");
				 				}
			 			}
	         		}else if(pagina==numero-2){
	         			for (int i =pagina-2; i<=numero; i++) {
				 			if(pagina==i){
				 				pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
				 						   + "</li>");
				 			}else{
				 				pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
					 					+ "</li>");
				 				}
			 			}
	         		}else if(pagina==numero-3){
	         			for (int i =pagina-1; i<=numero; i++) {
				 			if(pagina==i){
				 				pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
				 						   + "</li>");
				 			}else{
				 				pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
					 					+ "</li>");
				 				}
			 			}
	         		}else if(pagina==numero-4){
	         			for (int i =pagina; i<=numero; i++) {
				 			if(pagina==i){
				 				pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
				 						   + "</li>");
				 			}else{
				 				pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
					 					+ "</li>");
				 				}
			 			}
	         		}
	         		
	         	}else{
	         		if(pagina==1){
	         			for (int i =pagina; i<pagina+5; i++) {
				 			if(pagina==i){
				 				pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
				 						   + "</li>");
				 			}else{
				 				pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
					 					+ "</li>");
				 				}
			 			}
	         		}else{
	         			for (int i =pagina-1; i<pagina+4; i++) {
				 			if(pagina==i){
				 				pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
				 						   + "</li>");
				 			}else{
				 				pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
					 					+ "</li>");
				 				}
			 			}
	         		}
	         	}
	         	
	         }else{
	         	for (int i =1; i<=numero; i++) {
		 		
		 			if(pagina==i){
		 				pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
		 						   + "</li>");
		 			}else{
		 				pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:BuscarDocente("+i+");'>"+i+"</a>"
			 					+ "</li>");
		 				}
		 			}
	         }
	         if(pagina<numero){
                     pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'><a href='javascript:BuscarDocente("+(siguiente)+");'>Siguiente</a>"
	                     + "</li>");
         		pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'><a href='javascript:BuscarDocente("+(numero)+");'> >> </a>"
                     + "</li>");
	         	
	         }else{
	         	pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'><a>Siguiente</a></li>");
	         	pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'><a> >> </a></li>");
	         }
                pw.println("</ul></div></div></div>");

		}
		
		//*******************************PAGINADOR**********************************************
		
		pw.println("</div>" +
				"</div>" +
				"</div>");
		
	}
        
        private void listarTodoUsuDocente(HttpServletRequest request,HttpServletResponse response)throws IOException{
	        
		DocenteServices servicios = new DocenteServices();
		ArrayList<Docente> lista = null;
                
		String apellido = request.getParameter("apellido");

		lista =servicios.listarTodoUsuDocente();
		
                response.setContentType("text/html");
                PrintWriter pw = response.getWriter();
                int dato=0;
                
		pw.println("<table  cellpadding=\"0\" cellspacing=\"0\">"
				+ "	    <tr>"
                                + "               <td height=\"10\"></td>"
                                + "           </tr>"
                                + "           <tr>"
				+ "<td width=\"550\">"

				+ "                   <div class=\"datagrid\">"
				+ "                           <table >"

				+ "                                   <thead>"
				+ "                                       <tr >"
				+ "                                           <th>N°</th>"
				+ "                                           <th>APELLIDOS</th>"
				+ "                                           <th>NOMBRES</th>"
				+ "                                           <th>CODIGO USUARIO</th>"
				+ "                                       </tr>"
				+ "                                   </thead>" + ""
				+ "                                   <tbody>");
		int cont = 1;
		for (int i = 0; i < lista.size(); i++) {
			if (cont%2 == 0) {
				pw.println("<tr class=\"alt\" >");
			} else {
				pw.println("<tr >");
			}
			pw.println("    <td align='center'>"+cont+"</td>" + "    <td >"
					+ lista.get(i).getApe_pro() + "</td>"+"    <td >"
					+ lista.get(i).getNom_pro() + "</td>" +
					"    <td align='center'>"
					+ lista.get(i).getCodDocenteId()
					+ "</td>");
		    pw.println("</tr>");
			cont++;
		}
		if(cont==1){
			pw.println("<tr><td colspan='7' align='center'>No hay Docentes registrados</td></tr>");
		}
                pw.println("</tbody>"
				+ "			</table>"
                                + "			</div>"
                                + "			</td></tr></table>");
                
	}
        
        private void cargarDocentesDisponiblesEdit(HttpServletRequest request, HttpServletResponse response)throws IOException {
            AreaDocenteServices servicios = new AreaDocenteServices();
            ArrayList<AreaDocente> lista = null;
            String nombre = request.getParameter("nombre");
            String accion = request.getParameter("accion");
            String codTurno = request.getParameter("codTurno");
            String codcurso = request.getParameter("codCurso");
            String codDocente = request.getParameter("codDoc");
            String dia = request.getParameter("dia");
                    
            System.out.println(codDocente);

                lista =servicios.cargarDocentesDisponibles(codTurno,dia,codcurso);

                response.setContentType("text/html");
                PrintWriter pw = response.getWriter();

                pw.println("<select id='"+escapeHtml(nombre)+"' class='form-control validate[required]' "
                                + "onChange='"+ServletUbigeo.manejador(accion)+"'>");
                pw.println("<option value=''>[Seleccione]</option>");
                for (int i = 0; i < lista.size(); i++) {
                    
                    if(codDocente.equals(lista.get(i).getCodigoDocente())){
                        pw.println("<option value='"+lista.get(i).getCodigoDocente()+"' selected>"+lista.get(i).getApellidoDocente()+", "+lista.get(i).getNombreDocente()+"</option>");
                    }else{
                        pw.println("<option value='"+lista.get(i).getCodigoDocente()+"'>"+lista.get(i).getApellidoDocente()+", "+lista.get(i).getNombreDocente()+"</option>");
                    }
                }
                pw.println("</select>");
	}

	


	/**
	 * Metodo para buscar Docentes
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	private void buscarUsuarioDocenteDatos(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		
		DocenteServices servicios = new DocenteServices();
		ArrayList<Docente> lista = null;
		String apellido = request.getParameter("apellido");
		int pagina = Integer.parseInt(request.getParameter("pagina"));
		int cantidad = Integer.parseInt(request.getParameter("cantidad"));
		int cantRegistro = 0;
		
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		int inicio = (pagina - 1) * cantidad;
		
		lista = servicios.buscarUsuarioDocente(apellido, inicio, cantidad);
		cantRegistro = servicios.cantListaDocente(apellido);
		// numero = total de paginas
		int numero = cantRegistro / cantidad;
		int resto = cantRegistro % cantidad;
		if (resto > 0){
			numero++;
		}
	
		int dato = 0;
		
		pw.println("<div style=\"border: 1px solid #CCCCCC;\">" +
            "                       " +
            "<div class=\"table-header\">" +
            "                           <table width=\"100%\" >" +
            "             <tbody>" +
            "                 <tr>" +
            "                     <td>Listado de Docentes</td>" +
            "                     <td align=\"right\">" +
            "                     </td>" +
            "                     <td width=\"10\"></td>" +
            "                 </tr>" +
            "             </tbody>" +
            "         </table>" +
            "                       " +
            "</div>" +
            "                       " +
            "<div>" +
            "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">" +
            "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >" +
            "                                   <thead>" +
            "                                       <tr role=\"row\">" +
            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>" +
            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">APELLIDOS</th>" +
            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">NOMBRES</th>" +
            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">DATOS PERSONALES</th>" +
            "                                       </tr>" +
            "                                   </thead>" +
            "                                   <tbody>");
		
		int cont = inicio + 1;
		int cont_ini = 0;
		int cont_fin = 0;
		
		for(int i = 0; i < lista.size(); i++){
			if (i == 0){
				cont_ini = cont;
			}
			String codDoc = "" + lista.get(i).getCod_pro();
			int cant = servicios.cantidadDocenteDatos(codDoc);
			
			if((cont % 2 == 0)){
			    pw.println("<tr class=\"alt\" >");
			}else{
			    pw.println("<tr >");
			}
			pw.println(
					"    <td align='center' width='25' >" + cont + "</td>" +
					"    <td width='170'>" + escapeHtml(lista.get(i).getApe_pro())+"</td>" +
					"    <td width='170'>" + escapeHtml(lista.get(i).getNom_pro())+"</td>");
				
			// si el docente ya tiene datos registrados se ofrece modificar, si no registrar
			if (cant>0)
			{
				pw.println(
						"    <td align='center' width='25'>" +
						"<a href=\"javascript:armarRegistroEdit(" + lista.get(i).getCod_pro() + ",'"+  escapeHtml(escapeJs(lista.get(i).getApe_pro()))+ ", " +  escapeHtml(escapeJs(lista.get(i).getNom_pro())) + "');\" class=\"regular\" >" +
						"<img src=\"imagenes/icons/page_edit.png\" / title=\"Click para [Modificar]\"> </a></td>");
			}
			else
			{
				pw.println(
					"    <td align='center' width='25'>" +
					"<a href=\"javascript:armarRegistro(" + lista.get(i).getCod_pro() + ",'"+  escapeHtml(escapeJs(lista.get(i).getApe_pro()))+ ", " +  escapeHtml(escapeJs(lista.get(i).getNom_pro())) + "');\" class=\"regular\" >" +
					"<img src=\"imagenes/icons/page_add.png\" / title=\"Click para [Registrar]\"></a></td>");
			}
			pw.println("</tr>");
			cont++;	
		}
		cont_fin = cont - 1;
		if (cont == 1){
			pw.println("<tr><td colspan='4' align='center'>No hay Docentes registrados</td></tr>");
		}
		
		pw.println(			
                "       </tbody>" +
                "\t\t\t</table>");

		if (cantRegistro >= cantidad){
				pw.println(
                "<div class='row'>" +
                "<div class='col-xs-6'>" +
                "<div class='dataTables_info' id='sample-table-2_info' role='status' aria-live='polite'> Mostrando del " + cont_ini + 
                " al " + cont_fin + " de " + cantRegistro + " Docente(s)" + "</div> " + 
                "</div> " +
                "<div class='col-xs-6'> " +
                "<div class='dataTables_paginate paging_simple_numbers' id='sample-table-2_paginate'>" +
                "<ul class='pagination'>");
                
				int anterior = pagina - 1;
		        int siguiente = pagina + 1;
		        
		        if (pagina > 1){
		        	pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:BuscarDocente(1);'> << </a></li>");
		        	pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:BuscarDocente(" + anterior +");'>Anterior</a>" +
		        			"</li>");
		        }else{
		        	pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a> << </a></li>");

		        	pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a>Anterior</a></li>");
		        }

		        // se muestran como maximo 5 enlaces de pagina alrededor de la pagina actual
		        if (numero > 5){
		        	if(pagina > 2){
		        		if (numero >= (pagina+5)){
		        			for (int i=(pagina-2); i < (pagina+3); i++){		        	
		        				if (pagina == i)
		        					pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" +
		        							"</li>");
		        				else
		        					pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" +
		        							"</li>");
		        			}
		        		}else{
		        			if(pagina == numero){
		        				for (int i=(pagina-4); i <= (numero); i++){		        	
		        					if (pagina == i)
		        						pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" +
		        								"</li>");
		        					else
		        						pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" +
		        								"</li>");
		        				}
		        			}else{
		        				if (pagina == (numero-1)){
		        					for (int i=(pagina-3); i <= (numero); i++){		        	
		        						if (pagina == i)
		        							pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" +
		        									"</li>");
		        						else
		        							pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" +
		        									"</li>");
		        					}
		        				}else{
		        					if (pagina == (numero-2)){
		        						for (int i=(pagina-2); i <= (numero); i++){		        	
		        							if (pagina == i)
		        								pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" +
		        										"</li>");
		        							else
		        								pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" +
		        										"</li>");
		        						}
		        					}else{
		        						if (pagina == (numero-3)){
		        							for (int i=(pagina-1); i <= (numero); i++){		        	
		        								if (pagina == i)
		        									pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" +
		        											"</li>");
		        								else
		        									pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" +
		        											"</li>");
		        							}
		        						}else{
		        							if (pagina == (numero-4)){
		        								for (int i=pagina; i <= (numero); i++){		        	
		        									if (pagina == i)
		        										pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" +
		        												"</li>");
		        									else
		        										pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" +
		        												"</li>");
		        								}
		        							}
		        						}
		        					}
		        				}
		        			}
		        		}
		        	}else{
		        		if(pagina == 1){
		        			for (int i=pagina; i < (pagina+5); i++){		        	
		        				if (pagina == i)
		        					pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" +
		        							"</li>");
		        				else
		        					pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" +
		        							"</li>");
		        			}
		        		}else{
		        			for (int i=(pagina-1); i < (pagina+4); i++){		        	
		        				if (pagina == i)
		        					pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" +
		        							"</li>");
		        				else
		        					pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" +
		        							"</li>");
		        			}
		        		}
		        	}
		        }else{
		        	for (int i=1; i <= numero; i++){		        	
		        		if (pagina == i)
		        			pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" +
		        					"</li>");
		        		else
		        			pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + i + ");'>" + i + "</a>" +
		        					"</li>");
		        	}
		        }
		        
		        if (pagina < numero){
		        	pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + siguiente +");'>Siguiente</a>" +
		        			"</li>");
		        	pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(" + numero +");'> >> </a>" +
		        			"</li>");
		        }else{
		        	pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'><a>Siguiente</a></li>");
		        	pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'><a> >> </a></li>");
		        }
		        
		        pw.println(
		        		"</ul>" + 
						"</div>" + 
						"</div>" + 
						"</div>");
		}

		pw.println(
				"</div>"+
				"</div>" +
	            "</div>");
	}
	
	/**
	 * Metodo para Armar el Registro del Docente
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	private void armarRegistroDatosDocente(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		DocenteServices servicio = new DocenteServices();

		UbigeoDocenteServices servicios = new UbigeoDocenteServices();
		ArrayList<UbigeoDocente> lista = null;
		
		String accion = request.getParameter("accion");	

		request.getParameter("nombre");
		lista = servicios.cargarDepartamento();
		
		Docente docente = new Docente();
		String codDocente = request.getParameter("codDocente");
		String nomDocente = request.getParameter("nomDocente");
		docente = servicio.datosDocente(codDocente);
		
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();	
		
		String telefono = "";
		String correo = "";
		String direccion = "";
		String celular = "";
		int codDepartamento = 0;
		int codProvincia = 0; 
		int codDistrito = 0;
		
		if (docente.getTelefono()==null){
			telefono = "";
		}else{
			telefono = docente.getTelefono();
		}
		
		if (docente.getCorreo()==null){
			correo = "";
		}else{
			correo = docente.getCorreo();
		}
		
		if (docente.getCodigoDep()==0){
			codDepartamento=0;
		}else{
			codDepartamento = docente.getCodigoDep();
		}
		
		if (docente.getCell()==null)
		{
			celular="";
		}
		else
		{
			celular=docente.getCell();
		}
		
		if (docente.getDireccion()==null){
			direccion = "";
		}else{
			direccion = docente.getDireccion();
		}
		
		pw.println("<center> <table width='400' border='0'>"
				+ "     <tr>"
				+ "         <td height='15' colspan='3'> </td>"
				+ "     </tr>"
				+ "     <tr>"
				+ "         <td colspan='3' align='center'>  <b>DOCENTE: </b>  " + escapeHtml(nomDocente) + " </td>"
				+ "     </tr>"
				+ "     <tr>"
				+ "         <td height='20' colspan='3'> </td>"
				+ "     </tr>"
				+ "     <tr>"
				+ "         <td>Teléfono <font color='red'>*</font></td>"
				+ "         <td width='5'></td>"
				+ "         <td><input type='text' class='form-control validate[required ,custom[phone]]' id='txt_new_tel' value='"+escapeHtml(telefono)+"'/></td><!--- maxSize[15], minSize[7]-->"
				+ "     </tr>"
				+ "     <tr>"
				+ "         <td height='15' colspan='3'> </td>"
				+ "     </tr>"
				+ "     <tr>"
				+ "         <td>Celular <font color='red'>*</font></td>"
				+ "         <td width='5'></td>"
				+ "         <td><input type='text' class='form-control validate[required ,custom[onlyCelular]]' id='txt_new_celular' value='"+escapeHtml(celular)+"'/></td><!--- maxSize[15], minSize[7]-->"
				+ "     </tr>"
				+ "     <tr>"
				+ "         <td colspan='3' height='15'></td>"
				+ "     </tr>"
				+ "     <tr>"
				+ "         <td>Correo <font color='red'>*</font></td>"
				+ "         <td width='5'></td>"
				+ "         <td><input type='text' class='form-control validate[required,custom[email]]' id='txt_new_mail' value='"+escapeHtml(correo)+"' /></td>"
				+ "     </tr>"
				+ "     <tr>"
				+ "         <td colspan='3' height='15'></td>"
				+ "     </tr>"
				+ "     <tr>"
				+ "         <td>Departamento <font color='red'>*</font></td>"
				+ "         <td width='5'></td>");
				
		pw.println("<td>" + 
				"     <span id='divDepartamento'> " +
				"     <select class='form-control validate[required]' id='cmbDep' onChange='"+ServletUbigeo.manejador(accion)+"'>" +
				"         <option value=''>[Seleccione]</option>" 
				);			
		opcionesDepartamento(pw, lista, codDepartamento);
		pw.println(
				"       </select>" +
				"     </span> " +
				"</td>" +
				"     </tr>" +
				"     <tr>" +
				"         <td colspan='3' height='15'></td>" +
				"     </tr>" +
				"     <tr>" +
				"         <td>Provincia <font color='red'>*</font></td>" +
				"         <td width='5'></td>" +
				"         <td>" + 
				"     <span id='divProvincia'> " +
				"     <select class='form-control validate[required]' id='cmbProv' >         <option value=''>[Seleccione]</option>" +
				"     </select>" +
				"</span> " +
				"</td>" +
				"     </tr>" +
				"     <tr>" +
				"         <td colspan='3' height='15'></td>" +
				"     </tr>" +
				"     <tr>" +
				"         <td>Distrito <font color='red'>*</font></td>" +
				"         <td width='5'></td>" +
				"         <td>"+
				"     <span id='divDistrito'> " +
				"     <select class='form-control validate[required]' id='cmbDis' >         <option value=''>[Seleccionar]</option>" +
				"     </select>" +
				"</span> " +
				"</td>" +
				"     </tr>" +
				"     <tr>" +
				"         <td height='15' colspan='3'> </td>" +
				"     </tr>" +
				"     <tr>" +
				"         <td>Dirección <font color='red'>*</font></td>" +
				"         <td width='5'></td>" +
				"         <td><input type='text' class='form-control validate[required]' id='txt_new_dir' value='"+escapeHtml(direccion)+"'/></td><!--- maxSize[15], minSize[7]-->" +
				"     </tr>" +
				"</table>"+
				"</center>");

	}
	
	/**
	 * Metodo para registrar los datos del Docente
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	private void registraDatosDocente(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
	
		DocenteServices servicios = new DocenteServices();
		ZonaServices servicios2 = new ZonaServices();
		int dato = 0;
		int dato2 = 0;
		
		String telefono = request.getParameter("telefono");
		String mail = request.getParameter("mail");
		request.getParameter("zona");
		String codDocente = request.getParameter("codDocente");

		String direccion = request.getParameter("direccion");
		String cel = request.getParameter("cel");
				
		int codDepartamento = Integer.parseInt(request.getParameter("codDepartamento"));
		int codProvincia = Integer.parseInt(request.getParameter("codProvincia"));
		int codDistrito = Integer.parseInt(request.getParameter("codDistrito"));
		
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		
		dato = servicios.registroDatos(codDocente, telefono, mail, codDepartamento, codProvincia, codDistrito , cel, direccion);
		dato2 = servicios2.registrarZonaDocente(codDocente, codDepartamento, codProvincia, codDistrito);
		        
		if (dato==0){
			pw.println("1");
		}else if(dato >0){
			pw.println("0");
		}else{
			pw.println("2");
		}
		
	}

    private void listarDatosDocente(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DocenteServices servicios = new DocenteServices();
        ArrayList<Docente> lista = null;
        new DisponibilidadServices();

        String codDocente = request.getParameter("codDocente");
        String dni = request.getParameter("dni");
        String nombres = request.getParameter("nombres");
        lista = servicios.consultarDatos(codDocente);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        int dato = 0;

        pw.println("<div style=\"border: 1px solid #CCCCCC;\">"
                + "                       <div class=\"table-header\">"
                + "                           <table width=\"100%\" >"
                + "             <tbody>"
                + "                 <tr>"
                + "                     <td>DATOS DEL DOCENTE</td>"
                + "                     <td align=\"right\">"
                + "                     </td>"
                + "                     <td width=\"10\"></td>"
                + "                 </tr>"
                + "             </tbody>"
                + "         </table>"
                + "                       </div>"
                + "                       <div>"
                + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">"
                + "                               <table class=\"table table-striped table-bordered "
                + "table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" "
                + "aria-describedby=\"sample-table-2_info\" >"
                + "                                   <thead>"
                + "                                       <tr role=\"row\">"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N\u00b0</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">DNI</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">APELLIDOS Y NOMBRES</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TEL. FIJO</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TEL. CELULAR</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CORREO</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">DEPARTAMENTO</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">PROVINCIA</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">DISTRITO</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ACCI\u00d3N</th>"
                + "                                       </tr>"
                + "                                   </thead>"
                + "                                   <tbody>");
        int cont = 1;
        for (int i = 0; i < lista.size(); i++) {
            lista.get(i).getCod_pro();

            // alternate row style
            if (cont % 2 == 0) {
                pw.println("<tr class=\"alt\" >");
            } else {
                pw.println("<tr >");
            }

            pw.println("    <td align='center'>" + cont + "</td>"
                    + "    <td align='center'>" + escapeHtml(dni) + "</td>"
                    + "    <td align='center'>" + escapeHtml(nombres) + "</td>"
                    + "    <td align='center'>" + escapeHtml(lista.get(i).getTelefono()) + "</td>"
                    + "    <td align='center'>" + escapeHtml(lista.get(i).getCell()) + "</td>"
                    + "    <td align='center'>" + escapeHtml(lista.get(i).getCorreo()) + "<input type='hidden' value='" + escapeHtml(lista.get(i).getCorreo()) + "' id='correo' ></td>"
                    + "    <td align='center'>" + escapeHtml(lista.get(i).getNombreDep()) + "</td>"
                    + "    <td align='center'>" + escapeHtml(lista.get(i).getNombrePro()) + "</td>"
                    + "    <td align='center'>" + escapeHtml(lista.get(i).getNombreDDis()) + "</td>");

            pw.println("  <td  align='center'><a href=\"javascript:armarEditarDatos("
                    + lista.get(i).getCodDocenteId() + ");\" class=\"regular\" >"
                    + "            <img src=\"imagenes/icons/page_edit.png\" />"
                    + "        </a>"
                    + "    </td>"
                    + "</tr>");

            cont++;
        }
        if (cont == 1) {
            pw.println("<tr><td colspan='5' align='center'>No hay datos registrados</td></tr>");
        }

        pw.println("</tbody>"
                + "\t\t\t</table>"
                + "\t\t\t</div>"
                + "\t\t\t</td> <input type='hidden' id='cantidadRegistrado' value='" + cont + "'>"
                + "</tr>"
                + "</table>");

    }

    private void armarEditarDatos(HttpServletRequest request, HttpServletResponse response) throws IOException {

        DocenteServices servicio = new DocenteServices();
        UbigeoDocenteServices servicios = new UbigeoDocenteServices();
        ArrayList<UbigeoDocente> lista = null;

        String accion = request.getParameter("accion");
        request.getParameter("nombre");
        lista = servicios.cargarDepartamento();
        Docente docente = new Docente();
        String codDocente = request.getParameter("codDocente");
        request.getParameter("nomDocente");
        docente = servicio.datosDocente(codDocente);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        String telefono = "";
        String correo = "";
        String direccion = "";
        String celular = "";
        int codDepartamento = 0;
        int codProvincia = 0;
        int codDistrito = 0;

        if (docente.getTelefono() == null) {
            telefono = "";
        } else {
            telefono = docente.getTelefono();
        }

        if (docente.getCorreo() == null) {
            correo = "";
        } else {
            correo = docente.getCorreo();
        }

        if (docente.getCodigoDep() == 0) {
            codDepartamento = 0;
        } else {
            codDepartamento = docente.getCodigoDep();
        }

        if (docente.getDireccion() == null) {
            direccion = "";
        } else {
            direccion = docente.getDireccion();
        }

        if (docente.getCell() == null) {
            celular = "";
        } else {
            celular = docente.getCell();
        }


        pw.println("<center><br><br>"
                + "         <table width='380' border='0'>"
                + "             <tr>"
                + "                 <td><b>Tel\u00e9fono Fijo</b><span style=\"font-style: italic \">(Opcional)</span></td>"
                + "                 <td width='5'></td>"
                + "                 <td><input type='text' class='form-control validate[custom[phone]]]' maxlength=\"7\" id='txt_new_tel' value='" + escapeHtml(telefono) + "'/> </td>"
                + "             </tr>"
                + "             <tr>"
                + "                 <td colspan='3' height='15'></td>"
                + "             </tr>"
                + "             <tr>"
                + "                 <td><b>Tel\u00e1fono Celular </b><font color='red'>*</font></td>"
                + "                 <td width='5'></td>"
                + "                 <td><input type='text' class='form-control validate[required,custom[phone]]' maxlength=\"9\" id='txt_new_celular' value='" + escapeHtml(celular) + "' /> </td>"
                + "             </tr>"
                + "             <tr>"
                + "                 <td colspan='3' height='15'></td>"
                + "             </tr>"
                + "             <tr>"
                + "                 <td><b>Correo </b><font color='red'>*</font></td>"
                + "                 <td width='5'></td>"
                + "                 <td><input type='text' class='form-control validate[required,custom[email]]' id='txt_new_mail' value='" + escapeHtml(correo) + "' /> </td>"
                + "             </tr>"
                + "             <tr>"
                + "                 <td colspan='3' height='15'></td>"
                + "             </tr>"
                + "             <tr>"
                + "                 <td><b>Departamento </b><font color='red'>*</font></td>"
                + "                 <td width='5'></td>");
        pw.println("                <td><div id='divDepartamentoEdit'>"
                + "                         <select class='form-control'  id='cmbDep' onChange='" + ServletUbigeo.manejador(accion) + "'>"
                + "                             <option value=''>[Seleccione]</option>");
        opcionesDepartamento(pw, lista, codDepartamento);

        pw.println("                        </select>"
                + "                 </div> </td>");
        pw.println("            </tr>"
                + "             <tr>"
                + "                 <td colspan='3' height='15'></td>"
                + "             </tr>"
                + "             <tr>"
                + "                 <td><b>Provincia </b><font color='red'>*</font></td>"
                + "                 <td width='5'></td>");
        pw.println("                <td><div id='divProvinciaEdit'>"
                + "                         <select  id='cmbProv' >"
                + "                             <option value=''>[Seleccione]</option>"
                + "                         </select>"
                + "                     </div> </td>");
        pw.println("            </tr>"
                + "             <tr>"
                + "                 <td colspan='3' height='15'></td>"
                + "             </tr>"
                + "             <tr>"
                + "                 <td><b>Distrito </b><font color='red'>*</font></td>"
                + "                 <td width='5'></td>");
        pw.println("                <td><div id='divDistritoEdit'>"
                + "                         <select class='form-control' id='cmbDis' >"
                + "                             <option value=''>[Seleccione]</option>"
                + "                         </select>"
                + "                     </div> </td>");
        pw.println("            </tr>"
                + "             <tr>"
                + "                 <td colspan='3' height='15'></td>"
                + "             </tr>"
                + "             <tr>"
                + "                 <td><b>Direcci\u00f3n </b><font color='red'>*</font></td>"
                + "                 <td width='5'></td>"
                + "                 <td><input type='text' class='form-control validate[required]' id='txt_new_dir' value='" + escapeHtml(direccion) + "' /> </td>"
                + "             </tr>"
                + "         </table>"
                + "</center>");

    }

    /** One option for each department of the teacher data forms, the saved one selected. */
    private static void opcionesDepartamento(PrintWriter pw, ArrayList<UbigeoDocente> lista, int codDepartamento) {
        for (int i = 0; i < lista.size(); i++) {
            if (codDepartamento == lista.get(i).getCod_dep_ubi()) {
                pw.println("<option value='" + lista.get(i).getCod_dep_ubi() + "' selected>" + escapeHtml(lista.get(i).getNom_dep_ubi()) + "</option>");
            } else {
                pw.println("<option value='" + lista.get(i).getCod_dep_ubi() + "' >" + escapeHtml(lista.get(i).getNom_dep_ubi()) + "</option>");
            }
        }
    }

    private void actualizarDatos(HttpServletRequest request, HttpServletResponse response) {
        DocenteServices servicios = new DocenteServices();
        String codDocente = request.getParameter("codDocente");
        String telefono = request.getParameter("telefono");
        String zona = request.getParameter("zona");
        String correo = request.getParameter("correo");
        servicios.actualizarDatos(codDocente, telefono, zona, correo);
    }

    private void registraDatosDocenteEdit(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DocenteServices servicios = new DocenteServices();

        int dato = 0;


        String telefono = request.getParameter("telefono");
        String mail = request.getParameter("mail");
        String codDocente = request.getParameter("codDocente");

        String dir = request.getParameter("dir");
        String cel = request.getParameter("cel");
        int codDepartamento = Integer.parseInt(request.getParameter("codDepartamento"));
        int codProvincia = Integer.parseInt(request.getParameter("codProvincia"));
        int codDistrito = Integer.parseInt(request.getParameter("codDistrito"));


        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();


        dato = servicios.registrarDatosEdit(codDocente, telefono, mail,
                codDepartamento, codProvincia, codDistrito,cel,dir);

        pw.println(dato);
    }


    /**
     * Escapes text for HTML element content and quoted attributes. Each char is handled once, so
     * an existing "&amp;" becomes "&amp;amp;" and is never left partly escaped. A null value gives
     * an empty string, so missing names render as blank cells.
     */
    private static String escapeHtml(String texto) {
        if (texto == null) {
            return "";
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

    private static String escapeJs(String texto) {
        if (texto == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(texto.length());
        for (int i = 0; i < texto.length(); i++) {
            char c = texto.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Writes the teacher table for one page, followed by the pager. The page is chosen by pagina,
     * starting at 1, with cantidad rows per page.
     */
    private void buscarDocenteHorario(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DocenteServices servicios = new DocenteServices();
        HorarioServices servicios2 = new HorarioServices();
        int cant = 0;
        ArrayList<Docente> lista = null;
        String apellido = request.getParameter("apellido");
        String periodo = request.getParameter("periodo");

        // A missing or non-numeric pagina or cantidad throws NumberFormatException before any
        // output is written. A cantidad of 0 throws ArithmeticException in the page count below.
        int pagina = Integer.parseInt(request.getParameter("pagina"));
        int cantidad = Integer.parseInt(request.getParameter("cantidad"));
        // Zero-based offset of the first row. For example, pagina 3 with 10 per page gives inicio
        // 20, and the rows are numbered 21..30.
        int inicio = (pagina - 1) * cantidad;
        int cantRegistro = 0;
        // The page slice and the total count come from two separate queries. The count feeds the
        // "Mostrando" summary and the page math.
        lista = servicios.buscarUsuarioDocente(apellido, inicio, cantidad);
        cantRegistro = servicios.cantListaDocente(apellido);

        // Number of pages, rounded up
        int numero = cantRegistro / cantidad;
        // For example, 23 records at 10 per page give 2 full pages with remainder 3, so numero
        // becomes 3.
        int resto = cantRegistro % cantidad;
        if (resto > 0) {
            numero++;
        }
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        int dato = 0;
        String cadena = "<div style=\"border: 1px solid #CCCCCC;\">"
                + "                       <div class=\"table-header\">"
                + "                           <table width=\"100%\" height=\"60\">"
                + "             <tbody>"
                + "                 <tr>"
                + "                     <td>Listado de Docentes</td>"
                + "                     <td align=\"right\">"
                + "                         <button class=\"btn btn-sm btn-warning\" onclick=\"exportarTodoCompleto();\" type=\"button\">"
                + "                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>"
                + "                                               Exportar detallado"
                + "                                           </button>"
                + "                         <button class=\"btn btn-sm btn-warning\" onclick=\"exportarTodoCompletoReducido();\" type=\"button\">"
                + "                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>"
                + "                                               Exportar corto"
                + "                                           </button>"
                + "                         <!--<button class=\"btn btn-sm btn-warning\" onclick=\"exportarTodo();\" type=\"button\">"
                + "                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>"
                + "                                               Exportar todo"
                + "                                           </button>-->"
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
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\" >N°</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">APELLIDOS</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">NOMBRES</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">VER HORARIO</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"2\" colspan=\"1\">EXPORTAR</th>"
                + "                                       </tr>"
                + "                                   </thead>"
                + "                                   <tbody>";
        pw.println(cadena);
        int cont_ini = 0;
        int cont_fin = 0;
        // Row numbers continue across pages, so the first row of page 3 at 10 per page is 21, not
        // 1.
        int cont = inicio + 1;

        for (int i = 0; i < lista.size(); i++) {
            // cont_ini and cont_fin bound the "Mostrando del X al Y" text. When the list is empty,
            // cont_ini stays 0.
            if (i == 0) {
                cont_ini = cont;
            }

            String codDocente = lista.get(i).getCod_pro();
            cant = servicios2.cantidadAsignadoCursosDoc(codDocente, periodo);
            // This value goes into the single-quoted JavaScript argument of the href, so it uses
            // escapeJs. The separate name cells use escapeHtml.
            String nombre = escapeJs(lista.get(i).getApe_pro() + ", " + lista.get(i).getNom_pro());

            // Striping follows the global row number, so the even/odd pattern is the same
            // whichever page a row lands on.
            if (cont % 2 == 0) {
                pw.println("<tr class=\"alt\" >");
            } else {
                pw.println("<tr >");

            }
            cadena = "    <td align='center'>" + cont + "</td>"
                    + "    <td >" + escapeHtml(lista.get(i).getApe_pro()) + "</td>"
                    + "    <td >" + escapeHtml(lista.get(i).getNom_pro()) + "</td>";

            pw.println(cadena);

            // Only teachers with courses assigned in the requested period get view and export
            // links. The else branch still writes two cells, so every row keeps the five columns
            // of the header.
            if (cant > 0) {
                cadena = "  <td  align='center'>"
                        + "               <a title='Horario detallado' href=\"javascript:armarHorarioDocente2(" + lista.get(i).getCod_pro() + ",'" + nombre + "');\" class=\"regular\" >"
                        + "             <img src=\"imagenes/icons/zoom.png\" />"
                        + "         </a>"
                        + "    |    <a title='Horario corto' href=\"javascript:armarHorarioDocente(" + lista.get(i).getCod_pro() + ",'" + nombre + "');\" class=\"regular\" >"
                        + "            <img src=\"imagenes/icons/zoom.png\" />"
                        + "        </a>"
                        + "    </td>";
                pw.println(cadena);
                cadena = "<!--<td  align='center'> <a href=\"javascript:exportar(" + lista.get(i).getCod_pro() + ");\" class=\"regular\" >"
                        + "     <img src=\"imagenes/icons/export_excel.png\" />"
                        + " </a>"
                        + "</td>-->"
                        + "<td align='center'>"
                        + " <a title='Horario corto' href=\"javascript:exportarCompletoReducido(" + lista.get(i).getCod_pro() + ");\" class=\"regular\" >"
                        + "     <img src=\"imagenes/icons/export_excel.png\" />"
                        + " </a>"
                        + " | "
                        + " <a title='Horario detallado' href=\"javascript:exportarCompleto(" + lista.get(i).getCod_pro() + ");\" class=\"regular\" >"
                        + "     <img src=\"imagenes/icons/export_excel.png\" />"
                        + " </a>"
                        + "</td>";
                pw.println(cadena);
            } else {
                cadena = "  <td align='center'><font color='red'><b>No tiene cursos</b></font></td>";
                pw.println(cadena);
                cadena = "    <!--<td  align='center'> -- </td>-->"
                        + " <td align='center'> <font color='red'><b>No tiene cursos</b></font> </td>";
                pw.println(cadena);
            }
            cadena = "</tr>";
            pw.println(cadena);
            cont++;

        }
        cont_fin = cont - 1;

        if (cont == 1) {
            cadena = "<tr><td colspan='5' align='center'>No hay resultados de búsqueda</td></tr>";
            pw.println(cadena);
        }

        cadena = "       </tbody>"
                + "                       </table>";
        pw.println(cadena);

        // The pager is drawn only when there is at least one full page of records. With 10 per
        // page, 9 records show no pager, while 10 records show a pager with a single page.
        if (cantRegistro >= cantidad) {
            cadena = "<div class='row'>"
                    + "<div class='col-xs-6'>"
                    + "<div class='dataTables_info' id='sample-table-2_info' role='status' aria-live='polite'> "
                    + "Mostrando del "
                    + cont_ini
                    + " al "
                    + cont_fin
                    + " de "
                    + cantRegistro
                    + " Docente(s)"
                    + "</div> "
                    + "</div> "
                    + "<div class='col-xs-6'> "
                    + "<div class='dataTables_paginate paging_simple_numbers' id='sample-table-2_paginate'>"
                    + "<ul class='pagination'>";
            pw.println(cadena);
            int anterior = pagina - 1;
            int siguiente = pagina + 1;

            // On page 1, the first and previous links are rendered without an href, which disables
            // them.
            if (pagina > 1) {
                cadena = "<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:BuscarDocente(1);'> << </a></li>";
                pw.println(cadena);
                cadena = "<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:BuscarDocente(" + anterior + ");'>Anterior</a>"
                        + "</li>";
                pw.println(cadena);
            } else {
                cadena = "<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a> << </a></li>";
                pw.println(cadena);
                cadena = "<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a>Anterior</a></li>";
                pw.println(cadena);
            }

            // With more than five pages, exactly five consecutive page links are shown. From page
            // 3 on, while five or more pages follow, the window is centred: pagina 6 of 20 shows
            // 4..8. Near the end, every branch below produces the last five pages: with 8 pages,
            // pagina 4, 5, 6, 7 or 8 all show 4..8.
            if (numero > 5) {
                if (pagina > 2) {
                    if (numero >= (pagina + 5)) {
                        for (int i = pagina - 2; i < (pagina + 3); i++) {
                            if (pagina == i) {
                                cadena = "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
                                        + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                        + i
                                        + "</a>"
                                        + "</li>";
                                pw.println(cadena);
                            } else {
                                cadena = "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
                                        + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                        + i
                                        + "</a>"
                                        + "</li>";
                                pw.println(cadena);

                            }
                        }
                    } else {
                        if (pagina == numero) {
                            for (int i = pagina - 4; i <= numero; i++) {
                                if (pagina == i) {
                                    cadena = "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
                                            + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                            + i
                                            + "</a>"
                                            + "</li>";
                                    pw.println(cadena);
                                } else {
                                    cadena = "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
                                            + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                            + i
                                            + "</a>"
                                            + "</li>";
                                    pw.println(cadena);

                                }
                            }
                        } else if (pagina == numero - 1) {
                            for (int i = pagina - 3; i <= numero; i++) {
                                if (pagina == i) {
                                    cadena = "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
                                            + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                            + i
                                            + "</a>"
                                            + "</li>";
                                    pw.println(cadena);
                                } else {
                                    cadena = "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
                                            + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                            + i
                                            + "</a>"
                                            + "</li>";
                                    pw.println(cadena);

                                }
                            }
                        } else if (pagina == numero - 2) {
                            for (int i = pagina - 2; i <= numero; i++) {
                                if (pagina == i) {
                                    cadena = "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
                                            + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                            + i
                                            + "</a>"
                                            + "</li>";
                                    pw.println(cadena);
                                } else {
                                    cadena = "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
                                            + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                            + i
                                            + "</a>"
                                            + "</li>";
                                    pw.println(cadena);

                                }
                            }
                        } else if (pagina == numero - 3) {
                            for (int i = pagina - 1; i <= numero; i++) {
                                if (pagina == i) {
                                    cadena = "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
                                            + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                            + i
                                            + "</a>"
                                            + "</li>";
                                    pw.println(cadena);
                                } else {
                                    cadena = "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
                                            + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                            + i
                                            + "</a>"
                                            + "</li>";
                                    pw.println(cadena);

                                }
                            }
                        } else if (pagina == numero - 4) {
                            for (int i = pagina; i <= numero; i++) {
                                if (pagina == i) {
                                    cadena = "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
                                            + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                            + i
                                            + "</a>"
                                            + "</li>";
                                    pw.println(cadena);
                                } else {
                                    cadena = "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
                                            + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                            + i
                                            + "</a>"
                                            + "</li>";
                                    pw.println(cadena);

                                }
                            }
                        }
                    }
                } else {

                    // Pages 1 and 2 both show links 1..5, so the window never starts below page 1.
                    if (pagina == 1) {
                        for (int i = pagina; i < (pagina + 5); i++) {

                            if (pagina == i) {
                                cadena = "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
                                        + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                        + i
                                        + "</a>"
                                        + "</li>";
                                pw.println(cadena);
                            } else {
                                cadena = "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
                                        + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                        + i
                                        + "</a>"
                                        + "</li>";
                                pw.println(cadena);

                            }
                        }
                    } else {
                        for (int i = (pagina - 1); i < (pagina + 4); i++) {

                            if (pagina == i) {
                                cadena = "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
                                        + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                        + i
                                        + "</a>"
                                        + "</li>";
                                pw.println(cadena);
                            } else {
                                cadena = "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
                                        + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                        + i
                                        + "</a>"
                                        + "</li>";
                                pw.println(cadena);

                            }
                        }
                    }
                }
            } else {
                // Five or fewer pages are all listed.
                for (int i = 1; i <= numero; i++) {

                    if (pagina == i) {
                        cadena = "<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'>"
                                + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                + i
                                + "</a>"
                                + "</li>";
                        pw.println(cadena);
                    } else {
                        cadena = "<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'>"
                                + "<a href='javascript:BuscarDocente(" + i + ");'>"
                                + i
                                + "</a>"
                                + "</li>";
                        pw.println(cadena);
                    }
                }
            }

            // Next and last links are enabled only while the current page is before the last.
            // Otherwise both are rendered disabled, with no target.
            if (pagina < numero) {
                cadena = "<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'>"
                        + "<a href='javascript:BuscarDocente("
                        + siguiente
                        + ");'>"
                        + "Siguiente"
                        + "</a>"
                        + "</li>";
                pw.println(cadena);

                cadena = "<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'>"
                        + "<a href='javascript:BuscarDocente("
                        + numero
                        + ");'>"
                        + " >> "
                        + "</a>"
                        + "</li>";
                pw.println(cadena);
            } else {
                cadena = "<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'>"
                        + "<a>"
                        + "Siguiente"
                        + "</a>"
                        + "</li>";
                pw.println(cadena);
                cadena = "<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'>"
                        + "<a>"
                        + " >> "
                        + "</a>"
                        + "</li>";
                pw.println(cadena);
            }
            cadena = "</ul>"
                    + "</div>"
                    + "</div>"
                    + "</div>";
            pw.println(cadena);
        }
        cadena = "</div>"
                + "</div>"
                + "</div>";
        pw.println(cadena);

    }

    /**
     * Writes an availability grid for one teacher, with three shifts as rows and days 1..6 as
     * columns. Boxes are pre-checked from the stored availability.
     */
    private void armarDocenteHorario(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DocenteServices servicios = new DocenteServices();
        DisponibilidadServices serviciosDD = new DisponibilidadServices();
        Docente docente = new Docente();
        String codDocente = request.getParameter("codDocente");
        docente = servicios.NombreDocente(codDocente);
        String cadenaDia = serviciosDD.ConsultaDisponibilidad(codDocente);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        String TM = "";
        String TT = "";
        String TN = "";
        String cadenados = "";
        // Availability comes as "turno#dia" groups separated by '-'; collect the days of each shift
        String[] arrayGrupo = cadenaDia.split("-");
        String[] arrayTD;
        for (int i = 0; i < arrayGrupo.length; i++) {
            arrayTD = arrayGrupo[i].split("#");
            if (arrayTD[0].equals("1")) {
                if (TM.equals("")) {
                    TM = TM + "0-" + arrayTD[1];
                } else {
                    TM = TM + "-" + arrayTD[1];
                }
            } else if (arrayTD[0].equals("2")) {
                if (TT.equals("")) {
                    TT = TT + "0-" + arrayTD[1];
                } else {
                    TT = TT + "-" + arrayTD[1];
                }
            } else if (arrayTD[0].equals("3")) {
                if (TN.equals("")) {
                    TN = TN + "0-" + arrayTD[1];
                } else {
                    TN = TN + "-" + arrayTD[1];
                }
            }
        }
        String[] arrayDisponibilidad = {TM, TT, TN};
        String[] arrayHora = {"07:50 am. a 02:30 pm.", "03:00 pm. a 07:00 pm.", "07:00 pm. a 10:00 pm."};
        String[] arrayTurno = {"MAÑANA", "TARDE", "NOCHE"};

        cadenados = "<table  width='110%'><tr><td align='center'> <table>"
                + "      <tr>"
                + "          <td><b>DOCENTE:</b></td>"
                + "          <td width='10'></td>"
                + "          <td><label > " + escapeHtml(docente.getNom_pro()) + ' ' + escapeHtml(docente.getApe_pro()) + "</label ></td>"
                + "      </tr>"
                + "  </table>"
                + "<table cellpadding='0' cellspacing='0'>"
                + "<tr>"
                + "<td height=10>"
                + "</tr>"
                + "<tr><td >"
                + "<div class=datagrid>"
                + "<table border='1'>"
                + "<thead>"
                + "<tr >"
                + "<th>HORAS</th>"
                + "<th>TURNO</th>"
                + "<th>Lunes</th>"
                + "<th>Martes</th>"
                + "<th>Miercoles</th>"
                + "<th>Jueves</th>"
                + "<th>Viernes</th>"
                + "<th>Sábado</th>"
                + "<th>Todos</th>"

                + "</tr> </thead> "
                + "<tbody>";
        pw.println(cadenados);

        int dato = 0;
        int turno = 0;
        int posicion = 1;
        int dia = 0;
        // Row i uses index i of arrayHora, arrayTurno and arrayDisponibilidad, so the three arrays
        // must keep the same shift order: 1, 2, 3.
        for (int i = 0; i < 3; i++) {
            turno = i + 1;
            cadenados = "<tr ><td>" + arrayHora[i] + "</td>"
                    + "<td>" + arrayTurno[i] + "</td>";
            pw.println(cadenados);
            for (int j = 1; j <= 6; j++) {
                // This identity test only works because an untouched shift string is still the
                // interned "" literal it was initialised with, while any shift that received days
                // is a new concatenated string. If TM, TT or TN were ever built another way, an
                // empty value would reach the else branch, where splitting it yields one empty
                // token and Integer.parseInt throws NumberFormatException.
                if (arrayDisponibilidad[i] == "") {
                    // Each box's value uses the same "turno#dia" form that is parsed above. The
                    // name runs chk_1..chk_18 across all shifts: chk_1..chk_6 for the morning,
                    // chk_7..chk_12 for the afternoon and chk_13..chk_18 for the night.
                    cadenados = "<td align='center' valign='middle'><input type='checkbox' value='" + turno + "#" + j + "' name='chk_" + posicion + "' /></td>";
                    pw.println(cadenados);
                } else {
                    String[] arrayDias = arrayDisponibilidad[i].split("-");
                    for (int d = 0; d < arrayDias.length; d++) {
                        // A non-numeric day in the stored availability throws
                        // NumberFormatException here.
                        dia = Integer.parseInt(arrayDias[d]);
                        if (j == dia) {
                            dato = dato + 1;
                        } else {
                            dato = dato + 0;
                        }
                    }

                    // A box is checked only when the day appears exactly once in the shift's list.
                    // A day listed twice in the same shift counts 2 and renders unchecked. dato is
                    // reset after every column so counts never carry over.
                    if (dato == 1) {
                        cadenados = "<td align='center' valign='middle'><input type='checkbox' value='" + turno + "#" + j + "' name='chk_" + posicion + "' checked /></td>";
                        pw.println(cadenados);
                    } else {

                        cadenados = "<td align='center' valign='middle'><input type='checkbox' value='" + turno + "#" + j + "' name='chk_" + posicion + "' /></td>";
                        pw.println(cadenados);
                    }
                    dato = 0;
                }
                posicion++;
            }
            cadenados = "<td><a href='javascript:seleccionar_todo(" + turno + ");'> <img src='imagenes/icons/check_box.png'></a></td>"
                    + "</tr> ";
            pw.println(cadenados);
        }
        cadenados = "<!--<td align='center' valign='middle'><a href='javascript:seleccionar_todo();'> <img src='imagenes/icons/check_box.png'></a></td> </tr>-->"
                + "</tbody></table>"
                + "</div></td></tr></table> <input type=hidden id='dato' value='1'>";
        pw.println(cadenados);
    }

    /**
     * Writes only the integer returned by verificarCrucesPorPeriodo as the response body.
     */
    private void verificarCruces(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DocenteServices servicios = new DocenteServices();

        String codigoArea = request.getParameter("codigoArea");
        String codigoDocente = request.getParameter("codigoDocente");
        HttpSession session_actual = request.getSession(true);
        // getSession(true) creates a new session when none exists. Such a session has no "periodo"
        // attribute, so the next line throws NullPointerException unless it was stored earlier.
        PeriodoAcademico periodo = (PeriodoAcademico) session_actual.getAttribute("periodo");

        String codigoPeriodo = String.valueOf(periodo.getCodigoPeriodo());

        int dato = servicios.verificarCrucesPorPeriodo(codigoDocente, codigoArea, codigoPeriodo);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println(dato);

    }


    private void armarRegistroDatosDocenteEdit(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        DocenteServices servicio = new DocenteServices();
        UbigeoDocenteServices servicios = new UbigeoDocenteServices();
        ArrayList<UbigeoDocente> lista = null;
        String accion = request.getParameter("accion");
        String nombre = request.getParameter("nombre");
        lista = servicios.cargarDepartamento();
        Docente docente = new Docente();
        String codDocente = request.getParameter("codDocente");
        String nomDocente = request.getParameter("nomDocente");
        docente = servicio.datosDocente(codDocente);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        String telefono = "";
        String correo ="";
        String direccion="";
        String celular ="";
        int codDepartamento = 0;
        int codProvincia = 0;
        int codDistrito = 0;
        if (docente.getTelefono()==null)
        { telefono =""; }
        else
        { telefono = docente.getTelefono();}
        if (docente.getCorreo() ==null)
          { correo =""; }
        else
         {   correo = docente.getCorreo(); }

        if (docente.getCodigoDep() ==0)
          { codDepartamento =0; }
        else
         {   codDepartamento = docente.getCodigoDep(); }

       if (docente.getCell() ==null)
        { celular =""; }
       else
         { celular = docente.getCell(); }

        if (docente.getDireccion() !=null)
        { direccion = docente.getDireccion(); }

        pw.println("<center>"
                + "<table width='400' border='0'>"
                + "     <tr>"
                + "         <td height='15' colspan='3' ></td>"
                + "     </tr>"
                + "     <tr>"
                + "         <td  colspan='3' align='center'><b>DOCENTE:</b> " + escaparHtml(nomDocente) + " </td>"
                + "     </tr>"
                + "     <tr>"
                + "         <td height='20' colspan='3' ></td>"
                + "     </tr>"
                + "     <tr>"
                + "         <td>Teléfono <font color='red'>*</font></td>"
                + "         <td width='5'></td>"
                + "         <td><input type='text' class='form-control validate[required ,custom[phone], maxSize[15], minSize[7]]' id='txt_new_tel' value='"+escaparHtml(telefono)+"'/></td>"
                + "     </tr>"
                + "     <tr>"
                + "         <td height='15' colspan='3' ></td>"
                + "     </tr>"
                + "     <tr>"
                + "         <td>Celular <font color='red'>*</font></td>"
                + "         <td width='5'></td>"
                + "         <td><input type='text' class='form-control validate[required ,custom[onlyCelular], maxSize[15], minSize[7]]' id='txt_new_celEdit' value='"+escaparHtml(celular)+"'/></td>"
                + "     </tr>"
                + "     <tr>"
                + "         <td colspan='3' height='15'>"
                + "     </tr>"

                + "     <tr>"
                + "         <td>Correo <font color='red'>*</font></td>"
                + "         <td width='5'></td>"
                + "         <td><input type='text' class='form-control validate[required,custom[email]]' id='txt_new_mail' value='"+escaparHtml(correo)+"' /></td>"
                + "     </tr>"
                + "     <tr>"
                + "         <td colspan='3' height='15'>"
                + "     </tr>"
                + "     <tr>"
                + "         <td>Departamento <font color='red'>*</font></td>"
                + "         <td width='5'></td>"
                            );
    pw.println("<td>"
    + "     <span id='divDepartamentoEdit'>"
    + "      <select class='form-control' id='cmbDep' onChange='" + ServletUbigeo.manejador(accion) + "'>"
    + "         <option value=''>[Seleccionar]</option>"
    );

        pw.println(""
    + "       </select> </span></td>"
    + "     </tr>"
    + "      <tr>"
    + "         <td colspan='3' height='15'>"
    + "     </tr>"
    + "     <tr>"
    + "         <td>Provincia <font color='red'>*</font></td>"
    + "         <td width='5'></td>"
    + "         <td>"
    + "     <span id='divProvinciaEdit'>"
    + "      <select class='form-control' id='cmbProv' >"
    + "         <option value=''>[Seleccionar]</option>"
    + "     </select></span> "
    + "</td>"
    + "     </tr>"
    + "     <tr>"
    + "         <td colspan='3' height='15'>"
    + "     </tr>"
    + "     <tr>"
    + "         <td>Distrito <font color='red'>*</font></td>"
    + "         <td width='5'></td>"
    + "         <td>"
    + "     <span id='divDistritoEdit'>"
    + "      <select class='form-control' id='cmbDis' >"
    + "         <option value=''>[Seleccionar]</option>"
    + "     </select> </span></td>"
    + "     </tr>"

    + "     <tr>"
    + "         <td height='20' colspan='3' ></td>"
    + "     </tr>"
    + "     <tr>"
    + "         <td>Dirección <font color='red'>*</font></td>"
    + "         <td width='5'></td>"
    + "         <td><input type='text' class='form-control validate[required]' id='txt_new_dirEdit' value='"+escaparHtml(direccion)+"'/></td>"
    + "     </tr>"
    + "</table>"
    + "</center>");
    }

    private void armarEdicionEspecial(HttpServletRequest request, HttpServletResponse response) throws IOException
     {
          DocenteServices servicios = new DocenteServices();
          DisponibilidadServices serviciosDD = new DisponibilidadServices();
          Docente docente = new Docente();
          String codDoc = request.getParameter("codDoc");
          docente = servicios.NombreDocente(codDoc);
          String cadenaDia = serviciosDD.ConsultaDisponibilidad(codDoc);
          String cadena = "";
          response.setContentType("text/html");
          PrintWriter pw = response.getWriter();
          String TM ="";
          String TT ="";
          String TN ="";
          // Entries come as "turno#dia" separated by '-'; group the days per shift
          String[] arrayGrupo = cadenaDia.split("-");
          for (int i=0; i<arrayGrupo.length; i++)
              {
                  String[] arrayTD = arrayGrupo[i].split("#");
                  if (arrayTD[0].equals("1"))
                  {
                      if (TM.equals(""))
                      {
                          TM = TM + "0-" + arrayTD[1];
                      }
                      else
                      {
                          TM = TM + "-" + arrayTD[1];
                      }
                  }
                  else if (arrayTD[0].equals("2"))
                  {
                       if (TT.equals(""))
                        {
                            TT = TT + "0-" + arrayTD[1];
                        }
                        else
                        {
                             TT = TT + "-" + arrayTD[1];
                        }
                  }
                 else if (arrayTD[0].equals("3"))
                 {
                     if (TN.equals(""))
                         {
                              TN = TN + "0-" +arrayTD[1];
                         }
                         else
                        {
                             TN = TN + "-" +arrayTD[1];
                        }
                  }
              }
          String[] arrayDisponibilidad = {TM,TT,TN};
          String[] arrayHora = {"07:50 a 14:30","15:00 a 19:00 ","19:00 a 22:00","15:00 a 22:00"};
          String[] arrayTurno = {"MAÑANA","TARDE","NOCHE","TARDE-NOCHE"};

          pw.println(""
        + "<div style=\"border: 1px solid #CCCCCC;\">"
        + "                       <div class=\"table-header\">"
        + "                           <table width=\"100%\" >"
        + "             <tbody>"
        + "                 <tr>"
        + "                     <td>DOCENTE: "+escaparHtml(docente.getApe_pro())+", "+escaparHtml(docente.getNom_pro())+"</td>"
        + "                     <td align=\"right\">"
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
        + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >HORAS</th>"
        + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TURNO</th>"
        + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">LUNES</th>"
        + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MARTES</th>"
        + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MIÉRCOLES</th>"
        + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">JUEVES</th>"
        + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">VIERNES</th>"
        + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SÁBADO</th>"
        + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TODOS</th>"
        + "                                       </tr>"
        + "                                   </thead>"
        + "                                   <tbody>"
          );
          int dato = 0;
          int turno=0;
          int posicion=1;
        int dia=0;
        for (int i=0; i<3; i++)
        {
            turno = i+1;
            pw.println("<tr ><td align='center'>"+arrayHora[i]+"</td>"
                    + "<td>"+arrayTurno[i]+"</td>"
            );
            for (int j=1; j<=6; j++)
            {
                if (arrayDisponibilidad[i] =="")
                {
                    pw.println("<td align='center' valign='middle'><input type='checkbox' value='"+ turno +"#"+j+"' name='chk_" + posicion + "' /></td>");
                }
                else
                {
                    String[] arrayDias = arrayDisponibilidad[i].split("-");
                        for (int d=0; d<arrayDias.length; d++)
                        {
                            dia = Integer.parseInt(arrayDias[d]);
                            if (j == dia)
                            {
                                dato++;
                            }
                            else
                            {
                                dato+=0;
                            }
                        }
                        // Days that already have a course assigned are shown checked and locked
                        int cantidad = serviciosDD.asignadoDisponibilidad(codDoc, j, turno);
                        if (cantidad > 0)
                        {
                            if (dato == 1)
                            {
                                 if (cadena.equals(""))
                                 {
                                    cadena = turno + "#" + j;
                                 }
                                else
                                 {
                                    cadena = cadena  + "-" + turno + "#" + j;
                                 }
                                 pw.println("<td align='center' valign='middle' style='background-color:#9FCEF8'><input type='checkbox' value='"+ turno +"#"+j+"' name='chk_" + posicion + "' checked disabled /></td>");
                            }
                            else
                            {
                                pw.println("<td align='center' valign='middle'><input type='checkbox' value='"+ turno +"#"+j+"' name='chk_" + posicion + "' /></td>");
                            }

                         }
                         else
                         {
                           if (dato == 1)
                             {

                               pw.println("<td align='center' valign='middle'><input type='checkbox' value='"+ turno +"#"+j+"' name='chk_" + posicion + "' checked /></td>");
                             }
                             else
                             {
                                pw.println("<td align='center' valign='middle'><input type='checkbox' value='"+ turno +"#"+j+"' name='chk_" + posicion + "' /></td>");
                             }
                         }
                        dato=0;
                }
                posicion++;
            }
             pw.println("    <td align='center'>"
                + "<a href='javascript:seleccionar_todo(" + turno+ ");'>"
                + " <img src='imagenes/icons/check_box.png'></a>"
                + " </td>"
                + "</tr> "
              );
        }
    pw.println(""
+ "<!--<td align='center' valign='middle'><a href='javascript:seleccionar_todo();'> <img src='imagenes/icons/check_box.png'></a></td> </tr>-->"
+ "               </tbody>"
+ "           </table> <input type=hidden id='dato' value='1'> <input type='hidden' id='selec' value='"+ cadena+"' >"
+ "       </div>"
+ "   </div>"
+ "   <center>"
+ "       <table border='0'>"
+ "           <tr>"
+ "               <td height='10' colspan='3'></td>"
+ "           </tr>"
+ "           <tr>"
+ "               <td style='background-color:#9FCEF8;  border: 1px solid black;'  width='20'> </td>"
+ "               <td width='10'> </td>"
+ "               <td >Este color muestra que ya tiene asignado un  curso en ese día.</td>"
+ "           </tr>"
+ "           <tr>"
+ "               <td height='10' colspan='3'></td>"
+ "           </tr>"
+ "       </table>"
+ "   </center>"
+ "</div>"
          );
    }

    private void cargarDocentesDisponiblesGeneral(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        AreaDocenteServices servicios = new AreaDocenteServices();
        ArrayList<AreaDocente> lista = null;
        String nombre = request.getParameter("nombre");
        String accion = request.getParameter("accion");
        String codTurno = request.getParameter("codTurno");
        String codcurso = request.getParameter("codCurso");
        String dia = request.getParameter("dia");
        String opcion = request.getParameter("opcion");
        String periodo = request.getParameter("periodo");
        lista = servicios.cargarDocentesDisponibles(codTurno, dia, codcurso, periodo);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<select id='"+ escaparHtml(nombre) + "' class='form-control validate[required]' onChange='" + ServletUbigeo.manejador(accion) + "'>");
        pw.println("<option value=''>[Seleccione]</option>");
        for (int i=0; i<lista.size(); i++)
        {
             pw.println("<option value='" +escaparHtml(lista.get(i).getCodigoDocente()) + "'>"+escaparHtml(lista.get(i).getApellidoDocente())+", "+escaparHtml(lista.get(i).getNombreDocente())+"</option>");
        }
         pw.println("</select>");
    }

    private void cargarDocentesDisponiblesGeneral2(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        DocenteServices serviciosDocente = new DocenteServices();
        AreaDocenteServices servicios = new AreaDocenteServices();
        ArrayList<AreaDocente> lista = null;
        String nombre = request.getParameter("nombre");
        String accion = request.getParameter("accion");
        String codTurno = request.getParameter("codTurno");
        String codcurso = request.getParameter("codCurso");
        String dia = request.getParameter("dia");
        String opcion = request.getParameter("opcion");
        String periodo = request.getParameter("periodo");
        lista = servicios.cargarDocentesDisponibles2(codTurno, dia, codcurso, periodo);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<select id='"+ escaparHtml(nombre) + "' class='form-control validate[required]' onChange='" + ServletUbigeo.manejador(accion) + "'>");
        pw.println("<option value=''>[Seleccione]</option>");
        for (int i=0; i<lista.size(); i++)
        {
             pw.println("<option value='" +escaparHtml(lista.get(i).getCodigoDocente()) + "'>"+escaparHtml(lista.get(i).getApellidoDocente())+", "+escaparHtml(lista.get(i).getNombreDocente())+"</option>");
        }

        String codigoCurso = "";
        // Some courses also list primary-level teachers, prefixed with 'P'
        if (codcurso.equals("13") || codcurso.equals("34"))
        {
            pw.println("<option value=''>- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - </option>");
            ArrayList<Docente> listaDocentePrimaria = null;
           if (codcurso.equals("13"))
            {
               codigoCurso = "19";
            }
            else
            {
             codigoCurso = "41,57,102";

            }
             listaDocentePrimaria = serviciosDocente.cargarDocentePrimaria(codigoCurso);
            for (int i=0; i<listaDocentePrimaria.size(); i++)
            {
                 pw.println("<option value='P" +escaparHtml(String.valueOf(listaDocentePrimaria.get(i).getCodigoDocentePrimaria())) + "'>"+escaparHtml(listaDocentePrimaria.get(i).getApellidosDocentePrimaria())+", "+escaparHtml(listaDocentePrimaria.get(i).getNombreDocentePrimaria())+"</option>");
            }
        }

         pw.println("</select>");

    }

    private void cargarDocentesDisponiblesGeneral3(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        DocenteServices serviciosDocente = new DocenteServices();
        AreaDocenteServices servicios = new AreaDocenteServices();
        ArrayList<AreaDocente> lista = null;
        String codTurno = request.getParameter("codTurno");
        String codcurso = request.getParameter("codCurso");
        String dia = request.getParameter("dia");
        String periodo = request.getParameter("periodo");
        int dato=0;
            lista = servicios.cargarDocentesDisponibles2(codTurno, dia, codcurso, periodo);
            int cont = 1;
            // The rows to insert into docente_temporal: code, surname and first name
            ArrayList<String[]> filas = new ArrayList<>();
            for (int i=0; i<lista.size(); i++)
            {
                String codigoDoceSec =lista.get(i).getCodigoDocente() ;
                String apellidoDoc = lista.get(i).getApellidoDocente();
                String nombreDoc = lista.get(i).getNombreDocente();
                cont++;
                filas.add(new String[] {codigoDoceSec, apellidoDoc, nombreDoc});
            }
            String codigoCurso = "";
            if (codcurso.equals("13") || codcurso.equals("34")|| codcurso.equals("39")|| codcurso.equals("38")|| codcurso.equals("42")|| codcurso.equals("7") || codcurso.equals("8")|| codcurso.equals("26") || codcurso.equals("27") || codcurso.equals("37") || codcurso.equals("54") )
            {
                ArrayList<Docente> listaDocentePrimaria = null;
               if (codcurso.equals("13"))
                {
                   codigoCurso = "19";

                }
                else if (codcurso.equals("38"))
                {
                  codigoCurso = "33";
                }
                else if(codcurso.equals("42") || codcurso.equals("7") || codcurso.equals("48"))
                {
                  codigoCurso = "30";
                }
                else if (codcurso.equals("26") || codcurso.equals("27"))
                {
                 codigoCurso = "51";
                }
                 else if (codcurso.equals("37") || codcurso.equals("54"))
                {
                     codigoCurso = "11";
                }
                else
                {
                 codigoCurso = "41,57,102,95";
                }
                 listaDocentePrimaria = serviciosDocente.cargarDocentePrimaria(codigoCurso);
                String DocPrim ="";
                for (int p=0; p<listaDocentePrimaria.size(); p++)
                {
                     String codigoDocentePrimaria="P"+listaDocentePrimaria.get(p).getCodigoDocentePrimaria();
                     String apellidoPrimaria= listaDocentePrimaria.get(p).getApellidosDocentePrimaria();
                     String nombrePrimaria= listaDocentePrimaria.get(p).getNombreDocentePrimaria();
                     cont++;
                     filas.add(new String[] {codigoDocentePrimaria, apellidoPrimaria, nombrePrimaria});

                }
            }
            dato = serviciosDocente.insertarTemporal(filas);
    }

    private void tablaDocentesDisponiblesGeneral3(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String periodo = request.getParameter("periodo");
        ArrayList<Docente> lista = null;
        DocenteServices servicio = new DocenteServices();
        lista = servicio.filtroDocentesPrimSec(periodo);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        pw.println("<div style='border: 1px solid #CCCCCC;' >");
        pw.println("<div class='table-header'>");
        pw.println("<table width='100%' height='30'>");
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

        pw.println("<table class='table table-striped table-bordered table-hover dataTable no-footer' id='datos' role='grid' aria-describedby='sample-table-2_info' style='font-size:11px;' >");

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

            if (codigoTipoDocente == 1) {
                color = "style='" + "" + "'";
            } else {
                if (cont % 2 == 0) {
                    color = "style='" + "background-color:#FFF9C0;" + "'";
                } else {
                    color = "style='" + "background-color:#FFFCE0;" + "'";
                }
            }

            pw.println("<tr " + color + ">");
            String codigoDocente = lista.get(i).getCodigoDocente();
            String apeDocente = lista.get(i).getApe_pro();
            String nomDocente = lista.get(i).getNom_pro();
            // corrige la Ñ mal codificada
            String nombreCompleto = escaparHtml(apeDocente.replace("Ã‘", "Ñ") + ", " + nomDocente.replace("Ã‘", "Ñ"));
            String zona = escaparHtml(lista.get(i).getZona());

            String informe = lista.get(i).getRespuestaInforme();
            String promedio = lista.get(i).getPuntaje();
            pw.println("<td align='center' style='vertical-align:middle; width:50px;'>" + cont + "</td>");
            pw.println("<td style='vertical-align:middle'>" + nombreCompleto + "</td>");
            pw.println("<td style='vertical-align:middle'>" + zona + "</td>");

            if (informe == null) {
                informe = "<span class=\"label label-success arrowed\">Habilitado</span>";
            } else if (informe.equals("0")) {
                informe = "<span class=\"label label-success arrowed\">Habilitado</span>";
            } else {
                informe = "<span class=\"label label-danger arrowed\">Restringido</span>";
            }

            pw.println("<td align='center'  style='vertical-align:middle'>" + informe + "</td>");

            String icono = "";

            if (promedio.equals("-")) {
            } else {
                //icono
                double prom = Double.parseDouble(promedio);

                if (prom > 8.49 && prom <= 10.0) {
                    icono = "fa fa-arrow-up green";
                } else if (prom < 8.5) {
                    icono = "fa fa-arrow-down red";
                }
            }

            pw.println("<td align='center' style='vertical-align:middle'><i class=\""+ icono + "\"></i>&nbsp;" + promedio + "</td>");
        
            pw.println("<td align='center' style='vertical-align:middle'>");
            pw.println("<label>");
            pw.println("<input name='checkbox" + cont + "'  id='checkbox" + cont + "' class='ace' type='checkbox' value='" + cont + "' onclick='verificar_uno(this);'>");
            pw.println("<span  class='lbl'></span>");
            pw.println("</label>");

            pw.println("<input type='hidden' id='datos_" + cont + "' value='" + codigoDocente + "'>");
            pw.println("<input type='hidden' id='datos2_" + cont + "' value='" + cont + "#" + nombreCompleto + "'>");

            pw.println("</td>");

            pw.println("</tr>");

            cont++;

        }

        //despues del contenido
        pw.println("</tbody>");
        pw.println("</table>");

        pw.println("</div>");
        pw.println("</div>");

        pw.println("</div><input type='hidden' id='cantidad' value='" + lista.size() + "'>");

        //pie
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

    private void listarDocenteSede(HttpServletRequest request, HttpServletResponse response) throws IOException {

        DocenteServices servicios = new DocenteServices();
        ArrayList<Docente> lista = null;
        Docente docente = new Docente();
        String nombre = request.getParameter("nombre");
        String local = request.getParameter("local");

        docente = servicios.listarDocenteSede(local);

        String codPri = docente.getCadenaCodigoDocentePri();
        String codSec = docente.getCadenaCodigoDocenteSec();

        lista = servicios.listarDocSecPri(codPri, codSec);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        // escapa el parametro antes de insertarlo en el HTML
        String nombreSeguro = nombre == null ? null : nombre.replace("&", "&amp;").replace("'", "&#39;")
                .replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");

        pw.println("<select id='" + nombreSeguro + "' class=' chosen-select form-control validate[required]' onChange='' style='width:100%'>");

        pw.println("<option value='' ></option>");

        for (int i = 0; i < lista.size(); i++) {
            String codDocente = lista.get(i).getCod_pro();
            String estado = "";
            estado = servicios.verEstado(codDocente, local);
            String EstadoDoc = "";
            String estilo = " ";

            if (estado.equals("")) {
                EstadoDoc = "";
                estilo = " ";
            } else {
                if (estado.equals("0")) {
                    EstadoDoc = " <b> - (SIN ACCIÓN) </b>";
                    estilo = " style='color: #F3A100' ";
                } else if (estado.equals("1")) {
                    EstadoDoc = " <b> - (RESTRINGIDO) </b>";
                    estilo = " style='color: #FF4B4B ' ";
                }
            }

            pw.println("<option " + estilo + " value='" + escaparHtml(lista.get(i).getCod_pro()) + "'>" + escaparHtml(lista.get(i).getApe_pro()) + ", " + escaparHtml(lista.get(i).getNom_pro()) + " " + EstadoDoc + "</option>" + "");

        }

        pw.println("</select>");

    }

    private void listarBandeja(HttpServletRequest request, HttpServletResponse response) throws IOException {

        DocenteServices servicios = new DocenteServices();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        ArrayList<Docente> lista = new ArrayList<>();

        lista = servicios.listarBandeja();

        pw.println(""
                + "<div style=\"border: 1px solid #CCCCCC;\">"
                + "                       <div class=\"table-header\">BANDEJA DE INFORMES DE DIRECTORES"
                + "                           <!--<table width=\"100%\" height=\"60\">" + "             <tbody>" + "                 <tr>" + "                     <td>BANDEJA DE INFORMES DE DIRECTORES</td>" + "                     <td align=\"right\">" + "                         <button class=\"btn btn-sm btn-warning\" onclick=\"exportar();\" type=\"button\">" + "                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>" + "                                               Exportar" + "                                            </button>" + "                     </td>" + "                     <td width=\"10\"></td>" + "                 </tr>" + "             </tbody>" + "         </table>-->" + "                       </div>"
                + "                       <div>"
                + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">"
                + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >"
                + "                                   <thead>"
                + "                                       <tr role=\"row\">"
                + "                                           <th  class=\"center\" rowspan=\"2\" colspan=\"1\" >N°</th>"
                + "                                           <th  class=\"center\" rowspan=\"2\" colspan=\"1\">SEDE</th>"
                + "                                           <th class=\"center\" rowspan=\"2\" colspan=\"1\">FECHA</th>"
                + "                                           <th  class=\"center\" rowspan=\"2\" colspan=\"1\">DOCENTE</th>"
                + "                                           <th  class=\"center\" rowspan=\"2\" colspan=\"1\">MOTIVO</th>"
                + "                                           <th  class=\"center\" rowspan=\"2\" colspan=\"1\">ARGUMENTO</th>"
                + "                                           <th  class=\"center\" rowspan=\"2\" colspan=\"1\">ESTADO</th>"
                + "                                           <th class=\"center\" rowspan=\"2\" colspan=\"1\">ACCIÓN</th>"
                + "                                       </tr>"
                + "                                   </thead>"
                + "                                   <tbody>");
        int cont = 1;

        for (int i = 0; i < lista.size(); i++) {
            String estado = "<span class='label arrowed'><s>SIN ACCIÓN</s></span> ";
            if (lista.get(i).getRespuestaInforme().equals("1")) {
                estado = "<span class='label label-danger arrowed'>RESTRINGIDO</span> ";
            }

            String codDocente = lista.get(i).getCodigoDocente();
            String codSede = lista.get(i).getCodigoSede();
            String argumento = lista.get(i).getArgumento();
            String cortado = argumento.substring(0, Math.min(10, argumento.length()));
            String fechaInforme = lista.get(i).getFechaInforme().substring(0, 10);

            String[] array = fechaInforme.split("-");
            String anio = array[0];
            String mes = array[1];
            String dia = array[2];
            // dia-mes-anio
            String fecInfo = dia + "-" + mes + "-" + anio;

            pw.println(""
                    + "<tr>"
                    + "     <td align='center' style='vertical-align: middle;' width='50' >" + cont + "</td>"
                    + "     <td style='vertical-align: middle;' width='140' >" + escaparHtml(lista.get(i).getNombreSede().toUpperCase()) + "</td>"
                    + "     <td style='vertical-align: middle;' width='100' >" + escaparHtml(fecInfo) + "</td>"
                    + "     <td style='vertical-align: middle;' width='250'>" + escaparHtml(lista.get(i).getNombreDocente().toUpperCase()) + "</td>"
                    + "     <td style='vertical-align: middle;' width='200'>" + escaparHtml(lista.get(i).getMotivo().toUpperCase()) + "</td>"
                    + "     <td style='vertical-align: middle;' width='250'><span class='' data-rel='tooltip' data-placement='left' title='' style='cursor: pointer;' data-original-title='" + escaparHtml(lista.get(i).getArgumento().toUpperCase()) + "'>" + escaparHtml(cortado.toUpperCase()) + "...<a href=\"javascript:armarPopUpInforme('" + codDocente + "');\"><span style='color:orange;'><b>ver más</b></span></a></span></td>"
                    + "                       <td style='vertical-align: middle;'>" + estado + "</td>"
                    + "                       <td style='vertical-align: middle;' width='50'>"
                    + "         <div class=\"inline pull-center position-relative dropdown-hover\">"
                    + "                               <p class=\"btn btn-minier bigger btn-primary \">"
                    + "                                   <i class=\"ace-icon fa fa-cog icon-only bigger-120\"></i>"
                    + "                                   <b>Acción</b>"
                    + "                               </p>"
                    + "                               <ul class=\"dropdown-menu dropdown-only-icon dropdown-yellow dropdown-caret dropdown-close dropdown-menu-right\">"
                    + "                                   <li>"
                    + "                                       <a href=\"javascript:respuesta('" + lista.get(i).getCodigoInforme() + "','0');\" >"
                    + "                                           <span >"
                    + "                                               <i class=\"ace-icon fa fa-eye-slash bigger-110\"></i>"
                    + "                                               SIN ACCIÓN"
                    + "                                           </span>"
                    + "                                       </a>"
                    + "                                   </li>"
                    + "                                   <li>"
                    + "                                       <a  href=\"javascript:respuesta('" + lista.get(i).getCodigoInforme() + "','1');\" >"
                    + "                                           <span class=\"red\">"
                    + "                                               <i class=\"ace-icon fa fa-ban  bigger-110\"></i>"
                    + "                                               RESTRINGIR"
                    + "                                           </span>"
                    + "                                       </a>"
                    + "                                   </li>"
                    + "                               </ul>"
                    + "                           </div>"
                    + "                       </td>"
                    + "                   </tr>");

            cont++;
        }
        if (lista.size() == 0) {
            pw.println("<tr><td colspan='8' align='center'><b style='color:red;'>NO HAY INFORMES</b></td></tr>");
        }
        
        
        pw.println("</tbody></table></div></div></div>");
    }

    private void armarPopUpInforme(HttpServletRequest request, HttpServletResponse response) throws IOException {
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        String codigoDocente = request.getParameter("codigoDocente");
        DocenteServices servicios = new DocenteServices();
        Docente docente = new Docente();
        docente = servicios.consultarInforme(codigoDocente);
        String respuestaInforme = docente.getRespuestaInforme();
        
        String fechaInforme = docente.getFechaInforme();

        String[] array = fechaInforme.split("-");
        String anio = array[0];
        String mes = array[1];
        String dia = array[2];

        String fecInfo = dia + "-" + mes + "-" + anio;

        pw.println("<div class='col-sm-2'></div>");
        pw.println("<div class=\"col-sm-4 infobox-container\">");
        String colorDiv = "";
        String rspInfo = "";
        
        if(respuestaInforme.equals("1")){
            colorDiv = "red";
            rspInfo = "Restringido";
        }else{
            colorDiv = "green";
            rspInfo = "Habilitado";
        }
        pw.println("<div class=\"infobox infobox-"+colorDiv+"\">");
        pw.println("<div class=\"infobox-icon\">");
        pw.println("<i class=\"ace-icon fa fa-comment-o\"></i>");
        pw.println("</div>");
        pw.println("<div class=\"infobox-data\">");
        pw.println("<span class=\"infobox-data-number\">Estado</span>");
        pw.println("<div class=\"infobox-content\">"+rspInfo+"</div>");
        pw.println("</div>");
        pw.println("</div>");
        pw.println("</div>");

        pw.println("<div class=\"col-sm-4 infobox-container\">");
        pw.println("<div class=\"infobox infobox-blue\">");
        pw.println("<div class=\"infobox-icon\">");
        pw.println("<i class=\"ace-icon fa fa-calendar\"></i>");
        pw.println("</div>");
        pw.println("<div class=\"infobox-data\">");
        pw.println("<span class=\"infobox-data-number\">Fecha</span>");
        pw.println("<div class=\"infobox-content\">" + escaparHtml(fecInfo) + "</div>");
        pw.println("</div>");
        pw.println("</div>");
        pw.println("</div>");

        pw.println("<div class='col-sm-2'></div>");
        // hr
        pw.println("<div class='col-sm-12' style='width:100%;height:40px;'><hr></div>");

        pw.println("<div class='col-sm-12'>");
        pw.println("<div class=\"profile-user-info profile-user-info-striped\">");

        pw.println("<div class=\"profile-info-row\">");
        pw.println("<div class=\"profile-info-name\"> Sede </div>");
        pw.println("<div class=\"profile-info-value\">");
        pw.println("<span>" + escaparHtml(docente.getNombreSede()) + "</span>");
        pw.println("</div>");
        pw.println("</div>");

        pw.println("<div class=\"profile-info-row\">");
        pw.println("<div class=\"profile-info-name\"> Docente </div>");
        pw.println("<div class=\"profile-info-value\">");
        pw.println("<span>" + escaparHtml(docente.getNombreDocente()) + "</span>");
        pw.println("</div>");
        pw.println("</div>");

        pw.println("<div class=\"profile-info-row\">");
        pw.println("<div class=\"profile-info-name\"> Motivo </div>");
        pw.println("<div class=\"profile-info-value\">");
        pw.println("<span>" + escaparHtml(docente.getMotivo()) + "</span>");
        pw.println("</div>");
        pw.println("</div>");
        pw.println("<div class=\"profile-info-row\">");
        pw.println("<div class=\"profile-info-name\"> Argumento </div>");
        pw.println("<div class=\"profile-info-value\">");
        pw.println("<span>" + escaparHtml(docente.getArgumento()) + "</span>");
        pw.println("</div>");
        pw.println("</div>");
        pw.println("</div> ");
        pw.println("</div> ");

    }

    private void respuesta(HttpServletRequest request, HttpServletResponse response) {

        DocenteServices servicios = new DocenteServices();
        String codInforme = request.getParameter("codInforme");
        String accion = request.getParameter("accion");
        servicios.registrarRespuesta(codInforme, accion);
    }

    private void cargarEncuestas(HttpServletRequest request, HttpServletResponse response) throws IOException {

        DocenteServices servicios = new DocenteServices();
        ArrayList<Docente> lista = null;

        lista = servicios.listarEncuestas();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        pw.println("<select id='codEnc' class='form-control validate[required]' onChange=''>");

        pw.println("<option value='' >[Selecione]</option>");

        for (int i = 0; i < lista.size(); i++) {

            pw.println("<option value='" + escaparHtml(lista.get(i).getCodigoEncuesta()) + "'>" + escaparHtml(lista.get(i).getNombreEncuesta()) + "</option>");

        }
        pw.println("</select>");
    }

    private void migrar(HttpServletRequest request, HttpServletResponse response) throws IOException {

        DocenteServices servicios = new DocenteServices();
        
        String codEnc= request.getParameter("codEnc");
        
        ArrayList<Docente> lista = null;
        lista = servicios.migrarPuntaje(codEnc);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        // registros separados por "-", campos separados por "#"
        String cadena = "";
        
         for (int i = 0; i < lista.size(); i++) {
            String codDoc = lista.get(i).getCodigoDocente();
            String codNom = lista.get(i).getNombreDocente();
            String pun = lista.get(i).getPuntaje();
            String cadCur= lista.get(i).getNombreCurso();

            if (cadena.equals("")) {
                cadena = cadena + codDoc + "#" + codNom + "#" + pun+"#"+cadCur;
            } else {
                cadena = cadena + "-" + codDoc + "#" + codNom + "#" + pun+"#"+cadCur;
            }
        }
        System.out.println("CADENA"+cadena+"s");

        pw.println(cadena);
    }
    
    private void insercion(HttpServletRequest request, HttpServletResponse response) throws IOException {

        DocenteServices servicios = new DocenteServices();
        String codEnc= request.getParameter("codEnc");
        String codDoc= request.getParameter("codDoc");
        String nomDoc= request.getParameter("nomDoc");
        String puntaje= request.getParameter("puntaje");
        String cadenaCurso= request.getParameter("cadenaCurso");
        
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        
        servicios.insertar(codEnc, codDoc, nomDoc,puntaje,cadenaCurso);
        pw.println("1");

    }
            /**
             * Writes the migrated scores as an HTML table fragment. A non-numeric puntaje makes
             * Double.parseDouble throw, ending the output partway through the table.
             */
            private void VerDatosMigrados(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DocenteServices servicicos=new DocenteServices();
        ArrayList<Docente> lista=new ArrayList<Docente>();
        lista=servicicos.listarDatosMigrados();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
                        // The table has three columns. The empty-list placeholder row and its
                        // colspan of 3 depend on that count.
                        pw.println("<div style=\"border: 1px solid #CCCCCC;\">" +
        "                       <div class=\"table-header\"> Puntajes migrados" +
        "                           <!--<table width=\"100%\" height=\"60\">" +
        "             <tbody>" +
        "                 <tr>" +
        "                     <td>Listado de Docentes</td>" +
        "                     <td align=\"right\">" +
        "                         <button class=\"btn btn-sm btn-warning\" onclick=\"exportarDisponibilidad();\" type=\"button\">" +
        "                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>" +
        "                                               Exportar todo" +
        "                                           </button>" +
        "                     </td>" +
        "                     <td width=\"10\"></td>" +
        "                 </tr>" +
        "             </tbody>" +
        "         </table>-->" +
        "                       </div>" +
        "                       <div>" +
        "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">" +
        "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >" +
        "                                   <thead>" +
        "                                       <tr role=\"row\">" +
        "                                           <th width='50' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N\u00b0</th>" +
        "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">DOCENTE</th>" +
        "                                           <th width='250' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">PUNTAJE</th>" +
        "                                       </tr>" +
        "                                   </thead>" +
        "                                   <tbody>");
        // Row numbers shown to the user start at 1, separate from the zero-based index.
        int cont = 1;
                for (int i = 0; i < lista.size(); i++) {
        String puntajeReal = lista.get(i).getPuntaje();
        double puntaje = Double.parseDouble(lista.get(i).getPuntaje());
        // Scales the score to a bar width, so 8.75 becomes 87.5%.
        double progreso = puntaje * 10;
        double progresoDec = round(progreso, 2);
        // Scores of 9 or more are green, scores from 8.5 up to 9 are amber, and lower scores are
        // red.
        String progressColor = "progress-bar-success";
        if (puntaje >= 9) {
            progressColor = "progress-bar-success";
        } else if (puntaje > 8.49 && puntaje < 9) {
            progressColor = "progress-bar-warning";
        } else if (puntaje < 8.5) {
            progressColor = "progress-bar-danger";
        }

        pw.println("<tr>");
        pw.println("    <td align='center' style='vertical-align: middle;'>" + cont + "</td>");
        // The ampersand is replaced first so the entities added for angle brackets are not escaped
        // again. A null name prints as "null".
        pw.println("    <td style='vertical-align: middle;'>" + String.valueOf(lista.get(i).getNombreDocente()).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</td>");
        pw.println("    <td><div class='progress pos-rel' data-percent='Puntaje: " + puntajeReal + "' style='color:#F0F0F0 !important;'> ");
        pw.println("            <div class='progress-bar " + progressColor + "  progress-bar-striped active' style='width:" + (progresoDec + "%") + ";'></div>");
        pw.println("    </td>");
        pw.println("</tr>");
        cont++;
        }
                if(lista.size()==0){
                pw.println("<tr>");
                pw.println("<td colspan='3' align='center'>No cuenta con datos migrados.</td>");
                pw.println("</tr>");
                }
        pw.println("</tbody>");
        pw.println("</table>");
        // These three closing divs match the outer bordered div, the plain div and the dataTables
        // wrapper.
        pw.println("</div>");
        pw.println("</div>");
        pw.println("</div>");
    }
                /**
                 * Rounds half up to the given number of decimals, so 87.456 with 2 places gives
                 * 87.46.
                 */
                public static double round(double value, int places) {
        // A negative count would make the long factor 0 and divide by zero.
        if (places < 0) {
            throw new IllegalArgumentException();
        }
        final long factor = (long) Math.pow(10, places);
        value = value * factor;
        final long tmp = Math.round(value);
        return (double) tmp / factor;
    }
  // Writes the HTML table of teachers for a period, with their survey, attendance,
  // exam, materials and average scores and the controls to edit them.
  private void listarDocentesTotales(HttpServletRequest request,
      HttpServletResponse response) throws IOException {
    DocenteServices servicios = new DocenteServices();
    ArrayList<Docente> lista = new ArrayList<Docente>();
    Merito merito = new Merito();
    MeritoServices servicios3 = new MeritoServices();
    // cod_per is passed as is to the service lookups. Only its escaped copy, codPerHtml, is
    // written into the page.
    String cod_per = request.getParameter("cod_per");
    // cod_per comes from the request and is written into an HTML attribute
    String codPerHtml = cod_per == null ? null
        : cod_per.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;").replace("'", "&#39;");
    lista = servicios.listaDocentesSec(cod_per);
    response.setContentType("text/html");
    PrintWriter pw = response.getWriter();
    String codigoEncuesta = "";
    // The survey code chosen here drives everything below: the period shown in the header, the
    // count of stored records, and every evaluation record looked up per row.
    codigoEncuesta = servicios.consultarCodigoEncuesta();
    PeriodoAcademico periodo = null;
    PeriodoAcademicoServices servicio2 =
        new PeriodoAcademicoServices();
    // The period is looked up by the survey code, not by cod_per. Its fields are read right away,
    // so this lookup must return a period.
    periodo = servicio2.mostrarPeriodo(codigoEncuesta);
    String anio = periodo.getAnio();
    String nombrePeriodo = periodo.getNombrePeriodo();
    // Number of evaluation records already stored for this survey and period. Zero selects the
    // first-time script functions below; any other count selects the editing variants.
    int cantDatos = servicios3.cantidad(codigoEncuesta, cod_per);
    pw.println("<div style=\"border: 1px solid #CCCCCC;\">");
    pw.println("<div class=\"table-header\">");
    pw.println("<table width=\"100%\" height=\"50\">");
    pw.println("<tbody>");
    pw.println("<tr>");
    pw.println("<td>Listado de Docentes " + escaparHtml(nombrePeriodo) + "</td>");
    pw.println("<td align=\"right\"><div id='boton' class='hide'>");
    String onclick = "";
    // With no stored records the save button calls validar(); once records exist it calls
    // validarEdicion().
    if (cantDatos == 0) {
      onclick = "validar();";
    } else {
      onclick = "validarEdicion();";
    }
    pw.println("<button class=\"btn btn-sm btn-success\" onclick=\""
        + onclick + "\" type=\"button\">");
    pw.println("<i class=\"ace-icon fa fa-save icon-on-right bigger-110\"></i>");
    pw.println("Registrar");
    pw.println("</button></div>");
    pw.println("</td>");
    pw.println("<td width=\"10\"></td>");
    pw.println("</tr>");
    pw.println("</tbody>");
    pw.println("</table>");
    pw.println("</div>");
    pw.println("<div>");
    pw.println("<div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">");
    pw.println("<table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"datos\" role=\"grid\" aria-describedby=\"sample-table-2_info\" style='font-size:11px;' >");
    pw.println("<thead>");
    pw.println("<tr role=\"row\">");
    pw.println("<th width='50' class=\"center\" rowspan=\"1\" colspan=\"1\" >N\u00b0</th>");
    pw.println("<th width='400' class=\"center\" rowspan=\"1\" colspan=\"1\">DOCENTE</th>");
    pw.println("<th width='150' class=\"center\" rowspan=\"1\" colspan=\"1\">ENCUESTA </th>");
    pw.println("<th width='250' class=\"center\" rowspan=\"1\" colspan=\"1\">ASISTENCIA <br>");
    String change = "";
    String change2 = "";
    String change3 = "";
    String cerrar = "";
    String cerrar2 = "";
    String cerrar3 = "";
    // The three header links use the same choice as the save button: change/retornar when nothing
    // is stored yet, changeLleno/retornarLleno otherwise. The argument 1, 2 or 3 is the column:
    // attendance, exam, materials.
    if (cantDatos == 0) {
      change = "javascript:change(1);";
      change2 = "javascript:change(2);";
      change3 = "javascript:change(3);";
    } else {
      change = "javascript:changeLleno(1);";
      change2 = "javascript:changeLleno(2);";
      change3 = "javascript:changeLleno(3);";
    }
    if (cantDatos == 0) {
      cerrar = "javascript:retornar(1);";
      cerrar2 = "javascript:retornar(2);";
      cerrar3 = "javascript:retornar(3);";
    } else {
      cerrar = "javascript:retornarLleno(1);";
      cerrar2 = "javascript:retornarLleno(2);";
      cerrar3 = "javascript:retornarLleno(3);";
    }
    // Each editable header holds an edit link (edit_N) and a hidden undo link (cerrar_N). N
    // matches the column number used in every per-row id below.
    pw.println("<div id='edit_1'><a href=\"" + change
        + "\"><img src=\"imagenes/icons/pencil.png\" alt=\"\"/></a></div>");
    pw.println("<div id='cerrar_1' class='hide'><a href=\"" + cerrar
        + "\"><img src=\"imagenes/icons/arrow_rotate_clockwise.png\" alt=\"\"/></a></div>");
    pw.println("</th>");
    pw.println("<th width='250' class=\"center\" rowspan=\"1\" colspan=\"1\">EXAMEN <br>");
    pw.println("<div id='edit_2'><a href=\"" + change2
        + "\"><img src=\"imagenes/icons/pencil.png\" alt=\"\"/></a></div>");
    pw.println("<div id='cerrar_2' class='hide'><a href=\"" + cerrar2
        + "\"><img src=\"imagenes/icons/arrow_rotate_clockwise.png\" alt=\"\"/></a></div>");
    pw.println("</th>");
    pw.println("<th width='250' class=\"center\" rowspan=\"1\" colspan=\"1\">MATERIALES <br>");
    pw.println("<div id='edit_3'><a href=\"" + change3
        + "\"><img src=\"imagenes/icons/pencil.png\" alt=\"\"/></a></div>");
    pw.println("<div id='cerrar_3' class='hide'><a href=\"" + cerrar3
        + "\"><img src=\"imagenes/icons/arrow_rotate_clockwise.png\" alt=\"\"/></a></div>");
    pw.println("</th>");
    pw.println("<th width='250' class=\"center\" rowspan=\"1\" colspan=\"1\">PROMEDIO</th>");
    pw.println("</tr>");
    pw.println("</thead>");
    pw.println("<tbody>");
    // Row counter starting at 1. It carries on from the secondary loop into the primary loop, so
    // every per-row id (encuesta_N, input1_N, datos_N, ...) is unique across both lists. With 12
    // secondary and 3 primary rows the ids run from 1 to 15.
    int cont = 1;
    String etiqueta = "";
    String span = "";
    // One row per secondary teacher, in the order the service returns them.
    for (int i = 0; i < lista.size(); i++) {
      String codDoc = lista.get(i).getCodigoDocente();
      // The survey score comes back as text. An empty string means there is no score, so the value
      // must not be null because equals is called on it.
      String puntajeReal = servicios.puntajeDocente(codDoc);
      String nombreDocente =
          lista.get(i).getApe_pro() + ", " + lista.get(i).getNom_pro();
      merito = servicios3.consultarFichaEvaluacion(codDoc, codigoEncuesta, cod_per);
      String puntajeAsistencia = merito.getPuntajeAsistencia();
      String puntajeExamen = merito.getPuntajeExamen();
      String puntajeMateriales = merito.getPuntajeMateriales();
      String promedio = merito.getPromedio();
      String colorTd = "";
      // Decided before the attendance value is rewritten further down. Number and name turn red
      // only when no attendance record exists at all (null), not when it is "vacio".
      if (puntajeAsistencia == null) {
        colorTd = "color:red;";
      } else {
        colorTd = "";
      }
      pw.println("<tr>");
      pw.println("<td align='center' style='vertical-align: middle;" + colorTd
          + "'>" + cont + "</td>");
      pw.println("<td style='vertical-align: middle;" + colorTd + "'>"
          + escaparHtml(nombreDocente)
          + "</td>");
      // ENCUESTA
      if (puntajeReal.equals("")) {
        // A missing survey score is shown and stored as the text "Sin puntaje". The PROMEDIO
        // fallback below recognises exactly this text, so the two must stay in step.
        etiqueta = "inverse";
        puntajeReal = "Sin puntaje";
        pw.println("<td align='center' style='vertical-align: middle;'><span class='label label-"
            + etiqueta
            + " arrowed'>"
            + puntajeReal
            + "</span><input id='encuesta_"
            + cont
            + "' type='hidden' value='"
            + puntajeReal
            + "'></td>");
      } else {
        puntajeReal = servicios.puntajeDocente(codDoc);
        // A non-empty survey score must parse as a number.
        double puntaje = Double.parseDouble(puntajeReal);
        // Scores above 8.49 up to 10.0 get the green label; anything below 8.5 gets the red one.
        // 8.49 is red, 8.5 and 10.0 are green, and a value such as 8.495 satisfies both tests, so
        // the first branch wins and it is green.
        if (puntaje > 8.49 && puntaje <= 10.0) {
          etiqueta = "label label-success  arrowed-in arrowed-right";
        } else if (puntaje < 8.5) {
          etiqueta = "label label-danger arrowed arrowed-in-right";
        }
        pw.println("<td align='center' style='vertical-align: middle;'><span class='"
            + etiqueta
            + "'>&nbsp;"
            + puntajeReal
            + "&nbsp;</span><input id='encuesta_"
            + cont
            + "' type='hidden' value='"
            + puntajeReal
            + "'></td>");
      }
      // ASISTENCIA
      pw.println("<td align='center' style='vertical-align: middle;'>");
      // Stored values are either a number or a marker. null shows as empty with no style. "vacio"
      // shows as "-". "ASESOR(A)" and "COORDINADOR(A)" show their own text in blue or green. Any
      // other value must parse as a number and is labelled with the same 8.5 threshold as the
      // survey score.
      if (puntajeAsistencia == null) {
        span = "";
        puntajeAsistencia = "";
      } else if (puntajeAsistencia.equals("vacio")) {
        span = "";
        puntajeAsistencia = "-";
      } else if (puntajeAsistencia.equals("ASESOR(A)")) {
        span = "blue";
      } else if (puntajeAsistencia.equals("COORDINADOR(A)")) {
        span = "green";
      } else {
        double puntajeAsist = Double.parseDouble(puntajeAsistencia);
        if (puntajeAsist > 8.49 && puntajeAsist <= 10.0) {
          span = "label label-success  arrowed-in arrowed-right";
        } else if (puntajeAsist < 8.5) {
          span = "label label-danger arrowed arrowed-in-right";
        }
      }

      // Ids combine the column number (1 = attendance) with cont. The client scripts find a cell's
      // label, hidden state, reset link and message div by these names, so the pattern has to
      // match the script.
      pw.println("<span id='asistencia1_" + cont + "' class='" + span + "'>"
          + puntajeAsistencia
          + "</span><input id='demo1_"
          + cont
          + "' type='hidden' value=''>"
          + "<span id='spanBoton1"
          + cont
          + "' class='hide'>&nbsp;&nbsp;&nbsp;&nbsp;"
          + "<a id='reg1_"
          + cont
          + "' href=\"javascript:cambiarBoton('1','"
          + cont
          + "');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Resetear\">"
          + "<i class=\"ace-icon fa fa-refresh bigger-130 \"></i>"
          + "</a>"
          + "</span><div id='span1_" + cont + "'></div>");
      // The hidden text input starts with the displayed value. Paste is blocked so every character
      // passes through validarIngreso, and the validation class requires a value no greater than
      // 10.00.
      pw.println("<input type='text' id='input1_"
          + cont
          + "' class='hide validate[required,max[10.00]]' value='"
          + puntajeAsistencia
          + "'  style=\"height: 25px\" onpaste='return false' onkeyPress='return validarIngreso(event, this);' >");
      pw.println("<div id='divBotones1" + cont + "' class='hide'>");
      pw.println("<div class=\"hidden-sm hidden-xs action-buttons\">");
      // The third argument to boton() is the chosen entry: 0 for a number, 1 for Asesor(a), 2 for
      // Coordinador(a), 3 for blank. The same codes are used for every column and in the compact
      // menu.
      pw.println("<a id='numero1_"
          + cont
          + "' href=\"javascript:boton('1','"
          + cont
          + "','0');\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">");
      pw.println("<i class=\"ace-icon fa fa-hashtag bigger-130 blue\"></i>");
      pw.println("</a>");
      pw.println("<a id='asesor1_"
          + cont
          + "' href=\"javascript:boton('1','"
          + cont
          + "','1');\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 green\"><b>A</b></i>");
      pw.println("</a>");
      pw.println("<a id='coor1_"
          + cont
          + "' href=\"javascript:boton('1','"
          + cont
          + "','2');\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 red\"><b>C</b></i>");
      pw.println("</a>");
      pw.println("<a id='regr1_"
          + cont
          + "' href=\"javascript:boton('1','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">");
      pw.println("<i class=\"ace-icon fa fa-times bigger-130 dark\"></i>");
      pw.println("</a>");
      // regresar() receives the value shown when the page was built, so undo can bring the cell
      // back to it. The value is placed inside a single-quoted script string.
      pw.println("<a id='return1_"
          + cont
          + "' href=\"javascript:regresar('1','"
          + cont
          + "','"
          + puntajeAsistencia
          + "');\" class=\"hide tooltip-warning\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">");
      pw.println("<i class=\"ace-icon fa fa-undo bigger-130 orange\"></i>");
      pw.println("</a>");
      // Compact dropdown shown on small screens. It carries the same boton and regresar calls as
      // the icon row above, which is hidden at those sizes.
      pw.println("</div>"
          + "            <div class=\"hidden-md hidden-lg\">"
          + "                <div class=\"inline position-relative\">"
          + "                    <button class=\"btn btn-minier btn-inverse dropdown-toggle\" data-toggle=\"dropdown\" data-position=\"auto\">"
          + "                        <i class=\"ace-icon fa fa-chevron-down icon-only bigger-100\"></i>"
          + "                    </button>"
          + "                    <ul class=\"dropdown-menu dropdown-only-icon dropdown-light dropdown-menu-right dropdown-caret dropdown-close\">"
          + "                        <li>"
          + "                            <a href=\"javascript:boton('1','"
          + cont
          + "','0')\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">"
          + "                                <span class=\"blue\">"
          + "                                    <i class=\"ace-icon fa fa fa-hashtag bigger-120\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a href=\"javascript:boton('1','"
          + cont
          + "','1')\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">"
          + "                                <span class=\"green\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>A</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a  href=\"javascript:boton('1','"
          + cont
          + "','2')\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">"
          + "                                <span class=\"red\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>C</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a  href=\"javascript:boton('1','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">"
          + "                                <span class=\"dark\">"
          + "                                    <i class=\"ace-icon fa fa-times bigger-130\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='ret1_" + cont + "'  href=\"javascript:regresar('1','" + cont
          + "','" + puntajeAsistencia + "');\" class=\"hide tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">"
          + "                                <span class=\"orange\">"
          + "                                    <i class=\"ace-icon fa fa-undo bigger-130\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                    </ul>"
          + "                </div>"
          + "            </div>"
          + "    </div>");
      pw.println("</td>");
      // EXAMEN
      if (puntajeExamen == null) {
        // Exam column, column 2. The marker mapping and threshold are the same as for attendance.
        puntajeExamen = "";
        span = "";
      } else if (puntajeExamen.equals("vacio")) {
        puntajeExamen = "-";
        span = "";
      } else if (puntajeExamen.equals("ASESOR(A)")) {
        span = "blue";
      } else if (puntajeExamen.equals("COORDINADOR(A)")) {
        span = "green";
      } else {
        double puntajeEx = Double.parseDouble(puntajeExamen);
        if (puntajeEx > 8.49 && puntajeEx <= 10.0) {
          span = "label label-success  arrowed-in arrowed-right";
        } else if (puntajeEx < 8.5) {
          span = "label label-danger arrowed arrowed-in-right";
        }
      }
      pw.println("<td align='center' style='vertical-align: middle;'>");
      // Only the label span keeps the "examen1_" name; the input, buttons and hidden state all use
      // column number 2.
      pw.println("<span id='examen1_" + cont + "' class='" + span + "'>"
          + puntajeExamen
          + "</span><input id='demo2_"
          + cont
          + "' type='hidden' value=''>"
          + "<span id='spanBoton2"
          + cont
          + "' class='hide'>&nbsp;&nbsp;&nbsp;&nbsp;"
          + "<a id='reg2_"
          + cont
          + "' href=\"javascript:cambiarBoton('2','"
          + cont
          + "');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Resetear\">"
          + "<i class=\"ace-icon fa fa-refresh bigger-130 \"></i>"
          + "</a>"
          + "</span><div id='span2_" + cont + "'></div>");
      pw.println("<input type='text' id='input2_"
          + cont
          + "' class='hide validate[required,max[10.00]]' value='"
          + puntajeExamen
          + "'  style=\"height: 25px\" onpaste='return false' onkeyPress='return validarIngreso(event, this);'  >");
      pw.println("<div id='divBotones2" + cont + "' class='hide'>");
      pw.println("<div class=\"hidden-sm hidden-xs action-buttons\">");
      pw.println("<a id='numero2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','0');\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">");
      pw.println("<i class=\"ace-icon fa fa-hashtag bigger-130 blue\"></i>");
      pw.println("</a>");
      pw.println("<a id='asesor2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','1');\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 green\"><b>A</b></i>");
      pw.println("</a>");
      pw.println("<a id='coor2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','2');\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 red\"><b>C</b></i>");
      pw.println("</a>");
      pw.println("<a id='regr2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">");
      pw.println("<i class=\"ace-icon fa fa-times bigger-130 dark\"></i>");
      pw.println("</a>");
      pw.println("<a id='return2_"
          + cont
          + "' href=\"javascript:regresar('2','"
          + cont
          + "','"
          + puntajeExamen
          + "');\" class=\"hide tooltip-warning\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">");
      pw.println("<i class=\"ace-icon fa fa-undo bigger-130 orange\"></i>");
      pw.println("</a>");
      pw.println("</div>"
          + "            <div class=\"hidden-md hidden-lg\">"
          + "                <div class=\"inline position-relative\">"
          + "                    <button class=\"btn btn-minier btn-inverse dropdown-toggle\" data-toggle=\"dropdown\" data-position=\"auto\">"
          + "                        <i class=\"ace-icon fa fa-chevron-down icon-only bigger-100\"></i>"
          + "                    </button>"
          + "                    <ul class=\"dropdown-menu dropdown-only-icon dropdown-light dropdown-menu-right dropdown-caret dropdown-close\">"
          + "                        <li>"
          + "                            <a href=\"javascript:boton('2','"
          + cont
          + "','0');\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">"
          + "                                <span class=\"blue\">"
          + "                                    <i class=\"ace-icon fa fa fa-hashtag bigger-120\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='asesor2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','1');\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">"
          + "                                <span class=\"green\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>A</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='coor2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','2');\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">"
          + "                                <span class=\"red\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>C</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='regr2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">"
          + "                                <span class=\"dark\">"
          + "                                    <i class=\"ace-icon fa fa-times bigger-130\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='ret2_" + cont + "'  href=\"javascript:regresar('2','" + cont
          + "','" + puntajeExamen + "');\" class=\"hide tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">"
          + "                                <span class=\"orange\">"
          + "                                    <i class=\"ace-icon fa fa-undo bigger-130\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                    </ul>"
          + "                </div>"
          + "            </div>"
          + "    </div>");
      pw.println("</td>");
      // MATERIALES
      if (puntajeMateriales == null) {
        // Materials column, column 3. The marker mapping and threshold are the same as for
        // attendance.
        span = "";
        puntajeMateriales = "";
      } else if (puntajeMateriales.equals("vacio")) {
        span = "";
        puntajeMateriales = "-";
      } else if (puntajeMateriales.equals("ASESOR(A)")) {
        span = "blue";
      } else if (puntajeMateriales.equals("COORDINADOR(A)")) {
        span = "green";
      } else {
        double puntajeMat = Double.parseDouble(puntajeMateriales);
        if (puntajeMat > 8.49 && puntajeMat <= 10.0) {
          span = "label label-success  arrowed-in arrowed-right";
        } else if (puntajeMat < 8.5) {
          span = "label label-danger arrowed arrowed-in-right";
        }
      }
      pw.println("<td align='center' style='vertical-align: middle;'>");
      // Only the label span keeps the "materiales1_" name; the input, buttons and hidden state all
      // use column number 3.
      pw.println("<span id='materiales1_" + cont + "' class='" + span + "'>"
          + puntajeMateriales
          + "</span><input id='demo3_"
          + cont
          + "' type='hidden' value=''>"
          + "<span id='spanBoton3"
          + cont
          + "' class='hide'>&nbsp;&nbsp;&nbsp;&nbsp;"
          + "<a id='reg3_"
          + cont
          + "' href=\"javascript:cambiarBoton('3','"
          + cont
          + "');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Resetear\">"
          + "<i class=\"ace-icon fa fa-refresh bigger-130 \"></i>"
          + "</a>"
          + "</span><div id='span3_" + cont + "'></div>");
      pw.println("<input type='text' id='input3_"
          + cont
          + "' class='hide validate[required,max[10.00]]' value='"
          + puntajeMateriales
          + "'  style=\"height: 25px\" onpaste='return false' onkeyPress='return validarIngreso(event, this);' >");
      pw.println("<div id='divBotones3" + cont + "' class='hide'>");
      pw.println("<div class=\"hidden-sm hidden-xs action-buttons\">");
      pw.println("<a id='numero3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','0');\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">");
      pw.println("<i class=\"ace-icon fa fa-hashtag bigger-130 blue\"></i>");
      pw.println("</a>");
      pw.println("<a id='asesor3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','1');\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 green\"><b>A</b></i>");
      pw.println("</a>");
      pw.println("<a id='coor3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','2');\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 red\"><b>C</b></i>");
      pw.println("</a>");
      pw.println("<a id='regr3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">");
      pw.println("<i class=\"ace-icon fa fa-times bigger-130 dark\"></i>");
      pw.println("</a>");
      pw.println("<a id='return3_"
          + cont
          + "' href=\"javascript:regresar('3','"
          + cont
          + "','"
          + puntajeMateriales
          + "');\" class=\"hide tooltip-warning\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">");
      pw.println("<i class=\"ace-icon fa fa-undo bigger-130 orange\"></i>");
      pw.println("</a>");
      pw.println("</div>"
          + "            <div class=\"hidden-md hidden-lg\">"
          + "                <div class=\"inline position-relative\">"
          + "                    <button class=\"btn btn-minier btn-inverse dropdown-toggle\" data-toggle=\"dropdown\" data-position=\"auto\">"
          + "                        <i class=\"ace-icon fa fa-chevron-down icon-only bigger-100\"></i>"
          + "                    </button>"
          + "                    <ul class=\"dropdown-menu dropdown-only-icon dropdown-light dropdown-menu-right dropdown-caret dropdown-close\">"
          + "                        <li>"
          + "                            <a href=\"javascript:boton('3','"
          + cont
          + "','0');\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">"
          + "                                <span class=\"blue\">"
          + "                                    <i class=\"ace-icon fa fa fa-hashtag bigger-120\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='asesor3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','1');\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">"
          + "                                <span class=\"green\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>A</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='coor3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','2');\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">"
          + "                                <span class=\"red\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>C</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='regr3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">"
          + "                                <span class=\"orange\">"
          + "                                    <i class=\"ace-icon fa fa-times bigger-130 dark\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='ret3_"
          + cont
          + "'  href=\"javascript:regresar('3','"
          + cont
          + "','"
          + puntajeMateriales
          + "');\" class=\"hide tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">"
          + "                                <span class=\"orange\">"
          + "                                    <i class=\"ace-icon fa fa-undo bigger-130\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                    </ul>"
          + "                </div>"
          + "            </div>"
          + "    </div>");
      pw.println("</td>");
      // PROMEDIO
      if (promedio == null) {
        // When no average is stored, the survey score is shown instead. By this point an empty
        // survey score has already become "Sin puntaje", which is shown as "-".
        promedio = puntajeReal;
        if (promedio.equals("Sin puntaje")) {
          span = "";
          promedio = "-";
        } else {
          // The fallback average uses the same 8.5 threshold, but here the only styling is plain
          // text versus the "red" class.
          double prom = Double.parseDouble(promedio);
          if (prom > 8.49 && prom <= 10.0) {
            span = "";
          } else if (prom < 8.5) {
            span = "red";
          }
        }
      } else {
        if (promedio.equals("vacio")) {
          promedio = "-";
        } else {
          double prom = Double.parseDouble(promedio);
          if (prom > 8.49 && prom <= 10.0) {
            span = "";
          } else if (prom < 8.5) {
            span = "red";
          }
        }
      }
      pw.println("<td align='center' style='vertical-align: middle;'>");
      // prom_N shows the average. promedio_N starts empty and datoSelec_N starts at 0 as initial
      // state for the client scripts.
      pw.println("<span id='prom_"
          + cont
          + "' class='"
          + span
          + "'><b>"
          + promedio
          + "</b></span><input type='hidden' value='' id='promedio_"
          + cont + "'>"
          + "<input type='hidden' value='0' id='datoSelec_" + cont + "'>");
      pw.println("</td>");
      // Hidden record for the row, with fields separated by '#': code#surname,
      // names#cod_per#year#survey code#survey score. The client reads the fields by position. The
      // score field holds "Sin puntaje" when there is no survey score.
      pw.println("<input type='hidden' id='datos_" + cont + "' value='"
          + escaparHtml(codDoc) + "#" + escaparHtml(nombreDocente) + "#" + codPerHtml + "#" + escaparHtml(anio) + "#" + escaparHtml(codigoEncuesta) + "#" + puntajeReal + "'>");
      pw.println("</tr>");
      // Incremented only after every id for this row has been written.
      cont++;
    }
    ArrayList<Docente> lista2 = null;
    // Comma-separated charge codes passed in one string. Below, rows with 19 get the computing
    // icon, rows with 41 or 57 get the psychologist icon, and any other code gets no icon.
    String codigoCurso = "19,41,57,102";
    lista2 = servicios.cargarDocentePrimaria(codigoCurso);
    // One row per primary staff member, numbered on from where the secondary rows stopped.
    for (int z = 0; z < lista2.size(); z++) {
      String codigoDoc =
          "P" + lista2.get(z).getCodigoDocentePrimaria();
      String apDocPri =
          lista2.get(z).getApellidosDocentePrimaria();
      // The two-character sequence is replaced by the single character before the name is shown
      // and stored in the row record. Names and surnames are treated the same way.
      String apellidosDocentePrimaria = apDocPri.replace("\u00c3\u2018", "\u00d1");
      String nomDocPri =
          lista2.get(z).getNombreDocentePrimaria();
      String nombresDocentePrimaria = nomDocPri.replace("\u00c3\u2018", "\u00d1");
      String puntajeReal = servicios.puntajeDocente(codigoDoc);
      String nombreCompletoDocPri =
          apellidosDocentePrimaria + ", " + nombresDocentePrimaria;
      String color = "";
      String colorTd = "";
      merito = servicios3.consultarFichaEvaluacion(codigoDoc, codigoEncuesta, cod_per);
      String puntajeAsistencia = merito.getPuntajeAsistencia();
      String puntajeExamen = merito.getPuntajeExamen();
      String puntajeMateriales = merito.getPuntajeMateriales();
      String promedio = merito.getPromedio();
      // Only primary rows are shaded, alternating by the overall row number: even cont gets
      // #FFF7E8, odd cont gets #FFFEFB.
      if (cont % 2 == 0) {
        color = "style='background-color:#FFF7E8;'";
      } else {
        color = "style='background-color:#FFFEFB;'";
      }
      String icono = "";
      // The charge code is compared with equals, so every primary record must carry one.
      String codigoCargo = lista2.get(z).getCodigoCargo();
      pw.println("<tr " + color + ">");
      if (codigoCargo.equals("19")) {
        icono =
            "<a href=\"#\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Computaci\u00f3n\"><i class='fa fa-laptop bigger-130 blue'></i></a>";
      } else if (codigoCargo.equals("41") || codigoCargo.equals("57")) {
        icono =
            "<a href=\"#\" class=\"tooltip-warning\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Psic\u00f3logo(a)\"><i class='fa fa-balance-scale bigger-130 orange'></i></a>";
      }
      // colorTd is declared inside this loop and starts empty, so only a missing attendance record
      // turns this row's number and name red. The check again runs before the attendance value is
      // rewritten.
      if (puntajeAsistencia == null) {
        colorTd = "color:red;";
      }
      pw.println("<td align='center' style='vertical-align: middle;" + colorTd
          + "'>" + cont + "</td>");
      pw.println("<td style='vertical-align: middle;" + colorTd + "'>"
          + escaparHtml(nombreCompletoDocPri) + " " + icono + "</td>");
      // ENCUESTA
      if (puntajeReal.equals("")) {
        // Same rule as the secondary rows: an empty survey score becomes "Sin puntaje" for
        // display, for the hidden encuesta_N value and for the average fallback.
        etiqueta = "inverse";
        puntajeReal = "Sin puntaje";
        pw.println("<td align='center' style='vertical-align: middle;'><span class='label label-"
            + etiqueta
            + " arrowed'>"
            + puntajeReal
            + "</span><input id='encuesta_"
            + cont
            + "' type='hidden' value='"
            + puntajeReal
            + "'></td>");
      } else {
        puntajeReal = servicios.puntajeDocente(codigoDoc);
        // Same numeric rule and 8.5 threshold as the secondary rows.
        double puntaje = Double.parseDouble(puntajeReal);
        if (puntaje > 8.49 && puntaje <= 10.0) {
          etiqueta = "label label-success  arrowed-in arrowed-right";
        } else if (puntaje < 8.5) {
          etiqueta = "label label-danger arrowed arrowed-in-right";
        }
        pw.println("<td align='center' style='vertical-align: middle;'><span class='"
            + etiqueta
            + "'>&nbsp;"
            + puntajeReal
            + "&nbsp;</span><input id='encuesta_"
            + cont
            + "' type='hidden' value='"
            + puntajeReal
            + "'></td>");
      }
      pw.println("</td>");
      // ASISTENCIA
      pw.println("<td align='center' style='vertical-align: middle;'>");
      // Same marker mapping as the secondary attendance column: null, "vacio", the two role
      // markers, or a number.
      if (puntajeAsistencia == null) {
        span = "";
        puntajeAsistencia = "";
      } else if (puntajeAsistencia.equals("vacio")) {
        span = "";
        puntajeAsistencia = "-";
      } else if (puntajeAsistencia.equals("ASESOR(A)")) {
        span = "blue";
      } else if (puntajeAsistencia.equals("COORDINADOR(A)")) {
        span = "green";
      } else {
        double puntajeAsist = Double.parseDouble(puntajeAsistencia);
        if (puntajeAsist > 8.49 && puntajeAsist <= 10.0) {
          span = "label label-success  arrowed-in arrowed-right";
        } else if (puntajeAsist < 8.5) {
          span = "label label-danger arrowed arrowed-in-right";
        }
      }
      // Same id pattern as the secondary rows. Because cont keeps counting, these ids never repeat
      // the ones above.
      pw.println("<span id='asistencia1_" + cont + "' class='" + span + "'>"
          + puntajeAsistencia
          + "</span><input id='demo1_"
          + cont
          + "' type='hidden' value=''>"
          + "<span id='spanBoton1"
          + cont
          + "' class='hide'>&nbsp;&nbsp;&nbsp;&nbsp;"
          + "<a id='reg1_"
          + cont
          + "' href=\"javascript:cambiarBoton('1','"
          + cont
          + "');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Resetear\">"
          + "<i class=\"ace-icon fa fa-refresh bigger-130 \"></i>"
          + "</a>"
          + "</span><div id='span1_" + cont + "'></div>");
      pw.println("<input type='text' id='input1_"
          + cont
          + "' class='hide validate[required,max[10.00]]' value='"
          + puntajeAsistencia
          + "'  style=\"height: 25px\" onpaste='return false' onkeyPress='return validarIngreso(event, this);' >");
      pw.println("<div id='divBotones1" + cont + "' class='hide'>");
      pw.println("<div class=\"hidden-sm hidden-xs action-buttons\">");
      pw.println("<a id='numero1_"
          + cont
          + "' href=\"javascript:boton('1','"
          + cont
          + "','0');\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">");
      pw.println("<i class=\"ace-icon fa fa-hashtag bigger-130 blue\"></i>");
      pw.println("</a>");
      pw.println("<a id='asesor1_"
          + cont
          + "' href=\"javascript:boton('1','"
          + cont
          + "','1');\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 green\"><b>A</b></i>");
      pw.println("</a>");
      pw.println("<a id='coor1_"
          + cont
          + "' href=\"javascript:boton('1','"
          + cont
          + "','2');\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 red\"><b>C</b></i>");
      pw.println("</a>");
      pw.println("<a id='regr1_"
          + cont
          + "' href=\"javascript:boton('1','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">");
      pw.println("<i class=\"ace-icon fa fa-times bigger-130 dark\"></i>");
      pw.println("</a>");
      pw.println("<a id='return1_"
          + cont
          + "' href=\"javascript:regresar('1','"
          + cont
          + "','"
          + puntajeAsistencia
          + "');\" class=\"hide tooltip-warning\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">");
      pw.println("<i class=\"ace-icon fa fa-undo bigger-130 orange\"></i>");
      pw.println("</a>");
      pw.println("</div>"
          + "            <div class=\"hidden-md hidden-lg\">"
          + "                <div class=\"inline position-relative\">"
          + "                    <button class=\"btn btn-minier btn-inverse dropdown-toggle\" data-toggle=\"dropdown\" data-position=\"auto\">"
          + "                        <i class=\"ace-icon fa fa-chevron-down icon-only bigger-100\"></i>"
          + "                    </button>"
          + "                    <ul class=\"dropdown-menu dropdown-only-icon dropdown-light dropdown-menu-right dropdown-caret dropdown-close\">"
          + "                        <li>"
          + "                            <a href=\"javascript:boton('1','"
          + cont
          + "','0')\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">"
          + "                                <span class=\"blue\">"
          + "                                    <i class=\"ace-icon fa fa fa-hashtag bigger-120\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a href=\"javascript:boton('1','"
          + cont
          + "','1')\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">"
          + "                                <span class=\"green\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>A</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a  href=\"javascript:boton('1','"
          + cont
          + "','2')\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">"
          + "                                <span class=\"red\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>C</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a  href=\"javascript:boton('1','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">"
          + "                                <span class=\"dark\">"
          + "                                    <i class=\"ace-icon fa fa-times bigger-130\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='ret1_" + cont + "'  href=\"javascript:regresar('1','" + cont
          + "','" + puntajeAsistencia + "');\" class=\"hide tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">"
          + "                                <span class=\"orange\">"
          + "                                    <i class=\"ace-icon fa fa-undo bigger-130\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                    </ul>"
          + "                </div>"
          + "            </div>"
          + "    </div>");
      pw.println("</td>");
      // EXAMEN
      if (puntajeExamen == null) {
        // Exam column for primary rows, with the same markers and threshold.
        span = "";
        puntajeExamen = "";
      } else if (puntajeExamen.equals("vacio")) {
        span = "";
        puntajeExamen = "-";
      } else if (puntajeExamen.equals("ASESOR(A)")) {
        span = "blue";
      } else if (puntajeExamen.equals("COORDINADOR(A)")) {
        span = "green";
      } else {
        double puntajeEx = Double.parseDouble(puntajeExamen);
        if (puntajeEx > 8.49 && puntajeEx <= 10.0) {
          span = "label label-success  arrowed-in arrowed-right";
        } else if (puntajeEx < 8.5) {
          span = "label label-danger arrowed arrowed-in-right";
        }
      }
      pw.println("<td align='center' style='vertical-align: middle;'>");
      pw.println("<span id='examen1_" + cont + "' class='" + span + "'>"
          + puntajeExamen
          + "</span><input id='demo2_"
          + cont
          + "' type='hidden' value=''>"
          + "<span id='spanBoton2"
          + cont
          + "' class='hide'>&nbsp;&nbsp;&nbsp;&nbsp;"
          + "<a id='reg2_"
          + cont
          + "' href=\"javascript:cambiarBoton('2','"
          + cont
          + "');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Resetear\">"
          + "<i class=\"ace-icon fa fa-refresh bigger-130 \"></i>"
          + "</a>"
          + "</span><div id='span2_" + cont + "'></div>");
      pw.println("<input type='text' id='input2_"
          + cont
          + "' class='hide validate[required,max[10.00]]' value='"
          + puntajeExamen
          + "'  style=\"height: 25px\" onpaste='return false' onkeyPress='return validarIngreso(event, this);'  >");
      pw.println("<div id='divBotones2" + cont + "' class='hide'>");
      pw.println("<div class=\"hidden-sm hidden-xs action-buttons\">");
      pw.println("<a id='numero2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','0');\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">");
      pw.println("<i class=\"ace-icon fa fa-hashtag bigger-130 blue\"></i>");
      pw.println("</a>");
      pw.println("<a id='asesor2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','1');\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 green\"><b>A</b></i>");
      pw.println("</a>");
      pw.println("<a id='coor2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','2');\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 red\"><b>C</b></i>");
      pw.println("</a>");
      pw.println("<a id='regr2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">");
      pw.println("<i class=\"ace-icon fa fa-times bigger-130 dark\"></i>");
      pw.println("</a>");
      pw.println("<a id='return2_"
          + cont
          + "' href=\"javascript:regresar('2','"
          + cont
          + "','"
          + puntajeExamen
          + "');\" class=\"hide tooltip-warning\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">");
      pw.println("<i class=\"ace-icon fa fa-undo bigger-130 orange\"></i>");
      pw.println("</a>");
      pw.println("</div>"
          + "            <div class=\"hidden-md hidden-lg\">"
          + "                <div class=\"inline position-relative\">"
          + "                    <button class=\"btn btn-minier btn-inverse dropdown-toggle\" data-toggle=\"dropdown\" data-position=\"auto\">"
          + "                        <i class=\"ace-icon fa fa-chevron-down icon-only bigger-100\"></i>"
          + "                    </button>"
          + "                    <ul class=\"dropdown-menu dropdown-only-icon dropdown-light dropdown-menu-right dropdown-caret dropdown-close\">"
          + "                        <li>"
          + "                            <a href=\"javascript:boton('2','"
          + cont
          + "','0');\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">"
          + "                                <span class=\"blue\">"
          + "                                    <i class=\"ace-icon fa fa fa-hashtag bigger-120\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='asesor2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','1');\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">"
          + "                                <span class=\"green\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>A</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='coor2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','2');\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">"
          + "                                <span class=\"red\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>C</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='regr2_"
          + cont
          + "' href=\"javascript:boton('2','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">"
          + "                                <span class=\"dark\">"
          + "                                    <i class=\"ace-icon fa fa-times bigger-130\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='ret2_" + cont + "'  href=\"javascript:regresar('2','" + cont
          + "','" + puntajeExamen + "');\" class=\"hide tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">"
          + "                                <span class=\"orange\">"
          + "                                    <i class=\"ace-icon fa fa-undo bigger-130\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                    </ul>"
          + "                </div>"
          + "            </div>"
          + "    </div>");
      pw.println("</td>");
      // MATERIALES
      if (puntajeMateriales == null) {
        // Materials column for primary rows, with the same markers and threshold.
        span = "";
        puntajeMateriales = "";
      } else if (puntajeMateriales.equals("vacio")) {
        span = "";
        puntajeMateriales = "-";
      } else if (puntajeMateriales.equals("ASESOR(A)")) {
        span = "blue";
      } else if (puntajeMateriales.equals("COORDINADOR(A)")) {
        span = "green";
      } else {
        double puntajeMat = Double.parseDouble(puntajeMateriales);
        if (puntajeMat > 8.49 && puntajeMat <= 10.0) {
          span = "label label-success  arrowed-in arrowed-right";
        } else if (puntajeMat < 8.5) {
          span = "label label-danger arrowed arrowed-in-right";
        }
      }
      pw.println("<td align='center' style='vertical-align: middle;'>");
      pw.println("<span id='materiales1_" + cont + "' class='" + span + "'>"
          + puntajeMateriales
          + "</span><input id='demo3_"
          + cont
          + "' type='hidden' value=''>"
          + "<span id='spanBoton3"
          + cont
          + "' class='hide'>&nbsp;&nbsp;&nbsp;&nbsp;"
          + "<a id='reg3_"
          + cont
          + "' href=\"javascript:cambiarBoton('3','"
          + cont
          + "');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Resetear\">"
          + "<i class=\"ace-icon fa fa-refresh bigger-130 \"></i>"
          + "</a>"
          + "</span><div id='span3_" + cont + "'></div>");
      pw.println("<input type='text' id='input3_"
          + cont
          + "' class='hide validate[required,max[10.00]]' value='"
          + puntajeMateriales
          + "'  style=\"height: 25px\" onpaste='return false' onkeyPress='return validarIngreso(event, this);' >");
      pw.println("<div id='divBotones3" + cont + "' class='hide'>");
      pw.println("<div class=\"hidden-sm hidden-xs action-buttons\">");
      pw.println("<a id='numero3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','0');\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">");
      pw.println("<i class=\"ace-icon fa fa-hashtag bigger-130 blue\"></i>");
      pw.println("</a>");
      pw.println("<a id='asesor3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','1');\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 green\"><b>A</b></i>");
      pw.println("</a>");
      pw.println("<a id='coor3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','2');\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">");
      pw.println("<i class=\"ace-icon bigger-130 red\"><b>C</b></i>");
      pw.println("</a>");
      pw.println("<a id='regr3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">");
      pw.println("<i class=\"ace-icon fa fa-times bigger-130 dark\"></i>");
      pw.println("</a>");
      pw.println("<a id='return3_"
          + cont
          + "' href=\"javascript:regresar('3','"
          + cont
          + "','"
          + puntajeMateriales
          + "');\" class=\"hide tooltip-warning\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">");
      pw.println("<i class=\"ace-icon fa fa-undo bigger-130 orange\"></i>");
      pw.println("</a>");
      pw.println("</div>"
          + "            <div class=\"hidden-md hidden-lg\">"
          + "                <div class=\"inline position-relative\">"
          + "                    <button class=\"btn btn-minier btn-inverse dropdown-toggle\" data-toggle=\"dropdown\" data-position=\"auto\">"
          + "                        <i class=\"ace-icon fa fa-chevron-down icon-only bigger-100\"></i>"
          + "                    </button>"
          + "                    <ul class=\"dropdown-menu dropdown-only-icon dropdown-light dropdown-menu-right dropdown-caret dropdown-close\">"
          + "                        <li>"
          + "                            <a href=\"javascript:boton('3','"
          + cont
          + "','0');\" class=\"tooltip-info\" data-rel=\"tooltip\" title=\"\" data-original-title=\"N\u00famero\">"
          + "                                <span class=\"blue\">"
          + "                                    <i class=\"ace-icon fa fa fa-hashtag bigger-120\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='asesor3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','1');\" class=\"tooltip-success\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Asesor(a)\">"
          + "                                <span class=\"green\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>A</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='coor3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','2');\" class=\"tooltip-error\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Coordinador(a)\">"
          + "                                <span class=\"red\">"
          + "                                    <i class=\"ace-icon bigger-130\"><b>C</b></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='regr3_"
          + cont
          + "' href=\"javascript:boton('3','"
          + cont
          + "','3');\" class=\"tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"En blanco\">"
          + "                                <span class=\"orange\">"
          + "                                    <i class=\"ace-icon fa fa-times bigger-130 dark\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                        <li>"
          + "                            <a id='ret3_"
          + cont
          + "'  href=\"javascript:regresar('3','"
          + cont
          + "','"
          + puntajeMateriales
          + "');\" class=\"hide tooltip-default\" data-rel=\"tooltip\" title=\"\" data-original-title=\"Regresar\">"
          + "                                <span class=\"orange\">"
          + "                                    <i class=\"ace-icon fa fa-undo bigger-130\"></i>"
          + "                                </span>"
          + "                            </a>"
          + "                        </li>"
          + "                    </ul>"
          + "                </div>"
          + "            </div>"
          + "    </div>");
      pw.println("</td>");
      // PROMEDIO
      if (promedio == null) {
        // Same fallback as the secondary rows: with no stored average, the survey score stands in,
        // and "Sin puntaje" shows as "-".
        promedio = puntajeReal;
        if (promedio.equals("Sin puntaje")) {
          span = "";
          promedio = "-";
        } else {
          double prom = Double.parseDouble(promedio);
          if (prom > 8.49 && prom <= 10.0) {
            span = "";
          } else if (prom < 8.5) {
            span = "red";
          }
        }
      } else if (promedio.equals("vacio")) {
        span = "";
        promedio = "-";
      } else {
        double prom = Double.parseDouble(promedio);
        if (prom > 8.49 && prom <= 10.0) {
          span = "";
        } else if (prom < 8.5) {
          span = "red";
        }
      }
      pw.println("<td align='center' style='vertical-align: middle;'>");
      // Same prom_N, promedio_N and datoSelec_N ids as the secondary rows. The client does not
      // tell the two groups apart by id.
      pw.println("<span id='prom_"
          + cont
          + "' class='"
          + span
          + "'><b>"
          + promedio
          + "</b><input type='hidden' value='' id='promedio_"
          + cont + "'>"
          + "<input type='hidden' value='0' id='datoSelec_" + cont + "'></span>");
      pw.println("</td>");
      // Same '#'-separated record layout as the secondary rows. The first field carries the
      // "P"-prefixed code.
      pw.println("<input type='hidden' id='datos_" + cont + "' value='"
          + escaparHtml(codigoDoc) + "#" + escaparHtml(nombreCompletoDocPri) + "#" + codPerHtml + "#" + escaparHtml(anio) + "#" + escaparHtml(codigoEncuesta) + "#" + puntajeReal + "'>");
      cont++;
    }
    // Total number of rows. It equals the last cont value used, so the client can visit ids 1
    // through cantidad. For example, 12 + 3 gives 15.
    int cantidad = (lista.size() + lista2.size());
    pw.println("</tbody>");
    pw.println("</table><input id='cantidad' type='hidden' value='"
        + cantidad + "'></input>");
    pw.println("</div>");
    pw.println("</div>");
    pw.println("</div>");
  }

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


    /**
     * Replaces the five HTML-significant characters with entities, so the text can sit in element
     * content or a quoted attribute. String.valueOf turns a null argument into the text "null", so
     * a missing name shows as that word instead of throwing.
     */
    private static String escaparHtml(Object valor) {
        String texto = String.valueOf(valor);
        StringBuilder sb = new StringBuilder(texto.length());
        for (int k = 0; k < texto.length(); k++) {
            char c = texto.charAt(k);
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

    /**
     * Writes one teacher's weekly availability grid as an HTML fragment: three turn rows by six
     * day columns, one checkbox per cell, then the hidden fields the page script reads.
     */
    private void armarEdicionDoc(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DocenteServices servicios = new DocenteServices();
        DisponibilidadServices serviciosDD = new DisponibilidadServices();
        Docente docente = new Docente();
        String codArea = request.getParameter("codArea");
        String codDoc = request.getParameter("codDoc");
        String periodo = request.getParameter("periodo");
        
        /*
            Turno (t_doc) y día (p_doc) que quedan bloqueados según el área
        */
        int t_doc=0;
        int p_doc=0;
        // codArea must be present; a null parameter throws here. Areas 1 to 4 each block one
        // afternoon cell (turn 2) on a different day column, where 1 is LUNES: area 1 blocks
        // VIERNES, 2 MARTES, 3 MIÉRCOLES and 4 JUEVES. Any other value leaves both at 0, which no
        // cell matches, so nothing is blocked.
        if(codArea.equals("1")){
            t_doc=2;
            p_doc=5;
        }
        else if(codArea.equals("2")){
            t_doc=2;
            p_doc=2;
        }
        else if(codArea.equals("3")){
            t_doc=2;
            p_doc=3;
        }
        else if(codArea.equals("4")){
            t_doc=2;
            p_doc=4;
        }
             
        
        /***** Obtenemos el nombre del docente y su disponibilidad horario *****/
            docente = servicios.NombreDocente(codDoc);
            // Read as "turno#dia" pairs joined by "-", with turno 1 to 3 and dia 1 to 6, for
            // example "1#2-1#5-2#3".
            String cadenaDia = serviciosDD.ConsultaDisponibilidad(codDoc,periodo);
            String cadena = "";
        /***** Fin Obtenemos el nombre del docente y su disponibilidad horario *****/
       
        
        /**************** ARMAMOS LA DISPONIBILIDAD HORARIA DE LOS DOCENTES *******************/

            response.setContentType("text/html");       
            PrintWriter pw = response.getWriter(); //obtain stream to write to user's browser
            
            
            String TM = "";
            String TT = "";
            String TN = "";
            // An empty string still splits into one empty group, which matches no turn and is
            // skipped, but it still counts toward seleCant below. A group whose turn is 1 to 3
            // must have a day after "#", or arrayTD[1] throws.
            String[] arrayGrupo = cadenaDia.split("-");
            for(int i=0; i < arrayGrupo.length; i++){
                 String[] arrayTD = arrayGrupo[i].split("#");
                 if (arrayTD[0].equals("1")){
                    if(TM.equals("")){
                        // Each filled turn string starts with "0", which never equals a day
                        // column, so it always begins "0-". With the example above, TM is "0-2-5",
                        // TT is "0-3" and TN stays "".
                        TM = TM + "0-"+arrayTD[1] ;
                    }
                    else{
                        TM = TM +"-"+arrayTD[1] ;
                    }
                 }
                 else if (arrayTD[0].equals("2")){
                     if(TT.equals("")){
                        TT = TT + "0-"+arrayTD[1] ;
                     }
                     else{
                        TT = TT +"-"+arrayTD[1] ;
                     }
                 }
                 else if (arrayTD[0].equals("3")){
                     if(TN.equals("")){
                        TN = TN + "0-"+arrayTD[1] ;
                     }
                     else{
                        TN = TN +"-"+arrayTD[1] ;
                    }
                 }
            }
            
            // Index i holds turn i + 1. These three arrays must stay in the same order.
            String[] arrayDisponibilidad = new String[]{TM,TT,TN};
            String[] arrayHora = new String[]{"07:50 a 14:30","15:00 a 19:00 ","19:00 a 22:00"};
            String[] arrayTurno = new String[]{"MAÑANA","TARDE","NOCHE"};
            
            pw.println( "<div style=\"border: 1px solid #CCCCCC;\">"+
                            "                       <div class=\"table-header\">"+
                            "                           <table width=\"100%\" >"+
                            "             <tbody>"+
                            "                 <tr>"+
                            "                     <td>DOCENTE: " + escaparHtml(docente.getApe_pro()) + ", "+escaparHtml(docente.getNom_pro()) + "</td>"+
                            "                     <td align=\"right\">"+               
                            "                     </td>" +               
                            "                     <td width=\"10\"></td>"+
                            "                 </tr>"+
                            "             </tbody>"+  

                            "         </table>"+ 
                            "                       </div>"+
                            "                       <div>"+
                            "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">"+
                            "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >"+	        
                            "                                   <thead>"+
                            "                                       <tr role=\"row\">"+
                            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >HORAS</th>"+
                            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TURNO</th>"+
                            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">LUNES</th>" +
                            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MARTES</th>"+
                            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MIÉRCOLES</th>" +
                            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">JUEVES</th>" +
                            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">VIERNES</th>" +
                            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SÁBADO</th>" +
                            "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TODOS</th>" +
                            "                                       </tr>"+
                            "                                   </thead>"+
                            "                                   <tbody>");  

            int dato=0;    
            int turno = 0;
            // Checkbox names run chk_1 to chk_18 across the rows, so cell (turn, day) is
            // chk_((turn-1)*6 + day). Turn 2, day 3 is chk_9.
            int posicion = 1;
            int dia = 0;
            for(int i=0; i < 3; i++){
                turno = i + 1;
                pw.println("<tr ><td align='center'>"+arrayHora[i]+"</td>"
                            +"<td>"+arrayTurno[i]+"</td>");
                for (int j = 1; j <= 6 ; j++){
                    
                    // This reference test works because an unfilled turn string still holds the
                    // interned "" literal. For such a turn no assignment lookup is made, and its
                    // cells show only the blocked state.
                    if(arrayDisponibilidad[i]== ""){
                        if(t_doc==turno && p_doc==j){
                            pw.println("<td align='center' style='background-color:#CDCDCD' valign='middle'><input type='checkbox' value='"+turno+"#"+j+"' name='chk_"+posicion+"' disabled /></td>");
                        }
                        else{
                            pw.println("<td align='center' valign='middle'><input type='checkbox' value='"+turno+"#"+j+"' name='chk_"+posicion+"' /></td>");
                        }
                        
                    }
                    else{
                        String[] arrayDias = arrayDisponibilidad[i].split("-");
                        for(int d=0; d < arrayDias.length; d++){
                            // dato counts how many times this day appears in the turn. A day
                            // listed twice gives 2, and the cell is then drawn as not available.
                            // Every entry, including the leading "0", must parse as an integer.
                            dia = Integer.parseInt(arrayDias[d]);
                            if(j==dia){
                                dato+=1;
                            }else{
                                dato+=0;
                            }  
                        }


                        /************ AQUI PREGUNTAS SI ESE TURNO Y DIA YA TIENE ASIGNACION ************/


                            int cantidad = serviciosDD.asignadoDisponibilidad(codDoc, j, turno, periodo);

                            System.out.println("cantidad====> "+cantidad);

                            // cantidad comes from one lookup per cell, so each turn with
                            // availability costs six calls.
                            if (cantidad>0){

                                // A day that is available and already assigned is checked and
                                // disabled, so it cannot be cleared, and its pair is added to
                                // cadena.
                                if(dato==1){
                                //mostramos lo seleccionado array en azul bloqueado
                                if(cadena.equals("")){
                                    // cadena uses the same "turno#dia" format as the input, for
                                    // example "1#2-2#3".
                                    cadena = turno+"#"+j;
                                }
                                else{
                                    cadena += "-"+turno+"#"+j;
                                }
                                
                                // The blocked cell is always gray and disabled, whether it is
                                // checked or not.
                                if(t_doc==turno && p_doc==j){
                                    pw.println("<td align='center' valign='middle' style='background-color:#CDCDCD'><input type='checkbox' value='"+turno+"#"+j+"' name='chk_"+posicion+"' checked disabled /></td>");
                                }
                                else{
                                    pw.println("<td align='center' valign='middle' style='background-color:#9FCEF8'><input type='checkbox' value='"+turno+"#"+j+"' name='chk_"+posicion+"' checked disabled /></td>");
                                    
                                }
                                

                                }else{
                                    if(t_doc==turno && p_doc==j){
                                        pw.println("<td align='center' style='background-color:#CDCDCD' valign='middle'><input type='checkbox' value='"+turno+"#"+j+"' name='chk_"+posicion+"'  disabled/></td>");
                                    }else{
                                        pw.println("<td align='center' valign='middle'><input type='checkbox' value='"+turno+"#"+j+"' name='chk_"+posicion+"' /></td>");
                                    }
                                    
                                }
                            }else{
                                // With no assignment yet, an available day is checked but stays
                                // editable.
                                if(dato==1){
                                    
                                    if(t_doc==turno && p_doc==j){
                                        pw.println("<td align='center' style='background-color:#CDCDCD' valign='middle'><input type='checkbox' value='"+turno+"#"+j+"' name='chk_"+posicion+"' checked  disabled/></td>");
                                    }
                                    else{
                                        pw.println("<td align='center' valign='middle'><input type='checkbox' value='"+turno+"#"+j+"' name='chk_"+posicion+"' checked /></td>");
                                    }
                                }else{
                                    if(t_doc==turno && p_doc==j){
                                        pw.println("<td align='center' style='background-color:#CDCDCD' valign='middle'><input type='checkbox' value='"+turno+"#"+j+"' name='chk_"+posicion+"'  disabled /></td>");
                                    }else{
                                        pw.println("<td align='center' valign='middle'><input type='checkbox' value='"+turno+"#"+j+"' name='chk_"+posicion+"' /></td>");
                                    }
                                }
                            }

                        /************ FIN AQUI PREGUNTAS SI ESE TURNO Y DIA YA TIENE ASIGNACION ************/  


                    
                        
                        dato=0;
                    }
                posicion+=1;
                }
                // Passes this row's turn (1 to 3) to the select-all script.
                pw.println("    <td align='center'><a href='javascript:seleccionar_todo("+turno+");'> <img src='"+"imagenes/icons/check_box_vacio.png"+"'  style='width: 25px;'></a>"+
                                                " </td>"+
                                                "</tr> ");
            
                  
                    
            }
                
            // Counts the groups in the stored availability, which is 1 even when that string is
            // empty.
            pw.println("<input type='hidden' id='seleCant' value='"+arrayGrupo.length+"' >");        
                      
                // The hidden "selec" field carries cadena: the cells that stay checked because
                // they are already assigned.
                pw.println("<!--<td align='center' valign='middle'><a href='javascript:seleccionar_todo();'> <img src='"+"imagenes/icons/check_box.png"+"' style='width: 25px;'></a></td> </tr>-->"+
                            "               </tbody>"+
                            "           </table> <input type=hidden id='dato' value='1'> <input type='hidden' id='selec' value='"+cadena+"' >"+ 
                            "       </div>"+
                            "   </div>"+
                            "   <center>"+
                            "       <table border='0'>"+
                            "           <tr>"+
                            "               <td height='10' colspan='3'></td>"+
                            "           </tr>"+
                            "           <tr>"+
                            "               <td style='background-color:#9FCEF8;  border: 1px solid black;'  width='20'> </td>"+
                            "               <td width='10'> </td>"+
                            "               <td >Este color muestra que ya tiene asignado un  curso en ese día.</td>"+
                            "           </tr>"+
                            "           <tr>"+
                            "               <td height='10' colspan='3'></td>"+
                            "           </tr>"+
                            "       </table>"+
                            "   </center>"+
                            "</div>"+
                            ""+
                            "<br><br>\n" +
"                                    <center>\n" +
"                                        <button class=\"btn btn-sm btn-primary\" onclick=\"asignar();\" type=\"button\">\n" +
"                                            <i class=\"ace-icon fa fa-check icon-on-right bigger-110\"></i> \n" +
"                                            Registrar disponibilidad \n" +
"                                        </button>\n" +
"                                    </center>");   
    }
    
    /**
     * Writes "1" as the whole response body when the count for codDocente is at least 1, and "0"
     * otherwise.
     */
    private void verificarExisteRegistroDatosDocente(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String codigoDocente = request.getParameter("codDocente");
        response.setContentType("text/html");       
        PrintWriter pw = response.getWriter();   
        int dato=0;
        DocenteServices docenteServicios = new DocenteServices();
        dato = docenteServicios.cantidadDocenteDatos(codigoDocente);        
        if(dato >= 1){
            pw.print("1");
        }     
        else{
            pw.print("0");
        }   
    }

    private void listarDocentePorArea(HttpServletRequest request, HttpServletResponse response) throws IOException {      
        DocenteServices servicios = new DocenteServices();
        PlanaServices serviciosPlana = new PlanaServices();
        PlanaDocenteServices serviciosPD = new PlanaDocenteServices();
        ArrayList<Docente> lista = null;
        ArrayList<Plana> listaPlana = null;
        ArrayList<PlanaDocente> listaPD = null;
        String codigoArea = request.getParameter("codigoArea");
        String codigoPeriodo = request.getParameter("codigoPeriodo");
        
        String apellidoDocente = request.getParameter("apellidoDocente");
        int cantRegistro = 0, cantidadAsignada = 0;
        listaPlana = serviciosPlana.cargarPlana(codigoArea);
        String codigosPlana = "", codPlana = "", codDocente = "";
        int asignado = 0;
        String cadenaCodigoDocente = "";
        int verificarCruce = 0;
        
        //paginacion
        int cant = Integer.parseInt(request.getParameter("cantidad"));
        int pagina = Integer.parseInt(request.getParameter("pagina"));
        int inicio = (pagina - 1) * cant ;  
        
        lista = servicios.listaDocentesPorArea(codigoArea, apellidoDocente, inicio, cant );
        cantRegistro = servicios.cantListaDocentePorArea( codigoArea, apellidoDocente);
        
        //Calcular paginacion
        int numero = cantRegistro / cant;
        int resto = cantRegistro % cant;
        if (resto > 0) {
            numero = numero + 1;
        }

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        pw.println("<div style=\"border: 1px solid #CCCCCC;\">"
                + "   <div class=\"table-header\">"
                + "       <table width=\"100%\" height=\"60\">"
                + "             <tbody>"
                + "                 <tr>"
                + "                     <td>Listado de Docentes</td>"
                + "                     <td align=\"right\">"
                + "                         <button class=\"btn btn-sm btn-warning\" onclick=\"validar_asignar();\" type=\"button\">"
                + "                                               <i class=\"ace-icon fa fa-check icon-on-right bigger-110\"></i>"
                + "                                               Asignar Plana"
                + "                                           </button>"
                + "                     </td>"
                + "                     <td width=\"10\"></td>"
                + "                 </tr>"
                + "             </tbody>"
                + "         </table>"
                + "     </div>"
                + "     <div>"
                + "       <div class=\"dataTables_wrapper form-inline n o-footer\" id=\"sample-table-2_wrapper\">"
                + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >"
                + "                                   <thead>"
                + "                                       <tr role=\"row\">"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N\u00b0</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">APELLIDOS</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">NOMBRES</th>");
        
        int canti=0;
        for (int i = 0; i < listaPlana.size(); i++) {
            canti ++;
            pw.println("<th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">"
                    + escaparHtml(listaPlana.get(i).getNom_pla())
                    + "</th>");
            if (codigosPlana == "") {
                codigosPlana = codigosPlana + listaPlana.get(i).getCod_pla();
            } else {
                codigosPlana = codigosPlana + "#" + listaPlana.get(i).getCod_pla();
            }
        }
        codigosPlana.split("#");
        pw.println("    </tr>"
                + "   </thead><tbody>");
        
        int cont_ini=0, cont_fin=0;
        int cont=inicio + 1;
        
        //consultar todo lo asignado de docentes
        for(int i=0;i<lista.size();i++){
            if ( cadenaCodigoDocente.equals("") ){
                cadenaCodigoDocente = cadenaCodigoDocente + lista.get(i).getCodigoDocente();
            }else{
                cadenaCodigoDocente = cadenaCodigoDocente +","+ lista.get(i).getCodigoDocente();
            }
        }
        
        listaPD =serviciosPD.consultarAsignados(cadenaCodigoDocente, codigoPeriodo);
        
        for(int i=0;i<lista.size();i++){
            if(i==0){
               cont_ini=cont; 
            }
            pw.println("<tr>");
            pw.println(""
                    + "   <td align='center'>" + cont + "</td>"
                    + "   <td>" + escaparHtml(lista.get(i).getApe_pro()) + "</td>"
                    + "   <td>" + escaparHtml(lista.get(i).getNom_pro()) + "</td>");
            
            for (int j = 0; j < listaPlana.size(); j++) {              
                int dato = j + 1;
                codPlana = listaPlana.get(j).getCod_pla() + "";
                codDocente = escaparHtml(lista.get(i).getCodigoDocente());
                
                int valor=0;
                for(int x=0;x<listaPD.size();x++){
                     if (listaPD.get(x).getCodigoPlana() == listaPlana.get(j).getCod_pla() &&
                        listaPD.get(x).getCodigoDocente().equals(lista.get(i).getCodigoDocente())) {
                         valor=1;
                     }
                }
                
                if (valor==1) {
                    pw.println(""
                            + "<td align='center' valign='middle'  style='background-color:#D0EAFF'>"
                            + "     <div id='div_" + codPlana + "_" + codDocente + "'>"
                            + "         <a href=\"javascript:verificarCruces(" + codPlana + "," + codDocente + "," + codPlana + "," + cont + ");\" class=\"regular\" >"
                            + "             <img style=\"width:25px\" src=\"imagenes/icons/check_box.png\" />"
                            + "         </a>"
                            + "     </div>"
                            + "</td>");
                } else {
                    pw.println("<td align='center' valign='middle'><input type='checkbox' class ='validate[required]' name='" + codPlana + "_docente_" + cont + "' value='" + codPlana + "_" + codDocente + "'  /></td>");
                }
                valor=0;
            }
            pw.println(" </tr>");
            cont++;
        }
        cont_fin=cont-1;
        canti=canti+3;
        if(cont==1){
            pw.println("<tr><td colspan='"+canti+"' align='center'>No hay docente para asignar</td></tr>");
        }
        int cantidad=cont-1;
        pw.println(""
                + "</tbody>"
                + "\t\t\t</table>"
                + "                       <input type='hidden' id='codPlanas' value='" + codigosPlana + "' />"
                + "                       <input type='hidden' id='cantidad' value='" + cantidad + "' />"
                + "\t\t\t</table>");
        
        /* DIV DE PAGINACION */
        if (cantRegistro >= cantidad) {
            pw.println("<div class='row'>"
                    + "<div class='col-xs-6'>"
                    + "<div class='dataTables_info' id='sample-table-2_info' role='status' aria-live='polite'> Mostrando del " + cont_ini + " al " + cont_fin + " de " + cantRegistro + " Docente(s)" + "</div> "
                    + "</div> "
                    + "<div class='col-xs-6'> "
                    + "<div class='dataTables_paginate paging_simple_numbers' id='sample-table-2_paginate'>"
                    + "<ul class='pagination'>");
            int anterior = pagina - 1;
            int siguiente = pagina + 1;
            if (pagina > 1) {
                pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:listarDocentes(" + 1 + ");'> << </a></li>");
                pw.println("<li tabindex='0' class='paginate_button previous' id='sample-table-2_previous' aria-controls='sample-table-2'> <a href='javascript:listarDocentes(" + anterior + ");'>Anterior</a>" + "</li>");
            } else {
                pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a> << </a></li>");
                pw.println("<li tabindex='0' class='paginate_button previous disabled' id='sample-table-2_previous' aria-controls='sample-table-2'> <a>Anterior</a></li>");
            }
            /*Para paginaciones mayores a 5 ... */
            if (numero > 5) {
                if (pagina > 2) {
                    if (numero >= pagina + 5) {
                        for (int i = pagina - 2; i < pagina + 3; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    } else if (pagina == numero) {
                        for (int i = pagina - 4; i <= numero; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    } else if (pagina == numero - 1) {
                        for (int i = pagina - 3; i <= numero; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    } else if (pagina == numero - 2) {
                        for (int i = pagina - 2; i <= numero; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    } else if (pagina == numero - 3) {
                        for (int i = pagina - 1; i <= numero; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    } else if (pagina == numero - 4) {
                        for (int i = pagina; i <= numero; i++) {
                            if (pagina == i) {
                                pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            } else {
                                pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                            }
                        }
                    }
                } else if (pagina == 1) {
                    for (int i = pagina; i < pagina + 5; i++) {
                        if (pagina == i) {
                            pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                        } else {
                            pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                        }
                    }
                } else {
                    for (int i = pagina - 1; i < pagina + 4; i++) {
                        if (pagina == i) {
                            pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                        } else {
                            pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                        }
                    }
                }
            } else {
                for (int i = 1; i <= numero; i++) {
                    if (pagina == i) {
                        pw.println("<li tabindex='0' class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                    } else {
                        pw.println("<li tabindex='0' class='paginate_button' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + i + ");'>" + i + "</a>" + "</li>");
                    }
                }
            }

            if (pagina < numero) {
                pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + siguiente + ");'>Siguiente</a>" + "</li>");
                pw.println("<li tabindex='0' class='paginate_button next' id='sample-table-2_next' aria-controls='sample-table-2'><a href='javascript:listarDocentes(" + numero + ");'> >> </a>" + "</li>");
            } else {
                pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'><a>Siguiente</a></li>");
                pw.println("<li tabindex='0' class='paginate_button next disabled' id='sample-table-2_next' aria-controls='sample-table-2'><a> >> </a></li>");
            }
            pw.println(""
                    + "</ul></div></div></div>");
        }

        pw.println(""
                + "</div></div></div>");
    }

    private void registrarPlanaDocente(HttpServletRequest request, HttpServletResponse response) throws IOException {
        int insert = 0;
        PlanaServices servicios = new PlanaServices();
        String dato = request.getParameter("datos");
        String codigoPeriodo = request.getParameter("codigoPeriodo");
        
        System.out.println("dato => " + dato);
        String ArrayGrande[] = dato.split("#");
        for (int i = 0; i < ArrayGrande.length; i++) {
            String ArrayChico[] = ArrayGrande[i].split("_");
            int resultado = servicios.registrarPlanaDocente(ArrayChico[0], ArrayChico[1], codigoPeriodo);
            insert = (i == 0) ? resultado : Math.min(insert, resultado);
        }

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        if (insert > 0) {
            pw.print("1");
        } else {
            pw.print("0");
        }
    }

    
    private void quitarPlanaDocente(HttpServletRequest request, HttpServletResponse response) throws IOException {
        PlanaDocenteServices servicios = new PlanaDocenteServices();
        String codigoDocente = request.getParameter("codigoDocente");
        String codigoPlana = request.getParameter("codigoPlana");
        String codigoPeriodo = request.getParameter("codigoPeriodo");
        int dato = servicios.quitarPlanaDocente(codigoDocente, codigoPlana, codigoPeriodo);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        if (dato > 0) {
            pw.print("1");
        } else {
            pw.print("0");
        }
    }

    private void verificarCrucesPorPeriodo(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DocenteServices servicios = new DocenteServices();
        String codigoArea = request.getParameter("codigoArea");
        String codigoDocente = request.getParameter("codigoDocente");
        String codigoPeriodo = request.getParameter("codigoPeriodo");
        int dato = servicios.verificarCrucesPorPeriodo(codigoDocente, codigoArea, codigoPeriodo);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        pw.println(dato);
    }

    private void tablaDocentesDisponiblesGeneral5(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String periodo = request.getParameter("periodo");
        String filtro = request.getParameter("apellidoDocente");
        String cadenaAulas = request.getParameter("cadenaAulas");
        ArrayList<Docente> lista = null;
        DocenteServices servicio = new DocenteServices();
        System.out.println("cadenaAulas=>" + cadenaAulas);
        lista = servicio.filtroDocentesPrimSec(periodo, filtro, cadenaAulas);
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
        pw.println("<th width='35' class='center'>N\u00b0</th>");
        pw.println("<th width='400' class='center'>DOCENTE</th>");
        pw.println("<th width='400' class='center'>ZONA</th>");
        pw.println("<th width='400' class='center'>CANTIDAD</th>");
        pw.println("<th width='200' class='center'>NOTA EXAMEN</th>");
        pw.println("<th width='200' class='center'>NOTA ENCUESTA</th>");
        pw.println("<th width='200' class='center'>ACCI\u00d3N</th>");
        pw.println("</tr>");
        pw.println("</thead>");
        pw.println("<tbody>");
        int cont = 1;
        String color = "";
        int codigoTipoDocente = 0;
        String icono = "";
        for (int i = 0; i < lista.size(); i++) {
            codigoTipoDocente = lista.get(i).getCod_tip();
            // Tipo 1 sin color; el resto alterna dos tonos de amarillo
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
            String nombreCompleto = apeDocente
                    .replace("\u00c3\u2018", "\u00d1") + ", " + nomDocente.replace("\u00c3\u2018", "\u00d1");
            String zona = lista.get(i).getZona();
            String notaExamen = lista.get(i).getNotaExamen();
            String notaEncuesta = lista.get(i).getNotaEncuesta();
            int cantidad = lista.get(i).getCantidad();

            icono = "";
            if (!notaExamen.equals("")) {
                double notaExa = Double.parseDouble(notaExamen);

                if (notaExa >= 9.0) {
                    icono = "fa fa-arrow-up green";
                } else if (notaExa > 8.49 && notaExa < 9.0) {
                    icono = "fa fa-arrow-up orange";
                } else if (notaExa < 8.5) {
                    icono = "fa fa-arrow-down red";
                }
            }

            pw.println("<td class='text-center align-middle' style='width:50px;'>" + cont + "</td>");
            pw.println("<td class='align-middle'>" + escaparHtml(nombreCompleto) + "</td>");
            pw.println("<td class='align-middle'>" + escaparHtml(zona) + "</td>");
            pw.println("<td class='text-center align-middle'>" + cantidad + "</td>");
            pw.println("<td class='text-center align-middle'><i class='" + icono + "'></i>" + escaparHtml(notaExamen) + "</td>");
            pw.println("<td class='text-center align-middle'>" + escaparHtml(notaEncuesta) + "</td>");
            pw.println("<td align='center' style='vertical-align:middle'>");
            pw.println("<label>");
            pw.println("<input name='checkbox" + cont + "'  id='checkbox" + cont + "' class='ace' type='checkbox' value='" + cont + "' onclick='verificar_uno(this);'>");
            pw.println("<span  class='lbl'></span>");
            pw.println("</label>");
            pw.println("<input type='hidden' id='datos_" + cont + "' value='" + escaparHtml(codigoDocente) + "'>");
            pw.println("<input type='hidden' id='datos2_" + cont + "' value='" + cont + "#" + escaparHtml(nombreCompleto) + "'>");
            pw.println("</td>");
            pw.println("</tr>");
            cont++;
        }

        pw.println("<input type='hidden' id='cantidad' value='" + lista.size() + "'>");
        pw.println("</tbody>");
        pw.println("</table>");
        pw.println("</div>");
        pw.println("</div>");
        pw.println("</div><input type='hidden' id='cantidad' value='" + lista.size() + "'>");

        pw.println("<div style='width:707px;'>");

        pw.println("<div class='fixed-table-container-inner extrawrap dataTables_wrapper form-inline no-footer' >");

        pw.println("<table class='table table-striped table-bordered table-hover dataTable no-footer' id='datos' role='grid' aria-describedby='sample-table-2_info' style='font-size:11px;' >");

        pw.println(""
                + "</table>");

        pw.println("</div>");
        pw.println("</div>");
    }

}
