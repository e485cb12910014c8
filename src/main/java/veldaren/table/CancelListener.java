package veldaren.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the cancel button to the dialog's cancel handler.
 */
class CancelListener implements ActionListener
{
  final TextInputDialog owner;

  CancelListener(TextInputDialog owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e)
  {
    TextInputDialog.handleCancel(owner);
  }
}
