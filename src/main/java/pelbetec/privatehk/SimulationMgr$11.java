package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate disconnect to an HMDS farm": Switches the historical data link off, as a dropped farm connection would.
 */
class SimulationMgr$11 extends SimulationAction {
    SimulationMgr$11(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        javax.swing.SwingUtilities.invokeLater(new ClientResetTask(config));
        getOutput().write("Historical data link switched off");
    }
}
