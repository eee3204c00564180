/*
 * Serializable flat record for schedule data. It holds the armarHoraio_ values, the gA_ values and
 * a per-slot entry with course, teacher, classroom, day, times and block position (the h_ fields
 * and those ending in _HorarioCursoDoc). It also holds display names for the sede, shift, level,
 * grade, section and course. Every field is independent and stored unchanged, and none is computed
 * from another, so callers must set each field they later read. Until set, fields keep Java
 * defaults: null for Strings and 0 for the four ints.
 */
package pe.cysarex.horario.Beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
 * removing or retyping a field changes it, and instances serialized before such a change then fail
 * to deserialize with InvalidClassException.
 */
@SuppressWarnings("serial")
public class Horario implements Serializable {

	/**
	 * The armarHoraio_ values have setters only. Because the fields are not transient they are
	 * carried in serialized form, but no getter on this class reads them.
	 */
	private String armarHoraio_cadena;
	private String armarHoraio_cadenaAulas;
	private int armarHoraio_cantidad;
	private String armarHoraio_codAulas;
	private int armarHoraio_codBlo;
	private int armarHoraio_codGru;
	private String armarHoraio_codigo;
	/**
	 * cadena has both accessors and is separate from armarHoraio_cadena, armarHoraio_cadenaAulas
	 * and gA_cadena, so setting one leaves the others unchanged.
	 */
	private String cadena;
	/**
	 * The _HorarioCursoDoc fields and the h_ fields both describe a slot's classroom, course,
	 * teacher, day and times. They are distinct fields, so a value written to
	 * codAula_HorarioCursoDoc is not visible through getH_codigoAula.
	 */
	private String codAula_HorarioCursoDoc;
	private String codHorarioCursoDoc;
	private String codidoCurso_HorarioCursoDoc;
	private String codigoDocente_HorarioCursoDoc;
	/**
	 * codigoGrupo, codigoPlana, codigoSede and codigoTurno can only be set; the readable group and
	 * shift codes are h_codigoGrupo and h_codigoTurno.
	 */
	private String codigoGrupo;
	private String codigoPlana;
	private String codigoSede;
	private String codigoTurno;
	private String dia_HorarioCursoDoc;
	private String gA_cadena;
	/**
	 * gA_cantidad is a String, unlike armarHoraio_cantidad, which is an int, so the two cannot be
	 * copied across without conversion.
	 */
	private String gA_cantidad;
	private String gA_codigoGrupoAula;
	/**
	 * Under JavaBeans naming, getGTS and getGA_cadena map to properties named GTS and GA_cadena,
	 * not gTS and gA_cadena, because the first two letters after "get" are uppercase. Expressions
	 * that bind by property name need that form.
	 */
	private String gTS;
	private String h_accion;
	private String h_apellidosDocente;
	private String h_clase;
	private String h_codigoAula;
	private String h_codigoCurso;
	private String h_codigoDocente;
	private String h_codigoGrupo;
	private String h_codigoHorarioCursoDocente;
	private String h_codigoTurno;
	/**
	 * h_codigoUsuario and h_periodo have setters only, while h_nombreUsuario has both a getter and
	 * a setter.
	 */
	private String h_codigoUsuario;
	private String h_dia;
	private String h_estado;
	/**
	 * h_fecha and h_hora are unparsed Strings, so no date or time format is enforced and comparing
	 * them sorts as text.
	 */
	private String h_fecha;
	private String h_hora;
	private String h_horarioFinal;
	/**
	 * Start and end times are Strings with no order check, so an end earlier than the start is
	 * stored as given.
	 */
	private String h_horarioInicio;
	private String h_nombreCurso;
	private String h_nombreDocente;
	private String h_nombreGrupo;
	private String h_nombreUsuario;
	private String h_periodo;
	/**
	 * Block positions are Strings too, and "10" sorts before "2" as text, so parse them before
	 * ordering slots by number.
	 */
	private String h_posicionBloque;
	private String hfin_HorarioCursoDoc;
	private String hini_HorarioCursoDoc;
	/**
	 * maxGrupo is an int, matching Aula but not Grupo, which keeps maximoGrupo as a String.
	 */
	private int maxGrupo;
	private String nombreCurso;
	/**
	 * nombreGrado, nombreSeccion and nombreTipoGrado have setters only, while nombreNivel,
	 * nombreSede, nombreTurno and nombreCurso can also be read back.
	 */
	private String nombreGrado;
	private String nombreNivel;
	private String nombreSeccion;
	private String nombreSede;
	private String nombreTipoGrado;
	private String nombreTurno;
	private String posicionBloque_HorarioCursoDoc;

