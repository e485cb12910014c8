package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate news permissions update": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$5 extends SimulationAction {
    SimulationMgr$5(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
