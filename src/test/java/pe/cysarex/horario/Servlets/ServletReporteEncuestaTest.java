/*
 * Tests ServletReporteEncuesta, which reports teachers' survey scores by room. Before each test,
 * datos builds a campus; a chain of centre type, centre, level, grade type, grade, plana and
 * course; and an active survey in the encuentas database. aula, clase and resultado then add
 * rooms, timetable entries of period 1 and survey results on top of that chain. Every expected
 * score follows one rule: the mean of the totals of results with est_res 1, divided by 5, printed
 * with two decimals. Select actions are checked for their options, and reports for their rows and
 * paging text.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pe.cysarex.horario.PruebaWeb;

class ServletReporteEncuestaTest extends PruebaWeb {

	private static final String SERVLET = "ServletReporteEncuesta";

	/** Numeric teacher code, survey code and campus of the test, and the chain its rooms hang on. */
	private final int doc = nuevoCodigo(), enc = nuevoCodigo(), sede = nuevoCodigo();
	/**
	 * Generated codes of the rows datos inserts before each test; aula, clase and resultado refer
	 * to them.
	 */
	private int tc, centro, sec, tg, grado, curso;

	/**
	 * Codes run from 100000000 to 1999999999, far enough below Integer.MAX_VALUE that doc + 2 in
	 * the paging test cannot overflow.
	 */
	private static int nuevoCodigo() {
		return ThreadLocalRandom.current().nextInt(100000000, 2000000000);
	}

	@BeforeEach
	void datos() throws Exception {
		sql("horario", "INSERT INTO sede(cod_loc, des_loc, est_loc) VALUES (?, ?, '1')", sede, "SEDE R" + sede);
		tc = sql("horario", "INSERT INTO tipo_centro(destipocentro, estado) VALUES ('TC', '1')");
		centro = sql("horario", "INSERT INTO centro(descentro, codtipocentro, estado) VALUES ('C', ?, '1')", tc);
		sec = nivel("SEC");
		tg = sql("horario", "INSERT INTO tipo_grado(destipogrado, codcentro, codnivel, estado, abrTipGrado) VALUES ('REGULAR', ?, ?, '1', 'REG')", centro, sec);
		grado = sql("horario", "INSERT INTO grado(desgrado, codcentro, codnivel, codtipogrado, estado, abrGrado) VALUES ('PRIMERO', ?, ?, ?, '1', '1')", centro, sec, tg);
		int plana = sql("horario", "INSERT INTO plana(nom_pla, cod_are, est_pla) VALUES (?, 1, '1')", "PLANA R" + enc);
		curso = sql("horario", "INSERT INTO curso(nom_cur, cod_pla, est_cur) VALUES (?, ?, '1')", "CURSO R" + enc, plana);
		// The survey is active and tied to horario period 1, the period every room, class and
		// result here also uses.
		sql("encuentas", "INSERT INTO encuesta(cod_enc, nom_enc, cod_per, ani_enc, fec_enc, est_act_enc, est_enc) VALUES (?, ?, 1, '2026', CURDATE(), '1', '1')",
				enc, "ENCUESTA R" + enc);
	}

	private int nivel(String abreviatura) throws Exception {
		return sql("horario", "INSERT INTO nivel(desnivel, codcentro, estado, abrnivel) VALUES (?, ?, '1', ?)", "NIVEL " + abreviatura, centro, abreviatura);
	}

	/** A room of grade 1 with a new section of that name; returns its code. */
	private int aula(int local, int nivel, int turno, String seccion) throws Exception {
		// Each room gets its own new section, so the section letter in labels such as 1A or
		// PRIMERO :: B identifies the room.
		int s = sql("horario", "INSERT INTO seccion(desseccion, codcentro, codnivel, codtipogrado, codgrado, estado) VALUES (?, ?, ?, ?, ?, '1')",
				seccion, centro, nivel, tg, grado);
		return sql("horario", "INSERT INTO aula(anno, codlocal, codtipocentro, cocentro, codnivel, codtipogrado, codgrado, codseccion, codturno, estado, nombre)"
				+ " VALUES (2026, ?, ?, ?, ?, ?, ?, ?, ?, '1', 'R')", local, tc, centro, nivel, tg, grado, s, turno);
	}

	/** The teacher gives the test's course in the room on that day of period 1. */
	private void clase(int aula, int dia) throws Exception {
		// cod_doc holds doc as text; the block, times and shift are fixed, and only the room and
		// the day vary.
		sql("horario", "INSERT INTO horario_curso_docente(codAula, dia, pos_blo, hor_ini, hor_fin, cod_tur, cod_cur, cod_doc, est_hcd, cod_per)"
				+ " VALUES (?, ?, 1, '08:00', '08:45', 1, ?, ?, '1', 1)", aula, dia, curso, "" + doc);
	}

	/** One answered survey of the test's course; total is the sum of its answers. */
	private void resultado(String docente, String nombre, int aula, int total, String estado) throws Exception {
		// docente is text because primary staff codes carry a P prefix; estado 0 marks a result
		// the reports skip.
		sql("encuentas", "INSERT INTO encuesta_resultado(cod_pro, nom_pro, cod_cur, codaula, tot_res, cod_enc, cod_per, est_res) VALUES (?, ?, ?, ?, ?, ?, 1, ?)",
				docente, nombre, curso, aula, total, enc, estado);
	}

	@Test
	void reportaElPuntajeDelDocenteEnLasAulasDeSuGrupo() throws Exception {
		int a1 = aula(sede, sec, 1, "A"), a2 = aula(sede, sec, 1, "B");
		String grupo = a1 + "," + a2;
		// the teacher gives class only in the second room of the group
		sql("horario", "INSERT INTO grupo_aulas(cod_per, cad_aul, cantidad, est_gru_aul) VALUES (1, ?, 2, '1')", grupo);
		// Day 3 is what listarDias later offers as MIÉRCOLES.
		clase(a2, 3);
		// The listings show the teacher as apellido, nombre, so nombre below is built the same
		// way.
		sql("sacoolive3", "INSERT INTO profesor(codprofesor, nombre, apellido, dni) VALUES (?, 'ANA', ?, ?)", "" + doc, "ROJAS R" + doc, "" + doc);
		String nombre = "ROJAS R" + doc + ", ANA";
		resultado("" + doc, nombre, a1, 40, "1");
		resultado("" + doc, nombre, a2, 45, "1");
		resultado("" + doc, nombre, a2, 50, "1");
		// This fourth result has est_res 0 and must change neither the score nor the count.
		resultado("" + doc, nombre, a2, 5, "0");

		assertTrue(get(SERVLET, "Accion", "listarPeriodoHorario", "periodo", "1", "nombre", "cmbPer", "accion", "f()").contains("<option value='1' selected>"));
		assertTrue(get(SERVLET, "Accion", "listarPeriodoEncuesta", "codPeriodoH", "1", "nombre", "cmbEnc", "accion", "f()")
				.contains("<option value='" + enc + "' selected>ENCUESTA R" + enc + " (Activo)</option>"));
		assertTrue(get(SERVLET, "Accion", "listarDocentes", "codPeriodoH", "1", "codPeriodoE", "" + enc, "nombre", "d", "accion", "f()")
				.contains("<option value='" + doc + "'>" + nombre + "</option>"));
		assertTrue(get(SERVLET, "Accion", "listarDias", "codPeriodoH", "1", "Docente", "" + doc, "nombre", "d", "accion", "f()")
				.contains("<option value='3'>MIÉRCOLES</option>"));
		String r = get(SERVLET, "Accion", "listarGrupoAula", "codPeriodoH", "1", "Docente", "" + doc, "nombre", "g", "accion", "f()");
		// The group is offered with its room list as the option value.
		assertTrue(r.contains("<option value='" + grupo + "'>"), r);
		r = get(SERVLET, "Accion", "listarAulaPorGrupo", "cadenaAula", grupo, "nombre", "a", "accion", "f()");
		// T offers every room of the group; each room's label joins campus, level, grade type,
		// grade, section and shift.
		assertTrue(r.contains("<option value='T'>") && r.contains("<option value='" + a2 + "'>SEDE R" + sede + " :: NIVEL SEC :: REGULAR :: PRIMERO :: B :: MAÑANA</option>"), r);

		// all rooms of the group: (40 + 45 + 50) / 3 / 5 = 9.00; a result with est_res 0 is left out
		r = get(SERVLET, "Accion", "reportePorDocenteEncuesta", "codPeriodoE", "" + enc, "codDocente", "" + doc, "cadenaAula", grupo, "cmbAula", "T");
		// 3 Encuestas counts only the three results with est_res 1.
		assertTrue(r.contains("<td>" + nombre + "</td>     <td>PLANA R" + enc + "</td>") && r.contains(">9.00</a>") && r.contains(">3 Encuestas<"), r);
	}

	@Test
	void puntajeDeUnAulaDeUnDocentePrimarioYAulaSinEncuestas() throws Exception {
		int a1 = aula(sede, sec, 1, "A"), a2 = aula(sede, sec, 1, "B");
		// primary staff: 'P' + nuevo.personal.codper, named from that table
		String prim = "P" + doc;
		sql("nuevo", "INSERT INTO personal(codper, apellido, nombre, codcargo, retirado) VALUES (?, ?, 'ROSA', '30', '0')", "" + doc, "LUNA R" + doc);
		resultado(prim, "LUNA", a1, 33, "1");
		resultado(prim, "LUNA", a2, 50, "1");

		// one room: only its results, 33 / 5 = 6.60
		String r = get(SERVLET, "Accion", "reportePorDocenteEncuesta", "codPeriodoE", "" + enc, "codDocente", prim, "cadenaAula", a1 + "," + a2, "cmbAula", "" + a1);
		// The name comes from nuevo.personal as apellido, nombre, not from the LUNA stored with
		// the result.
		assertTrue(r.contains("<td>LUNA R" + doc + ", ROSA</td>") && r.contains(">6.60</a>") && r.contains(">1 Encuestas<"), r);

		int sinEncuestas = aula(sede, sec, 1, "C");
		// A group whose only room has no results yields a message instead of a score.
		r = get(SERVLET, "Accion", "reportePorDocenteEncuesta", "codPeriodoE", "" + enc, "codDocente", prim, "cadenaAula", "" + sinEncuestas, "cmbAula", "T");
		assertTrue(r.contains("No hay registros en encuestas para esta aula"), r);
	}

	@Test
	void reporteGeneralAgrupaPorSedeNivelYTurno() throws Exception {
		int tarde = nuevoCodigo();
		// A new TARDE shift puts a3 in a group of its own, although its campus and level match a1
		// and a2.
		sql("horario", "INSERT INTO turno(codturno, desturno, estado) VALUES (?, 'TARDE', '1')", tarde);
		int otraSede = nuevoCodigo();
		sql("horario", "INSERT INTO sede(cod_loc, des_loc, est_loc) VALUES (?, ?, '1')", otraSede, "SEDE R" + otraSede);
		int a1 = aula(sede, sec, 1, "A"), a2 = aula(sede, sec, 1, "B"), a3 = aula(sede, sec, tarde, "C");
		int a4 = aula(otraSede, sec, 1, "D"), a5 = aula(sede, nivel("PRI"), 1, "E");
		for (int a : new int[] {a1, a2, a3, a4, a5}) {
			// Every room gets a class on day 2, so each one appears in the general report, even
			// a3, which has no results.
			clase(a, 2);
		}
		resultado("" + doc, "ROJAS", a1, 40, "1");
		resultado("" + doc, "ROJAS", a2, 50, "1");
		resultado("" + doc, "ROJAS", a4, 30, "1");
		resultado("" + doc, "ROJAS", a5, 20, "1");

		String r = get(SERVLET, "Accion", "reportePorDocenteEncuestaGeneral", "codPeriodoH", "1", "codPeriodoE", "" + enc, "codDocente", "" + doc,
				"pagina", "1", "cantidad", "10");
		// Expected groups: a1 and a2 in the morning at sede give (40 + 50) / 2 / 5 = 9.00; a3 in
		// the afternoon has no results; a4 at the other campus gives 30 / 5 = 6.00; a5 at level
		// PRI gives 20 / 5 = 4.00.
		String manana = fila(r, "value='" + a1 + "," + a2 + "'");
		// The label is campus, level abbreviation and shift initial, then grade abbreviation plus
		// section for each room.
		assertTrue(manana.contains("SEDE R" + sede + " - SEC - M<br><b>1A,1B</b>") && manana.contains(">9.00</a>"), r);
		String conTarde = fila(r, "value='" + a3 + "'");
		assertTrue(conTarde.contains(" - SEC - T<br><b>1C</b>") && conTarde.contains("[SIN PROMEDIO]"), r);
		String otra = fila(r, "value='" + a4 + "'");
		assertTrue(otra.contains("SEDE R" + otraSede + " - SEC - M<br><b>1D</b>") && otra.contains(">6.00</a>"), r);
		String primaria = fila(r, "value='" + a5 + "'");
		assertTrue(primaria.contains(" - PRI - M<br><b>1E</b>") && primaria.contains(">4.00</a>"), r);
	}

	@Test
	void reporteGeneralDeTodosPaginaYMarcaAlDocenteSinHorario() throws Exception {
		String[] letras = {"A", "B", "C"};
		for (int i = 0; i < letras.length; i++) {
			// Three teachers, doc, doc + 1 and doc + 2, are named A, B and C plus R and doc; each
			// has one result in room 1, and none gets a class here.
			resultado("" + (doc + i), letras[i] + " R" + doc, 1, 40, "1");
		}
		String r = get(SERVLET, "Accion", "listarDocentesEncuesta", "codPeriodoH", "1", "codPeriodoE", "" + enc, "nombre", "d", "accion", "f()");
		assertTrue(r.contains("<option value='todo'>TODOS</option>") && r.contains("<option value='" + (doc + 2) + "'>C R" + doc + "</option>"), r);

		// one teacher a page, by name: page 2 of 3 holds B, who has no schedule in the period
		r = get(SERVLET, "Accion", "reportePorDocenteEncuestaGeneral", "codPeriodoH", "1", "codPeriodoE", "" + enc, "codDocente", "todo",
				"pagina", "2", "cantidad", "1");
		assertTrue(fila(r, "B R" + doc).contains("DOCENTE ADICIONAL"), r);
		assertFalse(r.contains("A R" + doc) || r.contains("C R" + doc), r);
		// With one teacher a page, page 2 of 3 shows the range 2 to 2, and its Siguiente link asks
		// for page 3.
		assertTrue(r.contains("Mostrando del 2 al 2 de 3 Docente(s)") && r.contains("val_reporte(3);'>Siguiente"), r);
	}
}
