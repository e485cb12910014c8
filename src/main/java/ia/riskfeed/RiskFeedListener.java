package ia.riskfeed;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.DataRecord;

/**
 * Told by the risk feed when market data of a contract it tracks changed.
 */
public interface RiskFeedListener
{
  void onContractUpdate(ContractID cid, DataRecord record);
}
