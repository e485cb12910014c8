package pelbetec.privatehk;

/**
 * "Simulate Events Calendar Generic Tick": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$69 extends SimulationAction {
    SimulationMgr$69(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
