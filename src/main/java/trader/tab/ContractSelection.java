package trader.tab;

import jclient.ClientConfig;
import jclient.Record;

/**
 * The contract the user has selected in the session: the first of the current selection.
 */
public class ContractSelection
{
  private final ClientConfig m_config;

  public ContractSelection(ClientConfig config)
  {
    m_config = config;
  }

  /** The selected contract; null when none is selected. */
  public Record getRecord()
  {
    Record[] records = m_config.selectionTracker().getSelectedRecords();
    return records.length == 0 ? null : records[0];
  }
}
