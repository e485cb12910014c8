package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate delay for response on ComparableBondsReq": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$35 extends SimulationAction {
    SimulationMgr$35(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
