package pelbetec.privatehk;

import jclient.ClientConfig;
import jfix.FixTags;

/**
 * "Simulate data for STK quote details": Hands the selected stock a quote around its last price (bid, ask, sizes, high and low), as the quote details show it.
 */
class SimulationMgr$6 extends SimulationAction {
    SimulationMgr$6(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, r -> {
            double last = r.getLast(), tick = r.getMarketRule() == null ? 0.01 : r.getMarketRule().getMinTick();
            if (!r.getSecType().isStock() || !jclient.RecordHolder.isValid(last)) {
                getOutput().write("Select a stock that has a last price");
                return;
            }
            top(r, FixTags.BID, last - tick, FixTags.ASK, last + tick, FixTags.BID_SIZE, 300, FixTags.ASK_SIZE, 200, FixTags.HIGH, last + 10 * tick,
                    FixTags.LOW, last - 10 * tick);
            getOutput().write("Quote details data sent for " + r);
        });
    }
}
