/*
 * Reads the active rows of the bloque_general table in the horario database and returns them as
 * BloquePrimariaInicial beans, mapping codBloGen to the code and nomBloGen to the name. Each call
 * takes its own connection from MySqlDAOFactory and closes it in the finally block, so nothing is
 * shared between calls.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.BloquePrimariaInicial;
import pe.cysarex.horario.DAO.BloqueInicialPrimariaDAO;

public class MySqlBloquePriIniDAO implements BloqueInicialPrimariaDAO {

	@Override
	public ArrayList<BloquePrimariaInicial> cargarBloqueGeneral() throws Exception {
        ArrayList<BloquePrimariaInicial> lista = new ArrayList<BloquePrimariaInicial>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);// Obtenemos la conexion
            Statement st = cnx.createStatement();
            // Only rows whose estBloGen equals '1' are returned. An empty table or no matching
            // rows gives an empty list, never null.
            String query = "SELECT codBloGen,nomBloGen from bloque_general WHERE estBloGen='1'";
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
            	BloquePrimariaInicial bloqueG = new BloquePrimariaInicial();
                bloqueG.setCodBloGen(rs.getInt("codBloGen"));
                bloqueG.setNomBloGen(rs.getString("nomBloGen"));
                lista.add(bloqueG);
            }
        } catch (Exception e) {
            // A failure here is printed and then passed on to the caller.
            e.printStackTrace();
            throw e;
        } finally {
            if (cnx != null) {
                cnx.close();
            }
        }
        return lista;
	}

}
