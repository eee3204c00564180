/*
 * Exercises the classroom servlet over a full catalogue chain that each test builds fresh. Sede
 * and turno get random explicit codes. Tipo centro, centro, nivel, tipo grado, grado and sección
 * get the codes sql returns, and each points at the ones before it. All names end in a base-36
 * nanoTime suffix, so a test can build the names it expects in the answers. Classrooms are either
 * registered through registarAula or inserted directly by aula, and the name, list, survey, block
 * and schedule actions are then checked against them.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;

import pe.cysarex.horario.PruebaWeb;

class ServletAulaTest extends PruebaWeb {

	/**
	 * Base 36 keeps the suffix short. Every catalogue name of the instance shares it, and JUnit
	 * makes a new instance for each test.
	 */
	private final String sufijo = Long.toString(System.nanoTime(), 36);

	/** New sede, tipo centro, centro, nivel, tipo grado, grado, sección and turno, in registarAula's order. */
	private String[] catalogo() throws Exception {
		// These two tables take their code in the insert, so a random code from 100000000 up to
		// 1999999999 is used in place of a generated one.
		int sede = ThreadLocalRandom.current().nextInt(100000000, 2000000000);
		int turno = ThreadLocalRandom.current().nextInt(100000000, 2000000000);
		sql("horario", "INSERT INTO sede(cod_loc, des_loc, est_loc) VALUES (?, ?, '1')", sede, "SEDE " + sufijo);
		sql("horario", "INSERT INTO turno(codturno, desturno, estado) VALUES (?, ?, '1')", turno, "TURNO " + sufijo);
		int tc = sql("horario", "INSERT INTO tipo_centro(destipocentro, estado) VALUES (?, '1')", "TC " + sufijo);
		int c = sql("horario", "INSERT INTO centro(descentro, codtipocentro, estado) VALUES (?, ?, '1')", "C " + sufijo, tc);
		int n = sql("horario", "INSERT INTO nivel(desnivel, codcentro, estado) VALUES (?, ?, '1')", "N " + sufijo, c);
		int tg = sql("horario", "INSERT INTO tipo_grado(destipogrado, codcentro, codnivel, estado) VALUES (?, ?, ?, '1')", "TG " + sufijo, c, n);
		int g = sql("horario", "INSERT INTO grado(desgrado, codcentro, codnivel, codtipogrado, estado) VALUES (?, ?, ?, ?, '1')", "G " + sufijo, c, n, tg);
		int s = sql("horario", "INSERT INTO seccion(desseccion, codcentro, codnivel, codtipogrado, codgrado, estado) VALUES (?, ?, ?, ?, ?, '1')",
				"S " + sufijo, c, n, tg, g);
		// The codes come back as strings in the order that registrar and aula pass them: k[0] is
		// the sede and k[7] is the turno.
		return new String[] { "" + sede, "" + tc, "" + c, "" + n, "" + tg, "" + g, "" + s, "" + turno };
	}

	/**
	 * Sends the eight catalogo codes as form fields and returns the trimmed answer. It is "1" when
	 * the classroom is saved and "100" for a classroom repeated in the same year, as the tests
	 * below show.
	 */
	private String registrar(String[] k) throws Exception {
		return post("ServletAula", "Accion", "registarAula", "codSede", k[0], "codTipoCentro", k[1], "codCentro", k[2],
				"codNivel", k[3], "codTipoGrado", k[4], "codGrado", k[5], "codSeccion", k[6], "codTurno", k[7]).trim();
	}

	/** An aula of this year on the catalogue, written directly; returns its code. */
	private int aula(String[] k) throws Exception {
		// The cast hands k over as the varargs array, so its eight codes fill the eight
		// placeholders in order instead of the whole array being bound as one parameter.
		return sql("horario", "INSERT INTO aula(anno, codlocal, codtipocentro, cocentro, codnivel, codtipogrado, codgrado, codseccion, codturno, estado)"
				+ " VALUES (YEAR(CURDATE()), ?, ?, ?, ?, ?, ?, ?, ?, '1')", (Object[]) k);
	}

	/**
	 * Puts one key/value pair in front of a flat pair list. For example, ("Accion",
	 * "listarAulasBloque", {"codSede", "5"}) gives {"Accion", "listarAulasBloque", "codSede",
	 * "5"}.
	 */
	private static String[] concat(String k, String v, String[] resto) {
		String[] pares = new String[resto.length + 2];
		pares[0] = k;
		pares[1] = v;
		System.arraycopy(resto, 0, pares, 2, resto.length);
		return pares;
	}

	@Test
	void registraConsultaYListaUnAula() throws Exception {
		String[] k = catalogo();
		assertEquals("1", registrar(k));
		// registarAula answers only "1", so the new code is read back by sede and section, both of
		// which belong to this test alone.
		String codAula = valor("horario", "SELECT codaula FROM aula WHERE codlocal=? AND codseccion=?", k[0], k[6]);
		// Registering a classroom also creates a user tied to it in the encuentas database.
		assertTrue(valor("encuentas", "SELECT usu_usu FROM usuario WHERE codaula=?", codAula).startsWith("Encuestador"));

		// the section's name is filled in when the classroom is inserted
		assertEquals("SEDE " + sufijo + " :: TC " + sufijo + " :: N " + sufijo + " :: TG " + sufijo + " :: G " + sufijo + " :: S " + sufijo + " :: TURNO " + sufijo,
				get("ServletAula", "Accion", "consultarNomAula", "codAula", codAula).trim());
		String lista = get("ServletAula", "Accion", "listaAula", "codLocal", k[0], "pagina", "1", "cantidad", "10");
		assertTrue(lista.contains("<td align='center'>S " + sufijo + "</td>    <td>TURNO " + sufijo + "</td>"), lista);

		// A result row for survey 7 is what brings the classroom into cargarAulaEncuesta for that
		// survey.
		sql("horario", "INSERT INTO encuesta_detalle_resultado(codaula, cod_enc, est_det_res) VALUES (?, 7, '1')", codAula);
		String encuesta = get("ServletAula", "Accion", "cargarAulaEncuesta", "codSede", k[0], "codEncuesta", "7", "nombre", "cbo", "accion", "f()");
		assertTrue(encuesta.contains("<option value='" + codAula + "'>N " + sufijo + " :: TG " + sufijo), encuesta);
	}

	@Test
	void unAulaRepetidaEnElAnnoSeRechaza() throws Exception {
		String[] k = catalogo();
		assertEquals("1", registrar(k));
		// The same eight codes in the same year answer "100", and the count for the sede stays at
		// 1.
		assertEquals("100", registrar(k));
		assertEquals("1", valor("horario", "SELECT count(*) FROM aula WHERE codlocal=?", k[0]));
	}

	@Test
	void laListaDeTodasLasSedesParaAsignarBloquesTraeAulasDeDosSedes() throws Exception {
		// levels 1 and 2 are left out of the list: the classrooms' levels come after them
		sql("horario", "INSERT INTO nivel(desnivel, estado) VALUES ('N0', '0'), ('N0', '0')");
		// Each catalogo call makes its own sede, so the two classrooms sit on different campuses.
		int a1 = aula(catalogo()), a2 = aula(catalogo());
		String r = get("ServletAula", "Accion", "listadoAulaTotalDirageAsiBlo");
		assertTrue(r.contains("asignar('" + a1 + "'") && r.contains("asignar('" + a2 + "'"), r);
	}

	@Test
	void laTablaDeAulasConHorarioMuestraCadaAulaUnaVezPorPeriodo() throws Exception {
		String[] k = catalogo();
		int codAula = aula(k);
		// Two schedule rows for the same period, one on day 1 and one on day 2.
		for (int dia = 1; dia <= 2; dia++) {
			sql("horario", "INSERT INTO horario_curso_docente(codAula, dia, pos_blo, hor_ini, hor_fin, est_hcd, cod_per) VALUES (?, ?, 1, '08:00', '08:45', '1', 1)",
					codAula, dia);
		}
		String r = get("ServletAula", "Accion", "listarTablaAula", "codigoSede", k[0], "codigoPeriodo", "1");
		// Splitting with limit -1 keeps trailing empty pieces, so the number of pieces minus one
		// is the exact number of matches. With two schedule rows, the classroom must still appear
		// only once.
		assertEquals(1, r.split("verificarHorario\\('" + codAula + "'\\)", -1).length - 1, r);
		// Period 2 has no rows for this classroom on its new sede, so the empty message is shown.
		r = get("ServletAula", "Accion", "listarTablaAula", "codigoSede", k[0], "codigoPeriodo", "2");
		assertTrue(r.contains("No hay aulas con horario para este periodo"), r);
	}

	@Test
	void listaYReportaLasAulasConBloquesYHorario() throws Exception {
		String[] k = catalogo();
		int codAula = aula(k);
		// With a horario_grupo row and a period-1 schedule row for group 0, the classroom shows up
		// in all three listings below.
		sql("horario", "INSERT INTO horario_grupo(cod_gru, codaula, est_hor_gru) VALUES (0, ?, '1')", codAula);
		sql("horario", "INSERT INTO horario_curso_docente(codAula, dia, pos_blo, hor_ini, hor_fin, est_hcd, cod_per, codGru) VALUES (?, 1, 1, '08:00', '08:45', '1', 1, 0)",
				codAula);
		// Only the sede is fixed and the other codes are sent empty. The new sede holds just this
		// classroom, which is why the answers say "de 1".
		String[] filtro = { "codSede", k[0], "codTipoCentro", "", "codCentro", "", "codNivel", "", "codTipoGrado", "", "codGrado", "",
				"codSeccion", "", "codTurno", "", "cantidad", "10", "pagina", "1" };
		String r = get("ServletAula", concat("Accion", "listarAulasBloque", filtro));
		assertTrue(r.contains("editar('" + codAula + "')"), r);
		r = get("ServletAula", concat("Accion", "listarAulasHorario", filtro));
		assertTrue(r.contains("asignarHorario('" + codAula + "')") && r.contains("de 1 Aula(s)"), r);
		r = get("ServletAula", "Accion", "reporteAulasHorario", "codSede", k[0], "periodo", "1", "cantidad", "10", "pagina", "1");
		assertTrue(r.contains("armarHorario('" + codAula + "','SEDE " + sufijo) && r.contains("de 1 Aulas"), r);
		// Period 2 has no schedule row, so the report leaves the classroom out.
		r = get("ServletAula", "Accion", "reporteAulasHorario", "codSede", k[0], "periodo", "2", "cantidad", "10", "pagina", "1");
		assertFalse(r.contains("armarHorario('" + codAula + "'"), r);
	}
}
