package jclient;

import java.util.ArrayList;
import java.util.List;

import jutils.StringUtils;

/**
 * Tasks that wait until the start has finished, such as showing restored frames while the main
 * window is still hidden.
 */
public class StartupTasks {

    private final List<Runnable> tasks = new ArrayList<>();

    public synchronized void enqueue(Runnable task) {
        tasks.add(task);
    }

    /** Runs the queued tasks on the event thread, in order, and empties the queue. */
    public void flush() {
        List<Runnable> queued;
        synchronized (this) {
            queued = new ArrayList<>(tasks);
            tasks.clear();
        }
        for (Runnable task : queued) {
            StringUtils.invokeLater(task);
        }
    }
}
