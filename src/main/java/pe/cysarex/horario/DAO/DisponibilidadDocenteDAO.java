/*
 * Declares the contract for teacher availability: registering it, reading it back as a String, and
 * listing and checking it, several of these with an overload that adds periodo. Every method
 * throws Exception.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.DisponibilidadDocente;

public interface DisponibilidadDocenteDAO {

    /**
     * periodo is the third String, after codigo and diaDisp.
     */
    public int registrarDisponibilidad(String codigo, String diaDisp, String periodo) throws Exception;
    
    /**
     * Returns a String; the overload below adds periodo.
     */
    public String ConsDisponibilidad(String codigo) throws Exception;
    
    public String ConsDisponibilidad(String codigo,String periodo) throws Exception;
    
    public ArrayList<DisponibilidadDocente> docentesAsignados() throws Exception;

    public ArrayList<DisponibilidadDocente> docentesAsignados(String periodo) throws Exception;

    public ArrayList<DisponibilidadDocente> listarTodoDisponibilidadDocente(String periodo) throws Exception;

    public ArrayList<DisponibilidadDocente> listarEstadoDisponibilidadDocente() throws Exception;
    
    public ArrayList<DisponibilidadDocente> ConsultaDisponibilidadTodos() throws Exception;

    public int verificarDisponibilidad(String codigo, String cadena) throws Exception;

    /**
     * Takes dia and turno as int, while registrarDisponibilidad and verificarDisponibilidad take
     * the days as a String.
     */
    public int asignadoDisponibilidad(String codigo, int dia, int turno) throws Exception;
    
    /**
     * periodo is appended after the int day and turn, matching its last position in the other
     * period overloads.
     */
    public int asignadoDisponibilidad(String codigo, int dia, int turno, String periodo) throws Exception;
    
}
