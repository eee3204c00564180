/*
 * Wraps a HorarioDAO taken from the MySQL DAOFactory and exposes schedule reads and writes for
 * classrooms, teachers, blocks and periods as plain calls. Every public method passes its
 * arguments unchanged to the DAO method of the same name, catches any Exception, prints its stack
 * trace and returns a fallback instead of rethrowing. The fallback depends on the return type: 0
 * for int, an empty string for String, a fresh bean for Horario and Bloque, and null for every
 * list except consultarDatosAsignadosDoc. Callers therefore cannot tell a failed call from a real
 * zero or empty answer.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Aula;
import pe.cysarex.horario.Beans.Bloque;
import pe.cysarex.horario.Beans.Horario;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.HorarioDAO;

/**
 * The class keeps no state besides the two fields below and validates nothing, so null or
 * malformed codes reach the DAO exactly as given.
 */
public class HorarioServices {

	/**
	 * Resolved when the instance is built. It is declared before objHorarioDAO because field
	 * initializers run in textual order; swapping the two would dereference a null fabrica and
	 * throw NullPointerException during construction.
	 */
	DAOFactory fabrica= DAOFactory.getDAOFactory(DAOFactory.MYSQL);
	/**
	 * Unlike failures inside the methods, an exception thrown here is not caught and escapes the
	 * constructor.
	 */
	HorarioDAO objHorarioDAO= fabrica.getHorarioDAO(); 
	
