package feature.selector;

import ji18n.Language;

import twslaunch.trader.common.BrowserLauncher;

/**
 * The subscribe link of the calendar item: opens the subscription page of the street calendars (the
 * address the program's texts give the link's key) in the browser.
 */
class CalendarSubscriptionLinkHandler implements Runnable
{
  public void run() { BrowserLauncher.open(Language.get("STREET_CALENDAR_SUBSCRIPTION_LINK")); }
}
