package pelbetec.privatehk;

/**
 * "Simulate scanner param update with access mods": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$37 extends SimulationAction {
    SimulationMgr$37(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
