/*
 * Window parameters that client frames read: settings, status, title, bounds resolution and
 * read-only, enabled and visible flags.
 */
package jclient;

import belvalio.WindowsSettings;

/**
 * Describes window parameters used by client frames.
 */
public interface WindowContext {

    WindowsSettings windowsSettings();

    jclient.status.WindowStatus status();

    boolean isReadOnly();

    /**
     * When this is false, BaseFrame shows the locked icon instead of its own.
     */
    boolean isEnabled();

    boolean isVisible();

    twslaunch.veldaren.WindowBounds resolve(twslaunch.veldaren.WindowBounds bounds);

    String getTitle();

}
