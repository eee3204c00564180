/*
 * Serializable holder for an academic period: an int code and state, with the year, name and start
 * and end dates kept as strings.
 */
package pe.cysarex.horario.Beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or changing
 * members makes instances serialized before the change fail to deserialize.
 */
@SuppressWarnings("serial")
public class PeriodoAcademico implements Serializable {

	private String anio;
	private int codigoPeriodo;
	private int estadoPeriodo;
	/**
	 * Dates are plain strings; this class neither parses them nor checks that the start comes
	 * before the end.
	 */
	private String fechaFinalPeriodo;
	private String fechaInicioPeriodo;
	private String nombrePeriodo;

	public String getAnio() {
		return anio;
	}

	public void setAnio(String anio) {
		this.anio = anio;
	}

	public int getCodigoPeriodo() {
		return codigoPeriodo;
	}

	public void setCodigoPeriodo(int codigoPeriodo) {
		this.codigoPeriodo = codigoPeriodo;
	}

	public int getEstadoPeriodo() {
		return estadoPeriodo;
	}

	public void setEstadoPeriodo(int estadoPeriodo) {
		this.estadoPeriodo = estadoPeriodo;
	}

	public String getFechaFinalPeriodo() {
		return fechaFinalPeriodo;
	}

	public void setFechaFinalPeriodo(String fechaFinalPeriodo) {
		this.fechaFinalPeriodo = fechaFinalPeriodo;
	}

	public String getFechaInicioPeriodo() {
		return fechaInicioPeriodo;
	}

	public void setFechaInicioPeriodo(String fechaInicioPeriodo) {
		this.fechaInicioPeriodo = fechaInicioPeriodo;
	}

	public String getNombrePeriodo() {
		return nombrePeriodo;
	}

	public void setNombrePeriodo(String nombrePeriodo) {
		this.nombrePeriodo = nombrePeriodo;
	}

}
