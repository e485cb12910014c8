package pelbetec.privatehk;

/**
 * "Simulate - Response from SecDefMgr": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$7 extends SimulationAction {
    SimulationMgr$7(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
