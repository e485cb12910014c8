package veldaren.plaf;

import jclient.ClientConfig;

/**
 * Facts of the running program that the look and feel reads.
 */
public class Environment {

    /**
     * True when the user's display settings ask for the compact layout.
     */
    public static boolean isCompact() {
        ClientConfig config = ClientConfig.getInstance();
        return config != null && config.getUserSettings().getDisplaySettings().isCompact();
    }
}
