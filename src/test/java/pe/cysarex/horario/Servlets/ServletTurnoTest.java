package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pe.cysarex.horario.PruebaWeb;

class ServletTurnoTest extends PruebaWeb {

	@Test
	void listaLosTurnosActivos() throws Exception {
		sql("horario", "REPLACE INTO turno(codturno, desturno, estado) VALUES (91, 'Turno prueba', '1'), (92, 'Turno baja', '0')");
		String r = get("ServletTurno", "Accion", "cargarTurno", "nombre", "cboTurno", "accion", "f()");
		assertTrue(r.contains("<select id='cboTurno'") && r.contains("<option value='91'>Turno prueba</option>"));
		assertFalse(r.contains("Turno baja"));
	}

	@Test
	void listaLosTurnosDeLasAulasDeUnaSeccion() throws Exception {
		sql("horario", "REPLACE INTO turno(codturno, desturno, estado) VALUES (93, 'Turno aula', '1')");
		int tc = sql("horario", "INSERT INTO tipo_centro(destipocentro, estado) VALUES ('TC', '1')");
		int c = sql("horario", "INSERT INTO centro(descentro, codtipocentro, estado) VALUES ('C', ?, '1')", tc);
		int n = sql("horario", "INSERT INTO nivel(desnivel, codcentro, estado) VALUES ('N', ?, '1')", c);
		int tg = sql("horario", "INSERT INTO tipo_grado(destipogrado, codcentro, codnivel, estado) VALUES ('TG', ?, ?, '1')", c, n);
		int g = sql("horario", "INSERT INTO grado(desgrado, codcentro, codnivel, codtipogrado, estado) VALUES ('G', ?, ?, ?, '1')", c, n, tg);
		int s = sql("horario", "INSERT INTO seccion(desseccion, codcentro, codnivel, codtipogrado, codgrado, estado) VALUES ('S', ?, ?, ?, ?, '1')", c, n, tg, g);
		sql("horario", "INSERT INTO aula(anno, codlocal, codtipocentro, cocentro, codnivel, codtipogrado, codgrado, codseccion, codturno, estado, nombre)"
				+ " VALUES (YEAR(CURDATE()), 1, ?, ?, ?, ?, ?, ?, 93, '1', 'A-93')", tc, c, n, tg, g, s);
		String r = get("ServletTurno", "Accion", "cargarTurnoBlo", "nombre", "t", "accion", "f()", "codSede", "1", "codTipoCentro", "" + tc,
				"codCentro", "" + c, "codNivel", "" + n, "codTipoGrado", "" + tg, "codGrado", "" + g, "codSeccion", "" + s);
		assertTrue(r.contains("<option value='93'>Turno aula</option>"), r);
	}
}
