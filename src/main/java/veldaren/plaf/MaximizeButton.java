package veldaren.plaf;

import trader.action.IconAction;
import trader.common.BladeIcon;

/**
 * The maximize button; like the minimize button, it works only for a maximized or resizable frame.
 */
@SuppressWarnings("serial")
class MaximizeButton extends TitleBarAction {
    final BladeTitleBar owner;

    MaximizeButton(BladeTitleBar owner, IconAction action, BladeIcon icon) {
        super(action, icon);
        this.owner = owner;
    }

    @Override
    public boolean isEnabled() {
        return BladeTitleBar.isMaximizedFor(this.owner) || BladeTitleBar.isResizableFor(this.owner);
    }
}
