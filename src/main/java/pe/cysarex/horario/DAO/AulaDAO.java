package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Aula;

/**
 * Every method declares throws Exception, so callers must catch or rethrow a checked Exception.
 */
public interface AulaDAO {

        public ArrayList<Aula> listaAulas(String codigoSede,int inicio,int registros) throws Exception;
        
	public ArrayList<Aula> listaAulas(int inicio,int registros) throws Exception;
        
        public ArrayList<Aula> listaAulas() throws Exception;
	
        public ArrayList<Aula> listaAulasDirage(String codigoSede) throws Exception;
        
	public ArrayList<Aula> listaAulasDirage() throws Exception;
        
      public int registrarAula(String codigo, String nombre, String codigoBloque, String codigoSede, String estado,String tipo,String piso,String capacidad) throws Exception;
      
        /**
         * Same eight String filters as registrarAula. Returns int, while the one-argument
         * consultarAula returns String.
         */
        public int consultarAula(String codigo, String nombre, String codigoBloque, String codigoSede, String estado,String tipo,String piso,String capacidad)  throws Exception;
        
	public String consultarAula(String codigo) throws Exception;
        
        public ArrayList<Aula> listaAulasEncuestadas(String codigo,String periodo) throws Exception;
        
        /**
         * Returns a String, unlike the int-returning count methods in this interface.
         */
        public String cantidadUsuariosAula() throws Exception;
        
         public void crearUsuarioEncuestador(String codigo,String clave, String nombre,String apellido,String tipo,String correo) throws Exception;
         
         /**
          * Same eight filters in the same order as listarAulasBloque; only the result type
          * differs.
          */
         public int cantlistarAulasBloque(String codigo, String nombre, String codigoBloque, String codigoSede, String estado,String tipo,String piso,String capacidad) throws Exception;
         
         public ArrayList<Aula> listarAulasBloque(String codigo, String nombre, String codigoBloque, String codigoSede, String estado, String tipo, String piso, String capacidad) throws Exception;
         
         public ArrayList<Aula> listarAulasBloque(String codigo, String nombre, String codigoBloque, String codigoSede, String estado, String tipo, String piso, String capacidad, int inicio, int registros) throws Exception;
         
         public ArrayList<Aula> listarAulasHorario(String codigo, String nombre, String codigoBloque, String codigoSede, String estado, String tipo, String piso, String capacidad, int inicio, int registros) throws Exception;
         /**
          * Parameters run codigo, nombre, capacidad, codigoSede, codigoBloque, piso, tipo, estado,
          * unlike the ten-argument overload above. All are String, so a swapped argument still
          * compiles.
          */
         public ArrayList<Aula> listarAulasHorario(String codigo,String nombre,String capacidad,String codigoSede,String codigoBloque,String piso,String tipo,String estado) throws Exception;
        /**
         * Same order as the eight-argument form above, with periodo appended.
         */
        public ArrayList<Aula> listarAulasHorario(String codigo,String nombre,String capacidad,String codigoSede,String codigoBloque,String piso,String tipo,String estado,String periodo)  throws Exception;
        
        /**
         * Filter order matches listarAulasBloque and the ten-argument listarAulasHorario, not the
         * eight- and nine-argument forms.
         */
        public int cantlistarAulasHorario(String codigo, String nombre, String codigoBloque, String codigoSede, String estado,String tipo,String piso,String capacidad) throws Exception;
        
        public ArrayList<Aula> reporteAulasHorario(String codigoSede) throws Exception;
        
        public ArrayList<Aula> reporteAulasHorario(String codigoSede,String periodo) throws Exception;
        
        public ArrayList<Aula> reporteAulasHorarioPeriodo(String codigoSede,String periodo) throws Exception;
        
        public int cantidadreporteAulasHorario(String codigoSede) throws Exception;
        
         public int cantidadreporteAulasHorario(String codigoSede,String periodo) throws Exception;
        
        public ArrayList<Aula> reporteAulasHorario(String codigoSede, int inicio, int registros)  throws Exception;
	
        public ArrayList<Aula> reporteAulasHorarioPeriodo(String codigoSede,String periodo, int inicio, int registros)  throws Exception;
        
         public ArrayList<Aula> listaAulasDirage(String codigoSede,int inicio,int registros) throws Exception;
        
	public ArrayList<Aula> listaAulasDirage(int inicio,int registros) throws Exception;
        
        public int CantlistaAulasDirageSede(String codigoSede) throws Exception;
        
        public int CantlistaAulasDirageSede() throws Exception;
        
         public int CantlistaAulas(String codigoSede) throws Exception;
        
        public int CantlistaAulas() throws Exception;
	
         public ArrayList<Aula> listarAula(String codigoSede,String tipoAula)throws Exception;
        
        public ArrayList<Aula> listarDatosHorairo(String codigoAula,String periodo)throws Exception;
        public ArrayList<Aula> listarDatosHorairo(String codigoAula)throws Exception;
        public ArrayList<Aula> listarDatosHorairo2do(String codigoAula)throws Exception;
        
         public ArrayList<Aula> listadoAulas(String codigoSede,String codigoBloque)throws Exception;
         
         
          
}
