package cz.zcu.kiv.cosi.parkoviste.konfigurace;

/**
 * 
 * Sluzba IKonfigurace. Hodnoty lze zmenit systemovymi vlastnostmi
 * parkoviste.kapacita a parkoviste.frekvence.
 *
 */
public class Konfigurace implements IKonfigurace {

	@Override
	public int getKapacita() {
		return Integer.getInteger("parkoviste.kapacita", 6);
	}

	@Override
	public int getFrekvence() {
		return Integer.getInteger("parkoviste.frekvence", 300);
	}
}
