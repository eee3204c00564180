package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import pe.cysarex.horario.Beans.Bloque;
import pe.cysarex.horario.Beans.Grupo;
import pe.cysarex.horario.Beans.Horario;
import pe.cysarex.horario.Beans.PeriodoAcademico;
import pe.cysarex.horario.Beans.Usuario;
import pe.cysarex.horario.Services.AulaServices;
import pe.cysarex.horario.Services.BloqueServices;
import pe.cysarex.horario.Services.HorarioServices;

public class ServletHorario extends HttpServlet {
	private void armadoHorarioGeneralVer(HttpServletRequest request, HttpServletResponse response) throws IOException {
		HttpSession session_actual = request.getSession(true);
		PeriodoAcademico periodo = (PeriodoAcademico) session_actual.getAttribute("periodo");

		AulaServices servicios = new AulaServices();
		BloqueServices serviciosBlo = new BloqueServices();
		HorarioServices serviciosHor = new HorarioServices();

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		int cantidad = Integer.parseInt(request.getParameter("cantidad"));
		String codAulas = request.getParameter("codAulas");
		// only validated as numbers, the values themselves are not used
		Integer.parseInt(request.getParameter("codBlo"));
		Integer.parseInt(request.getParameter("codGru"));
		String codGrupo = request.getParameter("codGru");
		String datoTD = "";
		String[] aulas = codAulas.split("#");
		Bloque datosGrupo = new Bloque();
		datosGrupo = serviciosBlo.consultarTurno(codGrupo);
		String nomTurno = "";
		if (datosGrupo.getTur_gru().equals("1")) {
			nomTurno = "MAÑANA";
		} else if (datosGrupo.getTur_gru().equals("2")) {
			nomTurno = "TARDE";
		} else if (datosGrupo.getTur_gru().equals("3")) {
			nomTurno = "NOCHE";
		}
		String min_ini = "";
		String max_fin = "";
		String horas_ini = "";
		String horas_fin = "";
		int contGenral = 1;
		for (int i = 0; i < cantidad; i++) {
			String nomAula = servicios.consultarAula(aulas[i]);
			pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n"
					+ "                       <div class=\"table-header\">\n"
					+ "                           <table width='100%'>"
					+ "                               <tr>" + "                                   <td><span class='badge badge-warning'>"
					+ contGenral + "</span> &nbsp;&nbsp;" + nomAula + "</td>"
					+ "                                   <td align='right' >"
					+ "                                   <!--<span class='badge badge-warning'> "
					+ "                                       <div class=\"pull-right action-buttons\">\n"
					+ "                                           <a class=\"red\" href=\"#\">\n"
					+ "                                               <i class=\"ace-icon fa fa-trash-o bigger-150\"></i>\n"
					+ "                                           </a>\n"
					+ "                                       </div>"
					+ "                                   </span>-->"
					+ "                                       <i class='ace-icon fa fa-calendar icon-on-right bigger-110'></i> Turno: "
					+ nomTurno + "</td>" + "                                   </td>"
					+ "                                   <td width='10' ></td>"
					+ "                               </tr>" + "                           </table>"
					+ "                       </div>\n" + "                       <div>\n"
					+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
					+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
					+ "                                   <thead>\n"
					+ "                                       <tr role=\"row\">\n"
					+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >HORARIO</th>\n"
					+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">LUNES</th>\n"
					+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MARTES</th>\n"
					+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MIÉRCOLES</th>\n"
					+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">JUEVES</th>\n"
					+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">VIERNES</th>\n"
					+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SÁBADO</th>\n"
					+ "                                       </tr>\n" + "                                   </thead>\n"
					+ "                                   <tbody>");

			ArrayList<Bloque> lista = new ArrayList<Bloque>();
			lista = serviciosBlo.consultarDetalleBloque(codGrupo);
			int cont = 1;
			int posBlo = 1;//variable del orden del horario por turno: 1,2,3,4,5,6,7,8...
			String codPeriodo = "" + periodo.getCodigoPeriodo();
			ArrayList<Horario> ListaHorario = new ArrayList<Horario>();
			ListaHorario = serviciosHor.consultarDatosHorario(aulas[i], codPeriodo);
			for (int j = 0; j < lista.size(); j++) {
				if (i == 0 && j == 0) min_ini = lista.get(j).getHor_ini();
				if (i == 0 && j == lista.size() - 1) max_fin = lista.get(j).getHor_fin();

				if ((cont % 2 == 0)) {
					pw.println("<tr style='background-color:#B8E0F3;'>"
							+ "     <td align='center'  style='vertical-align: middle;' >" + lista.get(j).getHor_ini()
							+ " a " + lista.get(j).getHor_fin() + "</td>"
							+ "     <td colspan='6' align='center'> R E C E S O </td>" + " </tr>");
				} else {
					pw.println(
							"<tr>" + "     <td align='center' style='vertical-align: middle;'>" + lista.get(j).getHor_ini()
									+ " a " + lista.get(j).getHor_fin() + "</td>");
					if (ListaHorario.size() == 0) {
						for (int x = 1; x < 7; x++) {
							pw.println(
									"     <td width='150' align='center' style='vertical-align: middle;' ><label style='color:red;'>SIN CURSO</label></td>");
						}
					} else {

						for (int x = 1; x < 7; x++) {
							for (int h = 0; h < ListaHorario.size(); h++) {
								int pos = Integer.parseInt(ListaHorario.get(h).getH_posicionBloque());
								int dia = Integer.parseInt(ListaHorario.get(h).getH_dia());
								String aulaAct = ListaHorario.get(h).getH_codigoAula();
								if (aulas[i].equals(aulaAct) && posBlo == pos && dia == x) {
									datoTD = "<td width='150' align='center'> <b>"
											+ ListaHorario.get(h).getH_nombreCurso() + "</b>" + "<br>"
											+ ListaHorario.get(h).getH_apellidosDocente() + ", "
											+ ListaHorario.get(h).getH_nombreDocente() + "</td>";
									break;
								} else {
									datoTD = "<td width='150' align='center' style='vertical-align: middle; ' ><label style='color:red;'>SIN CURSO</label></td>";
								}
							}// fin for
							pw.println(datoTD);
						}
						pw.println("</tr>");
					} // fin else
					if (i == 0) {
						if (horas_ini == "") {
							horas_ini = lista.get(j).getHor_ini();
							horas_fin = lista.get(j).getHor_fin();
						} else {
							horas_ini = horas_ini + "#" + lista.get(j).getHor_ini();
							horas_fin = horas_fin + "#" + lista.get(j).getHor_fin();
						}
					}
					posBlo++;
				}
				cont++;
			}
			pw.println("                </tbody>"
					+ "             </table>" + "         </div>" + "     </div></div>");
			contGenral++;
		} // fin for
	}

	private void eliminarHorarioTodoAula(HttpServletRequest request, HttpServletResponse response) {
		HttpSession session_actual = request.getSession(true);
		Usuario usuario = (Usuario) session_actual.getAttribute("usuario");
		int codUsuario = usuario.getCodigoUsuario();
		String codAula = request.getParameter("codAula");
		String periodo = request.getParameter("periodo");
		HorarioServices servicios = new HorarioServices();
		servicios.eliminarHorarioTodoAula(codAula, periodo, codUsuario);
	}

	private void armarHistorial(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String periodo = request.getParameter("periodo");
		String aula = request.getParameter("aula");
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		HorarioServices servicio = new HorarioServices();
		ArrayList<Horario> lista = new ArrayList<Horario>();
		lista = servicio.historial(periodo, aula);
		pw.println(
				"<div style=\"border: 1px solid #CCCCCC;\">\n" + "                       <div class=\"table-header\">\n"
						+ "         Listado del historial                         </div>\n"
						+ "                       <div>\n"
						+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
						+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
						+ "                                   <thead>\n"
						+ "                                       <tr role=\"row\" style='font-size:11px;'>\n"
						+ "                                           <th style='padding:1px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >BLOQUE/GRUPO</th>\n"
						+ "                                           <th style='padding:1px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">USUARIO</th>\n"
						+ "                                           <th style='padding:1px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">DÍA</th>\n"
						+ "                                           <th style='padding:1px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">POSICIÓN</th>\n"
						+ "                                           <th style='padding:1px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">HORARIO</th>\n"
						+ "                                           <th style='padding:1px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CURSO</th>\n"
						+ "                                           <th style='padding:1px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">FECHA<BR>HORA</th>\n"
						+ "                                           <th style='padding:1px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ACCIÓN</th>\n"
						+ "                                       </tr>\n" + "                                   </thead>\n"
						+ "                                   <tbody>");
						String nomdia = "";
						String turno = "";
						String tr = "";
						for (int i = 0; i < lista.size(); i++) {
							if (lista.get(i).getH_dia().equals("1")) {
								nomdia = "LUNES";
								tr= "9DDAC8";
							} else if (lista.get(i).getH_dia().equals("2")) {
								nomdia = "MARTES";
								tr= "F4F5AB";
							} else if (lista.get(i).getH_dia().equals("3")) {
								nomdia = "MIÉRCOLES";
								tr= "FC9AA5";
							} else if (lista.get(i).getH_dia().equals("4")) {
								nomdia = "JUEVES";
								tr= "B9CAFF";
							} else if (lista.get(i).getH_dia().equals("5")) {
								nomdia = "VIERNES";
								tr= "FFDDB9";
							} else if (lista.get(i).getH_dia().equals("6")) {
								nomdia = "SÁBADO";
								tr= "CD8BC5";
							}
							String[] horIni = lista.get(i).getH_horarioInicio().split(":");
							String[] horFin = lista.get(i).getH_horarioFinal().split(":");
							if (lista.get(i).getH_codigoTurno().equals("1")) {
								turno = "MAÑANA";
							} else if (lista.get(i).getH_codigoTurno().equals("2")) {
								turno = "TARDE";
							} else if (lista.get(i).getH_codigoTurno().equals("3")) {
								turno = "NOCHE";
							}
	
							String[] fecha = lista.get(i).getH_fecha().split("-");
							String fechaReg = fecha[2] + "/" + fecha[1] + "/" + fecha[0];
							String[] hora = lista.get(i).getH_hora().split(":");
	
							String horaReg = "";
							int horaInt = Integer.parseInt(hora[0]);
							int minInt = Integer.parseInt(hora[1]);
							String horaStr = "";
							if (horaInt > 11 && minInt > 0) {
								horaInt = horaInt - 12;
								if (horaInt < 10) {
									horaStr = "0" + horaInt;
								} else {
									horaStr = "" + horaInt;
								}
								horaReg = horaStr + ":" + hora[1] + " PM";
							} else {
								horaReg = hora[0] + ":" + hora[1] + " AM";
							}
							pw.println("<tr style='background-color:#"+tr+"; font-size:11px;'>"
									+ "     <td style='vertical-align: middle; padding:1px;' align='center'>"
							+ lista.get(i).getH_nombreGrupo() + "</td>"
							+ "     <td style='vertical-align: middle; padding:1px;'>" + lista.get(i).getH_nombreUsuario()
							+ "</td>" + "     <td style='vertical-align: middle; padding:1px;' align='center'>" + nomdia
							+ "</td>" + "     <td style='vertical-align: middle; padding:1px;' align='center'>"
							+ lista.get(i).getH_posicionBloque() + "°</td>"
							+ "     <td style='vertical-align: middle; padding:1px;' align='center'>" + horIni[0] + ":"
							+ horIni[1] + "<BR>" + horFin[0] + ":" + horFin[1] + "</td>"
							+ "     <td style='vertical-align: middle; padding:1px;'>" + lista.get(i).getH_nombreCurso()
							+ "</td>" + "     <td style='vertical-align: middle; padding:1px;' align='center'>"
							+ fechaReg + "<BR>" + horaReg + "</td>"
							+ "     <td style='vertical-align: middle; padding:1px;' align='center'>"
							+ lista.get(i).getH_accion() + "</td>"
							+ "</tr>");
						}
								
						pw.println("                </tbody>"
								+ "             </table>" + "         </div>" + "     </div></div>");
	}

	private void armarHorarioAulas2(HttpServletRequest request, HttpServletResponse response) throws IOException {
		request.getParameter("codAulas");
		int cantSelec = 1;
		String cantSe = request.getParameter("cantSelec");
		BloqueServices servicioBlo = new BloqueServices();
		int cantBlo = servicioBlo.consultaBloque(cantSe);
		ArrayList<Bloque> lista = null;
		lista = servicioBlo.cargarBloque();
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		int res = 3;
		if (cantBlo == 0) {
			res = 0;
		} else {
			int cantGru = servicioBlo.consultaGrupo(cantSe);
			if (cantGru == 0) {
				res = 1;
			}
		}
		if (res == 0) {
			pw.println(0);// sin bloque para las aulas
		} else if (res == 1) {
			pw.println(1);// sin grupo para las aulas
		} else {
			pw.println("<center > <table border='0' width='300'>"
					+ "     <tr>"
					+ "         <td colspan='3' height='20'></td>" 
					+ "     </tr>"
					+ "     <tr>" 
					+ "         <td><b>Bloque: </b> <span style='color:red;'>*</span></td>"
					+ "         <td width='10'></td>" 
					+ "         <td>");
			if (cantSelec == 1) {
				pw.println(
						"<select id='bloque' class='form-control validate[required]' onchange='primeracargarGrupo();'>");
				pw.println("<option value=''>Seleccione</option>");
				for (int i = 0; i < lista.size(); i++) {
					pw.println("<option value='" + lista.get(i).getCod_blo() + "'>" + lista.get(i).getNom_blo()
							+ "</option>");
				}
				pw.println("</select>");
			} else {
				for (int i = 0; i < lista.size(); i++) {
					if (lista.get(i).getCod_blo() == cantSelec) {
						pw.println("<input type='hidden' id='bloque' value='" + lista.get(i).getCod_blo() + "' >");
						pw.println("<label>" + lista.get(i).getNom_blo() + "</label>");
					}
				}
			}

			pw.println("         </td>" 
					+ "     </tr>" 
					+ "     <tr>"
					+ "         <td colspan='3' height='15'></td>" 
					+ "     </tr>" 
					+ "     <tr>"
					+ "         <td><b>Grupo: </b> <span style='color:red;'>*</span></td>"
					+ "         <td width='10'></td>" 
					+ "         <td>"
					+ "             <div id='divGrupo'>"
					+ "                 <select id='grupo' class='form-control validate[required]'>"
					+ "                     <option value=''>seleccione</option>"
					+ "                 </select>" + "             </div>" 
					+ "         </td>" 
					+ "     </tr>"
					+ "     <tr>" 
					+ "         <td colspan='3' height='15'></td>" 
					+ "     </tr>"
					+ "     <tr>"
					+ "         <td colspan='3' align='center'>"
					+ "             <button class=\"btn btn-sm btn-primary\" onclick=\"validar_mostrarHorario();\" type=\"button\">"
					+ "                 <i class=\"ace-icon fa fa-eye icon-on-right bigger-110\"></i> "
					+ "                 Vista previa"
					+ "             </button>" 
					+ "         </td>" 
					+ "     </tr>"
					+ "     <tr>" 
					+ "         <td colspan='3'></td>" 
					+ "     </tr>"
					+ "</table></center>");
		}
	}

	private void cargarGrupoBloqueArmado2(HttpServletRequest request, HttpServletResponse response) throws IOException {

		String nombre = request.getParameter("nombre");
		String accion = request.getParameter("accion");
		String codBlo = request.getParameter("codBlo");
		BloqueServices servicio = new BloqueServices();
		ArrayList<Grupo> lista = null;
		lista = servicio.BusquedaListaBloqueHorario(codBlo);
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		pw.println("   <select id='" + nombre + "' class='form-control validate[required]'"
				+ " onChange='" + accion + "'>"
				+ "        <option value=''>Seleccione</option>");
		for (int i = 0; i < lista.size(); i++) {
			pw.println("<option value='" + lista.get(i).getCodigo() + "'>" + lista.get(i).getNombreGrupo() + " - "
					+ lista.get(i).getAnio() + "</option>");
		}
		pw.println("    </select>");
	}

	private void armarGrupoHorarioGenerar2(HttpServletRequest request, HttpServletResponse response)throws IOException {

		String codigo = request.getParameter("codGruBlo");
		BloqueServices servicios = new BloqueServices();
		Grupo grupo = new Grupo();
		grupo = servicios.BusquedaDatosBloqueHorario(codigo);
		String cadena = grupo.getCadena();
		String nombreGru = grupo.getNombreGrupo();
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		String[] array1 = cadena.split("!");// horarios
		// the highest first field gives the number of rows
		int x = 0;
		for (int i = 0; i < array1.length; i++) {
			String[] array2 = array1[i].split("#");
			if (x < Integer.parseInt(array2[0])) {
				x = Integer.parseInt(array2[0]);
			}
		}

		pw.println(
			"<div style=\"border: 1px solid #CCCCCC;\">\n" 
						+ "                       <div class=\"table-header\">\n"
						+ " HORARIO " + nombreGru + " " 
			+ "                       </div>\n"
						+ "                       <div>\n" 
			+ "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">\n"
						+ "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >\n"
						+ "                                   <thead>\n"
						+ "                                       <tr role=\"row\">\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >LUNES</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MARTES</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MIÉRCOLES</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">JUEVES</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">VIERNES</th>\n"
						+ "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SÁBADO</th>\n"
						+ "                                       </tr>\n" 
						+ "                                   </thead>\n"
						+ "                                   <tbody>"
		); 
	
		String HorIni = "";
		String HorFin = "";
		
		int contenido = 0;
		for (int t = 1; t <= x; t++) {
			pw.println("<tr>");
			for (int i = 1; i <= 6; i++) {
				for (int j = 0; j < array1.length; j++) {
					String[] array2 = array1[j].split("#");
					if (array2[2].equals("" + i) && Integer.parseInt(array2[0]) >= t ) {
						String[] horas = array2[3].split("¡");
						int h = t - 1;
						String[] hora = horas[h].split("-");
						HorIni = hora[0];
						HorFin = hora[1];
						contenido = 1;
					}
				}
				if (contenido == 1) {
					pw.println("<td align='center' style=' vertical-align:middle;'>"+ HorIni + "<br>" + HorFin + "</td>");
				} else {
					pw.println("<td align='center' style='color:red; background-color:#F5A9A9; vertical-align:middle;'>SIN HORARIO</td>");
				}
				contenido = 0;
			} // for de td
			pw.println("</tr>");
		} // for de tr
		pw.println("</table><br><br>"
				+ "<input type='hidden' id='codBloqMax'" + "value='" + x + "'>"
				+ "<input type='hidden' id='cadenaGrupo'" + "value='" + cadena + "'>" + "");
	}

	private void sessionArmadoHorario2(HttpServletRequest request, HttpServletResponse response){
		Horario horario = new Horario();
		int cantSelec = Integer.parseInt(request.getParameter("cantSelec"));
		String codAulas = request.getParameter("codAulas");
		String cadena = request.getParameter("cadena");
		String codigo = request.getParameter("codigo");
		String cadenaAulas = request.getParameter("cadenaAulas");
		horario.setArmarHoraio_cantidad(cantSelec);
		horario.setArmarHoraio_codAulas(codAulas);
		horario.setArmarHoraio_cadena(cadena);
		horario.setArmarHoraio_codigo(codigo);
		horario.setArmarHoraio_cadenaAulas(cadenaAulas);
		HttpSession session_actual = request.getSession(true);
		session_actual.setAttribute("armandoHorario", horario);
	}
}
