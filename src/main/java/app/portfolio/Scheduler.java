/*
 * Runs tasks on the single thread of a scheduled executor, with delays in milliseconds, so tasks
 * never overlap. The stopped flag set by shutdown makes schedule and scheduleSafe return without
 * scheduling. execute, scheduleRaw and scheduleAtFixedRate do not check that flag.
 */
package app.portfolio;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class Scheduler
{
    private boolean stopped = false;
    private final ScheduledExecutorService executor;
    /**
     * Initialised before the constructor body runs, so the factory exists when the executor is
     * built.
     */
    ThreadFactory threadFactory = new SchedulerThreadFactory(this);

    public Scheduler()
    {
        executor = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    public synchronized void schedule(Runnable task, long delay)
    {
        if (stopped) return;

        ScheduledRunnable runnable = new ScheduledRunnable(this, task);
        // schedule wraps the task in ScheduledRunnable, while scheduleSafe below uses
        // SafeTimerTask, which logs throwables.
        executor.schedule(runnable, delay, TimeUnit.MILLISECONDS);
    }

    public synchronized void scheduleSafe(Runnable task, long delay)
    {
        if (stopped)
            return;

        SafeTimerTask runnable = new SafeTimerTask(this, task);
        executor.schedule(runnable, delay, TimeUnit.MILLISECONDS);
    }

    public void execute(Runnable task)
    {
        executor.execute(task);
    }

    public synchronized void shutdown()
    {
        // Set under the same lock as schedule and scheduleSafe, so neither can pass its check once
        // shutdown has begun.
        stopped = true;
        executor.shutdown();
    }

    // schedules the task as is, even after shutdown was requested
    public synchronized void scheduleRaw(Runnable task, long delay)
    {
        executor.schedule(task, delay, TimeUnit.MILLISECONDS);
    }

    /** runs the task repeatedly at a fixed rate */
    public synchronized void scheduleAtFixedRate(Runnable task, long delay, long interval)
    {
        // With one thread, a run longer than the interval delays the next one instead of
        // overlapping it.
        executor.scheduleAtFixedRate(task, delay, interval, TimeUnit.MILLISECONDS);
    }
}
