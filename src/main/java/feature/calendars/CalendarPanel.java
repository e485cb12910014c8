/*
 * Tab panel that presents a calendar controller to the tab framework. It takes the controller from
 * the tab passed to the constructor and forwards the hotkey context, action target and tabable to
 * it. It reports no selection, the default action policy and no child components.
 */
package feature.calendars;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;

import pelbetec.HotkeyContextProvider;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;

import trader.action.ActionPolicy;
import trader.action.ActionTarget;
import trader.common.hotkey.HotkeyContext;
import trader.tab.TabComponent;
import trader.tab.TabPanel;
import trader.tab.Tabable;

import twslaunch.trader.common.Destroyable;

public class CalendarPanel extends TabPanel implements TabComponent, SelectionSource, HotkeyContextProvider, Destroyable {
    private final StreetCalendarController controller;

    public StreetCalendarController getController() {
        return controller;
    }

    public CalendarPanel(StreetCalendarTab tabable) {
        super(new BorderLayout(0, 0));
        // The controller comes from the tab, so the tab must already hold it when this panel is
        // built.
        controller = tabable.getContent2();
    }

    public void destroy() {
        // Clearing the transfer handler is the only teardown this panel does.
        setTransferHandler(null);
    }

    @Override
    public SelectionProvider getSelectionProvider() {
        return SelectionProvider.NONE;
    }

    @Override
    public HotkeyContext getHotkeyContext() {
        return controller.getHotkeys();
    }

    @Override
    public ActionTarget getActionTarget() {
        return controller;
    }

    @Override
    public ActionPolicy getActionPolicy() {
        return ActionPolicy.DEFAULT;
    }

    @Override
    public Tabable getTabable() {
        return controller.getPanel();
    }

    @Override
    public List getChildComponents() {
        return null;
    }
}
