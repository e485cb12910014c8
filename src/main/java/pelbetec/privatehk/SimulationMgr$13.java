package pelbetec.privatehk;

/**
 * "Remove Current News Item": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$13 extends SimulationAction {
    SimulationMgr$13(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
