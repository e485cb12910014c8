/*
 * TitleBarAction that reports itself enabled while its title pane's window is maximized or
 * resizable, checked anew on each query.
 */
package veldaren.plaf;

class RestoreEnabledAction extends TitleBarAction {
    final BladeTitleBar titlePane;

    RestoreEnabledAction(BladeTitleBar titlePane, trader.action.IconAction defaultAction, trader.common.ButtonSettings defaultEnabled) {
        super(defaultAction, defaultEnabled);
        this.titlePane = titlePane;
    }

    @Override
    public boolean isEnabled() {
        if (BladeTitleBar.isMaximizedFor(this.titlePane) || (BladeTitleBar.isResizableFor(this.titlePane))) {
            return true;
        }
        return false;
    }
}
