/*
 * Holds a teacher's availability entry: an int entry code, a String teacher code, a day string and
 * the teacher's name and surname. Only the teacher code can be read back.
 */
package pe.cysarex.horario.Beans;

public class DisponibilidadDocente {

	private String apellido;
	private int codDisDoc;
	private String codDoc;
	private String diaDis;
	private String nombre;

	public void setApellido(String apellido) {
		this.apellido = apellido;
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

	public void setDiaDis(String diaDis) {
		this.diaDis = diaDis;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

}
