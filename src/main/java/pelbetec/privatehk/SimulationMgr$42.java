package pelbetec.privatehk;

/**
 * "Cancel forced delayed subscription": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$42 extends SimulationAction {
    SimulationMgr$42(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
