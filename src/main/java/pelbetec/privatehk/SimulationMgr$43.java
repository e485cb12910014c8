package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate Frozen Top Market Data": Publishes frozen top data at the selected contract's price.
 */
class SimulationMgr$43 extends SimulationAction {
    SimulationMgr$43(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, r -> config.getMarketDataDispatcher().publish(new jccp.TopMarketData(r, r.getQuote().getPrice(), jccp.MarketDataType.FROZEN_TOP)));
    }
}
