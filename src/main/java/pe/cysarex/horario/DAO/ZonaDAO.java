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
    public abstract int actualizarZona(String nombre, String idZona) throws Exception;
    public abstract int validarCantidadUsoZona(String codZona) throws Exception;
    public abstract void cambiarEstado(String codigo, String estado)throws Exception;
    public abstract ArrayList<Zona> listarZonasActivas()throws Exception;
    /**
     * Ids pass here as int, but the consultar and eliminar methods below take them as String.
     */
    public abstract int registrarZonaDocente(String codDocente, int idZona, int idPeriodo, int idSede) throws Exception;
    public abstract int cantidadZonaDocente()throws Exception;
    /**
     * These three methods share one four-String signature in the same order: idZona, idPeriodo,
     * idSede, idDepartamento.
     */
    public abstract int consultarDocentesAsignadosZona(String idZona, String idPeriodo, String idSede, String idDepartamento) throws Exception;
    public abstract int eliminarDocentesAsignadosZona(String idZona, String idPeriodo, String idSede, String idDepartamento) throws Exception;
    public abstract int eliminarZonaUbigeo(String idZona, String idPeriodo, String idSede, String idDepartamento) throws Exception;
}
