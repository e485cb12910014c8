/*
 * Shows a portfolio table under a button bar, inside a scroll pane with a rapid configuration
 * popup. The constructor picks an extended or decorated title panel, registers it with the page
 * registry, takes its table, builds the button bar and layout, and then loads rows from the row
 * source. start installs loadSource as the title panel's reload callback and activates the panel;
 * release destroys the table, the title panel and the popup.
 */
package portfolio;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jclient.ClientConfig;
import jclient.CustomTable;
import jclient.RowSource;
import jclient.TabController;
import jclient.TablePage;
import jclient.popup.ControlFlags;

import jcolumn.Layout;

import pelbetec.selection.Context;

import belvalio.MainContent;

import trader.common.tag.HeaderTags;
import trader.configuration.data.AbstractConfiguration;
import trader.tab.PlacementStrategy;
import trader.tab.TableTabable;

import twslaunch.trader.common.traverse.TraverseMode;

/** Base panel for a portfolio table.
 *
 */
public class PortfolioTablePanel extends JPanel {
	private final TableTabable tab;
    private final DecoratedTitlePanel titlePanel;
    private final CustomTable table;
    private final ButtonBarPanel buttonBar;
    private ControlFlags popup;
    private final RowSource source;

    public CustomTable getTable() {
        return table;
    }

    TablePage getTitlePanel() {
        return titlePanel;
    }

    private TabController tableModel() {
        return tab.getTableModel();
    }

    private ClientConfig config() {
        return ClientConfig.getInstance();
    }

    /**
     * The four-argument form always uses the decorated title panel rather than the extended one.
     */
    public PortfolioTablePanel( TableTabable d, RowSource source, JComponent[] addons, DateRangeLabelSource labelSource) {
        this( d, source, addons, labelSource, false );
    }

	public PortfolioTablePanel(
			TableTabable t, RowSource s, JComponent[] buttons, DateRangeLabelSource r, boolean e ) {
		tab = t;
        source = s;
        Layout layout = t.getPage().getLayout();
        TablePage tt = t.getPage();
        // The flag e picks the panel type; only the extended panel also receives this panel.
        titlePanel = e ? new ExtendedTitlePanel( this, layout, tt, r ) : new DecoratedTitlePanel( layout, tt, r );
        // Registration happens before the table is taken from the title panel; the tab's main
        // content is cast to MainContent.
        config().getPageRegistry().register(titlePanel, null, (MainContent) tab.getMainContent(), PlacementStrategy.ACTIVE_FIRST);
        table = titlePanel.getTable();
        // The button bar is built after tab is set, because its constructor asks this panel's
        // table model for the rapid configuration action.
        buttonBar = new ButtonBarPanel( this, buttons );
        // buildLayout needs both table and buttonBar already assigned.
        buildLayout();
        loadSource();
    }

    private void buildLayout() {
        setLayout( new BorderLayout() );
        JScrollPane sp = new JScrollPane( table );
        add( buttonBar, BorderLayout.NORTH );
        add( sp, BorderLayout.CENTER );

        /* configure table popup menu */
        JMenuItem mi = AbstractConfiguration.createMenuItem( config().isAlternateLayout() ? HeaderTags.RAPID_CONFIG_ALT : HeaderTags.RAPID_CONFIG, tableModel().getActions().getRapidConfigAction() );
        // The same rapid configuration menu item serves both the scroll pane popup and the table's
        // column configure popup.
        popup = new ControlFlags();
        popup.addItem( mi );
        popup.install( sp, TraverseMode.DEFAULT );
        table.addColumnConfigurePopup( mi, Context.getByPage( titlePanel ), false, true );
    }

    public void loadSource() {
        // Replaces the title panel's rows with the source's current rows; this runs on
        // construction, on refresh and on start.
        titlePanel.setRows( source.getRows() );
    }

    void deactivate() {
        titlePanel.setActive( false );
    }

    /**
     * Destroys the table before the title panel, and the popup only if it was created.
     */
    public void release() {
        table.destroy();
        titlePanel.destroy();
        if( popup != null ) popup.destroy();
    }

    static TabController getTableModel( PortfolioTablePanel panel ) {
        return panel.tableModel();
    }

    static RowSource getSource( PortfolioTablePanel panel ) {
        return panel.source;
    }

    static TableTabable getTab( PortfolioTablePanel panel ) {
        return panel.tab;
    }

    // what the page asks of the panel
    public void dispose() { release(); }

    public void refresh() { loadSource(); }

    /** Starts following the order book. */
    public void start() {
        // The reload callback is installed before the panel becomes active, and the rows are then
        // loaded once more right away.
        titlePanel.setReload( this::loadSource );
        titlePanel.setActive( true );
        loadSource();
    }

    /** The orders panel (the title panel) that the panel registry keeps. */
    public DecoratedTitlePanel getOrdersPanel() { return titlePanel; }
}
