package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate RTHISTVOL - enter double value or \"reset\" and click OK": Hands the selected contract a real-time historical volatility tick (411) of the value given, or of none for "reset".
 */
class SimulationMgr$4 extends SimulationAction {
    SimulationMgr$4(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, r -> {
            tick(r, 411, "reset".equalsIgnoreCase(params) ? Double.MAX_VALUE : Double.parseDouble(params));
            getOutput().write("Historical volatility of " + r + ": " + r.getHolder().getVolatility().getHistoricalVolatility());
        });
    }
}
