package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Cancel forced delayed subscription": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$42 extends SimulationAction {
    SimulationMgr$42(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
