package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate Index Capability Subscription; use C=calculated, N=native, or CN=both": Hands the selected index an index capabilities tick (405): calculated (C), native (N) or both (CN).
 */
class SimulationMgr$18 extends SimulationAction {
    SimulationMgr$18(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        int code = java.util.Arrays.asList("N", "C", "CN").indexOf(params.toUpperCase());
        if (code < 0) {
            getOutput().write("Use C, N or CN");
            return;
        }
        onSelected(0, r -> {
            tick(r, 405, code);
            getOutput().write("Index capability of " + r + ": " + config.getDataManagers().getIndexCapabilities().getCapability(r));
        });
    }
}
