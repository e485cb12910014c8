package trader.tab;

import java.util.ArrayList;
import java.util.List;

import jclient.OrderEntry;
import jclient.Record;

import trader.common.FrameLocator;
import trader.common.FrameVisitor;
import trader.common.SlotIterator;
import trader.common.WindowSlot;
import trader.common.WindowSlots;

/**
 * The slots of the tabbed frames. Slot "0" belongs to the main window; the others take the tabbed
 * frames. Finds tabs and frames across all of them.
 */
public class TabFrameFactory extends WindowSlots implements FrameLocator {

    public static final int SLOT_COUNT = 50;

    public static final String MAIN_SLOT = "0";

    public TabFrameFactory() {
        super(SLOT_COUNT);
    }

    /** The tabbed frames, the main window first. */
    private List<TabWindow> frames() {
        List<TabWindow> list = new ArrayList<>();
        for (SlotIterator it = iterator(); it.hasNext();) {
            WindowSlot slot = it.next();
            if (slot.getWindow() instanceof TabWindow) {
                list.add((TabWindow) slot.getWindow());
            }
        }
        return list;
    }

    /** Whether a frame of the type, or holding a tab of the type, is open. */
    public boolean exists(Class type) {
        for (TabWindow frame : frames()) {
            if (frame.isOfType(type)) {
                return true;
            }
        }
        return false;
    }

    /** Shows and brings to front the first frame of the type, if any. */
    public void show(Class type) {
        for (TabWindow frame : frames()) {
            if (frame.isOfType(type)) {
                frame.setVisible(true);
                frame.toFront();
                return;
            }
        }
    }

    /** Lets the visitor visit every tabbed frame. */
    public void visitFrames(FrameVisitor visitor) {
        for (TabWindow frame : frames()) {
            visitor.visit(frame);
        }
    }

    /** The main window's slot, which the main window attaches to. */
    public WindowSlot getDesktopManager() {
        return find(MAIN_SLOT);
    }

    /** The first empty slot other than the main window's, or null. */
    public WindowSlot findFreeSlot() {
        for (SlotIterator it = iterator(); it.hasNext();) {
            WindowSlot slot = it.next();
            if (slot.isEmpty() && !MAIN_SLOT.equals(slot.getSlot())) {
                return slot;
            }
        }
        return null;
    }

    public Tabable findTab(TabFilter filter) {
        for (TabWindow frame : frames()) {
            for (int i = 0; i < frame.getTabCount(); i++) {
                if (filter.matches(frame.getTab(i))) {
                    return frame.getTab(i);
                }
            }
        }
        return null;
    }

    public Tabable[] findTabs(TabFilter filter) {
        List<Tabable> found = new ArrayList<>();
        for (TabWindow frame : frames()) {
            for (int i = 0; i < frame.getTabCount(); i++) {
                if (filter.matches(frame.getTab(i))) {
                    found.add(frame.getTab(i));
                }
            }
        }
        return found.toArray(new Tabable[found.size()]);
    }

    public TabWindow getFrameForTab(Tabable tab) {
        return findFrame(tab);
    }

    /** The frame that holds the tab, or null. */
    public TabWindow findFrame(Tabable tab) {
        for (TabWindow frame : frames()) {
            for (int i = 0; i < frame.getTabCount(); i++) {
                if (frame.getTab(i) == tab) {
                    return frame;
                }
            }
        }
        // frames of other slot lists (the quote details windows) are searched too
        for (java.awt.Window w : java.awt.Window.getWindows()) {
            if (w instanceof TabWindow && w.isDisplayable()) {
                TabWindow frame = (TabWindow) w;
                for (int i = 0; i < frame.getTabCount(); i++) {
                    if (frame.getTab(i) == tab) {
                        return frame;
                    }
                }
            }
        }
        return null;
    }

    /** The first frame that holds a tab of the class, or null. */
    public TabWindow getFrameForClass(Class type) {
        Tabable tab = findTab(new SymbolLabelSource(null, type));
        return tab != null ? getFrameForTab(tab) : null;
    }

