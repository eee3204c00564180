/*
 * Serves the side navigation menu and records the user's current menu position in the session.
 * listarMenu writes a nested HTML list with one entry per module allowed for the user type, with
 * that module's categories under each, and marks as active the module and category matching the
 * posted codes. Each category link calls a client-side paginaMenuSession function with the module
 * id, category id and category action. The paginaMenuSession branch here stores the posted ids in
 * a Menu object under the session attribute "menu".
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

import pe.cysarex.horario.Beans.Categoria;
import pe.cysarex.horario.Beans.Menu;
import pe.cysarex.horario.Beans.Modulo;
import pe.cysarex.horario.Services.CategoriaServices;
import pe.cysarex.horario.Services.ModuloServices;

public class ServletMenu extends HttpServlet {
    @Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		String param = request.getParameter("accion");
		if ("listarMenu".equals(param)) {
			listarMenu(request, response);
		} else if ("paginaMenuSession".equals(param)) {

                    paginaMenuSession(request, response);
		} 
		
	}
	/**
	 * codTipoUsuario, codModulo and codCategoria must all be integer strings. A missing or
	 * non-numeric value throws NumberFormatException before any output. Categories are queried
	 * once per module.
	 */
	private void listarMenu(HttpServletRequest request, HttpServletResponse response) throws IOException{
		ModuloServices serviciomodulo = new ModuloServices();
                int tipoUsuario = Integer.parseInt(request.getParameter("codTipoUsuario"));
		int codModulo=Integer.parseInt(request.getParameter("codModulo"));
		int codCategoria=Integer.parseInt(request.getParameter("codCategoria"));
		ArrayList<Modulo> listamodulo = serviciomodulo.listarModulo(tipoUsuario);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		pw.println("<ul class=\"nav nav-list\">");
		
		for (int i = 0; i < listamodulo.size(); i++) {
			
			// "active open" both highlights the current module and expands its submenu.
			if(codModulo==listamodulo.get(i).getIdModulo())
			{
				//ACTIVO
				pw.println("<li class=\"active open\"> ");
			}
			else
			{
				//INACTIVO
				pw.println("<li class=\"\"> ");
			}
			pw.println("<a href=\""+listamodulo.get(i).getAccionModulo()+"\" class=\"dropdown-toggle\"> "

					+ "<i class=\"menu-icon fa "+listamodulo.get(i).getIconoModulo()+"\"></i> "

					+ "<span class=\"menu-text\"> "+listamodulo.get(i).getNombreModulo()+" </span> "
					+ "<b class=\"arrow fa fa-angle-down\"></b> "
					+ "</a> ");
			CategoriaServices serviciocategoria = new CategoriaServices();
			ArrayList<Categoria> listacategoria = serviciocategoria.listarCategoria(listamodulo.get(i).getIdModulo(),tipoUsuario);
			pw.println("<b class=\"arrow\"></b> <ul class=\"submenu\">");
			for (int j = 0; j < listacategoria.size(); j++) {
				
				if(codCategoria==listacategoria.get(j).getIdCategoria())
				{
					pw.println("<li class=\"active\">");
				}
				else
				{
					pw.println("<li class=\"\">");
				}
				// For example, module 3, category 7 and action x.jsp produce href
				// javascript:paginaMenuSession(3,7,'x.jsp');
				pw.println("<a href=\"javascript:paginaMenuSession("+listamodulo.get(i).getIdModulo()+
						","+listacategoria.get(j).getIdCategoria()+",'"+listacategoria.get(j).getAccionCategoria()+"');\">"
								+ "<i class=\"\"></i>"+listacategoria.get(j).getNombreCategoria()+"</a>"
								+ "<b class=\"arrow\"></b>"
								+ "</li>");
				
			}
			pw.println("</ul></li> ");
		}
		pw.println("</ul>");
	}
        /**
         * Looks up the category by its page name and stores the category's module and category ids
         * in the session, in the same shape as paginaMenuSession.
         */
        private void paginaMenuSession2(HttpServletRequest request, HttpServletResponse response){
		String pagina = request.getParameter("pagina");
		CategoriaServices servicio = new CategoriaServices();
		Categoria consulta = new Categoria();
		consulta = servicio.consultarCategoria(pagina);
		int codMod = consulta.getIdModulo();
		int codCat = consulta.getIdCategoria();
		
		HttpSession session_actual = request.getSession(true);
		Menu menu = new Menu();
		menu.setCodModulo(codMod);
		menu.setCodCategoria(codCat);
		session_actual.setAttribute("menu", menu);
	}
	/**
	 * Writes no response body. getSession(true) creates a session if none exists, and the new Menu
	 * replaces any earlier "menu" attribute.
	 */
	private void paginaMenuSession(HttpServletRequest request, HttpServletResponse response){
		int codMod = Integer.parseInt(request.getParameter("codMod"));
		int codCat = Integer.parseInt(request.getParameter("codCat"));
		
		
		HttpSession session_actual = request.getSession(true);
		Menu menu = new Menu();
		menu.setCodModulo(codMod);
		menu.setCodCategoria(codCat);
		session_actual.setAttribute("menu", menu);
	}
}
