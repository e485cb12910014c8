package pelbetec.privatehk;

import jclient.ClientConfig;
import jfix.FixMessage;
import jfix.FixTags;
import twslaunch.jutils.TaskContext;

/**
 * Sends the trading server the same kind of message many times on a worker thread: requests that
 * create models ("group accounts") of an account, NAME_INDEX_N each.
 */
class SimulationMgrRepeat {
    private int sent;

    /** Starts sending. */
    TaskContext start(int count, String account, int index, String name, String description) {
        return TaskContext.start("Repeat " + name,
                new RepeatedMessageSender(this, count, account, index, name, description, ClientConfig.getInstance()));
    }


    /** The next create request, as wire text (the description cut to the length). */
    static String buildMessage(SimulationMgrRepeat manager, String account, int index, String name, String description, int maxLength) {
        int n;
        synchronized (manager) {
            n = ++manager.sent;
        }
        String text = description.length() > maxLength ? description.substring(0, maxLength) : description;
        return new FixMessage(FixTags.MODEL_REQUEST).add(FixTags.REQUEST_ID, "Repeat" + index + "_" + n).add(FixTags.MODEL_OP, "CREATE")
                .add(FixTags.ACCOUNT, account).add(FixTags.MODEL, name + "_" + index + "_" + n).add(FixTags.MODEL_DESCRIPTION, text).encode();
    }
}
