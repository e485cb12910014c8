/*
 * Holds a contract identifier and an integer size, both fixed at construction and returned
 * unchanged by the two getters.
 */
package calvarel;

import com.ib.jolt.ref.contract.ContractID;

public class IaTraderIf$Pos
{
  private final ContractID contractId;
  private final int size;

  public IaTraderIf$Pos(ContractID contractId, int size)
  {
    this.contractId = contractId;
    this.size = size;
  }

  public ContractID getConId()
  {
    return this.contractId;
  }
  public int getSize() {
    return this.size;
  }
}
