package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Grado;

public interface GradoDAO {

	/**
	 * Takes inicio and cantidad as int. The three-argument overload takes codes as String.
	 */
	public ArrayList<Grado> listarGrado(int inicio, int cantidad) throws Exception;
       
        public ArrayList<Grado> listarGrado(String codigoCentro, String codigoNivel, String codigoTipoGrado) throws Exception;
	
	public void registrarGrado(String nombreGrado, String codigoCentro, String codigoNivel, String codigoTipoGrado) throws Exception;
	
	public void cambiarEstado(String dato, String codigoGrado) throws Exception;
	
	public ArrayList<Grado> cargarGrado(String codigoCentro, String idNivel, String codigoTipoGrado) throws Exception;
	
        /**
         * Five-String overload that puts codigoSede and codigoTipoCentro before the codes of the
         * three-argument cargarGrado.
         */
        public ArrayList<Grado> cargarGrado(String codigoSede,String codigoTipoCentro,String codigoCentro,String codigoNivel,String codigoTipoGrado) throws Exception;
        
          public void actualizar(String nombre,String codigoGrado) throws Exception;
          
          public Grado nombreGrado(String codigo) throws Exception;
          
            public int cantidadGrado() throws Exception;
            
            public int cantidadGrado(String codigo) throws Exception;
}
