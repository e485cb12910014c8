package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Print Menu Name Map": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$94 extends SimulationAction {
    SimulationMgr$94(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        unavailable();
    }
}
