package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.PlanaDocente;

public interface PlanaDocenteDAO {

    /**
     * Interface methods are implicitly public abstract, so this line declares the same as the
     * next.
     */
    ArrayList<PlanaDocente> consultarAsignados(String plana, String idPeriodo) throws Exception;
    public abstract int quitarPlanaDocente(String idPlanaDocente, String codMotivo,String NuevDoce)throws Exception;
}
