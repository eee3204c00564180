package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Categoria;

public interface CategoriaDAO {

	public ArrayList<Categoria> listarCategoria(int idModulo) throws Exception;
        
        /**
         * Two-int overload. The one-int form takes idModulo alone, and here tipoUsuario follows it.
         */
        public ArrayList<Categoria> listarCategoria(int idModulo,int tipoUsuario) throws Exception;
	
	public Categoria consultarCategoria(String pagina) throws Exception;
}
