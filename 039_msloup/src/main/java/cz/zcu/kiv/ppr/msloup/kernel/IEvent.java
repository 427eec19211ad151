package cz.zcu.kiv.ppr.msloup.kernel;

/**
 * Objekt reprezentujici simulovanou udalost v ramci jadra.
 * Instance jeho potomku vraci metody SysCall.createEvent a SysCall.createEventEx.
 */
public interface IEvent
{
	/**
	 * Vraci jmeno udalosti
	 * @return Jmeno udalosti.
	 */
	public String getName();
	
	/**
	 *  Oznacuje udalost za signalizovanou
	 */
	public void setEvent();
	
	/**
	 * Tato metoda nastavuje stav udalosti na nesignalizovanou
	 */
	public void resetEvent();
	
	/**
	 * Uvolnuje objekt z pameti jadra
	 */
	public void close();
}
