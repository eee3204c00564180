package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Aula;
import pe.cysarex.horario.Beans.Bloque;
import pe.cysarex.horario.Beans.Horario;

/**
 * Every method declares the checked Exception, so each caller must catch it or declare it too. The
 * void methods can report failure only by throwing.
 */
public interface HorarioDAO {
    
    /**
     * Codes pass as String here. registrarGrupoAula and eliminarHorarioCurso take int parameters
     * instead, so callers convert before those calls.
     */
    public abstract int registrarGrupoBloque(String codGrado, String codTipoNivel) throws Exception;
    public abstract int consultarCantGrupoBloque(String codGrado) throws Exception;
    public abstract String consultarCodigoGrupo(String codGrado) throws Exception;
    /**
     * The three consultarCodigoGrupoTurno overloads differ only in count (2, 1, 0 Strings).
     * Another overload with the same count of Strings would not compile.
     */
    public abstract Bloque consultarCodigoGrupoTurno(String codGrupo, String codTurno)throws Exception;
    public abstract Bloque consultarCodigoGrupoTurno(String codGrupo)throws Exception;
    public abstract Bloque consultarCodigoGrupoTurno()throws Exception;
     
    /**
     * These overloads take 8 and 13 arguments. The Masivo forms take 11 and 12. Adjacent String
     * codes are interchangeable to the compiler, so a swapped codAula and dia still compiles.
     */
    public abstract int registrarAsigCurDoceHorario(String codPeriodo, String codHorario, String codDocente, String codAula, String dia, String codHoraInicio, String codHoraFin,String codSeccion) throws Exception;
    public abstract int registrarAsigCurDoceHorario(String codPeriodo, String codHorario, String codDocente, String codAula, String dia, String codHoraInicio, String codHoraFin,String codSeccion,String Sede,String Fecha, int Horas,int OrdenRegistro, String ObservacionHorario) throws Exception;
    public abstract int registrarAsigCurDoceHorarioMasivo(String codPeriodo, String codHorario, String codDocente, String codAula, String dia, String codHoraInicio, String codHoraFin,String codSeccion,String Sede,int Horas,int OrdenRegistro) throws Exception;
    /**
     * Overloads are chosen by argument count at compile time. Passing Sede selects the
     * four-argument form.
     */
    public abstract int cantidadAsignado(String codPeriodo, String codDocente, String codCurso)throws Exception;
    public abstract int cantidadAsignado(String codPeriodo, String codDocente, String codCurso,String Sede)throws Exception;
    public abstract Horario consultarDatosAsignados(String codPeriodo, String codDocente, String codCurso)throws Exception;
    public abstract Horario consultarDatosAsignados(String codPeriodo, String codDocente, String codCurso,String Sede)throws Exception;
    /**
     * The five-String verCruce below has the same signature as verCruceIndividual and
     * verCruceMasivio. Only the method name decides which one runs.
     */
    public abstract ArrayList<Aula> verCruce(String codPeriodo, String codDia, String HoraInicio, String HoraFin) throws Exception; 
    public abstract Horario consultarDatosAsignadosExportar(String codPeriodo, String idSede)throws Exception;   
    public abstract int consultacantidadCursos(String codPeriodo)throws Exception;
    public abstract int consultacantidadCursos(String codPeriodo, String idSede)throws Exception;
    public abstract int consultacantCursosSinAsignar(String codPeriodo)throws Exception;
    public abstract int consultacantCursosSinAsignar(String codPeriodo, String idSede)throws Exception;
    public abstract int cantidadAsignadoExportarTotal(String codPeriodo, String codDocente)throws Exception; 
    public abstract Bloque consultarCodigoGrupoTurnoDoc(String codDocente)throws Exception;    
    public abstract int cantidadAsignadoCursosDoc(String codDocente)throws Exception;
    public abstract int cantidadAsignadoCursosDoc(String codDocente,String NivelZona)throws Exception;
    /**
     * consultarCursos overloads take 4, 3 and 6 Strings. NivelZona and idSede are both String, so
     * swapping them compiles silently.
     */
    public abstract int consultarCursos(String codPeriodo,String codDocente,String NivelZona,String idSede)throws Exception;
    public abstract int consultarCursos(String codPeriodo,String codDocente,String NivelZona)throws Exception;
    public abstract int consultarCursos(String codPeriodo,String codDocente, String NivelZona, String idSede, String Zona, String Orden)throws Exception;
    public abstract ArrayList<Horario> consultarDatosAsignadosDoc(String codPeriodo, String codDocente,String NivelZona)throws Exception;
    public abstract ArrayList<Horario> horarioDocente(String codDocente)throws Exception; 
    public abstract ArrayList<Horario> horarioDocente(String codDocente, String codPeriodo)throws Exception; 
    public abstract int consultarExistenciaHorarioRegistrado(String codPeriodo)throws Exception;
    /**
     * Eight String parameters in a row, including posicion and removeOrdenRegistro. The compiler
     * checks none of their order.
     */
    public abstract void limpiarRegistro(String codPeriodo, String codHorario, String codCurso, String codAulaDia, String codFecha, String posicion, String removeOrdenRegistro, String ObservacionHorario) throws Exception;
    public abstract ArrayList<Aula> verCruce(String codPeriodo, String codDia, String HoraInicio, String HoraFin,String tipoDistribucion) throws Exception;
    public abstract ArrayList<Aula> verCruceIndividual(String codPeriodo, String codDia, String HoraInicio, String HoraFin,String idSede) throws Exception;
    public abstract ArrayList<Aula> verCruceMasivio(String codPeriodo, String codDia, String HoraInicio, String HoraFin,String idSede) throws Exception;
    public abstract int cantidadHorario(String codPeriodo, String idSede)throws Exception;
    /**
     * Return type cannot tell overloads apart. Three arguments give one Horario and two give an
     * ArrayList.
     */
    public abstract Horario consultarDatosHorario(String codPeriodo, String Dia, String codAula)throws Exception;
    public abstract ArrayList<Horario> consultarDatosHorario(String codPeriodo, String codAula)throws Exception;
    public abstract Horario consultarDatosHorarioAula(String codPeriodo, String codDia)throws Exception;
    public abstract void eliminarHorarioCurso(String codPeriodo, int statusAula)throws Exception;
    public abstract void eliminarHorarioTodoAula(String codPeriodo, String CodAula, int CodStatus)throws Exception;
    public abstract int codigoBloque(String codGrupo)throws Exception;
    public abstract int cantidaCursosAsignados(String codPeriodo, String codDocente)throws Exception; 
    public abstract int cantGrupoHorario(String codPeriodo, String codGrupo)throws Exception;
    public abstract ArrayList<Horario> horarioHistorial(String codDocente)throws Exception; 
    public abstract ArrayList<Horario> historial(String codPeriodo, String codGrupo)throws Exception; 
    public abstract int cantidaAulaConHistorial(String codPeriodo, String codGrupo)throws Exception;
    public abstract int cantidadHorarioCero(String codPeriodo, String idSede)throws Exception;
    public abstract Horario consultarDatosHorarioAulaPorPosicionDiaria(String codPeriodo, String Dia, String codCurso, String Posicion)throws Exception;

