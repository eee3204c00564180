/*
 * Lists every row of the seccion table in the sacoolive3 database as Clase beans, mapping codsec
 * to the code and nomsec to the name. The connection comes from MySqlDAOFactory and is closed in
 * finally.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.Clase;
import pe.cysarex.horario.DAO.ClaseDAO;

public class MySqlClaseDAO implements ClaseDAO {
	@Override
    public ArrayList<Clase> cargarClase() throws Exception {
        ArrayList<Clase> lista = new ArrayList<Clase>();
        String base = "sacoolive3";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);// Obtenemos la conexion
            Statement st = cnx.createStatement();
            String query = "SELECT codsec,nomsec FROM seccion ";
            // The query text is written to standard output on each call.
            System.out.println(query);
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
            	Clase clase = new Clase();
            	clase.setCodigoClase(rs.getInt("codsec"));
            	clase.setNombreClase(rs.getString("nomsec"));
                lista.add(clase);
            }
        } catch (Exception e) {
            // Errors are printed but not rethrown. A failed query therefore returns an empty or
            // partial list instead of reaching the caller.
            e.printStackTrace();
        } finally {
            if (cnx != null) {
                cnx.close();
            }
        }
        return lista;
    }

}
