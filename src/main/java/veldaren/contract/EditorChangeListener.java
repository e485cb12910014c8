package veldaren.contract;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Shows the editor of a contract combo box as its mode says: the quote's label in view mode (blade
 * colours), black on white under the mouse and with the popup open, and the text field for typing in
 * edit mode.
 */
class EditorChangeListener implements ChangeListener
{
    final ContractEditorComponent editor;

    EditorChangeListener( ContractEditorComponent editor, Object unused )
    {
        this.editor = editor;
    }

    @Override
    public void stateChanged( ChangeEvent e )
    {
        switch ( ContractEditorComponent.comboOf( editor ).getMode() )
        {
            case VIEW :
                editor.refreshColors();
                return;

            case MOUSE_OVER :
                editor.resetColors();
                return;

            case EDIT :
                editor.showEditor();
                return;

            case POPUP_VISIBLE :
                editor.resetLabel();
                return;

            default :
                return;
        }
    }
}
