package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Slowdown Shutdown process": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$29 extends SimulationAction {
    SimulationMgr$29(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
