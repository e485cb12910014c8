package jsecdef;

import java.awt.Window;

import jclient.ClientConfig;
import jclient.PendingPageMap;
import jclient.Record;

import jsecdef.batch.BatchHandler;

import jutils.StringUtils;

/**
 * Loads the security definitions of a request for a window: the session's own or the server's.
 * The definitions found come to definitionsLoaded on the event thread; when none was found the
 * window says so.
 */
public class DefinitionLoader implements BatchHandler
{
  private final Window m_window;
  private final DefinitionRequest m_request;
  private volatile Record[] m_records;

  public DefinitionLoader(Window window, DefinitionRequest request)
  {
    m_window = window;
    m_request = request;
  }

  public void start() { ClientConfig.getInstance().getSecDefBatchLoader().load(m_request.getPairs(), this); }

  /** The definitions loaded; null until they are in. */
  public Record[] getRecords() { return m_records; }

  public void definitionsLoaded(Record[] records)
  {
    m_records = records;
    if (records.length == 0 && !m_request.getPairs().isEmpty())
      StringUtils.showError(m_window, "No security definition found for " + m_request.getPairs());
  }

  /** No page rows wait for these definitions. */
  public PendingPageMap getPendingPages() { return new PendingPageMap(); }

  public boolean isCompleted() { return m_records != null; }

  public void onRecords(Record[] records) { definitionsLoaded(records); }
}
