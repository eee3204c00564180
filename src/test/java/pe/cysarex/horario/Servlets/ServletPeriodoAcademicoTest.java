/*
 * Covers ServletPeriodoAcademico: registering and updating periods with day/month/year dates,
 * rejecting dates that do not exist, listing, and switching the active period. Replies are trimmed
 * and compared with 1 or 0, and valor reads the stored rows back to check the ISO dates and the
 * state. The activation test changes the shared active period and restores it in a finally block.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pe.cysarex.horario.PruebaWeb;

class ServletPeriodoAcademicoTest extends PruebaWeb {

	/**
	 * Returns the trimmed reply, which is 1 when the period is stored and 0 when a date is
	 * rejected.
	 */
	private String registrar(String nombre, String ini, String fin) throws Exception {
		return post("ServletPeriodoAcademico", "Accion", "registarPeriodoAcademico", "nombre", nombre, "ini", ini, "fin", fin).trim();
	}

	@Test
	void periodoSeRegistraListaYEditaConFechasDiaMesAnio() throws Exception {
		String nombre = "PERIODO " + System.nanoTime();
		assertEquals("1", registrar(nombre, "01/03/2031", "20/12/2031"));
		String cod = valor("horario", "SELECT cod_per FROM periodo_academico WHERE nom_per = ?", nombre);
		// 01/03/2031 is stored as 2031-03-01, and a newly registered period has est_per 0.
		assertEquals("2031-03-01/2031-12-20/0", valor("horario", "SELECT CONCAT(fec_ini_per, '/', fec_fin_per, '/', est_per) FROM periodo_academico WHERE cod_per = ?", cod));
		String r = get("ServletPeriodoAcademico", "Accion", "listadoPeriodoAcademico");
		assertTrue(r.contains("<td>" + nombre + "</td>    <td align='center' >01/03/2031</td>    <td align='center' >20/12/2031</td>"), r);
		r = get("ServletPeriodoAcademico", "Accion", "armarEdicion", "codigo", cod);
		assertTrue(r.contains("value='" + nombre + "'") && r.contains("value='01/03/2031'") && r.contains("value='20/12/2031'"), r);
		assertEquals("1", post("ServletPeriodoAcademico", "Accion", "actualizarPeriodoAcademico", "codigo", cod, "nombre", nombre + "B", "ini", "02/04/2031", "fin", "21/12/2031").trim());
		assertEquals("2031-04-02/2031-12-21", valor("horario", "SELECT CONCAT(fec_ini_per, '/', fec_fin_per) FROM periodo_academico WHERE cod_per = ?", cod));
		assertTrue(get("ServletPeriodoAcademico", "Accion", "listarPeriodoAcademico", "nombre", "cboPer", "accion", "f()")
				.contains("<option value='" + cod + "'>" + nombre + "B</option>"));
	}

	@Test
	void fechaInexistenteNoSeGuarda() throws Exception {
		String nombre = "PERIODO MAL " + System.nanoTime();
		// 31/02/2031 is not rolled over into March: the reply is 0 and no row with that name
		// exists.
		assertEquals("0", registrar(nombre, "31/02/2031", "20/12/2031"));
		assertNull(valor("horario", "SELECT cod_per FROM periodo_academico WHERE nom_per = ?", nombre));
	}

	@Test
	void activarUnPeriodoDesactivaLosDemas() throws Exception {
		// Kept for the finally block; valor returns null when no row matches.
		String activo = valor("horario", "SELECT cod_per FROM periodo_academico WHERE est_per = '1'");
		String nombre = "PERIODO " + System.nanoTime();
		registrar(nombre, "01/03/2032", "20/12/2032");
		String cod = valor("horario", "SELECT cod_per FROM periodo_academico WHERE nom_per = ?", nombre);
		// The finally block sets activo back to 1 and cod to 0. If no period was active, activo is
		// null, so IN matches only cod and the IF leaves it at 0.
		try {
			// only dato 1 changes anything
			assertEquals("0", post("ServletPeriodoAcademico", "Accion", "cambiarEstado", "dato", "0", "codigo", cod).trim());
			assertEquals("0", valor("horario", "SELECT est_per FROM periodo_academico WHERE cod_per = ?", cod));
			assertEquals("1", post("ServletPeriodoAcademico", "Accion", "cambiarEstado", "dato", "1", "codigo", cod).trim());
			// The concatenation equals cod/1 only when exactly one period is active and it is the
			// new one.
			assertEquals(cod + "/1", valor("horario", "SELECT CONCAT(GROUP_CONCAT(cod_per), '/', COUNT(*)) FROM periodo_academico WHERE est_per = '1'"));
			// The option shows 2032, the year of the period's dates, plus (Activo), and it comes
			// preselected.
			assertTrue(get("ServletPeriodoAcademico", "Accion", "listarAnio", "nombre", "cboAnio", "accion", "f()")
					.contains("<option selected value='" + cod + "'>2032 (Activo)</option>"));
		} finally {
			// give the shared database its active period back
			sql("horario", "UPDATE periodo_academico SET est_per = IF(cod_per = ?, '1', '0') WHERE cod_per IN (?, ?)", activo, activo, cod);
		}
	}
}
