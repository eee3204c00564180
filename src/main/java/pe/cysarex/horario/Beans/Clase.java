/*
 * Plain holder for a class record with an int code and a name, each passed through a getter and
 * setter unchanged.
 */
package pe.cysarex.horario.Beans;

public class Clase {

	private int codigoClase;
	private String nombreClase;

	public int getCodigoClase() {
		return codigoClase;
	}

	public void setCodigoClase(int codigoClase) {
		this.codigoClase = codigoClase;
	}

	public String getNombreClase() {
		return nombreClase;
	}

	public void setNombreClase(String nombreClase) {
		this.nombreClase = nombreClase;
	}

}
