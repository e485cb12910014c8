/*
 * Window context tied to one rebalance model, whose id it passes to the superclass. Its visibility
 * is delegated to RebalancePercentColumn for that model. Its enabled state depends on the
 * rebalance options' manual setting.
 */
package pelbetec;

import java.awt.Window;

import jcolumn.portfolio.RebalancePercentColumn;

import pelbetec.selection.SelectionSource;

import belvalio.WindowGroup;

import trader.rebalance.portfolio.RebalanceModel;

class RebalanceWindow extends WindowContext {
    private final RebalanceModel rebalance;

    public RebalanceModel getRebalance() {
        return rebalance;
    }

    public RebalanceWindow(RebalanceModel rebalance,
                           WindowGroup group, Window window,
                           SelectionSource filter) {
        super(rebalance.getId(), group,
                window, filter, null);
        this.rebalance = rebalance;
    }

    @Override
    public boolean isEnabled() {
        boolean enabled =
                getConfig().getRebalanceSettings().getOptions().isManual();
        // With a zero flag the context is enabled only when the options are not manual, since the
        // local named enabled holds isManual.
        return HotkeyAction.flag != 0 ? enabled : !enabled;

    }

    @Override
    public boolean isVisible() {
        return RebalancePercentColumn.isVisibleFor((Object) rebalance);
    }
}
