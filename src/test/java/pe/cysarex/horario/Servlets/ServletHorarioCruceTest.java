/*
 * Tests ServletHorario's clash checks, the classroom and teacher schedule views and the removal of
 * schedule entries, plus ServletDocente's clash counts by area. cursoYDocente must run before
 * clase, because clase writes the curso and docente it sets. The names built from sufijo keep one
 * test's rows apart from another's. The cruce helper asks a clash action about one hour and
 * reports whether this course shows up in the result table.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;

import pe.cysarex.horario.PruebaWeb;

/** Clash checks, schedule views and removal of schedule entries (ServletHorario, ServletDocente). */
class ServletHorarioCruceTest extends PruebaWeb {

	/**
	 * nanoTime written in base 36 gives a short text that differs between test instances.
	 */
	private final String sufijo = Long.toString(System.nanoTime(), 36);
	private final String docente = "DC" + sufijo;
	private final String nombreCurso = "Fisica " + sufijo;
	private int area;
	private int curso;

	/** A classroom of shift 1 with its whole chain of centre, level, grade and section. */
	private int aula() throws Exception {
		int tc = sql("horario", "INSERT INTO tipo_centro(destipocentro, estado) VALUES ('TC', '1')");
		int c = sql("horario", "INSERT INTO centro(descentro, codtipocentro, estado) VALUES ('C', ?, '1')", tc);
		// The level, grade type and grade abbreviations, SEC, REG and '3', and section 'B', are
		// what the teacher view shows as "SEC" and "3B".
		int n = sql("horario", "INSERT INTO nivel(desnivel, codcentro, estado, abrnivel) VALUES ('N', ?, '1', 'SEC')", c);
		int tg = sql("horario", "INSERT INTO tipo_grado(destipogrado, codcentro, codnivel, estado, abrTipGrado) VALUES ('TG', ?, ?, '1', 'REG')", c, n);
		int g = sql("horario", "INSERT INTO grado(desgrado, codcentro, codnivel, codtipogrado, estado, abrGrado) VALUES ('G', ?, ?, ?, '1', '3')", c, n, tg);
		int s = sql("horario", "INSERT INTO seccion(desseccion, codcentro, codnivel, codtipogrado, codgrado, estado) VALUES ('B', ?, ?, ?, ?, '1')", c, n, tg, g);
		return sql("horario", "INSERT INTO aula(anno, codlocal, codtipocentro, cocentro, codnivel, codtipogrado, codgrado, codseccion, codturno, estado, nombre)"
				+ " VALUES (YEAR(CURDATE()), 1, ?, ?, ?, ?, ?, ?, 1, '1', ?)", tc, c, n, tg, g, s, "Aula " + sufijo);
	}

	/** The course (with plana, area and the seeded family 1) and the teacher the entries use. */
	private void cursoYDocente() throws Exception {
		area = sql("horario", "INSERT INTO area(nom_are, est_are) VALUES (?, '1')", "Area " + sufijo);
		int plana = sql("horario", "INSERT INTO plana(nom_pla, cod_are, est_pla, color) VALUES ('Plana cruce', ?, '1', '#abcdef')", area);
		curso = sql("horario", "INSERT INTO curso(nom_cur, cod_pla, cod_fam, est_cur) VALUES (?, ?, 1, '1')", nombreCurso, plana);
		// The teacher appears as "Cruz, Dora" in the views.
		sql("sacoolive3", "INSERT INTO profesor(codprofesor, nombre, apellido, dni, estadoprofe) VALUES (?, 'Dora', 'Cruz', '70000000', 'Y')", docente);
	}

	/** A horario_curso_docente row of the teacher; returns cod_hcd. */
	private int clase(int aula, int dia, int pos, String ini, String fin, int periodo, int grupo) throws Exception {
		// Every entry uses shift 1, section 1, state '1' and this test's course and teacher; grupo
		// fills codGru.
		return sql("horario", "INSERT INTO horario_curso_docente(codAula, dia, pos_blo, hor_ini, hor_fin, cod_tur, cod_cur, cod_doc, est_hcd, cod_per, codGru, codSec)"
				+ " VALUES (?, ?, ?, ?, ?, 1, ?, ?, '1', ?, ?, 1)", aula, dia, pos, ini, fin, curso, docente, periodo, grupo);
	}

	private boolean cruce(String accion, String dia, String ini, String fin, String periodo) throws Exception {
		String r = get("ServletHorario", "Accion", accion, "dia", dia, "Hini", ini, "Hfin", fin, "codDocente", docente, "periodo", periodo);
		// True when the result table has a cell holding this course's name.
		return r.contains("<td align='center'>" + nombreCurso + "</td>");
	}

