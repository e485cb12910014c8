package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate Halt/Resume Trading": Halts trading in the selected contract, or resumes it.
 */
class SimulationMgr$64 extends SimulationAction {
    private final SimulationMgrHalt halt = new SimulationMgrHalt(getOutput());

    SimulationMgr$64(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, halt::toggle);
    }
}
