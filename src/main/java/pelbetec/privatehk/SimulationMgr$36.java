package pelbetec.privatehk;

import jclient.ClientConfig;
import jfix.FixMessage;
import jfix.FixTags;

/**
 * "Update feature permission (WSH, MOODY, REUTFUND, REUTNEWS). Examples: WSH:100, -MOODY, REUTFUND": Pushes feature states to the session as the server does: KEY enables a feature, -KEY prohibits it, KEY:VALUE enables it with the attribute KEY=VALUE; comma separated.
 */
class SimulationMgr$36 extends SimulationAction {
    SimulationMgr$36(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        FixMessage push = new FixMessage(FixTags.FEATURE_PUSH);
        for (String f : params.split(",")) {
            String key = f.trim().replaceFirst("^-", "").split(":")[0].trim();
            if (key.isEmpty())
                continue;
            push.add(FixTags.FEATURE_KEY, key).add(FixTags.PERMISSION_STATE, f.trim().startsWith("-") ? "PROHIBITED" : "ENABLED");
            if (f.contains(":"))
                push.add(FixTags.FEATURE_ATTRIBUTE, key + "=" + f.substring(f.indexOf(':') + 1).trim());
        }
        if (config.connection == null) {
            getOutput().write("Not connected");
            return;
        }
        config.connection.dispatch(push);
        getOutput().write("Feature permissions pushed: " + params);
    }
}
