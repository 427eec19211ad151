/*
 * Base class with an Integer id and the zaznam_* record fields, all freely settable; isNovyZaznam
 * is derived from id alone.
 */
package cz.zcu.kiv.db.model;

import java.util.Date;

public class ZakladniEntita {

	private Integer id;
	private boolean zaznam_aktivni;
	private Integer zaznam_editor;
	private Date zaznam_datum;

	public Integer getId() {
		return id;
	}

	public void setId(Integer val) {
		this.id = val;
	}

	public Integer getZaznamEditor() {
		return this.zaznam_editor;
	}

	public void setZaznamEditor(Integer idEditor) {
		this.zaznam_editor = idEditor;
	}

	public Date getZaznamDatum() {
		return this.zaznam_datum;
	}

	public void setZaznamDatum(Date datum) {
		this.zaznam_datum = datum;
	}

	public boolean isZaznamAktivni() {
		return this.zaznam_aktivni;
	}

	public void setZaznamAktivni(boolean val) {

		this.zaznam_aktivni = val;
	}

	/**
	 * Returns true when id is null or below 1, so id 0 or -5 count as new and id 1 does not; the
	 * null test comes first to avoid unboxing a null Integer.
	 */
	public boolean isNovyZaznam() {
		return (id == null || id < 1);
	}
}
