package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ServletGradoTest extends PruebaCatalogo {

	private static final String S = "ServletGrado";

	@Test
	void registraListaEditaYDaDeBajaUnGrado() throws Exception {
		cadena();
		String nombre = "G2" + sufijo;
		post(S, codigos("Accion", "registargrado", "grado", nombre));
		String cod = valor("horario", "SELECT codgrado FROM grado WHERE desgrado=?", nombre);
		String fila = "<td>TG" + sufijo + "</td>    <td>" + nombre + "</td>";
		assertTrue(post(S, "Accion", "listadoGrado", "cantidad", "100000", "pagina", "1").contains(fila));
		assertTrue(post(S, codigos("Accion", "listadoGradoBusqueda")).contains(fila));
		String r = post(S, "Accion", "armarEditar", "codGrado", cod);
		assertTrue(r.contains("<label>TG" + sufijo + "</label>") && r.contains("value='" + nombre + "'"), r);
		post(S, "Accion", "actualizar", "codGrado", cod, "nombre", nombre + "X");
		String opcion = "<option value='" + cod + "'>" + nombre + "X</option>";
		assertTrue(post(S, codigos("Accion", "cargarGrado")).contains(opcion));
		assertEquals("0", post(S, "Accion", "cantidadGradoUso", "codGrado", cod).trim());
		post(S, "Accion", "cambiarEstado", "dato", "0", "codGrado", cod);
		assertFalse(post(S, codigos("Accion", "cargarGrado")).contains(opcion));
		assertTrue(post(S, codigos("Accion", "cargarGradoBlo")).contains("<option value='" + grado + "'>G" + sufijo + "</option>"));
	}

	@Test
	void elListadoSePaginaPorCantidad() throws Exception {
		paginaDos(S, "listadoGrado", "listarGrado");
	}

	@Test
	void soloLasSeccionesActivasBloqueanElCambio() throws Exception {
		cadena();
		usoBloqueadoPorActivos(S, "cantidadGradoUso", "codGrado", grado, "seccion", "codseccion", seccion);
	}
}
