/*
 * Runnable that carries one ActionEvent to a GuardedActionListener's wrapped listener inside
 * SwingEventGuard's busy check.
 */
package jalrotor.models;

import java.awt.event.ActionEvent;

class ActionEventTask implements Runnable {
  final ActionEvent event;
  final GuardedActionListener owner;

  ActionEventTask(GuardedActionListener owner, ActionEvent event) {
    this.owner = owner;
    this.event = event;
  }

  public void run() {
    owner.listener.actionPerformed(event);
  }
}
