/*
 * Supplies the MySQL implementations behind DAOFactory and the JDBC connections they use. When the
 * class is first initialised, before any connection is requested, it loads conexion.properties
 * into AJUSTES and loads the MySQL driver class; failures at that stage are only printed.
 * obtenerConexion turns a database key such as "horario" into the settings "horario.url",
 * "horario.user" and "horario.password", read through ajuste so that system properties can replace
 * the file's values. Each getter returns a new DAO instance, and those DAOs call obtenerConexion
 * for every operation.
 */
package pe.cysarex.horario.MySqlDAO;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import pe.cysarex.horario.DAO.AreaDAO;
import pe.cysarex.horario.DAO.AreaDocenteDAO;
import pe.cysarex.horario.DAO.AulaDAO;
import pe.cysarex.horario.DAO.BloqueDAO;
import pe.cysarex.horario.DAO.BloqueInicialPrimariaDAO;
import pe.cysarex.horario.DAO.CategoriaDAO;
import pe.cysarex.horario.DAO.CentroDAO;
import pe.cysarex.horario.DAO.ClaseDAO;
import pe.cysarex.horario.DAO.CursoDAO;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.DisponibilidadDocenteDAO;
import pe.cysarex.horario.DAO.DocenteDAO;
import pe.cysarex.horario.DAO.GradoDAO;
import pe.cysarex.horario.DAO.HorarioDAO;
import pe.cysarex.horario.DAO.MeritoDAO;
import pe.cysarex.horario.DAO.ModuloDAO;
import pe.cysarex.horario.DAO.NivelDAO;
import pe.cysarex.horario.DAO.PeriodoAcademicoDAO;
import pe.cysarex.horario.DAO.PlanaDAO;
import pe.cysarex.horario.DAO.PlanaDocenteDAO;
import pe.cysarex.horario.DAO.ReporteEncuestaDAO;
import pe.cysarex.horario.DAO.SeccionDAO;
import pe.cysarex.horario.DAO.SedeDAO;
import pe.cysarex.horario.DAO.TipoCentroDAO;
import pe.cysarex.horario.DAO.TipoGradoDAO;
import pe.cysarex.horario.DAO.TurnoDAO;
import pe.cysarex.horario.DAO.UbigeoDocenteDAO;
import pe.cysarex.horario.DAO.UsuarioDAO;
import pe.cysarex.horario.DAO.UsuarioDocenteDAO;
import pe.cysarex.horario.DAO.ZonaDAO;
import pe.cysarex.horario.DAO.ZonaDistritoDAO;
import pe.cysarex.horario.DAO.ZonaSedeDAO;

public class MySqlDAOFactory extends DAOFactory {

	// Settings (url, user and password of each connection key, the SMTP server) read from
	// conexion.properties on the classpath.
	private static final Properties AJUSTES = new Properties();

	/** The setting of that name: a system property of the same name overrides the file. */
	public static String ajuste(String clave) {
		// For example, with -Dhorario.url set, ajuste("horario.url") returns that value; without
		// it, the file's value; and if neither exists, null.
		return System.getProperty(clave, AJUSTES.getProperty(clave));
	}

