package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.ZonaSede;

public interface ZonaSedeDAO {

    /**
     * listarSedesZonas takes no argument or a String codigoZona.
     */
    public abstract ArrayList<ZonaSede> listarSedesZonas()throws Exception;
    public abstract ArrayList<ZonaSede> listarSedesZonas(String idZona)throws Exception;
    /**
     * The zone is given first and the sede second, the reverse of actualizarZonaSede.
     */
    public abstract int registrarAsignacion(String codigoZona, String idSede) throws Exception;
    public abstract int actualizarZonaSede(String codigoSede, String codigoZona)throws Exception;
    public abstract int eliminarZonaSede(String codigoSede)throws Exception;
    public abstract ArrayList<ZonaSede> listarSedesConZona(String idZona)throws Exception;
    
}
