package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Zona;

/**
 * All methods throw the checked Exception.
 */
public interface ZonaDAO {

    public abstract ArrayList<Zona> listarZonas()throws Exception;
    public abstract int registrarZonas(String nombre) throws Exception;
    public abstract Zona NombreZonas(String codZonas) throws Exception;
    public abstract int actualizarZona(String codigoZona, String nombreZona) throws Exception;
    public abstract int validarCantidadUsoZona(String codZona) throws Exception;
    public abstract void cambiarEstado(String dato, String codigoZona)throws Exception;
    public abstract ArrayList<Zona> listarZonasActivas()throws Exception;
    /**
     * The ubigeo codes pass here as int, but the consultar and eliminar methods below take them as
     * String.
     */
    public abstract int registrarZonaDocente(String codDocente, int codDepartamento, int codProvincia, int codDistrito) throws Exception;
    public abstract int cantidadZonaDocente()throws Exception;
    /**
     * These three methods share one four-String signature in the same order: codDepartamento,
     * codProvincia, codigoDistrito, codigoZona.
     */
    public abstract int consultarDocentesAsignadosZona(String codDepartamento, String codProvincia, String codigoDistrito, String codigoZona) throws Exception;
    public abstract int eliminarDocentesAsignadosZona(String codDepartamento, String codProvincia, String codigoDistrito, String codigoZona) throws Exception;
    public abstract int eliminarZonaUbigeo(String codDepartamento, String codProvincia, String codigoDistrito, String codigoZona) throws Exception;
}
