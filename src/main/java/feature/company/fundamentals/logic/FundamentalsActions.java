/*
 * Builds the fundamentals window's actions once, at construction. Each action wraps a task that
 * reads the window's state through the shared context when it runs, not when it is built. The
 * tasks that need a company (order ticket, alert, quote details, buy and sell) read the model's
 * record on each run and do nothing while it is empty. Buy and sell go through an order creator
 * whose answers are posted to the window's activity.
 */
package feature.company.fundamentals.logic;

import jclient.ApplicationMode;
import jclient.ClientConfig;
import jclient.OrderRequest;
import jclient.Record;
import jclient.page.Page;

import ji18n.Language;

import jutils.StringUtils;

import trader.action.Action;
import trader.common.tag.HeaderTag;

/**
 * The actions of a fundamentals window: its setup and reset, an order ticket and an alert for the
 * company, reloading its fundamentals, buy and sell orders of the trade buttons' size, and its
 * quote details.
 */
public class FundamentalsActions
{
  private final FundamentalsContext m_context;
  private final Action m_setup;
  private final Action m_reset;
  private final Action m_order;
  private final Action m_alert;
  private final Action m_main;
  private final Action m_firstTrade;
  private final Action m_secondTrade;
  private final Action m_extra;

  FundamentalsActions(FundamentalsContext context)
  {
    m_context = context;
    m_setup = action("Fundamentals_Setup", () -> ClientConfig.getInstance().getPageOpener().openPage(Page.SETTINGS), ApplicationMode.FINANCIAL_DATA);
    m_reset = action("Fundamentals_Reset", () -> m_context.getConfig().reset(), ApplicationMode.FINANCIAL_DATA);
    m_order = action("Order_Ticket", () -> open(Page.ORDER), ApplicationMode.TRADING);
    m_alert = action("Create_Alert", () -> open(Page.ALERTS), ApplicationMode.FINANCIAL_DATA);
    // Passing true forces the request, so every report is fetched from the server instead of the
    // session's cache.
    m_main = action("Refresh_Fundamentals", () -> m_context.getController().request(true), ApplicationMode.FINANCIAL_DATA);
    m_firstTrade = action("BUY", () -> trade("BUY"), ApplicationMode.TRADING);
    m_secondTrade = action("SELL", () -> trade("SELL"), ApplicationMode.TRADING);
    m_extra = action("Quote_Details", this::showQuoteDetails, ApplicationMode.FINANCIAL_DATA);
  }

  /**
   * Every action is built the same way: the key becomes its header tag, and the mode is passed
   * along with the task.
   */
  private static Action action(String key, Runnable task, ApplicationMode mode)
  {
    return new Action(task, null, new HeaderTag(key), null, mode);
  }

  public Action getSetupAction() { return m_setup; }

  public Action getResetAction() { return m_reset; }

  public Action getOrderAction() { return m_order; }

  public Action getAlertAction() { return m_alert; }

  public Action getMainAction() { return m_main; }

  public Action getFirstTradeAction() { return m_firstTrade; }

  public Action getSecondTradeAction() { return m_secondTrade; }

  public Action getExtraAction() { return m_extra; }

  private Record record() { return m_context.getModel().getRecord(); }

  private void open(Page page)
  {
    // With an empty record no page is opened; otherwise the page gets the company as its only
    // contract.
    if (!Record.isEmpty(record()))
      ClientConfig.getInstance().getPageOpener().openPage(page, new Record[] { record() });
  }

  private void showQuoteDetails()
  {
    if (!Record.isEmpty(record()))
      ClientConfig.getInstance().getWindowManager().getQuoteMatrixFrame().open(record(), m_context.getFundamentalsTab().getWindowGroup());
  }

  /** Sends a market order of the trade buttons' size for the company; its answer goes to the activity. */
  private void trade(final String side)
  {
    // The record is read once, so the emptiness check and the order both use the same company even
    // if the model changes in between.
    final Record record = record();
    if (Record.isEmpty(record))
      return;
    FundamentalsTab tab = m_context.getFundamentalsTab();
    // The size is read from the trade buttons' settings at click time; for example, a setting of
    // 100 makes BUY send 100.
    int quantity = m_context.getConfig().getButtonSettings().getQuantity();
    new TradingToolOrderCreator(tab, record, tab.getFundamentalsPanel()).submit(side, quantity, new OrderRequest.Callback() {
      public void onAccepted(OrderRequest request) {
        m_context.getActivityHandle().post(request + ": " + Language.get("accepted"));
      }

      // A failure is logged as a warning and also posted to the activity with its reason, while
      // success posts the localized "accepted".
      public void onError(OrderRequest request, String reason) {
        StringUtils.warn("Order " + request + " failed: " + reason);
        m_context.getActivityHandle().post(request + ": " + reason);
      }
    });
  }
}
