package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pe.cysarex.horario.PruebaWeb;

class ServletSedeTest extends PruebaWeb {

	/**
	 * The seven list actions checked one by one. The test reads each one's suffix and infix to
	 * choose which markup it expects.
	 */
	private static final String[] LISTAS = { "cargarSede", "cargarSedeDirage", "cargarSedeAdmin", "cargarSedeAula",
			"cargarSedeDirageSesion", "cargarSedeAdminSesion", "cargarSedeAulaSession" };
	/**
	 * The upper bound of 2000000000 leaves room for s + 1, the inactive campus, under
	 * Integer.MAX_VALUE.
	 */
	private final int s = ThreadLocalRandom.current().nextInt(100000000, 2000000000);

	@BeforeEach
	void sedes() throws Exception {
		sql("horario", "INSERT INTO sede(cod_loc, des_loc, est_loc) VALUES (?, 'SEDE G ACTIVA', '1'), (?, 'SEDE G BAJA', '0')", s, s + 1);
	}

	private String lista(String accion) throws Exception {
		// The same code s goes under both codigoLocal and sedeCod, so the variants that mark a
		// chosen campus have s as that campus.
		return get("ServletSede", "Accion", accion, "nombre", "cmbSede", "accion", "f()", "codigoLocal", "" + s, "sedeCod", "" + s);
	}

	@Test
	void sedesActivasSeListanSinDirageYLaElegidaSeMarca() throws Exception {
		for (String accion : LISTAS) {
			String r = lista(accion);
			assertTrue(r.startsWith("<select id='cmbSede'") && r.contains("'" + s + "'") && r.contains(">SEDE G ACTIVA</option>"), accion);
			// Only the actions ending in "Sesion" or "Session" mark s as selected. The other five
			// list it without the mark.
			assertEquals(accion.endsWith("Sesion") || accion.endsWith("Session"), r.contains("'" + s + "' selected>"), accion);
			assertFalse(r.contains("SEDE G BAJA"), accion);
			assertEquals(accion.equals("cargarSede"), r.contains("<option value='40'"), accion);
			assertEquals(accion.contains("Dirage") || accion.contains("Admin"), r.contains("<option value='todo'>TODO</option>"), accion);
		}
	}

	@Test
	void buscaLasSedesActivasDeUnaZona() throws Exception {
		int z = sql("horario", "INSERT INTO zona(nom_zon, est_zon) VALUES ('ZONA G', '1')");
		// Both campuses get an active link to the zone, so leaving out SEDE G BAJA comes from the
		// campus's own est_loc.
		sql("horario", "INSERT INTO zona_sede(cod_zon, cod_loc, est_zon_loc) VALUES (?, ?, '1'), (?, ?, '1')", z, s, z, s + 1);
		String r = get("ServletSede", "Accion", "buscarSedesAsignadas", "codigoZona", "" + z);
		assertTrue(r.contains("</i>SEDE G ACTIVA") && !r.contains("SEDE G BAJA"), r);
	}
}
