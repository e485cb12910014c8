package jclient;

import javax.swing.Timer;

/**
 * Waits for a price of a record: the callback runs once, when the record has the price or when
 * the time is up, whichever comes first.
 */
public class PriceRequester
{
  private final Record m_record;

  public PriceRequester(Record record)
  {
    m_record = record;
  }

  public void request(PriceType type, int timeoutMillis, Runnable callback)
  {
    Wait wait = new Wait(type, callback);
    wait.timer = new Timer(timeoutMillis, e -> wait.finish());
    wait.timer.setRepeats(false);
    m_record.subscribe(wait, 4);
    wait.timer.start();
    wait.onLs(null);
  }

  /** One wait for a price; it ends on the event thread, once. */
  private class Wait implements LsCallback
  {
    private final PriceType m_type;
    private final Runnable m_callback;
    private Timer timer;
    private boolean m_done;

    Wait(PriceType type, Runnable callback)
    {
      m_type = type;
      m_callback = callback;
    }

    public void onLs(RecObservable observable)
    {
      if (m_type.priceOf(m_record) != Double.MAX_VALUE)
        javax.swing.SwingUtilities.invokeLater(this::finish);
    }

    void finish()
    {
      if (m_done)
        return;
      m_done = true;
      timer.stop();
      m_record.unsubscribe(this);
      m_callback.run();
    }
  }
}
