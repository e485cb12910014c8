package trader.tab;

import java.awt.Rectangle;

import javax.swing.SwingUtilities;

import jclient.ClientConfig;
import jclient.TabPageFrame;

import trader.common.Slot;

/**
 * Opens a tab in a new page frame. A frame opened for a source frame takes the source's place on
 * screen; the handler hears when the tab is selected.
 */
class FrameOpener {
    final TabWindow sourceFrame;
    final TabSelectionHandler selectionHandler;

    FrameOpener(TabWindow sourceFrame, TabSelectionHandler selectionHandler) {
        this.sourceFrame = sourceFrame;
        this.selectionHandler = selectionHandler;
    }

    /** The new frame, or null when no slot is free (the handler hears the error). */
    TabWindow open(Tabable tab) {
        Slot slot = ClientConfig.getInstance().getTabManager().getFreeSlot();
        if (slot == null) {
            selectionHandler.onError(trader.common.tag.HeaderTags.NO_FREE_SLOT.text());
            return null;
        }
        TabWindow window = new TabPageFrame(ClientConfig.getInstance(), slot);
        Rectangle bounds = sourceFrame != null ? sourceFrame.getBounds() : null;
        window.addTab(tab, PlacementStrategy.FIRST);
        SwingUtilities.invokeLater(new FrameBoundsTask(this, window, bounds, window.getBounds(), tab));
        return window;
    }
}
