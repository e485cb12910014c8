package trader.tab;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import feature.group.GroupRegistry;
import feature.messages.Prompts;
import feature.rss.browser.BrowserHost;

import jclient.ClientContext;
import jclient.Record;
import jclient.TabData;

import pelbetec.HotkeyHandler;
import pelbetec.selection.SelectionClient;
import pelbetec.selection.SelectionEntry;
import pelbetec.selection.SelectionEntryFactory;
import pelbetec.selection.SelectionGroup;

import ji18n.Language;

import belvalio.AbstractContent;
import belvalio.IContentProvider;
import belvalio.MainContent;
import belvalio.event.SettingsListener;

import jutils.StringUtils;
import jutils.UiColors;

import trader.action.TaskAction;
import trader.common.DataSource;
import trader.common.SecurityInfo;
import trader.common.hotkey.HotkeyTarget;
import trader.common.tag.HeaderTags;
import trader.configuration.data.TraderConfig;

/**
 *  This is the basic interface to be implemented by the different types of content widgets to be included
 *  in a tab in the main window.
 */
public abstract class Tabable implements IContentProvider, SelectionClient, HotkeyHandler, Tab {

    /**
     * Owned content panel; close() either removes this tab from it or closes it entirely.
     */
    private final AbstractContent content;
    private final BrowserHost browser;
    protected final ClientContext client = ClientContext.getInstance();
    private final SettingsListener settingsListener;
    private Color tabColor;
    private boolean selected = false;

    /**
     * Registers a settings listener that stays attached until onFrameChange removes it.
     * isRefreshable() runs here, before subclass field initializers, so overrides must not rely on
     * subclass fields.
     */
    public Tabable(AbstractContent content) {
        this.content = content;
        this.browser = new BrowserHost(client, this);
        settingsListener = new SettingsRepaintListener(this);
        client.getSettingsManager().getChangeSupport().addListener( settingsListener);

        // Only refreshable tabs on primary main content select in the browser, and the selection
        // is queued on the event thread so it runs after construction completes.
        if( isRefreshable() && content instanceof MainContent && ((MainContent)content).isPrimary() )
            SwingUtilities.invokeLater( new SelectMainTabTask(this) );
    }

    /**
     *  Retrieves the underlying content panel.
     */
    public AbstractContent getContent() {
        return content;
    }

    /**
     *  Retrieves the browser.
     */
    public BrowserHost getBrowser() {
        return browser;
    }

    // ----------------------------------------------------------------
    // default properties

    public boolean isCloseable() {
        return true;
    }

    public boolean isDetachable() {
        return false;
    }

    public boolean isSavable() {
        return false;
    }

    public boolean isShareable() {
        return true;
    }

    public TraderConfig getConfiguration() {
        return null;
    }

    public boolean isDirty() {
        return false;
    }

    public boolean isVisibleInMenu() {
        return true;
    }

    public Color getTabColor() {
        return tabColor;
    }

    public boolean isSelected() {
        return selected;
    }
    // ----------------------------------------------------------------
    public String getTitle() {
        return getTabName();
    }

    public String getShortTitle() {
        return getTitle();
    }

    public String getTooltip() {
        return getShortTitle();
    }

    public String getSubtitle() {
        return "";
    }

