/*
 * Focus listener on the editor's card panel. When the panel gains focus and no popup is showing,
 * it sets EDIT. When the panel loses focus, the mode stays if focus moves to the label, the text
 * field or a BladeRootPane; otherwise it becomes VIEW.
 */
package veldaren.contract;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import veldaren.plaf.BladeRootPane;

class EditorPanelFocusAdapter extends FocusAdapter
{
  final ContractEditorComponent editor;

  EditorPanelFocusAdapter(ContractEditorComponent editor)
  {
    this.editor = editor;
  }

  @Override
  public void focusGained(FocusEvent event)
  {
    int bypass = ContractComboBox.bypassFlag;
    boolean popupVisible = ContractEditorComponent.comboOf(this.editor).isPopupVisible();
    if (bypass == 0) {
      if (!popupVisible) {
        ContractEditorComponent.comboOf(this.editor).setMode(
          ContractEditorMode.EDIT);
      }

      // Read again after setMode, so the step below sees the current popup state.
      popupVisible = ContractEditorComponent.comboOf(this.editor).isPopupVisible();
    }

    if (!popupVisible)
    {
      Component other = event.getOppositeComponent();
      if (other == ContractEditorComponent.textFieldOf(this.editor))
      {
        // Focus that came back from the text field is moved on to the previous component. Backward
        // traversal therefore passes the panel instead of stopping on it.
        KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();

        manager.focusPreviousComponent();
      }
    }
  }

  @Override
  public void focusLost(FocusEvent event)
  {
    int bypass = ContractComboBox.bypassFlag;
    Component other = event.getOppositeComponent();
    if (bypass == 0) {
      if (other == ContractEditorComponent.labelOf(this.editor)) {
        return;
      }
    }

    if (other == ContractEditorComponent.textFieldOf(this.editor))
    {
      return;
    }
    other = event.getOppositeComponent();
    if (!(other instanceof BladeRootPane))
    {
      ContractEditorComponent.comboOf(this.editor).setMode(ContractEditorMode.VIEW);
    }
  }
}
