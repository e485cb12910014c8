/*
 * Sets a ContractComboIcon's dark mode from the combo firing the event: with a QuoteElement
 * selected it is off in VIEW and on in MOUSE_OVER, EDIT and POPUP_VISIBLE; with any other or no
 * selection it is on.
 */
package veldaren.contract;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import trader.configuration.data.QuoteElement;

public class EditorSelectionChangeListener implements ChangeListener
{

	final ContractComboIcon owner;


	protected EditorSelectionChangeListener( ContractComboIcon owner )
	{
		this.owner = owner;
	}


	@Override
    public void stateChanged( ChangeEvent e )
    {
        // The event source must be a ContractComboBox, or this cast throws ClassCastException.
        ContractComboBox combo = (ContractComboBox)e.getSource();
        Object selected = combo.getSelectedItem();

        if ( selected instanceof QuoteElement )
        {
            switch ( combo.getMode() )
            {
                case VIEW :
                    ContractComboIcon.setDarkMode( owner, false );
                    return;
                    
                case MOUSE_OVER :
                case EDIT :
                case POPUP_VISIBLE :
                    ContractComboIcon.setDarkMode( owner, true );
                    return;
                    
                // An unmatched mode returns without touching the icon, unlike a non-quote
                // selection.
                default :
                    return;
            }
        }

        ContractComboIcon.setDarkMode( owner, true );
    }
}
