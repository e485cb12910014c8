package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate bad deep data": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$75 extends SimulationAction {
    SimulationMgr$75(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
