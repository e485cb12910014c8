/*
 * Routes editor actions of a ContractComboBox: while the popup is open the combo handles them
 * itself, otherwise the typed text from a ContractEditorComponent editor goes to the subclass's
 * onValueCommitted.
 */
package veldaren.contract;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;

public abstract class ComboEditorActionListener implements ActionListener
{
	private final ContractComboBox combo;
	
	
	/**
	 * Receives the editor's raw input text when the user commits with the popup closed.
	 */
	protected abstract void onValueCommitted( String text );
	
	
	public ComboEditorActionListener( ContractComboBox combo )
	{
		this.combo = combo;
	}

	
	@Override
    public void actionPerformed( ActionEvent e )
    {
	    if ( combo.isPopupVisible() )
	    {
	        // While the popup is open, the combo box handles the action itself
	        ContractComboBox.handleEditorAction( combo, e );
	    }
	    else
	    {
	        ComboBoxEditor boxEditor = combo.getEditor();
			// Editors of any other type have no input text to read, so the action is dropped.
			if ( !( boxEditor instanceof ContractEditorComponent ) )
			{
				return;
			}
			
			ContractEditorComponent editor = (ContractEditorComponent)boxEditor;
			String text = editor.getInputText();
			onValueCommitted( text );
	    }
    }
}
