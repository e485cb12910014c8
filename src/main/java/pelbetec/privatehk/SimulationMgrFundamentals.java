/*
 * Requests one fundamentals report of a contract through the shared client config. When the
 * callback answers, it writes the result or the error to the output and forwards it, keyed by the
 * contract id, to the listener each instance holds.
 */
package pelbetec.privatehk;

import feature.company.fundamentals.FundamentalsCallback;
import feature.company.fundamentals.FundamentalsData;
import feature.company.fundamentals.FundamentalsListener;
import feature.company.fundamentals.types.FundamentalsType;
import feature.company.fundamentals.types.ReportType;

import jclient.ClientConfig;
import jclient.ContractId;
import jclient.Record;
import jclient.RequestId;
import twslaunch.jutils.MessageOutput;

/**
 * Asks the trading server for a fundamentals report of a contract and writes what came; the
 * answer also goes to the manager's listener (one that ignores it by default).
 */
class SimulationMgrFundamentals {
    private final MessageOutput output;
    private final FundamentalsListener listener = new NoOpFundamentalsListener(this);

    SimulationMgrFundamentals(MessageOutput output) {
        this.output = output;
    }


    void query(final Record record, final ReportType type) {
        // Built once before the request, so both callback paths report under the same contract id.
        final ContractId id = new ContractId(record.getConid());
        // A fresh RequestId is made for every call; the callback ignores the echoed id and type
        // and reports the type that was asked for.
        ClientConfig.getInstance().requestFundamentals(new RequestId(), record, type.getFundamentalsType(), new FundamentalsCallback() {
            public void onResult(RequestId clientId, FundamentalsType t, FundamentalsData result) {
                output.write("Fundamentals " + type + " of " + record + ": " + result);
                listener.onSnapshot(id, type, result);
            }

            public void onError(RequestId clientId, FundamentalsType t, String error) {
                output.write("Fundamentals " + type + " of " + record + " failed: " + error);
                listener.onSnapshotError(id, type, error);
            }
        });
    }
}
