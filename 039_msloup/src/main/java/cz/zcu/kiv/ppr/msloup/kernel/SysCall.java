package cz.zcu.kiv.ppr.msloup.kernel;

import java.io.PrintStream;
import java.util.UUID;

/**
 * Rozhrani v ramci jadra OS, ktere simuluje volani abstraktnich funkci operacniho systemu zvenci fyberu
 * 
 */
public class SysCall {

	private Memory memory;

	/**
	 * Konstruktor, zajistuje ziskani ukazatele na pamet
	 * 
	 * @param memory
	 *            Ukazatel na pamet
	 */
	public SysCall(Memory memory) {
		this.memory = memory;
	}
	
	/**
	 * Vytvori novou nepojmenovanou udalost
	 * @param manualReset Priznak manualniho resetovani
	 * @param signaled Vychozi stav signalizace
	 * @return Vytvorena udalost
	 */
	public IEvent createEvent(boolean manualReset, boolean signaled)
	{
		// jmeno se vygeneruje automaticky
		return createEventEx(null, manualReset, signaled);
	}

	/**
	 * Vytvori pojmenovanou udalost, pripadne vrati odkaz na existujici udalost se stejnym jmenem
	 * @param eventName Jmeno udalosti
	 * @param manualReset Priznak manualniho resetovani
	 * @param signaled Vychozi stav signalizace
	 * @return Udalost
	 */
	public IEvent createEventEx(String name, boolean manualReset, boolean signaled)
	{
		EventStructure eventStructure = null;
		
		// bez jmena se pouzije nahodne UUID
		name = (name == null || name.length() == 0) ? UUID.randomUUID().toString() : name;
		
		memory.getEventsLock().lock();
		// Lookup and insert happen under one lock, so callers using the same name share one
		// structure. An existing event keeps its own manualReset and signaled; the arguments apply
		// only to a new one.
		if (memory.getEvents().containsKey(name))
		{
			// udalost uz existuje, zvysi se pocet odkazu
			eventStructure = memory.getEvents().get(name);
			eventStructure.incUsed();
		}
		else
		{
			// vytvoreni nove udalosti
			eventStructure = new EventStructure(name, manualReset, signaled);

			memory.getEvents().put(name, eventStructure);
		}
		memory.getEventsLock().unlock();

		// Each call returns a new handle over the shared structure, so each handle is closed on
		// its own.
		return new Event(memory, eventStructure);
	}
	
	public void waitForSingleObject(IEvent event, long milliseconds)
	{
		// A single wait is wait-all over a one-element array.
		waitForMultipleObjects(new IEvent[] { event }, true, milliseconds);
	}

	public void waitForMultipleObjects(IEvent[] events, boolean waitAll, long milliseconds)
	{
		int cnt = 0;
		
		if (milliseconds < 0)
		{
			throw new IllegalArgumentException("Parametr miliseconds nesmi byt mensi nez nula");
		}
		
		// A zero timeout returns at once without checking or consuming any signal.
		if (milliseconds == 0)
		{
			return;
		}
		
		// Events lock before fibers lock, the same order as Event.setEvent, so the two cannot
		// deadlock.
		memory.getEventsLock().lock();
		memory.getFibersLock().lock();
		
		Fiber fiber = currentFiber();

		fiber.setLastWaitForTimeouted(false);
		fiber.setWaitOnAllEvents(waitAll);

		for (IEvent evt : events)
		{
			// Handles that are not Event instances are skipped and add nothing to cnt.
			if (evt instanceof Event)
			{
				Event realEvent = (Event)evt;

				// Kontrola signalizace udalosti
				if (realEvent.getStructure().isSignaled())
				{
					// An auto-reset event that is already signalled is consumed by this wait.
					if (!realEvent.getStructure().isManualReset())
					{
						// Nastaveni nesignalizace automatickych udalosti
						realEvent.getStructure().setSignaled(false);
					}

					
					// In wait-any mode one signalled event satisfies the wait; links made for
					// earlier events in the array are undone and cnt reset, so the fiber is not
					// blocked.
					if (!waitAll)
					{
						// pri cekani na libovolnou udalost staci jedna signalizovana
						cnt = 0;
						for (EventStructure structure : fiber.getEventStructures())
						{
							structure.remove(fiber);
						}
						fiber.getEventStructures().clear();
						break;
					}
				}
				else
				{
					// navaze fiber na udalost
					realEvent.fillEvent(fiber);
					cnt++;
				}
			}
		}

		// fiber se zablokuje, pokud ceka alespon na jednu udalost
		if (cnt > 0)
		{
			// casovy limit cekani
			if (milliseconds == Long.MAX_VALUE)
			{
				fiber.resetSleep();
			}
			else
			if (milliseconds > 0)
			{
				fiber.sleep(milliseconds);
			}
			
			fiber.setState(FiberState.BLOCKED);
		}
		
		memory.getFibersLock().unlock();
		memory.getEventsLock().unlock();
	}
	
	/**
	 * Nastavuje singalizaci jednotlive udalosti
	 * 
	 * @param event
	 *            Konkretni udalost
	 */
	public void setEvent(IEvent event)
	{
		event.setEvent();
	}
	
	/**
	 * Zrusi signalizaci udalosti
	 * 
	 * @param event
	 *            Konkretni udalost
	 */
	public void resetEvent(IEvent event)
	{
		event.resetEvent();
	}
	
	/**
	 * Uvolnuje systemovy objekt z pameti (prozatim jen udalost)
	 * 
	 * @param handle
	 *            Aktualni udalost
	 */
	public void closeHandle(Object handle)
	{
		if (handle instanceof IEvent)
		{
			((IEvent)handle).close();
		}
		else
		{
			throw new IllegalArgumentException("Neznamy typ objektu");
		}
	}
	
	/**
	 * Prida fiber do pameti k planovani
	 * 
	 * @param fiber
	 *            Fiber, ktery se ma spustit
	 */
	public Fiber executeFiber(Fiber fiber)
	{
		memory.getFibersLock().lock();
		memory.getFibers().add(fiber);
		memory.getFibersLock().unlock();
		return fiber;
	}
	
	/**
	 * Vraci, zda posledni cekani aktualniho fiberu skoncilo timeoutem
	 * 
	 * @return True, pokud cekani skoncilo timeoutem
	 */
	public boolean isLastWaitForTimeouted() {
		return currentFiber().isLastWaitForTimeouted();
	}
	
	/**
	 * Vraci vystupni proud pro vypisy
	 */
	public static PrintStream getOut() {
		return System.out;
	}

	/**
	 * Vraci ID aktualniho CPU
	 */
	public int getCPUID()
	{
		return CPU.currentCPU().getCPUID();
	}

	/**
	 * Vraci fiber zpracovavany aktualnim CPU
	 */
	private static Fiber currentFiber() {
		return CPU.currentCPU().getFiber();
	}
}
