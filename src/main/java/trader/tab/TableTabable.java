/*
 * Base for tabs backed by a data table and tab data. Most per-tab operations delegate to the
 * TabData and CustomTable fields, and each of these may be null and is checked before use.
 * Subclasses assign the table directly and the tab data through setTabData. onFrameChange tears
 * down the browser, then the table, then the tab data, and reloadTab reopens the same tab data
 * through the client's tab registry.
 */
package trader.tab;

import java.awt.Font;

import jclient.ClientContext;
import jclient.ClientTableModel;
import jclient.CustomTable;
import jclient.Record;
import jclient.TabData;

import pelbetec.HotkeyMgr;
import pelbetec.selection.SelectionProvider;

import belvalio.AbstractContent;

import trader.common.DataSource;
import trader.common.SecurityInfo;
import trader.common.activity.Activity;
import trader.common.hotkey.HotkeyTarget;

/**
 *  TableTabables are tabs that support tables - _data_ tables.
 *  The table may be null.
 */
public abstract class TableTabable extends Tabable {

    /**
     * Field initializers run after the Tabable constructor returns, so this field is still null
     * while that constructor runs.
     */
    protected final ClientTableModel tableModel = getClient().getTableModel();
    private final DataSource dataSource;
    protected TabData tabData;
    protected CustomTable table;

    @Override
    public SecurityInfo getSecurityInfo() {
        return null;
    }

    public static final ClientContext getClient() {
        return ClientContext.getInstance();
    }

    public final ClientTableModel getTableModel() {
        return tableModel;
    }

    /**
     *  May return null (so make sure your derived classes check this).
     */
    public final TabData getTabDataField() {
        return tabData;
    }

    public final CustomTable getTable() {
        return table;
    }

    @Override
    public boolean isPrimaryTab() {
        return true;
    }

    // -------------------------------------------------------------

    protected final void setTabData(TabData tabData) {
        this.tabData = tabData;
    }

    public abstract HotkeyTarget getHotkeyTarget();
    public abstract HotkeyMgr getHotkeyMgr();

    public TableTabable(AbstractContent component, DataSource dataSource) {
        super( component );
        this.dataSource = dataSource;
    }

    public Activity getActivity() {
        return null;
    }

    /** The table page the tab shows. */
    public abstract jclient.TablePage getPage();

    /** The content the tab's pages are registered under. */
    public AbstractContent getMainContent() {
        return getContent();
    }

    /**
     * A null table also skips the browser, and the browser is pinked only after the table.
     */
    @Override
    public void setPinked(boolean pinked) {
        if( table == null )
            return;
        table.goPink(pinked);

        if( getBrowser() == null )
            return;
        getBrowser().setPinked(pinked);
    }

    @Override
    public TabData getTabData() {
        return tabData;
    }

    /**
     * With no tab data there are no open orders, so Tabable.getBackgroundColor falls back to white
     * when no tab color is set.
     */
    @Override
    public final boolean hasOpenOrders() {
        if( tabData == null )
            return false;
        return tabData.hasOpenOrders();
    }

    @Override
    public final boolean hasPermission(Record record) {
        if( tabData == null )
            return false;
        return tabData.hasPermission(record);
    }

    /**
     * This final override takes hotkeys from the subclass's getHotkeyTarget rather than from the
     * selection provider.
     */
    @Override
    public final HotkeyTarget getHotkeyProvider() {
        return getHotkeyTarget();
    }

    @Override
    public void setActiveState(boolean activeState) {
        if( tabData == null )
            return;
        tabData.setActive( activeState );
    }

    /**
     *  Sets the font for the panel.
     */
    @Override
    public void setFont3(Font font) {
        if( table == null )
            return;

        table.setFont( font );

        if( getBrowser() == null )
            return;
        getBrowser().setFont(font);
    }

    // ---------------------------------------------------------------------
    // frame events

    @Override
    public void onFrameChange( TabWindow frame ) {
        // The superclass step disposes the browser and removes the settings listener before the
        // table is destroyed and the tab data disposed. The fields keep their references
        // afterwards.
        super.onFrameChange(frame);
        if( table != null )
            table.destroy();

        if( tabData == null )
            return;

        tabData.dispose();
    }

    // ---------------------------------------------------------------------

    /**
     *  Retrieves the data source.
     */
    @Override
    public final DataSource getDataSource() {
        return dataSource;
    }

    public SelectionProvider getSelectionProvider() {
        return getClient().getSelectionManager().getProvider();
    }

    /**
     * Unlike the guarded methods, this reads tabData directly, so the tab data must already be
     * set.
     */
    public String getTabName() {
        return tabData.getName();
    }

    /**
     *  Reloads the current tab.
     */
    public void reloadTab() {
        // The same TabData is closed and then reopened through the tab registry, in that order.
        client.getTabRegistry().closeTab( tabData );
        client.getTabRegistry().openTab(tabData);
    }

}
