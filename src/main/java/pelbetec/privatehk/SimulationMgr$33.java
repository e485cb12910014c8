package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate Imbalance Tick": Hands the selected contract an auction (imbalance) tick (225). Parameters: VOLUME;IMBALANCE[;PRICE] (1000;200 at the last price).
 */
class SimulationMgr$33 extends SimulationAction {
    SimulationMgr$33(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        String[] p = (params.isEmpty() ? "1000;200" : params).split(";");
        onSelected(0, r -> {
            tick(r, 225, Integer.valueOf(p[0].trim()), Integer.valueOf(p[1].trim()), (float) (p.length > 2 ? Double.parseDouble(p[2]) : r.getLast()), 0, 0);
            getOutput().write("Imbalance tick sent for " + r);
        });
    }
}
