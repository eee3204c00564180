/*
 * Drives the section servlet with HTTP posts against a chain of catalog rows that cadena() sets
 * up, and checks both the returned HTML fragments and the database after each step. The lifecycle
 * test registers a section, finds it in the listings and the edit form, renames it, and then
 * deactivates it. The last test inserts aula rows and deactivates them to see what cantidadSeccion
 * answers.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ServletSeccionTest extends PruebaCatalogo {

	private static final String SERVLET = "ServletSeccion";

	@Test
	void registraListaEditaYDaDeBajaUnaSeccion() throws Exception {
		cadena();
		// The "S2" prefix keeps this name apart from the chain's own section, "S" plus sufijo, so
		// the lookup below finds only the new row.
		String nombre = "S2" + sufijo;
		post(SERVLET, codigos("Accion", "registarSeccion", "seccion", nombre));
		String cod = valor("horario", "SELECT codseccion FROM seccion WHERE desseccion=?", nombre);
		// A page size of 100000 puts the new row on page 1 however many sections exist.
		assertTrue(post(SERVLET, "Accion", "listadoSeccion", "cantidad", "100000", "pagina", "1").contains(">" + nombre + "</td>"));
		// The search listing shows the chain's grade, "G" plus sufijo, in the cell before the
		// section name.
		assertTrue(post(SERVLET, codigos("Accion", "listadoSeccionBusqueda")).contains("<td>G" + sufijo + "</td>    <td>" + nombre + "</td>"));
		String r = post(SERVLET, "Accion", "armarEditar", "codSeccion", cod);
		assertTrue(r.contains("<label>G" + sufijo + "</label>") && r.contains("value='" + nombre + "'"), r);
		post(SERVLET, "Accion", "actualizar", "codSeccion", cod, "nombre", nombre + "X");
		String opcion = "<option value='" + cod + "'>" + nombre + "X</option>";
		assertTrue(post(SERVLET, codigos("Accion", "cargarSeccion")).contains(opcion));
		assertEquals("0", post(SERVLET, "Accion", "cantidadSeccion", "codSeccion", cod).trim());
		post(SERVLET, "Accion", "cambiarEstado", "dato", "0", "codSeccion", cod);
		assertFalse(post(SERVLET, codigos("Accion", "cargarSeccion")).contains(opcion));
		// A handler that is not one of the page's own comes back as an empty onChange.
		assertTrue(post(SERVLET, codigos("Accion", "cargarSeccion", "accion", "location.reload()")).contains("onChange=''>"));
		assertTrue(post(SERVLET, codigos("Accion", "cargarSeccionBlo")).contains("<option value='" + seccion + "'>S" + sufijo + "</option>"));
	}

	@Test
	void elListadoSePaginaPorCantidad() throws Exception {
		paginaDos(SERVLET, "listadoSeccion", "listarSeccion");
	}

	@Test
	void lasAulasActivasBloqueanElCambioSeanUnaOVarias() throws Exception {
		cadena();
		// The chain's section answers "1" before any insert here, and still "1" after a second
		// active aula, so the answer is 0 or 1 rather than a count. It drops to "0" only once
		// every aula of the section has estado '0'.
		assertEquals("1", post(SERVLET, "Accion", "cantidadSeccion", "codSeccion", "" + seccion).trim());
		sql("horario", "INSERT INTO aula(anno, codlocal, codseccion, estado) VALUES (YEAR(CURDATE()), 1, ?, '1')", seccion);
		assertEquals("1", post(SERVLET, "Accion", "cantidadSeccion", "codSeccion", "" + seccion).trim());
		sql("horario", "UPDATE aula SET estado='0' WHERE codseccion=?", seccion);
		assertEquals("0", post(SERVLET, "Accion", "cantidadSeccion", "codSeccion", "" + seccion).trim());
	}
}
