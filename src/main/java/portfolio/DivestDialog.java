package portfolio;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import feature.messages.ConfirmMessage;

import jclient.ApplicationMode;

import ji18n.Language;

import trader.common.tag.Tag;

/**
 * Asks before a divest sells positions of a model: OK sells (5), Clear keeps nothing (0, and forgets
 * a remembered answer), Close stops (1); Help opens the guide's page.
 */
@SuppressWarnings("serial")
class DivestDialog extends JDialog
{
  /** The remembered answer. */
  static final ConfirmMessage PREFERENCE = new ConfirmMessage("Divest_orders", OrderDialog.TRANSMIT, 3, ApplicationMode.TRADING);

  private final JCheckBox m_remember = new JCheckBox(Language.get("Remember_answer"));
  private final JButton m_ok = new JButton(Language.get("OK"));
  private int m_result = OrderDialog.CANCEL;

  DivestDialog(Window parent, String text)
  {
    super(parent, ModalityType.APPLICATION_MODAL);
    setTitle(Language.get("Divest"));
    m_ok.addActionListener(e -> {
      m_result = OrderDialog.TRANSMIT;
      dispose();
    });
    m_remember.addActionListener(new ToggleButtonListener(this));
    JButton help = new JButton(Language.get("Help"));
    help.addActionListener(new HelpAction(this));
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(m_remember);
    buttons.add(m_ok);
    buttons.add(new JButton(new ClearAction(this, new Tag("Clear"))));
    buttons.add(new JButton(new CloseAction(this, new Tag("Close"))));
    buttons.add(help);
    getContentPane().add(new JLabel(text), BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    pack();
    setLocationRelativeTo(parent);
  }

  /** The answer: the remembered one, else the user's. */
  static int ask(Window parent, String text)
  {
    if (PREFERENCE.isAnswerRemembered())
      return PREFERENCE.getAnswer();
    DivestDialog d = new DivestDialog(parent, text);
    d.setVisible(true);
    return d.m_result;
  }

  static void setResult(DivestDialog d, int result) { d.m_result = result; }

  static JCheckBox getRememberBox(DivestDialog d) { return d.m_remember; }

  static ConfirmMessage getPreference(DivestDialog d) { return PREFERENCE; }

  static JButton getOkButton(DivestDialog d) { return d.m_ok; }
}
