package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate Bond RFQ Generic Tick": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$68 extends SimulationAction {
    SimulationMgr$68(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
