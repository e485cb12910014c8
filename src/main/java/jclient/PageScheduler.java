package jclient;

/**
 * Runs page work on the event thread after the current event.
 */
public class PageScheduler
{
  public void schedule(Runnable task) { javax.swing.SwingUtilities.invokeLater(task); }
}
