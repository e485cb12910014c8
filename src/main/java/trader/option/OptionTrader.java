package trader.option;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.TransferHandler;
import javax.swing.UIManager;

import belvalio.OptionTraderContent;

import jclient.ClientConfig;

import optionmodel.OptionModelGroup;

import pelbetec.selection.SelectionRegistry;

import trader.common.activity.ActivityFactory;
import trader.common.hotkey.HotkeyHandler;
import trader.common.quote.QuoteOptions;
import trader.option.data.OptionRecordModel;
import trader.option.data.OptionTraderConfig;
import trader.option.gui.OptionTradingTab;
import trader.option.logic.OptionCommands;
import trader.option.logic.OptionController;
import trader.option.logic.OptionLogic;

/**
 * One option trader: its option records, group, selection sources, activity, actions and
 * controller, shown by one OptionTradingTab (its quote window). It is also the hotkey handler of
 * that tab.
 */
public class OptionTrader implements HotkeyHandler
{
    private final ClientConfig config;
    private final OptionTraderContent content;
    private final String name;
    private final OptionRecordModel recordModel = new OptionRecordModel();
    private final OptionModelGroup group = new OptionModelGroup();
    private final SelectionRegistry selectionRegistry = new SelectionRegistry();
    private final QuoteOptions quoteOptions = new QuoteOptions(1);
    private final TransferHandler dropHandler = new OptionDropHandler(this);
    private final ActivityFactory activityFactory;
    private final OptionController controller;
    private final OptionLogic logic;
    private final OptionCommands commands;
    private OptionTradingTab tab;
    private volatile boolean chainPending;

    public OptionTrader(ClientConfig config, OptionTraderContent content, String name)
    {
        this.config = config;
        this.content = content;
        this.name = name;
        activityFactory = new ActivityFactory(getConfig().getActivitySettings());
        controller = new OptionController(this);
        logic = new OptionLogic(this);
        commands = new OptionCommands(this);
        config.getOrderBook().addListener(orderListener);
    }

    public ClientConfig getClientConfig()
    {
        return config;
    }

    public OptionTraderConfig getConfig()
    {
        return config.getSettings().getTraderSettings().getOptionTraderConfig();
    }

    public OptionTraderContent getContent()
    {
        return content;
    }

    public String getName()
    {
        return name;
    }

    public void setTab(OptionTradingTab tab)
    {
        this.tab = tab;
    }

    /**
     * The tab that shows this trader; null before it is built and after destroy.
     */
    public OptionTradingTab getQuoteWindow()
    {
        return tab;
    }

    public QuoteOptions getQuoteOptions()
    {
        return quoteOptions;
    }

    public TransferHandler getDropHandler()
    {
        return dropHandler;
    }

    public OptionModelGroup getGroup()
    {
        return group;
    }

    public ActivityFactory getActivityFactory()
    {
        return activityFactory;
    }

    public OptionRecordModel getRecordModel()
    {
        return recordModel;
    }

    public OptionController getController()
    {
        return controller;
    }

    public SelectionRegistry getSelectionRegistry()
    {
        return selectionRegistry;
    }

    public OptionLogic getLogic()
    {
        return logic;
    }

    public OptionCommands getCommands()
    {
        return commands;
    }

    public HotkeyHandler getHotkeyContext()
    {
        return this;
    }

    /**
     * Shows the tab's popup menu over its panel.
     */
    public void showPopup(Component source)
    {
        if (tab == null)
            return;
        Component panel = (Component) tab.getCurrentPanel();
        Component at = source != null && source.isShowing() ? source : panel;
        if (at != null && at.isShowing())
        {
            JPopupMenu menu = tab.getPopupMenu();
            menu.show(at, at.getWidth() / 2, at.getHeight() / 2);
        }
    }

    public void onActivate()
    {
        controller.update();
    }

    /**
     * Pink tables mark data that cannot be trusted.
     */
    public void setPinked(boolean flag)
    {
        if (tab == null)
            return;
        for (JTable table : new JTable[] { tab.getQuoteView().getTable(), tab.getOptionTable().getTable() })
            table.setBackground(flag ? Color.PINK : UIManager.getColor("Table.background"));
    }

    public void setFont(Font font)
    {
        if (tab == null)
            return;
        for (JTable table : new JTable[] { tab.getQuoteView().getTable(), tab.getOptionTable().getTable() })
            table.setFont(font);
    }

    /**
     * A trader can move to another window once it has options.
     */
    public boolean canMove()
    {
        return recordModel.getRecords().length > 0;
    }

    /**
     * Hands the current records to the listeners again, so the views rebuild from them.
     */
    public void reload()
    {
        recordModel.setRecords(recordModel.getRecords());
    }

    public void destroy()
    {
        recordModel.removeListeners();
        config.getOrderBook().removeListener(orderListener);
        tab = null;
    }


    // ---- the option chain, its filter and orders

    private volatile String symbol;

    private final jclient.OrderListener orderListener = entry -> showOrders();

    /** The records and the filter of the shown records. */
    public OptionRecordModel getFilterModel()
    {
        return recordModel;
    }

    /** The option table of the tab; null without a tab. */
    public trader.option.gui.OptionTable getView()
    {
        return tab == null ? null : tab.getOptionTable();
    }

    /** The symbol whose chain the trader shows; null before one is loaded. */
    public String getSymbol()
    {
        return symbol;
    }

    /**
     * Shows the option chain of the contract's symbol (of an option: its underlying's): every
     * option of the symbol that the server lists, by expiry, right and strike.
     */
    public void loadChain(final String chainSymbol)
    {
        symbol = chainSymbol;
        chainPending = true;
        config.getContractLoader().requestSymbol(chainSymbol, "OptionTrader-" + chainSymbol, new jsecdef.ContractLookupListener()
        {
            public void onContractsFound(jclient.Record[] contracts)
            {
                chainPending = false;
                java.util.List<jclient.Record> options = new java.util.ArrayList<jclient.Record>();
                for (jclient.Record r : contracts)
                    if (r.getSecType() == jfix.FieldSet.OPTION)
                        options.add(r);
                options.sort(java.util.Comparator.comparing((jclient.Record r) -> String.valueOf(r.getExpiry()))
                        .thenComparing(r -> r.getRight()).thenComparingDouble(r -> r.getStrike()));
                recordModel.setRecords(options.toArray(new jclient.Record[options.size()]));
                showOrders();
            }

            public void onLookupFailed(String message)
            {
                chainPending = false;
                jutils.StringUtils.warn("No option chain of " + chainSymbol + ": " + message);
                recordModel.setRecords(null);
            }
        });
    }

    /** Whether the option chain lookup of loadChain is still outstanding. */
    public boolean isChainPending()
    {
        return chainPending;
    }

    /** Lists the orders of the session in the trader's contracts in its tab's trade table. */
    void showOrders()
    {
        if (tab == null)
            return;
        java.util.Vector<jclient.Order> orders = new java.util.Vector<jclient.Order>();
        for (jclient.OrderEntry entry : config.getOrderBook().getOrders())
            if (tab.canAccept(entry.getOrder()))
                orders.add(entry.getOrder());
        tab.onReload(orders);
    }
}
