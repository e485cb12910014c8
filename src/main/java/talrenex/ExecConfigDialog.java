/*
 * Builds one check box for each column the column manager knows, ticked when the given list holds
 * it. onOk gathers the ticked boxes' names and hands them to the same manager, which orders them
 * by its own list and tells its observers.
 */
package talrenex;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import jclient.ClientConfig;
import jclient.PortfolioManager;

import ji18n.Language;

import jutils.BaseDialog;

import trader.common.tag.Tag;

/**
 * Lets the user choose the columns of a trades report: a check box per column; OK shows the
 * checked ones.
 */
@SuppressWarnings("serial")
public class ExecConfigDialog extends BaseDialog
{
  private final ExecTableColumnMgr m_mgr;
  private final List<JCheckBox> m_boxes = new ArrayList<JCheckBox>();

  public ExecConfigDialog(ClientConfig client, PortfolioManager manager, Tag title, List columns)
  {
    super(client.getFrame());
    // The manager is taken from the portfolio settings, not passed in, so a change reaches every
    // observer of it.
    m_mgr = client.getSettings().getPageSettings().getPortfolioConfig().getColumnMgr();
    setTitle(title.getText() + " - " + Language.get("Columns"));
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    for (String column : m_mgr.getAllColumns()) {
      JCheckBox box = new JCheckBox(Language.get(column), columns.contains(column));
      // The label is translated, so the untranslated column key is kept as the name for onOk to
      // read back.
      box.setName(column);
      m_boxes.add(box);
      panel.add(box);
    }
    setContent(panel);
    pack();
    setLocationRelativeTo(client.getFrame());
  }

  public boolean onOk()
  {
    List<String> shown = new ArrayList<String>();
    for (JCheckBox box : m_boxes)
      if (box.isSelected())
        shown.add(box.getName());
    // With no box ticked, the manager's columns stay as they were and false is returned.
    if (shown.isEmpty())
      return false;
    m_mgr.setColumns(shown);
    return true;
  }
}
