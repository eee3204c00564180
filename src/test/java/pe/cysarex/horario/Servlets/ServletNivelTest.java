/*
 * Walks one level through ServletNivel: register, the three listings, the edit form, update, the
 * select lists, the usage count and deactivation. A second test checks that only active grade
 * types count as usage. The fixtures sufijo, nivel and tipoGrado come from PruebaCatalogo, and
 * each test calls cadena before using them.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ServletNivelTest extends PruebaCatalogo {

	private static final String SERVLET = "ServletNivel";

	@Test
	void registraListaEditaYDaDeBajaUnNivel() throws Exception {
		cadena();
		String nombre = "N2" + sufijo;
		post(SERVLET, codigos("Accion", "registarNivel", "nivel", nombre));
		// The reply of the post is not used, so the new code is read back by its unique name.
		String cod = valor("horario", "SELECT codnivel FROM nivel WHERE desnivel=?", nombre);
		// Rows are matched with the exact four spaces the listings put between cells.
		String fila = "<td>C" + sufijo + "</td>    <td>" + nombre + "</td>";
		assertTrue(post(SERVLET, "Accion", "listadoNivel").contains(fila));
		assertTrue(post(SERVLET, codigos("Accion", "listadoNivelBusqueda")).contains(fila));
		assertTrue(post(SERVLET, codigos("Accion", "listadoNivelBusquedaRegistro")).contains(fila));
		String r = post(SERVLET, "Accion", "armarEditar", "codNivel", cod);
		assertTrue(r.contains("<label>C" + sufijo + "</label>") && r.contains("value='" + nombre + "'"), r);
		post(SERVLET, "Accion", "actualizar", "codNivel", cod, "nombre", nombre + "X");
		String opcion = "<option value='" + cod + "'>" + nombre + "X</option>";
		assertTrue(post(SERVLET, codigos("Accion", "cargarNivel")).contains(opcion));
		assertTrue(post(SERVLET, codigos("Accion", "cargarNivelSec")).contains(opcion));
		// With accion set to location.reload(), the select comes out with an empty onChange
		// attribute.
		assertTrue(post(SERVLET, codigos("Accion", "cargarNivel", "accion", "location.reload()")).contains("onChange=''>"));
		assertTrue(post(SERVLET, codigos("Accion", "cargarNivelGeneral")).contains(opcion));
		assertEquals("0", post(SERVLET, "Accion", "cantidadUsoNivel", "codNivel", cod).trim());
		post(SERVLET, "Accion", "cambiarEstado", "dato", "0", "codNivel", cod);
		// Once it is deactivated with dato 0, the level drops out of cargarNivelGeneral.
		assertFalse(post(SERVLET, codigos("Accion", "cargarNivelGeneral")).contains(opcion));
		assertTrue(post(SERVLET, codigos("Accion", "cargarNivelBlo")).contains("<option value='" + nivel + "'>N" + sufijo + "</option>"));
	}

	@Test
	void soloLosTiposDeGradoActivosBloqueanElCambio() throws Exception {
		cadena();
		usoBloqueadoPorActivos(SERVLET, "cantidadUsoNivel", "codNivel", nivel, "tipo_grado", "codtipogrado", tipoGrado);
	}
}
