/*
 * Declares abstract lookups and one registration keyed by String codes, returning a Merito, int
 * results or lists of Merito. Every method throws Exception, and the interface holds no state.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Merito;

public interface MeritoDAO {

    /**
     * codigoPeriodo and codigoPeriodoAcademico are adjacent Strings here and in cantidad, so
     * swapping them still compiles.
     */
    public abstract Merito consultarFichaEvaluacion(String codigoDocente, String codigoPeriodo, String codigoPeriodoAcademico) throws Exception;
    public abstract int cantidad(String codigoPeriodo, String codigoPeriodoAcademico) throws Exception;
    public abstract ArrayList<Merito> listaColumnaPeriodo(String codPeriodo)throws Exception;
    public abstract ArrayList<Merito> listaTablaMerito(String codPeriodo)throws Exception;
    public abstract ArrayList<Merito> listaTablaEvaluacionDocente(String codigoPlana, String codigoPeriodo, String codigoEncuesta)throws Exception;
    public abstract Merito consultarNotas(String codigoDocente, String codigoPeriodo)throws Exception;
    /**
     * Nine String parameters, including the three notas and the promedio. Any reordering still
     * compiles.
     */
    public abstract int registrarNotaTablaEvaluacion(String codigoDocente,String nombreDocente,String codigoPlana,String codigoPeriodoAcademico,String notaEncuesta,String notaPlana,String notaExamen,String promedio,String codigoEncuesta)throws Exception;
    
    
    


}
