package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "simulate profile blotter order": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$48 extends SimulationAction {
    SimulationMgr$48(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
