package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate Top Data Quotes - Delayed by 5 s": As 'Simulate Top Data Quotes', 5 seconds later.
 */
class SimulationMgr$57 extends SimulationAction {
    SimulationMgr$57(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        Record r = selectedRecord();
        if (r == null)
            return;
        javax.swing.Timer t = new javax.swing.Timer(5000, e -> SimulationMgr.sendSimulatedTick(r));
        t.setRepeats(false);
        t.start();
    }
}
