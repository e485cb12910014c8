package veldaren.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in the text field confirms the dialog, as OK does.
 */
class InputListener implements ActionListener
{
  final TextInputDialog owner;

  InputListener(TextInputDialog owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e)
  {
    TextInputDialog.handleOk(owner);
  }
}
