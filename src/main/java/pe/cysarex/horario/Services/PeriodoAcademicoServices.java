/*
 * Service facade over a PeriodoAcademicoDAO, obtained per instance from the MySQL DAOFactory. Each
 * method forwards its arguments and returns the DAO result. Every exception is printed and
 * swallowed: the list and single-period reads then give null, registrar and actualizar give 0, and
 * cambiarEstado returns normally.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.PeriodoAcademico;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.PeriodoAcademicoDAO;

public class PeriodoAcademicoServices {

    DAOFactory fabrica= DAOFactory.getDAOFactory(DAOFactory.MYSQL);
    /**
     * Its initializer reads fabrica, so it must stay declared after it.
     */
    PeriodoAcademicoDAO objPeriodoAcademicoDAO = fabrica.getPeriodoAcademicoDAO();

    public ArrayList<PeriodoAcademico> listarPeriodoAcademico(){
        ArrayList<PeriodoAcademico> lista = null;
        try {
            lista = objPeriodoAcademicoDAO.listarPeriodoAcademico();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * inicio and termino reach the DAO as raw Strings, with no parsing or ordering check here.
     */
    public int registrarPeriodoAcademico(String nombre, String inicio, String termino){
        int dato=0;

        try {
            dato=objPeriodoAcademicoDAO.registrarPeriodoAcademico(nombre, inicio, termino);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 0 stands both for a caught failure and for any 0 the DAO itself returns.
        return dato;
    }

     public void cambiarEstado(String dato,String codigo){
        try {
            objPeriodoAcademicoDAO.cambiarEstado(dato, codigo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

     /**
      * Null on failure, so callers filling an edit form should check before reading fields.
      */
     public PeriodoAcademico armarEdicion(String codigo){
         PeriodoAcademico periodo = null;
         try {
              periodo= objPeriodoAcademicoDAO.armarEdicion(codigo);
         } catch (Exception e) {
             e.printStackTrace();
         }

         return periodo;
     }

     /**
      * The order matches registrarPeriodoAcademico plus a trailing codigo. All four are Strings,
      * so a misordered call still compiles.
      */
     public int actualizarPeriodoAcademico(String nombre,String inicio,String termino,String codigo){

         int dato=0;
         try {
             dato=objPeriodoAcademicoDAO.actualizarPeriodoAcademico(nombre, inicio, termino, codigo);
         } catch (Exception e) {
             e.printStackTrace();
         }
         
         return dato;

     }
     /**
      * Takes no argument; which period counts as active is decided entirely by the DAO.
      */
     public PeriodoAcademico periodoActivo(){
         PeriodoAcademico periodo = null;
         try {
              periodo= objPeriodoAcademicoDAO.periodoActivo();
         } catch (Exception e) {
             e.printStackTrace();
         }

         return periodo;
     }

     /**
      * The lookup key is an encuesta code, not a period code. The result is null if the DAO
      * throws.
      */
     public PeriodoAcademico mostrarPeriodo(String codigoEncuesta){
         PeriodoAcademico periodo = null;
         try {
              periodo= objPeriodoAcademicoDAO.mostrarPeriodo(codigoEncuesta);
         } catch (Exception e) {
             e.printStackTrace();
         }

         return periodo;
     }

     public ArrayList<PeriodoAcademico> listarAnio(){
        ArrayList<PeriodoAcademico> lista = null;
        try {
            lista = objPeriodoAcademicoDAO.listarAnio();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
     
     public PeriodoAcademico periodoActivoDocente(){
         PeriodoAcademico periodo = null;
         try {
              // This is a separate DAO query from periodoActivo, with the same null-on-failure
              // rule.
              periodo= objPeriodoAcademicoDAO.periodoActivoDocente();
         } catch (Exception e) {
             e.printStackTrace();
         }

         return periodo;
     }
     
}
