package pelbetec.privatehk;

/**
 * "simulate group blotter order": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$50 extends SimulationAction {
    SimulationMgr$50(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
