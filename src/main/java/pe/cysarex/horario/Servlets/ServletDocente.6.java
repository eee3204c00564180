package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Beans.UbigeoDocente;
import pe.cysarex.horario.Services.DisponibilidadServices;
import pe.cysarex.horario.Services.DocenteServices;
import pe.cysarex.horario.Services.UbigeoDocenteServices;

public class ServletDocente extends HttpServlet {

    private void listarDatosDocente(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DocenteServices servicios = new DocenteServices();
        ArrayList<Docente> lista = null;
        new DisponibilidadServices();

        String codDocente = request.getParameter("codDocente");
        String dni = request.getParameter("dni");
        String nombres = request.getParameter("nombres");
        lista = servicios.consultarDatos(codDocente);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        int dato = 0;

        pw.println("<div style=\"border: 1px solid #CCCCCC;\">"
                + "                       <div class=\"table-header\">"
                + "                           <table width=\"100%\" >"
                + "             <tbody>"
                + "                 <tr>"
                + "                     <td>DATOS DEL DOCENTE</td>"
                + "                     <td align=\"right\">"
                + "                     </td>"
                + "                     <td width=\"10\"></td>"
                + "                 </tr>"
                + "             </tbody>"
                + "         </table>"
                + "                       </div>"
                + "                       <div>"
                + "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">"
                + "                               <table class=\"table table-striped table-bordered "
                + "table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" "
                + "aria-describedby=\"sample-table-2_info\" >"
                + "                                   <thead>"
                + "                                       <tr role=\"row\">"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N\u00b0</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">DNI</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">APELLIDOS Y NOMBRES</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TEL. FIJO</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TEL. CELULAR</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">CORREO</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">DEPARTAMENTO</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">PROVINCIA</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">DISTRITO</th>"
                + "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">ACCI\u00d3N</th>"
                + "                                       </tr>"
                + "                                   </thead>"
                + "                                   <tbody>");
        int cont = 1;
        for (int i = 0; i < lista.size(); i++) {
            lista.get(i).getCod_pro();

            // alternate row style
            if (cont % 2 == 0) {
                pw.println("<tr class=\"alt\" >");
            } else {
                pw.println("<tr >");
            }

            pw.println("    <td align='center'>" + cont + "</td>"
                    + "    <td align='center'>" + escapeHtml(dni) + "</td>"
                    + "    <td align='center'>" + escapeHtml(nombres) + "</td>"
                    + "    <td align='center'>" + escapeHtml(lista.get(i).getTelefono()) + "</td>"
                    + "    <td align='center'>" + escapeHtml(lista.get(i).getCell()) + "</td>"
                    + "    <td align='center'>" + escapeHtml(lista.get(i).getCorreo()) + "<input type='hidden' value='" + escapeHtml(lista.get(i).getCorreo()) + "' id='correo' ></td>"
                    + "    <td align='center'>" + escapeHtml(lista.get(i).getNombreDep()) + "</td>"
                    + "    <td align='center'>" + escapeHtml(lista.get(i).getNombrePro()) + "</td>"
                    + "    <td align='center'>" + escapeHtml(lista.get(i).getNombreDDis()) + "</td>");

            pw.println("  <td  align='center'><a href=\"javascript:armarEditarDatos("
                    + lista.get(i).getCodDocenteId() + ");\" class=\"regular\" >"
                    + "            <img src=\"imagenes/icons/page_edit.png\" />"
                    + "        </a>"
                    + "    </td>"
                    + "</tr>");

            cont++;
        }
        if (cont == 1) {
            pw.println("<tr><td colspan='5' align='center'>No hay datos registrados</td></tr>");
        }

        pw.println("</tbody>"
                + "\t\t\t</table>"
                + "\t\t\t</div>"
                + "\t\t\t</td> <input type='hidden' id='cantidadRegistrado' value='" + cont + "'>"
                + "</tr>"
                + "</table>");

    }

