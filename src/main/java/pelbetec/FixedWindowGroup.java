package pelbetec;

import java.awt.Window;

import pelbetec.selection.SelectionSource;

import belvalio.WindowGroup;

/**
 * Window context with a null id, always enabled and never visible.
 */
class FixedWindowGroup extends WindowContext {

    public FixedWindowGroup(WindowGroup group,
                            Window window, SelectionSource filter) {
        super(null, group, window, filter, null);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
