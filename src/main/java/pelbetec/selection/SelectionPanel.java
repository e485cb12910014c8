/*
 * Shows the symbols of a selection's items as one comma-separated label, and keeps the selection
 * so getSelection can return it.
 */
package pelbetec.selection;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A panel over a window that shows the selection a hotkey acts on.
 */
public class SelectionPanel extends JPanel
{
  private final Selection selection;

  public SelectionPanel(Selection selection)
  {
    super(new BorderLayout());
    this.selection = selection;
    // Items without a record are skipped, and the separator goes in only once some text exists, so
    // records A and B give "A, B" with no leading comma.
    StringBuilder sb = new StringBuilder();
    for (SelectionItem item : selection.getItems())
      if (item.getRecord() != null)
        sb.append(sb.length() > 0 ? ", " : "").append(item.getRecord().getSymbol());
    add(new JLabel(sb.toString()), BorderLayout.CENTER);
  }

  public Selection getSelection() { return selection; }
}
