package cz.zcu.kiv.ppr.msloup.kernel;

import java.util.Iterator;

public class Event implements IEvent {

	private Memory memory;

	private EventStructure structure;

	/**
	 * Konstruktor, dostane ukazatel na pamet a ridici strukturu, zabaluje se jou
	 * 
	 * @param memory
	 *            Ukazatel na Memory, kvuli zamykani zamku
	 * @param structure
	 *            Struktura, kterou zabaluje
	 */
	protected Event(Memory memory, EventStructure structure) {
		this.memory = memory;
		this.structure = structure;
	}

	/**
	 * Vraci celkem pocet odkazu na udalost
	 * 
	 * @return Pocet odkazu na udalost
	 */
	protected int getUsed() {
		if (structure == null) {
			throw new IllegalStateException("Event jiz neni k dispozici.");
		}

		return structure.getUsed();
	}

	/**
	 * Vraci jmeno udalosti
	 * 
	 * @return Jmeno udalosti
	 */
	@Override
	public String getName() {
		if (structure == null) {
			throw new IllegalStateException("Event jiz neni k dispozici.");
		}

		return structure.getName();
	}

	/**
	 * Zavre udalost, snizi pocet odkazu a pota uklidi objekt
	 */
	@Override
	public void close() {
		if (structure == null) {
			throw new IllegalStateException("Event jiz neni k dispozici.");
		}

		// Signalling first wakes fibers still waiting on this event before the handle is dropped.
		setEvent();
		if (structure.getUsed() == 0) {
			return;
		}

		structure.decUsed();
		memory.removeUnusedEvent(this);
		// After release every call on this handle throws IllegalStateException.
		structure = null;
	}

	/**
	 * Zrusi signalizaci udalosti
	 */
	@Override
	public void resetEvent() {
		if (structure == null) {
			throw new IllegalStateException("Event jiz neni k dispozici.");
		}

		memory.getEventsLock().lock();
		structure.setSignaled(false);
		memory.getEventsLock().unlock();
	}

	/**
	 * Signalizuje udalost
	 */
	@Override
	public void setEvent() {
		if (structure == null) {
			throw new IllegalStateException("Event jiz neni k dispozici.");
		}

		// Events lock is taken before fibers lock, the same order as in
		// SysCall.waitForMultipleObjects; keep that order so the two paths cannot deadlock.
		memory.getEventsLock().lock();
		memory.getFibersLock().lock();

		// With no fiber waiting, the signal stays set for a later wait; with waiters it is used up
		// by waking them, unless the event is manual reset.
		if (structure.isEmpty()) {
			// nastaveni signalizace udalosti na pravdu
			structure.setSignaled(true);
		}

		// odstrani udalost a fiber ze vsech seznamu navzajem (jestli nastal souba
		// fiber-udalost)
		Iterator<Fiber> iter = structure.iterator();
		while (iter.hasNext()) {
			Fiber fiber = iter.next();
			fiber.getEventStructures().remove(structure);
			iter.remove();

			// A fiber waiting on all events becomes runnable only after the last of its events has
			// been signalled.
			if (fiber.getEventStructures().isEmpty()) {

				fiber.setLastWaitForTimeouted(false);

				// resetuje cas homestky fiberu
				fiber.resetSleep();
				// zprovozni fiber (soft wakeup)
				fiber.setState(FiberState.RUNABLE);
			}

			// kdyz nebudu cekat na vsechny udalosti, musime uklidit
			if (!fiber.isWaitOnAllEvents()) {
				// In wait-any mode one signal is enough, so the fiber is unlinked from every other
				// event it waited on.
				for (EventStructure externalStructure : fiber.getEventStructures()) {
					externalStructure.remove(fiber);
				}

				fiber.getEventStructures().clear();
				fiber.setLastWaitForTimeouted(false);
				fiber.resetSleep();
				fiber.setState(FiberState.RUNABLE);
			}
		}

		if (structure.isManualReset()) {
			// nastaveni signalizace udalosti na pravdu
			structure.setSignaled(true);
		}

		memory.getFibersLock().unlock();
		memory.getEventsLock().unlock();
	}

	/**
	 * Provede propojeni fiberu s eventem
	 * 
	 * @param fiber
	 *            Reference na fiber
	 */
	protected void fillEvent(Fiber fiber) {
		// Both sides are linked; setEvent relies on the fiber's structure list and the event's
		// fiber set matching.
		fiber.getEventStructures().add(structure);
		structure.add(fiber);
	}

	/**
	 * Vraci referenci na strukturu
	 * 
	 * @return Struktura
	 */
	protected EventStructure getStructure() {
		if (structure == null) {
			throw new IllegalStateException("Event jiz neni k dispozici.");
		}

		return structure;
	}

	/**
	 * Prevede objekt Event na retezec
	 * 
	 * @return Nazev eventu
	 */
	@Override
	public String toString() {
		return getName();
	}
}
