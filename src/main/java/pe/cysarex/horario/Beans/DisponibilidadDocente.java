package pe.cysarex.horario.Beans;

public class DisponibilidadDocente {

	private String apellido;
	private int codDisDoc;
	private String codDoc;
	private String diaDis;
	private String nombre;

	public String getApellido() {
		return apellido;
	}

	public void setApellido(String apellido) {
		this.apellido = apellido;
	}

	public int getCodDisDoc() {
		return codDisDoc;
	}

	public void setCodDisDoc(int codDisDoc) {
		this.codDisDoc = codDisDoc;
	}

	public String getCodDoc() {
		return codDoc;
	}

	public void setCodDoc(String codDoc) {
		this.codDoc = codDoc;
	}

	public String getDiaDis() {
		return diaDis;
	}

	public void setDiaDis(String diaDis) {
		this.diaDis = diaDis;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

}
