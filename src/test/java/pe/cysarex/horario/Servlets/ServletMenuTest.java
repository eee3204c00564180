/*
 * Checks the menu HTML that ServletMenu's listarMenu builds for one user type, using fresh modules
 * and categories that menuDePrueba inserts with codes derived from k. One test selects the active
 * module and category and expects both marked active. The other selects neither and expects
 * inactive entries, and entries of another user type, to be left out.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pe.cysarex.horario.PruebaWeb;

class ServletMenuTest extends PruebaWeb {

	/** Module k (active) and k+1 (inactive) for user type k; categories k (active), k+1 (inactive), k+2 (user type k+1). */
	private static int menuDePrueba() throws Exception {
		// Example: a nanoTime ending in 34567890 gives k = 134567890; k, k+1 and k+2 then serve as
		// module, category and user-type codes alike.
		int k = 100000000 + (int) (System.nanoTime() % 100000000L);
		sql("horario", "INSERT INTO modulo(cod_mod, nom_mod, acc_mod, ico_mod, ord_mod, est_mod) VALUES (?, 'Modulo prueba', '#', 'fa-home', 1, '1'), (?, 'Modulo baja', '#', 'fa-x', 2, '0')", k, k + 1);
		sql("horario", "INSERT INTO config_modulo(cod_mon, cod_tip_usu) VALUES (?, ?), (?, ?)", k, k, k + 1, k);
		sql("horario", "INSERT INTO categoria(cod_cat, cod_mod, nom_cat, acc_cat, ord_cat, est_cat) VALUES (?, ?, 'Categoria activa', 'vista/a.jsp', 1, '1'),"
				+ " (?, ?, 'Categoria baja', 'vista/b.jsp', 2, '0'), (?, ?, 'Categoria otro tipo', 'vista/c.jsp', 3, '1')", k, k, k + 1, k, k + 2, k);
		// Category k+2 belongs to module k but is configured only for user type k+1, so type k
		// must not see it.
		sql("horario", "INSERT INTO conf_categoria(cod_cat, cod_tip_usu) VALUES (?, ?), (?, ?), (?, ?)", k, k, k + 1, k, k + 2, k + 1);
		return k;
	}

	@Test
	void listaElMenuDelTipoDeUsuarioConLoElegidoActivo() throws Exception {
		int k = menuDePrueba();
		String r = get("ServletMenu", "accion", "listarMenu", "codTipoUsuario", "" + k, "codModulo", "" + k, "codCategoria", "" + k);
		assertTrue(r.contains("<li class=\"active open\">") && r.contains("Modulo prueba")
				&& r.contains("<li class=\"active\">\n<a href=\"javascript:paginaMenuSession(" + k + "," + k + ",'vista/a.jsp');\">"), r);
	}

	@Test
	void dejaFueraModulosYCategoriasInactivosODeOtroTipo() throws Exception {
		int k = menuDePrueba();
		// Codes 0 match no module or category, so no li carries an active class.
		String r = get("ServletMenu", "accion", "listarMenu", "codTipoUsuario", "" + k, "codModulo", "0", "codCategoria", "0");
		assertTrue(r.contains("Categoria activa") && !r.contains("active"), r);
		assertFalse(r.contains("Modulo baja") || r.contains("Categoria baja") || r.contains("Categoria otro tipo"), r);
	}
}
