/*
 * Selection listener that ignores every event, shared as SwingEventGuard.NO_OP_SELECTION_LISTENER.
 */
package jalrotor.models;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class NoOpSelectionListener implements ListSelectionListener {
  public void valueChanged(ListSelectionEvent e) {
  }
}
