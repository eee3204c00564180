/*
 * Holds one zone-to-district assignment together with the zone name and the district's department
 * and province codes and names. Every field is a string. Accessors store and return values as
 * given, and only the assignment's own code lacks a getter.
 */
package pe.cysarex.horario.Beans;

public class ZonaDistrito {

	/**
	 * Codes are strings, so they compare as text and keep any leading zeros exactly as stored.
	 */
	private String codigoDepartamento;
	/**
	 * Department, province and district codes are separate fields, with no check that they form a
	 * consistent hierarchy.
	 */
	private String codigoDistrito;
	private String codigoProvincia;
	private String codigoZona;
	/**
	 * The assignment code can be set but not read back through this class.
	 */
	private String codigoZonaDistrito;
	private String nombreDepartamento;
	private String nombreDistrito;
	private String nombreProvincia;
	private String nombreZona;

	public String getCodigoDepartamento() {
		return codigoDepartamento;
	}

	public void setCodigoDepartamento(String codigoDepartamento) {
		this.codigoDepartamento = codigoDepartamento;
	}

	public String getCodigoDistrito() {
		return codigoDistrito;
	}

	public void setCodigoDistrito(String codigoDistrito) {
		this.codigoDistrito = codigoDistrito;
	}

	public String getCodigoProvincia() {
		return codigoProvincia;
	}

	public void setCodigoProvincia(String codigoProvincia) {
		this.codigoProvincia = codigoProvincia;
	}

	public String getCodigoZona() {
		return codigoZona;
	}

	public void setCodigoZona(String codigoZona) {
		this.codigoZona = codigoZona;
	}

	public void setCodigoZonaDistrito(String codigoZonaDistrito) {
		this.codigoZonaDistrito = codigoZonaDistrito;
	}

	public String getNombreDepartamento() {
		return nombreDepartamento;
	}

	public void setNombreDepartamento(String nombreDepartamento) {
		this.nombreDepartamento = nombreDepartamento;
	}

	public String getNombreDistrito() {
		return nombreDistrito;
	}

	public void setNombreDistrito(String nombreDistrito) {
		this.nombreDistrito = nombreDistrito;
	}

	public String getNombreProvincia() {
		return nombreProvincia;
	}

	public void setNombreProvincia(String nombreProvincia) {
		this.nombreProvincia = nombreProvincia;
	}

	public String getNombreZona() {
		return nombreZona;
	}

	public void setNombreZona(String nombreZona) {
		this.nombreZona = nombreZona;
	}

}
