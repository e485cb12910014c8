package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate CTT OrderSize > TOMSSize and OrderSize <= NBBOSize: case 2": Hands the selected bond the consolidated tape tick (377) of case 2, with a trade of the order size given (100).
 */
class SimulationMgr$72 extends SimulationAction {
    SimulationMgr$72(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, r -> SimulationMgr$71.tape(this, r, 2.0, params));
    }
}
