package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate Top Data Quotes": Puts a simulated top tick at 0.01 on the selected contract.
 */
class SimulationMgr$56 extends SimulationAction {
    SimulationMgr$56(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        Record r = selectedRecord();
        if (r == null)
            return;
        SimulationMgr.sendSimulatedTick(r);
    }
}
