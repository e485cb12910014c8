/*
 * Builds a read-only two-column table listing every action of the settings' hotkey manager beside
 * its binding, in the order getActions returns them.
 */
package trader.configuration.data;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import jclient.ApplicationMode;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;

import ji18n.Language;

import belvalio.IContentProvider;
import belvalio.Settings;

import trader.common.tag.Tag;

/**
 * The settings page of a window's hotkeys: each action with the key or mouse gesture it is bound to.
 */
public class HotkeyComponent extends ConfigPage
{
  private final Settings m_settings;

  public HotkeyComponent(Settings settings)
  {
    super(new Tag("Hotkeys"), null, ApplicationMode.TRADING);
    m_settings = settings;
  }

  public JComponent createComponent(IContentProvider provider)
  {
    HotkeyMgr mgr = m_settings.getHotkeyMgr();
    DefaultTableModel model = new DefaultTableModel(new Object[] { Language.get("Action"), Language.get("Hotkey") }, 0) {
      // Overridden so that neither column can be edited in place.
      public boolean isCellEditable(int row, int column) { return false; }
    };
    for (HotkeyAction action : mgr.getActions()) {
      Object trigger = mgr.getTrigger(action);
      // An action with no binding shows an empty cell rather than the text null.
      model.addRow(new Object[] { action.getName(), trigger == null ? "" : trigger.toString() });
    }
    // The table is a snapshot made on each call, so bindings changed later appear only when the
    // page is built again.
    return new JScrollPane(new JTable(model));
  }
}
