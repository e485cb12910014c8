package jclient;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Enables OK of the hedge dialog when a hedge is selected.
 */
class HedgeSelectionListener implements ListSelectionListener
{
  final HedgeDialog dialog;

  HedgeSelectionListener(HedgeDialog dialog)
  {
    this.dialog = dialog;
  }

  public void valueChanged(ListSelectionEvent e)
  {
    HedgeDialog.refreshButtons(dialog);
  }
}
