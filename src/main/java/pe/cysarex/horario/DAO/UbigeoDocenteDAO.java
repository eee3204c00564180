/*
 * Declares three abstract lookups returning UbigeoDocente lists. The ones with arguments take int
 * codes, and cargarDistrito puts codigoProv before codDep.
 */
package pe.cysarex.horario.DAO;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.UbigeoDocente;

public interface UbigeoDocenteDAO {

    public abstract ArrayList<UbigeoDocente> cargarDepartamento() throws Exception;
    public abstract ArrayList<UbigeoDocente> cargarProvincia(int departamento) throws Exception;
    public abstract ArrayList<UbigeoDocente> cargarDistrito(int codigoProv, int codDep) throws Exception;
    
}
