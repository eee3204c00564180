-- Schema for the horario web app: the four databases its DAOs (src/main/java/pe/cysarex/horario/MySqlDAO)
-- read and write, all on one MariaDB/MySQL server, plus the application account named in
-- src/main/resources/conexion.properties.
--
--   mysql -uroot < db/schema.sql && mysql -uroot < db/seed.sql
--
-- Rerunnable: it drops and recreates the four databases (ALL DATA IN THEM IS LOST) and the account.
-- Table and column spellings are the code's own (aula.cocentro, config_modulo.cod_mon, mixed-case
-- codAula/codGru/HorIni...). Status columns (est_*, estado, estdet...) hold '1' active / '0' inactive.
-- Teacher codes (cod_doc, codDoc, cod_pro, cod_prof, codprofesor) are text: secondary teachers are
-- sacoolive3.profesor.codprofesor, primary staff 'P' + nuevo.personal.codper.
-- Hours (hor_ini, hor_fin, HorIni, HorFin) are 'HH:MM' text, compared as strings by the code.

DROP DATABASE IF EXISTS horarios_docente;
DROP DATABASE IF EXISTS encuesta_docente;
DROP DATABASE IF EXISTS nuevo;
DROP DATABASE IF EXISTS sacoolive3;

CREATE DATABASE horarios_docente CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
CREATE DATABASE encuesta_docente CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
CREATE DATABASE nuevo            CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
CREATE DATABASE sacoolive3       CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;

-- ---------------------------------------------------------------------------------------------
-- horarios_docente (connection key "horario")
-- ---------------------------------------------------------------------------------------------
USE horarios_docente;

-- users and menu ------------------------------------------------------------------------------

-- cod_tip_usu: 1 administrator, 2 DIRAGE (all campuses, cod_loc 40), 3 campus officer,
-- 4 survey account (kept in encuesta_docente.usuario, no row here), 5 campus director. See db/seed.sql.
CREATE TABLE tipo_usuario (
  cod_tip_usu INT NOT NULL,
  nom_tip_usu VARCHAR(60) NOT NULL,
  PRIMARY KEY (cod_tip_usu)
);

-- cla_usu is stored and compared as plain text by the code.
CREATE TABLE usuario (
  cod_usu     INT NOT NULL AUTO_INCREMENT,
  cod_tip_usu INT NOT NULL,
  ani_usu     INT NULL,
  usu_usu     VARCHAR(50) NOT NULL,
  cla_usu     VARCHAR(50) NOT NULL,
  cod_loc     INT NULL,
  est_usu     CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (cod_usu)
);

CREATE TABLE modulo (
  cod_mod INT NOT NULL,
  nom_mod VARCHAR(100) NOT NULL,
  acc_mod VARCHAR(255) NULL,
  ico_mod VARCHAR(100) NULL,
  ord_mod INT NOT NULL DEFAULT 0,
  est_mod CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (cod_mod)
);

-- which user types see which module; cod_mon [sic] is modulo.cod_mod
CREATE TABLE config_modulo (
  cod_mon     INT NOT NULL,
  cod_tip_usu INT NOT NULL,
  PRIMARY KEY (cod_mon, cod_tip_usu)
);

CREATE TABLE categoria (
  cod_cat INT NOT NULL,
  cod_mod INT NOT NULL,
  nom_cat VARCHAR(100) NOT NULL,
  acc_cat VARCHAR(255) NULL,
  ord_cat INT NOT NULL DEFAULT 0,
  est_cat CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (cod_cat)
);

CREATE TABLE conf_categoria (
  cod_cat     INT NOT NULL,
  cod_tip_usu INT NOT NULL,
  PRIMARY KEY (cod_cat, cod_tip_usu)
);

-- campuses, periods ---------------------------------------------------------------------------

-- No insert anywhere in the code. cod_loc 40 is the code's default campus for new users and is
-- left out of the campus lists.
CREATE TABLE sede (
  cod_loc INT NOT NULL,
  des_loc VARCHAR(100) NOT NULL,
  est_loc CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (cod_loc)
);

