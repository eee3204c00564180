/*
 * Holds one section row together with the names of its centre, centre type, level, grade and grade
 * type. Codes, state and order are ints that default to 0. Names are strings that default to null.
 * The accessors copy values without validation.
 */
package pe.cysarex.horario.Beans;

public class Seccion {

	/**
	 * The parent codes (centro, grado, nivel, tipo grado) can be set but not read through this
	 * class; only codigoSeccion and estadoSeccion have int getters.
	 */
	private int codigoCentro;
	private int codigoGrado;
	private int codigoNivel;
	private int codigoSeccion;
	private int codigoTipoGrado;
	private int estadoSeccion;
	/**
	 * Names are stored beside the codes, and setting a code here does not update the matching
	 * name, so set both together.
	 */
	private String nombreCentro;
	private String nombreGrado;
	private String nombreNivel;
	private String nombreSeccion;
	private String nombreTipoCentro;
	private String nombreTipoGrado;
	/**
	 * Order value with only a setter.
	 */
	private int ordenSeccion;

	public void setCodigoCentro(int codigoCentro) {
		this.codigoCentro = codigoCentro;
	}

	public void setCodigoGrado(int codigoGrado) {
		this.codigoGrado = codigoGrado;
	}

	public void setCodigoNivel(int codigoNivel) {
		this.codigoNivel = codigoNivel;
	}

	public int getCodigoSeccion() {
		return codigoSeccion;
	}

	public void setCodigoSeccion(int codigoSeccion) {
		this.codigoSeccion = codigoSeccion;
	}

	public void setCodigoTipoGrado(int codigoTipoGrado) {
		this.codigoTipoGrado = codigoTipoGrado;
	}

	public int getEstadoSeccion() {
		return estadoSeccion;
	}

	public void setEstadoSeccion(int estadoSeccion) {
		this.estadoSeccion = estadoSeccion;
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

	public String getNombreSeccion() {
		return nombreSeccion;
	}

	public void setNombreSeccion(String nombreSeccion) {
		this.nombreSeccion = nombreSeccion;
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

	public void setOrdenSeccion(int ordenSeccion) {
		this.ordenSeccion = ordenSeccion;
	}

}
