package pelbetec.privatehk;

/**
 * "Display Last Used Dialog": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$83 extends SimulationAction {
    SimulationMgr$83(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
