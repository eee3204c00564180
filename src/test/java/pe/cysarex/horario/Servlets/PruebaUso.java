package pe.cysarex.horario.Servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;

import pe.cysarex.horario.PruebaWeb;

/** For catalogues whose use count counts only active rows of another table. */
abstract class PruebaUso extends PruebaWeb {

	/** insercion takes the code and the state: an inactive row leaves the count at "0", an active one makes it "1". */
	protected void soloLoActivoCuenta(String servlet, String accion, String parametro, String codigo, String insercion) throws Exception {
		sql("horario", insercion, codigo, "0");
		assertEquals("0", get(servlet, "Accion", accion, parametro, codigo).trim());
		sql("horario", insercion, codigo, "1");
		assertEquals("1", get(servlet, "Accion", accion, parametro, codigo).trim());
	}
}
