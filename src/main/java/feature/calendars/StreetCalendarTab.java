/*
 * Hosts a street calendar as a tab: the controller's model is shown in a card view above a footer
 * toolbar, inside a panel tied to its window through an MdEventListener that also serves as the
 * key for looking that window up. Configuration changes reach the tab through an observer
 * registered in the constructor, which leads to a pending flag and a delayed refresh. When the tab
 * is reported ready, the header selector is attached and the window is sized, shown and focused,
 * and only then is the tab marked ready. A frame change tears down observer, listeners and panels
 * in turn.
 */
package feature.calendars;

import feature.calendars.ui.CalendarCardPanel;
import feature.calendars.ui.CalendarSelectorPanel;
import feature.calendars.ui.CalendarStyles;
import feature.selector.DisposableGroup;
import feature.ui.popup.PopupWindow;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.WindowListener;
import java.util.Observer;

import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import jclient.ClientContext;
import jclient.Record;
import jclient.TabData;

import pelbetec.selection.SelectionProvider;

import trader.action.CloseAction;
import trader.action.TabAction;
import trader.common.DataSource;
import trader.common.IconResource;
import trader.common.Icons;
import trader.common.tag.HeaderTags;
import trader.tab.MdEventListener;
import trader.tab.TabPanel;
import trader.tab.TabWindow;
import trader.tab.Tabable;

import twslaunch.jutils.RuntimeFlags;
import twslaunch.jutils.thread.Scheduler;

/**
 * Combination of a {@link StreetCalendarContent} in a {@link Window}.
 */
public class StreetCalendarTab extends Tabable {

    /**
     * Upper bound for automatic resizing in resizeToFit, not a starting size: width 1024, height
     * 800.
     */
    private static final Dimension DEFAULT_SIZE = new Dimension(1024, 800);

    private final StreetCalendarController content;
    private final CalendarPanel container;
    private final CalendarCardPanel view;
    private CalendarSelectorPanel calendarPanel;
    private boolean ready;
    private Component focusComponent;

    private MdEventListener dataModel;

    /**
     * Both tasks hold this tab and are handed to the scheduler with a delay: refreshTask on
     * activation, dataTask when data or a configuration change arrives.
     */
    private final Runnable refreshTask = new ViewUpdateTask(this);
    private final Runnable dataTask = new ViewRefreshTask(this);

    private final Observer configObserver;

    private final DisposableGroup selectionState = new DisposableGroup();

    private PopupWindow popup;

    /**
     * Created on first activation and moved to whichever window activated the tab last;
     * listenedWindow records that window so the listener can be removed again.
     */
    private WindowListener windowListener;

    private TabWindow listenedWindow;

    public static int debugFlag;

    // set when the configuration changed, cleared when the view was updated for it
    private boolean updatePending;

    public StreetCalendarController getContent2() {
        return content;
    }

    /**
     * Fixed capabilities: the tab cannot be closed but can be detached, has no menu bar, toolbar,
     * popup menu or tab key, and reports no orders, permissions or refresh support.
     */
    @Override
    public boolean canClose() {
        return false;
    }

    @Override
    public boolean canDetach() {
        return true;
    }

    @Override
    public JMenuBar getMenuBar() {
        return null;
    }

    @Override
    public IconResource getSecurityInfo() {
        return Icons.STREET_CALENDAR;
    }

    @Override
    public JToolBar getToolBar() {
        return null;
    }

    @Override
    public TabPanel getCurrentPanel() {
        return container;
    }

    @Override
    public String getTabKey() {
        return null;
    }

    @Override
    public TabData getTabData() {
        return dataModel;
    }

    /**
     * Pinning toggles whether the view's cells can be selected; activation toggles whether they
     * can be edited.
     */
    @Override
    public void setPinked(boolean pinked) {
        view.setSelectable(pinked);
    }

    @Override
    public JPopupMenu getPopupMenu() {
        return null;
    }

    @Override
    public boolean hasOpenOrders() {
        return false;
    }

    @Override
    public boolean isPrimaryTab() {
        return true;
    }

    @Override
    public boolean isRefreshable() {
        return false;
    }

    @Override
    public boolean isMonitored() {
        return false;
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.DEFAULT;
    }

    @Override
    public boolean hasPermission(Record record) {
        return false;
    }

    @Override
    public TabAction createAction(Runnable action) {
        return null;
    }