    public boolean isEnabled() {
        return true;
    }
    // ----------------------------------------------------------------
    /**
     *  Assigns the tab color, which determines the background color together with the
     *  state of the tab.
     */
    public void setTabColor(Color color) {
        this.tabColor = color;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     *  Provides the security info associated with this tab - may be null.
     */
    public abstract SecurityInfo getSecurityInfo();

    public abstract void onClose();

    public abstract JMenuBar getMenuBar();
    public abstract JToolBar getToolBar();

    public abstract PermissionCheckTask getCurrentPanel();

    public abstract String getTabName();

    public abstract String getTabKey();

    /**
     *  Flags this tab as "pinked".
     */
    public abstract void setPinked(boolean pinked);

    /**
     *  Sets the font for the panel.
     */
    public abstract void setFont3(Font font);

    public abstract void setActiveState(boolean activeState);

    public abstract JPopupMenu getPopupMenu();

    public abstract boolean hasPermission(Record record);

    public abstract boolean hasOpenOrders();

    /**
     *  Retrieves the data source.
     */
    public abstract DataSource getDataSource();

// --------------------------------------

    public boolean canDetach() {
        return false;
    }

    public boolean canClose() {
        return true;
    }

    public abstract boolean isPrimaryTab();

    public abstract boolean isRefreshable();

    public abstract boolean isMonitored();

    public abstract boolean isLoaded();

    public abstract TaskAction createAction(Runnable task);

    /**
     *  Closes the tab; either removes it from its content or closes the content.
     */
    public void close(boolean remove) {
        // onClose always runs first, whether the tab is then removed or the whole content is
        // closed.
        onClose();
        if( remove ) {
            getContent().remove(this);
            return;
        }
        getContent().close();
    }

    public HotkeyTarget getHotkeyProvider() {
        return getSelectionProvider().getHotkeyProvider();
    }

    public AbstractContent getProvidedContent() {
        return getContent();
    }

    public boolean canReorder() {
        return true;
    }

    public boolean canRename() {
        return true;
    }

// --------------------------------------

    public Color getBackgroundColor() {
        // An explicit tab color always wins; otherwise open orders pick the order background, else
        // white.
        if( tabColor != null )
            return tabColor;
        return hasOpenOrders() ? UiColors.ORDER_BACKGROUND : Color.white;
    }

    public String getTabId() {
        return null;
    }

    public TabData getTabData() {
        return null;
    }

    /**
     *  Supplies the tab data list for this tab; by default the single tab data.
     */
    public List getTabDataList() {
        // Always exactly one element, which is null when there is no tab data; the list is
        // fixed-size.
        return Arrays.asList(new TabData[] { getTabData() } );
    }

// ---------------------------------------------------------------------
    // frame events

    /**
     *  Releases the browser and stops listening for settings changes.
     */
    public void onFrameChange( TabWindow frame ) {
        // Detaches the tab from frame-level resources: the browser is disposed and the settings
        // listener registered in the constructor is removed.
        if( browser != null )
            browser.dispose();

        ClientContext.getInstance().getSettingsManager().getChangeSupport().removeListener(settingsListener);
    }

    public void onReload(Vector v) {
    }

    public Record getTabAt(int index) {
        return null;
    }

    public void onRefresh() {
    }

    // ---------------------------------------------------------------------
    // window management

    public final void bringToFront() {
        // Does nothing when no frame holds this tab.
        TabWindow frame = getFrame();
        if( frame == null )
            return;

        frame.selectTab(this);
        frame.toFront();
    }

    /**
     *  Retrieves the tabbed frame containing this tab.
     */
    public TabWindow getFrame() {
        return client.getTabRegistry().findFrame(this);
    }

    /** Whether the tab can show content now: it sits in a frame. */
    public boolean isAvailable() {
        return getFrame() != null;
    }

    /** Selects the tab and brings its frame to front. */
    public void activate() {
        bringToFront();
    }

    // ---------------------------------------------------------------------
    // page delete

    /**
     *  Confirms closing of the page (for a single page).
     */
    public boolean confirmClose( ) {
        // Trading pages are never closed through this path: an info message is shown and false
        // returned. Other pages close only after the user confirms.
        if( getTabData() == null )
            return StringUtils.confirm( (Component)getFrame(), buildConfirmMessage(false) );

        if( ! getTabData().isTradingPage() )
            return StringUtils.confirm( (Component)getFrame(), buildConfirmMessage(false) );

        StringUtils.showInfo(client.getMainFrame(), Language.get("MainWin_Inf_26"));
        return false;
    }

    /**
     *  Returns the query required for closing a single or multiple tabs.
     */
    public Tabable$ConfirmPageDeleteQuery queryPageDelete(boolean multiple, boolean allowMultiDelete) {
        // Without tab data, a plain question decides between deleting the page only and not
        // deleting.
        if( getTabData() == null ) {
            if( StringUtils.ask( getFrame(), buildConfirmMessage(allowMultiDelete) ) )
                return Tabable$ConfirmPageDeleteQuery.DELETE_PAGE_ONLY;
            return Tabable$ConfirmPageDeleteQuery.DO_NOT_DELETE;
        }

        if( getTabData().isTradingPage() ) {
            // pending data tab
            if( getTabData().isPending() ) {
                // The info message appears only for multi-tab deletes; a single pending page is
                // refused silently.
                if( multiple )
                    StringUtils.showInfo( client.getMainFrame(), Language.get( "MainWin_Inf_26" ) );

                return Tabable$ConfirmPageDeleteQuery.DO_NOT_DELETE_PENDING_PAGE;
            }

            // Two prompts in order: confirm the delete, then ask about cancelling orders.
            // Declining the second still deletes the page but keeps its orders.
            if( StringUtils.confirm( (Component)getFrame(), buildConfirmMessage(allowMultiDelete) ) ) {
                if( ! Prompts.CANCEL_ORDERS.ask() )
                    return Tabable$ConfirmPageDeleteQuery.DELETE_PAGE_ONLY;
                return Tabable$ConfirmPageDeleteQuery.DELETE_PAGE_AND_CANCEL_ORDERS;
            }
        }
        else {
            if( StringUtils.ask( getFrame(), buildConfirmMessage(allowMultiDelete) ) )
                return Tabable$ConfirmPageDeleteQuery.DELETE_PAGE_ONLY;
        }

        return Tabable$ConfirmPageDeleteQuery.DO_NOT_DELETE;
    }

    /**
     *  Returns the confirmation message to use - varies of whether a single tab or multiple tabs are involved.
     */
    protected String buildConfirmMessage(boolean allowMultiDelete) {
        // Multiple tabs get a fixed message; a single tab's name is formatted in, with the unnamed
        // text used when the name is empty.
        return allowMultiDelete?
                HeaderTags.DELETE_SELECTED_TABS.text() :
                String.format( HeaderTags.DELETE_TAB.text(), StringUtils.isEmpty(getTabName()) ? HeaderTags.UNNAMED_TAB.text() : getTabName() );
    }

    /**
     *  Whether this tab's data is the current page.
     */
    public boolean isCurrentTab() {
        // Reference comparison; a tab with no tab data matches when there is no current page.
        return client.getPageTracker().getCurrent() == getTabData();
    }

    // ----------------------------------------------------------------------
    // selection

    protected Record getDefaultTab() {
        return Record.NONE; // override where needed
    }

    protected void onDeactivate() {
    }

    /**
     *  Activates the selection group and propagates this event to any registered activation listeners.
     */
    protected void onActivate2(TabWindow frame) {
        // An empty selection group is replaced by a one-entry group built from getDefaultTab().
        // The group is activated before any listener is told.
        SelectionGroup group = getSelectionProvider().getGroup();
        if( group.getEntries().length == 0 ) {
            SelectionEntry[] one = SelectionEntryFactory.create( getDefaultTab(), null, getSelectionProvider(), frame );
            group = new SelectionGroup( one, getSelectionProvider().getSource(), getSelectionProvider().getContext() );
        }

        // Activates the selection group.
        GroupRegistry.getInstance().activate( group );

        // Propagates the activation event to any registered listeners.
        for( ActivationListener listener : (Set<ActivationListener>)activationListeners )
            listener.onActivate();
    }

    /**
     *  Override here to respond to window events from the frame.
     */
    public void onWindowEvent(WindowEvent event) {
    }

    /**
     * Copy-on-write lets listeners add or remove themselves during onActivate without breaking the
     * loop; adding a listener twice keeps one copy.
     */
    private final Set activationListeners = new CopyOnWriteArraySet();

    /**
     * Null listeners are ignored on add and remove.
     */
    public void addActivationListener(ActivationListener listener) {
        if( listener != null )
            activationListeners.add(listener);
    }

    public void removeActivationListener(ActivationListener listener) {
        if( listener != null )
            activationListeners.remove(listener);
    }

    public void dumpTab() {
        StringUtils.log( "Dumping tabable " + getTabName() + " " + hashCode()  );
    }


    /** The component that takes the focus when the tab is shown: its panel. */
    public java.awt.Component getFocusComponent() {
        PermissionCheckTask panel = getCurrentPanel();
        return panel instanceof java.awt.Component ? (java.awt.Component) panel : null;
    }

    /** The frame that holds the tab; null when none does. */
    public TabWindow getWindow() {
        return getFrame();
    }


    /** Told when the tab's frame is shown or hidden; a tab with nothing to pause or resume does nothing. */
    public void setVisibleState(boolean visible) {
    }

    /** Whether the tab may be moved to another frame. */
    public boolean canMove() {
        return true;
    }


    /** Whether the tab can show news (it is available), under the short name its callers use. */
    public boolean hb() {
        return isAvailable();
    }

    /** The actions of the tab's panel (a tab content); a tab whose panel has none runs nothing (added by J16b). */
    public trader.action.ActionHandler getActionHandler() {
        PermissionCheckTask panel = getCurrentPanel();
        return panel instanceof TabContent ? ((TabContent) panel).getActionHandler() : new trader.action.ActionHandler() {};
    }
}
