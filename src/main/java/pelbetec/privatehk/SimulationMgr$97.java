package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate multiple ask/bid for selected contract in Time&Sales table": Hands the selected contract the number of bid and ask updates given (5), each a tick wider, 200 ms apart.
 */
class SimulationMgr$97 extends SimulationAction {
    /** Hands the contract a bid and an ask the steps of ticks away from its last price. */
    static void quote(SimulationAction action, jclient.Record r, int steps) {
        double tick = r.getMarketRule() == null ? 0.01 : r.getMarketRule().getMinTick();
        top(r, jfix.FixTags.BID, r.getLast() - steps * tick, jfix.FixTags.ASK, r.getLast() + steps * tick, jfix.FixTags.BID_SIZE, 100 * steps,
                jfix.FixTags.ASK_SIZE, 100 * steps);
        action.getOutput().write("Bid " + r.getHolder().getBid() + " ask " + r.getHolder().getAsk() + " for " + r);
    }

    SimulationMgr$97(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        int count = (int) number(params, 5);
        onSelected(0, r -> {
            for (int i = 1; i <= count; i++) {
                int step = i;
                later(200 * (i - 1), () -> quote(this, r, step));
            }
        });
    }
}
