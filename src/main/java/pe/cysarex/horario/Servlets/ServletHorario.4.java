package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import pe.cysarex.horario.Beans.Bloque;
import pe.cysarex.horario.Beans.Clase;
import pe.cysarex.horario.Beans.Horario;
import pe.cysarex.horario.Beans.PeriodoAcademico;
import pe.cysarex.horario.Beans.Usuario;
import pe.cysarex.horario.Services.AulaServices;
import pe.cysarex.horario.Services.BloqueServices;
import pe.cysarex.horario.Services.ClaseServices;
import pe.cysarex.horario.Services.HorarioServices;

public class ServletHorario extends HttpServlet{

	private void sessionArmadoHorario(HttpServletRequest request,
			HttpServletResponse response) {
		Horario horario = new Horario();

		int cantSelec = Integer.parseInt(request.getParameter("cantSelec"));
		String codAulas = request.getParameter("codAulas");
		int bloque = Integer.parseInt(request.getParameter("bloque"));
		int grupo = Integer.parseInt(request.getParameter("grupo"));

		horario.setArmarHoraio_cantidad(cantSelec);
		horario.setArmarHoraio_codAulas(codAulas);
		horario.setArmarHoraio_codBlo(bloque);
		horario.setArmarHoraio_codGru(grupo);

		HttpSession session_actual = request.getSession(true);
		session_actual.setAttribute("armandoHorario", horario);
	}

