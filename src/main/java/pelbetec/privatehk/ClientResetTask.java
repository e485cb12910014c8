/*
 * Runnable that switches off the client's controller by calling setEnabled(false) each time it
 * runs; it keeps no other state.
 */
package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * Disables the client's controller.
 */
class ClientResetTask implements Runnable {

    final ClientConfig client;

    ClientResetTask(ClientConfig client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.getController().setEnabled(false);
    }
}
