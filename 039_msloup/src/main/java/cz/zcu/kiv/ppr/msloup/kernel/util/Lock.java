package cz.zcu.kiv.ppr.msloup.kernel.util;

public class Lock {
    private boolean lock = false;

    public void lock() {
        while (!tryLock()) {
            Thread.yield();
        }
    }

    public boolean tryLock() {
        return !TSL();
    }

    public synchronized void unlock() {
        lock = false;
    }

    // Test-and-set: returns the previous state and marks the lock as taken
    private synchronized boolean TSL() {
        boolean tb = lock;
        lock = true;
        return tb;
    }
}