	private void armadoHorarioGeneral(HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		HttpSession session_actual = request.getSession(true);
		PeriodoAcademico periodo = (PeriodoAcademico) session_actual.getAttribute("periodo");

		AulaServices servicios = new AulaServices();
		BloqueServices serviciosBlo = new BloqueServices();
		HorarioServices serviciosHor = new HorarioServices();

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		int cantidad = Integer.parseInt(request.getParameter("cantidad"));
		String codAulas = request.getParameter("codAulas");
		// Both codes are only validated as numbers here
		Integer.parseInt(request.getParameter("codBlo"));
		Integer.parseInt(request.getParameter("codGru"));
		String codGrupo2 = request.getParameter("codGru");
		String datoTD = "";

		String[] aulas = codAulas.split("#");

		// Para ver el turno

		Bloque datosGrupo = new Bloque();
		datosGrupo = serviciosBlo.consultarTurno(codGrupo2);

		String nomTurno = "";
		if (datosGrupo.getTur_gru().equals("1")) {
			nomTurno = "MAÑANA";
		} else if (datosGrupo.getTur_gru().equals("2")) {
			nomTurno = "TARDE";
		} else if (datosGrupo.getTur_gru().equals("3")) {
			nomTurno = "NOCHE";
		} else if (datosGrupo.getTur_gru().equals("4")) {
			nomTurno = "MAÑANA - TARDE";
		} else if (datosGrupo.getTur_gru().equals("5")) {
			nomTurno = "TARDE - NOCHE";
		} else if (datosGrupo.getTur_gru().equals("6")) {
			nomTurno = "TODOS";
		}

		String min_ini = "";
		String max_fin = "";
		String horas_ini = "";
		String horas_fin = "";

		// CONTADOR GENERAL
		int contGenral = 1;

		for (int i = 0; i < cantidad; i++) {

			String nomAula = servicios.consultarAula(aulas[i]);

			pw.println("<div style=\"border: 1px solid #CCCCCC;\">\n                       <div class=\"table-header\">\n                           <table width='100%'>                               <tr>                                   <td><span class='badge badge-warning'>"
					+ (contGenral) + "</span> &nbsp;&nbsp;" + nomAula
					+ "</td>"
					+ "                                   <td align='right' >"
					+ "                                   <!--<span class='badge badge-warning'> "
					+ "                                       <div class=\"pull-right action-buttons\">\n"
					+ "                                           <a class=\"red\" href=\"#\">\n"
					+ "                                               <i class=\"ace-icon fa fa-trash-o bigger-150\"></i>\n"
					+ "                                           </a>\n"
					+ "                                       </div>"
					+ "                                   </span>-->"
					+ "                                       <i class='ace-icon fa fa-calendar icon-on-right bigger-110'></i> Turno: "
					+ nomTurno + "</td>"
					+ "                                   </td>"
					+ "                                   <td width='10' ></td>"
					+ "                               </tr>"
					+ "                           </table>"
					+ "                       </div>\n"
					+ "                       <div>\n"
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
					+ "                                       </tr>\n"
					+ "                                   </thead>\n"
					+ "                                   <tbody>");

			ArrayList<Bloque> lista = new ArrayList<Bloque>();
			lista = serviciosBlo.consultarDetalleBloque(codGrupo2);
			int cont = 1;
			int posBlo = 1;
			String codPeriodo = "" + periodo.getCodigoPeriodo();
			ArrayList<Horario> ListaHorario = new ArrayList<Horario>();
			ListaHorario = serviciosHor.consultarDatosHorario(aulas[i],
					codPeriodo);

			for (int j = 0; j < lista.size(); j++) {

				if (i == 0 && j == 0) {
					min_ini = lista.get(j).getHor_ini();
				}

				if (i == 0 && j == lista.size() - 1) {
					max_fin = lista.get(j).getHor_fin();
				}

				// Every second row of the block is a recess
				if (cont % 2 == 0) {

					pw.println("<tr style='background-color:#B8E0F3;'>"
							+ "     <td align='center'  style='vertical-align: middle;' width='200' >"
							+ lista.get(j).getHor_ini() + " a "
							+ lista.get(j).getHor_fin() + "</td>"
							+ "     <td colspan='6' align='center'> R E C E S O </td>"
							+ " </tr>");

				} else {

					pw.println("<tr>"
							+ "     <td align='center' style='vertical-align: middle;'>"
							+ lista.get(j).getHor_ini() + " a "
							+ lista.get(j).getHor_fin() + "</td>");

					if (ListaHorario.size() == 0) {
						for (int x = 1; x < 7; x++) {
							pw.println("     <td width='150' align='center' style='vertical-align: middle; cursor: pointer;' onclick=\"alerta1('"
									+ escaparJs(aulas[i])
									+ "','"
									+ posBlo
									+ "','"
									+ x
									+ "','"
									+ lista.get(j).getHor_ini()
									+ "','"
									+ lista.get(j).getHor_fin()
									+ "','"
									+ datosGrupo.getTur_gru()
									+ "','"
									+ contGenral
									+ "')\">"
									+ "<label style='color:red;'><div id='curso_"
									+ contGenral
									+ "_"
									+ posBlo
									+ "_"
									+ x
									+ "'>SIN CURSO</div></label>"
									+ "</td>");
						}
					} else {
						for (int x = 1; x < 7; x++) {
							for (int h = 0; h < ListaHorario.size(); h++) {
								int pos = Integer.parseInt(ListaHorario.get(h)
										.getH_posicionBloque());
								int dia = Integer.parseInt(ListaHorario.get(h)
										.getH_dia());
								String aulaAct = ListaHorario.get(h)
										.getH_codigoAula();
								if (aulas[i].equals(aulaAct) && posBlo == pos
										&& dia == x) {

									datoTD = "<td width='150' align='center'> "
											+ "<div class=\"inline pull-center position-relative dropdown-hover\">\n"
											+ "                                                       <p class=\"btn btn-minier bigger btn-primary \">\n"
											+ "                                                           <i class=\"ace-icon fa fa-cog icon-only bigger-120\"></i>\n"
											+ "                                                           <b>Acción</b>\t\t\t\t\t\t\t</p>\n"
											+ "                                                       <ul class=\"dropdown-menu dropdown-only-icon dropdown-yellow dropdown-caret dropdown-close dropdown-menu-right\">\n"
											+ "                                                           <li>\n"
											+ "                                                               <a title=\"Editar\" class=\"tooltip-success\" href=\"javascript:editar('"
											+ escaparJs(aulas[i])
											+ "','"
											+ posBlo
											+ "','"
											+ x
											+ "','"
											+ lista.get(j).getHor_ini()
											+ "','"
											+ lista.get(j).getHor_fin()
											+ "','"
											+ datosGrupo.getTur_gru()
											+ "','"
											+ contGenral
											+ "','"
											+ ListaHorario.get(h)
													.getH_codigoDocente()
											+ "','"
											+ ListaHorario.get(h)
													.getH_codigoCurso()
											+ "','"
											+ ListaHorario.get(h).getH_clase()
											+ "');\" data-original-title=\"Mark&nbsp;as&nbsp;done\" data-rel=\"tooltip\">\n"
											+ "                                                                   <span class=\"green\">\n"
											+ "                                                                       <i class=\"ace-icon fa fa-pencil bigger-110\"></i>\n"
											+ "                                                                       Editar"
											+ "                                                                   </span>\n"
											+ "                                                               </a>\n"
											+ "                                                           </li>\n"
											+ "                                                           <li>\n"
											+ "                                                               <a title=\"Eliminar\" class=\"tooltip-error\" href=\"javascript:eliminar('"
											+ ListaHorario
													.get(h)
													.getH_codigoHorarioCursoDocente()
											+ "');\" data-original-title=\"Delete\" data-rel=\"tooltip\">\n"
											+ "                                                                   <span class=\"red\">\n"
											+ "                                                                       <i class=\"ace-icon fa fa-trash-o bigger-110\"></i>\n"
											+ "                                                                       Eliminar"
											+ "                                                                   </span>\n"
											+ "                                                               </a>\n"
											+ "                                                           </li>\n"
											+ "                                                       </ul>\n"
											+ "                                                   </div>"
											+ "<br>"
											+ "<b>"
											+ ListaHorario.get(h)
													.getH_nombreCurso()
											+ "</b><br>"
											+ ListaHorario.get(h)
													.getH_apellidosDocente()
											+ ", "
											+ ListaHorario.get(h)
													.getH_nombreDocente()
											+ "</td>";

									break;
								} else {
									datoTD = "<td width='150' align='center' style='vertical-align: middle; cursor: pointer;' onclick=\"alerta1('"
											+ escaparJs(aulas[i])
											+ "','"
											+ posBlo
											+ "','"
											+ x
											+ "','"
											+ lista.get(j).getHor_ini()
											+ "','"
											+ lista.get(j).getHor_fin()
											+ "','"
											+ datosGrupo.getTur_gru()
											+ "','"
											+ contGenral
											+ "')\">"
											+ "<label style='color:red;'><div id='curso_"
											+ contGenral
											+ "_"
											+ posBlo
											+ "_"
											+ x
											+ "'>SIN CURSO</div></label>"
											+ "</td>";

								}
							}
							pw.println(datoTD);
						}
						pw.println("</tr>");
					}

					if (i == 0) {
						if (horas_ini == "") {
							horas_ini = lista.get(j).getHor_ini();
							horas_fin = lista.get(j).getHor_fin();
						} else {
							horas_ini = horas_ini + "#"
									+ lista.get(j).getHor_ini();
							horas_fin = horas_fin + "#"
									+ lista.get(j).getHor_fin();
						}

					}
					posBlo++;

				}
				cont++;
			}

			pw.println("                </tbody>             </table>         </div>     <table width='100%'>         <tr>             <td></td>             <td align='right' valign='middle' height='40'>                   <a title=\"Eliminar\" style=\"text-decoration:none\" href=\"javascript:EliminarTodoAula('"
					+ escaparJs(aulas[i])
					+ "','"
					+ codPeriodo
					+ "');\"  >\n"
					+ "                                           <span class=\"red\">\n"
					+ "                                               <i class=\"ace-icon fa fa-trash bigger-130\"></i>\n"
					+ "                                               Eliminar el horario del aula"
					+ "                                           </span>\n"
					+ "                                        </a>\n"
					+ "             </td>"
					+ "             <td width='15'></td>"
					+ "         </tr>"
					+ "     </table>"
					+ "</div>"
					+ "</div><br><br>");

			contGenral++;
		}

		pw.println("   <input type='hidden' id='hora_inicio' value='"
				+ min_ini
				+ "'>"
				+ "<input type='hidden' id='hora_termino' value='"
				+ max_fin
				+ "'>"
				+ "<input type='hidden' id='cadenaHorasIni' value='"
				+ horas_ini
				+ "'>"
				+ "<input type='hidden' id='cadenaHorasFin' value='"
				+ horas_fin + "'>");
	}

