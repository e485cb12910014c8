/*
 * Runs the guard's finish callback later on the event thread, then clears the busy flag even if
 * that callback throws.
 */
package jalrotor.models;

class FinishEventTask implements Runnable {
  final SwingEventGuard owner;

  FinishEventTask(SwingEventGuard owner) {
    this.owner = owner;
  }

  public void run() {
    try {
      SwingEventGuard.getFinishListener(owner).onFinishEventHandling();
    } finally {
      SwingEventGuard.setBusyFlag(owner, false);
    }
  }
}
