package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import ji18n.Language;

import trader.common.tag.Tag;

/**
 * Opens a buy or sell order for the selected contracts.
 */
public class CreateOrderAction extends HotkeyAction
{
  private final boolean m_buy;

  public CreateOrderAction(boolean buy)
  {
    super(new Tag(buy ? "Create_Buy_Order" : "Create_Sell_Order"), true, ApplicationMode.TRADING);
    m_buy = buy;
  }

  public boolean isBuy()
  {
    return m_buy;
  }

  /** The order's side as the user reads it. */
  public String getSideText()
  {
    return Language.get(m_buy ? "BUY" : "SELL");
  }

  public void performAction(ClientConfig config, Component source) throws HotkeyException
  {
    invokeForSelection(source, new OrderHotkeyHandler(this));
  }
}
