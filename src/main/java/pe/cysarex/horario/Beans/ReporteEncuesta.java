/*
 * Carries one survey report row in which every value is a string: teacher, day, class group, and
 * the survey and schedule periods. It also holds a set of p_-prefixed summary values, such as a
 * count, a score, a level, a shift and a campus. Accessors store and return the strings unchanged;
 * the count and the score are never parsed, so conversion and formatting fall to the caller. Unset
 * fields read as null.
 */
package pe.cysarex.horario.Beans;

public class ReporteEncuesta {

	/**
	 * cadenaGrupoAula, codigoGrupoAula and grupoAula are three independent strings; none is
	 * derived from the others.
	 */
	private String cadenaGrupoAula;
	private String codigoDia;
	/**
	 * codigoDocente and p_codigoDocente are two separate fields; setting one leaves the other
	 * unchanged.
	 */
	private String codigoDocente;
	private String codigoGrupoAula;
	/**
	 * Survey period and schedule period are kept apart, each with its own code and name, so one
	 * row can pair a survey from one period with a schedule from another.
	 */
	private String codigoPeriodoEncuesta;
	private String codigoPeriodoHorario;
	private String estadoActualEncuesta;
	private String grupoAula;
	private String nombreDia;
	private String nombreDocente;
	private String nombrePeriodoEncuesta;
	private String nombrePeriodoHorario;
	/**
	 * The count is held as text, so compare it numerically only after parsing: as strings, "10"
	 * sorts before "9".
	 */
	private String p_cantidadEncuestas;
	/**
	 * p_codigoDocente, p_codigoPlana and codigoGrupoAula have setters only; this class offers no
	 * getter for any of them.
	 */
	private String p_codigoDocente;
	private String p_codigoPlana;
	private String p_nivel;
	private String p_nombrePlana;
	/**
	 * The score is text, with no decimal format imposed here.
	 */
	private String p_puntaje;
	private String p_sede;
	private String p_turno;

	public String getCadenaGrupoAula() {
		return cadenaGrupoAula;
	}

	public void setCadenaGrupoAula(String cadenaGrupoAula) {
		this.cadenaGrupoAula = cadenaGrupoAula;
	}

	public String getCodigoDia() {
		return codigoDia;
	}

	public void setCodigoDia(String codigoDia) {
		this.codigoDia = codigoDia;
	}

	public String getCodigoDocente() {
		return codigoDocente;
	}

	public void setCodigoDocente(String codigoDocente) {
		this.codigoDocente = codigoDocente;
	}

	public void setCodigoGrupoAula(String codigoGrupoAula) {
		this.codigoGrupoAula = codigoGrupoAula;
	}

	public String getCodigoPeriodoEncuesta() {
		return codigoPeriodoEncuesta;
	}

	public void setCodigoPeriodoEncuesta(String codigoPeriodoEncuesta) {
		this.codigoPeriodoEncuesta = codigoPeriodoEncuesta;
	}

	public String getCodigoPeriodoHorario() {
		return codigoPeriodoHorario;
	}

	public void setCodigoPeriodoHorario(String codigoPeriodoHorario) {
		this.codigoPeriodoHorario = codigoPeriodoHorario;
	}

	public String getEstadoActualEncuesta() {
		return estadoActualEncuesta;
	}

	public void setEstadoActualEncuesta(String estadoActualEncuesta) {
		this.estadoActualEncuesta = estadoActualEncuesta;
	}

	public String getGrupoAula() {
		return grupoAula;
	}

	public void setGrupoAula(String grupoAula) {
		this.grupoAula = grupoAula;
	}

	public String getNombreDia() {
		return nombreDia;
	}

	public void setNombreDia(String nombreDia) {
		this.nombreDia = nombreDia;
	}

	public String getNombreDocente() {
		return nombreDocente;
	}

	public void setNombreDocente(String nombreDocente) {
		this.nombreDocente = nombreDocente;
	}

	public String getNombrePeriodoEncuesta() {
		return nombrePeriodoEncuesta;
	}

	public void setNombrePeriodoEncuesta(String nombrePeriodoEncuesta) {
		this.nombrePeriodoEncuesta = nombrePeriodoEncuesta;
	}

	public String getNombrePeriodoHorario() {
		return nombrePeriodoHorario;
	}

	public void setNombrePeriodoHorario(String nombrePeriodoHorario) {
		this.nombrePeriodoHorario = nombrePeriodoHorario;
	}

	public String getP_cantidadEncuestas() {
		return p_cantidadEncuestas;
	}

	public void setP_cantidadEncuestas(String p_cantidadEncuestas) {
		this.p_cantidadEncuestas = p_cantidadEncuestas;
	}

	public void setP_codigoDocente(String p_codigoDocente) {
		this.p_codigoDocente = p_codigoDocente;
	}

	public void setP_codigoPlana(String p_codigoPlana) {
		this.p_codigoPlana = p_codigoPlana;
	}

	public String getP_nivel() {
		return p_nivel;
	}

	public void setP_nivel(String p_nivel) {
		this.p_nivel = p_nivel;
	}

	public String getP_nombrePlana() {
		return p_nombrePlana;
	}

	public void setP_nombrePlana(String p_nombrePlana) {
		this.p_nombrePlana = p_nombrePlana;
	}

	public String getP_puntaje() {
		return p_puntaje;
	}

	public void setP_puntaje(String p_puntaje) {
		this.p_puntaje = p_puntaje;
	}

	public String getP_sede() {
		return p_sede;
	}

	public void setP_sede(String p_sede) {
		this.p_sede = p_sede;
	}

	public String getP_turno() {
		return p_turno;
	}

	public void setP_turno(String p_turno) {
		this.p_turno = p_turno;
	}

}