CREATE TABLE periodo_academico (
  cod_per     INT NOT NULL AUTO_INCREMENT,
  nom_per     VARCHAR(100) NOT NULL,
  fec_ini_per DATE NULL,
  fec_fin_per DATE NULL,
  est_per     CHAR(1) NOT NULL DEFAULT '0',
  cod_per_gen INT NULL,
  PRIMARY KEY (cod_per)
);

-- window in which teachers may sign in and fill in their availability
CREATE TABLE periodo_docente (
  cod_per     INT NOT NULL,
  fec_ini     DATETIME NULL,
  fec_fin     DATETIME NULL,
  est_per_doc CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (cod_per)
);

CREATE TABLE turno (
  codturno INT NOT NULL,
  desturno VARCHAR(50) NOT NULL,
  estado   CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (codturno)
);

-- school structure: tipo_centro > centro > nivel > tipo_grado > grado > seccion -----------------

CREATE TABLE tipo_centro (
  codtipocentro  INT NOT NULL AUTO_INCREMENT,
  destipocentro  VARCHAR(100) NOT NULL,
  estado         CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (codtipocentro)
);

CREATE TABLE centro (
  codcentro     INT NOT NULL AUTO_INCREMENT,
  descentro     VARCHAR(100) NOT NULL,
  codtipocentro INT NULL,
  estado        CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (codcentro)
);

CREATE TABLE nivel (
  codnivel  INT NOT NULL AUTO_INCREMENT,
  desnivel  VARCHAR(100) NOT NULL,
  codcentro INT NULL,
  estado    CHAR(1) NOT NULL DEFAULT '1',
  orden     INT NULL,
  abrnivel  VARCHAR(20) NULL,
  PRIMARY KEY (codnivel)
);

-- read only
CREATE TABLE nivel_docente (
  cod_niv_gen INT NOT NULL,
  nom_niv_gen VARCHAR(100) NOT NULL,
  est_niv_gen CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (cod_niv_gen)
);

CREATE TABLE tipo_grado (
  codtipogrado INT NOT NULL AUTO_INCREMENT,
  destipogrado VARCHAR(100) NOT NULL,
  codcentro    INT NULL,
  codnivel     INT NULL,
  estado       CHAR(1) NOT NULL DEFAULT '1',
  abrTipGrado  VARCHAR(20) NULL,
  PRIMARY KEY (codtipogrado)
);

CREATE TABLE grado (
  codgrado     INT NOT NULL AUTO_INCREMENT,
  desgrado     VARCHAR(100) NOT NULL,
  codcentro    INT NULL,
  codnivel     INT NULL,
  codtipogrado INT NULL,
  estado       CHAR(1) NOT NULL DEFAULT '1',
  orden        INT NULL,
  abrGrado     VARCHAR(20) NULL,
  PRIMARY KEY (codgrado)
);

CREATE TABLE seccion (
  codseccion   INT NOT NULL AUTO_INCREMENT,
  desseccion   VARCHAR(100) NOT NULL,
  codcentro    INT NULL,
  codnivel     INT NULL,
  codtipogrado INT NULL,
  codgrado     INT NULL,
  estado       CHAR(1) NOT NULL DEFAULT '1',
  orden        INT NULL,
  PRIMARY KEY (codseccion)
);

-- a classroom of one year; cocentro [sic] is centro.codcentro
CREATE TABLE aula (
  codaula       INT NOT NULL AUTO_INCREMENT,
  anno          INT NOT NULL,
  codlocal      INT NOT NULL,
  codtipocentro INT NULL,
  cocentro      INT NULL,
  codnivel      INT NULL,
  codtipogrado  INT NULL,
  codgrado      INT NULL,
  codseccion    INT NULL,
  codturno      INT NULL,
  estado        CHAR(1) NOT NULL DEFAULT '1',
  nombre        VARCHAR(150) NULL,
  PRIMARY KEY (codaula)
);

-- nombre is shown as the classroom's section; registarAula's INSERT leaves it out
CREATE TRIGGER aula_nombre BEFORE INSERT ON aula FOR EACH ROW
  SET NEW.nombre = IFNULL(NEW.nombre, (SELECT desseccion FROM seccion WHERE codseccion = NEW.codseccion));

