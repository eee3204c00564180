package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Docente;

public interface DocenteDAO {

	public ArrayList<Docente> listaDocentes() throws Exception;
	
        public ArrayList<Docente> listaDocentes(String Codigo) throws Exception;
        
        public ArrayList<Docente> listarDocenteScundaria()throws Exception;
        
        public ArrayList<Docente> listarDocenteScundaria(String codigoSede)throws Exception;
	
	public Docente NombreDocente(String codigoDocente) throws Exception;
	
	/**
	 * Paged form. The one-argument buscarUsuarioDocente takes only parametro.
	 */
	public ArrayList<Docente> buscarUsuarioDocente(String parametro, int inicio, int registros) throws Exception;
        
        public ArrayList<Docente> buscarUsuarioDocente(String parametro) throws Exception;
	
        public ArrayList<Docente> listarTodoUsuDocente()throws Exception;
        
        public Docente datosDocente(String codigo)throws Exception;
        
         /**
          * Six-argument form. The eight-argument registroDatos adds correo and telefono after
          * estado.
          */
         public  int registroDatos(String codigo, String nombre,String apellidato,int sexo, int tipo,int estado)throws Exception;
         
      /**
       * Six-argument form. The eight-argument registrarDatosEdit adds correo and telefono after
       * estado.
       */
      public  int registrarDatosEdit(String codigo,String nombre,String apellidato,int sexo, int tipo,int estado)throws Exception;
      
      public ArrayList<Docente> consultarDatos(String codigo) throws Exception;
       
       public void  actualizarDatos(String codigo,String password, String nombre, String apellidato)throws Exception;
        
       public int cantidadDocenteDatos(String existe) throws Exception;
         
         public ArrayList<Docente> consultarCodigoDocentesHorario()throws Exception;
         
         public ArrayList<Docente> consultarCodigoDocentesHorario(String codigo)throws Exception;
         
         public ArrayList<Docente> consultarCodigoDocentesHorario(String codigo,String periodo)throws Exception;
         
         public int verificarCruces(String codigoDocente,String codigoBloque)throws Exception;
         
         public int cantListaDocente(String codigoSede) throws Exception;
         
         public ArrayList<Docente> listaDocentes(String codigoSede,int inicio,int registros) throws Exception;
         
        public int registroDatos(String codigo, String nombre,String apellidato,int sexo, int tipo,int estado,String correo,String telefono)throws Exception;
        
        public int registrarDatosEdit(String codigo, String nombre,String apellidato,int sexo, int tipo,int estado,String correo,String telefono)throws Exception;
        
        public ArrayList<Docente> cargarDocentePrimaria(String codigoSede) throws Exception;
        
        public Docente listarDocenteSede(String codigoSede)throws Exception;
        
        public ArrayList<Docente> listarDocSecPri(String codigoSede,String nivel)throws Exception;
        
        public int registrarInforme(String codigoDocente,String paterno, String materno,String fecha,String estado,String cuerpo) throws Exception;
        
       public ArrayList<Docente> listarBandeja() throws Exception;
       
        public int registrarRespuesta(String codigo,String cuerpo) throws Exception;
        
        public String verEstado(String codigo,String periodo) throws Exception;

        public ArrayList<Docente> listarEncuestas() throws Exception;

        public ArrayList<Docente> migrarPuntaje(String codigosede) throws Exception;

        public int insertar(String codigo,String codigoI,String nombre, String ciclo, String sede) throws Exception;
                
        public ArrayList<Docente> listarDatosMigrados() throws Exception;
        
        public ArrayList<Docente> listaDocentesSec(String cadena)throws Exception;
        
         /**
          * Returns a String rather than a number, like verEstado and consultarCodigoEncuesta.
          */
         public String puntajeDocente(String codigoI) throws Exception;
         
         public String consultarCodigoEncuesta() throws Exception;
         
         /**
          * Seven answers, pregunta35 through pregunta41 in order. All are String, so a shifted
          * argument still compiles.
          */
         public int registrarFichaEvaluacion(String codigo,String pregunta35,String pregunta36,String pregunta37,String pregunta38,String pregunta39,String pregunta40,String pregunta41,String periodo,String estado)throws Exception;
       
       /**
        * Same order as registrarFichaEvaluacion, except the last argument is texto rather than
        * estado.
        */
       public int actualizarFichaEvaluacion(String codigo,String pregunta35,String pregunta36,String pregunta37,String pregunta38,String pregunta39,String pregunta40,String pregunta41,String periodo,String texto)  throws Exception;
       
       public int insertarTemporal(String codigo)  throws Exception;
       
       public ArrayList<Docente> filtroDocentesPrimSec(String cadena) throws Exception;
       
        /**
         * The two- and three-String forms differ only by count. With plana present, periodo moves
         * to third position.
         */
        public ArrayList<Docente> filtroDocentesPrimSec(String cadena,String periodo) throws Exception;
       
        public Docente consultarInforme(String codigo) throws Exception;
        
        public ArrayList<Docente> listaDocentesPorArea(String codigoSede,String area,int inicio,int registros) throws Exception;
        
         /**
          * Takes the same two filters as listaDocentesPorArea, without inicio and registros.
          */
         public int cantListaDocentePorArea(String codigoSede,String area) throws Exception;
         
          /**
           * Same as verificarCruces with periodo appended.
           */
          public int verificarCrucesPorPeriodo(String codigoDocente,String codigoBloque,String periodo)throws Exception;
          
           public  Docente consultarDatosDocenteConArea(String codigo,String area)throws Exception;
           
            public  Docente consultarDatosDocenteConPlana(String codigo,String plana,String periodo)throws Exception;
            
             public ArrayList<Docente> listaDocentesTablaMerito(String parametro,String periodo) throws Exception;
             
             public ArrayList<Docente> listaDocentesPorArea(String codigoSede,String area) throws Exception;
             
             public int consultarCoordinadorArea(String codigoDocente,String codigoArea,String periodo) throws Exception;
             
             public int cantidadCoordinadorAsignado(String plana,String periodo) throws Exception;
             
             public int quitarAsignacionCoordinador(String codigoDocente, String codigoPlana,String periodo) throws Exception;
             
              public int asignarCoordinador(String codigoDocente, String codigoPlana,String periodo) throws Exception;
              
              public ArrayList<Docente> listaDocentesPorPlana(String codigoPlana, String periodo,String parametro) throws Exception;
              
              public int cantidadCoordinadorAsignadoPlana(String codigoPlana,String periodo) throws Exception;

            /**
             * Second parameter is named codigoArea, while the other Plana coordinator methods take
             * codigoPlana.
             */
            public int consultarCoordinadorPlana(String codigoDocente,String codigoArea,String periodo) throws Exception;

            public int quitarAsignacionCoordinadorPlana(String codigoDocente, String codigoPlana,String periodo) throws Exception;

             public int asignarCoordinadorPlana(String codigoDocente, String codigoPlana,String periodo) throws Exception;

            public ArrayList<Docente> filtroDocentesPrimSec(String cadena,String plana,String periodo) throws Exception;
}
