/*
 * Service wrapper over a PlanaDAO obtained at construction from the MySQL DAOFactory. Each method
 * hands its arguments, in the same order, to the PlanaDAO method of the same name and returns that
 * method's result. Callers must be ready for a RuntimeException from most writes and from
 * cantidadUsoPlana. From the reads they must expect null lists or an empty Plana.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Plana;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.PlanaDAO;

/**
 * Wrapper over PlanaDAO. Exceptions of the reads are printed and swallowed, giving null for lists
 * and an empty Plana from NombrePlana; the writes and cantidadUsoPlana print and rethrow them
 * unchecked.
 */
public class PlanaServices{
    DAOFactory  fabrica = DAOFactory.getDAOFactory(DAOFactory.MYSQL);
    /**
     * Its initializer reads fabrica, so fabrica must stay declared first.
     */
    PlanaDAO objPlanaDAO = fabrica.getPlanaDAO();

    public ArrayList<Plana> listarPlana(){
        ArrayList<Plana> lista = null;
        try {
            lista = objPlanaDAO.listarPlana();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    public void cambiarEstado(String dato,String codigoPlana){
        try {
            objPlanaDAO.cambiarEstado(dato, codigoPlana);
        } catch (Exception e) {
            e.printStackTrace();
            // Callers see a failed state change as a RuntimeException whose cause is the DAO's
            // exception.
            throw new RuntimeException(e);
        }
    }

     /**
      * This registrarPlana overload passes no color; the overload below adds one. Neither returns
      * anything; a failed insert is rethrown unchecked.
      */
     public void registrarPlana(String nombrePlana,String CodigoArea){
        try {
            objPlanaDAO.registrarPlana(nombrePlana, CodigoArea);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

     public ArrayList<Plana> cargarPlana(String codigoArea){
        ArrayList<Plana> lista = null;
        try {
            // It has the same parameter as listarPlana(String); the two differ only in the DAO
            // query called.
            lista = objPlanaDAO.cargarPlana(codigoArea);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

     public ArrayList<Plana> listarPlana(String codigoArea){
        ArrayList<Plana> lista = null;
        try {
            lista = objPlanaDAO.listarPlana(codigoArea);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

     public Plana NombrePlana(String codPlana){
         Plana plana=new Plana();
         try {
                // The new Plana is returned only when the DAO throws. A successful call returns
                // the DAO's object as is, including null.
                plana=objPlanaDAO.NombrePlana(codPlana);
         } catch (Exception e) {
             e.printStackTrace();
         }
         return plana;
     }

      /**
       * Returns a list for a single code, and null only when the DAO throws.
       */
      public ArrayList<Plana> Editar(String  cod){
        ArrayList<Plana> lista = null;
        try {
            lista = objPlanaDAO.Editar(cod);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
     }

      /**
       * codigoPlana comes first here, while registrarPlana takes the name first. All four are
       * Strings, so keep the order.
       */
      public void Actualizar(String codigoPlana, String nombre, String codigoArea, String color){
        try {
            objPlanaDAO.Actualizar(codigoPlana, nombre, codigoArea, color);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

      /**
       * color is passed as a raw String, with no format check in this layer.
       */
      public void registrarPlana(String nombrePlana,String CodigoArea, String color){
        try {
            objPlanaDAO.registrarPlana(nombrePlana, CodigoArea, color);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
      /**
       * A failed call is rethrown unchecked, so 0 is always the DAO's count.
       */
      public int cantidadUsoPlana(String codigoPlana){
          int dato = 0;
        try {
            dato = objPlanaDAO.cantidadUsoPlana(codigoPlana);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
        return dato;
      }
      
     /**
      * Unlike the other writes here, a failure is printed and swallowed and 0 is returned, so no
      * RuntimeException reaches the caller.
      */
     public int registrarPlanaDocente(String codigoPlana, String codigoDocente, String codigoPeriodo){
        int dato = 0;
        try {
            dato = objPlanaDAO.registrarPlanaDocente(codigoPlana, codigoDocente, codigoPeriodo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dato;
    }

}
