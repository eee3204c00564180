/*
 * Answers course-management requests picked by the Accion parameter. Read actions fetch lists from
 * CursoServices, AreaServices and PlanaServices and write HTML fragments: course tables, select
 * lists, and the add and edit forms. Write actions (register, change state, update) pass request
 * parameters to CursoServices and write no body. Listing rows embed calls to the client functions
 * armarEdicion and validar_estado carrying course, area and family codes. The edit form built by
 * EditarCurso reads the same three codes as codCurso, codArea and codFam.
 */
package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pe.cysarex.horario.Beans.Area;
import pe.cysarex.horario.Beans.Curso;
import pe.cysarex.horario.Beans.Plana;
import pe.cysarex.horario.Services.AreaServices;
import pe.cysarex.horario.Services.CursoServices;
import pe.cysarex.horario.Services.PlanaServices;

/**
 * Has no instance fields. Every handler builds its own service objects on each call, so no request
 * state is shared through this class, apart from the static escapeHtml helper.
 */
public class ServletCurso extends HttpServlet {

	// Dispatches on the "Accion" request parameter
	protected void service(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		
		// getParameter returns null when Accion is absent. Each test below calls equals on a
		// literal, so a null value just fails every branch instead of throwing.
		String param=request.getParameter("Accion");
		
		// Matching is exact and case-sensitive, and "EditarCurso" and "Actualizar" are capitalised
		// unlike the others. A value that matches no branch writes nothing, so the client gets an
		// empty body.
		if("listadoCurso".equals(param)){
			listadoCurso(request,response);
			
		}else if("registrarCurso".equals(param)){
			registrarCurso(request,response);
			
		}else if("cambiarEstado".equals(param)){
			cambiarEstado(request,response);
			
		}else if("listadoCursoBusqueda".equals(param)){
			listadoCursoBusqueda(request,response);	
			
		}else if("cargarFamilia".equals(param)){
			cargarFamilia(request,response);
			
		}else if("EditarCurso".equals(param)){
			EditarCurso(request,response);
			
		}else if("Actualizar".equals(param)){
			Actualizar(request,response);
			
		}else if("cargarCurso".equals(param)){
			cargarCurso(request,response);
			
		}else if("cargarCursoArea".equals(param)){
			cargarCursoArea(request,response);
			
		}else if("cargarCursoEdit".equals(param)){
			cargarCursoEdit(request,response);			
			
		}else if("cantidadCursoUso".equals(param)){
			cantidadCursoUso(request,response);				
			
		}else if("armarRegistro".equals(param)){
			armarRegistro(request,response);			
		}else if("cargarCurso2".equals(param)){
			cargarCurso2(request,response);			
		}
	}


	/**
	 * Replaces the five HTML-special characters with entities and copies every other character as
	 * is. For example, A&B<"C" becomes A&amp;B&lt;&quot;C&quot;.
	 */
	private static String escapeHtml(String s) {
		// A null input comes back as null. String concatenation then prints it as the text "null"
		// in the page.
		if (s == null)
			return null;
		// Starts with capacity for the unchanged text. The builder grows when an entity makes the
		// output longer than the input.
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				// The single quote must be escaped because several generated attributes use single
				// quotes, such as the value='...' of the course-name input in EditarCurso.
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}


	/**
	 * Writes no response body; the client only gets the default status. The three parameters are
	 * read in one order but passed to the service as codplana, nivel, codFam.
	 */
	private void registrarCurso(HttpServletRequest request,
			HttpServletResponse response) {
        CursoServices servicios=new CursoServices();	       
        String nivel=request.getParameter("nivel");
        String codplana=request.getParameter("codplana");
        String codFam=request.getParameter("codFam");
        servicios.registrarCurso(codplana,nivel,codFam);
	}


