package pelbetec.privatehk;

/**
 * "Push SLB blink": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$86 extends SimulationAction {
    SimulationMgr$86(SimulationMgr manager, String description) {
        super(manager, description);
    }
}
