/*
 * Runnable that carries one combo-box ActionEvent to a GuardedComboActionListener's wrapped
 * listener inside SwingEventGuard's busy check.
 */
package jalrotor.models;

import java.awt.event.ActionEvent;

class ComboActionTask implements Runnable {
  final ActionEvent event;
  final GuardedComboActionListener owner;

  ComboActionTask(GuardedComboActionListener owner, ActionEvent event) {
    this.owner = owner;
    this.event = event;
  }

  public void run() {
    owner.listener.actionPerformed(event);
  }
}
