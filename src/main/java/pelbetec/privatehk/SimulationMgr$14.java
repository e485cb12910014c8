package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Remove Current News Item": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$14 extends SimulationAction {
    SimulationMgr$14(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
