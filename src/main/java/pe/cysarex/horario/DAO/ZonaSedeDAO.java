package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.ZonaSede;

public interface ZonaSedeDAO {

    /**
     * listarSedesZonas takes no argument or a String idZona.
     */
    public abstract ArrayList<ZonaSede> listarSedesZonas()throws Exception;
    public abstract ArrayList<ZonaSede> listarSedesZonas(String idZona)throws Exception;
    /**
     * The zone is given first and the sede second, in the same order as actualizarZonaSede.
     */
    public abstract int registrarAsignacion(String codigoZona, String idSede) throws Exception;
    public abstract int actualizarZonaSede(String idZona, String idSede)throws Exception;
    public abstract int eliminarZonaSede(String idZona)throws Exception;
    public abstract ArrayList<ZonaSede> listarSedesConZona(String idZona)throws Exception;
    
}