    @Override
    public void setActiveState(boolean active) {
        view.setEditable(active);
    }

    public CalendarCardPanel getView() {
        return view;
    }

    public CalendarModel getFrameData() {
        return content.getModel();
    }

    public SelectionProvider getSelectionProvider() {
        return SelectionProvider.EMPTY;
    }

    public boolean isReady() {
        return ready;
    }

    @Override
    public void setFont3(Font font) {
        view.setCalendarFont(font);
    }

    private ClientContext getConfigManager() {
        return ClientContext.getInstance();
    }

    private StreetCalendarConfig getConfig() {
        return getConfigManager().getConfiguration().getFeatureSettings().getStreetCalendarConfig();
    }

    /**
     * The view is built on the controller's model with this tab as owner, and the observer is
     * added to the configuration last, once every part exists.
     */
    public StreetCalendarTab(StreetCalendarController panel) {
        super(panel.getContent());
        boolean lrs;

        lrs = debugFlag != 0;

        this.content = panel;
        container = new CalendarPanel(this);
        view = new CalendarCardPanel(content.getModel(), this);

        JPanel toolBar = createToolbar();

        // The listener wraps the view with no source of its own; it is returned as tab data and
        // used to find the tab's window.
        dataModel = new MdEventListener(null, view);
        container.add(view, BorderLayout.CENTER);
        container.add(toolBar, BorderLayout.SOUTH);

        configObserver = new ViewObserver(this);

        getConfig().getObservable().addObserver(configObserver);
        if (lrs) RuntimeFlags.debug = !RuntimeFlags.debug;
    }

    private JPanel createToolbar() {
        JPanel result;
        JLabel nextLabel;

        // Right-aligned with no gaps, in the calendar's view colours: the footer note first, then
        // the settings button.
        result = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        CalendarStyles.applyViewBackground(result);

        nextLabel = new JLabel(HeaderTags.FOOTER_NOTE.getText());
        CalendarStyles.applyViewForeground(nextLabel);
        result.add(nextLabel);

        // The settings button opens the calendar's page of the settings dialog.
        CloseAction settingsAction = StreetCalendarConfig.createActionFactory();
        settingsAction.setIcon(Icons.SETTINGS);
        result.add(settingsAction.createButton());

        return result;
    }

    /**
     * With debugFlag zero, the enclosing tab window, if the view sits in one, is asked to update
     * this tab before the view is laid out and repainted.
     */
    private void onActiveConfigurationDataChanged() {
        Window windowContext;

        windowContext = SwingUtilities.getWindowAncestor(view);
        if (debugFlag != 0) return;
        if (windowContext instanceof TabWindow) {
            ((TabWindow) windowContext).updateTab(this);
        }
        view.revalidate();
        view.repaint();
    }

    @Override
    public void onFrameChange(TabWindow oldFrame) {
        // The observer is removed before anything is torn down, so configuration changes are no
        // longer delivered to this tab.
        getConfig().getObservable().removeObserver(configObserver);

        content.onHide();
        selectionState.destroy();
        view.refresh();
        container.destroy();

        dataModel.destroy();
        // Only the window from the last activation holds the listener; clearing the field lets a
        // later activation start fresh.
        if (listenedWindow != null) {
            listenedWindow.removeWindowListener(windowListener);
            listenedWindow = null;
        }
        super.onFrameChange(oldFrame);
    }

    public void onTabableReady() {
        TabWindow parent;

        // Order matters: the window is updated for the current configuration, looked up via
        // dataModel, given the selector header, sized, then brought to front and focused.
        onActiveConfigurationDataChanged();

        parent = getConfigManager().getWindowManager().getWindow(dataModel);
        attachSelector(parent);
        resizeToFit();

        parent.setVisible(true);
        parent.toFront();
        restoreFocus();

        // Set last, so isReady stays false until the window is shown and focus is restored.
        ready = true;
    }

    private void restoreFocus() {
        Component focus;

        // With debugFlag zero, nothing happens until attachSelector has supplied a focus
        // component; then focus is requested within the window and then in general.
        focus = focusComponent;
        if (debugFlag == 0) {
            if (focus == null) return;
            focusComponent.requestFocusInWindow();
            focus = focusComponent;
        }
        focus.requestFocus();
    }

