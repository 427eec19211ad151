package cz.zcu.kiv.cosi.parkoviste.konfigurace;

/**
 * 
 * Zapnuti a vypnuti modulu (brana, tabule).
 *
 */
public interface IZapVyp {
	void zap();
	void vyp();
}
