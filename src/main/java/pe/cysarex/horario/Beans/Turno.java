/*
 * Holds one shift: an int code, an int state and a string name; the code and name can be read
 * back, while the state can only be set.
 */
package pe.cysarex.horario.Beans;

public class Turno {

	private int codigoTurno;
	private int estadoTurno;
	private String nombreTurno;

	public int getCodigoTurno() {
		return codigoTurno;
	}

	public void setCodigoTurno(int codigoTurno) {
		this.codigoTurno = codigoTurno;
	}

	public void setEstadoTurno(int estadoTurno) {
		this.estadoTurno = estadoTurno;
	}

	public String getNombreTurno() {
		return nombreTurno;
	}

	public void setNombreTurno(String nombreTurno) {
		this.nombreTurno = nombreTurno;
	}

}
