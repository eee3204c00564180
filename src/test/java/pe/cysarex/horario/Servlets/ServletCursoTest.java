/*
 * Checks the course servlet by registering a course under a new family, area and plana, then
 * editing it, finding it in each combo and switching it off. The use-count test relies on
 * PruebaUso, which inserts a horario_curso_docente row first as inactive and then as active.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ServletCursoTest extends PruebaUso {

	@Test
	void cursosSeRegistranEditanListanYCambianDeEstado() throws Exception {
		String nombre = "CURSO " + System.nanoTime();
		// The family code is given in the insert. nanoTime modulo 1000000000 is always below 2^31,
		// so the int cast cannot overflow.
		String f = "" + (int) (System.nanoTime() % 1000000000);
		sql("horario", "INSERT INTO curso_familia(cod_fam, nom_fam) VALUES (?, ?)", f, "FAM " + nombre);
		String a = "" + sql("horario", "INSERT INTO area(nom_are, est_are) VALUES (?, '1')", "AREA " + nombre);
		String p = "" + sql("horario", "INSERT INTO plana(nom_pla, cod_are, est_pla) VALUES (?, ?, '1')", "PLANA " + nombre, a);
		// a family that no course has yet is offered for the first one
		String r = get("ServletCurso", "Accion", "armarRegistro", "codArea", a, "codPlana", p, "nombre2", "");
		assertTrue(r.contains("<option value='" + p + "' selected>PLANA " + nombre) && r.contains("<option value='" + f + "'>FAM " + nombre), r);
		post("ServletCurso", "Accion", "registrarCurso", "nivel", nombre, "codplana", p, "codFam", f);
		// registrarCurso's answer is not checked; the course is found by its name, plana and
		// family.
		String c = valor("horario", "SELECT cod_cur FROM curso WHERE nom_cur=? AND cod_pla=? AND cod_fam=?", nombre, p, f);
		assertTrue(get("ServletCurso", "Accion", "cargarFamilia", "accion", "f()").contains("<option value='" + f + "'>FAM " + nombre));
		// a handler that is not a call of a page function is left out
		assertTrue(get("ServletCurso", "Accion", "cargarFamilia", "accion", "location.reload()").contains("onChange=''>"));
		assertTrue(get("ServletCurso", "Accion", "EditarCurso", "codCurso", c, "codArea", a, "codFam", f).contains("value='" + nombre + "'"));
		post("ServletCurso", "Accion", "Actualizar", "codigoCur", c, "codigoArea", a, "codPlana", p, "codFam", f, "nombre", nombre + " B");
		assertTrue(get("ServletCurso", "Accion", "listadoCurso").contains("<td>" + nombre + " B</td>"));
		assertTrue(get("ServletCurso", "Accion", "cargarCursoEdit", "nombre", "c", "accion", "f()", "codCur", c).contains("<option value='" + c + "' selected>"));
		// All three combo actions must list the renamed course for the area.
		for (String accion : new String[] { "cargarCurso", "cargarCurso2", "cargarCursoArea" }) {
			assertTrue(get("ServletCurso", "Accion", accion, "nombre", "c", "accion", "f()", "codArea", a).contains("<option value='" + c + "'>" + nombre + " B<"), accion);
		}
		// Once switched off, the course still appears in the search list with validar_estado(1, …)
		// to switch it back on, but cargarCursoArea no longer lists it.
		post("ServletCurso", "Accion", "cambiarEstado", "codigoCur", c, "dato", "0");
		r = get("ServletCurso", "Accion", "listadoCursoBusqueda", "codArea", a, "codPlana", p);
		assertTrue(r.contains("<td>FAM " + nombre + "</td>") && r.contains("validar_estado(1," + c + ")"), r);
		assertFalse(get("ServletCurso", "Accion", "cargarCursoArea", "nombre", "c", "accion", "f()", "codArea", a).contains(nombre));
	}

	@Test
	void soloLosHorariosActivosCuentanComoUso() throws Exception {
		// Between the two inserts only est_hcd changes, so any change in the count comes from that
		// state column.
		String c = "" + sql("horario", "INSERT INTO curso(nom_cur, est_cur) VALUES ('C', '1')");
		soloLoActivoCuenta("ServletCurso", "cantidadCursoUso", "codigoCur", c, "INSERT INTO horario_curso_docente(cod_cur, est_hcd) VALUES (?, ?)");
	}
}
