package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Toggle America": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$87 extends SimulationAction {
    SimulationMgr$87(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
