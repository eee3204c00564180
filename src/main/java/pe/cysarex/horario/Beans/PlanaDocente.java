/*
 * Links a teacher code, held as a string, to a plana and a period, both int codes, plus the link's
 * own int code.
 */
package pe.cysarex.horario.Beans;

public class PlanaDocente {

	private String codigoDocente;
	/**
	 * The period code and the link code can be set but not read back through this class.
	 */
	private int codigoPeriodo;
	private int codigoPlana;
	private int codigoPlanaDocente;

	public String getCodigoDocente() {
		return codigoDocente;
	}

	public void setCodigoDocente(String codigoDocente) {
		this.codigoDocente = codigoDocente;
	}

	public void setCodigoPeriodo(int codigoPeriodo) {
		this.codigoPeriodo = codigoPeriodo;
	}

	public int getCodigoPlana() {
		return codigoPlana;
	}

	public void setCodigoPlana(int codigoPlana) {
		this.codigoPlana = codigoPlana;
	}

	public void setCodigoPlanaDocente(int codigoPlanaDocente) {
		this.codigoPlanaDocente = codigoPlanaDocente;
	}

}
