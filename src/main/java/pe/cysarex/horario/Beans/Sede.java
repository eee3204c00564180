/*
 * Holds one campus: an int code and state and a string name; the state has a setter but no getter,
 * so it cannot be read back from this class.
 */
package pe.cysarex.horario.Beans;

public class Sede {

	private int codigoSede;
	private int estadoSede;
	private String nombreSede;

	public int getCodigoSede() {
		return codigoSede;
	}

	public void setCodigoSede(int codigoSede) {
		this.codigoSede = codigoSede;
	}

	public void setEstadoSede(int estadoSede) {
		this.estadoSede = estadoSede;
	}

	public String getNombreSede() {
		return nombreSede;
	}

	public void setNombreSede(String nombreSede) {
		this.nombreSede = nombreSede;
	}

}