    public void attachSelector(TabWindow parent) {
        // A new selector is built on each call over the current model; its focus component is
        // remembered for restoreFocus and the selector becomes the window's header.
        calendarPanel = new CalendarSelectorPanel(getFrameData());
        focusComponent = calendarPanel.getFocusComponent();
        parent.setHeader(calendarPanel);
    }

    private void resizeToFit() {
        TabWindow dataContext;
        Dimension modelSize, size;
        int requestedWidth, requestedHeight;
        boolean lrs = debugFlag != 0;

        if (!lrs) {
            // An open popup is hidden while the window is measured and shown again afterwards by
            // ViewShowTask.
            if (popup != null) popup.setShown(false);
        }

        dataContext = getConfigManager().getWindowManager().getWindow(dataModel);
        // The view is refreshed before the preferred size is read, and cleared again after any
        // resize.
        view.refreshCurrentView();
        modelSize = dataContext.getPreferredSize();
        size = dataContext.getSize();
        // With debugFlag zero, each dimension becomes the larger of current and preferred size,
        // capped by DEFAULT_SIZE; current 600x500 and preferred 900x1000 give 900x800.
        if (!lrs) {
            if (size.width < modelSize.width) {
                requestedWidth = modelSize.width;
            } else {
                requestedWidth = size.width;
            }
        }
        else {
            requestedWidth = size.width;
        }
        requestedWidth = Math.min(requestedWidth, DEFAULT_SIZE.width);
        if (!lrs) {
            if (size.height < modelSize.height) {
                requestedHeight = modelSize.height;
            } else {
                requestedHeight = size.height;
            }
        }
        else {
            requestedHeight = size.height;
        }
        requestedHeight = Math.min(requestedHeight, DEFAULT_SIZE.height);

        // A resize happens when either requested dimension exceeds the current one, and then both
        // are applied: in the example height 800 > 500 gives setSize(900, 800), but current
        // 1200x500 would give 1024x800 and shrink the width.
        if (!lrs) {
            if (requestedHeight > size.height) {
                dataContext.setSize(requestedWidth, requestedHeight);
            } else if (requestedWidth > size.width) {
                dataContext.setSize(requestedWidth, requestedHeight);
            }
        }
        else {
            if (requestedHeight > size.height) {
                dataContext.setSize(requestedWidth, requestedHeight);
            }
        }

        view.clearCurrentView();
       
        if (popup != null) {
            // Queued with invokeLater, so the popup reappears after the current event is handled.
            SwingUtilities.invokeLater(new ViewShowTask(this));
        }
    }

    public void refreshView() {
        this.view.revalidate();
        this.view.repaint();
    }

    public void onDataReceived() {
        // Each call schedules dataTask after a delay of 100; handleUpdate routes configuration
        // changes through here as well.
        Scheduler.schedule(100, dataTask);
    }

    @Override
    protected void onActivate2(TabWindow source) {
        super.onActivate2(source);
        Scheduler.schedule(100, refreshTask);
        source.setSubtitle("");

        if (windowListener == null) {
            windowListener = new CalendarWindowListener(this);
        }
        // Removing from the previous window first keeps the listener on one window only, and
        // re-activation by the same window does not add it twice.
        if (listenedWindow != null) {
            listenedWindow.removeWindowListener(windowListener);
        }
        listenedWindow = source;
        source.addWindowListener(windowListener);
    }

    @Override
    public boolean isVisibleInMenu() {
        return false;
    }

    @Override
    public void onClose() {
    }

    /**
     * Static accessors taking the tab explicitly let classes of this package read and set private
     * state and trigger updates.
     */
    static boolean isUpdatePending(StreetCalendarTab tab) {
        return tab.updatePending;
    }

    static void setUpdatePending(StreetCalendarTab tab, boolean pending) {
        tab.updatePending = pending;
    }

    static void updateView(StreetCalendarTab tab) {
        tab.onActiveConfigurationDataChanged();
    }

    /** The configuration changed: the view is updated once, shortly. */
    static void handleUpdate(StreetCalendarTab tab) {
        tab.updatePending = true;
        tab.onDataReceived();
    }

    static StreetCalendarController controllerOf(StreetCalendarTab tab) {
        return tab.content;
    }

    static void refreshView(StreetCalendarTab tab) {
        tab.refreshView();
    }

    @Override
    public String getTabName() {
        // The tab name is the type of the model's content, as text.
        return getFrameData().getContent().getType().toString();
    }
}
