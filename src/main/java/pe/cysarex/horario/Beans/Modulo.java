/*
 * Mutable holder for one module entry: an int id, state and display order, plus name, icon and
 * action strings. The accessors copy values in and out without checks. Ints default to 0 and
 * strings to null until set.
 */
package pe.cysarex.horario.Beans;

public class Modulo {

	private String accionModulo;
	/**
	 * State and order have setters only, so a holder of a Modulo can write them but not read them
	 * back through this class.
	 */
	private int estadoModulo;
	private String iconoModulo;
	private int idModulo;
	private String nombreModulo;
	private int ordenModulo;

	public String getAccionModulo() {
		return accionModulo;
	}

	public void setAccionModulo(String accionModulo) {
		this.accionModulo = accionModulo;
	}

	public void setEstadoModulo(int estadoModulo) {
		this.estadoModulo = estadoModulo;
	}

	public String getIconoModulo() {
		return iconoModulo;
	}

	public void setIconoModulo(String iconoModulo) {
		this.iconoModulo = iconoModulo;
	}

	public int getIdModulo() {
		return idModulo;
	}

	public void setIdModulo(int idModulo) {
		this.idModulo = idModulo;
	}

	public String getNombreModulo() {
		return nombreModulo;
	}

	public void setNombreModulo(String nombreModulo) {
		this.nombreModulo = nombreModulo;
	}

	public void setOrdenModulo(int ordenModulo) {
		this.ordenModulo = ordenModulo;
	}

}
