/*
 * Declares the Centro data-access contract: listing, loading by type, registration, rename, state
 * change and a usage count. Every method throws Exception.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Centro;

public interface CentroDAO {

	public ArrayList<Centro> listarCentro() throws Exception;
	
        public ArrayList<Centro> listarCentro(String codigoTipoCentro) throws Exception;
	
	/**
	 * Name first, type code second; actualizar instead takes codigo before nombre.
	 */
	public void registrarCentro(String nombreCentro, String CodigoTipoCentro) throws Exception;
	
	public void cambiarEstado(String dato, String codigoCentro) throws Exception;
	
	public ArrayList<Centro> cargarCentro(String codigoTipoCentro) throws Exception;
         
        /**
         * codigoSede precedes codigoTipoCentro; both are Strings, so a swap still compiles.
         */
        public ArrayList<Centro> cargarCentro(String codigoSede,String codigoTipoCentro) throws Exception;
	
        public Centro nombreCentro(String codigo) throws Exception;
        
         public void actualizar(String codigo,String nombre) throws Exception;
         
         /**
          * Takes the code as a String and returns an int count; CursoDAO and DocenteDAO declare the
          * same shape.
          */
         public int cantidadUsoCentro(String codCentro) throws Exception;

}
