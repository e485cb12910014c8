package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate Native Index Price; enter a valid Last Price in params": Publishes the last price given as the selected index's native top data.
 */
class SimulationMgr$19 extends SimulationAction {
    SimulationMgr$19(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        double price = number(params, -1);
        if (price <= 0) {
            getOutput().write("Enter a valid last price");
            return;
        }
        onSelected(0, r -> {
            config.getMarketDataDispatcher().publish(new jccp.TopMarketData(r, price, jccp.MarketDataType.NATIVE_TOP));
            getOutput().write("Native index price of " + r + ": " + r.getLast());
        });
    }
}
