package cz.zcu.kiv.ppr.msloup.kernel;

import java.util.HashSet;

/**
 * Zakladni trida vlakna (fiberu). Potomci implementuji jednotlive kroky v metode step,
 * PC (program counter) urcuje, ktery krok se provede.
 */
public abstract class Fiber {

	/**
	 * Pocitadlo pro prideleni ID fiberu
	 */
	private static int nextFiberID = 0;

	private int fiberID;

	/**
	 * Stav fiberu
	 */
	private FiberState state = FiberState.INITIALIZED;

	/**
	 * Program counter
	 */
	private int PC = 0;

	private boolean increasePC;

	/**
	 * Udalosti, na ktere fiber ceka
	 */
	private HashSet<EventStructure> eventStructures;

	/**
	 * Cas, do kdy ma fiber spat (0 = nespi)
	 */
	private long sleepTo = 0;

	/**
	 * Priznak, zda posledni cekani skoncilo timeoutem
	 */
	private boolean lastWaitForTimeouted = false;

	private boolean waitOnAllEvents = false;

	/**
	 * Konstruktor, prideli fiberu ID a vytvori seznam udalosti
	 */
	public Fiber() {
		fiberID = nextFiberID++;
		eventStructures = new HashSet<EventStructure>();
	}

	/**
	 * Provede jeden krok fiberu
	 * 
	 * @param sysCall
	 *            Rozhrani systemovych volani
	 */
	protected abstract void step(SysCall sysCall);

	/**
	 * Vrati pocet kroku fiberu
	 * 
	 * @return Pocet kroku
	 */
	protected abstract int getStepCount();

	/**
	 * Provede jeden krok fiberu a posune PC
	 * 
	 * @param sysCall
	 *            Rozhrani systemovych volani
	 */
	public final void doStep(SysCall sysCall) {

		increasePC = true;

		step(sysCall);

		if (increasePC) {
			PC++;
		}

		if (PC >= getStepCount()) {
			// fiber dokoncil vsechny kroky
			state = FiberState.TERMINATED;
		}
	}

	/**
	 * Podmineny skok na zadany krok
	 */
	protected void ifGoTo(boolean predicate, int newPC) {
		if (predicate) {
			goTo(newPC);
		}
	}

	/**
	 * Skok na zadany krok
	 */
	protected void goTo(int newPC) {
		PC = newPC;
		increasePC = false;
	}

	public void setState(FiberState newState) {
		state = newState;
	}

	public FiberState getState() {
		return state;
	}

	protected HashSet<EventStructure> getEventStructures() {
		return eventStructures;
	}

	/**
	 * Uspi fiber na zadany pocet milisekund
	 */
	protected void sleep(long miliseconds) {
		sleepTo = CPU.milisTime() + miliseconds;
	}

	protected long getSleepTo() {
		return sleepTo;
	}

	protected void resetSleep() {
		sleepTo = 0;
	}

	protected boolean isLastWaitForTimeouted() {
		return lastWaitForTimeouted;
	}

	protected void setLastWaitForTimeouted(boolean lastWaitForTimeouted) {
		this.lastWaitForTimeouted = lastWaitForTimeouted;
	}

	protected int getFiberID() {
		return fiberID;
	}

	/**
	 * Vraci, zda fiber ceka na vsechny udalosti najednou
	 */
	protected boolean isWaitOnAllEvents() {
		return waitOnAllEvents;
	}

	protected void setWaitOnAllEvents(boolean waitOnAllEvents) {
		this.waitOnAllEvents = waitOnAllEvents;
	}

	protected int getPC() {
		return PC;
	}
}
