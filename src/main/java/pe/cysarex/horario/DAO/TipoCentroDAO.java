/*
 * Declares abstract operations over String codes that return TipoCentro beans, lists of them, int
 * results or nothing. Every method throws Exception.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.TipoCentro;

public interface TipoCentroDAO {

    public abstract ArrayList<TipoCentro> listarTipoCentro() throws Exception;
    public abstract int registrarTipoCentro(String nombre) throws Exception;
    public abstract void cambiarEstado(String dato, String codigoTipoCentro) throws Exception;
    /**
     * cargarTipoCentro takes no argument or a String codigoSede.
     */
    public abstract ArrayList<TipoCentro> cargarTipoCentro() throws Exception;
    public abstract ArrayList<TipoCentro> cargarTipoCentro(String codigoSede) throws Exception;
    public abstract TipoCentro NombreCentro(String codTipo_Centro) throws Exception;
    /**
     * The code parameter here is named codCentro, while NombreCentro and cantidadUsoCentro name it
     * codTipo_Centro. All three are plain Strings.
     */
    public abstract void actualizar(String codCentro, String nombre) throws Exception;
    public abstract int cantidadUsoCentro(String codTipo_Centro)throws Exception;
    
    
}
