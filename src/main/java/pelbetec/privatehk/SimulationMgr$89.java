package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "populate dvp instructions": Opens the DVP instructions page of the account portal.
 */
class SimulationMgr$89 extends SimulationAction {
    SimulationMgr$89(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        feature.ssoserver.SsoAction.FM_DVP.viewUrl(params.isEmpty() ? null : params);
        getOutput().write("Opened " + feature.ssoserver.SsoAction.getLastRequest());
    }
}
