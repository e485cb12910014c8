package pelbetec.privatehk;

/**
 * "Simulate special dividend": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$78 extends SimulationAction {
    SimulationMgr$78(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
