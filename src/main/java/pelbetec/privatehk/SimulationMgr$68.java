package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate Bond RFQ Generic Tick": Hands the selected bond the RFQ tick (384) of a request: the status given (1), no price yet.
 */
class SimulationMgr$68 extends SimulationAction {
    SimulationMgr$68(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, r -> SimulationMgr$70.respond(this, r, (int) number(params, 1), Double.MAX_VALUE, Integer.MAX_VALUE));
    }
}
