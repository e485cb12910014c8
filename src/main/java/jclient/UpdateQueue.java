package jclient;

import java.util.ArrayList;
import java.util.List;

/**
 * Row updates held back while the rows are being created.
 */
public class UpdateQueue {

    private final List<Runnable> updates = new ArrayList<>();

    public synchronized void post(Runnable update) {
        updates.add(update);
    }

    /** Runs the held updates in order. */
    public void flush() {
        List<Runnable> held;
        synchronized (this) {
            held = new ArrayList<>(updates);
            updates.clear();
        }
        for (Runnable update : held) {
            update.run();
        }
    }
}
