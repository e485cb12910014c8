/*
 * Returns a ContractComboBox to VIEW mode whenever its popup is cancelled or about to close;
 * opening the popup changes nothing here.
 */
package veldaren.contract;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class EditorPopupViewListener implements PopupMenuListener
{
	private final ContractComboBox combo;
	
	
	public EditorPopupViewListener( ContractComboBox combo )
	{
		this.combo = combo;
	}

	
	@Override
    public void popupMenuCanceled( PopupMenuEvent e )
    {
		// Canceling and closing both set VIEW, so the combo leaves popup mode however the popup is
		// dismissed.
		combo.setMode( ContractEditorMode.VIEW );
    }

	
	@Override
    public void popupMenuWillBecomeInvisible( PopupMenuEvent e )
    {
		combo.setMode( ContractEditorMode.VIEW );
    }

	
	@Override
    public void popupMenuWillBecomeVisible( PopupMenuEvent e )
    {
    }
}
