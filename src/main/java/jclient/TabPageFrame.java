package jclient;

import trader.action.CloseAction;
import trader.common.Slot;
import trader.tab.TabWindow;

/**
 * A tabbed frame that holds the pages opened through the tab window manager.
 */
public class TabPageFrame extends TabWindow implements TabContainer, FloatingWindow {

    public TabPageFrame(ClientConfig client, Slot slot) {
        this(client, slot, null);
    }

    /** The close action, if any, is shown as a button in the frame's header. */
    public TabPageFrame(ClientConfig client, Slot slot, CloseAction closeAction) {
        super(client, slot);
        if (closeAction != null) {
            setCloseAction(closeAction);
        }
    }

    /** Quote details windows, in the slots of their factory, are saved under a name of their own. */
    @Override
    public String getWindowName() {
        return getContext().getTabManager().getQuoteMatrixFrame().getSlots().find(getSlot().getSlot()) == getSlot()
                ? "Quote Details Window" : "MainFrame";
    }

    /** Links the window to the group. */
    public void joinGroup(belvalio.WindowGroup group) {
        setWindowGroup(group);
    }
}
