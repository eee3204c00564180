/*
 * Serializable holder for a user account: user name, key string, session identifier, campus, user
 * type and state. Values pass through the accessors without checks. Ints default to 0 and strings
 * to null.
 */
package pe.cysarex.horario.Beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; any member
 * change breaks deserialization of instances serialized earlier.
 */
@SuppressWarnings("serial")
public class Usuario implements Serializable {

	/**
	 * getClaveUsuario returns this unchanged, so callers read back exactly the form that was
	 * stored.
	 */
	private String claveUsuario;
	private int codigoSede;
	private int codigoTipoUsuario;
	private int codigoUsuario;
	private int estado;
	/**
	 * The session identifier and the user type code have setters only here.
	 */
	private String identificadorSesion;
	private String nombreSede;
	private String nombreTipoUsuario;
	private String usuarioUsuario;

	public String getClaveUsuario() {
		return claveUsuario;
	}

	public void setClaveUsuario(String claveUsuario) {
		this.claveUsuario = claveUsuario;
	}

	public int getCodigoSede() {
		return codigoSede;
	}

	public void setCodigoSede(int codigoSede) {
		this.codigoSede = codigoSede;
	}

	public void setCodigoTipoUsuario(int codigoTipoUsuario) {
		this.codigoTipoUsuario = codigoTipoUsuario;
	}

	public int getCodigoUsuario() {
		return codigoUsuario;
	}

	public void setCodigoUsuario(int codigoUsuario) {
		this.codigoUsuario = codigoUsuario;
	}

	public int getEstado() {
		return estado;
	}

	public void setEstado(int estado) {
		this.estado = estado;
	}

	public void setIdentificadorSesion(String identificadorSesion) {
		this.identificadorSesion = identificadorSesion;
	}

	public String getNombreSede() {
		return nombreSede;
	}

	public void setNombreSede(String nombreSede) {
		this.nombreSede = nombreSede;
	}

	public String getNombreTipoUsuario() {
		return nombreTipoUsuario;
	}

	public void setNombreTipoUsuario(String nombreTipoUsuario) {
		this.nombreTipoUsuario = nombreTipoUsuario;
	}

	public String getUsuarioUsuario() {
		return usuarioUsuario;
	}

	public void setUsuarioUsuario(String usuarioUsuario) {
		this.usuarioUsuario = usuarioUsuario;
	}

}
