package pelbetec.privatehk;

/**
 * "simulate profile blotter order": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$48 extends SimulationAction {
    SimulationMgr$48(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
