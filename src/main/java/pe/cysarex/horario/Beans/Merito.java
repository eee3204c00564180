/*
 * Carries one row of teacher scores for a period: codes, names, an average and five separate
 * scores, all stored as strings. Each accessor stores or returns its value unchanged, with no
 * parsing or checking. Any numeric format is whatever the caller put in, and unset fields read as
 * null.
 */
package pe.cysarex.horario.Beans;

public class Merito {

	/**
	 * Free text with no format enforced by this class.
	 */
	private String cadena;
	/**
	 * Stored as a String, unlike the int period code in PeriodoAcademico, so moving a code between
	 * the two needs parsing; this field and nombrePeriodo have setters only.
	 */
	private String codigoPeriodo;
	private String codigoProfesor;
	private String nombrePeriodo;
	private String nombreProfesor;
	/**
	 * Held as text like every score here; nothing in this class derives it from the five puntaje
	 * fields, so the caller must keep them consistent.
	 */
	private String promedio;
	private String puntajeAsistencia;
	private String puntajeEncuesta;
	private String puntajeExamen;
	private String puntajeMateriales;
	private String puntajePlana;

	public String getCadena() {
		return cadena;
	}

	public void setCadena(String cadena) {
		this.cadena = cadena;
	}

	public void setCodigoPeriodo(String codigoPeriodo) {
		this.codigoPeriodo = codigoPeriodo;
	}

	public String getCodigoProfesor() {
		return codigoProfesor;
	}

	public void setCodigoProfesor(String codigoProfesor) {
		this.codigoProfesor = codigoProfesor;
	}

	public void setNombrePeriodo(String nombrePeriodo) {
		this.nombrePeriodo = nombrePeriodo;
	}

	public String getNombreProfesor() {
		return nombreProfesor;
	}

	public void setNombreProfesor(String nombreProfesor) {
		this.nombreProfesor = nombreProfesor;
	}

	public String getPromedio() {
		return promedio;
	}

	public void setPromedio(String promedio) {
		this.promedio = promedio;
	}

	public String getPuntajeAsistencia() {
		return puntajeAsistencia;
	}

	public void setPuntajeAsistencia(String puntajeAsistencia) {
		this.puntajeAsistencia = puntajeAsistencia;
	}

	public String getPuntajeEncuesta() {
		return puntajeEncuesta;
	}

	public void setPuntajeEncuesta(String puntajeEncuesta) {
		this.puntajeEncuesta = puntajeEncuesta;
	}

	public String getPuntajeExamen() {
		return puntajeExamen;
	}

	public void setPuntajeExamen(String puntajeExamen) {
		this.puntajeExamen = puntajeExamen;
	}

	public String getPuntajeMateriales() {
		return puntajeMateriales;
	}

	public void setPuntajeMateriales(String puntajeMateriales) {
		this.puntajeMateriales = puntajeMateriales;
	}

	public String getPuntajePlana() {
		return puntajePlana;
	}

	public void setPuntajePlana(String puntajePlana) {
		this.puntajePlana = puntajePlana;
	}

}
