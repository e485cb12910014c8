package pelbetec.privatehk;

/**
 * "Simulate complex desk routes": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$79 extends SimulationAction {
    SimulationMgr$79(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
