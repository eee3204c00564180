/*
 * Turns area operations into HTTP responses for page scripts. It picks a handler from the "Accion"
 * request parameter, and each handler builds a fresh AreaServices to read or change area data.
 * Most handlers write an HTML fragment for the caller to insert into the page. Others write a
 * one-character status code, a JSON array, or no body at all. Area names from the service go
 * through escapeHtml before they are put into markup.
 */
package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;

import pe.cysarex.horario.Beans.Area;
import pe.cysarex.horario.Services.AreaServices;

/**
 * Servlet implementation class ServletArea
 */
public class ServletArea extends HttpServlet {
	
	 /**
	  * Overriding service rather than doGet or doPost routes every HTTP method through the same
	  * dispatch. The match on "Accion" is exact and case-sensitive. A missing or unknown value
	  * matches no branch, so the response is sent with no content type and an empty body.
	  */
	 protected void service(HttpServletRequest request, HttpServletResponse response)
	            throws ServletException, IOException {

	        // Null when the parameter is absent; calling equals on the string literals keeps the
	        // chain of comparisons from throwing in that case.
	        String param = request.getParameter("Accion");
   
	        if("listarAreas".equals(param)){
	        	
	        	listarAreas(request,response);
	        	
	        }else if("cambiarEstado".equals(param)){
	        	
	        	cambiarEstado(request,response);
	        	
	        }else if("registrarAreas".equals(param)){
	        	
	        	registrarAreas(request,response);
	        	
	        }else if("armarEdicion".equals(param)){
	        	
	        	armarEdicion(request,response);
	        	
	        }else if("cargarArea".equals(param)){
	        	
	        	cargarArea(request,response);
	        	
	        }else if("Actualizar".equals(param)){
	        	Actualizar(request,response);
	        	
	        }else if("cantidadUsoArea".equals(param)){
	        	cantidadUsoArea(request,response);
	        	
	        }else if("consultarAreas".equals(param)){
	        	
	        	consultarAreas(request,response);
	        	
	        }else if("registraAreaDocente".equals(param)){
	        	
	        	registraAreaDocente(request,response);
	        	
	        }else if("cargarAreaJson".equals(param)){
	        	
	        	cargarAreaJson(request,response);
	        }
	 }
	 
