package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Force SLBRerateMgr.refreshObservers()": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$15 extends SimulationAction {
    SimulationMgr$15(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
