/*
 * Manages academic periods in the periodo_academico table and maps its rows into PeriodoAcademico
 * beans. Each method opens its own connection through MySqlDAOFactory, to "horario" in every
 * method except mostrarPeriodo, which uses "encuentas", and closes it in finally. The est_per flag
 * links the methods: registrarPeriodoAcademico inserts periods with '0', cambiarEstado moves the
 * '1' to one chosen period, and periodoActivo and listarAnio read the rows marked '1'. Exceptions
 * inside each try are printed and not rethrown, so lookups fall back to an empty bean and counts
 * fall back to 0.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.PeriodoAcademico;
import pe.cysarex.horario.DAO.PeriodoAcademicoDAO;

/**
 * Package-private, so code outside this package can use it only through the PeriodoAcademicoDAO
 * interface.
 */
class MySqlPeriodoAcademicoDAO implements PeriodoAcademicoDAO{

    @Override
    public ArrayList<PeriodoAcademico> listarPeriodoAcademico() throws Exception {
        ArrayList<PeriodoAcademico> lista=new ArrayList<PeriodoAcademico>();
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            Statement st=cnx.createStatement();
            String query="SELECT cod_per,nom_per,fec_ini_per,fec_fin_per,est_per FROM periodo_academico Order by cod_per desc";
            ResultSet rs=st.executeQuery(query);
            PeriodoAcademico periodo;
            while(rs.next()){
                periodo=new PeriodoAcademico();
                periodo.setCodigoPeriodo(rs.getInt("cod_per"));
                periodo.setNombrePeriodo(rs.getString("nom_per"));
                periodo.setFechaInicioPeriodo(rs.getString("fec_ini_per"));
                periodo.setFechaFinalPeriodo(rs.getString("fec_fin_per"));
                periodo.setEstadoPeriodo(rs.getInt("est_per"));
                lista.add(periodo);
            }
        } catch(Exception e){
            e.printStackTrace();
        } finally{
            if(cnx!=null) cnx.close();
        }
        return lista;
    }

    @Override
    public int registrarPeriodoAcademico(String nombre, String inicio, String termino) throws Exception {
        int dato=0;
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            String query="INSERT INTO periodo_academico (nom_per,fec_ini_per,fec_fin_per,est_per) VALUES (?,?,?,'0')";
            PreparedStatement st=cnx.prepareStatement(query);
            st.setString(1,nombre);
            st.setString(2,inicio);
            st.setString(3,termino);
            System.out.println(query);
            dato=st.executeUpdate();
        } catch(Exception e){
            e.printStackTrace();
        } finally{
            if(cnx!=null) cnx.close();
        }
        return dato;
    }

    @Override
    public void cambiarEstado(String dato, String codigo) throws Exception {
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            Statement st=cnx.createStatement();
            
            String query1="UPDATE periodo_academico SET est_per = '0' WHERE est_per = '1'";
            System.out.println(query1);
            st.executeUpdate(query1);
            
            String query2="UPDATE periodo_academico SET est_per = '1' WHERE cod_per = ?";
            PreparedStatement ps=cnx.prepareStatement(query2);
            ps.setString(1,codigo);
            System.out.println(query2);
            ps.executeUpdate();
        } catch(Exception e){
            e.printStackTrace();
        } finally{
            if(cnx!=null) cnx.close();
        }
    }

    @Override
    public PeriodoAcademico armarEdicion(String codigo) throws Exception {
        PeriodoAcademico periodo=new PeriodoAcademico();
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            String query="SELECT cod_per,nom_per,fec_ini_per,fec_fin_per,est_per from periodo_academico WHERE cod_per=?";
            PreparedStatement st=cnx.prepareStatement(query);
            st.setString(1,codigo);
            System.out.println(query);
            ResultSet rs=st.executeQuery();
            if(rs.next()){
                periodo.setCodigoPeriodo(rs.getInt("cod_per"));
                periodo.setNombrePeriodo(rs.getString("nom_per"));
                periodo.setFechaInicioPeriodo(rs.getString("fec_ini_per"));
                periodo.setFechaFinalPeriodo(rs.getString("fec_fin_per"));
                periodo.setEstadoPeriodo(rs.getInt("est_per"));
            }
        } catch(Exception e){
            e.printStackTrace();
        } finally{
            if(cnx!=null) cnx.close();
        }
        return periodo;
    }

    @Override
    public int actualizarPeriodoAcademico(String nombre, String inicio, String termino,String codigo) throws Exception {
        int dato=0;
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            String query="UPDATE periodo_academico SET nom_per=? ,fec_ini_per=? ,fec_fin_per=? WHERE cod_per=? ";
            PreparedStatement st=cnx.prepareStatement(query);
            st.setString(1,nombre);
            st.setString(2,inicio);
            st.setString(3,termino);
            st.setString(4,codigo);
            System.out.println(query);
            dato=st.executeUpdate();
        } catch(Exception e){
            e.printStackTrace();
        } finally{
            if(cnx!=null) cnx.close();
        }
        return dato;
    }

    @Override
    public PeriodoAcademico periodoActivo() throws Exception {
        PeriodoAcademico periodo=new PeriodoAcademico();
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            Statement st=cnx.createStatement();
            String query="SELECT cod_per,nom_per,fec_ini_per,fec_fin_per,est_per FROM periodo_academico WHERE est_per='1' ";
            ResultSet rs=st.executeQuery(query);
            if(rs.next()){
                
                periodo.setCodigoPeriodo(rs.getInt("cod_per"));
                periodo.setNombrePeriodo(rs.getString("nom_per"));
                periodo.setFechaInicioPeriodo(rs.getString("fec_ini_per"));
                periodo.setFechaFinalPeriodo(rs.getString("fec_fin_per"));
                periodo.setEstadoPeriodo(rs.getInt("est_per"));
            }
        } catch(Exception e){
            e.printStackTrace();
        } finally{
            if(cnx!=null) cnx.close();
        }
        return periodo;
    }

    @Override
    public PeriodoAcademico mostrarPeriodo(String codigoEncuesta) throws Exception {
        PeriodoAcademico periodo=new PeriodoAcademico();
        String base="encuentas";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            String query="SELECT cod_enc,nom_enc,ani_enc FROM encuesta WHERE cod_enc=?";
            PreparedStatement st=cnx.prepareStatement(query);
            st.setString(1,codigoEncuesta);
            System.out.println(query);
            ResultSet rs=st.executeQuery();
            if(rs.next()){
                
                periodo.setCodigoPeriodo(rs.getInt("cod_enc"));
                periodo.setNombrePeriodo(rs.getString("nom_enc"));
                periodo.setAnio(rs.getString("ani_enc"));
            }
        } catch(Exception e){
            e.printStackTrace();
        } finally{
            if(cnx!=null) cnx.close();
        }
        return periodo;
    }

    @Override
    public ArrayList<PeriodoAcademico> listarAnio() throws Exception {
        ArrayList<PeriodoAcademico> lista=new ArrayList<PeriodoAcademico>();
        String base="horario";
        PeriodoAcademico perAcad;
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            Statement st=cnx.createStatement();
            String query="SELECT cod_per,YEAR(fec_ini_per) AS anio FROM periodo_academico WHERE est_per = '1' ";
            ResultSet rs=st.executeQuery(query);
            while(rs.next()){
                perAcad=new PeriodoAcademico();
                perAcad.setCodigoPeriodo(rs.getInt("cod_per"));
                perAcad.setAnio(rs.getString("anio"));
                lista.add(perAcad);
            }
        } catch(Exception e){
            e.printStackTrace();
        } finally{
            if(cnx!=null) cnx.close();
        }
        return lista;
    }

    @Override
    public PeriodoAcademico periodoActivoDocente() throws Exception {
        PeriodoAcademico periodo=new PeriodoAcademico();
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            Statement st=cnx.createStatement();
            // Joins periodo_docente to its academic period to find the entry whose est_per_doc is
            // '1'. The dates come from periodo_docente and the name from periodo_academico.
            String query="SELECT\n" +
                        "periodo_academico.nom_per,\n" +
                        "periodo_docente.cod_per,periodo_docente.fec_ini,periodo_docente.fec_fin,IF(periodo_docente.fec_fin <= NOW(),'0','1') as estado \n" +
                        "FROM\n" +
                        "periodo_academico\n" +
                        "INNER JOIN periodo_docente ON periodo_docente.cod_per = periodo_academico.cod_per\n" +
                        "WHERE periodo_docente.est_per_doc = '1'";
            ResultSet rs=st.executeQuery(query);
            // Only the first matching row is used; if there is none, the bean keeps its defaults.
            if(rs.next()){
                periodo.setCodigoPeriodo(rs.getInt("cod_per"));
                periodo.setNombrePeriodo(rs.getString("nom_per"));
                periodo.setFechaInicioPeriodo(rs.getString("fec_ini"));
                periodo.setFechaFinalPeriodo(rs.getString("fec_fin"));
                periodo.setEstadoPeriodo(rs.getInt("estado"));
            }
        } catch(Exception e){
            e.printStackTrace();
        } finally{
            if(cnx!=null) cnx.close();
        }
        return periodo;
    }
    
}
