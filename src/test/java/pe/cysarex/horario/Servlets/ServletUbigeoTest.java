/*
 * Tests the department, province and district cascades of the ubigeo servlets. Before each test,
 * four rows are inserted: department d with province 1 (districts 1 and 2) and province 2
 * (district 1), and department d + 1 with one province and one district. combo always asks for
 * department d and province 1, so each level should list only the matching rows. The teacher
 * variant checks that the teacher's saved place is marked selected.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pe.cysarex.horario.PruebaWeb;

class ServletUbigeoTest extends PruebaWeb {

	/** Department codes d and d + 1 of this test; cod_ubi d to d + 3 in base 36 (6 characters). */
	private final int d = ThreadLocalRandom.current().nextInt(100000000, 2000000000);

	@BeforeEach
	void ubigeo() throws Exception {
		sql("horario", "INSERT INTO ubigeo(cod_ubi, cod_dep_ubi, nom_dep_ubi, cod_pro_ubi, nom_pro_ubi, cod_dis_ubi, nom_dis_ubi) VALUES"
				+ " (?, ?, 'DEP T97', 1, 'PROV T97-1', 1, 'DIS T97-1-1'), (?, ?, 'DEP T97', 1, 'PROV T97-1', 2, 'DIS T97-1-2'),"
				+ " (?, ?, 'DEP T97', 2, 'PROV T97-2', 1, 'DIS T97-2-1'), (?, ?, 'DEP T98', 1, 'PROV T98-1', 1, 'DIS T98-1-1')",
				Integer.toString(d, 36), d, Integer.toString(d + 1, 36), d, Integer.toString(d + 2, 36), d, Integer.toString(d + 3, 36), d + 1);
	}

	private String combo(String servlet, String accion, String docente) throws Exception {
		// codDocente is sent empty for the plain servlet and only matters for
		// ServletUbigeoDocente.
		return get(servlet, "Accion", accion, "nombre", "cmb", "accion", "f()", "codDepartamento", "" + d, "codProvincia", "1", "codDocente", docente);
	}

	@Test
	void departamentoProvinciaYDistritoEnCascada() throws Exception {
		assertTrue(combo("ServletUbigeo", "cargarDepartamento", "").contains("<option value='" + d + "' >DEP T97</option>"));
		String r = combo("ServletUbigeo", "cargarProvincia", "");
		// Both provinces of d appear, and d + 1's province does not.
		assertTrue(r.contains("<option value='1' >PROV T97-1</option>") && r.contains("<option value='2' >PROV T97-2</option>"));
		assertFalse(r.contains("PROV T98-1"));
		r = combo("ServletUbigeo", "cargarDistrito", "");
		assertTrue(r.contains("<option value='1' >DIS T97-1-1</option>") && r.contains("<option value='2' >DIS T97-1-2</option>"), r);
		assertFalse(r.contains("DIS T97-2-1") || r.contains("DIS T98-1-1"));
		r = combo("ServletUbigeo", "listarDistritos", "");
		// \R removes every line break, so the exact two-option string shows that listarDistritos
		// gives nothing else.
		assertEquals("<option value='1' >DIS T97-1-1</option><option value='2' >DIS T97-1-2</option>", r.replaceAll("\\R", ""), r);
	}

	@Test
	void cascadaDelDocenteMarcaSuLugarSoloEnLaPrimeraForma() throws Exception {
		String doc = "U" + System.nanoTime();
		// The teacher's place is department d, province 1, district 2. Those are the options the
		// first forms should mark.
		sql("horario", "INSERT INTO datos_docente(cod_doc, cod_dep, cod_prov, cod_dis) VALUES (?, ?, 1, 2)", doc, d);
		String[][] esperado = { { "cargarDepartamento", "'" + d + "' selected>DEP T97" }, { "cargarProvincia", "'1' selected>PROV T97-1" },
				{ "cargarDistrito", "'2' selected>DIS T97-1-2" } };
		for (String[] e : esperado) {
			assertTrue(combo("ServletUbigeoDocente", e[0], doc).contains(e[1]), e[0]);
			String r = combo("ServletUbigeoDocente", e[0] + "1", doc);
			// The "1" variants list the same option without the mark. For example, "'1'
			// selected>PROV T97-1" becomes "'1' >PROV T97-1", and no option in the answer is
			// selected.
			assertTrue(r.contains(e[1].replace(" selected>", " >")) && !r.contains("selected"), e[0] + "1");
		}
	}
}