	 /**
	  * Builds the full listing table, with one row per area in the order the service returns them,
	  * an edit link and a state toggle on each row, and a placeholder row when the list is empty.
	  */
	 private void listarAreas(HttpServletRequest request, HttpServletResponse response)throws IOException {
	    	
	    	AreaServices servicios = new AreaServices();
	    	
	    	ArrayList<Area> lista = null;
	    	
	    	lista = servicios.listarAreas();
	    	
	        response.setContentType("text/html");    
	        PrintWriter pw = response.getWriter();
	    	
	        // Opens the wrapper div, the table and its four-column header, and leaves tbody open
	        // for the rows below. The ids and classes here have to match what the page's table
	        // scripts look for.
	        pw.println("<div style=\"border: 1px solid #CCCCCC;\">                         <div class=\"table-header\">                             Listado de \u00c1reas                         </div>                         <div>                             <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">                                 <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >                                     <thead>                                         <tr role=\"row\">                                             <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N\u00b0</th>                                             <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">\u00c1REA</th>                                             <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">EDICI\u00d3N</th>                                             <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ESTADO</th>                                         </tr>                                     </thead>                                     <tbody>");
	    	// A 1-based row counter kept next to the loop index, so cont is always i+1. It numbers
	    	// the first column, drives the row striping, and shows whether any row was written.
	    	int cont=1;
    			
			for(int i=0;i<lista.size();i++){				
				
				// Even-numbered rows get the "alt" class. For example, rows 2 and 4 are striped
				// while rows 1, 3 and 5 get a plain tr.
				if(cont%2==0){
					
		        	pw.println("<tr class=\"alt\" >");
		        	
				}else{
						
					pw.println("<tr >");
					
				}

				String estado="";
				
				// Active areas link to deactivate (0), inactive ones to activate (1)
				if(lista.get(i).getEstaArea()==1){
					
					// The first argument to validar_estado is the state to switch to and the
					// second is the area code. For example, an active area with code 7 renders
					// validar_estado(0,7).
					estado =
			        "<a href=\"javascript:validar_estado(0,"+ lista.get(i).getCodigoArea()+");\" class=\"regular\" >  "+
			"<img src=\"imagenes/icons/lightbulb.png\" />  "+
			"</a>";
	        		
					
				}else{
			
					estado =
			        "<a href=\"javascript:validar_estado(1,"+ lista.get(i).getCodigoArea()+");\" class=\"regular\" >  "+
			"<img src=\"imagenes/icons/lightbulb_off.png\" />  "+
			"</a>";        	
					
				}
		

	        	// Writes the four cells in header order: counter, escaped name, an edit link that
	        	// passes the area code to the page's armarEdicion function, and the state link
	        	// built above.
	        	pw.println
	        	(
		        	
	        	"    <td align='center'>"+ cont +"</td>"+
        		"    <td>"+ escapeHtml(lista.get(i).getNombreArea()) +"</td>"+
	        	"    <td  align='center'><a href=\"javascript:armarEdicion("+lista.get(i).getCodigoArea()+");\" class=\"regular\" >  "+
	        	"            <img src=\"imagenes/icons/page_edit.png\" />  "+
	        	"        </a>"+
	        	"    </td>"+
	        	"    <td align='center' valign='middle'>"+ estado +"</td>"+ 	
	        	" </tr>"
	        	);
	        	
	        	// Incremented only after a row is written, so after the loop cont equals the list
	        	// size plus one.
	        	cont++;
				
			}
    		
			
			// cont still being 1 means the loop ran zero times. The single cell spans all four
			// columns so the table keeps its shape.
			if(cont==1){
				
	        	pw.println("<tr><td colspan='4' align='center'>No hay \u00c1reas registradas</td></tr>");
				
			}
			
			// Closes tbody, the table and the three wrapper divs opened in the header string, so
			// the fragment is balanced.
			pw.println
			
        	(
        			"           </tbody>                             </table>  \t" + 		
				"\t\t</div>                   </div>               </div>"
        			
        	);
	    	
		}
		
	 /**
	  * Changes an area's state only when the area is not in use. It writes "0" when the change was
	  * applied and "1" when the change was refused.
	  */
	 private void cambiarEstado(HttpServletRequest request, HttpServletResponse response)throws IOException {
			
			String cod_area=request.getParameter("cod_area");
			
			AreaServices servicios=new AreaServices();
			
			// The usage count is read before anything changes, so an area that still has
			// references keeps its current state.
			int cantidad=servicios.cantidadAreaUso(cod_area);
			
			String dato=request.getParameter("dato");
						
	    	response.setContentType("text/html");    
	        PrintWriter pw = response.getWriter();
	    	
			// For example, cod_area=3 with 0 uses and dato=1 calls cambiarEstado("1","3") and
			// writes "0". With 2 uses the service is not called again and "1" is written.
			if(cantidad==0){
	        	
	        	servicios.cambiarEstado(dato,cod_area);
	        	
	        	pw.println("0");
				
				
			}else{
			
				pw.println("1");
				
			}
			
		}
		
	 /**
	  * Registers a new area using the name sent in the "Tcentro" parameter, then reports the
	  * outcome as a one-character code.
	  */
	 private void registrarAreas(HttpServletRequest request, HttpServletResponse response)throws IOException {
	    	
	    	AreaServices servicios=new AreaServices();
	    	
	    	String nombreArea=request.getParameter("Tcentro");
	    	
	    	int dato=servicios.registrarAreas(nombreArea);
	        
	    	response.setContentType("text/html");    
	        PrintWriter pw = response.getWriter();
	    	
	    	
	        // The service result is mapped to codes as follows: 0 writes "1", a positive value
	        // writes "0", and a negative value writes "2". For example, a result of 5 writes "0"
	        // and a result of -1 writes "2".
	        if(dato==0){
	        	
	        	pw.println("1");
	        	
	        }else if(dato>0){
				
	        	pw.println("0");
	        	
	        }else{
				
	        	pw.println("2");
			}
	    }
	 
