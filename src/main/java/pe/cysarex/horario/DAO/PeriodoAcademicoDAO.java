package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.PeriodoAcademico;

public interface PeriodoAcademicoDAO {

    /**
     * Every method throws the checked Exception.
     */
    public abstract ArrayList<PeriodoAcademico> listarPeriodoAcademico() throws Exception;
    public abstract int registrarPeriodoAcademico(String nombre, String inicio, String termino) throws Exception;
    /**
     * The state, dato, passes as a String, like the other cambiarEstado methods.
     */
    public abstract void cambiarEstado(String dato, String codigo) throws Exception;
    public abstract PeriodoAcademico armarEdicion(String id) throws Exception;
    /**
     * codigo comes last here, after the three values, as in cambiarEstado.
     */
    public abstract int actualizarPeriodoAcademico(String nombre, String inicio, String termino,String codigo) throws Exception;
    public abstract PeriodoAcademico periodoActivo() throws Exception; 
    public abstract PeriodoAcademico mostrarPeriodo(String codigo) throws Exception;
    public abstract ArrayList<PeriodoAcademico> listarAnio() throws Exception;
    public abstract PeriodoAcademico periodoActivoDocente() throws Exception; 
       
}
