package trader.configuration.data;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JList;

import ji18n.Language;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;

/**
 * The settings page of a configuration: its name, and the hotkey actions of its hotkey manager
 * with what they are bound to.
 */
public class ConfigSettings extends ConfigPanel
{
  public ConfigSettings(TraderConfig config, boolean scrollable)
  {
    super(config, scrollable);
    getTitleLabel().setText(Language.get(config.getName()));
    getContentPanel().setLayout(new BorderLayout());
    HotkeyMgr mgr = config.getHotkeyMgr();
    java.util.List<String> lines = new java.util.ArrayList<String>();
    for (HotkeyAction action : mgr.getActions())
    {
      Object trigger = mgr.getTrigger(action);
      lines.add(action.getTitle() + (trigger != null ? ": " + trigger : ""));
    }
    if (lines.isEmpty())
      getContentPanel().add(new JLabel(Language.get("No hotkeys")), BorderLayout.NORTH);
    else
      getContentPanel().add(new JList(lines.toArray()), BorderLayout.CENTER);
  }
}
