package jclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A double click on a hedge chooses it (OK).
 */
class HedgeMouseListener extends MouseAdapter
{
  final HedgeDialog dialog;

  HedgeMouseListener(HedgeDialog dialog)
  {
    this.dialog = dialog;
  }

  public void mouseClicked(MouseEvent e)
  {
    if (e.getClickCount() == 2)
      HedgeDialog.submit(dialog);
  }
}
