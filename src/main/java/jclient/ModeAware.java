/*
 * Declares the application mode that an implementing component needs.
 */
package jclient;

public interface ModeAware {
    ApplicationMode requiredMode();
}
