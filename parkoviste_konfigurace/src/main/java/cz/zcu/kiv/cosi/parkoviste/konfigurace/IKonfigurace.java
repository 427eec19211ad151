package cz.zcu.kiv.cosi.parkoviste.konfigurace;

/**
 * 
 * Konfigurace simulace parkoviste.
 *
 */
public interface IKonfigurace {
	/**
	 * Kapacita parkoviste v mistech (auto 1, bus 2, tir 4).
	 */
	int getKapacita();

	/**
	 * Frekvence prijezdu / odjezdu vozidel za minutu.
	 */
	int getFrekvence();
}
