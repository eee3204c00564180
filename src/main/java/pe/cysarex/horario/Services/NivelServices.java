/*
 * Service layer for Nivel records. Each method passes its arguments unchanged to a NivelDAO taken
 * from the MySQL DAOFactory when the object is built, and returns what the DAO returns. No method
 * here throws. Any exception is printed to standard error, and the method then falls back to a
 * default: null for lists, 0 for cantidadUsoNivel, a new Nivel for nombreNivel, and a plain return
 * for the void writes.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Nivel;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.NivelDAO;

public class NivelServices{
    /**
     * The DAO field's initializer reads fabrica, so fabrica must stay declared above it, because
     * Java runs field initializers in textual order.
     */
    DAOFactory  fabrica = DAOFactory.getDAOFactory(DAOFactory.MYSQL);
    NivelDAO objNivelDAO = fabrica.getNivelDAO();
    public ArrayList<Nivel> listarNivel(){
        ArrayList<Nivel> lista = null;
        try {
            lista = objNivelDAO.listarNivel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null comes back when the DAO threw, so callers must check before iterating.
        return lista;
    }

    //Nivel Tipo Centro De Estudio
    public ArrayList<Nivel> listarNivel(String codigoTipoCentro,String codigoCentro){
        ArrayList<Nivel> lista = null;
        try {
            // The order must match the DAO overload: tipo centro code first, then centro code.
            // Both are Strings, so a swapped call still compiles.
            lista = objNivelDAO.listarNivel(codigoTipoCentro,codigoCentro);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * Which listarNivel overload runs depends only on how many String arguments are passed.
     */
    public ArrayList<Nivel> listarNivel(String codCentro){
        ArrayList<Nivel> lista = null;
        try {
            lista = objNivelDAO.listarNivel(codCentro);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * The method is void, so a failed insert leaves only a stack trace and the caller cannot
     * detect it.
     */
    public void registrarNivel(String codigoCentro, String nombreNivel){
        try {
            objNivelDAO.registrarNivel(codigoCentro, nombreNivel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * dato is passed through uninterpreted, and this layer checks neither argument.
     */
    public void cambiarEstado(String dato, String codigoNivel){
        try {
            objNivelDAO.cambiarEstado(dato, codigoNivel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<Nivel> cargarNivel(String codigoCentro){
        ArrayList<Nivel> lista = null;
        try {
            lista = objNivelDAO.cargarNivel(codigoCentro);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
    /**
     * It has the same parameter as cargarNivel(String); only the DAO method called differs.
     */
    public ArrayList<Nivel> cargarNivelSec(String codigoCentro){
        ArrayList<Nivel> lista = null;
        try {
            lista = objNivelDAO.cargarNivelSec(codigoCentro);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
    /**
     * The three codes go to the DAO in the order given: sede, tipo centro, centro.
     */
    public ArrayList<Nivel> cargarNivel(String codigoSede,String codigoTipoCentro, String codigoCentro){
        ArrayList<Nivel> lista = null;
        try {
            lista = objNivelDAO.cargarNivel(codigoSede,codigoTipoCentro, codigoCentro);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
/**
 * Takes no filter, so all selection is left to the DAO query.
 */
public ArrayList<Nivel> cargatNivelDocente(){
        ArrayList<Nivel> lista = null;
        try {
            lista = objNivelDAO.cargatNivelDocente();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
public ArrayList<Nivel> cargatNivel(){
        ArrayList<Nivel> lista = null;
        try {
            lista = objNivelDAO.cargatNivel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

/**
 * The new Nivel is only a fallback. A successful call replaces it with whatever the DAO returns,
 * even null, so the empty object appears only when the DAO throws.
 */
public Nivel nombreNivel(String CodNivel){
        Nivel nivel=new Nivel();
        try {
            nivel = objNivelDAO.nombreNivel(CodNivel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nivel;
    }
/**
 * As with registrarNivel, a failed update leaves only a stack trace.
 */
public void actualizar(String codNivel, String nombre){

        try {
            objNivelDAO.actualizar(codNivel, nombre);
        } catch (Exception e) {
            e.printStackTrace();
        }
}
public int cantidadUsoNivel(String codNivel) {
    int dato = 0;
    try {
        dato = objNivelDAO.cantidadUsoNivel(codNivel);
    } catch (Exception e) {
        e.printStackTrace();
    }
    // 0 is returned both when the DAO reports no uses and when it throws, so a zero alone does not
    // prove the level is unused.
    return dato;
}

}