	private void cargarGrupoBloqueArmado(HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		String nombre = request.getParameter("nombre");
		String accion = request.getParameter("accion");
		String codBlo = request.getParameter("codBlo");
		String turno = request.getParameter("turno");

		BloqueServices servicio = new BloqueServices();
		ArrayList<Bloque> lista = null;

		lista = servicio.BusquedaBloque(codBlo, turno);

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		pw.println("   <select id='"
				+ escaparHtml(nombre)
				+ "' class='form-control validate[required]' onChange='"
				+ escaparHtml(accion)
				+ "'>"
				+ "        <option value=''>Seleccione</option>");

		for (int i = 0; i < lista.size(); i++) {
			pw.println("<option value='" + lista.get(i).getCod_gru() + "'>"
					+ lista.get(i).getNom_gru() + "</option>");
		}
		pw.println("    </select>");
	}

	private void armarAsignacionCursoDocGeneral(HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		request.getParameter("bloq");

		String dia = request.getParameter("dia");
		String CodTurno = request.getParameter("Turno");
		String horaIni = request.getParameter("Hini");
		String horaFin = request.getParameter("Hfin");
		String opcion = request.getParameter("opcion");

		ClaseServices servicio = new ClaseServices();
		ArrayList<Clase> listaClase = null;

		listaClase = servicio.cargarClase();

		String nombreDia = "";
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		String Turno = "";
		String horario2 = "";
		if (CodTurno.equals("1")) {
			Turno = "MAÑANA";
		} else if (CodTurno.equals("2")) {
			Turno = "TARDE";
		} else if (CodTurno.equals("3")) {
			Turno = "NOCHE";
		} else if (CodTurno.equals("4")) {
			Turno = "MAÑANA - TARDE";
		} else if (CodTurno.equals("5")) {
			Turno = "TARDE - NOCHE";
		} else if (CodTurno.equals("6")) {
			Turno = "TODOS";
		}

		if (dia.equals("1")) {
			nombreDia = "Lunes";
		} else if (dia.equals("2")) {
			nombreDia = "Martes";
		} else if (dia.equals("3")) {
			nombreDia = "Miércoles";
		} else if (dia.equals("4")) {
			nombreDia = "Jueves";
		} else if (dia.equals("5")) {
			nombreDia = "Viernes";
		} else if (dia.equals("6")) {
			nombreDia = "Sábado";
		}

		if (opcion.equals("1")) {
			horario2 = "Todo el turno";
		} else {
			horario2 = escaparHtml(horaIni) + "<b> a </b>" + escaparHtml(horaFin);
		}

		pw.println("<table width='100%'>"
				+ "     <tr>"
				+ "         <td align='center'>"
				+ "             <table border='0' cellpadding='0' cellspacing='0'>"
				+ "                 <tr><td height='10' colspan='3'></td></tr>"
				+ "         <tr>"
				+ "                     <td><b>Horario:</b></td>"
				+ "                     <td width='20'></td>"
				+ "                     <td > "
				+ horario2
				+ "</td>"
				+ "          </tr>"
				+ "          <tr>"
				+ "                 <td td height='10' colspan='3'> </td>"
				+ "          </tr>"
				+ "         <tr>"
				+ "                     <td><b>Día:</b></td>"
				+ "                     <td width='20'></td>"
				+ "                     <td >"
				+ nombreDia
				+ "</td>"
				+ "          </tr>"
				+ "         <tr>"
				+ "                 <td td height='10' colspan='3'> </td>"
				+ "          </tr>"
				+ "                 <tr>"
				+ "                     <td><b>Turno: </b></td>"
				+ "                     <td width='20'></td>"
				+ "                     <td>"
				+ Turno
				+ "<input id='cmbTurno' type='hidden' value='"
				+ escaparHtml(CodTurno)
				+ "'></td>"
				+ "                 </tr>"
				+ "                 <tr><td height='10' colspan='3'></td></tr>"

				+ "                 <tr>"
				+ "                     <td><b>Curso: </b><span style='color:red;'>*</span></td>"
				+ "                     <td width='20'></td>"
				+ "                     <td>"
				+ "                         <div id='divCursoCombo'>"
				+ "                             <select class='form-control'>"
				+ "                                 <option>seleccione</option>"
				+ "                             </select>"
				+ "                         </div>"
				+ "                     </td>"
				+ "                 </tr>"
				+ "                 <tr><td height='10' colspan='3'></td></tr>"

				+ "                 <tr>"
				+ "                     <td><b>Docente: </b><span style='color:red;'>*</span></td>"
				+ "                     <td width='20'></td>"
				+ "                     <td>"
				+ "                         <div id='divDocenteCombo'>"
				+ "                             <select class='form-control'>"
				+ "                                 <option>seleccione</option>"
				+ "                             </select>"
				+ "                         </div>"
				+ "                     </td>"
				+ "                 </tr>"
				+ "                 <tr><td height='10' colspan='3'></td></tr>"

				+ "                 <tr>"
				+ "                     <td><b>Tipo de clase: </b><span style='color:red;'>*</span></td>"
				+ "                     <td width='20'></td>" + "                     <td>"
				+ "                         <div id='divTipClase'>"
				+ "                             <select id='idClase' class='validate[required] form-control'>"
				+ "                                 <option>seleccione</option>"

		);

		for (int i = 0; i < listaClase.size(); i++) {
			pw.println("<option value='" + listaClase.get(i).getCodigoClase()
					+ "'>" + listaClase.get(i).getNombreClase() + "</option>");
		}

		pw.println("</select>"
				+ "                         </div>"
				+ "                     </td>"
				+ "                 </tr>"
				+ "             </table>"
				+ "         </td>" + "     </tr></table>");
	}

