package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "DeskRouteUpdates generator": Sends three desk tree updates to the trading server, one a second.
 */
class SimulationMgr$82 extends SimulationAction {
    private final SimulationMgrDeskTree deskTree = new SimulationMgrDeskTree(getOutput());

    SimulationMgr$82(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        deskTree.start();
    }
}
