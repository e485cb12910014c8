package trader.quotedetails;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;
import javax.swing.TransferHandler;

import jclient.ClientConfig;
import jclient.KeyHandler;
import jclient.Record;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyException;
import pelbetec.HotkeyMgr;
import pelbetec.selection.SelectionProvider;

import belvalio.AbstractContent;

import jutils.StringUtils;

import trader.common.DataSourceType;
import trader.common.hotkey.HotkeyContext;
import trader.tab.TabWindow;

/**
 * Builds one quote details window's parts around its saved content: model, actions, hotkey and
 * selection contexts, contract lookup and the tab. Handles the tab's keys: a key stroke bound
 * in the quote details hotkeys runs its action for the table.
 */
public class QuoteDetailsFacade implements QuoteDetailsContext, KeyHandler, QuoteDetailsSource
{
  // leftover flag that callers test; stays 0
  public static int FLAG;

  private final QuoteDetailsContent m_content;
  private final TransferHandler m_transferHandler;
  private final QuoteDetailsModel m_model = new QuoteDetailsModel();
  private final QuoteDetailsActions m_actions;
  private final HotkeyContext m_hotkeyContext;
  private final SelectionProvider m_selectionProvider;
  private final QuoteDetailsContractSelector m_contractSelector;
  private final QuoteDetailsTab m_tab;

  public QuoteDetailsFacade(QuoteDetailsContent content, TransferHandler transferHandler)
  {
    m_content = content;
    m_transferHandler = transferHandler;
    m_actions = new QuoteDetailsActions(this);
    m_hotkeyContext = new QuoteDetailsHotkeyContext(this);
    m_selectionProvider = new QuoteDetailsSelectionContext(this);
    m_contractSelector = new QuoteDetailsContractSelector(this);
    m_tab = new QuoteDetailsTab(this);
    m_tab.bindTo(new QuoteDetailsSelectionSource(this));
    // the tab's name and the window's title follow the window's contract
    m_model.addListener(event -> {
      if (event.getType() == QuoteDetailsEvent.EVENT_DATA_UPDATED)
        QuoteDetailsTab.invokeOnActiveConfigurationDataChanged(m_tab);
    });
  }

  public QuoteDetailsModel getModel() { return m_model; }

  /** The model tells the listeners of the window's events. */
  public QuoteDetailsModel getEventDispatcher() { return m_model; }

  public QuoteDetailsTab getTab() { return m_tab; }

  public TabWindow getWindow() { return m_tab.getFrame(); }

  public AbstractContent getTabClient() { return m_content; }

  public QuoteDetailsActions getActions() { return m_actions; }

  public HotkeyContext getHotkeyContext() { return m_hotkeyContext; }

  public TransferHandler getTransferHandler() { return m_transferHandler; }

  public SelectionProvider getSelectionProvider() { return m_selectionProvider; }

  public DataSourceType getDataSource() { return DataSourceType.QUOTE_DETAILS; }

  public QuoteDetailsFacade getFacade() { return this; }

  /** The symbol lookup of the window's contract combo. */
  public QuoteDetailsContractSelector getContractSelector() { return m_contractSelector; }

  /** The workspace hotkeys, where the window's close and settings actions register. */
  public HotkeyMgr getHotkeyMgr()
  {
    return ClientConfig.instance().getWorkspace().getSettings().getHotkeySettings().getHotkeyMgr();
  }

  public QuoteDetailsTable getTable() { return m_tab.getTable(); }

  /** An inactive tab filters its rows. */
  public void setActive(boolean active)
  {
    m_model.setFiltered(!active);
  }

  public void reset()
  {
    m_model.reset();
  }

  public void setContract(Record contract)
  {
    m_model.selectContract(contract);
  }

  public boolean handleKey(KeyEvent event)
  {
    HotkeyMgr mgr = ClientConfig.instance().getWorkspace().getSettings().getQuoteDetailsConfig().getHotkeyMgr();
    HotkeyAction action = mgr == null ? null : mgr.findAction(KeyStroke.getKeyStrokeForEvent(event));
    if (action == null)
      return false;
    try
    {
      action.performAction(ClientConfig.instance(), getTable());
    }
    catch (HotkeyException e)
    {
      StringUtils.logError("Quote details hotkey " + action.getName() + " failed: " + e.getMessage());
    }
    return true;
  }

  /** The symbol search of the window (its contract selector). */
  public QuoteDetailsContractSelector getSymbolSearch() { return m_contractSelector; }

  /** The window was shown: its content takes the focus again and its rows are repainted (the tab's controller). */
  public void refresh()
  {
    QuoteDetailsTab.invokeFocusContent(m_tab);
    m_tab.refreshTable();
  }
}
