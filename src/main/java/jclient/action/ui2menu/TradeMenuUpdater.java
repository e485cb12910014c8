package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import jclient.Account;
import jclient.ClientConfig;

/**
 * Brings a trading menu's items up to date with the account: orders for the selected contract need
 * an account that may trade and a selected contract; the session-wide ones need only the account.
 */
public abstract class TradeMenuUpdater extends MenuStateUpdater
{
  protected abstract JMenuItem newOrderItem();

  protected abstract JMenuItem amendItem();

  protected abstract JMenuItem cancelItem();

  protected abstract JMenuItem flattenItem();

  protected abstract JMenuItem reverseItem();

  protected abstract JMenuItem configureItem();

  protected abstract JMenuItem buyOrderItem();

  protected abstract JMenuItem sellOrderItem();

  protected abstract JMenuItem closeAllItem();

  protected abstract JMenuItem cancelAllItem();

  protected abstract JMenuItem reportItem();

  protected abstract JMenuItem extraTradeItem();

  public void update(Account account)
  {
    boolean trading = account.isTradingEnabled();
    boolean selected = ClientConfig.getInstance().selectionTracker().getSelectedRecords().length > 0;
    for (JMenuItem item : new JMenuItem[] { newOrderItem(), amendItem(), cancelItem(), flattenItem(), reverseItem(), buyOrderItem(), sellOrderItem(), extraTradeItem() })
      PageItems.setEnabled(item, trading && selected);
    PageItems.setEnabled(closeAllItem(), trading);
    PageItems.setEnabled(cancelAllItem(), trading);
  }
}
