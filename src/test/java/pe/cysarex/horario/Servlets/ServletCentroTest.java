/*
 * Checks the centro servlet against a catalogue chain from the base class, using its sufijo,
 * centro and nivel. A new centro is registered, listed, edited and switched off, and then
 * disappears from the combo. The base class's own centro stays in the block combo throughout.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ServletCentroTest extends PruebaCatalogo {

	private static final String SERVLET = "ServletCentro";

	@Test
	void registraListaEditaYDaDeBajaUnCentro() throws Exception {
		// Both tests call cadena first, before reading the base class values used below.
		cadena();
		String nombre = "C2" + sufijo;
		post(SERVLET, codigos("Accion", "registarCentro", "centro", nombre));
		String cod = valor("horario", "SELECT codcentro FROM centro WHERE descentro=?", nombre);
		// A row shows the tipo centro's name before the centro's name, and sufijo makes both names
		// unique.
		String fila = "TC" + sufijo + "</td>    <td>" + nombre + "</td>";
		assertTrue(post(SERVLET, "Accion", "listadoCentro").contains(fila));
		assertTrue(post(SERVLET, codigos("Accion", "listadoCentroBusqueda")).contains(fila));
		String r = post(SERVLET, "Accion", "armarEditar", "codCentro", cod);
		assertTrue(r.contains("<label>TC" + sufijo + "</label>") && r.contains("value='" + nombre + "'"), r);
		post(SERVLET, "Accion", "actualizar", "codCentro", cod, "nombre", nombre + "X");
		String opcion = "<option value='" + cod + "'>" + nombre + "X</option>";
		assertTrue(post(SERVLET, codigos("Accion", "cargarCentro")).contains(opcion));
		assertEquals("0", post(SERVLET, "Accion", "cantidadUsoCentro", "codCentro", cod).trim());
		// The new centro has no niveles, so its use count is "0" before it is switched off.
		post(SERVLET, "Accion", "cambiarEstado", "dato", "0", "codCentro", cod);
		assertFalse(post(SERVLET, codigos("Accion", "cargarCentro")).contains(opcion));
		assertTrue(post(SERVLET, codigos("Accion", "cargarCentroBlo")).contains("<option value='" + centro + "'>C" + sufijo + "</option>"));
	}

	@Test
	void soloLosNivelesActivosBloqueanElCambio() throws Exception {
		cadena();
		usoBloqueadoPorActivos(SERVLET, "cantidadUsoCentro", "codCentro", centro, "nivel", "codnivel", nivel);
	}
}
