package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Show Auto Hide Message": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$22 extends SimulationAction {
    SimulationMgr$22(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
