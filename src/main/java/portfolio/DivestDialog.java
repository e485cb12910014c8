package portfolio;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;

import feature.messages.ConfirmMessage;

import jclient.ApplicationMode;

import ji18n.Language;

import trader.common.tag.Tag;

/**
 * Asks before a divest sells positions of a model: OK sells (5), Clear keeps nothing (0, and forgets
 * a remembered answer), Close stops (1); Help opens the guide's page.
 */
@SuppressWarnings("serial")
class DivestDialog extends OrderDialog
{
  /** The remembered answer. */
  static final ConfirmMessage PREFERENCE = new ConfirmMessage("Divest_orders", TRANSMIT, 3, ApplicationMode.TRADING);

  private final JButton m_ok = new JButton(Language.get("OK"));

  DivestDialog(Window parent, String text)
  {
    super(parent, "Divest", PREFERENCE);
    m_ok.addActionListener(e -> {
      setResult(this, TRANSMIT);
      dispose();
    });
    getRememberBox(this).addActionListener(new ToggleButtonListener(this));
    JButton help = new JButton(Language.get("Help"));
    help.addActionListener(new HelpAction(this));
    layOut(new JLabel(text), getRememberBox(this), m_ok, new JButton(new ClearAction(this, new Tag("Clear"))),
        new JButton(new CloseAction(this, new Tag("Close"))), help);
  }

  /** The answer: the remembered one, else the user's. */
  static int ask(Window parent, String text) { return ask(PREFERENCE, () -> new DivestDialog(parent, text)); }

  /** Only Clear changes the remembered answer (it forgets it). */
  @Override
  boolean remembers() { return false; }

  static JButton getOkButton(DivestDialog d) { return d.m_ok; }
}
