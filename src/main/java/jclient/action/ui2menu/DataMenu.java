package jclient.action.ui2menu;

import jclient.ClientConfig;
import jclient.Record;

import trader.common.DataSource;
import trader.common.tag.HeaderTags;

import veldaren.LabelMenu;

/**
 * The data menu of a data source: an item per data service of the session; it is enabled while a
 * resolved contract is selected.
 */
public class DataMenu extends LabelMenu
{
  private final DataSource m_source;

  public DataMenu(DataSource source)
  {
    super(HeaderTags.DATA);
    m_source = source;
    ClientConfig.getInstance().getDataServices().getMenuBuilder().populate(this);
  }

  public DataSource getSource() { return m_source; }

  /** Fills the menu again with the services, for the selected contract. */
  public void refreshItems()
  {
    removeAll();
    ClientConfig.getInstance().getDataServices().getMenuBuilder().populate(this);
    setEnabled(!Record.isPlaceholder(ClientConfig.getInstance().getTickerSelection().getSelectedRecord()));
  }
}
