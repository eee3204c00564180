package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Nivel;

public interface NivelDAO {

    /**
     * listarNivel has overloads with 0, 1 and 2 String arguments. A single String is taken as
     * codCentro.
     */
    public abstract ArrayList<Nivel> listarNivel() throws Exception;
    public abstract ArrayList<Nivel> listarNivel(String codigoTipoCentro, String codigoCentro) throws Exception;
    public abstract ArrayList<Nivel> listarNivel(String codCentro) throws Exception;
    public abstract void registrarNivel(String codigoCentro, String nombre) throws Exception;
    public abstract void cambiarEstado(String dato, String codigoNivel) throws Exception;
    public abstract ArrayList<Nivel> cargarNivel(String codigoCentro) throws Exception;
    public abstract ArrayList<Nivel> cargarNivelSec(String codigoCentro) throws Exception;
    /**
     * With one String the call is cargarNivel(codigoCentro). With three Strings it is this form.
     * The parameter meaning changes with the count.
     */
    public abstract ArrayList<Nivel> cargarNivel(String codigoSede, String codigoTipoCentro, String codigoCentro) throws Exception;
    public abstract ArrayList<Nivel> cargatNivelDocente() throws Exception;
    public abstract ArrayList<Nivel> cargatNivel() throws Exception;
    public abstract Nivel nombreNivel(String codNivel) throws Exception;
    public abstract void actualizar(String codNivel, String nombre) throws Exception;
    public abstract int cantidadUsoNivel(String codNivel)throws Exception;
}
