package jutils.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import jutils.StringUtils;

/**
 * Runs a task on a background thread of its own name every period, from its creation until stop.
 * A failing run is logged and the next one still comes.
 */
public class PeriodicTask
{
  private final ScheduledExecutorService m_executor;

  public PeriodicTask(final String name, int periodMillis, final Runnable task)
  {
    m_executor = Executors.newSingleThreadScheduledExecutor(r -> {
      Thread t = new Thread(r, name);
      t.setDaemon(true);
      return t;
    });
    m_executor.scheduleWithFixedDelay(() -> {
      try
      {
        task.run();
      }
      catch (RuntimeException e)
      {
        StringUtils.logException(e);
      }
    }, periodMillis, periodMillis, TimeUnit.MILLISECONDS);
  }

  public void stop()
  {
    m_executor.shutdownNow();
  }
}