    /** The tab whose page data lists the order, or null. */
    public Tabable findOrderTab(OrderEntry order) {
        for (TabWindow frame : frames()) {
            for (int i = 0; i < frame.getTabCount(); i++) {
                if (frame.getTab(i).getTabDataList().contains(order)) {
                    return frame.getTab(i);
                }
            }
        }
        return null;
    }

    public TabWindow getOrderFrame(OrderEntry order) {
        Tabable tab = findOrderTab(order);
        return tab != null ? getFrameForTab(tab) : null;
    }

    /** Selects the item's page in its frame and brings the frame to front. */
    public void addContent(ContentItem item) {
        TabWindow frame = getFrameForTab(item.getTab());
        if (frame != null) {
            frame.selectContent(item);
            frame.setVisible(true);
            frame.toFront();
        }
    }

    /** Brings the page that shows the order to front. */
    public void addOrder(OrderEntry order) {
        Tabable tab = findOrderTab(order);
        if (tab != null) {
            tab.bringToFront();
        }
    }

    /** Takes the page that shows the order out of its frame. */
    public void removeOrder(OrderEntry order) {
        TabWindow frame = getOrderFrame(order);
        if (frame != null) {
            frame.removeTab(findOrderTab(order));
        }
    }

    /** Shows the order's page as it is now. */
    public void updateOrder(OrderEntry order) {
        TabWindow frame = getOrderFrame(order);
        if (frame != null) {
            frame.updateTab(findOrderTab(order));
        }
    }

    /** Disposes every tabbed frame except the main window; their configurations stay. */
    public void disposeAll() {
        for (TabWindow frame : frames()) {
            if (!MAIN_SLOT.equals(frame.getSlot().getSlot())) {
                frame.dispose();
            }
        }
    }

    /** Lets every tab load its data again; the frames then show the panels the tabs show now. */
    public void reloadAll() {
        for (TabWindow frame : frames()) {
            for (int i = 0; i < frame.getTabCount(); i++) {
                frame.getTab(i).onRefresh();
            }
        }
        jclient.ClientConfig.getInstance().getTabManager().getTabManager().purgeFrames();
        for (TabWindow frame : frames()) {
            frame.layoutPages();
        }
    }

    /** Closes every tabbed frame except the main window. */
    public void closeAll() {
        for (TabWindow frame : frames()) {
            if (!MAIN_SLOT.equals(frame.getSlot().getSlot())) {
                frame.closeWindow();
            }
        }
    }

    /** Shows every tabbed frame again, de-iconified. */
    public void restoreAll() {
        for (TabWindow frame : frames()) {
            frame.setExtendedState(java.awt.Frame.NORMAL);
            frame.setVisible(true);
        }
    }

    /** Selects the instrument in the selected tab of every frame. */
    public void addInstrument(Record record, boolean flag) {
        jclient.ClientConfig.getInstance().getTabManager().getTabManager().setTab(record, flag);
    }

    /** Clears the instrument from the selected tab of every frame that shows it. */
    public void removeInstrument(Record record, boolean flag) {
        jclient.ClientConfig.getInstance().getTabManager().getTabManager().setOther(record, flag);
    }


    // the tabs closed by closeTab, with the frames they were in, so that openTab can bring them back
    private final java.util.Map<jclient.TabData, Object[]> closedTabs = new java.util.IdentityHashMap<>();

    /** Closes the tab that shows the data, keeping it so that openTab can show it again. */
    public void closeTab(jclient.TabData data) {
        for (TabWindow frame : frames()) {
            for (int i = 0; i < frame.getTabCount(); i++) {
                Tabable tab = frame.getTab(i);
                if (tab.getTabData() == data) {
                    closedTabs.put(data, new Object[] { tab, frame });
                    frame.removeTab(tab);
                    return;
                }
            }
        }
    }

    /** Shows the tab closed for the data again in its frame (a new frame when that one closed). */
    public void openTab(jclient.TabData data) {
        Object[] closed = closedTabs.remove(data);
        if (closed == null) {
            return;
        }
        TabWindow frame = (TabWindow) closed[1];
        if (frame.isDisplayable()) {
            frame.addPage((Tabable) closed[0]);
        } else {
            // a new frame in the closed frame's place
            new FrameOpener(frame, TabSelectionHandler.NO_OP).open((Tabable) closed[0]);
        }
    }
}
