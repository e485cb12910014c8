package jclient.page;

import jclient.ClientConfig;
import jclient.Record;

import trader.common.tag.Tag;
import trader.tab.TabWindow;

/**
 * The time and sales page: a time and sales window of each contract (a window of its own, so no
 * tabbed window is returned).
 */
public class TimeSalesPage extends NamedPage
{
  public TimeSalesPage(Tag tag)
  {
    super(tag);
  }

  public TabWindow open(ClientConfig config, Record[] contracts)
  {
    for (int i = 0; contracts != null && i < contracts.length; i++)
      if (!Record.isEmpty(contracts[i]))
        config.getTimeSalesWindowFactory().handleRecord(contracts[i]);
    return null;
  }
}
