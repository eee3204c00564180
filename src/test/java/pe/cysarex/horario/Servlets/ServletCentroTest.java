package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ServletCentroTest extends PruebaCatalogo {

	private static final String S = "ServletCentro";

	@Test
	void registraListaEditaYDaDeBajaUnCentro() throws Exception {
		cadena();
		String nombre = "C2" + sufijo;
		post(S, codigos("Accion", "registarCentro", "centro", nombre));
		String cod = valor("horario", "SELECT codcentro FROM centro WHERE descentro=?", nombre);
		String fila = "TC" + sufijo + "</td>    <td>" + nombre + "</td>";
		assertTrue(post(S, "Accion", "listadoCentro").contains(fila));
		assertTrue(post(S, codigos("Accion", "listadoCentroBusqueda")).contains(fila));
		String r = post(S, "Accion", "armarEditar", "codCentro", cod);
		assertTrue(r.contains("<label>TC" + sufijo + "</label>") && r.contains("value='" + nombre + "'"), r);
		post(S, "Accion", "actualizar", "codCentro", cod, "nombre", nombre + "X");
		String opcion = "<option value='" + cod + "'>" + nombre + "X</option>";
		assertTrue(post(S, codigos("Accion", "cargarCentro")).contains(opcion));
		assertEquals("0", post(S, "Accion", "cantidadUsoCentro", "codCentro", cod).trim());
		post(S, "Accion", "cambiarEstado", "dato", "0", "codCentro", cod);
		assertFalse(post(S, codigos("Accion", "cargarCentro")).contains(opcion));
		assertTrue(post(S, codigos("Accion", "cargarCentroBlo")).contains("<option value='" + centro + "'>C" + sufijo + "</option>"));
	}

	@Test
	void soloLosNivelesActivosBloqueanElCambio() throws Exception {
		cadena();
		usoBloqueadoPorActivos(S, "cantidadUsoCentro", "codCentro", centro, "nivel", "codnivel", nivel);
	}
}
