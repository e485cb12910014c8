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

    @Override
    public String getWindowName() {
        return "MainFrame";
    }

    /** Links the window to the group. */
    public void joinGroup(belvalio.WindowGroup group) {
        setWindowGroup(group);
    }
}
