package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.PeriodoAcademico;

public interface PeriodoAcademicoDAO {

    /**
     * Every method throws the checked Exception.
     */
    public abstract ArrayList<PeriodoAcademico> listarPeriodoAcademico() throws Exception;
    public abstract int registrarPeriodoAcademico(String anio, String ciclo, String estado) throws Exception;
    /**
     * The second argument here is named vigente. It passes as a String, like the other
     * cambiarEstado methods.
     */
    public abstract void cambiarEstado(String codigo, String vigente) throws Exception;
    public abstract PeriodoAcademico armarEdicion(String id) throws Exception;
    /**
     * codigo comes last here, after the three values, unlike cambiarEstado where it comes first.
     */
    public abstract int actualizarPeriodoAcademico(String anio, String ciclo, String vigente,String codigo) throws Exception;
    public abstract PeriodoAcademico periodoActivo() throws Exception; 
    public abstract PeriodoAcademico mostrarPeriodo(String codigo) throws Exception;
    public abstract ArrayList<PeriodoAcademico> listarAnio() throws Exception;
    public abstract PeriodoAcademico periodoActivoDocente() throws Exception; 
       
}
