/*
 * Declares abstract operations that return Seccion beans, lists of them, int results or nothing.
 * Every method throws Exception.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Seccion;

public interface SeccionDAO {

    /**
     * listarSeccion is overloaded by type as well as count. Two ints select this form, and four
     * Strings select the form keyed by codigoCentro through codigoGrado.
     */
    public abstract ArrayList<Seccion> listarSeccion(int inicio, int cantidad) throws Exception;
    public abstract ArrayList<Seccion> listarSeccion(String codigoCentro, String codigoNivel, String codigoTipoGrado, String codigoGrado) throws Exception;
    /**
     * registrarSeccion takes nombre first, followed by the same four codes, in the same order, as
     * the four-String listarSeccion and cargarSeccion.
     */
    public abstract void registrarSeccion(String nombre, String codigoCentro, String codigoNivel, String codigoTipoGrado, String codigoGrado) throws Exception;
    public abstract void cambiarEstado(String dato, String codigoSeccion) throws Exception;
    /**
     * cargarSeccion takes 4 or 6 Strings. The 6-argument form puts codigoSede and codigoTipoCentro
     * first.
     */
    public abstract ArrayList<Seccion> cargarSeccion(String codigoCentro, String codigoNivel, String codigoTipoGrado, String codigoGrado) throws Exception;
    public abstract ArrayList<Seccion> cargarSeccion(String codigoSede, String codigoTipoCentro, String codigoCentro, String codigoNivel, String codigoTipoGrado, String codigoGrado) throws Exception;
    public abstract void actualizar(String nombre, String codSecto) throws Exception;
    public abstract Seccion nombreSeccion(String codSecto) throws Exception;
    public abstract int cantidaSeccion() throws Exception;
    /**
     * cantidaSeccion takes no argument or a String codSeccion.
     */
    public abstract int cantidaSeccion(String codSeccion) throws Exception;
}