	/**
	 * Writes a seven-column table of every course from listarCurso. Each row has an edit link and
	 * an on/off state link.
	 */
	private void listadoCurso(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		
	        CursoServices servicios=new CursoServices();
	        ArrayList<Curso> lista = null;
	    	
	    	// The loop below calls lista.size() directly, so the method relies on listarCurso
	    	// returning a list rather than null.
	    	lista=servicios.listarCurso();
	    	
	    	response.setContentType("text/html");
			PrintWriter pw = response.getWriter();
			
			pw.println("<table  cellpadding=\"0\" cellspacing=\"0\">"
					    +"\n\t    <tr>"
		                +"\n               <td height=\"10\"></td>"
		                +"\n           </tr>"
		                +"\n           <tr><td width=\"550\">"
		                +"\n                   <div class=\"datagrid\">"
		                +"\n                           <table >"
		                +"\n                                   <thead>"
		                +"\n                                       <tr >"
		                +"\n                                           <th>N°</th>"
		                +"\n                                           <th>ÁREA</th>"
		                +"\n                                           <th>PLANA</th>"
		                +"\n                                           <th>CURSO</th>"
		                +"\n                                           <th>FAMILIA</th>"
		                +"\n                                           <th>EDICIÓN</th>"
		                +"\n                                           <th>ESTADO</th>"
		                +"\n                                       </tr>"
		                +"\n                                   </thead>"
		                +"\n                                   <tbody>"
		                +"");
			// cont serves three purposes: it is the row number shown in the first column, it picks
			// the alternating row class, and it shows whether any row was written.
			int cont=1;
			for(int i=0; i < lista.size(); i++){
				

				
				// Even row numbers get class "alt". With three courses, rows 1 and 3 are plain,
				// row 2 is alt, and cont ends at 4.
				if(cont%2==0)
					pw.println("<tr class=\"alt\" >");
				else
					pw.println("<tr >");
				
					
				
				String estado="";
				
				// Only an est_cur of exactly 1 counts as active. It shows the lit bulb and links
				// validar_estado(0, code) to switch it off. Any other value shows the dark bulb
				// and links validar_estado(1, code).
				if(lista.get(i).getEst_cur()==1)
					estado="<a href=\"javascript:validar_estado(0,"+lista.get(i).getCod_cur()+");\" class=\"regular\" >\n"+
				           "<img src=\"imagenes/icons/lightbulb.png\" />\n"+"</a>";
				else
					estado="<a href=\"javascript:validar_estado(1,"+lista.get(i).getCod_cur()+");\" class=\"regular\" >\n"+
					           "<img src=\"imagenes/icons/lightbulb_off.png\" />\n"+
					       "</a>";				
				
				// The four names go through escapeHtml. The course, area and family codes are
				// concatenated unquoted into armarEdicion, in the order course, area, family. This
				// row also closes the <tr> opened just above.
				pw.println(
						"    <td align='center'>"+cont+"</td>" 
					   +"    <td>"+escapeHtml(lista.get(i).getNom_are())+"</td>"
					   +"    <td>"+escapeHtml(lista.get(i).getNom_pla())+"</td>"
					   +"    <td>"+escapeHtml(lista.get(i).getNom_cur())+"</td>"
					   +"    <td>"+escapeHtml(lista.get(i).getNom_fam())+"</td>"
			    	   +"    <td  align='center'><a href=\"javascript:armarEdicion("+lista.get(i).getCod_cur()+","+lista.get(i).getCod_area()+","+lista.get(i).getCod_fam()+");\" class=\"regular\" >\n" +
		               "            <img src=\"imagenes/icons/page_edit.png\" />\n" +
		               "        </a>" +
		               "    </td>" 
		               +"    <td align='center' valign='middle'>"+estado
		               +"</td>"
		               +" </tr>"
		               +"");
				// Incremented only after a row is written, so after the loop cont equals the
				// number of rows plus one.
				cont++;
		}
			
			
			// cont still being 1 means the list was empty. A single placeholder row spanning all
			// seven columns is written instead.
			if(cont==1)
				pw.println("<tr><td colspan='7' align='center'>No Hay Cursos registrados</td></tr>");
			
			// Closes, in reverse order, the tbody, inner table, datagrid div and outer layout
			// table that the header opened before the loop.
			pw.println("</tbody>"
                         +"\n\t\t\t</table>" 
                         +"\n\t\t\t</div>"			
                         +"\n\t\t\t</td></tr></table>");
		
	}
	
	
	
	/**
	 * Passes the requested state value (dato) and the course code to the service unchanged.
	 * Nothing is validated here and no body is written.
	 */
	private void cambiarEstado(HttpServletRequest request,
			HttpServletResponse response) {
		   CursoServices servicios=new CursoServices();	
		   String dato=request.getParameter("dato");
		   String codigoCur=request.getParameter("codigoCur");
		   servicios.cambiarEstado(dato,codigoCur);
		
	}
	
	
	
