package pelbetec.privatehk;

/**
 * "Simulate Misc Data": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$61 extends SimulationAction {
    SimulationMgr$61(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
