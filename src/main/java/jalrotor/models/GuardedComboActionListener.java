/*
 * Wraps a combo-box ActionListener so each event runs through SwingEventGuard.runGuarded, which
 * drops the event while another guarded handler is busy.
 */
package jalrotor.models;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GuardedComboActionListener implements ActionListener {
  final ActionListener listener;
  final SwingEventGuard owner;

  GuardedComboActionListener(SwingEventGuard owner, ActionListener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  public void actionPerformed(ActionEvent e) {
    // A new task per event keeps that event's data for the wrapped listener.
    SwingEventGuard.runGuardedOn(owner, new ComboActionTask(this, e));
  }
}
