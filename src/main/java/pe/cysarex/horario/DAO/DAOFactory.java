/*
 * Abstract factory: getDAOFactory maps a persistence-type int to a concrete factory, whose
 * abstract getters each return one DAO interface. A caller picks the type once, then fetches DAOs
 * from the returned object. Only MYSQL resolves to a factory; any other int yields null.
 */
package pe.cysarex.horario.DAO;

import pe.cysarex.horario.MySqlDAO.MySqlDAOFactory;

public abstract class DAOFactory {
	// Tipos de gestor persistencia.mecanismos de persistencia
	public static final int MYSQL = 1;//gestor de BD
    /**
     * ORACLE through XML (2 to 5) have no case in getDAOFactory and fall to the default.
     */
    public static final int ORACLE = 2;
    public static final int DB2 = 3;
    public static final int SQLSERVER = 4;
    public static final int XML = 5;
	// Devuelve la factoría adecuada
    public static DAOFactory getDAOFactory(int tipoPersistencia) {
		switch (tipoPersistencia){
        // Each call builds a new MySqlDAOFactory; nothing is cached, so two calls return distinct
        // objects.
        case MYSQL:
            return new MySqlDAOFactory();
        // Covers 2 to 5 and any other int; for example, getDAOFactory(DB2) returns null, so
        // chaining getAreaDAO() on the result throws NullPointerException.
        default:
        		return null;
		}
    }

    // Listamos los DAOs que devolverán las DAOFactorys concretas.
    public abstract UsuarioDAO getUsuarioDAO();
    
    public abstract ModuloDAO getModuloDAO();
    
    public abstract CategoriaDAO getCategoriaDAO();
  
    public abstract AulaDAO getAulaDAO();
    
    public abstract TipoCentroDAO getTipoCentroDAO();
    
    public abstract CentroDAO getCentroDAO();
    
    public abstract NivelDAO getNivelDAO();
    
    public abstract TipoGradoDAO getTipoGradoDAO();
    
    public abstract GradoDAO getGradoDAO();
    
    public abstract SeccionDAO getSeccionDAO();
    
     public abstract SedeDAO getSedeDAO();
     
     public abstract TurnoDAO getTurnoDAO();
     
     public abstract AreaDAO getAreaDAO();
     
     public abstract PlanaDAO getPlanaDAO();
     
     public abstract CursoDAO getCursoDAO();
     
     public abstract DocenteDAO getDocenteDAO();
     
     public abstract BloqueDAO getBloqueDAO();
     
     public abstract AreaDocenteDAO getAreaDocenteDAO();
     
      public abstract HorarioDAO getHorarioDAO();

    /**
     * Named getDisponibilidadDAO, yet it returns DisponibilidadDocenteDAO.
     */
    public abstract DisponibilidadDocenteDAO getDisponibilidadDAO();
    
    public abstract BloqueInicialPrimariaDAO getBloqueInicialPrimariaDAO();
    
    public abstract UsuarioDocenteDAO getUsuarioDocenteDAO();
    
	public abstract UbigeoDocenteDAO getUbigeoDocenteDAO();

	public abstract PeriodoAcademicoDAO getPeriodoAcademicoDAO();
	
        public abstract ClaseDAO getClaseDAO();
        
        public abstract ReporteEncuestaDAO getReporteEncuestaDAO();
        
         public abstract ZonaDAO getZonaDAO();
         
          public abstract ZonaSedeDAO getZonaSedeDAO();
          
          public abstract ZonaDistritoDAO getZonaDistritoDAO();
          
          public abstract MeritoDAO getMeritoDAO();
	
	/**
	 * A concrete factory must implement every abstract getter here before it can be instantiated.
	 */
	public abstract PlanaDocenteDAO getPlanaDocenteDAO();
}
