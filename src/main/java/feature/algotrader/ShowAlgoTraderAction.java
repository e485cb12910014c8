/*
 * Opens the algo trader page through the configuration's page opener. It passes along the records
 * that findRecords picks from the component the hotkey was used on.
 */
package feature.algotrader;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;
import jclient.page.Page;

import pelbetec.ActionFactory;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyException;

import trader.common.tag.Tag;

/**
 * Opens the algo trader for the selected contracts.
 */
public class ShowAlgoTraderAction extends HotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(ShowAlgoTraderAction::new);

  public ShowAlgoTraderAction()
  {
    // The tag names the action, and the mode argument ties it to trading mode.
    super(new Tag("Algo_Trader"), true, ApplicationMode.TRADING);
  }

  public void performAction(ClientConfig config, Component source) throws HotkeyException
  {
    config.getPageOpener().openPage(Page.ALGO_TRADER, findRecords(source));
  }
}
