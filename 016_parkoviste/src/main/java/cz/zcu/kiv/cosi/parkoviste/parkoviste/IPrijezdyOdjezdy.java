package cz.zcu.kiv.cosi.parkoviste.parkoviste;

/**
 * Prijezdy a odjezdy vozidel na parkoviste. Vyjimka, pokud vozidlo nelze prijmout / neni k odjezdu.
 */
public interface IPrijezdyOdjezdy {

    void prijeloAuto() throws Exception;

    void prijelBus() throws Exception;

    void prijelTir() throws Exception;

    void odjeloAuto() throws Exception;

    void odjelBus() throws Exception;

    void odjelTir() throws Exception;
}
