/*
 * Mutable record for one classroom entry as a flat row: an int room code, then String codes and
 * display names for center, course, grade, group, local, level, section, center type, grade type
 * and shift, plus start and end times, a group limit and a status. Every value is stored and
 * returned unchanged. No field is derived from another, so a code and its matching name agree only
 * if the caller sets both.
 */
package pe.cysarex.horario.Beans;

public class Aula {

	/**
	 * Only a setter is declared for cadena, so the class offers no way to read it back.
	 */
	private String cadena;
	/**
	 * The room code is the only int identifier here and the other codes are Strings, so a numeric
	 * code such as 3 is held as "3". Callers must convert it before comparing it with the int
	 * codes in beans like Centro or Grado.
	 */
	private int codigoAula;
	private String codigoCentro;
	private String codigoCurso;
	private String codigoGrado;
	private String codigoGrupo;
	private String codigoHorarioCursoDocente;
	private String codigoLocal;
	private String codigoNivel;
	private String codigoSeccion;
	private String codigoTipoCentro;
	private String codigoTipoGrado;
	private String codigoTurno;
	private int estadoAula;
	/**
	 * Start and end times are free-form Strings with no parsing or order check, so a start of
	 * "10:00" with an end of "09:00" is accepted as is.
	 */
	private String horaFin;
	private String horaInicio;
	/**
	 * maxGrupo is an int here, while Grupo keeps its limit as a String, so moving a value between
	 * them needs an explicit conversion.
	 */
	private int maxGrupo;
	private String nombre;
	private String nombreCentro;
	private String nombreCurso;
	private String nombreGrado;
	private String nombreLocal;
	private String nombreNivel;
	private String nombreSeccion;
	private String nombreTipoCentro;
	private String nombreTipoGrado;
	private String nombreTurno;

	public void setCadena(String cadena) {
		this.cadena = cadena;
	}

	/**
	 * Returns 0 until setCodigoAula is called, because an int field starts at zero; the String
	 * getters return null in the same case.
	 */
	public int getCodigoAula() {
		return codigoAula;
	}

	public void setCodigoAula(int codigoAula) {
		this.codigoAula = codigoAula;
	}

	public void setCodigoCentro(String codigoCentro) {
		this.codigoCentro = codigoCentro;
	}

	public void setCodigoCurso(String codigoCurso) {
		this.codigoCurso = codigoCurso;
	}

	public void setCodigoGrado(String codigoGrado) {
		this.codigoGrado = codigoGrado;
	}

	public void setCodigoGrupo(String codigoGrupo) {
		this.codigoGrupo = codigoGrupo;
	}

	public void setCodigoHorarioCursoDocente(String codigoHorarioCursoDocente) {
		this.codigoHorarioCursoDocente = codigoHorarioCursoDocente;
	}

	public String getCodigoLocal() {
		return codigoLocal;
	}

	public void setCodigoLocal(String codigoLocal) {
		this.codigoLocal = codigoLocal;
	}

	public void setCodigoNivel(String codigoNivel) {
		this.codigoNivel = codigoNivel;
	}

	public void setCodigoSeccion(String codigoSeccion) {
		this.codigoSeccion = codigoSeccion;
	}

	public void setCodigoTipoCentro(String codigoTipoCentro) {
		this.codigoTipoCentro = codigoTipoCentro;
	}

	public void setCodigoTipoGrado(String codigoTipoGrado) {
		this.codigoTipoGrado = codigoTipoGrado;
	}

	public String getCodigoTurno() {
		return codigoTurno;
	}

	public void setCodigoTurno(String codigoTurno) {
		this.codigoTurno = codigoTurno;
	}

	public void setEstadoAula(int estadoAula) {
		this.estadoAula = estadoAula;
	}

	public String getHoraFin() {
		return horaFin;
	}

	public void setHoraFin(String horaFin) {
		this.horaFin = horaFin;
	}

	public String getHoraInicio() {
		return horaInicio;
	}

	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
	}

	public void setMaxGrupo(int maxGrupo) {
		this.maxGrupo = maxGrupo;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getNombreCentro() {
		return nombreCentro;
	}

	public void setNombreCentro(String nombreCentro) {
		this.nombreCentro = nombreCentro;
	}

	public String getNombreCurso() {
		return nombreCurso;
	}

	public void setNombreCurso(String nombreCurso) {
		this.nombreCurso = nombreCurso;
	}

	public String getNombreGrado() {
		return nombreGrado;
	}

	public void setNombreGrado(String nombreGrado) {
		this.nombreGrado = nombreGrado;
	}

	public String getNombreLocal() {
		return nombreLocal;
	}

	public void setNombreLocal(String nombreLocal) {
		this.nombreLocal = nombreLocal;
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

	public String getNombreTurno() {
		return nombreTurno;
	}

	public void setNombreTurno(String nombreTurno) {
		this.nombreTurno = nombreTurno;
	}

}
