/*
 * Tests the user servlet: administrator sign-in with a period, refused sign-in, and registering,
 * listing, editing and deactivating DIRAGE, campus-manager and director accounts. Campus accounts
 * get campuses of their own from sedeDePrueba, and codigo finds an account's code by user name.
 * The session cookie is read from the default CookieManager to check that a new sign-in changes
 * the session id.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;

import org.junit.jupiter.api.Test;

import pe.cysarex.horario.PruebaWeb;

class ServletUsuarioTest extends PruebaWeb {

	@Test
	void administradorIniciaSesionConUsuarioYPeriodo() throws Exception {
		assertTrue(iniciarSesion(7).contains("value='1'"));
		// verificarCruces reads the period from the session: without one it fails
		assertEquals("0", get("ServletDocente", "Accion", "verificarCruces", "codigoArea", "1", "codigoDocente", "X").trim());
		// After a successful sign-in the request ends with status 200 and answers "0". Without a
		// session it fails with 500, as in claveErradaNoAbreSesion.
		assertEquals(200, estado);
		// signing in again, as with a session id someone else set, gives the session a new id
		String antes = sesion();
		iniciarSesion(7);
		String despues = sesion();
		// A null id would mean no JSESSIONID cookie was kept at all, so it fails the check as
		// well.
		assertTrue(despues != null && !despues.equals(antes));
	}

	private static String sesion() {
		// Assumes the default CookieHandler is a CookieManager. The cast fails on any other
		// handler.
		for (HttpCookie c : ((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies()) {
			if (c.getName().equals("JSESSIONID")) {
				return c.getValue();
			}
		}
		// No JSESSIONID cookie yields null.
		return null;
	}

	@Test
	void claveErradaNoAbreSesion() throws Exception {
		String r = post("ServletUsuario", "accion", "validarUsuario", "txt_usuario", "admin",
				"txt_contrasena", "otra", "p_periodo", "7", "p_nomPeriodo", "x");
		// A wrong password answers with an error alert and value='0'.
		assertTrue(r.contains("alert-danger") && r.contains("value='0'"));
		get("ServletDocente", "Accion", "verificarCruces", "codigoArea", "1", "codigoDocente", "X");
		assertEquals(500, estado);
	}

	/** A campus of its own (cod_loc has no AUTO_INCREMENT). */
	private static String sedeDePrueba() throws Exception {
		// The code falls between 900000 and 100899998: nanoTime modulo 99999999 plus 900000.
		String sede = "" + (900000 + System.nanoTime() % 99999999L);
		sql("horario", "INSERT INTO sede(cod_loc, des_loc, est_loc) VALUES (?, ?, '1')", sede, "SEDE " + sede);
		return sede;
	}

	private static String codigo(String usuario) throws Exception {
		// Takes the account code from usuario by usu_usu. A repeated name would make this lookup
		// ambiguous, which is why each test builds names from nanoTime.
		return valor("horario", "SELECT cod_usu FROM usuario WHERE usu_usu = ?", usuario);
	}

	@Test
	void cuentaDirageSeRegistraListaEditaYDaDeBaja() throws Exception {
		// The apostrophe in the name checks that listings and forms show it escaped as &#39;.
		String u = "DIRAGE'" + System.nanoTime(), visto = u.replace("'", "&#39;");
		assertEquals("1", post("ServletUsuario", "accion", "registrarUsuario", "usuario", u, "clave", "c1").trim());
		String cod = codigo(u);
		String r = get("ServletUsuario", "accion", "listarUsuario");
		// The listing masks the password as ******** and never shows c1.
		assertTrue(r.contains("<td>" + visto + "</td>    <td>********</td>    <td>DIRAGE</td>") && !r.contains("<td>c1</td>"), r);
		r = get("ServletUsuario", "accion", "armarEditar", "codUsuario", cod);
		assertTrue(r.contains("value='" + visto + "'") && r.contains("type='password' class='validate[required]' value='c1'"), r);
		post("ServletUsuario", "accion", "actualizar", "codUsuario", cod, "nombre", u + "X", "clave", "c2");
		// The update changes both the name and the password, read back as name/password.
		assertEquals(u + "X/c2", valor("horario", "SELECT CONCAT(usu_usu, '/', cla_usu) FROM usuario WHERE cod_usu = ?", cod));
		post("ServletUsuario", "accion", "cambiarEstado", "codUsuario", cod, "dato", "0");
		// Once deactivated, the listing's toggle link offers state 1 for this account.
		assertTrue(get("ServletUsuario", "accion", "listarUsuario").contains("javascript:estado(1," + cod + ");"));
	}

	@Test
	void cuentaDadaDeBajaNoIniciaSesionHastaReactivarla() throws Exception {
		String u = "BAJA" + System.nanoTime();
		post("ServletUsuario", "accion", "registrarUsuario", "usuario", u, "clave", "c1");
		String cod = codigo(u);
		post("ServletUsuario", "accion", "cambiarEstado", "codUsuario", cod, "dato", "0");
		String r = post("ServletUsuario", "accion", "validarUsuario", "txt_usuario", u, "txt_contrasena", "c1", "p_periodo", "1", "p_nomPeriodo", "P");
		// An inactive account with the right password is refused with value='0'.
		assertTrue(r.contains("value='0'"), r);
		post("ServletUsuario", "accion", "cambiarEstado", "codUsuario", cod, "dato", "1");
		r = post("ServletUsuario", "accion", "validarUsuario", "txt_usuario", u, "txt_contrasena", "c1", "p_periodo", "1", "p_nomPeriodo", "P");
		// After reactivation the same credentials are accepted.
		assertTrue(r.contains("value='1'"), r);
	}

	/** Registers an account in a campus of its own, finds it in the list and the edit form, then moves it to another campus. */
	private void cuentaDeSede(String registrar, String listar, String tipo, String armar, String actualizar) throws Exception {
		String sede = sedeDePrueba(), otra = sedeDePrueba();
		String u = "U" + System.nanoTime();
		// Registration takes the campus as codLoc, while the update below takes it as codSede.
		assertEquals("1", post("ServletUsuario", "accion", registrar, "usuario", u, "clave", "c1", "codLoc", sede).trim());
		String cod = codigo(u);
		// The listing row shows the name, the masked password, the campus name and the account
		// type.
		assertTrue(get("ServletUsuario", "accion", listar).contains("<td>" + u + "</td>    <td>********</td>    <td>SEDE " + sede + "</td>    <td>" + tipo + "</td>"));
		String r = get("ServletUsuario", "accion", armar, "codUsuario", cod);
		assertTrue(r.contains("value='" + u + "'") && r.contains("<option value='" + sede + "' selected>"), r);
		post("ServletUsuario", "accion", actualizar, "codUsuario", cod, "nombre", u, "clave", "c2", "codSede", otra);
		// Reads password and campus back together. Both must have changed.
		assertEquals("c2/" + otra, valor("horario", "SELECT CONCAT(cla_usu, '/', cod_loc) FROM usuario WHERE cod_usu = ?", cod));
	}

	@Test
	void encargadoDeSedeSeRegistraListaYCambiaDeSede() throws Exception {
		String sede = sedeDePrueba(), baja = sedeDePrueba();
		sql("horario", "UPDATE sede SET est_loc = '0' WHERE cod_loc = ?", baja);
		String r = get("ServletUsuario", "accion", "cargarSede");
		assertTrue(r.contains("<option value='" + sede + "'>SEDE " + sede + "</option>"), r);
		// The inactive campus and option 40 are left out of cargarSede.
		assertFalse(r.contains("value='40'") || r.contains("value='" + baja + "'"), r);
		// In this servlet the action is read from the lowercase "accion", so the uppercase
		// "Accion" carries the onChange handler. The Blo list opens with [Seleccione] and TODAS.
		assertTrue(get("ServletUsuario", "accion", "cargarSedeBlo", "Accion", "f()").contains("onChange='f()'>\n<option value=''>[Seleccione]</option>\n<option value='todo'>TODAS</option>"));
		// the page's own handlers pass, other script is left out
		assertTrue(get("ServletUsuario", "accion", "cargarSedeBlo", "Accion", "cargarGrupo3();limpiar(this.value, 'A 1');")
				.contains("onChange='cargarGrupo3();limpiar(this.value, &#39;A 1&#39;);'>"));
		assertTrue(get("ServletUsuario", "accion", "cargarSedeBlo", "Accion", "location.reload()").contains("onChange=''>"));
		cuentaDeSede("registrarUsuarioSede", "listarUsuarioSede", "ENCARGADO DE SEDE", "armarEditarEncargado", "actualizarEncargado");
	}

	@Test
	void directorSeRegistraListaYEdita() throws Exception {
		cuentaDeSede("registrarUsuarioDirector", "listarUsuarioDirector", "DIRECTOR", "armarEditarDirector", "actualizarUsuarioDirector");
	}

	@Test
	void nombreRepetidoSeRechaza() throws Exception {
		String sede = sedeDePrueba(), otra = sedeDePrueba();
		String u = "REP" + System.nanoTime();
		post("ServletUsuario", "accion", "registrarUsuario", "usuario", u, "clave", "c");
		// A repeated plain account name answers "0".
		assertEquals("0", post("ServletUsuario", "accion", "registrarUsuario", "usuario", u, "clave", "c").trim());
		// campus managers and directors: refused in the same campus only
		String e = "E" + u;
		post("ServletUsuario", "accion", "registrarUsuarioSede", "usuario", e, "clave", "c", "codLoc", sede);
		// Campus accounts are refused only in the same campus. The same name in the other campus
		// answers "1".
		assertEquals("0", post("ServletUsuario", "accion", "registrarUsuarioSede", "usuario", e, "clave", "c", "codLoc", sede).trim());
		assertEquals("1", post("ServletUsuario", "accion", "registrarUsuarioSede", "usuario", e, "clave", "c", "codLoc", otra).trim());
		String d = "D" + u;
		post("ServletUsuario", "accion", "registrarUsuarioDirector", "usuario", d, "clave", "c", "codLoc", sede);
		assertEquals("0", post("ServletUsuario", "accion", "registrarUsuarioDirector", "usuario", d, "clave", "c", "codLoc", sede).trim());
		// u and d were each written once. e is left out of the count because it legitimately has
		// two rows.
		assertEquals("2", valor("horario", "SELECT COUNT(*) FROM usuario WHERE usu_usu IN (?, ?)", u, d));
	}
}
