/*
 * Declares the contract for linking teachers to areas and for queries over those links; every
 * method throws Exception.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.AreaDocente;

public interface AreaDocenteDAO {

    /**
     * The teacher code is an int here, while the other methods that take a teacher code take it as
     * a String.
     */
    public int cantidadAsignado(int codigoDocente) throws Exception;

    /**
     * Teacher code first, then area; AreaDAO.registrarAreaDocente takes the two in the opposite
     * order.
     */
    public void registrarAreaDocente(String codigoDocente, String codigoArea) throws Exception;
    
    public int consultarAsignado(String codigoDocente, String codigoArea) throws Exception;
    
        public ArrayList<AreaDocente> consultarAsignados(String codigosDocente) throws Exception;
   
          public ArrayList<AreaDocente> cargarDocentesDisponibles(String codigoTurno,String dia,String codigoCurso) throws Exception;
        
          public ArrayList<AreaDocente> cargarDocentesDisponibles(String codigoTurno,String dia,String codigoCurso,String periodo) throws Exception;
        
          public ArrayList<AreaDocente> cargarDocentesDisponibles2(String codigoTurno,String dia,String codigoCurso,String periodo) throws Exception;
        
          public void quitarAreaDocente(String codigoDocente, String codigoArea) throws Exception;  
          
}
