package trader.common.data.table;

import java.awt.Window;

import jclient.ContractTarget;
import jclient.Record;

/**
 * The window of a contract table: it takes contracts picked for it, and offers the contracts of a
 * typed symbol in a menu.
 */
public interface TableOwner
{
  boolean accepts(ContractTarget target);

  void showContractMenu(String text, ContractTarget target);

  void setContract(Record contract, ContractTarget target);

  boolean isContractValid(Record contract);

  Window getWindow();
}
