package pelbetec.privatehk;

import jclient.ClientConfig;
import jfix.FixMessage;
import jfix.FixTags;

/**
 * "Simulate bad deep data": Hands the selected contract's open deep data a depth message it cannot take: the deep data is released (and asked for again).
 */
class SimulationMgr$75 extends SimulationAction {
    SimulationMgr$75(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, r -> {
            if (SimulationMgr$76.feed(this, r, new FixMessage(FixTags.DEPTH).add(FixTags.DEPTH_OPERATION, 7).add(FixTags.DEPTH_SIDE, '1').add(FixTags.POSITION, 0)))
                javax.swing.SwingUtilities.invokeLater(() -> getOutput().write("Deep data of " + r + (r.getDeepRecord().isSubscribed() ? " kept: " : " released: ")
                        + r.getDeepRecord().getPrimaryBook()));
        });
    }
}
