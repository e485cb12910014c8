package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate Misc Data With Yield": Hands the selected contract a misc. stats tick (165) with the yield.
 */
class SimulationMgr$62 extends SimulationAction {
    SimulationMgr$62(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, r -> SimulationMgr$61.send(this, r, true));
    }
}
