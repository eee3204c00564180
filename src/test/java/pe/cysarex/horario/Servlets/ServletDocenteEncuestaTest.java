package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;

import pe.cysarex.horario.PruebaWeb;

class ServletDocenteEncuestaTest extends PruebaWeb {

	/** Academic period, the codes of its two surveys and the teacher code of a sheet test. */
	private final int acad = nuevoCodigo(), bim1 = nuevoCodigo(), bim2 = bim1 + 1;
	private String doc = "F" + System.nanoTime() % 1000000000L;

	private static int nuevoCodigo() {
		return ThreadLocalRandom.current().nextInt(100000000, 2000000000);
	}

	/** A survey of the given period. */
	private static void encuesta(int enc, String nombre, int periodo) throws Exception {
		sql("encuentas", "INSERT INTO encuesta(cod_enc, nom_enc, cod_per, ani_enc, fec_enc, est_act_enc, est_enc)"
				+ " VALUES (?, ?, ?, '2026', CURDATE(), '1', '1')", enc, nombre, periodo);
	}

	@Test
	void migraElPromedioDeLaEncuestaYLoMuestra() throws Exception {
		String doc = "E" + System.nanoTime() % 1000000000L;
		int enc = nuevoCodigo();
		encuesta(enc, "Encuesta <" + doc + ">", 1);
		int cur = sql("horario", "INSERT INTO curso(nom_cur, cod_pla, est_cur) VALUES ('Curso encuesta', 1, '1')");
		String resultado = "INSERT INTO encuesta_resultado(cod_pro, nom_pro, cod_cur, codaula, tot_res, cod_enc, cod_per, est_res) VALUES (?, ?, ?, 1, ?, ?, 1, ?)";
		sql("encuentas", resultado, doc + "a", "Ana " + doc, cur, 45, enc, "1");
		sql("encuentas", resultado, doc + "a", "Ana " + doc, cur, 40, enc, "1");
		sql("encuentas", resultado, doc + "b", "Beto " + doc, cur, 47, enc, "1");
		sql("encuentas", resultado, doc + "c", "Carla " + doc, cur, 10, enc, "0");

		assertTrue(get("ServletDocente", "Accion", "cargarEncuestas").contains("<option value='" + enc + "'>Encuesta &lt;" + doc + "&gt;</option>"));
		// average of tot_res over five: (45 + 40) / 2 / 5 = 8.50; a result with est_res 0 is left out
		String r = get("ServletDocente", "Accion", "migrar", "codEnc", "" + enc).trim();
		assertTrue(r.contains(doc + "a#Ana " + doc + "#8.50#" + cur) && r.contains(doc + "b#Beto " + doc + "#9.40#" + cur), r);
		assertFalse(r.contains(doc + "c"), r);

		// the page sends each record back to insercion, then shows the migrated table
		for (String registro : r.split("-")) {
			String[] c = registro.split("#");
			assertEquals("1", post("ServletDocente", "Accion", "insercion", "codEnc", "" + enc, "codDoc", c[0], "nomDoc", c[1],
					"puntaje", c[2], "cadenaCurso", c[3]).trim());
		}
		assertEquals("9.40", valor("horario", "SELECT pun_mig FROM migracion WHERE cod_pro = ? AND cod_enc = ?", doc + "b", enc));
		String tabla = get("ServletDocente", "Accion", "VerDatosMigrados");
		assertTrue(fila(tabla, "Beto " + doc).contains("data-percent='Puntaje: 9.40'"), tabla);
		assertTrue(fila(tabla, "Ana " + doc).contains("progress-bar-warning  progress-bar-striped active' style='width:85.0%;'"), tabla);
	}

	@Test
	void colorDelPuntajeMigradoSegunSuRango() throws Exception {
		String doc = "M" + System.nanoTime() % 1000000000L;
		String[][] casos = {{"9.00", "success"}, {"8.50", "warning"}, {"8.49", "danger"}};
		for (String[] caso : casos) {
			post("ServletDocente", "Accion", "insercion", "codEnc", "1", "codDoc", doc, "nomDoc", doc + " " + caso[0], "puntaje", caso[0], "cadenaCurso", "1");
		}
		String tabla = get("ServletDocente", "Accion", "VerDatosMigrados");
		for (String[] caso : casos) {
			assertTrue(fila(tabla, doc + " " + caso[0]).contains("progress-bar-" + caso[1] + " "), tabla);
		}
	}

	/** Two surveys, whose codes the sheets carry as listarDocentesTotales hands them; returns the start of a sheet row of doc. */
	private String ficha(String nombre) throws Exception {
		encuesta(bim1, "B1", 1);
		encuesta(bim2, "B2", 2);
		return doc + "#" + nombre + doc + "#" + acad + "#2026#";
	}

