package cz.zcu.kiv.ppr.msloup.kernel;

import cz.zcu.kiv.ppr.msloup.kernel.util.Lock;

import java.util.HashMap;
import java.util.HashSet;

public class Memory {

	private HashMap<String, EventStructure> events;

	private HashSet<Fiber> fibers;

	private Lock eventsLock;

	private Lock fibersLock;

	/**
	 * Konstruktor, inicializuje kolekce a zamky
	 */
	public Memory() {
		events = new HashMap<String, EventStructure>();
		fibers = new HashSet<Fiber>();
		eventsLock = new Lock();
		fibersLock = new Lock();
	}

	/**
	 * Odstrani udalost z pameti, to znamena pokud uz ji nema zadny vlakno nabindovano
	 * 
	 * @param event
	 *            Udalost, kterou chceme uvolnit
	 */
	protected void removeUnusedEvent(IEvent event) {
		eventsLock.lock();
		if (event instanceof Event) {
			Event realEvent = (Event) event;
			if (realEvent.getUsed() == 0) {
				events.remove(realEvent.getName());
			}
		}
		eventsLock.unlock();
	}

	protected Lock getEventsLock() {
		return eventsLock;
	}

	protected Lock getFibersLock() {
		return fibersLock;
	}

	protected HashMap<String, EventStructure> getEvents() {
		return events;
	}

	protected HashSet<Fiber> getFibers() {
		return fibers;
	}
}
