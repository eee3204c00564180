/*
 * Runs ServletMail's enviarEmail action against a GreenMail SMTP server that starts before each
 * test on a free local port and stops after it. The port reaches the mail code through the system
 * property correo.puerto, and the server account is built from the correo.usuario and correo.clave
 * settings. Each test compares the servlet's reply with the messages the server actually received.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.store.StoredMessage;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import pe.cysarex.horario.PruebaWeb;
import pe.cysarex.horario.MySqlDAO.MySqlDAOFactory;

class ServletMailTest extends PruebaWeb {

	private GreenMail smtp;

	@BeforeEach
	void iniciarSmtp() throws Exception {
		int puerto;
		// Port 0 makes the OS pick a free port; the socket is closed at once so GreenMail can bind
		// that same number.
		try (ServerSocket libre = new ServerSocket(0)) {
			puerto = libre.getLocalPort();
		}
		System.setProperty("correo.puerto", String.valueOf(puerto));
		smtp = new GreenMail(new ServerSetup(puerto, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		String login = MySqlDAOFactory.ajuste("correo.usuario");
		// Login and email are both the correo.usuario value and the password is correo.clave, so a
		// send that authenticates with those settings is accepted.
		smtp.setUser(login, login, MySqlDAOFactory.ajuste("correo.clave"));
		smtp.start();
	}

	@AfterEach
	void detenerSmtp() {
		smtp.stop();
		// Cleared so that later tests in the same JVM do not inherit a port that no server listens
		// on.
		System.clearProperty("correo.puerto");
	}

	@Test
	void enviaLaConfirmacionDeDisponibilidad() throws Exception {
		// nanoTime keeps the teacher code unique per run, since these tests insert into shared
		// databases.
		String cod = "M" + System.nanoTime();
		sql("sacoolive3", "INSERT INTO profesor(codprofesor, nombre, apellido, dni, estadoprofe) VALUES (?, 'Rosa', 'Quispe', '40000001', 'Y')", cod);
		sql("horario", "INSERT INTO disponibilidad_docente(codDoc, diaDis, cod_per, estDis) VALUES (?, '1#2-2#5', 1, '1')", cod);
		sql("horario", "INSERT INTO datos_docente(cod_doc, cor_dat_per, cod_dep, cod_prov, cod_dis) VALUES (?, 'rosa@colegio.example', 15, 1, 2)", cod);
		// an address that is not the teacher's gets nothing
		assertEquals("", get("ServletMail", "Accion", "enviarEmail", "codDoc", cod, "correo", "otra@colegio.example",
				"nombrePeriodo", "AÑO 2027", "codigoPeriodo", "1", "codArea", "1").trim());
		// The foreign address gets an empty reply and nothing reaches the server, so only the
		// teacher's cor_dat_per address leads to a send.
		assertEquals(0, smtp.getReceivedMessages().length);
		String r = get("ServletMail", "Accion", "enviarEmail", "codDoc", cod, "correo", "rosa@colegio.example",
				"nombrePeriodo", "AÑO 2027", "codigoPeriodo", "1", "codArea", "1");
		assertEquals("1", r);
		GreenMailUser rosa = smtp.getUserManager().getUserByEmail("rosa@colegio.example");
		List<StoredMessage> recibidos = smtp.getManagers().getImapHostManager().getInbox(rosa).getMessages();
		assertEquals(1, recibidos.size());
		// getContent returns a String only for a text body, so this cast also asserts that the
		// mail is not multipart.
		String html = (String) recibidos.get(0).getMimeMessage().getContent();
		assertTrue(html.contains("Quispe, Rosa") && html.contains("AÑO 2027"), html);
	}

	@Test
	void unaDireccionInvalidaNoEnviaNada() throws Exception {
		// The address has two @ signs; the reply is empty and no mail arrives, even though codDoc
		// X1 has no rows at all.
		String r = get("ServletMail", "Accion", "enviarEmail", "codDoc", "X1", "correo", "rosa@@colegio",
				"nombrePeriodo", "P", "codigoPeriodo", "1", "codArea", "2");
		assertEquals("", r.trim());
		assertEquals(0, smtp.getReceivedMessages().length);
	}
}
