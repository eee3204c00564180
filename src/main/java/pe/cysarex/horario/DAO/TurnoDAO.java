/*
 * Declares cargarTurno with no argument or with seven String codes, each returning a Turno list.
 * The form without modifiers is still public abstract.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Turno;

public interface TurnoDAO {
    
    ArrayList<Turno> cargarTurno() throws Exception;
    public abstract ArrayList<Turno> cargarTurno(String codigoSede, String codigoTipoCentro, String codigoCentro, String codigoNivel, String codigoTipoGrado, String codigoGrado, String codigoSeccion) throws Exception;
}
