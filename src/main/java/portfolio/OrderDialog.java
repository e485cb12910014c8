package portfolio;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.function.Supplier;

import javax.swing.BoxLayout;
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
 * Asks what to do with an investment's orders: send them now (transmit), or keep them; the answer
 * can be remembered. The result is 5 (transmit), 0 (keep) or 1 (cancel). The base of the other
 * questions about a model's orders.
 */
@SuppressWarnings("serial")
class OrderDialog extends JDialog
{
  static final int TRANSMIT = 5;
  static final int KEEP = 0;
  static final int CANCEL = 1;

  /** The remembered answer. */
  static final ConfirmMessage PREFERENCE = new ConfirmMessage("Investment_orders", TRANSMIT, 3, ApplicationMode.TRADING);

  private final ConfirmMessage m_preference;
  private final JCheckBox m_transmit = new JCheckBox(Language.get("Transmit_orders"), true);
  private final JCheckBox m_remember = new JCheckBox(Language.get("Remember_answer"));
  private final JCheckBox m_default = new JCheckBox(Language.get("Back_to_default"));
  private int m_result = CANCEL;

  OrderDialog(Window parent, String text)
  {
    this(parent, "Investment_orders", PREFERENCE);
    JPanel boxes = new JPanel();
    boxes.setLayout(new BoxLayout(boxes, BoxLayout.Y_AXIS));
    boxes.add(new JLabel(text));
    boxes.add(m_transmit);
    boxes.add(m_remember);
    boxes.add(m_default);
    layOut(boxes, new JButton(new OkAction(this, new Tag("OK"))), new JButton(new CancelAction2(this, new Tag("Cancel"))));
  }

  /** A question of the title whose answer the preference remembers; the subclass lays it out. */
  OrderDialog(Window parent, String title, ConfirmMessage preference)
  {
    super(parent, ModalityType.APPLICATION_MODAL);
    setTitle(Language.get(title));
    m_preference = preference;
  }

  /** Lays the center out above the buttons, at the right. */
  void layOut(Component center, Component... buttons)
  {
    JPanel south = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    for (Component b : buttons)
      south.add(b);
    getContentPane().add(center, BorderLayout.CENTER);
    getContentPane().add(south, BorderLayout.SOUTH);
    pack();
    setLocationRelativeTo(getOwner());
  }

  static int ask(Window parent, String text) { return ask(PREFERENCE, () -> new OrderDialog(parent, text)); }

  /** The answer: the remembered one, else the user's in the dialog (remembered when asked to). */
  static int ask(ConfirmMessage preference, Supplier<OrderDialog> dialog)
  {
    if (preference.isAnswerRemembered())
      return preference.getAnswer();
    OrderDialog d = dialog.get();
    d.setVisible(true);
    d.dispose();
    if (d.remembers()) {
      preference.setValue(d.m_result);
      preference.setActive(true);
    }
    return d.m_result;
  }

  /** Whether the user's answer is to be remembered. */
  boolean remembers() { return m_result != CANCEL && m_remember.isSelected() && !m_default.isSelected(); }

  static void setResult(OrderDialog d, int result) { d.m_result = result; }

  static JCheckBox getTransmitBox(OrderDialog d) { return d.m_transmit; }

  static JCheckBox getRememberBox(OrderDialog d) { return d.m_remember; }

  static JCheckBox getDefaultBox(OrderDialog d) { return d.m_default; }

  static ConfirmMessage getPreference(OrderDialog d) { return d.m_preference; }
}
