/*
 * Hands callers the general Bloque list by mapping cargarBloque onto the DAO's
 * cargarBloqueGeneral, using a DAO from the MySQL factory created per instance; a failure is
 * printed and yields null.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.BloquePrimariaInicial;
import pe.cysarex.horario.DAO.BloqueInicialPrimariaDAO;
import pe.cysarex.horario.DAO.DAOFactory;

public class BloquePriIniServices {
	
	
	DAOFactory fabrica = DAOFactory.getDAOFactory(DAOFactory.MYSQL);
	BloqueInicialPrimariaDAO objBloquePriDAO = fabrica.getBloqueInicialPrimariaDAO();
	
	public ArrayList<BloquePrimariaInicial> cargarBloque(){
		ArrayList<BloquePrimariaInicial> lista = null;
		try{
			lista = objBloquePriDAO.cargarBloqueGeneral();
        }catch(Exception e){
           e.printStackTrace();
        }		
		return lista;
	};


    
   
     
  
}
