package pelbetec.privatehk;

/**
 * "Update feature permission (WSH, MOODY, REUTFUND, REUTNEWS). Examples: WSH:100, -MOODY, REUTFUND": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$36 extends SimulationAction {
    SimulationMgr$36(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
