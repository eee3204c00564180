/*
 * Tests how ServletHorario assigns block groups to classrooms and puts courses and teachers into
 * their hours, in single, general and mass registration. The helpers aula, docente, curso and
 * periodo insert fresh rows for each test, so tests share no data except the class section CLASE.
 * con merges parameter pairs, so a base request can be reused with some keys replaced.
 * iniciarSesion is called before actions whose history rows record the user, as in the cod_usu of
 * 1 checked later.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pe.cysarex.horario.PruebaWeb;

/** Block groups assigned to classrooms, and courses and teachers put in their hours. */
class ServletHorarioAsignacionTest extends PruebaWeb {

	/** The sacoolive3 class section (codClase) the entries name. */
	private static final String CLASE = "" + ThreadLocalRandom.current().nextInt(100000000, 2000000000);

	/**
	 * Static and run once per class, so CLASE exists in sacoolive3.seccion before any test names
	 * it.
	 */
	@BeforeAll
	static void clase() throws Exception {
		sql("sacoolive3", "INSERT INTO seccion(codsec, nomsec) VALUES (?, 'Teoria C')", CLASE);
	}

	/** A classroom of this year, shift 1, with its whole catalog chain; codTipoGrado 0 makes a new grade type. */
	private static int aula(String nombre, int codTipoGrado) throws Exception {
		// Each classroom gets its own new centre type, centre, level, grade and section; a
		// non-zero codTipoGrado, such as 38, reuses that grade type instead of inserting one.
		int tc = sql("horario", "INSERT INTO tipo_centro(destipocentro, estado) VALUES ('TC', '1')");
		int c = sql("horario", "INSERT INTO centro(descentro, codtipocentro, estado) VALUES ('C', ?, '1')", tc);
		int n = sql("horario", "INSERT INTO nivel(desnivel, codcentro, estado) VALUES ('N', ?, '1')", c);
		int tg = codTipoGrado != 0 ? codTipoGrado
				: sql("horario", "INSERT INTO tipo_grado(destipogrado, codcentro, codnivel, estado) VALUES ('TG', ?, ?, '1')", c, n);
		int g = sql("horario", "INSERT INTO grado(desgrado, codcentro, codnivel, codtipogrado, estado) VALUES ('G', ?, ?, ?, '1')", c, n, tg);
		int s = sql("horario", "INSERT INTO seccion(desseccion, codcentro, codnivel, codtipogrado, codgrado, estado) VALUES ('S', ?, ?, ?, ?, '1')", c, n, tg, g);
		// The classroom belongs to the current year, local 1 and shift 1.
		return sql("horario", "INSERT INTO aula(anno, codlocal, codtipocentro, cocentro, codnivel, codtipogrado, codgrado, codseccion, codturno, estado, nombre)"
				+ " VALUES (YEAR(CURDATE()), 1, ?, ?, ?, ?, ?, ?, 1, '1', ?)", tc, c, n, tg, g, s, nombre);
	}

	/** A new teacher in sacoolive3.profesor; returns the code. */
	private static String docente(String apellido) throws Exception {
		// The nanoTime remainder below 10^12 gives a code that differs between calls; the dni '7'
		// is the same for every teacher.
		String cod = "DC" + System.nanoTime() % 1000000000000L;
		sql("sacoolive3", "INSERT INTO profesor(codprofesor, nombre, apellido, dni, estadoprofe) VALUES (?, 'Carla', ?, '7', 'Y')", cod, apellido);
		return cod;
	}

	/**
	 * A fresh area and plana per course; family 1 is assumed to exist already.
	 */
	private static int curso(String nombre) throws Exception {
		int ar = sql("horario", "INSERT INTO area(nom_are, est_are) VALUES ('Area C', '1')");
		int pl = sql("horario", "INSERT INTO plana(nom_pla, cod_are, est_pla, color) VALUES ('Plana C', ?, '1', '#ABCDEF')", ar);
		return sql("horario", "INSERT INTO curso(nom_cur, cod_pla, cod_fam, est_cur) VALUES (?, ?, 1, '1')", nombre, pl);
	}

	private static int periodo() throws Exception {
		// Returns the generated period code; the period is inserted with est_per '0'.
		return sql("horario", "INSERT INTO periodo_academico(nom_per, fec_ini_per, fec_fin_per, est_per) VALUES ('Periodo C', '2026-01-01', '2026-12-31', '0')");
	}

