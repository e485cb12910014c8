package jhelp;

import java.awt.event.ActionEvent;

import ji18n.Language;

import trader.action.CloseAction;

import twslaunch.trader.common.BrowserLauncher;

/**
 * Actions that open a page of the user's guide in the browser.
 */
public final class HelpActions
{
  private HelpActions() {}

  @SuppressWarnings("serial")
  public static CloseAction create(final String pageId)
  {
    return new CloseAction(Language.get("Help")) {
      public void actionPerformed(ActionEvent e) { BrowserLauncher.open(HelpLink.getAddress(pageId)); }
    };
  }
}
