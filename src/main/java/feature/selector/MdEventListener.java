package feature.selector;

import veldaren.plaf.OptionButton;

/**
 * Chooses the no button of the panel when it is first shown: nothing is applied until the user
 * says yes.
 */
class MdEventListener implements Runnable
{
  final ToggleSettingsPanel owner;
  final OptionButton noButton;

  MdEventListener(ToggleSettingsPanel panel, OptionButton button)
  {
    owner = panel;
    noButton = button;
  }

  public void run() { noButton.setSelected(true); }
}