	/**
	 * Builds the same course rows as listadoCurso, filtered by area and plana. They are wrapped in
	 * a titled panel with an "Agregar Curso" button that calls agregarCurso().
	 */
	private void listadoCursoBusqueda(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		
        CursoServices servicios=new CursoServices();
        ArrayList<Curso> lista = null;
        String codArea=request.getParameter("codArea");
        String codPlana=request.getParameter("codPlana");
    	
    	// Uses the two-argument listarCurso overload and passes both codes as the raw request
    	// strings, which may be null if absent.
    	lista=servicios.listarCurso(codArea,codPlana);
    	
    	
    	response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		
		// The header table and the data table with id sample-table-2 are opened here. The closing
		// println after the loop closes them in matching order.
		pw.println("<div style=\"border: 1px solid #CCCCCC;\">"
		                +"\n                       <div class=\"table-header\">"
		                +"\n                           <table width=\"100%\" height=\"60\"> "
		                +"            <tbody> "
		                +"                <tr> "
		                +"                    <td>Listado de Cursos</td> "
		                +"                    <td align=\"right\"> "
		                +"                        <button class=\"btn btn-sm btn-warning\" onclick=\"agregarCurso();\" type=\"button\">"
		                +"\n                                               <i class=\"ace-icon fa fa-plus-circle icon-on-right bigger-110\"></i>"
		                +"\n                                               Agregar Curso"
		                +"\n                                           </button> "
		                +"                    </td> "
		                +"                    <td width=\"10\"></td> "
		                +"                </tr> "
		                +"            </tbody> "
		                +"        </table> "		                
		                +"                      </div>"
		                +"\n                       <div>"
		                +"\n                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">"
		                +"\n                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >"
		                +"\n                                   <thead>"
		                +"\n                                       <tr role=\"row\">"
		                +"\n                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>"
		                +"\n                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ÁREA</th>"
		                +"\n                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">PLANA</th>"
		                +"\n                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CURSO</th>"
		                +"\n                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">FAMILIA</th>"
		                +"\n                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">EDICIÓN</th>"
		                +"\n                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ESTADO</th>"
		                +"\n                                       </tr>"
		                +"\n                                   </thead>"
		                +"\n                                   <tbody>"
		                +"");
		// Same numbering as in listadoCurso: cont gives the row number and the even-row "alt"
		// class, and it stays 1 when no course matched the filter.
		int cont=1;
		for(int i=0; i < lista.size(); i++){

			if(cont%2==0)
				pw.println("<tr class=\"alt\" >");
			else
				pw.println("<tr >");
			
				
			
			String estado="";
			
			if(lista.get(i).getEst_cur()==1)
				estado="<a href=\"javascript:validar_estado(0,"+lista.get(i).getCod_cur()+");\" class=\"regular\" >\n"+
			           "<img src=\"imagenes/icons/lightbulb.png\" />\n"+"</a>";
			else
				estado="<a href=\"javascript:validar_estado(1,"+lista.get(i).getCod_cur()+");\" class=\"regular\" >\n"+
				           "<img src=\"imagenes/icons/lightbulb_off.png\" />\n"+
				       "</a>";				
			
			pw.println(
					"    <td align='center'>"+cont+"</td>" 
				   +"    <td>"+escapeHtml(lista.get(i).getNom_are())+"</td>"
				   +"    <td>"+escapeHtml(lista.get(i).getNom_pla())+"</td>"
				   +"    <td>"+escapeHtml(lista.get(i).getNom_cur())+"</td>"
				   +"    <td>"+escapeHtml(lista.get(i).getNom_fam())+"</td>"
		    	   +"    <td  align='center'><a href=\"javascript:armarEdicion("+lista.get(i).getCod_cur()+","+lista.get(i).getCod_area()+","+lista.get(i).getCod_fam()+");\" class=\"regular\" >\n" +
	               "            <img src=\"imagenes/icons/page_edit.png\" />\n" +
	               "        </a>" +
	               "    </td>" 
	               +"    <td align='center' valign='middle'>"+estado
	               +"</td>"
	               +" </tr>"
	               +"");
			cont++;
	}
		
		
		// Shown when the filtered list is empty, spanning all seven columns.
		if(cont==1)
			pw.println("<tr><td colspan='7' align='center'>No Hay Cursos Registrados</td></tr>");
		
		// Closes tbody, the data table, the wrapper div, the outer div and the bordered panel div,
		// matching the nesting opened by the header.
		pw.println("               </tbody>\n" + 
				"                               </table>\n" + 
				"                           </div>\n" + 
				"                       </div>" +
				"</div>");
		
	}
	
	

