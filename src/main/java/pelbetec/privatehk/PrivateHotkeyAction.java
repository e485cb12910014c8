/*
 * Base for hotkey actions that keep their own description and receive a target and key binding
 * through setters after construction.
 */
package pelbetec.privatehk;

import jclient.ApplicationMode;

import pelbetec.HotkeyAction;

import twslaunch.jutils.Target;

public abstract class PrivateHotkeyAction extends HotkeyAction {

    private final String           m_description;
    /**
     * Transient, so these are skipped by Java serialization and stay null until the setters run
     * again.
     */
    private transient Target target;
    private transient String          keyBinding;
    public static boolean active;

    @Override
    public String getDescription() {
        return m_description;
    }
    
    protected Target getTarget() {
        return target;
    }

    protected String getKeyBinding() {
        return keyBinding;
    }

    public void setTarget(Target target) {
        this.target = target;
    }

    public void setKeyBinding(String keyBinding) {
        this.keyBinding = keyBinding;
    }

    public PrivateHotkeyAction(String description) {
        // The cast makes the null argument resolve as a String parameter.
        super((String) null, ApplicationMode.FINANCIAL_DATA);
        m_description = description;
    }

}
