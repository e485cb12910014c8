package talrenex;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A trades table that hands its mouse presses and releases to mousePressedOrReleased (the popup
 * trigger comes with one or the other, by platform); a press selects the row under the mouse.
 */
@SuppressWarnings("serial")
public class ExecMouseHandler extends ExecReportTable
{
  public ExecMouseHandler(ExecTableSupport model)
  {
    super(model);
    addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) { mousePressedOrReleased(e); }

      public void mouseReleased(MouseEvent e) { mousePressedOrReleased(e); }
    });
  }

  protected void mousePressedOrReleased(MouseEvent e)
  {
    int row = rowAtPoint(e.getPoint());
    if (e.getID() == MouseEvent.MOUSE_PRESSED && row >= 0 && !isRowSelected(row))
      setRowSelectionInterval(row, row);
  }
}
