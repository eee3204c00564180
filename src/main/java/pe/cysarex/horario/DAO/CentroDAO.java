package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Centro;

public interface CentroDAO {

	public ArrayList<Centro> listarCentro() throws Exception;
	
        public ArrayList<Centro> listarCentro(String nivel) throws Exception;
	
	public void registrarCentro(String familiaCurso, String nivel) throws Exception;
	
	public void cambiarEstado(String codigo, String estado) throws Exception;
	
	public ArrayList<Centro> cargarCentro(String codigoFamilia) throws Exception;
         
        public ArrayList<Centro> cargarCentro(String codigoFamilia,String codigoNivel) throws Exception;
	
        public Centro nombreCentro(String codigo) throws Exception;
        
         public void actualizar(String codigo,String familia) throws Exception;
         
         /**
          * Takes a String named existe and returns an int count; CursoDAO and DocenteDAO declare
          * the same shape.
          */
         public int cantidadUsoCentro(String existe) throws Exception;

}
