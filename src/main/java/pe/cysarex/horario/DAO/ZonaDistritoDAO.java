package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.ZonaDistrito;

public interface ZonaDistritoDAO {

    /**
     * Ids are int here. The registrar and actualizar methods take them as String.
     */
    public abstract ArrayList<ZonaDistrito> listarDistritosZonas(int idSede, int idPeriodo, int idZona, int idNivel) throws Exception;
    public abstract int cantidadDistritoZonas(int idSede, int idPeriodo) throws Exception;
    public abstract int registrarAsignacionZonDist(String idZona, String codUbigeo, String codZona, String codCadena) throws Exception;
    public abstract int actualizarZonaDistrito(String idZonasUbigeo, String idZona, String idPeriodo, String idSede) throws Exception;
    /**
     * Same parameter order as ZonaDAO's consultarDocentesAsignadosZona.
     */
    public abstract int actualizarZonaDocentes(String idZona, String idPeriodo, String idSede, String idDepartamento) throws Exception;
    public abstract ZonaDistrito consultarZona(String codigoZona) throws Exception;

}
