package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Nivel;

public interface NivelDAO {

    /**
     * listarNivel has overloads with 0, 1 and 2 String arguments. A single String is taken as
     * codigoSede.
     */
    public abstract ArrayList<Nivel> listarNivel() throws Exception;
    public abstract ArrayList<Nivel> listarNivel(String codigoNivel, String codigoSede) throws Exception;
    public abstract ArrayList<Nivel> listarNivel(String codigoSede) throws Exception;
    public abstract void registrarNivel(String codigoTipoGrado, String nombre) throws Exception;
    public abstract void cambiarEstado(String codigo, String estado) throws Exception;
    public abstract ArrayList<Nivel> cargarNivel(String codigoTipoCentro) throws Exception;
    public abstract ArrayList<Nivel> cargarNivelSec(String codigoSede) throws Exception;
    /**
     * With one String the call is cargarNivel(codigoTipoCentro). With three Strings it is this
     * form. The parameter meaning changes with the count.
     */
    public abstract ArrayList<Nivel> cargarNivel(String codigoSede, String codigoTipoGrado, String codigoNivel) throws Exception;
    public abstract ArrayList<Nivel> cargatNivelDocente() throws Exception;
    public abstract ArrayList<Nivel> cargatNivel() throws Exception;
    public abstract Nivel nombreNivel(String codNivel) throws Exception;
    public abstract void actualizar(String nombre, String codNivel) throws Exception;
    public abstract int cantidadUsoNivel(String codNivel)throws Exception;
}
