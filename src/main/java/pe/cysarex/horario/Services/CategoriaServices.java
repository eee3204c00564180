/*
 * Looks up Categoria records through a CategoriaDAO from the MySQL factory: lists per module id,
 * optionally narrowed by a user type, and a single Categoria by a page string. Failures are
 * printed; lists then come back null and the single lookup comes back as a freshly built
 * Categoria.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Categoria;
import pe.cysarex.horario.DAO.CategoriaDAO;
import pe.cysarex.horario.DAO.DAOFactory;

public class CategoriaServices {

    DAOFactory fabrica = DAOFactory.getDAOFactory(DAOFactory.MYSQL);
    CategoriaDAO objCategoriaDAO = fabrica.getCategoriaDAO();

    public ArrayList<Categoria> listarCategoria(int idModulo) {
        ArrayList<Categoria> lista = null;
        try {
            lista = objCategoriaDAO.listarCategoria(idModulo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * The ints are forwarded as idModulo then tipoUsuario; two ints in swapped order still
     * compile.
     */
    public ArrayList<Categoria> listarCategoria(int idModulo, int tipoUsuario) {
        ArrayList<Categoria> lista = null;
        try {
            lista = objCategoriaDAO.listarCategoria(idModulo, tipoUsuario);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    public Categoria consultarCategoria(String pagina) {
        Categoria categoria = new Categoria();
        try {
            categoria = objCategoriaDAO.consultarCategoria(pagina);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return categoria;

    }

}
