/*
 * Checks the teacher servlet's actions for availability, candidate lists, personal data and
 * status. Each test builds its teacher through the ServletDocenteAreaTest helpers, usually
 * together with an area, plana, course and area link. It then registers availability as
 * '-'-separated "a#b" pairs and reads back HTML or rows. Within a test each step sets up the next:
 * availability decides who is offered for a course, a scheduled hour locks a cell, and zone,
 * evaluation and name rows shape the candidate tables. Writes that fail are checked through the
 * 500 status left in estado and by counting rows.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pe.cysarex.horario.PruebaWeb;

class ServletDocenteDatosTest extends PruebaWeb {

	/**
	 * The start of a checkbox cell marked as already assigned; the tests append the value and the
	 * rest of the tag.
	 */
	private static final String CELDA_ASIGNADA = "style='background-color:#9FCEF8'><input type='checkbox' value='";

	/** A teacher of a new area, with a course of that area; returns {teacher code, course code}. */
	private String[] docenteConCurso(String apellido) throws Exception {
		String doc = ServletDocenteAreaTest.profesor(apellido);
		int a = ServletDocenteAreaTest.area();
		int p = sql("horario", "INSERT INTO plana(nom_pla, cod_are, est_pla, color) VALUES ('P', ?, '1', '#fff')", a);
		int c = sql("horario", "INSERT INTO curso(nom_cur, cod_pla, cod_fam, est_cur) VALUES ('C', ?, 1, '1')", p);
		sql("horario", "INSERT INTO area_docente(cod_doc, cod_are, est_are_doc) VALUES (?, ?, '1')", doc, a);
		return new String[] {doc, "" + c};
	}

	private String disponibles(String accion, String turno, String curso) throws Exception {
		// Every call asks for day 2 and period 1 with option 1, so only the action, shift and
		// course change between calls.
		return get("ServletDocente", "Accion", accion, "nombre", "cbo", "accion", "f()", "codTurno", turno,
				"codCurso", curso, "dia", "2", "periodo", "1", "opcion", "1");
	}

	@Test
	void registraLaDisponibilidadYLaOfreceParaElCurso() throws Exception {
		String ape = "Zdisp" + System.nanoTime();
		String[] dc = docenteConCurso(ape);
		// The first registration answers "1". A second one for the same teacher and period answers
		// "2", and the edit form then shows only the second set: 1#2 and 2#2 are checked, while
		// 3#5 from the first set is not.
		assertEquals("1", post("ServletDocente", "Accion", "RegistrarDisp", "codDoc", dc[0], "DiaDis", "1#2-3#5", "periodo", "1").trim());
		assertEquals("2", post("ServletDocente", "Accion", "RegistrarDisp", "codDoc", dc[0], "DiaDis", "1#2-2#2", "periodo", "1").trim());
		// with no period chosen nothing is saved, and that is not answered as a registration
		post("ServletDocente", "Accion", "RegistrarDisp", "codDoc", dc[0] + "x", "DiaDis", "1#2", "periodo", "");
		assertEquals(500, estado);
		String r = get("ServletDocente", "Accion", "armarEdicion", "codDoc", dc[0], "periodo", "1");
		assertTrue(r.contains("DOCENTE: " + ape + ", Ana") && r.contains("value='1#2' name='chk_2' checked />")
				&& r.contains("value='2#2' name='chk_8' checked />") && !r.contains("value='3#5' name='chk_17' checked"), r);
		assertTrue(get("ServletDocente", "Accion", "listaBusqueda", "periodo", "1", "apellido", ape, "pagina", "1", "cantidad", "10")
				.contains("[Click para Modificar]"));
		// With the availability above, the course's candidates for shift 1 on day 2 include the
		// teacher.
		assertTrue(disponibles("cargarDocentesDisponiblesGeneral", "1", dc[1]).contains("<option value='" + dc[0] + "'>" + ape + ", Ana</option>"));
	}

	@Test
	void turnosCombinadosHorasYaAsignadasYZonaDeLasAulas() throws Exception {
		String ape = "Zturno" + System.nanoTime();
		String[] dc = docenteConCurso(ape);
		post("ServletDocente", "Accion", "RegistrarDisp", "codDoc", dc[0], "DiaDis", "1#2-2#5", "periodo", "1");
		// shift 4 = morning and afternoon: General needs either, General2 both
		assertTrue(disponibles("cargarDocentesDisponiblesGeneral", "4", dc[1]).contains(dc[0]));
		assertFalse(disponibles("cargarDocentesDisponiblesGeneral2", "4", dc[1]).contains(dc[0]));
		// Shift 3 does not offer the teacher with this availability.
		assertFalse(disponibles("cargarDocentesDisponiblesGeneral", "3", dc[1]).contains(dc[0]));
		// an hour already scheduled locks that day
		int sede = 1000 + (int) (System.nanoTime() % 1000000);
		int aula1 = sql("horario", "INSERT INTO aula(anno, codlocal, codturno, estado, nombre) VALUES (YEAR(CURDATE()), 1, 1, '1', 'A1')");
		int aula2 = sql("horario", "INSERT INTO aula(anno, codlocal, codturno, estado, nombre) VALUES (YEAR(CURDATE()), ?, 1, '1', 'A2')", sede);
		sql("horario", "INSERT INTO horario_curso_docente(codAula, dia, pos_blo, hor_ini, hor_fin, cod_tur, cod_cur, cod_doc, est_hcd, cod_per)"
				+ " VALUES (?, 2, 1, '07:50', '08:35', 1, ?, ?, '1', 1)", aula1, dc[1], dc[0]);
		String r = get("ServletDocente", "Accion", "armarEdicion", "codDoc", dc[0], "periodo", "1");
		// The scheduled hour marks the 1#2 cell as assigned, checked and disabled, and selec
		// carries that value.
		assertTrue(r.contains(CELDA_ASIGNADA + "1#2' name='chk_2' checked disabled />") && r.contains("id='selec' value='1#2'"), r);
		// aula1 is on campus 1, and listarDocenteSede for local 1 lists the teacher.
		assertTrue(get("ServletDocente", "Accion", "listarDocenteSede", "nombre", "cbo", "local", "1").contains("value='" + dc[0] + "'>" + ape));
		// the teacher's zone is read from the campus of any of the classrooms
		int z = sql("horario", "INSERT INTO zona(nom_zon, est_zon) VALUES (?, '1')", "Zona " + ape);
		sql("horario", "INSERT INTO zona_sede(cod_zon, cod_loc, est_zon_loc) VALUES (?, ?, '1')", z, sede);
		sql("horario", "INSERT INTO zona_docente(cod_zon, cod_doc, est_zon_doc) VALUES (?, ?, '1')", z, dc[0]);
		// a name with an apostrophe is copied as it is
		sql("sacoolive3", "UPDATE profesor SET nombre = 'Ana O''Neil' WHERE codprofesor = ?", dc[0]);
		get("ServletDocente", "Accion", "cargarDocentesDisponiblesGeneral3", "codTurno", "1", "codCurso", dc[1], "dia", "2", "periodo", "1");
		// an adviser's exam mark is not a score: the average is the survey's 8 alone
		sql("horario", "INSERT INTO ficha_evaluacion(cod_per, cod_per_acad, cod_prof, cal_enc, cal_exa) VALUES (1, 1, ?, '8', 'ASESOR(A)')", dc[0]);
		// The table is narrowed to this teacher's surname before the formatted average is checked.
		assertTrue(fila(get("ServletDocente", "Accion", "tablaDocentesDisponiblesGeneral3", "periodo", "1"), ape).contains("&nbsp;8.00</td>"));
		r = get("ServletDocente", "Accion", "tablaDocentesDisponiblesGeneral5", "periodo", "1", "apellidoDocente", ape, "cadenaAulas", aula1 + "," + aula2);
		// In the HTML table the apostrophe becomes &#39;, and the zone found through aula2's
		// campus follows the name.
		assertTrue(r.contains(ape + ", Ana O&#39;Neil</td>\n<td class='align-middle'>Zona " + ape + "</td>"), r);
	}

	@Test
	void registraLosDatosPersonalesYLosEdita() throws Exception {
		String ape = "Zdatos" + System.nanoTime();
		String doc = ServletDocenteAreaTest.profesor(ape);
		assertEquals("1", post("ServletDocente", "Accion", "registraDatosDocente", "codDocente", doc, "telefono", "4445566", "mail", "a@b.pe",
				"zona", "", "direccion", "Av. Sol 1", "cel", "987654321", "codDepartamento", "15", "codProvincia", "1", "codDistrito", "2").trim());
		String r = get("ServletDocente", "Accion", "listarDatosDocente", "codDocente", doc, "dni", "70000000", "nombres", ape);
		// The list shows the phone and mobile in their own cells, and the district by its name
		// rather than its code.
		assertTrue(r.contains("<td align='center'>4445566</td>    <td align='center'>987654321</td>") && r.contains("ANCÓN"), r);
		String departamento = "<option value='15' selected>LIMA</option>";
		assertTrue(get("ServletDocente", "Accion", "armarRegistroDatosDocente", "codDocente", doc, "accion", "f()").contains(departamento));
		assertEquals("1", post("ServletDocente", "Accion", "registraDatosDocenteEdit", "codDocente", doc, "telefono", "7778899", "mail", "e@f.pe",
				"dir", "Jr. Luna 2", "cel", "912345678", "codDepartamento", "15", "codProvincia", "1", "codDistrito", "3").trim());
		r = get("ServletDocente", "Accion", "armarEditarDatos", "codDocente", doc, "accion", "f()");
		assertTrue(r.contains("id='txt_new_tel' value='7778899'") && r.contains("id='txt_new_dir' value='Jr. Luna 2'") && r.contains(departamento), r);
		// tel_dat_per holds 30 characters, so this update is refused
		post("ServletDocente", "Accion", "actualizarDatos", "codDocente", doc, "telefono", "01 777 8899 anexo 1234 oficina 2", "zona", "", "correo", "e@f.pe");
		// The phone sent is 32 characters, two more than the column holds, so the request ends
		// with status 500.
		assertEquals(500, estado);
	}

	@Test
	void datosRepetidosEstadoDelDocenteYListaDeTotales() throws Exception {
		String ape = "Ztotal" + System.nanoTime();
		String[] dc = docenteConCurso(ape);
		String doc = dc[0];
		assertEquals("0", get("ServletDocente", "Accion", "verificarExisteRegistroDatosDocente", "codDocente", doc));
		// The same form is posted twice: the first post answers "1" and the repeat answers "0",
		// leaving a single datos_docente row.
		String[] datos = {"Accion", "registraDatosDocente", "codDocente", doc, "telefono", "1", "mail", "m", "zona", "",
				"direccion", "d", "cel", "9", "codDepartamento", "15", "codProvincia", "1", "codDistrito", "1"};
		assertEquals("1", post("ServletDocente", datos).trim());
		assertEquals("0", post("ServletDocente", datos).trim());
		assertEquals("1", get("ServletDocente", "Accion", "verificarExisteRegistroDatosDocente", "codDocente", doc));
		assertEquals("1", valor("horario", "SELECT COUNT(*) FROM datos_docente WHERE cod_doc = ?", doc));
		// no report: "2"; the latest report's answer otherwise
		assertEquals("2", get("ServletDocente", "Accion", "validarEstadoDoc", "cod_doc", doc, "local", "1").trim());
		// An informe with res_inf '1' for campus 1 turns the answer from "2" into "1".
		sql("horario", "INSERT INTO informe(cod_doc, nom_doc, mot_int, arg_inf, res_inf, est_int, fec_inf, cod_sed, nom_sed) VALUES (?, 'D', 'M', 'A', '1', '1', NOW(), 1, 'S')", doc);
		assertEquals("1", get("ServletDocente", "Accion", "validarEstadoDoc", "cod_doc", doc, "local", "1").trim());
		// teachers with an area and availability in the period
		post("ServletDocente", "Accion", "RegistrarDisp", "codDoc", doc, "DiaDis", "1#1", "periodo", "1");
		// Each option value joins the teacher code and "surname, name" with '#'.
		assertTrue(get("ServletDocente", "Accion", "listarDocentesTotales", "cod_per", "1").contains("value='" + doc + "#" + ape + ", Ana#"));
	}
}
