package pelbetec.privatehk;

/**
 * "Simulate Misc Data With Yield": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$62 extends SimulationAction {
    SimulationMgr$62(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
