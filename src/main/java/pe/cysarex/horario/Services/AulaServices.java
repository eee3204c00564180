/*
 * Answers Aula queries for callers by delegating each call to an AulaDAO obtained from the MySQL
 * DAOFactory when the service is constructed. Several operations come in overload families that
 * differ only by extra arguments: an unpaged form, a form ending in two int paging arguments, and
 * an int count method taking the same non-paging filters, so a page and its total are fetched by
 * separate calls. The only state is the DAO reference, which every method reads afresh.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Aula;
import pe.cysarex.horario.DAO.AulaDAO;
import pe.cysarex.horario.DAO.DAOFactory;

/**
 * Thin wrapper over AulaDAO. Every method passes its arguments through unchanged, prints any
 * exception's stack trace and swallows it, except crearUsuarioEncuestador, which rethrows it
 * unchecked. Callers see a failure only as the default value: null for lists, 0 for counts and
 * ids, and an empty string for text.
 */
public class AulaServices{
	
	
	
	/**
	 * Field initializers run top to bottom, so fabrica must stay above objAulaDAO; reversed,
	 * getAulaDAO would be called on null and construction would fail with a NullPointerException.
	 * getDAOFactory is called again for every new AulaServices.
	 */
	DAOFactory fabrica = DAOFactory.getDAOFactory(DAOFactory.MYSQL);
	/**
	 * Package-visible and not final, so code in this package may replace the DAO after
	 * construction; every method reads this field at call time.
	 */
	AulaDAO objAulaDAO = fabrica.getAulaDAO();
	
