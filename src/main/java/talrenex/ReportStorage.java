package talrenex;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.ClientConfig;

/**
 * The executions of the day that the server reported, in the order they came, and the reports
 * that show them.
 */
public class ReportStorage
{
  private final List<Execution> m_executions = new CopyOnWriteArrayList<Execution>();
  private final List<TradeListener> m_listeners = new CopyOnWriteArrayList<TradeListener>();

  /** Keeps the execution (a correction replaces the report of its execution) and tells the reports. */
  public void add(Execution execution)
  {
    for (Execution e : m_executions)
      if (e.getKey().equals(execution.getKey()) && e.getAccount().equals(execution.getAccount()))
        m_executions.remove(e);
    m_executions.add(execution);
    fireChanged();
  }

  public List<Execution> getExecutions() { return new ArrayList<Execution>(m_executions); }

  public void clear()
  {
    m_executions.clear();
    fireChanged();
  }

  public void addListener(TradeListener listener) { m_listeners.add(listener); }

  public void removeListener(TradeListener listener) { m_listeners.remove(listener); }

  private void fireChanged()
  {
    for (TradeListener listener : m_listeners)
      listener.tradesChanged();
  }

  /** Asks the server for the executions of the day again. */
  public void requestReports()
  {
    jconnection.Connection session = ClientConfig.getInstance().connection;
    if (session != null && ClientConfig.getInstance().isConnected())
      session.requestExecutions();
  }
}
