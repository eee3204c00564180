/*
 * Service facade over a TipoCentroDAO, built per instance from the MySQL DAOFactory. Arguments
 * reach the DAO unchanged and its results are returned as is. Callers of registrarTipoCentro,
 * cambiarEstado and actualizar must handle a RuntimeException that carries the DAO's exception as
 * its cause.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.TipoCentro;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.TipoCentroDAO;

/**
 * Wrapper over TipoCentroDAO that prints and swallows exceptions, returning null for lists, 0 for
 * counts and an empty TipoCentro from NombreCentro; the writes rethrow them unchecked.
 */
public class TipoCentroServices{
    DAOFactory  fabrica = DAOFactory.getDAOFactory(DAOFactory.MYSQL);
    /**
     * Its initializer reads fabrica, so the two declarations must keep this order.
     */
    TipoCentroDAO objTipoCentroDAO = fabrica.getTipoCentroDAO();

    public ArrayList<TipoCentro> listarTipoCentro(){
        ArrayList<TipoCentro> lista = null;
        try {
            lista = objTipoCentroDAO.listarTipoCentro();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * Returns the DAO's int result; a failure is rethrown unchecked.
     */
    public int registrarTipoCentro(String nombreTipoCentro){
        int dato=0;
        try {
            dato =objTipoCentroDAO.registrarTipoCentro(nombreTipoCentro);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        return dato;
    }

    public void cambiarEstado(String dato, String codigoTipoCentro){
        try {
            objTipoCentroDAO.cambiarEstado(dato, codigoTipoCentro);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public ArrayList<TipoCentro> cargarTipoCentro(){
        ArrayList<TipoCentro> lista = null;
        try {
            lista = objTipoCentroDAO.cargarTipoCentro();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * The sede-filtered overload of cargarTipoCentro is picked over the no-argument one by
     * argument count alone.
     */
    public ArrayList<TipoCentro> cargarTipoCentro(String codigoSede){
        ArrayList<TipoCentro> lista = null;
        try {
            lista = objTipoCentroDAO.cargarTipoCentro(codigoSede);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
    
    /**
     * The empty TipoCentro comes back only when the DAO throws; a null from the DAO passes
     * through.
     */
    public TipoCentro NombreCentro(String codCentro){
        TipoCentro tipo=new TipoCentro();
        try {
            tipo=objTipoCentroDAO.NombreCentro(codCentro);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tipo;
    }
    /**
     * codCentro comes before nombre; both are Strings, so a swapped call compiles.
     */
    public void actualizar(String codCentro,String nombre){
        try {
            objTipoCentroDAO.actualizar(codCentro,nombre);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
    /**
     * Unlike the writes, nothing is rethrown here, so this 0 may mean no uses or a caught error.
     */
    public int cantidadUsoCentro(String codCentro){
        int dato = 0;
        try {
            dato = objTipoCentroDAO.cantidadUsoCentro(codCentro);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dato;
    }
    
    
}
