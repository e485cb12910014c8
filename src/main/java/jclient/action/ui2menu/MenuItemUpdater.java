package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import jclient.ClientConfig;

import pelbetec.SetAlarmAction;

/**
 * Brings a main menu's items up to date: the items for the selected contract (new, tab and chart
 * slots, the alarm) are enabled while a contract is selected. Slots a menu does not have are null.
 */
public abstract class MenuItemUpdater
{
  protected abstract JMenuItem newItem();

  protected abstract JMenuItem tabItem();

  protected abstract JMenuItem chartItem();

  protected abstract JMenuItem customItem();

  protected abstract JMenuItem orderItem();

  public abstract JMenuItem additionalItem();

  protected abstract JMenuItem extraItem();

  protected abstract JMenuItem settingsItem();

  protected abstract JMenuItem refreshItem();

  protected abstract JMenuItem optionalItem();

  public abstract SetAlarmAction setAlarmAction();

  public void update(ClientConfig config)
  {
    boolean selected = config.selectionTracker().getSelectedRecords().length > 0;
    PageItems.setEnabled(newItem(), selected);
    PageItems.setEnabled(tabItem(), selected);
    PageItems.setEnabled(chartItem(), selected);
    PageItems.setEnabled(customItem(), selected);
    if (setAlarmAction() != null)
      setAlarmAction().setEnabled(selected);
  }
}
