package pelbetec.privatehk;

/**
 * "Enable SizeOp modify dialog for ES FUT trade": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$24 extends SimulationAction {
    SimulationMgr$24(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
