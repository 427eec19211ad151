package cz.zcu.kiv.ppr.msloup.kernel;

/**
 * Reprezentuje jednotlive CPU, konkretne tedy vlakna, ktera se plani pro
 * vlastni zpracovani vlaken simulovaneho systemu (Fibers)
 * 
 */
public class CPU extends Thread {

	// casove kvantum v milisekundach
	private static final int FIBER_RUNNING_TIME_SLOT = 100;

	// pocet umelych milisekund, po ktere se zpracovava jeden krok fyberu
	private static final int FIBER_STEP_TIME_LENGTH = 0;

	private static int lastCPUID = 0;

	private int CPUID;

	private Scheduler scheduler;

	private SysCall sysCall;

	private Fiber fiber;
	
	
	/**
	 * Konstruktor, navaze spojeni na plaenr a prideli mu jedinecne ID
	 * 
	 * @param scheduler
	 *            Objekt planeru, ke ktereho se da kdykoliv pripojit a porad
	 *            muze prebirat vlakna
	 * @param sysCall
	 *            Objekt rozhrani sys-call, zajistuje komunikaci s jadrem ohledne
	 *            udalosti
	 */
	public CPU(Scheduler scheduler, SysCall sysCall) {
		this.scheduler = scheduler;
		this.sysCall = sysCall;
		this.CPUID = lastCPUID++;
	}

	/**
	 * Metoda volana ze zdedene tridy Thread sparavne, kdyz je objekt vytvoren a
	 * spusten. Z planeru zustepne ke zpracovani prideleni jednotliva vlakna, ktere
	 * spousti
	 */
	@Override
	public void run() {

		long from;

		while (scheduler.hasFiberAvailable()) {
			fiber = scheduler.selectFiber();

			if (fiber != null) {

				from = milisTime();
				do {
					fiber.doStep(sysCall);
				} while (milisTime() < from + FIBER_RUNNING_TIME_SLOT && fiber.getState() == FiberState.RUNNING
						&& fiber.getSleepTo() == 0);

				if (fiber.getSleepTo() > 0 && fiber.getState() == FiberState.RUNNING) {
					fiber.setState(FiberState.SLEEPED);
				}

				if (fiber.getState() == FiberState.RUNNING)
					fiber.setState(FiberState.RUNABLE);
			} else {
				halt();
			}

			// kontroluje do kdy jsou vlakna pozastavena a komunikuje se stavem
			// udalosti
			scheduler.checkFibersState();
		}
	}

	/**
	 * Prenecha procesor ostatnim vlaknum, kdyz neni zadny fiber pripraven k behu.
	 */
	private static void halt() {
		Thread.yield();
	}

	/**
	 * Vraci index CPU
	 * 
	 * @return index CPU
	 */
	protected int getCPUID() {
		return CPUID;
	}

	/**
	 * Reprezentuje vlakno, ktere CPU aktualne zpracovava
	 * 
	 * @return fiber
	 */
	protected Fiber getFiber() {
		return fiber;
	}

	/**
	 * Vraci cpu podle volajiciho threadu
	 * 
	 * @return Objekt CPU
	 */
	protected static CPU currentCPU() {
		try {
			return (CPU) Thread.currentThread();
		} catch (ClassCastException e) {
			return null;
		}
	}

	/**
	 * Vraci aktualni systemovy cas
	 * 
	 * @return Systemovy cas
	 */
	public static long milisTime() {
		return System.currentTimeMillis();
	}
}