	public void setArmarHoraio_cadena(String armarHoraio_cadena) {
		this.armarHoraio_cadena = armarHoraio_cadena;
	}

	public void setArmarHoraio_cadenaAulas(String armarHoraio_cadenaAulas) {
		this.armarHoraio_cadenaAulas = armarHoraio_cadenaAulas;
	}

	public void setArmarHoraio_cantidad(int armarHoraio_cantidad) {
		this.armarHoraio_cantidad = armarHoraio_cantidad;
	}

	public void setArmarHoraio_codAulas(String armarHoraio_codAulas) {
		this.armarHoraio_codAulas = armarHoraio_codAulas;
	}

	public void setArmarHoraio_codBlo(int armarHoraio_codBlo) {
		this.armarHoraio_codBlo = armarHoraio_codBlo;
	}

	public void setArmarHoraio_codGru(int armarHoraio_codGru) {
		this.armarHoraio_codGru = armarHoraio_codGru;
	}

	public void setArmarHoraio_codigo(String armarHoraio_codigo) {
		this.armarHoraio_codigo = armarHoraio_codigo;
	}

	public String getCadena() {
		return cadena;
	}

	public void setCadena(String cadena) {
		this.cadena = cadena;
	}

	public void setCodAula_HorarioCursoDoc(String codAula_HorarioCursoDoc) {
		this.codAula_HorarioCursoDoc = codAula_HorarioCursoDoc;
	}

	public String getCodHorarioCursoDoc() {
		return codHorarioCursoDoc;
	}

	public void setCodHorarioCursoDoc(String codHorarioCursoDoc) {
		this.codHorarioCursoDoc = codHorarioCursoDoc;
	}

	public String getCodidoCurso_HorarioCursoDoc() {
		return codidoCurso_HorarioCursoDoc;
	}

	public void setCodidoCurso_HorarioCursoDoc(String codidoCurso_HorarioCursoDoc) {
		this.codidoCurso_HorarioCursoDoc = codidoCurso_HorarioCursoDoc;
	}

	public String getCodigoDocente_HorarioCursoDoc() {
		return codigoDocente_HorarioCursoDoc;
	}

	public void setCodigoDocente_HorarioCursoDoc(String codigoDocente_HorarioCursoDoc) {
		this.codigoDocente_HorarioCursoDoc = codigoDocente_HorarioCursoDoc;
	}

	public void setCodigoGrupo(String codigoGrupo) {
		this.codigoGrupo = codigoGrupo;
	}

	public void setCodigoPlana(String codigoPlana) {
		this.codigoPlana = codigoPlana;
	}

	public void setCodigoSede(String codigoSede) {
		this.codigoSede = codigoSede;
	}

	public void setCodigoTurno(String codigoTurno) {
		this.codigoTurno = codigoTurno;
	}

	public String getDia_HorarioCursoDoc() {
		return dia_HorarioCursoDoc;
	}

	public void setDia_HorarioCursoDoc(String dia_HorarioCursoDoc) {
		this.dia_HorarioCursoDoc = dia_HorarioCursoDoc;
	}

	public String getGA_cadena() {
		return gA_cadena;
	}

	public void setGA_cadena(String gA_cadena) {
		this.gA_cadena = gA_cadena;
	}

	public String getGA_cantidad() {
		return gA_cantidad;
	}

	public void setGA_cantidad(String gA_cantidad) {
		this.gA_cantidad = gA_cantidad;
	}

	public void setGA_codigoGrupoAula(String gA_codigoGrupoAula) {
		this.gA_codigoGrupoAula = gA_codigoGrupoAula;
	}

	public String getGTS() {
		return gTS;
	}

	public void setGTS(String gTS) {
		this.gTS = gTS;
	}

	public String getH_accion() {
		return h_accion;
	}

	public void setH_accion(String h_accion) {
		this.h_accion = h_accion;
	}

	public String getH_apellidosDocente() {
		return h_apellidosDocente;
	}

	public void setH_apellidosDocente(String h_apellidosDocente) {
		this.h_apellidosDocente = h_apellidosDocente;
	}

	public String getH_clase() {
		return h_clase;
	}

	public void setH_clase(String h_clase) {
		this.h_clase = h_clase;
	}

	public String getH_codigoAula() {
		return h_codigoAula;
	}

	public void setH_codigoAula(String h_codigoAula) {
		this.h_codigoAula = h_codigoAula;
	}

	public String getH_codigoCurso() {
		return h_codigoCurso;
	}

	public void setH_codigoCurso(String h_codigoCurso) {
		this.h_codigoCurso = h_codigoCurso;
	}

