/*
 * Mutable record for a grade: int codes for the grade, its center, level and grade type, an int
 * status and order, and String names for the grade, center, level, center type and grade type.
 * Getters exist only for the grade code, the status and the names. The other int codes and the
 * order can only be set.
 */
package pe.cysarex.horario.Beans;

public class Grado {

	/**
	 * These codes are ints, whereas Aula keeps codigoGrado, codigoNivel and codigoCentro as
	 * Strings. Integer.parseInt throws NumberFormatException if such a String is null or not a
	 * number.
	 */
	private int codigoCentro;
	private int codigoGrado;
	private int codigoNivel;
	private int codigoTipoGrado;
	private int estadoGrado;
	private String nombreCentro;
	private String nombreGrado;
	private String nombreNivel;
	private String nombreTipoCentro;
	private String nombreTipoGrado;
	private int ordenGrado;

	public void setCodigoCentro(int codigoCentro) {
		this.codigoCentro = codigoCentro;
	}

	public int getCodigoGrado() {
		return codigoGrado;
	}

	public void setCodigoGrado(int codigoGrado) {
		this.codigoGrado = codigoGrado;
	}

	public void setCodigoNivel(int codigoNivel) {
		this.codigoNivel = codigoNivel;
	}

	public void setCodigoTipoGrado(int codigoTipoGrado) {
		this.codigoTipoGrado = codigoTipoGrado;
	}

	public int getEstadoGrado() {
		return estadoGrado;
	}

	public void setEstadoGrado(int estadoGrado) {
		this.estadoGrado = estadoGrado;
	}

	public String getNombreCentro() {
		return nombreCentro;
	}

	public void setNombreCentro(String nombreCentro) {
		this.nombreCentro = nombreCentro;
	}

	public String getNombreGrado() {
		return nombreGrado;
	}

	public void setNombreGrado(String nombreGrado) {
		this.nombreGrado = nombreGrado;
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

	public void setOrdenGrado(int ordenGrado) {
		this.ordenGrado = ordenGrado;
	}

}
