package jutils.thread;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Collects results and hands them to the callback on the event thread, in order, at most one
 * batch of the given size at a time; stop drops what is queued and takes no more.
 */
public class BatchQueue
{
  private final int m_batchSize;
  private final ResultCallback m_callback;
  private final List<Object> m_queue = new ArrayList<Object>();
  private boolean m_scheduled;
  private boolean m_stopped;

  public BatchQueue(int batchSize, ResultCallback callback)
  {
    m_batchSize = Math.max(1, batchSize);
    m_callback = callback;
  }

  public synchronized void add(Object result)
  {
    if (m_stopped)
      return;
    m_queue.add(result);
    if (!m_scheduled) {
      m_scheduled = true;
      SwingUtilities.invokeLater(this::drain);
    }
  }

  private void drain()
  {
    List<Object> batch;
    synchronized (this) {
      int n = Math.min(m_batchSize, m_queue.size());
      batch = new ArrayList<Object>(m_queue.subList(0, n));
      m_queue.subList(0, n).clear();
      m_scheduled = !m_queue.isEmpty() && !m_stopped;
      if (m_scheduled)
        SwingUtilities.invokeLater(this::drain);
    }
    for (Object result : batch)
      m_callback.handleResult(result);
  }

  public synchronized void stop()
  {
    m_stopped = true;
    m_queue.clear();
  }
}
