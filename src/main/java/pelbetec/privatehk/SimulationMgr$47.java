package pelbetec.privatehk;

/**
 * "Simulate OATS defaults for BZ 20225": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$47 extends SimulationAction {
    SimulationMgr$47(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
