package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate reject (delayed)": The server refuses the selected contract's delayed data: its delayed top ends and it shows no data.
 */
class SimulationMgr$41 extends SimulationAction {
    SimulationMgr$41(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, r -> {
            r.getHolder().setTopFlagFor(false, jccp.MarketDataType.DELAYED_TOP);
            r.getHolder().setRestricted(true);
            r.getHolder().fireChanged();
            getOutput().write("Delayed data of " + r + " rejected");
        });
    }
}
