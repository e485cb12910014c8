package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Open SSO MD subscription page:": Opens the market data subscription page of the account portal (for the service code given).
 */
class SimulationMgr$38 extends SimulationAction {
    SimulationMgr$38(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        feature.ssoserver.SsoAction.SUBSCRIBE_MAIN.viewUrl(params.isEmpty() ? null : feature.ssoserver.SsoAction.createServiceParameters(params));
        getOutput().write("Opened " + feature.ssoserver.SsoAction.getLastRequest());
    }
}
