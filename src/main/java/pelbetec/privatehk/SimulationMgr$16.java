package pelbetec.privatehk;

/**
 * "Simulate olympiad adjustments": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$16 extends SimulationAction {
    SimulationMgr$16(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
