package feature.configure.plugins.custom.panel;

import javax.swing.JMenuItem;

import trader.common.tag.Tag;
import trader.tab.Tabable;

/**
 * Makes the items that open the settings of a tab's kind of window.
 */
public class SettingsMenuFactory
{
  private final Tabable m_tab;

  private SettingsMenuFactory(Tabable tab)
  {
    m_tab = tab;
  }

  public static SettingsMenuFactory forTabable(Tabable tab)
  {
    return new SettingsMenuFactory(tab);
  }

  /** An item that opens the tab's settings; it reads them when chosen. */
  public JMenuItem createMenuItem(Tag tag)
  {
    JMenuItem item = new JMenuItem(tag.getText());
    item.addActionListener(e -> ConfigurePanelLauncher.of(m_tab.getConfiguration()).open());
    return item;
  }
}
