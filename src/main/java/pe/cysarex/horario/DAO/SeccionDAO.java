package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Seccion;

public interface SeccionDAO {

    /**
     * Two int arguments resolve to this form. Four Strings resolve to the next one.
     */
    public abstract ArrayList<Seccion> listarSeccion(int codAula, int codPeriodo) throws Exception;
    public abstract ArrayList<Seccion> listarSeccion(String tipoGra, String nivel, String sede, String niPeAc) throws Exception;
    public abstract void registrarSeccion(String nombre, String desp, String tipogrado, String nivel, String estado) throws Exception;
    public abstract void cambiarEstado(String codigo, String estado) throws Exception;
    /**
     * cargarSeccion takes 4 or 6 Strings. In the 6-argument form codSeccion comes first and Sede
     * is added.
     */
    public abstract ArrayList<Seccion> cargarSeccion(String codNivel, String Tipogrado, String desposicion, String niPeAc) throws Exception;
    public abstract ArrayList<Seccion> cargarSeccion(String codSeccion, String tipogrado, String nivel, String desposicion, String Sede, String niPeAc) throws Exception;
    public abstract void actualizar(String nombre, String codSecto) throws Exception;
    public abstract Seccion nombreSeccion(String codSecto) throws Exception;
    /**
     * With no argument or with a String codSeccion.
     */
    public abstract int cantidaSeccion() throws Exception;
    public abstract int cantidaSeccion(String codSeccion) throws Exception;
}
