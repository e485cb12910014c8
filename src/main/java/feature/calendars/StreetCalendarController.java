/*
 * Builds and owns one calendar window. From its content it creates the model, tab, hotkeys, view
 * and a mouse handler, and it serves as both action target and content provider. The
 * configuration, hotkey manager and window factory are looked up from the client on each call
 * rather than kept in fields. onHide drops the model's listeners and destroys every tracked
 * destroyable.
 */
package feature.calendars;

import java.awt.Font;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import jclient.ClientConfig;

import pelbetec.HotkeyMgr;

import belvalio.AbstractContent;
import belvalio.IContentProvider;

import trader.action.ActionException;
import trader.action.ActionTarget;
import trader.common.hotkey.HotkeyContext;
import trader.tab.TabWindow;

import twslaunch.trader.common.Destroyable;

/**
 * Street Calendar window controller
 */
public class StreetCalendarController implements ActionTarget, IContentProvider {
    private final StreetCalendarContent content;
    private final CalendarModel model;
    private final StreetCalendarTab panel;
    private final HotkeyContext hotkeys;
    private final CalendarView view;
    private final List tabables;
    private final CalendarMouseHandler tableHandler;

    public StreetCalendarTab getPanel() {
        return panel;
    }

    public CalendarModel getModel() {
        return model;
    }

    public CalendarView getView() {
        return view;
    }

    public StreetCalendarContent getContent() {
        return content;
    }

    public HotkeyContext getHotkeys() {
        return hotkeys;
    }

    public StreetCalendarConfig getConfig() {
        return getClient().getConfiguration().getTraderConfigs().getStreetCalendarConfig();
    }

    public HotkeyMgr getHotkeyMgr() {
        return getConfig().getHotkeyMgr();
    }

    public StreetCalendarWindowFactory getTabManager() {
        return getClient().getFeatures().getStreetCalendarWindowFactory();
    }

    private ClientConfig getClient() {
        return ClientConfig.getInstance();
    }

    /**
     * Create calendar
     * @param content - content to show, economic events by default if null
     */
    public StreetCalendarController(StreetCalendarContent content) {
        // A null argument falls back to a fresh economic events default content.
        content = (content != null) ? content :
            StreetCalendarContent.fromDefault(StreetCalendarDefaultContent.ECONOMICS_EVENT);

        this.content = content;
        // Order matters here. The model reads this.content in its constructor, and the mouse
        // handler needs the tab to exist first because it attaches to the tab's view.
        model = new CalendarModel(this);
        panel = new StreetCalendarTab(this);
        hotkeys = new StreetCalendarHotkeys(this);
        view = new CalendarView(this);

        tableHandler = new CalendarMouseHandler(getHotkeyMgr(),
                panel.getView());

        // Only the mouse handler is tracked for destruction in onHide.
        tabables = new ArrayList();
        tabables.add(tableHandler);

        // The font is applied last, once the tab exists.
        setFont(getClient().getFont());
    }

    public void setFont(Font font) {
        panel.setFont3(font);
    }

    public void setActive(boolean active) {
        panel.setPinked(active);
    }

    public void onHide() {
        model.reset(); // drops data listeners

        // Each entry is cast to Destroyable, so anything added to the list must implement it.
        for (Object d : tabables)
            ((Destroyable) d).destroy();
    }

    /**
     * Find tab window calendar is placed at
     *
     * @return TabWindow or null
     */
    public TabWindow findTabWindow() {
        Window window = SwingUtilities.getWindowAncestor(
                getPanel().getView());
        // Returns null when the view has no window ancestor or that window is not a TabWindow.
        if (!(window instanceof TabWindow))
            return null;
        return (TabWindow) window;
    }

    public AbstractContent provideContent() {
        return content;
    }

    /**
     * Nothing needs doing before close, and this method never throws.
     */
    public void beforeClose() throws ActionException {
    }
}
