/*
 * Builds a vertical list of check boxes, one for each column the manager reports, each starting at
 * that column's current visibility.
 */
package trader.configuration.data;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import jclient.ApplicationMode;

import belvalio.IContentProvider;

import talrenex.ExecTableColumnMgr;

import trader.common.tag.Tag;

/**
 * The settings page of a trades table's columns: a check box shows or hides each column.
 */
public class ColumnMgrComponent extends ConfigPage
{
  private final ExecTableColumnMgr m_mgr;

  public ColumnMgrComponent(ExecTableColumnMgr mgr)
  {
    super(new Tag("Columns"), null, ApplicationMode.TRADING);
    m_mgr = mgr;
  }

  public JComponent createComponent(IContentProvider provider)
  {
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    // Without a manager the page is an empty panel rather than a failure.
    if (m_mgr == null)
      return panel;
    for (final String column : m_mgr.getAllColumns()) {
      final JCheckBox box = new JCheckBox(ji18n.Language.get(column), m_mgr.isVisible(column));
      // Each click writes the new state to the manager at once; there is no separate apply step.
      box.addActionListener(e -> m_mgr.setVisible(column, box.isSelected()));
      panel.add(box);
    }
    return panel;
  }
}
