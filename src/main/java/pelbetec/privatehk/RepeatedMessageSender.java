/*
 * Task that sends a FIX message through the client repeatCount times. Each message is built by the
 * manager from the account, index, name and description. The message is rebuilt on every
 * iteration, so the builder runs once per send.
 */
package pelbetec.privatehk;

import jclient.ClientConfig;

import jfix.FixMessage;

import twslaunch.jutils.Task;
import twslaunch.jutils.TaskContext;

/**
 * Repeated messages worker
 */
class RepeatedMessageSender implements Task {

    final ClientConfig client;
    final String description;
    final String name;
    final int index;
    final String account;
    final int repeatCount;
    final SimulationMgrRepeat manager;

    RepeatedMessageSender(SimulationMgrRepeat manager,
                          int repeatCount,
                          String account,
                          int index,
                          String name,
                          String description,
                          ClientConfig client) {
        this.manager = manager;
        this.repeatCount = repeatCount;
        this.account = account;
        this.index = index;
        this.name = name;
        this.description = description;
        this.client = client;
    }

    /**
     * The task context argument is not used.
     */
    @Override
    public void execute(TaskContext src) {
        int i;
        boolean flag = PrivateHotkeyAction.active;
        String s;

        // A repeatCount of 0 or less sends nothing; a repeatCount of 3 sends three messages.
        for (i = 0; i < repeatCount; i++) {

            // The fixed 500 is passed unchanged to the builder on every call.
            s = SimulationMgrRepeat.buildMessage(manager,
                    account, index, name, description, 500);

            client.send(new FixMessage(s));
            // When the shared active flag is set, the loop ends after the first send.
            if (flag) {
                break;
            }
        }

    }
}