	 /**
	  * Returns the edit form for one area, with its current name already filled into the text
	  * input. This handler reads the code from "codarea", not "cod_area".
	  */
	 private void armarEdicion(HttpServletRequest request, HttpServletResponse response)throws IOException {
			
			AreaServices servicios=new AreaServices();
			
			// This empty Area is replaced by the service result on the next assignment, so the
			// form always shows what NombreAreas returns.
			Area area=new Area();
			
		    String cod_area=request.getParameter("codarea");

		    area=servicios.NombreAreas(cod_area);
	    	
	    	response.setContentType("text/html");    
	        PrintWriter pw = response.getWriter();
	    	
	        // The name is escaped, including apostrophes, so that a name containing a quote cannot
	        // close the single-quoted value attribute early. The page's conMayusculas handler is
	        // attached to the input's change event.
	        pw.println
	        (
        		"<center>"+
        		"  <table border='0'>"+
        		"      <tr>"+
        		"          <td colspan='4' height='30'></td>"+
        		"      </tr>"+
        		"      <tr>"+
        		"          <td><b>Nombre de \u00c1rea: </b> <font color=\"#FF0000\">*</font></td>"+
        		"          <td width='10'></td>"+
        		"          <td><input id='txt_nom' type='text' class='form-control validate[required,custom[onlyLetterSp]]' value='"+escapeHtml(area.getNombreArea())+"' onChange='conMayusculas(this);' > </td>"+
        		"          <td width='20'></td>"+
        		"      </tr>"+
        		"  </table>"+
        		"</center>"
	        );	      
			
		}
		
	 /**
	  * Builds a select element of areas for a form. The "accion" parameter is passed to
	  * ServletUbigeo.manejador, and its result becomes the select's onChange code.
	  */
	 private void cargarArea(HttpServletRequest request, HttpServletResponse response)throws IOException {
			
			AreaServices servicios=new AreaServices();
			
			ArrayList<Area> lista=null;
			
			String accion=request.getParameter("accion");
	    	        
	        lista=servicios.cargarArea();
	    	
	    	response.setContentType("text/html");    
	        PrintWriter pw = response.getWriter();
	    	
	        pw.println("<select id='cmbArea' class='chosen-select form-control validate[required]' onChange='"+ServletUbigeo.manejador(accion)+"'>");
	        // An empty-valued first option makes the required rule on the select fail until an
	        // area is picked.
	        pw.println("<option value=''>[Seleccione]</option>");
	        
	        // Option values are the raw numeric area codes, and the visible text is the escaped
	        // area name.
	        for(int i=0;i<lista.size();i++){
	
	        	pw.println("<option value='"+lista.get(i).getCodigoArea()+"'>"+escapeHtml(lista.get(i).getNombreArea())+"</option>");
	        
	        }
	        
	        
	        pw.println("</select>");
			
		}

	 /**
	  * Renames the area given by "cod_area" to the "nombre" value. No content type is set and no
	  * body is written, so callers get an empty response.
	  */
	 private void Actualizar(HttpServletRequest request, HttpServletResponse response) {
			
			AreaServices servicios=new AreaServices();
			
			String nombre=request.getParameter("nombre");
			
			String cod_area=request.getParameter("cod_area");
			
			servicios.Actualizar(cod_area,nombre);

			
		}
		
	 /**
	  * Reports whether an area is in use, without changing anything, using the same codes that
	  * cambiarEstado writes.
	  */
	 private void cantidadUsoArea(HttpServletRequest request, HttpServletResponse response) throws IOException {
			
		 	String cod_area=request.getParameter("cod_area");
		    
		 	AreaServices servicios=new AreaServices();
		 	
		 	int cantidad=servicios.cantidadAreaUso(cod_area);
		    
	    	response.setContentType("text/html");    
	        PrintWriter pw = response.getWriter();
	    	
	        // Any nonzero count collapses to "1", so the caller learns only whether the area is in
	        // use, not how many uses there are.
	        if(cantidad==0){
				
	        	pw.println("0");
	        	
			}else{
				
	        	pw.println("1");		    	
						    	
			}
		 
		
		 	
		}
		