	public int registrarGrupoBloque(String codigoGrupo, String codAula){
		// 0 is both the starting value and the failure value, so a caller cannot separate a failed
		// insert from a DAO result of 0.
		int dato=0;
		try{
			dato=objHorarioDAO.registrarGrupoBloque(codigoGrupo, codAula);
		}catch(Exception e){
			e.printStackTrace();
		}
		return dato;
	}
	
	
	public int consultarCantGrupoBloque(String codAula){
		int dato=0;
		try{
			dato=objHorarioDAO.consultarCantGrupoBloque(codAula);
		}catch(Exception e){
			e.printStackTrace();
		}
		return dato;
	}
	
	
	public String consultarCodigoGrupo(String codAula){
		// A failed lookup yields this empty string. A null returned by the DAO still replaces it,
		// so callers may get either.
		String dato="";
		try{
			dato=objHorarioDAO.consultarCodigoGrupo(codAula);
		}catch(Exception e){
			e.printStackTrace();
		}
		return dato;
	}
	
	
	/**
	 * This is the eight-argument form. The thirteen-argument overload below also carries the
	 * period, group, user, class and classroom group. Because every parameter is a String, swapped
	 * arguments still compile.
	 */
	public int registrarAsigCurDoceHorario(String codigoAula,String dia,String Posicionbloque, String Hini, String Hfin,String codigoTurno,String codigoCurso,String codigoDocente	){
		int dato=0;
		try{
			dato=objHorarioDAO.registrarAsigCurDoceHorario(codigoAula, dia, Posicionbloque,Hini, Hfin, codigoTurno, codigoCurso, codigoDocente);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return dato;
	}

	
	/**
	 * This form has no period; the four-argument overload further down adds one as its last
	 * parameter.
	 */
	public int cantidadAsignado(String codAula,String dia,String posicionBloque){
		int dato=0;
		try{
			dato=objHorarioDAO.cantidadAsignado(codAula, dia, posicionBloque);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return dato;
	}
	
	
	public Horario consultarDatosAsignados(String codAula,String dia, String posicionBloque){
		// This Horario is returned only when the DAO throws. On success the DAO's object replaces
		// it, so a non-null result is assured only on the failure path.
		Horario horario = new Horario();
		try{
			horario=objHorarioDAO.consultarDatosAsignados(codAula, dia, posicionBloque);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return horario;
	}
	
	
	/**
	 * consultarCodigoGrupoTurno is overloaded three ways, by classroom, with no argument, and by
	 * classroom and period; the compiler picks the form from the argument count.
	 */
	public Bloque consultarCodigoGrupoTurno(String codAula){
		Bloque bloque = new Bloque();
		try{
			bloque=objHorarioDAO.consultarCodigoGrupoTurno(codAula);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return bloque;
	}
	
	
	public ArrayList<Aula> verCruce(String dia, String Hini, String Hfin, String codigoDocente){
		// Starts as null, so a failure returns null rather than an empty list and callers must
		// check before iterating.
		ArrayList<Aula> lista = null;
		try{
			lista=objHorarioDAO.verCruce(dia, Hini, Hfin, codigoDocente);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return lista;
	}
	
	
	public int consultacantidadCursos(String codAula){
		int dato=0;
		try{
			dato=objHorarioDAO.consultacantidadCursos(codAula);
		}catch(Exception e){
			e.printStackTrace();
		}
		return dato;
	}

	
	/**
	 * Unlike consultarDatosAsignados, this export variant is keyed only by day and block position,
	 * with no classroom.
	 */
	public Horario consultarDatosAsignadosExportar(String dia, String posicionBloque){
		Horario horario = new Horario();
		try{
			horario=objHorarioDAO.consultarDatosAsignadosExportar(dia, posicionBloque);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return horario;
	}
	
	
	public int consultacantCursosSinAsignar(String codAula){
		int codigo=0;
		try{
			codigo=objHorarioDAO.consultacantCursosSinAsignar(codAula);
		}catch(Exception e){
			e.printStackTrace();
		}
		return codigo;
	}
	
	
	public Bloque consultarCodigoGrupoTurno(){
		Bloque bloque = new Bloque();
		try{
			bloque=objHorarioDAO.consultarCodigoGrupoTurno();
		}catch(Exception e){
			e.printStackTrace();
		}	
		return bloque;
	}
	
	
	public int cantidadAsignadoExportarTotal(String dia,String posicionBloque){
		int dato=0;
		try{
			dato=objHorarioDAO.cantidadAsignadoExportarTotal(dia,posicionBloque);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return dato;
	}
	
	
	public Bloque consultarCodigoGrupoTurnoDoc(String codDocente){
		Bloque bloque = new Bloque();
		try{
			bloque=objHorarioDAO.consultarCodigoGrupoTurnoDoc(codDocente);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return bloque;
	}
	
	
	public int cantidadAsignadoCursosDoc(String codDocente){
		int dato=0;
		try{
			dato=objHorarioDAO.cantidadAsignadoCursosDoc(codDocente);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return dato;
	}
	
	
	public ArrayList<Horario> consultarDatosAsignadosDoc(String codDocente,String dia, String posicionBloque){
		// This is the only list method here that starts from an empty ArrayList, so a failure
		// yields an empty list instead of null.
		ArrayList<Horario> lista = new ArrayList<Horario>();
		try{
			lista=objHorarioDAO.consultarDatosAsignadosDoc(codDocente, dia, posicionBloque);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return lista;
	}
	
	
	public ArrayList<Horario> horarioDocente(String codDocente){
		ArrayList<Horario> lista = null;
		try{
			lista=objHorarioDAO.horarioDocente(codDocente);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return lista;
	}
	
	public int consultarExistenciaHorarioRegistrado(String codAula){
		int dato=0;
		try{
			dato=objHorarioDAO.consultarExistenciaHorarioRegistrado(codAula);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return dato;
	}


	/**
	 * The result is void, so a failed clear shows only in the printed stack trace and the caller
	 * continues as if it had succeeded.
	 */
	public void limpiarRegistro(String codigoAula,String dia,String Posicionbloque, String Hini, String Hfin,String codigoTurno,String codigoCurso,String codigoDocente){
		try{
			objHorarioDAO.limpiarRegistro(codigoAula, dia, Posicionbloque,Hini, Hfin, codigoTurno, codigoCurso, codigoDocente);
		}catch(Exception e){
			e.printStackTrace();
		}	
	}


	/**
	 * With all-String parameters the overload is chosen by count:
	 * verCruce("1","LUNES","08:00","09:00","D1") with five arguments lands here, while four
	 * arguments go to the earlier form without codHorario.
	 */
	public ArrayList<Aula> verCruce(String codHorario,String dia, String Hini, String Hfin, String codigoDocente){
		ArrayList<Aula> lista = null;
		try{
			lista=objHorarioDAO.verCruce(codHorario,dia, Hini, Hfin, codigoDocente);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return lista;
	}

	/**
	 * The three consultarCursos overloads take 3, 4 and 6 arguments. In the 4-argument form the
	 * period is fourth, but in the 6-argument form it comes after pos_blo and dia.
	 */
	public int consultarCursos(String codAula,String codTurno,String codCurso){
		int dato=0;
		try{
			dato=objHorarioDAO.consultarCursos(codAula, codTurno, codCurso);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return dato;
	}
	
	public int consultarCursos(String codAula,String codTurno,String codCurso,String pos_blo,String dia, String periodo){
		int dato=0;
		try{
			dato=objHorarioDAO.consultarCursos(codAula, codTurno, codCurso,pos_blo,dia,periodo);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return dato;
	}
	
	
	/**
	 * Parameters are ordered aula, periodo, whereas historial takes periodo, aula. Since both are
	 * Strings, a reversed call compiles without any warning.
	 */
	public int cantidadHorario(String aula,String periodo){
		int dato=0;
		try{
			dato=objHorarioDAO.cantidadHorario(aula, periodo);
		}catch(Exception e){
			e.printStackTrace();
		}
		return dato;		
	}
	
	public int consultarCursos(String codAula,String codTurno,String codCurso,String periodo){
		int dato=0;
		try{
			dato=objHorarioDAO.consultarCursos(codAula, codTurno, codCurso,periodo);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return dato;
	}
	
	/**
	 * Passes all thirteen values in the same order the DAO expects. codUsuario and clase are the
	 * only int parameters.
	 */
	public int registrarAsigCurDoceHorario(String codigoAula,String dia,
			String Posicionbloque, String Hini, String Hfin,String codigoTurno,
			String codigoCurso,String codigoDocente,String periodo,String codigoGrupo,int codUsuario,int clase,String grupoAulas){
		int dato=0;
		try{
			dato=objHorarioDAO.registrarAsigCurDoceHorario(codigoAula, dia, Posicionbloque,Hini, Hfin, codigoTurno, codigoCurso, codigoDocente,
					periodo,codigoGrupo,codUsuario,clase,grupoAulas);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return dato;
	}
	
	/**
	 * verCruceIndividual and verCruceMasivio have identical signatures and differ only in the DAO
	 * method they reach.
	 */
	public ArrayList<Aula> verCruceIndividual(String dia, String Hini, String Hfin, String codDocente,String periodo){
		ArrayList<Aula> lista = null;
		try{
			lista=objHorarioDAO.verCruceIndividual(dia, Hini, Hfin, codDocente,periodo);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return lista;
	}
	
	/**
	 * registrarAsigCurDoceHorarioMasivo2 further down takes the same eleven arguments plus
	 * grupoAulas at the end.
	 */
	public int registrarAsigCurDoceHorarioMasivo(String cadenaTotal,String hora_inicio, String hora_termino, 
			String dia,String codigoTurno,String codigoCurso,String codigoDocente,String periodo,
			String codigoGrupo,int codUsuario,int clase){
		int dato=0;
		try{
			dato=objHorarioDAO.registrarAsigCurDoceHorarioMasivo(cadenaTotal, hora_inicio, hora_termino, dia, codigoTurno, codigoCurso, codigoDocente, 
					periodo, codigoGrupo,codUsuario,clase);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return dato;
	}
	
	public ArrayList<Aula> verCruceMasivio(String dia, String Hini, String Hfin, String codDocente,String periodo){
		ArrayList<Aula> lista = null;
		try{
			lista=objHorarioDAO.verCruceMasivio(dia, Hini, Hfin, codDocente,periodo);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return lista;
	}
	
	public Horario consultarDatosHorario(String codigoAula, String dia, String posicion){
		Horario horario = new Horario();
		try{
			horario=objHorarioDAO.consultarDatosHorario(codigoAula, dia, posicion);
		}catch(Exception e){
			e.printStackTrace();
		}
		return horario;	
	}
	
	/**
	 * Overloading by argument count also changes the return type: three arguments give one
	 * Horario, two give a list that is null on failure.
	 */
	public ArrayList<Horario> consultarDatosHorario(String codigoAula, String codigoPeriodo){
		ArrayList<Horario> lista = null;
		try{
			lista=objHorarioDAO.consultarDatosHorario(codigoAula, codigoPeriodo);
		}catch(Exception e){
			e.printStackTrace();
		}
		return lista;	
	}
	
	public Horario consultarDatosHorarioAula(String codigoAula, String codigoPeriodo){
		Horario horario = new Horario();
		try{
			horario=objHorarioDAO.consultarDatosHorarioAula(codigoAula, codigoPeriodo);
		}catch(Exception e){
			e.printStackTrace();
		}
		return horario;	
	}
	
	/**
	 * The user code is forwarded with the deletion. Any failure is swallowed, so the caller gets
	 * no signal.
	 */
	public void eliminarHorarioCurso(String codHorarioCursoDocente,int codUsuario){
		try{
			objHorarioDAO.eliminarHorarioCurso(codHorarioCursoDocente, codUsuario);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Removes by classroom and period in a single call; like the other void methods, it gives no
	 * indication of success.
	 */
	public void eliminarHorarioTodoAula(String codAula,String periodo,int codUsuario){
		try{
			objHorarioDAO.eliminarHorarioTodoAula(codAula, periodo, codUsuario);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public int codigoBloque(String codigoGrupo){
		int dato=0;
		try{
			dato=objHorarioDAO.codigoBloque(codigoGrupo);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return dato;
	}
	
	public int cantidaCursosAsignados(String codigoAula,String periodo){
		int dato=0;
		try{
			dato=objHorarioDAO.cantidaCursosAsignados(codigoAula, periodo);
		}catch(Exception e){
			e.printStackTrace();
		}
		return dato;
	}
	

	public int cantidadAsignado(String codAula,String dia,String posicionBloque,String Periodo){
		int dato=0;
		try{
			dato=objHorarioDAO.cantidadAsignado(codAula, dia, posicionBloque,Periodo);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return dato;
	}
	
	public Horario consultarDatosAsignados(String codAula,String dia, String posicionBloque,String periodo){
		Horario horario = new Horario();
		try{
			horario=objHorarioDAO.consultarDatosAsignados(codAula, dia, posicionBloque,periodo);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return horario;
	}
	
	public ArrayList<Horario> horarioDocente(String codDocente,String periodo){
		ArrayList<Horario> lista = null;
		try{
			lista=objHorarioDAO.horarioDocente(codDocente,periodo);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return lista;
	}
	
	public int cantidadAsignadoCursosDoc(String codDocente,String periodo){
		int dato=0;
		try{
			dato=objHorarioDAO.cantidadAsignadoCursosDoc(codDocente,periodo);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return dato;
	}
	
	public int consultacantidadCursos(String codAula,String periodo){
		int dato=0;
		try{
			dato=objHorarioDAO.consultacantidadCursos(codAula, periodo);
		}catch(Exception e){
			e.printStackTrace();
		}
		return dato;
	}
	
	public int consultacantCursosSinAsignar(String codAula,String periodo){
		int dato=0;
		try{
			dato=objHorarioDAO.consultacantCursosSinAsignar(codAula, periodo);
		}catch(Exception e){
			e.printStackTrace();
		}
		return dato;
	}
	
	public Bloque consultarCodigoGrupoTurno(String codAula,String periodo){
		Bloque bloque = new Bloque();
		try{
			bloque=objHorarioDAO.consultarCodigoGrupoTurno(codAula, periodo);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return bloque;
	}
	
	public int cantGrupoHorario(String codigoAula,String periodo){
		int dato=0;
		try{
			dato=objHorarioDAO.cantGrupoHorario(codigoAula, periodo);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return dato;
	}
	
	/**
	 * Note the parameter order periodo, aula, the reverse of cantidadHorario and
	 * cantidaAulaConHistorial.
	 */
	public ArrayList<Horario> historial(String periodo,String aula){
		ArrayList<Horario> lista = null;
		try{
			lista=objHorarioDAO.historial(periodo, aula);
		}catch(Exception e){
			e.printStackTrace();
		}
		return lista;
	}
	
	public int cantidaAulaConHistorial(String aula,String periodo){
		int dato=0;
		try{
			dato=objHorarioDAO.cantidaAulaConHistorial(aula,periodo);
		}catch(Exception e){
			e.printStackTrace();
		}
		return dato;
	}
	
	public int cantidadHorarioCero(String aula,String periodo){
		int dato=0;
		try{
			dato=objHorarioDAO.cantidadHorarioCero(aula,periodo);
		}catch(Exception e){
			e.printStackTrace();
		}
		return dato;		
	}


	public Horario consultarDatosHorarioAulaPorPosicionDiaria(
			String codigoAula, String codigoPeriodo, String dia,String posicion){
		// The local variable name horairo is used as it stands; it serves only as the failure
		// fallback.
		Horario horairo= new Horario();
		try{
			horairo=objHorarioDAO.consultarDatosHorarioAulaPorPosicionDiaria(
					codigoAula, codigoPeriodo, dia, posicion);
		}catch(Exception e){
			e.printStackTrace();
		}
		return horairo;	
	}
	
	public int registrarAsigCurDoceHorarioMasivo2(String cadenaTotal,String hora_inicio, String hora_termino, 
			String dia,String codigoTurno,String codigoCurso,String codigoDocente,String periodo,
			String codigoGrupo,int codUsuario,int clase,String grupoAulas){
		int dato=0;
		try{
			dato=objHorarioDAO.registrarAsigCurDoceHorarioMasivo2(cadenaTotal, hora_inicio, hora_termino, dia, codigoTurno, codigoCurso, codigoDocente, 
					periodo, codigoGrupo,codUsuario,clase,grupoAulas);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return dato;
	}
	
	/**
	 * The period arrives as an int here, while the other methods take periods as Strings.
	 */
	public int registrarGrupoAula(int codPeriodo, String cadenaAulas,int cant_aula,String codigo){
		int dato=0;
		try{
			dato=objHorarioDAO.registrarGrupoAula(codPeriodo, cadenaAulas,cant_aula,codigo);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return dato;
	}
	
	public Horario consultarCadenaGH(String codigo){
		Horario horario = new Horario();
		try{
			horario=objHorarioDAO.consultarCadenaGH(codigo);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return horario;
	}
	
	public ArrayList<Horario> listaGrupoAulas(String aula,String periodo){
		ArrayList<Horario> lista = null;
		try{
			lista=objHorarioDAO.listaGrupoAulas(aula,periodo);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return lista;
	}
	
	/**
	 * Returns whatever String the DAO produces, or an empty string if the DAO throws.
	 */
	public String limbiarGrupoAulasVacias(String aula,String periodo){
		String cadena = "";
		try{
			cadena=objHorarioDAO.limbiarGrupoAulasVacias(aula,periodo);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return cadena;
	}
	
	/**
	 * Returns the DAO's int, or 0 on failure, which a caller cannot distinguish from zero rows
	 * affected.
	 */
	public int eliminarMasivo(String codAulas,String codCur,String periodo){
		int dato=0;
		try{
			dato=objHorarioDAO.eliminarMasivo(codAulas, codCur, periodo);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return dato;
	}
	
	public Horario nombreDocente(String codigoDocente){
		Horario horario = new Horario();
		try{
			horario=objHorarioDAO.nombreDocente(codigoDocente);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return horario;
	}
	
	public ArrayList<Horario> horarioDocenteReducido(String codDocente,String periodo){
		ArrayList<Horario> lista = null;
		try{
			lista=objHorarioDAO.horarioDocenteReducido(codDocente,periodo);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return lista;
	}
	
	/**
	 * Two-argument overload of consultarCadenaGH, keyed by classroom and academic period instead
	 * of a single code.
	 */
	public Horario consultarCadenaGH(String codigoAula, String codigoPeriodoAcademico){
		Horario horario = new Horario();
		try{
			horario=objHorarioDAO.consultarCadenaGH(codigoAula, codigoPeriodoAcademico);
		}catch(Exception e){
			e.printStackTrace();
		}	
		return horario;
	}
}
