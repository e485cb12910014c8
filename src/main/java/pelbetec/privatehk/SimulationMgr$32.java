package pelbetec.privatehk;

/**
 * "Simulate DMM Guideline/Sequence Tick": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$32 extends SimulationAction {
    SimulationMgr$32(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
