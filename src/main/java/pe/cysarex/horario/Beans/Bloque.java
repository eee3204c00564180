/*
 * Mutable record for a time block and its group: int codes for the block and its detail row, an
 * int minute count, String start and end times, block and group names, and group code, status and
 * shift strings.
 */
package pe.cysarex.horario.Beans;

public class Bloque {

	private int can_min;
	private int cod_blo;
	private int cod_det_blo;
	/**
	 * cod_gru and tur_gru start as an empty string rather than null, so getCod_gru and getTur_gru
	 * return "" on a fresh object, and a null check by callers will not spot an unset value.
	 */
	private String cod_gru = "";
	private int est_blo;
	private String est_gru;
	private String hor_fin;
	private String hor_ini;
	private String nom_blo;
	private String nom_gru;
	private String tur_gru = "";

	public int getCan_min() {
		return can_min;
	}

	public void setCan_min(int can_min) {
		this.can_min = can_min;
	}

	public int getCod_blo() {
		return cod_blo;
	}

	public void setCod_blo(int cod_blo) {
		this.cod_blo = cod_blo;
	}

	public int getCod_det_blo() {
		return cod_det_blo;
	}

	public void setCod_det_blo(int cod_det_blo) {
		this.cod_det_blo = cod_det_blo;
	}

	public String getCod_gru() {
		return cod_gru;
	}

	public void setCod_gru(String cod_gru) {
		this.cod_gru = cod_gru;
	}

	public void setEst_blo(int est_blo) {
		this.est_blo = est_blo;
	}

	public void setEst_gru(String est_gru) {
		this.est_gru = est_gru;
	}

	public String getHor_fin() {
		return hor_fin;
	}

	public void setHor_fin(String hor_fin) {
		this.hor_fin = hor_fin;
	}

	public String getHor_ini() {
		return hor_ini;
	}

	public void setHor_ini(String hor_ini) {
		this.hor_ini = hor_ini;
	}

	public String getNom_blo() {
		return nom_blo;
	}

	public void setNom_blo(String nom_blo) {
		this.nom_blo = nom_blo;
	}

	public String getNom_gru() {
		return nom_gru;
	}

	public void setNom_gru(String nom_gru) {
		this.nom_gru = nom_gru;
	}

	public String getTur_gru() {
		return tur_gru;
	}

	public void setTur_gru(String tur_gru) {
		this.tur_gru = tur_gru;
	}

}
