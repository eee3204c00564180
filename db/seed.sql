-- Minimal data for a new install: user types, two campuses, the open academic period, the three
-- shifts and one administrator account. Load after db/schema.sql:
--
--   mysql -uroot < db/schema.sql && mysql -uroot < db/seed.sql
--
-- Every row has a fixed key and is upserted, so loading this file again changes nothing.
-- Sign in with user admin, password admin (ServletUsuario?accion=validarUsuario), and change the
-- password afterwards: cla_usu is stored as plain text.
-- Menus (modulo, categoria, config_modulo, conf_categoria) are left empty: sign-in does not read them.

USE horarios_docente;

-- The values the code gives cod_tip_usu (MySqlUsuarioDAO, MySqlAulaDAO.crearUsuarioEncuestador).
INSERT INTO tipo_usuario (cod_tip_usu, nom_tip_usu) VALUES
  (1, 'ADMINISTRADOR'),
  (2, 'DIRAGE'),             -- all campuses; created with cod_loc 40
  (3, 'ENCARGADO DE SEDE'),  -- one campus
  (4, 'ENCUESTADOR'),        -- per-classroom survey account, kept in encuesta_docente.usuario
  (5, 'DIRECTOR')            -- one campus
ON DUPLICATE KEY UPDATE nom_tip_usu = VALUES(nom_tip_usu);

-- 40 is the campus the code gives new DIRAGE users and leaves out of every campus list; users
-- listings join sede with INNER JOIN, so it must exist. 1 is the first real campus.
INSERT INTO sede (cod_loc, des_loc, est_loc) VALUES
  (1,  'SEDE CENTRAL', '1'),
  (40, 'DIRAGE',       '1')
ON DUPLICATE KEY UPDATE des_loc = VALUES(des_loc), est_loc = VALUES(est_loc);

-- The open period (est_per '1') of the current year; the sign-in page offers it.
INSERT INTO periodo_academico (cod_per, nom_per, fec_ini_per, fec_fin_per, est_per, cod_per_gen) VALUES
  (1, CONCAT('PERIODO ', YEAR(CURDATE())),
      MAKEDATE(YEAR(CURDATE()), 1), LAST_DAY(MAKEDATE(YEAR(CURDATE()), 1) + INTERVAL 11 MONTH), '1', 1)
ON DUPLICATE KEY UPDATE cod_per = cod_per;

-- Sign-in requires exactly one active row with this user name and password, and a tipo_usuario row.
INSERT INTO usuario (cod_usu, cod_tip_usu, ani_usu, usu_usu, cla_usu, cod_loc, est_usu) VALUES
  (1, 1, YEAR(CURDATE()), 'admin', 'admin', 1, '1')
ON DUPLICATE KEY UPDATE cod_usu = cod_usu;

-- The three shifts the code names by number (1 MAÑANA, 2 TARDE, 3 NOCHE); nothing inserts them.
INSERT INTO turno (codturno, desturno, estado) VALUES
  (1, 'MAÑANA', '1'),
  (2, 'TARDE',  '1'),
  (3, 'NOCHE',  '1')
ON DUPLICATE KEY UPDATE desturno = VALUES(desturno);