    private void armarEditarDatos(HttpServletRequest request, HttpServletResponse response) throws IOException {

        DocenteServices servicio = new DocenteServices();
        UbigeoDocenteServices servicios = new UbigeoDocenteServices();
        ArrayList<UbigeoDocente> lista = null;

        String accion = request.getParameter("accion");
        request.getParameter("nombre");
        lista = servicios.cargarDepartamento();
        Docente docente = new Docente();
        String codDocente = request.getParameter("codDocente");
        request.getParameter("nomDocente");
        docente = servicio.datosDocente(codDocente);
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();

        String telefono = "";
        String correo = "";
        String direccion = "";
        String celular = "";
        int codDepartamento = 0;
        int codProvincia = 0;
        int codDistrito = 0;

        if (docente.getTelefono() == null) {
            telefono = "";
        } else {
            telefono = docente.getTelefono();
        }

        if (docente.getCorreo() == null) {
            correo = "";
        } else {
            correo = docente.getCorreo();
        }

        if (docente.getCodigoDep() == 0) {
            codDepartamento = 0;
        } else {
            codDepartamento = docente.getCodigoDep();
        }

        if (docente.getDireccion() == null) {
            direccion = "";
        } else {
            direccion = docente.getDireccion();
        }

        if (docente.getCell() == null) {
            celular = "";
        } else {
            celular = docente.getCell();
        }


        pw.println("<center><br><br>"
                + "         <table width='380' border='0'>"
                + "             <tr>"
                + "                 <td><b>Tel\u00e9fono Fijo</b><span style=\"font-style: italic \">(Opcional)</span></td>"
                + "                 <td width='5'></td>"
                + "                 <td><input type='text' class='form-control validate[custom[phone]]]' maxlength=\"7\" id='txt_new_tel' value='" + escapeHtml(telefono) + "'/> </td>"
                + "             </tr>"
                + "             <tr>"
                + "                 <td colspan='3' height='15'></td>"
                + "             </tr>"
                + "             <tr>"
                + "                 <td><b>Tel\u00e1fono Celular </b><font color='red'>*</font></td>"
                + "                 <td width='5'></td>"
                + "                 <td><input type='text' class='form-control validate[required,custom[phone]]' maxlength=\"9\" id='txt_new_celular' value='" + escapeHtml(celular) + "' /> </td>"
                + "             </tr>"
                + "             <tr>"
                + "                 <td colspan='3' height='15'></td>"
                + "             </tr>"
                + "             <tr>"
                + "                 <td><b>Correo </b><font color='red'>*</font></td>"
                + "                 <td width='5'></td>"
                + "                 <td><input type='text' class='form-control validate[required,custom[email]]' id='txt_new_mail' value='" + escapeHtml(correo) + "' /> </td>"
                + "             </tr>"
                + "             <tr>"
                + "                 <td colspan='3' height='15'></td>"
                + "             </tr>"
                + "             <tr>"
                + "                 <td><b>Departamento </b><font color='red'>*</font></td>"
                + "                 <td width='5'></td>");
        pw.println("                <td><div id='divDepartamentoEdit'>"
                + "                         <select class='form-control'  id='cmbDep' onChange='" + escapeHtml(accion) + "'>"
                + "                             <option value=''>[Seleccione]</option>");


        pw.println("                        </select>"
                + "                 </div> </td>");
        pw.println("            </tr>"
                + "             <tr>"
                + "                 <td colspan='3' height='15'></td>"
                + "             </tr>"
                + "             <tr>"
                + "                 <td><b>Provincia </b><font color='red'>*</font></td>"
                + "                 <td width='5'></td>");
        pw.println("                <td><div id='divProvinciaEdit'>"
                + "                         <select  id='cmbProv' >"
                + "                             <option value=''>[Seleccione]</option>"
                + "                         </select>"
                + "                     </div> </td>");
        pw.println("            </tr>"
                + "             <tr>"
                + "                 <td colspan='3' height='15'></td>"
                + "             </tr>"
                + "             <tr>"
                + "                 <td><b>Distrito </b><font color='red'>*</font></td>"
                + "                 <td width='5'></td>");
        pw.println("                <td><div id='divDistritoEdit'>"
                + "                         <select class='form-control' id='cmbDis' >"
                + "                             <option value=''>[Seleccione]</option>"
                + "                         </select>"
                + "                     </div> </td>");
        pw.println("            </tr>"
                + "             <tr>"
                + "                 <td colspan='3' height='15'></td>"
                + "             </tr>"
                + "             <tr>"
                + "                 <td><b>Direcci\u00f3n </b><font color='red'>*</font></td>"
                + "                 <td width='5'></td>"
                + "                 <td><input type='text' class='form-control validate[required]' id='txt_new_dir' value='" + escapeHtml(direccion) + "' /> </td>"
                + "             </tr>"
                + "         </table>"
                + "</center>");

    }

    private void actualizarDatos(HttpServletRequest request, HttpServletResponse response) {
        DocenteServices servicios = new DocenteServices();
        String codDocente = request.getParameter("codDocente");
        String telefono = request.getParameter("telefono");
        String zona = request.getParameter("zona");
        String correo = request.getParameter("correo");
        servicios.actualizarDatos(codDocente, telefono, zona, correo);
    }

    private void registraDatosDocenteEdit(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DocenteServices servicios = new DocenteServices();

        int dato = 0;


        String telefono = request.getParameter("telefono");
        String mail = request.getParameter("mail");
        String codDocente = request.getParameter("codDocente");

        String dir = request.getParameter("dir");
        String cel = request.getParameter("cel");
        int codDepartamento = Integer.parseInt(request.getParameter("codDepartamento"));
        int codProvincia = Integer.parseInt(request.getParameter("codProvincia"));
        int codDistrito = Integer.parseInt(request.getParameter("codDistrito"));


        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();


        dato = servicios.registrarDatosEdit(codDocente, telefono, mail,
                codDepartamento, codProvincia, codDistrito,cel,dir);

        pw.println(dato);
    }

    private static String escapeHtml(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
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

}
