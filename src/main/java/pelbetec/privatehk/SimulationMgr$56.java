package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate Top Data Quotes": Puts a simulated top tick at 0.01 on the selected contract.
 */
class SimulationMgr$56 extends SimulationAction {
    SimulationMgr$56(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, SimulationMgr::sendSimulatedTick);
    }
}
