package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Beans.UbigeoDocente;
import pe.cysarex.horario.Services.DocenteServices;
import pe.cysarex.horario.Services.UbigeoDocenteServices;
import pe.cysarex.horario.Services.ZonaServices;

/**
 * Servlet implementation class ServletDocente
 */
public class ServletDocente extends HttpServlet {

	private static String escapeHtml(String s) {
		String v = String.valueOf(s);
		StringBuilder sb = new StringBuilder(v.length());
		for (int i = 0; i < v.length(); i++) {
			char c = v.charAt(i);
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

	private static String escapeJs(String s) {
		String v = String.valueOf(s);
		StringBuilder sb = new StringBuilder(v.length());
		for (int i = 0; i < v.length(); i++) {
			char c = v.charAt(i);
			if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>'
					|| c == '&' || c == '%' || c == '\u2028' || c == '\u2029') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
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
				"     <select class='form-control validate[required]' id='cmbDep' onChange='"+escapeHtml(accion)+"'>" +
				"         <option value=''>[Seleccione]</option>" 
				);			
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
}
