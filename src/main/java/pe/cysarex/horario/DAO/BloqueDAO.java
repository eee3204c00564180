/*
 * Declares the Bloque contract, covering block records, their detail rows and group schedules; two
 * lookups return Grupo instead of Bloque. Every method throws Exception.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Bloque;
import pe.cysarex.horario.Beans.Grupo;

public interface BloqueDAO {
	
	public ArrayList<Bloque> cargarBloque() throws Exception;
	
	public ArrayList<Bloque> BusquedaBloque(String codigo) throws Exception;
        
        public ArrayList<Bloque> BusquedaBloque(String blque ,String turno) throws Exception;
	
	/**
	 * Five-String form, with Cant passed as a String too. The two- and three-String overloads
	 * share the name and the void return, so argument count alone picks the form.
	 */
	public void registrarBloque(String codigo,String nombre,String horaIni,String horaFin,String Cant) throws Exception;
	
	public void registrarBloque(String codBlo,String codDet) throws Exception;
	
	/**
	 * codTurno comes third, after codigo and codDet; a two-String call goes to the codBlo, codDet
	 * form instead.
	 */
	public void registrarBloque(String codigo,String codDet,String codTurno) throws Exception;
	
	public ArrayList<Bloque> consultarDetalleBloque(String codigo) throws Exception;
	
	public ArrayList<Bloque> BusquedaListaBloque(String codigo)throws Exception;
        
        public ArrayList<Bloque> mostrarBloques() throws Exception;
        
        public ArrayList<Bloque> detallebloque(String codigo,String codigoGrupo) throws Exception;    
        
	public void actualizarDetalleBloque(String bloqueDetalle) throws Exception;
        
        public int estado(String codigo) throws Exception;
        
        public Bloque consultarDatosGrupoBloque(String codigo) throws Exception;
        
        public int editarGrupoBloqAsignado(String codigo,String codigoGrupo) throws Exception;
        
        public int consultaBloque(String cantidad) throws Exception;
        
	public int consultaGrupo(String bloque) throws Exception;           

	public Bloque consultarTurno(String grupo) throws Exception;
        
        public int registrarGrupoHorario(String cadena,String cantMax) throws Exception;
        
        /**
         * Same first two arguments as registrarGrupoHorario, with codigo added third.
         */
        public int EditarGrupoHorario(String cadena,String cantMax,String codigo) throws Exception;
        
        /**
         * Grupo-returning list, with BusquedaDatosBloqueHorario as the single-row lookup by code.
         */
        public ArrayList<Grupo> BusquedaListaBloqueHorario(String bloque)throws Exception;
        
        public Grupo BusquedaDatosBloqueHorario(String codigo)throws Exception;
}
