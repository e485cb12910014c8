package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Enable SizeOp modify dialog for ES FUT trade": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$24 extends SimulationAction {
    SimulationMgr$24(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
