package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate BBS(Plain) bulletin with following resolution. (params=exchange)": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$26 extends SimulationAction {
    SimulationMgr$26(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
