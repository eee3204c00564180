/*
 * Gives the rest of the program one object through which teacher reads and writes reach the
 * DocenteDAO supplied by the DAOFactory.MYSQL factory. Each instance builds its own factory and
 * DAO reference in field initializers, and those two references are its only state, so the methods
 * can be called in any order. Arguments reach the DAO unchanged and results come back unchanged.
 * Methods differ only in what a failure turns into: a null list, 0, an empty string, a freshly
 * built Docente, or, for four methods, a wrapping RuntimeException.
 */
package pe.cysarex.horario.Services;

import java.util.ArrayList;

import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.DAO.DAOFactory;
import pe.cysarex.horario.DAO.DocenteDAO;

/**
 * Service facade over DocenteDAO. Every method passes its arguments to the DAO method of the same
 * or a similar name. Most methods catch any exception, print it, and replace it with a default
 * return value, so callers have to tell a failure apart from that default. The clash checks and
 * cantidadCoordinadorAsignado and actualizarDatos print it and rethrow it unchecked instead.
 */
public class DocenteServices {
	/**
	 * Looked up once for each instance during construction; neither field is static, so every new
	 * DocenteServices asks DAOFactory again.
	 */
	DAOFactory fabrica = DAOFactory.getDAOFactory(DAOFactory.MYSQL);
	
	/**
	 * Must stay below fabrica: field initializers run in source order, so if this line came first,
	 * fabrica would still be null and construction would fail with a NullPointerException.
	 */
	DocenteDAO objDocenteDAO = fabrica.getDocenteDAO();
	
	/**
	 * Nothing to do here, because both fields are already set by their initializers before this
	 * body runs.
	 */
	public DocenteServices(){
		
	}
	
