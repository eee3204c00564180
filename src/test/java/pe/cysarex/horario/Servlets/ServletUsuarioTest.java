package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pe.cysarex.horario.PruebaWeb;

class ServletUsuarioTest extends PruebaWeb {

	@Test
	void administradorIniciaSesionConUsuarioYPeriodo() throws Exception {
		assertTrue(iniciarSesion(7).contains("value='1'"));
		// verificarCruces reads the period from the session: without one it fails
		assertEquals("0", get("ServletDocente", "Accion", "verificarCruces", "codigoArea", "1", "codigoDocente", "X").trim());
		assertEquals(200, estado);
	}

	@Test
	void claveErradaNoAbreSesion() throws Exception {
		String r = post("ServletUsuario", "accion", "validarUsuario", "txt_usuario", "admin",
				"txt_contrasena", "otra", "p_periodo", "7", "p_nomPeriodo", "x");
		assertTrue(r.contains("alert-danger") && r.contains("value='0'"));
		get("ServletDocente", "Accion", "verificarCruces", "codigoArea", "1", "codigoDocente", "X");
		assertEquals(500, estado);
	}
}
