/*
 * Wraps a list selection listener so only settled selection changes reach it, and only through the
 * guard's busy check.
 */
package jalrotor.models;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class GuardedSelectionListener implements ListSelectionListener {
  final ListSelectionListener listener;
  final SwingEventGuard owner;

  GuardedSelectionListener(SwingEventGuard owner, ListSelectionListener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  public void valueChanged(ListSelectionEvent e) {
    // Intermediate events, sent while the selection is still being adjusted, are skipped so the
    // wrapped listener sees only the final change.
    if (e.getValueIsAdjusting()) {
      return;
    }
    SwingEventGuard.runGuardedOn(owner, new SelectionEventTask(this, e));
  }
}