	/**
	 * Returns a cmbFamilia select listing every family that cargarFamilia yields. Each option's
	 * value is the family code and its text is the family name.
	 */
	private void cargarFamilia(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
	    CursoServices servicios=new CursoServices();
	    ArrayList<Curso> lista = null;
        // This lowercase accion parameter is separate from the Accion used for dispatch. It only
        // feeds the onChange handler text.
        String accion=request.getParameter("accion");	    
	    lista=servicios.cargarFamilia();
	    
    	response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		
		// The onChange text is whatever ServletUbigeo.manejador returns for accion and is inserted
		// into the single-quoted attribute as is.
		pw.println("<select id='cmbFamilia' class='validate[required]' onChange='"+ServletUbigeo.manejador(accion)+"'>");
		// An empty-value placeholder comes first, so no family is selected until the user picks
		// one.
		pw.println("<option value=''>[Seleccione]</option>");
		for(int i=0; i < lista.size(); i++)
			pw.println("<option value='"+lista.get(i).getCod_fam()+"'>"+lista.get(i).getNom_fam()+"</option>");


		pw.println("</select>");
		
	}
	
	
	
	/**
	 * Builds the edit form for one course, with area, plana and family selects preselected plus a
	 * text input holding the course name. A missing or non-numeric codFam throws
	 * NumberFormatException before anything is written.
	 */
	private void EditarCurso(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
	
	   CursoServices servicios=new CursoServices();
	   AreaServices serviciosArea=new AreaServices();
	   PlanaServices serviciosPlana=new PlanaServices();
	   Curso curso=new Curso();
	   String codCurso=request.getParameter("codCurso");
	   String codArea=request.getParameter("codArea");
	   
	   int codFam=Integer.parseInt(request.getParameter("codFam"));
	   // The course looked up by code replaces the empty Curso created above. Its area, plana and
	   // name drive the preselection and the input value.
	   curso=servicios.NombreCurso(codCurso);
	   
       ArrayList<Area> listaArea = null;
       ArrayList<Plana> listaPlana = null;
       ArrayList<Curso> listaCurso = null;

       listaArea=serviciosArea.cargarArea();
       // The plana options come from the codArea request parameter, while the selected plana is
       // matched against the loaded course's plana code.
       listaPlana=serviciosPlana.cargarPlana(codArea);
       // The family options come from the same cargarFamilia call used by the cargarFamilia
       // action. Each Curso entry supplies a family code and name.
       listaCurso=servicios.cargarFamilia();
		
    	response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		
		pw.println("<center> <table width='300' border='0'> "
                +"         <td width='70'><b>Área: </b> <span style='color:red;'>*</span></td> "
                +"         <td  width='10'></td> "
                +"         <td> <select id='cmbAreaCurso' class='form-control validate[required]' onChange='cargarPlanaEdit()' >");
		// Marks as selected the area whose code equals the loaded course's area. No placeholder
		// option is added, so the first area shows if none matches.
		for(int i=0; i < listaArea.size(); i++){
			if(listaArea.get(i).getCodigoArea()==curso.getCod_area()){
				pw.println(" <option value='"+listaArea.get(i).getCodigoArea()+"' selected>"+listaArea.get(i).getNombreArea()+"</option>");	
			}else{
				pw.println(" <option value='"+listaArea.get(i).getCodigoArea()+"'>"+listaArea.get(i).getNombreArea()+"</option>");	
			}
		}
		pw.println("           </select> </td> "
		          +"     </tr> "
                  +"     </tr> "
                  +"     <td colspan='3' height='15'></td> "
                  +"     </tr> "
                  +"     <tr> "
                  +"         <td><b>Plana: </b> <span style='color:red;'>*</span></td> "
                  +"         <td width='10'></td> "
                  +"         <td> <div id='divPlanaEdit'><select id='cmbPlanaCurso' onChange='cargarFamiliaEdit();' class='form-control validate[required]' >");

		for(int i=0; i < listaPlana.size(); i++){
			// Marks the plana matching the course's own plana code. A course whose plana is not in
			// the list for codArea leaves none selected.
			if(listaPlana.get(i).getCod_pla()==curso.getCod_pla()){			
				pw.println(" <option value='"+listaPlana.get(i).getCod_pla()+"' selected>"+listaPlana.get(i).getNom_pla()+"</option>");	
			}else{
				pw.println(" <option value='"+listaPlana.get(i).getCod_pla()+"'>"+listaPlana.get(i).getNom_pla()+"</option>");					
			}
		}
		
		pw.println("           </select> </div></td> "
                  +"     </tr> "
                  +"     </tr> "
                  +"     <td colspan='3' height='15'></td> "
                  +"     </tr> "
                  +"     <tr> "
                  +"         <td><b>Familia: </b> <span style='color:red;'>*</span></td> "
                  +"         <td width='10'></td> "
                  +"         <td> <div id='divFamiliaEdit'><select id='cmbfamCurso' class='form-control validate[required]' >");


		for(int i=0; i < listaCurso.size(); i++){
			// The family is preselected from the request's codFam, not from the loaded course.
			if(codFam==listaCurso.get(i).getCod_fam()){			
				pw.println(" <option value='"+listaCurso.get(i).getCod_fam()+"' selected>"+listaCurso.get(i).getNom_fam()+"</option>");	
			}else{
				pw.println(" <option value='"+listaCurso.get(i).getCod_fam()+"'>"+listaCurso.get(i).getNom_fam()+"</option>");	
			}
		}
		
		// The course name is escaped because it lands in the single-quoted value attribute of
		// txt_nom_curso. The field's onChange calls conMayusculas.
		pw.println("           </select> </div> </td> "
                  +"     </tr> "
                  +"     </tr> "
                  +"     <td colspan='3' height='15'></td> "
                  +"     </tr> "
                  +"     <tr> "
                  +"         <td><b>Curso: </b> <span style='color:red;'>*</span></td> "
                  +"         <td width='10'></td> "
                  +"         <td><input id='txt_nom_curso' type='text' class='form-control validate[required]' value='"+escapeHtml(curso.getNom_cur())+"' onChange='conMayusculas(this);'></td>"
                  +"      </tr>"
		          +"  </table>"
		          +"</center>");
		
	}
	
	
	
