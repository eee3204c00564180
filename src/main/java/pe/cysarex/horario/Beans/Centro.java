/*
 * Mutable record for a center: an int code, an int center-type code, an int status, and String
 * names for the center and its type.
 */
package pe.cysarex.horario.Beans;

public class Centro {

	private int codigoCentro;
	/**
	 * Of the type fields, only the code lacks a getter; the name is readable through
	 * getNombreTipoCentro. The two are set independently, and nothing keeps them in step.
	 */
	private int codigoTipoCentro;
	private int estadoCentro;
	private String nombreCentro;
	private String nombreTipoCentro;

	public int getCodigoCentro() {
		return codigoCentro;
	}

	public void setCodigoCentro(int codigoCentro) {
		this.codigoCentro = codigoCentro;
	}

	public void setCodigoTipoCentro(int codigoTipoCentro) {
		this.codigoTipoCentro = codigoTipoCentro;
	}

	public int getEstadoCentro() {
		return estadoCentro;
	}

	public void setEstadoCentro(int estadoCentro) {
		this.estadoCentro = estadoCentro;
	}

	public String getNombreCentro() {
		return nombreCentro;
	}

	public void setNombreCentro(String nombreCentro) {
		this.nombreCentro = nombreCentro;
	}

	public String getNombreTipoCentro() {
		return nombreTipoCentro;
	}

	public void setNombreTipoCentro(String nombreTipoCentro) {
		this.nombreTipoCentro = nombreTipoCentro;
	}

}
