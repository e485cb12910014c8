package pelbetec.privatehk;

/**
 * "Simulate Amazon S3 Enabled": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$67 extends SimulationAction {
    SimulationMgr$67(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
