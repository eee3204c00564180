/*
 * Handles a request whose Accion parameter is enviarEmail by emailing a teacher an HTML
 * confirmation of the availability they registered for a period. enviarEmail checks the posted
 * address against the teacher's stored one, then fetches the teacher's name and the availability
 * string from the services. It folds that string into one day list per shift and renders a
 * shift-by-day table of SI/NO cells, asking for each cell whether the slot is already assigned.
 * The message goes out over authenticated SMTP with STARTTLS, using host, port and credentials
 * read by key through MySqlDAOFactory.ajuste, and the response body is "1" only when the send
 * completes.
 */
package pe.cysarex.horario.Servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Properties;

import javax.mail.AuthenticationFailedException;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pe.cysarex.horario.Beans.Docente;
import pe.cysarex.horario.Services.DisponibilidadServices;
import pe.cysarex.horario.Services.DocenteServices;
import pe.cysarex.horario.MySqlDAO.MySqlDAOFactory;

public class ServletMail extends HttpServlet {
   	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// Any other or missing Accion value produces an empty response.
		String param = request.getParameter("Accion");
                
		if ("enviarEmail".equals(param)) {
			enviarEmail(request, response);
		}
		
		
	}
	
        
        /**
         * Reads the codDoc, correo, nombrePeriodo, codigoPeriodo and codArea parameters. codArea
         * is dereferenced without a null check, so it must be present. The body "1" is the only
         * success signal: an address mismatch or any mail exception leaves the body empty.
         */
        private void enviarEmail(HttpServletRequest request, HttpServletResponse response) throws IOException{
            response.setContentType("text/html");
            PrintWriter pw = response.getWriter();
            
            DocenteServices servicios = new DocenteServices();  
            Docente docente = new Docente();
            String codDoc="",correo="",nombrePeriodo="",periodo="";
            codDoc   =  request.getParameter("codDoc");
            correo   =  request.getParameter("correo");
            nombrePeriodo   =  request.getParameter("nombrePeriodo");
            periodo   =  request.getParameter("codigoPeriodo");
            DisponibilidadServices serviciosDD = new DisponibilidadServices();
            String codArea         =   request.getParameter("codArea");
            // the confirmation goes only to the address held in the teacher's data
            if (correo == null || !correo.equalsIgnoreCase(servicios.datosDocente(codDoc).getCorreo())) {
                // A null correo short-circuits before datosDocente is called. Either way,
                // returning here writes nothing to the response.
                return;
            }
            docente = servicios.NombreDocente(codDoc);
            System.out.println("hola");
            
        
String mensaje = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"></head>";
// The surname, first name and period name are escaped before being placed into the HTML, since
// they come from stored data or request parameters.
mensaje+="<body><table border=\"0\" cellspacing=\"0\" cellpadding=\"0\" style=\"font-size:12.8px;border-collapse:collapse\"><tbody><tr><td width=\"283\" style=\"width:212.25pt;padding:0cm 5.4pt\"><p>Estimado(a) "+escapeHtml(docente.getApe_pro())+", "+ escapeHtml(docente.getNom_pro())+",</p>" 
    + "</td>"
+"</tr>"
+"<tr>"
+"<td width=\"283\" style=\"width:212.25pt;padding:0cm 5.4pt\">"
    +"<p>Muchas gracias por registrar sus datos y su disponibilidad para el a\u00f1o electivo "+ escapeHtml(nombrePeriodo)+".</p>" 
+"</td>"
+"</tr>"
+"<tr>"
+" <td>";
//--------------------------------------------------------------------
int t_doc = 0;
// t_doc (shift 1–3) and p_doc (day column 1–6) pick the one cell per area that the table treats as
// marked. For example, codArea "3" gives shift 2, day 3.
int p_doc = 0;
         // Any codArea outside "1" to "4" leaves both values at 0. No cell then matches, because
         // turno starts at 1 and j at 1.
         if(codArea.equals("1"))
         {
             t_doc = 2;
             p_doc = 5;
             
         }
        else          if(codArea.equals("2"))
         {
             t_doc = 2;
             p_doc = 2;
         }
        else if(codArea.equals("3"))
         {
             t_doc = 2;
             p_doc = 3;
             
         }
        else if(codArea.equals("4"))
         {
             t_doc = 2;
             p_doc = 4;
             
         }
//--------------------------------------------------------------------

docente = servicios.NombreDocente(codDoc);
// cadenaDia holds groups of the form turno#dia joined by "-", for example "1#2-1#4-2#3".
String cadenaDia = serviciosDD.ConsultaDisponibilidad(codDoc,periodo);
//-------------------------------------------------------------------
String cadena="";
//**********turno*****
String TM="";
// TM, TT and TN collect the day numbers for shifts 1, 2 and 3 as "0-d-d". The leading 0 never
// equals a day column j (1–6), so it never adds to the match count.
String TT="";
String TN="";
//---------------------------------------------------------------
String[] arrayGrupo = cadenaDia.split("-");
// Trace of "1#2-1#4-2#3": TM becomes "0-2-4", TT becomes "0-3" and TN stays empty. Groups whose
// shift is not 1–3 are dropped. An empty cadenaDia yields a single empty group, which matches no
// shift.
for (int i = 0; i < arrayGrupo.length; i++) {
    String[] arrayTD = arrayGrupo[i].split("#");
    //1=MANANA
           //td0#td1--------td0#td1------td0#td1

if (arrayTD[0].equals("1")) {
    if(TM.equals(""))
    {
        TM+="0-"+arrayTD[1];
    }
    else
    {
        TM+="-"+arrayTD[1];
    }
    
    
        

} 
//2=TARDE
else if (arrayTD[0].equals("2")) {
    if(TT.equals(""))
    {
        TT+="0-"+arrayTD[1];
    }
    else
    {
        TT+="-"+arrayTD[1];
    }
    

} else if (arrayTD[0].equals("3")) {
    if(TN.equals(""))
    {
        TN+="0-"+arrayTD[1];
    }
    else
    {
        TN+="-"+arrayTD[1];
    }
    
    

} 
}
// Index i (0–2) lines up with arrayHora, arrayTurno and turno = i+1 in the rendering loop below.
String arrayDisponibilidad[]={
    TM,TT,TN
};
//--------------------------------------------------------------
  String arrayHora[]={"07:50 a 14:30","15:00 a 19:00 ","19:00 a 22:00"};
  String arrayTurno[]={"MA\u00d1ANA","TARDE","NOCHE"};
    mensaje+="<div style=\"\">"+
 "                       <div>"
;
    
      mensaje+="                           <div class=\"dataTables_wrapper form-inline no-footer\" id=\"sample-table-2_wrapper\">"+
    "                               <table class=\"\" id=\"sample-table-2\" role=\"grid\" aria-describedby=\"sample-table-2_info\" >"+
    "                                   <thead style=\"background-color: #093765;color: white;\">"+
      "                                       <tr role=\"row\">"+
     "                                           <th style='padding: 8px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\" >HORAS</th>"+
     "                                           <th style='padding: 8px;'tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">TURNO</th>"+
     "                                           <th style='padding: 8px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">LUNES</th>"+
     "                                           <th style='padding: 8px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MARTES</th>"+
     "                                           <th style='padding: 8px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">MI\u00c9RCOLES</th>"+
     "                                           <th style='padding: 8px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">JUEVES</th>"+
     "                                           <th style='padding: 8px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">VIERNES</th>"+
     "                                           <th style='padding: 8px;' tabindex=\"0\" class=\"center\" rowspan=\"1\" colspan=\"1\">S\u00c1BADO</th>"+
    "                                       </tr>"+
    "                                   </thead>"+
    "                                   <tbody>";
    
    
    
    int dato=0,turno=0,posicion=1,dia=0;
    
    // One row per shift. Each row has its hour range, shift name and six day cells, Monday through
    // Saturday, and j (1–6) is compared against the stored day numbers.
    for(int i=0;i<3;i++)//HORARIOS
    {

        turno=i+1;
mensaje+="<tr style=\"vertical-align: middle;\"><td align='center'  style=\"padding:8px;background: #083866;color: #fff;\">"+arrayHora[i]+"</td>"+
"<td style=\"padding:8px;background: #083866;color: #fff;\">"+arrayTurno[i]+"</td>"
;
            for(int j=1;j<=6;j++)//DIAS
            {
               // A shift with no recorded days renders all six cells as NO without querying
               // assignments.
               if(arrayDisponibilidad[i]=="")
                    {     
                        if(t_doc==(turno) && p_doc==j)
                        {
                            
                            mensaje+="<td align='center' style='background-color:padding:8px;' valign='middle'>NO</td>";
                        }
                        else
                        {
                             mensaje+="<td align='center' style='padding:8px;' valign='middle'>NO</td>";
                        }
                        
                    }
                        else
                        {
                             // dato counts how many entries equal j. With TM "0-2-4", j=4 gives
                             // dato 1 and the cell shows SI, while j=3 gives 0 and shows NO. A day
                             // listed twice gives dato 2, which also renders NO.
                             String[] arrayDias = arrayDisponibilidad[i].split("-");
                              for(int d=0;d<arrayDias.length;d++)
                                    {
                                        dia=Integer.parseInt(arrayDias[d]);
                                       
                                        if(j==dia)
                                        {
                                            dato++;
                                        }
                                        else
                                        {
                                            dato+=0;
                                        }
                                        
                                    }
                                      //CONSULTAR EL ESTADO SI YA SE OCUPO DICHO HORARIO
                                    int cantidad=serviciosDD.asignadoDisponibilidad(codDoc, j, turno,periodo);
                                    System.out.println("cantidad====> "+cantidad);
                                   
                                    // cantidad comes from asignadoDisponibilidad for this teacher,
                                    // day, shift and period. When it is above zero, an available
                                    // cell is also appended to cadena as turno#j, joined by "-".
                                    // The HTML emitted is the same SI or NO as in the unassigned
                                    // branch.
                                    if(cantidad>0)
                                    {
                                        
                                            if(dato==1)
                                            {
                                                if(cadena.equals(""))
                                                {
                                                     cadena= turno+"#"+j;
                                                }
                                                else
                                                {
                                                     cadena= cadena+"-"+turno+"#"+j;
                                                }
                                               
                                               
                                                // In the SI branches, the marked cell and the other
                                                // cells get identical markup.
                                                if(t_doc==(turno) && p_doc==j)
                                                {

                                                  mensaje+="<td align='center' valign='middle' style='background-color:#9fcef8;padding:8px;'>SI</td>";
                                                }
                                                else
                                                {
                                                   mensaje+="<td align='center' valign='middle' style='background-color:#9fcef8;padding:8px;'>SI</td>";
                                                }
                                                                       
                                            }
                                            else
                                            {
                                                // In the NO branches, the marked cell gets a
                                                // different style attribute from the other cells.
                                                if(t_doc==(turno) && p_doc==j)
                                                {
                                                  mensaje+="<td align='center' style='background-color:padding:8px;' valign='middle'>NO</td>";
                                                }
                                                else
                                                {
                                                   mensaje+="<td align='center' style='padding:8px;' valign='middle'>NO</td>";
                                                }


                                            }
                                        
                                         
                                        
                                    }
                                    else
                                    {

                                         if(dato==1)
                                        {
                                                if(t_doc==(turno) && p_doc==j)
                                                {

                                                  mensaje+="<td align='center' style='background-color:#9fcef8;padding:8px;' valign='middle'>SI</td>";
                                                }
                                                else
                                                {
                                                   mensaje+="<td align='center' style='background-color:#9fcef8;padding:8px;' valign='middle'>SI</td>";
                                                }
                                       
                                        }
                                        else
                                        {
                                          
                                                if(t_doc==(turno) && p_doc==j)
                                                {
                                                  mensaje+="<td align='center' style='padding:8px;' valign='middle'>NO</td>";
                                                }
                                                else
                                                {
                                                   mensaje+="<td align='center' style='padding:8px;' valign='middle'>NO</td>";
                                                }
                                            
                                        }
                                       
                                    }
                             // Resetting dato per cell is required. Otherwise matches from earlier
                             // days would carry over, the count would pass 1, and later available
                             // days would render NO.
                             dato=0;
                        }
                        
                         posicion++;
            }        

    mensaje+="</tr> ";
    
    }
      
     mensaje+="               </tbody>" +
        "           </table>" +
        "       </div>" +
        "   </div></div>";
            
          
// Adds the contact and closing rows, then closes the outer table opened in the greeting.
mensaje+="   </td> </tr><tr><td width=\"283\" style=\"width:212.25pt;padding:0cm 5.4pt\"><p>Cualquier consulta enviar un correo a coordinacion@colegio.example.</p></td></tr><tr><td width=\"652\" colspan=\"2\" style=\"width:488.65pt;padding:0cm 5.4pt\"><p><b><i><span style=\"font-size:18pt;font-family:Webdings;color:rgb(118,146,60);\">P</span></i></b><b><i><span style=\"font-size:10pt;color:rgb(0,176,80)\">&nbsp;</span></i></b><b><span style=\"font-size:8pt;font-family:Arial,sans-serif;color:rgb(89,89,89)\">\u00a1Gracias!</span></b><span style=\"font-size:8pt;font-family:Arial,sans-serif;color:rgb(89,89,89)\">por utilizar la comunicaci\u00f3n electr\u00f3nica.</span><span style=\"font-size:8pt;font-family:Arial,sans-serif;color:rgb(42,42,42)\"><br></span><span style=\"font-size:8pt;font-family:Arial,sans-serif;color:rgb(89,89,89)\">Te sugiero que no imprimas este e-mail a menos que lo consideres muy necesario.</span><span style=\"font-size:8pt;font-family:Arial,sans-serif;color:rgb(42,42,42)\"><br></span><span style=\"font-size:8pt;font-family:Arial,sans-serif;color:rgb(89,89,89)\">Ahorra papel, salva un \u00e1rbol, el medio ambiente te lo agradecer\u00e1.</span></p></td></tr></tbody></table>";
       
  
         
 mensaje+="</body></html>";  
                 // The message goes TO the address that passed the check and BCC to a fixed
                 // coordination mailbox.
                 String from = "notificaciones@colegio.example";
                    String to = correo;
                    String copia="coordinacion@colegio.example";
                    String subject = "COLEGIO EJEMPLO - COFIRMACI\u00d3N DE DISPONIBILIDAD REGISTRADA";

                    // The SMTP username and password are read from the settings keys
                    // correo.usuario and correo.clave.
                    String login = MySqlDAOFactory.ajuste("correo.usuario");//usuario del correo
                    String password = MySqlDAOFactory.ajuste("correo.clave");//pass del correo
            try {
                Properties props = new Properties();
                props.setProperty("mail.host", MySqlDAOFactory.ajuste("correo.host"));
                props.setProperty("mail.smtp.port", MySqlDAOFactory.ajuste("correo.puerto"));
                // With auth set to true, the session asks SMTPAuthenticator for credentials. With
                // STARTTLS enabled, the connection is upgraded before login.
                props.setProperty("mail.smtp.auth", "true");
                props.setProperty("mail.smtp.starttls.enable", "true");

                Authenticator auth = new SMTPAuthenticator(login, password);
                Session session = Session.getInstance(props, auth);
                // the debug trace would print the SMTP credentials
                session.setDebug(false);
                MimeMessage msg = new MimeMessage(session);
                msg.setContent(mensaje, "text/html; charset=UTF-8");
                msg.setSubject(subject);
                msg.setFrom(new InternetAddress(from));
                msg.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
                msg.addRecipient(Message.RecipientType.BCC, new InternetAddress(copia));
                session.getTransport("smtp");
                // connect passes host, login and password explicitly. The finally block closes the
                // transport even when sendMessage throws.
                Transport t = session.getTransport("smtp");
                try {
                    t.connect(MySqlDAOFactory.ajuste("correo.host"), login, password);
                    t.sendMessage(msg, msg.getAllRecipients());
                } finally {
                    t.close();
                }
                // Reached only after sendMessage returns, so "1" means the server accepted the
                // message.
                pw.print("1");
            } catch (AuthenticationFailedException ex) {
                
                // Each failure is only logged to the console. The response stays empty, which the
                // caller sees as not sent.
                System.out.println("mensaje no AuthenticationFailedException");
            } catch (AddressException ex) {
                
                System.out.println("mensaje no AddressException");
            } catch (MessagingException ex) {
                System.err.println(ex.getMessage());
                
                System.out.println("mensaje no MessagingException ");
            }
        
    }
    
    /**
     * Replaces the five HTML-special characters with entities, so "O'Brien & Co" becomes
     * "O&#39;Brien &amp; Co". A null value returns the text "null", because String.valueOf(Object)
     * is used.
     */
    private static String escapeHtml(Object value) {
        if (value == null) {
            return String.valueOf(value);
        }
        String s = value.toString();
        StringBuilder sb = new StringBuilder(s.length());
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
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

    /**
     * Hands the same fixed login and password to the mail Session whenever the server asks for
     * authentication.
     */
    private class SMTPAuthenticator extends javax.mail.Authenticator {

        private PasswordAuthentication authentication;

        public SMTPAuthenticator(String login, String password) {
            authentication = new PasswordAuthentication(login, password);
        }

        protected PasswordAuthentication getPasswordAuthentication() {
            return authentication;
        }
    }
    
   

}
