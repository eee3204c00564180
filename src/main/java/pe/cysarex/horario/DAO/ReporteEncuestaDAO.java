/*
 * Declares abstract queries over String codes, mostly returning lists of ReporteEncuesta, plus one
 * list of Aula and one int. Every method throws Exception.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Aula;
import pe.cysarex.horario.Beans.ReporteEncuesta;

public interface ReporteEncuestaDAO {
    
    public abstract ArrayList<ReporteEncuesta> listarPeriodoHorario() throws Exception;
    public abstract ArrayList<ReporteEncuesta> listarPeriodoEncuesta(String periodoHorario) throws Exception;
    public abstract ArrayList<ReporteEncuesta> listarDocentes(String periodoH, String periodoE) throws Exception;        
    public abstract ArrayList<ReporteEncuesta> listarDias(String periodoH,String Docente)throws Exception;
    /**
     * listarGrupoAula and listarGrupoAula2 share the same two-String shape, periodoH then a
     * docente code, and the same return type. Only the name selects between them.
     */
    public abstract ArrayList<ReporteEncuesta> listarGrupoAula(String periodoH, String Docente)throws Exception;
    public abstract ArrayList<Aula> listarAulaPorGrupo(String cadenaAula)throws Exception;
    /**
     * puntajeDocente takes 4 or 3 Strings. Dropping codigoAula selects the other overload.
     */
    public abstract ArrayList<ReporteEncuesta> puntajeDocente(String codPeriodoE, String codDocente, String cadenaAula, String codigoAula)throws Exception;
    /**
     * listarDocentesEncuesta has overloads of 2, 3 and 5 arguments. The two String arguments here
     * are periodoH and periodoE, and the three-String form adds codigoDocente after them.
     */
    public abstract ArrayList<ReporteEncuesta> listarDocentesEncuesta(String periodoH, String periodoE) throws Exception;
    /**
     * It takes the same three Strings as the three-String listarDocentesEncuesta but returns an
     * int rather than the list.
     */
    public abstract int cantidadListaDocentesEncuesta(String periodoH, String periodoE, String codigoDocente)throws Exception;   
    public abstract ArrayList<ReporteEncuesta> listarDocentesEncuesta(String periodoH, String periodoE, String codigoDocente)throws Exception;
    /**
     * The five-argument form appends int inicio and int reg to the three Strings.
     */
    public abstract ArrayList<ReporteEncuesta> listarDocentesEncuesta(String periodoH, String periodoE, String codigoDocente,int inicio, int reg)throws Exception;
    public abstract ArrayList<ReporteEncuesta> listarGrupoAula2(String periodoH, String codigoDocente)throws Exception;
    /**
     * The three-String puntajeDocente has no codigoAula. cadenaAula stays third in both forms.
     */
    public abstract ArrayList<ReporteEncuesta> puntajeDocente(String codPeriodoE, String codDocente, String cadenaAula)throws Exception;

}
