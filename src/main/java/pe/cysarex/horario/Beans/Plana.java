/*
 * Holds one plana row with its area: int codes and state, names, and a color string. Each value
 * moves through an accessor without checks.
 */
package pe.cysarex.horario.Beans;

public class Plana {

	/**
	 * The area code and area name travel together but are set independently.
	 */
	private int cod_area;
	private int cod_pla;
	/**
	 * Stored as given; no color format is checked here.
	 */
	private String color;
	private int est_plana;
	private String nom_are;
	private String nom_pla;

	public int getCod_area() {
		return cod_area;
	}

	public void setCod_area(int cod_area) {
		this.cod_area = cod_area;
	}

	public int getCod_pla() {
		return cod_pla;
	}

	public void setCod_pla(int cod_pla) {
		this.cod_pla = cod_pla;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public int getEst_plana() {
		return est_plana;
	}

	public void setEst_plana(int est_plana) {
		this.est_plana = est_plana;
	}

	public String getNom_are() {
		return nom_are;
	}

	public void setNom_are(String nom_are) {
		this.nom_are = nom_are;
	}

	public String getNom_pla() {
		return nom_pla;
	}

	public void setNom_pla(String nom_pla) {
		this.nom_pla = nom_pla;
	}

}
