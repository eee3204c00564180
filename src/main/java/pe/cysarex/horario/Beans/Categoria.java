/*
 * Mutable record for a category: an int id, the int id of its module, a name, an action string, an
 * int status and an int order, all stored as given with no validation.
 */
package pe.cysarex.horario.Beans;

public class Categoria {

	private String accionCategoria;
	/**
	 * estadoCategoria and ordenCategoria have setters only, so their values cannot be read back
	 * through this class.
	 */
	private int estadoCategoria;
	private int idCategoria;
	private int idModulo;
	private String nombreCategoria;
	private int ordenCategoria;

	public String getAccionCategoria() {
		return accionCategoria;
	}

	public void setAccionCategoria(String accionCategoria) {
		this.accionCategoria = accionCategoria;
	}

	public void setEstadoCategoria(int estadoCategoria) {
		this.estadoCategoria = estadoCategoria;
	}

	public int getIdCategoria() {
		return idCategoria;
	}

	public void setIdCategoria(int idCategoria) {
		this.idCategoria = idCategoria;
	}

	public int getIdModulo() {
		return idModulo;
	}

	public void setIdModulo(int idModulo) {
		this.idModulo = idModulo;
	}

	public String getNombreCategoria() {
		return nombreCategoria;
	}

	public void setNombreCategoria(String nombreCategoria) {
		this.nombreCategoria = nombreCategoria;
	}

	public void setOrdenCategoria(int ordenCategoria) {
		this.ordenCategoria = ordenCategoria;
	}

}
