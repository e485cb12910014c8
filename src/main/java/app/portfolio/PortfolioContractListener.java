/*
 * Risk feed listener tied to a PortfolioController whose contract updates have no effect, as
 * onContractUpdate discards both of its arguments.
 */
package app.portfolio;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.DataRecord;

import ia.riskfeed.RiskFeedListener;

class PortfolioContractListener implements RiskFeedListener
{
    final PortfolioController owner;

    PortfolioContractListener(PortfolioController owner) {
        this.owner = owner;
    }

    public void onContractUpdate(ContractID cid, DataRecord record) {
        // contract updates are ignored
    }
}