	 /**
	  * Shows either the area already linked to the teacher in "codDoc" or a form for choosing one.
	  * Two hidden inputs carry the outcome to the page's scripts.
	  */
	 private void consultarAreas(HttpServletRequest request, HttpServletResponse response) throws IOException {
		 
		 	String codDoc=request.getParameter("codDoc");
		 	
		 	AreaServices servicios=new AreaServices();
		 	
		 	Area area=new Area();
		 	
		 	// The blank Area made just above is discarded. The branch below decides based on the
		 	// code of the Area returned here.
		 	area=servicios.datosArea(codDoc);
		    	
	    	response.setContentType("text/html");    
	        PrintWriter pw = response.getWriter();
	        
	        // A code greater than zero is taken to mean an area is already assigned. Zero or a
	        // negative code leads to the selection form instead.
	        if(area.getCodigoArea()>0){
	        	
		        // idAreasDocente set to "1" marks the linked case, and idAreasSelect carries the
		        // code of the assigned area.
		        pw.println("<input id='idAreasDocente' type='hidden' value='1' >");

		        pw.println("<input id='idAreasSelect' type='hidden' value='"+area.getCodigoArea()+"' >");
		        
		        pw.println("<div class='widget-box widget-color-dark'>"+
                        "                                          <div class='widget-header'>"+
                        "                                              <h4 class='widget-title'>\u00c1REA</h4>"+
                        "                                          </div>"+
                        "                                          <div class='widget-body'>"+
                        "                                              <div class='widget-main no-padding'>"+
                        "                                                  <form id='registroAreaFormulario' class='formular' method='post'>"+
                        "                                                      <fieldset>"+
                        "                                                          <div class='col-sm-6'>"+
                        "                                                              <br>"+
                        "                                                              <div class='alert alert-block alert-success'>"+
                        "                                                                   <button type='button' class='close' data-dismiss='alert'>"+
                        "                                                                      <i class='ace-icon fa fa-times'></i>"+
                        "                                                                  </button>"+
                        "                                                                  <strong>\u00c1REA!</strong> <br>"+
                        "                                                                 "+ escapeHtml(area.getNombreArea()) +"  "+
                        "                                                                <br>  "+
                        "                                                            </div>  "+
                        "                                                        </div>  "+
                        "                                                        <div class='col-sm-6'>  "+
                        "                                                            <br>  "+
                        "                                                            <div class='alert alert-warning'>  "+
                        "                                                                <button type='button' class='close' data-dismiss='alert'>  "+
                        "                                                                    <i class='ace-icon fa fa-times'></i>  "+
                        "                                                                </button>  "+
                        "                                                                <strong>NOTA!</strong>  "+
                        "                                                                Seleccione su area perteneciente para poder registrar su disponibilidad horaria.  "+
                        "                                                                <br>  "+
                        "                                                            </div>  "+
                        "                                                        </div>  "+
                        "                                                    </fieldset>  "+
                        "  "+
                        "                                                </form>  "+
                        "                                            </div>  "+
                        "                                        </div>   "+
                        "                                    </div>");
	        }else{
	        	
		        // Both hidden inputs are "0" in this branch, so the page reads them as having no
		        // linked area and no selected code.
		        pw.println("<input id='idAreasDocente' type='hidden' value='0' >");
		        
		        pw.println("<input id='idAreasSelect' type='hidden' value='0' >");
		        
		        // The select's id, cmbAreaSelect, is the same name that registraAreaDocente reads
		        // as a request parameter. The form submits through validar_seleccion on the
		        // button's click, not through a native submit.
		        pw.println("<div class='widget-box widget-color-dark'>"+
                        "                                          <div class='widget-header'>"+
                        "                                              <h4 class='widget-title'>\u00c1REA</h4>"+
                        "                                          </div>"+
                        "                                          <div class='widget-body'>"+
                        "                                              <div class='widget-main no-padding'>"+
                        "                                                  <form id='registroAreaFormulario' class='formular' method='post'>"+
                        "                                                      <fieldset>"+
                        "                                                          <div class='col-sm-6'>"+
                        "                                                              <label for='form-field-select-3'>\u00bfA qu\u00e9 \u00e1rea asiste? <span style='color: red;'>(*)</span></label>"+
                        "                                                              <br>"+
                        "                                                              <span >"+
                        "                                                                  <select id='cmbAreaSelect' class='form-control validate[required]'>"+
                        "                                                                      <option value=''>[Seleccione]</option>  ");
				        // These four options are fixed in this code rather than loaded through
				        // AreaServices. Their values have to be area codes that
				        // registrarAreaDocente will accept.
				        pw.println("<option value='1'>MATEM\u00c1TICA</option>");
				        pw.println("<option value='2'>COMUNICACI\u00d3N</option>");
				        pw.println("<option value='3'>CIENCIAS SOCIALES</option>");
				        pw.println("<option value='4'>C.T.A.</option>");
				        
				        pw.println
				        (				        
                        "                                                        </select>"+ 
				        "                                                                 </span>"+
                        "                                                              <br>"+
                        "                                                          </div>"+
                        "                                                          <div class='col-sm-6'>"+
                        "                                                              <br>"+
                        "                                                              <div class='alert alert-warning'>"+
                        "                                                                  <button type='button' class='close' data-dismiss='alert'>"+
                        "                                                                      <i class='ace-icon fa fa-times'></i>"+
                        "                                                                  </button>"+
                        "                                                                  <strong>NOTA!</strong>"+
                        "                                                                  Seleccione su area perteneciente para poder registrar su disponibilidad horaria."+
                        "                                                                  <br>"+
                        "                                                              </div>"+
                        "                                                          </div>"+
                        "                                                      </fieldset>"+
                        "                                                      <div class='form-actions center'>"+
                        "                                                          <button class='btn btn-sm btn-primary' type='button' onclick='validar_seleccion();'>"+
                        "                                                              <i class='ace-icon fa fa-save icon-on-right bigger-110'></i>"+
                        "                                                              Seleccionar"+
                        "                                                          </button>"+
                        "                                                      </div>"+
                        "                                                    </form>"+
                        "                                              </div>"+
                        "                                          </div>"+
                        "                                       </div>");
	        	
	        }
	        

	    	
			
		}
		
