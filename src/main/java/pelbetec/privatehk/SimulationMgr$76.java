package pelbetec.privatehk;

/**
 * "Simulate deep data": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$76 extends SimulationAction {
    SimulationMgr$76(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
