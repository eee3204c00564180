/*
 * Mutable holder for an area record, with an int code, an int status and a name, each passed
 * through a plain getter and setter with no checks.
 */
package pe.cysarex.horario.Beans;

public class Area {

	private int codigoArea;
	private int estaArea;
	private String nombreArea;

	public int getCodigoArea() {
		return codigoArea;
	}

	public void setCodigoArea(int codigoArea) {
		this.codigoArea = codigoArea;
	}

	public int getEstaArea() {
		return estaArea;
	}

	public void setEstaArea(int estaArea) {
		this.estaArea = estaArea;
	}

	public String getNombreArea() {
		return nombreArea;
	}

	public void setNombreArea(String nombreArea) {
		this.nombreArea = nombreArea;
	}

}
