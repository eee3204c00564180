package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Curso;

public interface CursoDAO {

	public ArrayList<Curso> listarCurso() throws Exception;
	
        public ArrayList<Curso> listarCurso(String codigoFamilia,String codigoNivel) throws Exception;
        
	public void registrarCurso(String nombre, String codigoFamilia, String nivel) throws Exception;
	
	public void cambiarEstado(String codigo, String estado) throws Exception;
        
        /**
         * Five positional Strings with no codigo parameter; a shifted argument still compiles.
         */
        public void Actualizar(String nota,String nombre,String familia,String horasCiclo,String fechaHora) throws Exception;
	
	public Curso NombreCurso(String codigo) throws Exception;
	
	public ArrayList<Curso> cargarCurso() throws Exception;
	
	public ArrayList<Curso> cargarCurso(String codigoArea) throws Exception;
        
         /**
          * Returns Curso beans even though the name refers to familia.
          */
         public ArrayList<Curso> cargarFamilia() throws Exception;
         
         public int cantidadCursoUso(String existe) throws Exception;

}
