/*
 * Keeps count of free parking units, where a car takes 1, a bus 2 and a tir 4, against a capacity
 * read once from the IKonfigurace service. Arrivals subtract units and departures add them back.
 * Each accepted change sends a synchronous "parkoviste/zbyva" event carrying volnaMista through
 * EventAdmin. When no units remain, an asynchronous "parkoviste/plne" event is also posted.
 * Rejected moves throw Exception and leave the counts unchanged.
 */
package cz.zcu.kiv.cosi.parkoviste.parkoviste;

import cz.zcu.kiv.cosi.parkoviste.konfigurace.IKonfigurace;

import java.util.HashMap;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventAdmin;

/**
 * Implementace parkovištì
 */
public class Parkoviste implements IPrijezdyOdjezdy {

    private EventAdmin messageService;

    /**
     * Units per vehicle; for example, capacity 10 fits one tir, one bus and four cars exactly (4 +
     * 2 + 4).
     */
    private static final int MISTA_AUTO = 1;
    private static final int MISTA_BUS = 2;
    private static final int MISTA_TIR = 4;

    private final int kapacita;
    /**
     * The guards keep this between 0 and kapacita.
     */
    private int volnaMista;

    private int pocetAuta;
    private int pocetBus;
    private int pocetTir;

    public Parkoviste(BundleContext context) {
        this.messageService = (EventAdmin) context.getService(context.getServiceReference(EventAdmin.class.getName()));
        this.pocetAuta = 0;
        this.pocetBus = 0;
        this.pocetTir = 0;

        ServiceReference reference = context.getServiceReference(IKonfigurace.class.getName());
        IKonfigurace konfigurace = (IKonfigurace) context.getService(reference);
        this.kapacita = konfigurace.getKapacita();
        volnaMista = this.kapacita;
    }

    /**
     * Posílá zprávu s informací o stavu volných místech na parkovišti
     */
    private void posliZpravuMista() {
        HashMap<String, Integer> hm = new HashMap<String, Integer>();
        hm.put("volnaMista", volnaMista);

        // "plne" is posted before "zbyva" is sent, but postEvent delivers it asynchronously.
        if (volnaMista == 0) {
            posliZpravuPlno();
        }

        messageService.sendEvent(new Event("parkoviste/zbyva", hm));
    }

    /**
     * Posílá zprávu o tom, že parkoviš je plné
     */
    private void posliZpravuPlno() {
        messageService.postEvent(new Event("parkoviste/plne", new HashMap<String, Object>()));
    }


    @Override
    public void odjelBus() throws Exception {
        // A departure needs at least one vehicle of that type counted; otherwise it throws and
        // sends no event.
        if (volnaMista + MISTA_BUS <= kapacita && pocetBus > 0) {
            volnaMista += MISTA_BUS;
            pocetBus--;
        } else {
            throw new Exception("Neni bus k odjezdu!");
        }
        posliZpravuMista();
    }

    @Override
    public void odjelTir() throws Exception {
        if (volnaMista + MISTA_TIR <= kapacita && pocetTir > 0) {
            volnaMista += MISTA_TIR;
            pocetTir--;
        } else {
            throw new Exception("Neni tir k odjezdu!");
        }
        posliZpravuMista();
    }

    @Override
    public void odjeloAuto() throws Exception {
        if (volnaMista + MISTA_AUTO <= kapacita && pocetAuta > 0) {
            volnaMista += MISTA_AUTO;
            pocetAuta--;
        } else {
            throw new Exception("Neni auto k odjezdu!");
        }
        posliZpravuMista();
    }

    @Override
    public void prijelBus() throws Exception {
        // With volnaMista 1 a bus is rejected, because 1 - 2 < 0.
        if (volnaMista - MISTA_BUS >= 0) {
            volnaMista -= MISTA_BUS;
            pocetBus++;
        } else {
            // On rejection, the zbyva and plne events are repeated only when the lot is already
            // full.
            if (volnaMista == 0) {
                posliZpravuMista();
            }
            throw new Exception("Nedostatek mist pro bus!");
        }
        posliZpravuMista();
    }

    @Override
    public void prijelTir() throws Exception {
        if (volnaMista - MISTA_TIR >= 0) {
            volnaMista -= MISTA_TIR;
            pocetTir++;
        } else {
            if (volnaMista == 0) {
                posliZpravuMista();
            }
            throw new Exception("Nedostatek mist pro tir!");
        }
        posliZpravuMista();
    }

    @Override
    public void prijeloAuto() throws Exception {
        if (volnaMista - MISTA_AUTO >= 0) {
            volnaMista -= MISTA_AUTO;
            pocetAuta++;
        } else {
            // A car is rejected only when volnaMista is 0, so this always re-announces a full lot.
            posliZpravuMista();
            throw new Exception("Nedostatek mist pro auto!");
        }
        posliZpravuMista();
    }
}
