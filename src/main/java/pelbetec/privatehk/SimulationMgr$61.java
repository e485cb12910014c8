package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate Misc Data": Hands the selected contract a misc. stats tick (165).
 */
class SimulationMgr$61 extends SimulationAction {
    /** Sends the misc. stats tick (its int stat 207, float stats 201 to 206, and the yield 210 when asked) to the contract. */
    static void send(SimulationAction action, jclient.Record r, boolean yield) {
        tick(r, 165, 1, 207, 5, yield ? 7 : 6, 201, 1f, 202, 2f, 203, 3f, 204, 4f, 205, 5f, 206, 6f, 210, 4.25f);
        action.getOutput().write("Misc data" + (yield ? " with yield" : "") + " sent for " + r);
    }

    SimulationMgr$61(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, r -> send(this, r, false));
    }
}
