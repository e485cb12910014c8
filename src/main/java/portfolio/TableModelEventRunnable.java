/*
 * Holds a listener and a table model event. When run, it passes the event with the listener's
 * controller to PortfolioController.handleTableChange.
 */
package portfolio;

import javax.swing.event.TableModelEvent;

class TableModelEventRunnable implements Runnable {
    final ControllerTableListener owner;
    final TableModelEvent event;

    TableModelEventRunnable( ControllerTableListener listener, TableModelEvent tableModelEvent ) {
        this.owner = listener;
        this.event = tableModelEvent;
    }

    public void run() {
        PortfolioController.handleTableChange( owner.controller, event );
    }
}
