/*
 * Supplies a department, province and district cascade of location data, each step reading
 * DISTINCT columns from the single ubigeo table in the "horario" database. A department code from
 * cargarDepartamento feeds cargarProvincia, and both codes then feed cargarDistrito. Each bean has
 * only the fields of its own level set. Connection and error handling follow the other MySql DAOs:
 * errors are printed and whatever was read is returned.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.UbigeoDocente;
import pe.cysarex.horario.DAO.UbigeoDocenteDAO;

/**
 * Package-private, so only code in pe.cysarex.horario.MySqlDAO can create it.
 */
class MySqlUbigeoDocenteDAO implements UbigeoDocenteDAO {

    public MySqlUbigeoDocenteDAO() {
        super();
    }

    @Override
    public ArrayList<UbigeoDocente> cargarDepartamento() throws Exception {
        ArrayList<UbigeoDocente> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            // DISTINCT collapses repeated department code and name pairs into one entry each,
            // sorted by name.
            String query = "SELECT DISTINCT cod_dep_ubi,nom_dep_ubi FROM ubigeo ORDER BY nom_dep_ubi";
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                UbigeoDocente ubigeo = new UbigeoDocente();
                ubigeo.setCod_dep_ubi(rs.getInt("cod_dep_ubi"));
                ubigeo.setNom_dep_ubi(rs.getString("nom_dep_ubi"));
                lista.add(ubigeo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if (cnx != null) {
                cnx.close();
            }
        }
        return lista;
    }

    @Override
    public ArrayList<UbigeoDocente> cargarProvincia(int codigoDepartamento) throws Exception {
        ArrayList<UbigeoDocente> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            // The int code is concatenated inside quotes; for example, 15 gives cod_dep_ubi='15'.
            // Because it is an int, it can only contribute digits and a minus sign to the SQL.
            String query = "SELECT DISTINCT cod_pro_ubi,nom_pro_ubi FROM ubigeo WHERE cod_dep_ubi='"+codigoDepartamento+"' ORDER BY nom_pro_ubi";
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                UbigeoDocente ubigeo = new UbigeoDocente();
                ubigeo.setCod_pro_ubi(rs.getInt("cod_pro_ubi"));
                ubigeo.setNom_pro_ubi(rs.getString("nom_pro_ubi"));
                lista.add(ubigeo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    @Override
    public ArrayList<UbigeoDocente> cargarDistrito(int codigoProv,int codDep) throws Exception {
        ArrayList<UbigeoDocente> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            // The parameters arrive province first, then department, and both filter the query.
            // For example, cargarDistrito(1, 15) matches cod_dep_ubi='15' and cod_pro_ubi='1'.
            // Only the district code and name are copied into each bean.
            String query = "SELECT DISTINCT cod_dis_ubi,nom_dis_ubi,cod_ubi FROM ubigeo WHERE cod_dep_ubi='"+codDep+"' and  cod_pro_ubi='"+codigoProv+"' ORDER BY nom_dis_ubi";
            ResultSet rs = st.executeQuery(query);
            // Prints the finished query, which here includes the concatenated codes.
            System.out.println(query);
            while (rs.next()) {
                UbigeoDocente ubigeo = new UbigeoDocente();
                ubigeo.setCod_dis_ubi(rs.getInt("cod_dis_ubi"));
                ubigeo.setNom_dis_ubi(rs.getString("nom_dis_ubi"));
                lista.add(ubigeo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if (cnx != null) cnx.close();
        }
        return lista;
    }
}
