package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate Frozen Top Market Data": Publishes frozen top data at the selected contract's price.
 */
class SimulationMgr$43 extends SimulationAction {
    SimulationMgr$43(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        Record r = selectedRecord();
        if (r == null)
            return;
        config.getMarketDataDispatcher().publish(new jccp.TopMarketData(r, r.getQuote().getPrice(), jccp.MarketDataType.FROZEN_TOP));
    }
}