	@Test
	void unDocenteConCursoALaMismaHoraTieneCruce() throws Exception {
		cursoYDocente();
		// Day 2 is shown as "Martes"; the busy hour is block 1, 08:00-08:45, in period 1.
		clase(aula(), 2, 1, "08:00", "08:45", 1, 0);
		for (String accion : new String[] { "verCruce", "verCruceIndividual", "verCruceMasivo" }) {
			String r = get("ServletHorario", "Accion", accion, "dia", "2", "Hini", "08:00", "Hfin", "08:45", "codDocente", docente, "periodo", "1");
			assertTrue(r.contains("<b>Martes </b>") && r.contains("<td align='center'>08:00</td>") && r.contains(nombreCurso), accion + r);
		}
		// The ServletDocente checks below run after signing in for period 1.
		iniciarSesion(1);
		assertEquals("1", get("ServletDocente", "Accion", "verificarCruces", "codigoArea", "" + area, "codigoDocente", docente).trim());
		assertEquals("1", get("ServletDocente", "Accion", "verificarCrucesPorPeriodo", "codigoArea", "" + area, "codigoDocente", docente, "codigoPeriodo", "1").trim());
	}

	@Test
	void cruceSoloSiLasHorasSeSolapanElMismoDiaYPeriodo() throws Exception {
		cursoYDocente();
		clase(aula(), 2, 1, "08:00", "08:45", 1, 0);
		for (String accion : new String[] { "verCruce", "verCruceIndividual", "verCruceMasivo" }) {
			// An hour that only touches the busy one, ending at 08:00 or starting at 08:45, is no
			// clash.
			assertFalse(cruce(accion, "3", "08:00", "08:45", "1"), accion + " another day");
			assertFalse(cruce(accion, "2", "08:45", "09:30", "1"), accion + " the next block");
			assertFalse(cruce(accion, "2", "07:15", "08:00", "1"), accion + " the block before");
			// Any real overlap is one, e.g. 08:30-09:15 against 08:00-08:45 shares 08:30-08:45.
			assertTrue(cruce(accion, "2", "08:00", "09:30", "1"), accion + " same start, longer");
			assertTrue(cruce(accion, "2", "07:30", "08:45", "1"), accion + " same end, earlier");
			assertTrue(cruce(accion, "2", "08:30", "09:15", "1"), accion + " overlapping the end");
			assertTrue(cruce(accion, "2", "08:15", "08:30", "1"), accion + " inside");
		}
		// The individual and mass checks also filter by period, so period 2 finds nothing.
		assertFalse(cruce("verCruceIndividual", "2", "08:00", "08:45", "2"), "another period");
		assertFalse(cruce("verCruceMasivo", "2", "08:00", "08:45", "2"), "another period");
		assertEquals("0", get("ServletDocente", "Accion", "verificarCrucesPorPeriodo", "codigoArea", "" + area, "codigoDocente", docente, "codigoPeriodo", "2").trim());
		int otraArea = sql("horario", "INSERT INTO area(nom_are, est_are) VALUES ('Otra area', '1')");
		// A new area holds none of the teacher's courses, so the count is 0.
		assertEquals("0", get("ServletDocente", "Accion", "verificarCrucesPorPeriodo", "codigoArea", "" + otraArea, "codigoDocente", docente, "codigoPeriodo", "1").trim());
	}

