package pelbetec.privatehk;

import java.util.Timer;

import jclient.ClientConfig;
import jfix.FixMessage;
import jfix.FixTags;
import twslaunch.jutils.LogWriter;
import twslaunch.jutils.MessageOutput;

/**
 * Sends three desk tree updates to the trading server, one a second. An update goes as a
 * heartbeat carrying the update's id (DeskTree1 ...), which the server answers with the same id.
 */
class SimulationMgrDeskTree {
    private final LogWriter log;
    private Timer timer;
    private int count;
    /** 0 running (or not started), 1 stopped after its updates */
    private int state;

    SimulationMgrDeskTree(MessageOutput output) {
        log = LogWriter.to(output);
    }

    LogWriter getLog() {
        return log;
    }

    void start() {
        synchronized (SimulationMgrDeskTree.class) {
            if (timer != null)
                return;
            count = 0;
            state = 0;
            timer = new Timer("DeskTree", true);
            timer.schedule(new java.util.TimerTask() {
                public void run() { new DeskTreeUpdateTask(SimulationMgrDeskTree.this).run(); }
            }, 0, 1000);
        }
    }

    int getState() {
        synchronized (SimulationMgrDeskTree.class) {
            return state;
        }
    }

    static ClientConfig getClient() {
        return ClientConfig.getInstance();
    }

    /** The next update, as wire text. */
    static synchronized String getMessage(SimulationMgrDeskTree manager) {
        return new FixMessage(FixTags.HEARTBEAT).add(FixTags.REQUEST_ID, "DeskTree" + (manager.count + 1)).encode();
    }

    static synchronized void incrementCount(SimulationMgrDeskTree manager) {
        manager.count++;
    }

    static synchronized int getCount(SimulationMgrDeskTree manager) {
        return manager.count;
    }

    static synchronized Timer getTimer(SimulationMgrDeskTree manager) {
        return manager.timer;
    }

    static synchronized void setTimer(SimulationMgrDeskTree manager, Timer timer) {
        manager.timer = timer;
    }

    static synchronized void setState(SimulationMgrDeskTree manager, int state) {
        manager.state = state;
    }
}