	/**
	 * Forwards the edited values to the service and writes no body. All five parameters stay
	 * strings, and absent ones are passed as null.
	 */
	private void Actualizar(HttpServletRequest request,
			HttpServletResponse response){
		
	   CursoServices servicios=new CursoServices();
	   String codigoArea=request.getParameter("codigoArea");
	   String codPlana=request.getParameter("codPlana");
	   String codFam=request.getParameter("codFam");
	   String nombre=request.getParameter("nombre");
	   String codigoCur=request.getParameter("codigoCur");
	   // The argument order is course code first, then area, plana, family and name. This differs
	   // from the order in which they were read.
	   servicios.Actualizar(codigoCur,codigoArea,codPlana,codFam,nombre);
 
	}
	
	
	
	/**
	 * Returns a select of every course. The element id is taken from the nombre parameter, and
	 * each option's value is the course code.
	 */
	private void cargarCurso(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
	    CursoServices servicios=new CursoServices();
	    ArrayList<Curso> lista = null;
	    // Both request values are HTML-escaped before being placed into attributes of the
	    // generated select.
	    String nombre=escapeHtml(request.getParameter("nombre"));
	    String accion=escapeHtml(request.getParameter("accion"));
	    
	    lista=servicios.cargarCurso();
	    
    	response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		
		// An empty-value placeholder precedes the course options, so the control starts with
		// nothing chosen.
		pw.println("<select id='"+escapeHtml(nombre)+"' class='form-control validate[required]' onChange='"+ServletUbigeo.manejador(accion)+"'>");
		pw.println("<option value=''>[Seleccione]</option>");
		for(int i=0; i < lista.size(); i++)
			pw.println("<option value='"+lista.get(i).getCod_cur()+"'>"+lista.get(i).getNom_cur()+"</option>");
		pw.println("</select>");
		
	}
	
	
    
