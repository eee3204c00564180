package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Grado;

public interface GradoDAO {

	/**
	 * Takes nivel and idTipo as int. The three-argument overload takes codes and estado as String.
	 */
	public ArrayList<Grado> listarGrado(int nivel, int idTipo) throws Exception;
       
        public ArrayList<Grado> listarGrado(String codigoNivel, String codigoTipo, String estado) throws Exception;
	
	public void registrarGrado(String familiaCurso, String horas, String nivel, String estado) throws Exception;
	
	public void cambiarEstado(String codigo, String estado) throws Exception;
	
	public ArrayList<Grado> cargarGrado(String codigoFamilia, String idNivel, String codigoTipo) throws Exception;
	
        /**
         * Five-String overload that adds sede and removerSede to the three-argument cargarGrado.
         */
        public ArrayList<Grado> cargarGrado(String codigoFamilia,String nivel,String tipo,String sede,String removerSede) throws Exception;
        
          public void actualizar(String codigo,String familia) throws Exception;
          
          public Grado nombreGrado(String codigo) throws Exception;
          
            public int cantidadGrado() throws Exception;
            
            public int cantidadGrado(String existe) throws Exception;
}
