/*
 * Moves keyboard focus to a combo's editor component as its popup is about to open; cancel and
 * close events are ignored.
 */
package veldaren.contract;

import java.awt.Component;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class EditorPopupFocusListener implements PopupMenuListener
{
	private final ContractComboBox combo;
	
	
	public EditorPopupFocusListener( ContractComboBox combo )
	{
		this.combo = combo;
	}
	
	
	@Override
    public void popupMenuCanceled( PopupMenuEvent e )
    {
    }

	
	@Override
    public void popupMenuWillBecomeInvisible( PopupMenuEvent e )
    {
    }

	
	@Override
    public void popupMenuWillBecomeVisible( PopupMenuEvent e )
    {
	    Component comp = combo.getEditor().getEditorComponent();
	    // requestFocusInWindow only succeeds if the window holding the editor is already focused;
	    // it does not bring the window forward.
	    comp.requestFocusInWindow();
    }
}
