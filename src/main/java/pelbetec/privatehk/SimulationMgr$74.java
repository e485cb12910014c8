package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate CTT OrderSize > TOMSSize and there is no NBBOSize: case 3.5": Hands the selected bond the consolidated tape tick (377) of case 3.5, with a trade of the order size given (100).
 */
class SimulationMgr$74 extends SimulationAction {
    SimulationMgr$74(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, r -> SimulationMgr$71.tape(this, r, 3.5, params));
    }
}
