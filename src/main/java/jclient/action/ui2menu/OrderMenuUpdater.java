package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import jclient.ClientConfig;

/**
 * Enables an order menu's order and cancel items while a contract is selected.
 */
public abstract class OrderMenuUpdater extends OrderItemsUpdater
{
  protected abstract JMenuItem orderItem();

  protected abstract JMenuItem cancelItem();

  public void update(ClientConfig config)
  {
    boolean selected = config.selectionTracker().getSelectedRecords().length > 0;
    PageItems.setEnabled(orderItem(), selected);
    PageItems.setEnabled(cancelItem(), selected);
  }
}
