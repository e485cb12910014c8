package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate news permissions update": Grants the session's news permission, or takes it away when it is granted; the windows show again.
 */
class SimulationMgr$5 extends SimulationAction {
    SimulationMgr$5(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        jclient.Session.Permission news = config.getSession().getNewsPermissions();
        news.setGranted(!news.isGranted());
        config.getFeatureRegistry().getListener().onPermissionsChanged();
        getOutput().write("News permission " + (news.isGranted() ? "granted" : "revoked"));
    }
}
