package pelbetec.privatehk;

/**
 * "Remove Current News Item": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$14 extends SimulationAction {
    SimulationMgr$14(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
