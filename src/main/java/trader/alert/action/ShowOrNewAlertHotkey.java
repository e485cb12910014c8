/*
 * Hotkey action that opens the alerts page for the records findRecords derives from the source
 * component; FACTORY gives the hotkey framework a way to build it.
 */
package trader.alert.action;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;
import jclient.page.Page;

import pelbetec.ActionFactory;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyException;

import trader.common.tag.Tag;

/**
 * Opens the alerts: those of the selected contracts, or a new one for them.
 */
public class ShowOrNewAlertHotkey extends HotkeyAction
{
  /**
   * Hands the no-argument constructor to ActionFactory as the way to make instances.
   */
  public static final ActionFactory FACTORY = new ActionFactory(ShowOrNewAlertHotkey::new);

  public ShowOrNewAlertHotkey()
  {
    // The Show_Or_New_Alert tag, the flag and FINANCIAL_DATA mode go to HotkeyAction, which gives
    // them their meaning.
    super(new Tag("Show_Or_New_Alert"), true, ApplicationMode.FINANCIAL_DATA);
  }

  public void performAction(ClientConfig config, Component source) throws HotkeyException
  {
    config.getPageOpener().openPage(Page.ALERTS, findRecords(source));
  }
}
