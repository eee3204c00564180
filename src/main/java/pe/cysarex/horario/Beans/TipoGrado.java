/*
 * Holds one grade type with the names of its centre, level and centre type. Only the centre code
 * is write-only; the grade type code, the state and all four names have getters. Nothing is
 * validated on the way in.
 */
package pe.cysarex.horario.Beans;

public class TipoGrado {

	private int codigoCentro;
	private int codigoTipoGrado;
	private int estadoTipoGrado;
	private String nombreCentro;
	/**
	 * A level name is stored but no level code, so this class carries the level by name only.
	 */
	private String nombreNivel;
	private String nombreTipoCentro;
	private String nombreTipoGrado;

	public void setCodigoCentro(int codigoCentro) {
		this.codigoCentro = codigoCentro;
	}

	public int getCodigoTipoGrado() {
		return codigoTipoGrado;
	}

	public void setCodigoTipoGrado(int codigoTipoGrado) {
		this.codigoTipoGrado = codigoTipoGrado;
	}

	public int getEstadoTipoGrado() {
		return estadoTipoGrado;
	}

	public void setEstadoTipoGrado(int estadoTipoGrado) {
		this.estadoTipoGrado = estadoTipoGrado;
	}

	public String getNombreCentro() {
		return nombreCentro;
	}

	public void setNombreCentro(String nombreCentro) {
		this.nombreCentro = nombreCentro;
	}

	public String getNombreNivel() {
		return nombreNivel;
	}

	public void setNombreNivel(String nombreNivel) {
		this.nombreNivel = nombreNivel;
	}

	public String getNombreTipoCentro() {
		return nombreTipoCentro;
	}

	public void setNombreTipoCentro(String nombreTipoCentro) {
		this.nombreTipoCentro = nombreTipoCentro;
	}

	public String getNombreTipoGrado() {
		return nombreTipoGrado;
	}

	public void setNombreTipoGrado(String nombreTipoGrado) {
		this.nombreTipoGrado = nombreTipoGrado;
	}

}
