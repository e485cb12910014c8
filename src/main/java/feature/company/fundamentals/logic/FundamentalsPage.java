/*
 * Each call opens a new fundamentals window with a fresh context and empty saved content, in a tab
 * window of the default size, and shows the first contract when contracts are given.
 */
package feature.company.fundamentals.logic;

import jclient.ClientConfig;
import jclient.LayoutDefaults;
import jclient.Record;
import jclient.page.NamedPage;

import trader.common.tag.Tag;
import trader.tab.TabWindow;

/**
 * The fundamentals page: opens a fundamentals window for the first contract it is opened for.
 */
public class FundamentalsPage extends NamedPage
{
  public FundamentalsPage(Tag tag)
  {
    super(tag);
  }

  public TabWindow open(ClientConfig config, Record[] contracts)
  {
    FundamentalsContext context = new FundamentalsContext(new FundamentalsContent());
    TabWindow window = config.getTabManager().createPageSized(context.getFundamentalsTab(), LayoutDefaults.defaultWindowSize);
    // The tab manager can return null; the header is then skipped and null is returned, but the
    // first contract is still shown.
    if (window != null)
      context.attachHeader(window);
    if (contracts != null && contracts.length > 0)
      context.show(contracts[0]);
    return window;
  }
}
