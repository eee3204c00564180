/*
 * Serializable holder linking a teacher to a user account: teacher code, teacher-user code, user
 * type code, dni, name and surname, all strings. Only the surname, dni and name can be read back;
 * the three codes are set-only.
 */
package pe.cysarex.horario.Beans;

import java.io.Serializable;

@SuppressWarnings("serial")
public class UsuarioDocente implements Serializable {

	private String apellidoDocente;
	private String codigoDocente;
	private String codigoDocenteUsuario;
	/**
	 * The user type code is a String here but an int in Usuario, so values moving between the two
	 * need converting.
	 */
	private String codigoTipoUsuario;
	private String dni;
	private String nombreDocente;

	public String getApellidoDocente() {
		return apellidoDocente;
	}

	public void setApellidoDocente(String apellidoDocente) {
		this.apellidoDocente = apellidoDocente;
	}

	public void setCodigoDocente(String codigoDocente) {
		this.codigoDocente = codigoDocente;
	}

	public void setCodigoDocenteUsuario(String codigoDocenteUsuario) {
		this.codigoDocenteUsuario = codigoDocenteUsuario;
	}

	public void setCodigoTipoUsuario(String codigoTipoUsuario) {
		this.codigoTipoUsuario = codigoTipoUsuario;
	}

	public String getDni() {
		return dni;
	}

	public void setDni(String dni) {
		this.dni = dni;
	}

	public String getNombreDocente() {
		return nombreDocente;
	}

	public void setNombreDocente(String nombreDocente) {
		this.nombreDocente = nombreDocente;
	}

}
