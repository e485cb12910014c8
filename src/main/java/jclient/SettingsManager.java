package jclient;

import belvalio.event.SettingsChangeSupport;

/**
 * Tells the program's parts about settings changes.
 */
public class SettingsManager {

    private final SettingsChangeSupport changeSupport = new SettingsChangeSupport();

    public SettingsChangeSupport getChangeSupport() {
        return changeSupport;
    }
}
