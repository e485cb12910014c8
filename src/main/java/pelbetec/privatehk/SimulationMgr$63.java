package pelbetec.privatehk;

/**
 * "Dump Search dictionary": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$63 extends SimulationAction {
    SimulationMgr$63(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
