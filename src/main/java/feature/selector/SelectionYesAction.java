package feature.selector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import veldaren.plaf.OptionButton;

/**
 * Handler for the yes button of a selection panel: sets the panel's flag to true, then marks this
 * button as chosen.
 */
class SelectionYesAction implements ActionListener
{
  final SelectionPanel owner;
  final OptionButton selectedButton;
  final OptionButton otherButton;

  SelectionYesAction(SelectionPanel panel, OptionButton button1, OptionButton button2)
  {
    owner = panel;
    selectedButton = button1;
    otherButton = button2;
  }

  public void actionPerformed(ActionEvent event)
  {
    SelectionPanel.setFlag(owner, true);
    selectedButton.setSelected(true);
    otherButton.setSelected(false);
  }
}
