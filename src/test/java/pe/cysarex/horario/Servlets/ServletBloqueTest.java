/*
 * Exercises the block servlet in two parts. One part covers block groups with their detail rows:
 * creating, showing, listing and editing them. The other covers the separate horario group records
 * that are built from a coded string. Each test instance draws one random code. It serves as the
 * block code, as the group-horario maximum and, in one test, as a classroom code, so the test's
 * rows can be found again by name or by that number. Most checks read the HTML answered; a few
 * read detbloque, grupo_bloque or grupo_horario directly.
 */
package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;

import pe.cysarex.horario.PruebaWeb;

class ServletBloqueTest extends PruebaWeb {

	/**
	 * Drawn once per instance; since JUnit makes a new instance for each test, every test gets its
	 * own code.
	 */
	private final int codigo = ThreadLocalRandom.current().nextInt(100000000, 2000000000);

	/** A new active block; returns its code. */
	private String bloque() throws Exception {
		// codBlo is given in the insert. The name "Bloque <code>" is what the group names and the
		// combo options are built from.
		sql("horario", "INSERT INTO bloque(codBlo, nomBloq, estBloq) VALUES (?, ?, '1')", codigo, "Bloque " + codigo);
		return "" + codigo;
	}

	/** Registers a group of the block with a class, a break and a class; returns the group's code. */
	private String registrarGrupo(String codBlo) throws Exception {
		// bloq lists entries separated by '#', each written as position-start-end-minutes. Here
		// that is a 45-minute class, a 15-minute break and another 45-minute class.
		post("ServletBloque", "Accion", "registroBloque", "codBlo", codBlo, "codTur", "1",
				"bloq", "1-08:00-08:45-45#2-08:45-09:00-15#3-09:00-09:45-45");
		// registroBloque's answer is not used; the group is found by its name, which is the
		// block's name followed by " - Grupo ".
		return valor("horario", "SELECT codGru FROM grupo_bloque WHERE nomGrup LIKE ?", "Bloque " + codBlo + " - Grupo %");
	}

	@Test
	void registraUnBloqueYMuestraSuDetalle() throws Exception {
		String codBlo = bloque();
		assertTrue(get("ServletBloque", "Accion", "cargarBloque", "accion", "f()").contains("<option value='" + codBlo + "'>Bloque " + codBlo));
		String codGru = registrarGrupo(codBlo);
		// There is one detbloque row per entry of bloq, so 3 in all.
		assertEquals("3", valor("horario", "SELECT count(*) FROM detbloque WHERE codBlo=? AND codGru=?", codBlo, codGru));

		String r = get("ServletBloque", "Accion", "mostrarDetalleBloque", "codigoBloque", codBlo, "codigoGrupo", codGru);
		// The second entry, from 08:45 to 09:00, is shown as a break.
		assertTrue(r.contains(" RECESO</td>") && r.contains(">08:45  [HH:MM]</td>    <td align='center' width='15'>09:00  [HH:MM]</td>"), r);
		r = get("ServletBloque", "Accion", "listarBloqueBusqueda", "codigoBloque", codBlo);
		assertTrue(r.contains("verBloque(" + codBlo + "," + codGru + ",1)") && r.contains("MAÑANA"), r);
		// No classroom uses the group yet, so verEstado answers "0".
		assertEquals("0", get("ServletBloque", "Accion", "verEstado", "codigoGrupo", codGru).trim());
	}

	@Test
	void losDetallesVanAlGrupoQueSeRegistraAunqueFalteUnGrupoAnterior() throws Exception {
		// Inserting and then deleting a group leaves a gap in grupo_bloque's codes. The three
		// details must still be found under the group that registroBloque creates afterwards.
		int suelto = sql("horario", "INSERT INTO grupo_bloque(nomGrup, estGru) VALUES (?, '1')", "Suelto " + codigo);
		sql("horario", "DELETE FROM grupo_bloque WHERE codGru=?", suelto);
		String codBlo = bloque();
		String codGru = registrarGrupo(codBlo);
		assertEquals("3", valor("horario", "SELECT count(*) FROM detbloque WHERE codBlo=? AND codGru=?", codBlo, codGru));
	}

	@Test
	void elFormularioDeUnBloqueAlternaCursosYRecesos() throws Exception {
		// With cod 3 the form has 5 rows, three courses with a break between each pair, so the
		// last position field is txt_pos_5. The _Gen form has just the 3 rows.
		String r = get("ServletBloque", "Accion", "BloqueBusqueda", "cod", "3");
		assertTrue(r.contains("id='cantBlo' value='5'") && r.contains("id='txt_pos_5'") && r.contains("RECESO"), r);
		r = get("ServletBloque", "Accion", "BloqueBusqueda_Gen", "cod", "3");
		assertTrue(r.contains("id='cantBlo' value='3'") && r.contains("id='txt_fin_3'"), r);
	}