    /**
     * The same as the 11-argument Masivo form plus a trailing ObservacionHorario. Both have their
     * own name, so neither hides the other.
     */
    public abstract int registrarAsigCurDoceHorarioMasivo2(String codPeriodo, String codHorario, String codDocente, String codAula, String dia, String codHoraInicio, String codHoraFin, String codSeccion, String Sede, int Horas, int OrdenRegistro, String ObservacionHorario) throws Exception;

    /**
     * Aula and curso codes are int here, unlike the String codes used elsewhere in this interface.
     */
    public abstract int registrarGrupoAula(int codAula, String codPeriodo, int codigoCurso, String posicion) throws Exception;

    /**
     * Overloaded by count: one String (idCurso) or two (codHorario, codDocente).
     */
    public abstract Horario consultarCadenaGH(String idCurso) throws Exception;
    
    public abstract Horario nombreDocente(String codigoASD) throws Exception;
    
    public abstract ArrayList<Horario> listaGrupoAulas(String codPeriodo, String codGrupo) throws Exception;

    public abstract String limbiarGrupoAulasVacias(String codPeriodo, String codGrupo) throws Exception;

    public abstract int eliminarMasivo(String sede, String codDistribucion, String codPeriodo) throws Exception;

    public abstract ArrayList<Horario> horarioDocenteReducido(String codDocente, String codPeriodo)throws Exception;

    public abstract Horario consultarCadenaGH(String codHorario, String codDocente)throws Exception;
    

}
