package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pe.cysarex.horario.PruebaWeb;

/**
 * Base of the catalogue tests (tipo centro down to seccion): inserts an active chain
 * tipo centro > centro > nivel > tipo grado > grado > seccion whose names end in a suffix unique
 * to the test, and an aula of campus 1 on it, which the *Blo combos read.
 */
abstract class PruebaCatalogo extends PruebaWeb {

	protected final String sufijo = String.valueOf(System.nanoTime());
	protected int tipoCentro, centro, nivel, tipoGrado, grado, seccion, aula;

	protected void cadena() throws Exception {
		tipoCentro = sql("horario", "INSERT INTO tipo_centro(destipocentro, estado) VALUES (?, '1')", "TC" + sufijo);
		centro = sql("horario", "INSERT INTO centro(descentro, codtipocentro, estado) VALUES (?, ?, '1')", "C" + sufijo, tipoCentro);
		nivel = sql("horario", "INSERT INTO nivel(desnivel, codcentro, estado, orden) VALUES (?, ?, '1', 1)", "N" + sufijo, centro);
		tipoGrado = sql("horario", "INSERT INTO tipo_grado(destipogrado, codcentro, codnivel, estado) VALUES (?, ?, ?, '1')",
				"TG" + sufijo, centro, nivel);
		grado = sql("horario", "INSERT INTO grado(desgrado, codcentro, codnivel, codtipogrado, estado, orden) VALUES (?, ?, ?, ?, '1', 1)",
				"G" + sufijo, centro, nivel, tipoGrado);
		seccion = sql("horario", "INSERT INTO seccion(desseccion, codcentro, codnivel, codtipogrado, codgrado, estado, orden)"
				+ " VALUES (?, ?, ?, ?, ?, '1', 1)", "S" + sufijo, centro, nivel, tipoGrado, grado);
		aula = sql("horario", "INSERT INTO aula(anno, codlocal, codtipocentro, cocentro, codnivel, codtipogrado, codgrado, codseccion, estado, nombre)"
				+ " VALUES (YEAR(CURDATE()), 1, ?, ?, ?, ?, ?, ?, '1', ?)", tipoCentro, centro, nivel, tipoGrado, grado, seccion, "A" + sufijo);
	}

	/** The codes of the chain as request pairs, for the combos and searches. */
	protected String[] codigos(String... pares) {
		String[] base = { "codSede", "1", "codTipoCentro", "" + tipoCentro, "codCentro", "" + centro, "codNivel", "" + nivel,
				"codnivel", "" + nivel, "codTipoGrado", "" + tipoGrado, "codGrado", "" + grado, "nombre", "cmb", "accion", "f()" };
		String[] todo = new String[base.length + pares.length];
		System.arraycopy(pares, 0, todo, 0, pares.length);
		System.arraycopy(base, 0, todo, pares.length, base.length);
		return todo;
	}

	protected static void estado(String tabla, String clave, int codigo, String valor) throws Exception {
		sql("horario", "UPDATE " + tabla + " SET estado=? WHERE " + clave + "=?", valor, codigo);
	}

	/** The usage count answers 1 while the row below (tabla, clave = hijo) is active, 0 once it is not. */
	protected void usoBloqueadoPorActivos(String servlet, String accion, String parametro, int codigo, String tabla, String clave,
			int hijo) throws Exception {
		assertEquals("1", post(servlet, "Accion", accion, parametro, "" + codigo).trim());
		estado(tabla, clave, hijo, "0");
		assertEquals("0", post(servlet, "Accion", accion, parametro, "" + codigo).trim());
	}

	/** Page 2 of a listing one row long: rows counted from the offset, links to pages 1 and 3. */
	protected void paginaDos(String servlet, String accion, String funcion) throws Exception {
		for (int i = 0; i < 3; i++) {
			cadena();
		}
		String r = post(servlet, "Accion", accion, "cantidad", "1", "pagina", "2");
		assertTrue(r.contains("Mostrando del 2 al 2 de ") && r.contains(funcion + "(1);'>Anterior")
				&& r.contains(funcion + "(3);'>Siguiente"), r);
	}
}
