package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Bloque;
import pe.cysarex.horario.Beans.Grupo;

public interface BloqueDAO {
	
	public ArrayList<Bloque> cargarBloque() throws Exception;
	
	public ArrayList<Bloque> BusquedaBloque(String codigo) throws Exception;
        
        public ArrayList<Bloque> BusquedaBloque(String nombre ,String horario) throws Exception;
	
	/**
	 * registrarBloque has five-, two- and three-String forms. All parameters are String, so
	 * argument count alone selects which one runs.
	 */
	public void registrarBloque(String codigo,String nombre,String seccion,String nivel,String turno) throws Exception;
	
	public void registrarBloque(String nombre,String horario) throws Exception;
	
	public void registrarBloque(String codigo,String nombre,String horario) throws Exception;
	
	public ArrayList<Bloque> consultarDetalleBloque(String codigo) throws Exception;
	
	public ArrayList<Bloque> BusquedaListaBloque(String codigo)throws Exception;
        
        public ArrayList<Bloque> mostrarBloques() throws Exception;
        
        public ArrayList<Bloque> detallebloque(String codigo,String periodo) throws Exception;    
        
	public void actualizarDetalleBloque(String codigo) throws Exception;
        
        public int estado(String codigo) throws Exception;
        
        public Bloque consultarDatosGrupoBloque(String codigo) throws Exception;
        
        public int editarGrupoBloqAsignado(String codigo,String codigoGrupo) throws Exception;
        
        public int consultaBloque(String codigo) throws Exception;
        
	public int consultaGrupo(String codigo) throws Exception;           

	public Bloque consultarTurno(String codigo) throws Exception;
        
        public int registrarGrupoHorario(String codigoBloque,String codigoGrupo) throws Exception;
        
        public int EditarGrupoHorario(String codigoBloque,String codigoGrupo,String codigoHorario) throws Exception;
        
        /**
         * Returns Grupo rather than Bloque, as does BusquedaDatosBloqueHorario below.
         */
        public ArrayList<Grupo> BusquedaListaBloqueHorario(String codigo)throws Exception;
        
        public Grupo BusquedaDatosBloqueHorario(String codigo)throws Exception;
}
