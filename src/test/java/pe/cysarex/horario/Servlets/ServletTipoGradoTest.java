/*
 * Tests the grade-type servlet: registering, listing, searching, editing and deactivating a type
 * against the chain from cadena(), plus the use check for changing its state. Types are found
 * again by name in tipo_grado.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ServletTipoGradoTest extends PruebaCatalogo {

	private static final String SERVLET = "ServletTipoGrado";

	@Test
	void registraListaEditaYDaDeBajaUnTipoDeGrado() throws Exception {
		cadena();
		// "TG2" keeps the new name apart from the chain's own type, "TG" plus sufijo, which the
		// Blo list is checked for at the end.
		String nombre = "TG2" + sufijo;
		post(SERVLET, codigos("Accion", "registarTipoGrado", "tipogrado", nombre));
		String cod = valor("horario", "SELECT codtipogrado FROM tipo_grado WHERE destipogrado=?", nombre);
		// Both listings show the chain's level, "N" plus sufijo, in the cell before the type name.
		String fila = "<td>N" + sufijo + "</td>    <td>" + nombre + "</td>";
		assertTrue(post(SERVLET, "Accion", "listadoTipoGrado").contains(fila));
		assertTrue(post(SERVLET, codigos("Accion", "listadoTipoGradoBusqueda")).contains(fila));
		String r = post(SERVLET, "Accion", "armarEditar", "codTipoGrado", cod);
		assertTrue(r.contains("<label>N" + sufijo + "</label>") && r.contains("value='" + nombre + "'"), r);
		post(SERVLET, "Accion", "actualizar", "codTipoGrado", cod, "nombre", nombre + "X");
		String opcion = "<option value='" + cod + "'>" + nombre + "X</option>";
		assertTrue(post(SERVLET, codigos("Accion", "cargarTipoGrado")).contains(opcion));
		// The new type has no grades, so its use check answers "0" before deactivation.
		assertEquals("0", post(SERVLET, "Accion", "cantidadTipoGrado", "codTipoGrado", cod).trim());
		post(SERVLET, "Accion", "cambiarEstado", "dato", "0", "codTipoGrado", cod);
		assertFalse(post(SERVLET, codigos("Accion", "cargarTipoGrado")).contains(opcion));
		assertTrue(post(SERVLET, codigos("Accion", "cargarTipoGradoBlo")).contains("<option value='" + tipoGrado + "'>TG" + sufijo + "</option>"));
	}

	@Test
	void soloLosGradosActivosBloqueanElCambio() throws Exception {
		cadena();
		// Passes the chain's tipoGrado as the code under test, and the grado table with key
		// codgrado and the chain's grado row as its users.
		usoBloqueadoPorActivos(SERVLET, "cantidadTipoGrado", "codTipoGrado", tipoGrado, "grado", "codgrado", grado);
	}
}
