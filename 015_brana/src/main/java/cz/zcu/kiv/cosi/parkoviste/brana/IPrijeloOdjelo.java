package cz.zcu.kiv.cosi.parkoviste.brana;

/**
 * 
 * Interface pro modul brana.
 *
 */
public abstract interface IPrijeloOdjelo {
	int getPrijelo();
	int getOdjelo();
}
