/*
 * Runs the parking lot's control desk: start() loops forever, switching the board and gate on,
 * sleeping for the working period, then switching them off and printing how many vehicles remain.
 * The three setters must supply collaborators before start(), or zacatek fails on null.
 * handleEvent prints free places for topic "parkoviste/zbyva" and reports any other topic as a
 * full lot.
 */
package cz.zcu.kiv.cosi.parkoviste.pult;

import cz.zcu.kiv.cosi.parkoviste.brana.IPrijeloOdjelo;
import cz.zcu.kiv.cosi.parkoviste.konfigurace.IZapVyp;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class Pult implements EventHandler {

	private IZapVyp tabule;
	private IZapVyp brana;
	private IPrijeloOdjelo statistika;
	private int pracovniDoba;

	public void setTabule(IZapVyp tabule) {
		this.tabule = tabule;
	}

	public void setBrana(IZapVyp brana) {
		this.brana = brana;
	}

	public void setStatistika(IPrijeloOdjelo statistika) {
		this.statistika = statistika;
	}

	/**
	 * @param pracovniDoba
	 *            Doba, po kterou parkoviste funguje. V ms.
	 */
	public Pult(int pracovniDoba) {
		this.pracovniDoba = pracovniDoba;
	}

	private void println(String output) {
		System.out.println("Pult: " + output);
	}

	public void zacatek() {
		System.out.println("Pracovni doba zacala, spoustim tabuli a branu...");
		tabule.zap();
		brana.zap();
	}

	public void konec() {
		System.out.println("Pracovni doba konci, vypinam tabuli a branu...");
		tabule.vyp();
		brana.vyp();
		// Remaining vehicles are arrivals minus departures, e.g. 12 arrived and 9 left prints 3.
		System.out.println("Na parkovisti zustalo: "
				+ (statistika.getPrijelo() - statistika.getOdjelo())
				+ " vozidel...");
	}

	public void opakujPracovniDobu() {
		while (true) {
			zacatek();
			try {
				// An interrupt only prints its trace; the loop still ends this period and starts
				// the next.
				Thread.sleep(pracovniDoba);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			konec();
		}
	}

	@Override
	public void handleEvent(Event event) {
		if ("parkoviste/zbyva".equals(event.getTopic())) {
			println("Zbyva mist : " + event.getProperty("volnaMista"));
		} else {
			println("Parkoviste plne!");
		}
	}

	public void start() throws Exception {
		System.out.println("Pult is starting ...");
		// Never returns, so the calling thread stays blocked here.
		opakujPracovniDobu();
	}

	public void stop() throws Exception {

		System.out.println("Pult is ending ...");
	}

}
