package jutils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

import ji18n.Language;

/**
 * A modal dialog with a content and OK and Cancel buttons: OK closes it when onOk accepts the
 * input, Cancel closes it after onCancel. isOk tells how it closed.
 */
@SuppressWarnings("serial")
public class BaseDialog extends JDialog
{
  private final JPanel m_content = new JPanel(new BorderLayout());
  private final JButton m_ok = new JButton(Language.get("OK"));
  private final JButton m_cancel = new JButton(Language.get("Cancel"));
  private boolean m_accepted;

  public BaseDialog(JDialog parent)
  {
    super(parent, true);
    init();
  }

  public BaseDialog(JFrame parent)
  {
    super(parent, true);
    init();
  }

  public BaseDialog(Frame parent, boolean modal)
  {
    super(parent, modal);
    init();
  }

  private void init()
  {
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(m_content, BorderLayout.CENTER);
    getContentPane().add(m_buttons, BorderLayout.SOUTH);
    getRootPane().setDefaultButton(m_ok);
    m_ok.addActionListener(e -> {
      if (onOk()) {
        m_accepted = true;
        setVisible(false);
        dispose();
      }
    });
    m_cancel.addActionListener(e -> {
      onCancel();
      setVisible(false);
      dispose();
    });
  }

  /** Shows the component as the dialog's content. */
  public void setContent(JComponent content)
  {
    if (!m_buttonsLaidOut) {
      // the buttons are laid out with the first content, once the subclass is set up
      m_buttonsLaidOut = true;
      layoutPanel(m_buttons);
    }
    m_content.removeAll();
    m_content.add(content, BorderLayout.CENTER);
    m_content.revalidate();
  }

  /** Whether the input may be taken; the dialog stays open when not. */
  public boolean onOk() { return true; }

  public void onCancel() {}

  /** Whether the dialog was closed with OK. */
  public boolean isOk() { return m_accepted; }

  public JButton getOkButton() { return m_ok; }

  public JButton getCancelButton() { return m_cancel; }

  // the buttons of the dialog, laid out by layoutPanel
  private final JPanel m_buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
  private final java.util.List<JButton> m_registered = new java.util.ArrayList<JButton>();
  private boolean m_buttonsLaidOut;

  /** A dialog of the frame, modal or not, in the style; closeOnEscape lets Escape cancel it. */
  public BaseDialog(JFrame parent, boolean modal, trader.common.DialogStyle style, boolean closeOnEscape)
  {
    super(parent, modal);
    init();
    if (closeOnEscape)
      getRootPane().registerKeyboardAction(e -> m_cancel.doClick(), javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0),
          JComponent.WHEN_IN_FOCUSED_WINDOW);
  }

  /** Lays the buttons into the panel: OK and Cancel unless a subclass says. */
  protected void layoutPanel(JPanel panel)
  {
    panel.add(m_ok);
    panel.add(m_cancel);
  }

  /** The OK button (as the subclasses lay it out). */
  public JButton showDataPaneContent() { return m_ok; }

  /** The Cancel button (as the subclasses lay it out). */
  public JButton showStudyPaneContent() { return m_cancel; }

  /** A further button of the dialog, let go with its resources. */
  public void registerButton(JButton button) { m_registered.add(button); }

  public void centerOnOwner() { setLocationRelativeTo(getOwner()); }

  /** Lets go of the dialog's further buttons before it is disposed. */
  public void releaseResources()
  {
    for (JButton b : m_registered)
      for (java.awt.event.ActionListener l : b.getActionListeners())
        b.removeActionListener(l);
    m_registered.clear();
  }
}
