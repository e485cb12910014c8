package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate Data for BZ 20333": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$46 extends SimulationAction {
    SimulationMgr$46(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
