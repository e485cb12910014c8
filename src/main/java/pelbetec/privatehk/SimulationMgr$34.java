package pelbetec.privatehk;

/**
 * "Simulate Last with violation for DMM (ts=current time)": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$34 extends SimulationAction {
    SimulationMgr$34(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
