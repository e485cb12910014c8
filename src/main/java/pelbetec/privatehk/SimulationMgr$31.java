package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Make ES FUT and IBM EFP contract expiring this month (Future Rollover)": Makes the selected future expire at the start of this month, then checks the pages for futures to roll over.
 */
class SimulationMgr$31 extends SimulationAction {
    SimulationMgr$31(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, r -> {
            if (r.getSecType() != jfix.FieldSet.FUTURE) {
                getOutput().write("Select a future");
                return;
            }
            r.setExpiry(new java.text.SimpleDateFormat("yyyyMM").format(new java.util.Date()) + "01");
            getOutput().write(r + " expires " + r.getExpiry());
            feature.rollover.RolloverChecker.check();
        });
    }
}
