/*
 * Runnable that hands one settled ListSelectionEvent to a GuardedSelectionListener's wrapped
 * listener inside SwingEventGuard's busy check.
 */
package jalrotor.models;

import javax.swing.event.ListSelectionEvent;

class SelectionEventTask implements Runnable {
  final ListSelectionEvent event;
  final GuardedSelectionListener owner;

  SelectionEventTask(GuardedSelectionListener owner, ListSelectionEvent event) {
    this.owner = owner;
    this.event = event;
  }

  public void run() {
    owner.listener.valueChanged(event);
  }
}
