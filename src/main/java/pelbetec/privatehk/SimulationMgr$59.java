package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Clear Top Data - Delayed by 5 s": As 'Clear Top Data', 5 seconds later.
 */
class SimulationMgr$59 extends SimulationAction {
    SimulationMgr$59(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        Record r = selectedRecord();
        if (r == null)
            return;
        javax.swing.Timer t = new javax.swing.Timer(5000, e -> SimulationMgr.clearTickLimits(r));
        t.setRepeats(false);
        t.start();
    }
}