	static{
		// The leading slash makes getResourceAsStream look in the classpath root. If the file is
		// absent or unreadable, the exception is printed and the class still initialises with
		// AJUSTES empty or partly loaded, so ajuste can then return only system properties or
		// null.
		try (InputStream in = MySqlDAOFactory.class.getResourceAsStream("/conexion.properties")) {
			AJUSTES.load(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Loading the class by name lets the driver register itself with DriverManager before
			// the first getConnection. A failure here is printed and does not stop initialisation.
			Class.forName("com.mysql.jdbc.Driver");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args) {
		// Opens a "horario" connection and never uses or closes it. A failure throws
		// IllegalStateException.
		MySqlDAOFactory.obtenerConexion("horario");
	}
	
	/**
	 * Opens a new connection on every call, and the caller owns it and must close it. The key is
	 * matched exactly, case included, against four fixed names. Any other key returns null, and a
	 * failed connect throws IllegalStateException carrying the cause. A null base throws
	 * NullPointerException at the first equals.
	 */
	public static Connection obtenerConexion(String base)
	{
		 
			Connection conexion = null;
			
			// "encuentas" must be passed exactly as spelled here.
			if(base.equals("encuentas")){
				
				try {
					// The keys are built from the name, so "encuentas" reads encuentas.url,
					// encuentas.user and encuentas.password. A missing setting reaches
					// getConnection as null, and any connection error is wrapped so that its cause
					// is kept.
					conexion = DriverManager.getConnection(
							ajuste(base + ".url"), ajuste(base + ".user"), ajuste(base + ".password"));
				} catch (Exception e) {
					throw new IllegalStateException("No se pudo conectar a " + base, e);
				}
				
			}
			else if(base.equals("nuevo")){
				
				try {
					conexion = DriverManager.getConnection(
							ajuste(base + ".url"), ajuste(base + ".user"), ajuste(base + ".password"));
				} catch (Exception e) {
					throw new IllegalStateException("No se pudo conectar a " + base, e);
				}
				
			}
			else if(base.equals("horario")){
				
				try {
					// This is the key every MySqlCursoDAO method uses, and apart from the name the
					// branch is the same as the other three.
					conexion = DriverManager.getConnection(
							ajuste(base + ".url"), ajuste(base + ".user"), ajuste(base + ".password"));
				} catch (Exception e) {
					throw new IllegalStateException("No se pudo conectar a " + base, e);
				}
				
			}
			else if(base.equals("sacoolive3")){
				
				try {
					conexion = DriverManager.getConnection(
							ajuste(base + ".url"), ajuste(base + ".user"), ajuste(base + ".password"));
				} catch (Exception e) {
					throw new IllegalStateException("No se pudo conectar a " + base, e);
				}
				
			}
			// Still null here only when base matched none of the four names; a matched name either
			// leaves a connection or has already thrown.
			return conexion;
	}

	/**
	 * Each getter creates a new DAO on every call and caches nothing.
	 */
	@Override
	public UsuarioDAO getUsuarioDAO() {
		return new MySqlUsuarioDAO();
	}

	@Override
	public ModuloDAO getModuloDAO() {
		return new MySqlModuloDAO();
	}

	@Override
	public CategoriaDAO getCategoriaDAO() {
		return new MySqlCategoriaDAO();
	}

	@Override
	public AulaDAO getAulaDAO() {
		return new MySqlAulaDAO();
	}
	
	@Override
	public TipoCentroDAO getTipoCentroDAO(){
		return new MySqlTipoCentroDAO();
	}
	
	@Override
	public CentroDAO getCentroDAO(){
		return new MySqlCentroDAO();
	}
	
	@Override
	public NivelDAO getNivelDAO(){
		return new MySqlNivelDAO();
	}

	@Override
	public TipoGradoDAO getTipoGradoDAO() {
		return new MySqlTipoGradoDAO();
	}
	
	@Override
	public GradoDAO getGradoDAO() {
		return new MySqlGradoDAO();
	}

	
	@Override
	public SeccionDAO getSeccionDAO() {
		return new MySqlSeccionDAO();
	}
	
	@Override
	public SedeDAO getSedeDAO() {
		return new MySqlSedeDAO();
	}
	
	@Override
	public TurnoDAO getTurnoDAO() {
		return new MySqlTurnoDAO();
	}

	@Override
	public AreaDAO getAreaDAO() {
		return new MySqlAreaDAO();
	}

	@Override
	public PlanaDAO getPlanaDAO() {
		return new MySqlPlanaDAO();
	}

	@Override
	public CursoDAO getCursoDAO() {
		// MySqlCursoDAO keeps no fields and opens its own "horario" connection in each method, so
		// a fresh instance behaves exactly like any earlier one.
		return new MySqlCursoDAO();
	}

	@Override
	public DocenteDAO getDocenteDAO() {
		return new MySqlDocenteDAO();
	}

	@Override
	public BloqueDAO getBloqueDAO() {
		return new MySqlBloqueDAO();
	}

	@Override
	public AreaDocenteDAO getAreaDocenteDAO() {
		return new MySqlAreaDocenteDAO();
	}

	@Override
	public HorarioDAO getHorarioDAO() {
		return new MySqlHorarioDAO();
	}
	
	@Override
	public DisponibilidadDocenteDAO getDisponibilidadDAO() {
		return new MySqlDisponibilidadDAO();
	}
	
	@Override
	public BloqueInicialPrimariaDAO getBloqueInicialPrimariaDAO(){
		return new MySqlBloquePriIniDAO();
	}
	
	@Override
	public UsuarioDocenteDAO getUsuarioDocenteDAO(){
		return new MySqlUsuarioDocenteDAO();
	}
	
	@Override
	public UbigeoDocenteDAO getUbigeoDocenteDAO(){
		return new MySqlUbigeoDocenteDAO();
	}
	
	
	@Override
	public PeriodoAcademicoDAO getPeriodoAcademicoDAO(){
		return new MySqlPeriodoAcademicoDAO();
	}

	@Override
	public ClaseDAO getClaseDAO() {
		return new MySqlClaseDAO();
	}

	@Override
	public ReporteEncuestaDAO getReporteEncuestaDAO() {
		return new MySqlReporteEncuestaDAO();
	}

	@Override
	public ZonaDAO getZonaDAO() {
		return new MysqlZonaDAO();
	}

	@Override
	public ZonaSedeDAO getZonaSedeDAO() {
		return new MySqlZonaSedeDAO();
	}

	@Override
	public ZonaDistritoDAO getZonaDistritoDAO() {
		return new MySqlZonaDistritoDAO();
	}

	@Override
	public MeritoDAO getMeritoDAO() {
		return new MySqlMeritoDAO();
	}

	@Override
	public PlanaDocenteDAO getPlanaDocenteDAO() {
		return new MySqlPlanaDocenteDAO();
	}

}
