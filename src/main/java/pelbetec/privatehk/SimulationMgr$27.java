package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate HTML bulletin. (params=HTML)": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$27 extends SimulationAction {
    SimulationMgr$27(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
