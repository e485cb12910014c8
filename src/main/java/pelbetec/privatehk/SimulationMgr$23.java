package pelbetec.privatehk;

/**
 * "Set URL for splash images": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$23 extends SimulationAction {
    SimulationMgr$23(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