	/**
	 * Same select as cargarCurso, but it lists only the courses that cargarCurso returns for the
	 * given area code.
	 */
	private void cargarCursoArea(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
	    CursoServices servicios=new CursoServices();
	    ArrayList<Curso> lista = null;
	    String nombre=escapeHtml(request.getParameter("nombre"));
	    String accion=escapeHtml(request.getParameter("accion"));
	    String codArea=request.getParameter("codArea");
	    
	    // codArea is passed as the raw request string to the one-argument cargarCurso overload.
	    lista=servicios.cargarCurso(codArea);
	    
    	response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		
		// Unlike cargarCurso, this select carries only validate[required] and no form-control
		// class.
		pw.println("<select id='"+escapeHtml(nombre)+"' class='validate[required]' onChange='"+ServletUbigeo.manejador(accion)+"'>");
		pw.println("<option value=''>[Seleccione]</option>");
		for(int i=0; i < lista.size(); i++)
			pw.println("<option value='"+lista.get(i).getCod_cur()+"'>"+lista.get(i).getNom_cur()+"</option>");
		pw.println("</select>");
		
	}
	
	
	/**
	 * Returns the full course select with the course given by codCur preselected. A missing or
	 * non-numeric codCur throws NumberFormatException before output.
	 */
	private void cargarCursoEdit(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		
	    CursoServices servicios=new CursoServices();
	    ArrayList<Curso> lista = null;
	    String nombre=escapeHtml(request.getParameter("nombre"));
	    String accion=escapeHtml(request.getParameter("accion"));
	    int codCur=Integer.parseInt(request.getParameter("codCur"));
	    
	    lista=servicios.cargarCurso();
	    
    	response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		
		pw.println("<select id='"+escapeHtml(nombre)+"' class='form-control validate[required]' onChange='"+ServletUbigeo.manejador(accion)+"'>");
		pw.println("<option value=''>[Seleccione]</option>");
		for(int i=0; i < lista.size(); i++){
			// Only an exact code match gets selected. If none matches, the placeholder stays first
			// and the browser shows it.
			if(codCur==lista.get(i).getCod_cur()){			
				pw.println("<option value='"+lista.get(i).getCod_cur()+"' selected>"+lista.get(i).getNom_cur()+"</option>");
			}else{
				pw.println("<option value='"+lista.get(i).getCod_cur()+"'>"+lista.get(i).getNom_cur()+"</option>");				
			}
		}
		pw.println("</select>");
		
	}
	
	
	
	/**
	 * Reports whether a course is in use as a single character, with no markup around it.
	 */
	private void cantidadCursoUso(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
	
	   CursoServices servicios=new CursoServices();
	   String codigoCur=request.getParameter("codigoCur");
	   // The service returns an int count for the course code. Only a count of exactly 0 prints
	   // "0"; any other value, such as 3, prints "1".
	   int cantidad=servicios.cantidadCursoUso(codigoCur);
	   
       response.setContentType("text/html");
       PrintWriter pw = response.getWriter();
		
       // "1" when the course is already in use
       if(cantidad==0)
		 pw.println("0");
       else
   		 pw.println("1");
	
	}
	
	
	
