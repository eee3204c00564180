/*
 * Reads and writes the block and schedule-group tables through JDBC. Blocks (bloque) own detail
 * rows (detbloque), each giving a slot's order, start, end and minutes, and each detail row points
 * at a grupo_bloque group. Separately, grupo_horario holds schedule groups numbered per max_gru,
 * and horario_grupo assigns groups to classrooms (codaula). The registration methods insert a
 * grupo_bloque row, read back its generated key and stamp it on every detbloque row parsed from a
 * "#"- and "-"-delimited string; the query methods then find those rows by block, group, turno or
 * classroom. Each call gets its own connection from MySqlDAOFactory.obtenerConexion, so methods
 * keep no state between calls and can run in any order.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.Bloque;
import pe.cysarex.horario.Beans.Grupo;
import pe.cysarex.horario.DAO.BloqueDAO;

/**
 * Data access for blocks, their detail rows (detbloque) and the two kinds of group (grupo_bloque,
 * grupo_horario), all read from the "horario" database. Every method opens its own connection and
 * closes it in finally. Except in registrarBloque(codBlo, codDet, codTurno), which rolls back and
 * rethrows, and in the other registrarBloque overloads, actualizarDetalleBloque, estado and
 * registrarGrupoHorario, which rethrow, errors inside the try are printed and swallowed, so a
 * failed query returns an empty list, an empty bean or 0 rather than throwing.
 */
public class MySqlBloqueDAO implements BloqueDAO {

