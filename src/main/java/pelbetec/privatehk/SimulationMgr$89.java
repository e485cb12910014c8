package pelbetec.privatehk;

/**
 * "populate dvp instructions": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$89 extends SimulationAction {
    SimulationMgr$89(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
