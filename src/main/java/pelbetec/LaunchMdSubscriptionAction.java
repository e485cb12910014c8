package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the market data subscriptions for the selected contract.
 */
public class LaunchMdSubscriptionAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(LaunchMdSubscriptionAction::new);

  public LaunchMdSubscriptionAction()
  {
    super(new Tag("Market_Data_Subscription"), Page.SUBSCRIBE, ApplicationMode.FINANCIAL_DATA);
  }
}
