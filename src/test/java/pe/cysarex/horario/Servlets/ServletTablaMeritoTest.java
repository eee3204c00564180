/*
 * Exercises the merit-table servlet with GET requests: assigning and removing the coordinator of
 * an area or a plana, and registering a teacher's notes. Each test inserts its own area or plana
 * and teachers, created by docente, then checks the servlet's answers, the HTML it lists and the
 * saved rows. The notes test writes survey scores into migracion first, because the evaluation
 * table reads them from there.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pe.cysarex.horario.PruebaWeb;

class ServletTablaMeritoTest extends PruebaWeb {

	/** A new teacher whose code has a letter, as staff codes do. */
	private String docente(String apellido) throws Exception {
		// nanoTime modulo 10^9 gives up to nine digits, so codes stay at ten characters at most
		// and two calls in one test get different codes.
		String cod = "F" + System.nanoTime() % 1000000000L;
		sql("sacoolive3", "INSERT INTO profesor(codprofesor, nombre, apellido, dni, estadoprofe) VALUES (?, 'Nom', ?, '1', 'Y')", cod, apellido);
		return cod;
	}

	@Test
	void asignaYQuitaElCoordinadorDeUnArea() throws Exception {
		int area = sql("horario", "INSERT INTO area(nom_are, est_are) VALUES ('Area coordinada', '1')");
		String a = docente("Paredes"), b = docente("Salas");
		sql("horario", "INSERT INTO area_docente(cod_doc, cod_are, est_are_doc) VALUES (?, ?, '1'), (?, ?, '1')", a, area, b, area);
		String[] lista = { "Accion", "listarDocentes", "apellidoDocente", "", "codigoArea", "" + area, "codigoPeriodo", "1" };
		// The assignment answers "1". In the list after it, the coordinator's entry carries 0, the
		// other teacher's carries 1, and the page holds value = '1'.
		assertEquals("1", get("ServletTablaMerito", "Accion", "asignarCoordinador", "codigoDocente", a, "codigoArea", "" + area, "codigoPeriodo", "1"));
		String r = get("ServletTablaMerito", lista);
		assertTrue(r.contains("('" + a + "',0)") && r.contains("('" + b + "',1)") && r.contains("value = '1'"), r);
		assertEquals("1", get("ServletTablaMerito", "Accion", "quitarAsignacionCoordinador", "codigoDocente", a, "codigoArea", "" + area, "codigoPeriodo", "1"));
		// A second removal answers "0" because the coordinator is already gone.
		assertEquals("0", get("ServletTablaMerito", "Accion", "quitarAsignacionCoordinador", "codigoDocente", a, "codigoArea", "" + area, "codigoPeriodo", "1"));
		// The surname filter "Sal" keeps only b, and value = '0' now that the area has no
		// coordinator.
		r = get("ServletTablaMerito", "Accion", "listarDocentes", "apellidoDocente", "Sal", "codigoArea", "" + area, "codigoPeriodo", "1");
		assertTrue(r.contains("('" + b + "',1)") && !r.contains(a) && r.contains("value = '0'"), r);
	}

	@Test
	void coordinadorDePlanaSoloEntreSusDocentesDelPeriodo() throws Exception {
		int plana = sql("horario", "INSERT INTO plana(nom_pla, cod_are, est_pla, color) VALUES ('Plana coordinada', 1, '1', '#000')");
		String a = docente("Rojas"), b = docente("Vega");
		// a is in the plana for period 1 and b for period 2, so the period-1 list below leaves b
		// out.
		sql("horario", "INSERT INTO plana_docente(cod_pla, cod_doc, cod_per) VALUES (?, ?, 1), (?, ?, 2)", plana, a, plana, b);
		assertEquals("1", get("ServletTablaMerito", "Accion", "asignarCoordinadorPlana", "codigoDocente", a, "codigoPlana", "" + plana, "codigoPeriodo", "1"));
		String r = get("ServletTablaMerito", "Accion", "listarDocentePlana", "apellidoDocente", "", "codigoPlana", "" + plana, "codigoPeriodo", "1");
		assertTrue(r.contains("('" + a + "',0)") && !r.contains(b) && r.contains("value = '1'"), r);
		assertEquals("1", get("ServletTablaMerito", "Accion", "quitarAsignacionCoordinadorPlana", "codigoDocente", a, "codigoPlana", "" + plana, "codigoPeriodo", "1"));
		// No teacher has period 3, so the list gives the empty-plana message instead of rows.
		r = get("ServletTablaMerito", "Accion", "listarDocentePlana", "apellidoDocente", "", "codigoPlana", "" + plana, "codigoPeriodo", "3");
		assertTrue(r.contains("NO HAY DOCENTES ASIGNADOS A ESTA PLANA"), r);
	}

	@Test
	void registraLasNotasYPromediaSoloLasQueHay() throws Exception {
		int plana = sql("horario", "INSERT INTO plana(nom_pla, cod_are, est_pla, color) VALUES ('Plana evaluada', 1, '1', '#000')");
		int curso = sql("horario", "INSERT INTO curso(nom_cur, cod_pla, cod_fam, est_cur) VALUES ('Curso evaluado', ?, 1, '1')", plana);
		int otraPlana = sql("horario", "INSERT INTO plana(nom_pla, cod_are, est_pla, color) VALUES ('Otra plana evaluada', 1, '1', '#000')");
		int otroCurso = sql("horario", "INSERT INTO curso(nom_cur, cod_pla, cod_fam, est_cur) VALUES ('Otro curso evaluado', ?, 1, '1')", otraPlana);
		String a = docente("Lopez"), b = docente("Mena");
		// migrating a survey empties the table first, and the evaluation table reads the survey from it
		sql("horario", "TRUNCATE TABLE migracion");
		// The third row puts a in otroCurso as well, which makes a count as a teacher of otraPlana
		// too.
		sql("horario", "INSERT INTO migracion(cod_enc, cod_pro, cod_cur, nom_pro, pun_mig, est_mig) VALUES (11, ?, ?, 'LOPEZ A', 9.2, '1'), (11, ?, ?, 'MENA B', 7.5, '1'), (11, ?, ?, 'LOPEZ A', 9.2, '1')",
				a, "" + curso, b, "" + curso, a, "" + otroCurso);
		String encuesta = "11";
		// Teachers are separated by '!' and fields by '#': code, name, two notes and the survey
		// note. "vacio" marks a missing note.
		assertEquals("1", get("ServletTablaMerito", "Accion", "registrarNotaTablaEvaluacion", "codigoPlana", "" + plana, "codigoPeriodo", "1",
				"codigoEncuesta", encuesta, "datos", a + "#LOPEZ A#8#vacio#9.20!" + b + "#MENA B#vacio#vacio#7.50"));
		// Only the notes present are averaged: for a, (8 + 9.20) / 2 = 8.60; for b, only the
		// survey note, 7.50.
		assertEquals("8.60", valor("horario", "SELECT prom FROM tabla_evaluacion WHERE cod_doc = ? AND cod_pla = ?", a, plana));
		assertEquals("7.50", valor("horario", "SELECT prom FROM tabla_evaluacion WHERE cod_doc = ? AND cod_pla = ?", b, plana));
		String r = get("ServletTablaMerito", "Accion", "mostrarTablaEvaluacionDocente", "codigoPlana", "" + plana, "codigoPeriodo", "1", "nombrePlana", "P");
		// a's first note comes back as 8.00. The survey note 9.20 gets the success label and 7.50
		// the danger label, and cantidad counts the plana's two teachers.
		assertTrue(r.contains("id='notaPlana_0' type='text' class='form-control validate[max[10.00]]' onkeypress=\"return validarIngreso(event, this);\" value='8.00'")
				&& r.contains("label-success  arrowed-in arrowed-right'>9.20") && r.contains("label-danger arrowed arrowed-in-right'>7.50")
				&& r.contains("<input type='hidden' id='cantidad' value='2'>"), r);
		// the teacher's other plana has no notes yet
		r = get("ServletTablaMerito", "Accion", "mostrarTablaEvaluacionDocente", "codigoPlana", "" + otraPlana, "codigoPeriodo", "1", "nombrePlana", "P");
		// Only a teaches otraPlana, so cantidad is 1 and no 8.00 note is shown.
		assertTrue(!r.contains("value='8.00'") && r.contains("<input type='hidden' id='cantidad' value='1'>"), r);
		// a second registration updates the same row
		get("ServletTablaMerito", "Accion", "registrarNotaTablaEvaluacion", "codigoPlana", "" + plana, "codigoPeriodo", "1",
				"codigoEncuesta", encuesta, "datos", a + "#LOPEZ A#10#9#9.20");
		assertEquals("1", valor("horario", "SELECT COUNT(*) FROM tabla_evaluacion WHERE cod_doc = ? AND cod_pla = ?", a, plana));
		// With all three notes, (10 + 9 + 9.20) / 3 = 9.40.
		assertEquals("9.40", valor("horario", "SELECT prom FROM tabla_evaluacion WHERE cod_doc = ? AND cod_pla = ?", a, plana));
		// a survey migrated again leaves the saved survey note and its average as they were
		sql("horario", "UPDATE migracion SET pun_mig = 7 WHERE cod_pro = ?", a);
		r = fila(get("ServletTablaMerito", "Accion", "mostrarTablaEvaluacionDocente", "codigoPlana", "" + plana, "codigoPeriodo", "1", "nombrePlana", "P"), "LOPEZ A");
		assertTrue(r.contains("'>9.20</span>") && r.contains("9.40"), r);
	}
}
