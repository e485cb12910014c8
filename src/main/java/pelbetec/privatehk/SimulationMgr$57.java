package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate Top Data Quotes - Delayed by 5 s": As 'Simulate Top Data Quotes', 5 seconds later.
 */
class SimulationMgr$57 extends SimulationAction {
    SimulationMgr$57(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(5000, SimulationMgr::sendSimulatedTick);
    }
}
