package pelbetec.privatehk;

/**
 * "Simulate Imbalance Tick": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$33 extends SimulationAction {
    SimulationMgr$33(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
