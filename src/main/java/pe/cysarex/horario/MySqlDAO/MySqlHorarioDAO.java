/*
 * Stores and checks course-and-teacher assignments to aula slots (a day plus a block position) in
 * horario_curso_docente. It logs each change to historial_horario and maintains group links in
 * horario_grupo and grupo_aulas. Each method gets its own connection from MySqlDAOFactory, runs
 * its SQL on one Statement and closes the connection in finally, so calls share no state. Nearly
 * every method catches exceptions, prints them and returns its default or partly filled result
 * instead of failing. Registration returns 3 for a teacher overlap on a slot, 4 or 5 for a teacher
 * or aula overlap in a batch, and otherwise an update count.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.Aula;
import pe.cysarex.horario.Beans.Bloque;
import pe.cysarex.horario.Beans.Horario;
import pe.cysarex.horario.DAO.HorarioDAO;

/**
 * Has no fields. Every method opens, uses and closes its own connection, so nothing carries over
 * from one call to the next and calls need no particular order.
 */
public class MySqlHorarioDAO implements HorarioDAO {

    /**
     * Links one group to every aula code packed in codAula, with the codes separated by '#'. It
     * inserts one horario_grupo row per code, with state '1'. Example: "12#15#" splits to
     * ["12","15"] because split drops trailing empty pieces, giving two inserts, while "12##15"
     * yields an empty middle code that is inserted too. The method issues no rollback, so inserts
     * made before a failure are not undone here.
     */
    @Override
    public int registrarGrupoBloque(String codigoGrupo, String codAula) throws Exception {
        // Starts at 1, so the method reports success unless the catch below replaces it with 0.
        int dato = 1;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            String[] arrayAulas = codAula.split("#");
            String query = "INSERT INTO horario_grupo (cod_gru,codaula,est_hor_gru) VALUES (?,?,'1')";
            // The statement is prepared once and rebound on each pass. Both parameters are set
            // again every time, so no value from the previous aula is reused.
            PreparedStatement ps = cnx.prepareStatement(query);
            for (int i = 0; i < arrayAulas.length; i++) {
                ps.setString(1, codigoGrupo);
                ps.setString(2, arrayAulas[i]);
                ps.executeUpdate();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The return inside catch still runs the finally block, so the connection is closed on
            // the failure path as well.
            dato = 0;
            return dato;
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Counts the horario_grupo links of one aula. count(*) always yields exactly one row, so 0
     * comes back only for an aula with no links or after a caught failure.
     */
    @Override
    public int consultarCantGrupoBloque(String codAula) throws Exception {
        int cant = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT count(*) as cant FROM horario_grupo WHERE codaula='" + codAula + "'";
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                cant = rs.getInt("cant");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return cant;
        } finally {
            if (cnx != null) cnx.close();
        }
        return cant;
    }

    /**
     * Returns cod_gru from the first horario_grupo row of the aula. The query has no ORDER BY, so
     * when several groups are linked the database decides which one comes first. When none is
     * linked, the initial value is returned unchanged.
     */
    @Override
    public String consultarCodigoGrupo(String codAula) throws Exception {
        String codigo = "";
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT cod_gru FROM horario_grupo WHERE codaula='" + codAula + "'";
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                codigo = rs.getString("cod_gru");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return codigo;
        } finally {
            if (cnx != null) cnx.close();
        }
        return codigo;
    }

