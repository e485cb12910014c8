/*
 * Runnable queued through invokeLater. It passes the editor's pending action event to each action
 * listener of the text field, in array order, and stops after the first listener if bypassFlag is
 * nonzero.
 */
package veldaren.contract;

import java.awt.event.ActionListener;

class EditorActionNotifier
  implements Runnable
{
  final EditorTextFocusAdapter owner;

  EditorActionNotifier(EditorTextFocusAdapter adapter)
  {
    this.owner = adapter;
  }

  public void run()
  {
    ActionListener[] al = ContractEditorComponent.textFieldOf(this.owner.editor).getActionListeners();
    int n = al.length;
    for (int i = 0; i < n; i++) {
      al[i].actionPerformed(ContractEditorComponent.pendingEventOf(this.owner.editor));

      if (ContractComboBox.bypassFlag != 0)
        break;
    }
  }
}
