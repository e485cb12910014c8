package trader.common.data;

import jclient.Record;

/**
 * Told which contract was selected for a content, or why none could be.
 */
public interface ContractSelectionListener
{
  void onContractSelected(Record contract);

  void onSelectionError(String message);
}
