package jhelp;

import java.awt.event.ActionEvent;

import ji18n.Language;

import trader.action.BaseAction;

import twslaunch.trader.common.BrowserLauncher;

/**
 * Makes the help buttons' actions: each opens its topic's page of the guide.
 */
public final class HelpMgr
{
  private HelpMgr() {}

  @SuppressWarnings("serial")
  public static BaseAction createHelpAction(final String topicKey)
  {
    return new BaseAction(Language.get("Help")) {
      public void performAction(ActionEvent e) { BrowserLauncher.open(HelpLink.getAddress(topicKey)); }
    };
  }
}
