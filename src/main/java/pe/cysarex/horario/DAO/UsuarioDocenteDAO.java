/*
 * Declares four abstract lookups on a single String, two returning int and two returning
 * UsuarioDocente. One pair is keyed by a docente code and the other by dniDocente.
 */
package pe.cysarex.horario.DAO;

import pe.cysarex.horario.Beans.UsuarioDocente;

public interface UsuarioDocenteDAO {    

    public abstract int validarUsuarioDocente(String codigoDocenteUsuario) throws Exception;
    public abstract int validarUsuarioDocenteDni(String dniDocente) throws Exception;
    public abstract UsuarioDocente consultarCodigoID(String codigoDocenteUsuario) throws Exception;
    public abstract UsuarioDocente consultarCodigoIDporDni(String dniDocente) throws Exception;
}
