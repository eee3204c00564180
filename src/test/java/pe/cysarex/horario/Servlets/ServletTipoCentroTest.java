/*
 * Tests the center-type servlet: registering, listing, editing and deactivating a type, refusing a
 * repeated name or an overlong one, and the use check that decides whether the state may change.
 * Rows are identified by names built from sufijo and found again by querying tipo_centro.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ServletTipoCentroTest extends PruebaCatalogo {

	private static final String SERVLET = "ServletTipoCentro";

	@Test
	void registraListaEditaYDaDeBajaUnTipoDeCentro() throws Exception {
		String nombre = "TC" + sufijo;
		// A successful registration answers with text containing "Se registro".
		assertTrue(post(SERVLET, "Accion", "registarTipoCentro", "Tcentro", nombre).contains("Se registro"));
		String cod = valor("horario", "SELECT codtipocentro FROM tipo_centro WHERE destipocentro=?", nombre);
		assertTrue(post(SERVLET, "Accion", "listadoTipoCentro").contains("<td>" + nombre + "</td>"));
		assertTrue(post(SERVLET, "Accion", "armarEdicion", "codCentro", cod).contains("value='" + nombre + "'"));
		post(SERVLET, "Accion", "actualizar", "codCentro", cod, "nombre", nombre + "X");
		String opcion = "<option value='" + cod + "'>" + nombre + "X</option>";
		assertTrue(post(SERVLET, "Accion", "cargarTipoCentro", "accion", "f()").contains(opcion));
		// An active aula using the type makes it appear in the Blo list for campus 1, which
		// matches the aula's codlocal.
		sql("horario", "INSERT INTO aula(anno, codlocal, codtipocentro, estado) VALUES (YEAR(CURDATE()), 1, ?, '1')", cod);
		assertTrue(post(SERVLET, "Accion", "cargarTipoCentroBlo", "accion", "f()", "codSede", "1").contains(opcion));
		// The active aula inserted above does not make cantidadUsoTipo answer anything but "0".
		assertEquals("0", post(SERVLET, "Accion", "cantidadUsoTipo", "codTipoCentro", cod).trim());
		post(SERVLET, "Accion", "cambiarEstado", "dato", "0", "codTipoCentro", cod);
		assertEquals("0", valor("horario", "SELECT estado FROM tipo_centro WHERE codtipocentro=?", cod));
		assertFalse(post(SERVLET, "Accion", "cargarTipoCentro", "accion", "f()").contains(opcion));
	}

	@Test
	void noRegistraUnNombreRepetido() throws Exception {
		post(SERVLET, "Accion", "registarTipoCentro", "Tcentro", "TC" + sufijo);
		// The repeated name is rejected with a message, and the count below confirms that no
		// second row was written.
		assertTrue(post(SERVLET, "Accion", "registarTipoCentro", "Tcentro", "TC" + sufijo).contains("ya existe uno con ese nombre"));
		assertEquals("1", valor("horario", "SELECT count(*) FROM tipo_centro WHERE destipocentro=?", "TC" + sufijo));
	}

	@Test
	void unNombreQueNoCabeNoPasaPorActualizado() throws Exception {
		String nombre = "TC" + sufijo;
		int cod = sql("horario", "INSERT INTO tipo_centro(destipocentro, estado) VALUES (?, '1')", nombre);
		// destipocentro holds 100 characters, so the update is refused
		post(SERVLET, "Accion", "actualizar", "codCentro", "" + cod, "nombre", nombre + new String(new char[100]).replace('\0', 'X'));
		// The refused update surfaces as HTTP status 500, held in estado.
		assertEquals(500, estado);
		// The row keeps its old name, so a failed update is not mistaken for a success.
		assertEquals(nombre, valor("horario", "SELECT destipocentro FROM tipo_centro WHERE codtipocentro=?", cod));
	}

	@Test
	void soloLosCentrosActivosBloqueanElCambio() throws Exception {
		cadena();
		// Passes the chain's tipoCentro as the code under test, and the centro table with key
		// codcentro and the chain's centro row as the rows that use it.
		usoBloqueadoPorActivos(SERVLET, "cantidadUsoTipo", "codTipoCentro", tipoCentro, "centro", "codcentro", centro);
	}
}
