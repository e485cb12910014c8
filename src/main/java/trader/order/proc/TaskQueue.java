package trader.order.proc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

/**
 * Runs submission tasks one after another, in the order they came, on a thread of its own.
 */
public class TaskQueue
{
    private final ExecutorService executor;
    private final List<Future<?>> pending = new CopyOnWriteArrayList<Future<?>>();

    /** @param name the thread's name; null for a default one */
    public TaskQueue(final String name)
    {
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, name != null ? name : "order-submit");
            t.setDaemon(true);
            return t;
        });
    }

    public static void enqueue(TaskQueue queue, Runnable task)
    {
        queue.pending.removeIf(Future::isDone);
        queue.pending.add(queue.executor.submit(task));
    }

    /** Drops the tasks that did not start yet. */
    public void clear()
    {
        for (Future<?> f : pending)
            f.cancel(false);
        pending.clear();
    }
}
