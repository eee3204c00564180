/*
 * Service layer for Seccion records that forwards every call to a SeccionDAO obtained from the
 * MySQL DAOFactory when the service is constructed. The filtered queries take a chain of codes:
 * centro, nivel, tipo grado and grado. The six-argument cargarSeccion puts sede and tipo centro in
 * front of them. Each code is a String passed in the order given, so a swap compiles but queries
 * the wrong records.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Seccion;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.SeccionDAO;

/**
 * Wrapper over SeccionDAO. Exceptions are printed; registrarSeccion, cambiarEstado and actualizar
 * then rethrow them unchecked, the others swallow them, leaving null for lists, 0 for
 * counts and an empty Seccion from nombreSeccion.
 */
public class SeccionServices{
    DAOFactory  fabrica = DAOFactory.getDAOFactory(DAOFactory.MYSQL);
    /**
     * Its initializer reads fabrica, which therefore has to stay above it.
     */
    SeccionDAO objSeccionDAO = fabrica.getSeccionDAO();

    /**
     * inicio and cantidad are forwarded unchecked; this layer rejects neither negative nor zero
     * values.
     */
    public ArrayList<Seccion> listarSeccion(int inicio, int cantidad){
        ArrayList<Seccion> lista = null;
        try {
            lista = objSeccionDAO.listarSeccion(inicio,cantidad);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * The four codes go to the DAO in the order centro, nivel, tipo grado, grado.
     */
    public ArrayList<Seccion> listarSeccion(String codigoCentro, String codigoNivel, String codigoTipoGrado,String codigoGrado){
        ArrayList<Seccion> lista = null;
        try {
            lista = objSeccionDAO.listarSeccion(codigoCentro, codigoNivel, codigoTipoGrado,codigoGrado);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * nombreSeccion comes first, followed by the four codes in the listarSeccion order.
     */
    public void registrarSeccion(String nombreSeccion, String codigoCentro, String codigoNivel,String codigoTipoGrado,String codigoGrado){
        try {
            objSeccionDAO.registrarSeccion(nombreSeccion, codigoCentro, codigoNivel,codigoTipoGrado,codigoGrado);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public  void cambiarEstado(String dato, String codigoSeccion){
        try {
            // dato is handed to the DAO uninterpreted.
            objSeccionDAO.cambiarEstado(dato, codigoSeccion);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * It takes the same four codes as the four-String listarSeccion; only the DAO query differs.
     */
    public ArrayList<Seccion> cargarSeccion(String codigoCentro,String codigoNivel,String codigoTipoGrado,String codigoGrado){
        ArrayList<Seccion> lista = null;
        try {
            lista = objSeccionDAO.cargarSeccion(codigoCentro,codigoNivel,codigoTipoGrado,codigoGrado);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * Six-code overload: sede and tipo centro come before the four codes of the shorter overload.
     */
    public ArrayList<Seccion> cargarSeccion(String codigoSede,String codigoTipoCentro,String codigoCentro,String codigoNivel,String codigoTipoGrado,String codigoGrado){
        ArrayList<Seccion> lista = null;
        try {
            lista = objSeccionDAO.cargarSeccion(codigoSede,codigoTipoCentro,codigoCentro,codigoNivel,codigoTipoGrado,codigoGrado);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
     
      /**
       * The value comes before the section code, in the same order as cambiarEstado.
       */
      public void actualizar(String dato,String codigoSeccion){
          try {
              objSeccionDAO.actualizar(dato, codigoSeccion);
          } catch (Exception e) {
              e.printStackTrace();
              throw new RuntimeException(e);
          }
      }
      /**
       * The new Seccion survives only when the DAO throws; otherwise the DAO's result, even null,
       * is returned.
       */
      public Seccion nombreSeccion(String codSec){
          Seccion seccion=new Seccion();
          try {
              seccion=objSeccionDAO.nombreSeccion(codSec);
          } catch (Exception e) {
              e.printStackTrace();
          }
          return seccion;
      }

      public int cantidadSeccion(){
       int dato=0;
       try {
           // It delegates to the DAO's cantidaSeccion, whose name is spelled differently from this
           // method, so search under that name when tracing.
           dato=objSeccionDAO.cantidaSeccion();
       } catch (Exception e) {
           e.printStackTrace();
       }
       return dato; 
      }
      /**
       * A 0 can come from the DAO or from a caught failure.
       */
      public int cantidadSeccion(String codigoSeccion){
       int dato=0;
       try {
           dato=objSeccionDAO.cantidaSeccion(codigoSeccion);
       } catch (Exception e) {
           e.printStackTrace();
       }
       return dato; 
      }

}
