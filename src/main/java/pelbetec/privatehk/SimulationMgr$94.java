package pelbetec.privatehk;

/**
 * "Print Menu Name Map": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$94 extends SimulationAction {
    SimulationMgr$94(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
