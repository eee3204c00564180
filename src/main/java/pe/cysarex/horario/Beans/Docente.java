/*
 * Wide mutable record for teacher-related data: personal details such as document number, phones,
 * address and email; location codes and names; course, area and plana names; survey and exam
 * results; and report fields with date, reason and reply. Every field is independent. A setter
 * stores its argument and the matching getter returns it unchanged, with no derived values or
 * checks. Fields that are never set keep Java defaults, null for Strings and 0 for ints.
 */
package pe.cysarex.horario.Beans;

public class Docente {

	/**
	 * Two naming styles exist side by side for similar data: ape_pro, cod_pro and nom_pro next to
	 * nombreDocente, codigoDocente and nombrePro. They are separate fields, so setting cod_pro
	 * leaves codigoPro and codigoDocente untouched.
	 */
	private String ape_pro;
	private String apellidosDocentePrimaria;
	private String argumento;
	/**
	 * Both strings are stored as single values, and this class does no splitting or joining on
	 * them.
	 */
	private String cadenaCodigoDocentePri;
	private String cadenaCodigoDocenteSec;
	/**
	 * cantidad is an int with no range check, so zero or negative values are stored as given.
	 */
	private int cantidad;
	private String cell;
	/**
	 * cod_pro is a String while codigoPro is an int, so the same number, say 7, is held as "7" in
	 * one and 7 in the other. Converting between them is left to the caller.
	 */
	private String cod_pro;
	private int cod_tip;
	private String codDato;
	private String codDocenteId;
	private String codigoCargo;
	/**
	 * codigoDep and codigoDis are ints paired with the String names nombreDep and nombreDDis. Each
	 * is set separately, and nothing keeps a code and its name in step.
	 */
	private int codigoDep;
	private int codigoDis;
	private String codigoDocente;
	private String codigoDocentePrimaria;
	private String codigoEncuesta;
	private String codigoInforme;
	private int codigoPro;
	private String codigoSede;
	/**
	 * correo is stored exactly as given, with no email format check.
	 */
	private String correo;
	private String direccion;
	/**
	 * Document number and phone values are Strings, which keeps leading zeros: "0123" stays
	 * "0123", where an int would hold 123.
	 */
	private String dni;
	private String est_pro;
	/**
	 * estado, est_pro and estadoInforme have setters only and no getters, so they are write-only
	 * through this class.
	 */
	private String estado;
	private String estadoInforme;
	/**
	 * The report date is an unparsed String, so no format is enforced and any ordering by it is
	 * plain text ordering.
	 */
	private String fechaInforme;
	private String motivo;
	private String nom_pro;
	/**
	 * nombreArea and nombrePlana can be set but have no getters here.
	 */
	private String nombreArea;
	private String nombreCurso;
	private String nombreDDis;
	private String nombreDep;
	private String nombreDocente;
	private String nombreDocentePrimaria;
	private String nombreEncuesta;
	private String nombrePlana;
	private String nombrePro;
	private String nombreSede;
	/**
	 * Survey mark, exam mark and score are Strings, so comparing them as text orders by
	 * characters, not by value: "9" sorts after "10" because '9' is greater than '1'. Parse them
	 * to numbers before any numeric comparison.
	 */
	private String notaEncuesta;
	private String notaExamen;
	private String puntaje;
	private String respuestaInforme;
	private String telefono;
	/**
	 * zona, like the other location fields, is a free String with no validation.
	 */
	private String zona;

	public String getApe_pro() {
		return ape_pro;
	}

	public void setApe_pro(String ape_pro) {
		this.ape_pro = ape_pro;
	}

	public String getApellidosDocentePrimaria() {
		return apellidosDocentePrimaria;
	}

	public void setApellidosDocentePrimaria(String apellidosDocentePrimaria) {
		this.apellidosDocentePrimaria = apellidosDocentePrimaria;
	}

	public String getArgumento() {
		return argumento;
	}

	public void setArgumento(String argumento) {
		this.argumento = argumento;
	}

	public String getCadenaCodigoDocentePri() {
		return cadenaCodigoDocentePri;
	}

	public void setCadenaCodigoDocentePri(String cadenaCodigoDocentePri) {
		this.cadenaCodigoDocentePri = cadenaCodigoDocentePri;
	}

	public String getCadenaCodigoDocenteSec() {
		return cadenaCodigoDocenteSec;
	}

	public void setCadenaCodigoDocenteSec(String cadenaCodigoDocenteSec) {
		this.cadenaCodigoDocenteSec = cadenaCodigoDocenteSec;
	}

	public int getCantidad() {
		return cantidad;
	}

	public void setCantidad(int cantidad) {
		this.cantidad = cantidad;
	}

	public String getCell() {
		return cell;
	}

	public void setCell(String cell) {
		this.cell = cell;
	}

	public String getCod_pro() {
		return cod_pro;
	}

	public void setCod_pro(String cod_pro) {
		this.cod_pro = cod_pro;
	}

	public int getCod_tip() {
		return cod_tip;
	}

	public void setCod_tip(int cod_tip) {
		this.cod_tip = cod_tip;
	}

