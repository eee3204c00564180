package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Aula;
import pe.cysarex.horario.Beans.ReporteEncuesta;

public interface ReporteEncuestaDAO {
    
    /**
     * All methods throw the checked Exception.
     */
    public abstract ArrayList<ReporteEncuesta> listarPeriodoHorario() throws Exception;
    public abstract ArrayList<ReporteEncuesta> listarPeriodoEncuesta(String codPeriodo) throws Exception;
    public abstract ArrayList<ReporteEncuesta> listarDocentes(String codPeriodoEncuesta, String codPeriodoHorario) throws Exception;        
    public abstract ArrayList<ReporteEncuesta> listarDias(String codPeriodo,String codDocente)throws Exception;
    public abstract ArrayList<ReporteEncuesta> listarGrupoAula(String idAulaDia, String codPeriodo)throws Exception;
    public abstract ArrayList<Aula> listarAulaPorGrupo(String idGrupoAula)throws Exception;
    /**
     * puntajeDocente takes 4 or 3 Strings. Dropping Dia selects the other overload.
     */
    public abstract ArrayList<ReporteEncuesta> puntajeDocente(String idGrupoAulaEncuesta, String idPeriodo, String idAula, String Dia)throws Exception;
    /**
     * listarDocentesEncuesta has overloads of 2, 3 and 5 arguments. The two String arguments here
     * are idPeriodo and idSede, while the three-String form puts codDocente between them.
     */
    public abstract ArrayList<ReporteEncuesta> listarDocentesEncuesta(String idPeriodo, String idSede) throws Exception;
    public abstract int cantidadListaDocentesEncuesta(String codPeriodo, String codDocente, String idSede)throws Exception;   
    public abstract ArrayList<ReporteEncuesta> listarDocentesEncuesta(String codPeriodo, String codDocente, String idSede)throws Exception;
    /**
     * inicio and reg are int, so a call with these two trailing ints always resolves here.
     */
    public abstract ArrayList<ReporteEncuesta> listarDocentesEncuesta(String codPeriodo, String codDocente, String idSede,int inicio, int reg)throws Exception;
    public abstract ArrayList<ReporteEncuesta> listarGrupoAula2(String idAulaDia, String codPeriodo)throws Exception;
    public abstract ArrayList<ReporteEncuesta> puntajeDocente(String idGrupoAulaEncuesta, String idPeriodo, String idAula)throws Exception;

}
