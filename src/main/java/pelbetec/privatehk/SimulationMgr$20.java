package pelbetec.privatehk;

/**
 * "Simulate Parent Conid attribute (example: 8314, -1 to remove, 0 to clear)": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$20 extends SimulationAction {
    SimulationMgr$20(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
