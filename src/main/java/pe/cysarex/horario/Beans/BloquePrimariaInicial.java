/*
 * Holds an int block code and a block name; only setters are declared, so neither value can be
 * read back through this class.
 */
package pe.cysarex.horario.Beans;

public class BloquePrimariaInicial {

	private int codBloGen;
	private String nomBloGen;

	public void setCodBloGen(int codBloGen) {
		this.codBloGen = codBloGen;
	}

	public void setNomBloGen(String nomBloGen) {
		this.nomBloGen = nomBloGen;
	}

}
