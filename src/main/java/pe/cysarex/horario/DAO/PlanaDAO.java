package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Plana;

public interface PlanaDAO {

    /**
     * listarPlana takes no argument or a String codSede.
     */
    public abstract ArrayList<Plana> listarPlana() throws Exception;
    /**
     * The second parameter is named nombre, not estado as in the other DAOs' cambiarEstado.
     */
    public abstract void cambiarEstado(String codigo, String nombre) throws Exception;
    public abstract void Actualizar(String nuevoNombre, String nuevoEstado, String codPlana, String nuevaDescripcion) throws Exception;
    /**
     * registrarPlana takes 2 or 3 Strings. Three Strings always select the
     * dirección/tipo/descripción form.
     */
    public abstract void registrarPlana(String nomPlana, String nuevoEstado) throws Exception;
    public abstract void registrarPlana(String nombreDireccion,String nombreTipo, String nuevaDescripcion) throws Exception; 
    public abstract String codigoPlanaRegistrar(String nombreDireccion, String nombreTipo, String nuevaDescripcion) throws Exception;
    public abstract Plana NombrePlana(String codPlana) throws Exception;
    public abstract ArrayList<Plana> listarPlana(String codSede) throws Exception;
    public abstract ArrayList<Plana> cargarPlana(String codSede) throws Exception;
    public abstract ArrayList<Plana> Editar(String codigo) throws Exception;
    public abstract int cantidadUsoPlana(String codPla) throws Exception;
    /**
     * Three String codes of the same type. The compiler does not check their order.
     */
    public abstract int registrarPlanaDocente(String codPlanaDocente,String codDoce,String codPeriodo)throws Exception;
}
