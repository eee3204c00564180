package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Turno;

public interface TurnoDAO {
    
    /**
     * Implicitly public abstract. The other overload takes seven Strings whose order is not
     * checked.
     */
    ArrayList<Turno> cargarTurno() throws Exception;
    public abstract ArrayList<Turno> cargarTurno(String codNivel, String codCentro, String codTipoGrado, String codPeriAc, String codSede, String entradoA, String salidaA) throws Exception;
}
