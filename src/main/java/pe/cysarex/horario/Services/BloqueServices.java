/*
 * Gives callers Bloque and Grupo data through a BloqueDAO taken from the MySQL DAOFactory when the
 * service is built: block lookups and lists, block registration, detail updates, and creation and
 * editing of grupo horario entries. Methods returning one object start from a new Bloque or Grupo,
 * so a thrown lookup yields that blank object, while list methods yield null. The DAO reference is
 * the only state, and every method reads it at call time.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Bloque;
import pe.cysarex.horario.Beans.Grupo;
import pe.cysarex.horario.DAO.BloqueDAO;
import pe.cysarex.horario.DAO.DAOFactory;

/**
 * Pass-through to BloqueDAO. Exceptions are printed; the void methods, estado and
 * registrarGrupoHorario rethrow them unchecked, the other methods drop them.
 */
public class BloqueServices {
	
	
	/**
	 * Must stay above objBloqueDAO, whose initializer reads it.
	 */
	DAOFactory fabrica = DAOFactory.getDAOFactory(DAOFactory.MYSQL);
	BloqueDAO objBloqueDAO = fabrica.getBloqueDAO();
	
	public ArrayList<Bloque> cargarBloque(){		
		ArrayList<Bloque> lista = null;
		try{
			lista = objBloqueDAO.cargarBloque();
        }catch(Exception e){
           e.printStackTrace();
        }		
		return lista;
	};

    /**
     * BusquedaBloque has this one-code form and a two-String form further down taking a bloque
     * code, then a turno.
     */
    public ArrayList<Bloque> BusquedaBloque(String cod){		
		ArrayList<Bloque> lista = null;
		try{
			lista = objBloqueDAO.BusquedaBloque(cod);
        }catch(Exception e){
           e.printStackTrace();
        }		
		return lista;
	};
    
    /**
     * registrarBloque comes in three arities, five, two and three Strings; each forwards
     * positionally, so swapping horaIni and horaFin here compiles and reaches the DAO swapped.
     */
    public void registrarBloque(String codBlo,String Nombre,String horaIni,String horaFin,String Cant){
		
		try{
			objBloqueDAO.registrarBloque(codBlo, Nombre,horaIni,horaFin,Cant);
        }catch(Exception e){
           e.printStackTrace();
           throw new RuntimeException(e);
        }		
	};
    
    public void registrarBloque(String codBlo,String codDet){
		
		try{
			objBloqueDAO.registrarBloque(codBlo, codDet);
        }catch(Exception e){
           e.printStackTrace();
           throw new RuntimeException(e);
        }		
	};
    
    /**
     * Takes only a codigoGrupo; detallebloque further down takes codigoBloque first, then
     * codigoGrupo.
     */
    public ArrayList<Bloque> consultarDetalleBloque (String codigoGrupo){
		ArrayList<Bloque> lista = null;
		try{
			lista = objBloqueDAO.consultarDetalleBloque(codigoGrupo);
        }catch(Exception e){
           e.printStackTrace();
        }		
		return lista;
	}
    
    public ArrayList<Bloque> mostrarBloque(){
		ArrayList<Bloque> lista = null;
		try{
			lista = objBloqueDAO.mostrarBloques();
        }catch(Exception e){
           e.printStackTrace();
        }		
		return lista;
	}
    
    public ArrayList<Bloque> BusquedaListaBloque(String codigoBloque){
		ArrayList<Bloque> lista = null;
		try{
			lista = objBloqueDAO.BusquedaListaBloque(codigoBloque);
        }catch(Exception e){
           e.printStackTrace();
        }		
		return lista;
	}
    
    public ArrayList<Bloque> detallebloque (String codigoBloque, String codigoGrupo ){
		ArrayList<Bloque> lista = null;
		try{
			lista = objBloqueDAO.detallebloque(codigoBloque, codigoGrupo);
        }catch(Exception e){
           e.printStackTrace();
        }		
		return lista;
	}
    
    public void actualizarDetalleBloque(String bloqueDetalle){
		try{
			objBloqueDAO.actualizarDetalleBloque(bloqueDetalle);
        }catch(Exception e){
           e.printStackTrace();
           throw new RuntimeException(e);
        }		
	}
    
