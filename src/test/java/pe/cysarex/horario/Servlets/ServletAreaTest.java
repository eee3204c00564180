/*
 * Drives the area servlet through HTTP calls against the horario database and checks both the text
 * it answers and the rows it leaves behind. Each test makes its own area with a nanoTime suffix in
 * the name, so it does not collide with existing rows or with other tests. The tests cover
 * registering, editing, listing and changing the state of an area. They also cover the refusal of
 * a repeated name, the refusal to switch off an area in use, and the link between a teacher and an
 * area.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pe.cysarex.horario.PruebaWeb;

class ServletAreaTest extends PruebaWeb {

	@Test
	void areasSeRegistranEditanListanYCambianDeEstado() throws Exception {
		// The nanoTime suffix makes the name unique, so the new area's code can be read back by
		// name; registrarAreas itself answers only "1".
		String nombre = "AREA " + System.nanoTime();
		assertEquals("1", post("ServletArea", "Accion", "registrarAreas", "Tcentro", nombre).trim());
		String a = valor("horario", "SELECT cod_are FROM area WHERE nom_are=?", nombre);
		assertTrue(get("ServletArea", "Accion", "armarEdicion", "codarea", a).contains("value='" + nombre + "'"));
		post("ServletArea", "Accion", "Actualizar", "cod_area", a, "nombre", nombre + " B");
		assertTrue(get("ServletArea", "Accion", "cargarArea", "accion", "f()").contains("<option value='" + a + "'>" + nombre + " B</option>"));
		assertTrue(get("ServletArea", "Accion", "cargarAreaJson").contains("\"nombreArea\":\"" + nombre + " B\""));
		assertTrue(get("ServletArea", "Accion", "listarAreas").contains("validar_estado(0," + a + ")"));
		// No plana points at the new area yet, so its use count is "0" and cambiarEstado goes
		// ahead, also answering "0".
		assertEquals("0", get("ServletArea", "Accion", "cantidadUsoArea", "cod_area", a).trim());
		assertEquals("0", post("ServletArea", "Accion", "cambiarEstado", "cod_area", a, "dato", "0").trim());
		assertEquals("0", valor("horario", "SELECT est_are FROM area WHERE cod_are=?", a));
		// an inactive area stays in the list, offered to be switched back on, but leaves the combo
		assertTrue(get("ServletArea", "Accion", "listarAreas").contains("validar_estado(1," + a + ")"));
		assertFalse(get("ServletArea", "Accion", "cargarArea", "accion", "f()").contains("value='" + a + "'"));
	}

	@Test
	void nombreRepetidoYAreaEnUsoSeRechazan() throws Exception {
		String nombre = "AREA " + System.nanoTime();
		// The value sql returns is used as the new area's code; the row is written directly so
		// that the servlet finds the name already taken.
		int a = sql("horario", "INSERT INTO area(nom_are, est_are) VALUES (?, '1')", nombre);
		assertEquals("0", post("ServletArea", "Accion", "registrarAreas", "Tcentro", nombre).trim());
		assertEquals("1", valor("horario", "SELECT COUNT(*) FROM area WHERE nom_are=?", nombre));
		// One active plana on the area makes cantidadUsoArea answer "1", and cambiarEstado then
		// answers "1" and leaves est_are at '1'.
		sql("horario", "INSERT INTO plana(nom_pla, cod_are, est_pla) VALUES ('P', ?, '1')", a);
		assertEquals("1", get("ServletArea", "Accion", "cantidadUsoArea", "cod_area", "" + a).trim());
		assertEquals("1", post("ServletArea", "Accion", "cambiarEstado", "cod_area", "" + a, "dato", "0").trim());
		assertEquals("1", valor("horario", "SELECT est_are FROM area WHERE cod_are=?", a));
	}

	@Test
	void areaDelDocenteSeRegistraYSeConsulta() throws Exception {
		String nombre = "AREA " + System.nanoTime();
		int a = sql("horario", "INSERT INTO area(nom_are, est_are) VALUES (?, '1')", nombre);
		// Prefixing the fresh area code gives a teacher code that no other test uses.
		String doc = "D" + a;
		String r = get("ServletArea", "Accion", "consultarAreas", "codDoc", doc);
		// Before any registration, the hidden idAreasDocente field holds 0 and the area combo is
		// still offered.
		assertTrue(r.contains("id='idAreasDocente' type='hidden' value='0'") && r.contains("id='cmbAreaSelect'"));
		post("ServletArea", "Accion", "registraAreaDocente", "cmbAreaSelect", "" + a, "codDocente", doc);
		r = get("ServletArea", "Accion", "consultarAreas", "codDoc", doc);
		assertTrue(r.contains("id='idAreasSelect' type='hidden' value='" + a + "'") && r.contains(nombre), r);
	}

	@Test
	void areaDelDocenteSinAreaElegidaNoPasaPorRegistrada() throws Exception {
		String doc = "D" + System.nanoTime();
		// the combo's "[Seleccione]" option sends an empty area code, which the insert refuses
		post("ServletArea", "Accion", "registraAreaDocente", "cmbAreaSelect", "", "codDocente", doc);
		assertEquals(500, estado);
		assertEquals("0", valor("horario", "SELECT COUNT(*) FROM area_docente WHERE cod_doc=?", doc));
	}
}
