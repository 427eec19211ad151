/*
 * Runs a Brana against a proxy parking lot that records the name of every method called and throws
 * from any method starting with odjel. One test checks that a parkoviste/plne event stops arrivals
 * while departures are still tried. The other checks that switching on again ends the thread left
 * from the previous switching on.
 */
package cz.zcu.kiv.cosi.parkoviste.brana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.zcu.kiv.cosi.parkoviste.konfigurace.Konfigurace;
import cz.zcu.kiv.cosi.parkoviste.parkoviste.IPrijezdyOdjezdy;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.osgi.service.event.Event;

public class BranaTest {

	/**
	 * Synchronized because the gate's thread adds to it while the test reads and clears it.
	 */
	private final List<String> volani = Collections.synchronizedList(new ArrayList<String>());

	/** Parkoviste, ze ktereho nikdo nemuze odjet. */
	private final IPrijezdyOdjezdy parkoviste = (IPrijezdyOdjezdy) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { IPrijezdyOdjezdy.class }, (proxy, metoda, args) -> {
				volani.add(metoda.getName());
				if (metoda.getName().startsWith("odjel")) {
					throw new Exception("Neni k odjezdu!");
				}
				return null;
			});

	private boolean prijezd() {
		// Streaming over a synchronized list is not atomic, so the list's own lock is held by
		// hand.
		synchronized (volani) {
			return volani.stream().anyMatch(v -> v.startsWith("prijel"));
		}
	}

	@Test
	public void plneParkovisteZastaviPrijezdy() throws Exception {
		System.setProperty("parkoviste.frekvence", "6000");
		Brana brana = new Brana(new Konfigurace(), parkoviste);
		brana.zap();
		// Waits up to about a second, 100 rounds of 10 ms, for the first arrival.
		for (int i = 0; i < 100 && !prijezd(); i++) {
			Thread.sleep(10);
		}
		assertTrue(prijezd());

		brana.handleEvent(new Event("parkoviste/plne", new HashMap<String, Object>()));
		// The pause lets a call already under way land before the list is cleared.
		Thread.sleep(50);
		volani.clear();
		Thread.sleep(400);
		brana.vyp();
		assertFalse(prijezd());
		// Departures keep being tried even though each one throws.
		assertTrue(volani.contains("odjeloAuto"));
	}

	@Test
	public void vlaknoZDrivejsihoZapnutiSkonci() throws Exception {
		System.setProperty("parkoviste.frekvence", "6000");
		Brana brana = new Brana(new Konfigurace(), parkoviste);
		// Snapshot of live threads, so the one started by zap is found by difference.
		Set<Thread> vlakna = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		brana.zap();
		Set<Thread> nova = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		nova.removeAll(vlakna);
		assertEquals(1, nova.size());
		Thread prvni = nova.iterator().next();

		brana.vyp();
		brana.zap();
		prvni.join(5000);
		brana.vyp();
		assertFalse(prvni.isAlive());
	}
}
