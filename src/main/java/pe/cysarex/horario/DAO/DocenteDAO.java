/*
 * Declares the Docente data-access contract: teacher lists and paged searches with int counts,
 * contact-data registration and edits, period-filtered schedule queries, reports and replies,
 * survey score migration, evaluation sheets, and coordinator assignment per area or per plana.
 * Every method throws Exception, and codes, names and scores travel as Strings, so the compiler
 * does not catch two swapped same-typed arguments.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Docente;

public interface DocenteDAO {

	public ArrayList<Docente> listaDocentes() throws Exception;
	
        /**
         * Surname filter; the paged form further down adds inicio and registros, and
         * cantListaDocente takes the same surname for an int count.
         */
        public ArrayList<Docente> listaDocentes(String apellido) throws Exception;
        
        /**
         * listarDocenteScundaria mirrors listaDocentes: one form without a filter and one taking
         * apellido.
         */
        public ArrayList<Docente> listarDocenteScundaria()throws Exception;
        
        public ArrayList<Docente> listarDocenteScundaria(String apellido)throws Exception;
	
	public Docente NombreDocente(String codigoDocente) throws Exception;
	
	/**
	 * Paged form. The one-argument buscarUsuarioDocente takes only apellido.
	 */
	public ArrayList<Docente> buscarUsuarioDocente(String apellido, int inicio, int registros) throws Exception;
        
        public ArrayList<Docente> buscarUsuarioDocente(String apellido) throws Exception;
	
        public ArrayList<Docente> listarTodoUsuDocente()throws Exception;
        
        /**
         * Returns one Docente, while consultarDatos below returns a list for the same kind of code
         * argument.
         */
        public Docente datosDocente(String codigo)throws Exception;
        
         /**
          * Six-argument form. The eight-argument registroDatos adds cel and dir after cod_dis.
          */
         public  int registroDatos(String codigo, String telefono,String mail,int cod_dep, int cod_pro,int cod_dis)throws Exception;
         
      /**
       * Six-argument form. The eight-argument registrarDatosEdit adds cel and dir after cod_dis.
       */
      public  int registrarDatosEdit(String codigo,String telefono,String mail,int cod_dep, int cod_pro,int cod_dis)throws Exception;
      
      public ArrayList<Docente> consultarDatos(String codigo) throws Exception;
       
       /**
        * Four Strings in the order codigo, telefono, zona, email; unlike registroDatos, it takes
        * no int location codes.
        */
       public void  actualizarDatos(String codigo,String telefono, String zona, String email)throws Exception;
        
       public int cantidadDocenteDatos(String codDocente) throws Exception;
         
         /**
          * The three forms narrow by argument count: none, periodo, then periodo with plana.
          */
         public ArrayList<Docente> consultarCodigoDocentesHorario()throws Exception;
         
         public ArrayList<Docente> consultarCodigoDocentesHorario(String periodo)throws Exception;
         
         public ArrayList<Docente> consultarCodigoDocentesHorario(String periodo,String plana)throws Exception;
         
         /**
          * Returns an int for a teacher and area; verificarCrucesPorPeriodo takes the same two
          * codes with periodo third.
          */
         public int verificarCruces(String codigoDocente,String codigoArea)throws Exception;
         
         public int cantListaDocente(String apellidoDocente) throws Exception;
         
         public ArrayList<Docente> listaDocentes(String apellido,int inicio,int registros) throws Exception;
         
        /**
         * Same eight parameters, in the same order, as the eight-argument registrarDatosEdit; only
         * the method name chooses between them.
         */
        public int registroDatos(String codigo, String telefono,String mail,int cod_dep, int cod_pro,int cod_dis,String cel,String dir)throws Exception;
        
        public int registrarDatosEdit(String codigo, String telefono,String mail,int cod_dep, int cod_pro,int cod_dis,String cel,String dir)throws Exception;
        
        /**
         * Takes a single course code, unlike listarDocSecPri below, which takes two codes.
         */
        public ArrayList<Docente> cargarDocentePrimaria(String codcurso) throws Exception;
        
        /**
         * Returns a single Docente, not a list, for a sede code.
         */
        public Docente listarDocenteSede(String codigoSede)throws Exception;
        
        public ArrayList<Docente> listarDocSecPri(String codPri,String codSec)throws Exception;
        
        /**
         * Six positional Strings: teacher code and name, then mot and arg, then sede code and
         * name.
         */
        public int registrarInforme(String codigoDocente,String nom_doc, String mot,String arg,String cod_sed,String nom_sed) throws Exception;
        
       public ArrayList<Docente> listarBandeja() throws Exception;
       
        public int registrarRespuesta(String codigo,String accion) throws Exception;
        
        /**
         * Takes codigo and local and returns a String, while registrarRespuesta returns an int.
         */
        public String verEstado(String codigo,String local) throws Exception;

        public ArrayList<Docente> listarEncuestas() throws Exception;

        public ArrayList<Docente> migrarPuntaje(String codEnc) throws Exception;

        /**
         * Five Strings; puntaje and cadenaCurso are passed as text, not numbers.
         */
        public int insertar(String codigo,String codDoc,String nombre, String puntaje, String cadenaCurso) throws Exception;
                
        public ArrayList<Docente> listarDatosMigrados() throws Exception;
        
        public ArrayList<Docente> listaDocentesSec(String cod_per)throws Exception;
        
         /**
          * The score comes back as a String, as does consultarCodigoEncuesta, which takes no
          * argument.
          */
         public String puntajeDocente(String codDoc) throws Exception;
         
         public String consultarCodigoEncuesta() throws Exception;
         
         /**
          * The teacher, the periods and the four scores with their average. All are String, so a
          * shifted argument still compiles.
          */
         public int registrarFichaEvaluacion(String codigo,String nombreDocente,String codigoPeriodoAcademico,String anio,String codigoPeriodo,String puntajeEncuesta,String puntajeAsistencia,String puntajeExamen,String puntajeMateriales,String promedio)throws Exception;
       
       /**
        * Same parameters in the same order as registrarFichaEvaluacion.
        */
       public int actualizarFichaEvaluacion(String codigo,String nombreDocente,String codigoPeriodoAcademico,String anio,String codigoPeriodo,String puntajeEncuesta,String puntajeAsistencia,String puntajeExamen,String puntajeMateriales,String promedio)  throws Exception;
       
       /**
        * Empties docente_temporal, then inserts each row: code, surname and first name.
        */
       public int insertarTemporal(ArrayList<String[]> filas)  throws Exception;
       
       public ArrayList<Docente> filtroDocentesPrimSec(String periodo) throws Exception;
       
        /**
         * The one-, two- and three-String forms differ only by count: filtro, then codigoAula,
         * follow periodo.
         */
        public ArrayList<Docente> filtroDocentesPrimSec(String periodo,String filtro) throws Exception;
       
        public Docente consultarInforme(String codigo) throws Exception;
        
        /**
         * Paged form; cantListaDocentePorArea takes the same area and surname for an int count,
         * and the two-argument listaDocentesPorArea drops the paging.
         */
        public ArrayList<Docente> listaDocentesPorArea(String codigoArea,String apellidoDocente,int inicio,int registros) throws Exception;
        
         public int cantListaDocentePorArea(String codigoArea,String apellidoDocente) throws Exception;
         
          public int verificarCrucesPorPeriodo(String codigoDocente,String codigoArea,String periodo)throws Exception;
          
           /**
            * Teacher code, then period; consultarDatosDocenteConPlana adds a third String named
            * codigoArea.
            */
           public  Docente consultarDatosDocenteConArea(String codigo,String codigoPeriodo)throws Exception;
           
            public  Docente consultarDatosDocenteConPlana(String codigo,String codigoPeriodo,String codigoArea)throws Exception;
            
             /**
              * Plana code, then periodo, the order also used by cantidadCoordinadorAsignadoPlana.
              */
             public ArrayList<Docente> listaDocentesTablaMerito(String codigoPlana,String periodo) throws Exception;
             
             public ArrayList<Docente> listaDocentesPorArea(String codigoArea,String apellidoDocente) throws Exception;
             
             /**
              * Consult, remove and assign take teacher, academic period and area in that order,
              * while cantidadCoordinadorAsignado takes area first, then periodo.
              */
             public int consultarCoordinadorArea(String codigoDocente,String codigoPeriodoAcademico,String codigoArea) throws Exception;
             
             public int cantidadCoordinadorAsignado(String codigoArea,String periodo) throws Exception;
             
             public int quitarAsignacionCoordinador(String codigoDocente, String codigoPeriodoAcademico,String codigoArea) throws Exception;
             
              public int asignarCoordinador(String codigoDocente, String codigoPeriodoAcademico,String codigoArea) throws Exception;
              
              /**
               * Plana first, then periodo and surname; unlike listaDocentesPorArea, it has no
               * paged form.
               */
              public ArrayList<Docente> listaDocentesPorPlana(String codigoPlana, String periodo,String apellidoDocente) throws Exception;
              
              /**
               * The plana coordinator methods repeat the area ones: a count by plana and periodo,
               * and consult, remove and assign by teacher, period and plana.
               */
              public int cantidadCoordinadorAsignadoPlana(String codigoPlana,String periodo) throws Exception;

            public int consultarCoordinadorPlana(String codigoDocente,String codigoPeriodoAcademico,String codigoPlana) throws Exception;

            public int quitarAsignacionCoordinadorPlana(String codigoDocente, String codigoPeriodoAcademico,String codigoPlana) throws Exception;

             public int asignarCoordinadorPlana(String codigoDocente, String codigoPeriodoAcademico,String codigoPlana) throws Exception;

            public ArrayList<Docente> filtroDocentesPrimSec(String periodo,String filtro,String codigoAula) throws Exception;
}
