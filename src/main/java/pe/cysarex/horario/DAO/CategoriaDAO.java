package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Categoria;

public interface CategoriaDAO {

	public ArrayList<Categoria> listarCategoria(int tipoCantidad) throws Exception;
        
        /**
         * Two-int overload. The one-int form takes tipoCantidad alone, so here tipoCategoria comes
         * first.
         */
        public ArrayList<Categoria> listarCategoria(int tipoCategoria,int tipoCantidad) throws Exception;
	
	public Categoria consultarCategoria(String codigo) throws Exception;
}
