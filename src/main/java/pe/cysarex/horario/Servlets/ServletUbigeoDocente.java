/*
 * Renders department, province and district selects for editing a docente's location, so each list
 * can open on the docente's saved value. Every handler loads the docente by codDocente through
 * DocenteServices. It then loads the level's rows from UbigeoDocenteServices, using parent codes
 * taken from the request, and writes a select that starts with a blank [Seleccione] option. The
 * plain handlers mark as selected the option whose code equals the docente's stored code; the
 * handlers ending in 1 write the same markup with no option selected. Escaping of the id and
 * vetting of the onChange text are delegated to ServletUbigeo.
 */
package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Beans.UbigeoDocente;
import pe.cysarex.horario.Services.DocenteServices;
import pe.cysarex.horario.Services.UbigeoDocenteServices;

public class ServletUbigeoDocente extends HttpServlet{
	
	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		// The six Accion values pair each level with its no-preselection variant; any other value
		// writes nothing.
		String param= req.getParameter("Accion");
			 
		if("cargarDepartamento".equals(param)){
			cargarDepartamento(req, resp);
		}else if("cargarProvincia".equals(param)){
			cargarProvincia(req, resp);
		}else if("cargarDistrito".equals(param)){
			cargarDistrito(req, resp);
		}else if("cargarDepartamento1".equals(param)){
			cargarDepartamento1(req, resp);
		}else if("cargarProvincia1".equals(param)){
			cargarProvincia1(req, resp);
		}else if("cargarDistrito1".equals(param)){
			cargarDistrito1(req, resp);
		}
	}
	
	private void cargarDepartamento(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		UbigeoDocenteServices servicios = new UbigeoDocenteServices();
		DocenteServices servicio = new DocenteServices();
		ArrayList<UbigeoDocente> lista = null;
		String accion = request.getParameter("accion");
		String nombre = request.getParameter("nombre");
		String codDocente= request.getParameter("codDocente");
		
		// The new Docente is replaced at once by the lookup result, and the department code used
		// below comes from that result rather than from the request.
		Docente docente = new Docente();
		docente= servicio.datosDocente(codDocente);
		
		lista=servicios.cargarDepartamento();
		int codDepartamento=docente.getCodigoDep();
		response.setContentType("text/html");
		PrintWriter pw=response.getWriter();
		
		pw.println("<select id='" + ServletUbigeo.escaparHtml(nombre) + "' class='form-control validate[required]' onChange='"+ServletUbigeo.manejador(accion)+"'>");
		pw.println("<option value=''>[Seleccione]</option>");
		for (int i = 0;  i< lista.size(); i++) {
			// Example: if the docente's codigoDep is 15 and the rows carry 14, 15 and 16, only the
			// option with value 15 gets selected. If no row matches, no option is marked, and the
			// browser shows the first option, the blank [Seleccione].
			if(codDepartamento==lista.get(i).getCod_dep_ubi()){
				pw.println("<option value='"+ lista.get(i).getCod_dep_ubi() +"' selected>"+ lista.get(i).getNom_dep_ubi() + "</option>");
			}else{
				pw.println("<option value='"+ lista.get(i).getCod_dep_ubi() +"' >"+ lista.get(i).getNom_dep_ubi() + "</option>");
			}
		}
		pw.println("</select>");
	}
	private void cargarProvincia(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		UbigeoDocenteServices servicios= new UbigeoDocenteServices();
		ArrayList<UbigeoDocente> lista = null;
		DocenteServices servicio= new DocenteServices();
		String accion= request.getParameter("accion");
		String nombre= request.getParameter("nombre");
		// The department sent by the page filters the provinces, while the docente's own province
		// decides the selection. If the page sends a department that does not contain that
		// province, no option is marked selected.
		int codDepartamento= Integer.parseInt(request.getParameter("codDepartamento"));
		String codDocente= request.getParameter("codDocente");
		
		Docente docente= new Docente();
		docente=servicio.datosDocente(codDocente);
		
		lista=servicios.cargarProvincia(codDepartamento);
		int codProvincia= docente.getCodigoPro();
		response.setContentType("text/html");
		PrintWriter pw=response.getWriter();
		pw.println("<select id='" + ServletUbigeo.escaparHtml(nombre) + "' class='form-control validate[required]' onChange='"+ServletUbigeo.manejador(accion)+"'>");
		pw.println("<option value=''>[Seleccione]</option>");
		for(int i=0; i<lista.size(); i++){
			if(codProvincia==lista.get(i).getCod_pro_ubi()){
				pw.println("<option value='"+lista.get(i).getCod_pro_ubi()+"' selected>"+lista.get(i).getNom_pro_ubi()+"</option>");
			}else{
				pw.println("<option value='" +lista.get(i).getCod_pro_ubi()+"' >"+lista.get(i).getNom_pro_ubi()+"</option>");
			}
		}
		pw.println("</select>");
	}
	private void cargarDistrito(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		UbigeoDocenteServices servicios= new UbigeoDocenteServices();
		ArrayList<UbigeoDocente> lista= null;
		DocenteServices servicio= new DocenteServices();
		String accion= request.getParameter("accion");
		String nombre= request.getParameter("nombre");
		int codDepartamento= Integer.parseInt(request.getParameter("codDepartamento"));
		// Both parent codes must parse as integers; a missing or non-numeric value throws
		// NumberFormatException before any output.
		int codProvincia= Integer.parseInt(request.getParameter("codProvincia"));
		String codDocente= request.getParameter("codDocente");
		
		Docente docente= new Docente();
		docente=servicio.datosDocente(codDocente);
		
		// Province comes before department in this call, matching the service's parameter order.
		lista=servicios.cargarDistrito(codProvincia, codDepartamento);
		
		int codDistri=docente.getCodigoDis();
		
		response.setContentType("text/html");
		PrintWriter pw=response.getWriter();
		pw.println("<select id='" + ServletUbigeo.escaparHtml(nombre) + "' class='form-control validate[required]' onChange='"+ServletUbigeo.manejador(accion)+"'>");
		pw.println("<option value=''>[Seleccione]</option>");
		for(int i=0; i<lista.size(); i++){
			// The docente's stored district code is compared with each row's code; a match adds
			// selected to that option.
			if(codDistri==lista.get(i).getCod_dis_ubi()){
				pw.println("<option value='"+lista.get(i).getCod_dis_ubi()+"' selected>"+lista.get(i).getNom_dis_ubi()+"</option>");
			}else{
				pw.println("<option value='" +lista.get(i).getCod_dis_ubi()+"' >"+lista.get(i).getNom_dis_ubi()+"</option>");
			}
		}
		pw.println("</select>");
	}
	
	/**
	 * Performs the same lookups as cargarDepartamento, but writes every option without selected,
	 * so the select opens on [Seleccione].
	 */
	private void cargarDepartamento1(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		UbigeoDocenteServices servicios = new UbigeoDocenteServices();
		DocenteServices servicio = new DocenteServices();
		ArrayList<UbigeoDocente> lista = null;
		String accion = request.getParameter("accion");
		String nombre = request.getParameter("nombre");
		String codDocente= request.getParameter("codDocente");
		
		Docente docente = new Docente();
		docente= servicio.datosDocente(codDocente);
		
		lista=servicios.cargarDepartamento();
		int codDepartamento=docente.getCodigoDep();
		response.setContentType("text/html");
		PrintWriter pw=response.getWriter();
		
		pw.println("<select id='" + ServletUbigeo.escaparHtml(nombre) + "' class='form-control validate[required]' onChange='"+ServletUbigeo.manejador(accion)+"'>");
		pw.println("<option value=''>[Seleccione]</option>");
		for (int i = 0;  i< lista.size(); i++) {
			
				pw.println("<option value='"+ lista.get(i).getCod_dep_ubi() +"' >"+ lista.get(i).getNom_dep_ubi() + "</option>");
			
		}
		pw.println("</select>");
	}
	/**
	 * Like cargarProvincia, but no option is marked selected; codDepartamento from the request
	 * still filters the list and must parse as an integer.
	 */
	private void cargarProvincia1(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		UbigeoDocenteServices servicios= new UbigeoDocenteServices();
		ArrayList<UbigeoDocente> lista = null;
		DocenteServices servicio= new DocenteServices();
		String accion= request.getParameter("accion");
		String nombre= request.getParameter("nombre");
		int codDepartamento= Integer.parseInt(request.getParameter("codDepartamento"));
		String codDocente= request.getParameter("codDocente");
		
		Docente docente= new Docente();
		docente=servicio.datosDocente(codDocente);
		
		lista=servicios.cargarProvincia(codDepartamento);
		int codProvincia= docente.getCodigoPro();
		response.setContentType("text/html");
		PrintWriter pw=response.getWriter();
		pw.println("<select id='" + ServletUbigeo.escaparHtml(nombre) + "' class='form-control validate[required]' onChange='"+ServletUbigeo.manejador(accion)+"'>");
		pw.println("<option value=''>[Seleccione]</option>");
		for(int i=0; i<lista.size(); i++){
			
				pw.println("<option value='" +lista.get(i).getCod_pro_ubi()+"' >"+lista.get(i).getNom_pro_ubi()+"</option>");
			
		}
		pw.println("</select>");
	}
	/**
	 * Like cargarDistrito, but no option is marked selected; both parent codes must still parse,
	 * and they are passed to the service province first.
	 */
	private void cargarDistrito1(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		UbigeoDocenteServices servicios= new UbigeoDocenteServices();
		ArrayList<UbigeoDocente> lista= null;
		DocenteServices servicio= new DocenteServices();
		String accion= request.getParameter("accion");
		String nombre= request.getParameter("nombre");
		int codDepartamento= Integer.parseInt(request.getParameter("codDepartamento"));
		int codProvincia= Integer.parseInt(request.getParameter("codProvincia"));
		String codDocente= request.getParameter("codDocente");
		
		Docente docente= new Docente();
		docente=servicio.datosDocente(codDocente);
		
		lista=servicios.cargarDistrito(codProvincia, codDepartamento);
		
		int codDistri=docente.getCodigoDis();
		
		response.setContentType("text/html");
		PrintWriter pw=response.getWriter();
		pw.println("<select id='" + ServletUbigeo.escaparHtml(nombre) + "' class='form-control validate[required]' onChange='"+ServletUbigeo.manejador(accion)+"'>");
		pw.println("<option value=''>[Seleccione]</option>");
		for(int i=0; i<lista.size(); i++){
			
				pw.println("<option value='" +lista.get(i).getCod_dis_ubi()+"' >"+lista.get(i).getNom_dis_ubi()+"</option>");
			
		}
		pw.println("</select>");
	}
}
