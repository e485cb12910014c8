package pelbetec.privatehk;

/**
 * "portfolio hedge simulation": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$44 extends SimulationAction {
    SimulationMgr$44(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
