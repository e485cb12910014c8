package feature.configure.plugins.custom.panel;

import javax.swing.JMenuItem;

import jclient.ClientConfig;

import trader.common.tag.Tag;
import trader.configuration.data.TraderConfig;

/**
 * Opens the settings pages of a kind of window in the settings dialog.
 */
public class ConfigurePanelLauncher
{
  private final TraderConfig m_config;

  private ConfigurePanelLauncher(TraderConfig config)
  {
    m_config = config;
  }

  public static ConfigurePanelLauncher of(TraderConfig config)
  {
    return new ConfigurePanelLauncher(config);
  }

  /** An item that opens the settings at their first page. */
  public JMenuItem createMenuItem(Tag tag)
  {
    JMenuItem item = new JMenuItem(tag.getText());
    item.addActionListener(e -> open());
    item.setEnabled(m_config != null);
    return item;
  }

  public void open()
  {
    if (m_config == null)
      return;
    String group = m_config.getType().name();
    ClientConfig config = ClientConfig.getInstance();
    config.getSettingsDialog().register(group, m_config);
    config.getSettingsDialog().open(group, "", ClientConfig.getActiveWindow());
  }
}
