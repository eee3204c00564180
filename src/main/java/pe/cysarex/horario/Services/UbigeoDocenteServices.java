/*
 * Loads departamento, provincia and distrito lists through a UbigeoDocenteDAO taken from the MySQL
 * DAOFactory; any exception is printed and the method returns null instead of a list.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.UbigeoDocente;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.UbigeoDocenteDAO;

public class UbigeoDocenteServices {

	DAOFactory fabrica=DAOFactory.getDAOFactory(DAOFactory.MYSQL);

	UbigeoDocenteDAO objUbigeoDocenteDAO=fabrica.getUbigeoDocenteDAO();

	public ArrayList<UbigeoDocente> cargarDepartamento(){
		ArrayList<UbigeoDocente> lista=null;
		try {
			lista=objUbigeoDocenteDAO.cargarDepartamento();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}public ArrayList<UbigeoDocente> cargarProvincia(int codigoDepartamento){
		ArrayList<UbigeoDocente> lista=null;
		try {
			lista=objUbigeoDocenteDAO.cargarProvincia(codigoDepartamento);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}public ArrayList<UbigeoDocente> cargarDistrito(int codigoProv, int codDep){
		ArrayList<UbigeoDocente> lista=null;
		try {
			lista=objUbigeoDocenteDAO.cargarDistrito(codigoProv,codDep);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return lista;
	}



}
