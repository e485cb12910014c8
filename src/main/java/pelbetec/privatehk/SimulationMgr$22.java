package pelbetec.privatehk;

/**
 * "Show Auto Hide Message": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$22 extends SimulationAction {
    SimulationMgr$22(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
