package cz.zcu.kiv.ppr.msloup;

import cz.zcu.kiv.ppr.msloup.kernel.CPU;
import cz.zcu.kiv.ppr.msloup.kernel.Fiber;
import cz.zcu.kiv.ppr.msloup.kernel.Memory;
import cz.zcu.kiv.ppr.msloup.kernel.Scheduler;
import cz.zcu.kiv.ppr.msloup.kernel.SysCall;

/**
 * Reprezentuje sadu procesoru a infrastrukturu pro provadeni vlaken (fyberu).
 * 
 */
public class Computer {

	CPU[] cpus;

	private Memory memory;

	private SysCall sysCall;

	private Scheduler scheduler;

	/**
	 * Konstruktor. Vytvori pocet CPU (vlaken) zadany v parametru a jim odpovidajici infrastrukturu.
	 * 
	 *  @param cpuCount pocet CPU, ktere mame vytvorit
	 */
	public Computer(int cpuCount) {

		memory = new Memory();
		sysCall = new SysCall(memory);
		scheduler = new Scheduler(memory);

		this.cpus = new CPU[cpuCount];

		for (int i = 0; i < cpus.length; i++) {
			this.cpus[i] = new CPU(scheduler, sysCall);
		}
	}

	/**
	 * Inicializuje vlakno (fiber) a prida ho k dalsimu behu.
	 * 
	 *  @param fiber vlakno, ktere mame spustit
	 */
	public void executeFiber(Fiber fiber) {
		sysCall.executeFiber(fiber);
	}

	/**
	 * Spusti vlakna v jednotlivych CPU a ceka na jejich dobehnuti.
	 */
	public void start() {

		for (int i = 0; i < cpus.length; i++) {
			this.cpus[i].start();
		}
		for (int i = 0; i < cpus.length; i++) {
			try {
				this.cpus[i].join();
			} catch (Exception e) {
			}
		}
	}
}