	/**
	 * Builds the add-course form, with area and plana preselected from the request, an unselected
	 * family list and an empty course-name input.
	 */
	private void armarRegistro(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
	
	   CursoServices servicios=new CursoServices();
	   AreaServices serviciosArea=new AreaServices();
	   PlanaServices serviciosPlana=new PlanaServices();
	   Curso curso=new Curso();
	   String codArea=request.getParameter("codArea");
	   // Both codPlana and codArea must parse as integers or NumberFormatException is thrown
	   // before output. The raw codArea string is still what cargarPlana receives.
	   int codPlana=Integer.parseInt(request.getParameter("codPlana"));
	   String nombre=request.getParameter("nombre2");
	   int codigoA=Integer.parseInt(codArea);
	   
       ArrayList<Area> listaArea = null;
       ArrayList<Plana> listaPlana = null;
       ArrayList<Curso> listaCurso = null;

       listaArea=serviciosArea.cargarArea();
       listaPlana=serviciosPlana.cargarPlana(codArea);
       listaCurso=servicios.cargarFamilia();
		
    	response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		
		pw.println("<center> <table  width='300' border='0'> "
                +"         <td width='70'><b>Área</b> <span style='color:red;' >*</span></td> "
                +"         <td width='10'></td> "
                +"         <td> <select id='cmbAreaCurso' class=' form-control validate[required]' onChange='cargarPlanaAgregar()' >");
		
		for(int i=0; i < listaArea.size(); i++){
			// Marks the area whose code equals the parsed codArea. For example, codArea "4"
			// selects the option with code 4.
			if(listaArea.get(i).getCodigoArea()==codigoA){
				pw.println(" <option value='"+listaArea.get(i).getCodigoArea()+"' selected>"+listaArea.get(i).getNombreArea()+"</option>");	
			}else{
				pw.println(" <option value='"+listaArea.get(i).getCodigoArea()+"'>"+listaArea.get(i).getNombreArea()+"</option>");	
			}
		}
		
		pw.println("           </select> </td> "
                  +"     </tr> "
                  +"     <tr> "
                  +"         <td colspan='3' height='15'></td> "
                  +"     </tr> "
                  +"     <tr> "
                  +"         <td><b>Plana</b> <span style='color:red;' >*</span></td> "
                  +"         <td width='10'></td> "
                  +"         <td> <div id='divPlanaAgregar'><select id='cmbPlanaCur' class='form-control validate[required]' >");

		for(int i=0; i < listaPlana.size(); i++){
			// Preselects the plana whose code equals the parsed codPlana among the planas loaded
			// for that area.
			if(listaPlana.get(i).getCod_pla()==codPlana){			
				pw.println(" <option value='"+listaPlana.get(i).getCod_pla()+"' selected>"+listaPlana.get(i).getNom_pla()+"</option>");	
			}else{
				pw.println(" <option value='"+listaPlana.get(i).getCod_pla()+"'>"+listaPlana.get(i).getNom_pla()+"</option>");					
			}
		}
		
		pw.println("           </select> </div></td> "
                  +"     </tr> "
                  +"     <tr> "
                  +"         <td colspan='3' height='15'></td> "
                  +"     </tr> "
                  +"     <tr> "
                  +"         <td><b>Familia </b><span style='color:red;' >*</span></td> "
                  +"         <td width='10'></td> "
                  +"         <td> <div id='divFamiliaAgregar'> <select id='cmbfamCur' class='form-control validate[required]' >");

		// The family list starts with an empty-value placeholder and no family is preselected,
		// unlike in the edit form.
		pw.println("<option value=''>[Seleccione]</option>");

		for(int i=0; i < listaCurso.size(); i++){
			pw.println(" <option value='"+listaCurso.get(i).getCod_fam()+"'>"+listaCurso.get(i).getNom_fam()+"</option>");	
		}
		
		// The course-name input starts empty and calls conMayusculas on change, like the edit
		// form's txt_nom_curso.
		pw.println("           </select> </div> </td> "
                  +"     </tr> "
                  +"     <tr> "
                  +"         <td colspan='3' height='15'></td> "
                  +"     </tr> "
                  +"     <tr> "
                  +"         <td><b>Curso </b><span style='color:red;' >*</span></td> "
                  +"         <td width='10'></td> "
                  +"         <td><input id='txt_nom_cur' type='text' class='form-control validate[required]' value='' onChange='conMayusculas(this);'></td> "
                  +"     </tr> "
		          +" </table></center>");
		
	}
	
	
	/**
	 * For the same nombre and accion, produces output identical to cargarCurso: the full course
	 * list behind a placeholder.
	 */
	private void cargarCurso2(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		

	    CursoServices servicios=new CursoServices();
	    ArrayList<Curso> lista = null;
	    String nombre=escapeHtml(request.getParameter("nombre"));
	    String accion=escapeHtml(request.getParameter("accion"));
	    
	    lista=servicios.cargarCurso();
	    
    	response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		
		pw.println("<select id='"+escapeHtml(nombre)+"' class='form-control validate[required]' onChange='"+ServletUbigeo.manejador(accion)+"'>");
		pw.println("<option value=''>[Seleccione]</option>");
		for(int i=0; i < lista.size(); i++){
			
			// Each option's value is the course code and its text is the course name.
			pw.println("<option value='"+lista.get(i).getCod_cur()+"'>"+lista.get(i).getNom_cur()+"</option>");
			
		}

		pw.println("</select>");
		
	}
}