	@Test
	void registraElGrupoDeBloquesDeLasAulasYLoMuestraAsignado() throws Exception {
		iniciarSesion(periodo());
		int gb = sql("horario", "INSERT INTO grupo_bloque(nomGrup, codTurno, estGru) VALUES (?, 1, '1')", "Grupo " + System.nanoTime());
		// Block 7 gets three hours: 45 minutes, a 15-minute break shown as "R E C E S O", and 45
		// minutes.
		sql("horario", "INSERT INTO detbloque(codBlo, ordBlo, HorIni, HorFin, CanMin, estdet, codGru) VALUES"
				+ " (7, 1, '08:00', '08:45', 45, '1', ?), (7, 2, '08:45', '09:00', 15, '1', ?), (7, 3, '09:00', '09:45', 45, '1', ?)", gb, gb, gb);
		int a1 = aula("Aula uno", 0), a2 = aula("Aula dos", 0);
		// Classroom codes are joined by '#'; both get the group, as the horario_grupo row of the
		// second one shows.
		assertEquals("1", post("ServletHorario", "Accion", "registrarGrupoBloq", "codGruBlo", "" + gb, "codigosAula", a1 + "#" + a2).trim());
		assertEquals("" + gb, valor("horario", "SELECT cod_gru FROM horario_grupo WHERE codaula=?", a2));
		String r = get("ServletHorario", "Accion", "armarEditarBloqueAsignado", "codAula", "" + a2, "accion", "x");
		// The edit form preselects block 7, labelled "7 HORAS", and this group.
		assertTrue(r.contains("<option value='7' selected>7 HORAS") && r.contains("<option value='" + gb + "' selected>"), r);
		r = get("ServletHorario", "Accion", "armarGrupoHorarioAsigReal", "codalua", "" + a1);
		// Shift 1 is labelled MAÑANA, and the 09:00-09:45 hour carries an asignarHorarioCurso
		// call.
		assertTrue(r.contains("BLOQUE TURNO: MAÑANA") && r.contains("R E C E S O") && r.contains("asignarHorarioCurso('2','6','09:00','09:45','1')"), r);
	}

	@Test
	void cambiaElGrupoAsignadoAlAula() throws Exception {
		// The two groups have different shifts, 1 and 2, each with one hour of block 7.
		int gb = sql("horario", "INSERT INTO grupo_bloque(nomGrup, codTurno, estGru) VALUES ('G1', 1, '1')");
		int gb2 = sql("horario", "INSERT INTO grupo_bloque(nomGrup, codTurno, estGru) VALUES ('G2', 2, '1')");
		sql("horario", "INSERT INTO detbloque(codBlo, ordBlo, HorIni, HorFin, estdet, codGru) VALUES (7, 1, '14:00', '14:45', '1', ?), (7, 1, '15:00', '15:45', '1', ?)", gb, gb2);
		int a = aula("Aula tres", 0);
		post("ServletHorario", "Accion", "registrarGrupoBloq", "codGruBlo", "" + gb, "codigosAula", "" + a);
		// After the change the view shows only the second group's afternoon hour, 15:00 to 15:45.
		assertEquals("1", post("ServletHorario", "Accion", "editarGrupoBloqAsignado", "codAula", "" + a, "codGruBlo", "" + gb2).trim());
		String r = get("ServletHorario", "Accion", "armarGrupoHorarioAsigReal", "codalua", "" + a);
		assertTrue(r.contains("BLOQUE TURNO: TARDE") && r.contains("15:00 a 15:45") && !r.contains("14:00"), r);
		get("ServletHorario", "Accion", "armarGrupoHorarioAsigReal", "codalua", "" + aula("Aula sin grupo", 0));
		// A classroom with no group still returns status 200.
		assertEquals(200, estado);
	}

