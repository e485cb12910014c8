package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;
import jclient.PriceType;
import jclient.Record;
import jclient.page.Page;

import ji18n.Language;

import jutils.StringUtils;

import trader.common.tag.Tag;

/**
 * Opens an order for the selected contract at its current price: the bid/ask midpoint of a combo,
 * else the last price; the order waits for the price when the contract has none yet.
 */
public class CreateContractOrderAction extends HotkeyAction
{
  private final boolean m_buy;

  public CreateContractOrderAction(boolean buy)
  {
    super(new Tag(buy ? "Create_Buy_Contract_Order" : "Create_Sell_Contract_Order"), true, ApplicationMode.TRADING);
    m_buy = buy;
  }

  public void performAction(ClientConfig config, Component source) throws HotkeyException
  {
    Record[] records = findRecords(source);
    if (records.length == 0)
      throw new HotkeyException("no contract selected");
    new ContractOrderCallback(this, source, new ContractOrderAccess()).onSessionReady(records[0]);
  }

  private static PriceType priceTypeOf(Record record)
  {
    return Record.isCombo(record) ? PriceType.BIDASK_MIDPOINT : PriceType.LAST_OR_CLOSE;
  }

  /** Whether the record has the price that the order is placed at. */
  static boolean hasPrice(CreateContractOrderAction action, Record record)
  {
    return priceTypeOf(record).priceOf(record) != Double.MAX_VALUE;
  }

  /** Opens the order for the record at its price (without one when none came). */
  static void placeOrder(CreateContractOrderAction action, Record record, Component component)
  {
    double price = priceTypeOf(record).priceOf(record);
    String title = Language.get(action.m_buy ? "BUY" : "SELL") + " " + Page.ORDER.getTitle(new Record[] { record });
    Page.ORDER.open(ClientConfig.getInstance(), price == Double.MAX_VALUE ? title : title + " @ " + StringUtils.formatNumber(price));
  }
}