    /**
     * A failed lookup throws instead of returning a state.
     */
    public int estado(String codGrupo){
		int dato = 0;
		try{
			dato = objBloqueDAO.estado(codGrupo);
        }catch(Exception e){
           e.printStackTrace();
           throw new RuntimeException(e);
        }		
		return dato;
	}
    public void registrarBloque(String codBlo,String codDet,String codTurno){
		try{
			objBloqueDAO.registrarBloque(codBlo, codDet , codTurno);
        }catch(Exception e){
           e.printStackTrace();
           throw new RuntimeException(e);
        }		
	};
    
    public Bloque consultarDatosGrupoBloque(String codigoAula){		
		// Starts from a new Bloque so that if the DAO throws, the caller gets this blank object;
		// if the DAO returns null, null is passed on.
		Bloque lista = new Bloque();;
		try{
			lista = objBloqueDAO.consultarDatosGrupoBloque(codigoAula);
        }catch(Exception e){
           e.printStackTrace();
        }
		return lista;
	}
    
    /**
     * 0 stands both for a swallowed failure and for any 0 the DAO returns.
     */
    public int editarGrupoBloqAsignado(String codigoAula,String codigoGrupo){		
		int dato = 0;
		try{
			dato = objBloqueDAO.editarGrupoBloqAsignado(codigoAula, codigoGrupo);
        }catch(Exception e){
           e.printStackTrace();
        }		
		return dato;
	}
    
    /**
     * cantidad arrives as a String and goes to the DAO unparsed; consultaGrupo below works the
     * same way with a bloque String.
     */
    public int consultaBloque(String cantidad){	
		int dato = 0;
		try{
			dato = objBloqueDAO.consultaBloque(cantidad);
        }catch(Exception e){
           e.printStackTrace();
        }		
		return dato;
	}
    
    public int consultaGrupo(String bloque){	
    	int dato = 0;
		try{
			dato = objBloqueDAO.consultaGrupo(bloque);
        }catch(Exception e){
           e.printStackTrace();
        }		
		return dato;
	}
    
    public Bloque consultarTurno(String grupo){		
		// As in consultarDatosGrupoBloque, a throwing DAO leaves this new Bloque as the result.
		Bloque lista = new Bloque();;
		try{
			lista = objBloqueDAO.consultarTurno(grupo);
        }catch(Exception e){
           e.printStackTrace();
        }		
		return lista;
	}
    
    public ArrayList<Bloque> BusquedaBloque(String blque, String turno){		
		ArrayList<Bloque> lista = null;
		try{
			lista = objBloqueDAO.BusquedaBloque(blque, turno);
        }catch(Exception e){
           e.printStackTrace();
        }		
		return lista;
	}
    
    /**
     * cantMax is a String handed to the DAO untouched. A failed registration is rethrown
     * unchecked.
     */
    public int registrarGrupoHorario(String cadena,String cantMax){	
    	
    	int dato = 0;
		
		try{
			dato = objBloqueDAO.registrarGrupoHorario(cadena, cantMax);
        }catch(Exception e){
           e.printStackTrace();
           throw new RuntimeException(e);
        }		
    	
		return dato;
	}
    
    /**
     * Returns Grupo rows rather than Bloque rows; BusquedaDatosBloqueHorario below fetches one
     * Grupo by codigo.
     */
    public ArrayList<Grupo> BusquedaListaBloqueHorario( String bloque){		
		ArrayList<Grupo> lista = null;
		try{
			lista = objBloqueDAO.BusquedaListaBloqueHorario(bloque);
        }catch(Exception e){
           e.printStackTrace();
        }		
		return lista;
	}
    
    /**
     * Unlike registrarGrupoHorario, a failed edit is swallowed and reported as 0, so a caller that
     * only catches exceptions will miss it; cadena and cantMax come before codigo.
     */
    public int EditarGrupoHorario(String cadena,String cantMax,String codigo){		
		int dato = 0;
		try{
			dato = objBloqueDAO.EditarGrupoHorario(cadena, cantMax, codigo);
        }catch(Exception e){
           e.printStackTrace();
        }		
		return dato;
	}
    
    public Grupo BusquedaDatosBloqueHorario( String codigo){				
		// A throwing DAO leaves this new Grupo as the result instead of null.
		Grupo grupo = new Grupo();
		try{
			grupo = objBloqueDAO.BusquedaDatosBloqueHorario(codigo);
        }catch(Exception e){
           e.printStackTrace();
        }		
		return grupo;
	}
}
