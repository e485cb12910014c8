package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "-1 last and 0 last size push": Pushes a last price of -1 and a last size of 0 to the selected contract.
 */
class SimulationMgr$45 extends SimulationAction {
    SimulationMgr$45(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, r -> r.getHolder().applyMarketData(new jfix.FixMessage(jfix.FixTags.MARKET_DATA).add(jfix.FixTags.LAST, -1.0).add(jfix.FixTags.LAST_SIZE, 0), jccp.MarketDataType.TOP));
    }
}
