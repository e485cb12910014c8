/*
 * Runnable that applies a new tab's screen location. When the owning opener has a source frame, it
 * stores the bounds on the window's root pane and reports the target bounds to the
 * FundamentalsContainer. In every case it then tells the opener's selection handler that the tab
 * is selected.
 */
package trader.tab;

import java.awt.Rectangle;

import veldaren.plaf.FundamentalsContainer;

/**
 *  Applies screen location for a new tab.
 */
class FrameBoundsTask implements Runnable {
    final FrameOpener owner;
    final TabWindow window;
    final Rectangle bounds;
    final Rectangle targetBounds;
    final Tabable tab;

    FrameBoundsTask(FrameOpener _this, TabWindow window, Rectangle bounds, Rectangle targetBounds, Tabable tab) {
        this.owner = _this;
        this.window = window;
        this.bounds = bounds;
        this.targetBounds = targetBounds;
        this.tab = tab;
    }

    public void run() {
        // Without a source frame, both bounds steps are skipped, but selection still happens.
        if( owner.sourceFrame != null ) {
            window.getRootPane().putClientProperty("FRAME_BOUNDS_KEY", bounds);
            FundamentalsContainer.getInstance().boundsChanged( targetBounds, window);
        }
        owner.selectionHandler.tabSelected( tab );
    }
}
