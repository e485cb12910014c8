package pelbetec.privatehk;

/**
 * "Simulate Index Capability Subscription; use C=calculated, N=native, or CN=both": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$18 extends SimulationAction {
    SimulationMgr$18(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