	/**
	 * Returns only blocks whose estBloq is 1, filling just code and name on each bean; column
	 * labels are read with the "bloque." prefix exactly as they appear in the select list.
	 */
	@Override
	public ArrayList<Bloque> cargarBloque() throws Exception {
		ArrayList<Bloque> lista=new ArrayList<Bloque>();
		String base="horario";
		Connection cnx=null;
		try {
			cnx=MySqlDAOFactory.obtenerConexion(base);
			Statement st=cnx.createStatement();
			String  query="select bloque.codBlo, bloque.nomBloq from bloque WHERE bloque.estBloq = 1";
			ResultSet rs=st.executeQuery(query);
			while(rs.next()) {
				Bloque bloque=new Bloque();
				bloque.setCod_blo(rs.getInt("bloque.codBlo"));
				bloque.setNom_blo(rs.getString("bloque.nomBloq"));
				lista.add(bloque);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		finally {
			if (cnx != null) cnx.close();
		}
		return lista;
	}

	/**
	 * Finds the groups a block uses in two steps: it collects the distinct codGru values of the
	 * block's detbloque rows, then loads those groups from grupo_bloque.
	 */
	@Override
	public ArrayList<Bloque> BusquedaBloque(String cod) throws Exception {
		ArrayList<Bloque> lista=new ArrayList<Bloque>();
		String base="horario";
		Connection cnx=null;
		try {
			cnx=MySqlDAOFactory.obtenerConexion(base);
			// This plain Statement serves only the second query, whose IN list is built by
			// concatenating the codes the first query returned.
			Statement st=cnx.createStatement();
			// The list starts with "0" so the IN clause is never empty: with no detail rows the
			// second query runs "in (0)", and with groups 3 and 7 it runs "in (0,3,7)".
			String codigos="0";
			String query="SELECT DISTINCT db.codBlo,db.codGru FROM detbloque as db WHERE db.codBlo=?";
			PreparedStatement ps=cnx.prepareStatement(query);
			ps.setString(1, cod);
			ResultSet rs=ps.executeQuery();
			while(rs.next()) {codigos+=","+rs.getString("codGru");	}	
			
			String query2="SELECT codGru,nomGrup,estGru FROM grupo_bloque WHERE codGru in ("+codigos+")";
			System.out.println(query2);
			ResultSet rs2=st.executeQuery(query2);
			while(rs2.next()) {
				Bloque bloque=new Bloque();
				bloque.setCod_gru(rs2.getString("codGru"));
				bloque.setNom_gru(rs2.getString("nomGrup"));
				bloque.setEst_gru(rs2.getString("estGru"));
				lista.add(bloque);
			}
			
		}catch(Exception e) {
			e.printStackTrace();
		}
		finally {
			if (cnx != null) cnx.close();
		}
		return lista;
	}

	/**
	 * Inserts a single detbloque row, with Nombre going into ordBlo; estdet and codGru are not set
	 * by this insert, so they take whatever the table gives them.
	 */
	@Override
	public void registrarBloque( String codBlo, String Nombre,String horaIni,String horaFin,String Cant) throws Exception {
		String base="horario";
		Connection cnx=null;
		try {
			cnx=MySqlDAOFactory.obtenerConexion(base);
			
						String queryInsert="INSERT INTO detbloque (codBlo,ordBlo,HorIni, HorFin, CanMin)"
								+ "  VALUES (?,?,?,?,?);";
						PreparedStatement ps=cnx.prepareStatement(queryInsert);
						ps.setString(1, codBlo);
						ps.setString(2, Nombre);
						ps.setString(3, horaIni);
						ps.setString(4, horaFin);
						ps.setString(5, Cant);
						ps.executeUpdate();
			
		}catch(Exception e) {
			e.printStackTrace();
			throw e;
		}
		finally {
			if (cnx != null) cnx.close();
		}	
		
	}

	/**
	 * Creates a new grupo_bloque row with no turno, then attaches to it one detbloque row per
	 * detail in codDet. No transaction is opened here.
	 */
	@Override
	public void registrarBloque(String codBlo,String codDet) throws Exception {
		String base="horario";
		Connection cnx=null;
		try {
			cnx=MySqlDAOFactory.obtenerConexion(base);
			Statement st=cnx.createStatement();
			String cant="select count(*) as Cantidad  from grupo_bloque";
			ResultSet rs=st.executeQuery(cant);
			int cantidadGrupo=0;
			if(rs.next()) {
				cantidadGrupo=rs.getInt("Cantidad");
			}
			// The group number is the current row count of grupo_bloque plus one. With 4 existing
			// groups and codBlo "2", the name is "Bloque 2 - Grupo 5", and every detail row below
			// gets the key the insert generated for the group.
			int correlativoBlo=cantidadGrupo+1;
			String	nomG		=	"Bloque "+codBlo+" - Grupo "+correlativoBlo;
			String queryInsert2="INSERT INTO grupo_bloque (nomGrup,estGru)"
					+ "  VALUES (?,'1');";
			// Generated keys are requested so that the group's new codGru can be read back and
			// written into each detail row.
			PreparedStatement ps2=cnx.prepareStatement(queryInsert2, Statement.RETURN_GENERATED_KEYS);
			ps2.setString(1, nomG);
			ps2.executeUpdate();
			ResultSet rsClave=ps2.getGeneratedKeys();
			// If no key comes back, correlativoBlo keeps the count-plus-one value, and the details
			// are linked to that number instead.
			if(rsClave.next()) {
				correlativoBlo=rsClave.getInt(1);
			}
			
			// codDet: detalles separados por "#", campos de cada detalle separados por "-"
			String array[] = codDet. split ("#") ;
			
			for(int i=0;i<array.length;i++) {
				// Each detail needs at least four fields, in the order
				// ordBlo-HorIni-HorFin-CanMin, for example "1-08:00-08:45-45#2-08:45-09:30-45". If
				// a detail has fewer fields, the out-of-bounds error is printed and rethrown below,
				// and the group and any details inserted before it are not undone here.
				String array2[]=array[i].split("-");
				
				String queryInsert="INSERT INTO detbloque (codBlo,ordBlo,HorIni, HorFin, CanMin, estdet, codGru)"
						+ "  VALUES (?,?,?,?,?,'1',?);";
				PreparedStatement ps=cnx.prepareStatement(queryInsert);
				ps.setString(1, codBlo);
				ps.setString(2, array2[0]);
				ps.setString(3, array2[1]);
				ps.setString(4, array2[2]);
				ps.setString(5, array2[3]);
				ps.setInt(6, correlativoBlo);
				ps.executeUpdate();
				System.out.println(queryInsert);
			}
			
		}catch(Exception e) {
			e.printStackTrace();
			throw e;
		}
		finally {
			if (cnx != null) cnx.close();
		}
	}

	/**
	 * Returns the active slots (estdet '1') of one grupo_bloque, sorted by ordBlo so the list
	 * follows slot order, although ordBlo itself is not copied into the beans.
	 */
	@Override
	public ArrayList<Bloque> consultarDetalleBloque( String codigoGrupo) throws Exception {
		ArrayList<Bloque> lista = new ArrayList<Bloque>();
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			String query= "SELECT codDetBlo,codBlo,HorIni,HorFin,CanMin FROM detbloque WHERE codGru=? and estdet='1' ORDER BY ordBlo";
			System.out.println("(2)-- (((consultarDetalleBloque))) ---->>>  "+query);
			PreparedStatement ps = cnx.prepareStatement(query);
			ps.setString(1, codigoGrupo);
			ResultSet rs=ps.executeQuery();
			while(rs.next()) {
				Bloque bloque=new Bloque();
				bloque.setCod_blo(rs.getInt("codBlo"));
				bloque.setCod_det_blo(rs.getInt("codDetBlo"));
				bloque.setHor_ini(rs.getString("HorIni"));
				bloque.setHor_fin(rs.getString("HorFin"));
				bloque.setCan_min(rs.getInt("CanMin"));
				lista.add(bloque);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		finally {
			if (cnx != null) cnx.close();
		}
		return lista;
	}

	/**
	 * Returns one bean per distinct block/group pair of the given block, with block name, state,
	 * group name and turno. Because the query joins through detbloque, a group with no detail rows
	 * for this block is left out, and DISTINCT collapses a group's many slot rows into one.
	 */
	@Override
	public ArrayList<Bloque> BusquedaListaBloque(String codigoBloque) throws Exception {
		ArrayList<Bloque> lista=new ArrayList<Bloque>();
		String base="horario";
		Connection cnx=null;
		try {
			cnx=MySqlDAOFactory.obtenerConexion(base);
			String  query="SELECT DISTINCT bloque.codBlo, bloque.nomBloq, bloque.estBloq,detbloque.codGru, grupo_bloque.nomGrup,grupo_bloque.codTurno FROM bloque INNER JOIN detbloque ON bloque.codBlo = detbloque.codBlo INNER JOIN grupo_bloque ON grupo_bloque.codGru = detbloque.codGru WHERE bloque.codBlo=?";
					System.out.println(query);
			PreparedStatement ps=cnx.prepareStatement(query);
			ps.setString(1, codigoBloque);
			ResultSet rs=ps.executeQuery();
			while(rs.next()) {
				Bloque bloque=new Bloque();
				bloque.setCod_blo(rs.getInt("codBlo"));
				bloque.setCod_gru(rs.getString("codGru"));
				bloque.setNom_blo(rs.getString("nomBloq"));
				bloque.setEst_blo(rs.getInt("estBloq"));
				bloque.setNom_gru(rs.getString("nomGrup"));
				bloque.setTur_gru(rs.getString("codTurno"));
				lista.add(bloque);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		finally {
			if (cnx != null) cnx.close();
		}
		return lista;
	}

	/**
	 * Returns every detail row for one block and group, joined to both names. Unlike
	 * consultarDetalleBloque, it does not filter on estdet or sort the rows, and the ordBlo it
	 * selects is not copied into the beans.
	 */
	@Override
	public ArrayList<Bloque> detallebloque(String codigoBloque, String codigoGrupo) throws Exception {
		ArrayList<Bloque> lista = new ArrayList<Bloque>();
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			String query = "SELECT detbloque.HorIni, detbloque.HorFin, detbloque.CanMin,bloque.codBlo, bloque.nomBloq, detbloque.ordBlo,grupo_bloque.codGru, grupo_bloque.nomGrup, detbloque.codDetBlo FROM detbloque INNER JOIN bloque ON bloque.codBlo = detbloque.codBlo INNER JOIN grupo_bloque ON grupo_bloque.codGru = detbloque.codGru WHERE detbloque.codBlo=? and detbloque.codGru=?";
			System.out.println(query);
			PreparedStatement ps = cnx.prepareStatement(query);
			ps.setString(1, codigoBloque);
			ps.setString(2, codigoGrupo);
			ResultSet rs = ps.executeQuery();
			while(rs.next()) {
				Bloque bloque = new Bloque();
				bloque.setCod_det_blo(rs.getInt("codDetBlo"));
				bloque.setCod_blo(rs.getInt("codBlo"));
				bloque.setCod_gru(rs.getString("codGru"));
				bloque.setCan_min(rs.getInt("CanMin"));
				bloque.setHor_ini(rs.getString("HorIni"));
				bloque.setHor_fin(rs.getString("HorFin"));
				bloque.setNom_blo(rs.getString("nomBloq"));
				bloque.setNom_gru(rs.getString("nomGrup"));
				lista.add(bloque);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		finally {
			if (cnx != null) cnx.close();
		}
		return lista;
	}

	@Override
	public void actualizarDetalleBloque( String bloqueDetalle) throws Exception {
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			
			// Details use the same separators as registration, but each needs five fields. Field 0
			// is not read, fields 1 to 3 become HorIni, HorFin and CanMin, and field 4 is the
			// codDetBlo to update. For example, "1-08:00-08:45-45-12" updates row 12. A detail
			// with fewer fields throws, and updates already made earlier in the string remain.
			String array[]=bloqueDetalle.split("#");
			for(int i=0;i<array.length;i++) {
				String array2[]=array[i].split("-");

				String queryInsert="UPDATE detbloque SET  HorIni=?, HorFin=?, CanMin=? where codDetBlo=?";
				PreparedStatement ps = cnx.prepareStatement(queryInsert);
				ps.setString(1, array2[1]);
				ps.setString(2, array2[2]);
				ps.setString(3, array2[3]);
				ps.setString(4, array2[4]);
				// A codDetBlo that matches no row updates nothing, and no error is raised.
				ps.executeUpdate();
				System.out.println(queryInsert);
			}
		
		}catch(Exception e) {
			e.printStackTrace();
			throw e;
		}
		finally {
			if (cnx != null) cnx.close();
		}		
	}

	/**
	 * Returns how many horario_grupo rows are assigned the given group, 0 when none are; the loop
	 * reads the single row the COUNT produces.
	 */
	@Override
	public int estado( String codGrupo) throws Exception {
		int dato = 0;
		String base = "horario";
		Connection cnx = null;
		
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			String cantidad="SELECT COUNT(*) as cantidad FROM horario_grupo WHERE horario_grupo.cod_gru = ?";
			PreparedStatement ps = cnx.prepareStatement(cantidad);
			ps.setString(1, codGrupo);
			ResultSet rs = ps.executeQuery();
			while(rs.next()) {
				dato = rs.getInt("cantidad");
			}
		}catch(Exception e) {
			e.printStackTrace();
			throw e;
		}
		finally {
			if (cnx != null) cnx.close();
		}
		return dato;
	}

	/**
	 * Lists every detail row of every block with its block and group names, with no state filter.
	 * Ordering by codGru keeps each group's rows next to each other.
	 */
	@Override
	public ArrayList<Bloque> mostrarBloques() throws Exception {
		ArrayList<Bloque> lista = new ArrayList<Bloque>();
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			Statement st = cnx.createStatement();
			String query = "SELECT detbloque.codBlo, detbloque.codGru,detbloque.CanMin,detbloque.HorFin, detbloque.HorIni, detbloque.ordBlo,detbloque.codDetBlo, grupo_bloque.nomGrup, bloque.nomBloq FROM bloque INNER JOIN detbloque ON detbloque.codBlo = bloque.codBlo INNER JOIN grupo_bloque ON detbloque.codGru = grupo_bloque.codGru order by detbloque.codGru";
			ResultSet rs = st.executeQuery(query);
			while(rs.next()) {
				Bloque bloque = new Bloque();
				bloque.setCod_det_blo(rs.getInt("codDetBlo"));
				bloque.setCod_blo(rs.getInt("codBlo"));
				bloque.setCod_gru(rs.getString("codGru"));
				bloque.setCan_min(rs.getInt("CanMin"));
				bloque.setHor_ini(rs.getString("HorIni"));
				bloque.setHor_fin(rs.getString("HorFin"));
				bloque.setNom_blo(rs.getString("nomBloq"));
				bloque.setNom_gru(rs.getString("nomGrup"));
				lista.add(bloque);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}
		return lista;
	}
	//codigo para recojer informacion los horarios,turno,etc...
	@Override
	public void registrarBloque(String codBlo, String codDet, String codTurno) throws Exception {
		// Works like the two-argument overload but also stores codTurno on the new group and
		// commits the group and all its details together.
		String base="horario";
		Connection cnx=null;
		try {
			cnx=MySqlDAOFactory.obtenerConexion(base);
			Statement st=cnx.createStatement();
			String cant="select count(*) as Cantidad  from grupo_bloque";
			ResultSet rs=st.executeQuery(cant);
			int cantidadGrupo=0;
			if(rs.next()) {
				cantidadGrupo=rs.getInt("Cantidad");
			}
			// The name numbers the group by the row count plus one ("Bloque <codBlo> - Grupo 5"
			// after 4 groups); the details get the key the insert generated for the group.
			int correlativoBlo=cantidadGrupo+1;
			String	nomG		=	"Bloque "+codBlo+" - Grupo "+correlativoBlo;
			// Auto-commit is switched off only after the count query, so the count is read outside
			// the transaction; every insert from here on is committed together at the commit
			// below.
			cnx.setAutoCommit(false);
			String queryInsert2="INSERT INTO grupo_bloque (nomGrup,codTurno,estGru)"
					+ "  VALUES (?,?,'1');";
			PreparedStatement ps2=cnx.prepareStatement(queryInsert2, Statement.RETURN_GENERATED_KEYS);
			ps2.setString(1, nomG);
			ps2.setString(2, codTurno);
			ps2.executeUpdate();
			ResultSet rsClave=ps2.getGeneratedKeys();
			// As in the other overload, if no key is returned the details are linked to the
			// count-plus-one number.
			if(rsClave.next()) {
				correlativoBlo=rsClave.getInt(1);
			}
			
			String array[] = codDet. split ("#") ;
			
			for(int i=0;i<array.length;i++) {
				String array2[]=array[i].split("-");
				
				String queryInsert="INSERT INTO detbloque (codBlo,ordBlo,HorIni, HorFin, CanMin, estdet, codGru)"
						+ "  VALUES (?,?,?,?,?,'1',?);";
				PreparedStatement ps=cnx.prepareStatement(queryInsert);
				ps.setString(1, codBlo);
				ps.setString(2, array2[0]);
				ps.setString(3, array2[1]);
				ps.setString(4, array2[2]);
				ps.setString(5, array2[3]);
				ps.setInt(6, correlativoBlo);
				ps.executeUpdate();
			}
			cnx.commit();
		}catch(Exception e) {
			e.printStackTrace();
			// The rollback runs only when auto-commit is already off, that is, when the failure
			// came after the transaction began. A failure while connecting or counting is only
			// printed and rethrown.
			if(cnx!=null && !cnx.getAutoCommit()) {
				cnx.rollback();
			}
			throw e;
		}
		finally {
			if (cnx != null) cnx.close();
		}		
	}

	/**
	 * Looks up the group assigned to a classroom in horario_grupo and the block its detail rows
	 * belong to. When several rows match, each one overwrites the bean, so the last row read wins.
	 * When none match, the bean is returned with nothing set by this method.
	 */
	@Override
	public Bloque consultarDatosGrupoBloque(String codigoAula) throws Exception {
		String base = "horario";
		Bloque bloque = new Bloque();
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			String query ="SELECT DISTINCT h.codaula,h.cod_gru,d.codBlo  FROM horario_grupo as h  INNER JOIN detbloque as d on d.codGru=h.cod_gru WHERE h.codaula=?";
			PreparedStatement ps = cnx.prepareStatement(query);
			ps.setString(1, codigoAula);
			ResultSet rs = ps.executeQuery();
			while(rs.next()) {
				bloque.setCod_blo(rs.getInt("codBlo"));
				bloque.setCod_gru(rs.getString("cod_gru"));
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}
		return bloque;
	}

	/**
	 * Points every horario_grupo row of the classroom at codigoGrupo and returns the number of
	 * rows changed, which is 0 when the classroom has no rows or the update fails.
	 */
	@Override
	public int editarGrupoBloqAsignado(String codigoAula, String codigoGrupo) throws Exception {
		int dato = 0;
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			String queryUpdate = "UPDATE horario_grupo SET cod_gru=? WHERE codaula=?";
			PreparedStatement ps = cnx.prepareStatement(queryUpdate);
			ps.setString(1, codigoGrupo);
			ps.setString(2, codigoAula);
			dato = ps.executeUpdate();
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}
		return dato;
	}

	/**
	 * Counts bloque rows whose codBlo equals the argument, so any nonzero result means that code
	 * exists.
	 */
	@Override
	public int consultaBloque(String cantidad) throws Exception {
		int dato = 0 ;
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			String query = "SELECT count(*) as cant FROM bloque WHERE codBlo=?";
			PreparedStatement ps = cnx.prepareStatement(query);
			ps.setString(1, cantidad);
			ResultSet rs = ps.executeQuery();
			if(rs.next()) {
				dato=rs.getInt("cant");
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}
		return dato;

	}

	/**
	 * Counts grupo_horario rows with this max_gru across all years and states, unlike
	 * BusquedaListaBloqueHorario, which keeps only active rows of the current year.
	 */
	@Override
	public int consultaGrupo(String bloque) throws Exception {
		int dato = 0 ;
		String base = "horario";
		Connection cnx = null;
		try {
			cnx = MySqlDAOFactory.obtenerConexion(base);
			String query = "select count(*) as cant from grupo_horario WHERE max_gru=?";
			System.out.println(query);
			PreparedStatement ps = cnx.prepareStatement(query);
			ps.setString(1, bloque);
			ResultSet rs = ps.executeQuery();
			if(rs.next()) {
				dato=rs.getInt("cant");
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}
		return dato;
	}	
	/**
	 * Reads turno, name and state of one grupo_bloque; a code with no row leaves the bean
	 * unfilled.
	 */
	@Override
	public Bloque consultarTurno(String grupo) throws Exception {
		String base="horario";
		Bloque bloque=new Bloque();
		Connection cnx=null;
		try {
			cnx=MySqlDAOFactory.obtenerConexion(base);
			String query="SELECT codTurno,nomGrup,estGru FROM grupo_bloque WHERE codGru=?";
			PreparedStatement ps=cnx.prepareStatement(query);
			ps.setString(1, grupo);
			ResultSet rs=ps.executeQuery();
			while(rs.next()) {
				bloque.setTur_gru(rs.getString("codTurno"));
				bloque.setNom_gru(rs.getString("nomGrup"));
				bloque.setEst_gru(rs.getString("estGru"));
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}
		return bloque;
	
	}

	/**
	 * Does the same two-step lookup as the one-argument overload, then keeps only groups whose
	 * codTurno matches. The turno is bound as a parameter, while the code list is still
	 * concatenated.
	 */
	@Override
	public ArrayList<Bloque> BusquedaBloque(String blque, String turno) throws Exception {
		ArrayList<Bloque> lista=new ArrayList<Bloque>();
		String base="horario";
		Connection cnx=null;
		try {
			cnx=MySqlDAOFactory.obtenerConexion(base);
			// The "0" seed keeps the IN list valid when the block has no detail rows; in that case
			// no group with a real code is returned.
			String codigos="0";
			String query="SELECT DISTINCT db.codBlo,db.codGru FROM detbloque as db WHERE db.codBlo=?";
			PreparedStatement ps=cnx.prepareStatement(query);
			ps.setString(1, blque);
			ResultSet rs=ps.executeQuery();
			while(rs.next()) {codigos+=","+rs.getString("codGru");	}	
			
			String query2="SELECT codGru,nomGrup,estGru FROM grupo_bloque WHERE codGru in ("+codigos+") and codTurno=?";
			System.out.println(query2);
			PreparedStatement ps2=cnx.prepareStatement(query2);
			ps2.setString(1, turno);
			ResultSet rs2=ps2.executeQuery();
			while(rs2.next()) {
				Bloque bloque=new Bloque();
				bloque.setCod_gru(rs2.getString("codGru"));
				bloque.setNom_gru(rs2.getString("nomGrup"));
				bloque.setEst_gru(rs2.getString("estGru"));
				lista.add(bloque);
			}	
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}
		return lista;
	}

	@Override
	public int registrarGrupoHorario(String cadena,String cantMax) throws Exception {
		String base="horario";
		int dato=0;
		Connection cnx=null;
		try {
			cnx=MySqlDAOFactory.obtenerConexion(base);
			int correlativo=0;
			// Numbering is kept per max_gru value: the first group for a value gets correlativo 1,
			// and existing values 1 and 2 give 3, named "Bloque 4 - Grupo 3" for cantMax "4".
			String consulta="SELECT IFNULL(MAX(correlativo),0)+1 as cant FROM grupo_horario WHERE max_gru=?";
			PreparedStatement ps=cnx.prepareStatement(consulta);
			ps.setString(1, cantMax);
			ResultSet rs=ps.executeQuery();
			if(rs.next()) {
				correlativo=rs.getInt("cant");
			}
			
			// The name repeats cantMax and the per-value number, for example "Bloque 4 - Grupo 3".
			String nomGru 	=	"Bloque "+cantMax+" - Grupo "+correlativo;
			// anio is filled by the database with the current year, the same value
			// BusquedaListaBloqueHorario filters on; est_gru starts at '1'.
			String queryInsert	= "INSERT INTO grupo_horario (nom_gru, max_gru,correlativo, cadena,anio, est_gru) VALUES (?, ?,?, ?, YEAR(CURDATE()),'1')";
			System.out.println("insertGH --> "+queryInsert);
			PreparedStatement ps2=cnx.prepareStatement(queryInsert);
			ps2.setString(1, nomGru);
			ps2.setString(2, cantMax);
			ps2.setInt(3, correlativo);
			ps2.setString(4, cadena);
			// executeUpdate returns the number of rows inserted, so a successful single insert
			// yields 1.
			dato = ps2.executeUpdate(); 
		}catch(Exception e) {
			e.printStackTrace();
			throw e;
		}finally {
			if (cnx != null) cnx.close();
		}
		return dato;
	}

	/**
	 * Returns the active grupo_horario rows (est_gru '1') for one max_gru value, limited to the
	 * current year.
	 */
	@Override
	public ArrayList<Grupo> BusquedaListaBloqueHorario(String bloque) throws Exception {
		ArrayList<Grupo> lista=new ArrayList<Grupo>();
		String base="horario";
		Connection cnx=null;
		try {
			cnx=MySqlDAOFactory.obtenerConexion(base);
			String query="SELECT cod_gru,nom_gru,max_gru,cadena,est_gru,anio FROM grupo_horario WHERE max_gru=? and est_gru='1' and anio=YEAR(CURDATE()) ORDER BY anio DESC ";
			PreparedStatement ps=cnx.prepareStatement(query);
			ps.setString(1, bloque);
			ResultSet rs=ps.executeQuery();
			while(rs.next()) {
				Grupo grupo=new Grupo();
				grupo.setCodigo(rs.getInt("cod_gru"));
				grupo.setNombreGrupo(rs.getString("nom_gru"));
				grupo.setMaximoGrupo(rs.getString("max_gru"));
				grupo.setCadena(rs.getString("cadena"));
				grupo.setEstado(rs.getInt("est_gru"));
				grupo.setAnio(rs.getString("anio"));
				lista.add(grupo);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}
		return lista;
	}

	@Override
	public int EditarGrupoHorario(String cadena,String cantMax,String codigo) throws Exception {
		String base="horario";
		int dato=0;
		Connection cnx=null;
		try {
			cnx=MySqlDAOFactory.obtenerConexion(base);
			int correlativo=0;
			// If the group already has this max_gru, the inner select returns its current
			// correlativo and the number is kept. Otherwise IFNULL falls back to the next free
			// number for the new value. For example, group 9 with max_gru "4" and correlativo 2
			// edited with cantMax "4" keeps 2; edited with cantMax "5", where correlativos 1 and 3
			// exist, it gets 4.
			String consulta="SELECT IFNULL((SELECT correlativo FROM grupo_horario WHERE cod_gru=? AND max_gru=?),IFNULL(MAX(correlativo),0)+1) as cant FROM grupo_horario WHERE max_gru=?";
			System.out.println(consulta);
			PreparedStatement ps=cnx.prepareStatement(consulta);
			ps.setString(1, codigo);
			ps.setString(2, cantMax);
			ps.setString(3, cantMax);
			ResultSet rs=ps.executeQuery();
			if(rs.next()) {
				correlativo=rs.getInt("cant");
			}
			// The name is rebuilt from cantMax and the chosen number, so it stays in step with
			// max_gru and correlativo.
			String nomGru 	=	"Bloque "+cantMax+" - Grupo "+correlativo;
			String queryUpdate	= "UPDATE grupo_horario SET correlativo=? , nom_gru=?, max_gru=?, cadena=? WHERE cod_gru=?";
			System.out.println("UpdateGH --> "+queryUpdate);
			PreparedStatement ps2=cnx.prepareStatement(queryUpdate);
			ps2.setInt(1, correlativo);
			ps2.setString(2, nomGru);
			ps2.setString(3, cantMax);
			ps2.setString(4, cadena);
			ps2.setString(5, codigo);
			// Returns the number of rows updated, which is 0 when no row has that cod_gru.
			dato = ps2.executeUpdate(); 
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}
		return dato;
	}

	/**
	 * Loads one active grupo_horario row by code, without anio. An inactive or missing code
	 * returns a Grupo that this method has not filled.
	 */
	@Override
	public Grupo BusquedaDatosBloqueHorario(String codigo) throws Exception {
		Grupo grupo=new Grupo();
		String base="horario";
		Connection cnx=null;
		try {
			cnx=MySqlDAOFactory.obtenerConexion(base);
			String query="SELECT cod_gru,nom_gru,max_gru,cadena,est_gru FROM grupo_horario WHERE cod_gru=? and est_gru='1'";
			PreparedStatement ps=cnx.prepareStatement(query);
			ps.setString(1, codigo);
			ResultSet rs=ps.executeQuery();
			if(rs.next()) {
				grupo.setCodigo(rs.getInt("cod_gru"));
				grupo.setNombreGrupo(rs.getString("nom_gru"));
				grupo.setMaximoGrupo(rs.getString("max_gru"));
				grupo.setCadena(rs.getString("cadena"));
				grupo.setEstado(rs.getInt("est_gru"));
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if (cnx != null) cnx.close();
		}
		return grupo;
	}

}