	/**
	 * Returns the DAO's full list as it is; if the DAO throws, lista is still null, so callers
	 * must check for null before iterating or reading its size.
	 */
	public ArrayList<Docente> listaDocentes() {
		ArrayList<Docente> lista = null;
		
		try {
			lista = objDocenteDAO.listaDocentes();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return lista;
	}
	
	
	/**
	 * Same as the no-argument listing but filtered by apellido, which is forwarded as given,
	 * whether null or empty; a failure yields null.
	 */
	public ArrayList<Docente> listaDocentes(String apellido) {
        ArrayList<Docente> lista = null;
        
        try {
            lista = objDocenteDAO.listaDocentes(apellido);
        } catch (Exception e) {
            e.printStackTrace();
        }
       
        return lista;
    
	}
      
		
	
	/**
	 * Forwards to the DAO method with the same spelling, listarDocenteScundaria; a failure returns
	 * null, not an empty list.
	 */
	public ArrayList<Docente> listarDocenteScundaria() {
		ArrayList<Docente> lista = null;
		
		try {
			lista = objDocenteDAO.listarDocenteScundaria();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return lista;
	}
	
	/**
	 * The Docente created below is returned only when the DAO throws, so on failure callers get a
	 * bean in whatever state Docente's no-argument constructor leaves it, not null; on success the
	 * DAO's object replaces it.
	 */
	public Docente NombreDocente(String cod) {
		Docente docente = new Docente();;
		
		try {
			docente = objDocenteDAO.NombreDocente(cod);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return docente;
	}
	
	/**
	 * Overload of the unfiltered secondary listing that adds the apellido filter; null on failure.
	 */
	public ArrayList<Docente> listarDocenteScundaria(String apellido) {
		ArrayList<Docente> lista = null;
		
		try {
			lista = objDocenteDAO.listarDocenteScundaria(apellido);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return lista;
	}

	/**
	 * inicio and cantidad are not checked here, so a call with (apellido, 20, 10) reaches the DAO
	 * with exactly those three values, negative values included; null on failure.
	 */
	public ArrayList<Docente> buscarUsuarioDocente(String apellido, int inicio, int cantidad) {
		ArrayList<Docente> lista = null;
		
		try {
			lista = objDocenteDAO.buscarUsuarioDocente(apellido, inicio, cantidad);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return lista;
	}
	
	/**
	 * Unpaged form of the search above; it returns null when the DAO throws.
	 */
	public ArrayList<Docente> buscarUsuarioDocente(String apellido) {
		ArrayList<Docente> lista = null;
		
		try {
			lista = objDocenteDAO.buscarUsuarioDocente(apellido);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return lista;
	}
	
	

	/**
	 * Returns the DAO list unchanged, or null if the DAO throws.
	 */
	public ArrayList<Docente> listarTodoUsuDocente() {
		ArrayList<Docente> lista = null;
		
		try {
			lista = objDocenteDAO.listarTodoUsuDocente();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return lista;
	}
	
	/**
	 * As in NombreDocente, a DAO exception leaves the locally built Docente as the result, so
	 * callers cannot use a null check to detect failure.
	 */
	public Docente datosDocente(String codigoDocente) {
		Docente docente = new Docente();;
		
		try {
			docente = objDocenteDAO.datosDocente(codigoDocente);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return docente;
	}
	
	/**
	 * Forwards to the DAO's six-argument registroDatos, not to a method named registrarDatos; the
	 * DAO's int is passed through, and a thrown exception also gives 0, so a caller cannot tell a
	 * DAO result of 0 from a failure.
	 */
	public int registrarDatos(String codDocente, String telefono, String mail, int cod_dep, int cod_pro, int cod_dis) {
		int dato = 0;
		
		try {
			dato = objDocenteDAO.registroDatos(codDocente, telefono, mail, cod_dep, cod_pro, cod_dis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return dato;
	}
	
	/**
	 * Returns a list even though it takes a single teacher code; null on failure.
	 */
	public ArrayList<Docente> consultarDatos(String codDocente) {
		ArrayList<Docente> lista = null;
		
		try {
			lista = objDocenteDAO.consultarDatos(codDocente);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return lista;
	}
	
	/**
	 * A failed update is rethrown unchecked.
	 */
	public void actualizarDatos(String codDocente, String telefono, String zona, String mail) {
		// The trace is printed here, and the original exception is kept as the cause of the
		// RuntimeException, so callers can reach it with getCause().
		try {
			objDocenteDAO.actualizarDatos(codDocente, telefono, zona, mail);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
	}
	
	/**
	 * A count for one teacher code; 0 comes back both when the DAO reports 0 and when it throws.
	 */
	public int cantidadDocenteDatos(String codDocente) {
		int dato = 0;
		
		try {
			dato = objDocenteDAO.cantidadDocenteDatos(codDocente);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return dato;
	}
	
	/**
	 * Six-argument edit counterpart of registrarDatos, with the same parameter order; the DAO
	 * result is passed through, or 0 on failure.
	 */
	public int registrarDatosEdit(String codDocente, String telefono, String mail, int cod_dep, int cod_pro, int cod_dis) {
		int dato = 0;
		
		try {
			dato = objDocenteDAO.registrarDatosEdit(codDocente, telefono, mail, cod_dep, cod_pro, cod_dis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return dato;
	}
	
	/**
	 * No-argument form of the three consultarCodigoDocentesHorario overloads; each of them returns
	 * null on failure.
	 */
	public ArrayList<Docente> consultarCodigoDocentesHorario() {
        ArrayList<Docente> lista = null;
        
        try {
            lista = objDocenteDAO.consultarCodigoDocentesHorario();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return lista;
    }
	
	/**
	 * Paged overload that forwards inicio and cantidad without checks, as buscarUsuarioDocente
	 * does; null on failure.
	 */
	public ArrayList<Docente> listaDocentes(String apellido, int inicio, int cantidad) {
        ArrayList<Docente> lista = null;
        
        try {
            lista = objDocenteDAO.listaDocentes(apellido, inicio, cantidad);
        } catch (Exception e) {
            e.printStackTrace();
        }
       
        return lista;
    
	}
	
	/**
	 * Rethrows any failure unchecked, so a failed check never reads as the DAO returning 0.
	 */
	public int verificarCruces(String codDocente, String codigoArea) {
		// This initial 0 is returned only if the DAO itself returns 0, because every exception
		// leaves through the throw below.
		int dato = 0;
		
		try {
			dato = objDocenteDAO.verificarCruces(codDocente, codigoArea);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
		return dato;
	}
	
	    /**
	     * Count counterpart of the apellido listing; a failure returns 0, the same as a DAO result
	     * of 0.
	     */
	    public int cantListaDocente(String apellidoDocente) {
        int dato = 0;
        
        try {
            dato = objDocenteDAO.cantListaDocente(apellidoDocente);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        
        return dato;
        
	    }
	    
	    
	    /**
	     * Eight-argument form that also forwards cel and dir after the three location codes;
	     * unlike the six-argument registrarDatos, it keeps the DAO's own method name.
	     */
	    public int registroDatos(String codDocente, String telefono, String mail, int cod_dep,
				int cod_pro, int cod_dis,String cel, String dir) {
	    	
		int dato = 0;
		
    	try {
			dato = objDocenteDAO.registroDatos(codDocente, telefono, mail,cod_dep,cod_pro,cod_dis,cel,dir);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return dato;
    }

    /**
     * Eight-argument edit variant that forwards cel and dir after the location codes; 0 on
     * failure.
     */
    public int registrarDatosEdit(String codDocente, String telefono, String mail, int cod_dep, int cod_pro, int cod_dis,String cel, String dir) {
		int dato = 0;
		 
		try {
			dato = objDocenteDAO.registrarDatosEdit(codDocente, telefono, mail, cod_dep, cod_pro, cod_dis, cel, dir);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return dato;
    }

    /**
     * Filters by periodo only; null on failure.
     */
    public ArrayList<Docente> consultarCodigoDocentesHorario(String periodo) {
        ArrayList<Docente> lista = null;
        
        try {
            lista = objDocenteDAO.consultarCodigoDocentesHorario(periodo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return lista;
    }
    
    /**
     * Adds a plana filter to the periodo filter of the overload above; null on failure.
     */
    public ArrayList<Docente> consultarCodigoDocentesHorario(String periodo, String plana) {
        ArrayList<Docente> lista = null;
        
        try {
            lista = objDocenteDAO.consultarCodigoDocentesHorario(periodo, plana);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return lista;
    }
    
    
    /**
     * Forwards codcurso unchanged; null on failure.
     */
    public ArrayList<Docente> cargarDocentePrimaria(String codcurso) {
    	ArrayList<Docente> lista = null;
		
		try {
			lista = objDocenteDAO.cargarDocentePrimaria(codcurso);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return lista;
    }
    
    
    /**
     * Returns a single Docente for a local, not a list; on a DAO exception the bean built below
     * comes back.
     */
    public Docente listarDocenteSede(String local) {
        Docente docente = new Docente();;
		
		try {
			docente = objDocenteDAO.listarDocenteSede(local);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return docente;
    }
    
    /**
     * Both codes go to the DAO in the order received; null on failure.
     */
    public ArrayList<Docente> listarDocSecPri(String codPri, String codSec) {
        ArrayList<Docente> lista = null;
        
        try {
            lista = objDocenteDAO.listarDocSecPri(codPri, codSec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return lista;
    }
    
    
    /**
     * All six values go to the DAO as given, with no validation here; the DAO's int result is
     * returned, or 0 on failure.
     */
    public int registrarInforme(String cod_doc, String nom_doc, String mot, String arg,
			String cod_sed, String nom_sed) {
		int dato = 0;
		
		try {
			dato = objDocenteDAO.registrarInforme(cod_doc, nom_doc, mot, arg, cod_sed, nom_sed);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return dato;
    }
    
    /**
     * Takes no filter; null on failure.
     */
    public ArrayList<Docente> listarBandeja() {
        ArrayList<Docente> lista = null;
        
        try {
            lista = objDocenteDAO.listarBandeja();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return lista;
    }
    
    
    /**
     * The DAO's int result is passed through, or 0 on failure.
     */
    public int registrarRespuesta(String codInforme, String accion) {
		int dato = 0;
		
		try {
			dato = objDocenteDAO.registrarRespuesta(codInforme, accion);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return dato;
	}
    
    /**
     * Returns an empty string on failure, so an empty result alone does not show that the DAO
     * answered.
     */
    public String verEstado(String codDocente, String local) {
		String dato = "";
		
		try {
			dato = objDocenteDAO.verEstado(codDocente, local);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return dato;
	}
    
    public ArrayList<Docente> listarEncuestas() {
		ArrayList<Docente> lista = null;
		
		try {
			lista = objDocenteDAO.listarEncuestas();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return lista;
	}
    
    /**
     * Forwards codEnc and returns the DAO's list; null on failure.
     */
    public ArrayList<Docente> migrarPuntaje(String codEnc) {
		ArrayList<Docente> lista = null;
		
		try {
			lista = objDocenteDAO.migrarPuntaje(codEnc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return lista;
	}
    
    
    /**
     * puntaje arrives as a String and is forwarded without parsing, so no number-format check
     * happens in this method.
     */
    public int insertar(String codEnc, String codDoc, String nomDoc,
			String puntaje, String cadenaCurso) {
    	int dato = 0;
		
		try {
			dato = objDocenteDAO.insertar(codEnc, codDoc, nomDoc, puntaje, cadenaCurso);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return dato;
    }
    
    
    public ArrayList<Docente> listarDatosMigrados() {
		ArrayList<Docente> lista = null;
		
		try {
			lista = objDocenteDAO.listarDatosMigrados();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return lista;
	}

    /**
     * Forwards cod_per; null on failure.
     */
    public ArrayList<Docente> listaDocentesSec(String cod_per) {
    	ArrayList<Docente> lista = null;
		
		try {
			lista = objDocenteDAO.listaDocentesSec(cod_per);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return lista;
    }
    
    /**
     * The score is a String passed through unchanged; an empty string on failure.
     */
    public String puntajeDocente(String codDoc) {
		String dato = "";
		
		try {
			dato = objDocenteDAO.puntajeDocente(codDoc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return dato;
	}
    
    
    /**
     * Takes no input; returns the DAO's value, or an empty string if the DAO throws.
     */
    public String consultarCodigoEncuesta() {
    	String dato = "";  
    	
    	try {
    		dato = objDocenteDAO.consultarCodigoEncuesta();
    	} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return dato;
    }
    
    /**
     * All ten values, including the scores and promedio, are Strings forwarded in the same order;
     * promedio is neither computed nor checked against the other scores here.
     */
    public int registrarFichaEvaluacion(String codigoDocente, String nombreDocente, String codigoPeriodoAcademico, String anio, String codigoPeriodo, String puntajeEncuesta, String puntajeAsistencia, String puntajeExamen, String puntajeMateriales, String promedio) {
    	int dato = 0;
    	
    	try {
    		dato = objDocenteDAO.registrarFichaEvaluacion(codigoDocente, nombreDocente, codigoPeriodoAcademico, anio, codigoPeriodo, puntajeEncuesta, puntajeAsistencia, puntajeExamen, puntajeMateriales, promedio);
    	} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return dato;
    }
    
    /**
     * Takes the same ten parameters, in the same order, as registrarFichaEvaluacion; 0 on failure.
     */
    public int actualizarFichaEvaluacion(String codigoDocente, String nombreDocente, String codigoPeriodoAcademico, String anio, String codigoPeriodo, String puntajeEncuesta, String puntajeAsistencia, String puntajeExamen, String puntajeMateriales, String promedio) {
    	int dato = 0;
    	
    	try {
    		dato = objDocenteDAO.actualizarFichaEvaluacion(codigoDocente, nombreDocente, codigoPeriodoAcademico, anio, codigoPeriodo, puntajeEncuesta, puntajeAsistencia, puntajeExamen, puntajeMateriales, promedio);
    	} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return dato;
    }
    
    /**
     * The filas reference goes straight to the DAO, so its rows are read there, not here; 0 on
     * failure.
     */
    public int insertarTemporal(ArrayList<String[]> filas) {
		int dato = 0;
		
		try {
			dato = objDocenteDAO.insertarTemporal(filas);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return dato;
	}
    
    /**
     * First of three filtroDocentesPrimSec overloads; each later one adds one more filter, filtro
     * and then codigoAula. Null on failure.
     */
    public ArrayList<Docente> filtroDocentesPrimSec(String periodo) {
		ArrayList<Docente> lista = null;
		
		try {
			lista = objDocenteDAO.filtroDocentesPrimSec(periodo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return lista;
	}
    
    /**
     * Adds filtro after periodo; null on failure.
     */
    public ArrayList<Docente> filtroDocentesPrimSec(String periodo, String filtro) {
		ArrayList<Docente> lista = null;
		
		try {
			lista = objDocenteDAO.filtroDocentesPrimSec(periodo, filtro);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return lista;
	}

 /**
  * Empty Docente on failure, as in the other single-bean lookups.
  */
 public Docente consultarInforme(String codigoDocente) {
		Docente docente = new Docente();
		try {
			docente = objDocenteDAO.consultarInforme(codigoDocente);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return docente;
	}
  
     /**
      * Paged listing by area and apellido; cantListaDocentePorArea takes the same first two
      * values.
      */
     public ArrayList<Docente> listaDocentesPorArea(String codigoArea, String apellidoDocente, int inicio, int cantidad) {
        ArrayList<Docente> lista = null;
        
        try {
            lista = objDocenteDAO.listaDocentesPorArea(codigoArea, apellidoDocente, inicio, cantidad);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return lista;
    }
    
    /**
     * 0 on failure, the same value as a DAO count of 0.
     */
    public int cantListaDocentePorArea(String codigoArea, String apellidoDocente) {
        int cantidad = 0;
        
        try {
            cantidad = objDocenteDAO.cantListaDocentePorArea(codigoArea, apellidoDocente);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return cantidad;
    }
    
    /**
     * Like verificarCruces, but scoped to one period. A failed check is rethrown the same way.
     */
    public int verificarCrucesPorPeriodo(String codDocente, String codigoArea, String codigoPeriodo) {
    	// Returned only when the DAO returns 0 itself; any exception leaves through the throw
    	// below.
    	int dato = 0;
    	
    	try {
			dato = objDocenteDAO.verificarCrucesPorPeriodo(codDocente, codigoArea, codigoPeriodo);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
    	
    	return dato;
    }
    
    /**
     * Returns the locally built Docente if the DAO throws.
     */
    public Docente consultarDatosDocenteConArea(String codigoDocente, String codigoPeriodo) {
		Docente docente = new Docente();
		try {
			docente = objDocenteDAO.consultarDatosDocenteConArea(codigoDocente, codigoPeriodo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return docente;
	}
    
    /**
     * Adds codigoArea to the lookup above; empty Docente on failure.
     */
    public Docente consultarDatosDocenteConPlana(String codigoDocente, String codigoPeriodo, String codigoArea) {
		Docente docente = new Docente();
		try {
			docente = objDocenteDAO.consultarDatosDocenteConPlana(codigoDocente, codigoPeriodo, codigoArea);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return docente;
	}
    
    /**
     * Forwards plana and period codes; null on failure.
     */
    public ArrayList<Docente> listaDocentesTablaMerito(String codigoPlana, String codigoPeriodoAcademico) {
        ArrayList<Docente> lista = null;
        
        try {
            lista = objDocenteDAO.listaDocentesTablaMerito(codigoPlana, codigoPeriodoAcademico);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return lista;
    }
    
    /**
     * Unpaged overload of listaDocentesPorArea; null on failure.
     */
    public ArrayList<Docente> listaDocentesPorArea(String codigoArea, String apellidoDocente) {
        ArrayList<Docente> lista = null;
        
        try {
            lista = objDocenteDAO.listaDocentesPorArea(codigoArea, apellidoDocente);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return lista;
    }
    
    /**
     * Rethrows any failure unchecked, so a failure never reads as no coordinator assigned.
     */
    public int cantidadCoordinadorAsignado(String codigoArea, String codigoPeriodoAcademico) {
        // As in verificarCruces, this 0 only survives when the DAO returns 0.
        int dato = 0;

        try {
            dato = objDocenteDAO.cantidadCoordinadorAsignado(codigoArea, codigoPeriodoAcademico);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        return dato;
    }
    
    /**
     * 0 on failure, so a DAO error reads the same as a DAO result of 0.
     */
    public int consultarCoordinadorArea(String codigoDocente, String codigoPeriodoAcademico, String codigoArea) {
        int coor = 0;
        
        try {
            coor = objDocenteDAO.consultarCoordinadorArea(codigoDocente, codigoPeriodoAcademico, codigoArea);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return coor;
    }
    
    /**
     * The DAO result is passed through; unlike cantidadCoordinadorAsignado, a failure here is not
     * rethrown and gives 0.
     */
    public int quitarAsignacionCoordinador(String codigoDocente, String codigoPeriodoAcademico, String codigoArea) {
        int dato = 0;
        
        try {
            dato = objDocenteDAO.quitarAsignacionCoordinador(codigoDocente, codigoPeriodoAcademico, codigoArea);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return dato;
    }
    
    /**
     * Same failure handling as quitarAsignacionCoordinador: the exception is printed and 0 is
     * returned.
     */
    public int asignarCoordinador(String codigoDocente, String codigoPeriodoAcademico, String codigoArea) {
        int dato = 0;
        
        try {
            dato = objDocenteDAO.asignarCoordinador(codigoDocente, codigoPeriodoAcademico, codigoArea);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return dato;
    }
    
    /**
     * Not paged; the three filters are forwarded in the order received, and null is returned on
     * failure.
     */
    public ArrayList<Docente> listaDocentesPorPlana(String codigoPlana, String codigoPeriodoAcademico, String apellidoDocente) {
        ArrayList<Docente> lista = null;
        
        try {
            lista = objDocenteDAO.listaDocentesPorPlana(codigoPlana, codigoPeriodoAcademico, apellidoDocente);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return lista;
    }
    
    /**
     * Plana counterpart of cantidadCoordinadorAsignado, but it catches exceptions and returns 0
     * instead of rethrowing, so a failure reads the same as a count of 0.
     */
    public int cantidadCoordinadorAsignadoPlana(String codigoPlana, String codigoPeriodoAcademico) {
        int dato = 0;
        
        try {
            dato = objDocenteDAO.cantidadCoordinadorAsignadoPlana(codigoPlana, codigoPeriodoAcademico);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return dato;
    }
    
    /**
     * 0 on failure, as in consultarCoordinadorArea.
     */
    public int consultarCoordinadorPlana(String codigoDocente, String codigoPeriodoAcademico, String codigoPlana) {
        int coor = 0;
        
        try {
            coor = objDocenteDAO.consultarCoordinadorPlana(codigoDocente, codigoPeriodoAcademico, codigoPlana);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return coor;
    }
    
    /**
     * Plana version of quitarAsignacionCoordinador; 0 on failure.
     */
    public int quitarAsignacionCoordinadorPlana(String codigoDocente, String codigoPeriodoAcademico, String codigoPlana) {
        int dato = 0;
        
        try {
            dato = objDocenteDAO.quitarAsignacionCoordinadorPlana(codigoDocente, codigoPeriodoAcademico, codigoPlana);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return dato;
    }
    
    /**
     * Plana version of asignarCoordinador; 0 on failure.
     */
    public int asignarCoordinadorPlana(String codigoDocente, String codigoPeriodoAcademico, String codigoPlana) {
        int dato = 0;
        
        try {
            dato = objDocenteDAO.asignarCoordinadorPlana(codigoDocente, codigoPeriodoAcademico, codigoPlana);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return dato;
    }
    
    /**
     * Third filtroDocentesPrimSec overload, adding codigoAula after filtro; null on failure.
     */
    public ArrayList<Docente> filtroDocentesPrimSec(String periodo, String filtro, String codigoAula) {
		ArrayList<Docente> lista = null;
		
		try {
			lista = objDocenteDAO.filtroDocentesPrimSec(periodo, filtro, codigoAula);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return lista;
	}
    
}
