package jalrotor.summary;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The selector of the account summary: the accounts and the models (strategies), under their
 * headers; the rows shown follow the item chosen.
 */
public class SummaryPanel extends JPanel
{
  /** The kind of an item of the selector. */
  public enum SelectionType { HEADER, ACCOUNT, MODEL }

  public SummaryPanel(SummaryList list)
  {
    super(new BorderLayout());
    add(new JScrollPane(SummaryList.getList(list)), BorderLayout.CENTER);
  }
}
