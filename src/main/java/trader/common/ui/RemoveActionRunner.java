package trader.common.ui;

/**
 * Runs after a group change has removed a watermark: the watcher stops listening to the window,
 * and the watermark's remove action reinstalls it with the text of the new group.
 */
class RemoveActionRunner implements Runnable
{
  final GroupChangeWatcher watcher;

  RemoveActionRunner(GroupChangeWatcher watcher)
  {
    this.watcher = watcher;
  }

  public void run()
  {
    GroupChangeWatcher.getGroup(watcher).removeGroupChangeListener(watcher);
    GroupChangeWatcher.getRemoveAction(watcher).run();
  }
}
