package veldaren;

import jxmlable.DontObfuscate;

/**
 * Settings of an activity view: whether it is shown.
 */
public class ActivityOptions implements DontObfuscate {
    private boolean m_enabled = true;

    public boolean isEnabled() {
        return m_enabled;
    }
}
