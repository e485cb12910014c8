package feature.selector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import veldaren.plaf.OptionButton;

/**
 * Handler for the no button of a selection panel: sets the panel's flag to false, then marks this
 * button as chosen.
 */
class SelectionNoAction implements ActionListener
{
  final SelectionPanel owner;
  final OptionButton selectedButton;
  final OptionButton otherButton;

  SelectionNoAction(SelectionPanel panel, OptionButton button1, OptionButton button2)
  {
    owner = panel;
    selectedButton = button1;
    otherButton = button2;
  }

  public void actionPerformed(ActionEvent event)
  {
    SelectionPanel.setFlag(owner, false);
    selectedButton.setSelected(true);
    otherButton.setSelected(false);
  }
}
