package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate StreetEvents refresh (specify the file name to load in the parameters line, it's assumed that the file is located in Jts dir)": Verifies a street events file of the data folder; the calendars then read from it.
 */
class SimulationMgr$2 extends SimulationAction {
    SimulationMgr$2(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        getOutput().write(config.getServices().getCalendarContentProvider().verifyFile(params));
    }
}
