package rallero;

/**
 * The poller of a connection store: checks the farms' activity once a minute, so that a farm no
 * active record routes to is dropped after two checks in a row.
 */
public class PercentChangeFormatter extends Thread
{
  private static final long PERIOD_MS = 60000;

  private final ConnectionStore m_store;

  public PercentChangeFormatter(ConnectionStore store)
  {
    super("MarketDataActivityPoller");
    m_store = store;
    setDaemon(true);
  }

  /** Starts the poller; a second start of a running poller does nothing. */
  public synchronized void start()
  {
    if (getState() == State.NEW)
      super.start();
  }

  public void run()
  {
    try {
      while (!isInterrupted()) {
        Thread.sleep(PERIOD_MS);
        m_store.disconnectInactive();
      }
    } catch (InterruptedException e) {
      // stopped
    }
  }
}
