/*
 * Reads and writes rows of the nivel table, alone or joined with centro and tipo_centro, and
 * copies each row into a Nivel bean. Each method stands alone: it opens its own connection to the
 * database named "horario" through MySqlDAOFactory, runs one statement and closes the connection
 * in a finally block. No state is shared between calls, so they may be made in any order.
 * Exceptions raised while querying are caught and printed, so list methods return whatever was
 * gathered before the failure and updates return silently; only close() can still throw to the
 * caller.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.Nivel;
import pe.cysarex.horario.DAO.NivelDAO;

/**
 * Has no fields; every call builds and releases its own Connection, so one instance needs no setup
 * before use.
 */
public class MySqlNivelDAO implements NivelDAO{

    @Override
    public ArrayList<Nivel> listarNivel() throws Exception {
        ArrayList<Nivel> lista=new ArrayList<Nivel>();
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            Statement st=cnx.createStatement();
            String query="SELECT nivel.codnivel,nivel.desnivel,nivel.codcentro,nivel.estado,nivel.orden,centro.descentro,tipo_centro.destipocentro FROM nivel INNER JOIN centro on centro.codcentro=nivel.codcentro INNER JOIN tipo_centro on tipo_centro.codtipocentro=centro.codtipocentro ";
            ResultSet rs=st.executeQuery(query);
            Nivel nivel;
            while(rs.next()){
                nivel=new Nivel();
                nivel.setCodigoNivel(rs.getInt("codnivel"));
                nivel.setCodigoCentro(rs.getInt("codcentro"));
                nivel.setNombreNivel(rs.getString("desnivel"));
                nivel.setEstadoNivel(rs.getInt("estado"));
                nivel.setOrdenNivel(rs.getInt("orden"));
                nivel.setNombreCentro(rs.getString("descentro"));
                nivel.setNombreTipoCentro(rs.getString("destipocentro"));
                lista.add(nivel);
            }
        } catch(Exception e){
            // A failure here leaves lista holding the beans added before it, and that partial
            // list, possibly empty, is still returned.
            e.printStackTrace();
        } finally{
            // Closing in finally releases the connection on both the success and the failure path,
            // and by JDBC rules closing a connection also releases its statements and result sets.
            if(cnx!=null) cnx.close();
        }
        return lista;
    }

    @Override
    public ArrayList<Nivel> listarNivel(String codigoTipoCentro,String codigoCentro) throws Exception {
        ArrayList<Nivel> lista=new ArrayList<Nivel>();
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            String query="SELECT nivel.codnivel,nivel.desnivel,nivel.codcentro,nivel.estado,nivel.orden,centro.descentro,tipo_centro.destipocentro FROM nivel "
                + "INNER JOIN centro on centro.codcentro=nivel.codcentro INNER JOIN tipo_centro on tipo_centro.codtipocentro=centro.codtipocentro "
                + "WHERE tipo_centro.codtipocentro=? and centro.codcentro=? ";
            PreparedStatement st=cnx.prepareStatement(query);
            st.setString(1,codigoTipoCentro);
            st.setString(2,codigoCentro);
            ResultSet rs=st.executeQuery();
            Nivel nivel;
            while(rs.next()){
                nivel=new Nivel();
                nivel.setCodigoNivel(rs.getInt("codnivel"));
                nivel.setCodigoCentro(rs.getInt("codcentro"));
                nivel.setNombreNivel(rs.getString("desnivel"));
                nivel.setEstadoNivel(rs.getInt("estado"));
                nivel.setOrdenNivel(rs.getInt("orden"));
                nivel.setNombreCentro(rs.getString("descentro"));
                nivel.setNombreTipoCentro(rs.getString("destipocentro"));
                lista.add(nivel);
            }
        } catch(Exception e){
            e.printStackTrace();
        } finally{
            if(cnx!=null) cnx.close();
        }
        return lista;
    }

    @Override
    public void registrarNivel(String codigoCentro, String nombreNivel) throws Exception {
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            String queryInsert="INSERT INTO nivel (desnivel,codcentro,estado,orden) VALUES "
                    + "(?,?,'1','1');";
            PreparedStatement st=cnx.prepareStatement(queryInsert);
            st.setString(1,nombreNivel);
            st.setString(2,codigoCentro);
            st.executeUpdate();
        } catch(Exception e){
            e.printStackTrace();
        } finally{
            if(cnx!=null) cnx.close();
        }
    }

    @Override
    public void cambiarEstado(String dato, String codigoNivel) throws Exception {
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            String queryInsert="UPDATE nivel SET estado=? WHERE codnivel=?;";
            PreparedStatement st=cnx.prepareStatement(queryInsert);
            st.setString(1,dato);
            st.setString(2,codigoNivel);
            st.executeUpdate();
        } catch(Exception e){
            e.printStackTrace();
        } finally {
            if(cnx!=null) cnx.close();
        }
        
    }

    @Override
    public ArrayList<Nivel> cargarNivel(String codigoCentro) throws Exception {
        ArrayList<Nivel> lista=new ArrayList<Nivel>();
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            String query="SELECT nivel.codnivel,nivel.desnivel FROM nivel INNER JOIN centro on centro.codcentro=nivel.codcentro "
                + "WHERE nivel.codcentro=? ;";
            PreparedStatement st=cnx.prepareStatement(query);
            st.setString(1,codigoCentro);
            ResultSet rs=st.executeQuery();
            Nivel nivel;
            while(rs.next()){
                nivel=new Nivel();
                nivel.setCodigoNivel(rs.getInt("codnivel"));
                nivel.setNombreNivel(rs.getString("desnivel"));
                lista.add(nivel);
            }
        } catch(Exception e){
            e.printStackTrace();
        } finally {
            if(cnx!=null) cnx.close();
        }
        return lista;
    }

    @Override
    public ArrayList<Nivel> cargatNivelDocente() throws Exception {
        ArrayList<Nivel> lista=new ArrayList<Nivel>();
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            Statement st=cnx.createStatement();
            String query="SELECT cod_niv_gen,nom_niv_gen,est_niv_gen FROM nivel_docente WHERE est_niv_gen='1';";
            ResultSet rs=st.executeQuery(query);
            Nivel nivel;
            while(rs.next()){
                nivel=new Nivel();
                nivel.setCodigoNivelDocente(rs.getInt("cod_niv_gen"));
                nivel.setNombreNivelDocente(rs.getString("nom_niv_gen"));
                nivel.setEstadoNivelDocente(rs.getInt("est_niv_gen"));
                lista.add(nivel);
            }
        } catch(Exception e){
            e.printStackTrace();
        } finally{
            if(cnx!=null) cnx.close();
        }
        return lista;
    }

    @Override
    public ArrayList<Nivel> cargatNivel() throws Exception {
        ArrayList<Nivel> lista=new ArrayList<Nivel>();
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            Statement st=cnx.createStatement();
            String query="SELECT codnivel,desnivel FROM nivel WHERE estado='1' ORDER BY orden";
            ResultSet rs=st.executeQuery(query);
            Nivel nivel;
            while(rs.next()){
                nivel=new Nivel();
                nivel.setCodigoNivel(rs.getInt("codnivel"));
                nivel.setNombreNivel(rs.getString("desnivel"));
                lista.add(nivel);
            }
        } catch(Exception e){
            e.printStackTrace();
        } finally{
            if(cnx!=null) cnx.close();
        }
        return lista;
    }

    @Override
    public Nivel nombreNivel(String codNivel) throws Exception {
        String base="horario";
        Nivel nivel=new Nivel();
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            String query="SELECT nivel.desnivel,nivel.codnivel,centro.descentro,tipo_centro.destipocentro,tipo_centro.codtipocentro,centro.codcentro FROM nivel "+
                    "INNER JOIN centro ON nivel.codcentro = centro.codcentro "+
                    "INNER JOIN tipo_centro ON tipo_centro.codtipocentro = centro.codtipocentro "+
                    "WHERE codnivel=?";
            PreparedStatement st=cnx.prepareStatement(query);
            st.setString(1,codNivel);
            ResultSet rs=st.executeQuery();
            // Prints the SQL text with its ? placeholder, not the bound code.
            System.out.println(query);
            while(rs.next()){
                nivel.setCodigoNivel(rs.getInt("codnivel"));
                nivel.setNombreNivel(rs.getString("desnivel"));
                nivel.setCodigoCentro(rs.getInt("codcentro"));
                nivel.setNombreCentro(rs.getString("descentro"));
                nivel.setNombreTipoCentro(rs.getString("destipocentro"));
            }
        } catch(Exception e){
            e.printStackTrace();
        } finally{
            if(cnx!=null) cnx.close();
        }
        return nivel;
    }

    @Override
    public void actualizar(String codNivel, String nombre) throws Exception {
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            String queryInsert="update nivel set desnivel=? WHERE codnivel=?";
            PreparedStatement st=cnx.prepareStatement(queryInsert);
            st.setString(1,nombre);
            st.setString(2,codNivel);
            st.executeUpdate();
        } catch(Exception e){
            e.printStackTrace();
        } finally{
            if(cnx!=null) cnx.close();
        }
    }

    @Override
    public ArrayList<Nivel> cargarNivel(String codigoSede,String codigoTipoCentro, String codigoCentro) throws Exception {
        ArrayList<Nivel> lista=new ArrayList<Nivel>();
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            String query="SELECT DISTINCT aula.codlocal,nivel.codnivel,nivel.desnivel from aula "
                + "INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "
                + "INNER JOIN centro on centro.codcentro=aula.cocentro "
                + "INNER JOIN nivel on nivel.codnivel=aula.codnivel "
                + "WHERE nivel.codnivel not in (1,2) and aula.codlocal=? AND tipo_centro.codtipocentro=? "
                + "and centro.codcentro=? and nivel.estado='1'";
            PreparedStatement st=cnx.prepareStatement(query);
            st.setString(1,codigoSede);
            st.setString(2,codigoTipoCentro);
            st.setString(3,codigoCentro);
            
            ResultSet rs=st.executeQuery();
            Nivel nivel;
            while(rs.next()){
                nivel=new Nivel();
                nivel.setCodigoNivel(rs.getInt("codnivel"));
                nivel.setNombreNivel(rs.getString("desnivel"));
                lista.add(nivel);
            }
        } catch(Exception e){
            e.printStackTrace();
        } finally {
            if(cnx!=null) cnx.close();
        }
        return lista;
    }

    @Override
    public ArrayList<Nivel> cargarNivelSec(String codigoCentro) throws Exception {
        ArrayList<Nivel> lista=new ArrayList<Nivel>();
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            String query="SELECT nivel.codnivel,nivel.desnivel FROM nivel INNER JOIN centro on centro.codcentro=nivel.codcentro "
                + "WHERE nivel.codcentro=? and nivel.codnivel not in (1,2);";
            PreparedStatement st=cnx.prepareStatement(query);
            st.setString(1,codigoCentro);
            ResultSet rs=st.executeQuery();
            Nivel nivel;
            while(rs.next()){
                nivel=new Nivel();
                nivel.setCodigoNivel(rs.getInt("codnivel"));
                nivel.setNombreNivel(rs.getString("desnivel"));
                lista.add(nivel);
            }
        } catch(Exception e){
            e.printStackTrace();
        } finally {
            if(cnx!=null) cnx.close();
        }
        return lista;
    }

    @Override
    public int cantidadUsoNivel(String codNivel) throws Exception {
        int dato=0;
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            String query="select count(*) as cant from tipo_grado WHERE codnivel=? and estado=1 ";
            PreparedStatement st=cnx.prepareStatement(query);
            st.setString(1,codNivel);
            ResultSet rs=st.executeQuery();
            if(rs.next()){
                dato=rs.getInt("cant");
            }
        } catch(Exception e){
            e.printStackTrace();
        } finally{
            if(cnx!=null) cnx.close();
        }
        return dato;
    }

    @Override
    public ArrayList<Nivel> listarNivel(String codCentro) throws Exception {
        ArrayList<Nivel> lista=new ArrayList<Nivel>();
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            String query="SELECT nivel.codnivel,nivel.desnivel,nivel.codcentro,nivel.estado,nivel.orden,centro.descentro,tipo_centro.destipocentro FROM nivel "
                + "INNER JOIN centro on centro.codcentro=nivel.codcentro INNER JOIN tipo_centro on tipo_centro.codtipocentro=centro.codtipocentro "
                + "WHERE nivel.codcentro=?  ";
            PreparedStatement st=cnx.prepareStatement(query);
            st.setString(1,codCentro);
            ResultSet rs=st.executeQuery();
            Nivel nivel;
            while(rs.next()){
                nivel=new Nivel();
                nivel.setCodigoNivel(rs.getInt("codnivel"));
                nivel.setCodigoCentro(rs.getInt("codcentro"));
                nivel.setNombreNivel(rs.getString("desnivel"));
                nivel.setEstadoNivel(rs.getInt("estado"));
                nivel.setOrdenNivel(rs.getInt("orden"));
                nivel.setNombreCentro(rs.getString("descentro"));
                nivel.setNombreTipoCentro(rs.getString("destipocentro"));
                lista.add(nivel);
            }
        } catch(Exception e){
            e.printStackTrace();
        } finally{
            if(cnx!=null) cnx.close();
        }
        return lista;
    }
    
}
