/*
 * Mutable holder that pairs a teacher, given by a String code plus name and surname, with an int
 * area code and an int link code, all stored exactly as given.
 */
package pe.cysarex.horario.Beans;

public class AreaDocente {

	private String apellidoDocente;
	private int codigoArea;
	/**
	 * No getter is declared for this link code or for estado, so once set they cannot be read back
	 * through this class.
	 */
	private int codigoAreaDocente;
	private String codigoDocente;
	private int estado;
	private String nombreDocente;

	public String getApellidoDocente() {
		return apellidoDocente;
	}

	public void setApellidoDocente(String apellidoDocente) {
		this.apellidoDocente = apellidoDocente;
	}

	public int getCodigoArea() {
		return codigoArea;
	}

	public void setCodigoArea(int codigoArea) {
		this.codigoArea = codigoArea;
	}

	public void setCodigoAreaDocente(int codigoAreaDocente) {
		this.codigoAreaDocente = codigoAreaDocente;
	}

	public String getCodigoDocente() {
		return codigoDocente;
	}

	public void setCodigoDocente(String codigoDocente) {
		this.codigoDocente = codigoDocente;
	}

	public void setEstado(int estado) {
		this.estado = estado;
	}

	public String getNombreDocente() {
		return nombreDocente;
	}

	public void setNombreDocente(String nombreDocente) {
		this.nombreDocente = nombreDocente;
	}

}
