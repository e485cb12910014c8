/*
 * Editor of a hotkey manager's bindings, built from a table, an action combo box and a key-capture
 * field. The table model is handed this panel and redraws when the custom-only box toggles. A key
 * press in the field is recorded as m_keyStroke. The Add, Replace and Remove buttons combine the
 * chosen action and key into a custom Hotkey through createHotkey, then pass it, or the selected
 * row, to static HotkeyTableModel methods. The package-level static accessors at the end expose
 * the panel's fields to other classes of the package.
 */
package pelbetec;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import ji18n.Language;

import pelbetec.selection.Context;

/**
 * The hotkey settings: the table of a hotkey set's hotkeys (all, or only the custom ones), and
 * the controls that add a hotkey for an action and a key, replace the selected one with it, or
 * remove the selected one.
 */
public class HotkeySettingsPanel extends JPanel
{
  private final HotkeyMgr m_hotkeys;
  private final Context m_mouseContext;
  private final JCheckBox m_customOnly = new JCheckBox(Language.get("Custom_Only"));
  private final HotkeyTableModel m_model;
  private final JTable m_table;
  private final JComboBox<HotkeyAction> m_actions;
  private final JTextField m_keyField = new JTextField(12);
  /**
   * Holds the last key captured in the field. It stays null until a non-modifier key is pressed,
   * and until then createHotkey returns null.
   */
  private KeyStroke m_keyStroke;

  /**
   * @param mouseContext the kind of window whose mouse gestures the table describes
   */
  public HotkeySettingsPanel(HotkeyMgr hotkeys, Context mouseContext)
  {
    super(new BorderLayout());
    m_hotkeys = hotkeys;
    m_mouseContext = mouseContext;
    m_model = new HotkeyTableModel(this);
    m_table = new JTable(m_model);
    // The combo box is filled once from the copy that getActions returns, so actions registered
    // after this point never appear in it.
    m_actions = new JComboBox<HotkeyAction>(hotkeys.getActions().toArray(new HotkeyAction[0]));
    // Toggling the box only signals a data change, and the model decides what to show when it
    // refreshes.
    m_customOnly.addActionListener(e -> m_model.fireTableDataChanged());
    // The field is not editable, so typed characters never land in it; only the listener sets its
    // text.
    m_keyField.setEditable(false);
    m_keyField.addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        int code = e.getKeyCode();
        // A press of a modifier key alone is ignored so that combinations can be captured. For
        // Ctrl+D, pressing Ctrl first records nothing, and when D arrives, getModifiersEx carries
        // the Ctrl mask into the stroke.
        if (code == KeyEvent.VK_SHIFT || code == KeyEvent.VK_CONTROL || code == KeyEvent.VK_ALT || code == KeyEvent.VK_META)
          return;
        m_keyStroke = KeyStroke.getKeyStroke(code, e.getModifiersEx());
        m_keyField.setText(new HotkeyStroke(m_keyStroke).getText());
        // Consuming the event keeps Swing's later processing of this key press from acting on it.
        e.consume();
      }
    });
    JButton add = new JButton(Language.get("Add"));
    // Add does nothing until both an action and a key have been chosen.
    add.addActionListener(e -> { Hotkey h = createHotkey(); if (h != null) addHotkey(h); });
    JButton replace = new JButton(Language.get("Replace"));
    // getSelectedRow is -1 when no row is selected. The table has no row sorter, so the view row
    // passed on is also the model row.
    replace.addActionListener(e -> { Hotkey h = createHotkey(); int row = m_table.getSelectedRow(); if (h != null && row >= 0) replaceHotkey(row, h); });
    JButton remove = new JButton(Language.get("Remove"));
    remove.addActionListener(e -> { int row = m_table.getSelectedRow(); if (row >= 0) removeHotkey(row); });
    JPanel editor = new JPanel(new FlowLayout(FlowLayout.LEFT));
    editor.add(m_actions);
    editor.add(m_keyField);
    editor.add(add);
    editor.add(replace);
    editor.add(remove);
    add(m_customOnly, BorderLayout.NORTH);
    add(new JScrollPane(m_table), BorderLayout.CENTER);
    add(editor, BorderLayout.SOUTH);
  }

  /** A custom hotkey of the chosen action and key; null until both are chosen. */
  private Hotkey createHotkey()
  {
    HotkeyAction action = (HotkeyAction)m_actions.getSelectedItem();
    // Hotkeys made here are always marked custom and carry only a key stroke, never a mouse
    // gesture.
    return action == null || m_keyStroke == null ? null : new Hotkey(action, new HotkeyStroke(m_keyStroke), null, true);
  }

  public HotkeyTableModel getTableModel() { return m_model; }

  public JCheckBox getCustomOnlyBox() { return m_customOnly; }

  public void addHotkey(Hotkey hotkey) { HotkeyTableModel.addHotkeyOf(m_model, hotkey); }

  /** Replaces the hotkey of the table's row. */
  public void replaceHotkey(int row, Hotkey hotkey) { HotkeyTableModel.replaceHotkeyOf(m_model, row, hotkey); }

  public void removeHotkey(int row) { HotkeyTableModel.removeHotkeyOf(m_model, row); }

  static JCheckBox customOnlyBoxOf(HotkeySettingsPanel panel) { return panel.m_customOnly; }

  static HotkeyMgr hotkeySetOf(HotkeySettingsPanel panel) { return panel.m_hotkeys; }

  static Context mouseContextOf(HotkeySettingsPanel panel) { return panel.m_mouseContext; }

  static HotkeyTableModel tableModelOf(HotkeySettingsPanel panel) { return panel.m_model; }
}
