package jutils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.SwingUtilities;

import jutils.StringUtils;

/**
 * Runs tasks one after the other in the order they were added, on a thread of its own or on the
 * event thread; a task that runs longer than the queue's timeout is logged.
 */
public class TaskQueue
{
  private final String m_name;
  private final int m_timeout;
  private final ExecutorService m_executor;

  private TaskQueue(String name, int timeoutMs, boolean eventThread)
  {
    m_name = name;
    m_timeout = timeoutMs;
    m_executor = eventThread ? null : Executors.newSingleThreadExecutor(r -> {
      Thread t = new Thread(r, name);
      t.setDaemon(true);
      return t;
    });
  }

  /** A queue with a thread of its own. */
  public static TaskQueue create(String name, int timeoutMs) { return new TaskQueue(name, timeoutMs, false); }

  /** A queue that runs its tasks on the event thread, after the pending events. */
  public static TaskQueue onEventThread(String name) { return new TaskQueue(name, 0, true); }

  public void add(final Runnable task)
  {
    Runnable timed = () -> {
      long start = System.currentTimeMillis();
      try {
        task.run();
      } catch (RuntimeException e) {
        StringUtils.logError(m_name + ": task failed", e);
      }
      long took = System.currentTimeMillis() - start;
      if (m_timeout > 0 && took > m_timeout)
        StringUtils.warn(m_name + ": task " + task + " took " + took + " ms");
    };
    if (m_executor == null)
      SwingUtilities.invokeLater(timed);
    else
      m_executor.execute(timed);
  }

  /** The same as add. */
  public void a(Runnable task) { add(task); }
}