    /**
     * Assigns a course and teacher to one aula slot (day plus block position), with no period
     * involved. An empty slot gets a new row; an occupied slot has its course and teacher updated
     * in place. Either way, the teacher must not already hold an overlapping time on that day in
     * any aula. Returns 3 for an overlap. Otherwise it returns the executeUpdate count: 1 for a
     * normal write, 0 if the update matched nothing. A caught failure also returns 0.
     */
    @Override
    public int registrarAsigCurDoceHorario(String codigoAula, String dia, String Posicionbloque, String Hini, String Hfin, String codigoTurno, String codigoCurso, String codigoDocente) throws Exception {
        int dato = 0;
        int codHorario = 0;
        int cantCruce = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            // One Statement runs every query in turn. JDBC closes a statement's open ResultSet
            // when the statement executes again, so each result is read before the next query is
            // sent.
            Statement st = cnx.createStatement();
            //============ CODIGO DE HORARIO SI YA DIO CLICK EN UN CURSO ASIGNADO ======
            String queryCant = "SELECT cod_hcd FROM horario_curso_docente "
                    + "WHERE codAula='" + codigoAula + "' and dia='" + dia + "' and pos_blo='" + Posicionbloque + "'";
            System.out.println("-(1)-> " + queryCant);
            ResultSet rsCant = st.executeQuery(queryCant);
            // Only the first matching row is used. codHorario stays 0 when the slot is empty, and
            // that value is what selects the insert path below.
            if (rsCant.next()) {
                codHorario = rsCant.getInt("cod_hcd");
            }
            //================= VALIDAR CRUCE ================================================
            if (codHorario == 0) {
                // Overlap test against the teacher's rows on the same day, with four OR cases: the
                // existing block contains the new one, lies inside it, starts inside it and ends
                // after it, or starts before it and ends inside it. Example: existing 08:00–09:30
                // against new 09:00–10:00 hits the last case (08:00<09:00, 09:30>09:00,
                // 09:30<10:00). Blocks that only touch, such as 08:00–09:00 then 09:00–10:00,
                // match no case.
                String queryConsultaCruce ="SELECT count(*) as cruce FROM horario_curso_docente  "
                         + "WHERE cod_doc='" + codigoDocente + "' and dia='" + dia + "' and (((hor_ini<='" + Hini + "' and hor_fin>='" + Hfin + "') or (hor_ini>='" + Hini + "' and hor_fin<='" + Hfin + "')) "
						+ " OR (hor_ini>'" + Hini + "' and hor_ini<'" + Hfin + "' and hor_fin>'" + Hfin + "') "
						+ "OR (hor_ini<'" + Hini + "' and hor_fin>'" + Hini + "' and hor_fin<'" + Hfin + "'))";

				
				System.out.println("-(2)-> "+queryConsultaCruce);
				ResultSet rs = st.executeQuery(queryConsultaCruce);
				if (rs.next()) {
					cantCruce = rs.getInt("cruce");
				}
                // A clash sets 3 and writes nothing.
                if(cantCruce>0){
                    dato=3;
                }else{
                // The new row is written with est_hcd '1'. executeUpdate then returns 1, which
                // becomes the success result.
                String query = " INSERT INTO horario_curso_docente (codAula,dia,pos_blo,hor_ini,hor_fin,cod_tur,cod_cur,cod_doc,est_hcd)  "
                        + " VALUES ('" + codigoAula + "','" + dia + "','" + Posicionbloque + "','" + Hini + "','" + Hfin + "','" + codigoTurno + "','" + codigoCurso + "','" + codigoDocente + "','1')";
                dato = st.executeUpdate(query);
            }

            } else {
                // Same overlap test, plus cod_hcd != codHorario, so the slot's current row is not
                // counted against its own replacement. Without that exclusion, saving a slot again
                // with the same teacher and times would always report 3.
                String queryConsultaCruce =  
						  " SELECT count(*) as cruce FROM horario_curso_docente  "
						+ "WHERE cod_doc='" + codigoDocente + "' and dia='" + dia + "' and (((hor_ini<='" + Hini + "' and hor_fin>='" + Hfin + "') or (hor_ini>='" + Hini + "' and hor_fin<='" + Hfin + "'))  "
						+ "OR (hor_ini>'" + Hini + "' and hor_ini<'" + Hfin + "' and hor_fin>'" + Hfin + "') "
						+ "OR (hor_ini<'" + Hini + "' and hor_fin>'" + Hini + "' and hor_fin<'" + Hfin + "')) AND cod_hcd!= '" + codHorario + "'";
				ResultSet rs = st.executeQuery(queryConsultaCruce);
				if (rs.next()) {
					cantCruce = rs.getInt("cruce");
				}
				if (cantCruce > 0) {
					dato = 3;
				} else {
					// Only cod_cur and cod_doc change. Day, position and times keep their stored
					// values, so here Hini and Hfin matter only for the overlap test.
					String queryUpdate = "UPDATE horario_curso_docente SET cod_cur='" + codigoCurso + "', cod_doc='" + codigoDocente + "' WHERE cod_hcd='" + codHorario + "' ";
					dato = st.executeUpdate(queryUpdate);
				}

                
			}
        } catch (Exception e) {
            e.printStackTrace();
            return dato;
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Counts the assignment rows of one aula, day and block position across all periods. The count
     * can exceed 1 when several periods fill the same slot.
     */
    @Override
    public int cantidadAsignado(String codAula, String dia, String posicionBloque) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT count(*) as cant FROM horario_curso_docente WHERE codAula='" + codAula + "' AND dia='" + dia + "' AND pos_blo='" + posicionBloque + "'";
            System.out.println("(3)-- cantidadAsignado -->>>  " + query);
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                dato = rs.getInt("cant");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return dato;
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Fills a new Horario with the teacher, course and row id of the first row in the slot, across
     * all periods. When no row matches, the Horario is returned exactly as created, never as null,
     * so callers must test its fields.
     */
    @Override
    public Horario consultarDatosAsignados(String codAula, String dia, String posicionBloque) throws Exception {
        Horario horario = new Horario();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT cod_doc,cod_cur,cod_hcd FROM horario_curso_docente WHERE codAula='" + codAula + "' AND dia='" + dia + "' AND pos_blo='" + posicionBloque + "'";
            System.out.println("(4)-- consultarDatosAsignados -->>>>   " + query);
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                horario.setCodigoDocente_HorarioCursoDoc(rs.getString("cod_doc"));
                horario.setCodidoCurso_HorarioCursoDoc(rs.getString("cod_cur"));
                horario.setCodHorarioCursoDoc(rs.getString("cod_hcd"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return horario;
        } finally {
            if (cnx != null) cnx.close();
        }
        return horario;
    }

    //= CONSULTA PARA SACAR EL CODIGO DEL GRUPO Y DEL TURNO== 
    @Override
    public Bloque consultarCodigoGrupoTurno(String codAula) throws Exception {
        // Reads the group and turn through the aula's horario_grupo link joined to grupo_bloque.
        // The inner join drops links whose group has no grupo_bloque row. Only the first joined
        // row is copied into the Bloque.
        Bloque bloque = new Bloque();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT horario_grupo.cod_gru, grupo_bloque.codTurno FROM horario_grupo "
                    + "INNER JOIN grupo_bloque on horario_grupo.cod_gru=grupo_bloque.codGru "
                    + "WHERE horario_grupo.codaula='" + codAula + "'";
            System.out.println("(1)-- consultarCodigoGrupoTurno -->>> " + query);
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                bloque.setCod_gru(rs.getString("cod_gru"));
                bloque.setTur_gru(rs.getString("codTurno"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return bloque;
        } finally {
            if (cnx != null) cnx.close();
        }
        return bloque;
    }

    /**
     * Lists every assignment of the teacher on that day that overlaps Hini–Hfin, across all
     * periods, using the same four-case test as the registration checks. Each entry carries the
     * aula's descriptive names and the course. All joins are inner, so an assignment whose aula
     * lacks a sede, nivel, turno or other linked record is left out of this list, even though the
     * plain count query still counts it.
     */
    @Override
    public ArrayList<Aula> verCruce(String dia, String Hini, String Hfin, String codigoDocente) throws Exception {
        ArrayList<Aula> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String queryConsultaCruce = "SELECT hor.codAula,sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,"
                    + "  tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno "
                    + " ,hor.hor_ini,hor.hor_fin,hor.cod_cur,curso.nom_cur FROM horario_curso_docente as hor "
                    + " INNER JOIN aula on aula.codaula=hor.codAula "
                    + " INNER JOIN sede on sede.cod_loc=aula.codlocal "
                    + "  INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "
                    + "  INNER JOIN centro on centro.codcentro=aula.cocentro "
                    + "  INNER JOIN nivel on nivel.codnivel=aula.codnivel "
                    + "  INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "
                    + "  INNER JOIN grado on grado.codgrado=aula.codgrado "
                    + "  INNER JOIN seccion on seccion.codseccion=aula.codseccion "
                    + "  INNER JOIN turno on turno.codturno=aula.codturno "
                    + "  INNER JOIN curso on curso.cod_cur=hor.cod_cur "
                    + "  WHERE hor.cod_doc='" + codigoDocente + "' and hor.dia='" + dia + "' and (((hor.hor_ini<='" + Hini + "' and hor.hor_fin>='" + Hfin + "') or (hor.hor_ini>='" + Hini + "' and hor.hor_fin<='" + Hfin + "'))  "
                    + " OR (hor.hor_ini>'" + Hini + "' and hor.hor_ini<'" + Hfin + "' and hor.hor_fin>'" + Hfin + "') "
                    + " OR (hor.hor_ini<'" + Hini + "' and hor.hor_fin>'" + Hini + "' and hor.hor_fin<'" + Hfin + "'))";
            System.out.println(queryConsultaCruce);
            ResultSet rs = st.executeQuery(queryConsultaCruce);
            while (rs.next()) {
                Aula aula = new Aula();
                // codAula is read as an int. If the driver cannot convert a stored code, the
                // exception ends the loop and the catch returns the entries collected so far.
                aula.setCodigoAula(rs.getInt("codAula"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setNombreTurno(rs.getString("desturno"));
                aula.setHoraInicio(rs.getString("hor_ini"));
                aula.setHoraFin(rs.getString("hor_fin"));
                aula.setCodigoCurso(rs.getString("cod_cur"));
                aula.setNombreCurso(rs.getString("nom_cur"));
                lista.add(aula);

            }
        } catch (Exception e) {
            e.printStackTrace();
            return lista;
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Takes the first row of the whole horario_grupo–grupo_bloque join with no filter at all, so
     * the returned group and turn depend on the database's row order. An empty join leaves the
     * Bloque as created.
     */
    @Override
    public Bloque consultarCodigoGrupoTurno() throws Exception {
        Bloque bloque = new Bloque();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "  SELECT horario_grupo.cod_gru, grupo_bloque.codTurno FROM horario_grupo    "
                    + "INNER JOIN grupo_bloque on horario_grupo.cod_gru=grupo_bloque.codGru ";
            System.out.println(query);
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                bloque.setCod_gru(rs.getString("cod_gru"));
                bloque.setTur_gru(rs.getString("codTurno"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return bloque;
        } finally {
            if (cnx != null) cnx.close();
        }
        return bloque;
    }

    /**
     * Matches day and block position across every aula and period, not within one aula, and keeps
     * only the teacher and course of the first row found.
     */
    @Override
    public Horario consultarDatosAsignadosExportar(String dia, String posicionBloque) throws Exception {
        Horario horario = new Horario();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT cod_doc,cod_cur FROM horario_curso_docente "
                    + "WHERE dia='" + dia + "' AND pos_blo='" + posicionBloque + "'";
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                horario.setCodigoDocente_HorarioCursoDoc(rs.getString("cod_doc"));
                horario.setCodidoCurso_HorarioCursoDoc(rs.getString("cod_cur"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return horario;
        } finally {
            if (cnx != null) cnx.close();
        }
        return horario;
    }

    /**
     * COUNT(codAula) skips NULLs, but the WHERE clause already fixes codAula. The result therefore
     * equals the number of assignment rows for the aula across all periods.
     */
    @Override
    public int consultacantidadCursos(String codAula) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT COUNT(codAula) as cantidad from horario_curso_docente  WHERE codAula='" + codAula + "'";
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                dato = rs.getInt("cantidad");

            }
        } catch (Exception e) {
            e.printStackTrace();
            return dato;
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Returns a block code, not a count: the first DISTINCT detbloque.codBlo for any group linked
     * to the aula through horario_grupo. It returns 0 when there is none. When several distinct
     * codes exist, only the first is seen.
     */
    @Override
    public int consultacantCursosSinAsignar(String codAula) throws Exception {
        int codigo = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT DISTINCT detbloque.codBlo as codigo FROM horario_grupo "
                    + "INNER JOIN detbloque ON horario_grupo.cod_gru = detbloque.codGru  WHERE codaula='" + codAula + "'";
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                codigo = rs.getInt("codigo");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return codigo;
        } finally {
            if (cnx != null) cnx.close();

        }
        return codigo;
    }

    /**
     * Counts the rows in a given day and block position over every aula and period. It is the
     * aula-free companion of cantidadAsignado.
     */
    @Override
    public int cantidadAsignadoExportarTotal(String dia, String posicionBloque) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT count(*) as cant FROM horario_curso_docente WHERE  dia='" + dia + "' AND pos_blo='" + posicionBloque + "'";
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                dato = rs.getInt("cant");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return dato;
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Reads the first assignment row of the teacher and copies its codGru and cod_tur into the
     * Bloque. The query aliases them to cod_gru and codTurno, the names read below. The other
     * selected columns are fetched but never read.
     */
    @Override
    public Bloque consultarCodigoGrupoTurnoDoc(String codDocente) throws Exception {
        Bloque bloque = new Bloque();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "select codAula, dia,pos_blo, hor_ini, hor_fin,cod_cur, cod_tur, codGru as cod_gru, cod_tur as codTurno from horario_curso_docente WHERE cod_doc='" + codDocente + "'";
            System.out.println(query);
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                bloque.setCod_gru(rs.getString("cod_gru"));
                bloque.setTur_gru(rs.getString("codTurno"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return bloque;
        } finally {
            if (cnx != null) cnx.close();
        }
        return bloque;
    }

    /**
     * Counts every assignment row of the teacher, across all periods and both est_hcd states.
     */
    @Override
    public int cantidadAsignadoCursosDoc(String codDocente) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT count(*) as cant FROM horario_curso_docente WHERE cod_doc='" + codDocente + "' ";
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                dato = rs.getInt("cant");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return dato;
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Collects each aula and course assigned to one teacher in one day and block position, with
     * the course name taken from curso. Several entries are possible because no period filter
     * applies. A row whose course has no curso entry is dropped by the inner join.
     */
    @Override
    public ArrayList<Horario> consultarDatosAsignadosDoc(String codDocente, String dia, String posicionBloque) throws Exception {
        ArrayList<Horario> lista = new ArrayList<>();

        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT horario_curso_docente.codAula, horario_curso_docente.cod_cur, curso.nom_cur FROM horario_curso_docente "
                    + "INNER JOIN curso ON horario_curso_docente.cod_cur = curso.cod_cur WHERE cod_doc='" + codDocente + "' AND dia='" + dia + "' AND pos_blo='" + posicionBloque + "'";
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                Horario horario = new Horario();
                horario.setCodAula_HorarioCursoDoc(rs.getString("codAula"));
                horario.setCodidoCurso_HorarioCursoDoc(rs.getString("cod_cur"));
                horario.setNombreCurso(rs.getString("nom_cur"));

                lista.add(horario);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return lista;
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Builds the teacher's timetable across all periods, one Horario per assignment, with sede,
     * level, grade type, grade, section and turn names taken from the aula. All joins are inner,
     * so an assignment appears only when its course and every aula lookup exist.
     */
    @Override
    public ArrayList<Horario> horarioDocente(String codDocente) throws Exception {
        ArrayList<Horario> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT horario_curso_docente.pos_blo,horario_curso_docente.cod_tur,horario_curso_docente.codAula,horario_curso_docente.hor_ini,"
                    + " horario_curso_docente.hor_fin,curso.nom_cur, "
                    + "  horario_curso_docente.cod_cur, sede.des_loc,horario_curso_docente.dia,horario_curso_docente.cod_doc, "
                    + "nivel.desnivel,tipo_grado.destipogrado, "
                    + " grado.desgrado,seccion.desseccion,turno.desturno "
                    + " FROM curso "
                    + "  INNER JOIN horario_curso_docente ON horario_curso_docente.cod_cur = curso.cod_cur "
                    + "  INNER JOIN aula ON horario_curso_docente.codAula = aula.codaula "
                    + "  INNER JOIN sede ON aula.codlocal = sede.cod_loc  "
                    + "INNER JOIN nivel on nivel.codnivel=aula.codnivel  "
                    + " INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "
                    + "  INNER JOIN grado on grado.codgrado=aula.codgrado  "
                    + " INNER JOIN seccion on seccion.codseccion=aula.codseccion  "
                    + " INNER JOIN turno on turno.codturno=aula.codturno "
                    + "WHERE horario_curso_docente.cod_doc='" + codDocente + "' ";
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                Horario horario = new Horario();
                horario.setCodAula_HorarioCursoDoc(rs.getString("codAula"));
                horario.setDia_HorarioCursoDoc(rs.getString("dia"));
                horario.setPosicionBloque_HorarioCursoDoc(rs.getString("pos_blo"));
                horario.setHini_HorarioCursoDoc(rs.getString("hor_ini"));
                horario.setHfin_HorarioCursoDoc(rs.getString("hor_fin"));
                horario.setCodidoCurso_HorarioCursoDoc(rs.getString("cod_cur"));
                // The cod_tur column is stored through setCodigoGrupo, so callers find the turn
                // code in the group field of each entry.
                horario.setCodigoGrupo(rs.getString("cod_tur"));
                horario.setNombreCurso(rs.getString("nom_cur"));
                horario.setNombreSede(rs.getString("des_loc"));
                horario.setNombreNivel(rs.getString("desnivel"));
                horario.setNombreTipoGrado(rs.getString("destipogrado"));
                horario.setNombreGrado(rs.getString("desgrado"));
                horario.setNombreSeccion(rs.getString("desseccion"));
                horario.setNombreTurno(rs.getString("desturno"));
                lista.add(horario);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return lista;
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Counts the aula's assignment rows in any period. This is the same figure that
     * consultacantidadCursos(codAula) returns.
     */
    @Override
    public int consultarExistenciaHorarioRegistrado(String codAula) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT count(*) as cant FROM horario_curso_docente WHERE codAula='" + codAula + "'";
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                dato = rs.getInt("cant");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return dato;
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Deletes one active assignment (est_hcd = 1) that matches every given field exactly; the
     * period is not part of the match. The row is looked up first and deleted by its cod_hcd, so
     * only the first match goes even if duplicates exist. No history row is written, and the
     * caller is not told whether anything was deleted.
     */
    @Override
    public void limpiarRegistro(String codigoAula, String dia, String Posicionbloque, String Hini, String Hfin, String codigoTurno, String codigoCurso, String codigoDocente) throws Exception {
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String consulta = "SELECT cod_hcd from horario_curso_docente where codAula='" + codigoAula + "' and dia='" + dia + "' "
                    + "and pos_blo='" + Posicionbloque + "'and hor_ini='" + Hini + "' and hor_fin='" + Hfin + "'"
                    + "and cod_cur='" + codigoCurso + "' and cod_doc='" + codigoDocente + "' and cod_tur='" + codigoTurno + "' and est_hcd=1 ";
            ResultSet rsCant = st.executeQuery(consulta);
            int codHorario = 0;
            if (rsCant.next()) {
                codHorario = rsCant.getInt("cod_hcd");
                // Deleting by cod_hcd, rather than repeating the long WHERE clause, limits the
                // delete to exactly the one row found.
                String query = "delete from horario_curso_docente where cod_hcd='" + codHorario + "'";
                st.executeUpdate(query);
            }
            System.out.println("codigo de horario" + codHorario);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            if (cnx != null) cnx.close();
        }
    }

    /**
     * Lists the teacher's clashing assignments on that day across all periods, leaving out the row
     * whose cod_hcd is codhorario so that a row being edited is not reported against itself. Its
     * edge tests differ from the count checks: case two is strict, while cases three and four
     * include the endpoints (<= Hfin, >= Hini). As a result, blocks that merely touch are listed.
     * Example: existing 08:00–09:00 against new 09:00–10:00 meets hor_ini<09:00, hor_fin>=09:00
     * and hor_fin<10:00.
     */
    @Override
    public ArrayList<Aula> verCruce(String codhorario, String dia, String Hini, String Hfin, String codigoDocente) throws Exception {
        ArrayList<Aula> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String queryConsultaCruce ="SELECT hor.codAula,sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,"
                            + "  tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno "
                            + " ,hor.hor_ini,hor.hor_fin,hor.cod_cur,curso.nom_cur FROM horario_curso_docente as hor "
                            + " INNER JOIN aula on aula.codaula=hor.codAula "
                            + " INNER JOIN sede on sede.cod_loc=aula.codlocal "
                            + "  INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "
                            + "  INNER JOIN centro on centro.codcentro=aula.cocentro "
                            + "  INNER JOIN nivel on nivel.codnivel=aula.codnivel "
                            + "  INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "
                            + "  INNER JOIN grado on grado.codgrado=aula.codgrado "
                            + "  INNER JOIN seccion on seccion.codseccion=aula.codseccion "
                            + "  INNER JOIN turno on turno.codturno=aula.codturno "
                            + "  INNER JOIN curso on curso.cod_cur=hor.cod_cur "
                            + "  WHERE hor.cod_doc='" + codigoDocente + "' and hor.dia='" + dia + "' and (((hor.hor_ini<='" + Hini + "' and hor.hor_fin>='" + Hfin + "') or (hor.hor_ini>'" + Hini + "' and hor.hor_fin<'" + Hfin + "'))  "
							+ " OR (hor.hor_ini>'" + Hini + "' and hor.hor_ini<='" + Hfin + "' and hor.hor_fin>'" + Hfin + "') "
							+ " OR (hor.hor_ini<'" + Hini + "' and hor.hor_fin>='" + Hini + "' and hor.hor_fin<'" + Hfin + "'))"
                            + " and cod_hcd not in('" + codhorario + "')";
									  
            ResultSet rs = st.executeQuery(queryConsultaCruce);
            while (rs.next()) {
                Aula aula = new Aula();
                aula.setCodigoAula(rs.getInt("codAula"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setNombreTurno(rs.getString("desturno"));
                aula.setHoraInicio(rs.getString("hor_ini"));
                aula.setHoraFin(rs.getString("hor_fin"));
                aula.setCodigoCurso(rs.getString("cod_cur"));
                aula.setNombreCurso(rs.getString("nom_cur"));
                lista.add(aula);

            }
        } catch (Exception e) {
            e.printStackTrace();
            return lista;
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Counts how often the course already appears in this aula and turn, across all periods. dato
     * starts at 1, so a failed query reports one existing placement rather than none.
     */
    @Override
    public int consultarCursos(String codAula, String codTurno, String codCurso) throws Exception {
        int dato = 1;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "select COUNT(cod_cur) as cantidad from horario_curso_docente where codAula='" + codAula + "' and cod_tur='" + codTurno + "' and cod_cur='" + codCurso + " ' ";
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                dato = rs.getInt("cantidad");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return dato;
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Counts placements of the same course in the aula, turn and period at any slot other than the
     * given one. The condition (dia != d OR pos_blo != p) excludes only the exact day-and-position
     * pair. Example: the course on the same day at another position is counted, and so is the
     * course at the same position on another day; the course in this very slot is not. A failure
     * returns the initial 1.
     */
    @Override
    public int consultarCursos(String codAula, String codTurno, String codCurso, String pos_blo, String dia,String periodo) throws Exception {
        int dato = 1;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "select count(cod_cur) as cantidad from horario_curso_docente where cod_cur='" + codCurso + "'  "
                    + "and codAula='" + codAula + "' and cod_tur='" + codTurno + "' and (dia!='" + dia + "' or pos_blo!='" + pos_blo + "' ) and  cod_per='"+periodo+"'";
            ResultSet rs = st.executeQuery(query);
            System.out.println("-cur->> "+query);
            if (rs.next()) {
                dato = rs.getInt("cantidad");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return dato;
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }
    // 1.-  EXISTENCIA DE UN NUM DE HORARIO     

    @Override
    public int cantidadHorario(String aula,String periodo) throws Exception {
        // Counts the aula's assignment rows within one period. The WHERE clause writes codaula in
        // lower case, which still names the codAula column because MySQL column names are
        // case-insensitive.
        int cant = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT count(*) as cant FROM horario_curso_docente WHERE codaula='" + aula + "' and cod_per='" + periodo + "' ";
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                cant = rs.getInt("cant");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return cant;
        } finally {
            if (cnx != null) cnx.close();
        }
        return cant;
    }

    /**
     * Counts the course in the aula within one period, filtering on those three values only. As
     * with the other course counts, a failure returns the initial 1.
     */
    @Override
    public int consultarCursos(String codAula, String codTurno, String codCurso, String periodo) throws Exception {
        int dato = 1;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "select COUNT(cod_cur) as cantidad from horario_curso_docente where codAula='" + codAula + "' and cod_cur='" + codCurso + "' and cod_per='" + periodo + "' ";
            System.out.println("cruuuceee-->> "+query);
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                dato = rs.getInt("cantidad");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return dato;
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Period-aware single-slot assignment. It first reads the aula's codtipogrado to decide
     * whether writes use est_hcd '0' instead of '1'. It then finds an existing row in the slot for
     * the period and checks the teacher for overlaps in that period. Next it inserts or updates,
     * and finally appends a historial_horario row tagged 'REGISTRADO' or 'ACTUALIZADO' with the
     * user code. Returns 3 on an overlap; otherwise it returns the history insert's count,
     * normally 1. If the history insert throws, the catch returns the main write's count and the
     * main write is not undone here.
     */
    @Override
    public int registrarAsigCurDoceHorario(String codigoAula, String dia, String Posicionbloque, String Hini, String Hfin, String codigoTurno, String codigoCurso, String codigoDocente, String periodo,String codigoGrupo,int codUsuario,int clase,String grupoAulas) throws Exception {
        int dato = 0;
        int codHorario = 0;
        int cantCruce = 0;
        int libre=0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            //======== VALIDAR SI EL AULA ES DE ENSA LIBRE ====================
           String queryLibre ="SELECT count(*) as cant FROM aula WHERE codtipogrado in ('38','40','41') " 
                    + "AND codaula='"+codigoAula+"' ";
            System.out.println("-( LIBRE )-> "+queryLibre);
            // count(*) always returns a row, so libre ends up above 0 exactly when this aula's
            // codtipogrado is one of the three listed codes, and 0 otherwise.
            ResultSet libreRS = st.executeQuery(queryLibre);
            if(libreRS.next()){
                libre=libreRS.getInt("cant");
            }         
            //============ CODIGO DE HORARIO SI YA DIO CLICK EN UN CURSO ASIGNADO ======
              String queryCant = "SELECT cod_hcd FROM horario_curso_docente "
                    + "WHERE codAula='" + codigoAula + "' and dia='" + dia + "' and pos_blo='" + Posicionbloque + "' and cod_per='"+periodo+"'";
            System.out.println(">>>>-(1) codHorario-> "+queryCant);
            // The slot lookup is limited to the period, so a row for the same aula, day and
            // position in another period does not turn this call into an update.
            ResultSet rsCant = st.executeQuery(queryCant);
            if (rsCant.next()) {
                codHorario = rsCant.getInt("cod_hcd");
            }
            //================= VALIDAR CRUCE ================================================
            System.out.println("kokoko "+codHorario);
            if (codHorario == 0) {
                // Same four-case overlap test as the period-free version, now limited to the
                // period, so the teacher's blocks in other periods never cause a clash here.
                String queryConsultaCruce =
                          "SELECT count(*) as cruce FROM horario_curso_docente   "
                        + "WHERE cod_doc='" + codigoDocente + "' and dia='" + dia + "' and (((hor_ini<='" + Hini + "' and hor_fin>='" + Hfin + "') or (hor_ini>='" + Hini + "' and hor_fin<='" + Hfin + "'))  "
                        + " OR (hor_ini>'" + Hini + "' and hor_ini<'" + Hfin + "' and hor_fin>'" + Hfin + "') "
                        + " OR (hor_ini<'" + Hini + "' and hor_fin>'" + Hini + "' and hor_fin<'" + Hfin + "'))"
                        + " and cod_per='"+periodo+"'    "; 
                
				System.out.println(">>-(2)cruce-> "+queryConsultaCruce);
				ResultSet rs = st.executeQuery(queryConsultaCruce);
				if (rs.next()) {
					cantCruce = rs.getInt("cruce");
				}
                if(cantCruce>0){
                    dato=3;
                }else{
                    String query="";
                    // Aulas flagged by libre get est_hcd '0', all others '1'. cantidadHorarioCero
                    // counts the '0' rows, and horarioDocenteReducido leaves them out of its
                    // summary.
                    if(libre==0){
                    query = " INSERT INTO horario_curso_docente (codAula,dia,pos_blo,hor_ini,hor_fin,cod_tur,cod_cur,cod_doc,est_hcd,cod_per,codGru,codSec,cod_gru_aul)  "
                        + " VALUES ('" + codigoAula + "','" + dia + "','" + Posicionbloque + "','" + Hini + "','" + Hfin + "','" + codigoTurno + "','" + codigoCurso + "','" + codigoDocente + "','1','"+periodo+"','"+codigoGrupo+"','"+clase+"','"+grupoAulas+"')";}
                else{query = " INSERT INTO horario_curso_docente (codAula,dia,pos_blo,hor_ini,hor_fin,cod_tur,cod_cur,cod_doc,est_hcd,cod_per,codGru,codSec,cod_gru_aul)  "
                        + " VALUES ('" + codigoAula + "','" + dia + "','" + Posicionbloque + "','" + Hini + "','" + Hfin + "','" + codigoTurno + "','" + codigoCurso + "','" + codigoDocente + "','0','"+periodo+"','"+codigoGrupo+"','"+clase+"','"+grupoAulas+"')";}
                    System.out.println("INSERT-I-> "+query);
                // This count is overwritten by the history insert below, so the method reports the
                // history write's result, not this one.
                dato = st.executeUpdate(query);
                 // INSERTAR EN HISTORIAL DE HORARIO       
                String queryHH1 = "INSERT INTO historial_horario (codAula,dia,pos_blo,hor_ini,hor_fin,cod_tur,cod_cur,cod_doc,est_hcd,cod_per,codGru,fecha,hora,accion,cod_usu) "
                + " VALUES ('" + codigoAula + "','" + dia + "','" + Posicionbloque + "','" + Hini + "','" + Hfin + "','"+codigoTurno+"','" + codigoCurso + "','" + codigoDocente + "','1','"+periodo+"','"+codigoGrupo+"',CURDATE(),CURTIME(),'REGISTRADO',"+codUsuario+")";
                // The history row always records est_hcd '1', even when the schedule row was
                // written with '0'. The date and time come from the database's CURDATE() and
                // CURTIME(). codUsuario is written unquoted, as an int.
                dato = st.executeUpdate(queryHH1);
                // ======================= TERMINAR INSERCION DE HISTORIAL ===========
            }

            } else {
                // The update path's overlap test also excludes the slot's own row (cod_hcd !=
                // codHorario), so saving a slot again with its own teacher is not a clash.
                String queryConsultaCruce =  
                          " SELECT count(*) as cruce FROM horario_curso_docente   "
						+ "WHERE cod_doc='" + codigoDocente + "' and dia='" + dia + "' and (((hor_ini<='" + Hini + "' and hor_fin>='" + Hfin + "') or (hor_ini>='" + Hini + "' and hor_fin<='" + Hfin + "'))  "
						+ " OR (hor_ini>'" + Hini + "' and hor_ini<'" + Hfin + "' and hor_fin>'" + Hfin + "') "
						+ " OR (hor_ini<'" + Hini + "' and hor_fin>'" + Hini + "' and hor_fin<'" + Hfin + "')) AND cod_hcd!= '" + codHorario + "' "
                        + " and cod_per='"+periodo+"' ";
				ResultSet rs = st.executeQuery(queryConsultaCruce);
				if (rs.next()) {
					cantCruce = rs.getInt("cruce");
				}
				if (cantCruce > 0) {
					dato = 3;
				} else {
                    String queryUpdate="";
                    // The update changes only course, teacher and codSec, and grupoAulas is not
                    // written on this path. For a libre aula it also forces est_hcd to '0'. For
                    // other aulas it leaves est_hcd as stored, so it never sets the state back to
                    // '1'.
                    if(libre==0){
					 queryUpdate = "UPDATE horario_curso_docente SET cod_cur='" + codigoCurso + "', cod_doc='" + codigoDocente + "', codSec='"+clase+"' WHERE cod_hcd='" + codHorario + "'  and cod_per='"+periodo+"' ";}
                    else{
                        queryUpdate = "UPDATE horario_curso_docente SET cod_cur='" + codigoCurso + "', cod_doc='" + codigoDocente + "', codSec='"+clase+"', est_hcd='0'  WHERE cod_hcd='" + codHorario + "'  and cod_per='"+periodo+"' ";
                    }
                    System.out.println("UPDATE -->> "+queryUpdate);
                    dato = st.executeUpdate(queryUpdate);
                  // INSERTAR EN HISTORIAL DE HORARIO  
                    String queryHH1 = "INSERT INTO historial_horario (codAula,dia,pos_blo,hor_ini,hor_fin,cod_tur,cod_cur,cod_doc,est_hcd,cod_per,codGru,fecha,hora,accion,cod_usu) "
                + " VALUES ('" + codigoAula + "','" + dia + "','" + Posicionbloque + "','" + Hini + "','" + Hfin + "','"+codigoTurno+"','" + codigoCurso + "','" + codigoDocente + "','1','"+periodo+"','"+codigoGrupo+"',CURDATE(),CURTIME(),'ACTUALIZADO',"+codUsuario+")";
                // The history line uses the caller's Hini, Hfin and turn, which may differ from
                // the times still stored on the updated row.
                dato = st.executeUpdate(queryHH1);
                // ======================= TERMINAR INSERCION DE HISTORIAL ===========
				}

                
			}
        } catch (Exception e) {
            e.printStackTrace();
            return dato;
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

// ============= DESIDE AQUI VA PARA EL PERIODO ==========================    
    @Override
    public ArrayList<Aula> verCruceIndividual(String dia, String Hini, String Hfin, String codDocente,String periodo) throws Exception {
        // Lists the teacher's overlapping assignments on one day within one period. It uses the
        // same strict-edge four-case test as the insert-path check of the period-aware
        // registration, so it shows the rows that check counts. Blocks that only touch are not
        // listed.
        ArrayList<Aula> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String queryConsultaCruce = "SELECT hor.codAula,sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,"
                    + "  tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno "
                    + " ,hor.hor_ini,hor.hor_fin,hor.cod_cur,curso.nom_cur FROM horario_curso_docente as hor "
                    + " INNER JOIN aula on aula.codaula=hor.codAula "
                    + " INNER JOIN sede on sede.cod_loc=aula.codlocal "
                    + "  INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "
                    + "  INNER JOIN centro on centro.codcentro=aula.cocentro "
                    + "  INNER JOIN nivel on nivel.codnivel=aula.codnivel "
                    + "  INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "
                    + "  INNER JOIN grado on grado.codgrado=aula.codgrado "
                    + "  INNER JOIN seccion on seccion.codseccion=aula.codseccion "
                    + "  INNER JOIN turno on turno.codturno=aula.codturno "
                    + "  INNER JOIN curso on curso.cod_cur=hor.cod_cur "
                    + "  WHERE hor.cod_doc='" + codDocente + "' and hor.dia='" + dia + "' and (((hor.hor_ini<='" + Hini + "' and hor.hor_fin>='" + Hfin + "') or (hor.hor_ini>='" + Hini + "' and hor.hor_fin<='" + Hfin + "'))  "
                    + " OR (hor.hor_ini>'" + Hini + "' and hor.hor_ini<'" + Hfin + "' and hor.hor_fin>'" + Hfin + "') "
                    + " OR (hor.hor_ini<'" + Hini + "' and hor.hor_fin>'" + Hini + "' and hor.hor_fin<'" + Hfin + "')) "
                    + " and hor.cod_per='"+periodo+"'";
                    System.out.println("--cruce-->> "+queryConsultaCruce);
            ResultSet rs = st.executeQuery(queryConsultaCruce);
            while (rs.next()) {
                Aula aula = new Aula();
                aula.setCodigoAula(rs.getInt("codAula"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setNombreTurno(rs.getString("desturno"));
                aula.setHoraInicio(rs.getString("hor_ini"));
                aula.setHoraFin(rs.getString("hor_fin"));
                aula.setCodigoCurso(rs.getString("cod_cur"));
                aula.setNombreCurso(rs.getString("nom_cur"));
                lista.add(aula);

            }
        } catch (Exception e) {
            e.printStackTrace();
            return lista;
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }
//==========================  MASIVO    

    @Override
    public int registrarAsigCurDoceHorarioMasivo(String cadenaTotal, String hora_inicio, String hora_termino, String dia, String codigoTurno, String codigoCurso, String codigoDocente, String periodo,String codigoGrupo,int codUsuario,int clase) throws Exception {
        // Registers one course and teacher into several aula slots at once. cadenaTotal holds
        // entries separated by '-', each written 'aula#position#start#end'; for example
        // "A#2#S#E-B#2#S#E" gives two slots. Two checks run before any write. A teacher overlap
        // against the whole hora_inicio–hora_termino span returns 4, and any aula overlap in the
        // listed slots returns 5. Only after both pass is each slot inserted or updated, with
        // history, as in the single-slot method but without cod_gru_aul. The return value is
        // whatever the last slot produced.
        int dato = 0;
        // Running total of aula overlaps over all entries; any nonzero total stops the whole batch
        // before a single write.
        int datoCont = 0;
        int codHorario = 0;
        int cantCruce = 0;
        int libre=0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
        //====== VALIDAR CRUCE DE HORARIO MASIVO ========================================
            String queryCruceMasivo =            
            "SELECT count(*) as cruce FROM horario_curso_docente   " 
				+ "WHERE cod_doc='" + codigoDocente + "' and dia='" + dia + "' and (((hor_ini<='"+hora_inicio+"' and hor_fin>='"+hora_termino+"') or (hor_ini>='"+hora_inicio+"' and hor_fin<='"+hora_termino+"'))  "
				+ " OR (hor_ini>='"+hora_inicio+"' and hor_ini<'"+hora_termino+"' and hor_fin>='"+hora_termino+"') "
				+ " OR (hor_ini<='"+hora_inicio+"' and hor_fin>'"+hora_inicio+"' and hor_fin<='"+hora_termino+"'))" 
				+ " and cod_per='"+periodo+"' ";
            
	    // In this span check, cases three and four include the endpoints (>= end, <= start), but
	    // hor_fin > start and hor_ini < end stay strict. A block that ends exactly at hora_inicio
	    // or starts exactly at hora_termino is therefore no clash. Example: existing 07:00–08:00
	    // against span 08:00–10:00 fails case four, because hor_fin > 08:00 is false.
	    ResultSet rsMasivo = st.executeQuery(queryCruceMasivo);
            if(rsMasivo.next()){
                cantCruce=rsMasivo.getInt("cruce");
            }
            if(cantCruce>0){
              dato=4;  
            }else{
        //== DESCOMPONER LA CADENA TOTAL
            String[] array = cadenaTotal.split("-");
            //================VERIFICAR CRUCE DE UN AULA POR SUS DIA IMHIF ===========================
            for (int i = 0; i < array.length; i++) {
                // Each entry needs at least four '#' fields. A shorter entry throws
                // ArrayIndexOutOfBoundsException, and the catch then returns dato, still 0 here,
                // with nothing written.
                String[] datos = array[i].split("#");
                String codigoAula = datos[0];
                String Posicionbloque = datos[1];
                String Hini = datos[2];
                String Hfin = datos[3];
                // validar cruce por aula 
              String queryConsultaCruceMasivo =  
                         " SELECT count(*) as cruce FROM horario_curso_docente   "
						+ "WHERE codAula='" + codigoAula + "' and dia='" + dia + "' and (((hor_ini<='" + Hini + "' and hor_fin>='" + Hfin + "') or (hor_ini>='" + Hini + "' and hor_fin<='" + Hfin + "'))  "
						+ " OR (hor_ini>'" + Hini + "' and hor_ini<'" + Hfin + "' and hor_fin>'" + Hfin + "') "
						+ " OR (hor_ini<'" + Hini + "' and hor_fin>'" + Hini + "' and hor_fin<'" + Hfin + "')) AND cod_hcd!= '" + codHorario + "' "
                        + " and cod_per='"+periodo+"' ";
				System.out.println("555555--->> "+queryConsultaCruceMasivo);
                // Checks the target aula's own timeline: any assignment in that aula and period
                // overlapping the entry's times counts, whoever teaches it.
                ResultSet rs2 = st.executeQuery(queryConsultaCruceMasivo);
                if (rs2.next()) {
					cantCruce = rs2.getInt("cruce");
				}
                // cantCruce is reassigned from each count row, so datoCont sums the per-entry
                // counts. Example: counts 0, 2 and 1 give 3, and the method returns 5.
                datoCont +=cantCruce;
            }
            // ============= VERIFICAR CANTIDAD ================ 
            if(datoCont>0){ 
                dato=5;
            }else{
               //========== REALIZAR EL REGISTRO =======================================================   
        for (int i = 0; i < array.length; i++) {
            // The entries are split again here; none of the values from the checking loop are
            // kept.
            String[] datos = array[i].split("#");
            String codigoAula = datos[0];
            String Posicionbloque = datos[1];
            String Hini = datos[2];
            String Hfin = datos[3];
            
                      //======== VALIDAR SI EL AULA ES DE ENSA LIBRE ====================
           String queryLibre ="SELECT count(*) as cant FROM aula WHERE codtipogrado in ('38','40','41') " 
                    + "AND codaula='"+codigoAula+"' ";
            System.out.println("-( LIBRE )-> "+queryLibre);
            ResultSet libreRS = st.executeQuery(queryLibre);
            if(libreRS.next()){
                // libre is reassigned for every entry because count(*) always returns a row, so
                // one aula's flag never carries into the next.
                libre=libreRS.getInt("cant");
            }         
            //============ CODIGO DE HORARIO SI YA DIO CLICK EN UN CURSO ASIGNADO ======
            codHorario = 0;
              // codHorario is reset just above this lookup. Without the reset, an empty slot would
              // inherit the previous entry's row id and be updated instead of inserted.
              String queryCant = "SELECT cod_hcd FROM horario_curso_docente "
                    + "WHERE codAula='" + codigoAula + "' and dia='" + dia + "' and pos_blo='" + Posicionbloque + "' and cod_per='"+periodo+"' ";
                ResultSet rsCant = st.executeQuery(queryCant);
            if (rsCant.next()) {
                codHorario = rsCant.getInt("cod_hcd");
            }
            //================= VALIDAR CRUCE ================================================
            if (codHorario == 0) {
                String queryConsultaCruce =
                          "SELECT count(*) as cruce FROM horario_curso_docente   "
						+ "WHERE cod_doc='" + codigoDocente + "' and dia='" + dia + "' and (((hor_ini<='" + Hini + "' and hor_fin>='" + Hfin + "') or (hor_ini>='" + Hini + "' and hor_fin<='" + Hfin + "'))  "
						+ " OR (hor_ini>'" + Hini + "' and hor_ini<'" + Hfin + "' and hor_fin>'" + Hfin + "') "
						+ " OR (hor_ini<'" + Hini + "' and hor_fin>'" + Hini + "' and hor_fin<'" + Hfin + "'))" 
                        + " and cod_per='"+periodo+"'    "; 
				ResultSet rs = st.executeQuery(queryConsultaCruce);
				if (rs.next()) {
					cantCruce = rs.getInt("cruce");
				}
                if(cantCruce>0){
                    // A clash on one entry sets 3, but the loop goes on. The next entry's result
                    // overwrites dato, and entries already written earlier in the batch are not
                    // undone here.
                    dato=3;
                }else{
                    String query="";
                    if(libre==0){
                    // This insert has no cod_gru_aul column, unlike the inserts of the 13-argument
                    // method and Masivo2.
                    query = "INSERT INTO horario_curso_docente (codAula,dia,pos_blo,hor_ini,hor_fin,cod_tur,cod_cur,cod_doc,est_hcd,cod_per,codGru,codSec) "
                        + " VALUES ('" + codigoAula + "','" + dia + "','" + Posicionbloque + "','" + Hini + "','" + Hfin + "','"+codigoTurno+"','" + codigoCurso + "','" + codigoDocente + "','1','"+periodo+"','"+codigoGrupo+"','"+clase+"')";}
                    else{query = "INSERT INTO horario_curso_docente (codAula,dia,pos_blo,hor_ini,hor_fin,cod_tur,cod_cur,cod_doc,est_hcd,cod_per,codGru,codSec) "
                        + " VALUES ('" + codigoAula + "','" + dia + "','" + Posicionbloque + "','" + Hini + "','" + Hfin + "','"+codigoTurno+"','" + codigoCurso + "','" + codigoDocente + "','0','"+periodo+"','"+codigoGrupo+"','"+clase+"')";}
                dato = st.executeUpdate(query);
                 // INSERTAR EN HISTORIAL DE HORARIO       
                String queryHH1 = "INSERT INTO historial_horario (codAula,dia,pos_blo,hor_ini,hor_fin,cod_tur,cod_cur,cod_doc,est_hcd,cod_per,codGru,fecha,hora,accion,cod_usu) "
                + " VALUES ('" + codigoAula + "','" + dia + "','" + Posicionbloque + "','" + Hini + "','" + Hfin + "','"+codigoTurno+"','" + codigoCurso + "','" + codigoDocente + "','1','"+periodo+"','"+codigoGrupo+"',CURDATE(),CURTIME(),'REGISTRADO',"+codUsuario+")";
                dato = st.executeUpdate(queryHH1);
                // ======================= TERMINAR INSERCION DE HISTORIAL ===========
            }

            } else {
                String queryConsultaCruce = 
						  " SELECT count(*) as cruce FROM horario_curso_docente   "
						+ "WHERE cod_doc='" + codigoDocente + "' and dia='" + dia + "' and (((hor_ini<='" + Hini + "' and hor_fin>='" + Hfin + "') or (hor_ini>='" + Hini + "' and hor_fin<='" + Hfin + "'))  "
						+ " OR (hor_ini>'" + Hini + "' and hor_ini<'" + Hfin + "' and hor_fin>'" + Hfin + "') "
						+ " OR (hor_ini<'" + Hini + "' and hor_fin>'" + Hini + "' and hor_fin<'" + Hfin + "')) AND cod_hcd!= '" + codHorario + "' "
                        + " and cod_per='"+periodo+"' ";
				ResultSet rs = st.executeQuery(queryConsultaCruce);
				if (rs.next()) {
					cantCruce = rs.getInt("cruce");
				}
				if (cantCruce > 0) {
					dato = 3;
				} else {
                    String queryUpdate="";
                    if(libre==0){
					 // Same restricted update as the single-slot method: only course, teacher and
					 // codSec change, and est_hcd is forced to '0' for libre aulas and otherwise
					 // left as stored.
					 queryUpdate = "UPDATE horario_curso_docente SET cod_cur='" + codigoCurso + "', cod_doc='" + codigoDocente + "', codSec='"+clase+"' WHERE cod_hcd='" + codHorario + "'  and cod_per='"+periodo+"' ";}
                    else{
                        queryUpdate = "UPDATE horario_curso_docente SET cod_cur='" + codigoCurso + "', cod_doc='" + codigoDocente + "', codSec='"+clase+"', est_hcd='0' WHERE cod_hcd='" + codHorario + "'  and cod_per='"+periodo+"' ";
                    }
                    dato = st.executeUpdate(queryUpdate);
                                      // INSERTAR EN HISTORIAL DE HORARIO       
                  String queryHH1 = "INSERT INTO historial_horario (codAula,dia,pos_blo,hor_ini,hor_fin,cod_tur,cod_cur,cod_doc,est_hcd,cod_per,codGru,fecha,hora,accion,cod_usu) "
                  + " VALUES ('" + codigoAula + "','" + dia + "','" + Posicionbloque + "','" + Hini + "','" + Hfin + "','"+codigoTurno+"','" + codigoCurso + "','" + codigoDocente + "','1','"+periodo+"','"+codigoGrupo+"',CURDATE(),CURTIME(),'ACTUALIZADO',"+codUsuario+")";
                  dato = st.executeUpdate(queryHH1);
                  // ======================= TERMINAR INSERCION DE HISTORIAL ===========
				}

                
			}
        } // fin del for  
        }// fin del else  
        
        }
        } catch (Exception e) {
            e.printStackTrace();
            return dato;
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Lists the assignments behind a result of 4 from the older batch method: the teacher's rows
     * on that day and in that period that overlap the span. It uses the same endpoint-inclusive
     * third and fourth cases as that check, so this list and the count agree.
     */
    @Override
    public ArrayList<Aula> verCruceMasivio(String dia, String Hini, String Hfin, String codDocente,String periodo) throws Exception {
        ArrayList<Aula> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String queryConsultaCruce ="SELECT hor.codAula,sede.des_loc,tipo_centro.destipocentro,centro.descentro,nivel.desnivel,"
                    + "  tipo_grado.destipogrado,grado.desgrado,seccion.desseccion,turno.desturno "
                    + " ,hor.hor_ini,hor.hor_fin,hor.cod_cur,curso.nom_cur FROM horario_curso_docente as hor "
                    + " INNER JOIN aula on aula.codaula=hor.codAula "
                    + " INNER JOIN sede on sede.cod_loc=aula.codlocal "
                    + "  INNER JOIN tipo_centro on tipo_centro.codtipocentro=aula.codtipocentro "
                    + "  INNER JOIN centro on centro.codcentro=aula.cocentro "
                    + "  INNER JOIN nivel on nivel.codnivel=aula.codnivel "
                    + "  INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "
                    + "  INNER JOIN grado on grado.codgrado=aula.codgrado "
                    + "  INNER JOIN seccion on seccion.codseccion=aula.codseccion "
                    + "  INNER JOIN turno on turno.codturno=aula.codturno "
                    + "  INNER JOIN curso on curso.cod_cur=hor.cod_cur "
                    + "  WHERE hor.cod_doc='" + codDocente + "' and hor.dia='" + dia + "' and (((hor.hor_ini<='" + Hini + "' and hor.hor_fin>='" + Hfin + "') or (hor.hor_ini>='" + Hini + "' and hor.hor_fin<='" + Hfin + "'))  "
                    + " OR (hor.hor_ini>='" + Hini + "' and hor.hor_ini<'" + Hfin + "' and hor.hor_fin>='" + Hfin + "') "
                    + " OR (hor.hor_ini<='" + Hini + "' and hor.hor_fin>'" + Hini + "' and hor.hor_fin<='" + Hfin + "')) "
                    + " and hor.cod_per='"+periodo+"'";
                    System.out.println("--cruce-o-->> "+queryConsultaCruce);
            ResultSet rs = st.executeQuery(queryConsultaCruce);
            while (rs.next()) {
                Aula aula = new Aula();
                aula.setCodigoAula(rs.getInt("codAula"));
                aula.setNombreLocal(rs.getString("des_loc"));
                aula.setNombreTipoCentro(rs.getString("destipocentro"));
                aula.setNombreCentro(rs.getString("descentro"));
                aula.setNombreNivel(rs.getString("desnivel"));
                aula.setNombreTipoGrado(rs.getString("destipogrado"));
                aula.setNombreGrado(rs.getString("desgrado"));
                aula.setNombreSeccion(rs.getString("desseccion"));
                aula.setNombreTurno(rs.getString("desturno"));
                aula.setHoraInicio(rs.getString("hor_ini"));
                aula.setHoraFin(rs.getString("hor_fin"));
                aula.setCodigoCurso(rs.getString("cod_cur"));
                aula.setNombreCurso(rs.getString("nom_cur"));
                lista.add(aula);

            }
        } catch (Exception e) {
            e.printStackTrace();
            return lista;
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Fetches the first assignment in an aula slot, with the course name and the teacher's surname
     * and name from the profesor table of the sacoolive3 schema. No period filter applies. The
     * profesor join is inner, so a row whose cod_doc has no profesor match is not returned at all
     * and the Horario stays as created. consultarDatosHorarioAulaPorPosicionDiaria avoids this by
     * reading the row first and the name separately.
     */
    @Override
    public Horario consultarDatosHorario(String codigoAula,String dia, String posicion) throws Exception {
        Horario horario = new Horario();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT hr.cod_hcd,hr.codAula,hr.dia,hr.pos_blo,hr.hor_ini,hr.hor_fin,hr.cod_cur,"
                    + "hr.cod_doc,hr.cod_tur,hr.cod_per,hr.codGru,hr.est_hcd, "
                    + "cur.nom_cur,pro.apellido,pro.nombre "
                    + " FROM horario_curso_docente AS hr "
                    + "INNER JOIN curso as cur ON cur.cod_cur=hr.cod_cur "
                    + "INNER JOIN sacoolive3.profesor as pro ON pro.codprofesor=hr.cod_doc "
                    + "WHERE hr.codAula='"+codigoAula+"' and hr.dia='"+dia+"' and pos_blo='"+posicion+"'";
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                horario.setH_codigoHorarioCursoDocente(rs.getString("cod_hcd"));       
                horario.setH_codigoAula(rs.getString("codAula"));       
                horario.setH_dia(rs.getString("dia"));       
                horario.setH_posicionBloque(rs.getString("pos_blo"));       
                horario.setH_horarioInicio(rs.getString("hor_ini"));       
                horario.setH_horarioFinal(rs.getString("hor_fin"));       
                horario.setH_codigoCurso(rs.getString("cod_cur"));       
                horario.setH_codigoDocente(rs.getString("cod_doc"));       
                horario.setH_codigoTurno(rs.getString("cod_tur")); 
                horario.setH_codigoGrupo(rs.getString("codGru"));
                horario.setH_estado(rs.getString("est_hcd"));
                horario.setH_nombreCurso(rs.getString("nom_cur"));
                horario.setH_apellidosDocente(rs.getString("apellido"));
                horario.setH_nombreDocente(rs.getString("nombre"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return horario;
        } finally {
            if (cnx != null) cnx.close();
        }
        return horario;
    }

    /**
     * Returns every assignment of the aula in the period, with course, teacher names and codSec as
     * the class value. The inner profesor join drops rows whose teacher code has no profesor
     * entry. The list can therefore hold fewer entries than cantidaCursosAsignados counts for the
     * same aula and period.
     */
    @Override
    public ArrayList<Horario> consultarDatosHorario(String codigoAula, String codigoPeriodo) throws Exception {
        ArrayList<Horario> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT hr.codSec,hr.cod_hcd,hr.codAula,hr.dia,hr.pos_blo,hr.hor_ini,hr.hor_fin,hr.cod_cur,"
                    + "hr.cod_doc,hr.cod_tur,hr.cod_per,hr.codGru,hr.est_hcd, "
                    + "cur.nom_cur,pro.apellido,pro.nombre "
                    + " FROM horario_curso_docente AS hr "
                    + "INNER JOIN curso as cur ON cur.cod_cur=hr.cod_cur "
                    + "INNER JOIN sacoolive3.profesor as pro ON pro.codprofesor=hr.cod_doc "
                    + "WHERE hr.codAula='"+codigoAula+"' and hr.cod_per='"+codigoPeriodo+"' ";
                    System.out.println("CONSULTAR DATOS DEL HORARIO "+query);
            ResultSet rs = st.executeQuery(query);
             while(rs.next()) {
                 Horario horario=new Horario();
                horario.setH_codigoHorarioCursoDocente(rs.getString("cod_hcd"));       
                horario.setH_codigoAula(rs.getString("codAula"));       
                horario.setH_dia(rs.getString("dia"));       
                horario.setH_posicionBloque(rs.getString("pos_blo"));       
                horario.setH_horarioInicio(rs.getString("hor_ini"));       
                horario.setH_horarioFinal(rs.getString("hor_fin"));       
                horario.setH_codigoCurso(rs.getString("cod_cur"));       
                horario.setH_codigoDocente(rs.getString("cod_doc"));       
                horario.setH_codigoTurno(rs.getString("cod_tur")); 
                horario.setH_codigoGrupo(rs.getString("codGru"));
                horario.setH_estado(rs.getString("est_hcd"));
                horario.setH_nombreCurso(rs.getString("nom_cur"));
                horario.setH_apellidosDocente(rs.getString("apellido"));
                horario.setH_nombreDocente(rs.getString("nombre"));
                horario.setH_clase(rs.getString("codSec"));
                lista.add(horario);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return lista;
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Reads the distinct group-and-turn pairs the aula uses in the period. The loop overwrites the
     * same Horario on every row, so with several pairs the last one the database returns wins.
     * With no rows, the Horario stays as created.
     */
    @Override
    public Horario consultarDatosHorarioAula(String codigoAula, String codigoPeriodo) throws Exception {
        String base = "horario";
        Horario horario = new Horario();
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT DISTINCT hr.codGru,hr.cod_tur FROM horario_curso_docente AS hr  "
                    + "WHERE hr.codAula='"+codigoAula+"' and hr.cod_per='"+codigoPeriodo+"' ";
            ResultSet rs = st.executeQuery(query);
              while (rs.next()) {
                 horario.setH_codigoGrupo(rs.getString("codGru"));
                 horario.setH_codigoTurno(rs.getString("cod_tur"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return horario;
        } finally {
            if (cnx != null) cnx.close();
        }
        return horario;
    }

    /**
     * Deletes one assignment by id after logging it. The row is read first so its values can be
     * copied into a historial_horario row tagged 'ELIMINADO' with the user code; after the delete
     * there would be nothing left to copy. If the id matches no row, no history is written and the
     * delete removes nothing.
     */
    @Override
    public void eliminarHorarioCurso(String codHorarioCursoDocente, int codUsuario) throws Exception {
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            // HISTORIAL DE HORARIO
            String queryHH0 = "SELECT cod_hcd,codAula,dia,pos_blo,hor_ini,hor_fin,cod_cur,cod_doc,cod_tur,cod_per,codGru FROM horario_curso_docente WHERE cod_hcd='"+codHorarioCursoDocente+"'";
            ResultSet rs0 = st.executeQuery(queryHH0);
            // At most one row is expected, since the lookup is by cod_hcd, so a single if
            // suffices.
            if(rs0.next()){
                String codAula=rs0.getString("codAula");
                String dia=rs0.getString("dia");
                String Posicionbloque=rs0.getString("pos_blo");
                String Hini=rs0.getString("hor_ini");
                String Hfin=rs0.getString("hor_fin");
                String codigoTurno=rs0.getString("cod_tur");
                String codigoCurso=rs0.getString("cod_cur");
                String codigoDocente=rs0.getString("cod_doc");
                String periodo=rs0.getString("cod_per");
                String codigoGrupo=rs0.getString("codGru");
                String queryHH1 = "INSERT INTO historial_horario (codAula,dia,pos_blo,hor_ini,hor_fin,cod_tur,cod_cur,cod_doc,est_hcd,cod_per,codGru,fecha,hora,accion,cod_usu)  "
                    + "VALUES ('" + codAula + "','" + dia + "','" + Posicionbloque + "','" + Hini + "','" + Hfin + "','"+codigoTurno+"','" + codigoCurso + "','" + codigoDocente + "','1','"+periodo+"','"+codigoGrupo+"',CURDATE(),CURTIME(),'ELIMINADO',"+codUsuario+")";
                  st.executeUpdate(queryHH1);
            }
            // DELETE    
            String query = "DELETE FROM horario_curso_docente WHERE cod_hcd='" + codHorarioCursoDocente + "' ";
            System.out.println(query);
            st.executeUpdate(query);
           
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            if (cnx != null) cnx.close();
        }
    }

    /**
     * Deletes every assignment of an aula in a period and writes one 'ELIMINADO' history row per
     * assignment first. The history rows use the caller's codAula and periodo together with each
     * row's own times, course, teacher, turn and group. If any history insert throws, the catch is
     * reached before the delete, so no assignment is removed.
     */
    @Override
    public void eliminarHorarioTodoAula(String codAula,String periodo,int codUsuario) throws Exception {
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
        // HISTORIAL DE HORARIO    
        ArrayList<Horario> datos=new ArrayList<>();    
            String queryHH0 = "SELECT cod_hcd,codAula,dia,pos_blo,hor_ini,hor_fin,cod_cur,cod_doc,cod_tur,cod_per,codGru FROM horario_curso_docente "
                    + "WHERE codAula='"+codAula+"' AND cod_per='"+periodo+"'";
                System.out.println("xxxxxxxxx>>>> "+queryHH0);
            ResultSet rs0 = st.executeQuery(queryHH0);
            // Rows are copied into a list before any insert, because running an insert on the same
            // Statement would close rs0 partway through this loop.
            while(rs0.next()){
                 Horario horario=new Horario();
                horario.setH_dia(rs0.getString("dia")); 
                horario.setH_posicionBloque(rs0.getString("pos_blo"));
                horario.setH_horarioInicio(rs0.getString("hor_ini"));
                horario.setH_horarioFinal(rs0.getString("hor_fin"));
                horario.setH_codigoTurno(rs0.getString("cod_tur"));
                horario.setH_codigoCurso(rs0.getString("cod_cur"));
                horario.setH_codigoDocente(rs0.getString("cod_doc"));
                horario.setH_codigoGrupo(rs0.getString("codGru"));
                datos.add(horario);
            }
            // FIN DE HORARIO
            for(int i=0;i<datos.size();i++){
                String dia=datos.get(i).getH_dia();
                String Posicionbloque=datos.get(i).getH_posicionBloque();
                String Hini=datos.get(i).getH_horarioInicio();
                String Hfin=datos.get(i).getH_horarioFinal();
                String codigoTurno=datos.get(i).getH_codigoTurno();
                String codigoCurso=datos.get(i).getH_codigoCurso();
                String codigoDocente=datos.get(i).getH_codigoDocente();
                String codigoGrupo=datos.get(i).getH_codigoGrupo();
                String queryHH1 = "INSERT INTO historial_horario (codAula,dia,pos_blo,hor_ini,hor_fin,cod_tur,cod_cur,cod_doc,est_hcd,cod_per,codGru,fecha,hora,accion,cod_usu)  "
                    + "VALUES ('" + codAula + "','" + dia + "','" + Posicionbloque + "','" + Hini + "','" + Hfin + "','"+codigoTurno+"','" + codigoCurso + "','" + codigoDocente + "','1','"+periodo+"','"+codigoGrupo+"',CURDATE(),CURTIME(),'ELIMINADO',"+codUsuario+")";
                System.out.println(queryHH1);
                st.executeUpdate(queryHH1);
            }
            // FIN DE HISTORIALHORARIO
            String query = "DELETE FROM horario_curso_docente WHERE cod_per='" + periodo + "' and codAula='"+codAula+"' "; 
            System.out.println(query);
            st.executeUpdate(query);
           
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            if (cnx != null) cnx.close();
        }
    }

    /**
     * Returns the first distinct codBlo that detbloque lists for the group. Returns 0 if there is
     * none or on failure; any further block codes of the same group are ignored.
     */
    @Override
    public int codigoBloque(String codigoGrupo) throws Exception {
        int dato=0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx=MySqlDAOFactory.obtenerConexion(base);
            Statement st=cnx.createStatement();
            String query=" SELECT DISTINCT codBlo FROM detbloque WHERE codGru='"+codigoGrupo+"' ";
            System.out.println(query);
            ResultSet rs=st.executeQuery(query);
            if(rs.next()){
                dato=rs.getInt("codBlo");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return dato;
        } finally {
            if (cnx != null) cnx.close();
         }
        return dato;
    }

    /**
     * Counts the aula's assignment rows in the period. This is the same figure as
     * consultacantidadCursos(codAula, periodo) and cantidadHorario(aula, periodo).
     */
    @Override
    public int cantidaCursosAsignados(String codigoAula, String periodo) throws Exception {
        int dato=0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx=MySqlDAOFactory.obtenerConexion(base);
            Statement st=cnx.createStatement();
            String query=" SELECT count(*) as cant FROM horario_curso_docente WHERE codAula='"+codigoAula+"' and cod_per='"+periodo+"' ";
            System.out.println(query);
            ResultSet rs=st.executeQuery(query);
            if(rs.next()){
                dato=rs.getInt("cant");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return dato;
        } finally {
            if (cnx != null) cnx.close();
         }
        return dato;
    }

    /**
     * Period-aware slot count for one aula, day and block position. The registration methods in
     * this class insert only when this count is 0 and update otherwise.
     */
    @Override
    public int cantidadAsignado(String codAula, String dia, String posicionBloque, String Periodo) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT count(*) as cant FROM horario_curso_docente WHERE codAula='" + codAula + "' AND dia='" + dia + "' AND pos_blo='" + posicionBloque + "' "
                    + "and cod_per='"+Periodo+"' ";
            System.out.println("(3-)-- cantidadAsignado -->>>  " + query);
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                dato = rs.getInt("cant");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return dato;
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Slot lookup restricted to one period. It returns the teacher, course and row id of the first
     * match, which is the same row the period-aware registration would update.
     */
    @Override
    public Horario consultarDatosAsignados(String codAula, String dia, String posicionBloque, String periodo) throws Exception {
        Horario horario = new Horario();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT cod_doc,cod_cur,cod_hcd FROM horario_curso_docente "
                    + "WHERE codAula='" + codAula + "' AND dia='" + dia + "' AND pos_blo='" + posicionBloque + "' and cod_per='"+periodo+"' ";
            System.out.println("(4)-- consultarDatosAsignados -->>>>   " + query);
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                horario.setCodigoDocente_HorarioCursoDoc(rs.getString("cod_doc"));
                horario.setCodidoCurso_HorarioCursoDoc(rs.getString("cod_cur"));
                horario.setCodHorarioCursoDoc(rs.getString("cod_hcd"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return horario;
        } finally {
            if (cnx != null) cnx.close();
        }
        return horario;
    }

    /**
     * Teacher timetable bound to one period, ordered by day and start time, with each entry also
     * carrying the course's cod_pla. Otherwise the columns map as in the period-free version,
     * including cod_tur into the group field.
     */
    @Override
    public ArrayList<Horario> horarioDocente(String codDocente, String periodo) throws Exception {
        ArrayList<Horario> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT curso.cod_pla,horario_curso_docente.pos_blo,horario_curso_docente.cod_tur,horario_curso_docente.codAula,horario_curso_docente.hor_ini,"
                    + " horario_curso_docente.hor_fin,curso.nom_cur, "
                    + "  horario_curso_docente.cod_cur, sede.des_loc,horario_curso_docente.dia,horario_curso_docente.cod_doc, "
                    + "nivel.desnivel,tipo_grado.destipogrado, "
                    + " grado.desgrado,seccion.desseccion,turno.desturno "
                    + " FROM curso "
                    + "  INNER JOIN horario_curso_docente ON horario_curso_docente.cod_cur = curso.cod_cur "
                    + "  INNER JOIN aula ON horario_curso_docente.codAula = aula.codaula "
                    + "  INNER JOIN sede ON aula.codlocal = sede.cod_loc  "
                    + "INNER JOIN nivel on nivel.codnivel=aula.codnivel  "
                    + " INNER JOIN tipo_grado on tipo_grado.codtipogrado=aula.codtipogrado "
                    + "  INNER JOIN grado on grado.codgrado=aula.codgrado  "
                    + " INNER JOIN seccion on seccion.codseccion=aula.codseccion  "
                    + " INNER JOIN turno on turno.codturno=aula.codturno "
                    + " WHERE horario_curso_docente.cod_doc='" + codDocente + "' and horario_curso_docente.cod_per='"+periodo+"' "
                    + " ORDER BY horario_curso_docente.dia, horario_curso_docente.hor_ini";
                    System.out.println("--zxxxxxzz--->> "+query);
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                Horario horario = new Horario();
                horario.setCodAula_HorarioCursoDoc(rs.getString("codAula"));
                horario.setDia_HorarioCursoDoc(rs.getString("dia"));
                horario.setPosicionBloque_HorarioCursoDoc(rs.getString("pos_blo"));
                horario.setHini_HorarioCursoDoc(rs.getString("hor_ini"));
                horario.setHfin_HorarioCursoDoc(rs.getString("hor_fin"));
                horario.setCodidoCurso_HorarioCursoDoc(rs.getString("cod_cur"));
                horario.setCodigoGrupo(rs.getString("cod_tur"));
                horario.setNombreCurso(rs.getString("nom_cur"));
                horario.setNombreSede(rs.getString("des_loc"));
                horario.setNombreNivel(rs.getString("desnivel"));
                horario.setNombreTipoGrado(rs.getString("destipogrado"));
                horario.setNombreGrado(rs.getString("desgrado"));
                horario.setNombreSeccion(rs.getString("desseccion"));
                horario.setNombreTurno(rs.getString("desturno"));
                horario.setCodigoPlana(rs.getString("cod_pla"));
                lista.add(horario);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return lista;
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Counts the teacher's assignments in one period, including rows with est_hcd '0'.
     */
    @Override
    public int cantidadAsignadoCursosDoc(String codDocente, String periodo) throws Exception {
        int dato = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT count(*) as cant FROM horario_curso_docente WHERE cod_doc='" + codDocente + "' and cod_per='"+periodo+"' ";
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                dato = rs.getInt("cant");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return dato;
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Period form of the aula row count; it gives the same figure as cantidaCursosAsignados.
     */
    @Override
    public int consultacantidadCursos(String codAula,String periodo) throws Exception {
        int dato=0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx=MySqlDAOFactory.obtenerConexion(base);
            Statement st=cnx.createStatement();
            String query="SELECT COUNT(codAula) as cantidad from horario_curso_docente  WHERE codAula='"+codAula+"' and cod_per='"+periodo+"'";
            ResultSet rs=st.executeQuery(query);
            if(rs.next()){
               dato= rs.getInt("cantidad");
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            return dato;
        } finally {
         if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Returns a block code for the aula in the period. It reaches detbloque through the codGru
     * stored on the assignment rows, not through horario_grupo as the one-argument form does. An
     * aula with no assignments in the period therefore yields 0, even if it has a horario_grupo
     * link.
     */
    @Override
    public int consultacantCursosSinAsignar(String codAula,String periodo) throws Exception {
        int codigo = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx=MySqlDAOFactory.obtenerConexion(base);
            Statement st=cnx.createStatement();
            String query="SELECT DISTINCT d.codBlo as codigo FROM horario_curso_docente AS hr "
                    + "INNER JOIN detbloque as d on d.codGru=hr.codGru WHERE hr.codAula='"+codAula+"' and hr.cod_per='"+periodo+"' ";
            System.out.println(">->-->> "+query);
            ResultSet rs=st.executeQuery(query);
            if(rs.next()){
                codigo=rs.getInt("codigo");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return codigo;
        } finally {
            if (cnx != null) cnx.close();
         }
        return codigo;
    }

    /**
     * Takes the group from the aula's assignment rows in the period and the turn from
     * grupo_bloque. The Bloque gets the first distinct pair. An aula with no assignments in the
     * period, or whose group has no grupo_bloque row, leaves the Bloque as created.
     */
    @Override
    public Bloque consultarCodigoGrupoTurno(String codAula, String periodo) throws Exception {
        Bloque bloque = new Bloque();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT DISTINCT horario_curso_docente.codGru, grupo_bloque.codTurno "
                    + " FROM horario_curso_docente "
                    + "INNER JOIN grupo_bloque on horario_curso_docente.codGru=grupo_bloque.codGru "
                    + "WHERE horario_curso_docente.codAula='" + codAula + "' and horario_curso_docente.cod_per='"+periodo+"'";
            System.out.println("(-1)-- consultarCodigoGrupoTurno -->>> " + query);
            ResultSet rs = st.executeQuery(query);
            if (rs.next()) {
                bloque.setCod_gru(rs.getString("codGru"));
                bloque.setTur_gru(rs.getString("codTurno"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return bloque;
        } finally {
            if (cnx != null) cnx.close();
        }
        return bloque;
    }

    /**
     * With aula and period fixed, COUNT(DISTINCT codAula, cod_per, num_hor) equals the number of
     * distinct num_hor values. MySQL skips combinations that hold a NULL. Example: num_hor values
     * 1, 1, 2 and NULL give 2.
     */
    @Override
    public int cantGrupoHorario(String codigoAula, String periodo) throws Exception {
        int cant=0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx=MySqlDAOFactory.obtenerConexion(base);
            Statement st=cnx.createStatement();
            String query=" SELECT COUNT(DISTINCT codAula,cod_per,num_hor) as cantidad FROM horario_curso_docente "
                    + "WHERE codAula='"+codigoAula+"' and cod_per='"+periodo+"' ";
            ResultSet rs=st.executeQuery(query);
            if (rs.next()) {
                cant=rs.getInt("cantidad");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return cant;
        } finally {
            if (cnx != null) cnx.close();
         }
        return cant;
    }

    @Override
    public ArrayList<Horario> horarioHistorial(String periodo) throws Exception {
        return new ArrayList<>();
    }

    /**
     * Returns the aula's history for the period, ordered by group name, day, position and start
     * time, then by date and time, so the events of each slot read in sequence. The inner joins
     * require matching grupo_horario, usuario and curso rows, so history lines whose group, user
     * or course has no match are left out here.
     */
    @Override
    public ArrayList<Horario> historial(String periodo, String aula) throws Exception {
        ArrayList<Horario> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query ="SELECT gru.nom_gru,hh.cod_hcd,hh.cod_usu,usu.usu_usu,hh.codAula,hh.dia,hh.pos_blo,hh.hor_ini,hh.hor_fin,hh.cod_cur,cur.nom_cur, "
                    + "hh.cod_doc,hh.cod_tur,hh.cod_per,hh.codGru,hh.est_hcd,hh.fecha,hh.hora,hh.accion "
                    + "FROM historial_horario as hh "
                    + "INNER JOIN grupo_horario AS gru ON gru.cod_gru = hh.codGru "
                    + "INNER JOIN usuario as usu on usu.cod_usu=hh.cod_usu "
                    + "INNER JOIN curso as cur on cur.cod_cur=hh.cod_cur  "
                    + "WHERE hh.codAula='" + aula + "' and hh.cod_per='" + periodo + "' "
                    + "ORDER BY gru.nom_gru,hh.dia,hh.pos_blo,hh.hor_ini,hh.fecha,hh.hora ";
                    System.out.println("x-x-x-->>> "+query);
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                Horario horario = new Horario();
                horario.setH_nombreGrupo(rs.getString("nom_gru"));
                horario.setH_codigoHorarioCursoDocente(rs.getString("cod_hcd"));
                horario.setH_codigoUsuario(rs.getString("cod_usu"));
                horario.setH_nombreUsuario(rs.getString("usu_usu"));
                horario.setH_codigoAula(rs.getString("codAula"));
                horario.setH_dia(rs.getString("dia"));
                horario.setH_posicionBloque(rs.getString("pos_blo"));
                horario.setH_horarioInicio(rs.getString("hor_ini"));
                horario.setH_horarioFinal(rs.getString("hor_fin"));
                horario.setH_codigoCurso(rs.getString("cod_cur"));
                horario.setH_nombreCurso(rs.getString("nom_cur"));
                horario.setH_codigoDocente(rs.getString("cod_doc"));
                horario.setH_codigoTurno(rs.getString("cod_tur"));
                horario.setH_periodo(rs.getString("cod_per"));
                horario.setH_codigoGrupo(rs.getString("codGru"));
                horario.setH_estado(rs.getString("est_hcd"));
                horario.setH_fecha(rs.getString("fecha"));
                horario.setH_hora(rs.getString("hora"));
                horario.setH_accion(rs.getString("accion"));
                lista.add(horario);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return lista;
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Counts history rows directly, without the joins that historial applies, so it can exceed the
     * number of entries historial returns.
     */
    @Override
    public int cantidaAulaConHistorial(String aula, String periodo) throws Exception {
        int cant=0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx=MySqlDAOFactory.obtenerConexion(base);
            Statement st=cnx.createStatement();
            String query=" SELECT count(*) as cant FROM historial_horario WHERE codAula='"+aula+"' AND cod_per='"+periodo+"' ";
            ResultSet rs=st.executeQuery(query);
            if (rs.next()) {
                cant=rs.getInt("cant");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return cant;
        } finally {
            if (cnx != null) cnx.close();
         }
        return cant;
    }

    /**
     * Counts the aula's rows in the period held with est_hcd '0', the state the registration
     * methods give to slots in libre aulas.
     */
    @Override
    public int cantidadHorarioCero(String aula, String periodo) throws Exception {
        int cant=0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx=MySqlDAOFactory.obtenerConexion(base);
            Statement st=cnx.createStatement();
            String query=" SELECT count(*) as cant FROM horario_curso_docente WHERE cod_per='"+periodo+"' and codAula='"+aula+"' and est_hcd='0' ";
            ResultSet rs=st.executeQuery(query);
            if (rs.next()) {
                cant=rs.getInt("cant");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return cant;
        } finally {
            if (cnx != null) cnx.close();
         }
        return cant;
    }

    /**
     * Returns the assignment in one aula, period, day and position plus its teacher's name, taken
     * from one of two sources. The first query omits the profesor join, so the row is found
     * whatever the teacher code; with several rows, the last one wins. Codes not starting with 'P'
     * are looked up again with the sacoolive3.profesor join. 'P' codes are looked up in personal
     * through the second, 'nuevo' connection. Both connections are opened up front and closed in
     * finally, the second one first.
     */
    @Override
    public Horario consultarDatosHorarioAulaPorPosicionDiaria(String codigoAula, String codigoPeriodo, String dia, String posicion) throws Exception {
        String base = "horario";
        Connection cnx = null;
        Connection cnx2 = null;
        Horario horario = new Horario();
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String base2 = "nuevo";
            cnx2 = MySqlDAOFactory.obtenerConexion(base2);
            Statement st2 = cnx2.createStatement();
            String consultaTipoDocente = "SELECT hr.codSec,hr.cod_hcd,hr.codAula,hr.dia,hr.pos_blo,hr.hor_ini,hr.hor_fin,hr.cod_cur,  "
                    + "\thr.cod_doc,hr.cod_tur,hr.cod_per,hr.codGru,hr.est_hcd,cur.nom_cur  "
                    + "FROM  "
                    + "\thorario_curso_docente AS hr  "
                    + "\tINNER JOIN curso AS cur ON cur.cod_cur = hr.cod_cur  "
                    + "WHERE  "
                    + "\t\thr.codAula = '" + codigoAula + "'  "
                    + "AND hr.cod_per = '" + codigoPeriodo + "'  "
                    + "AND hr.pos_blo = '" + posicion + "'  "
                    + "AND hr.dia = '" + dia + "' ";
            ResultSet rs = st.executeQuery(consultaTipoDocente);
            while (rs.next()) {
                horario.setH_codigoHorarioCursoDocente(rs.getString("cod_hcd"));
                horario.setH_codigoAula(rs.getString("codAula"));
                horario.setH_dia(rs.getString("dia"));
                horario.setH_posicionBloque(rs.getString("pos_blo"));
                horario.setH_horarioInicio(rs.getString("hor_ini"));
                horario.setH_horarioFinal(rs.getString("hor_fin"));
                horario.setH_codigoCurso(rs.getString("cod_cur"));
                horario.setH_codigoDocente(rs.getString("cod_doc"));
                horario.setH_codigoTurno(rs.getString("cod_tur"));
                horario.setH_codigoGrupo(rs.getString("codGru"));
                horario.setH_estado(rs.getString("est_hcd"));
                horario.setH_nombreCurso(rs.getString("nom_cur"));
                horario.setH_clase(rs.getString("codSec"));
            }
            // A non-null row id means the first query matched. Otherwise the name lookup is
            // skipped and the Horario is returned untouched.
            if (horario.getH_codigoHorarioCursoDocente() != null) {
                String codDocente = horario.getH_codigoDocente();
                // charAt(0) throws on an empty code, and a null cod_doc throws one step earlier.
                // Either exception is caught below, and the Horario comes back with its row fields
                // but no names.
                String primerCaracterDocente = "" + codDocente.charAt(0);
                if (!primerCaracterDocente.equals("P")) {
                    String query = "SELECT hr.codSec,hr.cod_hcd,hr.codAula,hr.dia,hr.pos_blo,hr.hor_ini,hr.hor_fin,hr.cod_cur,"
                            + "hr.cod_doc,hr.cod_tur,hr.cod_per,hr.codGru,hr.est_hcd, "
                            + "cur.nom_cur,pro.apellido,pro.nombre "
                            + " FROM horario_curso_docente AS hr "
                            + "INNER JOIN curso as cur ON cur.cod_cur=hr.cod_cur "
                            + "INNER JOIN sacoolive3.profesor as pro ON pro.codprofesor=hr.cod_doc "
                            + "WHERE hr.codAula='" + codigoAula + "' and hr.cod_per='" + codigoPeriodo + "'  and hr.pos_blo='" + posicion + "' and hr.dia='" + dia + "'";
                    System.out.println("CONSULTAR DATOS DEL HORARIO PARTE 2: " + query);
                    // If this join finds no profesor, the names stay unset while the row fields
                    // read earlier are kept.
                    ResultSet rs2 = st.executeQuery(query);
                    if (rs2.next()) {
                        horario.setH_apellidosDocente(rs2.getString("apellido"));
                        horario.setH_nombreDocente(rs2.getString("nombre"));
                    }
                } else {
                    // replace removes every 'P', not just the leading one: 'P105' becomes '105',
                    // and 'P1P2' becomes '12'.
                    String codDOcenteP = codDocente.replace("P", "");
                    String query2 = "SELECT apellido,nombre FROM personal WHERE codper = '" + codDOcenteP + "'";
                    // Runs on st2, the statement of the 'nuevo' connection, since personal is read
                    // from that base.
                    ResultSet rs3 = st2.executeQuery(query2);
                    if (rs3.next()) {
                        horario.setH_apellidosDocente(rs3.getString("apellido"));
                        horario.setH_nombreDocente(rs3.getString("nombre"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return horario;
        } finally {
            if (cnx2 != null) {
                cnx2.close();
            }
            if (cnx != null) cnx.close();
        }
        return horario;
    }

    /**
     * Batch registration that also writes cod_gru_aul and checks each entry's own times instead of
     * one span. A first pass sums aula overlaps into datoCont and a second pass sums teacher
     * overlaps into cantCruce. An aula clash outranks a teacher clash: both present give 5, a
     * teacher clash alone gives 4. Only with both sums at 0 does it write, entry by entry, with
     * the same insert-or-update and history steps as the single-slot method. The return value is
     * the last entry's outcome.
     */
    @Override
    public int registrarAsigCurDoceHorarioMasivo2(String cadenaTotal, String hora_inicio, String hora_termino, String dia, String codigoTurno, String codigoCurso, String codigoDocente, String periodo, String codigoGrupo, int codUsuario, int clase,String grupoAulas) throws Exception {
        int dato = 0;
        int datoCont = 0;
        int codHorario = 0;
        int cantCruce = 0;
        int libre = 0;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            //== DESCOMPONER LA CADENA TOTAL
            String[] array = cadenaTotal.split("-");
            //====== VALIDAR CRUCE DE AULAS MASIVO ========================================
            for (int i = 0; i < array.length; i++) {
                // Entry format as in the older batch method: fields written
                // aula#position#start#end, entries joined by '-'. An entry with fewer than four
                // fields throws, and the catch returns 0.
                String[] datos = array[i].split("#");
                String codigoAula = datos[0];
                String Posicionbloque = datos[1];
                String Hini = datos[2];
                String Hfin = datos[3];
                String queryConsultaCruceMasivo
                        = " SELECT count(*) as cruce FROM horario_curso_docente   "
                        + "WHERE codAula='" + codigoAula + "' and dia='" + dia + "' and (((hor_ini<='" + Hini + "' and hor_fin>='" + Hfin + "') or (hor_ini>='" + Hini + "' and hor_fin<='" + Hfin + "'))  "
                        + " OR (hor_ini>'" + Hini + "' and hor_ini<'" + Hfin + "' and hor_fin>'" + Hfin + "') "
                        + " OR (hor_ini<'" + Hini + "' and hor_fin>'" + Hini + "' and hor_fin<'" + Hfin + "')) AND cod_hcd!= '" + codHorario + "' "
                        + " and cod_per='" + periodo + "' ";
                System.out.println("555555--->> " + queryConsultaCruceMasivo);
                ResultSet rs2 = st.executeQuery(queryConsultaCruceMasivo);
                if (rs2.next()) {
                    // Each count goes straight into datoCont. Example: entries overlapping 1 and 0
                    // aula rows give 1, which is enough for result 5.
                    datoCont += rs2.getInt("cruce");
                }
            }
            //====== VALIDAR CRUCE DE DOCENTE MASIVO ========================================
            for (int i = 0; i < array.length; i++) {
                String[] datos = array[i].split("#");
                String codigoAula = datos[0];
                String Posicionbloque = datos[1];
                String Hini = datos[2];
                String Hfin = datos[3];
                String queryConsultaCruceMasivo
                        = " SELECT count(*) as cruce FROM horario_curso_docente   "
                        + "WHERE cod_doc='" + codigoDocente + "' and dia='" + dia + "' and (((hor_ini<='" + Hini + "' and hor_fin>='" + Hfin + "') or (hor_ini>='" + Hini + "' and hor_fin<='" + Hfin + "'))  "
                        + " OR (hor_ini>'" + Hini + "' and hor_ini<'" + Hfin + "' and hor_fin>'" + Hfin + "') "
                        + " OR (hor_ini<'" + Hini + "' and hor_fin>'" + Hini + "' and hor_fin<'" + Hfin + "')) AND cod_hcd!= '" + codHorario + "' "
                        + " and cod_per='" + periodo + "' ";
                System.out.println("555555--->> " + queryConsultaCruceMasivo);
                ResultSet rs2 = st.executeQuery(queryConsultaCruceMasivo);
                if (rs2.next()) {
                    // cantCruce accumulates across entries only in this pass. In the write loop it
                    // is reassigned per entry instead.
                    cantCruce += rs2.getInt("cruce");
                }
            }

            //================= VALIDACION PARA EL MENSAJE DE CRUCE =======================================
            if (datoCont > 0) {
                // Example: aula overlaps totalling 1 and teacher overlaps totalling 2 return 5,
                // and nothing is written.
                dato = 5;
            } else if (cantCruce > 0) {
                dato = 4;
            } else {  //================= HASTA AQUI YA NO EXISTE CRUCE ASI QUE SE EMPIEZA A REGISTRAR ===============================   
                for (int i = 0; i < array.length; i++) {
                    String[] datos = array[i].split("#");
                    String codigoAula = datos[0];
                    String Posicionbloque = datos[1];
                    String Hini = datos[2];
                    String Hfin = datos[3];
                    //======== VALIDAR SI EL AULA ES DE ENSA LIBRE ====================
                    String queryLibre = "SELECT count(*) as cant FROM aula WHERE codtipogrado in ('38','40','41') "
                            + "AND codaula='" + codigoAula + "' ";
                    System.out.println("-( LIBRE )-> " + queryLibre);
                    ResultSet libreRS = st.executeQuery(queryLibre);
                    if (libreRS.next()) {
                        libre = libreRS.getInt("cant");
                    }
                    //============ CODIGO DE HORARIO SI YA DIO CLICK EN UN CURSO ASIGNADO ======
                    codHorario = 0;
                    // codHorario was reset just above, so an entry whose slot is empty does not
                    // reuse the previous entry's row id.
                    String queryCant = "SELECT cod_hcd FROM horario_curso_docente "
                            + "WHERE codAula='" + codigoAula + "' and dia='" + dia + "' and pos_blo='" + Posicionbloque + "' and cod_per='" + periodo + "' ";
                    ResultSet rsCant = st.executeQuery(queryCant);
                    if (rsCant.next()) {
                        codHorario = rsCant.getInt("cod_hcd");
                    }
                    // ===================== DECIDE SI VA INSERTAR O ACTUALIZAR ===================
                    if (codHorario == 0) {  //igual a 0 =========== INSERTAR
                        //================= VALIDAR CRUCE ================================================
                        String queryConsultaCruce
                                = "SELECT count(*) as cruce FROM horario_curso_docente   "
                                + "WHERE cod_doc='" + codigoDocente + "' and dia='" + dia + "' and (((hor_ini<='" + Hini + "' and hor_fin>='" + Hfin + "') or (hor_ini>='" + Hini + "' and hor_fin<='" + Hfin + "'))  "
                                + " OR (hor_ini>'" + Hini + "' and hor_ini<'" + Hfin + "' and hor_fin>'" + Hfin + "') "
                                + " OR (hor_ini<'" + Hini + "' and hor_fin>'" + Hini + "' and hor_fin<'" + Hfin + "'))"
                                + " and cod_per='" + periodo + "'    ";
                        System.out.println("-(CRUCE 1)-> " + queryConsultaCruce);
                        ResultSet rs = st.executeQuery(queryConsultaCruce);
                        if (rs.next()) {
                            cantCruce = rs.getInt("cruce");
                        }
                        // This can still be nonzero because the second pass compares only against
                        // stored rows. Two entries of the same batch with overlapping times, say
                        // the same start and end in two aulas, both pass it. The first is
                        // inserted, and the second then finds that new row and gets 3.
                        if (cantCruce > 0) {
                            dato = 3;
                        } else {
                            //==== REALIZAR INSERCION
                            String query = "";
                            if (libre == 0) {
                                // grupoAulas goes into cod_gru_aul, linking every entry inserted
                                // by this batch to one grupo_aulas row. limbiarGrupoAulasVacias
                                // treats a group that no row references as empty.
                                query = "INSERT INTO horario_curso_docente (codAula,dia,pos_blo,hor_ini,hor_fin,cod_tur,cod_cur,cod_doc,est_hcd,cod_per,codGru,codSec,cod_gru_aul) "
                                        + " VALUES ('" + codigoAula + "','" + dia + "','" + Posicionbloque + "','" + Hini + "','" + Hfin + "','" + codigoTurno + "','" + codigoCurso + "','" + codigoDocente + "','1','" + periodo + "','" + codigoGrupo + "','" + clase + "','" + grupoAulas + "')";
                            } else {
                                query = "INSERT INTO horario_curso_docente (codAula,dia,pos_blo,hor_ini,hor_fin,cod_tur,cod_cur,cod_doc,est_hcd,cod_per,codGru,codSec,cod_gru_aul) "
                                        + " VALUES ('" + codigoAula + "','" + dia + "','" + Posicionbloque + "','" + Hini + "','" + Hfin + "','" + codigoTurno + "','" + codigoCurso + "','" + codigoDocente + "','0','" + periodo + "','" + codigoGrupo + "','" + clase + "','" + grupoAulas + "')";
                            }
                            System.out.println("INSERT-M-> " + query);
                            dato = st.executeUpdate(query);
                            // INSERTAR EN HISTORIAL DE HORARIO       
                            String queryHH1 = "INSERT INTO historial_horario (codAula,dia,pos_blo,hor_ini,hor_fin,cod_tur,cod_cur,cod_doc,est_hcd,cod_per,codGru,fecha,hora,accion,cod_usu) "
                                    + " VALUES ('" + codigoAula + "','" + dia + "','" + Posicionbloque + "','" + Hini + "','" + Hfin + "','" + codigoTurno + "','" + codigoCurso + "','" + codigoDocente + "','1','" + periodo + "','" + codigoGrupo + "',CURDATE(),CURTIME(),'REGISTRADO'," + codUsuario + ")";
                            dato = st.executeUpdate(queryHH1);
                            // ======================= TERMINAR INSERCION DE HISTORIAL ===========
                        }
                    } else {  //NO IGUAL A CERO ========= ACTUALIZAR 
                        //================= VALIDAR CRUCE ================================================
                        String queryConsultaCruce
                                = " SELECT count(*) as cruce FROM horario_curso_docente   "
                                + "WHERE cod_doc='" + codigoDocente + "' and dia='" + dia + "' and (((hor_ini<='" + Hini + "' and hor_fin>='" + Hfin + "') or (hor_ini>='" + Hini + "' and hor_fin<='" + Hfin + "'))  "
                                + " OR (hor_ini>'" + Hini + "' and hor_ini<'" + Hfin + "' and hor_fin>'" + Hfin + "') "
                                + " OR (hor_ini<'" + Hini + "' and hor_fin>'" + Hini + "' and hor_fin<'" + Hfin + "')) AND cod_hcd!= '" + codHorario + "' "
                                + " and cod_per='" + periodo + "' ";
                        System.out.println("-(CRUCE 2)-> " + queryConsultaCruce);
                        ResultSet rs = st.executeQuery(queryConsultaCruce);
                        if (rs.next()) {
                            cantCruce = rs.getInt("cruce");
                        }
                        if (cantCruce > 0) {
                            dato = 3;
                        } else {
                            // ACTUALIZAR 
                            String queryUpdate = "";
                            if (libre == 0) {
                                // The update path does not touch cod_gru_aul, so an updated slot
                                // keeps whatever group link it already had.
                                queryUpdate = "UPDATE horario_curso_docente SET cod_cur='" + codigoCurso + "', cod_doc='" + codigoDocente + "', codSec='" + clase + "' WHERE cod_hcd='" + codHorario + "'  and cod_per='" + periodo + "' ";
                            } else {
                                queryUpdate = "UPDATE horario_curso_docente SET cod_cur='" + codigoCurso + "', cod_doc='" + codigoDocente + "', codSec='" + clase + "', est_hcd='0' WHERE cod_hcd='" + codHorario + "'  and cod_per='" + periodo + "' ";
                            }
                            dato = st.executeUpdate(queryUpdate);
                            // INSERTAR EN HISTORIAL DE HORARIO       
                            String queryHH1 = "INSERT INTO historial_horario (codAula,dia,pos_blo,hor_ini,hor_fin,cod_tur,cod_cur,cod_doc,est_hcd,cod_per,codGru,fecha,hora,accion,cod_usu) "
                                    + " VALUES ('" + codigoAula + "','" + dia + "','" + Posicionbloque + "','" + Hini + "','" + Hfin + "','" + codigoTurno + "','" + codigoCurso + "','" + codigoDocente + "','1','" + periodo + "','" + codigoGrupo + "',CURDATE(),CURTIME(),'ACTUALIZADO'," + codUsuario + ")";
                            dato = st.executeUpdate(queryHH1);
                            // ======================= TERMINAR INSERCION DE HISTORIAL ===========
                        }
                    }

                } // FIN DEL FOR PARA EL REGISTRO O ACTUALIZACION      
            }  // fin del else para ingresar =====================

        } catch (Exception e) {
            e.printStackTrace();
            return dato;
        } finally {
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Find-or-create for a grupo_aulas row keyed by period and the exact aula string. It inserts a
     * row with cantidad set to cant_aula and state '1' only when no row exists, then reads the id
     * back. Matching compares the whole string, so '3,7' and '7,3' become two separate groups.
     * Returns the id, or 0 on failure.
     */
    @Override
    public int registrarGrupoAula(int codPeriodo,String cadenaAulas,int cant_aula,String codigo) throws Exception {
        String base = "horario";
        int codGrupoAula=0;
        Connection cnx = null;
        try {
            cnx=MySqlDAOFactory.obtenerConexion(base);
            Statement st=cnx.createStatement();
            int cantidad=0;
            String querySelect="SELECT count(*) as cant FROM grupo_aulas WHERE cod_per='"+codPeriodo+"' and cad_aul='"+cadenaAulas+"' ";
            ResultSet rs=st.executeQuery(querySelect);
            if(rs.next()){
                cantidad=rs.getInt("cant");
            }
            if(cantidad==0){
            String queryInsert="INSERT INTO grupo_aulas (cod_per, cad_aul, cantidad, est_gru_aul) VALUES ('"+codPeriodo+"', '"+cadenaAulas+"', "+cant_aula+", '1');";
            st.executeUpdate(queryInsert);
            }
            // Reading the id back by the same key works whether the row was just inserted or
            // already existed. If several rows share the key, the first one returned is used.
            String querySelect2=" SELECT cod_gru_aul FROM grupo_aulas WHERE cod_per='"+codPeriodo+"' and cad_aul='"+cadenaAulas+"' ";
            ResultSet rs2=st.executeQuery(querySelect2);
            if(rs2.next()){codGrupoAula=rs2.getInt("cod_gru_aul");}
            
        } catch (Exception e) {
            e.printStackTrace();
            return codGrupoAula;
        } finally {
            if (cnx != null) cnx.close();
         }
        return codGrupoAula;
    }

    /**
     * Loads an active grupo_horario (est_gru '1') by code and copies its cadena and max_gru;
     * nom_gru is selected but not stored. An inactive or unknown code leaves the Horario as
     * created.
     */
    @Override
    public Horario consultarCadenaGH(String codigo) throws Exception {
        String base = "horario";
        Horario horario = new Horario();
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String query = "SELECT nom_gru,max_gru,cadena FROM grupo_horario WHERE cod_gru='"+codigo+"' and est_gru='1' ";
            ResultSet rs = st.executeQuery(query);
             if(rs.next()) {
                horario.setCadena(rs.getString("cadena"));
                horario.setMaxGrupo(rs.getInt("max_gru"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return horario;
        } finally {
            if (cnx != null) cnx.close();
        }
        return horario;
    }

    /**
     * Finds the period's active grupo_aulas whose comma-separated cad_aul contains the aula as a
     * whole element: equal to it, or found in the middle, at the end or at the start. Example with
     * aula '12': '5,12,40', '5,12' and '12,40' match, while '112,5' and '5,120' do not, because
     * each pattern keeps a comma or the string edge beside the code. A list written with spaces
     * after the commas does not match.
     */
    @Override
    public ArrayList<Horario> listaGrupoAulas(String aula,String periodo) throws Exception {
        String base = "horario";
        ArrayList<Horario> lista = new ArrayList<>();
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
           String query="SELECT cod_gru_aul,cad_aul,cantidad FROM grupo_aulas "
                   + "WHERE cod_per='"+periodo+"' "
                   + "     AND (cad_aul = '"+aula+"' or cad_aul LIKE '%,"+aula+",%' or cad_aul LIKE '%,"+aula+"' or cad_aul LIKE '"+aula+",%') and est_gru_aul='1' ";
            System.out.println("xxxx>> "+query);
            ResultSet rs = st.executeQuery(query);
            while (rs.next()) {
                Horario horario = new Horario();
                horario.setGA_codigoGrupoAula(rs.getString("cod_gru_aul"));
                horario.setGA_cadena(rs.getString("cad_aul"));
                horario.setGA_cantidad(rs.getString("cantidad"));
                  lista.add(horario);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return lista;
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Deletes each grupo_aulas of the period that contains the aula (same element matching as
     * listaGrupoAulas, whatever its state) and that no assignment row references through
     * cod_gru_aul. It returns the cad_aul of a referenced group, or "0" when none is referenced.
     * When several groups are referenced, the last one in result order wins.
     */
    @Override
    public String limbiarGrupoAulasVacias(String aula,String periodo) throws Exception {
        String base = "horario";
        String llenoAula="0";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();
            String vacioAula="0";
            // The LEFT JOIN keeps groups without assignments, which then have a NULL codAula that
            // IFNULL turns into 'vacio'. GROUP BY collapses the many assignments of a group into
            // one row.
            String queryLimpiar="SELECT g.cod_gru_aul,IF(IFNULL(h.codAula,'vacio')='vacio','vacio','lleno') as dato, g.cad_aul FROM grupo_aulas as g " 
                    + " LEFT JOIN horario_curso_docente as h on h.cod_gru_aul= g.cod_gru_aul  " 
                    + "WHERE  g.cod_per='"+periodo+"' and (g.cad_aul = '"+aula+"' or g.cad_aul LIKE '%,"+aula+",%' or g.cad_aul LIKE '%,"+aula+"' or g.cad_aul LIKE '"+aula+",%')  "
                    + "GROUP BY g.cod_gru_aul";
            ResultSet rs1 = st.executeQuery(queryLimpiar);
            while (rs1.next()) {
                if(rs1.getString("dato").equals("lleno")){
                    llenoAula=rs1.getString("cad_aul");
                }else {
                // Ids are appended after a leading "0", so the IN list below is never empty. No
                // empty groups gives IN (0); groups 7 and 9 give IN (0,7,9).
                vacioAula=vacioAula+","+rs1.getString("cod_gru_aul");
                }
            }
            System.out.println("vacio "+vacioAula);
            System.out.println("lleno "+llenoAula);
            String delete="DELETE FROM grupo_aulas WHERE cod_gru_aul in ("+vacioAula+") ";
            System.out.println("--->>> "+delete);
            st.executeUpdate(delete);
        } catch (Exception e) {
            e.printStackTrace();
            return llenoAula;
        } finally {
            if (cnx != null) cnx.close();
        }
        return llenoAula;
    }

    /**
     * Deletes the course from each listed aula in one period with a single parameterised DELETE.
     * Codes may be separated by '#' or ','. After every '#' becomes ',', the string is split; for
     * example '12#15,20' gives 12, 15 and 20, each trimmed when bound. Returns the number of
     * deleted rows, or the initial 1 if anything throws. Unlike the single-row and whole-aula
     * deletes, no historial_horario rows are written.
     */
    @Override
    public int eliminarMasivo(String codAulas, String codCur,String periodo) throws Exception {
        int dato=1;
        String base = "horario";
        Connection cnx = null;
        try {
            cnx=MySqlDAOFactory.obtenerConexion(base);
            codAulas=codAulas.replace("#", ",");
            String[] aulas = codAulas.split(",");
            String query="DELETE FROM horario_curso_docente WHERE cod_cur=? and cod_per=? and codAula in ("+MySqlDocenteDAO.marcadores(aulas)+")";
            System.out.println(query);
            PreparedStatement ps=cnx.prepareStatement(query);
            ps.setString(1, codCur);
            ps.setString(2, periodo);
            // Parameters 1 and 2 are course and period, so aula i binds at position i + 3. The IN
            // list that marcadores builds must therefore supply exactly aulas.length markers.
            for (int i = 0; i < aulas.length; i++) {
                ps.setString(i + 3, aulas[i].trim());
            }
            dato=ps.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            return dato;
        } finally {
            if (cnx != null) cnx.close();
         }
        return dato;
    }

    /**
     * Resolves a teacher's surname and name from a code. Codes starting with 'P' are read from
     * personal in the 'nuevo' base after every 'P' is removed. Other codes are read from
     * sacoolive3.profesor joined through horario_curso_docente, so a teacher with no assignment
     * rows gets no name even if present in profesor. The charAt test runs outside any try: an
     * empty code throws StringIndexOutOfBoundsException and a null code throws
     * NullPointerException, both to the caller.
     */
    @Override
    public Horario nombreDocente(String codigoDocente) throws Exception {
        String base = "horario";
        String base2 = "nuevo";
        Horario horario = new Horario();
        String primerCaracterDocente = "" + codigoDocente.charAt(0);
        if (!primerCaracterDocente.equals("P")) {
            Connection cnx = null;
            try {
                cnx = MySqlDAOFactory.obtenerConexion(base);
                Statement st = cnx.createStatement();
                // The join yields one row per assignment of the teacher, all with the same name,
                // so reading only the first row is enough.
                String query = "SELECT pro.apellido,pro.nombre  FROM horario_curso_docente AS hr "
                        + " INNER JOIN sacoolive3.profesor as pro ON pro.codprofesor=hr.cod_doc WHERE  pro.codprofesor='" + codigoDocente + "' ";

                System.out.println("CONSULTAR DATOS DEL HORARIO PARTE 2: " + query);
                ResultSet rs2 = st.executeQuery(query);
                if (rs2.next()) {
                    horario.setH_apellidosDocente(rs2.getString("apellido"));
                    horario.setH_nombreDocente(rs2.getString("nombre"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                return horario;
            } finally {
                if (cnx != null) cnx.close();
            }
        } else {
            String codDOcenteP = codigoDocente.replace("P", "");
            Connection cnx2 = null;
            try {
                cnx2 = MySqlDAOFactory.obtenerConexion(base2);
                Statement st2 = cnx2.createStatement();
                String query2 = "SELECT apellido,nombre FROM personal WHERE codper = '" + codDOcenteP + "'";

                ResultSet rs3 = st2.executeQuery(query2);
                if (rs3.next()) {
                    horario.setH_apellidosDocente(rs3.getString("apellido"));
                    horario.setH_nombreDocente(rs3.getString("nombre"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                return horario;
            } finally {
                if (cnx2 != null) cnx2.close();
            }
        }
        return horario;
    }

    /**
     * Summarises a teacher's active (est_hcd '1') assignments in a period as one row per day,
     * sede, course, level and turn. The turn is shortened to 'M', 'T' or 'N' for the three named
     * descriptions and to 'X' for any other.
     */
    @Override
    public ArrayList<Horario> horarioDocenteReducido(String codDocente, String periodo) throws Exception {
        ArrayList<Horario> lista = new ArrayList<>();
        String base = "horario";
        Connection cnx = null;
        try {
            cnx = MySqlDAOFactory.obtenerConexion(base);
            Statement st = cnx.createStatement();

            // GTS is a correlated subquery: for the same sede, day, course, teacher and period, it
            // joins the code of every section taught using GROUP_CONCAT's default comma separator.
            // It reads nivel.abrnivel from the outer row. For 'SEC' each piece is grade, plus
            // grade type unless 'REG', plus section. Otherwise the grade is also dropped when
            // 'REG', and a present grade type gets a trailing '-'. Example, non-SEC with grade
            // 'REG', type 'X', section 'A': 'X-A'. The subquery does not filter by level or turn,
            // so rows that differ only in those share the same GTS.
            String query ="SELECT curso.cod_pla,hcd.dia,aula.codlocal,sede.des_loc,hcd.cod_cur,curso.nom_cur,nivel.abrnivel,turno.codturno,"
                    + "     IF(turno.desturno='MAÑANA','M',IF(turno.desturno='TARDE','T',IF(turno.desturno='NOCHE','N','X'))) AS desturno," 
                    + " (     SELECT        "
                    + "IF(nivel.abrnivel='SEC'            "
                    + ",GROUP_CONCAT(grado.abrGrado,IF(tipo_grado.abrTipGrado='REG','',tipo_grado.abrTipGrado),seccion.desseccion)            "
                    + ",GROUP_CONCAT(IF(grado.abrGrado='REG','',grado.abrGrado),IF(tipo_grado.abrTipGrado='REG','',CONCAT(tipo_grado.abrTipGrado,'-')),seccion.desseccion)        "
                    + ")   FROM horario_curso_docente AS h1    "
                    + "INNER JOIN aula as aula1 ON h1.codAula = aula1.codaula    "
                    + "INNER JOIN tipo_grado ON tipo_grado.codtipogrado = aula1.codtipogrado "
                    + "   INNER JOIN grado ON grado.codgrado = aula1.codgrado   "
                    + " INNER JOIN seccion ON seccion.codseccion = aula1.codseccion "
                    + "   WHERE   aula1.codlocal=aula.codlocal AND h1.dia=hcd.dia and h1.cod_cur=hcd.cod_cur AND "
                    + "            h1.cod_doc = '" + codDocente + "' "
                    + "AND h1.cod_per = '" + periodo + "' AND h1.est_hcd='1' "
                    + ") as GTS "                     
                    + "FROM horario_curso_docente as hcd "
                    + "INNER JOIN aula on aula.codaula=hcd.codAula "
                    + "INNER JOIN sede ON aula.codlocal = sede.cod_loc "
                    + "INNER JOIN nivel ON nivel.codnivel = aula.codnivel "
                    + "INNER JOIN turno ON turno.codturno = aula.codturno "
                    + "INNER JOIN curso ON curso.cod_cur = hcd.cod_cur "
                    + "WHERE hcd.cod_doc = '" + codDocente + "' AND hcd.cod_per = '" + periodo + "' AND hcd.est_hcd='1' "
                    + "GROUP BY hcd.dia,aula.codlocal,hcd.cod_cur,nivel.abrnivel,turno.desturno";
                    System.out.println("--zx-2-xxzz--->> " + query);
            ResultSet rs = st.executeQuery(query);
            // One Horario per grouped row, holding the abbreviated level and turn rather than
            // their full descriptions.
            while (rs.next()) {
                Horario horario = new Horario();
                horario.setDia_HorarioCursoDoc(rs.getString("dia"));
                horario.setCodidoCurso_HorarioCursoDoc(rs.getString("cod_cur"));
                horario.setNombreCurso(rs.getString("nom_cur"));
                horario.setNombreSede(rs.getString("des_loc"));
                horario.setCodigoSede(rs.getString("codlocal"));
                horario.setNombreNivel(rs.getString("abrnivel"));  
                horario.setCodigoPlana(rs.getString("cod_pla"));
                horario.setCodigoTurno(rs.getString("codturno"));
                horario.setNombreTurno(rs.getString("desturno"));
                horario.setGTS(rs.getString("GTS"));                    
                lista.add(horario);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return lista;
        } finally {
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Finds the group of the aula's assignments in the period and returns that grupo_horario's
     * cadena and max_gru; with several groups, only the first grouped row is used. Unlike the
     * other methods it has no catch and gets its connection before the try. A failed connection or
     * query therefore reaches the caller as an exception, while finally still closes a connection
     * that was opened.
     */
    @Override
    public Horario consultarCadenaGH(String codigoAula, String codigoPeriodoAcademico) throws Exception {
        String base = "horario";
        Connection cnx=MySqlDAOFactory.obtenerConexion(base);
        try {
        Statement st=cnx.createStatement();
        String query="SELECT hcd.codGru,gh.nom_gru,gh.max_gru,gh.cadena FROM horario_curso_docente as hcd "
                + "INNER JOIN grupo_horario as gh ON gh.cod_gru=hcd.codGru "
                + "WHERE hcd.codAula='"+codigoAula+"' and hcd.cod_per='"+codigoPeriodoAcademico+"' "
                + "GROUP BY hcd.codGru";
        System.out.println("consultarCadenaGH==> "+query);
        ResultSet rs=st.executeQuery(query);
        Horario horario=new Horario();
        // With no matching assignment, or a group absent from grupo_horario, the Horario is
        // returned as created.
        if(rs.next()){
            horario.setCadena(rs.getString("cadena"));
            horario.setMaxGrupo(rs.getInt("max_gru"));
        }
        return horario;
        } finally {
            if (cnx != null) cnx.close();
        }
    }
    
}
