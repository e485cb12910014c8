package jsecdef;

import java.awt.BorderLayout;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

import ji18n.Language;

/**
 * The filters of a filter table, with a button that clears them.
 */
public abstract class FilterPanel extends JPanel
{
  private final FilterTableDialog m_dialog;
  private final JPanel m_filters = new JPanel();

  protected FilterPanel(FilterTableDialog dialog)
  {
    super(new BorderLayout());
    m_dialog = dialog;
    m_filters.setLayout(new BoxLayout(m_filters, BoxLayout.Y_AXIS));
    buildPanel();
  }

  public FilterTableDialog getDialog() { return m_dialog; }

  /** The panel the filters are shown in. */
  public JPanel getFiltersPanel() { return m_filters; }

  /** Lays the panel out: the filters, and the clear button. */
  protected void buildPanel()
  {
    removeAll();
    add(m_filters, BorderLayout.CENTER);
    JButton clear = new JButton(Language.get("Clear"));
    clear.addActionListener(e -> onClear());
    add(clear, BorderLayout.SOUTH);
  }

  /** Clears the filters. */
  public abstract void onClear();

  /** Lays the panel out again after its filters changed. */
  public void updateLayout() { revalidate(); }
}
