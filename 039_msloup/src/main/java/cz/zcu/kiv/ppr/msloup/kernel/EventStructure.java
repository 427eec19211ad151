package cz.zcu.kiv.ppr.msloup.kernel;

import java.util.HashSet;

/**
 * Reprezentuje vnitrni strukturu udalosti, ta drzi nekolik klisovych informaci
 * ohledne konkretnich udalosti jako je pocet odkazu, jeho jmeno, priznak resetu a
 * signalizace
 * 
 */
public class EventStructure extends HashSet<Fiber> {

	private static final long serialVersionUID = -3539962233090403068L;

	/**
	 * Udrzuje celkovy pocet odkazu na udalost
	 */
	private int used;

	/**
	 * Priznak jestli je podminka splnena nebo ne
	 */
	private boolean signaled;

	/**
	 * Jmeno udalosti
	 */
	private String name;

	/**
	 * Priznak manualniho resetovani udalosti
	 */
	private boolean manualReset;

	/**
	 * Konstruktor, nastavuje pocatecni vlastnosti a naplni je
	 * 
	 * @param name
	 *            Jmeno udalosti
	 * @param manualReset
	 *            Resetovani udalosti
	 * @param signaled
	 *            Vychozi stav signalizace udalosti
	 */
	protected EventStructure(String name, boolean manualReset, boolean signaled) {
		this.name = name;
		this.signaled = signaled;
		this.manualReset = manualReset;
		used = 0;
	}

	/**
	 * Vraci celkovy pocet odkazu na udalost
	 * 
	 * @return Pocet odkazu
	 */
	protected int getUsed() {
		return used;
	}

	/**
	 * Zvysi pocet odkazu na udalost
	 * 
	 * @return Aktualni pocet odkazu
	 */
	protected int incUsed() {
		return ++used;
	}

	/**
	 * Snizi pocet odkazu na udalost
	 * 
	 * @return Aktualni pocet odkazu
	 */
	protected int decUsed() {
		return --used;
	}

	/**
	 * Vraci aktualni stav signalizace udalosti
	 * 
	 * @return Stav signalizace
	 */
	protected boolean isSignaled() {
		return signaled;
	}

	/**
	 * Nastavi signalizaci udalosti
	 * 
	 * @param signaled
	 *            Stav signalizace
	 */
	protected void setSignaled(boolean signaled) {
		this.signaled = signaled;
	}

	/**
	 * Vraci jmeno udalosti
	 * 
	 * @return Jmeno udalosti
	 */
	protected String getName() {
		return name;
	}

	/**
	 * Vraci priznak manualniho resetovani
	 * 
	 * @return Resetovani udalosti
	 */
	protected boolean isManualReset() {
		return manualReset;
	}

	/**
	 * Porovnava udalosti podle jejich nazvu
	 * 
	 * @param obj Objekt k porovnani
	 * @return True kdyz jsou totozne a false kdyz ne
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof EventStructure)) {
			return false;
		}

		return ((EventStructure) obj).getName().equals(getName());
	}

	/**
	 * Vraci hashovaci hodnotu udalosti
	 * 
	 * @return Hashovaci hodnota
	 */
	@Override
	public int hashCode() {
		return getName().hashCode();
	}
}