	public String getH_codigoDocente() {
		return h_codigoDocente;
	}

	public void setH_codigoDocente(String h_codigoDocente) {
		this.h_codigoDocente = h_codigoDocente;
	}

	public String getH_codigoGrupo() {
		return h_codigoGrupo;
	}

	public void setH_codigoGrupo(String h_codigoGrupo) {
		this.h_codigoGrupo = h_codigoGrupo;
	}

	public String getH_codigoHorarioCursoDocente() {
		return h_codigoHorarioCursoDocente;
	}

	public void setH_codigoHorarioCursoDocente(String h_codigoHorarioCursoDocente) {
		this.h_codigoHorarioCursoDocente = h_codigoHorarioCursoDocente;
	}

	public String getH_codigoTurno() {
		return h_codigoTurno;
	}

	public void setH_codigoTurno(String h_codigoTurno) {
		this.h_codigoTurno = h_codigoTurno;
	}

	public void setH_codigoUsuario(String h_codigoUsuario) {
		this.h_codigoUsuario = h_codigoUsuario;
	}

	public String getH_dia() {
		return h_dia;
	}

	public void setH_dia(String h_dia) {
		this.h_dia = h_dia;
	}

	public String getH_estado() {
		return h_estado;
	}

	public void setH_estado(String h_estado) {
		this.h_estado = h_estado;
	}

	public String getH_fecha() {
		return h_fecha;
	}

	public void setH_fecha(String h_fecha) {
		this.h_fecha = h_fecha;
	}

	public String getH_hora() {
		return h_hora;
	}

	public void setH_hora(String h_hora) {
		this.h_hora = h_hora;
	}

	public String getH_horarioFinal() {
		return h_horarioFinal;
	}

	public void setH_horarioFinal(String h_horarioFinal) {
		this.h_horarioFinal = h_horarioFinal;
	}

	public String getH_horarioInicio() {
		return h_horarioInicio;
	}

	public void setH_horarioInicio(String h_horarioInicio) {
		this.h_horarioInicio = h_horarioInicio;
	}

	public String getH_nombreCurso() {
		return h_nombreCurso;
	}

	public void setH_nombreCurso(String h_nombreCurso) {
		this.h_nombreCurso = h_nombreCurso;
	}

	public String getH_nombreDocente() {
		return h_nombreDocente;
	}

	public void setH_nombreDocente(String h_nombreDocente) {
		this.h_nombreDocente = h_nombreDocente;
	}

	public String getH_nombreGrupo() {
		return h_nombreGrupo;
	}

	public void setH_nombreGrupo(String h_nombreGrupo) {
		this.h_nombreGrupo = h_nombreGrupo;
	}

	public String getH_nombreUsuario() {
		return h_nombreUsuario;
	}

	public void setH_nombreUsuario(String h_nombreUsuario) {
		this.h_nombreUsuario = h_nombreUsuario;
	}

	public void setH_periodo(String h_periodo) {
		this.h_periodo = h_periodo;
	}

	public String getH_posicionBloque() {
		return h_posicionBloque;
	}

	public void setH_posicionBloque(String h_posicionBloque) {
		this.h_posicionBloque = h_posicionBloque;
	}

	public String getHfin_HorarioCursoDoc() {
		return hfin_HorarioCursoDoc;
	}

	public void setHfin_HorarioCursoDoc(String hfin_HorarioCursoDoc) {
		this.hfin_HorarioCursoDoc = hfin_HorarioCursoDoc;
	}

	public String getHini_HorarioCursoDoc() {
		return hini_HorarioCursoDoc;
	}

	public void setHini_HorarioCursoDoc(String hini_HorarioCursoDoc) {
		this.hini_HorarioCursoDoc = hini_HorarioCursoDoc;
	}

	public int getMaxGrupo() {
		return maxGrupo;
	}

	public void setMaxGrupo(int maxGrupo) {
		this.maxGrupo = maxGrupo;
	}

	public String getNombreCurso() {
		return nombreCurso;
	}

	public void setNombreCurso(String nombreCurso) {
		this.nombreCurso = nombreCurso;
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

	public void setNombreSeccion(String nombreSeccion) {
		this.nombreSeccion = nombreSeccion;
	}

	public String getNombreSede() {
		return nombreSede;
	}

	public void setNombreSede(String nombreSede) {
		this.nombreSede = nombreSede;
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

	public void setPosicionBloque_HorarioCursoDoc(String posicionBloque_HorarioCursoDoc) {
		this.posicionBloque_HorarioCursoDoc = posicionBloque_HorarioCursoDoc;
	}

}
