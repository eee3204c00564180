/*
 * Exercises ServletPlana on a new area: register with a color, edit, update, the listings and the
 * select, and deactivation. A second test checks a usage count in which only active courses count,
 * through PruebaUso's soloLoActivoCuenta.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ServletPlanaTest extends PruebaUso {

	@Test
	void planasSeRegistranEditanListanYCambianDeEstado() throws Exception {
		String nombre = "PLANA " + System.nanoTime();
		String a = "" + sql("horario", "INSERT INTO area(nom_are, est_are) VALUES (?, '1')", "AREA " + nombre);
		assertTrue(get("ServletPlana", "Accion", "armarRegistro", "codigoArea", a).contains("<option value='" + a + "' selected>AREA " + nombre));
		post("ServletPlana", "Accion", "registrarPlana", "plana", nombre, "codarea", a, "color", "#ff0000");
		// Looking the row up by name, area and color confirms that all three were stored.
		String p = valor("horario", "SELECT cod_pla FROM plana WHERE nom_pla=? AND cod_are=? AND color='#ff0000'", nombre, a);
		assertTrue(get("ServletPlana", "Accion", "armarEdicion", "codPlana", p).contains("value='" + nombre + "'"));
		post("ServletPlana", "Accion", "Actualizar", "codPlana", p, "nombre", nombre + " B", "codArea", a, "color", "#00ff00");
		// listarPlana leaves a space before the closing td tag, unlike listarPlanaBusqueda below.
		assertTrue(get("ServletPlana", "Accion", "listarPlana").contains("<td>" + nombre + " B </td>"));
		assertTrue(get("ServletPlana", "Accion", "cargarPlana", "codArea", a, "nombre", "c", "accion", "f()")
				.contains("<option value='" + p + "'>" + nombre + " B</option>"));
		post("ServletPlana", "Accion", "cambiarEstado", "codPlana", p, "dato", "0");
		String r = get("ServletPlana", "Accion", "listarPlanaBusqueda", "codArea", a);
		// After dato 0 the search listing still shows the plana, with validar_estado(1, p) and the
		// updated color, while cargarPlana leaves it out.
		assertTrue(r.contains("<td>" + nombre + " B</td>") && r.contains("validar_estado(1," + p + ")") && r.contains("#00ff00"), r);
		assertFalse(get("ServletPlana", "Accion", "cargarPlana", "codArea", a, "nombre", "c", "accion", "f()").contains(nombre));
	}

	@Test
	void soloLosCursosActivosCuentanComoUso() throws Exception {
		// A plana with no area is enough for the usage count.
		String p = "" + sql("horario", "INSERT INTO plana(nom_pla, cod_are, est_pla) VALUES ('P', NULL, '1')");
		soloLoActivoCuenta("ServletPlana", "cantidadUsoPlana", "codPlana", p, "INSERT INTO curso(nom_cur, cod_pla, est_cur) VALUES ('C', ?, ?)");
	}
}
