package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Open SSO MD subscription page:": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$38 extends SimulationAction {
    SimulationMgr$38(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
