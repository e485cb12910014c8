/*
 * Mouse listener on the editor label that puts the combo into EDIT mode on any click.
 */
package veldaren.contract;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EditorLabelClickAdapter extends MouseAdapter
{
  final ContractEditorComponent editor;

  EditorLabelClickAdapter(ContractEditorComponent editor)
  {
    this.editor = editor;
  }

  @Override
  public void mouseClicked(MouseEvent e)
  {
    ContractEditorComponent.comboOf(this.editor).setMode(ContractEditorMode.EDIT);
  }
}
