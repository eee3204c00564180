package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.AreaDocente;

public interface AreaDocenteDAO {

    /**
     * Takes the docente code as int, while every other method here takes codes as String.
     */
    public int cantidadAsignado(int codigoDocente) throws Exception;

    public void registrarAreaDocente(String codigoArea, String codigoDocente) throws Exception;
    
    public int consultarAsignado(String codigoArea, String codigoDocente) throws Exception;
    
        public ArrayList<AreaDocente> consultarAsignados(String codigoArea) throws Exception;
   
          public ArrayList<AreaDocente> cargarDocentesDisponibles(String codigoArea,String codigoSede,String periodo) throws Exception;
        
          public ArrayList<AreaDocente> cargarDocentesDisponibles(String codigoArea,String codigoSede,String periodo,String filtro) throws Exception;
        
          /**
           * Same four String parameters as the filtered cargarDocentesDisponibles, so only the 2
           * in the name selects this variant.
           */
          public ArrayList<AreaDocente> cargarDocentesDisponibles2(String codigoArea,String codigoSede,String periodo,String filtro) throws Exception;
        
          public void quitarAreaDocente(String codigoArea, String codigoDocente) throws Exception;  
          
}
