package jutils.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Hands the posted events to process one at a time, in the order they were posted, on a thread of
 * its own (started with the first event). An exception out of process ends the thread.
 */
public abstract class DispatchQueue
{
  private final BlockingQueue<Object> m_events = new LinkedBlockingQueue<Object>();
  private Thread m_thread;

  public abstract void process(Object event);

  public synchronized void post(Object event)
  {
    m_events.add(event);
    if (m_thread == null) {
      m_thread = new Thread(this::dispatch, getClass().getSimpleName());
      m_thread.setDaemon(true);
      m_thread.start();
    }
  }

  private void dispatch()
  {
    try {
      for (;;)
        process(m_events.take());
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