	/**
	 * The three listaAulas overloads are chosen by arity (none, two ints, or a String plus two
	 * ints); here codigoLocal, inicio and cantidad are forwarded in that order, and what the two
	 * ints select is decided by AulaDAO.
	 */
	public ArrayList<Aula> listaAulas(String codigoLocal , int inicio ,int cantidad ){		
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.listaAulas(codigoLocal ,inicio ,cantidad );
        }catch(Exception e){
           e.printStackTrace();
        }		
		return lista;
	};
	/**
	 * Paged form without the local filter; CantlistaAulas() is the no-argument count through the
	 * same DAO.
	 */
	public ArrayList<Aula> listaAulas(int inicio ,int cantidad ){		
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.listaAulas(inicio ,cantidad );
        }catch(Exception e){
           e.printStackTrace();
        }		
		return lista;
	};
	public ArrayList<Aula> listaAulas(){		
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.listaAulas();
        }catch(Exception e){
           e.printStackTrace();
        }		
		return lista;
	};
	
	/**
	 * The int comes straight from the DAO; since a failure also yields 0, a caller cannot tell a
	 * failed registration from a DAO result of 0.
	 */
	public int registrarAula(String codSede,String codTipoCentro,String codCentro,String codNivel,String codTipoGrado,String codGrado,String codSeccion,String codTurno){
		int dato = 0;		
		try{
			dato = objAulaDAO.registrarAula(codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion, codTurno);
        }catch(Exception e){
           e.printStackTrace();
        }		
		return dato;
	}
	
	/**
	 * Overloaded by arity with the eight-code consultarAula below: one String selects this
	 * String-returning form, eight select the int-returning one.
	 */
	public String consultarAula(String codigoAula){
		String aula = "";
		try{
			aula = objAulaDAO.consultarAula(codigoAula);
        }catch(Exception e){
           e.printStackTrace();
        }
		return aula;
	}
	
	/**
	 * codigoSede comes first, then codigoEncuesta; both are Strings, so reversing them compiles
	 * and queries with the wrong codes.
	 */
	public ArrayList<Aula> listaAulasEncuestadas(String codigoSede,String codigoEncuesta){
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.listaAulasEncuestadas(codigoSede,codigoEncuesta);
        }catch(Exception e){
           e.printStackTrace();
        }		
		return lista;
	}
	
	/**
	 * Forwards the eight codes positionally in the same order as registrarAula, codSede first and
	 * codTurno last; all are Strings, so a swapped pair compiles yet looks up the wrong aula.
	 */
	public int consultarAula(String codSede,String codTipoCentro,String codCentro,String codNivel,String codTipoGrado,String codGrado,String codSeccion,String codTurno){
		int dato = 0;		
		try{
			dato = objAulaDAO.consultarAula(codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion, codTurno);
        }catch(Exception e){
           e.printStackTrace();
        }		
		return dato;
	}
	
	/**
	 * Unlike the other count methods this one returns a String, so its fallback is text rather
	 * than 0 and callers must convert it themselves.
	 */
	public String cantidadUsuariosAula(){
		String cantidad = "";
		try{
			cantidad = objAulaDAO.cantidadUsuariosAula();
        }catch(Exception e){
           e.printStackTrace();
        }
		return cantidad;
	}
	
	/**
	 * Nothing is returned; a failed insert is rethrown unchecked. clave and
	 * cantidad are forwarded exactly as given.
	 */
	public void crearUsuarioEncuestador(String codigoSede,String codigoAula,String nombreUsuario,String usuario,String clave,String cantidad){
		try{
			objAulaDAO.crearUsuarioEncuestador(codigoSede, codigoAula, nombreUsuario, usuario, clave, cantidad);
        }catch(Exception e){
           e.printStackTrace();
           // The original exception becomes the cause, so callers can reach it through getCause();
           // because the trace is printed first, a caller that also logs will record it twice.
           throw new RuntimeException(e);
        }
	}
	
	/**
	 * The four listaAulasDirage overloads are picked by arity: none, codigoLocal, the two paging
	 * ints, or codigoLocal plus both; CantlistaAulasDirageSede likewise comes with and without
	 * codigoLocal.
	 */
	public ArrayList<Aula> listaAulasDirage(){
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.listaAulasDirage();
        }catch(Exception e){
           e.printStackTrace();
        }		
		return lista;
	}
	
	public ArrayList<Aula> listaAulasDirage(String codigoLocal){
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.listaAulasDirage(codigoLocal);
        }catch(Exception e){
           e.printStackTrace();
        }		
		return lista;
	}
	
	/**
	 * Unpaged form; the overload further down appends inicio and cantidad after the same eight
	 * codes, and cantlistarAulasBloque takes exactly these eight.
	 */
	public ArrayList<Aula> listarAulasBloque(String codSede, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado, String codGrado, String codSeccion, String codTurno){
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.listarAulasBloque(codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion, codTurno);
        }catch(Exception e){
           e.printStackTrace();
        }		
		return lista;
	}
	
	/**
	 * inicio and cantidad follow the eight codes; a call ending in a ninth String instead picks
	 * the periodo overload further down.
	 */
	public ArrayList<Aula> listarAulasHorario(String codSede, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado, String codGrado, String codSeccion, String codTurno,int inicio ,int cantidad ){
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.listarAulasHorario(codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion, codTurno,inicio , cantidad);
		}catch(Exception e){
			e.printStackTrace();
		}		
		return lista;
	};
	/**
	 * cantlistarAulasHorario takes these same eight codes and returns an int count.
	 */
	public ArrayList<Aula> listarAulasHorario(String codSede, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado, String codGrado, String codSeccion, String codTurno){
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.listarAulasHorario(codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion, codTurno);
		}catch(Exception e){
			e.printStackTrace();
		}		
		return lista;
	}
	
	/**
	 * The three reporteAulasHorario overloads are codSede alone, codSede plus codAula, or codSede
	 * plus two ints; cantidadreporteAulasHorario(codSede) is the single-sede count.
	 */
	public ArrayList<Aula> reporteAulasHorario(String codSede){
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.reporteAulasHorario(codSede);
		}catch(Exception e){
			e.printStackTrace();
		}		
		return lista;
	}
	
	public ArrayList<Aula> reporteAulasHorario(String codSede, String codAula){
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.reporteAulasHorario(codSede, codAula);
		}catch(Exception e){
			e.printStackTrace();
		}		
		return lista;
	}
	
	/**
	 * The ints arrive as cantidad then pagina, while reporteAulasHorarioPeriodo takes pagina then
	 * cantidad; both forward as received, so with pagina 2 and cantidad 10 a caller writes
	 * (codSede, 10, 2) here but (codSede, periodo, 2, 10) there.
	 */
	public ArrayList<Aula> reporteAulasHorario(String codSede,int cantidad,int pagina){
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.reporteAulasHorario(codSede, cantidad, pagina);
		}catch(Exception e){
			e.printStackTrace();
		}		
		return lista;
	}
	
	
	/**
	 * codigoLocal, inicio and cantitad reach the DAO in that order; passing only two ints selects
	 * the overload without codigoLocal.
	 */
	public ArrayList<Aula> listaAulasDirage(String codigoLocal , int inicio ,int cantitad ){		
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.listaAulasDirage(codigoLocal ,inicio ,cantitad);
        }catch(Exception e){
           e.printStackTrace();
        }
		return lista;
	}
	public int CantlistaAulasDirageSede(String codigoLocal){
		int cant = 0;
		try{
			cant = objAulaDAO.CantlistaAulasDirageSede(codigoLocal);
        }catch(Exception e){
           e.printStackTrace();
        }
		return cant;
	}
	
	public ArrayList<Aula> listaAulasDirage( int inicio ,int cantitad ){		
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.listaAulasDirage(inicio ,cantitad);
        }catch(Exception e){
           e.printStackTrace();
        }
		return lista;
	}
	
	public ArrayList<Aula> listarAulasBloque(String codSede, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado, String codGrado, String codSeccion, String codTurno ,int inicio ,int cantidad){
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.listarAulasBloque(codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion, codTurno , inicio ,cantidad);
        }catch(Exception e){
           e.printStackTrace();
        }		
		return lista;
	}
	
	public int CantlistaAulasDirageSede(){
		int cant = 0;
		try{
			cant = objAulaDAO.CantlistaAulasDirageSede();
        }catch(Exception e){
           e.printStackTrace();
        }
		return cant;
	}
	public int cantlistarAulasHorario(String codSede, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado, String codGrado, String codSeccion, String codTurno ){
		int cant = 0;
		try{
			cant = objAulaDAO.cantlistarAulasHorario(codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion, codTurno);
        }catch(Exception e){
           e.printStackTrace();
        }
		return cant;
	}
	public int cantlistarAulasBloque(String codSede, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado, String codGrado, String codSeccion, String codTurno ){
		int cant = 0;
		try{
			cant = objAulaDAO.cantlistarAulasBloque(codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion, codTurno);
        }catch(Exception e){
           e.printStackTrace();
        }
		return cant;
	}
	
	
	/**
	 * Single-sede count; the (codSede, periodo) overload further down adds periodo.
	 */
	public int cantidadreporteAulasHorario(String codSede){
		int cant = 0;
		try{
			cant = objAulaDAO.cantidadreporteAulasHorario(codSede);
        }catch(Exception e){
           e.printStackTrace();
        }
		return cant;
	}    
	
	/**
	 * codSede is optional: the no-argument overload below calls the DAO's no-argument
	 * CantlistaAulas.
	 */
	public int CantlistaAulas(String codSede){
		int cant = 0;
		try{
			cant = objAulaDAO.CantlistaAulas(codSede);
        }catch(Exception e){
           e.printStackTrace();
        }
		return cant;
	}    
	
	public int CantlistaAulas(){
		int cant = 0;
		try{
			cant = objAulaDAO.CantlistaAulas();
        }catch(Exception e){
           e.printStackTrace();
        }
		return cant;
	}
	/**
	 * periodo as a ninth String distinguishes this overload from the paged one, which ends in two
	 * ints; all nine are forwarded positionally.
	 */
	public ArrayList<Aula> listarAulasHorario(String codSede, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado, String codGrado, String codSeccion, String codTurno, String periodo ){
		ArrayList<Aula> lista = null;
		try{
			
			lista = objAulaDAO.listarAulasHorario(codSede, codTipoCentro, codCentro, codNivel, codTipoGrado, codGrado, codSeccion, codTurno, periodo);
		}catch(Exception e){
			e.printStackTrace();
		}		
		return lista;
	}
	
	public ArrayList<Aula> reporteAulasHorarioPeriodo(String codSede,String periodo ,int pagina,int cantidad){
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.reporteAulasHorarioPeriodo(codSede,periodo, pagina, cantidad);
        }catch(Exception e){
           e.printStackTrace();
        }		
		return lista;
	}
	public ArrayList<Aula> reporteAulasHorarioPeriodo(String codSede,String periodo){
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.reporteAulasHorarioPeriodo(codSede,periodo);
        }catch(Exception e){
           e.printStackTrace();
        }		
		return lista;
	}
	public int cantidadreporteAulasHorario(String codSede,String periodo){
		int cant = 0;
		try{
			cant = objAulaDAO.cantidadreporteAulasHorario(codSede,periodo);
        }catch(Exception e){
           e.printStackTrace();
        }
		return cant;
	}
	
	/**
	 * aulas is one String forwarded unchanged with periodo; how its contents are read is up to
	 * AulaDAO.
	 */
	public ArrayList<Aula> listarAula(String aulas, String periodo ){
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.listarAula(aulas, periodo);
		}catch(Exception e){
			e.printStackTrace();
		}		
		return lista;
	}
	
	public ArrayList<Aula> listarDatosHorairo(String codSede, String periodo ){
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.listarDatosHorairo(codSede, periodo);
		}catch(Exception e){
			e.printStackTrace();
		}		
		return lista;
	}
	public ArrayList<Aula> listarDatosHorairo( String periodo ){
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.listarDatosHorairo(periodo);
		}catch(Exception e){
			e.printStackTrace();
		}		
		return lista;
	}
	/**
	 * Takes the same single periodo as listarDatosHorairo(periodo) but calls the DAO's
	 * listarDatosHorairo2do.
	 */
	public ArrayList<Aula> listarDatosHorairo2do(String periodo ){
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.listarDatosHorairo2do( periodo);
		}catch(Exception e){
			e.printStackTrace();
		}		
		return lista;
	}
	
	/**
	 * Same two-String shape as listarDatosHorairo(codSede, periodo) but routed to a different DAO
	 * method, listadoAulas.
	 */
	public ArrayList<Aula> listadoAulas(String codigoSede,String codigoPeriodoAcademico ){
		ArrayList<Aula> lista = null;
		try{
			lista = objAulaDAO.listadoAulas(codigoSede, codigoPeriodoAcademico);
		}catch(Exception e){
			e.printStackTrace();
		}		
		return lista;
	}


    
   
     
}
