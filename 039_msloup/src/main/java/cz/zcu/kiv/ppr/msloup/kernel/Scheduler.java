package cz.zcu.kiv.ppr.msloup.kernel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class Scheduler {

	// sdilena pamet
	private Memory memory;

	// generator nahodnych cisel pro vyber fiberu
	private Random random;

	/**
	 * Konstruktor, zajistuje ziskani ukazatele na pamet a inicializaci generatoru
	 * 
	 * @param memory
	 *            Ukazatel na pamet
	 */
	public Scheduler(Memory memory) {
		this.memory = memory;
		this.random = new Random();
	}

	/**
	 * Nahodne vybere jeden ze vsech fyberu ready-to-run. Pokud je vybran, je jeho
	 * vnitrni stav nastaven na RUNNING
	 * 
	 * @return Vybrany fyber, nebo null, pokud zadny neni pripraven
	 */
	protected Fiber selectFiber() {
		memory.getFibersLock().lock();
		List<Fiber> availableFibers = new ArrayList<>();

		// filtrace na fibery pripravene k behu
		for (Fiber fiber : memory.getFibers()) {
			if (fiber.getState() == FiberState.RUNABLE)
				availableFibers.add(fiber);
		}

		Fiber selectedFiber = null;
		if (availableFibers.size() > 0) {
			selectedFiber = availableFibers.get(random.nextInt(availableFibers.size()));
			selectedFiber.setState(FiberState.RUNNING);
		}

		memory.getFibersLock().unlock();
		return selectedFiber;
	}

	/**
	 * Kontroluje stav fiberu: probouzi spici a blokovane fibery po vyprseni casu,
	 * odstranuje ukoncene a pripravuje nove k behu
	 */
	protected void checkFibersState() {
		memory.getEventsLock().lock();
		memory.getFibersLock().lock();

		Iterator<Fiber> iter = memory.getFibers().iterator();
		while (iter.hasNext()) {
			Fiber fiber = iter.next();
			switch (fiber.getState()) {
			case BLOCKED:
				// kontrola casove homestky
				if (fiber.getSleepTo() > 0 && fiber.getSleepTo() < CPU.milisTime()) {

					fiber.setLastWaitForTimeouted(true);

					// rozpoji fyber od navazanych udalosti
					Iterator<EventStructure> iterEvt = fiber.getEventStructures().iterator();
					while (iterEvt.hasNext()) {
						iterEvt.next().remove(fiber);
						iterEvt.remove();
					}

					fiber.resetSleep();
					// zprovozni fiber (soft wakeup)
					fiber.setState(FiberState.RUNABLE);
				}
				break;
			case SLEEPED:
				// kontrola casu probuzeni spiciho fiberu
				if (fiber.getSleepTo() < CPU.milisTime()) {
					fiber.resetSleep();
					// zprovozni fiber (soft wakeup)
					fiber.setState(FiberState.RUNABLE);
				}
				break;
			case TERMINATED:
				// ukonceny fiber se odstrani z planovani
				iter.remove();
			case INITIALIZED:
				// novy fiber je pripraven k behu
				fiber.setState(FiberState.RUNABLE);
				break;
			}
		}

		memory.getFibersLock().unlock();
		memory.getEventsLock().unlock();
	}

	/**
	 * Zjistuje, zda v pameti zustava nejaky fiber
	 * 
	 * @return true, pokud existuje alespon jeden fiber
	 */
	protected boolean hasFiberAvailable() {
		return !memory.getFibers().isEmpty();
	}
}