	public void setCodDato(String codDato) {
		this.codDato = codDato;
	}

	public String getCodDocenteId() {
		return codDocenteId;
	}

	public void setCodDocenteId(String codDocenteId) {
		this.codDocenteId = codDocenteId;
	}

	public String getCodigoCargo() {
		return codigoCargo;
	}

	public void setCodigoCargo(String codigoCargo) {
		this.codigoCargo = codigoCargo;
	}

	public int getCodigoDep() {
		return codigoDep;
	}

	public void setCodigoDep(int codigoDep) {
		this.codigoDep = codigoDep;
	}

	public int getCodigoDis() {
		return codigoDis;
	}

	public void setCodigoDis(int codigoDis) {
		this.codigoDis = codigoDis;
	}

	public String getCodigoDocente() {
		return codigoDocente;
	}

	public void setCodigoDocente(String codigoDocente) {
		this.codigoDocente = codigoDocente;
	}

	public String getCodigoDocentePrimaria() {
		return codigoDocentePrimaria;
	}

	public void setCodigoDocentePrimaria(String codigoDocentePrimaria) {
		this.codigoDocentePrimaria = codigoDocentePrimaria;
	}

	public String getCodigoEncuesta() {
		return codigoEncuesta;
	}

	public void setCodigoEncuesta(String codigoEncuesta) {
		this.codigoEncuesta = codigoEncuesta;
	}

	public String getCodigoInforme() {
		return codigoInforme;
	}

	public void setCodigoInforme(String codigoInforme) {
		this.codigoInforme = codigoInforme;
	}

	public int getCodigoPro() {
		return codigoPro;
	}

	public void setCodigoPro(int codigoPro) {
		this.codigoPro = codigoPro;
	}

	public String getCodigoSede() {
		return codigoSede;
	}

	public void setCodigoSede(String codigoSede) {
		this.codigoSede = codigoSede;
	}

	public String getCorreo() {
		return correo;
	}

	public void setCorreo(String correo) {
		this.correo = correo;
	}

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public String getDni() {
		return dni;
	}

	public void setDni(String dni) {
		this.dni = dni;
	}

	public void setEst_pro(String est_pro) {
		this.est_pro = est_pro;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public void setEstadoInforme(String estadoInforme) {
		this.estadoInforme = estadoInforme;
	}

	public String getFechaInforme() {
		return fechaInforme;
	}

	public void setFechaInforme(String fechaInforme) {
		this.fechaInforme = fechaInforme;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public String getNom_pro() {
		return nom_pro;
	}

	public void setNom_pro(String nom_pro) {
		this.nom_pro = nom_pro;
	}

	public void setNombreArea(String nombreArea) {
		this.nombreArea = nombreArea;
	}

	public String getNombreCurso() {
		return nombreCurso;
	}

	public void setNombreCurso(String nombreCurso) {
		this.nombreCurso = nombreCurso;
	}

	public String getNombreDDis() {
		return nombreDDis;
	}

	public void setNombreDDis(String nombreDDis) {
		this.nombreDDis = nombreDDis;
	}

	public String getNombreDep() {
		return nombreDep;
	}

	public void setNombreDep(String nombreDep) {
		this.nombreDep = nombreDep;
	}

	public String getNombreDocente() {
		return nombreDocente;
	}

	public void setNombreDocente(String nombreDocente) {
		this.nombreDocente = nombreDocente;
	}

	public String getNombreDocentePrimaria() {
		return nombreDocentePrimaria;
	}

	public void setNombreDocentePrimaria(String nombreDocentePrimaria) {
		this.nombreDocentePrimaria = nombreDocentePrimaria;
	}

	public String getNombreEncuesta() {
		return nombreEncuesta;
	}

	public void setNombreEncuesta(String nombreEncuesta) {
		this.nombreEncuesta = nombreEncuesta;
	}

	public void setNombrePlana(String nombrePlana) {
		this.nombrePlana = nombrePlana;
	}

	public String getNombrePro() {
		return nombrePro;
	}

	public void setNombrePro(String nombrePro) {
		this.nombrePro = nombrePro;
	}

	public String getNombreSede() {
		return nombreSede;
	}

	public void setNombreSede(String nombreSede) {
		this.nombreSede = nombreSede;
	}

	public String getNotaEncuesta() {
		return notaEncuesta;
	}

	public void setNotaEncuesta(String notaEncuesta) {
		this.notaEncuesta = notaEncuesta;
	}

	public String getNotaExamen() {
		return notaExamen;
	}

	public void setNotaExamen(String notaExamen) {
		this.notaExamen = notaExamen;
	}

	public String getPuntaje() {
		return puntaje;
	}

	public void setPuntaje(String puntaje) {
		this.puntaje = puntaje;
	}

	public String getRespuestaInforme() {
		return respuestaInforme;
	}

	public void setRespuestaInforme(String respuestaInforme) {
		this.respuestaInforme = respuestaInforme;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getZona() {
		return zona;
	}

	public void setZona(String zona) {
		this.zona = zona;
	}

}
