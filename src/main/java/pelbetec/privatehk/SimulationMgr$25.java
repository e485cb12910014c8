package pelbetec.privatehk;

/**
 * "Simulate obtaining deep data permission": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$25 extends SimulationAction {
    SimulationMgr$25(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
