package jclient.page;

import jclient.ClientConfig;
import jclient.Page;

import feature.configure.plugins.custom.panel.ConfigurePanelLauncher;

/**
 * The actions of the active quote page: its settings, and a buy or sell order for its selected
 * contracts (the order page).
 */
public enum PageActions
{
  CONFIGURE,
  BUY,
  SELL;

  public void perform(ClientConfig config)
  {
    if (this == CONFIGURE)
    {
      Page page = config.pageManager().getActivePage();
      if (page != null && page.getTab() != null)
        ConfigurePanelLauncher.of(page.getTab().getConfiguration()).open();
      return;
    }
    jclient.Record[] records = config.selectionTracker().getSelectedRecords();
    jclient.page.Page.ORDER.open(config, ji18n.Language.get(name()) + " " + jclient.page.Page.ORDER.getTitle(records));
  }
}
