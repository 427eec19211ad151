-- Schema of the department database for the DAOs in cz.zcu.kiv.db.dao.jdbc (MariaDB).
-- Flags are 1/0 ints; "no reference" is stored as fk_* = 0, so no foreign-key constraints.
-- The inserts write every column and leave aktivni NULL: a trigger per table makes a new row active.

create table personal_osoby (id int auto_increment primary key, login varchar(64), titul_pred varchar(64),
  jmeno varchar(255), prijmeni varchar(255), titulZa varchar(64), je_nyni_clenem int, email varchar(255),
  telefon varchar(64), kancelar varchar(64), url varchar(255), zivotopis_cz text, zivotopis_en text,
  uredni_hodiny varchar(255), je_externi int, ext_pracoviste_cz varchar(255), ext_pracoviste_en varchar(255),
  fk_skolitel int, aktivni int);
create table personal_aktivity (id int auto_increment primary key, nazev_cz varchar(255), nazev_en varchar(255),
  razeni int, aktivni int);
create table personal_clenstvi (id int auto_increment primary key, nazev_cz varchar(255), nazev_en varchar(255),
  razeni int, aktivni int);
create table personal_pozice (id int auto_increment primary key, nazev_cz varchar(255), nazev_en varchar(255),
  popis_cz text, popis_en text, razeni int, aktivni int);
create table personal_aktivity_osob (fk_osoba int, fk_aktivita int, primary key (fk_osoba, fk_aktivita));
create table personal_clenstvi_osob (fk_osoba int, fk_clenstvi int, primary key (fk_osoba, fk_clenstvi));
create table personal_funkce (fk_osoba int, fk_pozice int, primary key (fk_osoba, fk_pozice));

create table studijni_programy (id int auto_increment primary key, nazev_cz varchar(255), nazev_en varchar(255),
  zkratka varchar(32), je_prezencni int, aktivni int);
create table studijni_obory (id int auto_increment primary key, nazev_cz varchar(255), nazev_en varchar(255),
  zkratka varchar(32), fk_program int, aktivni int);
create table studijni_predmety (id int auto_increment primary key, nazev_cz varchar(255), nazev_en varchar(255),
  url varchar(255), zkratka varchar(32), rok int, semestr varchar(16), je_vyucovan int, aktivni int);
create table studijni_vyucuje (fk_osoba int, fk_predmet int, je_prednasejicim int, primary key (fk_osoba, fk_predmet));
create table studijni_predmet_obor (fk_predmet int, fk_obor int, status varchar(64), primary key (fk_predmet, fk_obor));
-- the teachers of a subject are read from studijni_osoby
create view studijni_osoby as select * from personal_osoby;

create table studijni_prace_typy (id int auto_increment primary key, nazev_cz varchar(255), nazev_en varchar(255),
  zkratka varchar(32), je_zaverecna_prace int, aktivni int);
create table studijni_prace_temata (id int auto_increment primary key, nazev_cz varchar(255), nazev_en varchar(255),
  popis_cz text, popis_en text, url varchar(255), je_externi int, ext_vedouci varchar(255), pro_akad_rok varchar(16),
  kdy_vypsano datetime, kdy_aktualizovano datetime, kdy_zverejnit datetime, kdy_rezervovano datetime,
  je_prideleno int, datum_dokonceno datetime, komu_zadano_jmeno varchar(255), komu_zadano_oscislo varchar(32),
  komu_zadano_email varchar(255), autor_zaznamu int, fk_garant int, fk_typ_prace int, fk_obor int, aktivni int);
create table studijni_zaverecne_prace (id int auto_increment primary key, fk_tema int, datum_obhajeno datetime,
  autor_zaznamu int, aktivni int);

create table udalosti (id int auto_increment primary key, nazev_cz varchar(255), nazev_en varchar(255),
  popis_cz text, popis_en text, misto_cz varchar(255), misto_en varchar(255), url varchar(255), stala int,
  fk_osoba int, fk_kontaktni_osoba int, datum_zacatek datetime, autor_zaznamu int, aktivni int);

create trigger personal_osoby_aktivni before insert on personal_osoby for each row set new.aktivni = coalesce(new.aktivni, 1);
create trigger personal_aktivity_aktivni before insert on personal_aktivity for each row set new.aktivni = coalesce(new.aktivni, 1);
create trigger personal_clenstvi_aktivni before insert on personal_clenstvi for each row set new.aktivni = coalesce(new.aktivni, 1);
create trigger personal_pozice_aktivni before insert on personal_pozice for each row set new.aktivni = coalesce(new.aktivni, 1);
create trigger studijni_programy_aktivni before insert on studijni_programy for each row set new.aktivni = coalesce(new.aktivni, 1);
create trigger studijni_obory_aktivni before insert on studijni_obory for each row set new.aktivni = coalesce(new.aktivni, 1);
create trigger studijni_predmety_aktivni before insert on studijni_predmety for each row set new.aktivni = coalesce(new.aktivni, 1);
create trigger studijni_prace_typy_aktivni before insert on studijni_prace_typy for each row set new.aktivni = coalesce(new.aktivni, 1);
create trigger studijni_prace_temata_aktivni before insert on studijni_prace_temata for each row set new.aktivni = coalesce(new.aktivni, 1);
create trigger studijni_zaverecne_prace_aktivni before insert on studijni_zaverecne_prace for each row set new.aktivni = coalesce(new.aktivni, 1);
create trigger udalosti_aktivni before insert on udalosti for each row set new.aktivni = coalesce(new.aktivni, 1);
