/*
 * Declares the Curso data-access contract for lists, loads, registration, update, state change, a
 * usage count and a family list; every method throws Exception.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Curso;

public interface CursoDAO {

	public ArrayList<Curso> listarCurso() throws Exception;
	
        /**
         * Area code, then plana code; registrarCurso starts with codigoPlana instead.
         */
        public ArrayList<Curso> listarCurso(String codigoArea,String codigoPlana) throws Exception;
        
	public void registrarCurso(String codigoPlana, String nombreCur, String codFam) throws Exception;
	
	/**
	 * dato comes before the course code, as in the cambiarEstado methods of AreaDAO and CentroDAO.
	 */
	public void cambiarEstado(String dato, String codigoCur) throws Exception;
        
        /**
         * Five positional Strings; a shifted argument still compiles.
         */
        public void Actualizar(String codCurso,String codigoArea,String codigoPlana,String codfamilia,String Nombre) throws Exception;
	
	public Curso NombreCurso(String codigo) throws Exception;
	
	public ArrayList<Curso> cargarCurso() throws Exception;
	
	public ArrayList<Curso> cargarCurso(String codigoArea) throws Exception;
        
         public ArrayList<Curso> cargarFamilia() throws Exception;
         
         public int cantidadCursoUso(String codigoCurso) throws Exception;

}
