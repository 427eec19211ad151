/*
 * Links one Tema to a datumObhajeno Date on top of ZakladniEntita; both setters store the given
 * object unchecked, and the Tema itself is not updated.
 */
package cz.zcu.kiv.db.model.studium;

import cz.zcu.kiv.db.model.ZakladniEntita;

import java.util.Date;

/**
 * Reprezentace ZaverecnePrace.
 */
public class ZaverecnaPrace extends ZakladniEntita {
    private Tema tema;
    private Date datumObhajeno;

    public Tema getTema() {
        return tema;
    }

    public void setTema(Tema val) {
        this.tema = val;
    }

    public Date getDatumObhajeno() {
        return datumObhajeno;
    }

    public void setDatumObhajeno(Date datumObhajeno) {
        this.datumObhajeno = datumObhajeno;
    }
}
