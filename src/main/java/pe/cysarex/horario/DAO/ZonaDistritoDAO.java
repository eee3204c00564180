/*
 * Declares abstract operations returning ZonaDistrito beans, lists of them or int results. Every
 * method throws Exception.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.ZonaDistrito;

public interface ZonaDistritoDAO {

    /**
     * The ubigeo codes are int here. The registrar and actualizar methods take them as String.
     */
    public abstract ArrayList<ZonaDistrito> listarDistritosZonas(int codigoDepartamento, int codigoProvincia, int inicio, int cantidad) throws Exception;
    public abstract int cantidadDistritoZonas(int codigoDepartamento, int codigoProvincia) throws Exception;
    /**
     * registrarAsignacionZonDist takes idZona first, while actualizarZonaDistrito and
     * actualizarZonaDocentes take the zone code last. All four are Strings, so a misordered call
     * still compiles.
     */
    public abstract int registrarAsignacionZonDist(String idZona, String codigoDepartemento, String codigoProvincia, String codigoDistrito) throws Exception;
    public abstract int actualizarZonaDistrito(String codDepartamento, String codProvincia, String codigoDistrito, String codigoZona) throws Exception;
    public abstract int actualizarZonaDocentes(String codDepartamento, String codProvincia, String codigoDistrito, String codigoZona) throws Exception;
    public abstract ZonaDistrito consultarZona(String codigoDocente) throws Exception;

}
