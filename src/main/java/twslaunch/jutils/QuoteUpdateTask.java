package twslaunch.jutils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import jutils.StringUtils;

/**
 * Named timers: each name has one daemon thread that runs the tasks scheduled under it.
 */
public final class QuoteUpdateTask
{
  private static final Map<String, ScheduledExecutorService> s_timers = new ConcurrentHashMap<String, ScheduledExecutorService>();

  private QuoteUpdateTask() {
  }

  /** Runs the task once after the delay on the timer of the name. */
  public static void schedule(final String name, long delayMs, final Runnable task)
  {
    ScheduledExecutorService timer = s_timers.computeIfAbsent(name, n -> Executors.newSingleThreadScheduledExecutor(r -> {
      Thread t = new Thread(r, n);
      t.setDaemon(true);
      return t;
    }));
    timer.schedule(() -> {
      try {
        task.run();
      } catch (RuntimeException e) {
        StringUtils.logError("timer " + name + " task failed", e);
      }
    }, Math.max(delayMs, 0L), TimeUnit.MILLISECONDS);
  }
}
