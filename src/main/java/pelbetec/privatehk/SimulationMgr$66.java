package pelbetec.privatehk;

/**
 * "Is NASDAQ EC": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$66 extends SimulationAction {
    SimulationMgr$66(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
