package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "cancel all RFQs": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$55 extends SimulationAction {
    SimulationMgr$55(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
