package feature.company.fundamentals.logic;

import java.awt.FlowLayout;
import java.awt.Window;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;
import javax.swing.TransferHandler;

import feature.company.fundamentals.types.FundamentalsConfig;
import feature.group.GroupEvent;

import jclient.ClientConfig;
import jclient.ContractRequest;
import jclient.QuoteRecord;
import jclient.Record;
import jclient.RequestData;
import jclient.RequestId;
import jclient.RequestStatus;

import jsecdef.ContractLookupListener;
import jsecdef.SecDefListener;
import jsecdef.SecDefResult;

import jutils.StringUtils;

import pelbetec.selection.SelectionDelegate;

import trader.common.activity.ActivityHandle;
import trader.common.quote.QuoteSource;
import trader.common.quote.RecordLoader;
import trader.tab.TabPanel;
import trader.tab.TabWindow;

import veldaren.contract.ContractComboBox;

/**
 * The hub of a fundamentals window: its settings, model and controller, actions, activity,
 * hotkeys and selection, and its tab, which it builds last. Contracts come in by record (a group
 * selection, a drop) or by symbol (the contract selector); only stocks (or contracts of a stock)
 * are shown.
 */
public class FundamentalsContext implements FundamentalsOwner, RecordLoader, QuoteSource
{
  private final FundamentalsContent m_host;
  private final FundamentalsConfig m_config = new FundamentalsConfig();
  private final FundamentalsModel m_model = new FundamentalsModel();
  private final FundamentalsController m_controller;
  private final FundamentalsView m_view;
  private final FundamentalsActions m_actions;
  private final ActivityHandle m_activity;
  private final FundamentalsHotkeyMgr m_hotkeys;
  private final SelectionDelegate m_selection;
  private final TransferHandler m_transferHandler;
  private final SecDefListener m_secDefListener = new ActiveListener(this);
  private final List<Runnable> m_quoteListeners = new CopyOnWriteArrayList<Runnable>();
  private final FundamentalsTab m_tab;
  private boolean m_firstUpdate = true;
  private boolean m_active;
  private boolean m_pinked;
  private boolean m_manualSelection;

  public FundamentalsContext(FundamentalsContent host)
  {
    m_host = host;
    m_controller = new FundamentalsController(this, m_model);
    m_view = new FundamentalsView(m_model);
    m_model.setQuoteListener(new QuoteUpdateListener(m_view));
    m_actions = new FundamentalsActions(this);
    m_config.getButtonSettings().addAction(m_actions.getFirstTradeAction());
    m_config.getButtonSettings().addAction(m_actions.getSecondTradeAction());
    m_activity = new ActivityHandle(m_config.getActivitySettings());
    m_hotkeys = new FundamentalsHotkeyMgr(this);
    m_selection = new SelectionDelegate(this, m_model::getRecord);
    m_transferHandler = createTransferHandler();
    m_model.addStateListener(event -> {
      if (event.getType() == StateEvent.RECORD_CHANGED)
        for (Runnable listener : m_quoteListeners)
          listener.run();
    });
    m_model.addStateListener(new DelayedUpdateListener(this));
    m_model.addStateListener(new EventOwnerListener(this));
    m_tab = new FundamentalsTab(this);
    m_model.addStateListener(new EditContractHost(m_tab));
  }

  static ClientConfig client() { return ClientConfig.getInstance(); }

  public FundamentalsContent getHost() { return m_host; }

  public FundamentalsConfig getConfig() { return m_config; }

  public FundamentalsModel getModel() { return m_model; }

  public FundamentalsController getController() { return m_controller; }

  public FundamentalsActions getActions() { return m_actions; }

  public ActivityHandle getActivityHandle() { return m_activity; }

  public FundamentalsHotkeyMgr getHotkeyMgr() { return m_hotkeys; }

  public SelectionDelegate getSelectionDelegate() { return m_selection; }

  public TransferHandler getTransferHandler() { return m_transferHandler; }

  public TransferHandler createTransferHandler() { return new SymbolTransferHandler(this); }

  public FundamentalsTab getFundamentalsTab() { return m_tab; }

  public TabPanel getTab() { return m_tab == null ? null : m_tab.getCurrentPanel(); }

  public RecordLoader getRecordLoader() { return this; }

  public QuoteSource getQuoteSource() { return this; }

  /** The window that holds the tab; null while none does. */
  public TabWindow getWindow() { return m_tab == null ? null : m_tab.getFrame(); }

  /** The window messages of the tab show over: its own, else the main window. */
  public Window getParentWindow() { return getWindow() != null ? getWindow() : client().getMainFrame(); }

  public void load(Record record, Object origin) { m_controller.load(record); }

  public Record getQuote() { return m_model.getRecord(); }

  public void addQuoteListener(Runnable listener) { m_quoteListeners.add(listener); }

  public void removeQuoteListener(Runnable listener) { m_quoteListeners.remove(listener); }

  /** Shows the contract if it is a stock (or a contract of a stock); else no contract and "stocks only". */
  public void show(Record record)
  {
    m_tab.handleSelection(new GroupEvent(this, record));
  }

  /** Looks the symbol up on the server; the contracts found come back to onSecDefResult. */
  public void lookup(final String symbol)
  {
    final RequestData data = new RequestData(new RequestId(), symbol);
    client().requestContractDetails(new ContractRequest(0, "SMART", symbol, "Fundamentals", new ContractLookupListener() {
      public void onLookupFailed(String message) {
        StringUtils.warn("Fundamentals: " + symbol + ": " + message);
        m_secDefListener.onResult(data, new SecDefResult(new Record[0]), RequestStatus.FAILED);
      }

      public void onContractsFound(Record[] contracts) {
        m_secDefListener.onResult(data, new SecDefResult(contracts), RequestStatus.COMPLETE);
      }
    }));
  }

  /** The contracts of a lookup: the first stock among them is shown, else "stocks only". */
  static void onSecDefResult(FundamentalsContext context, SecDefResult result)
  {
    Record[] records = result.getRecords();
    if (records.length == 0)
      return;
    Record shown = records[0];
    for (Record r : records)
      if (r.isStock()) {
        shown = r;
        break;
      }
    context.show(shown);
  }

  /** The quote's data are not cached (first update: not even partly): the reports are requested. */
  public void requestData(QuoteRecord quote, boolean force)
  {
    if (quote == m_model.getQuote())
      m_controller.request(force);
  }

  static boolean isFirstUpdate(FundamentalsContext context) { return context.m_firstUpdate; }

  static void setFirstUpdate(FundamentalsContext context, boolean first) { context.m_firstUpdate = first; }

  public void setActive(boolean active)
  {
    m_active = active;
    m_activity.setActive(active);
  }

  public boolean isActive() { return m_active; }

  public void setPinked(boolean pinked) { m_pinked = pinked; }

  /** Whether the shown contract was picked by the user (not by the window's start). */
  public void setManualSelection(boolean manual) { m_manualSelection = manual; }

  public void refreshTitle()
  {
    TabWindow window = getWindow();
    if (window != null)
      window.updateTab(m_tab);
  }

  public void destroy()
  {
    m_quoteListeners.clear();
    m_controller.destroy();
  }

  /** Puts the tab's contract selector and section combo into the window's title bar. */
  public void attachHeader(TabWindow window)
  {
    JPanel header = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
    header.setOpaque(false);
    header.add(ContractComboBox.createWrapper(m_tab.getHeaderPanel().getContractEditor(), 160));
    header.add(m_tab.getHeaderPanel().getSelectorCombo());
    window.setToolbarComponent(header);
  }


}
