package pelbetec.privatehk;

/**
 * "Simulate scanner refresh/order": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$90 extends SimulationAction {
    SimulationMgr$90(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
