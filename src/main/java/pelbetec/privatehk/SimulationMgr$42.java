/*
 * Clears the delayed-top flag on the selected contract's holder, fires a change on that holder,
 * and writes a confirmation.
 */
package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Cancel forced delayed subscription": Ends the selected contract's delayed top data.
 */
class SimulationMgr$42 extends SimulationAction {
    SimulationMgr$42(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        // A delay of 0 runs the step at once.
        onSelected(0, r -> {
            r.getHolder().setTopFlagFor(false, jccp.MarketDataType.DELAYED_TOP);
            // Comes after the flag is cleared, so the change it fires carries the new state.
            r.getHolder().fireChanged();
            getOutput().write("Delayed data of " + r + " cancelled");
        });
    }
}
