package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Playback line": Plays one recorded server message (fields tag=value joined by '|') into the program.
 */
class SimulationMgr$52 extends SimulationAction {
    /** Hands the message of the line (fields joined by '|'; blank and # lines are none) to the session as if the server had sent it. */
    static boolean play(ClientConfig config, String line) {
        jconnection.Connection session = config.connection;
        String text = line.trim();
        if (session == null || text.isEmpty() || text.startsWith("#"))
            return false;
        jfix.FixMessage m = jfix.FixMessage.decode(text.replace('|', jfix.FixMessage.SOH));
        if (m.getType() == null)
            return false;
        session.dispatch(m);
        return true;
    }

    SimulationMgr$52(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        getOutput().write(play(config, params) ? "Message played" : "Nothing played (no connection or no message)");
    }
}