	@Test
	void registraCursoYDocenteEnLaHoraDelAula() throws Exception {
		int per = periodo();
		iniciarSesion(per);
		int a = aula("Aula cuatro", 0), cur = curso("Curso cuatro");
		String doc = docente("Docente Cuatro");
		// The same cadena is sent to armadoHorarioGeneral2 below; its fields are split by '#' and
		// its hours by '-' and '¡'.
		int gh = sql("horario", "INSERT INTO grupo_horario(nom_gru, max_gru, correlativo, cadena, anio, est_gru) VALUES ('GH', 2, 1, ?, YEAR(CURDATE()), '1')",
				"2#x#1#08:00-08:45¡09:00-09:45");
		String r = get("ServletHorario", "Accion", "armadoHorarioGeneral2", "cantidad", "1", "codAulas", "" + a, "codigo", "" + gh,
				"cadena", "2#x#1#08:00-08:45¡09:00-09:45", "cadenaAulas", "");
		// (?s) lets .* span lines, so the whole page is replaced by the value of the hidden
		// grupoAulas input, which the registration must send back.
		String grupoAulas = r.replaceAll("(?s).*id='grupoAulas' value='(\\d+)'.*", "$1");
		assertTrue(r.contains("alerta1('1','2','" + a + "','2',1,'09:00','09:45'"), r);
		// Registers block 2, day 1, 09:00-09:45 of the classroom with the course, teacher, period,
		// group and CLASE.
		assertEquals("1", post("ServletHorario", "Accion", "registrarAsigCurDoceHorarioGeneral2", "codAula", "" + a, "bloq", "2", "dia", "1",
				"Hini", "09:00", "Hfin", "09:45", "codTurno", "1", "codCurso", "" + cur, "codDocente", doc, "periodo", "" + per,
				"codGru", "" + gh, "codClase", CLASE, "grupoAulas", grupoAulas).trim());
		// CONCAT_WS joins the stored course, section, group of classrooms and state with spaces,
		// e.g. "57 CLASE 12 1".
		assertEquals(cur + " " + CLASE + " " + grupoAulas + " 1", valor("horario", "SELECT CONCAT_WS(' ', cod_cur, codSec, cod_gru_aul, est_hcd)"
				+ " FROM horario_curso_docente WHERE codAula=? AND dia=1 AND pos_blo=2 AND cod_doc=? AND cod_per=?", a, doc, per));
		// The history row names the signed-in user 1 and the action REGISTRADO.
		assertEquals("REGISTRADO 1", valor("horario", "SELECT CONCAT_WS(' ', accion, cod_usu) FROM historial_horario WHERE codAula=? AND cod_doc=?", a, doc));
		r = get("ServletHorario", "Accion", "armadoHorarioGeneral2Ver", "cantidad", "1", "codAulas", "" + a, "codigo", "" + gh);
		assertTrue(r.contains("<b>Curso cuatro</b>") && r.contains("Docente Cuatro, Carla"), r);
		// an empty group of a classroom whose code contains this one's is not cleared with this one's
		int ajeno = sql("horario", "INSERT INTO grupo_aulas(cod_per, cad_aul, cantidad, est_gru_aul) VALUES (?, ?, 1, '1')", per, a + "0");
		r = get("ServletHorario", "Accion", "listarGrupoAulas", "codAulas", "" + a, "periodo", "" + per, "codigoGrupo", "" + gh);
		assertTrue(r.contains("1 AULA(S)") && r.contains("<td>Aula cuatro</td>"), r);
		// The other group of classrooms is still present after listarGrupoAulas.
		assertEquals("1", valor("horario", "SELECT COUNT(*) FROM grupo_aulas WHERE cod_gru_aul=?", ajeno));
	}

	@Test
	void registroGeneralActualizaLaHoraYRechazaElCruceDelDocente() throws Exception {
		int per = periodo();
		iniciarSesion(per);
		int a = aula("Aula cinco", 0), b = aula("Aula seis", 0), cur = curso("Curso cinco");
		String doc = docente("Docente Cinco"), otro = docente("Docente Seis");
		// The base request for one cell: block 1, day 3, 10:00-10:45; con adds the classroom and
		// teacher.
		String[] hora = { "Accion", "registrarAsigCurDoceHorarioGeneral", "bloq", "1", "dia", "3", "Hini", "10:00", "Hfin", "10:45",
				"codTurno", "1", "codCurso", "" + cur, "periodo", "" + per, "codGru", "1", "codClase", CLASE };
		assertEquals("1", post("ServletHorario", con(hora, "codAula", "" + a, "codDocente", doc)).trim());
		// The same cell with another teacher is accepted as an update: the classroom keeps a
		// single row, now of otro, and history logs REGISTRADO then ACTUALIZADO.
		assertEquals("1", post("ServletHorario", con(hora, "codAula", "" + a, "codDocente", otro)).trim());
		assertEquals(otro, valor("horario", "SELECT GROUP_CONCAT(cod_doc) FROM horario_curso_docente WHERE codAula=? AND cod_per=?", a, per));
		assertEquals("REGISTRADO,ACTUALIZADO", valor("horario", "SELECT GROUP_CONCAT(accion ORDER BY cod_hcd) FROM historial_horario WHERE codAula=? AND cod_per=?", a, per));
		// the same teacher cannot be in another classroom at an overlapping hour
		assertEquals("3", post("ServletHorario", con(hora, "codAula", "" + b, "codDocente", otro, "Hini", "10:30", "Hfin", "11:15")).trim());
		assertEquals("3", post("ServletHorario", con(hora, "codAula", "" + b, "codDocente", otro, "Hini", "10:00", "Hfin", "11:30")).trim());
		assertNull(valor("horario", "SELECT cod_hcd FROM horario_curso_docente WHERE codAula=?", b));
		// a classroom of a free grade type (38, 40, 41) is written with state 0
		int libre = aula("Aula libre", 38);
		post("ServletHorario", con(hora, "codAula", "" + libre, "codDocente", doc));
		assertEquals("0", valor("horario", "SELECT est_hcd FROM horario_curso_docente WHERE codAula=?", libre));
	}

