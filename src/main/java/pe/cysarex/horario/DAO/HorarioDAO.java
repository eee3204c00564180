/*
 * Declares abstract operations that take mostly String codes such as codAula, dia, posicionBloque
 * and periodo. They return int results, a String, Bloque or Horario beans, lists of Aula or
 * Horario, or nothing. Every method throws Exception, so each caller must catch or declare it.
 * Many names are overloaded by argument count, often with periodo added as one more String.
 * Because nearly all parameters are String, the compiler picks overloads by count alone and checks
 * no argument order. The interface holds no fields and fixes no order of calls.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Aula;
import pe.cysarex.horario.Beans.Bloque;
import pe.cysarex.horario.Beans.Horario;

public interface HorarioDAO {
    
    /**
     * registrarGrupoBloque takes codigoGrupo before codAula, while the next two methods take
     * codAula alone. Both are String, so reversing them still compiles.
     */
    public abstract int registrarGrupoBloque(String codigoGrupo, String codAula) throws Exception;
    public abstract int consultarCantGrupoBloque(String codAula) throws Exception;
    public abstract String consultarCodigoGrupo(String codAula) throws Exception;
    /**
     * consultarCodigoGrupoTurno is overloaded with two, one and no Strings, and each form returns
     * Bloque. With one String the argument is codAula, and periodo enters only through the
     * two-String form.
     */
    public abstract Bloque consultarCodigoGrupoTurno(String codAula, String periodo)throws Exception;
    public abstract Bloque consultarCodigoGrupoTurno(String codAula)throws Exception;
    public abstract Bloque consultarCodigoGrupoTurno()throws Exception;
     
    /**
     * These overloads take 8 and 13 arguments. The Masivo forms take 11 and 12. Adjacent String
     * codes are interchangeable to the compiler, so a swapped codigoAula and dia still compiles.
     */
    public abstract int registrarAsigCurDoceHorario(String codigoAula, String dia, String Posicionbloque, String Hini, String Hfin, String codigoTurno, String codigoCurso,String codigoDocente) throws Exception;
    /**
     * The 13-argument form repeats the 8 leading Strings and then appends periodo, codigoGrupo,
     * int codUsuario, int clase and grupoAulas. The two ints fix positions only in part, since
     * periodo, codigoGrupo and grupoAulas can still trade places.
     */
    public abstract int registrarAsigCurDoceHorario(String codigoAula, String dia, String Posicionbloque, String Hini, String Hfin, String codigoTurno, String codigoCurso,String codigoDocente,String periodo,String codigoGrupo, int codUsuario,int clase, String grupoAulas) throws Exception;
    /**
     * The Masivo form starts with cadenaTotal and puts hora_inicio and hora_termino before dia.
     * The forms above put dia before Hini and Hfin, so a call moved between them must reorder
     * these arguments.
     */
    public abstract int registrarAsigCurDoceHorarioMasivo(String cadenaTotal, String hora_inicio, String hora_termino, String dia, String codigoTurno, String codigoCurso, String codigoDocente,String periodo,String codigoGrupo,int codUsuario,int clase) throws Exception;
    /**
     * Overloads are chosen by argument count at compile time. Passing Periodo selects the
     * four-argument form.
     */
    public abstract int cantidadAsignado(String codAula, String dia, String posicionBloque)throws Exception;
    public abstract int cantidadAsignado(String codAula, String dia, String posicionBloque,String Periodo)throws Exception;
    /**
     * consultarDatosAsignados follows the same 3-or-4 String pattern as cantidadAsignado, with
     * periodo selecting the four-argument form, but it returns a Horario.
     */
    public abstract Horario consultarDatosAsignados(String codAula, String dia, String posicionBloque)throws Exception;
    public abstract Horario consultarDatosAsignados(String codAula, String dia, String posicionBloque,String periodo)throws Exception;
    public abstract ArrayList<Aula> verCruce(String dia, String Hini, String Hfin, String codigoDocente) throws Exception; 
    public abstract Horario consultarDatosAsignadosExportar(String dia, String posicionBloque)throws Exception;   
    /**
     * consultacantidadCursos and consultacantCursosSinAsignar each take codAula alone, or codAula
     * followed by periodo.
     */
    public abstract int consultacantidadCursos(String codAula)throws Exception;
    public abstract int consultacantidadCursos(String codAula, String periodo)throws Exception;
    public abstract int consultacantCursosSinAsignar(String codAula)throws Exception;
    public abstract int consultacantCursosSinAsignar(String codAula, String periodo)throws Exception;
    public abstract int cantidadAsignadoExportarTotal(String dia, String posicionBloque)throws Exception; 
    public abstract Bloque consultarCodigoGrupoTurnoDoc(String codDocente)throws Exception;    
    public abstract int cantidadAsignadoCursosDoc(String codDocente)throws Exception;
    public abstract int cantidadAsignadoCursosDoc(String codDocente,String periodo)throws Exception;
    /**
     * consultarCursos overloads take 4, 3 and 6 Strings. codCurso and periodo are both String, so
     * swapping them compiles silently.
     */
    public abstract int consultarCursos(String codAula,String codTurno,String codCurso,String periodo)throws Exception;
    public abstract int consultarCursos(String codAula,String codTurno,String codCurso)throws Exception;
    /**
     * In the six-String form periodo is sixth, after pos_blo and dia, not fourth as in the
     * four-String form.
     */
    public abstract int consultarCursos(String codAula,String codTurno, String codCurso, String pos_blo, String dia, String periodo)throws Exception;
    public abstract ArrayList<Horario> consultarDatosAsignadosDoc(String codDocente, String dia,String posicionBloque)throws Exception;
    public abstract ArrayList<Horario> horarioDocente(String codDocente)throws Exception; 
    public abstract ArrayList<Horario> horarioDocente(String codDocente, String codPeriodo)throws Exception; 
    public abstract int consultarExistenciaHorarioRegistrado(String codAula)throws Exception;
    /**
     * Eight String parameters in a row, including Posicionbloque and codigoCurso. The compiler
     * checks none of their order.
     */
    public abstract void limpiarRegistro(String codigoAula, String dia, String Posicionbloque, String Hini, String Hfin, String codigoTurno, String codigoCurso, String codigoDocente) throws Exception;
    /**
     * This verCruce overload prepends codhorario, so with five Strings dia moves to the second
     * position. Four Strings select the form that starts with dia.
     */
    public abstract ArrayList<Aula> verCruce(String codhorario, String dia, String Hini, String Hfin,String codigoDocente) throws Exception;
    /**
     * verCruceIndividual and verCruceMasivio have identical parameter lists, so only the method
     * name tells the two calls apart.
     */
    public abstract ArrayList<Aula> verCruceIndividual(String dia, String Hini, String Hfin, String codDocente,String periodo) throws Exception;
    public abstract ArrayList<Aula> verCruceMasivio(String dia, String Hini, String Hfin, String codDocente,String periodo) throws Exception;
    public abstract int cantidadHorario(String aula, String periodo)throws Exception;
    public abstract Horario consultarDatosHorario(String codigoAula, String dia, String posicion)throws Exception;
    /**
     * With two Strings consultarDatosHorario returns a list, and with three it returns a single
     * Horario. The return type changes with the argument count.
     */
    public abstract ArrayList<Horario> consultarDatosHorario(String codigoAula, String codigoPeriodo)throws Exception;
    public abstract Horario consultarDatosHorarioAula(String codigoAula, String codigoPeriodo)throws Exception;
    public abstract void eliminarHorarioCurso(String codHorarioCursoDocente, int codUsuario)throws Exception;
    public abstract void eliminarHorarioTodoAula(String codAula, String periodo, int codUsuario)throws Exception;
    public abstract int codigoBloque(String codGrupo)throws Exception;
    public abstract int cantidaCursosAsignados(String codigoAula, String periodo)throws Exception; 
    public abstract int cantGrupoHorario(String codigoAula, String periodo)throws Exception;
    public abstract ArrayList<Horario> horarioHistorial(String periodo)throws Exception; 
    /**
     * historial takes codPeriodo before aula, while cantidadHorario, cantidaAulaConHistorial and
     * cantidadHorarioCero take aula first.
     */
    public abstract ArrayList<Horario> historial(String codPeriodo, String aula)throws Exception; 
    public abstract int cantidaAulaConHistorial(String aula, String periodo)throws Exception;
    public abstract int cantidadHorarioCero(String aula, String periodo)throws Exception;
    /**
     * Here periodo comes second, before dia and posicion, unlike consultarDatosAsignados, where
     * periodo is last.
     */
    public abstract Horario consultarDatosHorarioAulaPorPosicionDiaria(String codigoAula, String codigoPeriodo, String dia, String posicion)throws Exception;

    /**
     * The same as the 11-argument Masivo form plus a trailing grupoAulas. Both have their own name,
     * so neither hides the other.
     */
    public abstract int registrarAsigCurDoceHorarioMasivo2(String cadenaTotal, String hora_inicio, String hora_termino, String dia, String codigoTurno, String codigoCurso, String codigoDocente, String periodo, String codigoGrupo, int codUsuario, int clase, String grupoAulas) throws Exception;

    /**
     * The period code and the classroom count are int here, unlike the String codes used elsewhere
     * in this interface.
     */
    public abstract int registrarGrupoAula(int codPeriodo, String cadenaAulas, int cant_aula, String codigo) throws Exception;

    /**
     * Overloaded by count: one String (codigo) or two (codigoAula, codigoPeriodoAcademico).
     */
    public abstract Horario consultarCadenaGH(String codigo) throws Exception;
    
    public abstract Horario nombreDocente(String codigoDocente) throws Exception;
    
    public abstract ArrayList<Horario> listaGrupoAulas(String aula, String periodo) throws Exception;

    public abstract String limbiarGrupoAulasVacias(String aula, String periodo) throws Exception;

    public abstract int eliminarMasivo(String codAulas, String codCur, String codPeriodo) throws Exception;

    /**
     * It has the same two-String shape as the two-argument horarioDocente, codDocente then
     * codPeriodo, and the same list return type.
     */
    public abstract ArrayList<Horario> horarioDocenteReducido(String codDocente, String codPeriodo)throws Exception;

    public abstract Horario consultarCadenaGH(String codigoAula, String codigoPeriodoAcademico)throws Exception;
    

}
