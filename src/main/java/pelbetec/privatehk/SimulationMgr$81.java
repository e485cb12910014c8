package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate 'no MD permissions for COMBOs'. In parameters type for instance: IBEFP or ONE or IBEFP;ONE;CBOE": Clears the market data permission of the exchanges given (EXCH;EXCH...).
 */
class SimulationMgr$81 extends SimulationAction {
    SimulationMgr$81(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        getManager().simulateNoComboPermissions(params);
    }
}
