/*
 * Serializable holder for a category code and a module code, both ints that stay 0 until set.
 */
package pe.cysarex.horario.Beans;

import java.io.Serializable;

@SuppressWarnings("serial")
public class Menu implements Serializable {

	private int codCategoria;
	private int codModulo;

	public void setCodCategoria(int codCategoria) {
		this.codCategoria = codCategoria;
	}

	public void setCodModulo(int codModulo) {
		this.codModulo = codModulo;
	}

}
