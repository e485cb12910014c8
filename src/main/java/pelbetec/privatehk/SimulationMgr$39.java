package pelbetec.privatehk;

/**
 * "Simulate switching from delayed to regular": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$39 extends SimulationAction {
    SimulationMgr$39(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
