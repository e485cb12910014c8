/*
 * Delivers one stored ChangeEvent to each ChangeListener registered on a ContractComboBox, in the
 * order the combo returns them, when run.
 */
package veldaren.contract;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChangeNotifyRunnable implements Runnable
{
    final ChangeEvent event;
    final ContractComboBox combo;

    ChangeNotifyRunnable( ContractComboBox combo, ChangeEvent event )
    {
        this.combo = combo;
        this.event = event;
    }

    @Override
    public void run()
    {
        // Listeners are fetched at run time, so ones added after construction also get the event.
        for ( ChangeListener listener: ContractComboBox.getChangeListeners( combo ) )
        {
            listener.stateChanged( event );
        }
    }
}
