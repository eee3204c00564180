<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>Ingreso docente</title>
</head>
<body>
<h1>Ingreso docente</h1>
<form method="post" action="../ServletUsuario">
	<input type="hidden" name="accion" value="validarUsuarioDocenteDni">
	<label for="dni">DNI</label>
	<input type="text" id="dni" name="dni" required>
	<button type="submit">Ingresar</button>
</form>
</body>
</html>
