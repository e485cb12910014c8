/*
 * Builds a transparent, left-aligned strip with one delete-rows button, whose listener is a
 * DeleteRowsAction given this panel.
 */
package jclient;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import trader.common.tag.HeaderTags;

/**
 * The row buttons of a page's table menu: delete the selected rows.
 */
@SuppressWarnings("serial")
class RowsPanel extends JPanel
{
  private final RowsEditor m_editor;
  private final JButton m_deleteButton = new JButton(HeaderTags.DELETE_ROWS.getText());

  RowsPanel(RowsEditor editor)
  {
    super(new FlowLayout(FlowLayout.LEFT, 2, 2));
    setOpaque(false);
    m_editor = editor;
    m_deleteButton.addActionListener(new DeleteRowsAction(this));
    add(m_deleteButton);
  }


  /**
   * Static, so code given only the panel can reach its private editor and, through the editor, the
   * callback that carries out the row edits.
   */
  static RowsEditor getEditor(RowsPanel panel) { return panel.m_editor; }
}
