package pelbetec.privatehk;

/**
 * "Simulate negative SLB lots": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$54 extends SimulationAction {
    SimulationMgr$54(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