	 /**
	  * Links the area chosen in the cmbAreaSelect field to the teacher in "codDocente". The
	  * service result is assigned to dato and not written out, so the response body stays empty.
	  */
	 private void registraAreaDocente(HttpServletRequest request, HttpServletResponse response) {
			
			String codArea=request.getParameter("cmbAreaSelect");
			
			String codDocente=request.getParameter("codDocente");
			
			AreaServices servicios=new AreaServices();
			
			int dato=0;
			
			dato=servicios.registrarAreaDocente(codArea,codDocente);
			
						
		} 
		
	 /**
	  * Returns the same list that cargarArea renders, as JSON, so scripts can build their own
	  * controls from it.
	  */
	 private void cargarAreaJson(HttpServletRequest request,
			HttpServletResponse response)throws IOException  {
			
			AreaServices servicios=new AreaServices();
			
			ArrayList<Area>lista=null;
			
			lista=servicios.cargarArea();
			
	    	response.setContentType("application/json");
	    	
	        PrintWriter pw = response.getWriter();
	    	
	        // org.json builds one element per list entry, and each Area bean becomes a JSON object
	        // whose keys come from its getter names.
	        JSONArray jArray = new JSONArray(lista);

	        pw.print(jArray);
			
			
		}
	 
	 /**
	  * Replaces the five HTML-significant characters with entities. For example, O'Neil & <b>
	  * becomes O&#39;Neil &amp; &lt;b&gt;.
	  */
	 private static String escapeHtml(String texto) {
		 	// A null name comes back as null. The string concatenations in the callers then print
		 	// it as the text "null".
		 	if (texto == null) {
		 		return null;
		 	}
		 	// Sized to the input length, since the output is at least that long and grows only by
		 	// the length of each entity.
		 	StringBuilder sb = new StringBuilder(texto.length());
		 	for (int i = 0; i < texto.length(); i++) {
		 		char c = texto.charAt(i);
		 		switch (c) {
		 			// Only these five characters are rewritten, and every other character,
		 			// including non-ASCII letters, is copied unchanged.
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
	 
    

}
