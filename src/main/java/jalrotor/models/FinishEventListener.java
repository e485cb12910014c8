/*
 * Callback a SwingEventGuard runs after a guarded event handler has finished.
 */
package jalrotor.models;

public interface FinishEventListener {
  public abstract void onFinishEventHandling();
}
