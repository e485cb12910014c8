package trader.tab;

import jclient.ClientConfig;
import jclient.LayoutDefaults;
import jclient.TabFrame;
import jclient.TabPageFrame;

import trader.action.ActionProvider;
import trader.common.FrameLocator;
import trader.common.FrameSlot;
import trader.common.Slot;
import trader.common.tag.HeaderTags;

/**
 * Opens tabs in frames for the client.
 */
public class TabManager implements SymbolContext {

    private final ClientConfig client;

    public TabManager(ClientConfig client) {
        this.client = client;
    }

    /**
     * Opens the tab in the slot's frame, a new tabbed frame when the slot has none (at the default
     * size while it has none), and tells the callback. Without a slot the callback gets the error.
     */
    public TabFrame openWindow(FrameSlot slot, Tabable tab, TabCallback callback, ActionProvider provider) {
        if (slot == null) {
            callback.onError(HeaderTags.NO_FREE_SLOT.text());
            return null;
        }
        TabWindow frame = slot.isNew() ? new TabPageFrame(client, (Slot) slot) : (TabWindow) slot.getFrame();
        if (frame.getWidth() == 0 || frame.getHeight() == 0)
            frame.setSize(LayoutDefaults.defaultWindowSize);
        frame.setActionProvider(provider);
        frame.addTab(tab, PlacementStrategy.DEFAULT);
        callback.onTabCreated(tab);
        return frame;
    }

    /** The first tab of any frame that the filter matches, or null. */
    public Tabable findTab(TabFilter filter) {
        Tabable tab = client.getTabRegistry().findTab(filter);
        if (tab != null) {
            return tab;
        }
        // frames of other slot lists (the quote details windows) are searched too
        for (java.awt.Window w : java.awt.Window.getWindows()) {
            if (w instanceof TabWindow && w.isDisplayable()) {
                TabWindow frame = (TabWindow) w;
                for (int i = 0; i < frame.getTabCount(); i++) {
                    if (filter.matches(frame.getTab(i))) {
                        return frame.getTab(i);
                    }
                }
            }
        }
        return null;
    }

    public FrameLocator getFrameLocator() {
        return client.getTabRegistry();
    }

    /** The first contract selected in the active window; null when there is none. */
    public jclient.Record getSymbol() {
        java.awt.Window window = client.getFocusTracker().getActiveWindow();
        return pelbetec.selection.SelectionUtils.getFirstRecord(pelbetec.selection.SelectionUtils.findProvider(window).getItems());
    }

    // ---- added by J16b (the frame actions over the tabbed frames)

    /** Each tabbed frame drops the panels its tabs no longer show. */
    public void purgeFrames() {
        client.getTabRegistry().dispatch(new FramePurgeAction(this));
    }

    /** Selects the record in the selected tab of each tabbed frame. */
    public void setTab(jclient.Record record, boolean flag) {
        client.getTabRegistry().dispatch(new FrameSetTabAction(this, record, flag));
    }

    /** Clears the selection of the selected tab of each tabbed frame, which showed another record. */
    public void setOther(jclient.Record record, boolean flag) {
        client.getTabRegistry().dispatch(new FrameSetOtherAction(this, record, flag));
    }

    /** The tabbed frame with a tab that lists the data; null when none has. */
    public TabWindow findFrame(jclient.TabData data) {
        FrameContainsFilter filter = new FrameContainsFilter(this, data);
        for (trader.common.SlotIterator it = client.getTabRegistry().iterator(); it.hasNext();) {
            trader.common.WindowSlot slot = it.next();
            if (slot.isOccupied() && filter.matches(slot.getWindow())) {
                return (TabWindow) slot.getWindow();
            }
        }
        return null;
    }
}
