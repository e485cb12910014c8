/*
 * Portfolio table tab with toggle buttons for market value, trades and orders, and a content area
 * whose table can be moved between the full centre and a width-capped box. The constructor reads
 * the portfolio config, builds the UI once, and then calls refresh, which syncs the orders
 * visibility and the button check states from that config. createContent wraps the inherited
 * content with a north strip and prepares the orders box that toggleView swaps in and out.
 */
package portfolio;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import jclient.TableTab;

import ji18n.Language;

import jtoolbar.ToolbarButton;

import trader.action.CloseAction;
import trader.common.Icons;
import trader.common.tag.HeaderTags;
import trader.tab.TableTabable;

public class PortfolioTab extends TableTab {
    /**
     * Size cap applied to the orders panel when the content moves into the box; the field is
     * static and non-final, so all tabs share it.
     */
    static int MAX_WIDTH = 600;
    static int MAX_HEIGHT = 3000;
    private final PortfolioConfig config;
    /**
     * Both buttons are created during field initialisation, which runs after the superclass
     * constructor and before config is assigned.
     */
    private final ToolbarButton mktValueButton = createMktValueButton();
    private final ToolbarButton tradesButton = createTradesButton();
    private JPanel northPanel;
    private Component contentComponent;
    private Component contentPanel;
    private JPanel ordersBox;
    private JPanel ordersPanel;
    /**
     * False means the content component sits directly in the centre of contentPanel; true means it
     * sits inside ordersBox.
     */
    private boolean expanded = false;

    private ToolbarButton createMktValueButton() {
        PortfolioFlagAction action = new PortfolioFlagAction(this,
                "Show_mkt_value" );
        return new ToolbarButton( action, Icons.MKT_VALUE,
                "Show_mkt_value" );
    }

    @Override
    protected ToolbarButton createOrdersButton() {
        PortfolioOrdersToggleAction action = new PortfolioOrdersToggleAction(
                this, "Show_orders_panel" );
        return new ToolbarButton( action, Icons.ORDERS,
                "Show_orders_panel" );
    }

    private ToolbarButton createTradesButton() {
        PortfolioTradesToggleAction action = new PortfolioTradesToggleAction(
                this, "Show_trades_panel" );
        return new ToolbarButton( action, Icons.TRADES,
                "Show_trades_panel" );
    }

    @Override
    public List getToolbarButtons() {
        // Both buttons are inserted at index 0, so the list starts with market value, then trades,
        // then the inherited buttons.
        List list = super.getToolbarButtons();
        list.add( 0, tradesButton );
        list.add( 0, mktValueButton );
        return list;
    }

    @Override
    protected ToolbarButton createRapidConfigButton() {
        // The configure action key depends on the alternate layout setting; the action's text and
        // icon are then overwritten before it is wrapped in the button.
        CloseAction action = config.getConfigureAction( getClientConfig().isAlternateLayout() ? HeaderTags.RAPID_CONFIG_ALT.getKey() : HeaderTags.RAPID_CONFIG.getKey() );
        action.setText( Language.getString( "Rapid_Config" ) );
        action.setIcon( Icons.RAPID_CONFIG );
        return new ToolbarButton( action, Icons.RAPID_CONFIG, Language.getString( "Rapid_Config" ) );
    }

    @Override
    protected Component createContent() {
        JPanel content = new JPanel( new BorderLayout() );
        northPanel = new JPanel( new FlowLayout( FlowLayout.RIGHT, 5, 0 ) );
        content.add( northPanel, BorderLayout.NORTH );

        // ordersPanel nests inside ordersBox, and neither is shown until toggleView swaps the box
        // into the centre.
        ordersPanel = new JPanel();
        ordersPanel.setLayout( new BoxLayout( ordersPanel, BoxLayout.X_AXIS ) );

        ordersBox = new JPanel();
        ordersBox.setLayout( new BoxLayout( ordersBox, BoxLayout.X_AXIS ) );
        ordersBox.add( ordersPanel );

        // The inherited content goes straight into the centre here; toggleView later moves this
        // same component.
        contentComponent = super.createContent();
        content.add( contentComponent, BorderLayout.CENTER );
        return content;
    }

    void toggleView( boolean expand ) {
        // The method acts only when the argument equals the current state. From the start state,
        // toggleView(false) moves the content into the box and sets expanded to true, and
        // toggleView(true) then moves it back; toggleView(true) from the start state does nothing.
        if (expand != expanded) return;
        if (expand) {
            expanded = false;
            // Empties ordersPanel so that the content component can return to the centre of
            // contentPanel.
            ordersPanel.removeAll();
            ((JPanel)contentPanel).remove( ordersBox );
            ((JPanel)contentPanel).add( contentComponent, BorderLayout.CENTER );
        }
        else {
            expanded = true;
            ((JPanel)contentPanel).remove( contentComponent );
            // Caps the panel at MAX_WIDTH by MAX_HEIGHT, 600 by 3000 by default, so the box layout
            // does not stretch the table past that size.
            ordersPanel.setMaximumSize( new Dimension( MAX_WIDTH, MAX_HEIGHT ) );
            ordersPanel.add( contentComponent );
            ((JPanel)contentPanel).add( ordersBox, BorderLayout.CENTER );
        }
        // After the children are swapped, the layout must be recomputed and redrawn.
        revalidate();
        repaint();
    }

    @Override
    protected void buildUI() {
        // contentPanel has to be set here, because toggleView casts it to JPanel.
        contentPanel = createContent();
        add( contentPanel, BorderLayout.CENTER );
    }

	PortfolioTab( TableTabable d ) {
		super( d );

        super.getPage().getTable().setOptions( 9 );
        // config is assigned after super(d) and before refresh, which reads it.
        config = getClientConfig().getSettings().getPages().getPortfolioConfig();

        buildUI();
        refresh();
	}

    void deactivate() {
        super.getPage().setActive( false );
    }

    void refresh() {
        // The hidden flag is the inverse of the show setting; ordersButton is checked for null
        // before it is used.
        setOrdersHidden( !config.isShowOrdersPanel() );
        mktValueButton.setChecked( config.isShowMktValuePanel() );
        if (ordersButton != null) ordersButton.setChecked( config.isShowOrdersPanel() );
        tradesButton.setChecked( config.isShowTradesPanel() );
        getToolbar().update();
        getPage().getLayout().refresh();
    }

    @Override
    protected jclient.CustomTable createTable(jclient.PageTableModel page) { return new PositionsTable(page); }

    public List getRows() {
        return null;
    }

    /**
     * Static accessor that gives classes in the same package the tab's config.
     */
    static PortfolioConfig getConfig( PortfolioTab tab ) {
        return tab.config;
    }
}
