package pelbetec.privatehk;

/**
 * "Toggle America": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$87 extends SimulationAction {
    SimulationMgr$87(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