-- read only: Peruvian districts. cod_ubi is the 6-digit district code (selected by
-- MySqlUbigeoDocenteDAO.cargarDistrito, never read back).
CREATE TABLE ubigeo (
  cod_ubi     VARCHAR(6) NOT NULL,
  cod_dep_ubi INT NOT NULL,
  nom_dep_ubi VARCHAR(100) NOT NULL,
  cod_pro_ubi INT NOT NULL,
  nom_pro_ubi VARCHAR(100) NOT NULL,
  cod_dis_ubi INT NOT NULL,
  nom_dis_ubi VARCHAR(100) NOT NULL,
  PRIMARY KEY (cod_ubi)
);

-- areas, planas, courses ----------------------------------------------------------------------

CREATE TABLE area (
  cod_are INT NOT NULL AUTO_INCREMENT,
  nom_are VARCHAR(100) NOT NULL,
  est_are CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (cod_are)
);

CREATE TABLE plana (
  cod_pla INT NOT NULL AUTO_INCREMENT,
  nom_pla VARCHAR(100) NOT NULL,
  cod_are INT NULL,
  est_pla CHAR(1) NOT NULL DEFAULT '1',
  color   VARCHAR(20) NULL,
  PRIMARY KEY (cod_pla)
);

-- read only
CREATE TABLE curso_familia (
  cod_fam INT NOT NULL,
  nom_fam VARCHAR(100) NOT NULL,
  PRIMARY KEY (cod_fam)
);

CREATE TABLE curso (
  cod_cur INT NOT NULL AUTO_INCREMENT,
  nom_cur VARCHAR(100) NOT NULL,
  cod_pla INT NULL,
  cod_fam INT NULL,
  est_cur CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (cod_cur)
);

-- teachers ------------------------------------------------------------------------------------

CREATE TABLE area_docente (
  cod_are_doc INT NOT NULL AUTO_INCREMENT,
  cod_doc     VARCHAR(20) NOT NULL,
  cod_are     INT NOT NULL,
  est_are_doc CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (cod_are_doc)
);

CREATE TABLE plana_docente (
  cod_pla_doc INT NOT NULL AUTO_INCREMENT,
  cod_pla     INT NOT NULL,
  cod_doc     VARCHAR(20) NOT NULL,
  cod_per     INT NULL,
  PRIMARY KEY (cod_pla_doc)
);

CREATE TABLE coordinador_area (
  cod_coordinador_area INT NOT NULL AUTO_INCREMENT,
  cod_doc              VARCHAR(20) NOT NULL,
  cod_per              INT NULL,
  cod_are              INT NULL,
  PRIMARY KEY (cod_coordinador_area)
);

CREATE TABLE coordinador_plana (
  cod_coordinador_plana INT NOT NULL AUTO_INCREMENT,
  cod_doc               VARCHAR(20) NOT NULL,
  cod_per               INT NULL,
  cod_pla               INT NULL,
  PRIMARY KEY (cod_coordinador_plana)
);

-- diaDis: "turno#dia" tokens, searched with LIKE '%t#d%'
CREATE TABLE disponibilidad_docente (
  codDis  INT NOT NULL AUTO_INCREMENT,
  codDoc  VARCHAR(20) NOT NULL,
  diaDis  TEXT NULL,
  cod_per INT NULL,
  estDis  CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (codDis)
);

CREATE TABLE datos_docente (
  cod_dat_per INT NOT NULL AUTO_INCREMENT,
  cod_doc     VARCHAR(20) NOT NULL,
  tel_dat_per VARCHAR(30) NULL,
  cel_dat_per VARCHAR(30) NULL,
  cor_dat_per VARCHAR(100) NULL,
  nom_dir     VARCHAR(255) NULL,
  cod_dep     INT NULL,
  cod_prov    INT NULL,
  cod_dis     INT NULL,
  zon_dat_per VARCHAR(100) NULL,
  PRIMARY KEY (cod_dat_per)
);

