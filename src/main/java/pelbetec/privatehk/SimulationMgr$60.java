package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate Generic Top Data Quotes": Publishes a top update of the selected contract with the tick limits given (VOLUP;VOLLOW;SIZEUP;SIZELOW), or the fixed ones.
 */
class SimulationMgr$60 extends SimulationAction {
    SimulationMgr$60(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, r -> {
            if (params.isEmpty())
                SimulationMgr.applyTickLimits(r);
            else if (!SimulationMgr.applyTickLimitsFromParams(r, params))
                getOutput().write("Give four numbers: volume upper;volume lower;size upper;size lower");
        });
    }
}
