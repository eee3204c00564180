/*
 * Declares the Aula data-access contract. Many queries come in overloads that add a sede code, a
 * period or an int pair for paging, and many have a Cant or cantidad method returning an int for
 * the same filters. Every method throws Exception, and the codes travel as Strings, so the
 * compiler does not catch a mix-up between two same-typed codes.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Aula;

public interface AulaDAO {

        /**
         * Sede code, then two ints; CantlistaAulas(String) takes the same sede code and returns an
         * int.
         */
        public ArrayList<Aula> listaAulas(String codigoSede,int inicio,int registros) throws Exception;
        
	public ArrayList<Aula> listaAulas(int inicio,int registros) throws Exception;
        
        public ArrayList<Aula> listaAulas() throws Exception;
	
        public ArrayList<Aula> listaAulasDirage(String codigoSede) throws Exception;
        
	public ArrayList<Aula> listaAulasDirage() throws Exception;
        
      /**
       * Eight Strings in the same order as the eight-filter consultarAula, which returns an int
       * instead of registering.
       */
      public int registrarAula(String codigo, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado,String codGrado,String codSeccion,String codTurno) throws Exception;
      
        public int consultarAula(String codigo, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado,String codGrado,String codSeccion,String codTurno)  throws Exception;
        
	/**
	 * One-String overload that returns a String, rather than the int of the eight-filter form.
	 */
	public String consultarAula(String codigo) throws Exception;
        
        public ArrayList<Aula> listaAulasEncuestadas(String codigo,String codigoEncuesta) throws Exception;
        
        /**
         * Returns a String, not an int, unlike the Cant methods.
         */
        public String cantidadUsuariosAula() throws Exception;
        
         public void crearUsuarioEncuestador(String codigo,String codigoAula, String nombre,String usuario,String clave,String cantidad) throws Exception;
         
         public int cantlistarAulasBloque(String codigo, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado,String codGrado,String codSeccion,String codTurno) throws Exception;
         
         /**
          * Unpaged form; the overload below adds inicio and registros after codTurno.
          */
         public ArrayList<Aula> listarAulasBloque(String codigo, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado, String codGrado, String codSeccion, String codTurno) throws Exception;
         
         public ArrayList<Aula> listarAulasBloque(String codigo, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado, String codGrado, String codSeccion, String codTurno, int inicio, int registros) throws Exception;
         
         public ArrayList<Aula> listarAulasHorario(String codigo, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado, String codGrado, String codSeccion, String codTurno, int inicio, int registros) throws Exception;
         /**
          * Same eight filters in the same order as the ten-argument overload above, without paging.
          * All are String, so a swapped argument still compiles.
          */
         public ArrayList<Aula> listarAulasHorario(String codigo,String codTipoCentro,String codCentro,String codNivel,String codTipoGrado,String codGrado,String codSeccion,String codTurno) throws Exception;
        /**
         * periodo is a ninth String after codTurno, so an eight-filter call with one extra String
         * argument resolves to this overload.
         */
        public ArrayList<Aula> listarAulasHorario(String codigo,String codTipoCentro,String codCentro,String codNivel,String codTipoGrado,String codGrado,String codSeccion,String codTurno,String periodo)  throws Exception;
        
        /**
         * Filter order matches listarAulasBloque and every listarAulasHorario form.
         */
        public int cantlistarAulasHorario(String codigo, String codTipoCentro, String codCentro, String codNivel, String codTipoGrado,String codGrado,String codSeccion,String codTurno) throws Exception;
        
        public ArrayList<Aula> reporteAulasHorario(String codigoSede) throws Exception;
        
        /**
         * The second String is an aula code, while reporteAulasHorarioPeriodo takes periodo in
         * that slot, so the method name alone selects the meaning.
         */
        public ArrayList<Aula> reporteAulasHorario(String codigoSede,String codAula) throws Exception;
        
        public ArrayList<Aula> reporteAulasHorarioPeriodo(String codigoSede,String periodo) throws Exception;
        
        /**
         * The one- and two-String cantidadreporteAulasHorario take the same leading arguments as
         * reporteAulasHorario(String) and reporteAulasHorarioPeriodo(String, String).
         */
        public int cantidadreporteAulasHorario(String codigoSede) throws Exception;
        
         public int cantidadreporteAulasHorario(String codigoSede,String periodo) throws Exception;
        
        /**
         * The paged report forms name the first int pagina, while listaAulas names it inicio; in
         * both, the ints follow the String filters.
         */
        public ArrayList<Aula> reporteAulasHorario(String codigoSede, int pagina, int registros)  throws Exception;
	
        public ArrayList<Aula> reporteAulasHorarioPeriodo(String codigoSede,String periodo, int pagina, int registros)  throws Exception;
        
         public ArrayList<Aula> listaAulasDirage(String codigoSede,int inicio,int registros) throws Exception;
        
	public ArrayList<Aula> listaAulasDirage(int inicio,int registros) throws Exception;
        
        /**
         * Sede-filtered and unfiltered int counts, taking the same codigoSede as the
         * listaAulasDirage forms.
         */
        public int CantlistaAulasDirageSede(String codigoSede) throws Exception;
        
        public int CantlistaAulasDirageSede() throws Exception;
        
         public int CantlistaAulas(String codigoSede) throws Exception;
        
        public int CantlistaAulas() throws Exception;
	
         public ArrayList<Aula> listarAula(String aulas,String periodo)throws Exception;
        
        /**
         * The period-only forms listarDatosHorairo and listarDatosHorairo2do share one signature
         * and differ only by name.
         */
        public ArrayList<Aula> listarDatosHorairo(String codSede,String periodo)throws Exception;
        public ArrayList<Aula> listarDatosHorairo(String periodo)throws Exception;
        public ArrayList<Aula> listarDatosHorairo2do(String periodo)throws Exception;
        
         /**
          * Takes codigoSede then codigoPeriodoAcademico, the same order as
          * listarDatosHorairo(codSede, periodo).
          */
         public ArrayList<Aula> listadoAulas(String codigoSede,String codigoPeriodoAcademico)throws Exception;
         
         
          
}
