/*
 * Tests teacher sign-in by DNI. A known teacher is redirected to the main teacher page and gets a
 * session that later requests can read. An unknown DNI is sent back to the form, and a request
 * that needs the session then fails with status 500.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pe.cysarex.horario.PruebaWeb;

class ServletUsuarioDocenteTest extends PruebaWeb {

	@Test
	void docenteIngresaPorDniALaPaginaPrincipal() throws Exception {
		// nanoTime modulo 10^12 gives up to twelve digits. The teacher's code is the same number
		// with a "D" in front.
		String dni = String.valueOf(System.nanoTime() % 1000000000000L);
		sql("sacoolive3", "INSERT INTO profesor(codprofesor, nombre, apellido, dni, estadoprofe) VALUES (?, 'Ana', 'Prueba', ?, 'Y')", "D" + dni, dni);
		post("ServletUsuario", "accion", "validarUsuarioDocenteDni", "dni", dni);
		// A known DNI answers with a 302 redirect, and ubicacion holds its target.
		assertEquals(302, estado);
		assertTrue(ubicacion.endsWith("/vista/principalDocente.jsp"), ubicacion);
		// the sign-in left the teacher's period in the session: verificarCruces reads it
		get("ServletDocente", "Accion", "verificarCruces", "codigoArea", "1", "codigoDocente", "D" + dni);
		assertEquals(200, estado);
		// validarUsuarioDocente answers value='1' for a known DNI and value='0' for an unknown
		// one.
		assertTrue(post("ServletUsuario", "accion", "validarUsuarioDocente", "dni", dni).contains("value='1'"));
	}

	@Test
	void dniDesconocidoVuelveAlFormularioSinSesion() throws Exception {
		String dni = "X" + System.nanoTime();
		assertTrue(post("ServletUsuario", "accion", "validarUsuarioDocente", "dni", dni).contains("value='0'"));
		post("ServletUsuario", "accion", "validarUsuarioDocenteDni", "dni", dni);
		// An unknown DNI redirects to the teacher sign-in form instead.
		assertTrue(ubicacion.endsWith("/vista/indexDocente.jsp"), ubicacion);
		get("ServletDocente", "Accion", "verificarCruces", "codigoArea", "1", "codigoDocente", "X");
		// With no session period, verificarCruces fails with status 500.
		assertEquals(500, estado);
	}
}
