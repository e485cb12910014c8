package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Display New Features Dialog": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$84 extends SimulationAction {
    SimulationMgr$84(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
