/*
 * Holds one zone-to-campus assignment with both names; the codes are strings, and only the
 * assignment code has no getter.
 */
package pe.cysarex.horario.Beans;

public class ZonaSede {

	/**
	 * The campus code is a String here but an int in Sede, so matching the two needs a conversion.
	 */
	private String codigoSede;
	private String codigoZona;
	private String codigoZonaSede;
	private String nombreSede;
	private String nombreZona;

	public String getCodigoSede() {
		return codigoSede;
	}

	public void setCodigoSede(String codigoSede) {
		this.codigoSede = codigoSede;
	}

	public String getCodigoZona() {
		return codigoZona;
	}

	public void setCodigoZona(String codigoZona) {
		this.codigoZona = codigoZona;
	}

	public void setCodigoZonaSede(String codigoZonaSede) {
		this.codigoZonaSede = codigoZonaSede;
	}

	public String getNombreSede() {
		return nombreSede;
	}

	public void setNombreSede(String nombreSede) {
		this.nombreSede = nombreSede;
	}

	public String getNombreZona() {
		return nombreZona;
	}

	public void setNombreZona(String nombreZona) {
		this.nombreZona = nombreZona;
	}

}
