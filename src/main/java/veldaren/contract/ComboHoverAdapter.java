/*
 * Switches the combo between MOUSE_OVER and VIEW as the pointer enters and leaves it. Each handler
 * first checks three things: the combo must use ContractEditorUI, must not be in EDIT mode and
 * must not be showing its popup. If ContractComboBox.bypassFlag is nonzero, all three checks are
 * skipped and the mode is always set.
 */
package veldaren.contract;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ComboHoverAdapter extends MouseAdapter
{
  final ContractComboBox combo;

  ComboHoverAdapter(ContractComboBox combo)
  {
    this.combo = combo;
  }

  @Override
  public void mouseEntered(MouseEvent e)
  {
    int bypass = ContractComboBox.bypassFlag;
    if (bypass == 0) {
      if (!(this.combo.getUI() instanceof ContractEditorUI)) {
        return;
      }
    }

    if (bypass == 0) {
      // Returning here keeps a hover from replacing an EDIT mode while the user is typing.
      if (ContractComboBox.modeOf(this.combo) == ContractEditorMode.EDIT) {
        return;
      }
    }

    if (bypass == 0) {
      if (this.combo.isPopupVisible()) {
        return;
      }
    }

    this.combo.setMode(ContractEditorMode.MOUSE_OVER);
  }

  @Override
  public void mouseExited(MouseEvent e)
  {
    int bypass = ContractComboBox.bypassFlag;
    if (bypass == 0) {
      if (!(this.combo.getUI() instanceof ContractEditorUI)) {
        return;
      }
    }

    if (bypass == 0) {
      if (ContractComboBox.modeOf(this.combo) == ContractEditorMode.EDIT) {
        return;
      }
    }

    if (bypass == 0) {
      if (this.combo.isPopupVisible()) {
        return;
      }
    }

    this.combo.setMode(ContractEditorMode.VIEW);
  }
}
