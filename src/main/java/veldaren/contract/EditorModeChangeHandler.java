/*
 * Reacts to mode changes of the combo that owns a ContractEditorComponent by calling one editor
 * method per mode: resetLabel for VIEW, refreshColors for MOUSE_OVER, resetColors for EDIT and
 * showEditor for POPUP_VISIBLE.
 */
package veldaren.contract;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class EditorModeChangeHandler implements ChangeListener
{

    final ContractEditorComponent editor;

    EditorModeChangeHandler( ContractEditorComponent editor )
    {
        this.editor = editor;
    }

	
	@Override
	public void stateChanged( ChangeEvent e )
	{
		switch ( ContractEditorComponent.comboOf( editor ).getMode() )
		{
			case VIEW :
			    editor.resetLabel();
			    return;
				
			case MOUSE_OVER :
			    editor.refreshColors();
			    return;
			    
			case EDIT :
			    editor.resetColors();
		        return;
		        
			case POPUP_VISIBLE :
				editor.showEditor();
				return;
				
			default :
				return;
		}
	}
	
	
}
