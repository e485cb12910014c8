package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.DeepRecord;
import jfix.FixMessage;
import jfix.FixTags;

/**
 * "Simulate deep data": Hands the selected contract's open deep data a depth message: the top level of each side at the bid and ask, of the size given (100).
 */
class SimulationMgr$76 extends SimulationAction {
    /** Hands the contract's open deep data the depth message, as the server's reaches it; false (with a prompt) when its deep data is not open. */
    static boolean feed(SimulationAction action, jclient.Record r, FixMessage depth) {
        DeepRecord deep = r.getDeepRecord();
        if (!deep.isSubscribed() || r.getMarketRule() == null) {
            action.getOutput().write("Open the deep data of " + r + " first");
            return false;
        }
        deep.onDeepData(jccp.DepthData.decode(depth, r.getMarketRule().getMinTick()));
        return true;
    }

    SimulationMgr$76(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        int size = (int) number(params, 100);
        onSelected(0, r -> {
            if (feed(this, r, new FixMessage(FixTags.DEPTH).add(FixTags.DEPTH_OPERATION, 1).add(FixTags.DEPTH_SIDE, '1').add(FixTags.POSITION, 0)
                    .add(FixTags.DEPTH_PRICE, r.getHolder().getBid()).add(FixTags.DEPTH_SIZE, size).add(FixTags.DEPTH_OPERATION, 1)
                    .add(FixTags.DEPTH_SIDE, '2').add(FixTags.POSITION, 0).add(FixTags.DEPTH_PRICE, r.getHolder().getAsk()).add(FixTags.DEPTH_SIZE, size)))
                getOutput().write("Deep data of " + r + ": " + r.getDeepRecord().getPrimaryBook());
        });
    }
}
