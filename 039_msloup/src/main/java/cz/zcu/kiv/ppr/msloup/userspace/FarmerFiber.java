/*
 * Runs a bingo draw as a stepped state machine. Steps 0–3 create one named event per number, and
 * steps 5–8 start workerCount WorkerFibers, each holding a random set of those events. Steps 9–14
 * draw the remaining numbers in random order, setting each number's event and pausing between
 * draws. Steps 16–20 close every event handle. Loop counters and draw state are fields because
 * each step runs as a separate step call, with getPC selecting which one.
 */
package cz.zcu.kiv.ppr.msloup.userspace;

import cz.zcu.kiv.ppr.msloup.kernel.Fiber;
import cz.zcu.kiv.ppr.msloup.kernel.IEvent;
import cz.zcu.kiv.ppr.msloup.kernel.SysCall;

import java.util.ArrayList;
import java.util.Random;

/**
 * Naroby pro bingo
 */
public class FarmerFiber extends Fiber {
    private static final int SLEEP_BETWEEN_CHOSEN = 200;

    private int workerCount;
    private int eventCount;
    /**
     * Shared counter for the create, spawn and close loops; it is reset to 0 before each loop.
     */
    private int i;
    private IEvent[] events;
    /**
     * Events not yet drawn; the draw loop ends once this list is empty.
     */
    private ArrayList<IEvent> notChosen;
    /**
     * Index into notChosen picked in step 10 and reused by steps 11 and 12, so those steps must
     * run in that order before the list changes.
     */
    private int chosen;
    private Random random;

    public FarmerFiber(int workerCount, int eventCount) {
        this.workerCount = workerCount;
        this.eventCount = eventCount;
        this.notChosen = new ArrayList<>();
        this.events = new IEvent[eventCount];
        this.random = new Random();
    }

    @Override
    protected int getStepCount() {
        return 22;
    }

    @Override
    protected void step(SysCall sys) {
        switch (getPC()) {
            case 0:
                i = 0;
                break;
            case 1:
                ifGoTo(i >= eventCount, 4);
                break;
            // The event name is the index as a decimal string, which WorkerFiber later prints as
            // the card's numbers.
            case 2: events[i] = sys.createEventEx(Integer.toString(i), true, false);
                break;
            case 3:
                i++;
                goTo(1);
                break;
            case 4:
                for (IEvent event : events) {
                    notChosen.add(event);
                }
                i = 0;
                break;
            case 5:
                ifGoTo(i >= workerCount, 9);
                break;
            // Card size is 1 to eventCount, so spawning needs eventCount of at least 1, since
            // Random.nextInt(0) throws IllegalArgumentException.
            case 6: sys.executeFiber(new WorkerFiber(generateRandomEvents(events, random.nextInt(eventCount) + 1)));
                break;
            case 7:
                i++;
                break;
            case 8:
                goTo(5);
                break;
            case 9:
                ifGoTo(notChosen.isEmpty(), 15);
                break;
            case 10: chosen = random.nextInt(notChosen.size());
                SysCall.getOut().format("CPU#%d, F#%d: Tahnu cislo %s.\n", sys.getCPUID(), getFiberID(), notChosen.get(chosen).toString());
                break;
            case 11: sys.setEvent(notChosen.get(chosen));
                break;
            // Removing the chosen entry after setting its event ensures each number is drawn at
            // most once.
            case 12: notChosen.remove(chosen);
                break;
            case 13: sleep(SLEEP_BETWEEN_CHOSEN);
                break;
            case 14: goTo(9);
                break;
            case 15: SysCall.getOut().format("CPU#%d, F#%d: Vsechna cisla vytahnuta...\n", sys.getCPUID(), getFiberID());
                break;
            case 16:
                i = 0;
                break;
            case 17:
                ifGoTo(i >= eventCount, 21);
                break;
            case 18: sys.closeHandle(events[i]);
                break;
            case 19:
                i++;
                break;
            case 20:
                goTo(17);
                break;
        }
    }

    /**
     * Picks distinct events by removing each choice from a copy; for example, 5 events and count 3
     * yield 3 different events in random order, and a count above events.length is clamped.
     */
    private IEvent[] generateRandomEvents(IEvent[] events, int count) {
        ArrayList<IEvent> allEvents = new ArrayList<>();
        IEvent[] res = new IEvent[Math.min(count, events.length)];
        for (IEvent event : events) {
            allEvents.add(event);
        }

        for (int i = 0; i < res.length; i++) {
            int index = random.nextInt(allEvents.size());
            res[i] = allEvents.get(index);
            allEvents.remove(index);
        }

        return res;
    }
}