-- teacher list rebuilt (TRUNCATE + INSERTs) by ServletDocente before each ranking
CREATE TABLE docente_temporal (
  cod_doc      VARCHAR(20) NOT NULL,
  apellido_doc VARCHAR(100) NULL,
  nombre_doc   VARCHAR(100) NULL
);

-- time blocks ---------------------------------------------------------------------------------

-- no insert anywhere in the code
CREATE TABLE bloque (
  codBlo  INT NOT NULL,
  nomBloq VARCHAR(100) NOT NULL,
  estBloq CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (codBlo)
);

-- read only
CREATE TABLE bloque_general (
  codBloGen INT NOT NULL,
  nomBloGen VARCHAR(100) NOT NULL,
  estBloGen CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (codBloGen)
);

CREATE TABLE grupo_bloque (
  codGru   INT NOT NULL AUTO_INCREMENT,
  nomGrup  VARCHAR(100) NOT NULL,
  codTurno INT NULL,
  estGru   CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (codGru)
);

CREATE TABLE detbloque (
  codDetBlo INT NOT NULL AUTO_INCREMENT,
  codBlo    INT NULL,
  ordBlo    INT NULL,
  HorIni    VARCHAR(8) NULL,
  HorFin    VARCHAR(8) NULL,
  CanMin    INT NULL,
  estdet    CHAR(1) NOT NULL DEFAULT '1',
  codGru    INT NULL,
  PRIMARY KEY (codDetBlo)
);

-- schedules -----------------------------------------------------------------------------------

CREATE TABLE grupo_horario (
  cod_gru     INT NOT NULL AUTO_INCREMENT,
  nom_gru     VARCHAR(100) NOT NULL,
  max_gru     INT NULL,
  correlativo INT NULL,
  cadena      TEXT NULL,
  anio        INT NULL,
  est_gru     CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (cod_gru)
);

-- cad_aul: comma list of aula.codaula
CREATE TABLE grupo_aulas (
  cod_gru_aul INT NOT NULL AUTO_INCREMENT,
  cod_per     INT NULL,
  cad_aul     VARCHAR(1000) NULL,
  cantidad    INT NULL,
  est_gru_aul CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (cod_gru_aul)
);

CREATE TABLE horario_grupo (
  cod_gru     INT NULL,
  codaula     INT NOT NULL,
  est_hor_gru CHAR(1) NOT NULL DEFAULT '1'
);

-- dia 1-6; hor_ini/hor_fin 'HH:MM'
CREATE TABLE horario_curso_docente (
  cod_hcd     INT NOT NULL AUTO_INCREMENT,
  codAula     INT NULL,
  dia         TINYINT NULL,
  pos_blo     INT NULL,
  hor_ini     VARCHAR(8) NULL,
  hor_fin     VARCHAR(8) NULL,
  cod_tur     INT NULL,
  cod_cur     INT NULL,
  cod_doc     VARCHAR(20) NULL,
  est_hcd     CHAR(1) NOT NULL DEFAULT '1',
  cod_per     INT NULL,
  codGru      INT NULL,
  codSec      INT NULL,
  cod_gru_aul INT NULL,
  num_hor     INT NULL,
  PRIMARY KEY (cod_hcd)
);

-- accion: 'REGISTRADO' / 'ACTUALIZADO' / 'ELIMINADO'; cod_usu is usuario.cod_usu
CREATE TABLE historial_horario (
  cod_hcd INT NOT NULL AUTO_INCREMENT,
  codAula INT NULL,
  dia     TINYINT NULL,
  pos_blo INT NULL,
  hor_ini VARCHAR(8) NULL,
  hor_fin VARCHAR(8) NULL,
  cod_tur INT NULL,
  cod_cur INT NULL,
  cod_doc VARCHAR(20) NULL,
  est_hcd CHAR(1) NULL,
  cod_per INT NULL,
  codGru  INT NULL,
  fecha   DATE NULL,
  hora    TIME NULL,
  accion  VARCHAR(20) NULL,
  cod_usu INT NULL,
  PRIMARY KEY (cod_hcd)
);

-- evaluation ----------------------------------------------------------------------------------

