package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Clear Top Data - Delayed by 5 s": As 'Clear Top Data', 5 seconds later.
 */
class SimulationMgr$59 extends SimulationAction {
    SimulationMgr$59(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(5000, SimulationMgr::clearTickLimits);
    }
}
