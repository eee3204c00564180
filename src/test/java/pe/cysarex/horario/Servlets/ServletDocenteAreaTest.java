/*
 * Checks how the teacher servlet links teachers to areas and planas. Teachers live in the
 * sacoolive3 database, while areas, planas and links live in horario, so the helpers write to
 * both. Checkbox values and div ids name a pair as <code>_<teacher>. An unassigned pair shows as a
 * checkbox value and an assigned one as a div, and the tests follow that switch. The two static
 * helpers are also used by ServletDocenteDatosTest.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pe.cysarex.horario.PruebaWeb;

class ServletDocenteAreaTest extends PruebaWeb {

	/** Inserts an active teacher with a text code (letters, as codprofesor is VARCHAR); returns the code. */
	static String profesor(String apellido) throws Exception {
		// The remainder keeps at most twelve digits after the letter.
		String cod = "A" + System.nanoTime() % 1000000000000L;
		sql("sacoolive3", "INSERT INTO profesor(codprofesor, nombre, apellido, dni, estadoprofe) VALUES (?, 'Ana', ?, '70000000', 'Y')", cod, apellido);
		return cod;
	}

	static int area() throws Exception {
		// Returns the code sql reports for the new area; the nanoTime name keeps the name distinct
		// from other areas.
		return sql("horario", "INSERT INTO area(nom_are, est_are) VALUES (?, '1')", "Area " + System.nanoTime());
	}

	private String buscar(String apellido) throws Exception {
		return get("ServletDocente", "Accion", "buscarDocenteSecundaria", "apellidoDocente", apellido, "cantidad", "10", "pagina", "1");
	}

	private String porArea(int area) throws Exception {
		// Lists the area's teachers for period 1 with no surname filter, first page of 10.
		return get("ServletDocente", "Accion", "listarDocentePorArea", "codigoArea", "" + area, "codigoPeriodo", "1",
				"apellidoDocente", "", "cantidad", "10", "pagina", "1");
	}

	@Test
	void asignaUnAreaAlDocenteYLaQuita() throws Exception {
		String ape = "Zarea" + System.nanoTime();
		String doc = profesor(ape);
		int a = area();
		// While the teacher has no area, the pair shows up as a checkbox value in the full list.
		String libre = "value='" + a + "_" + doc + "'";
		assertTrue(get("ServletDocente", "Accion", "listadoDocentesSecundaria").contains(libre));
		get("ServletDocente", "Accion", "registrarAreaDocente", "res", a + "_" + doc);
		String r = buscar(ape);
		// After registrarAreaDocente, the pair is shown as a div and no longer as a free checkbox.
		assertTrue(r.contains("<div id='div_" + a + "_" + doc + "'>") && !r.contains(libre), r);
		assertTrue(porArea(a).contains(ape));
		get("ServletDocente", "Accion", "quitarAreaDocente", "codigoDocente", doc, "codigoArea", "" + a);
		assertTrue(buscar(ape).contains(libre));
		// quitarAreaDocente leaves no area_docente row for the teacher.
		assertEquals("0", valor("horario", "SELECT COUNT(*) FROM area_docente WHERE cod_doc = ?", doc));
	}

	@Test
	void asignaUnaPlanaAlDocenteDelAreaYLaQuita() throws Exception {
		String ape = "Zplana" + System.nanoTime();
		String doc = profesor(ape);
		int a = area();
		int p = sql("horario", "INSERT INTO plana(nom_pla, cod_are, est_pla, color) VALUES ('Plana prueba', ?, '1', '#fff')", a);
		// The teacher is tied to the plana's area first, because porArea lists only the area's
		// teachers.
		sql("horario", "INSERT INTO area_docente(cod_doc, cod_are, est_are_doc) VALUES (?, ?, '1')", doc, a);
		assertEquals("1", post("ServletDocente", "Accion", "registrarPlanaDocente", "datos", p + "_" + doc, "codigoPeriodo", "1").trim());
		assertTrue(porArea(a).contains("<div id='div_" + p + "_" + doc + "'>"));
		assertEquals("1", post("ServletDocente", "Accion", "quitarPlanaDocente", "codigoDocente", doc, "codigoPlana", "" + p, "codigoPeriodo", "1").trim());
		assertTrue(porArea(a).contains("value='" + p + "_" + doc + "'"));
		// nothing left to remove
		assertEquals("0", post("ServletDocente", "Accion", "quitarPlanaDocente", "codigoDocente", doc, "codigoPlana", "" + p, "codigoPeriodo", "1").trim());
	}

	@Test
	void marcaElAreaEnQueYaDictaYListaSoloLosDocentesDelArea() throws Exception {
		String ape = "Zcruce" + System.nanoTime();
		String doc = profesor(ape);
		String otro = profesor(ape + "b");
		int a = area();
		int p = sql("horario", "INSERT INTO plana(nom_pla, cod_are, est_pla, color) VALUES ('P', ?, '1', '#fff')", a);
		int c = sql("horario", "INSERT INTO curso(nom_cur, cod_pla, cod_fam, est_cur) VALUES ('C', ?, 1, '1')", p);
		// an area with no teachers lists none
		assertTrue(porArea(a).contains("No hay docente para asignar"));
		// two pairs in one request
		get("ServletDocente", "Accion", "registrarAreaDocente", "res", a + "_" + doc + "#" + a + "_" + otro);
		// Both teachers in the '#'-joined request are listed, 2 of 2.
		assertTrue(porArea(a).contains("Mostrando del 1 al 2 de 2 Docente(s)"));
		// A scheduled hour of course c, which belongs to the area through plana p, taught by doc
		// alone.
		sql("horario", "INSERT INTO horario_curso_docente(codAula, dia, pos_blo, hor_ini, hor_fin, cod_tur, cod_cur, cod_doc, est_hcd, cod_per)"
				+ " VALUES (0, 1, 1, '07:50', '08:35', 1, ?, ?, '1', 1)", c, doc);
		String r = buscar(ape);
		// Only doc, who already teaches in the area, gets the highlighted cell; otro's cell has no
		// colour.
		assertTrue(r.contains("style='background-color:#D0EAFF'>     <div id='div_" + a + "_" + doc + "'>"), r);
		assertTrue(r.contains("<td align='center' valign='middle' >     <div id='div_" + a + "_" + otro + "'>"), r);
	}
}
