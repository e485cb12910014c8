package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate CTT OrderSize <= TOMSSize and OrderSize <= NBBOSize: case 1": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$71 extends SimulationAction {
    SimulationMgr$71(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
