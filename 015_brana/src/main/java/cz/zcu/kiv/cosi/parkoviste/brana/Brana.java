package cz.zcu.kiv.cosi.parkoviste.brana;

import cz.zcu.kiv.cosi.parkoviste.konfigurace.IKonfigurace;
import cz.zcu.kiv.cosi.parkoviste.konfigurace.IZapVyp;
import cz.zcu.kiv.cosi.parkoviste.parkoviste.IPrijezdyOdjezdy;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * 
 * Implementace modulu (brany).
 *
 */
public class Brana implements IZapVyp, IPrijeloOdjelo, Runnable, EventHandler {
	//interface parkoviste
	private IPrijezdyOdjezdy parkoviste;
	//pocet prujezdu autek
	private int prijelo;
	private int odjelo;
	//opci vypnuti/zapnuti
	private boolean beziSimulace;
	//vlakno brany zapnute naposledy, vlakno z drivejsiho zapnuti konci
	private volatile Thread vlakno;
	/**
	 * Promenna uskladnujici zda je parkoviste plne.
	 */
	private boolean parkovistePlne;
	
	/**
	 * Frekvence prijezdu / odjezdu.
	 */
	private final int frekvence;
	private static final int MS_ZA_MINUTU = 1000*60;
	
	/**
	 * Pravdepodobnost vygenerovani auta, busu, tiru. Soucet vzdy 1.
	 */
	private static final double[] PPSTI_VOZIDEL = { 0.5, 0.2, 0.3 };
	
	/**
	 * Cislo (id) auta.
	 */
	private static final int AUTO = 0;
	/**
	 * Cislo (id) busu.
	 */
	private static final int BUS = 1;
	/**
	 * Cislo (id) tiru.
	 */
	private static final int TIR = 2;
	
	/**
	 * Konstruktor urcujici komplet celou simulaci.
	 * 
	 * @param konfigurace
	 * @param parkoviste
	 */
	public Brana(IKonfigurace konfigurace, IPrijezdyOdjezdy parkoviste) {
		this.parkoviste = parkoviste;
		prijelo = 0;
		odjelo = 0;
		frekvence = konfigurace.getFrekvence();
		
		setParkovisteVolne();
	}
	
	@Override
	public void vyp() {
		beziSimulace = false;
		println("Vypnuto");
	}
	
	@Override
	public void zap() {
		beziSimulace = true;
		vlakno = new Thread(this);
		vlakno.start();
		println("Zapnuto");
	}
	
	/**
	 * Metoda synchronizujici cteni promene parkovistePlne.
	 */
	private synchronized boolean isParkovistePlne() {
		return parkovistePlne;
	}
	
	/**
	 * Metoda synchronizujici nastaveni promene parkovistePlne na true.
	 */
	private synchronized void setParkovistePlne() {
		parkovistePlne = true;
	}
	
	/**
	 * Metoda synchronizujici nastaveni promene parkovistePlne na false.
	 */
	private synchronized void setParkovisteVolne() {
		parkovistePlne = false;
	}

	@Override
	public void run() {
		while(beziSimulace) {
			try {
				Thread.sleep(Math.round(exponential(frekvence)*MS_ZA_MINUTU));
			} catch (InterruptedException e) {
				e.printStackTrace();
			} 
			if(vlakno != Thread.currentThread()) {
				break;
			}

			if(jePrijezd()) {
				prijezd(typVozidla());
			}
			else {
				odjezd(typVozidla());
			}
		}	
	}
	
	/**
	 * Prijezd vozidla na parkoviste.
	 * 
	 * po vypisu se vola metoda parkoviste
	 */
	private void prijezd(int typ) {
		if(isParkovistePlne()) {
			return;
		}
		
		try {
			switch (typ) {
			case  AUTO:
				println("Prijezd auto.");
				parkoviste.prijeloAuto();
				break;
			case BUS:
				println("Prijezd bus.");
				parkoviste.prijelBus();
				break;
			case TIR:
				println("Prijezd tir.");
				parkoviste.prijelTir();
				break;
			}
			prijelo++;
		}
		catch(Exception e) {
		}
	}
	
	/**
	 * Odjezd vozidla z parkoviste.
	 * 
	 * po vypisu se vola metoda parkoviste
	 */
	private void odjezd(int typ) {
		try {
			switch (typ) {
			case  AUTO:
				println("Odjezd auto.");
				parkoviste.odjeloAuto();
				break;
			case BUS:
				println("Odjezd bus.");
				parkoviste.odjelBus();
				break;
			case TIR:
				println("Odjezd tir.");
				parkoviste.odjelTir();
				break;
			}
			odjelo++;
			setParkovisteVolne();
		}
		catch(Exception e) {
		}
	}
	
	/**
	 * Metoda pro generovani exponencialniho rozlozeni.
	 * 
	 */
	public static double exponential(double lambda) {
		return -Math.log(1 - Math.random()) / lambda;
	}
	
	/**
	 * Metoda vypoctena pravdepodobnost prijezdu / odjezdu na parkoviste.
	 */
	private static boolean jePrijezd() {
		double ppst = 0.5;
		if(Math.random() < ppst)
			return true;
		else
			return false;
	}
	
	/**
	 * Metoda pro nahodně vygenerovani auta, bus, tir.
	 * 
	 */
	private static int typVozidla() {
		//interval probehnuti
		double interval = 0.0;
		//0 - 100 procent generovaná cisla pro vypocet ppst
		double ppst = Math.random();
		//vychozi typ (auto)
		int vybranyTyp = 0;
		
		for(int i = 0; i < PPSTI_VOZIDEL.length; i++) {
			interval += PPSTI_VOZIDEL[i];
			
			if(ppst <= interval) {
				vybranyTyp = i;
				break;
			}
		}
		
		return vybranyTyp;
	}
	
	/**
	 * Metoda pro vypisovani danych stringu do konzole s prefixem brany.
	 * 
	 */
	private void println(String output) {
		System.out.println("Brana: " + output);
	}

	@Override
	public int getOdjelo() {
		return odjelo;
	}

	@Override
	public int getPrijelo() {
		return prijelo;
	}

	@Override
	public void handleEvent(Event event) {
		if("parkoviste/plne".equals(event.getTopic()))
			setParkovistePlne();
	}
}
