/*
 * Wraps a button ActionListener so each event runs through SwingEventGuard.runGuarded, which drops
 * the event while another guarded handler is busy.
 */
package jalrotor.models;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GuardedActionListener implements ActionListener {
  final ActionListener listener;
  final SwingEventGuard owner;

  GuardedActionListener(SwingEventGuard owner, ActionListener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  public void actionPerformed(ActionEvent e) {
    // A new task per event keeps that event's data for the wrapped listener.
    SwingEventGuard.runGuardedOn(owner, new ActionEventTask(this, e));
  }
}
