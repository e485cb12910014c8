package pelbetec.privatehk;

/**
 * "Simulate news permissions update": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$5 extends SimulationAction {
    SimulationMgr$5(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
