/*
 * Sends the selected warrant a tick of type 391 built from four semicolon-separated values, using
 * 0.3;0.28;1000;50 when params is empty.
 */
package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "IB warrant Comp. IV Ratio column(dp 10516)": Hands the selected warrant an implied volatility tick (391). Parameters: MARKET_IV;BID_IV;OPEN_INTEREST;VOLUME (0.3;0.28;1000;50).
 */
class SimulationMgr$93 extends SimulationAction {
    SimulationMgr$93(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        String[] p = (params.isEmpty() ? "0.3;0.28;1000;50" : params).split(";");
        double market = Double.parseDouble(p[0]);
        onSelected(0, r -> {
            // The last two values bracket the market value: with 0.3 they are about 0.27 and 0.33.
            tick(r, 391, market, Double.parseDouble(p[1]), Integer.valueOf(p[2].trim()), Integer.valueOf(p[3].trim()), market * 0.9, market * 1.1);
            getOutput().write("Warrant implied volatility tick sent for " + r);
        });
    }
}
