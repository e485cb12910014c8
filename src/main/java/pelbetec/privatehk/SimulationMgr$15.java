package pelbetec.privatehk;

/**
 * "Force SLBRerateMgr.refreshObservers()": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$15 extends SimulationAction {
    SimulationMgr$15(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