	@Test
	void editaLasHorasDeUnBloqueYLoMarcaEnUsoAlAsignarloAUnAula() throws Exception {
		String codBlo = bloque();
		String codGru = registrarGrupo(codBlo);
		// The detail at order 2 is the break created by registrarGrupo.
		String codDet = valor("horario", "SELECT codDetBlo FROM detbloque WHERE codGru=? AND ordBlo=2", codGru);
		String r = get("ServletBloque", "Accion", "editarDetallebloque", "codigoBloque", codBlo, "codigoGrupo", codGru, "codigoTurno", "1");
		assertTrue(r.contains("id='txt_codDet_2' value='" + codDet + "'") && r.contains("value='09:00' id='txt_hfin_2'"), r);

		// The entry now ends at 09:05 and lasts 20 minutes. The trailing field is the detail's
		// code, which picks the row to update.
		post("ServletBloque", "Accion", "actualizarBloque", "bloDetalle", "2-08:45-09:05-20-" + codDet);
		assertEquals("09:05/20", valor("horario", "SELECT CONCAT(HorFin, '/', CanMin) FROM detbloque WHERE codDetBlo=?", codDet));

		// A horario_grupo row that points at the group, with the test's code as the classroom, is
		// enough for verEstado to answer "1" and for the listing to say "En uso".
		sql("horario", "INSERT INTO horario_grupo(cod_gru, codaula, est_hor_gru) VALUES (?, ?, '1')", codGru, codigo);
		assertEquals("1", get("ServletBloque", "Accion", "verEstado", "codigoGrupo", codGru).trim());
		assertTrue(get("ServletBloque", "Accion", "listarBloqueBusqueda", "codigoBloque", codBlo).contains("En uso"));
	}

	@Test
	void registraListaYEditaUnGrupoHorario() throws Exception {
		String cadena = "2#1#1#08:00-08:45¡09:00-09:45!1#1#3#10:00-10:45";
		String r = post("ServletBloque", "Accion", "armarBloqueHorario", "cadena", cadena);
		assertTrue(r.contains("08:00<br>08:45") && r.contains("09:00<br>09:45") && r.contains("codBloqMax'value='2'"), r);
		// Using the test's code as the maximum lets the new group be found by max_gru.
		assertEquals("1", post("ServletBloque", "Accion", "registrarGrupoHorario", "cadena", cadena, "cantMax", "" + codigo).trim());
		String codGru = valor("horario", "SELECT cod_gru FROM grupo_horario WHERE max_gru=?", codigo);
		r = get("ServletBloque", "Accion", "listarBloqueBusqueda2", "codigoBloque", "" + codigo);
		// The listing passes back the group's code, the maximum, the stored string and the name
		// numbered 1.
		assertTrue(r.contains("verBloque(" + codGru + "," + codigo + ",'" + cadena + "','Bloque " + codigo + " - Grupo 1')"), r);

		assertEquals("1", post("ServletBloque", "Accion", "EditarGrupoHorario", "codigo", codGru, "cadena", "1#1#2#07:00-07:45", "cantMax", "" + codigo).trim());
		assertEquals("1#1#2#07:00-07:45", valor("horario", "SELECT cadena FROM grupo_horario WHERE cod_gru=?", codGru));
		// a group edited under the same maximum keeps its number
		assertEquals("Bloque " + codigo + " - Grupo 1", valor("horario", "SELECT nom_gru FROM grupo_horario WHERE cod_gru=?", codGru));
	}

	@Test
	void losGruposHorarioDeUnMaximoSeNumeranDesdeUno() throws Exception {
		// Two groups under one maximum are numbered 1 and 2, in code order.
		for (int i = 0; i < 2; i++) {
			post("ServletBloque", "Accion", "registrarGrupoHorario", "cadena", "1#1#1#08:00-08:45", "cantMax", "" + codigo);
		}
		// with no maximum the group is not saved, and that is not answered as a result
		post("ServletBloque", "Accion", "registrarGrupoHorario", "cadena", "1#1#1#08:00-08:45", "cantMax", "");
		assertEquals(500, estado);
		assertEquals("Bloque " + codigo + " - Grupo 1,Bloque " + codigo + " - Grupo 2",
				valor("horario", "SELECT GROUP_CONCAT(nom_gru ORDER BY cod_gru) FROM grupo_horario WHERE max_gru=?", codigo));
	}
}