	@Test
	void muestraElHorarioDelAulaYDelDocente() throws Exception {
		cursoYDocente();
		int aula = aula();
		int grupo = sql("horario", "INSERT INTO grupo_bloque(nomGrup, codTurno, estGru) VALUES ('Grupo cruce', 1, '1')");
		// Block 1 has two 45-minute hours with a 15-minute break between them, shown as "R E C E S
		// O".
		sql("horario", "INSERT INTO detbloque(codBlo, ordBlo, HorIni, HorFin, CanMin, estdet, codGru) VALUES (1, 1, '08:00', '08:45', 45, '1', ?),"
				+ " (1, 2, '08:45', '09:00', 15, '1', ?), (1, 3, '09:00', '09:45', 45, '1', ?)", grupo, grupo, grupo);
		// The entry sits at position 2, 09:00-09:45, of this group.
		clase(aula, 2, 2, "09:00", "09:45", 1, grupo);
		String r = get("ServletHorario", "Accion", "verHorarioReporte", "codalua", "" + aula, "nom", "Aula", "periodo", "1");
		assertTrue(r.contains("09:00 a 09:45") && r.contains("R E C E S O") && r.contains("<b>Curso: </b>" + nombreCurso + "</font><br><font color='#040404'><b>Docente: </b>Cruz, Dora"), r);
		r = get("ServletHorario", "Accion", "verHorarioDocente", "codDocente", docente, "nombre", "Dora", "periodo", "1");
		assertTrue(r.contains("<b>" + nombreCurso + "</b><br><font color='black'><b>Sede: </b>SEDE CENTRAL<br> <b>Hora: </b>09:00 a 09:45"), r);
		r = get("ServletHorario", "Accion", "verHorarioDocente2", "codDocente", docente, "nombre", "Dora", "periodo", "1");
		assertTrue(r.contains("<b>SEDE CENTRAL - SEC - M</b> " + nombreCurso + "<br>") && r.contains(">3B</font>"), r);
		r = get("ServletHorario", "Accion", "armarDetalleHorario", "codAula", "" + aula, "bloq", "2", "dia", "2");
		assertTrue(r.contains("<td>Cruz, Dora</td>") && r.contains("<td>" + nombreCurso + "</td>") && r.contains("<td>Area " + sufijo + "</td>"), r);
		assertEquals("1", get("ServletHorario", "Accion", "consultarExistenciaHorarioRegistrado", "codAula", "" + aula).trim());
		int sinGrupo = aula();
		assertEquals("0", get("ServletHorario", "Accion", "consultarExistenciaHorarioRegistrado", "codAula", "" + sinGrupo).trim());
		// a classroom with no block group has no schedule to show
		get("ServletHorario", "Accion", "verHorarioReporte", "codalua", "" + sinGrupo, "nom", "Aula", "periodo", "1");
		// A classroom with no block group still returns status 200.
		assertEquals(200, estado);
	}

	@Test
	void verificaElHorarioDelAulaPorSuGrupoHorario() throws Exception {
		cursoYDocente();
		int aula = aula();
		int gh = sql("horario", "INSERT INTO grupo_horario(nom_gru, max_gru, correlativo, cadena, anio, est_gru) VALUES ('GH', 1, 1, ?, 2026, '1')",
				"2#1#2#08:00-08:45\u00a109:00-09:45!1#1#3#10:00-10:45");
		clase(aula, 2, 2, "09:00", "09:45", 1, gh);
		String r = get("ServletHorario", "Accion", "verHorarioVerificar", "codigoPeriodoAcademico", "1", "codigoAula", "" + aula, "nombreAula", "A", "codigo", "1");
		assertTrue(r.contains("Aula " + sufijo) && r.contains("<div id='curso_1_1_2'>SIN CURSO </div>") && r.contains("<div id='curso_1_1_3'>SIN CURSO </div>"), r);
		// The entry at day 2, block 2 turns into an editar call with its classroom, hours, teacher
		// and course.
		assertTrue(r.contains("editar('" + aula + "','2','2','09:00','09:45','1','1','" + docente + "','" + curso + "','1' )") && r.contains("Cruz, Dora") && !r.contains("Prom Ex."), r);
	}

	@Test
	void elFormularioDeHorarioPideBloqueYGrupoPorCantidadDeAulas() throws Exception {
		int b = ThreadLocalRandom.current().nextInt(100000000, 2000000000);
		// Block b has a group whose max_gru is b; block b+1 has none, and no block b+2 is
		// inserted.
		sql("horario", "INSERT INTO bloque(codBlo, nomBloq, estBloq) VALUES (?, 'Bloque cruce', '1'), (?, 'Bloque sin grupo', '1')", b, b + 1);
		sql("horario", "INSERT INTO grupo_horario(nom_gru, max_gru, correlativo, cadena, anio, est_gru) VALUES ('GH', ?, 1, '', 2026, '1')", b);
		for (String accion : new String[] { "armarHorarioAulas", "armarHorarioAulas2" }) {
			// cantSelec b+2 matches no block and yields 0; b+1 matches a block with no group and
			// yields 1.
			assertEquals("0", get("ServletHorario", "Accion", accion, "codAulas", "1", "cantSelec", "" + (b + 2)).trim(), accion);
			assertEquals("1", get("ServletHorario", "Accion", accion, "codAulas", "1", "cantSelec", "" + (b + 1)).trim(), accion);
		}
		// With cantSelec b both a block and a group match, so the form itself is returned.
		String r = get("ServletHorario", "Accion", "armarHorarioAulas", "codAulas", "1#2", "cantSelec", "" + b);
		assertTrue(r.contains("<input type='hidden' id='bloque' value='" + b + "' >") && r.contains("<select id='turno'"), r);
		r = get("ServletHorario", "Accion", "armarHorarioAulas2", "codAulas", "1#2", "cantSelec", "" + b);
		assertTrue(r.contains("<option value='" + b + "'>Bloque cruce</option>") && r.contains("<select id='grupo'"), r);
	}

