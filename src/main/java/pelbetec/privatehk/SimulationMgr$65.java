package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Load custom scanner parameters xml": Loads scanner parameters from the XML file given.
 */
class SimulationMgr$65 extends SimulationAction {
    SimulationMgr$65(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        getOutput().write(SimulationMgr.simulateScanParams(params) ? "Scanner parameters loaded" : "Scanner parameters not loaded");
    }
}
