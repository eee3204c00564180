/*
 * Tests the shift servlet's two lists: the plain list of active shifts, and the Blo list, which
 * finds shifts through the aula rows matching a full chain of campus, center type, center, level,
 * grade type, grade and section. Each test uses a random shift code t so its rows do not collide
 * with existing ones.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;

import pe.cysarex.horario.PruebaWeb;

class ServletTurnoTest extends PruebaWeb {

	/**
	 * t + 1 is the inactive shift in the first test, so the bound stays under Integer.MAX_VALUE.
	 */
	private final int t = ThreadLocalRandom.current().nextInt(100000000, 2000000000);

	@Test
	void listaLosTurnosActivos() throws Exception {
		// The inactive row lets the test check that estado '0' shifts are left out.
		sql("horario", "INSERT INTO turno(codturno, desturno, estado) VALUES (?, 'Turno prueba', '1'), (?, 'Turno baja', '0')", t, t + 1);
		String r = get("ServletTurno", "Accion", "cargarTurno", "nombre", "cboTurno", "accion", "f()");
		assertTrue(r.contains("<select id='cboTurno'") && r.contains("<option value='" + t + "'>Turno prueba</option>"));
		assertFalse(r.contains("Turno baja"));
	}

	@Test
	void listaLosTurnosDeLasAulasDeUnaSeccion() throws Exception {
		sql("horario", "INSERT INTO turno(codturno, desturno, estado) VALUES (?, 'Turno aula', '1')", t);
		// Each insert reuses the codes from the inserts before it, so the chain from center type
		// to section is consistent. The aula then ties all of it to shift t.
		int tc = sql("horario", "INSERT INTO tipo_centro(destipocentro, estado) VALUES ('TC', '1')");
		int c = sql("horario", "INSERT INTO centro(descentro, codtipocentro, estado) VALUES ('C', ?, '1')", tc);
		int n = sql("horario", "INSERT INTO nivel(desnivel, codcentro, estado) VALUES ('N', ?, '1')", c);
		int tg = sql("horario", "INSERT INTO tipo_grado(destipogrado, codcentro, codnivel, estado) VALUES ('TG', ?, ?, '1')", c, n);
		int g = sql("horario", "INSERT INTO grado(desgrado, codcentro, codnivel, codtipogrado, estado) VALUES ('G', ?, ?, ?, '1')", c, n, tg);
		int s = sql("horario", "INSERT INTO seccion(desseccion, codcentro, codnivel, codtipogrado, codgrado, estado) VALUES ('S', ?, ?, ?, ?, '1')", c, n, tg, g);
		// The aula column is named cocentro, and the c code goes there. codlocal 1 matches the
		// codSede sent below.
		sql("horario", "INSERT INTO aula(anno, codlocal, codtipocentro, cocentro, codnivel, codtipogrado, codgrado, codseccion, codturno, estado, nombre)"
				+ " VALUES (YEAR(CURDATE()), 1, ?, ?, ?, ?, ?, ?, ?, '1', 'A-93')", tc, c, n, tg, g, s, t);
		// Every level of the chain is sent, so the aula above is the one that brings shift t into
		// the list.
		String r = get("ServletTurno", "Accion", "cargarTurnoBlo", "nombre", "t", "accion", "f()", "codSede", "1", "codTipoCentro", "" + tc,
				"codCentro", "" + c, "codNivel", "" + n, "codTipoGrado", "" + tg, "codGrado", "" + g, "codSeccion", "" + s);
		assertTrue(r.contains("<option value='" + t + "'>Turno aula</option>"), r);
	}
}
