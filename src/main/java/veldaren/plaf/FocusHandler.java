/*
 * Focus listener that drives the TitleBarHelper's timer. Gaining focus restarts it when the helper
 * has an editor, and a permanent focus loss stops it when the helper has a field.
 */
package veldaren.plaf;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

public class FocusHandler extends FocusAdapter {
    final TitleBarHelper helper;

    protected FocusHandler(TitleBarHelper help) {
        super();
        this.helper = help;
    }

    @Override
    public void focusGained(FocusEvent ev) {
        if (TitleBarHelper.getEditorOf(this.helper) != null) {
            // Calling stop before start makes the timer begin a full new delay instead of
            // continuing the current one.
            TitleBarHelper.getTimerOf(this.helper).stop();
            TitleBarHelper.getTimerOf(this.helper).start();
        }
    }

    @Override
    public void focusLost(FocusEvent ev) {
        // A temporary loss, such as focus moving to another window for a moment, leaves the timer
        // running.
        if (TitleBarHelper.getFieldOf(this.helper) != null && !ev.isTemporary()) {
            TitleBarHelper.getTimerOf(this.helper).stop();
        }
    }
}
