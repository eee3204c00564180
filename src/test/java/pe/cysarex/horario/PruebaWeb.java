package pe.cysarex.horario;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import pe.cysarex.horario.MySqlDAO.MySqlDAOFactory;

/**
 * Test harness: serves src/main/webapp with its real web.xml from an embedded Jetty on a free
 * port, against the MariaDB loaded from db/, and talks to it over HTTP. Each test starts with a
 * new cookie jar, so a session lasts from a sign-in to the calls after it within one test.
 */
public abstract class PruebaWeb {

	private static String base;
	protected int estado;
	protected String ubicacion;

	@BeforeAll
	static synchronized void iniciarServidor() throws Exception {
		if (base != null) {
			return;
		}
		Server server = new Server(0);
		WebAppContext contexto = new WebAppContext("src/main/webapp", "/");
		contexto.setParentLoaderPriority(true);
		server.setHandler(contexto);
		server.start();
		base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/";
	}

	@BeforeEach
	void nuevaSesion() {
		CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
	}

	/** GET servlet?k1=v1&k2=v2...; the body comes back, the status and Location are kept. */
	protected String get(String servlet, String... pares) throws Exception {
		return pedir(servlet + "?" + consulta(pares), null);
	}

	/** POST of the pairs as a form to the servlet. */
	protected String post(String servlet, String... pares) throws Exception {
		return pedir(servlet, consulta(pares));
	}

	private String consulta(String... pares) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < pares.length; i += 2) {
			sb.append(i == 0 ? "" : "&").append(pares[i]).append('=')
					.append(URLEncoder.encode(pares[i + 1], "UTF-8"));
		}
		return sb.toString();
	}

	private String pedir(String ruta, String formulario) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(base + ruta).openConnection();
		con.setInstanceFollowRedirects(false);
		if (formulario != null) {
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = con.getOutputStream()) {
				out.write(formulario.getBytes(StandardCharsets.UTF_8));
			}
		}
		estado = con.getResponseCode();
		ubicacion = con.getHeaderField("Location");
		InputStream in = estado < 400 ? con.getInputStream() : con.getErrorStream();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		if (in != null) {
			byte[] b = new byte[8192];
			for (int n; (n = in.read(b)) > 0;) {
				buf.write(b, 0, n);
			}
			in.close();
		}
		return new String(buf.toByteArray(), StandardCharsets.UTF_8);
	}

	/** Signs in the administrator seeded by db/seed.sql with the given period in the session. */
	protected String iniciarSesion(int periodo) throws Exception {
		return post("ServletUsuario", "accion", "validarUsuario", "txt_usuario", "admin",
				"txt_contrasena", "admin", "p_periodo", String.valueOf(periodo), "p_nomPeriodo", "Periodo " + periodo);
	}

	/** Runs an insert, update or delete on the database of the key; returns the generated key, else the count. */
	protected static int sql(String bd, String sentencia, Object... valores) throws Exception {
		try (Connection cn = MySqlDAOFactory.obtenerConexion(bd);
				PreparedStatement ps = cn.prepareStatement(sentencia, Statement.RETURN_GENERATED_KEYS)) {
			for (int i = 0; i < valores.length; i++) {
				ps.setObject(i + 1, valores[i]);
			}
			int n = ps.executeUpdate();
			try (ResultSet rs = ps.getGeneratedKeys()) {
				return rs.next() ? rs.getInt(1) : n;
			}
		}
	}

	/** The table row of html that holds marca, or "". */
	protected static String fila(String html, String marca) {
		int i = html.indexOf(marca);
		return i < 0 ? "" : html.substring(html.lastIndexOf("<tr", i), html.indexOf("</tr>", i));
	}

	/** First column of the first row, or null. */
	protected static String valor(String bd, String consulta, Object... valores) throws Exception {
		try (Connection cn = MySqlDAOFactory.obtenerConexion(bd);
				PreparedStatement ps = cn.prepareStatement(consulta)) {
			for (int i = 0; i < valores.length; i++) {
				ps.setObject(i + 1, valores[i]);
			}
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getString(1) : null;
			}
		}
	}
}
