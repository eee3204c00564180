/*
 * Tests ServletDocente's teacher search with its schedule, the availability form, the paged
 * results, and the report inbox with its pop-up and response. Each test seeds rows in the
 * sacoolive3 and horario databases under surnames or codes made unique with System.nanoTime(), so
 * matches come only from its own rows. It then calls the servlet actions and checks HTML
 * fragments, using fila to cut out the row of one name.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pe.cysarex.horario.PruebaWeb;

class ServletDocenteInformeTest extends PruebaWeb {

	/** Inserts an active secondary teacher with the code and surname given. */
	private static void profesor(String codigo, String apellido) throws Exception {
		// The dni repeats the teacher's code, so every inserted teacher has a distinct one;
		// estadoprofe 'Y' keeps the teacher active.
		sql("sacoolive3", "INSERT INTO profesor(codprofesor, nombre, apellido, dni, estadoprofe) VALUES (?, 'Nom', ?, ?, 'Y')",
				codigo, apellido, codigo);
	}

	@Test
	void listaDocentesConSuHorarioYArmaSuDisponibilidad() throws Exception {
		String ape = "Zh" + System.nanoTime();
		// The second teacher's code is the first one's plus "s", so both share the nanoTime part
		// but stay distinct.
		String conCursos = "H" + System.nanoTime() % 1000000000L, sinCursos = conCursos + "s";
		profesor(conCursos, ape + " A");
		profesor(sinCursos, ape + " B");
		// Only conCursos gets a schedule entry in period 1, which is why its row links to
		// armarHorarioDocente2 while the other shows "No tiene cursos".
		sql("horario", "INSERT INTO horario_curso_docente(codAula, dia, pos_blo, hor_ini, hor_fin, cod_tur, cod_cur, cod_doc, est_hcd, cod_per)"
				+ " VALUES (1, 1, 1, '08:00', '08:45', 1, 1, ?, '1', 1)", conCursos);
		// Stored pairs are separated by '-'; the form's checkbox names count on across days, so
		// 1#3 is chk_3 and 2#2 is chk_8.
		sql("horario", "INSERT INTO disponibilidad_docente(codDoc, diaDis, cod_per, estDis) VALUES (?, '1#1-1#3-2#2', 1, '1')", conCursos);

		String r = get("ServletDocente", "Accion", "buscarDocenteHorario", "apellido", ape, "periodo", "1", "pagina", "1", "cantidad", "10");
		assertTrue(fila(r, ape + " A").contains("armarHorarioDocente2(" + conCursos + ","), r);
		assertTrue(fila(r, ape + " B").contains("No tiene cursos"), r);

		r = get("ServletDocente", "Accion", "armarDocenteHorario", "codDocente", conCursos);
		assertTrue(r.contains("Nom " + ape + " A</label >"), r);
		assertTrue(r.contains("value='1#3' name='chk_3' checked") && r.contains("value='2#2' name='chk_8' checked"), r);
		// 1#2 is not among the stored pairs, so its box closes without "checked".
		assertTrue(r.contains("value='1#2' name='chk_2' />"), r);
	}

	@Test
	void paginaLaBusquedaYMuestraCuandoNoHayResultados() throws Exception {
		String ape = "Zp" + System.nanoTime();
		for (int i = 1; i <= 3; i++) {
			profesor("Q" + System.nanoTime() % 1000000000L, ape + " " + i);
		}
		// With one record per page, page 2 holds the second of the three matches, numbered 2 in
		// the first column.
		String r = get("ServletDocente", "Accion", "buscarDocenteHorario", "apellido", ape, "periodo", "1", "pagina", "2", "cantidad", "1");
		assertTrue(r.contains("<td align='center'>2</td>    <td >" + ape + " 2</td>"), r);
		assertTrue(r.contains("Mostrando del 2 al 2 de 3 Docente(s)"), r);
		assertTrue(r.contains("class='paginate_button active' aria-controls='sample-table-2'><a href='javascript:BuscarDocente(2);'>2</a>"), r);

		// less than one full page: no pager; no match: the empty-result row
		assertFalse(get("ServletDocente", "Accion", "buscarDocenteHorario", "apellido", ape, "periodo", "1", "pagina", "1", "cantidad", "10")
				.contains("Mostrando"));
		// The suffix "x" makes the surname match no teacher.
		assertTrue(get("ServletDocente", "Accion", "buscarDocenteHorario", "apellido", ape + "x", "periodo", "1", "pagina", "1", "cantidad", "10")
				.contains("No hay resultados de búsqueda"));
	}

	@Test
	void bandejaMuestraElInformeYLaRespuestaLoRestringe() throws Exception {
		String doc = "I" + System.nanoTime() % 1000000000L;
		// sql returns the generated cod_inf; res_inf '0' is an inbox item with no response yet.
		int inf = sql("horario", "INSERT INTO informe(cod_doc, nom_doc, mot_int, arg_inf, res_inf, est_int, fec_inf, cod_sed, nom_sed)"
				+ " VALUES (?, ?, 'Tardanzas', 'Llega tarde a <clase>', '0', '1', '2026-03-05 10:20:00', 1, 'Sede uno')", doc, "Doc " + doc);

		// The inbox upper-cases names, so the row is found by "DOC " rather than the stored "Doc
		// ".
		String fila = fila(get("ServletDocente", "Accion", "listarBandeja"), "DOC " + doc);
		assertTrue(fila.contains("05-03-2026") && fila.contains("TARDANZAS") && fila.contains("SIN ACCIÓN"), fila);
		assertTrue(fila.contains("javascript:respuesta('" + inf + "','1');"), fila);
		// the argument is cut to ten characters, escaped, with a link to the pop-up
		assertTrue(fila.contains(">LLEGA TARD...<a href=\"javascript:armarPopUpInforme('" + doc + "');\">"), fila);
		assertTrue(fila.contains("data-original-title='LLEGA TARDE A &lt;CLASE&gt;'"), fila);

		String pop = get("ServletDocente", "Accion", "armarPopUpInforme", "codigoDocente", doc);
		assertTrue(pop.contains("infobox-green") && pop.contains("Habilitado") && pop.contains("Llega tarde a &lt;clase&gt;"), pop);

		get("ServletDocente", "Accion", "respuesta", "codInforme", "" + inf, "accion", "1");
		// Response action 1 stores res_inf 1; the inbox then shows RESTRINGIDO and the pop-up
		// switches from infobox-green to infobox-red.
		assertEquals("1", valor("horario", "SELECT res_inf FROM informe WHERE cod_inf = ?", inf));
		assertTrue(fila(get("ServletDocente", "Accion", "listarBandeja"), "DOC " + doc).contains("RESTRINGIDO"));
		pop = get("ServletDocente", "Accion", "armarPopUpInforme", "codigoDocente", doc);
		assertTrue(pop.contains("infobox-red") && pop.contains("Restringido"), pop);
	}
}
