package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Services.DocenteServices;

public class ServletDocente extends HttpServlet {
            /**
             * Writes the migrated scores as an HTML table fragment. A non-numeric puntaje makes
             * Double.parseDouble throw, ending the output partway through the table.
             */
            private void VerDatosMigrados(HttpServletRequest request, HttpServletResponse response) throws IOException {
        DocenteServices servicicos=new DocenteServices();
        ArrayList<Docente> lista=new ArrayList<Docente>();
        lista=servicicos.listarDatosMigrados();
        response.setContentType("text/html");
        PrintWriter pw = response.getWriter();
                        // The table has three columns. The empty-list placeholder row and its
                        // colspan of 3 depend on that count.
                        pw.println("<div style=\"border: 1px solid #CCCCCC;\">" +
        "                       <div class=\"table-header\"> Puntajes migrados" +
        "                           <!--<table width=\"100%\" height=\"60\">" +
        "             <tbody>" +
        "                 <tr>" +
        "                     <td>Listado de Docentes</td>" +
        "                     <td align=\"right\">" +
        "                         <button class=\"btn btn-sm btn-warning\" onclick=\"exportarDisponibilidad();\" type=\"button\">" +
        "                                               <i class=\"ace-icon fa fa-file-excel-o icon-on-right bigger-110\"></i>" +
        "                                               Exportar todo" +
        "                                           </button>" +
        "                     </td>" +
        "                     <td width=\"10\"></td>" +
        "                 </tr>" +
        "             </tbody>" +
        "         </table>-->" +
        "                       </div>" +
        "                       <div>" +
        "                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">" +
        "                               <table class=\"table table-striped table-bordered table-hover dataTable no-footer\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >" +
        "                                   <thead>" +
        "                                       <tr role=\"row\">" +
        "                                           <th width='50' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >N\u00b0</th>" +
        "                                           <th tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">DOCENTE</th>" +
        "                                           <th width='250' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">PUNTAJE</th>" +
        "                                       </tr>" +
        "                                   </thead>" +
        "                                   <tbody>");
        // Row numbers shown to the user start at 1, separate from the zero-based index.
        int cont = 1;
                for (int i = 0; i < lista.size(); i++) {
        String puntajeReal = lista.get(i).getPuntaje();
        double puntaje = Double.parseDouble(lista.get(i).getPuntaje());
        // Scales the score to a bar width, so 8.75 becomes 87.5%.
        double progreso = puntaje * 10;
        double progresoDec = round(progreso, 2);
        // Scores of 9 or more are green, scores from 8.5 up to 9 are amber, and lower scores are
        // red.
        String progressColor = "progress-bar-success";
        if (puntaje >= 9) {
            progressColor = "progress-bar-success";
        } else if (puntaje > 8.49 && puntaje < 9) {
            progressColor = "progress-bar-warning";
        } else if (puntaje < 8.5) {
            progressColor = "progress-bar-danger";
        }

        pw.println("<tr>");
        pw.println("    <td align='center' style='vertical-align: middle;'>" + cont + "</td>");
        // The ampersand is replaced first so the entities added for angle brackets are not escaped
        // again. A null name prints as "null".
        pw.println("    <td style='vertical-align: middle;'>" + String.valueOf(lista.get(i).getNombreDocente()).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</td>");
        pw.println("    <td><div class='progress pos-rel' data-percent='Puntaje: " + puntajeReal + "' style='color:#F0F0F0 !important;'> ");
        pw.println("            <div class='progress-bar " + progressColor + "  progress-bar-striped active' style='width:" + (progresoDec + "%") + ";'></div>");
        pw.println("    </td>");
        pw.println("</tr>");
        cont++;
        }
                if(lista.size()==0){
                pw.println("<tr>");
                pw.println("<td colspan='3' align='center'>No cuenta con datos migrados.</td>");
                pw.println("</tr>");
                }
        pw.println("</tbody>");
        pw.println("</table>");
        // These three closing divs match the outer bordered div, the plain div and the dataTables
        // wrapper.
        pw.println("</div>");
        pw.println("</div>");
        pw.println("</div>");
    }
                /**
                 * Rounds half up to the given number of decimals, so 87.456 with 2 places gives
                 * 87.46.
                 */
                public static double round(double value, int places) {
        // A negative count would make the long factor 0 and divide by zero.
        if (places < 0) {
            throw new IllegalArgumentException();
        }
        final long factor = (long) Math.pow(10, places);
        value = value * factor;
        final long tmp = Math.round(value);
        return (double) tmp / factor;
    }
}
