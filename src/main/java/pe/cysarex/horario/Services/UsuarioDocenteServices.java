/*
 * Looks up teacher user records by code or by DNI through a UsuarioDocenteDAO taken from the MySQL
 * DAOFactory. The two code-based methods print any failure and rethrow it wrapped in
 * RuntimeException. The two DNI-based methods print it and fall back to 0 or an empty
 * UsuarioDocente, so errors surface differently depending on the lookup used.
 */
package pe.cysarex.horario.Services;

import pe.cysarex.horario.Beans.UsuarioDocente;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.UsuarioDocenteDAO;

public class UsuarioDocenteServices {

	DAOFactory fabrica = DAOFactory.getDAOFactory(DAOFactory.MYSQL);

	UsuarioDocenteDAO objUsuarioDocenteDAO = fabrica.getUsuarioDocenteDAO();

	public UsuarioDocente consultarCodigoID(String codigoDocenteUsuario) {
		// On the normal path this placeholder is always replaced by the DAO result, which may be
		// null; failures leave through the rethrow below.
		UsuarioDocente usuarioDocente = new UsuarioDocente();
		try {
			usuarioDocente = objUsuarioDocenteDAO.consultarCodigoID(codigoDocenteUsuario);

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return usuarioDocente;
	}
	public int validarUsuarioDocente (String codigoDocenteUsuario) {
		int dato=0;
		try {
			dato = objUsuarioDocenteDAO.validarUsuarioDocente(codigoDocenteUsuario);

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return dato;
	}
	public int validarUsuarioDocenteDni (String dniDocente) {
		int dato=0;
		try {
			dato = objUsuarioDocenteDAO.validarUsuarioDocenteDni(dniDocente);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return dato;
	}
	public UsuarioDocente consultarCodigoIDporDni(String dniDocente) {
		// Unlike consultarCodigoID, a failure here returns this empty UsuarioDocente instead of
		// throwing.
		UsuarioDocente usuarioDocente = new UsuarioDocente();
		try {
			usuarioDocente = objUsuarioDocenteDAO.consultarCodigoIDporDni(dniDocente);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return usuarioDocente;
	}
}
