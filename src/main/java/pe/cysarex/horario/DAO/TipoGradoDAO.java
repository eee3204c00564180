/*
 * Declares abstract operations over String codes that return TipoGrado beans, lists of them, int
 * results or nothing. Every method throws Exception.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.TipoGrado;

public interface TipoGradoDAO {

    public abstract ArrayList<TipoGrado> listarTipoGrado() throws Exception;
    public abstract ArrayList<TipoGrado> listarTipoGrado(String codNivel, String codigoCentro) throws Exception;
    /**
     * registrarTipoGrado takes codigoCentro before codigoNivel, the same order as cargarTipoGrado,
     * whereas listarTipoGrado takes codNivel first.
     */
    public abstract void registrarTipoGrado(String nombreTipoGrado, String codigoCentro, String codigoNivel) throws Exception;
    public abstract ArrayList<TipoGrado> cargarTipoGrado(String codigoCentro, String codigoNivel) throws Exception;
    /**
     * cargarTipoGrado takes 2 or 4 Strings. The 4-argument form puts codigoSede and
     * codigoTipoCentro first.
     */
    public abstract ArrayList<TipoGrado> cargarTipoGrado(String codigoSede, String codigoTipoCentro, String codigoCentro, String codigoNivel) throws Exception;
    public abstract void cambiarEstado(String dato, String codigoTipoGrado) throws Exception;
    /**
     * actualizar takes the code and then nombre, the reverse of registrarTipoGrado, which starts
     * with the name.
     */
    public abstract void actualizar(String codigoTipoGrado, String nombre) throws Exception;
    public abstract TipoGrado nombreTip(String codTipo) throws Exception;
    public abstract int cantidadTipoGrado(String codTipo) throws Exception;
}
