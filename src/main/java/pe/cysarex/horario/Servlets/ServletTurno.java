/*
 * Builds an HTML select of turnos as a response fragment, picking the list by the Accion
 * parameter: cargarTurno lists every turno from TurnoServices, and cargarTurnoBlo lists those
 * filtered by seven location and grade codes. Both set the select id from the escaped nombre
 * parameter. They set the onChange handler from the accion parameter after ServletUbigeo.manejador
 * has checked it. Then they write a blank [Seleccione] option followed by one option per Turno.
 */
package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pe.cysarex.horario.Beans.Turno;
import pe.cysarex.horario.Services.TurnoServices;

@SuppressWarnings("serial")
public class ServletTurno extends HttpServlet{
	
	protected void service(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		// "Accion" with a capital A picks the operation; the lowercase "accion" read later is a
		// separate parameter that holds the handler text. Any other value, or none, leaves the
		// response empty.
		String param= request.getParameter("Accion");
			
		if("cargarTurno".equals(param)){
			cargarTurno(request,response);
		}else{
			if("cargarTurnoBlo".equals(param)){
				cargarTurnoBlo(request,response);
			}
		}

	}
	/**
	 * Replaces & first so the entities added afterwards are not escaped again: "<" becomes "&lt;",
	 * whereas escaping & last would turn it into "&amp;lt;". Null is returned as null, and string
	 * concatenation then writes id='null'.
	 */
	private static String escaparHtml(String s) {
		if (s == null) {
			return null;
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}
	private void cargarTurno(HttpServletRequest request,
			HttpServletResponse response)throws IOException {
		TurnoServices servicios = new TurnoServices();
		ArrayList<Turno> lista = null;
		String accion= request.getParameter("accion");
		String nombre= request.getParameter("nombre");
		
		lista = servicios.cargarTurno();
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		// This select carries the validate[required] class; the one built by cargarTurnoBlo does
		// not.
		pw.println("<select id='" + escaparHtml(nombre) + "' class='form-control validate[required]' onChange='" + ServletUbigeo.manejador(accion) + "'>");
		pw.println("<option value=''>[Seleccione]</option>");
			for(int i = 0; i < lista.size();i++){
				pw.println("<option value='" + lista.get(i).getCodigoTurno() + "'>" +  lista.get(i).getNombreTurno() + "</option>");
			}
		pw.println("</select>");
	}
	private void cargarTurnoBlo(HttpServletRequest request,
			HttpServletResponse response)throws IOException {
		TurnoServices servicios = new TurnoServices();
		ArrayList<Turno> lista = null;
		//parametros
			String accion= request.getParameter("accion");
			String nombre= request.getParameter("nombre");
			// The seven filter codes go to the service in this order as raw strings; none is
			// parsed or checked here, so an absent parameter arrives as null.
			String codSede= request.getParameter("codSede");
			String codTipoCentro= request.getParameter("codTipoCentro");
			String codCentro= request.getParameter("codCentro");
			String codNivel= request.getParameter("codNivel");
			String codTipoGrado= request.getParameter("codTipoGrado");
			String codGrado= request.getParameter("codGrado");
			String codSeccion= request.getParameter("codSeccion");
			
		lista = servicios.cargarTurno(codSede,codTipoCentro,codCentro,codNivel,codTipoGrado,codGrado,codSeccion);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		pw.println("<select id='" + escaparHtml(nombre) + "' class='form-control' onChange='" + ServletUbigeo.manejador(accion) + "'>");
		pw.println("<option value=''>[Seleccione]</option>");
			for(int i = 0; i < lista.size();i++){
				pw.println("<option value='" + lista.get(i).getCodigoTurno() + "'>" +  lista.get(i).getNombreTurno() + "</option>");
			}
		pw.println("</select>");
	}

}
