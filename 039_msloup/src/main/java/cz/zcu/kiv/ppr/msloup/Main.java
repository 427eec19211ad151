/*
 * Reads up to three positional numbers for the CPU, fiber and event counts and substitutes
 * defaults for missing, unparsable or non-positive ones. It prints the chosen setup, builds a
 * Computer with the CPU count, hands it a FarmerFiber carrying the other two counts, then starts
 * it.
 */
package cz.zcu.kiv.ppr.msloup;

import cz.zcu.kiv.ppr.msloup.userspace.FarmerFiber;

/**
 * Ridici trida programu, obsahuje metodu main.
 */
public class Main {

	private static final int DEFAULT_CPU_COUNT = 2;

	private static final int DEFAULT_FIBER_COUNT = 100;

	private static final int DEFAULT_EVENT_COUNT = 10;
	
	/**
	 * main-metoda programu, ridici trida.
	 * Inicializuje zpracovani konfiguracnich parametru, sestavi okoli simulovaneho systemu a pusti jej do provozu
	 *  @param args parametry programu
	 */
	public static void main(String[] args) {

		int cpuCount = 0;
		int fiberCount = 0;
		int eventCount = 0;
		
		showHeader();

		// With no arguments the usage is printed, but the run still proceeds with all defaults.
		if (args.length == 0) {
			showHelp();
		}

		// Parsing stops at the first non-numeric argument: earlier values are kept and later ones
		// stay 0, so "4 x 5" gives 4 CPUs, 100 fibers and 10 events.
		try {

			if (args.length > 0)
				cpuCount = Integer.parseInt(args[0]);

			if (args.length > 1)
				fiberCount = Integer.parseInt(args[1]);

			if (args.length > 2)
				eventCount = Integer.parseInt(args[2]);

		} catch (Exception e) {
			System.err.println("Chyba pri parsovani parametru, vsechny parametry musi byt cisla!");
			System.err.println("Pouziji se vychozi hodnoty...\n");
		}

		// Zero or negative counts also fall back to the defaults.
		if (cpuCount <= 0) {
			cpuCount = DEFAULT_CPU_COUNT;
		}
		if (fiberCount <= 0) {
			fiberCount = DEFAULT_FIBER_COUNT;
		}
		if (eventCount <= 0) {
			eventCount = DEFAULT_EVENT_COUNT;
		}

		System.out.println("Simulace bude spustena s nasledujicim nastavenim:");
		System.out.printf("CPU: %d\t Fiberu: %d\t Eventu: %d\n\n", cpuCount, fiberCount, eventCount);

		Computer computer = new Computer(cpuCount);
		computer.executeFiber(new FarmerFiber(fiberCount, eventCount));

		computer.start();

	}

	private static void showHelp() {
		System.out.println("Pouziti:");
		System.out.println("  java -jar simcpu.jar [pocet_CPU [pocet_fiberu [pocet_eventu]]]");
		System.out.println();
	}

	private static void showHeader() {
		System.out.println("Simulator paralelne bezicich vlaken");
		System.out.println("Autor: Jan Novak, jan.novak@school.example");
		System.out.println();
	}
}
