/*
 * Holds one centre type: an int code and state and a string name, each with a plain getter and
 * setter and no checks. Unset ints read 0 and the name reads null.
 */
package pe.cysarex.horario.Beans;

public class TipoCentro {

	private int codigoTipoCentro;
	private int estadoTipoCentro;
	private String nombreTipoCentro;

	public int getCodigoTipoCentro() {
		return codigoTipoCentro;
	}

	public void setCodigoTipoCentro(int codigoTipoCentro) {
		this.codigoTipoCentro = codigoTipoCentro;
	}

	public int getEstadoTipoCentro() {
		return estadoTipoCentro;
	}

	public void setEstadoTipoCentro(int estadoTipoCentro) {
		this.estadoTipoCentro = estadoTipoCentro;
	}

	public String getNombreTipoCentro() {
		return nombreTipoCentro;
	}

	public void setNombreTipoCentro(String nombreTipoCentro) {
		this.nombreTipoCentro = nombreTipoCentro;
	}

}
