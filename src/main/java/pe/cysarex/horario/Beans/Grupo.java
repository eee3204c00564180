/*
 * Mutable record for a group: an int code and status, plus String year, name, a cadena value and a
 * group limit.
 */
package pe.cysarex.horario.Beans;

public class Grupo {

	private String anio;
	private String cadena;
	private int codigo;
	private int estado;
	/**
	 * The limit is a String here but an int in Aula and Horario, so a value like "30" needs
	 * Integer.parseInt when it is moved across.
	 */
	private String maximoGrupo;
	private String nombreGrupo;

	public String getAnio() {
		return anio;
	}

	public void setAnio(String anio) {
		this.anio = anio;
	}

	public String getCadena() {
		return cadena;
	}

	public void setCadena(String cadena) {
		this.cadena = cadena;
	}

	public int getCodigo() {
		return codigo;
	}

	public void setCodigo(int codigo) {
		this.codigo = codigo;
	}

	public void setEstado(int estado) {
		this.estado = estado;
	}

	public String getMaximoGrupo() {
		return maximoGrupo;
	}

	public void setMaximoGrupo(String maximoGrupo) {
		this.maximoGrupo = maximoGrupo;
	}

	public String getNombreGrupo() {
		return nombreGrupo;
	}

	public void setNombreGrupo(String nombreGrupo) {
		this.nombreGrupo = nombreGrupo;
	}

}
