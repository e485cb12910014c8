package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate switching from no data to regular": The selected contract shows no data, and regular data 3 s later.
 */
class SimulationMgr$40 extends SimulationAction {
    SimulationMgr$40(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, r -> {
            r.getHolder().setRestricted(true);
            r.getHolder().fireChanged();
            getOutput().write(r + " has no market data");
            later(3000, () -> publish(config, r, jccp.MarketDataType.TOP));
        });
    }
}
