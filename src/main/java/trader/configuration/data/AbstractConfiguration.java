package trader.configuration.data;

import jclient.ClientConfig;
import jclient.SettingsDialog;

/**
 * The program's configuration as its windows reach it: the settings dialog.
 */
public class AbstractConfiguration
{
  private static final AbstractConfiguration INSTANCE = new AbstractConfiguration();

  public static AbstractConfiguration getInstance()
  {
    return INSTANCE;
  }

  public SettingsDialog getSettingsDialog()
  {
    return ClientConfig.getInstance().getSettingsDialog();
  }


  /** A menu item of the action, under the tag's text. */
  public static javax.swing.JMenuItem createMenuItem(trader.common.tag.Tag tag, javax.swing.Action action)
  {
    javax.swing.JMenuItem item = new javax.swing.JMenuItem(action);
    item.setText(tag.getText());
    return item;
  }

  /** The configuration dialog: the settings dialog (getSettingsDialog). */
  public SettingsDialog getConfigDialog()
  {
    return getSettingsDialog();
  }
}
