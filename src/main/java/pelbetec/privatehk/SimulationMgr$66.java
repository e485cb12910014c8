package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Is NASDAQ EC": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$66 extends SimulationAction {
    SimulationMgr$66(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
