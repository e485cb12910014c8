/*
 * Focus listener on the editor's text field. On focus gain it moves focus forward when focus came
 * from the panel and the combo is not in EDIT mode. On focus loss it decides whether to close the
 * popup, return to VIEW or commit the typed text. A close request read from ContractFocusManager
 * decides each case. With the popup open, it only switches to VIEW and hides the popup, and only
 * when a close was requested. Focus moving to the panel, a BladeRootPane or a JScrollPane keeps
 * the mode.
 */
package veldaren.contract;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import veldaren.plaf.BladeRootPane;
import veldaren.plaf.ContractFocusManager;

import jutils.StringUtils;

class EditorTextFocusAdapter extends FocusAdapter
{
  final ContractEditorComponent editor;

  EditorTextFocusAdapter(ContractEditorComponent editor)
  {
    this.editor = editor;
  }

  @Override
  public void focusGained(FocusEvent event)
  {
    if ((event.getOppositeComponent() == ContractEditorComponent.panelOf(this.editor)) && 
      (ContractEditorComponent.comboOf(this.editor).getMode() != ContractEditorMode.EDIT)) {
      KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();

      manager.focusNextComponent();
    }
  }

  @Override
  public void focusLost(FocusEvent event)
  {
    int bypass = ContractComboBox.bypassFlag;
    KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
    boolean aClose = false;
    boolean contractFocus = kfm instanceof ContractFocusManager;

    if (bypass == 0) {
      if (contractFocus) {
        ContractFocusManager cfm = (ContractFocusManager)kfm;
        aClose = cfm.isPopupCloseRequested();
        // Cleared as soon as it is read, so the request affects only this one focus loss.
        cfm.setPopupCloseRequested(false);
      }

      contractFocus = ContractEditorComponent.comboOf(this.editor).isPopupVisible();
    }

    if (contractFocus) {
      if (aClose) {
        ContractEditorComponent.comboOf(this.editor).setMode(ContractEditorMode.VIEW);
        ContractEditorComponent.comboOf(this.editor).setPopupVisible(false);
      }
      return;
    }

    Component other = event.getOppositeComponent();
    if (bypass == 0) {
      if (other == ContractEditorComponent.panelOf(this.editor)) {
        return;
      }
    }

    boolean check = other instanceof BladeRootPane;
    if (bypass == 0) {
      if (check) {
        return;
      }

      check = other instanceof JScrollPane;
    }

    if (bypass == 0) {
      if (check) {
        return;
      }

      // With no close request, the editor simply returns to VIEW. After a close request, typed
      // text is committed instead.
      check = aClose;
    }

    if (bypass == 0) {
      if (!check) {
        ContractEditorComponent.comboOf(this.editor).setMode(ContractEditorMode.VIEW);
        return;
      }
      check = StringUtils.hasContent(this.editor.getInputText());
    }

    if (check) {
      ActionEvent evt = ContractEditorComponent.pendingEventOf(this.editor);
      if ((bypass == 0) && (evt == null)) {
        // 1001 is ActionEvent.ACTION_PERFORMED. The event is created once, stored on the editor
        // and reused by later commits.
        evt = new ActionEvent(ContractEditorComponent.textFieldOf(this.editor), 1001, "");

        ContractEditorComponent.setPendingEvent(this.editor, evt);
      }

      // The listeners run after this focus event has finished dispatching.
      SwingUtilities.invokeLater(new EditorActionNotifier(this));
      if (bypass == 0)
        return;
    }
    // Reached after a close request with an empty field, so nothing is committed and the mode
    // returns to VIEW.
    ContractEditorComponent.comboOf(this.editor).setMode(ContractEditorMode.VIEW);
  }
}