-- res_inf '0' pending, other values the reviewer's answer
CREATE TABLE informe (
  cod_inf INT NOT NULL AUTO_INCREMENT,
  cod_doc VARCHAR(20) NOT NULL,
  nom_doc VARCHAR(200) NULL,
  mot_int VARCHAR(255) NULL,
  arg_inf TEXT NULL,
  res_inf CHAR(1) NULL DEFAULT '0',
  est_int CHAR(1) NOT NULL DEFAULT '1',
  fec_inf DATETIME NULL,
  cod_sed INT NULL,
  nom_sed VARCHAR(100) NULL,
  PRIMARY KEY (cod_inf)
);

-- survey scores copied from encuesta_docente; emptied with TRUNCATE. cod_cur is a GROUP_CONCAT list.
CREATE TABLE migracion (
  cod_enc INT NULL,
  cod_pro VARCHAR(20) NOT NULL,
  cod_cur VARCHAR(1000) NULL,
  nom_pro VARCHAR(200) NULL,
  pun_mig DECIMAL(10,2) NULL,
  est_mig CHAR(1) NOT NULL DEFAULT '1'
);

-- cal_*: a number, or 'Sin puntaje' / 'vacio'
CREATE TABLE ficha_evaluacion (
  cod_per      INT NULL,
  cod_per_acad INT NULL,
  anio         VARCHAR(10) NULL,
  cod_prof     VARCHAR(20) NOT NULL,
  nom_prof     VARCHAR(200) NULL,
  cal_enc      VARCHAR(20) NULL,
  cal_asi      VARCHAR(20) NULL,
  cal_exa      VARCHAR(20) NULL,
  cal_mat      VARCHAR(20) NULL,
  cal_prom     VARCHAR(20) NULL,
  fec_registro DATE NULL,
  est_fic_eva  CHAR(1) NOT NULL DEFAULT '1'
);

-- est_tab_eva '1' registered, '2' updated
CREATE TABLE tabla_evaluacion (
  cod_tabla_evaluacion INT NOT NULL AUTO_INCREMENT,
  cod_per_gen          INT NULL,
  cod_enc              INT NULL,
  cod_doc              VARCHAR(20) NOT NULL,
  cod_pla              INT NULL,
  nom_doc              VARCHAR(200) NULL,
  pro_pla              DECIMAL(10,2) NULL,
  exa                  DECIMAL(10,2) NULL,
  not_enc              DECIMAL(10,2) NULL,
  prom                 DECIMAL(10,2) NULL,
  fec                  DATE NULL,
  est_tab_eva          CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (cod_tabla_evaluacion)
);

-- survey answers per classroom, read on this connection without a database prefix
CREATE TABLE encuesta_detalle_resultado (
  codaula     INT NOT NULL,
  cod_enc     INT NOT NULL,
  est_det_res CHAR(1) NOT NULL DEFAULT '1'
);

-- zones ---------------------------------------------------------------------------------------

CREATE TABLE zona (
  cod_zon INT NOT NULL AUTO_INCREMENT,
  nom_zon VARCHAR(100) NOT NULL,
  est_zon CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (cod_zon)
);

CREATE TABLE zona_sede (
  cod_zon_loc INT NOT NULL AUTO_INCREMENT,
  cod_zon     INT NOT NULL,
  cod_loc     INT NOT NULL,
  est_zon_loc CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (cod_zon_loc)
);

CREATE TABLE zona_ubigeo (
  cod_zon_ubi INT NOT NULL AUTO_INCREMENT,
  cod_zon     INT NOT NULL,
  cod_dep     INT NULL,
  cod_pro     INT NULL,
  cod_dis     INT NULL,
  est_zon_ubi CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (cod_zon_ubi)
);

CREATE TABLE zona_docente (
  cod_zon     INT NOT NULL,
  cod_dep     INT NULL,
  cod_pro     INT NULL,
  cod_dis     INT NULL,
  cod_doc     VARCHAR(20) NOT NULL,
  est_zon_doc CHAR(1) NOT NULL DEFAULT '1'
);

-- ---------------------------------------------------------------------------------------------
-- encuesta_docente (connection key "encuentas")
-- ---------------------------------------------------------------------------------------------
USE encuesta_docente;

