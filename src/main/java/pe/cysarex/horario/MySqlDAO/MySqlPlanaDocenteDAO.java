/*
 * Reads and deletes rows of plana_docente, which link a docente to a plana within a periodo,
 * opening a fresh connection to the horario database on each call. consultarAsignados splits a
 * comma-separated, optionally quoted list of docente codes with separarCodigos. It builds one
 * placeholder per code for the IN clause, then binds the codes followed by the periodo.
 * quitarPlanaDocente deletes the link matching all three codes.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import pe.cysarex.horario.Beans.PlanaDocente;
import pe.cysarex.horario.DAO.PlanaDocenteDAO;

public class MySqlPlanaDocenteDAO implements PlanaDocenteDAO {

	@Override
	public ArrayList<PlanaDocente> consultarAsignados(String codigosDocente, String codigoPeriodo) throws Exception {
		ArrayList<PlanaDocente> lista = new ArrayList<PlanaDocente>();
		Connection cnx = null;
		try {
			String base = "horario";
			cnx = MySqlDAOFactory.obtenerConexion(base);
			// codigosDocente is an already formatted list for the IN clause
			List<String> codigos = separarCodigos(codigosDocente);
			StringBuilder marcadores = new StringBuilder();
			// One placeholder per code, so three codes produce "?, ?, ?".
			for (int i = 0; i < codigos.size(); i++) {
				marcadores.append(i == 0 ? "?" : ", ?");
			}
			String query = new StringBuilder()
					.append("SELECT\n" + "\tcod_pla_doc,\n" + "\tcod_doc,\n" + "\tcod_pla,\n" + "\tcod_per\n"
							+ "FROM\n" + "\tplana_docente\n" + "WHERE\n" + "\tcod_doc IN (")
					.append(marcadores).append(")\n").append("AND cod_per = ?")
					.toString();
			PreparedStatement st = cnx.prepareStatement(query);
			// The codes bind at positions 1 to n, which leaves indice at n+1 for the periodo. With
			// two codes, they take 1 and 2 and the periodo takes 3.
			int indice = 1;
			for (String codigo : codigos) {
				st.setString(indice++, codigo);
			}
			st.setString(indice, codigoPeriodo);
			System.out.println("consultarAsignadosPlanaDocente => " + query);
			ResultSet rs = st.executeQuery();
			while (rs.next()) {
				PlanaDocente planaDocente = new PlanaDocente();
				planaDocente.setCodigoPlanaDocente(rs.getInt("cod_pla_doc"));
				planaDocente.setCodigoDocente(rs.getString("cod_doc"));
				planaDocente.setCodigoPlana(rs.getInt("cod_pla"));
				planaDocente.setCodigoPeriodo(rs.getInt("cod_per"));
				lista.add(planaDocente);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (cnx != null) {
				cnx.close();
			}
		}
		return lista;
	}

	@Override
	public int quitarPlanaDocente(String codigoDocente, String codigoPlana, String codigoPeriodo) throws Exception {
		int dato = 0;
		Connection cnx = null;
		try {
            String base = "horario";
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String query = "DELETE \n" + 
            		"FROM plana_docente \n" + 
            		"WHERE (cod_doc=? AND cod_per = ? AND cod_pla=?)";
            PreparedStatement st = cnx.prepareStatement(query);
            st.setString(1, codigoDocente);
            st.setString(2, codigoPeriodo);
            st.setString(3, codigoPlana);
            System.out.println("quitarPlanaDocente = " + query);
            // Returns the number of rows deleted, 0 when no link matched.
            dato = st.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cnx != null) {
                cnx.close();
            }
        }
		return dato;
	}

	/**
	 * Splits on commas outside quotes, and drops whitespace outside quotes. A single or double
	 * quote opens a section closed by the same character, where a doubled quote stands for one
	 * literal quote. For example, 'A1', 'O''B', C 3 gives A1, O'B and C3.
	 */
	private static List<String> separarCodigos(String lista) {
		List<String> codigos = new ArrayList<String>();
		if (lista == null) {
			return codigos;
		}
		StringBuilder actual = new StringBuilder();
		boolean entreComillas = false;
		char comilla = 0;
		for (int i = 0; i < lista.length(); i++) {
			char c = lista.charAt(i);
			if (entreComillas) {
				if (c == comilla) {
					if (i + 1 < lista.length() && lista.charAt(i + 1) == comilla) {
						actual.append(c);
						i++;
					} else {
						entreComillas = false;
					}
				} else {
					actual.append(c);
				}
			} else if (c == '\'' || c == '"') {
				entreComillas = true;
				comilla = c;
			} else if (c == ',') {
				codigos.add(actual.toString());
				actual.setLength(0);
			} else if (!Character.isWhitespace(c)) {
				actual.append(c);
			}
		}
		// The last piece is added when it has text or when a comma was seen. So "A," gives A and
		// an empty code, while an input with no characters gives an empty list.
		if (actual.length() > 0 || !codigos.isEmpty()) {
			codigos.add(actual.toString());
		}
		return codigos;
	}

}
