package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import pe.cysarex.horario.Beans.AreaDocente;
import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Services.AreaDocenteServices;
import pe.cysarex.horario.Services.DocenteServices;

public class ServletDocente extends HttpServlet {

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

                pw.println("<select id='"+nombre+"' class='form-control validate[required]' "
                                + "onChange='"+accion+"'>");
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

	

}
