package pelbetec.privatehk;

/**
 * "simulate soft token mismatch": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$12 extends SimulationAction {
    SimulationMgr$12(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
