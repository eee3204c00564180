/*
 * Loads categoria rows as Categoria beans in three ways: all categories of a module, the active
 * categories that a user type is configured for, or the module and category codes behind a page
 * action. Each method opens its own connection through MySqlDAOFactory, fills the beans from the
 * result set and closes the connection in finally. Errors are printed and rethrown. The two
 * listing methods use the horario database, while the page lookup uses sacointranet.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.Categoria;
import pe.cysarex.horario.DAO.CategoriaDAO;

public class MySqlCategoriaDAO implements CategoriaDAO {

	@Override
	public ArrayList<Categoria> listarCategoria(int idModulo) throws Exception {
		String Base = "horario";
		ArrayList<Categoria> lista = new ArrayList<Categoria>();
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(Base);// Obtenemos la conexion
			Statement st = cnx.createStatement();
			// Unlike the two-argument overload, this query has no est_cat filter and no ORDER BY.
			// Inactive categories are therefore included, and the row order is whatever the
			// database returns.
			String query = "SELECT cat.cod_cat, cat.cod_mod, cat.nom_cat, cat.acc_cat, cat.ord_cat, cat.est_cat FROM categoria AS cat WHERE cat.cod_mod = "
					+ idModulo + "";
			ResultSet rs = st.executeQuery(query);
			while (rs.next()) {
				Categoria categoria = new Categoria();
				categoria.setIdCategoria(rs.getInt("cod_cat"));
				categoria.setIdModulo(rs.getInt("cod_mod"));
				categoria.setNombreCategoria(rs.getString("nom_cat"));
				categoria.setAccionCategoria(rs.getString("acc_cat"));
				categoria.setOrdenCategoria(rs.getInt("ord_cat"));
				categoria.setEstadoCategoria(rs.getInt("est_cat"));

				lista.add(categoria);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (cnx != null)
				cnx.close();
		}
		return lista;
	}

	/* Obteniendo el listado de categorias por tipo de usuario */
	@Override
	public ArrayList<Categoria> listarCategoria(int idModulo, int tipoUsuario) throws Exception {
		String Base = "horario";
		ArrayList<Categoria> lista = new ArrayList<Categoria>();
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(Base);
			Statement st = cnx.createStatement();

			// The INNER JOIN with conf_categoria keeps only the categories linked to tipoUsuario.
			// A category linked to that user type by several conf_categoria rows would appear once
			// per row. Results are sorted by ord_cat.
			String query = "SELECT cat.cod_cat, cat.cod_mod,cat.nom_cat,cat.acc_cat,cat.ord_cat,cat.est_cat FROM categoria as cat "
					+ "INNER JOIN conf_categoria as conf ON conf.cod_cat=cat.cod_cat  "
					+ "WHERE cat.est_cat='1' AND cat.cod_mod='" + idModulo + "' AND conf.cod_tip_usu='" + tipoUsuario
					+ "' order by cat.ord_cat";

			ResultSet rs = st.executeQuery(query);
			while (rs.next()) {
				Categoria categoria = new Categoria();
				categoria.setIdCategoria(rs.getInt("cod_cat"));
				categoria.setIdModulo(rs.getInt("cod_mod"));
				categoria.setNombreCategoria(rs.getString("nom_cat"));
				categoria.setAccionCategoria(rs.getString("acc_cat"));
				categoria.setOrdenCategoria(rs.getInt("ord_cat"));
				categoria.setEstadoCategoria(rs.getInt("est_cat"));
				lista.add(categoria);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (cnx != null)
				cnx.close();
		}
		return lista;
	}

	/* Obteniendo la categoria y el modulo a partir de la pagina */
	@Override
	public Categoria consultarCategoria(String pagina) throws Exception {
		String Base = "sacointranet";
		// The bean is created before the query. A page with no matching acc_cat still returns a
		// non-null Categoria whose codes were never set, and only the first matching row is read.
		Categoria categoria = new Categoria();
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(Base);

			String query = "SELECT  " + "categoria.cod_cat,  " + "categoria.cod_mod  " + "FROM  " + "categoria  "
					+ "WHERE  " + "categoria.acc_cat = ?";

			PreparedStatement st = cnx.prepareStatement(query);
			st.setString(1, pagina);
			ResultSet rs = st.executeQuery();
			if (rs.next()) {
				categoria.setIdModulo(rs.getInt("cod_mod"));
				categoria.setIdCategoria(rs.getInt("cod_cat"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (cnx != null)
				cnx.close();
		}
		return categoria;
	}
}
