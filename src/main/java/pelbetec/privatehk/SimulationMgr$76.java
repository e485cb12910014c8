package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate deep data": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$76 extends SimulationAction {
    SimulationMgr$76(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
