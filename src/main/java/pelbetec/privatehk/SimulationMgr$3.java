package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Dump ADVNow tick for selected row": Writes the ADV schedule (the ADVNow tick) of the selected contract.
 */
class SimulationMgr$3 extends SimulationAction {
    SimulationMgr$3(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, r -> {
            jclient.record.AdvScheduleData adv = r.getHolder().getAdvSchedule();
            getOutput().write("ADV schedule of " + r + (adv.isEmpty() ? ": none" : ": volumes " + adv.getVolume(0) + ", " + adv.getVolume(1) + ", "
                    + adv.getVolume(2) + "; counts " + adv.getCount(0) + ", " + adv.getCount(1) + ", " + adv.getCount(2)));
        });
    }
}