	@Test
	void quitarUnCursoDelHorarioDejaHistorial() throws Exception {
		cursoYDocente();
		int aula = aula();
		int gh = sql("horario", "INSERT INTO grupo_horario(nom_gru, max_gru, correlativo, cadena, anio, est_gru) VALUES (?, 1, 1, '', 2026, '1')", "GH " + sufijo);
		int hcd = clase(aula, 4, 3, "13:15", "14:00", 1, gh);
		// The history join below expects the signed-in user to be 'admin'.
		iniciarSesion(1);
		get("ServletHorario", "Accion", "EliminarHorarioCurso", "codHorarioCursoDocente", "" + hcd);
		assertEquals("0", valor("horario", "SELECT count(*) FROM horario_curso_docente WHERE cod_hcd=?", hcd));
		assertEquals("ELIMINADO", valor("horario", "SELECT accion FROM historial_horario h JOIN usuario u ON u.cod_usu=h.cod_usu"
				+ " WHERE codAula=? AND cod_doc=? AND pos_blo=3 AND u.usu_usu='admin'", aula, docente));
		// Fixing the time makes the history show it in 12-hour form, 13:00 becoming "01:00 PM".
		sql("horario", "UPDATE historial_horario SET hora='13:00:00' WHERE codAula=?", aula);
		String r = get("ServletHorario", "Accion", "armarHistorial", "periodo", "1", "aula", "" + aula);
		// Day 4 is shown as JUEVES, and the hours as start<BR>end.
		assertTrue(r.contains("01:00 PM") && r.contains(">GH " + sufijo + "</td>") && r.contains(">admin</td>") && r.contains(">JUEVES</td>") && r.contains("13:15<BR>14:00")
				&& r.contains(">" + nombreCurso + "</td>") && r.contains(">ELIMINADO</td>"), r);
	}

	@Test
	void lasOtrasBajasQuitanSoloLoPedido() throws Exception {
		cursoYDocente();
		int aula = aula();
		int otraAula = aula();
		clase(aula, 1, 1, "08:00", "08:45", 1, 0);
		clase(aula, 1, 2, "08:45", "09:30", 1, 0);
		// Two period-1 entries and one period-2 entry in the same classroom.
		clase(aula, 1, 1, "08:00", "08:45", 2, 0);
		// without a signed-in user nothing is removed
		get("ServletHorario", "Accion", "eliminarHorarioTodoAula", "codAula", "" + aula, "periodo", "1");
		// Without a session the request fails with status 500 and all three rows remain.
		assertEquals(500, estado);
		assertEquals("3", valor("horario", "SELECT count(*) FROM horario_curso_docente WHERE codAula=?", aula));
		iniciarSesion(1);
		get("ServletHorario", "Accion", "eliminarHorarioTodoAula", "codAula", "" + aula, "periodo", "1");
		// Only the period-2 row is left, and each of the two removed rows logs ELIMINADO.
		assertEquals("2", valor("horario", "SELECT cod_per FROM horario_curso_docente WHERE codAula=?", aula));
		assertEquals("2", valor("horario", "SELECT count(*) FROM historial_horario WHERE codAula=? AND cod_per=1 AND accion='ELIMINADO'", aula));

		clase(otraAula, 5, 1, "08:00", "08:45", 1, 0);
		clase(otraAula, 6, 1, "08:00", "08:45", 1, 0);
		get("ServletHorario", "Accion", "limpiarRegistro", "bloq", "1", "dia", "5", "Turno", "1", "Hini", "08:00", "Hfin", "08:45",
				"codAula", "" + otraAula, "codDoc", docente, "codCur", "" + curso);
		// limpiarRegistro removes only the day-5 hour; the day-6 row stays.
		assertEquals("6", valor("horario", "SELECT group_concat(dia) FROM horario_curso_docente WHERE codAula=?", otraAula));

		clase(aula, 3, 1, "08:00", "08:45", 1, 0);
		// For period 1 the course has classroom a's new day-3 row and otraAula's day-6 row, so 2
		// are removed; classroom a keeps its period-2 row, hence a count of 1.
		assertEquals("2", get("ServletHorario", "Accion", "EliminarHorarioCursoMasivo", "codAulas", aula + "#" + otraAula, "codCur", "" + curso, "periodo", "1").trim());
		assertEquals("0", valor("horario", "SELECT count(*) FROM horario_curso_docente WHERE codAula=?", otraAula));
		assertEquals("1", valor("horario", "SELECT count(*) FROM horario_curso_docente WHERE codAula=?", aula));
	}
}
