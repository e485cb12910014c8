package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Clear Top Data": Clears the tick size limits of the selected contract.
 */
class SimulationMgr$58 extends SimulationAction {
    SimulationMgr$58(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, SimulationMgr::clearTickLimits);
    }
}
