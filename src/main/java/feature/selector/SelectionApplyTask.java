package feature.selector;

/**
 * Applies the yes of the panel: the features of its version are switched on.
 */
class SelectionApplyTask implements Runnable
{
  final SelectionPanel owner;

  SelectionApplyTask(SelectionPanel panel)
  {
    owner = panel;
  }

  public void run() { owner.applyVersion(); }
}
