package feature.disaster;

import trader.common.data.ContractCallback;

/**
 * Saved content that can look up its saved contract again after a restart.
 */
public interface RestorableContent
{
  /** True when the saved contract can be used without a lookup. */
  boolean isContractReady();

  /** Looks up the saved contract and reports the outcome to the callback. */
  void requestContract(ContractCallback callback);
}
