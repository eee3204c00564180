/*
 * Service for encuesta report queries. Each method forwards its filters to a ReporteEncuestaDAO
 * created from the MySQL DAOFactory and returns the DAO's rows. listarAulaPorGrupo returns Aula
 * beans and cantidadListaDocentesEncuesta returns a count. Any failure is printed to standard
 * error and swallowed, so lists come back null and the count comes back 0. Most methods start with
 * a periodoH filter and several add periodoE; both are Strings, so a swapped pair still compiles.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Aula;
import pe.cysarex.horario.Beans.ReporteEncuesta;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.ReporteEncuestaDAO;

public class ReporteEncuestaServices {

    DAOFactory fabrica= DAOFactory.getDAOFactory(DAOFactory.MYSQL);
    /**
     * It is built from fabrica during construction, so fabrica must remain declared above it.
     */
    ReporteEncuestaDAO objReporteEncuestaDAO = fabrica.getReporteEncuestaDAO();


    /**
     * Takes no filter, and returns null only when the DAO throws.
     */
    public ArrayList<ReporteEncuesta> listarPeriodoHorario(){
        ArrayList<ReporteEncuesta> lista = null;
        try {
            lista = objReporteEncuestaDAO.listarPeriodoHorario();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    public ArrayList<ReporteEncuesta> listarPeriodoEncuesta(String periodoHorario){
        ArrayList<ReporteEncuesta> lista = null;
        try {
            // periodoHorario is forwarded untouched as the DAO's only filter.
            lista = objReporteEncuestaDAO.listarPeriodoEncuesta(periodoHorario);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * periodoH comes before periodoE, matching the DAO call.
     */
    public ArrayList<ReporteEncuesta> listarDocentes(String periodoH, String periodoE){
        ArrayList<ReporteEncuesta> lista = null;
        try {
            lista = objReporteEncuestaDAO.listarDocentes(periodoH, periodoE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * Docente is an ordinary String forwarded after periodoH.
     */
    public ArrayList<ReporteEncuesta> listarDias(String periodoH, String Docente){
        ArrayList<ReporteEncuesta> lista = null;
        try {
            lista = objReporteEncuestaDAO.listarDias(periodoH, Docente);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
      
    /**
     * It takes the same two arguments as listarGrupoAula2; the two differ only in which DAO query
     * runs.
     */
    public ArrayList<ReporteEncuesta> listarGrupoAula(String periodoH, String Docente){
        ArrayList<ReporteEncuesta> lista = null;
        try {
            lista = objReporteEncuestaDAO.listarGrupoAula(periodoH, Docente);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * Takes the single String cadenaAula and returns Aula beans rather than ReporteEncuesta rows.
     */
    public ArrayList<Aula> listarAulaPorGrupo(String cadenaAula){
        ArrayList<Aula> lista = null;
        try {
            lista = objReporteEncuestaDAO.listarAulaPorGrupo(cadenaAula);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * The three-argument overload below drops codigoAula and calls a different DAO overload.
     */
    public ArrayList<ReporteEncuesta> puntajeDocente(String codPeriodoE, String codDocente, String cadenaAula, String codigoAula){
        ArrayList<ReporteEncuesta> lista = null;
        try {
            lista = objReporteEncuestaDAO.puntajeDocente(codPeriodoE, codDocente, cadenaAula, codigoAula);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * listarDocentesEncuesta has three overloads, chosen by argument count: two period codes, then
     * a docente code, then two ints.
     */
    public ArrayList<ReporteEncuesta> listarDocentesEncuesta(String periodoH, String periodoE){
        ArrayList<ReporteEncuesta> lista = null;
        try {
            lista = objReporteEncuestaDAO.listarDocentesEncuesta(periodoH, periodoE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    public ArrayList<ReporteEncuesta> listarDocentesEncuesta(String periodoH, String periodoE, String codigoDocente){
        ArrayList<ReporteEncuesta> lista = null;
        try {
            lista = objReporteEncuestaDAO.listarDocentesEncuesta(periodoH, periodoE, codigoDocente);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * inicio and cantidad reach the DAO unchecked, so negative or zero values are not rejected
     * here.
     */
    public ArrayList<ReporteEncuesta> listarDocentesEncuesta(String periodoH, String periodoE, String codigoDocente,int inicio,int cantidad){
        ArrayList<ReporteEncuesta> lista = null;
        try {
            lista = objReporteEncuestaDAO.listarDocentesEncuesta(periodoH, periodoE, codigoDocente, inicio, cantidad);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
    /**
     * On failure it gives null, like listarGrupoAula.
     */
    public ArrayList<ReporteEncuesta> listarGrupoAula2(String periodoH, String codigoDocente){
        ArrayList<ReporteEncuesta> lista = null;
        try {
            lista = objReporteEncuestaDAO.listarGrupoAula2(periodoH, codigoDocente);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
    public ArrayList<ReporteEncuesta> puntajeDocente(String codPeriodoE, String codDocente, String cadenaAula){
        ArrayList<ReporteEncuesta> lista = null;
        try {
            lista = objReporteEncuestaDAO.puntajeDocente(codPeriodoE, codDocente, cadenaAula);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
    /**
     * Takes the same three Strings as the three-argument listarDocentesEncuesta. A 0 means either
     * that the DAO counted none or that a failure was swallowed.
     */
    public int cantidadListaDocentesEncuesta(String periodoH, String periodoE, String codigoDocente){
        int cantidad = 0;
        try {
            cantidad = objReporteEncuestaDAO.cantidadListaDocentesEncuesta(periodoH, periodoE, codigoDocente);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cantidad;
    }

}
