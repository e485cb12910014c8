package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate CTT OrderSize > NBBOSize: case 3": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$73 extends SimulationAction {
    SimulationMgr$73(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
