/*
 * Holds a teacher's location at three levels, department, province and district, each as an int
 * code and a string name, with plain getters and setters.
 */
package pe.cysarex.horario.Beans;

public class UbigeoDocente {

	/**
	 * The three codes are independent fields; nothing checks that the district belongs to the
	 * province or that the province belongs to the department.
	 */
	private int cod_dep_ubi;
	private int cod_dis_ubi;
	private int cod_pro_ubi;
	private String nom_dep_ubi;
	private String nom_dis_ubi;
	private String nom_pro_ubi;

	public int getCod_dep_ubi() {
		return cod_dep_ubi;
	}

	public void setCod_dep_ubi(int cod_dep_ubi) {
		this.cod_dep_ubi = cod_dep_ubi;
	}

	public int getCod_dis_ubi() {
		return cod_dis_ubi;
	}

	public void setCod_dis_ubi(int cod_dis_ubi) {
		this.cod_dis_ubi = cod_dis_ubi;
	}

	public int getCod_pro_ubi() {
		return cod_pro_ubi;
	}

	public void setCod_pro_ubi(int cod_pro_ubi) {
		this.cod_pro_ubi = cod_pro_ubi;
	}

	public String getNom_dep_ubi() {
		return nom_dep_ubi;
	}

	public void setNom_dep_ubi(String nom_dep_ubi) {
		this.nom_dep_ubi = nom_dep_ubi;
	}

	public String getNom_dis_ubi() {
		return nom_dis_ubi;
	}

	public void setNom_dis_ubi(String nom_dis_ubi) {
		this.nom_dis_ubi = nom_dis_ubi;
	}

	public String getNom_pro_ubi() {
		return nom_pro_ubi;
	}

	public void setNom_pro_ubi(String nom_pro_ubi) {
		this.nom_pro_ubi = nom_pro_ubi;
	}

}
