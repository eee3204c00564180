/*
 * Reads and writes zones in the zona table of the "horario" database, together with the link
 * tables zona_sede, zona_docente and zona_ubigeo. The class has no fields, so each method is an
 * independent round trip: it gets a connection from MySqlDAOFactory.obtenerConexion, runs one or
 * two statements, maps the columns onto Zona beans or a count, and closes the connection. A zone's
 * state lives in est_zon. registrarZonas creates zones with '1', cambiarEstado writes any value it
 * is given, and listarZonasActivas returns only rows whose state is '1'. registrarZonaDocente
 * finds a teacher's zone through zona_ubigeo, so removing a mapping with eliminarZonaUbigeo
 * changes the zone that later registrations store.
 */
package pe.cysarex.horario.MySqlDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import pe.cysarex.horario.Beans.Zona;
import pe.cysarex.horario.DAO.ZonaDAO;

/**
 * Each method opens its own connection to the "horario" base and closes it in finally. Exceptions
 * inside the try are printed and not rethrown, so callers get the default result (empty list, 0 or
 * an empty Zona) instead of an error. validarCantidadUsoZona, cambiarEstado and
 * consultarDocentesAsignadosZona rethrow them instead.
 */
public class MysqlZonaDAO implements ZonaDAO{
    /**
     * Returns every zone row in whatever order the database yields, since there is no ORDER BY,
     * whatever its state. If reading fails partway, the rows already added are still returned.
     */
    @Override
	public ArrayList<Zona> listarZonas() throws Exception	{
        ArrayList<Zona> lista=new ArrayList<>();
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            Statement st;
            st=cnx.createStatement();            
            //capturando registros de la base de datos
            String query="SELECT zona.cod_zon, zona.nom_zon, zona.est_zon FROM zona ";           
            ResultSet rs = st.executeQuery(query);
            while(rs.next()){
            	Zona zona= new Zona();
                zona.setCodigoZona(rs.getString("cod_zon"));
                zona.setNombreZona(rs.getString("nom_zon"));
                zona.setEstadoZona(rs.getInt("est_zon"));
                lista.add(zona);
            }            
        }catch(Exception e){
            e.printStackTrace();
        }finally{            
            // The close call sits outside the catch, so an SQLException from close itself does
            // propagate to the caller, even in the methods that otherwise swallow errors.
            if (cnx != null) cnx.close();
        }
        return lista;
    }

    /**
     * Returns how many zones already carry this exact name. Only when that count is 0 is an insert
     * attempted. For example, if "Norte" exists once, the result is 1 and nothing is written. If
     * the insert itself fails, the error is printed and the result is still 0.
     */
    @Override
	public int registrarZonas(String nombreZona) throws Exception	{
        int dato=0;
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            PreparedStatement st;
            //capturando registros de la base de datos
            String queryConsulta="SELECT count(*) as cant FROM zona WHERE nom_zon=?;";
            st=cnx.prepareStatement(queryConsulta);
            st.setString(1, nombreZona);
            ResultSet rs = st.executeQuery();                        
            // COUNT(*) always yields exactly one row, so this loop runs once and leaves the count
            // in dato.
            while(rs.next()){
                //si es mayor a cero es porque ya existe en la base de datos
                dato=rs.getInt("cant");
            }
            if(dato==0){
                //insertando a la base de datos el registro
                String queryInsert="INSERT INTO zona (nom_zon,est_zon) VALUES (?,'1');";            
                PreparedStatement stInsert=cnx.prepareStatement(queryInsert);
                stInsert.setString(1, nombreZona);
                stInsert.executeUpdate();
            }            
        }catch(Exception e){
            e.printStackTrace();
        }finally{            
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Only the name is filled in. If no row matches the code, or the query fails, the caller gets
     * a Zona on which no setter was called, never null.
     */
    @Override
	public Zona NombreZonas(String codigoZona) throws Exception	{
        String base="horario";
        Zona zona= new Zona();
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            PreparedStatement st;
            String query="SELECT nom_zon FROM zona where cod_zon = ?;";
            // This prints the SQL text with its placeholder, not the code that is bound to it.
            System.out.println(query);
            st=cnx.prepareStatement(query);
            st.setString(1, codigoZona);
            ResultSet rs = st.executeQuery();

            if(rs.next()){
                zona.setNombreZona(rs.getString("nom_zon"));
            }           
        }catch(Exception e){
            e.printStackTrace();
        }finally{            
            if (cnx != null) cnx.close();
        }
        return zona;
    }

    /**
     * Returns the row count from executeUpdate: 0 when the code matches no zone or when the update
     * fails. Unlike registrarZonas, it does not check for duplicate names.
     */
    @Override
	public int actualizarZona(String codigoZona,String nombreZona) throws Exception {
 
    	int dato=0;
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            PreparedStatement st;            
            //actualizando registro de la base de datos
            String queryInsert="UPDATE zona set nom_zon=? where cod_zon=?";
            st=cnx.prepareStatement(queryInsert);
            st.setString(1, nombreZona);
            st.setString(2, codigoZona);
            dato=st.executeUpdate();            
        }catch(Exception e){
            e.printStackTrace();
        }finally{            
            if (cnx != null) cnx.close();
        }
        return dato;
    }

    /**
     * Counts only zona_sede rows for this zone with est_zon_loc = 1. A result above 0 means the
     * zone still has active links there.
     */
    @Override
	public int validarCantidadUsoZona(String codigoZona) throws Exception{
        int dato=0;
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            PreparedStatement st;
            //capturando registros de la base de datos
            String queryConsulta="SELECT COUNT(*) as cant FROM zona_sede WHERE cod_zon=? and est_zon_loc=1";
            st=cnx.prepareStatement(queryConsulta);
            st.setString(1, codigoZona);
            ResultSet rs = st.executeQuery();                        
            while(rs.next()){
                //si es mayor a cero es porque ya existe en la base de datos
                dato=rs.getInt("cant");
            }               
        }catch(Exception e){
            e.printStackTrace();
            throw e;
        }finally{            
            if (cnx != null) cnx.close();
        }
        return dato;        
    }

    /**
     * The state value is written exactly as given. An unknown code updates no rows and is not
     * reported, because the row count is discarded.
     */
    @Override
    public void cambiarEstado(String dato,String codigoZona) throws Exception{
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            PreparedStatement st;
            String queryInsert="UPDATE zona SET est_zon=? WHERE cod_zon=?;"; 
            st=cnx.prepareStatement(queryInsert);
            st.setString(1, dato);
            st.setString(2, codigoZona);
            st.executeUpdate();            
        }catch(Exception e){
            e.printStackTrace();
            throw e;
        }finally{            
            if (cnx != null) cnx.close();
        }                
    }

    @Override
	public ArrayList<Zona> listarZonasActivas() throws Exception	{
        ArrayList<Zona> lista=new ArrayList<Zona>();
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            Statement st;
            st=cnx.createStatement();            
            //capturando registros de la base de datos
            String query="SELECT zona.cod_zon, zona.nom_zon, zona.est_zon FROM zona WHERE zona.est_zon='1' ORDER BY zona.nom_zon ";
            System.out.println("listarZonasActivas "+query);
            ResultSet rs = st.executeQuery(query);                     
            while(rs.next()){
            	Zona zona= new Zona();
                zona.setCodigoZona(rs.getString("cod_zon"));
                zona.setNombreZona(rs.getString("nom_zon"));
                zona.setEstadoZona(rs.getInt("est_zon"));
                lista.add(zona);
            }            
        }catch(Exception e){
            e.printStackTrace();
        }finally{            
            if (cnx != null) cnx.close();
        }
        return lista;
    }

	/**
	 * Looks up the zone mapped to the department/province/district triple and inserts one
	 * zona_docente row with state '1'. If no mapping is found, cod_zon 0 is stored. It returns the
	 * executeUpdate count, or 0 on failure.
	 */
	@Override
	public int registrarZonaDocente(String codDocente, int codDepartamento, 
			int codProvincia, int codDistrito) throws SQLException {
		int dato=0;		
        int codigoZona=0;
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            Statement st;
            st=cnx.createStatement();            
            //capturando registros de la base de datos
            String queryConsultar="SELECT zu.cod_zon FROM zona_ubigeo AS zu INNER JOIN zona AS z ON z.cod_zon = zu.cod_zon"+
            		" WHERE zu.cod_dep = '"+codDepartamento+"' AND zu.cod_pro='"+codProvincia+"' AND zu.cod_dis='"+codDistrito+"' ";
            ResultSet rs = st.executeQuery(queryConsultar);
            // Only the first matching row is used. With several mappings for one triple and no
            // ORDER BY, which zone wins depends on the database's row order.
            if(rs.next()) {
            	codigoZona=rs.getInt("cod_zon");
            }
            
            String insert="";            
            // In both branches the zone code is concatenated into the SQL text, while the teacher
            // code and the three location codes are bound as parameters.
            if(codigoZona==0){
            	insert="INSERT INTO zona_docente (cod_zon, cod_doc, est_zon_doc, cod_dep, cod_pro, cod_dis) VALUES ('"+(0)+"', ?, '1', ?, ?, ?)";
            }else{
            	insert="INSERT INTO zona_docente (cod_zon, cod_doc, est_zon_doc, cod_dep, cod_pro, cod_dis) VALUES ('"+codigoZona+"', ?, '1', ?, ?, ?)";
            }            
            PreparedStatement stInsert=cnx.prepareStatement(insert);
            stInsert.setString(1, codDocente);
            stInsert.setInt(2, codDepartamento);
            stInsert.setInt(3, codProvincia);
            stInsert.setInt(4, codDistrito);
            dato=stInsert.executeUpdate();
            System.out.println("registrarZonaDocente "+insert);
        }catch(Exception e){
            e.printStackTrace();
        }finally{            
            if (cnx != null) cnx.close();
        }
        return dato;
	}

	/**
	 * Counts zona_docente rows for the location triple, whatever their zone or est_zon_doc value.
	 * Errors are rethrown rather than turned into 0.
	 */
	@Override
	public int consultarDocentesAsignadosZona(String codDepartamento,
			String codProvincia, String codigoDistrito, String codigoZona) throws Exception{
		int cantidad=0;
    	String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);            
            PreparedStatement st;
            String query="SELECT COUNT(*) as cantidad FROM zona_docente WHERE zona_docente.cod_dep = ? AND " +
            		"zona_docente.cod_pro = ? AND "+
            		"zona_docente.cod_dis = ?";
            System.out.println("consultarDocentesAsignadosZona "+query);
            st=cnx.prepareStatement(query);
            st.setString(1, codDepartamento);
            st.setString(2, codProvincia);
            st.setString(3, codigoDistrito);
            ResultSet rs=st.executeQuery();
            if(rs.next()){
            	cantidad=rs.getInt("cantidad");
            }            
        }catch(Exception err){
            err.printStackTrace();
            throw err;
        }finally{
            if (cnx != null) cnx.close();
        }    	
    	return cantidad;  
	}

	/**
	 * Deletes only rows matching all four codes and returns how many were removed, or 0 if the
	 * delete fails.
	 */
	@Override
	public int eliminarDocentesAsignadosZona(String codDepartamento,
			String codProvincia, String codigoDistrito, String codigoZona) throws Exception{
		int dato=0;
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            PreparedStatement st;
            //eliminando registros de la base de datos
            String query="DELETE FROM zona_docente WHERE cod_dep =? AND cod_pro =?" +
            		" AND cod_dis=? AND cod_zon=?";
            System.out.println("eliminarDocentesAsignadosZona "+query);
            st=cnx.prepareStatement(query);
            st.setString(1, codDepartamento);
            st.setString(2, codProvincia);
            st.setString(3, codigoDistrito);
            st.setString(4, codigoZona);
            dato=st.executeUpdate();
        }catch(Exception e){
            e.printStackTrace();
        }finally{            
            if (cnx != null) cnx.close();
        }
        return dato;
	}

	/**
	 * Removes the zone mapping for this triple and returns the deleted count. Afterwards,
	 * registrarZonaDocente no longer resolves that district to this zone.
	 */
	@Override
	public int eliminarZonaUbigeo(String codDepartamento, String codProvincia,
			String codigoDistrito, String codigoZona) throws Exception{
		int dato=0;
        String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);
            PreparedStatement st;
            //eliminando registros de la base de datos
            String query="DELETE FROM zona_ubigeo WHERE cod_dep =? AND cod_pro =?" +
            		" AND cod_dis=? AND cod_zon=?";
            System.out.println("eliminarZonaUbigeo "+query);
            st=cnx.prepareStatement(query);
            st.setString(1, codDepartamento);
            st.setString(2, codProvincia);
            st.setString(3, codigoDistrito);
            st.setString(4, codigoZona);
            dato=st.executeUpdate();
        }catch(Exception e){
            e.printStackTrace();
        }finally{            
            if (cnx != null) cnx.close();
        }
        return dato;
	}

	/**
	 * Returns the total number of zona_docente rows in every zone and state, or 0 if the query
	 * fails.
	 */
	@Override
	public int cantidadZonaDocente() throws Exception{
		int cantidad=0;
    	String base="horario";
        Connection cnx=null;
        try{
            cnx=MySqlDAOFactory.obtenerConexion(base);            
            Statement st;
            st=cnx.createStatement();
            String query="SELECT COUNT(*) AS cantidad FROM zona_docente";
            ResultSet rs=st.executeQuery(query);
            if(rs.next()){
            	cantidad=rs.getInt("cantidad");
            }            
        }catch(Exception err){
            err.printStackTrace();
        }finally{
            if (cnx != null) cnx.close();
        }    	
    	return cantidad;
	}    
}
