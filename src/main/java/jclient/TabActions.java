/*
 * Holds one shared set of table-page actions, reached through INSTANCE, whose rapid-config action
 * opens the settings dialog for the group that the selected tab's configuration is registered
 * under.
 */
package jclient;

import java.awt.Window;
import java.awt.event.ActionEvent;

import ji18n.Language;

import trader.action.CloseAction;
import trader.configuration.data.TraderConfig;
import trader.tab.Tabable;

/**
 * The actions of the table pages: rapid config opens the settings of the selected page's window.
 */
public class TabActions
{
  public static final TabActions INSTANCE = new TabActions();

  @SuppressWarnings("serial")
  private final CloseAction m_rapidConfig = new CloseAction(Language.get("Rapid_Config")) {
    public void actionPerformed(ActionEvent e) {
      Window window = ClientContext.getActiveWindow();
      Tabable tab = window instanceof trader.tab.TabWindow ? ((trader.tab.TabWindow) window).getSelectedTab() : null;
      TraderConfig config = tab == null ? null : tab.getConfiguration();
      SettingsDialog dialog = ClientConfig.getInstance().getSettingsDialog();
      String group = config == null ? null : dialog.groupOf(config);
      // Each step above yields null when there is no tab window, no selected tab, no configuration
      // or no registered group, and any null ends the action silently; the dialog then opens with
      // an empty page name.
      if (group != null)
        dialog.open(group, "", window);
    }
  };

  public CloseAction getRapidConfigAction() { return m_rapidConfig; }
}
