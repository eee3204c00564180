/*
 * Tests ServletGrado's register, list, edit, deactivate and usage-count actions through the
 * PruebaCatalogo helpers. After cadena(), the inherited sufijo, grado and seccion name the seeded
 * catalog rows, and codigos adds their codes to a request.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ServletGradoTest extends PruebaCatalogo {

	private static final String SERVLET = "ServletGrado";

	@Test
	void registraListaEditaYDaDeBajaUnGrado() throws Exception {
		cadena();
		String nombre = "G2" + sufijo;
		// The grade's code is not returned, so it is read back by its unique name.
		post(SERVLET, codigos("Accion", "registargrado", "grado", nombre));
		String cod = valor("horario", "SELECT codgrado FROM grado WHERE desgrado=?", nombre);
		String fila = "<td>TG" + sufijo + "</td>    <td>" + nombre + "</td>";
		// A page size of 100000 keeps the new row on page 1 however many grades exist.
		assertTrue(post(SERVLET, "Accion", "listadoGrado", "cantidad", "100000", "pagina", "1").contains(fila));
		assertTrue(post(SERVLET, codigos("Accion", "listadoGradoBusqueda")).contains(fila));
		String r = post(SERVLET, "Accion", "armarEditar", "codGrado", cod);
		assertTrue(r.contains("<label>TG" + sufijo + "</label>") && r.contains("value='" + nombre + "'"), r);
		post(SERVLET, "Accion", "actualizar", "codGrado", cod, "nombre", nombre + "X");
		String opcion = "<option value='" + cod + "'>" + nombre + "X</option>";
		assertTrue(post(SERVLET, codigos("Accion", "cargarGrado")).contains(opcion));
		// A grade with no sections has a usage count of 0.
		assertEquals("0", post(SERVLET, "Accion", "cantidadGradoUso", "codGrado", cod).trim());
		// State 0 deactivates the grade, so cargarGrado stops offering it.
		post(SERVLET, "Accion", "cambiarEstado", "dato", "0", "codGrado", cod);
		assertFalse(post(SERVLET, codigos("Accion", "cargarGrado")).contains(opcion));
		assertTrue(post(SERVLET, codigos("Accion", "cargarGrado", "accion", "location.reload()")).contains("onChange=''>"));
		// The seeded grade stays in the block-oriented list.
		assertTrue(post(SERVLET, codigos("Accion", "cargarGradoBlo")).contains("<option value='" + grado + "'>G" + sufijo + "</option>"));
	}

	@Test
	void elListadoSePaginaPorCantidad() throws Exception {
		paginaDos(SERVLET, "listadoGrado", "listarGrado");
	}

	@Test
	void soloLasSeccionesActivasBloqueanElCambio() throws Exception {
		cadena();
		usoBloqueadoPorActivos(SERVLET, "cantidadGradoUso", "codGrado", grado, "seccion", "codseccion", seccion);
	}
}
