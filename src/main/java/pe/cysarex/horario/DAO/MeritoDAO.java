package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Merito;

/**
 * All methods throw the checked Exception. List results are ArrayList, not List.
 */
public interface MeritoDAO {

    public abstract Merito consultarFichaEvaluacion(String codCurso, String codDocente, String codFicha) throws Exception;
    public abstract int cantidad(String codCurso, String codDocente) throws Exception;
    public abstract ArrayList<Merito> listaColumnaPeriodo(String codPeriodo)throws Exception;
    public abstract ArrayList<Merito> listaTablaMerito(String codPeriodo)throws Exception;
    public abstract ArrayList<Merito> listaTablaEvaluacionDocente(String codPeriodo, String codCurso, String codDocente)throws Exception;
    public abstract Merito consultarNotas(String codCurso, String codDocente)throws Exception;
    /**
     * Nine String parameters, including the five Nota values and Fecha. Any reordering still
     * compiles.
     */
    public abstract int registrarNotaTablaEvaluacion(String codPeriodo,String codCurso,String codDocente,String NotaP,String NotaS,String NotaT,String NotaC,String NotaQ,String Fecha)throws Exception;
    
    
    


}
