package pelbetec.privatehk;

/**
 * "slb market data push": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$53 extends SimulationAction {
    SimulationMgr$53(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
