/*
 * Holds one level row: its code, state, name and order, the centre's code and names, and a
 * separate set of docente-level code, state and name. Values pass through the accessors unchecked.
 * Ints start at 0 and strings at null.
 */
package pe.cysarex.horario.Beans;

public class Nivel {

	private int codigoCentro;
	private int codigoNivel;
	/**
	 * The docente code, state and name are separate from the level's own code and state, so
	 * setting one pair does not change the other; none of the three has a getter.
	 */
	private int codigoNivelDocente;
	private int estadoNivel;
	private int estadoNivelDocente;
	private String nombreCentro;
	private String nombreNivel;
	private String nombreNivelDocente;
	private String nombreTipoCentro;
	/**
	 * Order value with a setter only; because the int default is 0, an unset order and a real
	 * order of 0 look the same.
	 */
	private int ordenNivel;

	public void setCodigoCentro(int codigoCentro) {
		this.codigoCentro = codigoCentro;
	}

	public int getCodigoNivel() {
		return codigoNivel;
	}

	public void setCodigoNivel(int codigoNivel) {
		this.codigoNivel = codigoNivel;
	}

	public void setCodigoNivelDocente(int codigoNivelDocente) {
		this.codigoNivelDocente = codigoNivelDocente;
	}

	public int getEstadoNivel() {
		return estadoNivel;
	}

	public void setEstadoNivel(int estadoNivel) {
		this.estadoNivel = estadoNivel;
	}

	public void setEstadoNivelDocente(int estadoNivelDocente) {
		this.estadoNivelDocente = estadoNivelDocente;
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

	public void setNombreNivelDocente(String nombreNivelDocente) {
		this.nombreNivelDocente = nombreNivelDocente;
	}

	public String getNombreTipoCentro() {
		return nombreTipoCentro;
	}

	public void setNombreTipoCentro(String nombreTipoCentro) {
		this.nombreTipoCentro = nombreTipoCentro;
	}

	public void setOrdenNivel(int ordenNivel) {
		this.ordenNivel = ordenNivel;
	}

}
