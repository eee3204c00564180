/*
 * Tests the zone servlet: zone lifecycle, names with apostrophes, duplicate and in-use checks, and
 * assigning zones to campuses and to districts, the latter carrying their teachers along. The
 * helpers insert zones, campuses and a one-province department with random codes from unico, and
 * most checks compare the servlet's trimmed answer or HTML with rows read back from the database.
 * con builds parameter lists that share the place fields for the assigned-teacher actions.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import org.junit.jupiter.api.Test;

import pe.cysarex.horario.PruebaWeb;

class ServletZonaTest extends PruebaWeb {

	private static final Random AZAR = new Random();

	/** A number unlikely to be used by other rows (campus, department codes, name suffixes). */
	private static int unico() {
		// Gives 100000 to 899999.
		return 100000 + AZAR.nextInt(800000);
	}

	private static int zona(String nombre, String estado) throws Exception {
		// The int that sql returns is used as the new zone's code.
		return sql("horario", "INSERT INTO zona(nom_zon, est_zon) VALUES (?, ?)", nombre, estado);
	}

	private static int sede(String nombre) throws Exception {
		int s = unico();
		sql("horario", "INSERT INTO sede(cod_loc, des_loc, est_loc) VALUES (?, ?, '1')", s, nombre);
		return s;
	}

	/** A department with one province holding districts 1 and 2; returns the department code. */
	private static int departamento() throws Exception {
		int d = unico();
		// The VALUES list fills all seven ubigeo columns in table order. The "Z" and "W" prefixes
		// keep the two cod_ubi keys distinct for the same d.
		sql("horario", "INSERT INTO ubigeo VALUES (?, ?, 'DEP Z', 1, 'PROV Z', 1, 'DIS UNO'), (?, ?, 'DEP Z', 1, 'PROV Z', 2, 'DIS DOS')",
				"Z" + Integer.toString(d, 36), d, "W" + Integer.toString(d, 36), d);
		return d;
	}

	private String uno(String servlet, String... pares) throws Exception {
		// Trims the answer so single-value responses compare as "0" or "1".
		return post(servlet, pares).trim();
	}

	@Test
	void registraListaEditaYDaDeBajaUnaZona() throws Exception {
		String nombre = "ZONA " + unico();
		assertEquals("1", uno("ServletZona", "Accion", "registrarZonas", "Tzona", nombre));
		String z = valor("horario", "SELECT cod_zon FROM zona WHERE nom_zon = ?", nombre);
		assertTrue(post("ServletZona", "Accion", "listarZonas").contains("<td>" + nombre + "</td>"));
		assertTrue(post("ServletZona", "Accion", "armarEdicion", "codigoZona", z).contains("value='" + nombre + "'"));

		post("ServletZona", "Accion", "actualizarZona", "codigoZona", z, "nombreZona", nombre + " B");
		assertEquals(nombre + " B", valor("horario", "SELECT nom_zon FROM zona WHERE cod_zon = ?", z));
		String activas = post("ServletZona", "Accion", "listarZonasActivas", "nombre", "cboZona", "accion", "f()");
		assertTrue(activas.contains("<option value='" + z + "'>" + nombre + " B</option>"), activas);
		// A handler that is not one of the page's own comes back as an empty onchange.
		assertTrue(post("ServletZona", "Accion", "listarZonasActivas", "nombre", "c", "accion", "location.reload()").contains("onchange=''>"));

		assertEquals("0", uno("ServletZona", "Accion", "validarCantidadUsoZona", "codigoZona", z));
		// cambiarEstado answers with the use check, and "0" means the state changed: est_zon is
		// now '0'.
		assertEquals("0", uno("ServletZona", "Accion", "cambiarEstado", "codigoZona", z, "dato", "0"));
		assertEquals("0", valor("horario", "SELECT est_zon FROM zona WHERE cod_zon = ?", z));
		assertFalse(post("ServletZona", "Accion", "listarZonasActivas", "nombre", "c", "accion", "f()").contains(nombre));
	}

	@Test
	void unNombreConApostrofoSeMuestraEnteroEnLaEdicionYLasListas() throws Exception {
		String nombre = "ZONA O'HIGGINS " + unico(), visto = nombre.replace("'", "&#39;");
		assertEquals("1", uno("ServletZona", "Accion", "registrarZonas", "Tzona", nombre));
		String z = valor("horario", "SELECT cod_zon FROM zona WHERE nom_zon = ?", nombre);
		assertTrue(post("ServletZona", "Accion", "armarEdicion", "codigoZona", z).contains("value='" + visto + "'"));
		assertTrue(post("ServletZona", "Accion", "listarZonasActivas", "nombre", "c", "accion", "f()").contains("'>" + visto + "</option>"));
	}

	@Test
	void unNombreRepetidoOUnaZonaEnUsoSeRechazan() throws Exception {
		String nombre = "ZONA DUP " + unico();
		int z = zona(nombre, "1");
		// A repeated name answers "0" and writes no second row.
		assertEquals("0", uno("ServletZona", "Accion", "registrarZonas", "Tzona", nombre));
		assertEquals("1", valor("horario", "SELECT COUNT(*) FROM zona WHERE nom_zon = ?", nombre));

		// an inactive campus link does not count as use; an active one blocks the change of state
		int s = sede("SEDE USO");
		int enlace = sql("horario", "INSERT INTO zona_sede(cod_zon, cod_loc, est_zon_loc) VALUES (?, ?, '0')", z, s);
		assertEquals("0", uno("ServletZona", "Accion", "validarCantidadUsoZona", "codigoZona", "" + z));
		sql("horario", "UPDATE zona_sede SET est_zon_loc = '1' WHERE cod_zon_loc = ?", enlace);
		assertEquals("1", uno("ServletZona", "Accion", "validarCantidadUsoZona", "codigoZona", "" + z));
		// An active link makes cambiarEstado answer "1", and the zone stays active.
		assertEquals("1", uno("ServletZona", "Accion", "cambiarEstado", "codigoZona", "" + z, "dato", "0"));
		assertEquals("1", valor("horario", "SELECT est_zon FROM zona WHERE cod_zon = ?", z));
	}

	@Test
	void asignaCambiaYQuitaLaZonaDeUnaSede() throws Exception {
		String n = "" + unico();
		int z1 = zona("ZONA SEDE A " + n, "1");
		int z2 = zona("ZONA SEDE B " + n, "1");
		int s = sede("SEDE Z " + n);
		String lista = post("ServletZona", "Accion", "listarZonaSedes");
		// A campus without a zone is listed with the red no-zone notice.
		assertTrue(lista.contains("SEDE Z " + n + "</td>\n<td align='center' style='vertical-align:middle'><b style='color:red;'>[SEDE SIN ASIGNACIÓN DE ZONA]"), lista);
		assertTrue(post("ServletZona", "Accion", "formularioAsignarZona").contains("<option value='" + z1 + "'>ZONA SEDE A " + n + "</option>"));

		// cadena carries the campus code and creates an active zona_sede row for z1.
		post("ServletZona", "Accion", "registrarAsignacion", "cadena", "" + s, "codigoZona", "" + z1);
		assertEquals("" + z1, valor("horario", "SELECT cod_zon FROM zona_sede WHERE cod_loc = ? AND est_zon_loc = '1'", s));
		assertTrue(post("ServletZona", "Accion", "listarZonaSedes").contains("<span id='label_" + s + "'>ZONA SEDE A " + n + "</span>"));

		post("ServletZona", "Accion", "actualizarZonaSede", "codigoSede", "" + s, "codigoZona", "" + z2);
		assertEquals("" + z2, valor("horario", "SELECT cod_zon FROM zona_sede WHERE cod_loc = ?", s));
		assertEquals("1", uno("ServletZona", "Accion", "eliminarZonaSede", "codigoSede", "" + s));
		// eliminarZonaSede answers "1" and deletes the link rows instead of deactivating them.
		assertEquals("0", valor("horario", "SELECT COUNT(*) FROM zona_sede WHERE cod_loc = ?", s));
	}

	@Test
	void asignaYCambiaLaZonaDeDistritosConSusDocentes() throws Exception {
		String n = "" + unico();
		int z1 = zona("ZONA DIS A " + n, "1");
		int z2 = zona("ZONA DIS B " + n, "1");
		int d = departamento();
		// The teacher lives in district 1, so assigning that district's zone should reach
		// zona_docente.
		sql("horario", "INSERT INTO datos_docente(cod_doc, cod_dep, cod_prov, cod_dis) VALUES (?, ?, 1, 1)", "ZD" + n, d);
		String[] listar = { "Accion", "listarZonaDistrito", "codDepartamento", "" + d, "codProvincia", "1", "pagina", "1", "cantidad", "10" };
		// District 1, where the one teacher lives, carries a hidden datos_1 field with value 1.
		assertTrue(post("ServletZona", listar).contains("<input type='hidden' id='datos_1' value='1'>"));

		// cadena lists the districts separated by commas, so "1,2" writes two zona_ubigeo rows.
		post("ServletZona", "Accion", "registrarAsignacionZonDist", "cadena", "1,2", "codDepartamento", "" + d, "codProvincia", "1", "codigoZona", "" + z1);
		assertEquals("2", valor("horario", "SELECT COUNT(*) FROM zona_ubigeo WHERE cod_dep = ? AND cod_zon = ?", d, z1));
		assertEquals("" + z1, valor("horario", "SELECT cod_zon FROM zona_docente WHERE cod_doc = ?", "ZD" + n));
		assertTrue(post("ServletZona", listar).contains("<span id='label_1'>ZONA DIS A " + n + "</span>"));

		post("ServletZona", "Accion", "actualizarZonaDistrito", "codDepartamento", "" + d, "codProvincia", "1", "codigoDistrito", "1", "codigoZona", "" + z2);
		assertEquals("" + z2, valor("horario", "SELECT cod_zon FROM zona_ubigeo WHERE cod_dep = ? AND cod_dis = 1", d));
		// Only district 1 moves to z2. District 2 keeps z1, and the teacher follows district 1's
		// zone.
		assertEquals("" + z1, valor("horario", "SELECT cod_zon FROM zona_ubigeo WHERE cod_dep = ? AND cod_dis = 2", d));
		assertEquals("" + z2, valor("horario", "SELECT cod_zon FROM zona_docente WHERE cod_doc = ?", "ZD" + n));
	}

	@Test
	void listaDocentesConSuZonaYQuitaLosAsignados() throws Exception {
		String n = "" + unico();
		int z = zona("ZONA DOC " + n, "1");
		int d = departamento();
		sql("sacoolive3", "INSERT INTO profesor(codprofesor, nombre, apellido, dni, estadoprofe) VALUES (?, 'ANA', ?, ?, 'Y')", "ZP" + n, "APZ" + n, n);
		sql("horario", "INSERT INTO zona_ubigeo(cod_zon, cod_dep, cod_pro, cod_dis, est_zon_ubi) VALUES (?, ?, 1, 1, '1')", z, d);
		// the teacher's data, registered as the teacher's page does, put the teacher in the district's zone
		assertEquals("1", uno("ServletDocente", "Accion", "registraDatosDocente", "codDocente", "ZP" + n, "telefono", "1", "mail", "m", "zona", "",
				"direccion", "d", "cel", "9", "codDepartamento", "" + d, "codProvincia", "1", "codDistrito", "1"));

		// The zone cell ends with a space after the zone name.
		String fila = "<td >APZ" + n + ", ANA</td>\n<td align='center'>DEP Z</td>\n<td align='center'>PROV Z</td>\n<td align='center' >DIS UNO</td>\n<td align='center'>ZONA DOC " + n + " </td>";
		String r = post("ServletZona", "Accion", "listarDocentePorApellido", "apellido", "APZ" + n, "pagina", "1", "cantidad", "10");
		assertTrue(r.contains(fila), r);
		// A page size of 1000000 keeps the row on page 1.
		assertTrue(post("ServletZona", "Accion", "listarDocente", "pagina", "1", "cantidad", "1000000").contains(fila));

		String[] lugar = { "codDepartamento", "" + d, "codProvincia", "1", "codigoDistrito", "1", "codigoZona", "" + z };
		assertEquals("1", uno("ServletZona", con("consultarDocentesAsignadosZona", lugar)));
		// Removal answers "1" and deletes the department's zona_ubigeo rows. After that, the check
		// answers "0" and the teacher shows [SIN ZONA].
		assertEquals("1", uno("ServletZona", con("eliminarDocentesAsignadosZona", lugar)));
		assertEquals("0", valor("horario", "SELECT COUNT(*) FROM zona_ubigeo WHERE cod_dep = ?", d));
		assertEquals("0", uno("ServletZona", con("consultarDocentesAsignadosZona", lugar)));
		assertTrue(post("ServletZona", "Accion", "listarDocentePorApellido", "apellido", "APZ" + n, "pagina", "1", "cantidad", "10").contains("[SIN ZONA]"));
	}

	private static String[] con(String accion, String[] pares) {
		// Prepends "Accion" and the action name. For example, an 8-item lugar gives a 10-item
		// array.
		String[] todo = new String[pares.length + 2];
		todo[0] = "Accion";
		todo[1] = accion;
		System.arraycopy(pares, 0, todo, 2, pares.length);
		return todo;
	}
}
