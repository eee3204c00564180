package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import pe.cysarex.horario.Beans.AreaDocente;
import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Beans.UbigeoDocente;
import pe.cysarex.horario.Services.AreaDocenteServices;
import pe.cysarex.horario.Services.DisponibilidadServices;
import pe.cysarex.horario.Services.DocenteServices;
import pe.cysarex.horario.Services.UbigeoDocenteServices;

public class ServletDocente extends HttpServlet {

    private static String escaparHtml(String texto)
    {
        if (texto == null)
        { return null; }
        StringBuilder sb = new StringBuilder(texto.length());
        for (int i = 0; i < texto.length(); i++)
        {
            char c = texto.charAt(i);
            switch (c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private void armarRegistroDatosDocenteEdit(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        DocenteServices servicio = new DocenteServices();
        UbigeoDocenteServices servicios = new UbigeoDocenteServices();
        ArrayList<UbigeoDocente> lista = null;
        String accion = request.getParameter("accion");
        String nombre = request.getParameter("nombre");
        lista = servicios.cargarDepartamento();
        Docente docente = new Docente();
        String codDocente = request.getParameter("codDocente");
        String nomDocente = request.getParameter("nomDocente");
        docente = servicio.datosDocente(codDocente);

        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        String telefono = "";
        String correo ="";
        String direccion="";
        String celular ="";
        int codDepartamento = 0;
        int codProvincia = 0;
        int codDistrito = 0;
        if (docente.getTelefono()==null)
        { telefono =""; }
        else
        { telefono = docente.getTelefono();}
        if (docente.getCorreo() ==null)
          { correo =""; }
        else
         {   correo = docente.getCorreo(); }

        if (docente.getCodigoDep() ==0)
          { codDepartamento =0; }
        else
         {   codDepartamento = docente.getCodigoDep(); }

       if (docente.getCell() ==null)
        { celular =""; }
       else
         { celular = docente.getCell(); }

        if (docente.getDireccion() !=null)
        { direccion = docente.getDireccion(); }

        pw.println("<center>"
                + "<table width='400' border='0'>"
                + "     <tr>"
                + "         <td height='15' colspan='3' ></td>"
                + "     </tr>"
                + "     <tr>"
                + "         <td  colspan='3' align='center'><b>DOCENTE:</b> " + escaparHtml(nomDocente) + " </td>"
                + "     </tr>"
                + "     <tr>"
                + "         <td height='20' colspan='3' ></td>"
                + "     </tr>"
                + "     <tr>"
                + "         <td>Teléfono <font color='red'>*</font></td>"
                + "         <td width='5'></td>"
                + "         <td><input type='text' class='form-control validate[required ,custom[phone], maxSize[15], minSize[7]]' id='txt_new_tel' value='"+escaparHtml(telefono)+"'/></td>"
                + "     </tr>"
                + "     <tr>"
                + "         <td height='15' colspan='3' ></td>"
                + "     </tr>"
                + "     <tr>"
                + "         <td>Celular <font color='red'>*</font></td>"
                + "         <td width='5'></td>"
                + "         <td><input type='text' class='form-control validate[required ,custom[onlyCelular], maxSize[15], minSize[7]]' id='txt_new_celEdit' value='"+escaparHtml(celular)+"'/></td>"
                + "     </tr>"
                + "     <tr>"
                + "         <td colspan='3' height='15'>"
                + "     </tr>"

                + "     <tr>"
                + "         <td>Correo <font color='red'>*</font></td>"
                + "         <td width='5'></td>"
                + "         <td><input type='text' class='form-control validate[required,custom[email]]' id='txt_new_mail' value='"+escaparHtml(correo)+"' /></td>"
                + "     </tr>"
                + "     <tr>"
                + "         <td colspan='3' height='15'>"
                + "     </tr>"
                + "     <tr>"
                + "         <td>Departamento <font color='red'>*</font></td>"
                + "         <td width='5'></td>"
                            );
    pw.println("<td>"
    + "     <span id='divDepartamentoEdit'>"
    + "      <select class='form-control' id='cmbDep' onChange='" + escaparHtml(accion) + "'>"
    + "         <option value=''>[Seleccionar]</option>"
    );

        pw.println(""
    + "       </select> </span></td>"
    + "     </tr>"
    + "      <tr>"
    + "         <td colspan='3' height='15'>"
    + "     </tr>"
    + "     <tr>"
    + "         <td>Provincia <font color='red'>*</font></td>"
    + "         <td width='5'></td>"
    + "         <td>"
    + "     <span id='divProvinciaEdit'>"
    + "      <select class='form-control' id='cmbProv' >"
    + "         <option value=''>[Seleccionar]</option>"
    + "     </select></span> "
    + "</td>"
    + "     </tr>"
    + "     <tr>"
    + "         <td colspan='3' height='15'>"
    + "     </tr>"
    + "     <tr>"
    + "         <td>Distrito <font color='red'>*</font></td>"
    + "         <td width='5'></td>"
    + "         <td>"
    + "     <span id='divDistritoEdit'>"
    + "      <select class='form-control' id='cmbDis' >"
    + "         <option value=''>[Seleccionar]</option>"
    + "     </select> </span></td>"
    + "     </tr>"

    + "     <tr>"
    + "         <td height='20' colspan='3' ></td>"
    + "     </tr>"
    + "     <tr>"
    + "         <td>Dirección <font color='red'>*</font></td>"
    + "         <td width='5'></td>"
    + "         <td><input type='text' class='form-control validate[required]' id='txt_new_dirEdit' value='"+escaparHtml(direccion)+"'/></td>"
    + "     </tr>"
    + "</table>"
    + "</center>");
    }

    private void armarEdicionEspecial(HttpServletRequest request, HttpServletResponse response) throws IOException
     {
          DocenteServices servicios = new DocenteServices();
          DisponibilidadServices serviciosDD = new DisponibilidadServices();
          Docente docente = new Docente();
          String codDoc = request.getParameter("codDoc");
          docente = servicios.NombreDocente(codDoc);
          String cadenaDia = serviciosDD.ConsultaDisponibilidad(codDoc);
          String cadena = "";
          response.setContentType("text/html");
          PrintWriter pw = response.getWriter();
          String TM ="";
          String TT ="";
          String TN ="";
          // Entries come as "turno#dia" separated by '-'; group the days per shift
          String[] arrayGrupo = cadenaDia.split("-");
          for (int i=0; i<arrayGrupo.length; i++)
              {
                  String[] arrayTD = arrayGrupo[i].split("#");
                  if (arrayTD[0].equals("1"))
                  {
                      if (TM.equals(""))
                      {
                          TM = TM + "0-" + arrayTD[1];
                      }
                      else
                      {
                          TM = TM + "-" + arrayTD[1];
                      }
                  }
                  else if (arrayTD[0].equals("2"))
                  {
                       if (TT.equals(""))
                        {
                            TT = TT + "0-" + arrayTD[1];
                        }
                        else
                        {
                             TT = TT + "-" + arrayTD[1];
                        }
                  }
                 else if (arrayTD[0].equals("3"))
                 {
                     if (TN.equals(""))
                         {
                              TN = TN + "0-" +arrayTD[1];
                         }
                         else
                        {
                             TN = TN + "-" +arrayTD[1];
                        }
                  }
              }
          String[] arrayDisponibilidad = {TM,TT,TN};
          String[] arrayHora = {"07:50 a 14:30","15:00 a 19:00 ","19:00 a 22:00","15:00 a 22:00"};
          String[] arrayTurno = {"MAÑANA","TARDE","NOCHE","TARDE-NOCHE"};

          pw.println(""
        + "<div style=\"border: 1px solid #CCCCCC;\">"
        + "                       <div class=\"table-header\">"
        + "                           <table width=\"100%\" >"
        + "             <tbody>"
        + "                 <tr>"
        + "                     <td>DOCENTE: "+escaparHtml(docente.getApe_pro())+", "+escaparHtml(docente.getNom_pro())+"</td>"
        + "                     <td align=\"right\">"
        + "                     </td>"
        + "                     <td width=\"10\"></td>"
        + "                 </tr>"
        + "             </tbody>"
        + "         </table>"
        + "                       </div>"
        + "                       <div>"
        + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">"
        + "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >"
        + "                                   <thead>"
        + "                                       <tr role=\"row\">"
        + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >HORAS</th>"
        + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TURNO</th>"
        + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">LUNES</th>"
        + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MARTES</th>"
        + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MIÉRCOLES</th>"
        + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">JUEVES</th>"
        + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">VIERNES</th>"
        + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">SÁBADO</th>"
        + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TODOS</th>"
        + "                                       </tr>"
        + "                                   </thead>"
        + "                                   <tbody>"
          );
          int dato = 0;
          int turno=0;
          int posicion=1;
        int dia=0;
        for (int i=0; i<3; i++)
        {
            turno = i+1;
            pw.println("<tr ><td align='center'>"+arrayHora[i]+"</td>"
                    + "<td>"+arrayTurno[i]+"</td>"
            );
            for (int j=1; j<=6; j++)
            {
                if (arrayDisponibilidad[i] =="")
                {
                    pw.println("<td align='center' valign='middle'><input type='checkbox' value='"+ turno +"#"+j+"' name='chk_" + posicion + "' /></td>");
                }
                else
                {
                    String[] arrayDias = arrayDisponibilidad[i].split("-");
                        for (int d=0; d<arrayDias.length; d++)
                        {
                            dia = Integer.parseInt(arrayDias[d]);
                            if (j == dia)
                            {
                                dato++;
                            }
                            else
                            {
                                dato+=0;
                            }
                        }
                        // Days that already have a course assigned are shown checked and locked
                        int cantidad = serviciosDD.asignadoDisponibilidad(codDoc, j, turno);
                        if (cantidad > 0)
                        {
                            if (dato == 1)
                            {
                                 if (cadena.equals(""))
                                 {
                                    cadena = turno + "#" + j;
                                 }
                                else
                                 {
                                    cadena = cadena  + "-" + turno + "#" + j;
                                 }
                                 pw.println("<td align='center' valign='middle' style='background-color:#9FCEF8'><input type='checkbox' value='"+ turno +"#"+j+"' name='chk_" + posicion + "' checked disabled /></td>");
                            }
                            else
                            {
                                pw.println("<td align='center' valign='middle'><input type='checkbox' value='"+ turno +"#"+j+"' name='chk_" + posicion + "' /></td>");
                            }

                         }
                         else
                         {
                           if (dato == 1)
                             {

                               pw.println("<td align='center' valign='middle'><input type='checkbox' value='"+ turno +"#"+j+"' name='chk_" + posicion + "' checked /></td>");
                             }
                             else
                             {
                                pw.println("<td align='center' valign='middle'><input type='checkbox' value='"+ turno +"#"+j+"' name='chk_" + posicion + "' /></td>");
                             }
                         }
                        dato=0;
                }
                posicion++;
            }
             pw.println("    <td align='center'>"
                + "<a href='javascript:seleccionar_todo(" + turno+ ");'>"
                + " <img src='imagenes/icons/check_box.png'></a>"
                + " </td>"
                + "</tr> "
              );
        }
    pw.println(""
+ "<!--<td align='center' valign='middle'><a href='javascript:seleccionar_todo();'> <img src='imagenes/icons/check_box.png'></a></td> </tr>-->"
+ "               </tbody>"
+ "           </table> <input type=hidden id='dato' value='1'> <input type='hidden' id='selec' value='"+ cadena+"' >"
+ "       </div>"
+ "   </div>"
+ "   <center>"
+ "       <table border='0'>"
+ "           <tr>"
+ "               <td height='10' colspan='3'></td>"
+ "           </tr>"
+ "           <tr>"
+ "               <td style='background-color:#9FCEF8;  border: 1px solid black;'  width='20'> </td>"
+ "               <td width='10'> </td>"
+ "               <td >Este color muestra que ya tiene asignado un  curso en ese día.</td>"
+ "           </tr>"
+ "           <tr>"
+ "               <td height='10' colspan='3'></td>"
+ "           </tr>"
+ "       </table>"
+ "   </center>"
+ "</div>"
          );
    }

    private void cargarDocentesDisponiblesGeneral(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        AreaDocenteServices servicios = new AreaDocenteServices();
        ArrayList<AreaDocente> lista = null;
        String nombre = request.getParameter("nombre");
        String accion = request.getParameter("accion");
        String codTurno = request.getParameter("codTurno");
        String codcurso = request.getParameter("codCurso");
        String dia = request.getParameter("dia");
        String opcion = request.getParameter("opcion");
        String periodo = request.getParameter("periodo");
        lista = servicios.cargarDocentesDisponibles(codTurno, dia, codcurso, periodo);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<select id='"+ escaparHtml(nombre) + "' class='form-control validate[required]' onChange='" + escaparHtml(accion) + "'>");
        pw.println("<option value=''>[Seleccione]</option>");
        for (int i=0; i<lista.size(); i++)
        {
             pw.println("<option value='" +escaparHtml(lista.get(i).getCodigoDocente()) + "'>"+escaparHtml(lista.get(i).getApellidoDocente())+", "+escaparHtml(lista.get(i).getNombreDocente())+"</option>");
        }
         pw.println("</select>");
    }

    private void cargarDocentesDisponiblesGeneral2(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        DocenteServices serviciosDocente = new DocenteServices();
        AreaDocenteServices servicios = new AreaDocenteServices();
        ArrayList<AreaDocente> lista = null;
        String nombre = request.getParameter("nombre");
        String accion = request.getParameter("accion");
        String codTurno = request.getParameter("codTurno");
        String codcurso = request.getParameter("codCurso");
        String dia = request.getParameter("dia");
        String opcion = request.getParameter("opcion");
        String periodo = request.getParameter("periodo");
        lista = servicios.cargarDocentesDisponibles2(codTurno, dia, codcurso, periodo);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
        pw.println("<select id='"+ escaparHtml(nombre) + "' class='form-control validate[required]' onChange='" + escaparHtml(accion) + "'>");
        pw.println("<option value=''>[Seleccione]</option>");
        for (int i=0; i<lista.size(); i++)
        {
             pw.println("<option value='" +escaparHtml(lista.get(i).getCodigoDocente()) + "'>"+escaparHtml(lista.get(i).getApellidoDocente())+", "+escaparHtml(lista.get(i).getNombreDocente())+"</option>");
        }

        String codigoCurso = "";
        // Some courses also list primary-level teachers, prefixed with 'P'
        if (codcurso.equals("13") || codcurso.equals("34"))
        {
            pw.println("<option value=''>- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - </option>");
            ArrayList<Docente> listaDocentePrimaria = null;
           if (codcurso.equals("13"))
            {
               codigoCurso = "19";
            }
            else
            {
             codigoCurso = "41,57,102";

            }
             listaDocentePrimaria = serviciosDocente.cargarDocentePrimaria(codigoCurso);
            for (int i=0; i<listaDocentePrimaria.size(); i++)
            {
                 pw.println("<option value='P" +escaparHtml(String.valueOf(listaDocentePrimaria.get(i).getCodigoDocentePrimaria())) + "'>"+escaparHtml(listaDocentePrimaria.get(i).getApellidosDocentePrimaria())+", "+escaparHtml(listaDocentePrimaria.get(i).getNombreDocentePrimaria())+"</option>");
            }
        }

         pw.println("</select>");

    }

    private void cargarDocentesDisponiblesGeneral3(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        DocenteServices serviciosDocente = new DocenteServices();
        AreaDocenteServices servicios = new AreaDocenteServices();
        ArrayList<AreaDocente> lista = null;
        String codTurno = request.getParameter("codTurno");
        String codcurso = request.getParameter("codCurso");
        String dia = request.getParameter("dia");
        String periodo = request.getParameter("periodo");
        int dato=0;
            lista = servicios.cargarDocentesDisponibles2(codTurno, dia, codcurso, periodo);
            int cont = 1;
            // Builds a ';'-separated batch of inserts into docente_temporal
            String cadena="";
            for (int i=0; i<lista.size(); i++)
            {
                String codigoDoceSec =lista.get(i).getCodigoDocente() ;
                String apellidoDoc = lista.get(i).getApellidoDocente();
                String nombreDoc = lista.get(i).getNombreDocente();
                cont++;
                if (cadena.equals(""))
                {
                  cadena = "INSERT INTO docente_temporal (cod_doc,apellido_doc,nombre_doc) VALUES ('" +codigoDoceSec+ "','" +apellidoDoc+ "','" +nombreDoc+ "')";
                }
                else
                {
                  cadena = cadena + ";" + "INSERT INTO docente_temporal (cod_doc,apellido_doc,nombre_doc) VALUES ('" +codigoDoceSec+ "','" +apellidoDoc+ "','" +nombreDoc+ "')";
                }
            }
            String codigoCurso = "";
            if (codcurso.equals("13") || codcurso.equals("34")|| codcurso.equals("39")|| codcurso.equals("38")|| codcurso.equals("42")|| codcurso.equals("7") || codcurso.equals("8")|| codcurso.equals("26") || codcurso.equals("27") || codcurso.equals("37") || codcurso.equals("54") )
            {
                ArrayList<Docente> listaDocentePrimaria = null;
               if (codcurso.equals("13"))
                {
                   codigoCurso = "19";

                }
                else if (codcurso.equals("38"))
                {
                  codigoCurso = "33";
                }
                else if(codcurso.equals("42") || codcurso.equals("7") || codcurso.equals("48"))
                {
                  codigoCurso = "30";
                }
                else if (codcurso.equals("26") || codcurso.equals("27"))
                {
                 codigoCurso = "51";
                }
                 else if (codcurso.equals("37") || codcurso.equals("54"))
                {
                     codigoCurso = "11";
                }
                else
                {
                 codigoCurso = "41,57,102,95";
                }
                 listaDocentePrimaria = serviciosDocente.cargarDocentePrimaria(codigoCurso);
                String DocPrim ="";
                for (int p=0; p<listaDocentePrimaria.size(); p++)
                {
                     String codigoDocentePrimaria="P"+listaDocentePrimaria.get(p).getCodigoDocentePrimaria();
                     String apellidoPrimaria= listaDocentePrimaria.get(p).getApellidosDocentePrimaria();
                     String nombrePrimaria= listaDocentePrimaria.get(p).getNombreDocentePrimaria();
                     cont++;
                     if (cadena.equals(""))
                     {
                      cadena = "INSERT INTO docente_temporal (cod_doc,apellido_doc,nombre_doc) VALUES ('" +codigoDocentePrimaria+ "','" +apellidoPrimaria+ "','" +nombrePrimaria+ "')";
                     }
                     else
                     {
                      cadena = cadena + ";" + "INSERT INTO docente_temporal (cod_doc,apellido_doc,nombre_doc) VALUES ('" +codigoDocentePrimaria+ "','" +apellidoPrimaria+ "','" +nombrePrimaria+ "')";
                     }

                }
            }
            dato = serviciosDocente.insertarTemporal(cadena);
    }
}
