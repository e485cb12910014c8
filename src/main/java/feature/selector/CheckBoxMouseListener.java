package feature.selector;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the three-state check box takes the focus and moves the box to its next state.
 */
class CheckBoxMouseListener extends MouseAdapter
{
  final TristateFeatureCheckBox owner;

  CheckBoxMouseListener(TristateFeatureCheckBox box)
  {
    owner = box;
  }

  public void mousePressed(MouseEvent event)
  {
    owner.grabFocus();
    TristateButtonModel.nextState(TristateFeatureCheckBox.modelOf(owner));
  }
}
