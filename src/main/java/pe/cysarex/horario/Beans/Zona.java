/*
 * Holds one zone: a string code, an int state and a string name, each with a plain getter and
 * setter and no validation.
 */
package pe.cysarex.horario.Beans;

public class Zona {

	private String codigoZona;
	private int estadoZona;
	private String nombreZona;

	public String getCodigoZona() {
		return codigoZona;
	}

	public void setCodigoZona(String codigoZona) {
		this.codigoZona = codigoZona;
	}

	public int getEstadoZona() {
		return estadoZona;
	}

	public void setEstadoZona(int estadoZona) {
		this.estadoZona = estadoZona;
	}

	public String getNombreZona() {
		return nombreZona;
	}

	public void setNombreZona(String nombreZona) {
		this.nombreZona = nombreZona;
	}

}
