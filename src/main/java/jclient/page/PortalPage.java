package jclient.page;

import jclient.ClientConfig;
import jclient.Record;

import jfix.FixConfig;

import trader.common.tag.Tag;
import trader.common.url.UrlConfigApplier;
import trader.tab.TabWindow;

import twslaunch.trader.common.url.UrlCommand;

/**
 * The account's web portal: its page opens signed in, in the browser, with the vendor (FIX)
 * settings as parameters; no window of the program opens.
 */
public class PortalPage extends NamedPage
{
  public PortalPage(Tag tag)
  {
    super(tag);
  }

  public TabWindow open(ClientConfig config, Record[] contracts)
  {
    String link = config.getAccount().getLaunchInfo().getAccountLink();
    if (link == null)
      return null;
    UrlCommand command = new UrlCommand(link, config.getLoginOptions());
    UrlConfigApplier.apply(command, FixConfig.load(), config.isReadOnly());
    command.open();
    return null;
  }
}
