package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Dump layouts collection": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$77 extends SimulationAction {
    SimulationMgr$77(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
