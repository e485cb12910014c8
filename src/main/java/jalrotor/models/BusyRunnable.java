/*
 * Runs a task with its SwingEventGuard marked busy, clearing the flag in finally so a failing task
 * does not leave guarded events blocked.
 */
package jalrotor.models;

class BusyRunnable implements Runnable {
  final Runnable task;
  final SwingEventGuard owner;

  BusyRunnable(SwingEventGuard owner, Runnable task) {
    this.owner = owner;
    this.task = task;
  }

  public void run() {
    try {
      SwingEventGuard.setBusyFlag(owner, true);
      task.run();
    } finally {
      SwingEventGuard.setBusyFlag(owner, false);
    }
  }
}
