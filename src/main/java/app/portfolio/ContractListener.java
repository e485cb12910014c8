package app.portfolio;

import com.ib.jolt.ref.contract.ContractID;

/**
 * Told when a contract of an analysis could not be loaded.
 */
public interface ContractListener
{
  void contractFailed(ContractID contractId);
}
