package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ServletTipoGradoTest extends PruebaCatalogo {

	private static final String S = "ServletTipoGrado";

	@Test
	void registraListaEditaYDaDeBajaUnTipoDeGrado() throws Exception {
		cadena();
		String nombre = "TG2" + sufijo;
		post(S, codigos("Accion", "registarTipoGrado", "tipogrado", nombre));
		String cod = valor("horario", "SELECT codtipogrado FROM tipo_grado WHERE destipogrado=?", nombre);
		String fila = "<td>N" + sufijo + "</td>    <td>" + nombre + "</td>";
		assertTrue(post(S, "Accion", "listadoTipoGrado").contains(fila));
		assertTrue(post(S, codigos("Accion", "listadoTipoGradoBusqueda")).contains(fila));
		String r = post(S, "Accion", "armarEditar", "codTipoGrado", cod);
		assertTrue(r.contains("<label>N" + sufijo + "</label>") && r.contains("value='" + nombre + "'"), r);
		post(S, "Accion", "actualizar", "codTipoGrado", cod, "nombre", nombre + "X");
		String opcion = "<option value='" + cod + "'>" + nombre + "X</option>";
		assertTrue(post(S, codigos("Accion", "cargarTipoGrado")).contains(opcion));
		assertEquals("0", post(S, "Accion", "cantidadTipoGrado", "codTipoGrado", cod).trim());
		post(S, "Accion", "cambiarEstado", "dato", "0", "codTipoGrado", cod);
		assertFalse(post(S, codigos("Accion", "cargarTipoGrado")).contains(opcion));
		assertTrue(post(S, codigos("Accion", "cargarTipoGradoBlo")).contains("<option value='" + tipoGrado + "'>TG" + sufijo + "</option>"));
	}

	@Test
	void soloLosGradosActivosBloqueanElCambio() throws Exception {
		cadena();
		usoBloqueadoPorActivos(S, "cantidadTipoGrado", "codTipoGrado", tipoGrado, "grado", "codgrado", grado);
	}
}
