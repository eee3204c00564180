<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>Principal docente</title>
</head>
<body>
<h1>Bienvenido, ${usuarioDocente.nombreDocente} ${usuarioDocente.apellidoDocente}</h1>
<p>DNI: ${usuarioDocente.dni}</p>
</body>
</html>
