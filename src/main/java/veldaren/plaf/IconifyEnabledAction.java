/*
 * TitleBarAction whose enabled state is computed fresh on each query from BladeTitleBar.isGroupFor
 * for its title pane.
 */
package veldaren.plaf;

class IconifyEnabledAction extends TitleBarAction {
    final BladeTitleBar titlePane;

    IconifyEnabledAction(BladeTitleBar titlePane, trader.action.IconAction defaultAction, trader.common.ButtonSettings defaultEnabled) {
        super(defaultAction, defaultEnabled);
        this.titlePane = titlePane;
    }

    @Override
    public boolean isEnabled() {
        return BladeTitleBar.isGroupFor(this.titlePane);
    }
}