	@Test
	void registroMasivoInformaCrucesDeAulaYDocente() throws Exception {
		int per = periodo();
		iniciarSesion(per);
		int a = aula("Aula siete", 0), b = aula("Aula ocho", 0), cur = curso("Curso siete");
		String doc = docente("Docente Siete"), otro = docente("Docente Ocho");
		// The base mass request; grupoAulas 0 sends no group of classrooms.
		String[] masivo = { "Accion", "registrarAsigCurDoceHorarioGeneralMasivo2", "hora_inicio", "08:00", "hora_termino", "09:45", "dia", "2",
				"codTurno", "1", "codCurso", "" + cur, "periodo", "" + per, "codGru", "1", "codClase", CLASE, "grupoAulas", "0" };
		// cadenaTotal items are split by '-', each classroom#block#start#end, so this one writes
		// two rows in classroom a.
		assertEquals("1", post("ServletHorario", con(masivo, "codDocente", doc, "cadenaTotal", a + "#1#08:00#08:45-" + a + "#2#09:00#09:45")).trim());
		assertEquals("2", valor("horario", "SELECT COUNT(*) FROM horario_curso_docente WHERE codAula=? AND cod_doc=?", a, doc));
		// the classroom's hour is taken (5); the teacher is busy at that hour (4)
		assertEquals("5", post("ServletHorario", con(masivo, "codDocente", otro, "cadenaTotal", a + "#2#09:00#09:45")).trim());
		assertEquals("4", post("ServletHorario", con(masivo, "codDocente", doc, "cadenaTotal", b + "#1#08:00#08:45")).trim());
		assertNull(valor("horario", "SELECT cod_hcd FROM horario_curso_docente WHERE codAula=?", b));
		// hours that only touch are no clash: in the mass pre-check, and when a filled hour changes teacher
		int c = aula("Aula nueve", 0);
		// 09:45-10:30 starts exactly when doc's 09:00-09:45 ends, so it is accepted with 1.
		assertEquals("1", post("ServletHorario", con(masivo, "Accion", "registrarAsigCurDoceHorarioGeneralMasivo", "hora_inicio", "09:45", "hora_termino", "10:30",
				"codDocente", doc, "cadenaTotal", c + "#3#09:45#10:30")).trim());
		// A single-cell request at 10:30-11:15, which starts where the 09:45-10:30 hour ends.
		String[] celda = { "Accion", "registrarAsigCurDoceHorario", "codAula", "" + c, "bloq", "4", "dia", "2", "Hini", "10:30", "Hfin", "11:15", "codTurno", "1", "codCurso", "" + cur };
		assertEquals("1", post("ServletHorario", con(celda, "codDocente", otro)).trim());
		// Replacing otro by doc succeeds even though doc's other hour ends at 10:30, the start of
		// this one.
		assertEquals("1", post("ServletHorario", con(celda, "codDocente", doc)).trim());
		// the course is flagged as already given in the classroom, not in another one
		String[] cursos = { "Accion", "consultarCursosGeneral", "Turno", "1", "codCurso", "" + cur, "periodo", "" + per, "editar", "0",
				"bloq", "1", "dia", "2", "opcion", "0" };
		// The course has day-2 hours in classroom a, giving 1; classroom b has none, giving 0.
		assertEquals("1", get("ServletHorario", con(cursos, "codAula", "" + a, "codAulas", "" + a)).trim());
		assertEquals("0", get("ServletHorario", con(cursos, "codAula", "" + b, "codAulas", "" + b)).trim());
	}

	/** The pairs of base followed by more pairs; a key given again replaces its value. */
	private static String[] con(String[] base, String... mas) {
		// A LinkedHashMap keeps first-insertion order, and a replaced key keeps its place:
		// con({"a","1","b","2"}, "a","3") gives {"a","3","b","2"}.
		java.util.LinkedHashMap<String, String> m = new java.util.LinkedHashMap<>();
		for (String[] p : new String[][] { base, mas }) {
			// Pairs are read two at a time, so each array needs an even length.
			for (int i = 0; i < p.length; i += 2) {
				m.put(p[i], p[i + 1]);
			}
		}
		String[] r = new String[m.size() * 2];
		int i = 0;
		for (java.util.Map.Entry<String, String> e : m.entrySet()) {
			r[i++] = e.getKey();
			r[i++] = e.getValue();
		}
		return r;
	}
}
