package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate special dividend": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$78 extends SimulationAction {
    SimulationMgr$78(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