	/** The columns (a SQL expression) of doc's stored sheet for the period. */
	private String calificacion(String columnas, int bim) throws Exception {
		return valor("horario", "SELECT " + columnas + " FROM ficha_evaluacion WHERE cod_prof = ? AND cod_per = ?", doc, bim);
	}

	@Test
	void registraYEditaLaFichaYReportaElPromedioAnual() throws Exception {
		String fila = ficha("Ana ");

		// the sheet's average leaves out an absent score: (9.5 + 8 + 7) / 3 = 8.17
		post("ServletDocente", "Accion", "registrarFichaEvaluacion", "cadena", fila + bim1 + "#9.5#vacio#8#7");
		assertEquals("8.17", calificacion("cal_prom", bim1));

		// editing updates the stored row and adds the one of a period with none yet
		post("ServletDocente", "Accion", "editarFichaEvaluacion", "cadena", fila + bim1 + "#9.5#10#8#7!" + fila + bim2 + "#9#-#9#-");
		assertEquals("8.63", calificacion("cal_prom", bim1));
		assertEquals("vacio#9.00", calificacion("CONCAT(cal_asi, '#', cal_prom)", bim2));

		// a teacher with the higher yearly average, 10, comes first
		String otro = "G" + doc + "#Beto " + doc + "#" + acad + "#2026#";
		post("ServletDocente", "Accion", "registrarFichaEvaluacion", "cadena", otro + bim1 + "#10#10#10#10!" + otro + bim2 + "#10#10#10#10");
		// yearly: exams 8 and 9, surveys 9.5 and 9 -> 35.5 / 4 = 8.88
		String r = get("ServletDocente", "Accion", "reportePromedioAnualMeritoDocente", "periodo", "" + acad);
		assertTrue(r.contains("Beto " + doc) && r.indexOf("Beto " + doc) < r.indexOf("Ana " + doc), r);
		assertTrue(r.contains("PLANA BIMESTRE II") && r.contains("ENCUESTA BIMESTRE II"), r);
		assertTrue(fila(r, "Ana " + doc).replaceAll("\\s+", "").contains(
				"<tdalign='center'style='vertical-align:middle'>8</td><tdalign='center'style='vertical-align:middle'>9</td>"
						+ "<tdalign='center'style='vertical-align:middle'>9.5</td><tdalign='center'style='vertical-align:middle'>9</td>"
						+ "<tdalign='center'style='vertical-align:middle'><spanclass='labellabel-successarrowed-inarrowed-right'>8.88</span>"), r);
	}

	@Test
	void puntajesFaltantesEnLaFichaYElReporte() throws Exception {
		doc = "P" + doc;
		String fila = ficha("Prim ");

		assertEquals("0", get("ServletDocente", "Accion", "reportePromedioAnualMeritoDocente", "periodo", "" + acad).trim());

		// no score at all gives the average "vacio"; an edited "-" is stored as "vacio"
		post("ServletDocente", "Accion", "registrarFichaEvaluacion", "cadena", fila + bim1 + "#Sin puntaje#vacio#vacio#ASESOR(A)");
		post("ServletDocente", "Accion", "editarFichaEvaluacion", "cadena", fila + bim2 + "#8#-#7#-");
		assertEquals("vacio", calificacion("cal_prom", bim1));
		assertEquals("vacio#vacio#7.50", calificacion("CONCAT(cal_asi, '#', cal_mat, '#', cal_prom)", bim2));

		// "vacio" shows as "-", "Sin puntaje" as a label; both stay out of the yearly average (7 + 8) / 2
		String r = fila(get("ServletDocente", "Accion", "reportePromedioAnualMeritoDocente", "periodo", "" + acad), "Prim " + doc);
		assertTrue(r.contains("'vertical-align:middle'>-</td>") && r.contains("'>Sin puntaje</span>"), r);
		assertTrue(r.contains("<span class='label label-danger arrowed arrowed-in-right'>7.50</span>"), r);
		// so does an adviser's exam mark
		post("ServletDocente", "Accion", "editarFichaEvaluacion", "cadena", fila + bim1 + "#Sin puntaje#vacio#ASESOR(A)#ASESOR(A)");
		r = fila(get("ServletDocente", "Accion", "reportePromedioAnualMeritoDocente", "periodo", "" + acad), "Prim " + doc);
		assertTrue(r.contains("<span class='label label-danger arrowed arrowed-in-right'>7.50</span>"), r);
	}
}
