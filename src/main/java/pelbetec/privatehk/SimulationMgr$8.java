package pelbetec.privatehk;

/**
 * "Hack - Mark all INACTIVE basket orders as deactivated": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$8 extends SimulationAction {
    SimulationMgr$8(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