-- survey accounts, one per classroom (cod_tip_usu 4); not the same columns as horarios_docente.usuario
CREATE TABLE usuario (
  cod_usu     INT NOT NULL AUTO_INCREMENT,
  cod_tip_usu INT NOT NULL,
  cod_loc     INT NULL,
  codaula     INT NULL,
  ani_usu     INT NULL,
  nom_usu     VARCHAR(150) NULL,
  usu_usu     VARCHAR(50) NOT NULL,
  cla_usu     VARCHAR(50) NOT NULL,
  est_usu     CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (cod_usu)
);

-- read only
CREATE TABLE encuesta (
  cod_enc     INT NOT NULL,
  nom_enc     VARCHAR(150) NOT NULL,
  cod_per     INT NULL,
  ani_enc     VARCHAR(10) NULL,
  fec_enc     DATE NULL,
  est_act_enc CHAR(1) NOT NULL DEFAULT '1',
  est_enc     CHAR(1) NOT NULL DEFAULT '1',
  PRIMARY KEY (cod_enc)
);

-- read only: one row per answered survey, teacher, course and classroom
CREATE TABLE encuesta_resultado (
  cod_pro VARCHAR(20) NOT NULL,
  nom_pro VARCHAR(200) NULL,
  cod_cur INT NULL,
  codaula INT NULL,
  tot_res INT NULL,
  cod_enc INT NULL,
  cod_per INT NULL,
  est_res CHAR(1) NOT NULL DEFAULT '1'
);

-- ---------------------------------------------------------------------------------------------
-- nuevo (connection key "nuevo"): primary-school staff, read only
-- ---------------------------------------------------------------------------------------------
USE nuevo;

CREATE TABLE personal (
  codper   VARCHAR(20) NOT NULL,
  apellido VARCHAR(100) NULL,
  nombre   VARCHAR(100) NULL,
  dni      VARCHAR(15) NULL,
  codcargo VARCHAR(10) NULL,
  retirado CHAR(1) NOT NULL DEFAULT '0',
  codlocal VARCHAR(10) NULL,
  PRIMARY KEY (codper)
);

-- ---------------------------------------------------------------------------------------------
-- sacoolive3 (connection key "sacoolive3"): secondary teachers and class sections, read only
-- ---------------------------------------------------------------------------------------------
USE sacoolive3;

-- estadoprofe 'Y' active
CREATE TABLE profesor (
  idprofesor   INT NOT NULL AUTO_INCREMENT,
  codprofesor  VARCHAR(20) NOT NULL,
  nombre       VARCHAR(100) NULL,
  apellido     VARCHAR(100) NULL,
  dni          VARCHAR(15) NULL,
  estadoprofe  CHAR(1) NOT NULL DEFAULT 'Y',
  PRIMARY KEY (idprofesor)
);

CREATE TABLE seccion (
  codsec INT NOT NULL,
  nomsec VARCHAR(100) NOT NULL,
  PRIMARY KEY (codsec)
);

-- ---------------------------------------------------------------------------------------------
-- application account (conexion.properties: horario / horario at 127.0.0.1:3306). The DAOs join
-- across the four databases, so the one account reads and writes all of them.
-- ---------------------------------------------------------------------------------------------
DROP USER IF EXISTS 'horario'@'localhost';
DROP USER IF EXISTS 'horario'@'127.0.0.1';
CREATE USER IF NOT EXISTS 'horario'@'localhost' IDENTIFIED BY 'horario';
CREATE USER IF NOT EXISTS 'horario'@'127.0.0.1' IDENTIFIED BY 'horario';
GRANT ALL PRIVILEGES ON horarios_docente.* TO 'horario'@'localhost', 'horario'@'127.0.0.1';
GRANT ALL PRIVILEGES ON encuesta_docente.* TO 'horario'@'localhost', 'horario'@'127.0.0.1';
GRANT ALL PRIVILEGES ON nuevo.*            TO 'horario'@'localhost', 'horario'@'127.0.0.1';
GRANT ALL PRIVILEGES ON sacoolive3.*       TO 'horario'@'localhost', 'horario'@'127.0.0.1';
