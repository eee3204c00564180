package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import pe.cysarex.horario.Beans.AreaDocente;
import pe.cysarex.horario.Beans.Clase;
import pe.cysarex.horario.Beans.Curso;
import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Beans.Usuario;
import pe.cysarex.horario.Services.AreaDocenteServices;
import pe.cysarex.horario.Services.ClaseServices;
import pe.cysarex.horario.Services.CursoServices;
import pe.cysarex.horario.Services.DocenteServices;
import pe.cysarex.horario.Services.HorarioServices;

/*
 * Request handlers: one builds the HTML for the general course and teacher
 * assignment screen, the other registers a mass schedule assignment and
 * writes back the result.
 */
public class ServletHorario extends HttpServlet {

    private static String escaparHtml(String valor) {
    	if (valor == null) {
    		return "null";
    	}
    	StringBuilder sb = new StringBuilder(valor.length());
    	for (int i = 0; i < valor.length(); i++) {
    		char c = valor.charAt(i);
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

    private static String valorJs(String valor) {
    	if (valor == null) {
    		return "null";
    	}
    	if (valor.matches("-?\\d+")) {
    		return valor;
    	}
    	StringBuilder sb = new StringBuilder("&quot;");
    	for (int i = 0; i < valor.length(); i++) {
    		char c = valor.charAt(i);
    		if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
    			sb.append(c);
    		} else {
    			sb.append(String.format("\\u%04x", (int) c));
    		}
    	}
    	sb.append("&quot;");
    	return sb.toString();
    }

    private void armarAsignacionCursoDocGeneralEdit3(HttpServletRequest request, HttpServletResponse response) throws IOException {
    	String bloq = request.getParameter("bloq");
    	String dia = request.getParameter("dia");
    	String CodTurno = request.getParameter("Turno");
    	String horaIni = request.getParameter("Hini");
    	String horaFin = request.getParameter("Hfin");
    	String opcion = request.getParameter("opcion");
    	String periodo = request.getParameter("periodo");
    	String codigoDocente = request.getParameter("codigoDocente");
    	int codigoCurso = Integer.parseInt(request.getParameter("codigoCurso"));
    	String codcurso = request.getParameter("codigoCurso");
    	int clase = Integer.parseInt(request.getParameter("clase"));
    	ClaseServices servicioCla = new ClaseServices();
		ArrayList<Clase>listaCla=null;
		listaCla=servicioCla.cargarClase();  
    	CursoServices servCurso=new CursoServices();			
    	ArrayList<Curso> listaCurso=null;
    	AreaDocenteServices servDocente = new AreaDocenteServices();
    	ArrayList<AreaDocente> listaDocente=null;
    	DocenteServices servcioDoce=new DocenteServices();
    	listaCurso=servCurso.cargarCurso();
    	listaDocente=servDocente.cargarDocentesDisponibles(CodTurno, dia, codcurso, periodo);
    	ArrayList<Docente> listaFiltro = null;
    	listaFiltro=servcioDoce.filtroDocentesPrimSec(periodo);
    	String nombreDia = "";
    	response.setContentType("text/html");
		PrintWriter pw=response.getWriter();
		String horario = "";
		if(dia.equals("1")){
			nombreDia = "Lunes";
		}else if(dia.equals("2")){
			nombreDia = "Martes";
		}else if(dia.equals("3")){
			nombreDia = "Miércoles";
		}else if(dia.equals("4")){
			nombreDia = "Jueves";
		}else if(dia.equals("5")){
			nombreDia = "Viernes";
		}else if(dia.equals("6")){
			nombreDia = "Sábado";
		}
		if(opcion.equals("1")){
			horario = "Todo el turno";
		}else{
			horario = escaparHtml(horaIni)+"<b> a </b>"+escaparHtml(horaFin);
		}
		pw.println("<div class='row'>");
		pw.println("<div class='col-sm-12'>");
		//cuadro de horario
		pw.println("<div class='col-sm-2'></div>");
		pw.println("<div class='col-sm-8 infobox-container'>");
   		pw.println("<div class='infobox infobox-green' >");
   		pw.println("<div class='infobox-icon'>");
   		pw.println("<i class='ace-icon fa fa-clock-o'></i>");
   		pw.println("</div>");
   		pw.println("<div class='infobox-data'>");
   		pw.println("<span class='infobox-data-number'>Horario</span>");
   		pw.println("<div class='infobox-content'>"+horario+"</div>");
   		pw.println("</div>");
   		pw.println("</div>");
   		pw.println("<div class='infobox infobox-blue' >");
   		pw.println("<div class='infobox-icon'>");
   		pw.println("<i class='ace-icon fa fa-calendar'></i>");
   		pw.println("</div>");
   		pw.println("<div class='infobox-data'>");
   		pw.println("<span class='infobox-data-number'>Día</span>");
   		pw.println("<div class='infobox-content'>"+nombreDia+"</div>");
   		pw.println("</div>");
   		pw.println("</div>");
   		pw.println("<div class='col-sm-2'></div>");
		pw.println("</div>");
		pw.println("<div class='col-sm-12' style='height:40px;'><hr></div>");
		//combos
		pw.println("<div class='col-sm-12'>");
		pw.println("<div class='col-sm-4'>");
		pw.println("<b>Curso: </b><span style='color:red;'>*</span>");
		pw.println("<div id='divCursoCombo'>");
		pw.println("<select id='cmbCurso' class='form-control' onChange='cargarDocentesDisponibles("+valorJs(opcion)+","+valorJs(bloq)+","+valorJs(dia)+"); recargar();'>");
		pw.println("<option>[Seleccione]</option>");
		for(int i=0;i<listaCurso.size();i++){
			if(listaCurso.get(i).getCod_cur()==codigoCurso){
				pw.println("<option value='"+listaCurso.get(i).getCod_cur()+"' selected>"+listaCurso.get(i).getNom_cur()+"</option>");
			}else{
				pw.println("<option value='"+listaCurso.get(i).getCod_cur()+"'>"+listaCurso.get(i).getNom_cur()+"</option>");}
		}
		pw.println("</select>");
		pw.println("</div>");
		pw.println("</div>");
		pw.println("<div class='col-sm-4'>");
		pw.println("<b>Tipo de clase: </b><span style='color:red;'>*</span><br>");
		pw.println("<div id='divTipClase'>");
		pw.println("<select id='idClase' class='validate[required] form-control'>");
		pw.println("<option value=''>[Seleccione]</option>");
		for(int i=0;i<listaCla.size();i++){
			if(listaCla.get(i).getCodigoClase()==clase){
				pw.println("<option value='"+listaCla.get(i).getCodigoClase()+"' selected>"+listaCla.get(i).getNombreClase()+"</option>");
			}else{
				pw.println("<option value='"+listaCla.get(i).getCodigoClase()+"'>"+listaCla.get(i).getNombreClase()+"</option>");}
		}
		pw.println("</select>");
		pw.println("</div>");
		pw.println("</div>");
		pw.println("<div class='col-sm-4'>");
		pw.println("<b>Filtro por docente: </b>");
		pw.println("<input id='txtApeDocente' class=\"form-control\" style='text-transform:uppercase;' onkeyup=\"doSearch();\" type=\"text\" >\n");
		pw.println("</div>");
		pw.println("<div class='col-sm-12' style='height:20px;'></div>");
		pw.println("<div class='col-sm-12'>");
		pw.println("<div id='divDocenteCombo'>");	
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
		int cont=1;
		String color = "";
		for(int i = 0; i<listaFiltro.size();i++){
			int codigoTipoDocente=listaFiltro.get(i).getCod_tip();	
			String codDocente=listaFiltro.get(i).getCodigoDocente();
			if(codigoTipoDocente==1){color="style=''";}else
			if(cont%2==0){color="style='background-color:#FFF9C0;'";}	else{color="style='background-color:#FFFCE0;'";}
			if(codDocente.equals(codigoDocente)){color="style='background-color:#FFB695;'";}
			pw.println("<tr "+color+">");
			String apeDocente=listaFiltro.get(i).getApe_pro();	
			String nomDocente=listaFiltro.get(i).getNom_pro();
			String nombreCompleto=apeDocente.replace("\u00c3\u2018", "\u00d1")+", "+nomDocente.replace("\u00c3\u2018", "\u00d1");	
			String zona=listaFiltro.get(i).getZona();
			String informe =listaFiltro.get(i).getRespuestaInforme();
			String promedio = listaFiltro.get(i).getPuntaje();
			pw.println("<td align='center' style='vertical-align:middle; width:50px;'>"+cont+"</td>");
			pw.println("<td style='vertical-align:middle'>"+nombreCompleto+"</td>");
			pw.println("<td style='vertical-align:middle'>"+zona+"</td>");
			if(informe==null){
				informe="<span class=\"label label-success arrowed\">Habilitado</span>";
			}else{
				if(informe.equals("0")){
					informe="<span class=\"label label-success arrowed\">Habilitado</span>";
				}else{
					informe="<span class=\"label label-danger arrowed\">Restringido</span>";
				}
			}
			pw.println("<td align='center'  style='vertical-align:middle'>"+informe+"</td>");
			String icono = "";
			if(!promedio.equals("-")){
				double prom=Double.parseDouble(promedio);
				if( (prom>8.49) && (prom<=10.00)){icono="fa fa-arrow-up green";}else{
				if(prom<8.5){icono="fa fa-arrow-down red";}
			}}
			pw.println("<td align='center' style='vertical-align:middle'><i class=\""+icono+"\"></i>&nbsp;"+promedio+"</td>");
			pw.println("<td align='center' style='vertical-align:middle'>");
			pw.println("<label>");
			if(codDocente.equals(codigoDocente)){
				pw.println("<input name='checkbox"+cont+"' checked id='checkbox"+cont+"' class='ace' type='checkbox' value='"+cont+"' onclick='verificar_uno(this);'>");
			}else{
				pw.println("<input name='checkbox"+cont+"'  id='checkbox"+cont+"' class='ace' type='checkbox' value='"+cont+"' onclick='verificar_uno(this);'>");
			}
			pw.println("<span  class='lbl'></span>");
			pw.println("</label>");
			pw.println("<input type='hidden' id='datos_"+cont+"' value='"+codDocente+"'>");
			pw.println("<input type='hidden' id='datos2_"+cont+"' value='"+cont+"#"+nombreCompleto+"'>");
			pw.println("</td>");
			pw.println("</tr>");
			cont++;
		}
		pw.println("</tbody>");
		pw.println("</table>");
		pw.println("</div>");
		pw.println("</div>");
		pw.println("</div><input type='hidden' id='cantidad' value='"+listaFiltro.size()+"'>");
		pw.println("</div>");
		pw.println("</div>");
		pw.println("</div>");
		 
    }
    private void registrarAsigCurDoceHorarioGeneralMasivo2(HttpServletRequest request, HttpServletResponse response) throws IOException {    
    	HttpSession session_actual = request.getSession(true);
    	Usuario usuario=(Usuario)session_actual.getAttribute("usuario");
		int codUsuario = usuario.getCodigoUsuario();
    	HorarioServices servicios=new HorarioServices();
		String cadenaTotal    	    = request.getParameter("cadenaTotal");
		String hora_inicio   	    = request.getParameter("hora_inicio");
		String hora_termino   	    = request.getParameter("hora_termino");
		String dia   	    		= request.getParameter("dia");
		String codTurno   	    	= request.getParameter("codTurno");
		String codCurso   	    	= request.getParameter("codCurso");
		String codDocente   	    = request.getParameter("codDocente");
		String periodo   	    	= request.getParameter("periodo");
		String codGru   	    	= request.getParameter("codGru");
		String grupoAulas		    = request.getParameter("grupoAulas");
		int clase = Integer.parseInt(request.getParameter("codClase"));
		int dato = servicios.registrarAsigCurDoceHorarioMasivo2(cadenaTotal, hora_inicio, hora_termino, dia, codTurno, codCurso, codDocente, periodo, codGru, codUsuario,clase,grupoAulas);
		response.setContentType("text/html");
		PrintWriter pw=response.getWriter();
    	pw.println(dato);
    }
        
}
