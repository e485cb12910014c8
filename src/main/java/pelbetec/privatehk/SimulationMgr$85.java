package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "simulate fake group account addition": Sends the trading server requests that create models of an account. Parameters: COUNT;ACCOUNT;NAME;DESCRIPTION.
 */
class SimulationMgr$85 extends SimulationAction {
    SimulationMgr$85(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        String[] p = params.split(";", 4);
        if (p.length < 3) {
            getOutput().write("Give COUNT;ACCOUNT;NAME[;DESCRIPTION]");
            return;
        }
        new SimulationMgrRepeat().start(Integer.parseInt(p[0].trim()), p[1].trim(), SimulationMgr.nextRequestId(getManager()), p[2].trim(),
                p.length > 3 ? p[3] : "simulated");
    }
}
