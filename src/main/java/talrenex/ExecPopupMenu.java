package talrenex;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import ji18n.Language;

/**
 * The popup of a trades table: refresh the report, customize its columns.
 */
@SuppressWarnings("serial")
public class ExecPopupMenu extends JPopupMenu
{
  private final ExecReportTable m_table;
  private final ExecReportModel m_model;
  private final JMenuItem m_refresh = new JMenuItem(Language.get("Refresh"));
  private final JMenuItem m_customize = new JMenuItem(Language.get("Customize"));

  public ExecPopupMenu(ExecReportTable table, ExecReportModel model)
  {
    m_table = table;
    m_model = model;
    m_refresh.addActionListener(e -> m_model.refresh());
    m_customize.addActionListener(e -> {
      if (m_table.getCustomizeAction() != null)
        m_table.getCustomizeAction().actionPerformed(e);
    });
    add(m_refresh);
    add(m_customize);
  }

  /** The items follow what the table offers now. */
  public void refresh()
  {
    m_customize.setEnabled(m_table.getCustomizeAction() != null && m_table.getCustomizeAction().isEnabled());
    m_refresh.setEnabled(true);
  }
}
