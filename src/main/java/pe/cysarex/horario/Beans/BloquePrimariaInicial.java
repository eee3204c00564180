package pe.cysarex.horario.Beans;

public class BloquePrimariaInicial {

	private int codBloGen;
	private String nomBloGen;

	public int getCodBloGen() {
		return codBloGen;
	}

	public void setCodBloGen(int codBloGen) {
		this.codBloGen = codBloGen;
	}

	public String getNomBloGen() {
		return nomBloGen;
	}

	public void setNomBloGen(String nomBloGen) {
		this.nomBloGen = nomBloGen;
	}

}
