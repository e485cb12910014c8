/*
 * Modeless dialog that wraps a HotkeySettingsPanel built from the owner frame's hotkey manager in
 * the main-menu context, with a Close button that disposes it.
 */
package pelbetec;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import jclient.MainFrame;

import ji18n.Language;

import pelbetec.selection.Context;

/**
 * The dialog of the main window's hotkey settings.
 */
public class HotkeyDialog extends JDialog
{
  private final HotkeySettingsPanel m_panel;

  public HotkeyDialog(MainFrame owner)
  {
    // The false argument makes the dialog modeless, so setVisible in open returns at once and
    // hands the dialog back while it is still showing.
    super(owner, Language.get("Hotkeys"), false);
    m_panel = new HotkeySettingsPanel(owner.getHotkeyMgr(), Context.MAIN_MENU);
    JButton close = new JButton(Language.get("Close"));
    close.addActionListener(new CloseActionListener(this));
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(close);
    getContentPane().add(m_panel, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    // pack has to run after both panels are added so that the size fits them, and before
    // setLocationRelativeTo, which positions the dialog by that size.
    pack();
    setLocationRelativeTo(owner);
  }

  /** Opens the hotkey settings of the main window. */
  public static HotkeyDialog open(MainFrame owner)
  {
    HotkeyDialog dialog = new HotkeyDialog(owner);
    dialog.setVisible(true);
    return dialog;
  }

  public HotkeySettingsPanel getSettingsPanel() { return m_panel; }

  void onClose()
  {
    dispose();
  }
}
