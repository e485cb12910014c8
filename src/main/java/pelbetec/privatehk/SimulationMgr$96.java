package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate ask/bid for selected contract in Time&Sales table": Hands the selected contract a bid and an ask one tick wider, as the Time&Sales table shows them.
 */
class SimulationMgr$96 extends SimulationAction {
    SimulationMgr$96(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, r -> SimulationMgr$97.quote(this, r, 1));
    }
}
