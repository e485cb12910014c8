/*
 * Puts a caller-supplied text field into a transparent panel and passes every change of its
 * document, trimmed, to the registered listeners.
 */
package trader.common.qfilter;

import java.awt.BorderLayout;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A filter box: the text typed in its field goes to its listeners as it changes; the hint shows as
 * the field's tooltip.
 */
@SuppressWarnings("serial")
public class QuickFilter extends JPanel
{
  /** Told the filter text. */
  public interface Listener
  {
    void filterChanged(String text);
  }

  private final JTextField m_field;
  /**
   * Copy-on-write, so a listener may add or remove listeners while fire iterates, with no
   * ConcurrentModificationException; the change counts from the next event.
   */
  private final List<Listener> m_listeners = new CopyOnWriteArrayList<Listener>();

  public QuickFilter(JTextField field, String hint)
  {
    super(new BorderLayout());
    setOpaque(false);
    m_field = field;
    field.setToolTipText(hint);
    add(field, BorderLayout.CENTER);
    // Listening on the document means setText from code fires as well as typing does.
    field.getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent e) { fire(); }

      public void removeUpdate(DocumentEvent e) { fire(); }

      public void changedUpdate(DocumentEvent e) { fire(); }
    });
  }

  public void addListener(Listener listener) { m_listeners.add(listener); }

  public void removeListener(Listener listener) { m_listeners.remove(listener); }

  public String getText() { return m_field.getText(); }

  public JTextField getField() { return m_field; }

  private void fire()
  {
    // Listeners get trimmed text: "  ibm " arrives as "ibm", while getText still returns the
    // field's raw content.
    String text = m_field.getText().trim();
    for (Listener listener : m_listeners)
      listener.filterChanged(text);
  }
}
