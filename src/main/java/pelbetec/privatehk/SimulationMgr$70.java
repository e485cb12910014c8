package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate RFQ Dealer Response": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$70 extends SimulationAction {
    SimulationMgr$70(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