	private void consultarCursosGeneral(HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		int dato = 0;
		int datoact = 0;
		HorarioServices servicio = new HorarioServices();

		String codAula = request.getParameter("codAula");
		String Turno = request.getParameter("Turno");
		String codCurso = request.getParameter("codCurso");
		String periodo = request.getParameter("periodo");
		String editar = request.getParameter("editar");
		String bloq = request.getParameter("bloq");
		String dia = request.getParameter("dia");
		String codAulas = request.getParameter("codAulas");
		String opcion = request.getParameter("opcion");
		

		String[] arrayAulas = codAulas.split("#");

		if (editar.equals("1")) {
			dato = servicio.consultarCursos(codAula, Turno, codCurso, bloq,
					dia, periodo);
		} else {
			if (opcion.equals("1")) {	
				for (int i = 0; i < arrayAulas.length; i++) {
					datoact = servicio.consultarCursos(arrayAulas[i], Turno,
							codCurso, periodo);
					dato = dato + datoact;

					System.out.println ("---"+i+"-->>>"+dato);

				}

			} else {
				dato = servicio.consultarCursos(codAula, Turno, codCurso,
						periodo);
			}

		}

		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();

		if (dato == 0) {
			pw.println("0");
		} else {
			pw.println("1");
		}
	}
	
	private void registrarAsigCurDoceHorarioGeneral(HttpServletRequest request, HttpServletResponse response) throws IOException {
		
		HttpSession session_actual = request.getSession(true);
		Usuario usuario = (Usuario) session_actual.getAttribute("usuario");

		usuario.getCodigoUsuario();
		new HorarioServices();
		
		request.getParameter("codAula");
		request.getParameter("bloq");
		request.getParameter("dia");
		request.getParameter("Hini");
		request.getParameter("Hfin");
		request.getParameter("codTurno");
		request.getParameter("codCurso");
		request.getParameter("codDocente");
		request.getParameter("periodo");
		request.getParameter("codGru");
		Integer.parseInt(request.getParameter("codClase"));
		
		System.out.println("akiiiiiiiiiiiiiiiiiiiiiiiii");
		
		// No registration is performed; the answer is always 0
		int dato = 0;
		
		response.setContentType("text/html");
		PrintWriter pw = response.getWriter();
		
		pw.println(dato);
	}

	private static String escaparHtml(String texto) {
		if (texto == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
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

	private static String escaparJs(String texto) {
		if (texto == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}
}
