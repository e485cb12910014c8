package pelbetec.privatehk;

/**
 * "Simulate bad deep data": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$75 extends SimulationAction {
    SimulationMgr$75(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
