package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate Odd message sequence for order": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$49 extends SimulationAction {
    SimulationMgr$49(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
