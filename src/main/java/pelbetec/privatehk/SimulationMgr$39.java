package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate switching from delayed to regular": The selected contract gets delayed top data, and regular data in its place 3 s later.
 */
class SimulationMgr$39 extends SimulationAction {
    SimulationMgr$39(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, r -> {
            publish(config, r, jccp.MarketDataType.DELAYED_TOP);
            later(3000, () -> {
                r.getHolder().setTopFlagFor(false, jccp.MarketDataType.DELAYED_TOP);
                publish(config, r, jccp.MarketDataType.TOP);
            });
        });
    }
}
