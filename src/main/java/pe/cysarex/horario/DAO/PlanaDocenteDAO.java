/*
 * Declares two abstract lookups over String codes, returning a PlanaDocente list and an int. The
 * first has no modifiers but is still public abstract.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.PlanaDocente;

public interface PlanaDocenteDAO {

    ArrayList<PlanaDocente> consultarAsignados(String codigosDocente, String idPeriodo) throws Exception;
    public abstract int quitarPlanaDocente(String codigoDocente, String codigoPlana,String codigoPeriodo)throws Exception;
}
