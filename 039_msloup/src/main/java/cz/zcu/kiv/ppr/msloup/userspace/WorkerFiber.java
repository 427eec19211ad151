/*
 * Plays one bingo card: step 0 waits in waitForMultipleObjects on the card's events with no
 * practical timeout, and step 1 prints the card's event names once that wait returns.
 */
package cz.zcu.kiv.ppr.msloup.userspace;

import cz.zcu.kiv.ppr.msloup.kernel.Fiber;
import cz.zcu.kiv.ppr.msloup.kernel.IEvent;
import cz.zcu.kiv.ppr.msloup.kernel.SysCall;

/**
 * Bingo maka!
 */
public class WorkerFiber extends Fiber {
    private IEvent[] events;

    public WorkerFiber(IEvent[] events) {
        this.events = events;
    }

    @Override
    protected int getStepCount() {
        return 2;
    }

    @Override
    protected void step(SysCall sys) {
        switch (getPC()) {
            case 0: sys.waitForMultipleObjects(events, true, Long.MAX_VALUE);
                break;
            case 1: printBingo(sys);
                break;
        }
    }

    private void printBingo(SysCall sys) {
        SysCall.getOut().format("CPU#%d, F#%d: Bingo! [%s]\n", sys.getCPUID(), getFiberID(), getNumbers(events));
    }

    /**
     * Joins the names with commas and no spaces, so events named 3, 0 and 7 give "3,0,7"; an empty
     * array gives an empty string.
     */
    private static String getNumbers(IEvent[] events) {
        StringBuilder res = new StringBuilder();
        for (int i = 0; i < events.length; i++) {
            if (i != 0) {
                res.append(',');
            }
            res.append(events[i].getName());
        }

        return res.toString();
    }
}
