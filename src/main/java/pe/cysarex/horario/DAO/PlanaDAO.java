/*
 * Declares abstract operations over String codes that return Plana beans, lists of them, a String,
 * int results or nothing. Every method throws Exception.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Plana;

public interface PlanaDAO {

    /**
     * listarPlana takes no argument or a String codigoArea.
     */
    public abstract ArrayList<Plana> listarPlana() throws Exception;
    public abstract void cambiarEstado(String dato, String codigoPlana) throws Exception;
    /**
     * Actualizar takes codigoPlana first, then nombre, codigoArea and color. registrarPlana and
     * codigoPlanaRegistrar start with the name and take no code.
     */
    public abstract void Actualizar(String codigoPlana, String nombre, String codigoArea, String color) throws Exception;
    /**
     * registrarPlana takes 2 or 3 Strings. Three Strings always select the form with color.
     */
    public abstract void registrarPlana(String nomPlana, String CodigoArea) throws Exception;
    public abstract void registrarPlana(String nombrePlana,String CodigoArea, String color) throws Exception; 
    /**
     * It has the same three-String parameter list as the three-String registrarPlana, but it
     * returns a String instead of void.
     */
    public abstract String codigoPlanaRegistrar(String nombrePlana, String CodigoArea, String color) throws Exception;
    public abstract Plana NombrePlana(String codPlana) throws Exception;
    public abstract ArrayList<Plana> listarPlana(String codigoArea) throws Exception;
    public abstract ArrayList<Plana> cargarPlana(String codigoArea) throws Exception;
    public abstract ArrayList<Plana> Editar(String codigo) throws Exception;
    public abstract int cantidadUsoPlana(String codPla) throws Exception;
    public abstract int registrarPlanaDocente(String codigoPlana,String codDoce,String codPeriodo)throws Exception;
}
