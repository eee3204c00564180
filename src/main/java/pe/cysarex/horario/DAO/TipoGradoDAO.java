package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.TipoGrado;

public interface TipoGradoDAO {

    /**
     * listarTipoGrado takes no argument or two Strings.
     */
    public abstract ArrayList<TipoGrado> listarTipoGrado() throws Exception;
    public abstract ArrayList<TipoGrado> listarTipoGrado(String codNivel, String codTipoGrado) throws Exception;
    public abstract void registrarTipoGrado(String codNivel, String Gra_Esc, String estado) throws Exception;
    public abstract ArrayList<TipoGrado> cargarTipoGrado(String codNivel, String Gra_Esc) throws Exception;
    /**
     * cargarTipoGrado takes 2 or 4 Strings. The 4-argument form adds sede and PlanaAc after
     * escGro.
     */
    public abstract ArrayList<TipoGrado> cargarTipoGrado(String codNivel, String escGro, String sede, String PlanaAc) throws Exception;
    public abstract void cambiarEstado(String codigo, String estado) throws Exception;
    public abstract void actualizar(String nombre, String codTipo_Grado) throws Exception;
    public abstract TipoGrado nombreTip(String codTipo) throws Exception;
    /**
     * Takes a String code.
     */
    public abstract int cantidadTipoGrado(String codTipo) throws Exception;
}
