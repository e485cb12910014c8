package jclient;

/**
 * An event of a market-data line, sent to its ObservableListeners.
 */
public class ObservableEvent
{
  private final RecObservable m_source;

  public ObservableEvent(RecObservable source) {
    m_source = source;
  }

  public RecObservable getSource() { return m_source; }
}
