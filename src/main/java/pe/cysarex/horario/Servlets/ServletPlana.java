/*
 * Serves the HTTP requests for planas, which are named entries tied to an area and carrying a
 * colour and an on/off state. Every request is routed by its "Accion" parameter. Read handlers
 * load beans through PlanaServices or AreaServices and write HTML fragments (tables, select lists,
 * edit and register forms) for the page to insert. Write handlers pass raw request parameters
 * straight to PlanaServices and send no body. Each handler creates its own service objects, so no
 * state is kept between requests. The markup calls page-side functions such as validar_estado,
 * armarEdicion, agregar_plana, startColorPicker and conMayusculas, which the host page has to
 * define.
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
import pe.cysarex.horario.Beans.Plana;
import pe.cysarex.horario.Services.AreaServices;
import pe.cysarex.horario.Services.PlanaServices;

public class ServletPlana extends HttpServlet {
    /**
     * Overriding service rather than doGet/doPost routes GET and POST the same way. Matching is
     * exact and case-sensitive, so "Actualizar" must arrive capitalised. A missing or unknown
     * Accion calls no handler and leaves an empty response. Putting the constant first keeps a
     * null parameter from throwing.
     */
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String param = request.getParameter("Accion");
        if("listarPlana".equals(param)){
            listarPlana(request, response);
        }else if("listarPlanaBusqueda".equals(param)){
            listarPlanaBusqueda(request, response);
        }else if("registrarPlana".equals(param)){
            registrarPlana(request, response);
        }else if("cambiarEstado".equals(param)){
            cambiarEstado(request, response);
        }else if("cargarPlana".equals(param)){
            cargarPlana(request, response);
        }else if("armarEdicion".equals(param)){
            armarEdicion(request, response);
        }else if("Actualizar".equals(param)){
            Actualizar(request, response);
        }else if("cantidadUsoPlana".equals(param)){
            cantidadUsoPlana(request, response);
        }else if("armarRegistro".equals(param)){
            armarRegistro(request, response);
        }
    }
    
    /**
     * Lists planas from every area, so unlike listarPlanaBusqueda it calls the no-argument
     * listarPlana and adds an ÁREA column, for six columns in all.
     */
    private void listarPlana(HttpServletRequest request, HttpServletResponse response) throws IOException {
        PlanaServices servicios = new PlanaServices();
        ArrayList<Plana> lista = null;
        lista = servicios.listarPlana();
        response.setContentType("text/html");
	PrintWriter pw = response.getWriter();
        pw.println(""
                + "<table  cellpadding=\"0\" cellspacing=\"0\">\n"
                + "\t    <tr>\n"
                + "               <td height=\"10\"></td>\n"
                + "           </tr>\n"
                + "           <tr><td width=\"550\">\n"
                + "                   <div class=\"datagrid\">\n"
                + "                           <table >\n"
                + "                                   <thead>\n"
                + "                                       <tr >\n"
                + "                                           <th>N°</th>\n"
                + "                                           <th>ÁREA</th>\n"
                + "                                           <th>PLANA</th>\n"
                + "                                           <th>COLOR</th>\n"
                + "                                           <th>EDICIÓN</th>\n"
                + "                                           <th>ESTADO</th>\n"
                + "                                       </tr>\n"
                + "                                   </thead>\n"
                + "                                   <tbody>");
        // cont is both the 1-based number shown in the first column and the row counter. After the
        // loop it equals lista.size()+1, which is how the empty case is found below.
        int cont=1;
        String estado="";
        for (int i = 0; i < lista.size(); i++) {
            // Even row numbers get the "alt" class, so rows 2, 4 and 6 are striped and rows 1, 3
            // and 5 are not.
            if((cont%2)==0)
                pw.println("<tr class=\"alt\" >");
            else
                pw.println("<tr >");
            // The state link passes the opposite of the current state to validar_estado. Est_plana
            // 1 shows the lit bulb and passes 0. Any other value, including 2, shows the off bulb
            // and passes 1.
            if(lista.get(i).getEst_plana()==1)
                estado= ""+ "<a href=\"javascript:validar_estado(0,"+lista.get(i).getCod_pla()+");\" class=\"regular\" >\n"
                        + "<img src=\"imagenes/icons/lightbulb.png\" />\n" 
                        + "</a>";
            else
                estado= ""+ "<a href=\"javascript:validar_estado(1,"+lista.get(i).getCod_pla()+");\" class=\"regular\" >\n"
                        + "<img src=\"imagenes/icons/lightbulb_off.png\" />\n" 
                        + "</a>";
            // The colour is used for both background and text so the "----" becomes a solid
            // swatch. It is escaped because it sits inside a single-quoted style attribute. The
            // edit link passes the numeric code unquoted into armarEdicion.
            pw.println(""
                    + "   <td  align='center'>"+cont+"</td>"
                    +"    <td>"+escapeHtml(lista.get(i).getNom_are())+"</td>"
                    +"    <td>"+escapeHtml(lista.get(i).getNom_pla())+" </td>"
                    +"    <td align='center'> <span style='background-color:"+escapeHtml(lista.get(i).getColor())+";  color:"+escapeHtml(lista.get(i).getColor())+"; border: 1px solid black; ' >----</span></td>"
                    +"    <td  align='center'><a href=\"javascript:armarEdicion("+lista.get(i).getCod_pla()+");\" class=\"regular\" >\n"
                        + "            <img src=\"imagenes/icons/page_edit.png\" />\n"
                        + "        </a>"
                    + "    </td>"
                    +"    <td align='center' valign='middle'>"+estado+"</td>"
                    +" </tr>");
            cont++;
        }
        // cont is still 1 only when the list was empty. Colspan 6 makes the message span all six
        // header columns.
        if(cont==1){
            pw.println("<tr><td colspan='6' align='center'>No hay Planas registradas</td></tr>");
        }
        // Closes the tbody, inner table, datagrid div and outer cell and table opened by the
        // header block, in reverse order.
        pw.println(""
                + "</tbody>\n"
                + "\t\t\t</table>\n"
                + "\t\t\t</div>\n"
                + "\t\t\t</td></tr></table>");
    }
    
    /**
     * Forwards dato and codPlana as raw strings with no parsing or checks and writes nothing back.
     * The client sees the new state only by asking for a listing again.
     */
    private void cambiarEstado(HttpServletRequest request, HttpServletResponse response) {
        PlanaServices servicios = new PlanaServices();
        String dato = request.getParameter("dato");
        String codPlana = request.getParameter("codPlana");
        servicios.cambiarEstado(dato, codPlana);
    }
    
    /**
     * Forwards the new plana's name, area code and colour unchanged. As with cambiarEstado, the
     * response body is empty whether or not the insert succeeds.
     */
    private void registrarPlana(HttpServletRequest request, HttpServletResponse response) {
        PlanaServices servicios = new PlanaServices();
        String plana = request.getParameter("plana");
        String codarea = request.getParameter("codarea");
        String color = request.getParameter("color");
        servicios.registrarPlana(plana, codarea, color);
    }
    
    /**
     * Builds a select of the planas in codArea. Its id comes from the "nombre" parameter, so one
     * page can hold several such lists. Its onChange text is whatever ServletUbigeo.manejador
     * returns for "accion".
     */
    private void cargarPlana(HttpServletRequest request, HttpServletResponse response) throws IOException {
        PlanaServices servicios = new PlanaServices();
        ArrayList<Plana> lista = null;
        String accion = request.getParameter("accion");
        String nombre = request.getParameter("nombre");
        String codArea = request.getParameter("codArea");
        lista = servicios.cargarPlana(codArea);
        response.setContentType("text/html");
	PrintWriter pw = response.getWriter();
        pw.println("<select id='"+escapeHtml(nombre)+"' class=' form-control validate[required]' onChange='"+ServletUbigeo.manejador(accion)+"'>");
        // The leading option has an empty value, so validate[required] fails until a real plana is
        // picked.
        pw.println("<option value=''>[SELECCIONE]</option> ");
        for (int i = 0; i < lista.size(); i++) {
            pw.println("<option value='"+lista.get(i).getCod_pla()+"'>"+escapeHtml(lista.get(i).getNom_pla())+"</option>");
        }
        pw.println("</select>");
    }
    
    /**
     * Area-filtered listing. Every row shares one area, so the area column is dropped and the
     * table has five columns. A header bar with an "Agregar Plana" button calling agregar_plana()
     * is added.
     */
    private void listarPlanaBusqueda(HttpServletRequest request, HttpServletResponse response) throws IOException {
        PlanaServices servicios = new PlanaServices();
        ArrayList<Plana> lista = null;
        String codArea = request.getParameter("codArea");
        lista = servicios.listarPlana(codArea);
        response.setContentType("text/html");
	PrintWriter pw = response.getWriter();
        pw.println(""
                + "<div style=\"border: 1px solid #CCCCCC;\">\n"
                + "                       <div class=\"table-header\">\n"
                + "                           <table width=\"100%\" height=\"60\">"
                + "             <tbody>"
                + "                 <tr>"
                + "                     <td>Listado de Planas</td>"
                + "                     <td align=\"right\">"
                + "                         <button class=\"btn btn-sm btn-warning\" onclick=\"agregar_plana();\" type=\"button\">\n"
                + "                                               <i class=\"ace-icon fa fa-plus-circle icon-on-right bigger-110\"></i>\n"
                + "                                               Agregar Plana\n"
                + "                                           </button>"
                + "                     </td>"
                + "                     <td width=\"10\"></td>"
                + "                 </tr>"
                + "             </tbody>"
                + "         </table>"
                + "                       </div>\n"
                + "                       <div>\n"
                + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
                + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
                + "                                   <thead>\n"
                + "                                       <tr role=\"row\">\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N°</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">PLANA</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">COLOR</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">EDICIÓN</th>\n"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ESTADO</th>\n"
                + "                                       </tr>\n"
                + "                                   </thead>\n"
                + "                                   <tbody>");
        // Same counter scheme as listarPlana: cont numbers the rows and stays 1 when codArea
        // yields no planas.
        int cont=1;
        String estado="";
        for (int i = 0; i < lista.size(); i++) {
            if((cont%2)==0)
                pw.println("<tr class=\"alt\" >");
            else
                pw.println("<tr >");
            // As in listarPlana, the link passes 0 when est_plana is 1 and passes 1 otherwise.
            if(lista.get(i).getEst_plana()==1)
                estado= ""+ "<a href=\"javascript:validar_estado(0,"+lista.get(i).getCod_pla()+");\" class=\"regular\" >\n"
                        + "<img src=\"imagenes/icons/lightbulb.png\" />\n" 
                        + "</a>";
            else
                estado= ""+ "<a href=\"javascript:validar_estado(1,"+lista.get(i).getCod_pla()+");\" class=\"regular\" >\n"
                        + "<img src=\"imagenes/icons/lightbulb_off.png\" />\n" 
                        + "</a>";
            pw.println(""
                    + "    <td align='center'>"+cont+"</td>"
                    +"    <td>"+escapeHtml(lista.get(i).getNom_pla())+"</td>"
                    +"    <td align='center'> <span style='background-color:"+escapeHtml(lista.get(i).getColor())+";  color:"+escapeHtml(lista.get(i).getColor())+"; border: 1px solid black; ' >----</span></td>"
                    +"    <td  align='center'><a href=\"javascript:armarEdicion("+lista.get(i).getCod_pla()+");\" class=\"regular\" >\n"
                        + "            <img src=\"imagenes/icons/page_edit.png\" />\n"
                        + "        </a>"
                    + "    </td>"
                    +"    <td align='center' valign='middle'>"+estado+"</td>"
                    +" </tr>");
            cont++;
        }
        if(cont==1){
            // Colspan 5 matches this table's five header cells, one fewer than the full listing.
            pw.println("<tr><td colspan='5' align='center'>No hay planas registradas</td></tr>");
        }
        // Closes the tbody, table and three wrapper divs opened in the header block.
        pw.println(""
                + "               </tbody>\n"
                + "                               </table>\n"
                + "                           </div>"
                + "\t\t\t</div>"
                + "                   </div>");
    }

    /**
     * Builds the edit form for one plana. It loads the plana with NombrePlana(codPlana) and every
     * area, and preselects the area whose code matches the plana's cod_area.
     */
    private void armarEdicion(HttpServletRequest request, HttpServletResponse response) throws IOException {
        PlanaServices servicios = new PlanaServices();
        AreaServices serviciosArea = new AreaServices();
        Plana plana = new Plana();
        String codPlana = request.getParameter("codPlana");
        request.getParameter("colores");
        plana = servicios.NombrePlana(codPlana);
        ArrayList<Area> listaArea = null; 
        listaArea = serviciosArea.cargarArea(); 
        response.setContentType("text/html");
	PrintWriter pw = response.getWriter();
        // The inputs carry the ids edit_color, cmbAreas and txt_nom, which page script can read to
        // send an Actualizar request. The commented-out HTML reaches the browser but renders
        // nothing. The colour field's background shows the stored colour in white text.
        pw.println(""
                + "<table  width='100%' ><tr>  <td height='15'></td></tr><tr><td align='center'> <table  border='0'> <tr>"
                + "          <td ><b>Color: </b> <font color='#FF0000'>*</font></td>"
                + "          <td width='10' ></td>"
                + "          <td > <input style='background-color:"+escapeHtml(plana.getColor())+"; color:white;' type='text' value='"+escapeHtml(plana.getColor())+"' size='10' id='edit_color' onclick='startColorPicker(this)' class='form-control validate[required]' >"
                + "          <!--<span class='labs-demo clearfix'> "
                + "            <input id='edit_color' type='text' value='"+escapeHtml(plana.getColor())+"' class='validate[required], kolorPicker' onchange='cambiaColor();'>\n"
                + "                           </span>-->"
                + "          </td>"
                 + "</tr>"

                + "<!--<tr>"
                + "<td > <b>Color actual: </b></td>"
                + "          <td width='10' ></td>"
                + "<td align='left' colspan='2'> "
                + "   <div id='colorAct' style='background-color:"+escapeHtml(plana.getColor())+";  color:"+escapeHtml(plana.getColor())+"; border: 1px solid black;'  >----</div> "
                + "</td> "
                + "</tr>"

                + "<td > <b>Color nuevo: </b></td>"
                + "          <td width='10' ></td>"
                + "      <td><div id='colores' style=' color:#FFFFFF ;border: 1px solid black;' >--</div> "
                + "</td>-->"
                + "<tr>"
                + "  <td height='12'></td>"
                + "</tr>"
                + "</tr>"
                + "      <tr>"
                + "          <td><b>Área: </b>  <font color='#FF0000'>*</font></td>"
                + "          <td width='10'></td>"
                + "          <td> <select id='cmbAreas' class='form-control validate[required]' >");
        // Only the area matching the plana's cod_area gets "selected". If none matches, the
        // browser falls back to the first option.
        for (int i = 0; i < listaArea.size(); i++) {
            if(listaArea.get(i).getCodigoArea()==plana.getCod_area())
                pw.println(" <option value='"+listaArea.get(i).getCodigoArea()+"' selected>"+escapeHtml(listaArea.get(i).getNombreArea())+"</option>");
            else
                pw.println(" <option value='"+listaArea.get(i).getCodigoArea()+"'>"+escapeHtml(listaArea.get(i).getNombreArea())+"</option>");
        }
        // The name field uses validate[required,custom[onlyLetterSp]], so the client checks
        // letters and spaces before saving. conMayusculas runs on each change.
        pw.println(""
                + "           </select></td>      </tr><tr>  <td height='12'></td></tr>      <tr>"
                + "          <td><b>Plana: </b> <font color='#FF0000'>*</font></td>"
                + "          <td width='10'></td>"
                + "          <td><input id='txt_nom' type='text' class='form-control validate[required,custom[onlyLetterSp]]' value='"+escapeHtml(plana.getNom_pla())+"' onChange='conMayusculas(this);'></td>"
                + "      </tr>"
                + "  </table>"
                + "</td>"
                + "</tr>"
                + "</table>");
    }
    
    /**
     * The service argument order (codPlana, nombre, codArea, color) differs from the order the
     * parameters are read, so check it when editing either side. No response body is written.
     */
    private void Actualizar(HttpServletRequest request, HttpServletResponse response) {
        PlanaServices servicios = new PlanaServices();
        String nombre = request.getParameter("nombre");
        String codPlana = request.getParameter("codPlana");
        String codArea = request.getParameter("codArea");
        String color = request.getParameter("color");
        servicios.Actualizar(codPlana, nombre, codArea, color);
    }
    
    /**
     * Turns the usage count into a flag. For example, 0 gives "0" and 3 gives "1", and a negative
     * count would also give "1" because only exactly 0 maps to "0".
     */
    private void cantidadUsoPlana(HttpServletRequest request, HttpServletResponse response) throws IOException {
        PlanaServices servicios = new PlanaServices();
        String codPlana = request.getParameter("codPlana");
        int cantidad = servicios.cantidadUsoPlana(codPlana);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        // "0" when the plana is not in use, "1" otherwise
        if(cantidad==0)
            pw.println("0");
        else
            pw.println("1");
    }
    
    /**
     * Builds the blank register form with the area list preselected to codigoArea. For example,
     * codigoArea=3 selects the option with value 3. A missing or non-numeric codigoArea makes
     * Integer.parseInt throw before any output is written.
     */
    private void armarRegistro(HttpServletRequest request, HttpServletResponse response) throws IOException {
        new PlanaServices();
        AreaServices serviciosArea = new AreaServices(); 
        ArrayList<Area> listaArea = null; 
        // Parsing to int lets the area match below compare numbers rather than strings.
        int codigoArea = Integer.parseInt(request.getParameter("codigoArea"));
        listaArea = serviciosArea.cargarArea(); 
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        // The ids color, cmbAreaRegistro and txt_new_plana differ from the edit form's ids. Page
        // script reads these for registrarPlana, and the edit form's fields are not mixed in.
        pw.println("<table  width='100%' border='0'>"
                + "<tr>"
                + "  <td height='15'></td>"
                + "</tr>"
                + "<tr><td align='center'>"
                + " <table  border='0'>"
                + " <tr> "
                + "          <td ><b>Seleccione Color: </b> <font color='#FF0000'>*</font></td>"
                + "          <td width='10' ></td>"
                + "          <td > <input  type='text' size='10' id='color' onclick='startColorPicker(this)' class='validate[required]' >"
                + "          <!--<span class='labs-demo clearfix'> "
                + "            <input id='color' type='text' value='#FFFFFF' class='validate[required], kolorPicker' onchange='cambiarColor2();'>\n"
                + "             </span>-->"
                + "     <!--<span id='muestraColor' style=' background-color:#FFF ;color:#FFF ;border: 1px solid black;'>\n"
                + "     ----   \n"
                + "     </span>-->\n"
                + "     </td></tr><tr><td colspan='3' height='12'></td></tr>"
                + "      <tr>"
                + "          <td><b>Nombre de Área: </b> <font color='#FF0000'>*</font></td>"
                + "          <td width='10'></td>"
                + "          <td> <select id='cmbAreaRegistro' class='form-control validate[required]' >");
        // Same selection rule as armarEdicion, except the match is against the requested
        // codigoArea rather than a stored plana's area.
        for (int i = 0; i < listaArea.size(); i++) {
            if(listaArea.get(i).getCodigoArea()==codigoArea)
                pw.println(" <option value='"+listaArea.get(i).getCodigoArea()+"' selected>"+escapeHtml(listaArea.get(i).getNombreArea())+"</option>");
            else
                pw.println(" <option value='"+listaArea.get(i).getCodigoArea()+"'>"+escapeHtml(listaArea.get(i).getNombreArea())+"</option>");
        }
        // The name input has the same letters-and-spaces validation and upper-casing hook as the
        // edit form.
        pw.println(""
                + "           </select> </td>"
                + "      </tr><tr><td colspan='3' height='12'></td></tr>"
                + "      <tr>"
                + "          <td><b>Nombre de Plana: </b> <font color='#FF0000'>*</font></td>"
                + "          <td width='10'></td>"
                + "          <td><input id='txt_new_plana' type='text' size='21' class='form-control validate[required,custom[onlyLetterSp]]' onChange='conMayusculas(this);'> </td>"
                + "      </tr>"
                + "  </table></td></tr></table>");
    }

    /**
     * Escapes text for both element content and quoted attributes. Both quote kinds are escaped
     * because this markup uses single- and double-quoted attributes. String.valueOf turns null
     * into the text "null", so a missing name shows as "null" instead of throwing. For example,
     * O'Neil & Co becomes O&#39;Neil &amp; Co.
     */
    private static String escapeHtml(Object value) {
        String s = String.valueOf(value);
        // The builder starts at the input length and grows when an entity makes the output longer.
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                // All other characters, including accented letters, pass through unchanged and
                // rely on the response's character encoding.
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
