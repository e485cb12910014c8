package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import jclient.ClientConfig;

/**
 * Brings an account menu's items up to date: closing a position and the trade action need an
 * account that may trade and a selected contract; the lists and reports are always there.
 */
public abstract class ColumnMenuUpdater
{
  protected abstract JMenuItem ordersItem();

  protected abstract JMenuItem fillsItem();

  protected abstract JMenuItem positionsItem();

  protected abstract JMenuItem closeItem();

  protected abstract JMenuItem tradeActionItem();

  protected abstract JMenuItem accountItem();

  protected abstract JMenuItem reportItem();

  protected abstract JMenuItem historyItem();

  public void update(ClientConfig config)
  {
    boolean trading = config.getPermissions().allowsTradingAction();
    boolean selected = config.selectionTracker().getSelectedRecords().length > 0;
    PageItems.setEnabled(closeItem(), trading && selected);
    PageItems.setEnabled(tradeActionItem(), trading && selected);
    for (JMenuItem item : new JMenuItem[] { ordersItem(), fillsItem(), positionsItem(), accountItem(), reportItem(), historyItem() })
      PageItems.setEnabled(item, true);
  }
}
