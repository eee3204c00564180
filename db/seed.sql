-- Minimal data for a new install: user types, two campuses, the open academic period, the three
-- shifts, one administrator account, the areas, course family, time blocks and districts the code
-- needs and writes nowhere. Load right after db/schema.sql, which empties the databases:
--
--   mysql -uroot < db/schema.sql && mysql -uroot < db/seed.sql
--
-- Sign in with user admin, password admin (ServletUsuario?accion=validarUsuario), and change the
-- password afterwards: cla_usu is stored as plain text.
-- Menus (modulo, categoria, config_modulo, conf_categoria) are left empty: sign-in does not read them.

USE horarios_docente;

-- The values MySqlUsuarioDAO gives cod_tip_usu. Survey accounts (4, MySqlAulaDAO.crearUsuarioEncuestador)
-- live in encuesta_docente.usuario, which nothing joins to this table.
INSERT INTO tipo_usuario (cod_tip_usu, nom_tip_usu) VALUES
  (1, 'ADMINISTRADOR'),
  (2, 'DIRAGE'),             -- all campuses; created with cod_loc 40
  (3, 'ENCARGADO DE SEDE'),  -- one campus
  (5, 'DIRECTOR');           -- one campus

-- 40 is the campus the code gives new DIRAGE users and leaves out of every campus list; users
-- listings join sede with INNER JOIN, so it must exist. 1 is the first real campus.
INSERT INTO sede (cod_loc, des_loc, est_loc) VALUES
  (1,  'SEDE CENTRAL', '1'),
  (40, 'DIRAGE',       '1');

-- The open period (est_per '1') of the current year; the sign-in page offers it.
INSERT INTO periodo_academico (cod_per, nom_per, fec_ini_per, fec_fin_per, est_per, cod_per_gen) VALUES
  (1, CONCAT('PERIODO ', YEAR(CURDATE())),
      MAKEDATE(YEAR(CURDATE()), 1), LAST_DAY(MAKEDATE(YEAR(CURDATE()), 1) + INTERVAL 11 MONTH), '1', 1);

-- Sign-in requires exactly one active row with this user name and password, and a tipo_usuario row.
INSERT INTO usuario (cod_usu, cod_tip_usu, ani_usu, usu_usu, cla_usu, cod_loc, est_usu) VALUES
  (1, 1, YEAR(CURDATE()), 'admin', 'admin', 1, '1');

-- The three shifts the code names by number (1 MAÑANA, 2 TARDE, 3 NOCHE); nothing inserts them.
INSERT INTO turno (codturno, desturno, estado) VALUES
  (1, 'MAÑANA', '1'),
  (2, 'TARDE',  '1'),
  (3, 'NOCHE',  '1');

-- The four areas ServletArea.consultarAreas and ServletDocente.armarEdicionDoc offer by number.
INSERT INTO area (cod_are, nom_are, est_are) VALUES
  (1, 'MATEMÁTICA',        '1'),
  (2, 'COMUNICACIÓN',      '1'),
  (3, 'CIENCIAS SOCIALES', '1'),
  (4, 'C.T.A.',            '1');

-- Every course needs a family (ServletCurso cargarFamilia); nothing inserts them.
INSERT INTO curso_familia (cod_fam, nom_fam) VALUES (1, 'GENERAL');

-- Time blocks: codBlo is the number of class periods a day (ServletAula counts codBlo*6 weekly hours).
INSERT INTO bloque (codBlo, nomBloq, estBloq) VALUES
  (7, '7 HORAS', '1'),
  (8, '8 HORAS', '1');

-- One department, province and some of its districts, with their INEI codes (teacher data, zones).
INSERT INTO ubigeo (cod_ubi, cod_dep_ubi, nom_dep_ubi, cod_pro_ubi, nom_pro_ubi, cod_dis_ubi, nom_dis_ubi) VALUES
  ('150101', 15, 'LIMA', 1, 'LIMA', 1, 'LIMA'),
  ('150102', 15, 'LIMA', 1, 'LIMA', 2, 'ANCÓN'),
  ('150103', 15, 'LIMA', 1, 'LIMA', 3, 'ATE'),
  ('150104', 15, 'LIMA', 1, 'LIMA', 4, 'BARRANCO'),
  ('150105', 15, 'LIMA', 1, 'LIMA', 5, 'BREÑA');
