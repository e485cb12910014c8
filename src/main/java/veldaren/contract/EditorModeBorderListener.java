/*
 * Restyles a contract editor when its mode changes: VIEW gives it an empty border and the blade
 * title bar background on both the editor and its arrow button, while EDIT, MOUSE_OVER and
 * POPUP_VISIBLE restore the border kept in the "originalBorder" client property and paint both
 * white.
 */
package veldaren.contract;

import java.awt.Color;

import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import veldaren.plaf.BladeTitleBar;

public class EditorModeBorderListener implements ChangeListener
{
    final ContractEditorUI editorUi;


    protected EditorModeBorderListener( ContractEditorUI editorUi )
    {
        this.editorUi = editorUi;
    }

	
	@Override
	public void stateChanged( ChangeEvent e )
	{
		switch ( ContractEditorUI.getContractEditor( editorUi ).getMode() )
		{
			case VIEW:
			    ContractEditorUI.getContractEditor( editorUi ).setBorder( ContractEditorUI.getEmptyBorder( editorUi ) );

			    ContractEditorUI.getArrowButton( editorUi ).setBackground( BladeTitleBar.getBladeBackground() );
				ContractEditorUI.getContractEditor( editorUi ).setBackground( BladeTitleBar.getBladeBackground() );
				return;
			
			case EDIT :
			case MOUSE_OVER :
			case POPUP_VISIBLE :
				Border originalBorder = (Border)ContractEditorUI.getContractEditor( editorUi ).getClientProperty( "originalBorder" );
				// If no original border was stored, the current border stays as it is and only the
				// colors change.
				if ( originalBorder != null )
				{
				    ContractEditorUI.getContractEditor( editorUi ).setBorder( originalBorder );
				}
				
				ContractEditorUI.getArrowButton( editorUi ).setBackground( Color.white );
				ContractEditorUI.getContractEditor( editorUi ).setBackground( Color.white );
				return;
				
			// Any other mode leaves border and colors untouched.
			default:
				return;
		}
	}
	
	
}
